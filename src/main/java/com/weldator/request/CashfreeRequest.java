/*
 * Queues a request and forwards the raw reply to a RequestListener as "CASHFREE", or as "ELSE" for
 * an empty reply. Errors go to the listener as "ERROR" with Volley's error text and are also
 * recorded in Crashlytics. serverRequest captures the listener and a summary of the URL and
 * parameter names in final locals. The anonymous callbacks write both back into the shared fields
 * before delegating, so the handlers see the values of the call that sent the request.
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

import java.util.Map;

public class CashfreeRequest implements Response.Listener<String>, Response.ErrorListener {
    // Debug tag
    public static final String TAG = "CashfreeRequest";
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public static CashfreeRequest mInstance = null;
    public static SessionManager session;

    public CashfreeRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Keeps the first caller's own context, not its application context, in the singleton and in
     * SessionManager. Contexts passed later are ignored.
     */
    public static CashfreeRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new CashfreeRequest(mContext);
            session = new SessionManager(mContext);
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        final RequestListener callerListener = requestListener;
        // The same string paramsval gets below, for example URL U with keys id and amount gives
        // "U[id, amount]". It is captured so the callbacks can restore it.
        final String callerParams = url.toString() + params.keySet().toString();
        Request<String> request = new CustomStringVolleyRequest(url, params, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Restoring paramsval as well as the listener makes any crash report from this
                // reply name this request, even after later calls have overwritten the field.
                CashfreeRequest.this.requestListener = callerListener;
                paramsval = callerParams;
                CashfreeRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                CashfreeRequest.this.requestListener = callerListener;
                paramsval = callerParams;
                CashfreeRequest.this.onErrorResponse(error);
            }
        });

        if (AppConfig.LOG) {
            // Logs the map's toString with the values included, unlike paramsval, which keeps only
            // the keys.
            Log.e(TAG, url.toString() + params.toString());
        }
        paramsval = url.toString() + params.keySet().toString();
        // Set retry policy (no retries)
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        // Add the request to the request queue
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // There is no status-code mapping here; the listener gets VolleyError.toString().
            requestListener.onStatus("ERROR", error.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            }
        } catch (Exception e) {
            // Reached only if the first onStatus call or the logging throws; the listener is then
            // called again with AppConfig.ERROR.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // "ELSE" forwards the reply itself, so the listener may get "null", "" or "[]". A null
            // reply throws here and is reported as ERROR.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                requestListener.onStatus("CASHFREE", response);
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
