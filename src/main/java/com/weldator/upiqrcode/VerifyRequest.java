package com.weldator.upiqrcode;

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
import com.weldator.utils.MapQuery;

import java.util.HashMap;
import java.util.Map;

/** Request Class For UPI SCAN**/

public class VerifyRequest implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Tag used in this class's log calls.
     */
    public static final String TAG = VerifyRequest.class.getSimpleName();

    // Volley Request Queue
    public RequestQueue mRequestQueue;
    // Context
    public Context mContext;
    // Request Listener
    public RequestListener requestListener;


    // Class Instance
    public static VerifyRequest mInstance;
    // Session Manager
    public static SessionManager session;


    /**
     * 1) Constructor Method :
     * -----------------------
     * This is a constructor method of this class where the current class's context is obtained.
     **/
    public VerifyRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext)
                .getRequestQueue();
    }

    /**
     * 2) getInstance Method :
     * -----------------------
     * This is getInstance method of this class. This checks if the instance of this class is null so it
     * will return a new instance of this class else the instance of this class. This is the returned
     * to the caller.
     **/
    public static VerifyRequest getInstance(Context context) {
        // This singleton is separate from VPARequest's and keeps only the first application context.
        if (mInstance == null) {
            mInstance = new VerifyRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * 3) serverRequest Method :
     * ------------------------------
     * This method makes an almostStandard string request to the server with a given URL and POST parameters.
     **/
    public void serverRequest(RequestListener requestListener, final String url, final Map<String, String> postParam) {
        // Each request sets the listener back to its own caller's just before its reply is handled.
        this.requestListener = requestListener;
        // The full map, token included, is sent; only the logged copy drops the token.
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(url, postParam, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        //START: To log URL
        if (AppConfig.LOG) {
            // Leave the API token out of the log
            Map<String, String> loggedParam = new HashMap<>(postParam);
            loggedParam.remove(AppConfig.API_TOKEN);
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(loggedParam));
        }
        //END: To log URL
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(mStringRequestInitialTimeout, 0,
                0));
        mRequestQueue.add(stringRequest);
    }

    //timeout of 45 seconds
    private static final int mStringRequestInitialTimeout = 45000;


    /**
     * 4) onErrorResponse Method :
     * ---------------------------
     * This errorListener method is trigger when the remote server responds any issues. This return
     * the status code and error code of ERROR so that we can debug and fix where the actual problem
     * is.
     **/
    @Override
    public void onErrorResponse(VolleyError error) {
        // Every error reaches the listener, with or without a server body. Errors are not recorded
        // to Crashlytics.
        requestListener.onStatus("ERROR", error.toString());

        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
    }


    /**
     * 5) onResponse Method :
     * ----------------------
     * onResponse method is the success callback of this Volley String request class. This is triggered
     * when the ReST API successfully returns the response data from the remote server.
     **/
    @Override
    public void onResponse(String response) {
        try {
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else {
                // Any other body is passed on raw with status "UPI"; parsing is left to the
                // listener.
                requestListener.onStatus("UPI", response);
            }
        } catch (Exception e) {
            // A null response makes equals throw, and that case lands here.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }

        // Print Response OPEN
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
        // Print Response CLOSE
    }
}
