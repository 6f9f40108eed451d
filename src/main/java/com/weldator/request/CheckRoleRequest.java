/*
 * Sends a request and reduces every outcome to a single "OTP_VAL" listener call. The message is
 * the reply's otp field, or "0" when there is none. Network errors, empty replies, replies that
 * fail to parse and objects without otp all yield "0", so this class never sends an ERROR tag.
 * serverRequest captures the listener and a summary of the URL and parameter names, and the
 * anonymous callbacks restore both fields before delegating.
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

public class CheckRoleRequest implements Response.Listener<String>, Response.ErrorListener {
    // Debug tag
    public static final String TAG = "CheckRoleRequest";
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public static CheckRoleRequest mInstance = null;
    public static SessionManager session;

    public CheckRoleRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Keeps the first caller's own context, not its application context, for the singleton and its
     * SessionManager.
     */
    public static CheckRoleRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new CheckRoleRequest(mContext);
            session = new SessionManager(mContext);
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        final RequestListener callerListener = requestListener;
        // Built the same way as paramsval, for example "U[mobile]", and captured so each callback
        // can restore it.
        final String callerParams = url.toString() + params.keySet().toString();
        Request<String> request = new CustomStringVolleyRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Restores both fields, so any crash report from this reply names the request that
                // produced it.
                CheckRoleRequest.this.requestListener = callerListener;
                paramsval = callerParams;
                CheckRoleRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CheckRoleRequest.this.requestListener = callerListener;
                paramsval = callerParams;
                CheckRoleRequest.this.onErrorResponse(error);
            }
        });

        if (AppConfig.LOG) {
            // Logs the map's toString with the values included; paramsval keeps only the keys.
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval = url.toString() + params.keySet().toString();
        // Set retry policy (no retries)
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        // Add the request to the request queue
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every network error, whatever its status code, is reported as "0". The details go only
        // to the log and to Crashlytics.
        requestListener.onStatus("OTP_VAL", "0");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject object;
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                object = new JSONObject(response);
                // Stays "0" for an object without an otp key. For example, {"otp":"1234"} gives
                // "1234", while {} gives "0" and, having passed the emptiness check, files no
                // crash report.
                String otp = "0";
                if (object.has("otp")) {
                    otp = object.getString("otp");
                }
                requestListener.onStatus("OTP_VAL", otp);
            } else {
                requestListener.onStatus("OTP_VAL", "0");
                // Recorded in Crashlytics, although the listener gets the same "0" as a reply
                // without otp.
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }
        } catch (Exception e) {
            // A parse failure, or an exception from the first onStatus call, also ends in "0".
            requestListener.onStatus("OTP_VAL", "0");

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
