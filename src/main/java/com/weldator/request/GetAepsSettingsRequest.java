/*
 * Loads AEPS settings from a server and stores them in the SessionManager shared by the static
 * session field. serverRequest queues a CustomStringVolleyRequest whose callbacks reset
 * requestListener to that call's listener before onResponse or onErrorResponse runs. onResponse
 * reads a set of boolean flags and a fee from a JSON object and writes them to the session in two
 * setter calls. It then reports "SETAEPS" with the raw reply. Empty replies, network errors and
 * parse failures all reach the listener as "ELSE".
 */
package com.weldator.request;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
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

public class GetAepsSettingsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetAepsSettingsRequest";
    public Context mContext;
    public static GetAepsSettingsRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public List<BannerModel> listview;
    public RequestListener requestListener;

    public String paramsval = "blank";

    /**
     * Built once from the first caller's application context; the static session exists only after
     * this first call.
     */
    public static GetAepsSettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetAepsSettingsRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public GetAepsSettingsRequest(Context context) {
        mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> param) {
        this.requestListener = listener;

        // The lambdas capture this call's listener, so each reply is reported to the caller that
        // asked for it.
        Request<String> request = new CustomStringVolleyRequest(url, param, response -> {
            this.requestListener = listener;
            onResponse(response);
        }, error -> {
            this.requestListener = listener;
            onErrorResponse(error);
        });

        if (AppConfig.LOG)
            Log.e(TAG, "" + url + param.toString());

        // Keeps the URL and parameter names, without values, for the Crashlytics record made on a
        // parse failure.
        paramsval = url.toString() + param.keySet().toString();

        // One attempt with a 45 second timeout: zero retries and a zero backoff multiplier.
        int socketTimeout = 45000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        mRequestQueue.add(request);
    }

    /**
     * Network errors are logged and reported to requestListener as "ELSE" with the error text.
     */
    public void onErrorResponse(VolleyError error) {

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.getMessage());

        // No Crashlytics record is made here, unlike the parse-failure path below.
        requestListener.onStatus("ELSE", error.toString());

    }

    @Override
    public void onResponse(String response) {
        try {
            // "null", an empty reply and "[]" skip parsing and are passed on as "ELSE" with the
            // raw text.
            if (!response.equals("null") && !response.isEmpty() && !response.equals("[]")) {

                JSONObject jsonRootObject = new JSONObject(response);

                // Each flag is false when its key is absent; a value getBoolean cannot read as
                // true or false throws, and the whole reply goes to the catch.
                boolean isenableipayaepsekyc = jsonRootObject.has("enableipayaepsekyc") && jsonRootObject.getBoolean("enableipayaepsekyc");

                boolean isenableipayaepsekycotp = jsonRootObject.has("enableipayaepsekycotp") && jsonRootObject.getBoolean("enableipayaepsekycotp");

                boolean isenableipayaepsdaily2fa = jsonRootObject.has("enableipayaepsdaily2fa") && jsonRootObject.getBoolean("enableipayaepsdaily2fa");

                boolean isenableipayaepstxn2fa = jsonRootObject.has("enableipayaepstxn2fa") && jsonRootObject.getBoolean("enableipayaepstxn2fa");

                boolean isenablefingpayaepsekyc = jsonRootObject.has("enablefingpayaepsekyc") && jsonRootObject.getBoolean("enablefingpayaepsekyc");

                boolean isenablefingpayaepsekycotp = jsonRootObject.has("enablefingpayaepsekycotp") && jsonRootObject.getBoolean("enablefingpayaepsekycotp");

                boolean isenablefingpayaepsdaily2fa = jsonRootObject.has("enablefingpayaepsdaily2fa") && jsonRootObject.getBoolean("enablefingpayaepsdaily2fa");

                boolean isenablefingpayaepstxn2fa = jsonRootObject.has("enablefingpayaepstxn2fa") && jsonRootObject.getBoolean("enablefingpayaepstxn2fa");

                boolean isfingpaykycapprovedvalue = jsonRootObject.has("isfingpaykycapproved") && jsonRootObject.getBoolean("isfingpaykycapproved");

                boolean isfingpayv2kycapprovedvalue = jsonRootObject.has("isfingpayv2kycapproved") && jsonRootObject.getBoolean("isfingpayv2kycapproved");

                // The fee stays text; a JSON number such as 5 comes back as "5", and an absent key
                // gives "0".
                String transactionFeeOf2FA = jsonRootObject.has("aeps2facharge") ? jsonRootObject.getString("aeps2facharge") : "0";

                // Every value, this one included, is read before the first session write, so a bad
                // value leaves the stored settings as they were.
                session.setEnablepaysprintaepsekyc(jsonRootObject.has("enablepaysprintaepsekyc") && jsonRootObject.getBoolean("enablepaysprintaepsekyc"));

                // The argument order differs from the read order: the two OTP flags go last, after
                // the fee, so new flags must follow the setter's signature.
                session.setAepsSettings(isenableipayaepsekyc, isenableipayaepsdaily2fa, isenableipayaepstxn2fa, isenablefingpayaepsekyc,
                        isenablefingpayaepsdaily2fa, isenablefingpayaepstxn2fa, isfingpaykycapprovedvalue, isfingpayv2kycapprovedvalue, transactionFeeOf2FA, isenableipayaepsekycotp, isenablefingpayaepsekycotp);

                // The full reply text is handed on with "SETAEPS" so a caller can read fields this
                // method does not store.
                requestListener.onStatus("SETAEPS", response);

            } else {
                requestListener.onStatus("ELSE", response);
            }

        } catch (Exception e) {
            // The listener gets "ELSE" here as well, so a caller cannot tell a parse failure from
            // an empty reply by status key alone.
            requestListener.onStatus("ELSE", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
