/*
 * Handles the beneficiary list reply: status "0" turns data.recipient_list into beans in
 * Constant.EKO_BENEFICIARIES, and every reply's status and message then go to report.
 */
package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;
import com.weldator.ekodmr.ekomodel.GetBeneficiariesEkoBean;
import com.weldator.utils.Constant;

import org.json.JSONObject;

/**
 * Lists the sender's beneficiaries into Constant.EKO_BENEFICIARIES and reports "0" (an empty
 * list too); otherwise the status and the message.
 */
public class GetAllRecipientRequest extends EkoRequest {
    public static GetAllRecipientRequest mInstance;

    public GetAllRecipientRequest(Context context) {
        super(context);
    }

    public static GetAllRecipientRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new GetAllRecipientRequest(context);
        // Each call swaps in the caller's application context, which outlives any one screen.
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        // Only success replaces the shared list; a failed reply leaves the earlier one in place.
        if (status.equals("0")) {
            JSONObject data = reply.optJSONObject("data");
            Constant.EKO_BENEFICIARIES = beans(data == null ? null : data.optJSONArray("recipient_list"), GetBeneficiariesEkoBean.class);
        }
        report(status, message);
    }
}
