/*
 * Posts a form request to a caller-supplied URL and turns the JSON object in the reply into a
 * status code and remark for a RequestListener. The server status "SUCCESS" is passed on as "00",
 * and any other status is passed on unchanged. The instance comes from getInstance, and
 * serverRequest queues a single attempt with a 45-second timeout. Empty bodies give "ELSE", and
 * network or parse failures give "ERROR"; only the failures are sent to Crashlytics.
 */
package com.weldator.clare.clareimps;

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

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class TransferRequest implements Response.Listener<String>, Response.ErrorListener {


    public static TransferRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;
    public static final String TAG  = TransferRequest.class.getSimpleName();
    public RequestListener requestListener;

    /**
     * "blank" until the first request; after that it holds the URL followed by the parameter key
     * set, for failure reports.
     */
    public String paramsval = "blank";



    public TransferRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static TransferRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TransferRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Only one listener is held. Each reply sets it back to the listener of its own request before
     * it is handled.
     */
    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params){
        this.requestListener = requestListener;
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if(AppConfig.LOG) {Log.e(TAG, url.toString() + params.toString());}
        // Only the key set is kept, so parameter values do not appear in the Crashlytics reports
        // below.
        paramsval = url.toString() + params.keySet().toString();
        // Zero retries means a timed-out request is not sent a second time; the listener gets
        // "ERROR" after 45 seconds.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestListener.onStatus("ERROR", error.toString());
        if(AppConfig.LOG) {Log.e(TAG, "onErrorResponse  :: " + error.toString());}
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }



    @Override
    public void onResponse(String response) {
        try{
            if(response.equals("null") || response.equals("") || response.equals("[]")){
                // Unlike the failure paths, an empty body is not reported to Crashlytics.
                requestListener.onStatus("ELSE", response);
            }else {
                JSONObject jsonObj  = new JSONObject(response);
                String status = jsonObj.getString("status");
                String remark = jsonObj.getString("remark");
                // Example: {"status":"SUCCESS","remark":"ok"} reaches the listener as
                // onStatus("00", "ok"), while {"status":"FAILED","remark":"x"} is passed on as
                // ("FAILED", "x").
                if(status.equals("SUCCESS")){
                    requestListener.onStatus("00", remark);
                }else {
                    requestListener.onStatus(status, remark);
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Records the raw body with the URL and parameter names.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if(AppConfig.LOG) {Log.e(TAG, e.toString());}
        }
        if(AppConfig.LOG) {Log.e(TAG, "Response  :: " + response);}
    }



}
