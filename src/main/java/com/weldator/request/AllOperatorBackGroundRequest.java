/*
 * Fetches the operator list without telling any screen about the result. A usable reply is handed
 * to SessionManager.StaticLoadOP, and every failure is only recorded in Crashlytics. getInstance
 * creates one instance and one static SessionManager on its first call. serverRequest keeps the
 * listener and paramsval and queues the request, with this object acting as both Volley listeners.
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

import org.json.JSONArray;

/**
 * Loads the operator list in the background: an array reply is stored through StaticLoadOP
 * (Constant.OP). Like the other background loads of the main screen, it reports nothing to the
 * listener; a failure is only recorded.
 */
public class AllOperatorBackGroundRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "AllOperatorBackGroundRequest";
    public static AllOperatorBackGroundRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Static and assigned only when getInstance builds the instance, so it is null if the public
     * constructor is used directly.
     */
    public static SessionManager session;
    public String paramsval = "blank";

    public AllOperatorBackGroundRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static AllOperatorBackGroundRequest getInstance(Context context) {
        if (mInstance == null) {
            // Unlike several of the other requests, the context is kept exactly as given, not as
            // its application context.
            mInstance = new AllOperatorBackGroundRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Stored, but this class never calls it.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        paramsval = url + params.keySet().toString();
        // 30 s timeout, sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The caller sees nothing: the error is only recorded.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
        try {
            // Only a non-empty array replaces the stored operators.
            if (new JSONArray(response).length() > 0) {
                session.StaticLoadOP(response);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }
}
