/*
 * Sends requests through the shared Volley queue and reports each outcome to a RequestListener as
 * a status code plus a message. A reply gives "0000" with the raw body, an empty reply gives
 * "ELSE", and a network error or an exception gives "ERROR". Because the listener and the
 * crash-report text sit in instance fields shared by all requests, each request's wrapper
 * callbacks reload them just before delegating to this class's own onResponse and onErrorResponse.
 */
package com.weldator.paysprint;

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

/**
 * Single shared instance that forwards the raw response, unparsed, to the listener of the
 * serverRequest call that issued it.
 */
public class PaySprintATMRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "PaySprintATMRequest";
    public Context mContext;
    public static PaySprintATMRequest mInstance;
    public RequestQueue mRequestQueue;
    /**
     * Holds the listener of the request whose reply is being handled. It is assigned only inside
     * the wrapper callbacks of serverRequest.
     */
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    public PaySprintATMRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Both the instance and the static session are built on the application context, so the shared
     * instance holds no activity.
     */
    public static PaySprintATMRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaySprintATMRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, final Map<String, String> params) {
        // Each request keeps its own listener and its own crash-report text until its reply arrives.
        final RequestListener listener = requestListener;
        final String requestParams = url.toString() + params.keySet().toString();
        // Wrapping the callbacks lets many requests share one instance while each reply still
        // reaches the listener that sent it.
        Request<String> stringRequest = new CustomStringVolleyRequest(url,
                params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Reloaded here because a later serverRequest call may have overwritten the shared
                // fields after this request was sent.
                PaySprintATMRequest.this.requestListener = listener;
                paramsval = requestParams;
                PaySprintATMRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                PaySprintATMRequest.this.requestListener = listener;
                paramsval = requestParams;
                PaySprintATMRequest.this.onErrorResponse(error);
            }
        });

        // Unlike paramsval, this debug log line includes the parameter values.
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.toString());
        }
        // Keeps the URL and the parameter names, without values, for crash reports.
        paramsval = requestParams;
        // 30-second timeout, zero retries and no backoff multiplier.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                0.0F));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any Volley error, whatever its cause, is reported to the listener with the same fixed
        // connection message, while the actual error goes to the log and Crashlytics.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");

        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Anything other than an empty, null or [] body is passed on unchanged with "0000",
            // even an error JSON from the server, so the listener must parse and judge it.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", "Data not available at this time");
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            } else {
                requestListener.onStatus("0000", response);
            }
        } catch (Exception e) {
            // Reached when the listener's own onStatus throws, so the same listener is then called
            // a second time with "ERROR" and the exception text.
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
