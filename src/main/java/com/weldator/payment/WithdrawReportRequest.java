/*
 * Fetches a withdrawal report list from a server with Volley and turns the JSON reply into
 * WithdrawReports objects. Callers get the shared instance from getInstance and call
 * serverRequest, which posts the parameters through the app's request queue. The reply or error
 * comes back later on onResponse or onErrorResponse, which store the parsed list in
 * Constant.WITHDRAW_REPORTS and pass a status code to the caller's RequestListener. The listener,
 * the last parsed list and paramsval are instance state shared by every request.
 */
package com.weldator.payment;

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
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WithdrawReportRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "WithdrawReportRequest";

    public RequestQueue mRequestQueue;
    public static WithdrawReportRequest mInstance;

    public RequestListener requestListener;
    public Context mContext;
    public static SessionManager session;
    public List<WithdrawReports> listview;


    /**
     * Holds the URL and parameter names of the latest request, used as context in Crashlytics
     * reports; it reads "blank" until the first request is sent.
     */
    public String paramsval = "blank";

    /**
     * The queue comes from the shared CustomVolleyRequestQueue; the session field is set only by
     * getInstance, not here.
     */
    public WithdrawReportRequest(Context ctx) {
        this.mContext = ctx;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The application context and session come from the first call only; later contexts are
     * ignored.
     */
    public static WithdrawReportRequest getInstance(Context ctx) {
        if (mInstance == null) {
            mInstance = new WithdrawReportRequest(ctx.getApplicationContext());
            session = new SessionManager(ctx.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> postParam) {
        // Each call replaces the listener, and each request sets it back to its own caller's just
        // before its reply is handled.
        this.requestListener = requestListener;
        Request<String> myReq = new CustomStringVolleyRequest(url, postParam, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG,url.toString()+postParam.toString());

        // Only the keys go in, not their values, so a request with keys from and to adds "[from,
        // to]" after the URL.
        paramsval = url.toString()+postParam.keySet().toString();

        // 45 s timeout, no retries
        myReq.setRetryPolicy(new DefaultRetryPolicy(45000,
                0,
                0.0F));
        mRequestQueue.add(myReq);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {

            NetworkResponse networkResponse = error.networkResponse;
            // Without a network response, as on a timeout or no connection, a generic ERROR status
            // is sent to the listener.
            if (networkResponse != null && networkResponse.data != null) {
                // Codes 404, 500, 503 and 504 each get their own message; any other code with a
                // body, such as 401, gets the generic AppConfig.ERROR.
                if(networkResponse.statusCode == 404){
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if(networkResponse.statusCode == 500){
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if(networkResponse.statusCode == 503){
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if(networkResponse.statusCode == 504){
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

        // Each error, whichever branch ran, is also recorded with paramsval and the error text.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

    }

    @Override
    public void onResponse(String response) {

        try {

            // A fresh list for each reply, so rows from an earlier reply are never mixed in.
            listview = new ArrayList<WithdrawReports>();

            // The bodies "null", "" and "[]" mean no data and give WITH1 with an empty list; any
            // other body must parse as a JSON array, so an object body throws and reaches the
            // catch.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray jsonArray = new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    WithdrawReports listdata = new WithdrawReports();
                    // Every one of the twelve keys is read with getString, which throws when a key
                    // is missing, so one incomplete record fails the whole reply and
                    // Constant.WITHDRAW_REPORTS keeps its previous value.
                    listdata.setAcno(jsonObject1.getString("acno"));
                    listdata.setIfsc(jsonObject1.getString("ifsc"));
                    listdata.setBank(jsonObject1.getString("bank"));
                    listdata.setOptxn(jsonObject1.getString("optxn"));
                    listdata.setStatus(jsonObject1.getString("status"));
                    listdata.setAmount(jsonObject1.getString("amount"));
                    listdata.setTimestamp(jsonObject1.getString("timestamp"));
                    listdata.setTranid(jsonObject1.getString("tranid"));
                    listdata.setIpay_id(jsonObject1.getString("ipay_id"));
                    listdata.setCust_id(jsonObject1.getString("cust_id"));
                    listdata.setType(jsonObject1.getString("type"));
                    listdata.setBene_name(jsonObject1.getString("bene_name"));

                    listview.add(listdata);
                }

                // The list is stored before WITH0 is sent, so the listener can read it as soon as
                // it is notified.
                Constant.WITHDRAW_REPORTS = listview;
                requestListener.onStatus("WITH0", "");


            } else {
                Constant.WITHDRAW_REPORTS = listview;
                requestListener.onStatus("WITH1", "Withdraw Reports not found!");
            }


        } catch (Exception e) {

            e.printStackTrace();
            // A parse failure reports ERROR with the exception text, and the raw body is recorded
            // with paramsval.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));

            if (AppConfig.LOG)
                Log.e(TAG,e.toString());

        }

        // Runs after the listener has been notified, for both successful and failed parses.
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);

    }
}
