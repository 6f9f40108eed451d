/*
 * Sends a form request through the queue from CustomVolleyRequestQueue and turns the JSON reply
 * into one ReportDmrBean, stored in Constant.REPORTDMR before the caller is told through
 * RequestListener.onStatus. Callers get the shared instance from getInstance, then call
 * serverRequest; Volley later calls onResponse or onErrorResponse, which answer with a tag: "RPD"
 * for a parsed report, "ELSE" for an empty-looking body, "ERROR" for failures. The instance's
 * listener, paramsval and reportBean are shared by all requests made through it, so each new call
 * overwrites them. HTTP failures and unparseable replies are also recorded in Firebase
 * Crashlytics.
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.ReportDmrBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import java.util.Map;

import org.json.JSONObject;

public class ReportDmrRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * Last request's URL followed by its parameter names, used to label crash reports; it stays
     * "blank" until serverRequest first runs.
     */
    public String paramsval = "blank";
    public static final String TAG = ReportDmrRequest.class.getSimpleName();

    public static ReportDmrRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Replaced with an empty bean at the start of each reply, so after a failed parse it holds an
     * empty bean, not the previous report.
     */
    public ReportDmrBean reportBean;

    /*
    **Constructor
    **/
    public ReportDmrRequest(Context context) {
        mContext = context;
        // Requests made by this instance go on the queue that CustomVolleyRequestQueue supplies
        // for this context.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
    **Create ReportDmrRequest singleton class
    **/
    public static ReportDmrRequest getInstance(Context context) {
        // Only the first context's application context is kept, and session is created only here.
        if (mInstance == null) {
            mInstance = new ReportDmrRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /*
    **call server request
    **/
    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Only one listener is held; each request sets it back to its own listener just before
        // its reply is handled.
        this.requestListener = requestListener;
        CustomStringVolleyRequest customRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) Log.e(TAG, url + params.toString());
        // Keeps key names but not values: url U with keys a and b gives U followed by "[a, b]", in
        // the map's iteration order.
        paramsval = url + params.keySet().toString();
        // Timeout of 45000 ms, 0 retries and backoff multiplier 0, so a slow server fails once
        // after 45 seconds and the request is not resent.
        customRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        // Adding to the queue returns at once; the reply arrives later through the lambdas above.
        mRequestQueue.add(customRequest);
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.ErrorListener#onErrorResponse(com.android.volley.VolleyError)
     */
    @Override
    public void onErrorResponse(VolleyError error) {

        try {
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (error.networkResponse != null && error.networkResponse.data != null) {
                // Codes 404, 500, 503 and 504 get their own AppConfig messages; any other code,
                // e.g. 401, is sent as "401 - " followed by the generic error text.
                int errorValue = error.networkResponse.statusCode;
                if (errorValue == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (errorValue == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (errorValue == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (errorValue == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", errorValue + " - " + AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception exception) {
            // Exceptions thrown by the listener also land here, and the same listener is called
            // again with the exception text.
            Log.e("Exception", " == " + exception);
            requestListener.onStatus("ERROR", exception.toString());
        }
        // Every failure is recorded with the last request's URL and parameter names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {
        try {
            reportBean = new ReportDmrBean();
            // Bodies of "null", "" or "[]" mean no report and are passed on raw with "ELSE"; a
            // null response string throws here and is reported as "ERROR".
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // getString throws if any of the twelve keys is missing, so a partial object goes
                // to the catch and Constant.REPORTDMR keeps its old value.
                final JSONObject jsonResult = new JSONObject(response);
                ReportDmrBean bean = new ReportDmrBean();
                bean.setUser(jsonResult.getString("user"));
                // The key is "Rolename" with a capital R, unlike the others; JSON keys are
                // case-sensitive.
                bean.setRolename(jsonResult.getString("Rolename"));
                bean.setOpeningbal(jsonResult.getString("openingbal"));
                bean.setAddbalance(jsonResult.getString("addbalance"));
                bean.setBaltransfer(jsonResult.getString("baltransfer"));
                bean.setAddoldrefund(jsonResult.getString("addoldrefund"));
                bean.setCommission(jsonResult.getString("commission"));
                bean.setSurcharge(jsonResult.getString("surcharge"));
                bean.setTotalrecharge(jsonResult.getString("totalrecharge"));
                bean.setClosingbalance(jsonResult.getString("closingbalance"));
                bean.setExpectedclosing(jsonResult.getString("expectedclosing"));
                bean.setDiff(jsonResult.getString("diff"));
                reportBean = bean;
                // Stored before the listener is told, so the "RPD" handler can read the new report
                // from Constant.REPORTDMR.
                Constant.REPORTDMR = reportBean;
                requestListener.onStatus("RPD", "");
            } else {
                requestListener.onStatus("ELSE", response);
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // Crashlytics gets the last request's label and the raw reply body rather than the
            // exception itself.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        // Logged after handling, whatever the outcome.
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }
}
