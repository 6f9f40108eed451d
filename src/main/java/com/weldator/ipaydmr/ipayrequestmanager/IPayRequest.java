package com.weldator.ipaydmr.ipayrequestmanager;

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

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * What the IPay / DMR6 request classes share: a form post through the app's Volley queue, the
 * HTTP errors reported as "ERROR", and the answer {"statuscode", "status", ...} handed to reply.
 * Each subclass is a process-wide singleton whose session follows the latest getInstance call.
 */
abstract class IPayRequest implements Response.Listener<String>, Response.ErrorListener {
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public SessionManager session;
    public String paramsval = "blank";

    IPayRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    static <T extends IPayRequest> T use(T request, Context context) {
        request.session = new SessionManager(context.getApplicationContext());
        return request;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        // Parameter names only, so no value reaches a crash report.
        paramsval = url + params.keySet();
        if (AppConfig.LOG)
            Log.e(getClass().getSimpleName(), paramsval);
        // 45 s timeout, sent once: a transfer or OTP must not be repeated by a retry.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        if (response == null) {
            requestListener.onStatus("ERROR", error.toString());
        } else if (response.statusCode == 404) {
            requestListener.onStatus("ERROR", AppConfig.ERROR404);
        } else if (response.statusCode == 500) {
            requestListener.onStatus("ERROR", AppConfig.ERROR500);
        } else if (response.statusCode == 503) {
            requestListener.onStatus("ERROR", AppConfig.ERROR503);
        } else if (response.statusCode == 504) {
            requestListener.onStatus("ERROR", AppConfig.ERROR504);
        } else {
            requestListener.onStatus("ERROR", AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error));
    }

    @Override
    public void onResponse(String response) {
        if (AppConfig.LOG)
            Log.e(getClass().getSimpleName(), "Response  :: " + response);
        try {
            JSONObject answer = new JSONObject(response);
            reply(answer, answer.getString("statuscode"), answer.optString("status"));
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }

    /** Reads the answer and tells the listener; by default the server's code and text as they are. */
    void reply(JSONObject answer, String statuscode, String status) throws JSONException {
        requestListener.onStatus(statuscode, status);
    }
}
