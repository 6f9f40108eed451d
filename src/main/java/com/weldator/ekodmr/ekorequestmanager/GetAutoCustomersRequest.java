/*
 * Refreshes the session sender's limits in the background: serverRequest builds the lookup from
 * the session's API token and Eko customer id and sends it with no listener, and reply stores the
 * limit beans in Constant.EKO_CUST_LIMIT and then calls the registered balance update listener.
 * Nothing is reported, so a failed or dataless reply changes nothing and shows nothing.
 */
package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.ekomodel.GetCustomerLimit;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.utils.Constant;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Looks up the session's sender again after a transfer, with no listener: the new limits go to
 * Constant.EKO_CUST_LIMIT and AppConfig.BALUPDATELISTENER_EKO (the open beneficiary screen) is told
 * to show them.
 */
public class GetAutoCustomersRequest extends EkoRequest {
    public static GetAutoCustomersRequest mInstance;

    public GetAutoCustomersRequest(Context context) {
        super(context);
    }

    public static GetAutoCustomersRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new GetAutoCustomersRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    public void serverRequest() {
        SessionManager session = new SessionManager(mContext);
        Map<String, String> params = new HashMap<>();
        params.put(AppConfig.API_TOKEN, session.getApiToken());
        params.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
        params.put(AppConfig.FORMAT, AppConfig.JSON);
        // The cast gives the null listener the RequestListener type, so the call binds to that
        // parameter type.
        serverRequest((RequestListener) null, AppConfig.GET_CUSTOMER, params);
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        JSONObject data = reply.optJSONObject("data");
        if (status.equals("0") && data != null) {
            Constant.EKO_CUST_LIMIT = beans(data.optJSONArray("limit"), GetCustomerLimit.class);
            // The static field is read once, so the null check and the call below see the same
            // listener.
            UpdateListener listener = AppConfig.BALUPDATELISTENER_EKO;
            // Only the session is passed; the other arguments are null or empty strings.
            if (listener != null) listener.onUpdate(new SessionManager(mContext), null, "", "", "");
        }
    }
}
