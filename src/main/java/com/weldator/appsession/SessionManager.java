/*
 * Keeps the signed-in user's server values in one private SharedPreferences file named by
 * PREF_NAME, through setters and getters that share each key's exact spelling and type. Every
 * instance opens that same file, so a value written through one instance is read by any other at
 * once. Most setters put one key and apply it straight away, while setPgSettings, setAepsSettings,
 * setOffers, setDevicelistPaysprint and setSettingsResponse commit several keys under a single
 * apply. Some replies take two routes: the raw text is saved under a key, and a Gson parse fills a
 * Constant list the screens read. Look-ups such as paymentMode, getPLAN_CIRCLE and
 * isFaceAuthAvailable re-parse stored JSON on each call and fall back to "", false or the input
 * when nothing usable is stored.
 */
package com.weldator.appsession;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.weldator.R;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.Banner2Model;
import com.weldator.model.BannerModel;
import com.weldator.model.GetOperatorBean;
import com.weldator.model.LastTenBean;
import com.weldator.model.NoticesBean;
import com.weldator.model.PaymentMode;
import com.weldator.model.ProviderTypes;
import com.weldator.model.login.Kyc;
import com.weldator.model.settings.ClaredmrBean;
import com.weldator.model.settings.Dmr6Bean;
import com.weldator.model.settings.EkodmrBean;
import com.weldator.model.settings.IpaydmrBean;
import com.weldator.model.settings.PaysprintdmrBean;
import com.weldator.network.NetWorkCheck;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.utilities.ValidationUtils;
import com.weldator.utils.Constant;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The signed-in user's session: every value the server sends at login, with the settings, the
 * balances and the cached lists, kept in SharedPreferences so that it outlives the instance and a
 * restart of the app. A value never set reads as "", false or 0. Each property is stored under its
 * own name (the part after get/set/is); the settings reply is stored under its JSON keys.
 */
public class SessionManager {
    /**
     * Changing this name makes every instance open a different, empty file. All stored values then
     * read as their defaults until login writes them again.
     */
    public static final String PREF_NAME = "weldator_session";
    /**
     * A single NetWorkCheck is created when the class loads and is shared through the class by
     * every caller. Instances do not get their own copy.
     */
    public static NetWorkCheck networkCheck = new NetWorkCheck();

    /**
     * Held for the life of the instance; getDeviceID uses it to reach the content resolver.
     */
    public final Context context;
    /**
     * Android keeps one SharedPreferences object per name in a process, so every instance built
     * here works on the same in-memory map. A write through one instance shows in another's read
     * without reloading.
     */
    public final SharedPreferences pref;
    /**
     * There is one editor per instance, taken once. Puts collect in it until the next apply, which
     * commits everything pending on this editor, including puts another method of the same
     * instance left uncommitted.
     */
    public final SharedPreferences.Editor editor;

    /**
     * The instance holds nothing but the file handles, so building one is cheap. This is why the
     * static look-ups such as paymentMode make a fresh one on each call.
     */
    public SessionManager(Context context) {
        this.context = context;
        this.pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        this.editor = pref.edit();
    }

    // ---- Dialogs ----

    public void SHOW_ALERT(Context context, Styles style, String heading, String description) {
        // Passes cancelable false and a listener whose body overrides nothing. No caller code runs
        // when the dialog's button is pressed; callers that need to act on the button must build
        // their own dialog.
        PopupDialog.getInstance(context)
                .setStyle(style)
                .setHeading(heading)
                .setDescription(description)
                .setCancelable(false)
                .showDialog(new OnDialogButtonClickListener() {
                });
    }

    /** A progress dialog; lottieRawRes 0 keeps the dialog's own animation. */
    public PopupDialog PROGRESS_LOTTIE_ANIMATION(Context context, Styles style, int lottieRawRes, boolean cancelable) {
        // The dialog is handed back as showDialog returns it, so the caller keeps hold of it. The
        // cancelable argument decides whether the user may cancel it.
        PopupDialog dialog = PopupDialog.getInstance(context).setStyle(style).setCancelable(cancelable);
        // Android never assigns 0 as a resource id, which is what lets 0 mean "no custom
        // animation" without a second parameter.
        if (lottieRawRes != 0) dialog.setLottieRawRes(lottieRawRes);
        return dialog.showDialog();
    }

    /** Shows the wallet balances that the last balance reply stored. */
    public void viewBalance(Activity activity) {
        // Built only from stored text, with no server call. With Mainwalletname "Main" and Balance
        // "250.00" the line reads "Main : " + RUPEE_SIGN + "250.00". Values never stored leave
        // just " : " and the sign.
        String text = getMainwalletname() + " : " + AppConfig.RUPEE_SIGN + getBalance();
        // The second line appears only when Separatedmrbalance was stored true. With Dmrwalletname
        // "DMR" and Dmrbalance "100" the text gains a line break and then "DMR : " + RUPEE_SIGN +
        // "100".
        if (isSeparatedmrbalance()) {
            text += "\n" + getDmrwalletname() + " : " + AppConfig.RUPEE_SIGN + getDmrbalance();
        }
        // Always uses the SUCCESS style and the fixed heading "Balance", whatever the amounts are.
        SHOW_ALERT(activity, Styles.SUCCESS, "Balance", text);
    }

    // ---- Device ----

