/*
 * Loads the last-ten transaction list through the shared Volley queue. serverRequest queues one
 * post, and Volley's callbacks route the reply into onResponse or onErrorResponse. onResponse
 * stores an array reply through the static SessionManager and reports "LAST". An object reply
 * passes on its statuscode and status. HTTP failures are mapped to AppConfig messages, and every
 * failure is recorded in Crashlytics with paramsval. getInstance must run before any response
 * arrives, because it is what creates the session.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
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
import org.json.JSONObject;

/**
 * Loads the user's last ten transactions. An array reply is stored through setLastTenResponse
 * (Constant.LASTTEN) and reported as "LAST"; an object reply reports its statuscode and status
 * (e.g. FAILED / LOGIN FAILED); failures under "ERROR".
 */
public class LastTenListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "LastTenListRequest";
    public static LastTenListRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Static, created only when the first instance is built, and used by onResponse to store the
     * list.
     */
    public static SessionManager session;
    public String paramsval = "blank";

    public LastTenListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static LastTenListRequest getInstance(Context context) {
        if (mInstance == null) {
            // The application context is used for both the queue and the session, so this
            // long-lived singleton holds no Activity.
            mInstance = new LastTenListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        // Each callback resets the listener to this call's one, since the shared instance may have
        // started another request meanwhile.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            // Only with AppConfig.LOG on does the full URL with its encoded parameter values reach
            // the log.
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        // Keys only, e.g. the URL followed by "[userid, token]"; every call overwrites it.
        paramsval = url + params.keySet().toString();
        // Shorter than the other requests: 30000 ms timeout, sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // Order of checks: no reply at all first, then the four codes that have their own
        // AppConfig text, then any other code as "code - " plus AppConfig.ERROR, e.g. "401 - …".
        if (response == null) {
            requestListener.onStatus("ERROR", error.toString());
        } else if (response.statusCode == 404) {
            requestListener.onStatus("ERROR", AppConfig.ERROR404);
        } else if (response.statusCode == 500) {
            requestListener.onStatus("ERROR", AppConfig.ERROR500);
        } else if (response.statusCode == 503) {
            requestListener.onStatus("ERROR", AppConfig.ERROR503);
        } else if (response.statusCode == 504) {
            requestListener.onStatus("ERROR", AppConfig.ERROR504);
        } else {
            requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        // Logged before parsing, so a reply that throws is still visible in the log.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
        try {
            String body = response.trim();
            // A blank or "null" reply becomes an empty array. It is therefore stored and reported
            // as "LAST", and replaces any list kept earlier.
            if (body.isEmpty() || body.equals("null")) {
                body = "[]";
            }
            if (body.startsWith("[")) {
                // Parsed first, so a broken array reports ERROR and leaves the stored list as it was.
                new JSONArray(body);
                session.setLastTenResponse(body);
                requestListener.onStatus("LAST", "Last Ten");
            } else {
                // Anything not starting with "[" must be an object with statuscode and status;
                // otherwise JSONObject or getString throws, and the catch reports ERROR.
                JSONObject object = new JSONObject(body);
                requestListener.onStatus(object.getString("statuscode"), object.getString("status"));
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }
}
