/*
 * Sends a logout request through the shared Volley queue and reports the outcome to the caller's
 * RequestListener with one onStatus call. getInstance builds both the singleton and the static
 * SessionManager from the application Context. serverRequest queues a request whose callbacks lead
 * to onResponse or onErrorResponse. onErrorResponse turns HTTP failures into fixed AppConfig
 * messages. onResponse collapses SUCCESS and FAILED into one LOGOUT tag, and any other status code
 * passes the whole raw body on. paramsval keeps the latest url and parameter names, and every
 * failure report sent to Crashlytics starts with it.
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

/**
 * Logout Request API
 */
public class LogoutRequest implements Response.Listener<String>,
        Response.ErrorListener {

    public static final String TAG               = "LogoutRequest";

    /**
     * One shared instance; getInstance creates it on the first call.
     */
    public static LogoutRequest mInstance;
    public static SessionManager session;
    public RequestQueue         mRequestQueue;
    public Context              mContext;
    public RequestListener      requestListener;
    /**
     * Latest call's url plus its parameter names, such as "[a, b]", never the values; it is
     * "blank" until serverRequest first runs.
     */
    public String paramsval= "blank";

    public LogoutRequest( Context mContext ){
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    public static LogoutRequest getInstance(Context context) {
        if (mInstance == null) {
            // The application Context is stored, so the singleton outlives any screen that first
            // asked for it.
            mInstance = new LogoutRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());}
        return mInstance;
    }

    /**
     * Queues a string request to the given url with the given parameters.
     */

    public void serverRequest( RequestListener requestListener,String url, Map<String, String> params ) {

        // Each call replaces the listener, and each request sets it back to its own listener just
        // before its reply is handled.
        this.requestListener = requestListener;
        Request<String> stringRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG) {
            // Debug-only log of the url with the URL-encoded parameter values appended.
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }

        paramsval = url + params.keySet().toString();

        // Uses a 45000 ms timeout, 0 retries and a backoff multiplier of 0, so one slow attempt
        // ends in onErrorResponse.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, (float) 0.0));
        // Adding request to volley request queue
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (networkResponse != null && networkResponse.data != null) {
                // Statuses 404, 500, 503 and 504 have dedicated messages. Any other status, such
                // as 403, is sent as "403 - " + AppConfig.ERROR.
                int statusCode = networkResponse.statusCode;
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);

                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);

                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", statusCode + " - " + AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }

            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // Any exception thrown above, including one from the listener, is passed back to the
            // listener as ERROR with its text.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());

        }
        // Recorded for every error.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+error.toString()));
    }


    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {
        // Both SUCCESS and FAILED replies reach the listener under this tag, so only the status
        // text tells them apart.
        final String LOGOUT = "LOGOUT";

        try {

            // These three bodies are passed on raw as ELSE without parsing.
            if (response.equals("null") || response.equals("")
                    || response.equals("[]")) {

                requestListener.onStatus("ELSE", response);

            } else {

               JSONObject responce = new JSONObject(response);

               // If either key is missing, getString throws and the catch reports ERROR.
               String statuscode = responce.getString("statuscode");
               String status = responce.getString("status");
               if (statuscode.equals("SUCCESS")){
                   requestListener.onStatus(LOGOUT, status);
               }else if (statuscode.equals("FAILED")){
                   requestListener.onStatus(LOGOUT, status);
               }else {
                   // Any other statuscode gets the whole raw JSON body instead of the status
                   // field.
                   requestListener.onStatus(statuscode, response);
               }

            }

        } catch (Exception e) {

            // The listener is told before Crashlytics records the raw body; if the listener throws
            // here, that record is skipped.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            // The raw body is logged last, after the listener has run.
            Log.e(TAG, "Response  :: " + response);
        }

    }
}
