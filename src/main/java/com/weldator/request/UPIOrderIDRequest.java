/*
 * Asks the server for a UPI order id and passes the result to the caller's RequestListener.
 * serverRequest reinstates the caller's listener before each outcome and queues the request with a
 * 30 second timeout. onResponse expects a JSON object. A "SUCCESS" statuscode hands the whole body
 * on under "ORDERID"; any other statuscode becomes the tag, with the status text as the message.
 * Empty-like bodies give "ELSE", and network or parse failures give "ERROR". All of these except a
 * normal JSON reply are also recorded in Crashlytics.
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
import com.weldator.utils.MapQuery;

import java.util.Map;

import org.json.JSONObject;

public class UPIOrderIDRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = UPIOrderIDRequest.class.getSimpleName();
    public static UPIOrderIDRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public String paramsval = "blank";
    public RequestListener requestListener;

    public UPIOrderIDRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Creates the shared instance once, keeping the first caller's context as given for both the
     * instance and the session.
     */
    public static UPIOrderIDRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UPIOrderIDRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Held on the shared instance; each request sets it back to its own listener just before
        // its reply is handled.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + MapQuery.urlEncodeUTF8(params));
        paramsval = url.toString() + params.keySet().toString();
        // A 30 second timeout with no retries, so a slow request fails once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // No status-code mapping is applied; the caller receives the Volley error's own text.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            String statuscode = "";
            String status = "";
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonObject = new JSONObject(response);
                // Missing keys become empty strings rather than throwing. For example,
                // {"status":"x"} ends as onStatus("", "x").
                statuscode = (jsonObject.has("statuscode")) ? jsonObject.getString("statuscode") : "";
                status = (jsonObject.has("status")) ? jsonObject.getString("status") : "";
                // The full body is passed on, so the caller reads the order id fields from it
                // itself.
                if (statuscode.equals("SUCCESS"))
                    requestListener.onStatus("ORDERID", response);
                else
                    requestListener.onStatus(statuscode, status);

            } else {
                // The raw body, such as "[]", is passed as the message.
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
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
