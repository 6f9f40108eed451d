/*
 * Fetches the list of banks for settlement and stores it in the shared static
 * Constant.SETTLEMENT_BANK. One lazily made instance holds the request queue and the current
 * listener. serverRequest queues a CustomStringVolleyRequest with the given parameters, and
 * Volley's reply goes to onResponse or onErrorResponse. A successful reply only fills the static
 * list and calls no listener. Errors, empty replies and non-SUCCESS codes are reported through
 * onStatus.
 */
package com.weldator.paysprint.sprintsettlement.request;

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
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.paysprint.sprintsettlement.model.SettlementBankBean;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettlementBankRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "SettlementBankRequest";

    public List<SettlementBankBean> listview;
    public RequestListener requestListener;

    public static SettlementBankRequest mInstance = null;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public Context mContext;

    public SettlementBankRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The instance is made on the first call. That call's context, as passed and not its
     * application context, is kept for the queue and the static session, and contexts from later
     * calls are ignored.
     */
    public static SettlementBankRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SettlementBankRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // The listener is replaced on every call. With one shared instance, each request sets it
        // back to its own caller's just before its reply is handled.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.toString());
        }
        // A 45-second timeout with no retries and no backoff, so each request is tried once.
        request.setRetryPolicy(new DefaultRetryPolicy(45 * 1000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every Volley failure, timeouts included, is reported as "ERROR" with one fixed message.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.toString());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // Each reply builds a new list, so the static field gets a fresh reference rather than
            // a list that keeps growing.
            listview = new ArrayList<>();

            // The literal bodies "null", "" and "[]" count as no data.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json1 = new JSONObject(response);
                // Both keys are required. If either is missing, getString throws and the catch
                // reports "ERROR".
                String statuscode = json1.getString("statuscode");
                String message = json1.getString("status");
                if (statuscode.equals("SUCCESS")) {
                    if (json1.has("data")) {
                        // data is read as a string and parsed again as an array. Each element
                        // needs all nine keys: if the third of five elements lacks "iin", the
                        // exception skips the rest and SETTLEMENT_BANK keeps its previous value.
                        JSONArray jsonArr = new JSONArray(json1.getString("data"));
                        for (int i = 0; i < jsonArr.length(); i++) {
                            JSONObject jsonObject = jsonArr.getJSONObject(i);
                            SettlementBankBean bank = new SettlementBankBean();
                            bank.setName(jsonObject.getString("name"));
                            bank.setIin(jsonObject.getString("iin"));
                            bank.setAepsEnabled(jsonObject.getString("aepsEnabled"));
                            bank.setAadhaarpayEnabled(jsonObject.getString("aadhaarpayEnabled"));
                            bank.setAepsFailureRate(jsonObject.getString("aepsFailureRate"));
                            bank.setAadhaarpayFailureRate(jsonObject.getString("aadhaarpayFailureRate"));
                            bank.setImagepath(jsonObject.getString("imagepath"));
                            bank.setFtype(jsonObject.getString("ftype"));
                            bank.setId(jsonObject.getString("id"));

                            listview.add(bank);
                        }
                    }

                    // Also reached with an empty list when the reply has no "data", which empties
                    // the shared bank list.
                    Constant.SETTLEMENT_BANK = listview;
                } else {
                    requestListener.onStatus(statuscode, message);
                }
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            // The raw reply is sent to Crashlytics along with the exception.
            FirebaseCrashlytics.getInstance().log(response);
            FirebaseCrashlytics.getInstance().recordException(e);
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // Logged after handling, for every reply including failed ones.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
