/*
 * Sends a registration call and reports the server's statuscode, together with a message, to a
 * RequestListener. getInstance builds one shared object, and serverRequest queues a single-attempt
 * request whose callbacks restore that call's listener and then run onResponse or onErrorResponse.
 * Network errors are turned into messages based on the HTTP status; every network error, and every
 * reply that fails to parse, is recorded in Crashlytics.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

/**
 * This is a singleton; each reply goes to the listener of its own serverRequest call.
 */
public class RegisterRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "RegisterRequest";
    public RequestQueue mRequestQueue;
    public static RegisterRequest mInstance;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    public RegisterRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * The instance and session keep the context exactly as passed on the first call; contexts
     * passed later are ignored.
     */
    public static RegisterRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RegisterRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String link, Map<String, String> params) {

        requestListener = listener;

        CustomStringVolleyRequest wr = new CustomStringVolleyRequest(link, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });

        // The log shows URL-encoded parameters, while paramsval keeps only the parameter names for
        // crash reports.
        if (AppConfig.LOG)
            Log.e(TAG, link.toString() + MapQuery.urlEncodeUTF8(params));

        paramsval = link.toString() + params.keySet().toString();

        // A 45-second timeout with zero retries and no backoff, so each registration is sent once.
        wr.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));

        mRequestQueue.add(wr);

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Status-specific messages need a response that has a body; timeouts and failed
            // connections have none and get the generic AppConfig.ERROR.
            if (networkResponse != null && networkResponse.data != null) {
                int errorcode = networkResponse.statusCode;
                if (errorcode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (errorcode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (errorcode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (errorcode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    // Any other code is put in front of the generic text, for example 502 gives
                    // "502 - " followed by AppConfig.ERROR.
                    requestListener.onStatus("ERROR", errorcode + " - " + AppConfig.ERROR);
                }

                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }

        } catch (Exception e) {
            // Reached when the listener throws; it is then called a second time with the exception
            // text.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }

        // Recorded for every network error, after the listener has been told.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        JSONObject obj;
        try {

            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                obj = new JSONObject(response);
                String statuscode = obj.getString("statuscode");
                String status = obj.getString("status");
                // SUCCESS and FAILED both hand the server's status text to the listener with the
                // code unchanged.
                if (statuscode.equals("SUCCESS")) {

                    requestListener.onStatus(statuscode, status);
                } else if (statuscode.equals("FAILED")) {

                    requestListener.onStatus(statuscode, status);
                } else {
                    // Any other code gets the whole raw reply as its message instead of the status
                    // field.
                    requestListener.onStatus(statuscode, response);
                }
            } else {

                // The texts "null", "" and "[]" arrive as "ELSE"; this path records nothing in
                // Crashlytics.
                requestListener.onStatus("ELSE", response);
            }


        } catch (Exception e) {
            // Covers missing statuscode or status, malformed JSON and exceptions thrown by the
            // listener.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