    /** Lets the content draw into a display cutout and pads the view by the cutout's safe insets. */
    public static void ApplyDisplayCutouts(Window window, View view) {
        // The cutout APIs exist only from Android 9 (API 28). Below that the method does nothing
        // and the window keeps its default layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = window.getAttributes();
            // SHORT_EDGES lets the window lay out into a cutout on the screen's short edges. The
            // padding set by the listener below then keeps the content clear of the cut area.
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(params);
            // Setting this listener replaces any listener already on the view. Each insets pass
            // recomputes the padding, so after rotation it moves to the side where the cutout now
            // is.
            view.setOnApplyWindowInsetsListener((v, insets) -> {
                DisplayCutout cutout = insets.getDisplayCutout();
                if (cutout != null) {
                    // The four safe insets overwrite whatever padding the view had. When the
                    // insets carry no cutout, the padding is left as it was.
                    v.setPadding(cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom());
                }
                // Handing the insets on to the view's own onApplyWindowInsets keeps its default
                // inset handling after the padding change.
                return v.onApplyWindowInsets(insets);
            });
        }
    }

    /**
     * True when either the GPS or the network provider is on; for example, GPS off and network on
     * gives true. A missing LocationManager gives false instead of an exception.
     */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public String getDeviceID() {
        // On Android 8 and later ANDROID_ID differs per app signing key and user, and it can
        // change after a factory reset. A null is turned into "" so callers can concatenate or
        // send it without a check.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** "latitude,longitude" as LocationUpdatesService stored them. */
    public String getDeviceLOC() {
        // The two stored strings are joined as they are, without parsing or rounding. With neither
        // coordinate stored the result is just ",".
        return getLatitude() + "," + getLongitude();
    }

    // ---- Checks and look-ups ----

    public static boolean validatePanNumber(String pan) {
        return ValidationUtils.validatePanNumber(pan);
    }

    /** The format (check digit) only; the callers check the length. */
    public static boolean validateAadharNumber(String aadhaar) {
        return ValidationUtils.validateAadharNumber(aadhaar);
    }

    /** The server files live under filesdomain; before login sent one, under the app's domain. */
    public String fileDomain() {
        // A stored Filesdomain is returned unchanged. Before setFilesdomain has run, or after it
        // stored "", the fallback AppConfig.DOMAIN is used instead.
        String domain = pref.getString("Filesdomain", "");
        return domain.isEmpty() ? AppConfig.DOMAIN : domain;
    }

    /** A path the server sent without a host is taken as one on the app's domain. */
    public String checkURL(String url) {
        return url.startsWith("http") ? url : AppConfig.DOMAIN + url;
    }

    /** upinativeapi holds the enabled UPI APIs as a comma-separated list. */
    public boolean upinativeapi(String api) {
        // With "ICICI, Paytm" stored, upinativeapi("paytm") trims " Paytm" and matches it
        // regardless of case, giving true, while "cashfree" gives false. Both setUpinativeapi and
        // setPgSettings write this key.
        for (String name : pref.getString("Upinativeapi", "").split(",")) {
            if (name.trim().equalsIgnoreCase(api)) return true;
        }
        return false;
    }

    /** "true" when the provider type (Constant.PROVIDER_TYPES) asks for the PIN; "" when the type is unknown. */
    public static String getEnablePinCode(String type) {
        // A linear scan of the list that PROVIDER_TYPES(String) loaded. The first entry whose
        // providertype equals the argument exactly, case included, decides the result, and a null
        // enablepin on that entry reads as "".
        for (ProviderTypes providerType : Constant.PROVIDER_TYPES) {
            if (type.equals(providerType.getProvidertype())) {
                return providerType.getEnablepin() == null ? "" : providerType.getEnablepin();
            }
        }
        return "";
    }

    /** The id of the payment mode named so, from the modes setMode stored. */
    public static String paymentMode(Context context, String name) {
        // The method is static, so it builds a fresh instance to reach the file. "Mode" holds the
        // Gson text that setMode wrote, and the "[]" default makes the answer "" before any modes
        // are stored.
        String modes = new SessionManager(context).pref.getString("Mode", "[]");
        // The keys "paymentmode" and "id" are looked up in the JSON that Gson produced from
        // PaymentMode. A change to how that model serializes its names breaks this look-up.
        return find(new Gson().fromJson(modes, JsonArray.class), "paymentmode", name, "id");
    }

    /** The id of the bank named so in Constant.BANK_DETAILS. */
    public static String bankMode(Context context, String name) {
        // Constant.BANK_DETAILS is turned into a JSON tree on every call. The match therefore
        // depends on its elements serializing with "bankname" and "id".
        return find(new Gson().toJsonTree(Constant.BANK_DETAILS).getAsJsonArray(), "bankname", name, "id");
    }

    /** The username of the downline user named so in Constant.DOWNLINE_USER. */
    public static String downline_username(Context context, String name) {
        // Same scheme over Constant.DOWNLINE_USER: the element whose serialized "name" matches
        // gives its "username".
        return find(new Gson().toJsonTree(Constant.DOWNLINE_USER).getAsJsonArray(), "name", name, "username");
    }

    /**
     * Returns the valueKey of the first row whose matchKey equals match exactly, case included.
     * Rows lacking matchKey are skipped, a match lacking valueKey gives "", and no match or an
     * empty array gives "". Example: for rows [{"paymentmode":"UPI","id":"3"}], "UPI" gives "3"
     * while "upi" gives "".
     */
    private static String find(JsonArray rows, String matchKey, String match, String valueKey) {
        for (JsonElement row : rows) {
            JsonObject object = row.getAsJsonObject();
            if (object.has(matchKey) && object.get(matchKey).getAsString().equals(match)) {
                return object.has(valueKey) ? object.get(valueKey).getAsString() : "";
            }
        }
        return "";
    }

    /** The drawable of a provider type's title, as the home menu shows it. */
    public int povdertypeicon(String title) {
        // Lower-casing makes every test case-insensitive. The order of the tests is the rule,
        // since the first substring that matches wins.
        String t = title.toLowerCase();
        // The combined test has to come before the plain "dth" one. "DTH Connection" gives
        // dthconn_utility, while "DTH Recharge" falls through to dth_recharge.
        if (t.contains("dth") && t.contains("conn")) return R.drawable.dthconn_utility;
        if (t.contains("dth")) return R.drawable.dth_recharge;
        if (t.contains("data")) return R.drawable.datacrad_recharge;
        if (t.contains("wallet")) return R.drawable.wallet_recharge;
        if (t.contains("fastag")) return R.drawable.fastag_recharge;
        if (t.contains("landline")) return R.drawable.landline_bill;
        if (t.contains("broadband")) return R.drawable.broadband_bill;
        if (t.contains("electricity")) return R.drawable.electricity_bill;
        // "lpg" is tested before "gas", so "LPG Gas" gives gas_pipeline, and any other title
        // containing "gas" gives gas_cylinder_bill.
        if (t.contains("lpg")) return R.drawable.gas_pipeline;
        if (t.contains("gas")) return R.drawable.gas_cylinder_bill;
        if (t.contains("water")) return R.drawable.water_bill;
        if (t.contains("insurance")) return R.drawable.insurance_utility;
        if (t.contains("loan")) return R.drawable.loan_repaymnent_utility;
        // Mobile words are tested last, so a title that also names an earlier service, such as
        // "Mobile Wallet", takes that service's icon. A title with none of these words gets
        // ic_utilities.
        if (t.contains("mobile") || t.contains("prepaid") || t.contains("postpaid")) return R.drawable.mobile_recharge;
        return R.drawable.ic_utilities;
    }

    // ---- Cached lists: stored as received and loaded into the Constant lists the screens read ----

    private static <T> List<T> listOf(String json, Type type) {
        // Never returns null. Gson gives null for an empty or null string and throws
        // JsonParseException on malformed text, and both become an empty list. A screen reading
        // the Constant list then sees no items rather than failing.
        try {
            List<T> list = new Gson().fromJson(json, type);
            return list != null ? list : new ArrayList<T>();
        } catch (JsonParseException e) {
            return new ArrayList<T>();
        }
    }

    /**
     * The raw operators text as StaticLoadOP last stored it, kept so it can be parsed again after
     * the process restarts.
     */
    public String getOP() { return pref.getString("OP", ""); }

    /** Stores the operators reply (a JSON array) and loads it into Constant.OP. */
    public void StaticLoadOP(String response) {
        // The raw text is saved before parsing. Even a reply that parses to nothing replaces the
        // stored one, and getOP returns it as received.
        editor.putString("OP", response).apply();
        // Constant.OP is replaced with a new list, not appended to. Code still holding the old
        // list object keeps the old contents.
        Constant.OP = listOf(response, new TypeToken<List<GetOperatorBean>>() {}.getType());
    }

    public void PROVIDER_TYPES(String response) {
        // Only the in-memory list is set; nothing goes to the preferences file. The list lasts
        // only as long as the process unless this runs again, and the raw text is stored
        // separately through setProvider_Types.
        Constant.PROVIDER_TYPES = listOf(response, new TypeToken<List<ProviderTypes>>() {}.getType());
    }

    /**
     * Slider sets 1 and 3 parse into BannerModel and set 2 into Banner2Model. Like PROVIDER_TYPES,
     * these fill only the Constant lists, while setSliderimg1 to setSliderimg3 keep the raw text.
     */
    public void SliderImgSet1(String response) {
        Constant.BANNER = listOf(response, new TypeToken<List<BannerModel>>() {}.getType());
    }

    public void SliderImgSet2(String response) {
        Constant.BANNER2 = listOf(response, new TypeToken<List<Banner2Model>>() {}.getType());
    }

    public void SliderImgSet3(String response) {
        Constant.BANNER3 = listOf(response, new TypeToken<List<BannerModel>>() {}.getType());
    }

    /**
     * Fills Constant.NOTICES only. The raw notices string is a separate key written by setNotices
     * and read by getNotices.
     */
    public void setNoticesArray(String notices) {
        Constant.NOTICES = listOf(notices, new TypeToken<List<NoticesBean>>() {}.getType());
    }

    public String getLastTen() { return pref.getString("LastTen", ""); }

    /** Stores the last-ten reply (a JSON array) and loads it into Constant.LASTTEN. */
    public void setLastTenResponse(String response) {
        // Same two-step pattern as StaticLoadOP: the raw reply is stored under "LastTen", then the
        // parse replaces Constant.LASTTEN.
        editor.putString("LastTen", response).apply();
        Constant.LASTTEN = listOf(response, new TypeToken<List<LastTenBean>>() {}.getType());
    }

    public void setMode(List<PaymentMode> modes) {
        // The whole list is serialized by Gson and replaces the earlier modes in one write.
        // paymentMode reads this text back on each call.
        editor.putString("Mode", new Gson().toJson(modes)).apply();
    }

    // ---- Settings reply (SETTINGS_URL): each key below is read from its JSON object ----

    private static final String[] SETTING_TEXTS = {"supportcontact", "supportaddress", "supportemail", "supporthrs",
            "websitename", "whatsappnumber", "user_app_notice", "kycaadhaarcopyname", "kycbusinessproofname",
            "icici", "desc_icici", "mrobo", "desc_mrobo", "mrobo2", "sabpaisapg", "desc_sabpaisapg", "paytm", "payumoney",
            "cashfree", "tariffsurl_simple", "tariffsurl_roffer", "tariffsurl_dth", "tariffsurl_dthinfo",
            "tariffsurl_dthheavy", "tariffsmplan_circle", "claredmr", "ekodmr", "ipaydmr", "dmr6", "paysprintdmr"};
    /**
     * The values are stored under the reply's own key names, which the getters below read with the
     * same spelling. A key added to one of these arrays needs a getter of the same type, because
     * reading a key with a type other than the one written throws ClassCastException.
     */
    private static final String[] SETTING_NUMBERS = {"otplength", "otptimeoutsecs", "starttime", "endtime"};
    /**
     * optBoolean accepts JSON true/false and the strings "true"/"false" in any case. Any other
     * value, including 1 or "1", stores false.
     */
    private static final String[] SETTING_FLAGS = {"enablepin", "enablepinforfundtransfer", "enablepinforlogin",
            "androidforceupdate", "isusernamemobilenumber", "kycfilesshowgallery", "enablebankpassbook",
            "enablekycaadhaarcopy", "enablekycgstcertificate", "enablekyckycbusinessproof", "enablekycpancardcopy",
            "enablekycpassportphoto", "enablekycphotoatshop", "enablekycselfie"};

    /**
     * Stores the settings reply key by key (objects and arrays as their JSON text) and reports
     * "SET" to the listener, if any; a reply that is not a JSON object reports "ERROR".
     */
    public void setSettingsResponse(String response, RequestListener listener) {
        try {
            // Only this constructor can throw here, since the opt reads below never do. A reply
            // that is not a JSON object therefore writes nothing and goes straight to the catch.
            JSONObject settings = new JSONObject(response);
            // Each listed key is rewritten on every call. A key missing from the reply stores ""
            // here, replacing the earlier value. A nested object such as "claredmr" becomes its
            // JSON text, which getClaredmrBean and the other bean readers parse back.
            for (String key : SETTING_TEXTS) editor.putString(key, settings.optString(key));
            // optInt takes numbers and numeric strings and drops any fraction: 6, "6" and 6.9 all
            // store 6. A missing or non-numeric value stores 0.
            for (String key : SETTING_NUMBERS) editor.putInt(key, settings.optInt(key));
            for (String key : SETTING_FLAGS) editor.putBoolean(key, settings.optBoolean(key));
            // One apply covers all three loops, so the in-memory values change together before the
            // listener hears "SET". The write to disk finishes in the background.
            editor.apply();
            // The listener receives the raw reply text, not the stored values. With a null
            // listener the call simply stores.
            if (listener != null) listener.onStatus("SET", response);
        } catch (JSONException e) {
            // On failure the listener gets the exception's text in place of the reply, and the
            // previously stored settings stay as they were.
            if (listener != null) listener.onStatus("ERROR", e.toString());
        }
    }

    /**
     * Support and site details come straight from the settings reply, as text; nothing here checks
     * their format.
     */
    public String getSupportcontact() { return pref.getString("supportcontact", ""); }
    public String getSupportaddress() { return pref.getString("supportaddress", ""); }
    public String getSupportemail() { return pref.getString("supportemail", ""); }
    public String getSupporthrs() { return pref.getString("supporthrs", ""); }
    public String getWebsitename() { return pref.getString("websitename", ""); }
    public String getWhatsappnumber() { return pref.getString("whatsappnumber", ""); }
    public String getUSER_APP_NOTICE() { return pref.getString("user_app_notice", ""); }
    public String getKycaadhaarcopyname() { return pref.getString("kycaadhaarcopyname", ""); }
    public String getKycbusinessproofname() { return pref.getString("kycbusinessproofname", ""); }
    /**
     * The gateway values are stored as whatever text the reply held, so a nested object arrives as
     * its JSON string for the caller to parse.
     */
    public String getIcici() { return pref.getString("icici", ""); }
    public String getDesc_icici() { return pref.getString("desc_icici", ""); }
    public String getMrobo() { return pref.getString("mrobo", ""); }
    public String getDesc_mrobo() { return pref.getString("desc_mrobo", ""); }
    public String getMrobo2() { return pref.getString("mrobo2", ""); }
    public String getSabpaisapg() { return pref.getString("sabpaisapg", ""); }
    public String getDesc_sabpaisapg() { return pref.getString("desc_sabpaisapg", ""); }
    public String getPaytm() { return pref.getString("paytm", ""); }
    public String getPayumoney() { return pref.getString("payumoney", ""); }
    public String getCashfree() { return pref.getString("cashfree", ""); }
    /**
     * The tariff addresses are returned exactly as stored. Unlike checkURL, no domain is put in
     * front of a relative path.
     */
    public String getTariffsURL_SIMPLE() { return pref.getString("tariffsurl_simple", ""); }
    public String getTariffsURL_ROFFER() { return pref.getString("tariffsurl_roffer", ""); }
    public String getTariffsURL_DTH() { return pref.getString("tariffsurl_dth", ""); }
    public String getTariffsURL_DTHINFO() { return pref.getString("tariffsurl_dthinfo", ""); }
    public String getTariffsURL_DTHHEAVY() { return pref.getString("tariffsurl_dthheavy", ""); }
    /** A JSON array of circles, each {"title", "code"}. */
    public String getTariffsMPLAN_CIRCLE() { return pref.getString("tariffsmplan_circle", ""); }
    /**
     * Before any settings reply has arrived, a screen using this as a length or a timer gets zero.
     */
    public int getOtplength() { return pref.getInt("otplength", 0); }
    public int getOtptimeoutsecs() { return pref.getInt("otptimeoutsecs", 0); }
    public int getStarttime() { return pref.getInt("starttime", 0); }
    public int getEndtime() { return pref.getInt("endtime", 0); }
    /**
     * A single account-wide PIN flag taken from the settings reply. getEnablePinCode instead gives
     * the per-provider-type value from Constant.PROVIDER_TYPES.
     */
    public boolean enablepin() { return pref.getBoolean("enablepin", false); }
    public boolean enablepinforfundtransfer() { return pref.getBoolean("enablepinforfundtransfer", false); }
    public boolean isEnablepinforlogin() { return pref.getBoolean("enablepinforlogin", false); }
    public boolean isAndroidforceupdate() { return pref.getBoolean("androidforceupdate", false); }
    public boolean isIsusernamemobilenumber() { return pref.getBoolean("isusernamemobilenumber", false); }
    public boolean isKycfilesshowgallery() { return pref.getBoolean("kycfilesshowgallery", false); }
    public boolean isEnablebankpassbook() { return pref.getBoolean("enablebankpassbook", false); }
    public boolean isEnablekycaadhaarcopy() { return pref.getBoolean("enablekycaadhaarcopy", false); }
    public boolean isEnablekycgstcertificate() { return pref.getBoolean("enablekycgstcertificate", false); }
    public boolean isEnablekyckycbusinessproof() { return pref.getBoolean("enablekyckycbusinessproof", false); }
    public boolean isEnablekycpancardcopy() { return pref.getBoolean("enablekycpancardcopy", false); }
    public boolean isEnablekycpassportphoto() { return pref.getBoolean("enablekycpassportphoto", false); }
    public boolean isEnablekycphotoatshop() { return pref.getBoolean("enablekycphotoatshop", false); }
    public boolean isEnablekycselfie() { return pref.getBoolean("enablekycselfie", false); }

    /** The plan API's code of a circle named so; the name itself when the circle list lacks it. */
    public String getPLAN_CIRCLE(String circle) {
        try {
            // With no circle list stored the text is "", which JSONArray rejects. The catch then
            // lets the method return the name unchanged, as it does for stored text that is not an
            // array.
            JSONArray circles = new JSONArray(getTariffsMPLAN_CIRCLE());
            for (int i = 0; i < circles.length(); i++) {
                JSONObject row = circles.getJSONObject(i);
                // Titles match without regard to case, and the first match wins. With
                // [{"title":"Delhi","code":"10"}], "DELHI" gives "10", and "Goa", absent from the
                // list, comes back as "Goa". A matching row without "code" gives "".
                if (row.optString("title").equalsIgnoreCase(circle)) return row.optString("code");
            }
        } catch (JSONException e) {
            // no circle list stored yet
        }
        return circle;
    }

    /**
     * Reads a plan API reply into PlanConstant.TARIFFS_MOBILE (for
     * MobileBrowseRequest and ROffersRequest) and tells the listener. "R" (special offers,
     * {"status":"1","records":[{"rs","desc"}]}) adds the offers under the type "Special Offer" and
     * reports "R", so the screen goes on to the plans; "B" (plans, {"status":"1","records":
     * {"<type>":[{"rs","validity","desc","last_update"}]}}) adds each plan under its type and
     * reports "S", so the screen builds the tabs. A reply without status "1" adds nothing.
     */
    public void setPlanMobile(String type, String response, RequestListener listener) throws JSONException {
        // A reply that is not a JSON object throws JSONException to the caller here, before any
        // row is added or the listener is called.
        JSONObject reply = new JSONObject(response);
        // optString also turns a numeric 1 into "1", so either form passes. Any other status adds
        // no rows, but the listener below is still told.
        if (reply.optString("status").equals("1")) {
            // Only "R" takes the offers path. Every other type, not just "B", reads records as an
            // object of typed arrays and reports "S".
            if (type.equals("R")) {
                // getJSONArray throws when records is missing or not an array. That exception
                // reaches the caller, and the listener is not told.
                JSONArray offers = reply.getJSONArray("records");
                for (int i = 0; i < offers.length(); i++) {
                    JSONObject o = offers.getJSONObject(i);
                    // Offers carry no validity or last_update, so optString stores "" for those
                    // fields. Rows are appended to PlanConstant.TARIFFS_MOBILE, which is never
                    // cleared here, so emptying it between requests is the caller's job.
                    com.weldator.plan.planutils.PlanConstant.TARIFFS_MOBILE.add(new com.weldator.plan.model.TariffsListBean(
                            o.optString("rs"), o.optString("validity"), o.optString("desc"), o.optString("last_update"), "Special Offer"));
                }
            } else {
                JSONObject records = reply.getJSONObject("records");
                // Each key of records is a plan type and becomes the type of its rows. For
                // example, {"TOPUP":[{"rs":"10"}]} adds one row of type "TOPUP" with rs "10" and
                // "" for the missing fields.
                for (Iterator<String> it = records.keys(); it.hasNext(); ) {
                    String planType = it.next();
                    JSONArray plans = records.getJSONArray(planType);
                    for (int i = 0; i < plans.length(); i++) {
                        JSONObject o = plans.getJSONObject(i);
                        com.weldator.plan.planutils.PlanConstant.TARIFFS_MOBILE.add(new com.weldator.plan.model.TariffsListBean(
                                o.optString("rs"), o.optString("validity"), o.optString("desc"), o.optString("last_update"), planType));
                    }
                }
            }
        }
        // Reached for any status once parsing has not thrown, so the screen always hears back. It
        // receives the raw reply in both cases.
        listener.onStatus(type.equals("R") ? "R" : "S", response);
    }

    // ---- Typed objects: stored JSON read into the models; an empty value gives an empty model ----

    private <T> T read(String key, Class<T> type) {
        String json = pref.getString(key, "");
        // An unset key reads as "" and is swapped for "{}". Gson then builds an object with
        // default field values instead of returning null, so callers can use the result without a
        // null check.
        return new Gson().fromJson(json.isEmpty() ? "{}" : json, type);
    }

    /**
     * KycFullObject is the text setKycFullObject stored. The DMR beans below read the nested
     * objects that setSettingsResponse saved under the reply's own keys.
     */
    public Kyc getKyc() { return read("KycFullObject", Kyc.class); }
    public ClaredmrBean getClaredmrBean() { return read("claredmr", ClaredmrBean.class); }
    public EkodmrBean getEkodmrBean() { return read("ekodmr", EkodmrBean.class); }
    public IpaydmrBean getIpaydmrBean() { return read("ipaydmr", IpaydmrBean.class); }
    public Dmr6Bean getDmr6Bean() { return read("dmr6", Dmr6Bean.class); }
    public PaysprintdmrBean getPaysprintdmrBean() { return read("paysprintdmr", PaysprintdmrBean.class); }

    // ---- Replies stored by several values at once ----

    public void setPgSettings(boolean enablepg, boolean enableupinative, String upinativeapi, String pgminamt, String pgmaxamt) {
        // Writes the same keys as setEnablepg, setEnableupinative, setUpinativeapi, setPgminamt
        // and setPgmaxamt, so the readers see the values whichever path stored them last. The
        // single apply commits all five together.
        editor.putBoolean("Enablepg", enablepg).putBoolean("Enableupinative", enableupinative)
                .putString("Upinativeapi", upinativeapi).putString("Pgminamt", pgminamt).putString("Pgmaxamt", pgmaxamt).apply();
    }

    public void setAepsSettings(boolean enableipayaepsekyc, boolean enableipayaepsdaily2fa, boolean enableipayaepstxn2fa,
                                boolean enablefingpayaepsekyc, boolean enablefingpayaepsdaily2fa, boolean enablefingpayaepstxn2fa,
                                boolean isfingpaykycapproved, boolean isfingpayv2kycapproved, String aeps2facharge,
                                boolean enableipayaepsekycotp, boolean enablefingpayaepsekycotp) {
        // Keys are case-sensitive. Most here begin with a capital, while "aeps2facharge",
        // "enableipayaepsekycotp" and "enablefingpayaepsekycotp" are lower case, and each getter
        // below uses exactly the same spelling. "Isfingpaykycapproved" is the same key
        // setIsfingpaykycapproved writes, so either call replaces the other's value.
        editor.putBoolean("Enableipayaepsekyc", enableipayaepsekyc).putBoolean("Enableipayaepsdaily2fa", enableipayaepsdaily2fa)
                .putBoolean("Enableipayaepstxn2fa", enableipayaepstxn2fa).putBoolean("Enablefingpayaepsekyc", enablefingpayaepsekyc)
                .putBoolean("Enablefingpayaepsdaily2fa", enablefingpayaepsdaily2fa).putBoolean("Enablefingpayaepstxn2fa", enablefingpayaepstxn2fa)
                .putBoolean("Isfingpaykycapproved", isfingpaykycapproved).putBoolean("Isfingpayv2kycapproved", isfingpayv2kycapproved)
                .putString("aeps2facharge", aeps2facharge).putBoolean("enableipayaepsekycotp", enableipayaepsekycotp)
                .putBoolean("enablefingpayaepsekycotp", enablefingpayaepsekycotp).apply();
    }

    public boolean isEnableipayaepsekyc() { return pref.getBoolean("Enableipayaepsekyc", false); }
    public boolean isEnableipayaepsdaily2fa() { return pref.getBoolean("Enableipayaepsdaily2fa", false); }
    public boolean isEnableipayaepstxn2fa() { return pref.getBoolean("Enableipayaepstxn2fa", false); }
    public boolean isEnablefingpayaepsekyc() { return pref.getBoolean("Enablefingpayaepsekyc", false); }
    /**
     * The charge is kept as the text the server sent, so a caller must parse it before doing any
     * arithmetic.
     */
    public String aeps2facharge() { return pref.getString("aeps2facharge", ""); }
    public boolean enableipayaepsekycotp() { return pref.getBoolean("enableipayaepsekycotp", false); }
    public boolean enablefingpayaepsekycotp() { return pref.getBoolean("enablefingpayaepsekycotp", false); }

    public void setOffers(String enableoffer, String title, String content) {
        // The three offer values are committed together. enableoffer is kept as text rather than a
        // boolean, so getPrefEnableOffers returns it for callers to compare.
        editor.putString("PrefEnableOffers", enableoffer).putString("PrefTitle", title).putString("PrefContent", content).apply();
    }

    public String getPrefEnableOffers() { return pref.getString("PrefEnableOffers", ""); }
    public String getPrefTitle() { return pref.getString("PrefTitle", ""); }
    public String getPrefContent() { return pref.getString("PrefContent", ""); }

    public void setDevicelistPaysprint(String response, String wadh) {
        // The Paysprint device-list reply and its wadh are stored side by side under one apply.
        // getwadh returns this wadh, not the one inside the DMT device list.
        editor.putString("DevicelistPaysprint", response).putString("wadh", wadh).apply();
    }

    public String DeviceListPaysprint() { return pref.getString("DevicelistPaysprint", ""); }
    public String getwadh() { return pref.getString("wadh", ""); }

    /** The face-authentication flag of the stored DMT device-list reply. */
    public boolean isFaceAuthAvailable() {
        try {
            // The text setDmtDevicelist stored is parsed on every call. With nothing stored, ""
            // fails to parse and the catch gives false. A stored object lacking the flag also
            // gives false through optBoolean.
            return new JSONObject(DMTDevicelist()).optBoolean("isfaceauthavailable");
        } catch (JSONException e) {
            return false;
        }
    }

    /** The wadh of the stored DMT device-list reply. */
    public String pidOptionWadh() {
        try {
            // Uses the same parse as isFaceAuthAvailable. A missing wadh, or nothing stored, gives
            // "".
            return new JSONObject(DMTDevicelist()).optString("wadh");
        } catch (JSONException e) {
            return "";
        }
    }

    // ---- Values that the transfer, settlement and location parts store ----

    public void setPref_IPAY_NAME(String value) { editor.putString("Pref_IPAY_NAME", value).apply(); }
    /**
     * Each pair below writes and reads one string key with the same spelling. Values stay as text,
     * limits and flags included, so callers parse or compare the strings themselves.
     */
    public String getPref_IPAY_NAME() { return pref.getString("Pref_IPAY_NAME", ""); }
    public void setPref_IPAY_ID(String value) { editor.putString("Pref_IPAY_ID", value).apply(); }
    public String getPref_IPAY_ID() { return pref.getString("Pref_IPAY_ID", ""); }
    public void setPref_IPAY_IS_VERIFIED(String value) { editor.putString("Pref_IPAY_IS_VERIFIED", value).apply(); }
    public String getPref_IPAY_IS_VERIFIED() { return pref.getString("Pref_IPAY_IS_VERIFIED", ""); }
    public void setPref_IPAY_KYCSTATUS(String value) { editor.putString("Pref_IPAY_KYCSTATUS", value).apply(); }
    public String getPref_IPAY_KYCSTATUS() { return pref.getString("Pref_IPAY_KYCSTATUS", ""); }
    public void setPref_IPAY_CONSUMEDLIMIT(String value) { editor.putString("Pref_IPAY_CONSUMEDLIMIT", value).apply(); }
    public String getPref_IPAY_CONSUMEDLIMIT() { return pref.getString("Pref_IPAY_CONSUMEDLIMIT", ""); }
    public void setPref_IPAY_REMAININGLIMIT(String value) { editor.putString("Pref_IPAY_REMAININGLIMIT", value).apply(); }
    public String getPref_IPAY_REMAININGLIMIT() { return pref.getString("Pref_IPAY_REMAININGLIMIT", ""); }
    /**
     * ValiditySession is stored as given text; nothing here interprets it as a time or checks it
     * against the clock.
     */
    public void setValiditySession(String value) { editor.putString("ValiditySession", value).apply(); }
    public String getValiditySession() { return pref.getString("ValiditySession", ""); }
    public void setReferenceKey(String value) { editor.putString("ReferenceKey", value).apply(); }
    public String getReferenceKey() { return pref.getString("ReferenceKey", ""); }
    /**
     * ReferenceKeyTemp is its own key, so writing it leaves ReferenceKey unchanged, and the
     * reverse is also true.
     */
    public void setReferenceKeyTemp(String value) { editor.putString("ReferenceKeyTemp", value).apply(); }
    public String getReferenceKeyTemp() { return pref.getString("ReferenceKeyTemp", ""); }
    public void setRemitter_Aadhaarnumber(String value) { editor.putString("Remitter_Aadhaarnumber", value).apply(); }
    public String getRemitter_Aadhaarnumber() { return pref.getString("Remitter_Aadhaarnumber", ""); }
    /**
     * Despite its name this is stored as a string, so callers compare text such as "true" rather
     * than reading a boolean.
     */
    public void setIsTxnOtpRequired(String value) { editor.putString("IsTxnOtpRequired", value).apply(); }
    public String getIsTxnOtpRequired() { return pref.getString("IsTxnOtpRequired", ""); }
    public void setOTP_RefId(String value) { editor.putString("OTP_RefId", value).apply(); }
    public String getOTP_RefId() { return pref.getString("OTP_RefId", ""); }
    /**
     * The settlement balances are kept as the server's text, separate from Balance and Dmrbalance,
     * which viewBalance uses.
     */
    public void setST_Bal_STR(String value) { editor.putString("ST_Bal_STR", value).apply(); }
    public String getST_Bal_STR() { return pref.getString("ST_Bal_STR", ""); }
    public void setEKOST_Bal_STR(String value) { editor.putString("EKOST_Bal_STR", value).apply(); }
    public String getEKOST_Bal_STR() { return pref.getString("EKOST_Bal_STR", ""); }
    /**
     * Latitude and longitude are applied in two separate writes. A reader running between the two
     * calls can see the new latitude with the old longitude in getDeviceLOC.
     */
    public void setLatitude(String value) { editor.putString("Latitude", value).apply(); }
    public String getLatitude() { return pref.getString("Latitude", ""); }
    public void setLongitude(String value) { editor.putString("Longitude", value).apply(); }
    public String getLongitude() { return pref.getString("Longitude", ""); }

    // ---- Properties: one stored value each ----

    public void setAadhaarfilepath(String value) { editor.putString("Aadhaarfilepath", value).apply(); }
    /**
     * From here each setter puts one key and applies it at once. The value is visible in memory
     * before the method returns, and the disk write finishes later.
     */
    public void setAadhaarnumber(String value) { editor.putString("Aadhaarnumber", value).apply(); }
    public String getAadhaarnumber() { return pref.getString("Aadhaarnumber", ""); }
    public void setAddress(String value) { editor.putString("Address", value).apply(); }
    public String getAddress() { return pref.getString("Address", ""); }
    public void setAgreementurl(String value) { editor.putString("Agreementurl", value).apply(); }
    /**
     * Flags are stored as booleans. Reading one of these keys with getString, or a string key with
     * getBoolean, throws ClassCastException, so a new getter must use the type its setter wrote.
     */
    public void setAllowaddbalance(boolean value) { editor.putBoolean("Allowaddbalance", value).apply(); }
    public boolean isAllowaddbalance() { return pref.getBoolean("Allowaddbalance", false); }
    public void setAllowcreatedealer(boolean value) { editor.putBoolean("Allowcreatedealer", value).apply(); }
    public boolean isAllowcreatedealer() { return pref.getBoolean("Allowcreatedealer", false); }
    public void setAllowcreatefranchise(boolean value) { editor.putBoolean("Allowcreatefranchise", value).apply(); }
    public void setAllowcreatemdealer(boolean value) { editor.putBoolean("Allowcreatemdealer", value).apply(); }
    public boolean isAllowcreatemdealer() { return pref.getBoolean("Allowcreatemdealer", false); }
    public void setAllowcreatemember(boolean value) { editor.putBoolean("Allowcreatemember", value).apply(); }
    public void setAllowcreatesdealer(boolean value) { editor.putBoolean("Allowcreatesdealer", value).apply(); }
    public boolean isAllowcreatesdealer() { return pref.getBoolean("Allowcreatesdealer", false); }
    public void setAllowcreatevendor(boolean value) { editor.putBoolean("Allowcreatevendor", value).apply(); }
    public boolean isAllowcreatevendor() { return pref.getBoolean("Allowcreatevendor", false); }
    public void setAllowrequestpayment(boolean value) { editor.putBoolean("Allowrequestpayment", value).apply(); }
    public boolean isAllowrequestpayment() { return pref.getBoolean("Allowrequestpayment", false); }
    public void setAllowreversebalance(boolean value) { editor.putBoolean("Allowreversebalance", value).apply(); }
    public boolean isAllowreversebalance() { return pref.getBoolean("Allowreversebalance", false); }
    public void setAllowupdatepaymentrequests(boolean value) { editor.putBoolean("Allowupdatepaymentrequests", value).apply(); }
    public boolean isAllowupdatepaymentrequests() { return pref.getBoolean("Allowupdatepaymentrequests", false); }
    public void setApimembermenuname(String value) { editor.putString("Apimembermenuname", value).apply(); }
    /**
     * The token is stored as given and returned as "" until the first set, so a request built
     * before login carries an empty token.
     */
    public void setApiToken(String value) { editor.putString("ApiToken", value).apply(); }
    public String getApiToken() { return pref.getString("ApiToken", ""); }
    public void setAtaip1(String value) { editor.putString("Ataip1", value).apply(); }
    public void setAtaip2(String value) { editor.putString("Ataip2", value).apply(); }
    public void setAtaip3(String value) { editor.putString("Ataip3", value).apply(); }
    public void setAtaiv1(String value) { editor.putString("Ataiv1", value).apply(); }
    public void setAtaiv2(String value) { editor.putString("Ataiv2", value).apply(); }
    public void setAtaiv3(String value) { editor.putString("Ataiv3", value).apply(); }
    public void setAutoNotification(String value) { editor.putString("AutoNotification", value).apply(); }
    public void setBackgroundimagepath(String value) { editor.putString("Backgroundimagepath", value).apply(); }
    public String getBackgroundimagepath() { return pref.getString("Backgroundimagepath", ""); }
    /**
     * Balance is kept as the server's text, not a number; viewBalance prints it exactly as stored.
     */
    public void setBalance(String value) { editor.putString("Balance", value).apply(); }
    public String getBalance() { return pref.getString("Balance", ""); }
    public void setBankAccountNumber(String value) { editor.putString("BankAccountNumber", value).apply(); }
    public String getBankAccountNumber() { return pref.getString("BankAccountNumber", ""); }
    public void setBankName(String value) { editor.putString("BankName", value).apply(); }
    public String getBankName() { return pref.getString("BankName", ""); }
    public void setBillingtarget(String value) { editor.putString("Billingtarget", value).apply(); }
    public void setBulkpaytoken(String value) { editor.putString("Bulkpaytoken", value).apply(); }
    public void setBuswalletbalance(String value) { editor.putString("Buswalletbalance", value).apply(); }
    public void setCertificateurl(String value) { editor.putString("Certificateurl", value).apply(); }
    public void setCity(String value) { editor.putString("City", value).apply(); }
    public String getCity() { return pref.getString("City", ""); }
    public void setclareinfotechupiapis(String value) { editor.putString("clareinfotechupiapis", value).apply(); }
    public void setCommwalletname(String value) { editor.putString("Commwalletname", value).apply(); }
    public void setCreatepin(boolean value) { editor.putBoolean("Createpin", value).apply(); }
    public boolean isCreatepin() { return pref.getBoolean("Createpin", false); }
    /**
     * getPrefCustomer reads the "CustomerNumber" key this setter writes; the method names differ
     * but the key is the same.
     */
    public void setCustomerNumber(String value) { editor.putString("CustomerNumber", value).apply(); }
    public String getPrefCustomer() { return pref.getString("CustomerNumber", ""); }
    public void setDefaultkyc(String value) { editor.putString("Defaultkyc", value).apply(); }
    public void setdefaultpaymentmode(String value) { editor.putString("defaultpaymentmode", value).apply(); }
    public String defaultpaymentmode() { return pref.getString("defaultpaymentmode", ""); }
    public void setDistrict(String value) { editor.putString("District", value).apply(); }
    public String getDistrict() { return pref.getString("District", ""); }
    public void setdmr6kycmandatory(boolean value) { editor.putBoolean("dmr6kycmandatory", value).apply(); }
    public boolean dmr6kycmandatory() { return pref.getBoolean("dmr6kycmandatory", false); }
    /**
     * Dmrbalance and Dmrwalletname appear in viewBalance only when Separatedmrbalance is true.
     */
    public void setDmrbalance(String value) { editor.putString("Dmrbalance", value).apply(); }
    public String getDmrbalance() { return pref.getString("Dmrbalance", ""); }
    public void setDMRType(String value) { editor.putString("DMRType", value).apply(); }
    public String getDMRType() { return pref.getString("DMRType", ""); }
    public void setDmrwalletname(String value) { editor.putString("Dmrwalletname", value).apply(); }
    public String getDmrwalletname() { return pref.getString("Dmrwalletname", ""); }
    /**
     * DMTDevicelist returns this raw text, and isFaceAuthAvailable and pidOptionWadh parse it on
     * each call.
     */
    public void setDmtDevicelist(String value) { editor.putString("DmtDevicelist", value).apply(); }
    public String DMTDevicelist() { return pref.getString("DmtDevicelist", ""); }
    public void setDob(String value) { editor.putString("Dob", value).apply(); }
    public String getDob() { return pref.getString("Dob", ""); }
    public void setDownlinedistributorpackage(String value) { editor.putString("Downlinedistributorpackage", value).apply(); }
    public String getDownlinedistributorpackage() { return pref.getString("Downlinedistributorpackage", ""); }
    public void setDownlinemasterdistpackage(String value) { editor.putString("Downlinemasterdistpackage", value).apply(); }
    public String getDownlinemasterdistpackage() { return pref.getString("Downlinemasterdistpackage", ""); }
    public void setDownlinememberpackage(String value) { editor.putString("Downlinememberpackage", value).apply(); }
    public void setDownlineretailerpackage(String value) { editor.putString("Downlineretailerpackage", value).apply(); }
    public String getDownlineretailerpackage() { return pref.getString("Downlineretailerpackage", ""); }
    public void setDownlinesuperdistributorpackage(String value) { editor.putString("Downlinesuperdistributorpackage", value).apply(); }
    public void setEditemail(boolean value) { editor.putBoolean("Editemail", value).apply(); }
    /**
     * getPrefEkoCustomerId reads the "EkocustomerId" key this setter writes.
     */
    public void setEkocustomerId(String value) { editor.putString("EkocustomerId", value).apply(); }
    public String getPrefEkoCustomerId() { return pref.getString("EkocustomerId", ""); }
    public void setEkoekycapproved(boolean value) { editor.putBoolean("Ekoekycapproved", value).apply(); }
    /**
     * The limit is stored as text, so a caller comparing it with an amount has to parse it first.
     */
    public void setEKOLimit(String value) { editor.putString("EKOLimit", value).apply(); }
    public String getEKOLimit() { return pref.getString("EKOLimit", ""); }
    public void setEmail(String value) { editor.putString("Email", value).apply(); }
    public String getEmail() { return pref.getString("Email", ""); }
    public void setEnableaadhaardemographicverify(boolean value) { editor.putBoolean("Enableaadhaardemographicverify", value).apply(); }
    public void setEnableaadhaarpanlinkverify(boolean value) { editor.putBoolean("Enableaadhaarpanlinkverify", value).apply(); }
    public void setEnableaadhaarpay(boolean value) { editor.putBoolean("Enableaadhaarpay", value).apply(); }
    public boolean isEnableaadhaarpay() { return pref.getBoolean("Enableaadhaarpay", false); }
    public void setEnableaadhaarverify(boolean value) { editor.putBoolean("Enableaadhaarverify", value).apply(); }
    public void setEnableaeps(boolean value) { editor.putBoolean("Enableaeps", value).apply(); }
    public boolean isEnableaeps() { return pref.getBoolean("Enableaeps", false); }
    public void setEnableaeps2faclareinfotech(boolean value) { editor.putBoolean("Enableaeps2faclareinfotech", value).apply(); }
    public void setEnableaeps2faeko(boolean value) { editor.putBoolean("Enableaeps2faeko", value).apply(); }
    public boolean isEnableaeps2faeko() { return pref.getBoolean("Enableaeps2faeko", false); }
    public void setEnableaeps2fafingpay(boolean value) { editor.putBoolean("Enableaeps2fafingpay", value).apply(); }
    public void setEnableaeps2faipay(boolean value) { editor.putBoolean("Enableaeps2faipay", value).apply(); }
    public void setEnableaeps2fapaysprint(boolean value) { editor.putBoolean("Enableaeps2fapaysprint", value).apply(); }
    public boolean isEnableaeps2fapaysprint() { return pref.getBoolean("Enableaeps2fapaysprint", false); }
    public void setEnableaeps2faregpaysprint(boolean value) { editor.putBoolean("Enableaeps2faregpaysprint", value).apply(); }
    public void setEnableaepssettlement(boolean value) { editor.putBoolean("Enableaepssettlement", value).apply(); }
    public boolean isEnableaepssettlement() { return pref.getBoolean("Enableaepssettlement", false); }
    public void setEnableap2faclareinfotech(boolean value) { editor.putBoolean("Enableap2faclareinfotech", value).apply(); }
    public void setEnableap2faeko(boolean value) { editor.putBoolean("Enableap2faeko", value).apply(); }
    public boolean isEnableap2faeko() { return pref.getBoolean("Enableap2faeko", false); }
    public void setEnableap2fafingpay(boolean value) { editor.putBoolean("Enableap2fafingpay", value).apply(); }
    public void setEnableap2faipay(boolean value) { editor.putBoolean("Enableap2faipay", value).apply(); }
    public void setEnableap2fapaysprint(boolean value) { editor.putBoolean("Enableap2fapaysprint", value).apply(); }
    public boolean isEnableap2fapaysprint() { return pref.getBoolean("Enableap2fapaysprint", false); }
    public void setEnableapimember(boolean value) { editor.putBoolean("Enableapimember", value).apply(); }
    public void setEnableapplog(boolean value) { editor.putBoolean("Enableapplog", value).apply(); }
    public void setEnablebankacverify(boolean value) { editor.putBoolean("Enablebankacverify", value).apply(); }
    public void setEnablebillingtarget(boolean value) { editor.putBoolean("Enablebillingtarget", value).apply(); }
    public void setEnablebroadband(boolean value) { editor.putBoolean("Enablebroadband", value).apply(); }
    public boolean isEnablebroadband() { return pref.getBoolean("Enablebroadband", false); }
    public void setEnablebtincentive(boolean value) { editor.putBoolean("Enablebtincentive", value).apply(); }
    public void setEnablebulkimps(boolean value) { editor.putBoolean("Enablebulkimps", value).apply(); }
    public void setEnablebusbooking(boolean value) { editor.putBoolean("Enablebusbooking", value).apply(); }
    public void setEnablecabletv(boolean value) { editor.putBoolean("Enablecabletv", value).apply(); }
    public void setEnablecardbinverify(boolean value) { editor.putBoolean("Enablecardbinverify", value).apply(); }
    public void setEnablecashfreeautocollect(boolean value) { editor.putBoolean("Enablecashfreeautocollect", value).apply(); }
    public boolean isEnablecashfreeautocollect() { return pref.getBoolean("Enablecashfreeautocollect", false); }
    public void setEnableclareimps(boolean value) { editor.putBoolean("Enableclareimps", value).apply(); }
    public boolean isEnableclareimps() { return pref.getBoolean("Enableclareimps", false); }
    public void setEnableclareinfotechaepsekyc(boolean value) { editor.putBoolean("Enableclareinfotechaepsekyc", value).apply(); }
    public boolean enableclareinfotechaepsekyc() { return pref.getBoolean("Enableclareinfotechaepsekyc", false); }
    public void setEnableclareinfotechaepsekycotp(boolean value) { editor.putBoolean("Enableclareinfotechaepsekycotp", value).apply(); }
    public boolean enableclareinfotechaepsekycotp() { return pref.getBoolean("Enableclareinfotechaepsekycotp", false); }
    public void setEnableclareinfotechupiapis(boolean value) { editor.putBoolean("Enableclareinfotechupiapis", value).apply(); }
    public void setEnableclubsandassociations(boolean value) { editor.putBoolean("Enableclubsandassociations", value).apply(); }
    public void setEnablecompanysearch(boolean value) { editor.putBoolean("Enablecompanysearch", value).apply(); }
    public void setEnablecompanyverify(boolean value) { editor.putBoolean("Enablecompanyverify", value).apply(); }
    public void setEnablecredit(boolean value) { editor.putBoolean("Enablecredit", value).apply(); }
    public void setEnablecreditcard(boolean value) { editor.putBoolean("Enablecreditcard", value).apply(); }
    public void setEnabledatacard(boolean value) { editor.putBoolean("Enabledatacard", value).apply(); }
    public boolean isEnabledatacard() { return pref.getBoolean("Enabledatacard", false); }
    public void setEnabledealer(boolean value) { editor.putBoolean("Enabledealer", value).apply(); }
    public void setEnabledinverify(boolean value) { editor.putBoolean("Enabledinverify", value).apply(); }
    public void setEnabledlverify(boolean value) { editor.putBoolean("Enabledlverify", value).apply(); }
    public void setEnabledmr6(boolean value) { editor.putBoolean("Enabledmr6", value).apply(); }
    public boolean isEnabledmr6() { return pref.getBoolean("Enabledmr6", false); }
    public void setEnabledmrnepal(boolean value) { editor.putBoolean("Enabledmrnepal", value).apply(); }
    public void setEnabledownlinetransactions(boolean value) { editor.putBoolean("Enabledownlinetransactions", value).apply(); }
    public boolean isEnabledownlinetransactions() { return pref.getBoolean("Enabledownlinetransactions", false); }
    public void setEnabledth(boolean value) { editor.putBoolean("Enabledth", value).apply(); }
    public boolean isEnabledth() { return pref.getBoolean("Enabledth", false); }
    public void setEnabledthconnection(boolean value) { editor.putBoolean("Enabledthconnection", value).apply(); }
    public boolean isEnabledthconnection() { return pref.getBoolean("Enabledthconnection", false); }
    public void setEnableecommerce(boolean value) { editor.putBoolean("Enableecommerce", value).apply(); }
    public void setEnableeducationfees(boolean value) { editor.putBoolean("Enableeducationfees", value).apply(); }
    public void setEnableekoaeps(boolean value) { editor.putBoolean("Enableekoaeps", value).apply(); }
    public boolean isEnableekoaeps() { return pref.getBoolean("Enableekoaeps", false); }
    public void setEnableekoaepsdaily2fa(boolean value) { editor.putBoolean("Enableekoaepsdaily2fa", value).apply(); }
    public boolean enableekoaepsdaily2fa() { return pref.getBoolean("Enableekoaepsdaily2fa", false); }
    public void setEnableekoaepsekyc(boolean value) { editor.putBoolean("Enableekoaepsekyc", value).apply(); }
    public boolean enableekoaepsekyc() { return pref.getBoolean("Enableekoaepsekyc", false); }
    public void setEnableekoaepsekycotp(boolean value) { editor.putBoolean("Enableekoaepsekycotp", value).apply(); }
    public boolean enableekoaepsekycotp() { return pref.getBoolean("Enableekoaepsekycotp", false); }
    public void setEnableekoaepstxn2fa(boolean value) { editor.putBoolean("Enableekoaepstxn2fa", value).apply(); }
    public boolean enableekoaepstxn2fa() { return pref.getBoolean("Enableekoaepstxn2fa", false); }
    public void setEnableekogateway(boolean value) { editor.putBoolean("Enableekogateway", value).apply(); }
    public void setEnableekoimps(boolean value) { editor.putBoolean("Enableekoimps", value).apply(); }
    public boolean isEnableekoimps() { return pref.getBoolean("Enableekoimps", false); }
    public void setEnableekosettlement(boolean value) { editor.putBoolean("Enableekosettlement", value).apply(); }
    public boolean isEnableekosettlement() { return pref.getBoolean("Enableekosettlement", false); }
    public void setEnableelectricity(boolean value) { editor.putBoolean("Enableelectricity", value).apply(); }
    public boolean isEnableelectricity() { return pref.getBoolean("Enableelectricity", false); }
    public void setEnableezypayaeps(boolean value) { editor.putBoolean("Enableezypayaeps", value).apply(); }
    public void setEnableezypaysettlement(boolean value) { editor.putBoolean("Enableezypaysettlement", value).apply(); }
    public void setEnablefastag(boolean value) { editor.putBoolean("Enablefastag", value).apply(); }
    public boolean isEnablefastag() { return pref.getBoolean("Enablefastag", false); }
    public void setEnablefingpayaeps(boolean value) { editor.putBoolean("Enablefingpayaeps", value).apply(); }
    public boolean isEnablefingpayaeps() { return pref.getBoolean("Enablefingpayaeps", false); }
    public void setEnableflight(boolean value) { editor.putBoolean("Enableflight", value).apply(); }
    public void setEnablegas(boolean value) { editor.putBoolean("Enablegas", value).apply(); }
    public boolean isEnablegas() { return pref.getBoolean("Enablegas", false); }
    public void setEnablegiftingsolutions(boolean value) { editor.putBoolean("Enablegiftingsolutions", value).apply(); }
    public void setEnablegoogleplayrecharge(boolean value) { editor.putBoolean("Enablegoogleplayrecharge", value).apply(); }
    public void setEnablegstinverify(boolean value) { editor.putBoolean("Enablegstinverify", value).apply(); }
    public void setEnablehealthinsurance(boolean value) { editor.putBoolean("Enablehealthinsurance", value).apply(); }
    public void setEnablehospital(boolean value) { editor.putBoolean("Enablehospital", value).apply(); }
    public void setEnablehotel(boolean value) { editor.putBoolean("Enablehotel", value).apply(); }
    public void setEnablehousingsociety(boolean value) { editor.putBoolean("Enablehousingsociety", value).apply(); }
    public void setEnableiciciupiintent(boolean value) { editor.putBoolean("Enableiciciupiintent", value).apply(); }
    public void setEnableinstantpaydmr(boolean value) { editor.putBoolean("Enableinstantpaydmr", value).apply(); }
    public boolean isEnableinstantpaydmr() { return pref.getBoolean("Enableinstantpaydmr", false); }
    public void setEnableinsurance(boolean value) { editor.putBoolean("Enableinsurance", value).apply(); }
    public boolean isEnableinsurance() { return pref.getBoolean("Enableinsurance", false); }
    public void setEnableipayaeps(boolean value) { editor.putBoolean("Enableipayaeps", value).apply(); }
    public boolean isEnableipayaeps() { return pref.getBoolean("Enableipayaeps", false); }
    public void setEnablejiophonebooking(boolean value) { editor.putBoolean("Enablejiophonebooking", value).apply(); }
    public void setEnablejustlickwhitelabel(boolean value) { editor.putBoolean("Enablejustlickwhitelabel", value).apply(); }
    public void setEnablekyc(boolean value) { editor.putBoolean("Enablekyc", value).apply(); }
    public boolean isEnablekyc() { return pref.getBoolean("Enablekyc", false); }
    public void setEnablekycaadhaarverify(boolean value) { editor.putBoolean("Enablekycaadhaarverify", value).apply(); }
    public void setEnablekycbankacverify(boolean value) { editor.putBoolean("Enablekycbankacverify", value).apply(); }
    public void setEnablekyccharge(boolean value) { editor.putBoolean("Enablekyccharge", value).apply(); }
    public void setEnablekycemailverify(boolean value) { editor.putBoolean("Enablekycemailverify", value).apply(); }
    public void setEnablekycgstinverify(boolean value) { editor.putBoolean("Enablekycgstinverify", value).apply(); }
    public void setEnablekycmobileverify(boolean value) { editor.putBoolean("Enablekycmobileverify", value).apply(); }
    public void setEnablekycpanverify(boolean value) { editor.putBoolean("Enablekycpanverify", value).apply(); }
    public void setEnablekycvoteridverify(boolean value) { editor.putBoolean("Enablekycvoteridverify", value).apply(); }
    public void setEnablelandline(boolean value) { editor.putBoolean("Enablelandline", value).apply(); }
    public boolean isEnablelandline() { return pref.getBoolean("Enablelandline", false); }
    public void setEnablelifeinsurance(boolean value) { editor.putBoolean("Enablelifeinsurance", value).apply(); }
    public void setEnableloan(boolean value) { editor.putBoolean("Enableloan", value).apply(); }
    public boolean isEnableloan() { return pref.getBoolean("Enableloan", false); }
    public void setEnablelpggas(boolean value) { editor.putBoolean("Enablelpggas", value).apply(); }
    public boolean isEnablelpggas() { return pref.getBoolean("Enablelpggas", false); }
    public void setEnablemdealer(boolean value) { editor.putBoolean("Enablemdealer", value).apply(); }
    public void setEnablemembers(String value) { editor.putString("Enablemembers", value).apply(); }
    public void setEnablemerchantupigateway(boolean value) { editor.putBoolean("Enablemerchantupigateway", value).apply(); }
    public void setEnablemicroatm(boolean value) { editor.putBoolean("Enablemicroatm", value).apply(); }
    public boolean isEnablemicroatm() { return pref.getBoolean("Enablemicroatm", false); }
    public void setEnablemobile(boolean value) { editor.putBoolean("Enablemobile", value).apply(); }
    public boolean isEnablemobile() { return pref.getBoolean("Enablemobile", false); }
    public void setEnablemoneytransferimps(boolean value) { editor.putBoolean("Enablemoneytransferimps", value).apply(); }
    public void setEnablemovewalletdmrtomain(boolean value) { editor.putBoolean("Enablemovewalletdmrtomain", value).apply(); }
    public void setEnablemplan(boolean value) { editor.putBoolean("Enablemplan", value).apply(); }
    public void setEnablemunicipalservices(boolean value) { editor.putBoolean("Enablemunicipalservices", value).apply(); }
    public void setEnablemunicipaltaxes(boolean value) { editor.putBoolean("Enablemunicipaltaxes", value).apply(); }
    public void setEnablemutualfund(boolean value) { editor.putBoolean("Enablemutualfund", value).apply(); }
    public void setEnableoffercheck(boolean value) { editor.putBoolean("Enableoffercheck", value).apply(); }
    public void setEnablepancardapplication(boolean value) { editor.putBoolean("Enablepancardapplication", value).apply(); }
    public void setEnablepanverify(boolean value) { editor.putBoolean("Enablepanverify", value).apply(); }
    public void setEnablepassportverify(boolean value) { editor.putBoolean("Enablepassportverify", value).apply(); }
    public void setEnablepaysprintaeps(boolean value) { editor.putBoolean("Enablepaysprintaeps", value).apply(); }
    public boolean enablepaysprintaeps() { return pref.getBoolean("Enablepaysprintaeps", false); }
    public void setEnablepaysprintaepsekyc(boolean value) { editor.putBoolean("Enablepaysprintaepsekyc", value).apply(); }
    public boolean enablepaysprintaepsekyc() { return pref.getBoolean("Enablepaysprintaepsekyc", false); }
    public void setEnablepaysprintaepsekycotp(boolean value) { editor.putBoolean("Enablepaysprintaepsekycotp", value).apply(); }
    public boolean isEnablepaysprintaepsekycotp() { return pref.getBoolean("Enablepaysprintaepsekycotp", false); }
    public void setEnablepaysprintdmt(boolean value) { editor.putBoolean("Enablepaysprintdmt", value).apply(); }
    public void setEnablepaysprintmatm(boolean value) { editor.putBoolean("Enablepaysprintmatm", value).apply(); }
    public void setEnablepaysprintsettlement(boolean value) { editor.putBoolean("Enablepaysprintsettlement", value).apply(); }
    public boolean isEnablepaysprintsettlement() { return pref.getBoolean("Enablepaysprintsettlement", false); }
    public void setEnablepaytmupiintent(boolean value) { editor.putBoolean("Enablepaytmupiintent", value).apply(); }
    public boolean isEnablepaytmupiintent() { return pref.getBoolean("Enablepaytmupiintent", false); }
    /**
     * Enablepg is also written by setPgSettings; whichever call applies last decides what
     * isEnablepg returns.
     */
    public void setEnablepg(boolean value) { editor.putBoolean("Enablepg", value).apply(); }
    public boolean isEnablepg() { return pref.getBoolean("Enablepg", false); }
    public void setEnablepgdmr(boolean value) { editor.putBoolean("Enablepgdmr", value).apply(); }
    public void setEnablepgmain(boolean value) { editor.putBoolean("Enablepgmain", value).apply(); }
    public void setEnablepgupinativedmr(boolean value) { editor.putBoolean("Enablepgupinativedmr", value).apply(); }
    public void setEnablepgupinativemain(boolean value) { editor.putBoolean("Enablepgupinativemain", value).apply(); }
    public void setEnableplans(boolean value) { editor.putBoolean("Enableplans", value).apply(); }
    public void setEnablepostpaid(boolean value) { editor.putBoolean("Enablepostpaid", value).apply(); }
    public boolean isEnablepostpaid() { return pref.getBoolean("Enablepostpaid", false); }
    public void setEnableqrautosettlement(boolean value) { editor.putBoolean("Enableqrautosettlement", value).apply(); }
    public void setEnableqrecharge(boolean value) { editor.putBoolean("Enableqrecharge", value).apply(); }
    public void setEnableqrlinking(boolean value) { editor.putBoolean("Enableqrlinking", value).apply(); }
    public boolean isEnableqrlinking() { return pref.getBoolean("Enableqrlinking", false); }
    public void setEnablerazorpaypg(boolean value) { editor.putBoolean("Enablerazorpaypg", value).apply(); }
    public void setEnablerazorpayupiintent(boolean value) { editor.putBoolean("Enablerazorpayupiintent", value).apply(); }
    public void setEnablercverify(boolean value) { editor.putBoolean("Enablercverify", value).apply(); }
    public void setEnablesaletarget(boolean value) { editor.putBoolean("Enablesaletarget", value).apply(); }
    public void setEnablescantopay(boolean value) { editor.putBoolean("Enablescantopay", value).apply(); }
    public boolean isEnablescantopay() { return pref.getBoolean("Enablescantopay", false); }
    public void setEnablesdealer(boolean value) { editor.putBoolean("Enablesdealer", value).apply(); }
    public void setEnablesearchgstinbypan(boolean value) { editor.putBoolean("Enablesearchgstinbypan", value).apply(); }
    public void setEnablesearchifsc(boolean value) { editor.putBoolean("Enablesearchifsc", value).apply(); }
    public void setEnableslbanking(boolean value) { editor.putBoolean("Enableslbanking", value).apply(); }
    public void setEnableslpostpaid(boolean value) { editor.putBoolean("Enableslpostpaid", value).apply(); }
    public void setEnableslprepaid(boolean value) { editor.putBoolean("Enableslprepaid", value).apply(); }
    public void setEnableslutility(boolean value) { editor.putBoolean("Enableslutility", value).apply(); }
    public void setEnablesocialmediaicons(boolean value) { editor.putBoolean("Enablesocialmediaicons", value).apply(); }
    public void setEnablesubscriptionfees(boolean value) { editor.putBoolean("Enablesubscriptionfees", value).apply(); }
    public void setEnabletrafficchallan(boolean value) { editor.putBoolean("Enabletrafficchallan", value).apply(); }
    public void setEnabletrain(boolean value) { editor.putBoolean("Enabletrain", value).apply(); }
    public void setEnabletranservedmr(boolean value) { editor.putBoolean("Enabletranservedmr", value).apply(); }
    public void setEnableudyogaadhaarverify(boolean value) { editor.putBoolean("Enableudyogaadhaarverify", value).apply(); }
    /**
     * Enableupinative shares its key with setPgSettings in the same way Enablepg does.
     */
    public void setEnableupinative(boolean value) { editor.putBoolean("Enableupinative", value).apply(); }
    public boolean isEnableupinative() { return pref.getBoolean("Enableupinative", false); }
    public void setEnableutilities(boolean value) { editor.putBoolean("Enableutilities", value).apply(); }
    public boolean isEnableutilities() { return pref.getBoolean("Enableutilities", false); }
    public void setEnablevendor(boolean value) { editor.putBoolean("Enablevendor", value).apply(); }
    public void setEnableverifications(boolean value) { editor.putBoolean("Enableverifications", value).apply(); }
    public void setEnablevoicenotification(boolean value) { editor.putBoolean("Enablevoicenotification", value).apply(); }
    public boolean isEnablevoicenotification() { return pref.getBoolean("Enablevoicenotification", false); }
    public void setEnablevoteridverify(boolean value) { editor.putBoolean("Enablevoteridverify", value).apply(); }
    public void setEnablevpaverification(boolean value) { editor.putBoolean("Enablevpaverification", value).apply(); }
    public boolean isEnablevpaverification() { return pref.getBoolean("Enablevpaverification", false); }
    public void setEnablevpaverify(boolean value) { editor.putBoolean("Enablevpaverify", value).apply(); }
    public void setEnablewalletrecharge(boolean value) { editor.putBoolean("Enablewalletrecharge", value).apply(); }
    public boolean isEnablewalletrecharge() { return pref.getBoolean("Enablewalletrecharge", false); }
    public void setEnablewallettowallettransfer(boolean value) { editor.putBoolean("Enablewallettowallettransfer", value).apply(); }
    public void setEnablewaterbill(boolean value) { editor.putBoolean("Enablewaterbill", value).apply(); }
    public boolean isEnablewaterbill() { return pref.getBoolean("Enablewaterbill", false); }
    public void setEnableyesbankaepsekyc(boolean value) { editor.putBoolean("Enableyesbankaepsekyc", value).apply(); }
    public boolean enableyesbankaepsekyc() { return pref.getBoolean("Enableyesbankaepsekyc", false); }
    public void setEnableyesbankaepsekycotp(boolean value) { editor.putBoolean("Enableyesbankaepsekycotp", value).apply(); }
    public boolean enableyesbankaepsekycotp() { return pref.getBoolean("Enableyesbankaepsekycotp", false); }
    public void setEzypayauthid(String value) { editor.putString("Ezypayauthid", value).apply(); }
    public void setEzypaymerchantid(String value) { editor.putString("Ezypaymerchantid", value).apply(); }
    public void setEzypaympin(String value) { editor.putString("Ezypaympin", value).apply(); }
    public void setEzypayretailerid(String value) { editor.putString("Ezypayretailerid", value).apply(); }
    /**
     * fileDomain reads this key. Storing "" makes fileDomain fall back to AppConfig.DOMAIN again.
     */
    public void setFilesdomain(String value) { editor.putString("Filesdomain", value).apply(); }
    public void setFingpay_merchantLoginPin(String value) { editor.putString("Fingpay_merchantLoginPin", value).apply(); }
    public void setFirstname(String value) { editor.putString("Firstname", value).apply(); }
    public String getFirstname() { return pref.getString("Firstname", ""); }
    public void setGstin(String value) { editor.putString("Gstin", value).apply(); }
    public void setIconpath(String value) { editor.putString("Iconpath", value).apply(); }
    public String getIconpath() { return pref.getString("Iconpath", ""); }
    public void setIFSCODE(String value) { editor.putString("IFSCODE", value).apply(); }
    public String getIFSCODE() { return pref.getString("IFSCODE", ""); }
    /**
     * getPrefIPay504 reads the "IPay504" key this setter writes.
     */
    public void setIPay504(String value) { editor.putString("IPay504", value).apply(); }
    public String getPrefIPay504() { return pref.getString("IPay504", ""); }
    /**
     * getPrefIPayCustomer reads the "IPayCustomerNumber" key this setter writes, a key separate
     * from "CustomerNumber".
     */
    public void setIPayCustomerNumber(String value) { editor.putString("IPayCustomerNumber", value).apply(); }
    public String getPrefIPayCustomer() { return pref.getString("IPayCustomerNumber", ""); }
    public void setIpaydmrkycmandatory(boolean value) { editor.putBoolean("Ipaydmrkycmandatory", value).apply(); }
    public boolean isIpaydmrkycmandatory() { return pref.getBoolean("Ipaydmrkycmandatory", false); }
    public void setIpayoutletid(String value) { editor.putString("Ipayoutletid", value).apply(); }
    public String getIpayoutletid() { return pref.getString("Ipayoutletid", ""); }
    public void setIsaadharverified(boolean value) { editor.putBoolean("Isaadharverified", value).apply(); }
    public void setIscreatedbyadmin(boolean value) { editor.putBoolean("Iscreatedbyadmin", value).apply(); }
    public void setIsekokycapproved(boolean value) { editor.putBoolean("Isekokycapproved", value).apply(); }
    public boolean isIsekokycapproved() { return pref.getBoolean("Isekokycapproved", false); }
    public void setIsemailverified(boolean value) { editor.putBoolean("Isemailverified", value).apply(); }
    public void setIsezypaykycapproved(boolean value) { editor.putBoolean("Isezypaykycapproved", value).apply(); }
    /**
     * This is the same key setAepsSettings writes, so the later of the two calls wins.
     */
    public void setIsfingpaykycapproved(boolean value) { editor.putBoolean("Isfingpaykycapproved", value).apply(); }
    public void setIsgstinverified(boolean value) { editor.putBoolean("Isgstinverified", value).apply(); }
    public void setIsipaykycapproved(boolean value) { editor.putBoolean("Isipaykycapproved", value).apply(); }
    public boolean isIsipaykycapproved() { return pref.getBoolean("Isipaykycapproved", false); }
    public void setIsmahagramkycapproved(boolean value) { editor.putBoolean("Ismahagramkycapproved", value).apply(); }
    public void setIsmobileverified(boolean value) { editor.putBoolean("Ismobileverified", value).apply(); }
    public void setIspancardverified(boolean value) { editor.putBoolean("Ispancardverified", value).apply(); }
    public void setIspaysprintkycapproved(boolean value) { editor.putBoolean("Ispaysprintkycapproved", value).apply(); }
    public boolean isIspaysprintkycapproved() { return pref.getBoolean("Ispaysprintkycapproved", false); }
    public void setIstermsaccepted(boolean value) { editor.putBoolean("Istermsaccepted", value).apply(); }
    public void setJiophonebookingamount(String value) { editor.putString("Jiophonebookingamount", value).apply(); }
    public void setJiophonebookingopcode(String value) { editor.putString("Jiophonebookingopcode", value).apply(); }
    public void setjustclickwlurl(String value) { editor.putString("justclickwlurl", value).apply(); }
    public void setKyccharge(String value) { editor.putString("Kyccharge", value).apply(); }
    public String getKyccharge() { return pref.getString("Kyccharge", ""); }
    public void setKycchargemsg(String value) { editor.putString("Kycchargemsg", value).apply(); }
    /**
     * getKyc parses this text with Gson. Storing "" makes it return an empty Kyc, while the text
     * must be a JSON object matching Kyc for the fields to fill.
     */
    public void setKycFullObject(String value) { editor.putString("KycFullObject", value).apply(); }
    public void setKycmandatory(boolean value) { editor.putBoolean("Kycmandatory", value).apply(); }
    public void setKycremark(String value) { editor.putString("Kycremark", value).apply(); }
    public String getKycremark() { return pref.getString("Kycremark", ""); }
    public void setKycstatus(String value) { editor.putString("Kycstatus", value).apply(); }
    public String getKycstatus() { return pref.getString("Kycstatus", ""); }
    public void setLastactivity(String value) { editor.putString("Lastactivity", value).apply(); }
    public void setLastlogin(String value) { editor.putString("Lastlogin", value).apply(); }
    public void setLastname(String value) { editor.putString("Lastname", value).apply(); }
    public String getLastname() { return pref.getString("Lastname", ""); }
    public void setLastRech_amt(String value) { editor.putString("LastRech_amt", value).apply(); }
    public void setLastRech_mn(String value) { editor.putString("LastRech_mn", value).apply(); }
    public void setLastRech_providername(String value) { editor.putString("LastRech_providername", value).apply(); }
    public void setLastRech_status(String value) { editor.putString("LastRech_status", value).apply(); }
    public void setLastRech_timestamp(String value) { editor.putString("LastRech_timestamp", value).apply(); }
    /**
     * Before the first set this reads false, so code that treats true as "first login" sees false
     * on a fresh install until something stores it.
     */
    public void setLoginFirstTime(boolean value) { editor.putBoolean("LoginFirstTime", value).apply(); }
    public boolean getLoginFirstTime() { return pref.getBoolean("LoginFirstTime", false); }
    public void setlogview(boolean value) { editor.putBoolean("logview", value).apply(); }
    public boolean logview() { return pref.getBoolean("logview", false); }
    public void setMainwalletname(String value) { editor.putString("Mainwalletname", value).apply(); }
    public String getMainwalletname() { return pref.getString("Mainwalletname", ""); }
    public void setMdealermenuname(String value) { editor.putString("Mdealermenuname", value).apply(); }
    public void setMiddlename(String value) { editor.putString("Middlename", value).apply(); }
    public String getMiddlename() { return pref.getString("Middlename", ""); }
    public void setMinbalance(String value) { editor.putString("Minbalance", value).apply(); }
    public void setMinbalancedmr(String value) { editor.putString("Minbalancedmr", value).apply(); }
    /**
     * The raw notices text is kept here, apart from Constant.NOTICES, which setNoticesArray fills.
     */
    public void setNotices(String value) { editor.putString("Notices", value).apply(); }
    public String getNotices() { return pref.getString("Notices", ""); }
    public void setNotificationBody(String value) { editor.putString("NotificationBody", value).apply(); }
    public void setNotificationLang(String value) { editor.putString("NotificationLang", value).apply(); }
    public String getNotificationLang() { return pref.getString("NotificationLang", ""); }
    public void setOtpstatus(boolean value) { editor.putBoolean("Otpstatus", value).apply(); }
    public void setOutletname(String value) { editor.putString("Outletname", value).apply(); }
    public String getOutletname() { return pref.getString("Outletname", ""); }
    public void setPancard(String value) { editor.putString("Pancard", value).apply(); }
    public String getPancard() { return pref.getString("Pancard", ""); }
    public void setPancardbookingamount(String value) { editor.putString("Pancardbookingamount", value).apply(); }
    public void setPancardbookingopcode(String value) { editor.putString("Pancardbookingopcode", value).apply(); }
    public void setPancardfilepath(String value) { editor.putString("Pancardfilepath", value).apply(); }
    public void setPayumerchantkey(String value) { editor.putString("Payumerchantkey", value).apply(); }
    public void setPayumerchantsalt(String value) { editor.putString("Payumerchantsalt", value).apply(); }
    public void setPgamtbox(String value) { editor.putString("Pgamtbox", value).apply(); }
    public void setPgmaxamt(String value) { editor.putString("Pgmaxamt", value).apply(); }
    public void setPgminamt(String value) { editor.putString("Pgminamt", value).apply(); }
    /**
     * The UPI amount limits are stored as text, apart from the Pgminamt and Pgmaxamt that
     * setPgSettings writes.
     */
    public void setPgupinativemaxamt(String value) { editor.putString("Pgupinativemaxamt", value).apply(); }
    public String getPgupinativemaxamt() { return pref.getString("Pgupinativemaxamt", ""); }
    public void setPgupinativeminamt(String value) { editor.putString("Pgupinativeminamt", value).apply(); }
    public String getPgupinativeminamt() { return pref.getString("Pgupinativeminamt", ""); }
    public void setPincode(String value) { editor.putString("Pincode", value).apply(); }
    public String getPincode() { return pref.getString("Pincode", ""); }
    public void setPlanapiname(String value) { editor.putString("Planapiname", value).apply(); }
    /**
     * The raw provider-types text is kept here for reloading. Constant.PROVIDER_TYPES changes only
     * when PROVIDER_TYPES(String) parses a reply.
     */
    public void setProvider_Types(String value) { editor.putString("Provider_Types", value).apply(); }
    public String getProvider_Types() { return pref.getString("Provider_Types", ""); }
    public void setQRCODE(String value) { editor.putString("QRCODE", value).apply(); }
    public String getQRCODE() { return pref.getString("QRCODE", ""); }
    /**
     * Stored with putInt, so any reader of "Qrechargecount" has to use getInt.
     */
    public void setQrechargecount(int value) { editor.putInt("Qrechargecount", value).apply(); }
    public void setReferralClickCount(String value) { editor.putString("ReferralClickCount", value).apply(); }
    public String getReferralClickCount() { return pref.getString("ReferralClickCount", ""); }
    public void setReferralcode(String value) { editor.putString("Referralcode", value).apply(); }
    public String getReferralcode() { return pref.getString("Referralcode", ""); }
    public void setReferralmessage(String value) { editor.putString("Referralmessage", value).apply(); }
    public String getReferralmessage() { return pref.getString("Referralmessage", ""); }
    public void setReferralnotes(String value) { editor.putString("Referralnotes", value).apply(); }
    public String getReferralnotes() { return pref.getString("Referralnotes", ""); }
    public void setReferralsteps(String value) { editor.putString("Referralsteps", value).apply(); }
    public String getReferralsteps() { return pref.getString("Referralsteps", ""); }
    public void setReferraltitle(String value) { editor.putString("Referraltitle", value).apply(); }
    public String getReferraltitle() { return pref.getString("Referraltitle", ""); }
    public void setRegID(String value) { editor.putString("RegID", value).apply(); }
    public String getRegID() { return pref.getString("RegID", ""); }
    public void setRemainingbillingtarget(String value) { editor.putString("Remainingbillingtarget", value).apply(); }
    public void setRemainingtarget(String value) { editor.putString("Remainingtarget", value).apply(); }
    public void setRemarks(String value) { editor.putString("Remarks", value).apply(); }
    public void setRole(String value) { editor.putString("Role", value).apply(); }
    public String getRole() { return pref.getString("Role", ""); }
    public void setSaletarget(String value) { editor.putString("Saletarget", value).apply(); }
    public void setScantopayopcode(String value) { editor.putString("Scantopayopcode", value).apply(); }
    public String getScantopayopcode() { return pref.getString("Scantopayopcode", ""); }
    public void setSdealermenuname(String value) { editor.putString("Sdealermenuname", value).apply(); }
    public void setSeparateantivirusbalance(boolean value) { editor.putBoolean("Separateantivirusbalance", value).apply(); }
    public void setSeparatebroadbandbalance(boolean value) { editor.putBoolean("Separatebroadbandbalance", value).apply(); }
    public void setSeparatebusbookingbalance(boolean value) { editor.putBoolean("Separatebusbookingbalance", value).apply(); }
    /**
     * viewBalance reads this flag to decide whether a second wallet line is shown.
     */
    public void setSeparatedmrbalance(boolean value) { editor.putBoolean("Separatedmrbalance", value).apply(); }
    public boolean isSeparatedmrbalance() { return pref.getBoolean("Separatedmrbalance", false); }
    public void setSeparatedthconbalance(boolean value) { editor.putBoolean("Separatedthconbalance", value).apply(); }
    public void setSeparateecommercebalance(boolean value) { editor.putBoolean("Separateecommercebalance", value).apply(); }
    public void setSeparateelectricitybalance(boolean value) { editor.putBoolean("Separateelectricitybalance", value).apply(); }
    public void setSeparategasbalance(boolean value) { editor.putBoolean("Separategasbalance", value).apply(); }
    public void setSeparatehotelbookingbalance(boolean value) { editor.putBoolean("Separatehotelbookingbalance", value).apply(); }
    public void setSeparateinsurancebalance(boolean value) { editor.putBoolean("Separateinsurancebalance", value).apply(); }
    public void setSeparatelandlinebalance(boolean value) { editor.putBoolean("Separatelandlinebalance", value).apply(); }
    public void setSeparatepostpaidbalance(boolean value) { editor.putBoolean("Separatepostpaidbalance", value).apply(); }
    public void setSeparateutilitiesbalance(boolean value) { editor.putBoolean("Separateutilitiesbalance", value).apply(); }
    public void setSeparatewaterbillbalance(boolean value) { editor.putBoolean("Separatewaterbillbalance", value).apply(); }
    /**
     * The raw "Settings" text is a separate key from the per-key values setSettingsResponse
     * writes. Storing one never updates the other.
     */
    public void setSettings(String value) { editor.putString("Settings", value).apply(); }
    public String getSettingString() { return pref.getString("Settings", ""); }
    public void setShowbackground(boolean value) { editor.putBoolean("Showbackground", value).apply(); }
    public boolean isShowbackground() { return pref.getBoolean("Showbackground", false); }
    public void setShowcustomermobileinelectricity(boolean value) { editor.putBoolean("Showcustomermobileinelectricity", value).apply(); }
    public boolean Showcustomermobileinelectricity() { return pref.getBoolean("Showcustomermobileinelectricity", false); }
    public void setShowqrcode(boolean value) { editor.putBoolean("Showqrcode", value).apply(); }
    public boolean isShowqrcode() { return pref.getBoolean("Showqrcode", false); }
    /**
     * The slider texts are stored raw. The Constant banner lists are filled only by SliderImgSet1
     * to SliderImgSet3.
     */
    public void setSliderimg1(String value) { editor.putString("Sliderimg1", value).apply(); }
    public String getSlider1() { return pref.getString("Sliderimg1", ""); }
    public void setSliderimg2(String value) { editor.putString("Sliderimg2", value).apply(); }
    public String getSlider2() { return pref.getString("Sliderimg2", ""); }
    public void setSliderimg3(String value) { editor.putString("Sliderimg3", value).apply(); }
    public String getSlider3() { return pref.getString("Sliderimg3", ""); }
    public void setState(String value) { editor.putString("State", value).apply(); }
    public String getState() { return pref.getString("State", ""); }
    /**
     * Status and Statuscode are kept as the server's text; nothing here maps them to numbers or
     * flags.
     */
    public void setStatus(String value) { editor.putString("Status", value).apply(); }
    public String getStatus() { return pref.getString("Status", ""); }
    public void setStatuscode(String value) { editor.putString("Statuscode", value).apply(); }
    public String getStatuscode() { return pref.getString("Statuscode", ""); }
    public void setTaip1(String value) { editor.putString("Taip1", value).apply(); }
    public void setTaip2(String value) { editor.putString("Taip2", value).apply(); }
    public void setTaip3(String value) { editor.putString("Taip3", value).apply(); }
    public void setTaiv1(String value) { editor.putString("Taiv1", value).apply(); }
    public void setTaiv2(String value) { editor.putString("Taiv2", value).apply(); }
    public void setTaiv3(String value) { editor.putString("Taiv3", value).apply(); }
    public void setTaluk(String value) { editor.putString("Taluk", value).apply(); }
    /**
     * Stored with putLong, so it must be read with getLong; it reads 0 before the first set.
     */
    public void setTime24(long value) { editor.putLong("Time24", value).apply(); }
    public long getTime24() { return pref.getLong("Time24", 0L); }
    public void setTotalbilling(String value) { editor.putString("Totalbilling", value).apply(); }
    public void setTotalfailed(String value) { editor.putString("Totalfailed", value).apply(); }
    public void setTotalpending(String value) { editor.putString("Totalpending", value).apply(); }
    public void setTotalrefund(String value) { editor.putString("Totalrefund", value).apply(); }
    public void setTotalRewards(String value) { editor.putString("TotalRewards", value).apply(); }
    public String getTotalRewards() { return pref.getString("TotalRewards", ""); }
    public void setTotalsales(String value) { editor.putString("Totalsales", value).apply(); }
    public void setTotalsuccess(String value) { editor.putString("Totalsuccess", value).apply(); }
    public void setUpinativeapi(String value) { editor.putString("Upinativeapi", value).apply(); }
    public void setUserCreatedCount(String value) { editor.putString("UserCreatedCount", value).apply(); }
    public String getUserCreatedCount() { return pref.getString("UserCreatedCount", ""); }
    public void setUserid(String value) { editor.putString("Userid", value).apply(); }
    /**
     * "UserName" and "Username" are two different keys because preference keys are case-sensitive.
     * getUserName reads only "UserName", the key this setter writes.
     */
    public void setUserName(String value) { editor.putString("UserName", value).apply(); }
    public String getUserName() { return pref.getString("UserName", ""); }
    public void setUsername(String value) { editor.putString("Username", value).apply(); }
    public void setUtipassword(String value) { editor.putString("Utipassword", value).apply(); }
    public void setUtiusername(String value) { editor.putString("Utiusername", value).apply(); }
    public void setValidateaadharandpan(boolean value) { editor.putBoolean("Validateaadharandpan", value).apply(); }
    public void setValidateaepssettlementamt(boolean value) { editor.putBoolean("Validateaepssettlementamt", value).apply(); }
    public void setVendormenuname(String value) { editor.putString("Vendormenuname", value).apply(); }
    /**
     * This text is a separate key from the Enablevoicenotification flag; setting one does not
     * change the other.
     */
    public void setVoiceNotification(String value) { editor.putString("VoiceNotification", value).apply(); }
    public String getVoiceNotification() { return pref.getString("VoiceNotification", ""); }
    public void setVoteridnumber(String value) { editor.putString("Voteridnumber", value).apply(); }
}
