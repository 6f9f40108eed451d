/*
 * Fetches slider banner data from the server and stores the raw reply in the session for the third
 * slider. serverRequest queues a string request on the app-wide Volley queue, with this object as
 * both the reply and the error listener. On a reply, onResponse saves the body and, when a
 * notification-bell callback is registered, signals it with the "BAN3" tag. Failures reach no
 * caller; they are only logged and sent to Crashlytics. getInstance has to run first, since it
 * creates the static session that onResponse writes to.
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
import com.weldator.model.Banner2Model;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.MapQuery;

import java.util.List;
import java.util.Map;

public class SliderImage3Request implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = SliderImage3Request.class.getSimpleName();
    public static SliderImage3Request mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public String paramsval = "blank";
    public List<Banner2Model> listview;
    public SliderImage3Request(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Creates the single shared instance once, on the application context; later calls ignore
     * their context argument.
     */
    public static SliderImage3Request getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SliderImage3Request(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        Request<String> request = new CustomStringVolleyRequest(url, params, this, this);
        if (AppConfig.LOG)
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        // Overwritten on every call, so a failure report carries the url and parameter names of the
        // latest request.
        paramsval = url + params.keySet().toString();
        // A 45 second timeout with no retries and a zero backoff multiplier, so a slow request
        // fails once instead of being resent.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The body is stored as received; nothing is parsed here.
            session.setSliderimg3(response);
            if(AppConfig.NOTIFICATION_BELL!=null)
                AppConfig.NOTIFICATION_BELL.onUpdate(null,null,"BAN3" ,"","");
        } catch (Exception e) {
            // Reached if storing or the bell callback throws; the report pairs the latest
            // request's url and parameter names with the body.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
