/*
 * Fetches a service's plan list and turns its "sub_services" array into PackageModel objects
 * published in Constant.DTHPACKAGE. Success is reported to the caller's RequestListener as "PLAN".
 * Both requestListener and paramsval are shared fields on the single instance, so serverRequest
 * captures this call's values. The anonymous callbacks write them back before the shared
 * onResponse or onErrorResponse runs, which keeps overlapping requests from reporting to the wrong
 * caller or recording the wrong URL. Empty replies, network errors and parse failures are all
 * reported as "ERROR" and recorded to Crashlytics.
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
import com.weldator.model.PackageModel;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetPlansRequest implements Response.Listener<String>, Response.ErrorListener {
    public static final String TAG = "GetPlansRequest";
    public Context mContext;
    public static GetPlansRequest mInstance;
    public RequestQueue mRequestQueue;
    public static SessionManager session;
    public List<PackageModel> packageModels;
    public RequestListener requestListener;

    public String paramsval = "blank";

    /**
     * The first call fixes the instance and the static session from that context's application
     * context.
     */
    public static GetPlansRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new GetPlansRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public GetPlansRequest(Context context) {
        mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public void serverRequest(RequestListener listener, String url, Map<String, String> param) {
        this.requestListener = listener;
        // Set before the callbacks are built so callParams below captures this call's URL and
        // parameter names.
        paramsval = url.toString() + param.keySet().toString();

        final RequestListener callListener = listener;
        final String callParams = paramsval;
        Request<String> request = new CustomStringVolleyRequest(url, param, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                requestListener = callListener;
                paramsval = callParams;
                // The qualified call is needed: inside the anonymous class a bare onResponse would
                // call this same inner method again.
                GetPlansRequest.this.onResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                requestListener = callListener;
                paramsval = callParams;
                GetPlansRequest.this.onErrorResponse(error);
            }
        });

        if (AppConfig.LOG)
            Log.e(TAG, url + MapQuery.urlEncodeUTF8(param));

        // One 45 second attempt with no retries.
        int socketTimeout = 45000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, 0, 0.0f);
        request.setRetryPolicy(policy);
        mRequestQueue.add(request);
    }

    public void onErrorResponse(VolleyError error) {
        // The listener is told first; logging and the Crashlytics record follow.
        requestListener.onStatus("ERROR", error.toString());

        if (AppConfig.LOG)
            Log.e(TAG, "onErrorResponse  :: " + error.toString());

        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A new list per reply, so the list already published is not changed while parsing.
            packageModels = new ArrayList<>();
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                // Unlike the fund-transfer request, an empty reply here is treated as an error and
                // recorded.
                requestListener.onStatus("ERROR", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            } else {
                JSONObject jsonRootObject = new JSONObject(response);

                // Each of these falls back to the text "null" when its key is absent.
                String name = jsonRootObject.has("name") ? jsonRootObject.getString("name") : "null";
                String desc = jsonRootObject.has("description_api") ? jsonRootObject.getString("description_api") : "null";
                String code = jsonRootObject.has("code") ? jsonRootObject.getString("code") : "null";
                String type = jsonRootObject.has("type") ? jsonRootObject.getString("type") : "null";
                // getString on a JSON array returns its JSON text, which the next line parses
                // again; an absent key gives "[]", so zero plans are published and "PLAN" is still
                // reported.
                String subServices = jsonRootObject.has("sub_services") ? jsonRootObject.getString("sub_services") : "[]";

                JSONArray jsonArray = new JSONArray(subServices);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                    PackageModel model = new PackageModel();
                    // All six keys are required per element; one missing key throws and fails the
                    // whole reply.
                    model.setName(jsonObject1.getString("name"));
                    model.setSub_product(jsonObject1.getString("sub_product"));
                    model.setDescription(jsonObject1.getString("description"));
                    model.setPackage_key(jsonObject1.getString("package_key"));
                    model.setParent_name(jsonObject1.getString("parent_name"));
                    model.setAmount(jsonObject1.getString("amount"));
                    packageModels.add(model);
                }

                // Assigned only after the loop completes, so on an exception Constant.DTHPACKAGE
                // keeps its earlier list.
                Constant.DTHPACKAGE = packageModels;
                // The message is the text "null"; the plans themselves are read from
                // Constant.DTHPACKAGE.
                requestListener.onStatus("PLAN", "null");

            }

        } catch (Exception e) {
            // Parse failures give "ERROR" with the exception text, and the raw reply is recorded
            // alongside this call's paramsval.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));

            if (AppConfig.LOG)
                Log.e(TAG, e.toString());
        }

        if (AppConfig.LOG)
            Log.e(TAG, "Response  :: " + response);
    }
}
