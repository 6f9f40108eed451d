/*
 * Sends a withdrawal form request on the queue from CustomVolleyRequestQueue and reports the
 * server's answer to a RequestListener. The reply must be a JSON object with "statuscode" and
 * "status": "SUCCESS" and "PENDING" both come back as "WITHDRAW" with the status text, and any
 * other code is passed on as the tag itself. Network errors come back as "ERROR" with the Volley
 * error text, and empty-looking replies as "ELSE". Errors, empty replies and parse failures are
 * also recorded in Firebase Crashlytics.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

public class SelfWithdrawRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Label for crash reports, built from the last URL and its parameter key names; "blank" before
     * any request.
     */
    public String paramsval = "blank";
    public static final String TAG = SelfWithdrawRequest.class.getSimpleName();

    public static SelfWithdrawRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public Context mContext;

    /*
    **Constructor
     */

    public SelfWithdrawRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
    **Create SelfWithdrawRequest singleton class
     */

    public static SelfWithdrawRequest getInstance(Context context) {
        if (mInstance == null) {
            // Built once from the application context; every later call returns it.
            mInstance = new SelfWithdrawRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /*
    **call server request
     */

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Each request sets the listener back to its own just before its reply is handled.
        this.requestListener = requestListener;

        CustomStringVolleyRequest customRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) Log.e(TAG, url + params.toString());
        // Keeps the parameter names only, e.g. URL U with keys a and b gives U followed by "[a,
        // b]".
        paramsval = url + params.keySet().toString();
        // A 45000 ms timeout with 0 retries means the withdrawal is posted once and never resent
        // by Volley.
        customRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(customRequest);
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        // Unlike the report requests, no status codes are mapped; the listener gets the
        // VolleyError's own text.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG) Log.e(TAG, "onErrorResponse  :: " + error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {
        try {
            // "null", "" and "[]" are not parsed; they go to the listener as "ELSE" and are
            // reported to Crashlytics.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                final JSONObject jsonResult = new JSONObject(response);
                // Both keys must be present; a missing one throws and the listener gets "ERROR".
                String statuscode = jsonResult.getString("statuscode");
                String status = jsonResult.getString("status");
                // A SUCCESS and a PENDING reply reach the listener the same way, so the listener
                // can tell them apart only by the status text.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("WITHDRAW", status);
                } else if (statuscode.equals("PENDING")) {
                    requestListener.onStatus("WITHDRAW", status);
                } else if (statuscode.equals("FAILED")) {
                    // For "FAILED" or any unknown code, e.g. "REFUNDED", the code itself is the
                    // tag, sent with the status text.
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, status);
                }
            } else {
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }
}
