/*
 * Posts a beneficiary account check and wraps the reply in a RechargeBean for a RechargeListener,
 * not the RequestListener the other request classes use. serverRequest stores the listener and
 * queues a single-try post; onResponse or onErrorResponse then reports one outcome. Unlike
 * IPayRequest, this class keeps no session, logs no request and records no crash report.
 */
package com.weldator.ipaydmr.ipayrequestmanager;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.model.RechargeBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

/**
 * Verifies a beneficiary's bank account through the recharge endpoint (op 504 or DMR6ACVERIFY, a
 * small charge). The answer (status, field1 = the account holder's name, remark) reports "RVB0"
 * with a RechargeBean; a failed request reports "ERROR" with no bean.
 */
public class IPayValidateBenRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "IPayValidateBenRequest";
    public static IPayValidateBenRequest mInstance;
    public RequestQueue mRequestQueue;
    public RechargeListener rechargeListener;

    IPayValidateBenRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static IPayValidateBenRequest getInstance(Context context) {
        if (mInstance == null)
            mInstance = new IPayValidateBenRequest(context);
        // Later calls return the first instance and do not use their context.
        return mInstance;
    }

    public void serverRequest(RechargeListener rechargeListener, String url, Map<String, String> params) {
        this.rechargeListener = rechargeListener;
        // Each callback restores its own caller's listener, because a later serverRequest on the
        // shared instance may have replaced the field.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.rechargeListener = rechargeListener;
            onResponse(response);
        }, error -> {
            this.rechargeListener = rechargeListener;
            onErrorResponse(error);
        });
        // Sent once: a retry would charge the verification twice.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any HTTP error code gives the generic AppConfig.ERROR; when there is no HTTP reply,
        // Volley's own text is reported.
        rechargeListener.onRecharge("ERROR", error.networkResponse == null ? error.toString() : AppConfig.ERROR, null);
    }

    @Override
    public void onResponse(String response) {
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
        try {
            JSONObject answer = new JSONObject(response);
            RechargeBean bean = new RechargeBean();
            // status is the only required key; if it is missing, ERROR is reported with a null
            // bean.
            bean.setStatus(answer.getString("status"));
            bean.setField1(answer.optString("field1"));
            bean.setRemark(answer.optString("remark"));
            bean.setBalance(answer.optString("balance"));
            // RVB0 is reported whatever the status value is, so the listener must read
            // bean.getStatus() to tell whether the account was verified.
            rechargeListener.onRecharge("RVB0", bean.getRemark(), bean);
        } catch (Exception e) {
            rechargeListener.onRecharge("ERROR", e.toString(), null);
        }
    }
}
