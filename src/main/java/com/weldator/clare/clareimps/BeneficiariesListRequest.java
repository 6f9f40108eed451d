/*
 * Fetches a JSON array of records, turns each one into a BeneficiariesListBean, publishes the list
 * in Constant.CLARE_BENELIST and signals the listener with status "BENE". The singleton comes from
 * getInstance. serverRequest queues one Volley request and records the URL and parameter names in
 * paramsval. The callbacks reach onResponse or onErrorResponse. An empty array publishes an empty
 * list with remark "Not load!", and a filled array publishes the parsed list with remark "Load". A
 * body of "null" or "" gives "ELSE", and a network or parse failure gives "ERROR"; neither of
 * these changes the published list.
 */
package com.weldator.clare.clareimps;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.claremodel.BeneficiariesListBean;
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

@SuppressWarnings("ALL")
public class BeneficiariesListRequest implements Response.Listener<String>, Response.ErrorListener {


    public static BeneficiariesListRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;
    public static final String TAG = BeneficiariesListRequest.class.getSimpleName();
    public RequestListener requestListener;

    /**
     * A fresh list is built for each reply, so the list previously stored in
     * Constant.CLARE_BENELIST is never changed in place.
     */
    public List<BeneficiariesListBean> listview;
    /**
     * Stays "blank" until the first serverRequest, so a report raised before that shows no URL.
     */
    public String paramsval = "blank";


    public BeneficiariesListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static BeneficiariesListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new BeneficiariesListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Only one listener is held. Each reply sets it back to the listener of its own request before
     * it is handled.
     */
    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params){
        this.requestListener = requestListener;
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if(AppConfig.LOG) {Log.e(TAG, url.toString() + params.toString());}
        // Kept so that Crashlytics reports from either callback carry the URL and parameter names
        // of the last request.
        paramsval = url.toString() + params.keySet().toString();
        // Sets a 45-second timeout with no retries, so each call produces exactly one network
        // attempt.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestListener.onStatus("ERROR", error.toString());
        if(AppConfig.LOG) {Log.e(TAG, "onErrorResponse  :: " + error.toString());}
        // Each failure is recorded as a non-fatal exception tagged with the last URL and parameter
        // names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }


    @Override
    public void onResponse(String response) {
        try{
            listview = new ArrayList<>();
            // An empty array still publishes an empty list and reports "BENE", so screens
            // listening for it can clear their rows.
            if(response.equals("[]")){
                Constant.CLARE_BENELIST = listview;
                requestListener.onStatus("BENE", "Not load!");
            }else if(response.equals("null") || response.equals("")){
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }else {
                JSONArray jsonArray  = new JSONArray(response);
                if(response.equals("null") || response.equals("") || response.equals("[]")){;

                }else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        BeneficiariesListBean list    = new BeneficiariesListBean();

                        // All eight keys are required in every element. One missing key throws,
                        // which ends in "ERROR", and Constant.CLARE_BENELIST keeps the list from
                        // before this reply.
                        list.setId(jsonObject.getString("id"));
                        list.setAcname(jsonObject.getString("acname"));
                        list.setAcno(jsonObject.getString("acno"));
                        list.setIfsc(jsonObject.getString("ifsc"));
                        list.setMobile(jsonObject.getString("mobile"));
                        list.setBankname(jsonObject.getString("bankname"));
                        list.setIsactive(jsonObject.getString("isactive"));
                        list.setUpihandle(jsonObject.getString("upihandle"));
                        listview.add(list);
                    }
                    // The list is published before the listener is called, so the listener reads
                    // the new rows.
                    Constant.CLARE_BENELIST = listview;
                    requestListener.onStatus("BENE", "Load");
                }
            }
        }catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Records the raw body, not the exception, together with the request's URL and
            // parameter names.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if(AppConfig.LOG) {Log.e(TAG, e.toString());}
        }
        if(AppConfig.LOG) {Log.e(TAG, "Response  :: " + response);}
    }



}
