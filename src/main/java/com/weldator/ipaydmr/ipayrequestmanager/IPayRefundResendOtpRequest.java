package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

/**
 * Sends or verifies the refund OTP of a failed transfer; the server's code (TXN on success) and text are passed on.
 */
public class IPayRefundResendOtpRequest extends IPayRequest {
    public static IPayRefundResendOtpRequest mInstance;

    IPayRefundResendOtpRequest(Context context) {
        super(context);
    }

    public static IPayRefundResendOtpRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayRefundResendOtpRequest(context);
        return use(mInstance, context);
    }
}
