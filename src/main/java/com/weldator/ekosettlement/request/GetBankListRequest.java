/*
 * Sends the bank list request through the shared Volley queue with a 45 second timeout and no
 * retry, then parses the reply in onResponse; the listener is called only on failure: "FAILED",
 * "ELSE" for a body of "null", "" or "[]", and "ERROR" for network, parse or missing-key errors.
 */
package com.weldator.ekosettlement.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.ekodmr.ekomodel.GetBankList;
import com.weldator.utils.Constant;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The Eko bank list (EKO_URL's GetBankList, answered in the Eko API's shape: "status" 0 on success,
 * "message" and the banks in "data"): it goes to Constant.BANKIFSC_LIST without a report (the
 * screens read it when their bank picker opens); a failure is reported as FAILED with its message.
 */
public class GetBankListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = GetBankListRequest.class.getSimpleName();
    /**
     * Shared process-wide and built with the first caller's context; later contexts are ignored.
     */
    public static GetBankListRequest mInstance;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public GetBankListRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static GetBankListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetBankListRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(url, params, response -> {
            // Restoring the listener this call received keeps a failure report aimed at its own
            // caller if another serverRequest has since replaced the field.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        // Logs only the URL and parameter names.
        if (AppConfig.LOG) Log.e(TAG, url + params.keySet());
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);
                // "message" is read before the status, so a reply lacking it ends in ERROR even
                // when status is "0" and the list is not stored.
                String message = json.getString("message");
                // Status is compared as the string "0"; the list is replaced only on this path, so
                // a failed lookup keeps the previous banks.
                if (json.getString("status").equals("0")) {
                    // The rows are read by Gson, their JSON keys being the bean's field names.
                    Constant.BANKIFSC_LIST = new Gson().fromJson(json.getJSONArray("data").toString(), new TypeToken<List<GetBankList>>() {
                    }.getType());
                } else {
                    requestListener.onStatus("FAILED", message);
                }
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            // This also covers a missing "data" array, so a success reply without banks is
            // reported as ERROR and leaves the old list.
            requestListener.onStatus("ERROR", e.toString());
        }
    }
}
