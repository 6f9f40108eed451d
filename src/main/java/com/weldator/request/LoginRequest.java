/*
 * Sends a server request through a shared Volley queue and turns the reply into status callbacks
 * and a large set of session values. A caller gets the single instance from getInstance and calls
 * serverRequest with a RequestListener. For operation "1" the request parameters are rebuilt from
 * session and device data. Volley later calls onResponse or onErrorResponse, and both report
 * through requestListener.onStatus with a key of "ELSE", "ERROR", "FAILED" or the server's own
 * statuscode. On a "SUCCESS" or "LOGINOTP" reply the JSON fields are copied into the
 * SessionManager before the listener is told, so the listener reads a refreshed session.
 */
package com.weldator.request;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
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

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements both Volley listener interfaces, so onResponse and onErrorResponse are the single
 * place where replies are handled. serverRequest does not register this object directly. It passes
 * lambdas that first restore the caller's listener and then delegate here. The instance, the
 * static session, the current listener and the last URL are shared by every request made through
 * it.
 */
public class LoginRequest implements Response.Listener<String>, Response.ErrorListener {
    /**
     * Tag for every Log.e call in this class. Apart from the exception log in onErrorResponse's
     * catch block, those calls run only when AppConfig.LOG is true.
     */
    public static final String TAG = LoginRequest.class.getSimpleName();

    /**
     * Context given to the constructor. When the object comes from getInstance, this is the
     * context of the very first caller, because later calls reuse the stored instance.
     */
    public Context mContext;
    /**
     * Lazily created singleton. getInstance fills it once, and it then lives as long as the class
     * stays loaded.
     */
    public static LoginRequest mInstance;
    /**
     * Session store created only inside getInstance, at the same moment as the instance.
     * serverRequest with operation "1" and every onResponse call read and write it, so those paths
     * expect getInstance to have been called at least once.
     */
    public static SessionManager session;

    /**
     * Queue obtained from CustomVolleyRequestQueue for the constructor's context. serverRequest
     * adds every request here, and the queue, not this class, decides when the callbacks run.
     */
    public RequestQueue mRequestQueue;
    public SharedPreferences.Editor editor;
    public SharedPreferences FIREBASE;
    /**
     * Single shared listener slot. serverRequest overwrites it, and each request's callback lambda
     * sets it back to that request's own listener just before dispatch. A later serverRequest call
     * therefore does not redirect the result of an earlier request.
     */
    public RequestListener requestListener;

    /**
     * autologin starts as "logout", becomes "login" on the first serverRequest call, and is never
     * reset in this class. paramsval starts as "blank" and afterwards holds the URL of the most
     * recent serverRequest call. Both error paths prefix their crash reports with paramsval.
     */
    public String autologin = "logout", paramsval = "blank";

    /**
     * Binds the object to the given context and resolves the shared request queue. It does not
     * create the static session, which is why callers are expected to go through getInstance.
     */
    public LoginRequest(Context context) {
        mContext = context;
        FIREBASE = context.getSharedPreferences("com.squareup.picasso", Context.MODE_PRIVATE);
        mRequestQueue = CustomVolleyRequestQueue.getInstance(context).getRequestQueue();
    }

