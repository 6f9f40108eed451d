/*
 * Reads payment-gateway settings from a server and saves them to the static SessionManager in one
 * setPgSettings call. The object is its own Volley success and error listener and takes no caller
 * callback, so results appear only in the session. Missing keys fall back to fixed defaults. A
 * parse failure writes nothing and is recorded to Crashlytics.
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

public class GetPgSettingsRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetPgSettingsRequest";
    public Context mContext;
    public static GetPgSettingsRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public List<BannerModel> listview;

    public String paramsval = "blank";

    /**
     * The first call fixes the instance and creates the static session; a reply that arrives
     * earlier has no session to write to.
     */
    public static GetPgSettingsRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetPgSettingsRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public GetPgSettingsRequest(Context context) {
        mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    /**
     * The listener argument is not kept, so the caller cannot learn when the settings have been
     * stored.
     */
    public void serverRequest(RequestListener listener, String url, Map<String, String> param) {

        Request<String> request = new CustomStringVolleyRequest(url, param, this, this);

        if (AppConfig.LOG)
            Log.e(TAG, "" + url + param.toString());

        paramsval = url.toString() + param.keySet().toString();

        // A single 45 second attempt, never retried.
        int socketTimeout = 45000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        mRequestQueue.add(request);
    }

    /**
     * On a network error the previously stored settings stay in place and are only logged.
     */
    public void onErrorResponse(VolleyError error) {

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.getMessage());

    }

    @Override
    public void onResponse(String response) {
        try {
            // "null", an empty reply or "[]" leave the session untouched.
            if (!response.equals("null") && !response.isEmpty() && !response.equals("[]")) {

                JSONObject jsonRootObject = new JSONObject(response);
                // An absent flag means false; a value getBoolean cannot read throws and skips the
                // session write.
                boolean isenablepg = jsonRootObject.has("enablepg") && jsonRootObject.getBoolean("enablepg");
                boolean isenableupinative = jsonRootObject.has("enableupinative") && jsonRootObject.getBoolean("enableupinative");
                // An absent key gives empty text.
                String upinativeapi = jsonRootObject.has("upinativeapi") ? jsonRootObject.getString("upinativeapi") : "";

                // The limits are stored as text; an absent min gives "1.0" and an absent max gives
                // "100000.0", while a JSON number such as 500 comes back as "500".
                String pgminamt = jsonRootObject.has("pgminamt") ? jsonRootObject.getString("pgminamt") : "1.0";
                String pgmaxamt = jsonRootObject.has("pgmaxamt") ? jsonRootObject.getString("pgmaxamt") : "100000.0";

                // All values are read first, so the session is written only when every field
                // parsed.
                session.setPgSettings(isenablepg, isenableupinative, upinativeapi, pgminamt, pgmaxamt);
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
