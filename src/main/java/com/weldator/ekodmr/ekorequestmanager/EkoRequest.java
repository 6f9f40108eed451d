/*
 * Posts a form through the shared Volley queue and turns the outcome into a status and message for
 * one RequestListener. Errors go to onErrorResponse and bodies go to onResponse, which hands JSON
 * objects to the subclass's reply(), which then calls report(). Each subclass shares one instance.
 */
package com.weldator.ekodmr.ekorequestmanager;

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
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Shared part of the money transfer requests: posts the form once (45 s, no retry) and hands the
 * JSON reply {status, response_type_id, message, data} to reply(). A network error, an empty or a
 * non-JSON body reports "ERROR" or "ELSE" to the listener.
 */
abstract class EkoRequest implements Response.Listener<String>, Response.ErrorListener {
    public Context mContext;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public String paramsval = "blank";

    EkoRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        // Both callbacks set the listener again because a later serverRequest on the shared
        // instance may have replaced it; this routes each reply to the caller that made the
        // request.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) Log.e(getClass().getSimpleName(), url + params);
        // Only the url and key names go into crash reports, never the form values; the field holds
        // "blank" until the first request.
        paramsval = url + params.keySet();
        // 45000 ms timeout, zero retries and zero backoff give one attempt, so a timed-out post is
        // never resent.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(request);
    }

    /** Handles a parsed reply; status is the reply's "status" as text. */
    abstract void reply(JSONObject reply, String status, String message) throws Exception;

    void report(String status, String message) {
        if (requestListener != null) requestListener.onStatus(status, message);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error.networkResponse;
        // Other codes fall through to the last branch, e.g. 403 reports "403 - " plus
        // AppConfig.ERROR.
        if (response == null) report("ERROR", error.toString());
        else if (response.statusCode == 404) report("ERROR", AppConfig.ERROR404);
        else if (response.statusCode == 500) report("ERROR", AppConfig.ERROR500);
        else report("ERROR", response.statusCode + " - " + AppConfig.ERROR);
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error));
    }

    @Override
    public void onResponse(String response) {
        if (AppConfig.LOG) Log.e(getClass().getSimpleName(), "Response  :: " + response);
        try {
            // A "[]" body is valid JSON but not an object, so it reports "ELSE" before any
            // parsing.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {
                report("ELSE", response);
            } else {
                JSONObject reply = new JSONObject(response);
                // optString gives "" for a missing key, so a reply without a status passes "" and
                // fails the subclasses' "0" checks; a numeric 0 becomes "0".
                reply(reply, reply.optString("status"), reply.optString("message"));
            }
        } catch (Exception e) {
            // Also catches failures thrown inside reply(), such as a reply missing its "data"
            // object.
            report("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
    }

    /** The rows of a JSON array as beans (their fields are named as the keys). */
    static <T> List<T> beans(JSONArray rows, Class<T> type) throws Exception {
        List<T> list = new ArrayList<>();
        Gson gson = new Gson();
        // A null array gives an empty list; a row that is not an object throws, and no partial
        // list is returned.
        for (int i = 0; rows != null && i < rows.length(); i++) {
            list.add(gson.fromJson(rows.getJSONObject(i).toString(), type));
        }
        return list;
    }
}
