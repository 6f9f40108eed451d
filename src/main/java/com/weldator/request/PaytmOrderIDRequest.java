/*
 * Requests an order id and turns the JSON reply into a RequestListener.onStatus call.
 * serverRequest tags the request with its url and parameter names, then queues one 30-second
 * attempt. onErrorResponse applies no status-code mapping and passes the VolleyError text straight
 * to the listener. Every failure, including an empty body, is recorded to Crashlytics under that
 * tag.
 */
package com.weldator.request;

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

/**
 * Requests an order id. A SUCCESS reply is reported as "ORDERID" with the status text.
 * requestListener is replaced on every serverRequest call and set back to that call's listener
 * before its reply is handled.
 */
public class PaytmOrderIDRequest implements Response.Listener<String>, Response.ErrorListener {
    public static PaytmOrderIDRequest mInstance;
    public static final String TAG = com.weldator.request.PaytmOrderIDRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public Context mContext;
    /**
     * Url plus parameter names of the latest call, prefixed to every Crashlytics record.
     */
    public String paramsval="blank";
    public PaytmOrderIDRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the session, both from the application context.
     */
    public static PaytmOrderIDRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaytmOrderIDRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            // Logs the parameter map with its values as given, not URL-encoded.
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval=url.toString()+params.keySet().toString();
        // 30000 ms timeout with no retries: one attempt only.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                0));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String errStr = "ERROR";
        // Any failure, with or without an HTTP response, reaches the listener as "ERROR" with the
        // VolleyError text.
        requestListener.onStatus(errStr, volleyError.toString());
        if (AppConfig.LOG) {
            Log.e(TAG,  "onErrorResponse  :: " + volleyError.toString());
        }
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(new Exception(paramsval + " "+volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
                // An empty reply is both reported and recorded, so empty replies show up in
                // Crashlytics alongside parse failures.
                FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
                firebaseCrashlytics.recordException(new Exception(paramsval + " "+response));
            } else {
                // The body must parse as a JSON object. Otherwise the catch reports "ERROR" and
                // records the url, parameter names and body.
                JSONObject jObj=new JSONObject(response);
                // A reply without "statuscode" or "status" throws here and ends in the catch.
                String status = jObj.getString("statuscode");
                String message=jObj.getString("status");
                if (status.equals("SUCCESS")) {
                    requestListener.onStatus("ORDERID", message);
                }else if (status.equals("FAILED")) {
                    requestListener.onStatus(status, message);
                }else{
                    // An unknown code, for example "PENDING", is reported under that code with the
                    // whole body as the message.
                    requestListener.onStatus(status, response);
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(new Exception(paramsval + " "+response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG,  "Response  :: " + response);
        }
    }
}
