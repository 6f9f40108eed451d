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
import com.google.gson.Gson;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.HistoryBean;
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
 * One page of the recharge and bill history: the rows go to Constant.HISTORY and "HISTORY" is
 * reported; an empty page reports "ELSE".
 */
public class HistoryListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "HistoryListRequest";
    public static HistoryListRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public HistoryListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static HistoryListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HistoryListRequest(context.getApplicationContext());
        }
        return mInstance;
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
        if (AppConfig.LOG) {
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        }
        // Parameter names only, so no value reaches a crash report.
        paramsval = url + params.keySet().toString();
        // 45 s timeout, sent once.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // An error with an HTTP answer is reported as "ERROR" with its text; a timeout or lost
        // connection as "ERROR" with Volley's message.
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
            requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
        try {
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.HISTORY = new ArrayList<>();
                requestListener.onStatus("ELSE", response);
            } else if (response.trim().startsWith("{")) {
                // A JSON object instead of rows carries a statuscode and status (a refused token).
                JSONObject object = new JSONObject(response);
                requestListener.onStatus(object.getString("statuscode"), object.getString("status"));
            } else {
                // Each row is read by Gson, its JSON keys being the bean's field names. The list
                // is published before the listener is told, which reads it from Constant.
                JSONArray array = new JSONArray(response);
                List<HistoryBean> list = new ArrayList<>();
                Gson gson = new Gson();
                for (int i = 0; i < array.length(); i++) {
                    list.add(gson.fromJson(array.getJSONObject(i).toString(), HistoryBean.class));
                }
                Constant.HISTORY = list;
                requestListener.onStatus("HISTORY", response);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }
}
