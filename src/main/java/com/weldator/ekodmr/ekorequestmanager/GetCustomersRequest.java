package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;
import com.weldator.ekodmr.ekomodel.GetCustomerLimit;
import com.weldator.utils.Constant;

import org.json.JSONObject;

/**
 * Looks up the sender. Not found: the response type ("463"); created but not verified (data
 * state "1"): "01" with the name; found: the limits per pipe go to Constant.EKO_CUST_LIMIT and
 * "00" is reported with "true" when there are any. Any other answer: its response type or status.
 */
public class GetCustomersRequest extends EkoRequest {
    public static GetCustomersRequest mInstance;

    public GetCustomersRequest(Context context) {
        super(context);
    }

    public static GetCustomersRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new GetCustomersRequest(context);
        mInstance.mContext = context.getApplicationContext();
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        JSONObject data = reply.optJSONObject("data");
        if (!status.equals("0") || data == null) {
            report(reply.optString("response_type_id", status), message);
        } else if (data.optString("state").equals("1")) {
            report("01", data.optString("name"));
        } else {
            Constant.EKO_CUST_LIMIT = beans(data.optJSONArray("limit"), GetCustomerLimit.class);
            report("00", String.valueOf(!Constant.EKO_CUST_LIMIT.isEmpty()));
        }
    }
}
