/*
 * Requests a transaction OTP through the shared IPayRequest post. On a TXN answer, reply sends the
 * "OTP" status with the referenceKey in place of the status text; any other code and text pass on
 * unchanged.
 */
package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks for a transaction OTP; TXN reports "OTP" with the reference key the transfer must carry.
 */
public class IPayGenerateTransOTPRequest extends IPayRequest {
    public static IPayGenerateTransOTPRequest mInstance;

    IPayGenerateTransOTPRequest(Context context) {
        super(context);
    }

    public static IPayGenerateTransOTPRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayGenerateTransOTPRequest(context);
        // use rebinds the session to this caller's context on every call, even though the instance
        // is built only once.
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) {
        // optString gives an empty key when referenceKey is absent, so this path never falls into
        // ERROR.
        if (statuscode.equals("TXN"))
            requestListener.onStatus("OTP", answer.optString("referenceKey"));
        else
            requestListener.onStatus(statuscode, status);
    }
}
