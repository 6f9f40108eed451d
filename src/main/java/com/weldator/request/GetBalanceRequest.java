/*
 * Requests the user's balances and, on a "SUCCESS" status code, stores balance and dmrbalance in
 * the static SessionManager. serverRequest queues a CustomStringVolleyRequest whose callbacks
 * restore that call's requestListener first. The reply's own statuscode is passed on as the
 * listener's status key. Network errors and parse failures are reported as "ERROR" and recorded to
 * Crashlytics with the last URL and parameter names.
 */
package com.weldator.request;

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
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

public class GetBalanceRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetBalanceRequest";
    public Context mContext;
    public static GetBalanceRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;

    public String paramsval = "blank";

    /**
     * The first call fixes the shared instance and creates the static session from that context's
     * application context.
     */
    public static GetBalanceRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetBalanceRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public GetBalanceRequest(Context context) {
        mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> param) {
        this.requestListener = listener;

        // The lambdas capture this call's listener, so each reply goes back to the caller that
        // made the request.
        Request<String> request = new CustomStringVolleyRequest(url, param, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG)
            Log.e(TAG, "" + url + param.toString());
        paramsval = url.toString() + param.keySet().toString();

        // One 45 second attempt with no retries.
        int socketTimeout = 45000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        mRequestQueue.add(request);
    }

    public void onErrorResponse(VolleyError error) {
        // The listener hears of the failure before logging and the Crashlytics record run.
        requestListener.onStatus("ERROR", error.toString());

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Empty replies are passed on as "ELSE" and also recorded to Crashlytics as
            // unexpected.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            } else {
                JSONObject jsonRootObject = new JSONObject(response);
                // All four keys are required even when the status is "FAILED"; a missing one
                // throws and ends as "ERROR".
                String statuscode = jsonRootObject.getString("statuscode");
                String status = jsonRootObject.getString("status");
                String apibalance = jsonRootObject.getString("balance");
                String dmrbalance = jsonRootObject.getString("dmrbalance");

                // The session is updated only on "SUCCESS"; "FAILED" leaves the stored balances as
                // they were.
                if (statuscode.equals("SUCCESS")) {
                    session.setBalance(apibalance);
                    session.setDmrbalance(dmrbalance);
                    requestListener.onStatus(statuscode, status);

                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);

                } else {
                    // Any other code, such as "PENDING", is passed on with the full reply text
                    // instead of the status message.
                    requestListener.onStatus(statuscode, response);

                }
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
