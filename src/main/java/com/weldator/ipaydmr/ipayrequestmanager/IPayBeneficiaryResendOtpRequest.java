package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends a beneficiary OTP again (to validate or remove it); TXN keeps the reference key the OTP check sends and reports "SEND" with it.
 */
public class IPayBeneficiaryResendOtpRequest extends IPayRequest {
    public static IPayBeneficiaryResendOtpRequest mInstance;

    IPayBeneficiaryResendOtpRequest(Context context) {
        super(context);
    }

    public static IPayBeneficiaryResendOtpRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayBeneficiaryResendOtpRequest(context);
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) {
        if (statuscode.equals("TXN")) {
            session.setReferenceKeyTemp(answer.optString("referenceKey"));
            requestListener.onStatus("SEND", answer.optString("referenceKey"));
        } else
            requestListener.onStatus(statuscode, status);
    }
}
