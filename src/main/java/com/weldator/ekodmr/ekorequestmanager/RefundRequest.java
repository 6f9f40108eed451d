package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Refunds a failed transfer with the refund OTP: "0" and the message on success, otherwise the
 * status and the message.
 */
public class RefundRequest extends EkoRequest {
    public static RefundRequest mInstance;

    public RefundRequest(Context context) {
        super(context);
    }

    public static RefundRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new RefundRequest(context);
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        report(status, message);
    }
}
