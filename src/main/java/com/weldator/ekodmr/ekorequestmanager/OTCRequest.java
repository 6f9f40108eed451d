package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Verifies the sender's OTP: "0" and the message on success, otherwise the status and the
 * message.
 */
public class OTCRequest extends EkoRequest {
    public static OTCRequest mInstance;

    public OTCRequest(Context context) {
        super(context);
    }

    public static OTCRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new OTCRequest(context);
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        report(status, message);
    }
}
