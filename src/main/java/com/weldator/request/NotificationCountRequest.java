package com.weldator.request;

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
import com.weldator.utils.MapQuery;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the server for the unread notification count and reports it to the listener under the tag
 * "ND", or reports a failure under "ERROR". Each response goes to the listener of the call that
 * made it.
 */
public class NotificationCountRequest implements Response.Listener<String>, Response.ErrorListener {


    public static final String TAG = NotificationCountRequest.class.getSimpleName();
    public static NotificationCountRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";

    public NotificationCountRequest(Context context) {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The first caller's application context is kept for the life of the process and later
     * contexts are ignored. The shared static session is created only here.
     */
    public static NotificationCountRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotificationCountRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String URL, final Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringVolleyRequest = new CustomStringVolleyRequest(URL, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, URL + MapQuery.urlEncodeUTF8(params));
        }
        // Kept so that Crashlytics reports carry the URL and parameter names. Each call overwrites
        // it, so a late response is reported with the newest request's names.
        paramsval = URL + params.keySet().toString();
        // 30 s timeout and 0 retries means a single attempt. The backoff multiplier has no effect
        // without retries.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F
        ));

        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onResponse(String response) {
        try {
            // These bodies mean there are no notifications. They report "0" without being parsed.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                requestListener.onStatus("ND", "0");
            } else {
                // If the key is absent, the listener gets an empty string, not "0".
                String unreadcount = "";
                JSONObject jobject = new JSONObject(response);
                if (jobject.has("unreadcount")) {
                    unreadcount = jobject.getString("unreadcount");
                }
                requestListener.onStatus("ND", unreadcount);
            }
        } catch (Exception e) {
            // The exception text goes out under the same "ND" tag that normally carries a count.
            requestListener.onStatus("ND", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // With no network response, as on a timeout or no connection, the listener gets no
            // callback. Only Crashlytics records the error.
            if (error.networkResponse != null && error.networkResponse.data != null) {

                int code = error.networkResponse.statusCode;
                if (code == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (code == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (code == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (code == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    // Any other status gets a generic message, e.g. 401 gives "401 - " followed by
                    // AppConfig.ERROR.
                    requestListener.onStatus("ERROR", code + " - " + AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }
}
