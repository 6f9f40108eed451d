/*
 * Sends a request through the Volley queue and hands the outcome to a RequestListener as a tag and
 * message pair. getInstance builds one shared object. serverRequest stores the caller's listener
 * and a summary of the URL and parameter names in fields, then queues a CustomStringVolleyRequest
 * whose callbacks restore that listener and call onResponse or onErrorResponse. A reply with
 * content goes to the listener unparsed under "OPCODE". Errors go under "ERROR" with a message
 * chosen from the HTTP status, and every error is also recorded in Crashlytics.
 */
package com.weldator.request;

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
import com.weldator.utils.MapQuery;

import java.util.Map;

public class AutoLoadOperatorRequest implements Response.Listener<String>, Response.ErrorListener {
    // Debug tag
    public static final String TAG = "AutoLoadOperatorRequest";
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Holds the URL followed by the parameter names. Every serverRequest call rebuilds it, and
     * both handlers read it for crash reports. It reads "blank" until the first call.
     */
    public String paramsval = "blank";
    public static AutoLoadOperatorRequest mInstance = null;
    public static SessionManager session;

    public AutoLoadOperatorRequest(Context mContext) {
        this.mContext = mContext;
        // The queue is fetched once, at construction, through
        // CustomVolleyRequestQueue.getInstance, and every serverRequest call adds to that same
        // queue.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Singleton created on first use. Only the first caller's application context builds the
     * queue and session; contexts passed later are ignored.
     */
    public static AutoLoadOperatorRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new AutoLoadOperatorRequest(mContext.getApplicationContext());
            session = new SessionManager(mContext.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // The listener is replaced on every call; each request sets it back to its own listener
        // just before its reply is handled.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG) {
            // Written only when AppConfig.LOG is set. Unlike paramsval, this line includes the
            // parameter values, URL-encoded as UTF-8.
            Log.e(TAG, url.toString() + MapQuery.urlEncodeUTF8(params));
        }
        // Only the key set is kept, so parameter values stay out of crash reports. For example,
        // URL U with keys id and pin gives "U[id, pin]", with keys in the map's own order. The
        // callbacks do not restore this field, so a report carries whatever the latest call
        // stored.
        paramsval = url.toString() + params.keySet().toString();
        // Set retry policy (no retries)
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        // Add the request to the request queue
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (response != null && response.data != null) {
                // Codes 404, 500, 503 and 504 each get their own AppConfig message. Any other
                // code, for example 401, is sent as "401 - " followed by AppConfig.ERROR.
                int statuscode = error.networkResponse.statusCode;
                if (statuscode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statuscode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statuscode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statuscode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", statuscode + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // Also catches exceptions thrown by the listener's own onStatus inside the try, so the
            // listener is then called a second time with the exception text.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Runs for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply that is literally "null", empty or "[]" is reported as the string "null".
            // Anything else, JSON or not, is passed on unparsed. A null reply throws at equals and
            // ends up in the catch as ERROR.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("OPCODE", response);
            } else {
                requestListener.onStatus("OPCODE", "null");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The crash report pairs the request summary with the raw reply.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Logged after the listener has run, whichever branch was taken.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
