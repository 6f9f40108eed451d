/*
 * Sends the device list request through the app's shared Volley queue. When the reply's statuscode
 * is SUCCESS, it stores the whole reply and its optional wadh value in the session, where
 * DoEkycPaySprintActivity later reads them. One instance is kept per process, built from the first
 * context passed to getInstance. Outcomes end up in the session and in logs, and replies that
 * cannot be parsed are reported to Crashlytics.
 */
package com.weldator.paysprint;

import android.annotation.SuppressLint;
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
import com.weldator.model.BannerModel;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GetDeviceListPaySprintRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetDeviceListPaySprintRequest";
    @SuppressLint("StaticFieldLeak")
    public static GetDeviceListPaySprintRequest mInstance;
    public Context mContext;
    public RequestQueue mRequestQueue;
    /**
     * Set together with mInstance on the first getInstance call, so onResponse writes to the
     * session built from that first context.
     */
    public static SessionManager session;
    public List<BannerModel> listview;
    public String paramsval = "blank";

    public GetDeviceListPaySprintRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static GetDeviceListPaySprintRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetDeviceListPaySprintRequest(context);
            session = new SessionManager(context);
        }

        return mInstance;
    }

    /**
     * Queues one request whose reply and error both come back to this instance. The timeout is 45
     * seconds, with zero retries and no backoff, so a slow server produces a single error instead
     * of a repeated request.
     */
    public void serverRequest(RequestListener requestListener, String url, final Map<String, String> params) {
        Request<String> stringRequest = new CustomStringVolleyRequest(url, params
                , this, this);
        // Only parameter names are logged, the values carry the API token
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + params.keySet().toString());
        }
        // Keeps the URL and parameter names for the Crashlytics report that onResponse sends when
        // parsing fails.
        paramsval = (url.toString() + params.keySet().toString());
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(45000,
                0,
                0.0F));

        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Errors are only logged, so the session keeps whatever device list it already had.
        if (AppConfig.LOG) {
            Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
        }
    }

    @Override
    public void onResponse(String response) {
        try {
            // Empty, null or [] replies are ignored, leaving the stored list and wadh unchanged.
            if (response.equals("null") || response.isEmpty() || response.equals("[]")) {

            } else {
                JSONObject jsonObject = new JSONObject(response);
                // getString throws when statuscode is absent. The catch below then reports the
                // URL, the parameter names and the raw reply.
                String statuscode = jsonObject.getString("statuscode");
                if (statuscode.equals("SUCCESS")) {
                    String wadh = "";
                    // wadh is optional and is stored as an empty string when the reply lacks it.
                    if (jsonObject.has("wadh")) {
                        wadh = jsonObject.getString("wadh");
                    }
                    // Stores the raw reply text, which the activity later parses with Gson into
                    // SettingResponse.
                    session.setDevicelistPaysprint(response, wadh);
                }
            }
        } catch (Exception e) {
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
