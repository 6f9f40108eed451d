/*
 * Posts a settlement payout through the shared Volley queue and reports the outcome once through
 * the RequestListener: the reply's statuscode and status as sent, "ELSE" when the body is "null",
 * empty or "[]", and "ERROR" for a network failure, bad JSON or a missing key.
 */
package com.weldator.ekosettlement.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

/**
 * Sends an Eko settlement (a transfer of the settlement balance to a saved account); the reply's
 * statuscode and status go to onStatus.
 */
public class EkoDoSettlementRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = EkoDoSettlementRequest.class.getSimpleName();
    /**
     * A single shared instance, so concurrent callers share the requestListener field and rely on
     * the callbacks resetting it.
     */
    public static EkoDoSettlementRequest mInstance;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public EkoDoSettlementRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Only the first call's context is used, to fetch the queue from CustomVolleyRequestQueue.
     */
    public static EkoDoSettlementRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new EkoDoSettlementRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(url, params, response -> {
            // Restoring the captured listener here makes onResponse answer the caller of this
            // request, not whoever called serverRequest last.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        // Only the URL and parameter names are logged, so the payout values stay out of the log.
        if (AppConfig.LOG) Log.e(TAG, url + params.keySet());
        // Sent once: a timed-out transfer is never repeated by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The same fixed text is shown for every VolleyError, timeouts included.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);
                String statuscode = json.getString("statuscode");
                requestListener.onStatus(statuscode, json.getString("status"));
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
        }
    }
}
