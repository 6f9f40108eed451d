/*
 * Downloads a device list and stores the raw reply text in the static SessionManager. No caller is
 * notified: the object is both Volley listeners, errors are only logged, and a successful reply
 * only updates the session. getInstance must run before any reply arrives, because the static
 * session is created only there.
 */
package com.weldator.request;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.BannerModel;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.List;
import java.util.Map;

public class GetDMTDeviceListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetDMTDeviceListRequest";
    public Context mContext;
    /**
     * Holds the application context, not an Activity's, because getInstance passes
     * getApplicationContext.
     */
    @SuppressLint("StaticFieldLeak")
    public static GetDMTDeviceListRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public List<BannerModel> listview;

    public String paramsval = "blank";

    /**
     * Built once with the first Context's application context. The static session is created
     * only at that point.
     */
    public static GetDMTDeviceListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetDMTDeviceListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public GetDMTDeviceListRequest(Context context) {
        mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * The listener argument is never stored or called, so the caller must read the session
     * afterwards to see the result.
     */
    public void serverRequest(RequestListener listener, String url, Map<String, String> param) {

        // This object handles both success and error, so every call shares the same handlers and
        // the same paramsval.
        Request<String> request = new CustomStringVolleyRequest(url, param, this, this);

        if (AppConfig.LOG)
            Log.e(TAG, "" + url + param.toString());

        paramsval = url.toString() + param.keySet().toString();

        // One attempt with a 45 second timeout and no retries.
        int socketTimeout = 45000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        mRequestQueue.add(request);
    }

    /**
     * The session keeps whatever device list it held before; nothing else happens on error.
     */
    public void onErrorResponse(VolleyError error) {

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.getMessage());

    }

    @Override
    public void onResponse(String response) {
        try {
            // The text is stored without parsing, so any non-empty reply other than "null" or "[]"
            // replaces the stored list, well-formed or not.
            if (!response.equals("null") && !response.isEmpty() && !response.equals("[]")) {

                session.setDmtDevicelist(response);
            }

        } catch (Exception e) {
            // Reached only when the checks or the session write throw; the record carries the last
            // URL and parameter names with the reply.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
