package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers a beneficiary: TXN reports "ADD" with the new beneficiary's id when an OTP was sent (its reference key kept for the OTP check), or with "1" when it is active at once.
 */
public class IPayBeneficiaryRegistrationRequest extends IPayRequest {
    public static IPayBeneficiaryRegistrationRequest mInstance;

    IPayBeneficiaryRegistrationRequest(Context context) {
        super(context);
    }

    public static IPayBeneficiaryRegistrationRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayBeneficiaryRegistrationRequest(context);
        return use(mInstance, context);
    }

    @Override
    void reply(JSONObject answer, String statuscode, String status) throws JSONException {
        if (statuscode.equals("TXN") && answer.optBoolean("otprequired")) {
            session.setReferenceKeyTemp(answer.optString("referenceKey"));
            requestListener.onStatus("ADD", answer.getJSONObject("data").getString("beneficiary_id"));
        } else if (statuscode.equals("TXN"))
            requestListener.onStatus("ADD", "1");
        else
            requestListener.onStatus(statuscode, status);
    }
}
