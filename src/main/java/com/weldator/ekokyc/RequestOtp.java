/*
 * Sends a request with a parameter map through a shared Volley queue and turns the server's JSON
 * reply into a status code and message for a RequestListener. getInstance builds one instance and
 * a SessionManager from the application context. serverRequest queues the request and sends its
 * reply or error to onResponse or onErrorResponse, and both of these report back through the
 * listener's onStatus. paramsval keeps the URL and parameter names of the latest request, and both
 * handlers attach it to Crashlytics reports.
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

import java.util.Map;

import org.json.JSONObject;

public class RequestOtp implements Response.Listener<String>,
        Response.ErrorListener {

    /**
     * Holds "blank" until the first request; after that it holds the URL followed by the parameter
     * names only, never their values, so the crash reports carry no parameter values.
     */
    public String paramsval = "blank";
    public static final String TAG = RequestOtp.class.getSimpleName();
    /**
     * Static singleton; once it is set, later getInstance calls return it and ignore the context
     * they pass.
     */
    public static RequestOtp mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;

    public RequestListener requestListener;

    public RequestOtp(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext)
                .getRequestQueue();
    }

    /**
     * Only the first call creates the instance and the static session, both from the application
     * context, so a passed Activity is never kept.
     */
    public static RequestOtp getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new RequestOtp(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> params) {

        // Only one listener is held. Each reply sets it back to the listener of its own request
        // before it is handled.
        requestListener = listener;
        // Each lambda captures the listener of its own call, so a reply goes back to the caller
        // that made that request even if later calls replaced the field.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url.toString() + params.toString());
        // For example, a URL "u" with keys token and mobile gives "u[token, mobile]", in the map's
        // iteration order.
        paramsval = url.toString() + params.keySet().toString();
        // The 45000 ms timeout with 0 retries and a 0 backoff multiplier means one attempt; a slow
        // server surfaces as a timeout error.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(request);

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // An error without a response body, such as a timeout or no connection, is reported
            // as "ERROR" with the generic message.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // 404, 500, 503 and 504 map to fixed messages from AppConfig; any other code, such
                // as 401, becomes "401 - " followed by AppConfig.ERROR.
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
        // Runs after every error, whichever branch was taken, so each failed request is recorded
        // with its URL and parameter names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));

    }

    @Override
    public void onResponse(String response) {

        try {
            // The bodies "null", "" and "[]" skip parsing and go to the listener as "ELSE" with
            // the raw body as the message.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {

                JSONObject jObject = new JSONObject(response.toString());
                // getString throws if any of the four keys is missing, which sends control to the
                // catch and reports "ERROR".
                String Status = jObject.getString("status");
                String Message = jObject.getString("message");
                String RespTypeId = jObject.getString("response_type_id");
                String RespStatusId = jObject.getString("response_status_id");

                // Status "0" with type "1317" or "1282" and status id "-1" reports that type; any
                // other combination, such as status "1", reports "ELSE" with the server message.
                if (Status.equals("0") && RespTypeId.equals("1317") && RespStatusId.equals("-1")) {
                    requestListener.onStatus("1317", Message);
                }
                else if (Status.equals("0") && RespTypeId.equals("1282") && RespStatusId.equals("-1")) {
                    requestListener.onStatus("1282", Message);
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
            // Only parse failures or listener exceptions are recorded here, together with the raw
            // response.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);

    }

}
