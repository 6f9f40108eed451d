/*
 * Sends a request to unlock a user and reports the result to the caller's RequestListener through
 * onStatus. serverRequest reinstates the caller's listener in the lambdas before each outcome, and
 * it queues the request with a 45 second timeout. onResponse reads statuscode and status from a
 * JSON object reply and maps them to the tags "UNLOCK" or "FAILED", or to the server's own code.
 * onErrorResponse turns HTTP codes into fixed "ERROR" messages. Every network failure, and every
 * reply that fails to parse, is also recorded in Crashlytics with the latest url and parameter
 * names.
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

import org.json.JSONObject;

public class UnLockUserRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = UnLockUserRequest.class.getSimpleName();
    public static UnLockUserRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public String paramsval = "blank";
    public RequestListener requestListener;
    public UnLockUserRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Creates the single shared instance once, on the application context; later calls ignore
     * their context argument.
     */
    public static UnLockUserRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UnLockUserRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Held on the shared instance, and set back to this call's listener just before its
        // outcome is handled.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        paramsval = url + params.keySet().toString();
        // A 45 second timeout with no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (response != null && response.data != null) {
                // A 404, 500, 503 or 504 gets its own message; any other code gets its number
                // followed by the generic error.
                switch (response.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;
                    default:
                        requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
                        break;
                }
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Recorded for every failure, whichever branch reported it.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Parsed after the emptiness test, so "null", an empty body or "[]" goes to "ELSE"; any
            // other body that is not a JSON object throws here and the catch reports it as "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);

                // getString throws when either key is missing, so a reply with statuscode
                // "SUCCESS" but no status still ends in the catch as "ERROR".
                String statuscode = json.getString("statuscode");
                String status = json.getString("status");

                // "SUCCESS" is reported as "UNLOCK" with the server's message, and "FAILED" keeps
                // its tag and message. Any other code becomes the tag with the whole body as the
                // message; for example, {"statuscode":"PENDING","status":"wait"} gives
                // onStatus("PENDING", that full body).
                if (statuscode.equals("SUCCESS")) {
                    requestListener.onStatus("UNLOCK", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, response);
                }

            } else {
                // The raw body is passed as the message, and nothing is recorded in Crashlytics
                // for this case.
                requestListener.onStatus("ELSE", response);
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
