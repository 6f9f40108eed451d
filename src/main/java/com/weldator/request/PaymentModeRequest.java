/*
 * Fetches the payment modes, which the reply carries as a top-level JSON array of objects with
 * "id" and "paymentmode", and keeps them as PaymentMode beans. serverRequest queues a
 * single-attempt request whose callbacks restore that call's listener before running onResponse or
 * onErrorResponse. A parsed reply replaces Constant.PAYMENTMODE, is saved through the session, and
 * is then announced as "MODE" with "Load". An empty body gives "ELSE". Errors give "ERROR" and a
 * Crashlytics record tagged with the url and parameter names.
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
import com.weldator.model.PaymentMode;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads the payment modes and stores them in both Constant.PAYMENTMODE and the session. There is
 * one instance per process; each reply goes to the listener of its own serverRequest call.
 */
public class PaymentModeRequest implements Response.Listener<String>, Response.ErrorListener {

    public static PaymentModeRequest mInstance;
    public static final String TAG = PaymentModeRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public Context mContext;
    /**
     * Replaced only when a non-empty body is parsed; an empty reply leaves the previous list in
     * place.
     */
    public List<PaymentMode> listview;
    public String paramsval="blank";
    public PaymentModeRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * On the first call only, both the instance and the session are built from the application
     * context, so neither holds the caller's Activity.
     */
    public static PaymentModeRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaymentModeRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * A later call overwrites requestListener before earlier replies arrive. The lambdas write
     * their captured listener back, so each reply reaches its own caller.
     */
    public void serverRequest(final RequestListener listener, String url, final Map<String, String> params) {
        requestListener = listener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + MapQuery.urlEncodeUTF8(params));
        }
        paramsval=url.toString()+params.keySet().toString();
        // 45000 ms timeout, no retries, multiplier 0: the request is tried once and fails after 45
        // seconds without a reply.
        request.setRetryPolicy(new DefaultRetryPolicy(45000,
                0,
                0));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String errStr = "ERROR";
        try {
            NetworkResponse networkResponse = volleyError.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (networkResponse != null && networkResponse.data != null) {
                int errResponse = networkResponse.statusCode;
                // Each listed code maps to its fixed AppConfig text. Any other code, such as 401,
                // is reported as "401 - " plus AppConfig.ERROR.
                if (errResponse == HttpURLConnection.HTTP_NOT_FOUND) {
                    requestListener.onStatus(errStr, AppConfig.ERROR404);
                } else if (errResponse == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    requestListener.onStatus(errStr, AppConfig.ERROR500);
                } else if (errResponse == HttpURLConnection.HTTP_UNAVAILABLE) {
                    requestListener.onStatus(errStr,  AppConfig.ERROR503);
                } else if (errResponse == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                    requestListener.onStatus(errStr,  AppConfig.ERROR504);
                } else {
                    requestListener.onStatus(errStr, errResponse + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG,  "onErrorResponse  :: " + volleyError.getMessage());
                }
            } else {
                requestListener.onStatus(errStr, AppConfig.ERROR);
            }
        } catch (Exception e) {
            // Catches a failure from the mapping and reports the exception text instead.
            Log.e("Exception", " == " + e);
            requestListener.onStatus(errStr, e.toString());
        }
        // Recorded for every error, whichever branch ran.
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(new Exception(paramsval + " "+volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // These three literal bodies count as empty and leave both the stored list and
            // Constant.PAYMENTMODE untouched.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else {
                listview = new ArrayList<>();
                // The body must be an array. A JSON object, or any element missing "id" or
                // "paymentmode", throws, and the catch reports "ERROR" before Constant or the
                // session is changed.
                JSONArray jsonArray=new JSONArray(response);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobject = jsonArray.getJSONObject(i);
                    PaymentMode bean = new PaymentMode();
                    bean.setId(jobject.getString("id"));
                    bean.setPaymentmode(jobject.getString("paymentmode"));
                    listview.add(bean);
                }
                // Constant and the session are updated before onStatus, so the listener sees the
                // new modes when "MODE" arrives.
                Constant.PAYMENTMODE=listview;
                session.setMode(listview);
                requestListener.onStatus("MODE", "Load");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            firebaseCrashlytics.recordException(new Exception(paramsval + " "+response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        if (AppConfig.LOG) {
            Log.e(TAG,  "Response  :: " + response);
        }
    }
}
