/*
 * Sends key/value parameters to a URL through the shared Volley queue and turns the reply into one
 * onStatus(case, data) call on a RequestListener. serverRequest builds the request, logs it
 * without the API token and queues it. Volley later calls onResponse or onErrorResponse, which
 * read the JSON body or the HTTP status and choose the case value. One instance is shared through
 * getInstance, so requestListener and paramsval are instance state that each serverRequest call
 * overwrites, and the error paths attach the latest paramsval to Crashlytics reports.
 */
package com.weldator.usingupi;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class UPIOrderIDRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = UPIOrderIDRequest.class.getSimpleName();
    public static UPIOrderIDRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    /**
     * Holds "blank" until the first serverRequest call sets it.
     */
    public String paramsval = "blank";

    public UPIOrderIDRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Created once and kept in a static field, so it holds the application context of the first
     * context passed in; later calls ignore their context argument.
     */
    public static UPIOrderIDRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UPIOrderIDRequest(context.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener response, String url, Map<String, String> params) {
        // Replaced on every call, and set back to this call's listener before its reply is handled.
        requestListener = response;

        // Each lambda captures its own call's listener, so a reply is passed to the listener that
        // asked for it even if a later call has replaced the field in the meantime.
        Request<String> customStringVolleyRequest = new CustomStringVolleyRequest(url, params, reply -> {
            requestListener = response;
            onResponse(reply);
        }, error -> {
            requestListener = response;
            onErrorResponse(error);
        });

        // the API token is kept out of logs and crash reports
        Map<String, String> logParams = new HashMap<>(params);
        // Only the copy loses the token, so the params map handed to the request still carries it.
        logParams.remove(AppConfig.API_TOKEN);

        if (AppConfig.LOG)
            Log.e(TAG, url + "" + MapQuery.urlEncodeUTF8(logParams));
        // Overwritten per request and used only in crash reports, so a report always carries the
        // latest request's URL and parameter names.
        paramsval = url + "" + logParams.keySet().toString();
        // 30000 ms initial timeout, zero retries and a zero backoff multiplier, so a slow request
        // fails once after about 30 s and goes straight to onErrorResponse.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (networkResponse != null && networkResponse.data != null) {
                // Known codes get their fixed AppConfig message; any other code is prefixed to the
                // generic text, e.g. 403 gives "403 " followed by AppConfig.ERROR.
                switch (networkResponse.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;

                    default:
                        requestListener.onStatus("ERROR", networkResponse.statusCode + " " + AppConfig.ERROR);
                        break;
                }


                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Runs for every error, whichever branch above was taken.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        String statuscode = "";
        String status = "";
        try {
            // A literal "null", an empty body or "[]" is not parsed and goes to the ELSE case with
            // the raw text. A null response throws on equals and lands in the catch as ERROR.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject obj = new JSONObject(response);

                if (obj.has("statuscode")) {
                    statuscode = obj.getString("statuscode");
                }
                if (obj.has("status")) {
                    status = obj.getString("status");
                }

                // For example, {"statuscode":"SUCCESS"} yields ("ORDERID", whole raw JSON), and
                // {"statuscode":"FAILED","status":"Invalid"} yields ("FAILED", "Invalid"). A body
                // with neither key yields ("", "").
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("ORDERID", response);
                } else {
                    requestListener.onStatus(statuscode, status);
                }

            } else {
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }

        } catch (Exception e) {
            // Reached when the body is not a JSON object, e.g. an HTML page, or when a key holds
            // something getString cannot read.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);

    }

}
