/*
 * Sends a beneficiary request through the app's shared Volley queue and reports the server's own
 * statuscode and status text back through the caller's RequestListener. The typecode given to
 * serverRequest decides the extra work. Only "ADD_BEN" with a "TXN" reply parses data.beneficiary
 * into IPayBeneficiaryDetail objects and appends them to IPayConstant.IPAY_BENEFICIARYDETAIL, the
 * list IPayBeneficiariesFragment shows. The listener is restored inside each request's callbacks,
 * but typecode is one field read when the reply arrives, so it holds whatever the latest
 * serverRequest call set.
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
import com.weldator.ipaydmr.model.IPayBeneficiaryDetail;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IPayBeneficiaryRegisterValidateRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "IPayBeneficiaryRegisterValidateRequest";
    public static IPayBeneficiaryRegisterValidateRequest mInstance;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public Context mContext;
    public List<IPayBeneficiaryDetail> listview;
    public String paramsval = "blank";
    /**
     * Empty until the first serverRequest, and compared against "ADD_BEN" in onResponse.
     */
    public String typecode = "";

    public IPayBeneficiaryRegisterValidateRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * The application context of the first context is kept, and later contexts are ignored. The session is built only once.
     */
    public static IPayBeneficiaryRegisterValidateRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new IPayBeneficiaryRegisterValidateRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Queues one request tagged with typecode. Results arrive later through
     * requestListener.onStatus.
     */
    public void serverRequest(RequestListener requestListener, String url, final Map<String, String> requestparams, String typecode) {
        this.requestListener = requestListener;
        // Unlike the listener, this is not set again in the callbacks below.
        this.typecode = typecode;
        Request<String> customRequest = new CustomStringVolleyRequest(url, requestparams, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + requestparams.toString());

        // Records the URL and parameter key names, not values, as crash-report context.
        paramsval = url.toString() + requestparams.keySet().toString();
        // The timeout is 300000 ms, which is 5 minutes, with no retries and default backoff.
        int socketTimeout = 300000;// 5 minutes
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        customRequest.setRetryPolicy(policy);
        mRequestQueue.add(customRequest);
    }

    /**
     * 404, 500, 503 and 504 each get their own message. Other codes and errors without a body get
     * the generic one, and every error goes to Crashlytics with paramsval.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse networkResponse = error.networkResponse;
            // Errors without a response body, such as timeouts, are reported as a generic error.
            if (networkResponse != null && networkResponse.data != null) {
                int statusCode = error.networkResponse.statusCode;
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
            e.printStackTrace();
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String json) {
        try {
            listview = new ArrayList<>();
            // Parsed before the check below, so an empty, "null" or "[]" body throws here and is
            // reported as "ERROR" from the catch. A parsed object never matches those strings.
            JSONObject jsonData = new JSONObject(json);
            if (!json.equals("null") && !json.equals("") && !json.equals("[]")) {

                String status = jsonData.getString("statuscode");
                String message = jsonData.getString("status");

                // Both conditions are needed. A "TXN" reply to any other typecode only reports its
                // status.
                if (status.equals("TXN") && typecode.equals("ADD_BEN")) {

                    // data holds an object whose "beneficiary" field is the array of new entries.
                    JSONObject data = new JSONObject(jsonData.getString("data"));

                    JSONArray arrayobj = new JSONArray(data.getString("beneficiary"));
                    for (int i = 0; i < arrayobj.length(); i++) {
                        JSONObject jsonObject = arrayobj.getJSONObject(i);
                        IPayBeneficiaryDetail beneficiaryDetail = new IPayBeneficiaryDetail();
                        beneficiaryDetail.setId(jsonObject.getString("id"));
                        beneficiaryDetail.setName(jsonObject.getString("name"));
                        beneficiaryDetail.setMobile(jsonObject.getString("mobile"));
                        beneficiaryDetail.setAccount(jsonObject.getString("account"));
                        beneficiaryDetail.setBank(jsonObject.getString("bank"));
                        beneficiaryDetail.setIfsc(jsonObject.getString("ifsc"));
                        beneficiaryDetail.setStatus(jsonObject.getString("status"));
                        beneficiaryDetail.setImps(jsonObject.getString("imps"));
                        beneficiaryDetail.setLast_success_date(jsonObject.getString("last_success_date"));
                        beneficiaryDetail.setLast_success_name(jsonObject.getString("last_success_name"));
                        beneficiaryDetail.setLast_success_imps(jsonObject.getString("last_success_imps"));
                        // Keeps the whole entry's JSON text along with the parsed fields.
                        beneficiaryDetail.setResponse(jsonObject.toString());
                        listview.add(beneficiaryDetail);
                    }
                    // Appends without checking ids, so a list of 3 plus a reply of 1 holds 4. If
                    // any entry lacks a key, nothing is appended.
                    IPayConstant.IPAY_BENEFICIARYDETAIL.addAll(listview);

                    // Called after the append, so the listener sees the updated shared list.
                    requestListener.onStatus(status, message);
                } else if (status.equals("TXN")) {

                    requestListener.onStatus(status, message);
                } else {

                    // Codes other than "TXN" are passed on as they are, with the server's text as
                    // the message.
                    requestListener.onStatus(status, message);
                }

            }
        } catch (Exception e) {
            // Parse errors report "ERROR" with the exception text and send paramsval plus the raw
            // body to Crashlytics.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + json));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        // The raw reply is logged whether or not it parsed.
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + json);

    }

}
