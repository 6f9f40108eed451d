/*
 * Sends a bill request through the shared Volley queue and turns the JSON reply into the static
 * Constant.BILL, ADDINFO and AMTINFO holders with Gson. It then tells the RequestListener, so
 * screens can read the bill from Constant from that call on. The one shared instance keeps the
 * listener in a field, and each callback restores its own listener before delegating. Failures of
 * the call or of parsing reach the listener as "ERROR" and are recorded with the URL and parameter
 * names held in paramsval.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.AddInfo;
import com.weldator.model.AmtInfo;
import com.weldator.model.ViewBillBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Fetches a bill. The reply's bill fields go to Constant.BILL, its "addinfo" and "amtinfo" lists
 * to Constant.ADDINFO and Constant.AMTINFO, and the listener gets "BILL" with the reply's
 * "status": "true" when a bill was found, "false" when not (its statusMessage says why).
 */
public class ViewBillRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "ViewBillRequest";
    public static ViewBillRequest mInstance;
    public RequestListener requestListener;
    public RequestQueue mRequestQueue;
    public String paramsval = "blank";

    /**
     * Only the context of the first getInstance call is used, and it is passed on unchanged.
     */
    public ViewBillRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static ViewBillRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ViewBillRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        paramsval = url + params.keySet().toString();
        // 30 s timeout and no retry; with zero retries the backoff multiplier of 1.0 never
        // applies.
        request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response != null && response.statusCode == 404) {
            requestListener.onStatus("ERROR", AppConfig.ERROR404);
        } else if (response != null && response.statusCode == 500) {
            requestListener.onStatus("ERROR", AppConfig.ERROR500);
        } else if (response != null) {
            requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
        } else {
            // When there is no HTTP answer, such as a timeout or no connection, the listener gets
            // the 504 text rather than Volley's message.
            requestListener.onStatus("ERROR", AppConfig.ERROR504);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error));
    }

    @Override
    public void onResponse(String response) {
        try {
            // The reply is parsed once as a JSONObject for the two lists and the status, and the
            // same text also goes to Gson for the bean. A reply that is not a JSON object fails
            // here and ends in "ERROR".
            JSONObject obj = new JSONObject(response);
            Gson gson = new Gson();
            // A fresh one-element list is made on each reply, so an earlier bill never stays next
            // to the new one.
            Constant.BILL = new ArrayList<>();
            Constant.BILL.add(gson.fromJson(response, ViewBillBean.class));
            // For a JSON array, optString gives the array's text for Gson to read, e.g.
            // "amtinfo":[{...}] yields a one-item list. A missing key gives "[]", so the list is
            // empty rather than null.
            Constant.ADDINFO = gson.fromJson(obj.optString("addinfo", "[]"), new TypeToken<List<AddInfo>>() {}.getType());
            Constant.AMTINFO = gson.fromJson(obj.optString("amtinfo", "[]"), new TypeToken<List<AmtInfo>>() {}.getType());
            // Called last, after all three holders are set; the status is passed as text, or ""
            // when the key is absent.
            requestListener.onStatus("BILL", obj.optString("status"));
        } catch (Exception e) {
            // Holders assigned before the failing step keep their new values.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        // Logged after the listener call, on success and on failure alike.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
