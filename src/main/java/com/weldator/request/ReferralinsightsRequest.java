/*
 * Fetches referral summary figures and, on success, saves the click count, created-user count and
 * total rewards into the shared SessionManager before notifying a RequestListener. getInstance
 * returns one shared object whose session is created with it. serverRequest queues a
 * single-attempt request whose callbacks restore that call's listener and then run onResponse or
 * onErrorResponse. Empty replies, parse errors and network failures are recorded in Crashlytics
 * with the latest call's URL and parameter names.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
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

import org.json.JSONObject;

public class ReferralinsightsRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "ReferralinsightsRequest";
    public RequestQueue mRequestQueue;
    public static ReferralinsightsRequest mInstance;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    /**
     * Link plus parameter names of the latest call, for example "L[id]"; values are never
     * included.
     */
    public String paramsval = "blank";


    public ReferralinsightsRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    public static ReferralinsightsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReferralinsightsRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String link, Map<String, String> params) {

        requestListener = listener;

        CustomStringVolleyRequest wr = new CustomStringVolleyRequest(link, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG)
            Log.e(TAG, link.toString() + params.toString());

        paramsval = link.toString() + params.keySet().toString();

        // A 45-second timeout with zero retries, so the server sees at most one attempt per call.
        wr.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));

        mRequestQueue.add(wr);

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // The message is the same for every kind of failure.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        JSONObject obj;

        try {
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                obj = new JSONObject(response);
                String statuscode = obj.getString("statuscode");
                String status = obj.getString("status");
                if (statuscode.equals("SUCCESS")) {

                    if (obj.has("data")) {
                        // "data" is read as text and parsed again as an object; without a "data"
                        // key the session keeps its old figures but success is still reported.
                        JSONObject dataobj = new JSONObject(obj.getString("data"));
                        // The setters run in this order, so if UserCreatedCount or TotalRewards is
                        // missing, the figures before it are already saved when the exception
                        // reports "ERROR".
                        session.setReferralClickCount(dataobj.getString("ReferralClickCount"));
                        session.setUserCreatedCount(dataobj.getString("UserCreatedCount"));
                        session.setTotalRewards(dataobj.getString("TotalRewards"));
                    }

                    // Success is reported as "REF_CLICK" with the server's status text.
                    requestListener.onStatus("REF_CLICK", status);
                } else if (statuscode.equals("FAILED")) {
                    requestListener.onStatus(statuscode, status);
                } else {
                    requestListener.onStatus(statuscode, status);
                }
            } else {

                // The texts "null", "" and "[]" count as no data and arrive as "ELSE" with the raw
                // reply.
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }


        } catch (Exception e) {
            // Also reached when the listener itself throws, which leads to a second callback with
            // "ERROR".
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
