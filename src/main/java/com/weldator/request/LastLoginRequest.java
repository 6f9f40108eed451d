/*
 * Fetches the sign-in history through the shared Volley queue and reports the outcome to a
 * RequestListener. serverRequest queues one post, and Volley calls back into onResponse or
 * onErrorResponse. onResponse tells three replies apart: an empty reply, an object carrying
 * statuscode and status, and an array that Gson turns into LastLogin rows. Only the array case
 * writes Constant.LASTLOGIN, so readers should check for the "LASTLOGIN" code before they use that
 * list.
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
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldator.model.LastLogin;
import com.weldator.utils.Constant;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/**
 * Fetches the user's sign-in history (a JSON array) into Constant.LASTLOGIN and reports
 * "LASTLOGIN"; an empty answer is reported as "ELSE" with the answer itself.
 */
public class LastLoginRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "LastLoginRequest";
    /**
     * One shared instance; its queue comes from the context given on the first getInstance call.
     */
    public static LastLoginRequest mInstance;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";

    public LastLoginRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static LastLoginRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LastLoginRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        // The callbacks restore this call's listener first, because a later serverRequest may have
        // overwritten the shared field.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        // Holds the URL plus the parameter names without their values, and is overwritten by every
        // call; Crashlytics reports prefix it.
        paramsval = url + params.keySet().toString();
        // 45000 ms timeout, no retry.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // A null networkResponse means no HTTP reply arrived, so the Volley error text is used;
        // otherwise e.g. 404 becomes "404 - " plus AppConfig.ERROR.
        requestListener.onStatus("ERROR", response == null ? error.toString() : response.statusCode + " - " + AppConfig.ERROR);
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error));
    }

    @Override
    public void onResponse(String response) {
        try {
            // An empty reply reports "ELSE" and leaves Constant.LASTLOGIN holding its earlier
            // list. The comparisons are exact, so padded text is not treated as empty.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else if (response.startsWith("{")) {
                // A failure (such as an expired session) comes as an object, not a list.
                JSONObject object = new JSONObject(response);
                requestListener.onStatus(object.getString("statuscode"), object.getString("status"));
            } else {
                // The "{" test does not trim, so an object with leading whitespace reaches Gson,
                // which expects an array; the resulting exception is reported as ERROR.
                List<LastLogin> list = new Gson().fromJson(response, new TypeToken<List<LastLogin>>() {}.getType());
                Constant.LASTLOGIN = list;
                // The message is empty; the caller reads the rows from Constant.LASTLOGIN.
                requestListener.onStatus("LASTLOGIN", "");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        // Runs after the try, so both parsed and failed replies are logged.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
