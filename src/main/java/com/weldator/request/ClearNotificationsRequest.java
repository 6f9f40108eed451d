/*
 * Deletes notifications on the server and passes the reply's statuscode and status straight to the
 * listener. The single instance uses the application context and the shared Volley queue. Each
 * serverRequest captures its own listener and its url plus parameter names in locals. Its
 * callbacks write both back to the shared fields before delegating, so onResponse and
 * onErrorResponse always see the values of the call that is being answered. A non-JSON reply, or
 * one missing either key, is reported as "ERROR" and recorded with paramsval.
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
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.MapQuery;

import java.util.Map;

import org.json.JSONObject;

/**
 * Clears one notification (its id) or, with an empty id, all of them. Reports the server's
 * statuscode ("SUCCESS" on success) with its status message; failures under "ERROR".
 */
public class ClearNotificationsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "ClearNotificationsRequest";
    public static ClearNotificationsRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public ClearNotificationsRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static ClearNotificationsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ClearNotificationsRequest(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // The listener is taken per call: the screen clears all, each row clears its own.
        this.requestListener = requestListener;
        // If row A's clear is still in flight when clear-all is sent, A's reply still restores A's
        // listener before onResponse runs.
        final RequestListener callListener = requestListener;
        // Keeps only the parameter names, which later become the crash-report context for this
        // call.
        final String callParams = url + params.keySet().toString();
        Request<String> request = new CustomStringVolleyRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ClearNotificationsRequest.this.requestListener = callListener;
                // Restored together with the listener, so a crash report names this call and not a
                // later one.
                paramsval = callParams;
                ClearNotificationsRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ClearNotificationsRequest.this.requestListener = callListener;
                paramsval = callParams;
                ClearNotificationsRequest.this.onErrorResponse(error);
            }
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        // Holds the newest call until a reply arrives, when a callback resets it to its own call.
        paramsval = url + params.keySet().toString();
        // 30 s timeout, sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // networkResponse is null when no HTTP answer came, for example on a timeout.
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            requestListener.onStatus("ERROR", error.toString());
        } else if (response.statusCode == 404) {
            requestListener.onStatus("ERROR", AppConfig.ERROR404);
        } else if (response.statusCode == 500) {
            requestListener.onStatus("ERROR", AppConfig.ERROR500);
        } else if (response.statusCode == 503) {
            requestListener.onStatus("ERROR", AppConfig.ERROR503);
        } else if (response.statusCode == 504) {
            requestListener.onStatus("ERROR", AppConfig.ERROR504);
        } else {
            // For example 401 gives "401 - " followed by AppConfig.ERROR.
            requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
        try {
            JSONObject object = new JSONObject(response);
            // The server's codes pass through unchanged, so the listener must compare against the
            // server's own strings.
            requestListener.onStatus(object.getString("statuscode"), object.getString("status"));
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }
}
