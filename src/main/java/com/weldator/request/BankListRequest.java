/*
 * Fetches a list of bank accounts and parses the JSON array reply into BankBean objects. The
 * parsed list is published through the static Constant.BANK_DETAILS before the listener is told
 * "BANK", so the listener can read it at once. serverRequest stores the caller's listener and a
 * summary of the URL and parameter names in fields, and its callbacks restore the listener before
 * delegating. Network errors are mapped by HTTP status to AppConfig messages under "ERROR" and
 * recorded in Crashlytics with that summary.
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
import com.weldator.model.BankBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BankListRequest implements Response.Listener<String>, Response.ErrorListener {
    // Debug tag
    public static final String TAG = "BankListRequest";
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";
    public static BankListRequest mInstance = null;
    public static SessionManager session;
    /**
     * Rebuilt from scratch on every reply. It keeps whatever elements parsed, even when a later
     * element throws.
     */
    public List<BankBean> listview;

    public BankListRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Singleton; only the first caller's application context is used for the queue and session.
     */
    public static BankListRequest getInstance(Context mContext) {
        if (mInstance == null) {
            mInstance = new BankListRequest(mContext.getApplicationContext());
            session = new SessionManager(mContext.getApplicationContext());
        }

        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Overwritten per call; each request sets it back to its own listener before its reply.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        paramsval = url + params.keySet().toString();
        // Set retry policy (no retries)
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        // Add the request to the request queue
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (response != null && response.data != null) {
                // Codes 404, 500, 503 and 504 map to their own AppConfig messages. Other codes are
                // joined with a single space, so 401 becomes "401 " followed by AppConfig.ERROR.
                int statuscode = error.networkResponse.statusCode;
                if (statuscode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statuscode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statuscode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statuscode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", statuscode + " " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // Also reached when the listener's onStatus throws inside the try; the listener is
            // then called again with the exception text.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Created before the emptiness check, so a "[]" reply leaves listview as an empty
            // list.
            listview = new ArrayList<BankBean>();
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                // A reply that is not a JSON array, such as an object, throws JSONException and is
                // reported as ERROR. A padded empty array like "[ ]" passes the check above,
                // parses to zero elements and still publishes an empty list under "BANK".
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each of the ten fields is read with getString, so a missing key in any
                    // element throws and aborts the whole list.
                    JSONObject object = jsonArray.getJSONObject(i);
                    BankBean detail = new BankBean();
                    detail.setId(object.getString("id"));
                    detail.setBankname(object.getString("bankname"));
                    detail.setAccountname(object.getString("accountname"));
                    detail.setAccountnumber(object.getString("accountnumber"));
                    detail.setBranchname(object.getString("branchname"));
                    detail.setIfsc(object.getString("ifsc"));
                    detail.setWallettype(object.getString("wallettype"));
                    detail.setIsmain(object.getString("ismain"));
                    detail.setIsdmr(object.getString("isdmr"));
                    detail.setAllowpaymentrequest(object.getString("allowpaymentrequest"));
                    listview.add(detail);
                }
                // Assigned only after every element has parsed, so a failure part-way leaves the
                // previous global list in place.
                Constant.BANK_DETAILS = listview;
                requestListener.onStatus("BANK", "Bank Load");
            } else {
                // An empty reply leaves Constant.BANK_DETAILS untouched.
                requestListener.onStatus("ELSE", "No Record Found Bank!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The crash report carries the raw reply, so the element that failed to parse can be
            // found.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
