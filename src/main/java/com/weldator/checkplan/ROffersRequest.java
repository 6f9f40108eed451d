/*
 * Sends offer requests through the shared Volley queue and passes each reply, with the "R" tag, to
 * the session's setPlanMobile for the caller's RequestListener. One shared object handles every
 * reply. Each request wraps its own listener in anonymous Volley callbacks, which write it back
 * into the requestListener field and then call onResponse or onErrorResponse, both of which read
 * that field. getInstance must run first because it sets the static session used by onResponse.
 */
package com.weldator.checkplan;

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
import com.weldator.plan.model.TariffsListBean;

import java.util.List;
import java.util.Map;

public class ROffersRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "ROffersRequest";
    public static ROffersRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public List<TariffsListBean> listview;
    public RequestListener requestListener;
    public TariffsListBean bean;

    public String paramsval = "blank";


    // Constructor
    public ROffersRequest(Context context) {
        this.mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static ROffersRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new ROffersRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String urlPass, Map<String, String> param) {
        // A new request replaces the stored listener. Each reply restores its own request's
        // listener before it is handled.
        this.requestListener = requestListener;
        // Final copy captured by the callbacks below, since a later request can replace the field
        // before this reply arrives.
        final RequestListener listener = requestListener;

        Request<String> request = new CustomStringVolleyRequest(urlPass, param, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // Setting the field first makes onResponse report to the caller of this request
                // rather than to whichever request was sent last.
                ROffersRequest.this.requestListener = listener;
                ROffersRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ROffersRequest.this.requestListener = listener;
                ROffersRequest.this.onErrorResponse(error);
            }
        });
        if (AppConfig.LOG) {
            Log.e(TAG, urlPass.toString() + param.toString());
        }
        // Overwritten on every call and shared by all replies; it is used only in Crashlytics
        // reports.
        paramsval = urlPass.toString() + param.keySet().toString();
        // A 10000 ms timeout with one retry. The multiplier of 1.0 makes the retry's timeout 20000
        // ms.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));

        mRequestQueue.add(request);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            NetworkResponse response = error.networkResponse;
            if (response != null && response.data != null) {
                int networkstatuscode = response.statusCode;
                // 404, 500, 503 and 504 map to their own messages. Any other status is sent as the
                // number, then " - ", then AppConfig.ERROR.
                if (networkstatuscode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (networkstatuscode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (networkstatuscode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (networkstatuscode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", networkstatuscode + " - " + AppConfig.ERROR);
                }
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // A missing response or body, as on a timeout, is reported with the 504 message.
                requestListener.onStatus("ERROR", AppConfig.ERROR504);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }

        // Recorded for every error, after the listener has been told.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));

    }


    @Override
    public void onResponse(String response) {
        try {

            // The listener passed on here is the one this reply's wrapper callback restored.
            session.setPlanMobile("R",response, requestListener);

        } catch (Exception e) {
            // Failures while handling the body become an ERROR status and a Crashlytics report
            // with the URL, parameter names and raw body.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }

        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

}
