package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;
import com.weldator.appsession.SessionManager;

import org.json.JSONObject;

/**
 * Registers the sender. On success (status 0) the OTP reference the server sent is kept in the
 * session for OTCActivity and "00" is reported; otherwise the status and the message.
 */
public class CreateCustomerRequest extends EkoRequest {
    public static CreateCustomerRequest mInstance;

    public CreateCustomerRequest(Context context) {
        super(context);
    }

    public static CreateCustomerRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new CreateCustomerRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        if (status.equals("0")) {
            new SessionManager(mContext).setOTP_RefId(reply.getJSONObject("data").optString("otp_ref_id"));
            report("00", message);
        } else {
            report(status, message);
        }
    }
}
