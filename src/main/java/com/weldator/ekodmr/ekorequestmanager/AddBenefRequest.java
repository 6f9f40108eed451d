package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Adds a beneficiary (recipient id "account_ifsc" or "account_bankcode"): "0" and the message on
 * success, otherwise the status and the message.
 */
public class AddBenefRequest extends EkoRequest {
    public static AddBenefRequest mInstance;

    public AddBenefRequest(Context context) {
        super(context);
    }

    public static AddBenefRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new AddBenefRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        report(status, message);
    }
}
