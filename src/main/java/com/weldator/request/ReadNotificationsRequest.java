/*
 * Sends a request and, when any reply arrives, signals the notification bell with a "READ" event.
 * The instance is its own Volley listener. onResponse ignores the body and notifies
 * AppConfig.NOTIFICATION_BELL when a bell listener is registered, while onErrorResponse does
 * nothing, so a failed request leaves the bell as it was. Only an exception thrown by the bell is
 * recorded to Crashlytics.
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
import com.weldator.listener.UpdateListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.MapQuery;

import java.util.Map;

public class ReadNotificationsRequest implements Response.Listener<String>, Response.ErrorListener {

    public static ReadNotificationsRequest mInstance;
    public static final String TAG = ReadNotificationsRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public Context mContext;
    /**
     * Url plus parameter names of the latest call, used only in the Crashlytics record in
     * onResponse.
     */
    public String paramsval="blank";
    public ReadNotificationsRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The first call builds the instance and the session with the Context it is given, which both
     * keep; later calls reuse them.
     */
    public static ReadNotificationsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReadNotificationsRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;
        // Registers itself as both callbacks, so replies are handled by this one object's
        // onResponse and onErrorResponse.
        Request<String> request = new CustomStringVolleyRequest(url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + MapQuery.urlEncodeUTF8(params));
        }
        paramsval=url.toString()+params.keySet().toString();
        // One 30000 ms attempt, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                0));

        mRequestQueue.add(request);
    }

    /**
     * Failures are dropped: no listener call, no log, no Crashlytics record.
     */
    @Override
    public void onErrorResponse(VolleyError volleyError) {
    }

    @Override
    public void onResponse(String response) {
        try {
            // Read into a local once, so the null check and the call use the same value even if
            // the field changes in between.
            UpdateListener listener = AppConfig.NOTIFICATION_BELL;
            if (listener != null) {
                // The body is not inspected; any reply, even an empty one, produces the "READ"
                // update.
                listener.onUpdate(null, null, "READ", "", "");
            }
        } catch (Exception e) {
            // Reached only if onUpdate throws. The url, parameter names and body are recorded.
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(new Exception(paramsval + " "+response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG,  "Response  :: " + response);
        }
    }
}
