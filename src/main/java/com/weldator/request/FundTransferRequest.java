/*
 * Fetches fund-transfer records over the shared Volley queue and turns the JSON array reply into
 * FundTransferBean objects. The list is published in Constant.FUND_TRANSFER, and the caller's
 * RequestListener is told the outcome through onStatus. getInstance builds one shared instance and
 * the static SessionManager from the application context. serverRequest queues a
 * CustomStringVolleyRequest whose callbacks point requestListener back at that call's listener
 * before onResponse or onErrorResponse runs. The listener gets "FUND"/"Load" on success, "ELSE" on
 * an empty reply and "ERROR" on any failure.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.FundTransferBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class FundTransferRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "FundTransferRequest";
    public Context mContext;
    /**
     * The one shared instance, created on the first getInstance call.
     */
    public static FundTransferRequest mInstance;
    public RequestQueue mRequestQueue;
    /**
     * Set only inside getInstance, so an object made with the public constructor alone leaves it
     * unset.
     */
    public static SessionManager session;
    /**
     * Replaced by a new list on each reply, and that same list object is then assigned to
     * Constant.FUND_TRANSFER.
     */
    public List<FundTransferBean> listview;
    public RequestListener requestListener;

    /**
     * Holds "blank" until the first serverRequest call, so an error report made before then
     * carries that text.
     */
    public String paramsval = "blank";

    /**
     * The first caller's context wins; later calls return the existing instance and ignore their
     * argument.
     */
    public static FundTransferRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FundTransferRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public FundTransferRequest(Context context) {
        mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> param) {
        // This is one field on a shared instance, so each request sets it back to its own listener
        // just before its reply is handled.
        this.requestListener = listener;

        // Each lambda captures this call's listener, so the reply goes to the caller that made the
        // request even if another call changed the field since.
        Request<String> request = new CustomStringVolleyRequest(url, param, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG)
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(param));

        // Kept only so that Crashlytics records carry the last request's URL and parameter names.
        paramsval = url.toString() + param.keySet().toString();
        // DefaultRetryPolicy takes timeout in ms, retry count and backoff multiplier, so each
        // request gets one attempt of up to 45 seconds and is never resent.
        int socketTimeout = 45000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        mRequestQueue.add(request);
    }

    /**
     * Maps HTTP status codes to AppConfig messages, for example a 401 becomes "401 - " followed by
     * AppConfig.ERROR; 404, 500, 503 and 504 have their own texts.
     */
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse errorRes = error.networkResponse;

            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (errorRes != null && errorRes.data != null) {
                if (errorRes.statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (errorRes.statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (errorRes.statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (errorRes.statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", errorRes.statusCode + " - " + AppConfig.ERROR);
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
        // Runs after the try/catch, so every error that reaches this point is recorded together
        // with the last request's URL and parameter names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A fresh list per reply leaves the previously published list unchanged by this parse.
            listview = new ArrayList<>();
            // These three texts mean no records; the empty list is still published so screens
            // reading the constant see zero entries.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                Constant.FUND_TRANSFER = listview;
                requestListener.onStatus("ELSE", "No Record Found User!");

            } else {

                // The reply must be a JSON array; an object or malformed text throws and ends in
                // the catch below.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    FundTransferBean bean = new FundTransferBean();
                    // All ten keys are required, because getString throws when a key is missing
                    // and one bad element fails the whole reply; numbers come back as their text.
                    bean.setCREDIT(jsonObject1.getString("CREDIT"));
                    bean.setDEBIT(jsonObject1.getString("DEBIT"));
                    bean.setUserId(jsonObject1.getString("UserId"));
                    bean.setBalance(jsonObject1.getString("Balance"));
                    bean.setPaymentinfo(jsonObject1.getString("paymentinfo"));
                    bean.setTranid(jsonObject1.getString("tranid"));
                    bean.setTimestamp(jsonObject1.getString("timestamp"));
                    bean.setPaymentMode(jsonObject1.getString("PaymentMode"));
                    bean.setUserName(jsonObject1.getString("UserName"));
                    bean.setFirstName(jsonObject1.getString("FirstName"));
                    listview.add(bean);
                }
                // Published only after every element has parsed, so on an exception
                // Constant.FUND_TRANSFER keeps its earlier value.
                Constant.FUND_TRANSFER = listview;
                requestListener.onStatus("FUND", "Load");
            }

        } catch (Exception e) {
            // Parse failures reach the listener as "ERROR" with the exception text; the raw reply
            // goes to Crashlytics.
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
