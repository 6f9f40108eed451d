/*
 * Sends recharge calls through the app-wide Volley queue and turns each JSON reply into a
 * RechargeBean for a RechargeListener. getInstance builds the shared object on first use, and
 * serverRequest queues a single-attempt request whose callbacks feed onResponse or
 * onErrorResponse. A parsed reply also goes to the balance listener taken from AppConfig when the
 * call was made. Failures are recorded in Crashlytics with the latest call's URL and parameter
 * names.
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
import com.weldator.listener.RechargeListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.MapQuery;

import java.util.Map;

import org.json.JSONObject;

/**
 * One shared instance serves every recharge call, so paramsval always belongs to the latest
 * serverRequest. Each reply goes to the listener of its own call.
 */
public class  RechargeRequest implements Response.Listener<String>, Response.ErrorListener {

    public static final String TAG = "RechargeRequest";
    public RequestQueue mRequestQueue;
    public static RechargeRequest mInstance;
    public Context mContext;
    public RechargeListener rechargeListener;
    /**
     * Replaced by a new bean on each parsed reply, so it holds the most recent one.
     */
    public RechargeBean bean;
    public static SessionManager session;
    /**
     * Re-read from AppConfig.BALUPDATELISTENER on every serverRequest; when null, no balance
     * update runs.
     */
    public UpdateListener balUpdateListener;
    /**
     * Crash-report prefix: for link L and keys amount and mn it becomes "L[amount, mn]", with key
     * order taken from the map. Parameter values are left out.
     */
    public String paramsval = "blank";

    public RechargeRequest(Context mContext) {
        this.mContext = mContext;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the static session; the context passed on later
     * calls is ignored.
     */
    public static RechargeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RechargeRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RechargeListener listener, String link, Map<String, String> params) {

        rechargeListener = listener;
        balUpdateListener = AppConfig.BALUPDATELISTENER;

        // Each lambda writes its own listener back into the shared field before delegating, which
        // is what routes a reply to its caller after a newer call has replaced the field.
        CustomStringVolleyRequest wr = new CustomStringVolleyRequest(link, params, response -> {
            rechargeListener = listener;
            onResponse(response);
        }, error -> {
            rechargeListener = listener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG)
            Log.e(TAG, link.toString() + MapQuery.urlEncodeUTF8(params));

        paramsval = link.toString() + params.keySet().toString();

        // A 30-second timeout with zero retries and no backoff, so Volley sends the request once
        // and a timeout arrives as onErrorResponse.
        wr.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 0.0F));

        mRequestQueue.add(wr);

    }


    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Every failure gets this fixed message whatever its cause; if the listener throws,
            // the catch calls it again with the exception text.
            rechargeListener.onRecharge("ERROR", "Your request is taking longer than usual. Please check the transaction history before retrying.", null);

            if (AppConfig.LOG)
                Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            rechargeListener.onRecharge("ERROR", e.toString(), null);
        }

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {

        JSONObject obj;
        try {

            // The literal texts "null", "" and "[]" reach the listener as "ELSE" with the raw
            // reply; a null reference throws here and ends in the catch as "ERROR".
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                rechargeListener.onRecharge("ELSE", response, null);

            }else{

                obj = new JSONObject(response);
                bean = new RechargeBean();
                // A missing key becomes an empty string, so a reply of {"status":"OK"} yields a
                // bean whose other fields are all "".
                bean.setReqid(obj.has("reqid") ? obj.getString("reqid") : "");
                bean.setStatus(obj.has("status") ? obj.getString("status") : "");
                bean.setRemark(obj.has("remark") ? obj.getString("remark") : "");
                bean.setBalance(obj.has("balance") ? obj.getString("balance") : "");
                bean.setMn(obj.has("mn") ? obj.getString("mn") : "");
                bean.setField1(obj.has("field1") ? obj.getString("field1") : "");
                bean.setEc(obj.has("ec") ? obj.getString("ec") : "");
                bean.setApirefid(obj.has("apirefid") ? obj.getString("apirefid") : "");
                bean.setCommission(obj.has("commission") ? obj.getString("commission") : "");
                bean.setWallettype(obj.has("wallettype") ? obj.getString("wallettype") : "");

                rechargeListener.onRecharge("RECHARGE", bean.getStatus(), bean);
                // Update Balance
                if (balUpdateListener != null) { balUpdateListener.onUpdate(session, bean, "1", "2",""); }

            }

        } catch (Exception e) {
            // Covers malformed JSON and exceptions from either listener; the reply text, not the
            // exception, is what goes to Crashlytics.
            rechargeListener.onRecharge("ERROR", e.toString(), null);
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
