package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends the refund OTP of a failed transfer again: "OTP" on success, otherwise the status and
 * the message.
 */
public class ResendRFOTPRequest extends EkoRequest {
    public static ResendRFOTPRequest mInstance;

    public ResendRFOTPRequest(Context context) {
        super(context);
    }

    public static ResendRFOTPRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new ResendRFOTPRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        report(status.equals("0") ? "OTP" : status, message);
    }
}
