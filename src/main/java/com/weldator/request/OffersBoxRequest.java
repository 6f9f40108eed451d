/*
 * Fetches offer settings from a server through a shared Volley queue and saves them to the
 * session. A caller takes the single instance from getInstance, which also creates the static
 * SessionManager, then calls serverRequest; Volley later calls onResponse or onErrorResponse on
 * this same object. The body is read as a JSON object whose enableoffer, title and content strings
 * are passed to session.setOffers. Any failure is sent to Crashlytics together with the URL and
 * parameter names.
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

public class OffersBoxRequest implements Response.Listener<String>,Response.ErrorListener{

    public static final String TAG = OffersBoxRequest.class.getSimpleName();
    public  static OffersBoxRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    /**
     * Static and created only inside getInstance, so an object built with the public constructor
     * alone finds it null when onResponse runs.
     */
    public static SessionManager session;
    /**
     * URL followed by the parameter keys, but not their values, from the latest serverRequest; it
     * gives context to crash reports and reads "blank" before any request.
     */
    public String paramsval = "blank";

    public OffersBoxRequest(Context context) {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static OffersBoxRequest getInstance(Context context) {
        if(mInstance == null){
            mInstance = new OffersBoxRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener,String URL, final Map<String, String> params){
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringVolleyRequest = new CustomStringVolleyRequest(URL, params, this, this);
        if(AppConfig.LOG){Log.e(TAG,URL+ MapQuery.urlEncodeUTF8(params));}
        paramsval = URL + params.keySet().toString();
        // A 30 second timeout with zero retries means a slow server produces one error callback
        // rather than a repeated request.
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
                // An empty, "null" or "[]" body is skipped before parsing.
              if(!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                      // If any of the three keys is missing, getString throws; the catch reports
                      // the raw body and setOffers is not called, so the session is not updated.
                      JSONObject jsonObject = new JSONObject(response);
                      String enableoffer = jsonObject.getString("enableoffer");
                      String title = jsonObject.getString("title");
                      String content = jsonObject.getString("content");

                      session.setOffers(enableoffer,title,content);
                }

            }catch(Exception e){
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
                if (AppConfig.LOG) {
                    Log.e(TAG, e.toString());
                }}
        if(AppConfig.LOG){Log.e(TAG,"Response  :: " + response);}
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try{
        // Only the crash report is made; no listener is told that the request failed.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
           }
    }
}
