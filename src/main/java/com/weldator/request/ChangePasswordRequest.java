/*
 * Sends a request and turns the JSON object reply into one listener call. The tag is the reply's
 * statuscode field and the message is its status field, so the server decides the tag. Network
 * errors are mapped by HTTP status to AppConfig messages under "ERROR" and recorded in Crashlytics
 * with a summary of the URL and parameter names. serverRequest keeps the listener and that summary
 * in shared fields, and its callbacks restore the listener before delegating.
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

import org.json.JSONObject;

public class ChangePasswordRequest implements Response.Listener<String>, Response.ErrorListener {
    // Debug tag
    public static final String TAG = "ChangePasswordRequest";
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";
    public static ChangePasswordRequest mInstance = null;
    public static SessionManager session;

    public ChangePasswordRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Singleton; only the first caller's application context is kept, for the instance and for the
     * SessionManager.
     */
    public static ChangePasswordRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new ChangePasswordRequest(mContext.getApplicationContext());
            session = new SessionManager(mContext.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Replaced on every call; each callback assigns its own captured listener back before
        // delegating.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        // Only the key set is kept, for example "U[old, new]", so parameter values stay out of
        // crash reports.
        paramsval = url + params.keySet().toString();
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
                // Codes 404, 500, 503 and 504 get their own AppConfig messages. Any other code,
                // for example 401, is sent as "401 - " followed by AppConfig.ERROR.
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
            // Also catches exceptions thrown by the listener's onStatus inside the try, which
            // leads to a second ERROR call.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object;
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // A reply that is not a JSON object throws JSONException and is reported as ERROR
                // with the exception text.
                object = new JSONObject(response);
                String statuscode = object.getString("statuscode");
                String status = object.getString("status");
                // For example, {"statuscode":"1","status":"done"} gives onStatus("1", "done"). If
                // either field is missing, the read throws and ERROR is reported instead.
                requestListener.onStatus(statuscode, status);
            } else {
                // "ELSE" carries the reply itself, so the listener may get "null", "" or "[]".
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The crash report pairs the request summary with the raw reply.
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
