/*
 * Posts a form request to a caller-supplied URL and reduces the JSON object in the reply to a
 * (status, remark) pair for a RequestListener. getInstance creates one process-wide object on
 * first use; serverRequest queues a Volley request, and its callbacks go to onResponse or
 * onErrorResponse, which call onStatus. Besides the server's own status, the listener can receive
 * "ELSE" for a body of "null", "" or "[]", and "ERROR" for network or parsing failures.
 */
package com.weldator.clare.clareimps;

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

@SuppressWarnings("ALL")
public class AddBeneRequest implements Response.Listener<String>, Response.ErrorListener {


    /**
     * Created on the first getInstance call and reused after that; the static session is created
     * at the same moment.
     */
    public static AddBeneRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;
    public static final String TAG  = AddBeneRequest.class.getSimpleName();
    public RequestListener requestListener;

    public AddBeneRequest(Context context) {
        mContext = context;
        // Uses the queue held by CustomVolleyRequestQueue rather than a private one.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static AddBeneRequest getInstance(Context context) {
        if (mInstance == null) {
            // The application context is stored, so the singleton does not keep an Activity alive.
            mInstance = new AddBeneRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params){
        // Only one listener is held. Each reply sets it back to the listener of its own request
        // before it is handled.
        this.requestListener = requestListener;
        // The lambdas capture the listener of this call; each reply is then handled by this
        // object's onResponse or onErrorResponse.
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if(AppConfig.LOG) {Log.e(TAG, url.toString() + params.toString());}
        // Sets a 45-second timeout with zero retries and no backoff, so the request is sent only
        // once, and a timeout reaches the listener as "ERROR".
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The remark is the Volley error's toString text.
        requestListener.onStatus("ERROR", error.toString());
        if(AppConfig.LOG) {Log.e(TAG, "onErrorResponse  :: " + error.toString());}
    }


    @Override
    public void onResponse(String response) {
        try{
            // Example: the body "[]" produces onStatus("ELSE", "[]"), and the raw body is passed
            // on as the remark.
            if(response.equals("null") || response.equals("") || response.equals("[]")){
                requestListener.onStatus("ELSE", response);
            }else {
                JSONObject jsonObj  = new JSONObject(response);
                if(response.equals("null") || response.equals("") || response.equals("[]")){ ;
                }else {
                    // Both keys are required. getString throws when a key is missing, which sends
                    // the flow to the catch block. Example: {"status":"X","remark":"Y"} gives
                    // onStatus("X", "Y").
                    String status = jsonObj.getString("status");
                    String remark = jsonObj.getString("remark");
                    requestListener.onStatus(status, remark);
                }
            }
        } catch (Exception e) {
            // This also catches an exception thrown by the listener's own onStatus, so the
            // listener can be called a second time with "ERROR".
            requestListener.onStatus("ERROR", e.toString());
            if(AppConfig.LOG) {Log.e(TAG, e.toString());}
        }
        if(AppConfig.LOG) {Log.e(TAG, "Response  :: " + response);}
    }



}
