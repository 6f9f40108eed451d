/*
 * Asks the server to refresh a DTH customer's channels through the app's shared Volley queue and
 * reports the outcome to a RequestListener. A single instance from getInstance serves every
 * caller; serverRequest stores the caller's listener and queues the request, and Volley's
 * callbacks lead back into onResponse or onErrorResponse. Network failures are turned into "ERROR"
 * messages by HTTP status code and are also recorded to Crashlytics under the URL and parameter
 * names.
 */
package com.weldator.plan.requestplan;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

/**
 * DTH heavy refresh Volley request: asks the operator to resend the customer's channels. A reply is
 * passed on whole as "DTHH"; an empty one as "ELSE".
 */
public class DthHeavyRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = DthHeavyRequest.class.getSimpleName();
    /**
     * Holds the one instance shared by all callers; a context passed after the first call is not
     * used.
     */
    public static DthHeavyRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    public RequestQueue mRequestQueue;
    /**
     * Names the last URL and its parameter keys for crash reports, without the parameter values.
     */
    public String paramsval = "blank";
    public Context mContext;

    public DthHeavyRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static DthHeavyRequest getInstance(Context context) {
        if (mInstance == null) {
            // The application context outlives any screen, so the singleton holds no activity.
            mInstance = new DthHeavyRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, final String url, final Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(url, params, response -> {
            // Puts this request's own listener back on the shared field before handling the reply,
            // since another serverRequest may have overwritten it in the meantime.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url + params);
        }
        paramsval = url + params.keySet().toString();
        // The first attempt times out at 10 s, and the single retry at 20 s, because the
        // multiplier 1.0 doubles the timeout.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // Only a response that carries a body is sorted by status code; anything else falls to
            // the 504 message below.
            if (response != null && response.data != null) {
                int statusCode = response.statusCode;
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    // For example, a 403 gives "403 - " followed by AppConfig.ERROR.
                    requestListener.onStatus("ERROR", statusCode + " - " + AppConfig.ERROR);
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR504);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Recorded after the listener has been notified, whichever message it got.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("DTHH", response);
            } else {
                // The empty case sends fixed text, not the reply, so the listener never sees
                // "null" or "[]".
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The raw reply goes into the crash record, so an exception thrown by the listener can
            // be traced to the reply that caused it.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
