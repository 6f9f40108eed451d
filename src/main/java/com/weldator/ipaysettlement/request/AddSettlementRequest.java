/*
 * Sends one form request through the app's shared Volley queue and turns the reply into an
 * onStatus(statuscode, message) call on the caller's listener. getInstance builds the single
 * instance. serverRequest stores the listener and queues a CustomStringVolleyRequest whose
 * callbacks point the listener back at their own caller before delegating to onResponse or
 * onErrorResponse. A JSON body yields its statuscode and status fields, and the bodies "null", ""
 * and "[]" yield ELSE. A parse failure yields ERROR with the exception text, and a Volley error
 * yields ERROR with a fixed message.
 */
package com.weldator.ipaysettlement.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

public class AddSettlementRequest implements Response.Listener<String>, Response.ErrorListener {
    /**
     * The single instance; it is static, so it stays for as long as the class is loaded.
     */
    public static AddSettlementRequest mInstance;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    /**
     * Shared by every request in flight; it names whoever receives the next onStatus.
     */
    public RequestListener requestListener;

    public Context mContext;
    public final static String TAG = AddSettlementRequest.class.getSimpleName();

    public AddSettlementRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The first call fixes the application context used for the queue and session, and later
     * contexts are ignored.
     */
    public static AddSettlementRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AddSettlementRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener request_listener,String url, final Map<String, String> param) {
        // Only one listener is held at a time. Each request sets it back to its own caller's just
        // before its reply is handled.
        this.requestListener = request_listener;
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(url, param, response -> {
            requestListener = request_listener;
            onResponse(response);
        }, error -> {
            requestListener = request_listener;
            onErrorResponse(error);
        });
        // parameter values carry the API token, so only the keys are logged
        if (AppConfig.LOG) Log.e(TAG, url.toString() + param.keySet().toString());
        // A 45000 ms timeout, 0 retries and a backoff multiplier of 0 mean one attempt only; if no
        // reply comes within 45 seconds, the error path runs.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley failure, whether a timeout, no connection or an error HTTP status, gives
        // this same text.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    @Override
    public void onResponse(String json) {

        JSONObject jsonObject;
        try {
            if (!json.equals("null") && !json.equals("") && !json.equals("[]")) {
                jsonObject = new JSONObject(json);
                if (!json.equals("null") && !json.equals("") && !json.equals("[]")) {
                    // getString throws JSONException when a key is missing. That lands in the
                    // catch, which reports ERROR with the exception text.
                    String statuscode = jsonObject.getString("statuscode");
                    String message = jsonObject.getString("status");
                    requestListener.onStatus(statuscode,message);
                }
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + json);
    }
}
