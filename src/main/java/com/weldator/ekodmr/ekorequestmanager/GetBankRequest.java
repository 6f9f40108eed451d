package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Looks up one bank by its code. Reports what the add form needs: "4" when an IFSC must be
 * typed (ifsc_status 4), then "1" when the account can be verified ("41" for both), or "PP" for
 * neither; a failure reports the status and the message.
 */
public class GetBankRequest extends EkoRequest {
    public static GetBankRequest mInstance;

    public GetBankRequest(Context context) {
        super(context);
    }

    public static GetBankRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new GetBankRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        if (status.equals("0")) {
            JSONObject data = reply.getJSONObject("data");
            String need = (data.optString("ifsc_status").equals("4") ? "4" : "") + (data.optString("isverificationavailable").equals("1") ? "1" : "");
            report(need.isEmpty() ? "PP" : need, message);
        } else {
            report(status, message);
        }
    }
}
