/*
 * Fetches a JSON array of transaction records, turns each into a TransaListBean, stores the list
 * in Constant.CLARE_TRANSLIST and calls onStatus with "LIST", which the list screen uses to
 * redraw. The instance comes from getInstance, and serverRequest queues a single attempt and
 * remembers the URL and parameter names. onResponse handles four cases: "[]" publishes an empty
 * list with the remark "Data Not Found!", a filled array publishes the parsed rows with "Load",
 * "null" or "" gives "ELSE", and a parse failure gives "ERROR". Volley errors go to
 * onErrorResponse as "ERROR".
 */
package com.weldator.clare.clareimps;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.claremodel.TransaListBean;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressWarnings("ALL")
public class TransListRequest implements Response.Listener<String>, Response.ErrorListener {


    public static TransListRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public static SessionManager session;
    public static final String TAG = TransListRequest.class.getSimpleName();
    public RequestListener requestListener;

    /**
     * A new list is created for each reply; the list published earlier is replaced, not cleared.
     */
    public List<TransaListBean> listview;
    /**
     * "blank" until the first serverRequest call; after that it holds the URL followed by the
     * parameter key set.
     */
    public String paramsval = "blank";


    public TransListRequest(Context context) {
        mContext = context;
        mRequestQueue = CustomVolleyRequestQueue.getInstance(this.mContext).getRequestQueue();
    }

    public static TransListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new TransListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Only one listener is held. Each reply sets it back to the listener of its own request before
     * it is handled.
     */
    public void serverRequest(RequestListener requestListener, String url, Map<String, String> params){
        this.requestListener = requestListener;
        CustomStringVolleyRequest customStringVolleyRequest = new CustomStringVolleyRequest(url, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if(AppConfig.LOG) {Log.e(TAG, url.toString() + params.toString());}
        // Kept so that Crashlytics reports carry the URL and parameter names of the last request.
        paramsval = url.toString() + params.keySet().toString();
        // Sets a 45-second timeout with zero retries, so one attempt is made per call.
        customStringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(45000, 0, 0f));
        mRequestQueue.add(customStringVolleyRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        requestListener.onStatus("ERROR", error.toString());
        if(AppConfig.LOG) {Log.e(TAG, "onErrorResponse  :: " + error.toString());}
        // The failure is recorded as a non-fatal exception tagged with the request's URL and
        // parameter names.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }


    @Override
    public void onResponse(String response) {
        try{
            listview = new ArrayList<>();
            // An empty array still counts as "LIST", so the screen rebuilds with no rows instead
            // of keeping stale ones.
            if(response.equals("[]")){
                Constant.CLARE_TRANSLIST = listview;
                requestListener.onStatus("LIST", "Data Not Found!");
            }else if(response.equals("null") || response.isEmpty()){
                requestListener.onStatus("ELSE", response);
                FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            }else {
                JSONArray jsonArray  = new JSONArray(response);
                if(response.equals("null") || response.isEmpty() || response.equals("[]")){;

                }else {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        TransaListBean list    = new TransaListBean();

                        // All eight keys are required in every element. One missing key throws, so
                        // the reply ends as "ERROR" and Constant.CLARE_TRANSLIST keeps the list
                        // from before this reply.
                        list.setAcname(jsonObject.getString("acname"));
                        list.setAcno(jsonObject.getString("acno"));
                        list.setIfsc(jsonObject.getString("ifsc"));
                        list.setAmt(jsonObject.getString("amt"));
                        list.setYourcost(jsonObject.getString("yourcost"));
                        list.setStatus(jsonObject.getString("status"));
                        list.setRrn(jsonObject.getString("rrn"));
                        list.setTimestamp(jsonObject.getString("timestamp"));
                        listview.add(list);
                    }
                    // The list is published before the listener is called, because the listener
                    // builds its adapter from Constant.CLARE_TRANSLIST.
                    Constant.CLARE_TRANSLIST = listview;
                    requestListener.onStatus("LIST", "Load");
                }
            }
        }catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The raw body is recorded, not the exception text.
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if(AppConfig.LOG) {Log.e(TAG, e.toString());}
        }
        if(AppConfig.LOG) {Log.e(TAG, "Response  :: " + response);}
    }



}
