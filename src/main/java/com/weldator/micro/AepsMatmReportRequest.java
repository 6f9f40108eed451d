/*
 * Posts a report query through the shared Volley queue and turns the JSON reply into a
 * RequestListener status. serverRequest builds and queues the request, and its callbacks route to
 * onResponse or onErrorResponse. On success the parsed rows are stored in
 * Constant.AEPS_MATM_REPORT before the listener is told, so the listener can read them at once.
 */
package com.weldator.micro;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The AEPS or mATM transactions of a date range: they go to Constant.AEPS_MATM_REPORT and "A101" is
 * reported; an empty body is reported as "ELSE" with the body, which the screen shows as not found.
 */
public class AepsMatmReportRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = AepsMatmReportRequest.class.getSimpleName();
    /**
     * There is one instance per process, and the Context passed to the first getInstance call
     * picks the queue.
     */
    public static AepsMatmReportRequest mInstance;
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;

    public AepsMatmReportRequest(Context context) {
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    public static AepsMatmReportRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AepsMatmReportRequest(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest request = new CustomStringVolleyRequest(url, params, response -> {
            // Every call on the singleton shares the listener field. Each callback therefore puts
            // back its own listener before handling the reply, so the result reaches the caller of
            // this request even if a later call replaced the field.
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) Log.e(TAG, url + params.keySet());
        // Timeout of 45000 ms, no retries and a zero backoff multiplier: a slow server produces
        // one ERROR after 45 seconds.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0f));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Every network failure, timeouts included, reports the same fixed text.
        requestListener.onStatus("ERROR", "Please Check The Internet Connection.. Internet Connection is slow.");
    }

    @Override
    public void onResponse(String response) {
        try {
            // The literal bodies "null", "" and "[]" all count as no data.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONObject json = new JSONObject(response);
                String statuscode = json.getString("statuscode");
                String message = json.getString("status");
                // Only A101 replaces the stored rows. Any other code keeps the previous list and
                // reports the code with the server's status text.
                if (statuscode.equals("A101")) {
                    // The rows are read by Gson, their JSON keys being the bean's field names.
                    Constant.AEPS_MATM_REPORT = new Gson().fromJson(json.getJSONArray("data").toString(), new TypeToken<List<AepsMatmReportBean>>() {
                    }.getType());
                }
                requestListener.onStatus(statuscode, message);
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            // Lands here if the body is not a JSON object, if statuscode or status is missing, or
            // if data is missing on A101; the exception text is reported.
            requestListener.onStatus("ERROR", e.toString());
        }
    }
}
