/*
 * Looks up a payee by username and hands the server's reply to the caller's RequestListener as a
 * statuscode plus a text. serverRequest stores the listener and queues one Volley request.
 * onResponse parses the body as a JSON object: for "200" it forwards the nested data object as
 * JSON text for the caller to parse again, and for any other code it forwards the status message.
 * Transport and parse failures become "ERROR" and are recorded to Crashlytics with paramsval.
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
 * Looks up a payee by username; "200" carries the user's details as JSON text, any other code its message.
 */
public class GetUsernameRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetUsernameRequest";
    /**
     * The one object handed out by getInstance, so every lookup made through it shares the
     * listener and paramsval fields.
     */
    public static GetUsernameRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Holds "blank" until the first lookup. After that it holds the URL and parameter names of the
     * latest lookup, prefixed to crash reports.
     */
    public String paramsval = "blank";

    public GetUsernameRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Returns the existing object on later calls, whatever Context is passed.
     */
    public static GetUsernameRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetUsernameRequest(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            // Re-targets the shared field to the listener of this lookup, since a second lookup
            // may have replaced it before this reply arrived.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        // Parameter names only, so no value reaches a crash report.
        paramsval = url + params.keySet().toString();
        // 45 s timeout, sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // No NetworkResponse means there was no HTTP reply, for example after the 45 s timeout, so
        // Volley's text is forwarded.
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
            // For example, a 401 reply gives "401 - " plus AppConfig.ERROR.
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
            // {"statuscode":"200","data":{...}} passes the data object's text; "201" and others their status.
            JSONObject object = new JSONObject(response);
            String statuscode = object.getString("statuscode");
            if (statuscode.equals("200")) {
                // For a body of {"statuscode":"200","data":{"name":"A"}}, the listener receives
                // "200" and the text {"name":"A"}.
                requestListener.onStatus(statuscode, object.getJSONObject("data").toString());
            } else {
                requestListener.onStatus(statuscode, object.getString("status"));
            }
        } catch (Exception e) {
            // Reached when the body is not a JSON object, when a "200" reply has no data object,
            // or when another code comes without status.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }
}
