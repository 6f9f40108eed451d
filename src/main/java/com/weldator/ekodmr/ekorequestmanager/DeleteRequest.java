package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Removes a beneficiary of the sender: "DEL" on success, otherwise the status and the message.
 */
public class DeleteRequest extends EkoRequest {
    public static DeleteRequest mInstance;

    public DeleteRequest(Context context) {
        super(context);
    }

    public static DeleteRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new DeleteRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        report(status.equals("0") ? "DEL" : status, message);
    }
}
