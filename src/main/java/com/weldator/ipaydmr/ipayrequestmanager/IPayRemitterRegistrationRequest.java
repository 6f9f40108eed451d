package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends the remitter's registration fields. TXN (OTP sent) keeps the remitter id and the reference key the OTP check sends and reports "TXN11"; KYC (biometric e-KYC asked) keeps the reference key and Aadhaar number the capture is sent with; other codes pass on.
 */
public class IPayRemitterRegistrationRequest extends IPayRequest {
    public static IPayRemitterRegistrationRequest mInstance;

    IPayRemitterRegistrationRequest(Context context) {
        super(context);
    }

    public static IPayRemitterRegistrationRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayRemitterRegistrationRequest(context);
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) throws JSONException {
        JSONObject data = answer.optJSONObject("data");
        if (statuscode.equals("TXN")) {
            session.setPref_IPAY_ID(data.getString("remitter_id"));
            session.setPref_IPAY_IS_VERIFIED("0");
            session.setReferenceKeyTemp(answer.optString("referenceKey"));
            requestListener.onStatus("TXN11", status);
        } else {
            if (statuscode.equals("KYC")) {
                session.setReferenceKey(answer.optString("referenceKey"));
                session.setRemitter_Aadhaarnumber(data == null ? "" : data.optString("aadhaar"));
            }
            requestListener.onStatus(statuscode, status);
        }
    }
}
