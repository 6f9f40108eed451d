/*
 * Requests offer data from a server on the shared Volley queue and writes enableoffer, title and
 * content into the session. getInstance builds one instance and the static SessionManager on its
 * first call, and later calls reuse both. serverRequest queues a string request that has this
 * object as its success and error listener. Parse errors and network errors both end in a
 * Crashlytics report built from the URL, the parameter names and the body or error.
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
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.MapQuery;

import java.util.Map;

import org.json.JSONObject;

public class OffersRequest implements Response.Listener<String>, Response.ErrorListener{


    public static final String TAG = OffersRequest.class.getSimpleName();
    public static OffersRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Set only by getInstance; it is shared by every use of the class and tied to the context
     * passed on the first call.
     */
    public static SessionManager session;
    /**
     * Overwritten on each serverRequest, so a report for an older response that is still in flight
     * names the newest URL.
     */
    public String paramsval = "blank";

    public OffersRequest(Context context) {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static OffersRequest getInstance(Context context) {
        if(mInstance == null){
            mInstance = new OffersRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String URL, final Map<String, String> params){
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringVolleyRequest = new CustomStringVolleyRequest(URL, params, this, this);
        if(AppConfig.LOG){Log.e(TAG,URL+ MapQuery.urlEncodeUTF8(params));}
        paramsval = URL + params.keySet().toString();
        // Waits 30 seconds and sends the request once, with no retry.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        ));

        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onResponse(String response) {
        try{
            // A body of "", "null" or "[]" is skipped before parsing.
            if(!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                // A body such as a JSON array with items fails here, because it cannot be read as
                // an object; the exception is caught below.
                JSONObject jsonObject = new JSONObject(response);
                String enableoffer = jsonObject.getString("enableoffer");
                String title = jsonObject.getString("title");
                String content = jsonObject.getString("content");

                session.setOffers(enableoffer,title,content);
            }

        }catch(Exception e){
            // The whole response text is attached, which lets a malformed body be seen in the
            // report.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }}
        if(AppConfig.LOG){Log.e(TAG,"Response  :: " + response);}
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try{
            // A failed request is recorded but otherwise has no effect.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }
}
