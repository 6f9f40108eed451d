package com.weldator.ekodmr.ekorequestmanager;

import android.content.Context;
import com.weldator.ekodmr.ekomodel.GetBankList;
import com.weldator.utils.Constant;

import org.json.JSONObject;

/**
 * Loads the banks (name, code, id) into Constant.BANKIFSC_LIST for the bank picker. Success is not
 * reported, as the screen's listener builds its tabs from the beneficiary reply; a failure is.
 */
public class GetBankListRequest extends EkoRequest {
    public static GetBankListRequest mInstance;

    public GetBankListRequest(Context context) {
        super(context);
    }

    public static GetBankListRequest getInstance(Context context) {
        if (mInstance == null) mInstance = new GetBankListRequest(context);
        mInstance.mContext = context;
        return mInstance;
    }

    @Override
    void reply(JSONObject reply, String status, String message) throws Exception {
        if (status.equals("0")) {
            Constant.BANKIFSC_LIST = beans(reply.optJSONArray("data"), GetBankList.class);
        } else {
            report(status, message);
        }
    }
}
