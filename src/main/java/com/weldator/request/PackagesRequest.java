/*
 * Loads the list of packages from a server and publishes it in Constant.PACKAGE, then tells the
 * caller's RequestListener with status "PK" and message "Load". getInstance keeps one instance
 * bound to the application context. serverRequest wraps the callbacks in lambdas that rebind the
 * caller's listener before onResponse or onErrorResponse runs. The body is read as a JSON array of
 * objects with id and name. Parse failures and HTTP errors reach the listener as "ERROR" with a
 * message, and every outcome except success is also recorded in Crashlytics.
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
import com.weldator.model.PackageBean;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class PackagesRequest implements Response.Listener<String>, Response.ErrorListener {


    public static final String TAG = PackagesRequest.class.getSimpleName();
    public static PackagesRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";
    /**
     * Replaced by a new list on every response rather than cleared, so a list that was handed out
     * earlier is never changed afterwards.
     */
    public List<PackageBean> listview;

    public PackagesRequest(Context context) {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * The application context from the first call is kept, and the static session is created
     * only then.
     */
    public static PackagesRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new PackagesRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String URL, final Map<String, String> params) {
        this.requestListener = requestListener;
        // The shared requestListener field may have been replaced by a later call by the time this
        // response arrives; setting it again from the captured parameter lets each response reach
        // the listener that made its request.
        CustomStringVolleyRequest stringVolleyRequest = new CustomStringVolleyRequest(URL, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, URL.toString() + MapQuery.urlEncodeUTF8(params));
        }
        paramsval = URL.toString() + params.keySet().toString();
        // 45 second timeout, no retries, and a backoff multiplier of 0.0, which has no effect
        // since no retry happens.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(
                45000,
                0,
                0.0F
        ));

        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onResponse(String response) {

        try {

            // An empty, "null" or "[]" body still publishes an empty list and reports "Load", so
            // callers see zero packages instead of an error.
            listview = new ArrayList<PackageBean>();
            if (response.equals("null") || response.equals("") || response.equals("[]")) {

                Constant.PACKAGE = listview;
                requestListener.onStatus("PK", "Load");
            } else {

                // Each element must be an object with string id and name; the first element
                // without one throws and stops the loop.
                JSONArray jsonArray = new JSONArray(response);

                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i1);


                    String id = jsonObject1.getString("id");
                    String name = jsonObject1.getString("name");

                    PackageBean bean = new PackageBean();
                    bean.setId(id);
                    bean.setName(name);


                    listview.add(bean);

                }

                // Assigned only after the loop finishes, so a parse failure halfway leaves
                // Constant.PACKAGE at its previous value, while listview keeps the partial list.
                Constant.PACKAGE = listview;
                requestListener.onStatus("PK", "Load");


            }
        } catch (Exception e) {

            // The exception text is the message the listener receives, for example the
            // JSONException text for a missing "name".
            requestListener.onStatus("ERROR", e.toString());
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
        }
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // A timeout or lost connection has no networkResponse and is reported with the generic
            // error.
            if (error.networkResponse != null && error.networkResponse.data != null) {

                // Known codes map to fixed messages; any other code is prefixed, so a 502 gives
                // "502 - " followed by AppConfig.ERROR.
                int code = error.networkResponse.statusCode;
                if (code == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);
                } else if (code == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (code == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                } else if (code == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", code + " - " + AppConfig.ERROR);
                }

                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // Reached when there is no status data, as with a timeout, and gives the generic
                // message.
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        // Runs after the listener has been told, whichever branch ran above.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }
}
