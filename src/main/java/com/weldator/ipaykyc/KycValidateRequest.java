/*
 * Sends the KYC OTP validation request through Volley and hands the result to a RequestListener as
 * a status word plus text. One shared instance, made by getInstance, posts each parameter map with
 * a 45-second timeout and no retries. onResponse reports a non-empty reply as "KYC_VALID" and an
 * empty one as "ELSE". onErrorResponse maps the HTTP status to an "ERROR" message. This differs
 * from KycUpdateIPayRequest only in that filtering of replies.
 */
package com.weldator.ipaykyc;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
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

public class KycValidateRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = KycValidateRequest.class.getSimpleName();
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * The single instance returned by getInstance, which lives for the rest of the process.
     */
    public static KycValidateRequest mInstance;
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * Overwritten on each call, so any Crashlytics report names the URL tag and parameter keys of
     * the latest request.
     */
    public String paramsval = "blank";

    public KycValidateRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The first caller's context builds the instance and the static session; contexts passed later
     * are ignored.
     */
    public static KycValidateRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new KycValidateRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String urltag, final Map<String, String> params) {
        // The listener is replaced on each call, and each request sets it back to its own caller's
        // just before its reply is handled.
        requestListener = listener;
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(urltag, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });
        // only parameter names are logged and reported; values hold tokens and the OTP
        if (AppConfig.LOG) Log.e(TAG, urltag.toString() + params.keySet().toString());
        paramsval = urltag.toString() + params.keySet().toString();
        // A 45000 ms timeout and zero retries, so a reply that never comes ends in onErrorResponse
        // after 45 seconds.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        try {
            // Timeouts and connection failures carry no network response in Volley. Then the
            // listener gets a general error, and the Crashlytics record below is made.
            if (volleyError.networkResponse != null && volleyError.networkResponse.data != null) {
                int code = volleyError.networkResponse.statusCode;
                // For example, a 503 reply gives the listener AppConfig.ERROR503, while a 401
                // reply gives "401 - " followed by AppConfig.ERROR.
                if (code == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (code == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (code == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (code == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", code + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) Log.e(TAG, "onErrorResponse  :: " + volleyError.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
            // The listener gets the exception's text when mapping the error itself fails.
            requestListener.onStatus("ERROR", ex.toString());
        }
        // Recorded after the listener has been told, whichever branch ran.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Only the literal texts "null", "" and "[]" count as empty. For example, "[]" goes
            // out as "ELSE", while "{}" or any JSON object goes out as "KYC_VALID" for the
            // listener to parse.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("KYC_VALID", response);
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            // Reached only when the listener's onStatus throws; the listener is then called again
            // with "ERROR", and the raw reply is sent to Crashlytics.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        // Logs the complete reply only when AppConfig.LOG is on, after the listener has already
        // handled it.
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }
}
