package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

/**
 * Confirms a beneficiary's removal with its OTP; the server's code (TXN once removed) and text are passed on.
 */
public class IPayBeneficiaryRemoveValidateRequest extends IPayRequest {
    public static IPayBeneficiaryRemoveValidateRequest mInstance;

    IPayBeneficiaryRemoveValidateRequest(Context context) {
        super(context);
    }

    public static IPayBeneficiaryRemoveValidateRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayBeneficiaryRemoveValidateRequest(context);
        return use(mInstance, context);
    }
}
