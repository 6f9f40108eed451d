/*
 * Sends plan requests through the shared Volley queue and passes each reply, with the "B" tag, to
 * the session's setPlanMobile for the caller's RequestListener. getInstance creates one shared
 * object on the application context. It also sets the static session that every handler's
 * onResponse uses, so getInstance has to run before any reply is handled. Failures become an ERROR
 * status whose message depends on the HTTP status, and they are also recorded in Crashlytics.
 */
package com.weldator.checkplan;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

/**
 * Singleton pattern - Volley pattern
 */
public class MobileBrowseRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "MobileBrowseRequest";
    public static MobileBrowseRequest mInstance;
    public RequestListener requestListener;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public String paramsval = "blank";

    // Constructor
    public MobileBrowseRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static MobileBrowseRequest getInstance(Context context) {
        if (mInstance == null) {
            // The application context keeps the long-lived instance from holding on to an
            // Activity.
            mInstance = new MobileBrowseRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String urlPass, Map<String, String> param) {
        // Each request gets its own handler holding its listener, so every response goes to the
        // caller that asked for it.
        this.requestListener = requestListener;
        MobileBrowseRequest handler = new MobileBrowseRequest(mContext);
        handler.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(urlPass, param, handler, handler);
        if (AppConfig.LOG) {
            Log.e(TAG, urlPass.toString() + param.toString());
        }
        // Kept so the Crashlytics reports below show the URL and parameter names of the request.
        paramsval = urlPass.toString() + param.keySet().toString();
        handler.paramsval = paramsval;
        // The first timeout is 10000 ms, with one retry and a backoff multiplier of 1.0. Volley
        // adds timeout × multiplier on a retry, so the retry waits up to 10000 + 10000 = 20000 ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null) {
                int networkstatuscode = response.statusCode;
                // Known server errors get their own AppConfig messages. Any other status, for
                // example 403, is sent as "403 - " followed by AppConfig.ERROR.
                if (networkstatuscode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (networkstatuscode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (networkstatuscode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (networkstatuscode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", networkstatuscode + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // A missing body or no response at all, as with a timeout or a lost connection, is
                // reported with the 504 message.
                requestListener.onStatus("ERROR", AppConfig.ERROR504);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            // If a listener call above throws, the exception text is sent to the listener instead.
            requestListener.onStatus("ERROR", e.toString());
        }
        // Runs for every error, after the listener is told, and carries this handler's URL and
        // parameter names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {

            // Any exception from setPlanMobile becomes an ERROR status plus a Crashlytics report
            // holding the URL, parameter names and raw body.
            session.setPlanMobile("B",response, requestListener);

        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
