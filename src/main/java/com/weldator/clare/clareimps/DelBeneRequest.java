/*
 * Posts a form request to a caller-supplied URL and passes the status and remark from the JSON
 * object in the reply to a RequestListener. The single instance comes from getInstance.
 * serverRequest queues the request and keeps the URL and parameter names in paramsval, and the
 * Volley callbacks report through onResponse or onErrorResponse. Empty bodies give "ELSE" and
 * failures give "ERROR", and both are also reported to Crashlytics.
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
public class DelBeneRequest implements Response.Listener<String>, Response.ErrorListener {


    public static DelBeneRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;
    public static final String TAG  = DelBeneRequest.class.getSimpleName();
    public RequestListener requestListener;
    public String paramsval = "blank";

    public DelBeneRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static DelBeneRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DelBeneRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params){
        // Only one listener is held. Each reply sets it back to the listener of its own request
        // before it is handled.
        this.requestListener = requestListener;
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if(AppConfig.LOG) {Log.e(TAG, url.toString() + params.toString());}
        // Kept so that Crashlytics reports from both callbacks show which URL and parameter names
        // failed.
        paramsval = url.toString() + params.keySet().toString();
        // Sets a 45-second timeout with no retries or backoff, so each call makes one attempt.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestListener.onStatus("ERROR", error.toString());
        if(AppConfig.LOG) {Log.e(TAG, "onErrorResponse  :: " + error.toString());}
        // The network error is reported as a non-fatal exception, tagged with the URL and
        // parameter names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }


    @Override
    public void onResponse(String response) {
        try{
            // The bodies "null", "" and "[]" are not parsed; the listener gets "ELSE" with the raw
            // body as the remark.
            if(response.equals("null") || response.equals("") || response.equals("[]")){
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }else {
                JSONObject jsonObj  = new JSONObject(response);
                // A missing "status" or "remark" key throws and ends up as "ERROR" below.
                String status = jsonObj.getString("status");
                String remark = jsonObj.getString("remark");
                requestListener.onStatus(status, remark);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Records the raw body, so a reply that could not be parsed can be inspected in the
            // crash report.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if(AppConfig.LOG) {Log.e(TAG, e.toString());}
        }
        if(AppConfig.LOG) {Log.e(TAG, "Response  :: " + response);}
    }



}
