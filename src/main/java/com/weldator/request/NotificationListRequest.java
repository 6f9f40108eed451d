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
import com.weldator.notificationModel.NotificationsMsg;
import com.weldator.utils.Constant;
import com.weldator.utils.MapQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Loads notifications into Constant.NOTIFICATIONS and reports the unread count under "ND". Errors
 * are reported under "ERROR".
 */
public class NotificationListRequest implements Response.Listener<String>, Response.ErrorListener {


    public static final String TAG = NotificationListRequest.class.getSimpleName();
    public static NotificationListRequest mInstance;
    public RequestQueue mRequestQueue;
    public Context mContext;
    public RequestListener requestListener;
    public static SessionManager session;
    public String paramsval = "blank";
    public List<NotificationsMsg> listview;

    public NotificationListRequest(Context context) {
        this.mContext = context;
        this.mRequestQueue = CustomVolleyRequestQueue.getInstance(mContext).getRequestQueue();
    }

    public static NotificationListRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new NotificationListRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    public void serverRequest(RequestListener requestListener, String URL, final Map<String, String> params) {
        this.requestListener = requestListener;
        CustomStringVolleyRequest stringVolleyRequest = new CustomStringVolleyRequest(URL, params, response -> {
            this.requestListener = requestListener;
            onResponse(response);
        }, error -> {
            this.requestListener = requestListener;
            onErrorResponse(error);
        });
        if (AppConfig.LOG) {
            Log.e(TAG, URL + MapQuery.urlEncodeUTF8(params));
        }
        paramsval = URL + params.keySet().toString();
        // One attempt with a 30 s timeout. The multiplier only matters when retries are set.
        stringVolleyRequest.setRetryPolicy(new DefaultRetryPolicy(
                30000,
                0,
                0.0F
        ));

        mRequestQueue.add(stringVolleyRequest);
    }

    @Override
    public void onResponse(String response) {
        try {

            // A new list on every response, so the list published earlier is replaced rather than
            // changed.
            listview = new ArrayList<NotificationsMsg>();
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                Constant.NOTIFICATIONS = listview;
                requestListener.onStatus("ND", "0");
            } else {
                String unreadcount = "";
                JSONObject jobject = new JSONObject(response);
                if (jobject.has("unreadcount")) {
                    unreadcount = jobject.getString("unreadcount");
                }
                // A missing "data" key parses as an empty array and publishes an empty list.
                String result = "[]";
                if (jobject.has("data")) {
                    result = jobject.getString("data");
                }


                JSONArray jsonArray = new JSONArray(result);

                for (int i1 = 0; i1 < jsonArray.length(); i1++) {
                    JSONObject jsonObject1 = jsonArray.getJSONObject(i1);

                    NotificationsMsg bean = new NotificationsMsg();

                    // All four keys are required. One incomplete item throws, drops the whole
                    // list, and leaves Constant.NOTIFICATIONS at its previous value.
                    String id = jsonObject1.getString("id");
                    String message = jsonObject1.getString("message");
                    String timestamp = jsonObject1.getString("timestamp");
                    String opname = jsonObject1.getString("opname");
                    bean.setId(id);
                    bean.setMessage(message);
                    bean.setTimestamp(timestamp);

                    // The icon URL is plain concatenation of fileDomain, iconpath, opname and
                    // ICON_FORMAT. It relies on the static session, which only getInstance
                    // assigns.
                    String imagepath = session.fileDomain() + session.getIconpath() + opname + AppConfig.ICON_FORMAT;

                    bean.setIcon(imagepath);

                    listview.add(bean);

                }

                // Published before the listener is notified, so the listener already sees the new
                // list.
                Constant.NOTIFICATIONS = listview;
                requestListener.onStatus("ND", unreadcount);


            }
        } catch (Exception e) {
            // A parse failure still uses the "ND" tag, with the exception text in place of a
            // count.
            requestListener.onStatus("ND", e.toString());
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + response));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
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
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }
}
