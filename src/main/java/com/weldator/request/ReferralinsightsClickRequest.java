/*
 * Fetches referral click entries, parses the "data" array into ReferClick objects and publishes
 * them through Constant.REFER_CLICK before reporting an outcome code to a RequestListener.
 * getInstance gives the shared object, and serverRequest queues a single-attempt request whose
 * callbacks restore that call's listener and then run onResponse or onErrorResponse. Empty
 * replies, parse failures and network errors are recorded in Crashlytics with the latest call's
 * URL and parameter names.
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
 * This is a singleton like the other request classes. Each serverRequest replaces the crash-report
 * context for any reply still pending; each reply goes to the listener of its own call.
 */
public class ReferralinsightsClickRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "ReferralinsightsClickRequest";
    public RequestQueue mRequestQueue;
    public static ReferralinsightsClickRequest mInstance;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";
    /**
     * Rebuilt at the start of every reply, so it holds only the entries of the reply being parsed.
     */
    public List<ReferClick> referclick;


    public ReferralinsightsClickRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * The first call creates the instance and the static session from the application context;
     * later contexts are ignored.
     */
    public static ReferralinsightsClickRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ReferralinsightsClickRequest(context.getApplicationContext());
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

        // Keeps only the link and parameter names, for example "L[id]" for link L and key id, and
        // is overwritten by every call.
        paramsval = link.toString() + params.keySet().toString();

        // A 45-second timeout with no retries: the request is sent once, and a timeout is reported
        // through onErrorResponse.
        wr.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));

        mRequestQueue.add(wr);

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        // Every failure gets this fixed message, whether it came from a timeout or from an HTTP
        // error.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        JSONObject obj;

        try {
            // A fresh list per reply means earlier entries are never mixed in; REFER_CLICK keeps
            // its previous list unless this reply succeeds.
            referclick = new ArrayList<>();
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                obj = new JSONObject(response);
                // A reply lacking statuscode or status throws JSONException and the listener
                // receives "ERROR".
                String statuscode = obj.getString("statuscode");
                String status = obj.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    String msg;
                    if (obj.has("data")) {
                        // getString returns the array's JSON text, which is parsed again below;
                        // without a "data" key, "[]" gives an empty list and success is still
                        // reported.
                        msg = obj.getString("data");
                    } else {
                        msg = "[]";
                    }
                    JSONArray jsonArray = new JSONArray(msg);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        ReferClick referClick = new ReferClick();
                        // Every element needs both ClickedAt and Location; one missing key aborts
                        // the whole reply as "ERROR" before REFER_CLICK is assigned.
                        referClick.setClickedAt(jsonObject.getString("ClickedAt"));
                        referClick.setLocation(jsonObject.getString("Location"));
                        referclick.add(referClick);
                    }
                    Constant.REFER_CLICK = referclick;

                    // Success is reported under the code "REF_COUNT" with the server's status
                    // text.
                    requestListener.onStatus("REF_COUNT", status);
                }else if (statuscode.equals("FAILED")) {
                    // "FAILED" and every other code are passed through unchanged with the status
                    // text.
                    requestListener.onStatus(statuscode,status);
                } else {
                    requestListener.onStatus(statuscode,status);
                }
            } else {

                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }


        } catch (Exception e) {
            // Also catches exceptions thrown by the listener above, which then gets a second call
            // with "ERROR".
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());

            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
