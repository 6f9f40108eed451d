/*
 * Sends form requests through a shared Volley queue and turns each JSON reply into a single
 * onStatus(code, message) call on the listener given with that request. getInstance keeps one
 * instance per process, so requestListener and paramsval are shared by every caller. The response
 * and error callbacks restore the listener captured for their own request before delegating, so a
 * later serverRequest call cannot redirect an earlier reply.
 */
package com.weldator.codeupi;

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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Process-wide singleton that posts form requests through Volley and hands each result to the
 * listener passed with its request.
 */
public class MyQRCodeRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = MyQRCodeRequest.class.getSimpleName();
    public Context mContext;
    /**
     * Created on the first getInstance call; after that, later calls ignore their context
     * argument.
     */
    public static MyQRCodeRequest mInstance;
    public RequestQueue mRequestQueue;
    /**
     * Set only when the singleton is first created, from that first context.
     */
    public static SessionManager session;
    public RequestListener requestListener;
    /**
     * Holds the URL and the params, minus the API token, of the most recent serverRequest call;
     * crash reports for any reply include it.
     */
    public String paramsval = "blank";

    public MyQRCodeRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static MyQRCodeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyQRCodeRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Must be called on an instance from getInstance so that the shared queue and fields are used.
     */
    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Each reply is routed back to the listener passed with its own request.
        this.requestListener = requestListener;
        final RequestListener listener = requestListener;

        Request<String> request = new CustomStringVolleyRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // requestListener is a shared field, so it is reset to the listener captured for
                // this request before the shared handler reads it.
                MyQRCodeRequest.this.requestListener = listener;
                MyQRCodeRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyQRCodeRequest.this.requestListener = listener;
                MyQRCodeRequest.this.onErrorResponse(error);
            }
        });

        // Keep the API token out of logs and crash reports
        Map<String, String> loggedParams = new HashMap<>(params);
        loggedParams.remove(AppConfig.API_TOKEN);

        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + loggedParams.toString());

        paramsval = url.toString() + loggedParams.toString();

        // 45-second timeout with zero retries and no backoff, so a slow server gives one error
        // callback rather than a resent form.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));

        // Adding request to request queue
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Volley errors always reach the listener as the code "ERROR", with the error's text as
        // the message.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /**
     * Needs both "statuscode" and "status" keys; if either is missing, getString throws and the
     * listener gets "ERROR". SUCCESS is reported as "QR" with the qrcodelink, which may be empty.
     * Every other code passes through unchanged with its status text.
     */
    @Override
    public void onResponse(String response) {
        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject jsonres = new JSONObject(response);
                String statuscode = jsonres.getString("statuscode");
                String status = jsonres.getString("status");

                String qrcodelink = "";
                if (jsonres.has("qrcodelink")) {
                    qrcodelink = jsonres.getString("qrcodelink");
                }

                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("QR", qrcodelink);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, status);
                }
            } else {
                // The text "null", an empty string and "[]" are reported as "ELSE", with the raw
                // response as the message.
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