    /**
     * Returns the one shared instance and creates it, together with the SessionManager, on the
     * first call only. The context argument matters only on that first call. For example, if
     * screen A calls first and screen B calls later, B receives the object built with A's context,
     * and B's context is ignored.
     */
    public static LoginRequest getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new LoginRequest(context);
            session = new SessionManager(context);
        }
        return mInstance;
    }

    /**
     * Builds and queues one request and returns at once, without waiting for the server. The
     * result arrives later through onResponse or onErrorResponse, which call listener.onStatus.
     * operation must not be null, because equals is called on it. Any value other than "1" sends
     * the caller's params map unchanged.
     */
    public void serverRequest(final RequestListener listener, String operation, String url, Map<String, String> params) {
        requestListener = listener;

        // Operation "1" throws away whatever params the caller passed and builds a fresh map from
        // session values, the build's version name, the device name and fixed platform and format
        // markers. For this operation the caller's map is ignored completely.
        if (operation.equals("1")) {
            params = new HashMap<>();
            // Reads the stored API token, device ID and registration ID from the session. This is
            // one of the points that needs the static session set by getInstance.
            params.put(AppConfig.API_TOKEN, session.getApiToken());
            params.put(AppConfig.IP, session.getDeviceID());
            params.put(AppConfig.REG, session.getRegID());
            params.put(AppConfig.VER, AppConfig.VERSION_NAME);
            // The device name joins manufacturer and model with one space. For example,
            // manufacturer "Maker" and model "M1" give "Maker M1".
            params.put(AppConfig.DEVICENAME, Build.MANUFACTURER + " " + Build.MODEL);
            params.put(AppConfig.TYPE, "android");
            params.put(AppConfig.FORMAT, AppConfig.JSON);
        }

        // Set on every call, whatever the operation. Nothing in this class sets it back to
        // "logout".
        autologin = "login";
        // Each lambda sets requestListener back to the listener captured for this call before
        // delegating. If serverRequest was called again with another listener before this reply
        // arrived, the reply still reaches the listener of the request it belongs to.
        Request<String> request = new CustomStringVolleyRequest(url, params, response -> {
            requestListener = listener;
            onResponse(response);
        }, error -> {
            requestListener = listener;
            onErrorResponse(error);
        });
        // Debug log of the URL directly followed by the parameters, as encoded by
        // MapQuery.urlEncodeUTF8. It is written only when AppConfig.LOG is set, and it includes
        // whatever the map holds, such as the API token for operation "1".
        if (AppConfig.LOG) {
            Log.e(TAG, url.toString() + MapQuery.urlEncodeUTF8(params));
        }
        // Remembers the URL so that crash reports from either callback can name the endpoint.
        // Because the field is shared, it always holds the URL of the latest call to this method.
        paramsval = url.toString();

        // 45 s timeout, no retries
        request.setRetryPolicy(new DefaultRetryPolicy(
                45000,
                0,
                0.0F
        ));
        // Queues the request and returns immediately. Under the retry policy above, the backoff
        // multiplier of 0.0 never comes into play, because zero retries means one attempt only. A
        // server that stays silent for 45 seconds therefore produces a single onErrorResponse.
        mRequestQueue.add(request);
    }

    /**
     * Turns a Volley failure into exactly one onStatus("ERROR", message) call, then always records
     * a non-fatal report in Crashlytics. The report holds the last URL and the error text, and it
     * is sent whichever branch ran.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            // Volley leaves networkResponse null when no HTTP reply exists, for example on a
            // timeout or when no connection can be made. Such failures go to the generic branch
            // below.
            NetworkResponse response = error.networkResponse;
            // A status code is used only when both the response and its body are present. A
            // response whose data is null is treated like no response at all and gets the generic
            // AppConfig.ERROR message.
            if (response != null && response.data != null) {
                // Four status codes have their own messages from AppConfig. Any other code is put
                // in front of the generic message, so a 502 reply gives "502 - " followed by
                // AppConfig.ERROR.
                switch (response.statusCode) {
                    case 404:
                        requestListener.onStatus("ERROR", AppConfig.ERROR404);
                        break;
                    case 500:
                        requestListener.onStatus("ERROR", AppConfig.ERROR500);
                        break;
                    case 503:
                        requestListener.onStatus("ERROR", AppConfig.ERROR503);
                        break;
                    case 504:
                        requestListener.onStatus("ERROR", AppConfig.ERROR504);
                        break;
                    default:
                        requestListener.onStatus("ERROR", response.statusCode + " - " + AppConfig.ERROR);
                        break;
                }
                // The Volley error message is logged only for HTTP replies, and only when logging
                // is enabled.
                if (AppConfig.LOG) {
                    Log.e(TAG, "onErrorResponse  :: " + error.getMessage());
                }
            } else {
                // This branch covers failures with no usable HTTP reply, and the listener cannot
                // tell them apart.
                requestListener.onStatus("ERROR", AppConfig.ERROR);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            requestListener.onStatus("ERROR", e.toString());
        }

        // Runs after the try/catch, so every failure is recorded, whichever branch handled it.
        // Only the URL and the VolleyError's string form are reported here, not the request
        // parameters.
        FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + error.toString()));
    }

    /**
     * Parses a successful HTTP reply and finishes with one onStatus call, unless the listener call
     * itself throws, in which case the catch block reports that exception as well. The outcomes
     * are: "ELSE" for a blank-looking body, the server's statuscode for SUCCESS, LOGINOTP or
     * FAILED, and "ERROR" for anything else or for any parse failure. On SUCCESS and LOGINOTP,
     * every session write below happens before the listener is called.
     */
    @Override
    public void onResponse(String response) {
        try {
            // Only these three exact strings count as empty. A body of "{}" is not matched here:
            // it parses into an object with no statuscode, so it ends in the final else branch and
            // is reported as "ERROR" with "{}" as the message. A null response throws at the first
            // equals and is reported through the catch block.
            if (response.equals("null") || response.equals("") || response.equals("[]")) {
                requestListener.onStatus("ELSE", response);
            } else {
                // A body that is not a JSON object, for example an HTML error page or a top-level
                // array like "[1]", throws a JSONException here and is reported through the catch
                // block.
                JSONObject jsonObject = new JSONObject(response);

                // statuscode and status are written to the session before any branching, so a
                // FAILED or unrecognised reply also replaces the values kept from the previous
                // reply. A missing key becomes "".
                session.setStatuscode(jsonObject.has("statuscode") ? jsonObject.getString("statuscode") : "");
                session.setStatus(jsonObject.has("status") ? jsonObject.getString("status") : "");

                // The branch is decided by reading the value back from the session, not from the
                // JSON. It relies on getStatuscode returning exactly what setStatuscode just
                // stored, and the comparison is case-sensitive.
                if (session.getStatuscode().equals("SUCCESS") || session.getStatuscode().equals("LOGINOTP")) {

                    // Every field below follows the same rule: an absent key stores a default ("",
                    // false, 0 or a value written in the call), and a present key is read
                    // strictly. If a key exists with the wrong type, for example a boolean flag
                    // sent as "yes", the get call throws. The copy then stops partway, the fields
                    // already written stay changed, and the listener receives "ERROR".
                    session.setUsername(jsonObject.has("username") ? jsonObject.getString("username") : "");

                    // Permission flags about creating members, moving balance and payment requests
                    // default to false, so a reply that leaves a key out turns that permission off
                    // instead of keeping the earlier value.
                    session.setAllowcreatemember(jsonObject.has("allowcreatemember") ? jsonObject.getBoolean("allowcreatemember") : false);
                    session.setAllowaddbalance(jsonObject.has("allowaddbalance") ? jsonObject.getBoolean("allowaddbalance") : false);
                    session.setAllowreversebalance(jsonObject.has("allowreversebalance") ? jsonObject.getBoolean("allowreversebalance") : false);
                    session.setAllowrequestpayment(jsonObject.has("allowrequestpayment") ? jsonObject.getBoolean("allowrequestpayment") : false);
                    session.setValidateaadharandpan(jsonObject.has("validateaadharandpan") ? jsonObject.getBoolean("validateaadharandpan") : false);
                    session.setAllowcreatemdealer(jsonObject.has("allowcreatemdealer") ? jsonObject.getBoolean("allowcreatemdealer") : false);
                    session.setAllowcreatevendor(jsonObject.has("allowcreatevendor") ? jsonObject.getBoolean("allowcreatevendor") : false);
                    session.setAllowcreatedealer(jsonObject.has("allowcreatedealer") ? jsonObject.getBoolean("allowcreatedealer") : false);
                    session.setAllowcreatesdealer(jsonObject.has("allowcreatesdealer") ? jsonObject.getBoolean("allowcreatesdealer") : false);
                    session.setAllowcreatefranchise(jsonObject.has("allowcreatefranchise") ? jsonObject.getBoolean("allowcreatefranchise") : false);

                    // Balance values are kept as strings, exactly as the server sent them. When
                    // missing, the balances default to "0.0" and the minimum balances to "0", so
                    // later code always finds a number-shaped string rather than "".
                    session.setPgamtbox(jsonObject.has("pgamtbox") ? jsonObject.getString("pgamtbox") : "");
                    session.setBalance(jsonObject.has("balance") ? jsonObject.getString("balance") : "0.0");
                    session.setDmrbalance(jsonObject.has("dmrbalance") ? jsonObject.getString("dmrbalance") : "0.0");
                    session.setMinbalance(jsonObject.has("minbalance") ? jsonObject.getString("minbalance") : "0");
                    session.setMinbalancedmr(jsonObject.has("minbalancedmr") ? jsonObject.getString("minbalancedmr") : "0");
                    session.setBuswalletbalance(jsonObject.has("buswalletbalance") ? jsonObject.getString("buswalletbalance") : "0.0");
                    // Last login and last activity are stored as raw strings. This code neither
                    // parses nor checks them.
                    session.setLastlogin(jsonObject.has("lastlogin") ? jsonObject.getString("lastlogin") : "");
                    session.setLastactivity(jsonObject.has("lastactivity") ? jsonObject.getString("lastactivity") : "");
                    // Service on/off flags, each defaulting to false when absent. A reply without
                    // a given key turns that service off in the session.
                    session.setEnablemobile(jsonObject.has("enablemobile") ? jsonObject.getBoolean("enablemobile") : false);
                    session.setEnabledth(jsonObject.has("enabledth") ? jsonObject.getBoolean("enabledth") : false);
                    session.setEnabledatacard(jsonObject.has("enabledatacard") ? jsonObject.getBoolean("enabledatacard") : false);
                    session.setEnablepostpaid(jsonObject.has("enablepostpaid") ? jsonObject.getBoolean("enablepostpaid") : false);
                    session.setEnableelectricity(jsonObject.has("enableelectricity") ? jsonObject.getBoolean("enableelectricity") : false);
                    session.setEnablegas(jsonObject.has("enablegas") ? jsonObject.getBoolean("enablegas") : false);
                    session.setEnableinsurance(jsonObject.has("enableinsurance") ? jsonObject.getBoolean("enableinsurance") : false);
                    session.setEnablemoneytransferimps(jsonObject.has("enablemoneytransferimps") ? jsonObject.getBoolean("enablemoneytransferimps") : false);
                    session.setEnabledthconnection(jsonObject.has("enabledthconnection") ? jsonObject.getBoolean("enabledthconnection") : false);
                    session.setEnablebusbooking(jsonObject.has("enablebusbooking") ? jsonObject.getBoolean("enablebusbooking") : false);
                    session.setEnableutilities(jsonObject.has("enableutilities") ? jsonObject.getBoolean("enableutilities") : false);
                    session.setEnablemicroatm(jsonObject.has("enablemicroatm") ? jsonObject.getBoolean("enablemicroatm") : false);
                    session.setEnableaeps(jsonObject.has("enableaeps") ? jsonObject.getBoolean("enableaeps") : false);
                    session.setEnableaadhaarpay(jsonObject.has("enableaadhaarpay") ? jsonObject.getBoolean("enableaadhaarpay") : false);
                    session.setEnablehotel(jsonObject.has("enablehotel") ? jsonObject.getBoolean("enablehotel") : false);
                    session.setEnableflight(jsonObject.has("enableflight") ? jsonObject.getBoolean("enableflight") : false);
                    session.setEnablelandline(jsonObject.has("enablelandline") ? jsonObject.getBoolean("enablelandline") : false);
                    session.setEnablewaterbill(jsonObject.has("enablewaterbill") ? jsonObject.getBoolean("enablewaterbill") : false);
                    session.setEnablepancardapplication(jsonObject.has("enablepancardapplication") ? jsonObject.getBoolean("enablepancardapplication") : false);
                    session.setEnablejiophonebooking(jsonObject.has("enablejiophonebooking") ? jsonObject.getBoolean("enablejiophonebooking") : false);
                    session.setEnablebroadband(jsonObject.has("enablebroadband") ? jsonObject.getBoolean("enablebroadband") : false);
                    session.setEnabletrain(jsonObject.has("enabletrain") ? jsonObject.getBoolean("enabletrain") : false);
                    session.setEnabletrafficchallan(jsonObject.has("enabletrafficchallan") ? jsonObject.getBoolean("enabletrafficchallan") : false);
                    session.setEnablefastag(jsonObject.has("enablefastag") ? jsonObject.getBoolean("enablefastag") : false);
                    session.setEnablewalletrecharge(jsonObject.has("enablewalletrecharge") ? jsonObject.getBoolean("enablewalletrecharge") : false);
                    session.setEnablegiftingsolutions(jsonObject.has("enablegiftingsolutions") ? jsonObject.getBoolean("enablegiftingsolutions") : false);
                    session.setEnabledmrnepal(jsonObject.has("enabledmrnepal") ? jsonObject.getBoolean("enabledmrnepal") : false);
                    // Profile and address fields are copied as strings, with "" for any missing
                    // key.
                    session.setFirstname(jsonObject.has("firstname") ? jsonObject.getString("firstname") : "");
                    session.setMiddlename(jsonObject.has("middlename") ? jsonObject.getString("middlename") : "");
                    session.setLastname(jsonObject.has("lastname") ? jsonObject.getString("lastname") : "");
                    session.setOutletname(jsonObject.has("outletname") ? jsonObject.getString("outletname") : "");
                    session.setEmail(jsonObject.has("email") ? jsonObject.getString("email") : "");
                    session.setDob(jsonObject.has("dob") ? jsonObject.getString("dob") : "");
                    session.setAddress(jsonObject.has("address") ? jsonObject.getString("address") : "");
                    session.setPincode(jsonObject.has("pincode") ? jsonObject.getString("pincode") : "");
                    session.setTaluk(jsonObject.has("taluk") ? jsonObject.getString("taluk") : "");
                    session.setDistrict(jsonObject.has("district") ? jsonObject.getString("district") : "");
                    session.setCity(jsonObject.has("city") ? jsonObject.getString("city") : "");
                    session.setState(jsonObject.has("state") ? jsonObject.getString("state") : "");
                    // Role is stored as the raw string from the server. This class places no
                    // restriction on its value.
                    session.setRole(jsonObject.has("role") ? jsonObject.getString("role") : "");
                    session.setAllowupdatepaymentrequests(jsonObject.has("allowupdatepaymentrequests") ? jsonObject.getBoolean("allowupdatepaymentrequests") : false);

                    // Unlike the optional fields, lastrecharge is required: getJSONObject throws
                    // when it is missing or not an object. A SUCCESS reply without it ends with
                    // "ERROR", after every field above has already been written.
                    JSONObject lastrech = jsonObject.getJSONObject("lastrecharge");
                    // Inside the lastrecharge object each field is optional again and defaults to
                    // "".
                    session.setLastRech_providername(lastrech.has("providername") ? lastrech.getString("providername") : "");
                    session.setLastRech_mn(lastrech.has("mn") ? lastrech.getString("mn") : "");
                    session.setLastRech_amt(lastrech.has("amt") ? lastrech.getString("amt") : "");
                    session.setLastRech_timestamp(lastrech.has("timestamp") ? lastrech.getString("timestamp") : "");
                    session.setLastRech_status(lastrech.has("status") ? lastrech.getString("status") : "");

                    // notices is also required and must be a JSON array, or the reply ends with
                    // "ERROR". It is stored as JSON text, so an array holding a single string
                    // notice is kept as ["..."] and must be parsed again by whoever reads it.
                    JSONArray jArray = jsonObject.getJSONArray("notices");
                    session.setNotices(String.valueOf(jArray));
                    session.setShowbackground(jsonObject.has("showbackground") ? jsonObject.getBoolean("showbackground") : false);
                    session.setBackgroundimagepath(jsonObject.has("backgroundimagepath") ? jsonObject.getString("backgroundimagepath") : "");
                    // Flags saying which service categories use their own balance. Each defaults
                    // to false when absent.
                    session.setEnableclareimps(jsonObject.has("enableclareimps") ? jsonObject.getBoolean("enableclareimps") : false);
                    session.setSeparatedmrbalance(jsonObject.has("separatedmrbalance") ? jsonObject.getBoolean("separatedmrbalance") : false);
                    session.setSeparatepostpaidbalance(jsonObject.has("separatepostpaidbalance") ? jsonObject.getBoolean("separatepostpaidbalance") : false);
                    session.setSeparateelectricitybalance(jsonObject.has("separateelectricitybalance") ? jsonObject.getBoolean("separateelectricitybalance") : false);
                    session.setSeparategasbalance(jsonObject.has("separategasbalance") ? jsonObject.getBoolean("separategasbalance") : false);
                    session.setSeparateinsurancebalance(jsonObject.has("separateinsurancebalance") ? jsonObject.getBoolean("separateinsurancebalance") : false);
                    session.setSeparatebusbookingbalance(jsonObject.has("separatebusbookingbalance") ? jsonObject.getBoolean("separatebusbookingbalance") : false);
                    session.setSeparatehotelbookingbalance(jsonObject.has("separatehotelbookingbalance") ? jsonObject.getBoolean("separatehotelbookingbalance") : false);
                    session.setSeparateecommercebalance(jsonObject.has("separateecommercebalance") ? jsonObject.getBoolean("separateecommercebalance") : false);
                    session.setSeparateutilitiesbalance(jsonObject.has("separateutilitiesbalance") ? jsonObject.getBoolean("separateutilitiesbalance") : false);
                    session.setSeparateantivirusbalance(jsonObject.has("separateantivirusbalance") ? jsonObject.getBoolean("separateantivirusbalance") : false);
                    session.setSeparatedthconbalance(jsonObject.has("separatedthconbalance") ? jsonObject.getBoolean("separatedthconbalance") : false);
                    session.setSeparatebroadbandbalance(jsonObject.has("separatebroadbandbalance") ? jsonObject.getBoolean("separatebroadbandbalance") : false);
                    session.setSeparatewaterbillbalance(jsonObject.has("separatewaterbillbalance") ? jsonObject.getBoolean("separatewaterbillbalance") : false);
                    session.setSeparatelandlinebalance(jsonObject.has("separatelandlinebalance") ? jsonObject.getBoolean("separatelandlinebalance") : false);
                    // Icon path is stored as given, with "" meaning none was sent.
                    session.setIconpath(jsonObject.has("iconpath") ? jsonObject.getString("iconpath") : "");
                    session.setEnableekoimps(jsonObject.has("enableekoimps") ? jsonObject.getBoolean("enableekoimps") : false);
                    session.setShowcustomermobileinelectricity(jsonObject.has("showcustomermobileinelectricity") ? jsonObject.getBoolean("showcustomermobileinelectricity") : false);
                    // Unlike the neighbouring flags, enablemembers is stored as a string. A
                    // missing key gives the text "false", and a JSON true is kept as the text
                    // "true".
                    session.setEnablemembers(jsonObject.has("enablemembers") ? jsonObject.getString("enablemembers") : "false");
                    session.setEnablesdealer(jsonObject.has("enablesdealer") ? jsonObject.getBoolean("enablesdealer") : false);
                    session.setEnablemdealer(jsonObject.has("enablemdealer") ? jsonObject.getBoolean("enablemdealer") : false);
                    session.setEnabledealer(jsonObject.has("enabledealer") ? jsonObject.getBoolean("enabledealer") : false);
                    session.setEnablevendor(jsonObject.has("enablevendor") ? jsonObject.getBoolean("enablevendor") : false);
                    session.setEnableapimember(jsonObject.has("enableapimember") ? jsonObject.getBoolean("enableapimember") : false);
                    // Identity document numbers, bank details and document file paths are copied
                    // as strings. The keys BankAccountNumber, BankName and IFSCODE are
                    // case-sensitive and must match the server's capitalisation exactly.
                    session.setAadhaarnumber(jsonObject.has("aadhaarnumber") ? jsonObject.getString("aadhaarnumber") : "");
                    session.setPancard(jsonObject.has("pancard") ? jsonObject.getString("pancard") : "");
                    session.setGstin(jsonObject.has("gstin") ? jsonObject.getString("gstin") : "");
                    session.setVoteridnumber(jsonObject.has("voteridnumber") ? jsonObject.getString("voteridnumber") : "");
                    session.setBankAccountNumber(jsonObject.has("BankAccountNumber") ? jsonObject.getString("BankAccountNumber") : "");
                    session.setBankName(jsonObject.has("BankName") ? jsonObject.getString("BankName") : "");
                    session.setIFSCODE(jsonObject.has("IFSCODE") ? jsonObject.getString("IFSCODE") : "");
                    session.setAadhaarfilepath(jsonObject.has("aadhaarfilepath") ? jsonObject.getString("aadhaarfilepath") : "");
                    session.setPancardfilepath(jsonObject.has("pancardfilepath") ? jsonObject.getString("pancardfilepath") : "");
                    // Verification flags for the identity documents, each false when the server
                    // leaves them out.
                    session.setIsaadharverified(jsonObject.has("isaadharverified") ? jsonObject.getBoolean("isaadharverified") : false);
                    session.setIspancardverified(jsonObject.has("ispancardverified") ? jsonObject.getBoolean("ispancardverified") : false);
                    session.setIsgstinverified(jsonObject.has("isgstinverified") ? jsonObject.getBoolean("isgstinverified") : false);
                    // Downline package values are stored as opaque strings. This class does not
                    // interpret them.
                    session.setDownlinemasterdistpackage(jsonObject.has("downlinemasterdistpackage") ? jsonObject.getString("downlinemasterdistpackage") : "");
                    session.setDownlinedistributorpackage(jsonObject.has("downlinedistributorpackage") ? jsonObject.getString("downlinedistributorpackage") : "");
                    session.setDownlineretailerpackage(jsonObject.has("downlineretailerpackage") ? jsonObject.getString("downlineretailerpackage") : "");
                    session.setDownlinememberpackage(jsonObject.has("downlinememberpackage") ? jsonObject.getString("downlinememberpackage") : "");
                    session.setDownlinesuperdistributorpackage(jsonObject.has("downlinesuperdistributorpackage") ? jsonObject.getString("downlinesuperdistributorpackage") : "");
                    session.setEnabletranservedmr(jsonObject.has("enabletranservedmr") ? jsonObject.getBoolean("enabletranservedmr") : false);
                    // Transaction totals are kept as server-formatted strings, and a missing total
                    // becomes "".
                    session.setTotalsuccess(jsonObject.has("totalsuccess") ? jsonObject.getString("totalsuccess") : "");
                    session.setTotalfailed(jsonObject.has("totalfailed") ? jsonObject.getString("totalfailed") : "");
                    session.setTotalpending(jsonObject.has("totalpending") ? jsonObject.getString("totalpending") : "");
                    session.setTotalrefund(jsonObject.has("totalrefund") ? jsonObject.getString("totalrefund") : "");
                    session.setEnablecredit(jsonObject.has("enablecredit") ? jsonObject.getBoolean("enablecredit") : false);
                    session.setEnableinstantpaydmr(jsonObject.has("enableinstantpaydmr") ? jsonObject.getBoolean("enableinstantpaydmr") : false);
                    session.setEnabledmr6(jsonObject.has("enabledmr6") ? jsonObject.getBoolean("enabledmr6") : false);
                    // Sale and billing target figures: the on/off flags are booleans, and the
                    // amounts are strings copied without any arithmetic, so remainingtarget is
                    // taken from the server and is not computed here.
                    session.setEnablesaletarget(jsonObject.has("enablesaletarget") ? jsonObject.getBoolean("enablesaletarget") : false);
                    session.setSaletarget(jsonObject.has("saletarget") ? jsonObject.getString("saletarget") : "");
                    session.setTotalsales(jsonObject.has("totalsales") ? jsonObject.getString("totalsales") : "");
                    session.setRemainingtarget(jsonObject.has("remainingtarget") ? jsonObject.getString("remainingtarget") : "");
                    session.setEnablebillingtarget(jsonObject.has("enablebillingtarget") ? jsonObject.getBoolean("enablebillingtarget") : false);
                    session.setEnablebtincentive(jsonObject.has("enablebtincentive") ? jsonObject.getBoolean("enablebtincentive") : false);
                    session.setBillingtarget(jsonObject.has("billingtarget") ? jsonObject.getString("billingtarget") : "");
                    session.setTotalbilling(jsonObject.has("totalbilling") ? jsonObject.getString("totalbilling") : "");
                    session.setRemainingbillingtarget(jsonObject.has("remainingbillingtarget") ? jsonObject.getString("remainingbillingtarget") : "");
                    // KYC status fields. kyc is read with getString, so a nested JSON object under
                    // that key is stored as its JSON text for later parsing.
                    session.setEnablekyc(jsonObject.has("enablekyc") ? jsonObject.getBoolean("enablekyc") : false);
                    session.setKycstatus(jsonObject.has("kycstatus") ? jsonObject.getString("kycstatus") : "");
                    session.setKycremark(jsonObject.has("kycremark") ? jsonObject.getString("kycremark") : "");
                    session.setKycFullObject(jsonObject.has("kyc") ? jsonObject.getString("kyc") : "");
                    // Service credentials and outlet identifiers are copied into the session
                    // exactly as received, with "" when absent.
                    session.setUtiusername(jsonObject.has("utiusername") ? jsonObject.getString("utiusername") : "");
                    session.setUtipassword(jsonObject.has("utipassword") ? jsonObject.getString("utipassword") : "");
                    session.setIpayoutletid(jsonObject.has("ipayoutletid") ? jsonObject.getString("ipayoutletid") : "");
                    session.setEnablebulkimps(jsonObject.has("enablebulkimps") ? jsonObject.getBoolean("enablebulkimps") : false);
                    session.setEnableqrecharge(jsonObject.has("enableqrecharge") ? jsonObject.getBoolean("enableqrecharge") : false);
                    // The only integer field. getInt also accepts a numeric string, so "3" and 3
                    // both store 3, while a non-numeric value throws and ends the reply with
                    // "ERROR".
                    session.setQrechargecount(jsonObject.has("qrechargecount") ? jsonObject.getInt("qrechargecount") : 0);
                    // Booking operator codes and amounts are stored as strings for later requests,
                    // with "" when absent.
                    session.setPancardbookingopcode(jsonObject.has("pancardbookingopcode") ? jsonObject.getString("pancardbookingopcode") : "");
                    session.setPancardbookingamount(jsonObject.has("pancardbookingamount") ? jsonObject.getString("pancardbookingamount") : "");
                    session.setJiophonebookingopcode(jsonObject.has("jiophonebookingopcode") ? jsonObject.getString("jiophonebookingopcode") : "");
                    session.setJiophonebookingamount(jsonObject.has("jiophonebookingamount") ? jsonObject.getString("jiophonebookingamount") : "");
                    session.setVendormenuname(jsonObject.has("vendormenuname") ? jsonObject.getString("vendormenuname") : "");
                    session.setSdealermenuname(jsonObject.has("dealermenuname") ? jsonObject.getString("dealermenuname") : "");
                    session.setMdealermenuname(jsonObject.has("mdealermenuname") ? jsonObject.getString("mdealermenuname") : "");
                    session.setSdealermenuname(jsonObject.has("sdealermenuname") ? jsonObject.getString("sdealermenuname") : "");
                    session.setApimembermenuname(jsonObject.has("apimembermenuname") ? jsonObject.getString("apimembermenuname") : "");
                    session.setApimembermenuname(jsonObject.has("membermenuname") ? jsonObject.getString("membermenuname") : "");
                    // Display names for the wallets, copied as received, with "" when a name is
                    // missing.
                    session.setMainwalletname(jsonObject.has("mainwalletname") ? jsonObject.getString("mainwalletname") : "");
                    session.setDmrwalletname(jsonObject.has("dmrwalletname") ? jsonObject.getString("dmrwalletname") : "");
                    session.setCommwalletname(jsonObject.has("commwalletname") ? jsonObject.getString("commwalletname") : "");
                    session.setEnablemovewalletdmrtomain(jsonObject.has("enablemovewalletdmrtomain") ? jsonObject.getBoolean("enablemovewalletdmrtomain") : false);
                    session.setEnablemplan(jsonObject.has("enablemplan") ? jsonObject.getBoolean("enablemplan") : false);
                    // The taip, taiv, ataip and ataiv values are copied verbatim as strings, one
                    // setter for each key.
                    session.setTaip1(jsonObject.has("taip1") ? jsonObject.getString("taip1") : "");
                    session.setTaip2(jsonObject.has("taip2") ? jsonObject.getString("taip2") : "");
                    session.setTaip3(jsonObject.has("taip3") ? jsonObject.getString("taip3") : "");
                    session.setTaiv1(jsonObject.has("taiv1") ? jsonObject.getString("taiv1") : "");
                    session.setTaiv2(jsonObject.has("taiv2") ? jsonObject.getString("taiv2") : "");
                    session.setTaiv3(jsonObject.has("taiv3") ? jsonObject.getString("taiv3") : "");
                    session.setAtaip1(jsonObject.has("ataip1") ? jsonObject.getString("ataip1") : "");
                    session.setAtaip2(jsonObject.has("ataip2") ? jsonObject.getString("ataip2") : "");
                    session.setAtaip3(jsonObject.has("ataip3") ? jsonObject.getString("ataip3") : "");
                    session.setAtaiv1(jsonObject.has("ataiv1") ? jsonObject.getString("ataiv1") : "");
                    session.setAtaiv2(jsonObject.has("ataiv2") ? jsonObject.getString("ataiv2") : "");
                    session.setAtaiv3(jsonObject.has("ataiv3") ? jsonObject.getString("ataiv3") : "");
                    // Remarks is read with a capital R and the lookup is case-sensitive, so a
                    // lower-case "remarks" key is ignored.
                    session.setIscreatedbyadmin(jsonObject.has("iscreatedbyadmin") ? jsonObject.getBoolean("iscreatedbyadmin") : false);
                    session.setRemarks(jsonObject.has("Remarks") ? jsonObject.getString("Remarks") : "");
                    session.setEnableaepssettlement(jsonObject.has("enableaepssettlement") ? jsonObject.getBoolean("enableaepssettlement") : false);
                    session.setEnableekosettlement(jsonObject.has("enableekosettlement") ? jsonObject.getBoolean("enableekosettlement") : false);
                    session.setEnablepaysprintsettlement(jsonObject.has("enablepaysprintsettlement") ? jsonObject.getBoolean("enablepaysprintsettlement") : false);
                    session.setShowqrcode(jsonObject.has("showqrcode") ? jsonObject.getBoolean("showqrcode") : false);
                    // Payment gateway switches and amount limits. The limits stay strings here and
                    // are not compared with each other, so a minimum above the maximum is stored
                    // as sent.
                    session.setEnablepg(jsonObject.has("enablepg") ? jsonObject.getBoolean("enablepg") : false);
                    session.setPgmaxamt(jsonObject.has("pgmaxamt") ? jsonObject.getString("pgmaxamt") : "");
                    session.setPgminamt(jsonObject.has("pgminamt") ? jsonObject.getString("pgminamt") : "");
                    session.setEnablepgmain(jsonObject.has("enablepgmain") ? jsonObject.getBoolean("enablepgmain") : false);
                    session.setEnablepgdmr(jsonObject.has("enablepgdmr") ? jsonObject.getBoolean("enablepgdmr") : false);
                    session.setPgupinativeminamt(jsonObject.has("pgupinativeminamt") ? jsonObject.getString("pgupinativeminamt") : "");
                    session.setPgupinativemaxamt(jsonObject.has("pgupinativemaxamt") ? jsonObject.getString("pgupinativemaxamt") : "");
                    session.setEnableupinative(jsonObject.has("enableupinative") ? jsonObject.getBoolean("enableupinative") : false);
                    session.setEnablepgupinativemain(jsonObject.has("enablepgupinativemain") ? jsonObject.getBoolean("enablepgupinativemain") : false);
                    session.setEnablepgupinativedmr(jsonObject.has("enablepgupinativedmr") ? jsonObject.getBoolean("enablepgupinativedmr") : false);
                    // This default is not empty: when the server sends no defaultpaymentmode, the
                    // session gets "wallet".
                    session.setdefaultpaymentmode(jsonObject.has("defaultpaymentmode") ? jsonObject.getString("defaultpaymentmode") : "wallet");
                    // bulkpaytoken and userid are copied as received, with "" when absent.
                    session.setBulkpaytoken(jsonObject.has("bulkpaytoken") ? jsonObject.getString("bulkpaytoken") : "");
                    session.setUserid(jsonObject.has("userid") ? jsonObject.getString("userid") : "");
                    // More service flags, each defaulting to false when the key is absent.
                    session.setEnablescantopay(jsonObject.has("enablescantopay") ? jsonObject.getBoolean("enablescantopay") : false);
                    session.setEnablewallettowallettransfer(jsonObject.has("enablewallettowallettransfer") ? jsonObject.getBoolean("enablewallettowallettransfer") : false);
                    session.setEnableoffercheck(jsonObject.has("enableoffercheck") ? jsonObject.getBoolean("enableoffercheck") : false);
                    session.setEnableecommerce(jsonObject.has("enableecommerce") ? jsonObject.getBoolean("enableecommerce") : false);
                    session.setEnableslprepaid(jsonObject.has("enableslprepaid") ? jsonObject.getBoolean("enableslprepaid") : false);
                    session.setEnableslpostpaid(jsonObject.has("enableslpostpaid") ? jsonObject.getBoolean("enableslpostpaid") : false);
                    session.setEnableslutility(jsonObject.has("enableslutility") ? jsonObject.getBoolean("enableslutility") : false);
                    session.setEnableslbanking(jsonObject.has("enableslbanking") ? jsonObject.getBoolean("enableslbanking") : false);
                    session.setEnablecabletv(jsonObject.has("enablecabletv") ? jsonObject.getBoolean("enablecabletv") : false);
                    session.setEnableclubsandassociations(jsonObject.has("enableclubsandassociations") ? jsonObject.getBoolean("enableclubsandassociations") : false);
                    session.setEnablecreditcard(jsonObject.has("enablecreditcard") ? jsonObject.getBoolean("enablecreditcard") : false);
                    session.setEnableeducationfees(jsonObject.has("enableeducationfees") ? jsonObject.getBoolean("enableeducationfees") : false);
                    session.setEnablehealthinsurance(jsonObject.has("enablehealthinsurance") ? jsonObject.getBoolean("enablehealthinsurance") : false);
                    session.setEnablehospital(jsonObject.has("enablehospital") ? jsonObject.getBoolean("enablehospital") : false);
                    session.setEnablehousingsociety(jsonObject.has("enablehousingsociety") ? jsonObject.getBoolean("enablehousingsociety") : false);
                    session.setEnablelifeinsurance(jsonObject.has("enablelifeinsurance") ? jsonObject.getBoolean("enablelifeinsurance") : false);
                    session.setEnablelpggas(jsonObject.has("enablelpggas") ? jsonObject.getBoolean("enablelpggas") : false);
                    session.setEnablemunicipalservices(jsonObject.has("enablemunicipalservices") ? jsonObject.getBoolean("enablemunicipalservices") : false);
                    session.setEnablemunicipaltaxes(jsonObject.has("enablemunicipaltaxes") ? jsonObject.getBoolean("enablemunicipaltaxes") : false);
                    session.setEnablemutualfund(jsonObject.has("enablemutualfund") ? jsonObject.getBoolean("enablemutualfund") : false);
                    session.setEnablesubscriptionfees(jsonObject.has("enablesubscriptionfees") ? jsonObject.getBoolean("enablesubscriptionfees") : false);
                    session.setEnableloan(jsonObject.has("enableloan") ? jsonObject.getBoolean("enableloan") : false);
                    // filesdomain is stored as a raw string. This class does not check it or
                    // combine it with the file paths stored above.
                    session.setFilesdomain(jsonObject.has("filesdomain") ? jsonObject.getString("filesdomain") : "");
                    // Provider-specific identifiers and PINs are copied as strings, with "" for
                    // any that are missing.
                    session.setFingpay_merchantLoginPin(jsonObject.has("fingpay_merchantLoginPin") ? jsonObject.getString("fingpay_merchantLoginPin") : "");
                    session.setValidateaepssettlementamt(jsonObject.has("validateaepssettlementamt") ? jsonObject.getBoolean("validateaepssettlementamt") : false);
                    session.setEnableipayaeps(jsonObject.has("enableipayaeps") ? jsonObject.getBoolean("enableipayaeps") : false);
                    session.setEnablefingpayaeps(jsonObject.has("enablefingpayaeps") ? jsonObject.getBoolean("enablefingpayaeps") : false);
                    session.setEnableezypayaeps(jsonObject.has("enableezypayaeps") ? jsonObject.getBoolean("enableezypayaeps") : false);
                    session.setEzypayauthid(jsonObject.has("ezypayauthid") ? jsonObject.getString("ezypayauthid") : "");
                    session.setEzypaymerchantid(jsonObject.has("ezypaymerchantid") ? jsonObject.getString("ezypaymerchantid") : "");
                    session.setEzypayretailerid(jsonObject.has("ezypayretailerid") ? jsonObject.getString("ezypayretailerid") : "");
                    session.setEzypaympin(jsonObject.has("ezypaympin") ? jsonObject.getString("ezypaympin") : "");
                    session.setEnableezypaysettlement(jsonObject.has("enableezypaysettlement") ? jsonObject.getBoolean("enableezypaysettlement") : false);
                    session.setEnablerazorpayupiintent(jsonObject.has("enablerazorpayupiintent") ? jsonObject.getBoolean("enablerazorpayupiintent") : false);
                    session.setEnablerazorpaypg(jsonObject.has("enablerazorpaypg") ? jsonObject.getBoolean("enablerazorpaypg") : false);
                    // The selected UPI API names are stored as strings next to their enabling
                    // flags. The flags and names are not checked against each other here.
                    session.setUpinativeapi(jsonObject.has("upinativeapi") ? jsonObject.getString("upinativeapi") : "");
                    session.setEnableclareinfotechupiapis(jsonObject.has("enableclareinfotechupiapis") ? jsonObject.getBoolean("enableclareinfotechupiapis") : false);
                    session.setclareinfotechupiapis(jsonObject.has("clareinfotechupiapis") ? jsonObject.getString("clareinfotechupiapis") : "");
                    session.setEnablepaytmupiintent(jsonObject.has("enablepaytmupiintent") ? jsonObject.getBoolean("enablepaytmupiintent") : false);
                    session.setEnableiciciupiintent(jsonObject.has("enableiciciupiintent") ? jsonObject.getBoolean("enableiciciupiintent") : false);
                    // Per-provider KYC approval flags. A missing key counts as not approved.
                    session.setIsipaykycapproved(jsonObject.has("isipaykycapproved") ? jsonObject.getBoolean("isipaykycapproved") : false);
                    session.setIsfingpaykycapproved(jsonObject.has("isfingpaykycapproved") ? jsonObject.getBoolean("isfingpaykycapproved") : false);
                    session.setIsekokycapproved(jsonObject.has("isekokycapproved") ? jsonObject.getBoolean("isekokycapproved") : false);
                    session.setIsezypaykycapproved(jsonObject.has("isezypaykycapproved") ? jsonObject.getBoolean("isezypaykycapproved") : false);
                    session.setIsmahagramkycapproved(jsonObject.has("ismahagramkycapproved") ? jsonObject.getBoolean("ismahagramkycapproved") : false);
                    session.setIspaysprintkycapproved(jsonObject.has("ispaysprintkycapproved") ? jsonObject.getBoolean("ispaysprintkycapproved") : false);
                    session.setEnableqrlinking(jsonObject.has("enableqrlinking") ? jsonObject.getBoolean("enableqrlinking") : false);
                    session.setEnablevoicenotification(jsonObject.has("enablevoicenotification") ? jsonObject.getBoolean("enablevoicenotification") : false);
                    // logview is a server-driven flag stored in the session. It does not affect
                    // AppConfig.LOG, which gates the logging in this class.
                    session.setlogview(jsonObject.has("logview") ? jsonObject.getBoolean("logview") : false);
                    session.setEnablecashfreeautocollect(jsonObject.has("enablecashfreeautocollect") ? jsonObject.getBoolean("enablecashfreeautocollect") : false);
                    session.setEnablemerchantupigateway(jsonObject.has("enablemerchantupigateway") ? jsonObject.getBoolean("enablemerchantupigateway") : false);
                    session.setPlanapiname(jsonObject.has("planapiname") ? jsonObject.getString("planapiname") : "");
                    session.setReferraltitle(jsonObject.has("referraltitle") ? jsonObject.getString("referraltitle") : "");
                    // referralsteps defaults to "[]" rather than "", so a consumer that parses it
                    // as a JSON array finds an empty list instead of failing on empty text.
                    session.setReferralsteps(jsonObject.has("referralsteps") ? jsonObject.getString("referralsteps") : "[]");
                    session.setReferralnotes(jsonObject.has("referralnotes") ? jsonObject.getString("referralnotes") : "");
                    // The value comes from the key spelled "referalcode", with a single r. A reply
                    // that uses "referralcode" leaves the session value at "".
                    session.setReferralcode(jsonObject.has("referalcode") ? jsonObject.getString("referalcode") : "");
                    session.setReferralmessage(jsonObject.has("referralmessage") ? jsonObject.getString("referralmessage") : "");
                    // Payment merchant key and salt are copied as received, with "" when absent.
                    session.setPayumerchantkey(jsonObject.has("payumerchantkey") ? jsonObject.getString("payumerchantkey") : "");
                    session.setPayumerchantsalt(jsonObject.has("payumerchantsalt") ? jsonObject.getString("payumerchantsalt") : "");
                    // Email and mobile verification state, plus account setup switches such as
                    // createpin and editemail. Each defaults to false.
                    session.setIsemailverified(jsonObject.has("isemailverified") ? jsonObject.getBoolean("isemailverified") : false);
                    session.setIsmobileverified(jsonObject.has("ismobileverified") ? jsonObject.getBoolean("ismobileverified") : false);
                    session.setEnableqrautosettlement(jsonObject.has("enableqrautosettlement") ? jsonObject.getBoolean("enableqrautosettlement") : false);
                    session.setCreatepin(jsonObject.has("createpin") ? jsonObject.getBoolean("createpin") : false);
                    session.setEditemail(jsonObject.has("editemail") ? jsonObject.getBoolean("editemail") : false);
                    session.setIpaydmrkycmandatory(jsonObject.has("ipaydmrkycmandatory") ? jsonObject.getBoolean("ipaydmrkycmandatory") : false);
                    session.setdmr6kycmandatory(jsonObject.has("dmr6kycmandatory") ? jsonObject.getBoolean("dmr6kycmandatory") : false);
                    // Per-provider enable flags for AEPS, money transfer and micro ATM, each false
                    // when absent.
                    session.setEnablepaysprintaeps(jsonObject.has("enablepaysprintaeps") ? jsonObject.getBoolean("enablepaysprintaeps") : false);
                    session.setEnableekoaeps(jsonObject.has("enableekoaeps") ? jsonObject.getBoolean("enableekoaeps") : false);
                    session.setEnablepaysprintdmt(jsonObject.has("enablepaysprintdmt") ? jsonObject.getBoolean("enablepaysprintdmt") : false);
                    session.setEnablepaysprintmatm(jsonObject.has("enablepaysprintmatm") ? jsonObject.getBoolean("enablepaysprintmatm") : false);
                    session.setEnablevpaverification(jsonObject.has("enablevpaverification") ? jsonObject.getBoolean("enablevpaverification") : false);
                    session.setScantopayopcode(jsonObject.has("scantopayopcode") ? jsonObject.getString("scantopayopcode") : "");
                    // One general verification switch followed by one flag per verification type.
                    // The general switch is stored separately and is not combined with the
                    // individual flags here.
                    session.setEnableverifications(jsonObject.has("enableverifications") ? jsonObject.getBoolean("enableverifications") : false);
                    session.setEnableaadhaarverify(jsonObject.has("enableaadhaarverify") ? jsonObject.getBoolean("enableaadhaarverify") : false);
                    session.setEnablepanverify(jsonObject.has("enablepanverify") ? jsonObject.getBoolean("enablepanverify") : false);
                    session.setEnablevoteridverify(jsonObject.has("enablevoteridverify") ? jsonObject.getBoolean("enablevoteridverify") : false);
                    session.setEnabledlverify(jsonObject.has("enabledlverify") ? jsonObject.getBoolean("enabledlverify") : false);
                    session.setEnablepassportverify(jsonObject.has("enablepassportverify") ? jsonObject.getBoolean("enablepassportverify") : false);
                    session.setEnablercverify(jsonObject.has("enablercverify") ? jsonObject.getBoolean("enablercverify") : false);
                    session.setEnablebankacverify(jsonObject.has("enablebankacverify") ? jsonObject.getBoolean("enablebankacverify") : false);
                    session.setEnablevpaverify(jsonObject.has("enablevpaverify") ? jsonObject.getBoolean("enablevpaverify") : false);
                    session.setEnableudyogaadhaarverify(jsonObject.has("enableudyogaadhaarverify") ? jsonObject.getBoolean("enableudyogaadhaarverify") : false);
                    session.setEnablegstinverify(jsonObject.has("enablegstinverify") ? jsonObject.getBoolean("enablegstinverify") : false);
                    session.setEnablecompanyverify(jsonObject.has("enablecompanyverify") ? jsonObject.getBoolean("enablecompanyverify") : false);
                    session.setEnabledinverify(jsonObject.has("enabledinverify") ? jsonObject.getBoolean("enabledinverify") : false);
                    session.setEnableaadhaardemographicverify(jsonObject.has("enableaadhaardemographicverify") ? jsonObject.getBoolean("enableaadhaardemographicverify") : false);
                    session.setEnablecompanysearch(jsonObject.has("enablecompanysearch") ? jsonObject.getBoolean("enablecompanysearch") : false);
                    session.setEnableaadhaarpanlinkverify(jsonObject.has("enableaadhaarpanlinkverify") ? jsonObject.getBoolean("enableaadhaarpanlinkverify") : false);
                    session.setEnablesearchgstinbypan(jsonObject.has("enablesearchgstinbypan") ? jsonObject.getBoolean("enablesearchgstinbypan") : false);
                    session.setEnablesearchifsc(jsonObject.has("enablesearchifsc") ? jsonObject.getBoolean("enablesearchifsc") : false);
                    session.setEnablecardbinverify(jsonObject.has("enablecardbinverify") ? jsonObject.getBoolean("enablecardbinverify") : false);
                    // Per-provider two-factor and eKYC flags for AEPS and Aadhaar Pay. Each key is
                    // read on its own, and a missing key means disabled.
                    session.setEnableaeps2faipay(jsonObject.has("enableaeps2faipay") ? jsonObject.getBoolean("enableaeps2faipay") : false);
                    session.setEnableap2faipay(jsonObject.has("enableap2faipay") ? jsonObject.getBoolean("enableap2faipay") : false);
                    session.setEnableaeps2fafingpay(jsonObject.has("enableaeps2fafingpay") ? jsonObject.getBoolean("enableaeps2fafingpay") : false);
                    session.setEnableap2fafingpay(jsonObject.has("enableap2fafingpay") ? jsonObject.getBoolean("enableap2fafingpay") : false);
                    session.setEnableaeps2faeko(jsonObject.has("enableaeps2faeko") ? jsonObject.getBoolean("enableaeps2faeko") : false);
                    session.setEnableap2faeko(jsonObject.has("enableap2faeko") ? jsonObject.getBoolean("enableap2faeko") : false);
                    session.setEnableekoaepsekycotp(jsonObject.has("enableekoaepsekycotp") ? jsonObject.getBoolean("enableekoaepsekycotp") : false);
                    session.setEnableekoaepsekyc(jsonObject.has("enableekoaepsekyc") ? jsonObject.getBoolean("enableekoaepsekyc") : false);
                    session.setEnableekoaepsdaily2fa(jsonObject.has("enableekoaepsdaily2fa") ? jsonObject.getBoolean("enableekoaepsdaily2fa") : false);
                    session.setEnableekoaepstxn2fa(jsonObject.has("enableekoaepstxn2fa") ? jsonObject.getBoolean("enableekoaepstxn2fa") : false);
                    session.setEnableaeps2faregpaysprint(jsonObject.has("enableaeps2faregpaysprint") ? jsonObject.getBoolean("enableaeps2faregpaysprint") : false);
                    session.setEnableaeps2fapaysprint(jsonObject.has("enableaeps2fapaysprint") ? jsonObject.getBoolean("enableaeps2fapaysprint") : false);
                    session.setEnableap2fapaysprint(jsonObject.has("enableap2fapaysprint") ? jsonObject.getBoolean("enableap2fapaysprint") : false);
                    session.setEnablepaysprintaepsekycotp(jsonObject.has("enablepaysprintaepsekycotp") ? jsonObject.getBoolean("enablepaysprintaepsekycotp") : false);
                    session.setEnablepaysprintaepsekyc(jsonObject.has("enablepaysprintaepsekyc") ? jsonObject.getBoolean("enablepaysprintaepsekyc") : false);
                    session.setEnableaeps2faclareinfotech(jsonObject.has("enableaeps2faclareinfotech") ? jsonObject.getBoolean("enableaeps2faclareinfotech") : false);
                    session.setEnableap2faclareinfotech(jsonObject.has("enableap2faclareinfotech") ? jsonObject.getBoolean("enableap2faclareinfotech") : false);
                    session.setEnableclareinfotechaepsekycotp(jsonObject.has("enableclareinfotechaepsekycotp") ? jsonObject.getBoolean("enableclareinfotechaepsekycotp") : false);
                    session.setEnableclareinfotechaepsekyc(jsonObject.has("enableclareinfotechaepsekyc") ? jsonObject.getBoolean("enableclareinfotechaepsekyc") : false);
                    session.setEnableyesbankaepsekycotp(jsonObject.has("enableyesbankaepsekycotp") ? jsonObject.getBoolean("enableyesbankaepsekycotp") : false);
                    session.setEnableyesbankaepsekyc(jsonObject.has("enableyesbankaepsekyc") ? jsonObject.getBoolean("enableyesbankaepsekyc") : false);
                    // KYC policy: whether KYC is mandatory, whether a charge applies, the charge
                    // and its message as strings, and which checks are enabled.
                    session.setKycmandatory(jsonObject.has("kycmandatory") ? jsonObject.getBoolean("kycmandatory") : false);
                    session.setEnablekyccharge(jsonObject.has("enablekyccharge") ? jsonObject.getBoolean("enablekyccharge") : false);
                    session.setKyccharge(jsonObject.has("kyccharge") ? jsonObject.getString("kyccharge") : "");
                    session.setKycchargemsg(jsonObject.has("kycchargemsg") ? jsonObject.getString("kycchargemsg") : "");
                    session.setDefaultkyc(jsonObject.has("defaultkyc") ? jsonObject.getString("defaultkyc") : "");
                    session.setEnablekycmobileverify(jsonObject.has("enablekycmobileverify") ? jsonObject.getBoolean("enablekycmobileverify") : false);
                    session.setEnablekycaadhaarverify(jsonObject.has("enablekycaadhaarverify") ? jsonObject.getBoolean("enablekycaadhaarverify") : false);
                    session.setEnablekycemailverify(jsonObject.has("enablekycemailverify") ? jsonObject.getBoolean("enablekycemailverify") : false);
                    session.setEnablekycpanverify(jsonObject.has("enablekycpanverify") ? jsonObject.getBoolean("enablekycpanverify") : false);
                    session.setEnablekycgstinverify(jsonObject.has("enablekycgstinverify") ? jsonObject.getBoolean("enablekycgstinverify") : false);
                    session.setEnablekycbankacverify(jsonObject.has("enablekycbankacverify") ? jsonObject.getBoolean("enablekycbankacverify") : false);
                    session.setEnablekycvoteridverify(jsonObject.has("enablekycvoteridverify") ? jsonObject.getBoolean("enablekycvoteridverify") : false);
                    // Terms acceptance flag, followed by document URLs stored as received.
                    session.setIstermsaccepted(jsonObject.has("istermsaccepted") ? jsonObject.getBoolean("istermsaccepted") : false);
                    session.setCertificateurl(jsonObject.has("certificateurl") ? jsonObject.getString("certificateurl") : "");
                    session.setAgreementurl(jsonObject.has("agreementurl") ? jsonObject.getString("agreementurl") : "");
                    session.setEnableekogateway(jsonObject.has("enableekogateway") ? jsonObject.getBoolean("enableekogateway") : false);
                    session.setEkoekycapproved(jsonObject.has("ekoekycapproved") ? jsonObject.getBoolean("ekoekycapproved") : false);
                    // The flag is read from the key "enablejustlickwhitelabel" exactly as written,
                    // and the URL from "justclickwlurl".
                    session.setEnablejustlickwhitelabel(jsonObject.has("enablejustlickwhitelabel") ? jsonObject.getBoolean("enablejustlickwhitelabel") : false);
                    session.setjustclickwlurl(jsonObject.has("justclickwlurl") ? jsonObject.getString("justclickwlurl") : "");
                    // Remaining display and feature flags, each false when missing.
                    session.setEnableapplog(jsonObject.has("enableapplog") ? jsonObject.getBoolean("enableapplog") : false);
                    session.setEnabledownlinetransactions(jsonObject.has("enabledownlinetransactions") ? jsonObject.getBoolean("enabledownlinetransactions") : false);
                    session.setEnablesocialmediaicons(jsonObject.has("enablesocialmediaicons") ? jsonObject.getBoolean("enablesocialmediaicons") : false);
                    session.setEnablegoogleplayrecharge(jsonObject.has("enablegoogleplayrecharge") ? jsonObject.getBoolean("enablegoogleplayrecharge") : false);
                    session.setEnableplans(jsonObject.has("enableplans") ? jsonObject.getBoolean("enableplans") : false);
                    // otpstatus is stored with the strict has/getBoolean rule, while the branch
                    // below uses optBoolean. If the key is missing, both give false, and the token
                    // is then taken from the reply.
                    session.setOtpstatus(jsonObject.has("otpstatus") ? jsonObject.getBoolean("otpstatus") : false);

                    // While an OTP is pending no API token is kept
                    if (jsonObject.optBoolean("otpstatus")) {
                        session.setApiToken("");
                        requestListener.onStatus(session.getStatuscode(), session.getStatus());
                    } else {
                        // Without a pending OTP the token comes from apiToken. A missing key
                        // stores "", which clears any token from an earlier login.
                        session.setApiToken(jsonObject.has("apiToken") ? jsonObject.getString("apiToken") : "");
                        // Both branches report the stored statuscode and status. The listener is
                        // called only after every session write, so it can read the new values at
                        // once.
                        requestListener.onStatus(session.getStatuscode(), session.getStatus());
                    }
                } else if (session.getStatuscode().equals("FAILED")) {
                    requestListener.onStatus(session.getStatuscode(), session.getStatus());
                } else {
                    requestListener.onStatus("ERROR", response);
                }
            }
        } catch (Exception e) {
            requestListener.onStatus("ERROR", e.toString());
            // The crash report holds only the last URL and the exception's class name, not its
            // message or the response body, so a report looks like the URL followed by
            // "org.json.JSONException".
            FirebaseCrashlytics.getInstance().recordException(new Exception(paramsval + " " + e.getClass().getName()));
            if (AppConfig.LOG) {
                Log.e(TAG, e.toString());
            }
        }

        // Runs after both the normal path and the catch block, so when logging is on, every reply
        // body is logged, including ones that failed to parse.
        if (AppConfig.LOG) {
            Log.e(TAG, "Response  :: " + response);
        }
    }
}
