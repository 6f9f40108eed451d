package com.weldator.paysprint;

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
 * Singleton that sends one form POST per call and passes the server reply to a RequestListener.
 * Success is reported with status "ONBOARD" and failure with "ERROR".
 */
public class RequestOnBoarding implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = RequestOnBoarding.class.getSimpleName();
    public static RequestOnBoarding mInstance;
    public static SessionManager session;

    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public RequestOnBoarding(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context)
                .getRequestQueue();
    }

    /**
     * The first caller's application context is kept for the life of the process, and later
     * contexts are ignored. The session is created once, together with the instance.
     */
    public static RequestOnBoarding getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestOnBoarding(context.getApplicationContext());
            session = new SessionManager(mInstance.mContext);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener listener, String url, Map<String, String> paramsval) {

        // There is one shared listener slot. Each request sets it back to its own listener just
        // before its callback runs.
        this.requestListener = listener;

        // Post params to be sent to the server
        Request<String> req = new CustomStringVolleyRequest(url, paramsval, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + paramsval.toString());
        }
        // "this." is required because the parameter shares its name. The text is kept only so
        // Crashlytics reports show the URL and parameter names.
        this.paramsval = url.toString() + paramsval.keySet().toString();
        // 45000 ms timeout, 0 retries, 0 backoff: each POST is sent exactly once.
        req.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(req);

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
        NetworkResponse response = error.networkResponse;
        // Errors that carry a response body are mapped by status code. Timeouts and connection
        // failures notify the listener with the generic error.
        if (response != null && response.data != null) {
            switch (response.statusCode) {
                case 404:
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                    break;
                case 503:
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                    break;
                case 500:
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                    break;
                case 504:
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                    break;
                default:
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                    break;
            }
            if (AppConfig.LOG) {
                Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            }
        } else {
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
    } catch (Exception e) {
        e.printStackTrace();
        requestListener.onStatus("ERROR", AppConfig.ERROR);
    }
        // Runs for every error, whether or not the listener was notified.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {

        // If the listener throws, it is called again with "ERROR" and the exception text, not the
        // response.
        try {
           requestListener.onStatus("ONBOARD", response);

        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }



}
