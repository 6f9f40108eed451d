/*
 * Sends a parents-list request through the shared Volley queue and turns a SUCCESS reply into
 * ParentsBean objects. getInstance creates the instance on first use. serverRequest records the
 * listener and a url-plus-keys tag, then queues a request whose callbacks restore that listener
 * before running onResponse or onErrorResponse. onResponse publishes the parsed list and then
 * reports "PARENTS". Both handlers report failures as "ERROR" through RequestListener.onStatus and
 * record them to Crashlytics with the tag.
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
import com.weldator.model.ParentsBean;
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
 * Fetches the parents list and publishes it to Constant.PARENTSBEAN. There is one shared instance
 * per process; each reply goes to the listener of its own serverRequest call.
 */
public class ParentsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static ParentsRequest mInstance;
    public static final String TAG = ParentsRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public Context mContext;
    /**
     * Rebuilt on every reply. After a parse failure it may hold the beans read before the failing
     * element, while Constant.PARENTSBEAN keeps its earlier list.
     */
    public List<ParentsBean> listview;
    /**
     * Holds "blank" until serverRequest first runs.
     */
    public String paramsval="blank";

    public ParentsRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the session, keeping the Context passed then;
     * later calls ignore their argument.
     */
    public static ParentsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ParentsRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * A later serverRequest can overwrite requestListener before this reply arrives. Each lambda
     * captures its own listener and writes it back just before dispatch, so the handlers report to
     * the caller of the request being answered.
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
        // Kept so the Crashlytics records from either callback carry the url and parameter names
        // of the latest request.
        paramsval=url.toString()+params.keySet().toString();
        // 300000 ms timeout, one retry, backoff multiplier 1. Volley grows the timeout by itself
        // times the multiplier, so the retry waits 600000 ms, or about 15 minutes across both
        // attempts.
        request.setRetryPolicy(new DefaultRetryPolicy(300000,
                1,
                1));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The common HTTP failures map to fixed AppConfig texts. For example, a 404 reports
        // AppConfig.ERROR404, while a 400 falls through and reports "400 - " followed by
        // AppConfig.ERROR. Every path passes "ERROR" as the first argument.
        String errStr = "ERROR";
        try {
            NetworkResponse networkResponse = volleyError.networkResponse;
            // Without an HTTP response, as on a timeout or lost connection, the listener receives
            // AppConfig.ERROR.
            if (networkResponse != null && networkResponse.data != null) {
                int errResponse = networkResponse.statusCode;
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
            // Catches a failure inside the mapping above and reports the exception text instead.
            Log.e("Exception", " == " + e);
            requestListener.onStatus(errStr, e.toString());
        }
        // Runs on every error, whichever branch reported it.
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(new Exception(paramsval + " "+volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            listview = new ArrayList<>();
            // An empty body is reported as "ERROR" with the body. Otherwise it must be a JSON
            // object; any other text throws here and is reported as "ERROR" from the catch.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ERROR", response);
            } else {
                JSONObject jObj=new JSONObject(response);
                // Both keys are required even when the call failed; a missing one throws, and the
                // reply is reported as "ERROR".
                String status = jObj.getString("statuscode");
                String message=jObj.getString("status");
                if (status.equals("SUCCESS")) {
                    // getString yields the text of the value, so "data" may be a JSON array or a
                    // string holding one; either way it is reparsed into a JSONArray.
                    String data = jObj.getString("data");
                    JSONArray jsonArray=new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobject = jsonArray.getJSONObject(i);
                        ParentsBean bean = new ParentsBean();
                        // Every field is read with getString. One missing key in any element sends
                        // the whole reply to the catch, and numbers or booleans are stored as
                        // their text.
                        bean.setUserid(jobject.getString("userid"));
                        bean.setCreatedby(jobject.getString("createdby"));
                        bean.setFirstName(jobject.getString("firstName"));
                        bean.setLvl(jobject.getString("lvl"));
                        bean.setUsername(jobject.getString("username"));
                        bean.setRoleName(jobject.getString("roleName"));
                        bean.setOutletname(jobject.getString("outletname"));
                        bean.setUname(jobject.getString("uname"));
                        bean.setGstin(jobject.getString("gstin"));
                        bean.setAddress(jobject.getString("address"));
                        bean.setRoleDisplayName(jobject.getString("roleDisplayName"));
                        listview.add(bean);
                    }
                }
                // Reached for any statuscode, so a non-SUCCESS reply publishes an empty list.
                // Publishing before onStatus lets the listener read the new list when "PARENTS"
                // arrives with the server's status text.
                Constant.PARENTSBEAN=listview;
                requestListener.onStatus("PARENTS", message);

            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
            // The record pairs the request tag with the raw body that failed to parse.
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
