/*
 * Fetches DTH plan lists with Volley and turns the JSON reply into TariffsListDTHBean entries
 * stored in PlanConstant.TARIFFS_DTH. One shared instance, built on the application context, posts
 * each request through the app's request queue. Its response and error callbacks parse or classify
 * the result and report to the caller's RequestListener through onStatus with a tag: "DTHPLAN"
 * after a parse, "ELSE" for an empty reply, "ERROR" for failures. The cache is replaced only after
 * a whole reply parses, so a failed request leaves the earlier list in place.
 */
package com.weldator.checkplan;

import android.content.Context;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.network.CustomStringVolleyRequest;
import com.weldator.network.CustomVolleyRequestQueue;
import com.weldator.plan.model.TariffsListDTHBean;
import com.weldator.plan.planutils.PlanConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * DTH List Volley Request
 */
public class DthPlanListRequest implements Response.Listener<String>, Response.ErrorListener{
    public static final String TAG=DthPlanListRequest.class.getSimpleName();
    /**
     * Single instance created by getInstance; the static session is also set only on that first
     * call.
     */
    public static DthPlanListRequest mInstance;
    public static SessionManager session;/*TO manage the session*/
    public RequestListener requestListener;
    public RequestQueue mRequestQueue;
    public TariffsListDTHBean bean;
    /**
     * A fresh list per reply, so entries from an earlier reply are never appended to; once parsed,
     * this same list object becomes PlanConstant.TARIFFS_DTH.
     */
    public List<TariffsListDTHBean> listview;
    public String paramsval="blank";
    public Context mContext;
    /**
     * Constructor for Volley Request
     * @param context -> Activity Context
     */
    public DthPlanListRequest(Context context) {
        this.mContext = context;
        // The queue is obtained once here and reused for every request this instance sends.
        mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    /**
     * Initialize Volley Request and call the server request method
     * @param context -> Activity Context
     * @return DthPlanListRequest
     */
    public static DthPlanListRequest getInstance(Context context) {
        // Only the first call's context is used, and only its application context, so the instance
        // does not keep an Activity; later calls return the same object whatever context they
        // pass.
        if (mInstance == null) {
            mInstance = new DthPlanListRequest(context.getApplicationContext());
            session = new SessionManager(context.getApplicationContext());
        }
        return mInstance;
    }

    /**
     * Post the JSONObject or String Request to server using CustomStringVolleyRequest Class
     * @param requestListener -> Listener notified with the result
     * @param url          -> Request URL
     * @param temp_params  -> Parameters
     */
    public  void serverRequest(RequestListener requestListener, final String url, final Map<String, String> temp_params) {
        // Each call replaces the listener, and each reply sets it back to its own caller's before
        // it is handled.
        this.requestListener=requestListener;

        //Create instance of the Volley CustomStringVolleyRequest
        CustomStringVolleyRequest stringRequest = new CustomStringVolleyRequest(url, temp_params, response -> {
            this.requestListener=requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener=requestListener;
            onErrorResponse(error);
        });
        if(AppConfig.LOG) {
            Log.e(TAG, url.toString() + temp_params.toString());
        }
        // paramsval keeps the URL and parameter names for crash reports. The retry policy gives 10 s for
        // the first try and one retry. With multiplier 1.0 the retry timeout grows to 10 + 10 = 20
        // s, so a worst case is about 30 s.
        paramsval=url.toString() + temp_params.keySet().toString();
        //Set timeout and retry
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));

