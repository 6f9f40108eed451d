/*
 * Sends one request to the given URL and tells the listener how it went, passing the new record's
 * "id" on success. A single instance, made lazily with the application context, holds the request
 * queue. serverRequest sets the caller as listener and queues a CustomStringVolleyRequest.
 * Volley's reply then reaches onResponse or onErrorResponse, and each of those ends in an onStatus
 * call.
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

public class SprintAddSettlementRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "SprintAddSettlementRequest";
    public RequestListener requestListener;

    public static SprintAddSettlementRequest mInstance = null;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public Context mContext;

    public SprintAddSettlementRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static SprintAddSettlementRequest getInstance(Context context) {
        if (mInstance == null) {
            // Lazy singleton. The first application context is kept and later ones are ignored.
            mInstance = new SprintAddSettlementRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Each request's lambdas set the listener back to their own caller before handling, so
        // replies to overlapping calls reach the right listener.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.toString());
        }
        // A 45-second timeout with no retry or backoff, so a failed attempt is reported at once.
        request.setRetryPolicy(new DefaultRetryPolicy(45 * 1000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley failure is reported with the same "ERROR" message, whatever its cause.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);
                String statuscode = json.getString("statuscode");
                // "status" is read before the code is checked, so a SUCCESS reply without it still
                // ends in the catch.
                String message = json.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    // On success the message argument carries the "id":
                    // {"statuscode":"SUCCESS","status":"ok","id":"42"} gives onStatus("SUCCESS",
                    // "42").
                    String data = json.getString("id");
                    requestListener.onStatus(statuscode, data);
                } else {
                    requestListener.onStatus(statuscode, message);
                }
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {

            // Parse errors reach the listener as "ERROR" with the exception text; nothing goes to
            // Crashlytics here.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
