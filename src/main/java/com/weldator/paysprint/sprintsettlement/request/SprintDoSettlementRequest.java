/*
 * Sends a settlement request to the given URL and passes the server's status code and status text
 * to the caller's listener. One instance, made lazily with the application context, serves every
 * caller. serverRequest records the listener and queues a CustomStringVolleyRequest with the
 * parameters. Volley delivers the reply to onResponse, or a failure to onErrorResponse. No field
 * of the reply beyond those two is read.
 */
package com.weldator.paysprint.sprintsettlement.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

public class SprintDoSettlementRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "SprintDoSettlementRequest";
    public RequestListener requestListener;

    public static SprintDoSettlementRequest mInstance = null;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public Context mContext;

    public SprintDoSettlementRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static SprintDoSettlementRequest getInstance(Context context) {
        // Lazy singleton. The first application context is kept and later ones are ignored.
        if (mInstance == null) {
            mInstance = new SprintDoSettlementRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Replaced on each call. Each request's callbacks restore their own caller before
        // handling, so overlapping requests reply to the right listener.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            // Only the parameter names are logged; the values include the API token
            Log.e(TAG, url.toString() + params.keySet().toString());
        }
        // A 45-second timeout with no retry, so a slow server yields one failure and Volley does
        // not send the request again.
        request.setRetryPolicy(new DefaultRetryPolicy(45 * 1000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any Volley failure, including the timeout above, reaches the listener as "ERROR" with a
        // fixed text.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // Bodies "null", "" and "[]" are reported as "ELSE" instead of being parsed.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);
                String statuscode = json.getString("statuscode");
                String message = json.getString("status");
                // Code and text go through unchanged: {"statuscode":"FAILED","status":"Low
                // balance"} gives onStatus("FAILED", "Low balance"). Only "SUCCESS" is treated as
                // success by the adapter.
                requestListener.onStatus(statuscode, message);

            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            // A reply that isn't a JSON object, or lacks either key, ends here as "ERROR" with the
            // exception text.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // The raw reply is logged last, whatever the outcome.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
