/*
 * Sends a request with the given parameters through the app's shared Volley queue and turns the
 * reply into IPayBankListBean objects that replace IPayConstant.IPAY_BANKIFSC. serverRequest
 * builds the request, records crash context in paramsval and queues it. The request's callbacks
 * route to onResponse or onErrorResponse, and both end by calling onStatus on the caller's
 * listener. Success is reported as "LOAD" or "LOAD2", depending on the reply's type field, and
 * each failure as "ERROR".
 */
package com.weldator.ipaydmr.ipayrequestmanager;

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
import com.weldator.ipaydmr.model.IPayBankListBean;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A process-wide singleton that posts a request and parses the bank list into
 * IPayConstant.IPAY_BANKIFSC. Results go to the listener given in the serverRequest call that sent
 * the request.
 */
public class IPayBankIFSCListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "IPayBankIFSCListRequest";
    public static IPayBankIFSCListRequest mInstance;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Rebuilt on every reply. The same list object is then published to
     * IPayConstant.IPAY_BANKIFSC.
     */
    public List<IPayBankListBean> listview;
    /**
     * Crash-report context: "blank" until the first serverRequest, then the URL and key names of
     * the most recent call.
     */
    public String paramsval = "blank";

    public IPayBankIFSCListRequest(Context context) {
        this.mContext = context;
        // Requests go to the app-wide queue from CustomVolleyRequestQueue rather than to a queue
        // of their own.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The application context of the first context passed in is kept for the life of the process.
     * Later contexts are ignored, and the session is built only once.
     */
    public static IPayBankIFSCListRequest getInstance(Context context) {
        if (mInstance == null) {
            Context appContext = context.getApplicationContext();
            mInstance = new IPayBankIFSCListRequest(appContext);
            session = new SessionManager(appContext);
        }
        return mInstance;
    }

    /**
     * Queues one request. The caller gets the outcome later through requestListener.onStatus, not
     * from this method.
     */
    public void serverRequest(RequestListener requestListener, String url, final Map<String, String> requestparams) {
        // The listener is one field on a shared instance, so each request sets it back to its own
        // listener just before its reply is handled.
        this.requestListener = requestListener;
        // Lambdas wrap the callbacks instead of passing this, so each reply can restore its own
        // listener before handing off.
        Request<String> customRequest = new CustomStringVolleyRequest(url, requestparams, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + requestparams.toString());

        // Only key names are kept, not values. For example, keys bank and mode give the URL
        // followed by "[bank, mode]", in the map's own order.
        paramsval = url.toString() + requestparams.keySet().toString();
        int socketTimeout = 300000;// 5 minutes
        // Each attempt may wait up to 300000 ms. The retry count and backoff multiplier are
        // Volley's defaults.
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        customRequest.setRetryPolicy(policy);
        mRequestQueue.add(customRequest);
    }

    /**
     * Maps an HTTP failure to an "ERROR" status with one of AppConfig's messages. It then sends
     * the error, with paramsval, to Crashlytics in every case.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Errors that carry a response body are reported by status code. Timeouts and
            // no-connection errors have no networkResponse, so they are reported as a generic
            // error.
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
                // Only 404, 500, 503 and 504 get their own message. For example, 502 or 401 falls
                // to the generic AppConfig.ERROR.
                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", AppConfig.ERROR);
                }

                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // If mapping fails, the listener still gets the generic error.
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /**
     * Parses the bank list and reports it. Any JSON problem, such as a missing key, goes to the
     * catch and is reported as "ERROR" with the exception text.
     */
    @Override
    public void onResponse(String json) {
        try {
            // A fresh list each time, so banks from an earlier reply never carry over.
            listview = new ArrayList<>();
            // An empty, "null" or "[]" body is reported from the else branch below, unparsed.
            if (!json.equals("null") && !json.equals("") && !json.equals("[]")) {
                JSONObject jsonData = new JSONObject(json);

                String status = jsonData.getString("statuscode");
                String message = jsonData.getString("status");
                String type = jsonData.getString("type");

                // Any other status code skips the loop but still publishes the empty list and
                // reports LOAD or LOAD2 with the server's status text.
                if (status.equals("TXN")) {
                    JSONArray arrayobj = new JSONArray(jsonData.getString("data"));
                    // Every element must carry all twelve keys read below. One missing key aborts
                    // the parse before anything is published.
                    for (int i = 0; i < arrayobj.length(); i++) {

                        JSONObject jsonObject = arrayobj.getJSONObject(i);
                        IPayBankListBean bankListBean = new IPayBankListBean();
                        bankListBean.setId(jsonObject.getString("id"));
                        bankListBean.setBank_name(jsonObject.getString("bank_name"));
                        bankListBean.setImps_enabled(jsonObject.getString("imps_enabled"));
                        bankListBean.setAeps_enabled(jsonObject.getString("aeps_enabled"));
                        bankListBean.setNeft_enabled(jsonObject.getString("neft_enabled"));
                        bankListBean.setBank_sort_name(jsonObject.getString("bank_sort_name"));
                        bankListBean.setBranch_ifsc(jsonObject.getString("branch_ifsc"));
                        bankListBean.setIfsc_alias(jsonObject.getString("ifsc_alias"));
                        bankListBean.setBank_iin(jsonObject.getString("bank_iin"));
                        bankListBean.setIs_down(jsonObject.getString("is_down"));
                        bankListBean.setIfscrequired(jsonObject.getString("ifscrequired"));
                        bankListBean.setIsverificationavailable(jsonObject.getString("isverificationavailable"));
                        listview.add(bankListBean);
                    }

                }

                // Replaces the shared list outright, even with an empty one, before the listener
                // is told.
                IPayConstant.IPAY_BANKIFSC = listview;

                // The type field only picks the status name: "2" gives "LOAD2", anything else
                // gives "LOAD".
                if (type.equals("2")) {
                    requestListener.onStatus("LOAD2", message);
                } else {
                    requestListener.onStatus("LOAD", message);
                }

            } else {
                // The raw body is passed as the message, for example "[]".
                requestListener.onStatus("ERROR", json.toString());
            }

        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + json));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        // Logged after handling, so it appears on success and failure alike.
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + json);

    }

}
