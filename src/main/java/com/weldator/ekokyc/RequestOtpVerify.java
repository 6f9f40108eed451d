/*
 * Verifies an OTP by sending a parameter map through a shared Volley queue, then maps the server's
 * JSON reply or network error to a status code and message for a RequestListener. getInstance
 * keeps one instance, built along with a SessionManager from the application context.
 * serverRequest queues the request and sends the result to onResponse or onErrorResponse, and both
 * of these call the listener's onStatus. paramsval records the latest URL and parameter names for
 * the Crashlytics reports that both handlers file.
 */
package com.weldator.ekokyc;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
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
import com.weldator.utils.MapQuery;

import java.util.Map;

import org.json.JSONObject;

public class RequestOtpVerify implements Response.Listener<String>,
        Response.ErrorListener {

    /**
     * Starts as "blank"; serverRequest replaces it with the URL plus the parameter names, without
     * values.
     */
    public String paramsval = "blank";
    public static final String TAG = RequestOtpVerify.class.getSimpleName();

    /**
     * Single shared instance; the context given to getInstance is used only when it is first
     * created.
     */
    public static RequestOtpVerify mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;

    public RequestListener requestListener;

    public static SessionManager session;

    public RequestOtpVerify(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * The first call creates both the instance and the static session from the application
     * context; later calls return the same object.
     */
    public static RequestOtpVerify getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestOtpVerify(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }
    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {

        // The listener is replaced on each call, and each reply sets it back to the listener of
        // its own call before it is handled.
        requestListener = listener;
        // The lambdas capture this call's listener, so each reply is routed to the caller that
        // sent it.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        paramsval = url + params.keySet().toString();
        // A 45000 ms timeout with no retries, so each request is attempted exactly once.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(request);

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // Failures without a network response body are reported to the caller as a generic
            // error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Known codes 404, 500, 503 and 504 get fixed messages; other codes, e.g. 502, are
                // reported as "502 - " plus AppConfig.ERROR.
                switch (error.networkResponse.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;
                    default:
                        requestListener.onStatus("ERROR", error.networkResponse.statusCode + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);
            requestListener.onStatus("ERROR", ex.toString());
        }
        // Recorded for every error, outside the try, with the URL and parameter names of the
        // latest request.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

    }

    @Override
    public void onResponse(String response) {

        try {
            // Literal "null", empty and "[]" bodies are not parsed; they reach the listener as
            // "ELSE" carrying the raw text.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                JSONObject jObject = new JSONObject(response.toString());
                // Each getString throws when its key is absent, so a reply missing any of these
                // four fields ends in the catch as "ERROR".
                String Status = jObject.getString("status");
                String Message = jObject.getString("message");
                String RespTypeId = jObject.getString("response_type_id");
                String RespStatusId = jObject.getString("response_status_id");

                // Status "302" with type "-1" and status id "1" reports "302"; all three values
                // must match.
                if (Status.equals("302") && RespTypeId.equals("-1") && RespStatusId.equals("1")) {
                    requestListener.onStatus("302", Message);
                }
                // code 876 may arrive either as status or as response type; both report "876"
                else if (Status.equals("876") && RespTypeId.equals("0") && RespStatusId.equals("0")) {
                    requestListener.onStatus("876", Message);
                }
                else if (Status.equals("0") && RespTypeId.equals("876") && RespStatusId.equals("0")) {
                    requestListener.onStatus("876", Message);
                }
                else {
                    requestListener.onStatus("ELSE", Message);
                }
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception ex) {
            requestListener.onStatus("ERROR", ex.toString());
            if (AppConfig.LOG)
                Log.e(TAG, ex.toString());
            // Records the raw response with the request's URL and parameter names when parsing or
            // the listener fails.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);

    }

}
