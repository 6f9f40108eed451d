/*
 * Sends verify calls through a shared Volley queue and turns each outcome into a status for a
 * RequestListener. A reply other than "null", "" or "[]" becomes "UPI", and those three replies
 * become "ELSE". Volley errors and exceptions raised while handling a reply become "ERROR". One
 * instance is kept in a static field, created on the first getInstance call together with a
 * SessionManager. requestListener is a single field shared by every call, so each callback sets it
 * back to the listener of its own serverRequest call just before onResponse or onErrorResponse
 * reads it.
 */
package com.weldator.clare.clareimps;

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

/**
 * Singleton Volley callback for verify calls; it forwards each reply or error to the listener
 * given with its own serverRequest call.
 */
public class VerifyRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Set once by getInstance and never cleared, so contexts passed on later getInstance calls are
     * not used.
     */
    public static VerifyRequest mInstance;
    public static SessionManager session;
    public static final String TAG = VerifyRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;

    /**
     * Calling this directly builds an instance that is not stored in mInstance; only getInstance
     * shares one.
     */
    public VerifyRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();

    }

    public static VerifyRequest getInstance(Context context) {
        if (mInstance == null) {
            // Storing the application context keeps the long-lived singleton from holding an
            // activity.
            mInstance = new VerifyRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }


    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Each call replaces the listener, and each reply sets it back to the listener of its own
        // call before it is handled.
        this.requestListener = requestListener;
        Request<String> verReq = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());

        // 45 s timeout, no retries
        verReq.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(verReq);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The listener receives "ERROR" with the text of the Volley error, for example a timeout
        // after the 45 s limit.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
    }


    @Override
    public void onResponse(String response) {

        try {

            // Example: "[]" goes to "ELSE", while a JSON object body goes to "UPI"; a null
            // response makes equals throw, and the catch reports that as "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("UPI", response);
            } else {
                requestListener.onStatus("ELSE", response);
            }

        } catch (Exception e) {
            // Also reached when the listener's own onStatus throws, so a listener can get two
            // statuses for one reply.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        // Logging runs after the listener call, whether or not that call threw.
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);

    }
}
