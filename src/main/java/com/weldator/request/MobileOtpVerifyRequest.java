/*
 * Sends an OTP for verification and reports the JSON reply to the caller's RequestListener with
 * one onStatus call. serverRequest queues the request on the shared Volley queue and records the
 * url and parameter names in paramsval. onResponse reads statuscode and status. On SUCCESS it
 * stores the reply's apiToken through the static SessionManager created by getInstance, then
 * reports OTP. Network failures are passed on as ERROR with the VolleyError text, and every
 * failure is recorded to Crashlytics.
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

/**
 * Mobile Otp Verify Request API
 */
public class MobileOtpVerifyRequest implements Response.Listener<String>,
        Response.ErrorListener {

    public static final String TAG               = "MobileOtpVerifyRequest";

    public static MobileOtpVerifyRequest mInstance;
    /**
     * Assigned only in getInstance; onResponse writes the api token through it on SUCCESS.
     */
    public static SessionManager session;
    public RequestQueue         mRequestQueue;
    public Context              mContext;
    public RequestListener      requestListener;
    /**
     * Holds the latest request's url plus its parameter names, such as "[a, b]"; it starts as
     * "blank".
     */
    public String paramsval= "blank";

    public MobileOtpVerifyRequest( Context mContext ){
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    public static MobileOtpVerifyRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MobileOtpVerifyRequest(context);
            session = new SessionManager(context);}
        return mInstance;
    }

    /**
     * Queues a string request to the given url with the given parameters.
     */

    public void serverRequest( RequestListener requestListener,String url, Map<String, String> params ) {

        // Each call replaces the listener; each request sets it back to its own listener just
        // before its reply is handled.
        this.requestListener = requestListener;
        Request<String> stringRequest = new CustomStringVolleyRequest(url,
                params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG){
            // Debug-only log of the url followed by the parameters' keys and values.
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval = url.toString() + params.keySet().toString();

        // 45000 ms timeout with 0 retries and a backoff of 0, so a slow reply fails after a single
        // attempt.
        int socketTimeout = 45000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0,
                (float) 0.0));
        // Adding request to volley request queue
        mRequestQueue.add(stringRequest);
    }


    @Override
    public void onErrorResponse(VolleyError error) {


        // No HTTP status mapping here: the listener gets the error's class name and message as
        // text.
        requestListener.onStatus("ERROR",error.toString());
        if (AppConfig.LOG){
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+error.toString()));
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {

        try {
            // These bodies skip parsing; the listener gets ELSE with the raw body, and Crashlytics
            // records it too.
            if (response.equals("null") || response.equals("") || response.equals("[]")){
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+response));

            } else {
               JSONObject responce = new JSONObject(response);

               // A missing statuscode or status makes getString throw, and the catch reports
               // ERROR.
               String statuscode = responce.getString("statuscode");
               String status = responce.getString("status");
               if (statuscode.equals("SUCCESS")){
                   // A SUCCESS reply without apiToken also throws, and the token is not stored.
                   String apiToken = responce.getString("apiToken");
                   session.setApiToken(apiToken);
                   // The token is saved first, so a listener that receives OTP can already use the
                   // stored token.
                   requestListener.onStatus("OTP", status);
               }else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
               }else {
                   // Codes other than SUCCESS and FAILED get the full raw body rather than the
                   // status text.
                   requestListener.onStatus(statuscode, response);
               }
            }

        } catch (Exception e) {
            // Reports parse failures and exceptions from the listener as ERROR, then records the
            // raw body.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG){
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+response));
        }

        if (AppConfig.LOG){
            Log.e(TAG, "Response  :: " + response);
        }

    }
}
