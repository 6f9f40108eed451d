/*
 * Fetches the users who joined through a referral, turns the "data" array into ReferClick objects
 * and publishes the list through Constant.REFER_CLICK before reporting to a RequestListener. A
 * shared instance comes from getInstance; serverRequest queues a single-attempt request whose
 * callbacks put that call's listener back into the field and then run onResponse or
 * onErrorResponse. Empty replies, parse failures and network errors go to Crashlytics with the
 * latest call's URL and parameter names.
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
import com.weldator.model.ReferClick;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * This uses the same singleton pattern as the click request. Each reply goes to the listener of its
 * own call, and is parsed into the same ReferClick list.
 */
public class ReferralinsightsUsersRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "ReferralinsightsUsersRequest";
    public RequestQueue mRequestQueue;
    public static ReferralinsightsUsersRequest mInstance;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";
    /**
     * Replaced at the start of each reply and filled only from that reply.
     */
    public List<ReferClick> referclick;


    public ReferralinsightsUsersRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the static session; later contexts are ignored.
     */
    public static ReferralinsightsUsersRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReferralinsightsUsersRequest(context.getApplicationContext());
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

        // Link plus parameter names only, for example "L[id]"; each call overwrites it.
        paramsval = link.toString() + params.keySet().toString();

        // A 45-second timeout with no retries; a timeout is reported through onErrorResponse.
        wr.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));

        mRequestQueue.add(wr);

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // This fixed message is used for every failure cause.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        JSONObject obj;

        try {
            // A fresh list per reply; REFER_CLICK keeps the earlier list unless this reply
            // succeeds.
            referclick = new ArrayList<>();
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                obj = new JSONObject(response);
                // Missing statuscode or status throws JSONException, which reports "ERROR".
                String statuscode = obj.getString("statuscode");
                String status = obj.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    String msg;
                    if (obj.has("data")) {
                        // The array's JSON text is parsed again below; without "data", "[]" gives
                        // an empty list that still counts as success.
                        msg = obj.getString("data");
                    } else {
                        msg = "[]";
                    }
                    JSONArray jsonArray = new JSONArray(msg);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ReferClick referClick = new ReferClick();
                        // The server's timestamp goes into ClickedAt and its uname into Location;
                        // if one element lacks a key, the whole reply becomes "ERROR" and
                        // REFER_CLICK is left unchanged.
                        referClick.setClickedAt(jsonObject.getString("timestamp"));
                        referClick.setLocation(jsonObject.getString("uname"));
                        referClick.setRewardValue(jsonObject.getString("RewardValue"));
                        referclick.add(referClick);
                    }
                    // This is the same field the click request fills, so whichever of the two
                    // succeeds last decides its contents.
                    Constant.REFER_CLICK = referclick;



                    // Success is reported as "REF_USERS" with the status text.
                    requestListener.onStatus("REF_USERS", status);
                }else if (statuscode.equals("FAILED")) {
                    // "FAILED" and any other code pass through unchanged.
                    requestListener.onStatus(statuscode,status);
                } else {
                    requestListener.onStatus(statuscode,status);
                }
            } else {

                // The texts "null", "" and "[]" arrive as "ELSE" and are also recorded in
                // Crashlytics.
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }


        } catch (Exception e) {
            // Also catches exceptions thrown by the listener above, which then receives a second
            // call with "ERROR".
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
