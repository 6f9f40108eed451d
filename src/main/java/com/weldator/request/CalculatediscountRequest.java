/*
 * Queues a request through the Volley queue and passes the raw reply back to a RequestListener
 * under "DIS", or under "ELSE" for an empty reply. No request summary is kept. Network errors go
 * to the listener as "ERROR" with Volley's own error text and are not sent to Crashlytics.
 * Requests time out after 30 seconds with no retries.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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

public class CalculatediscountRequest implements Response.Listener<String>, Response.ErrorListener {
    // Debug tag
    public static final String TAG = "CalculatediscountRequest";
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static CalculatediscountRequest mInstance = null;
    public static SessionManager session;

    public CalculatediscountRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Singleton; the first caller's application context is the one kept.
     */
    public static CalculatediscountRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new CalculatediscountRequest(mContext.getApplicationContext());
            session = new SessionManager(mContext.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Replaced on every call; each callback assigns its own captured listener back just before
        // delegating, so a reply reaches the caller that sent it.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG) {
            // Written only when AppConfig.LOG is set, and it includes the URL-encoded parameter
            // values.
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        // Set retry policy (no retries)
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0));
        // Add the request to the request queue
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // There is no status-code mapping. The listener gets VolleyError.toString(), which starts
        // with the error's class name.
        requestListener.onStatus("ERROR", error.toString());
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // "ELSE" carries the reply itself, so the listener may get "null", "" or "[]". A null
            // reply throws at equals and goes to the catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("DIS", response);
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            // The reply is added as a Crashlytics log line before the exception is recorded, so
            // the reply appears alongside that report.
            FirebaseCrashlytics.getInstance().log(response);
            FirebaseCrashlytics.getInstance().recordException(e);
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
