package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;
import com.weldator.appsession.SessionManager;

import org.json.JSONObject;

/**
 * Sends the sender's OTP again. On success the new OTP reference is kept in the session and
 * "OTP" is reported; otherwise the status and the message.
 */
public class ResendOTPRequest extends EkoRequest {
    public static ResendOTPRequest mInstance;

    public ResendOTPRequest(Context context) {
        super(context);
    }

    public static ResendOTPRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new ResendOTPRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        if (status.equals("0")) {
            new SessionManager(mContext).setOTP_RefId(reply.getJSONObject("data").optString("otp_ref_id"));
            report("OTP", message);
        } else {
            report(status, message);
        }
    }
}
