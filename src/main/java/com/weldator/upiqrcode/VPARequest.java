package com.weldator.upiqrcode;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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

import org.json.JSONObject;

/** Request Class For UPI SCAN**/

public class VPARequest implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Tag used in this class's log calls.
     */
    public static final String TAG = VPARequest.class.getSimpleName();

    // Volley Request Queue
    public RequestQueue mRequestQueue;
    // Context
    public Context mContext;
    // Request Listener
    public RequestListener requestListener;


    // Class Instance
    public static VPARequest mInstance;
    // Session Manager
    public static SessionManager session;

    /**
     * Parameter names and URL of the last request, without the token. Crash reports carry this
     * text; until the first request it stays "blank".
     */
    public String paramsval = "blank";


    /**
     * 1) Constructor Method :
     * -----------------------
     * This is a constructor method of this class where the current class's context is obtained.
     **/
    public VPARequest(Context context) {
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
    public static VPARequest getInstance(Context context) {
        // One shared instance: only the first caller's application context is kept, and the
        // session is created once.
        if (mInstance == null) {
            mInstance = new VPARequest(context.getApplicationContext());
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
        // The listener is replaced on every call, and each request sets it back to its own
        // listener just before its reply is handled.
        this.requestListener = requestListener;
        // Leave the API token out of logs and crash reports
        Map<String, String> loggedParam = new HashMap<>(postParam);
        // Removing the token from a copy keeps it in the map actually sent.
        loggedParam.remove(AppConfig.API_TOKEN);
        paramsval = url.toString() + loggedParam.keySet().toString();
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(url, postParam, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        //START: To log URL
        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(loggedParam));
        }
        //END: To log URL
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(30000, 0,
                0));
        mRequestQueue.add(stringRequest);
    }


    /**
     * 4) onErrorResponse Method :
     * ---------------------------
     * This errorListener method is trigger when the remote server responds any issues. This return
     * the status code and error code of ERROR so that we can debug and fix where the actual problem
     * is.
     **/
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (networkResponse != null && networkResponse.data != null) {
                requestListener.onStatus("ERROR", new String(networkResponse.data));
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Every error is recorded along with the request's parameter names, without the token.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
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
            // A body of "null", "[]" or empty is passed on as "ELSE" without parsing.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else {
                JSONObject jsonObject = new JSONObject(response);
                // A missing "status" or "remark" field throws and is reported as "ERROR".
                String statuscode = jsonObject.getString("status");
                String status = jsonObject.getString("remark");
                // Server "SUCCESS" is renamed to "VPA" so the activity can tell a transfer result
                // from a balance reply. All other codes pass through unchanged.
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("VPA", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, status);
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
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
