/*
 * Fetches provider types and stores the raw reply text in the session without parsing it. The
 * instance registers itself as both Volley callbacks, so replies go straight to onResponse and
 * onErrorResponse. Neither callback calls the RequestListener passed to serverRequest, and
 * failures are only logged when AppConfig.LOG is on.
 */
package com.weldator.request;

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
import com.weldator.utils.MapQuery;

import java.util.Map;

public class ProviderTypesRequest implements Response.Listener<String>, Response.ErrorListener {
    public static ProviderTypesRequest mInstance;
    public static final String TAG = ProviderTypesRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public Context mContext;
    public ProviderTypesRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the session, both from the application context.
     */
    public static ProviderTypesRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ProviderTypesRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(final RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;
        // The same object is the response and error listener for every request it queues.
        Request<String> request = new CustomStringVolleyRequest(url, params, this, this);
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + MapQuery.urlEncodeUTF8(params));
        }
        // One 30000 ms attempt, no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(30000,
                0,
                0));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        if (AppConfig.LOG) {
            Log.e(TAG,  "onErrorResponse  :: " + volleyError.toString());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // These three bodies are skipped, so the session keeps whatever provider types it
            // already had.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
            } else {
                // Stored exactly as received. A malformed body is saved as is, since no parsing
                // happens before this call.
                session.setProvider_Types(response);
            }
        } catch (Exception e) {
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG,  "Response  :: " + response);
        }
    }
}
