/*
 * Submits a payment request and turns the server's JSON reply into one RequestListener.onStatus
 * call. serverRequest queues a single 45-second attempt whose callbacks restore that call's
 * listener before onResponse or onErrorResponse runs, so overlapping calls each hear about their
 * own reply. onResponse reports "PAY" on SUCCESS, the status itself otherwise, and "ELSE" for an
 * empty body. onErrorResponse maps HTTP failures to AppConfig texts. Errors and unparseable
 * replies are recorded to Crashlytics with the url and parameter names held in paramsval.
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
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.MapQuery;

import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

/**
 * One shared instance, created by getInstance. It keeps no reply data, only the current listener
 * and the request tag.
 */
public class PaymentRequestRequest implements Response.Listener<String>, Response.ErrorListener {
    public static PaymentRequestRequest mInstance;
    public static final String TAG = PaymentRequestRequest.class.getSimpleName();
    public RequestQueue mRequestQueue;
    public RequestListener requestListener;
    public static SessionManager session;
    public Context mContext;
    /**
     * Url plus parameter names of the latest serverRequest, prefixed to every Crashlytics record;
     * "blank" until the first call.
     */
    public String paramsval="blank";
    public PaymentRequestRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Only the first call builds the instance and the session from the application context; later
     * calls return the same instance.
     */
    public static PaymentRequestRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PaymentRequestRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * requestListener is overwritten on each call. The lambdas restore their own captured
     * listener, so a slow reply is not reported to a newer caller.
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
        // One attempt with a 45000 ms timeout. With zero retries, the multiplier of 0 never
        // applies.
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
                // For example, a 503 reports AppConfig.ERROR503, while a 502 reports "502 - "
                // followed by AppConfig.ERROR.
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
            Log.e("Exception", " == " + e);
            requestListener.onStatus(errStr, e.toString());
        }
        // Recorded after every error, whichever branch reported it.
        FirebaseCrashlytics firebaseCrashlytics = FirebaseCrashlytics.getInstance();
        firebaseCrashlytics.recordException(new Exception(paramsval + " "+volleyError.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // An empty body is reported as "ELSE". Otherwise the body must be a JSON object holding
            // "statuscode" and "status". Anything else ends as "ERROR" from the catch.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else {
                JSONObject jObj=new JSONObject(response);
                // Both keys must exist even on failure; a reply lacking "status" throws and
                // reaches the catch.
                String status = jObj.getString("statuscode");
                String message=jObj.getString("status");
                // SUCCESS becomes the "PAY" event with the status text. FAILED is passed through
                // under its own code with the status text.
                if (status.equals("SUCCESS")) {
                    requestListener.onStatus("PAY", message);
                } else if (status.equals("FAILED")) {
                    requestListener.onStatus(status, message);
                }else{
                    // Any other statuscode, for example "PENDING", is reported under that code
                    // with the whole raw body as the message, so the listener can read fields
                    // beyond the two parsed here.
                    requestListener.onStatus(status, response);
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Records the url, parameter names and raw body so parse failures can be traced to the
            // request that caused them.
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
