/*
 * Fetches the app settings: serverRequest adds the session's API token to the parameters when
 * there is one and posts a form request on the queue from CustomVolleyRequestQueue. A non-empty
 * reply is handed to SessionManager, first with the listener and then alone, so the listener hears
 * of the result from there. Empty-looking replies come back as "ELSE", and HTTP or parse failures
 * as "ERROR", also recorded in Firebase Crashlytics. The shared instance from getInstance holds
 * the current listener and the last request's label, which each new call overwrites.
 */
package com.weldator.request;

import android.content.Context;
import android.content.SharedPreferences;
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
import com.weldator.utils.MapQuery;

import java.util.HashMap;
import java.util.Map;

public class SettingsRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Crash-report label: last URL plus its parameter names, without the API token; "blank" before
     * any request.
     */
    public String paramsval = "blank";
    public static final String TAG = SettingsRequest.class.getSimpleName();

    public static SettingsRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public Context mContext;
    public SharedPreferences FIREBASE;
    public SharedPreferences.Editor editor;

    /*
    **Constructor
     */

    public SettingsRequest(Context context) {
        mContext = context;
        FIREBASE = context.getSharedPreferences("com.squareup.picasso", Context.MODE_PRIVATE);
        // Requests go on the RequestQueue that CustomVolleyRequestQueue gives for this context.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
    **Create SettingsRequest singleton class
     */

    public static SettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            // The context is kept as passed, not turned into its application context, so the
            // instance and session hold the first caller's context.
            mInstance = new SettingsRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /*
    **call server request
     */

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Each request keeps its own listener and sets it as current before its reply is handled.
        this.requestListener = requestListener;
        // Final copy captured by both callbacks below.
        final RequestListener listener = requestListener;
        // getApiToken must not return null here; an empty token sends no API_TOKEN entry, and a
        // non-empty one is put into the caller's own map, which is changed in place.
        if (!session.getApiToken().isEmpty())
            params.put(AppConfig.API_TOKEN, session.getApiToken());
        CustomStringVolleyRequest customRequest = new CustomStringVolleyRequest(url, params,
                response -> {
                    this.requestListener = listener;
                    onResponse(response);
                },
                error -> {
                    this.requestListener = listener;
                    onErrorResponse(error);
                });
        // the API token is kept out of logs and crash reports
        Map<String, String> logParams = new HashMap<>(params);
        logParams.remove(AppConfig.API_TOKEN);
        // With logging on, the remaining parameters are written through MapQuery.urlEncodeUTF8.
        if (AppConfig.LOG) Log.e(TAG, url + MapQuery.urlEncodeUTF8(logParams));
        paramsval = url + logParams.keySet().toString();
        // 45000 ms timeout, 0 retries, multiplier 0: one attempt per request.
        customRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(customRequest);
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // A timeout or lost connection has no networkResponse; the listener gets the generic
            // error for it.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // 404, 500, 503 and 504 get their own AppConfig messages; other codes become the
                // number, " - " and the generic error.
                int errorValue = error.networkResponse.statusCode;
                if (errorValue == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (errorValue == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (errorValue == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (errorValue == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", errorValue + " - " + AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else if (requestListener != null) {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception exception) {
            Log.e("Exception", " == " + exception);
            requestListener.onStatus("ERROR", exception.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {
        try {
            // A null response throws here and is reported as "ERROR"; "null", "" and "[]" are sent
            // back raw as "ELSE".
            if (!response.equals("null") && !response.isEmpty() && !response.equals("[]")) {
                // SessionManager gets the listener with the body, since no status is sent from
                // this method on success.
                session.setSettingsResponse(response, requestListener);
                session.setSettings(response);
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Crashlytics gets the raw reply and the request label when handing the body to the
            // session throws.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }
}