        //Add CustomVolleyRequestQueue to InternalQueue
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Codes 404, 500, 503 and 504 map to their own AppConfig messages; any other code with a
        // body is reported as e.g. "502 - " followed by AppConfig.ERROR.
        try {
            NetworkResponse response = error.networkResponse;
            // Failures that carry a response body are mapped by status code. A timeout or no
            // connection has no networkResponse and is reported with the generic error.
            if(response != null && response.data != null){
                int statusCode = error.networkResponse.statusCode;

                if (statusCode == 404) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR404);

                } else if (statusCode == 500) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR500);
                } else if (statusCode == 503) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR503);
                }else if (statusCode == 504) {
                    requestListener.onStatus("ERROR", AppConfig.ERROR504);
                } else {
                    requestListener.onStatus("ERROR", statusCode + " - " + AppConfig.ERROR);
                }
                if(AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: "+ error.getMessage());
                }
            } else {
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e){  Log.e("Exception"," == "+e);
            // If classifying or reporting throws, the listener is called again with ERROR and the
            // exception text.
            requestListener.onStatus("ERROR", e.toString());
        }
        // Every error is recorded, with paramsval, so the report names the URL and parameter names
        // but not their values.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+error.toString()));
    }

    @Override
    public void onResponse(String response) {
        try {
            // A reply of "null", "" or "[]" skips parsing and reports ELSE with "No Record
            // Found!", leaving the cache untouched.
            listview = new ArrayList<>();
            // Add response data to listview
            if(!response.equals("null") && !response.equals("") && !response.equals("[]")) {
                String status="";
                JSONObject rec_Object = new JSONObject(response.toString());
               if(rec_Object.has("records")){
                    String records = rec_Object.getString("records");
                }
                // status is read with getString, so a numeric 1 also becomes "1". Any other status
                // skips parsing yet still replaces the cache with the empty list and reports
                // DTHPLAN, which DthPagerFragment answers with its toast.
                if(rec_Object.has("status")){ status = rec_Object.getString("status"); }
                if(status.equals("1")){
                    // records is read as a string and parsed again, which works whether the server
                    // sends an object or a string holding one; a missing records key throws and
                    // ends in the ERROR branch.
                    JSONObject records_object=new JSONObject(rec_Object.getString("records"));
                    if(records_object.has("Plan")){
                       JSONArray Plan =new JSONArray(records_object.getString("Plan"));

                       for (int i=0;i<Plan.length();i++){

                           JSONObject jsonObject=Plan.getJSONObject(i);
                           // Durations missing from rs stay "0", the value DthListAdapter hides;
                           // e.g. rs {"1 MONTHS":"150","1 YEAR":"1500"} gives 150, 0, 0, 1500 and
                           // shows two price cards.
                           String one_month="0";
                           String three_month="0";
                           String six_month="0";
                           String one_year="0";
                           if (jsonObject.has("rs")){
                               JSONObject rs=new JSONObject(jsonObject.getString("rs"));
                               if (rs.has("1 MONTHS")){
                                   one_month = rs.getString("1 MONTHS");
                               }if (rs.has("3 MONTHS")){
                                   three_month = rs.getString("3 MONTHS");
                               }
                               if (rs.has("6 MONTHS")){
                                   six_month = rs.getString("6 MONTHS");
                               }if (rs.has("1 YEAR")){
                                   one_year = rs.getString("1 YEAR");
                               }
                           }
                           String desc="";
                           if (jsonObject.has("desc")){
                               desc = jsonObject.getString("desc");
                           }
                           String plan_name="";
                           if (jsonObject.has("plan_name")){
                               plan_name = jsonObject.getString("plan_name");
                           }
                           String last_update="";
                           if (jsonObject.has("last_update")){
                               last_update = jsonObject.getString("last_update");
                           }
                           // Argument order is the four prices, then desc, plan_name, last_update
                           // and the section label; DthPagerFragment matches its type argument
                           // against that label.
                           bean = new TariffsListDTHBean(one_month, three_month, six_month, one_year, desc, plan_name,last_update, "Plan");
                           listview.add(bean);

                       }
                    }
                    // Add-On Pack entries are parsed the same way as Plan entries, appended after
                    // them and labelled "Add-On Pack".
                    if(records_object.has("Add-On Pack")){
                        JSONArray Plan =new JSONArray(records_object.getString("Add-On Pack"));
                        for (int i=0;i<Plan.length();i++){
                            JSONObject jsonObject=Plan.getJSONObject(i);
                            String one_month="0";
                            String three_month="0";
                            String six_month="0";
                            String one_year="0";
                            if (jsonObject.has("rs")){
                                JSONObject rs=new JSONObject(jsonObject.getString("rs"));
                                if (rs.has("1 MONTHS")){
                                    one_month = rs.getString("1 MONTHS");
                                }if (rs.has("3 MONTHS")){
                                    three_month = rs.getString("3 MONTHS");
                                }
                                if (rs.has("6 MONTHS")){
                                    six_month = rs.getString("6 MONTHS");
                                }if (rs.has("1 YEAR")){
                                    one_year = rs.getString("1 YEAR");
                                }
                            }
                            String desc="";
                            if (jsonObject.has("desc")){
                                desc = jsonObject.getString("desc");
                            }
                            String plan_name="";
                            if (jsonObject.has("plan_name")){
                                plan_name = jsonObject.getString("plan_name");
                            }
                            String last_update="";
                            if (jsonObject.has("last_update")){
                                last_update = jsonObject.getString("last_update");
                            }
                            bean = new TariffsListDTHBean(one_month, three_month, six_month, one_year, desc, plan_name,last_update, "Add-On Pack");
                            listview.add(bean);

                        }
                    }
                }
                // Reached only after both sections parse; an exception in any entry jumps to the
                // catch before this line, so the previous cache survives.
                PlanConstant.TARIFFS_DTH=listview;
                requestListener.onStatus("DTHPLAN", "Load");
            }else {
                requestListener.onStatus("ELSE", "No Record Found!");
            }

        } catch (Exception e){
            // The listener gets the exception text, while Crashlytics gets paramsval and the raw
            // reply.
            requestListener.onStatus("ERROR", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval+" "+response));
            if(AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }
        // The raw reply is logged only when AppConfig.LOG is on, after either outcome.
        if(AppConfig.LOG) {
            Log.e(TAG, "Response  :: "+ response);
        }

    }
}
