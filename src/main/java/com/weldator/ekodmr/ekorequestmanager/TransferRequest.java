package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends money to a beneficiary (the recharge form with op 89). The transfer's own status comes
 * back as "EKO" (success, as "SUCCESS" is kept for the token check), "PENDING" or "FAILED" with
 * the server's remark; anything else as it is.
 */
public class TransferRequest extends EkoRequest {
    public static TransferRequest mInstance;

    public TransferRequest(Context context) {
        super(context);
    }

    public static TransferRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new TransferRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        String remark = reply.optString("remark", message);
        report(status.equals("SUCCESS") ? "EKO" : status, remark);
    }
}
