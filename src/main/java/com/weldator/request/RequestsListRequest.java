/*
 * Fetches the list of payment requests: serverRequest posts a form request on the queue from
 * CustomVolleyRequestQueue, and onResponse turns the JSON array reply into RequestsListBean
 * objects. The list is stored in Constant.REQUESTS and the caller is told "REQ" with "Load"; an
 * empty-looking reply stores an empty list and sends "ELSE" with "No Payment Requests". HTTP and
 * parse failures reach the listener as "ERROR" and are recorded in Firebase Crashlytics. One
 * shared instance from getInstance holds the current listener, the request label and the list, so
 * each new request overwrites them.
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
import com.weldator.model.RequestsListBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestsListRequest implements Response.Listener<String>, Response.ErrorListener {

    /**
     * URL of the last request followed by its parameter key names; tags Crashlytics reports and
     * starts as "blank".
     */
    public String paramsval = "blank";
    public static final String TAG = RequestsListRequest.class.getSimpleName();

    public static RequestsListRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public RequestListener requestListener;
    public Context mContext;
    /**
     * Rebuilt from scratch for each reply; the same list object is what Constant.REQUESTS points
     * to after a reply is handled.
     */
    public List<RequestsListBean> listview;

    /*
    **Constructor
     */
    public RequestsListRequest(Context context) {
        mContext = context;
        // Requests are queued on the RequestQueue that CustomVolleyRequestQueue supplies for this
        // context.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /*
    **Create RequestsListRequest singleton class
     */
    public static RequestsListRequest getInstance(Context context) {
        if (mInstance == null) {
            // Created once from the application context; later calls return this instance whatever
            // context they pass.
            mInstance = new RequestsListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /*
    **call server request
     */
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
        // Parameter values are left out of the label: URL U with keys a and b gives U followed by
        // "[a, b]".
        paramsval = url + params.keySet().toString();
        // Volley waits 45000 ms and makes 0 retries, so a timeout ends the request at once.
        customRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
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
                // 404, 500, 503 and 504 map to their own AppConfig texts; another code such as 403
                // becomes "403 - " plus the generic error.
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
                // No response at all, as with a timeout or no network, gives the generic error.
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception exception) {
            Log.e("Exception", " == " + exception);
            requestListener.onStatus("ERROR", exception.toString());
        }
        // Each failure is recorded with the last request's label, even if that label belongs to a
        // newer request than the one that failed.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /* (non-Javadoc)
     * @see com.android.volley.Response.Listener#onResponse(java.lang.Object)
     */
    @Override
    public void onResponse(String response) {
        try {
            listview = new ArrayList<>();
            // "null", "" and "[]" all count as an empty list and take the "ELSE" path below.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // The reply must be a JSON array; a single object throws here and is reported as
                // "ERROR".
                final JSONArray jsonArray = new JSONArray(response);
                // For a reply of two objects, the loop makes two beans in reply order; each object
                // must carry all twelve keys.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject report = jsonArray.getJSONObject(i);
                    RequestsListBean request = new RequestsListBean();
                    // getString throws on a missing key, so one bad entry drops the whole reply:
                    // the half-filled list is never put in Constant.REQUESTS.
                    request.setPrid(report.getString("prid"));
                    request.setUsername(report.getString("username"));
                    request.setName(report.getString("name"));
                    request.setPaymentmode(report.getString("paymentmode"));
                    request.setPaymentmodeid(report.getString("paymentmodeid"));
                    request.setTimestamp(report.getString("timestamp"));
                    request.setType(report.getString("type"));
                    request.setAmt(report.getString("amt"));
                    request.setBankid(report.getString("bankid"));
                    request.setBank(report.getString("bank"));
                    request.setAccountnumber(report.getString("accountnumber"));
                    request.setSlip(report.getString("slip"));
                    listview.add(request);
                }
                // Published before "REQ" is sent so the listener can read the new list right away.
                Constant.REQUESTS = listview;
                requestListener.onStatus("REQ", "Load");
            } else {
                // Replacing the stored list with an empty one clears any earlier results when the
                // server has none.
                Constant.REQUESTS = listview;
                requestListener.onStatus("ELSE", "No Payment Requests");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The raw body goes to Crashlytics with the request label.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) Log.e(TAG, e.toString());
        }
        // Logged for every outcome, after the listener has been told.
        if (AppConfig.LOG) Log.e(TAG, "Response  :: " + response);
    }
}
