/*
 * Queues the settlement transfer form on the shared Volley request queue and reports the outcome
 * through onStatus on the listener given to serverRequest. getInstance creates the instance once.
 * Each serverRequest call overwrites the shared listener field, and its response and error lambdas
 * set it back before handing off to onResponse or onErrorResponse. Parsed replies pass on their
 * statuscode and status fields. Empty-looking bodies, parse failures and network errors map to
 * ELSE or ERROR, with fixed or exception text.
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

/**
 * Singleton Volley caller for the settlement transfer. Each reply becomes one onStatus(statuscode,
 * message) call on the listener of the call that sent it.
 */
public class DoSettlementRequest implements Response.Listener<String>, Response.ErrorListener {
    public static DoSettlementRequest mInstance;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public Context mContext;
    public final static String TAG = DoSettlementRequest.class.getSimpleName();

    /**
     * The queue comes from CustomVolleyRequestQueue, so this caller shares it with the other
     * request classes in this package that are built the same way.
     */
    public DoSettlementRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The instance and session are built once, from the application context of the first call.
     */
    public static DoSettlementRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DoSettlementRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener request_listener,String url, final Map<String, String> param) {
        // Replaced on every call; each request sets it back to its own caller's before its reply.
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
        // One try only: 45000 ms before it times out and no retries, so the 0.0f multiplier never
        // gets to grow the timeout.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A timeout after the 45 seconds above also ends here, with the same slow-connection text.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }

    @Override
    public void onResponse(String json) {

        JSONObject jsonObject;
        try {
            // "null", an empty body and "[]" count as no data and give ELSE. Any other body must
            // parse as a JSON object, or the catch reports ERROR.
            if (!json.equals("null") && !json.equals("") && !json.equals("[]")) {
                jsonObject = new JSONObject(json);
                if (!json.equals("null") && !json.equals("") && !json.equals("[]")) {
                    String statuscode = jsonObject.getString("statuscode");
                    String message = jsonObject.getString("status");
                    requestListener.onStatus(statuscode,message);
                }
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            // The listener gets the exception's toString, e.g. a JSONException's text when a key
            // is absent.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        // The raw body is logged after the listener has been called, and only when AppConfig.LOG
        // is on.
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + json);
    }
}
