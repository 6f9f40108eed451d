/*
 * Fetches the user's request list and fills the static Constant.MYREQUESTS, which is where the
 * listener reads the result. serverRequest queues the request on the shared Volley queue and keeps
 * the url and parameter names in paramsval. onResponse parses a top-level JSON array into
 * MyRequestsListBean items. It publishes the finished list and signals the listener with REQ and
 * Load. An empty body still publishes an empty list. onErrorResponse maps HTTP statuses to
 * AppConfig messages, and every failure is recorded to Crashlytics with paramsval.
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
import com.weldator.model.MyRequestsListBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * My Requests List Request API
 */
public class MyRequestsListRequest implements Response.Listener<String>,
        Response.ErrorListener {

    public static final String TAG               = "MyRequestsListRequest";

    public static SessionManager session;
    /**
     * Shared instance made once by getInstance from the application Context.
     */
    public static MyRequestsListRequest mInstance;

    public RequestQueue         mRequestQueue;
    public Context              mContext;
    public RequestListener      requestListener;
    /**
     * Replaced by a new list at the start of each response, so it holds only the latest reply's
     * items.
     */
    public List<MyRequestsListBean> listview;
    /**
     * Latest url plus parameter names, such as "[a, b]"; "blank" until the first call.
     */
    public String paramsval = "blank";

    public MyRequestsListRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();

    }

    public static MyRequestsListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new MyRequestsListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());}
        return mInstance;
    }

    /**
     * Queues a string request to the given url with the given parameters.
     */

    public void serverRequest( RequestListener requestListener,String url, Map<String, String> params ) {

        // Each call replaces the listener, and each request sets it back to its own listener just
        // before its reply is handled.
        this.requestListener = requestListener;
        Request<String> stringRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG){
            // Debug-only log of the url with the URL-encoded parameter values.
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }

        paramsval = url + params.keySet().toString();

        // 45000 ms timeout, 0 retries, backoff 0: a slow reply fails after one attempt.
        int socketTimeout = 45000;
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(socketTimeout, 0,
                (float) 0.0));
        // Adding request to volley request queue
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            NetworkResponse networkResponse = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (networkResponse != null && networkResponse.data != null) {
                // Statuses 404, 500, 503 and 504 have their own messages. Any other, such as 502,
                // becomes "502 - " + AppConfig.ERROR.
                int statusCode = networkResponse.statusCode;
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR404);

                }else if(statusCode == 500){
                    requestListener.onStatus("ERROR",AppConfig.ERROR500);

                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR",AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR",statusCode + " - "+ AppConfig.ERROR);
                }

                if (AppConfig.LOG){
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }

            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // Exceptions from the mapping above or from the listener come back to the listener as
            // ERROR.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR",e.toString());

        }

        // Recorded for every error, with the url and parameter names in front of the VolleyError
        // text.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+error.toString()));
    }


    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {

        try {

            // The list is created before the empty check, so "null", "" and "[]" bodies publish an
            // empty list rather than leaving the old one.
            listview = new ArrayList<>();

            if (response.equals("null") || response.equals("")
                    || response.equals("[]")) {

                // The listener finds the data here, not in the onStatus arguments, so this
                // assignment must come before the call.
                Constant.MYREQUESTS = listview;
                requestListener.onStatus("REQ", "Load");

            } else {


                // The body must be a top-level JSON array. An object reply makes this throw, and
                // the listener gets ERROR.
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each element must have all eleven keys read below. If any getString throws,
                    // the whole parse stops and Constant.MYREQUESTS keeps its earlier value.
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    MyRequestsListBean item = new MyRequestsListBean();

                    item.setPrid(jsonObject1.getString("prid"));
                    item.setAmt(jsonObject1.getString("amt"));
                    item.setPaymentmode(jsonObject1.getString("paymentmode"));
                    item.setPaymentmodeid(jsonObject1.getString("paymentmodeid"));
                    item.setDeclinereason(jsonObject1.getString("declinereason"));
                    item.setPaymentinfo(jsonObject1.getString("paymentinfo"));
                    item.setTimestamp(jsonObject1.getString("timestamp"));
                    item.setType(jsonObject1.getString("type"));
                    item.setWallettype(jsonObject1.getString("wallettype"));
                    item.setStatus(jsonObject1.getString("status"));
                    item.setSlip(jsonObject1.getString("slip"));

                    listview.add(item);

                }

                // The list is published only after every element parsed, so listeners never see a
                // half-built list.
                Constant.MYREQUESTS = listview;
                requestListener.onStatus("REQ", "Load");

            }

        } catch (Exception e) {

            // The listener hears of the failure before Crashlytics records the url, parameter
            // names and raw body.
            requestListener.onStatus("ERROR",e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval +" "+response));
            if (AppConfig.LOG){
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG){
            // Debug-only log of the raw body after the listener has been told.
            Log.e(TAG, "Response  :: " + response);
        }

    }

}
