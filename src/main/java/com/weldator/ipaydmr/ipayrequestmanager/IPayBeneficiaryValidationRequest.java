package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Checks the remitter's OTP. TXN marks the remitter verified and reports "TXN0"; other codes (a wrong OTP, KYC) pass on.
 */
public class IPayBeneficiaryValidationRequest extends IPayRequest {
    public static IPayBeneficiaryValidationRequest mInstance;

    IPayBeneficiaryValidationRequest(Context context) {
        super(context);
    }

    public static IPayBeneficiaryValidationRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayBeneficiaryValidationRequest(context);
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) {
        if (statuscode.equals("TXN")) {
            session.setPref_IPAY_IS_VERIFIED("1");
            requestListener.onStatus("TXN0", status);
        } else
            requestListener.onStatus(statuscode, status);
    }
}
