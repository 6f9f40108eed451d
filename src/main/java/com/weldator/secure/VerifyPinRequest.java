/*
 * Sends a PIN verification request through a shared Volley queue and reports the reply to a
 * RequestListener as a status string plus a value. serverRequest posts the parameters with a
 * single 45-second attempt. The reply goes to onResponse or onErrorResponse, which call onStatus
 * with "PIN" and the server's valid field, "ELSE" for an empty-looking body, or "ERROR" for
 * network and parse failures. Callers obtain the one shared instance through getInstance.
 */
package com.weldator.secure;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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

public class VerifyPinRequest implements Response.Listener<String>,
        Response.ErrorListener {

    public static final String TAG = VerifyPinRequest.class.getSimpleName();

    public static VerifyPinRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;

    public static SessionManager session;

    public RequestListener requestListener;
    /**
     * Holds the last request's URL and parameter names, not their values, to label Crashlytics
     * reports; it reflects only the most recent serverRequest call.
     */
    public String paramsval = "blank";

    public VerifyPinRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The one instance and the static session are built from the application context of the
     * first context passed in. Later
     * contexts are ignored.
     */
    public static VerifyPinRequest getInstance(Context context) {

        if (mInstance == null) {
            mInstance = new VerifyPinRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {

        // Each call replaces the listener, and each request sets it back to its own listener just
        // before its reply is handled.
        this.requestListener = requestListener;

        Request<String> mRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        paramsval = (url.toString() + params.keySet().toString());

        // 45000 ms timeout, no retries and a backoff multiplier of 0, so a slow reply fails once
        // instead of being resent.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(mRequest);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Network failures and timeouts are reported as ERROR with the error's text.
        requestListener.onStatus("ERROR", error.toString());

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {

        try {
            // Bodies that are "null", empty or "[]" are reported as ELSE with the raw body instead
            // of being parsed.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }else {
                JSONObject Response = new JSONObject(response);
                // getString throws if valid is missing, so a JSON reply without that field ends in
                // the catch and is reported as ERROR.
                String code = Response.getString("valid");
                requestListener.onStatus("PIN", code);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());

            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
