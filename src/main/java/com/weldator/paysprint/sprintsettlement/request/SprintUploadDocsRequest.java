/*
 * Sends the upload's form parameters through the shared Volley queue and reports the JSON reply's
 * statuscode and status text to the listener passed with the request. The shared instance from
 * getInstance keeps one listener field, which each reply's lambda sets back to its own caller
 * before the reply is handled.
 */
package com.weldator.paysprint.sprintsettlement.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.Map;

import org.json.JSONObject;

/**
 * Uploads the documents of a new PaySprint settlement account. A SUCCESS reply is reported as
 * "UPLOAD" (SprintAddSettlementActivity's answer to the upload), any other as its statuscode.
 */
public class SprintUploadDocsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = SprintUploadDocsRequest.class.getSimpleName();
    public static SprintUploadDocsRequest mInstance;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public SprintUploadDocsRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static SprintUploadDocsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new SprintUploadDocsRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(url, params, response -> {
            // Restoring the listener first keeps replies apart when two uploads overlap; without
            // it, the second call's listener would also receive the first reply.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) Log.e(TAG, url + params.keySet());
        // Sent once: a timed-out upload is never repeated by Volley.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Timeouts and HTTP error codes also arrive here, so the message points to the connection
        // even when the server answered with an error.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply of "null", empty text or "[]" is treated as no data and reported as ELSE.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);
                String statuscode = json.getString("statuscode");
                String message = json.getString("status");
                // For example, {"statuscode":"SUCCESS","status":"Saved"} gives ("UPLOAD",
                // "Saved"), while a statuscode of "FAILED" is passed through unchanged as
                // "FAILED".
                requestListener.onStatus(statuscode.equals("SUCCESS") ? "UPLOAD" : statuscode, message);
            } else {
                requestListener.onStatus("ELSE", "Data not available at this time");
            }
        } catch (Exception e) {
            // A reply without statuscode or status, or one that is not a JSON object, ends here
            // with the exception text as the message.
            requestListener.onStatus("ERROR", e.toString());
        }
    }
}
