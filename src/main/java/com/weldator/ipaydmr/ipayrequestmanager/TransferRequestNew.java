package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONObject;

/**
 * Sends a money transfer (op 503 for IPay, DMR6 for DMR6). The answer is the recharge answer
 * (status, remark, balance): SUCCESS reports "SIPAY", PENDING "PIPAY", anything else its status,
 * each with the remark; the balance it carries is kept in the session.
 */
public class TransferRequestNew extends IPayRequest {
    public static TransferRequestNew mInstance;

    TransferRequestNew(Context context) {
        super(context);
    }

    public static TransferRequestNew getInstance(Context context) {
        if (mInstance == null)
            mInstance = new TransferRequestNew(context);
        return use(mInstance, context);
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject answer = new JSONObject(response);
            String status = answer.getString("status");
            if (answer.has("balance")) {
                if (session.isSeparatedmrbalance())
                    session.setDmrbalance(answer.getString("balance"));
                else
                    session.setBalance(answer.getString("balance"));
            }
            if (status.equals("SUCCESS"))
                requestListener.onStatus("SIPAY", answer.optString("remark"));
            else if (status.equals("PENDING"))
                requestListener.onStatus("PIPAY", answer.optString("remark"));
            else
                requestListener.onStatus(status, answer.optString("remark"));
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
        }
    }
}
