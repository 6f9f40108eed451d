/*
 * Looks up a bank's IFSC through the shared IPayRequest post and, when the answer is TXN, reports
 * the code itself under "IFSCCODE" instead of the status text.
 */
package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Looks up the IFSC of a bank; TXN reports "IFSCCODE" with the code.
 */
public class IPayGetIfscCodeRequest extends IPayRequest {
    public static IPayGetIfscCodeRequest mInstance;

    IPayGetIfscCodeRequest(Context context) {
        super(context);
    }

    public static IPayGetIfscCodeRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayGetIfscCodeRequest(context);
        // The session is rebound to the latest caller's context.
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) throws JSONException {
        // getJSONObject and getString throw when data or ifsc is absent, and
        // IPayRequest.onResponse then reports ERROR instead of IFSCCODE.
        if (statuscode.equals("TXN"))
            requestListener.onStatus("IFSCCODE", answer.getJSONObject("data").getString("ifsc"));
        else
            requestListener.onStatus(statuscode, status);
    }
}
