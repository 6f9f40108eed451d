/*
 * Handles the transfer history reply: status "0" stores data's rows as beans in
 * Constant.EKO_TRANSACTION and reports "TD", and any other status is reported with its message
 * unchanged.
 */
package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;
import com.weldator.ekodmr.ekomodel.GetTransactionsBean;
import com.weldator.utils.Constant;

import org.json.JSONObject;

/**
 * Lists the sender's transfers into Constant.EKO_TRANSACTION and reports "TD"; otherwise the
 * status and the message.
 */
public class TransactionsListRequest extends EkoRequest {
    public static TransactionsListRequest mInstance;

    public TransactionsListRequest(Context context) {
        super(context);
    }

    public static TransactionsListRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new TransactionsListRequest(context);
        // Each call swaps in the caller's application context.
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        // The shared list changes only on success, so a failure leaves the previous history in
        // place.
        if (status.equals("0")) {
            Constant.EKO_TRANSACTION = beans(reply.optJSONArray("data"), GetTransactionsBean.class);
            report("TD", message);
        } else {
            report(status, message);
        }
    }
}
