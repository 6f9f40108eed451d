package com.weldator.payment;

import android.content.Context;

import com.weldator.R;
import com.weldator.appsession.SessionManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The payment gateways a screen may hand a payment to, and the extras and callback it hands it
 * over with: PaymentManager reads UPI_PG_TYPE, AMT and TYPE, and reports back to CALLBACKLISTENER.
 */
public class PaymentSession {
    public static final String UPI_PG_TYPE = "upi_pg_type";
    public static final String AMT = "amt";
    public static final String TYPE = "type";
    /** The screen that started the payment; PaymentManager reports the result to it. */
    public static CallBackListener CALLBACKLISTENER = null;

    public SessionManager session;

    public PaymentSession(Context context) {
        session = new SessionManager(context);
    }

    /**
     * The gateways the session has enabled (as the add-money menu offers them), with the one whose
     * id is checkId marked as chosen; an id no gateway has (the callers pass 500000) marks none.
     */
    public List<PaymentTabBean> getUPIList(int checkId) {
        List<PaymentTabBean> list = new ArrayList<>();
        if (session.isEnablepg() && session.upinativeapi("sabpaisapg")) {
            list.add(new PaymentTabBean(2, R.drawable.upi_money_transfer, session.getSabpaisapg(), session.getDesc_sabpaisapg(), "sabpaisapg", checkId));
        }
        if (session.isEnableupinative() && session.upinativeapi("icici")) {
            list.add(new PaymentTabBean(1, R.drawable.upi_money_transfer, session.getIcici(), session.getDesc_icici(), "icici", checkId));
        }
        if (session.isEnableupinative() && session.upinativeapi("mrobo")) {
            list.add(new PaymentTabBean(4, R.drawable.upi_money_transfer, session.getMrobo(), session.getDesc_mrobo(), "mrobo", checkId));
        }
        return list;
    }
}
