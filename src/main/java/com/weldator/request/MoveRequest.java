/*
 * Sends a move request through the shared Volley queue and reports the result to the caller's
 * RequestListener with one onStatus call. serverRequest queues the request with callbacks that
 * lead to onResponse or onErrorResponse. A JSON reply whose statuscode is SUCCESS is reported as
 * MOVE with its status text. Empty bodies, other codes and parse errors all come back under the
 * code "101". Network failures always produce one fixed connection message, whatever the cause.
 * Unlike the other request classes here, nothing is sent to Crashlytics.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
 * Move Request API
 */
public class MoveRequest implements Response.Listener<String>,
        Response.ErrorListener {

    public static final String TAG               = "MoveRequest";

    /**
     * Lazily created singleton, built from the application Context.
     */
    public static MoveRequest mInstance;
    public static SessionManager session;
    public RequestQueue         mRequestQueue;
    public Context              mContext;
    /**
     * Replaced on each serverRequest and reset by each reply's callback before handling.
     */
    public RequestListener      requestListener;

    public MoveRequest( Context mContext ){
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    public static MoveRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MoveRequest(context.getApplicationContext());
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

        if (AppConfig.LOG){
            // When AppConfig.LOG is on, this logs the url plus the parameters' keys and values.
            Log.e(TAG, url.toString() + params.toString());
        }

        // Timeout in milliseconds; with 0 retries and a backoff of 0, one slow attempt goes
        // straight to onErrorResponse.
        int socketTimeout = 45000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0,
                (float) 0.0));
        // Adding request to volley request queue
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Every VolleyError, including an HTTP error status, produces this same message; the real
        // cause appears only in the debug log.
        requestListener.onStatus("ERROR","Please Check The Internet Connection.. Internet Connection is slow.");

        if (AppConfig.LOG){
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }

    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {

        try {

            if (response.equals("null") || response.equals("")
                    || response.equals("[]")) {
                // An empty body is reported under "101" with a fixed text, not the raw body.
                requestListener.onStatus("101","Data not available at this time");

            } else {

                JSONObject jsonResponse = new JSONObject(response);
                // getString throws if either key is missing, so such a reply ends in the catch as
                // "101" with the exception text.
                String statuscode = jsonResponse.getString("statuscode");
                String status = jsonResponse.getString("status");
                if (statuscode.equals("SUCCESS")){
                    requestListener.onStatus("MOVE", status);
                }else {
                    // FAILED and any other non-SUCCESS code both come back as "101" with the
                    // server's status text.
                    requestListener.onStatus("101",status);
                }

            }


        } catch (Exception e) {
            // Parse errors and exceptions from the listener share the "101" code, so the listener
            // cannot tell them apart from a server refusal.
            requestListener.onStatus("101",e.toString());
            if (AppConfig.LOG){
                Log.e(TAG, e.toString());
            }
        }

        if (AppConfig.LOG){
            Log.e(TAG, "Response  :: " + response);
        }

    }
}
