/*
 * Fetches the settlement accounts and balance and reports once through the RequestListener. A
 * SUCCESS reply's data rows are read into Constant.EKO_SETTLEMENTLIST, its balance is saved in the
 * session, and "SETTLEMENT" is reported; other status codes pass through with their text. Empty
 * bodies give "ELSE", and network, parse or missing-key failures give "ERROR".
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
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.ekosettlement.model.EkoSettlementBean;
import com.weldator.utils.Constant;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The Eko settlement accounts and settlement balance: they go to Constant.EKO_SETTLEMENTLIST and the
 * session (EKOST_Bal_STR) and "SETTLEMENT" is reported.
 */
public class EkoSettlementListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = EkoSettlementListRequest.class.getSimpleName();
    public static EkoSettlementListRequest mInstance;
    /**
     * Static and created with the first caller's context in getInstance, then used by every later
     * reply to store the balance.
     */
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public EkoSettlementListRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static EkoSettlementListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new EkoSettlementListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(url, params, response -> {
            // Puts back this call's listener so the reply goes to the caller that sent it, even
            // after another serverRequest on the shared instance.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) Log.e(TAG, url + params.keySet());
        // Waits up to 45 seconds and never retries; the zero backoff multiplier has no effect
        // without retries.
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
                String statuscode = json.getString("statuscode");
                String message = json.getString("status");
                // Only an exact "SUCCESS" touches the shared list and balance; any other code
                // leaves them as they were.
                if (statuscode.equals("SUCCESS")) {
                    // The rows are read by Gson, their JSON keys being the bean's field names.
                    Constant.EKO_SETTLEMENTLIST = new Gson().fromJson(json.getJSONArray("data").toString(), new TypeToken<List<EkoSettlementBean>>() {
                    }.getType());
                    // The list is already replaced before this read, so a reply without "balance"
                    // keeps the new list but reports ERROR and leaves the old balance in the
                    // session.
                    session.setEKOST_Bal_STR(json.getString("balance"));
                    // The listener sees "SETTLEMENT", not the server's SUCCESS.
                    requestListener.onStatus("SETTLEMENT", message);
                } else {
                    requestListener.onStatus(statuscode, message);
                }
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
        }
    }
}
