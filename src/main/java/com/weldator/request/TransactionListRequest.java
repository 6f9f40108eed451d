/*
 * Requests a list of transactions, turns the JSON array reply into TransactionBean objects, and
 * publishes them in Constant.TRANS_SEARCH_REPORT. The caller learns the outcome through onStatus
 * on its RequestListener. The tag is "TRANS" once the list is loaded, "ELSE" for a reply with no
 * records, and "ERROR" for a parse failure or any network failure. serverRequest routes both
 * outcomes through lambdas that reinstate the caller's listener before onResponse or
 * onErrorResponse runs. paramsval only ever holds the latest request's url and parameter names,
 * because the instance is a shared singleton.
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
import com.weldator.model.TransactionBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class TransactionListRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = TransactionListRequest.class.getSimpleName();
    public static TransactionListRequest mInstance;
    public Context mContext;
    public static SessionManager session;
    public RequestQueue mRequestQueue;
    public String paramsval = "blank";
    public RequestListener requestListener;
    public List<TransactionBean> listview;

    public TransactionListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Creates the single shared instance once, on the application context; later calls ignore
     * their context argument.
     */
    public static TransactionListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TransactionListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params) {
        // Held on the shared instance, and set back to this call's listener just before its
        // outcome is handled.
        this.requestListener = requestListener;
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG)
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(params));
        paramsval = url + params.keySet().toString();
        // A 45 second timeout with no retries, so a slow request fails once instead of being
        // resent.
        request.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0.0F));
        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (response != null && response.data != null) {
                // Known server codes map to fixed messages. Any other code is shown with its
                // number; for example, a 502 reply gives onStatus("ERROR", "502 - " followed by
                // AppConfig.ERROR).
                switch (response.statusCode) {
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
                        requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
                        break;
                }
                if (AppConfig.LOG)
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            // If reporting the status itself throws, the exception text is passed on under the
            // same "ERROR" tag.
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Every failure of any kind is also recorded, with the latest request's url and parameter
        // names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // Each reply starts a fresh list, so earlier results are never merged in.
            listview = new ArrayList<>();
            // A body of "null", an empty string or "[]" goes to "ELSE" and leaves
            // Constant.TRANS_SEARCH_REPORT unchanged.
            if (!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                JSONArray jArrays = new JSONArray(response);

                for (int i = 0; i < jArrays.length(); i++) {
                    JSONObject jsonObjects = jArrays.getJSONObject(i);
                    TransactionBean bean = new TransactionBean();
                    // getString throws when a key is missing. A single element lacking any of
                    // these ten fields therefore aborts the whole reply as "ERROR", and the
                    // published list is not replaced.
                    bean.setProvidername(jsonObjects.getString("providername"));
                    bean.setMn(jsonObjects.getString("mn"));
                    bean.setAmt(jsonObjects.getString("amt"));
                    bean.setOptranid(jsonObjects.getString("optranid"));
                    bean.setStatus(jsonObjects.getString("status"));
                    bean.setTimestamp(jsonObjects.getString("timestamp"));
                    bean.setIsrefundrequest(jsonObjects.getString("isrefundrequest"));
                    bean.setIsrefundprocessed(jsonObjects.getString("isrefundprocessed"));
                    bean.setReqid(jsonObjects.getString("reqid"));
                    bean.setTranid(jsonObjects.getString("tranid"));
                    listview.add(bean);
                }
                // The list is published only after every element has parsed, and the listener is
                // told only after that.
                Constant.TRANS_SEARCH_REPORT = listview;
                requestListener.onStatus("TRANS", "Transaction Load");

            }else {
                requestListener.onStatus("ELSE", "No Record Found!");
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }
        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
