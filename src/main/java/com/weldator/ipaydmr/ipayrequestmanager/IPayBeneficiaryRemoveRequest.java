package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Asks to remove a beneficiary: TXN with an OTP sent reports "SEND" with its reference key (kept for the OTP check); TXN without one reports "0", removed.
 */
public class IPayBeneficiaryRemoveRequest extends IPayRequest {
    public static IPayBeneficiaryRemoveRequest mInstance;

    IPayBeneficiaryRemoveRequest(Context context) {
        super(context);
    }

    public static IPayBeneficiaryRemoveRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayBeneficiaryRemoveRequest(context);
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) {
        if (statuscode.equals("TXN") && answer.optBoolean("otprequired")) {
            session.setReferenceKeyTemp(answer.optString("referenceKey"));
            requestListener.onStatus("SEND", answer.optString("referenceKey"));
        } else if (statuscode.equals("TXN"))
            requestListener.onStatus("0", status);
        else
            requestListener.onStatus(statuscode, status);
    }
}
