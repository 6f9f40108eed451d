/*
 * Drives the main signed-in screen. On creation it uses stored session values and a time window to
 * decide which server data to fetch again or reload from storage, builds the drawer header and a
 * role-dependent grid menu, and puts either MemberFragment or HomeFragment in the root layout.
 * Server calls go through request singletons, and those given requestListener report back through
 * onStatus, which dismisses the progress dialog and then moves to the login screen, refreshes the
 * header and menu, or shows an alert. Other screens drive it through onUpdate with string codes,
 * because onCreate stores it in a static listener that onDestroy clears. Location tracking binds
 * LocationUpdatesService, asks for the permission and for suitable device location settings, and
 * starts updates once all three are in place. In-app update checks use request code 1100.
 */
package com.weldator.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.MenuItemAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.appupdate.Constants;
import com.weldator.appupdate.InAppUpdateManager;
import com.weldator.appupdate.InAppUpdateStatus;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.fragment.HomeFragment;
import com.weldator.fragment.MemberFragment;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.MenuTabBean;
import com.weldator.model.RechargeBean;
import com.weldator.payment.KycPageActivity;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.AllOperatorBackGroundRequest;
import com.weldator.request.LoginRequest;
import com.weldator.request.LogoutRequest;
import com.weldator.request.OffersRequest;
import com.weldator.request.ProviderTypesRequest;
import com.weldator.request.SettingsRequest;
import com.weldator.request.SliderImage2Request;
import com.weldator.request.SliderImage3Request;
import com.weldator.request.SliderImageRequest;
import com.weldator.secure.ForgotMpinActivity;
import com.weldator.secure.PinEnableDisActivity;
import com.weldator.service.LocationUpdatesService;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import static com.weldator.appsession.SessionManager.networkCheck;
import static com.weldator.config.AppConfig.API_TOKEN;
import static com.weldator.config.AppConfig.DELETEACCOUNT_URL;
import static com.weldator.config.AppConfig.FORMAT;
import static com.weldator.config.AppConfig.JSON;
import static com.weldator.config.AppConfig.OFFERDATA_URL;
import static com.weldator.config.AppConfig.OPERATORS_LIST_URL;
import static com.weldator.config.AppConfig.PROVIDERTYPES_URL;
import static com.weldator.config.AppConfig.SETTINGS_URL;
import static com.weldator.config.AppConfig.USER_GETSLIDER2_URL;
import static com.weldator.config.AppConfig.USER_GETSLIDER_B2C_URL;
import static com.weldator.config.AppConfig.USER_GETSLIDER_URL;
import static com.weldator.config.AppConfig.USER_LOGOUT_ALL_DEVICES_URL;
import static com.weldator.config.AppConfig.USER_LOGOUT_URL;
import static com.weldator.config.AppConfig.USER_TOKEN;
import static com.weldator.config.AppConfig.VERIFYTOKE_URL;

/**
 * Acts as its own click, drawer, request, update and in-app update listener. onCreate points
 * requestListener and updateListener at this instance, so the request singletons given
 * requestListener call back into this same object.
 */
public class MainGateActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener, RequestListener, UpdateListener, InAppUpdateManager.InAppUpdateHandler {
    /**
     * Time in milliseconds of the last back press that did not exit. It is static, so it keeps its
     * value across instances of this activity within the process.
     */
    public static long BACK_PRESS;
    /**
     * Set to this activity in onCreate. Every ((Activity) CONTEXT) cast below depends on it
     * holding an Activity and never the application context.
     */
    public Context CONTEXT;
    public GridView gridviewmenu;
    public DrawerLayout drawer;
    /**
     * Sent to Crashlytics as a log line before each recorded exception.
     */
    public static final String TAG = MainGateActivity.class.getSimpleName();
    public View headerLayout;
    public NavigationView navigationView;
    public TextView version, outletname, appversion;
    /**
     * Progress dialog opened only by verifylogin. onStatus dismisses it on every status, whichever
     * request sent that status.
     */
    public PopupDialog dialog;
    public SessionManager session;
    public ImageView imgProfile;
    /**
     * Passed to the request singletons so their results arrive in onStatus on this instance.
     */
    public RequestListener requestListener;
    public MenuItemAdapter adapter;
    public UpdateListener updateListener;
    public Bundle _savedInstanceState = null;
    /**
     * Request code for the location settings resolution dialog, read back in onActivityResult. The
     * notification permission request in onCreate also uses 100, but that answer arrives in
     * onRequestPermissionsResult, which acts only on REQUEST_PERMISSIONS_REQUEST_CODE.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    /**
     * Request code for the fine location permission. onRequestPermissionsResult ignores every
     * other code.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Set after a manual update check from the menu, so that the next onInAppUpdateStatus call
     * shows one toast. That call resets it to false.
     */
    public boolean UPDATE_MSG = false;
    /**
     * Rebuilt and stored again on each showSettingDialog call, together with mSettingsClient.
     */
    public LocationSettingsRequest mLocationSettingsRequest;
    public SettingsClient mSettingsClient;
    /**
     * Created by CheckUpdate, which passes request code 1100. onActivityResult touches it only for
     * that code.
     */
    public InAppUpdateManager inAppUpdateManager;
    /**
     * Set in onServiceConnected and cleared in onServiceDisconnected. It stays null until a
     * binding started by Get_Location has connected.
     */
    public LocationUpdatesService mService = null;
    /**
     * True while connected. onStop unbinds only when it is set and then clears it, so a screen
     * that never called Get_Location never unbinds.
     */
    public boolean mBound = false;

    static {
        // Lets AppCompat inflate vector drawables from resources. It runs once when the class
        // loads, before any instance exists.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The order of steps matters. The session must exist before any fetch or menu build, the
     * header views must be found before MenuItem and onStatus use them, and the back callback is
     * registered last. Everything sits in one try block, so an exception at any step skips the
     * remaining setup and is only logged.
     */
    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Keeps the soft keyboard hidden when the screen opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_main_home);
        _savedInstanceState = savedInstanceState;
        // Display cutout handling uses a separate SessionManager built on the activity, while the
        // session field below uses the application context.
        new SessionManager(MainGateActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = MainGateActivity.this;
        requestListener = this;
        updateListener = this;
        // Registered in a static field so that other screens can call onUpdate on this activity;
        // cleared again in onDestroy.
        AppConfig.BALUPDATELISTENER = this;
        // Every fetch below reads the API token from this session, so it has to be created before
        // any of them run.
        session = new SessionManager(getApplicationContext());

        try {
            // Timed refresh for returning users. It runs only when the current hour lies in
            // [getStarttime, getEndtime) and the stored deadline has passed. With start 6 and end
            // 22, hour 21 qualifies and hour 22 does not. A launch at 08:00 moves the deadline to
            // 04:00 next day, and because 04:00 is outside the window, the next timed refresh
            // happens at 06:00.
            if (!session.getLoginFirstTime()) {
                int currenthour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                if (currenthour >= session.getStarttime() && currenthour < session.getEndtime()) {
                    if (System.currentTimeMillis() > session.getTime24()) {
                        // 20*60*60*1000 = 72,000,000 ms, which is 20 hours. The deadline moves
                        // before the requests go out, so it moves even when they fail. The block
                        // below still fetches any stored value that is empty.
                        session.setTime24((System.currentTimeMillis() + (20 * 60 * 60 * 1000)));
                        getOperatorsList();
                        userSettings();
                        providertypes();
                        verifylogin();
                        userOffers();
                        getsliderimages();
                        getsliderimages2();
                    }
                }
            }
            // Runs for returning users whether or not the timed refresh fired. Each stored value
            // is either handed back to the session from its saved string or, when that string is
            // empty, fetched again from the server.
            if (!session.getLoginFirstTime()) {
                if (session.getOP().isEmpty()) {
                    getOperatorsList();
                } else {
                    session.StaticLoadOP(session.getOP());
                }

                if (session.getSettingString().isEmpty()) {
                    userSettings();
                } else {
                    session.setSettingsResponse(session.getSettingString(), null);
                }

                if (session.getProvider_Types().isEmpty()) {
                    providertypes();
                } else {
                    session.PROVIDER_TYPES(session.getProvider_Types());
                }

                // Members get the third slider set and every other role gets sets one and two. The
                // comparison is exact, so any other spelling of the role counts as non-member.
                if (!session.getRole().equals("Member")) {
                    if (session.getSlider1().isEmpty()) {
                        getsliderimages();
                    } else {
                        session.SliderImgSet1(session.getSlider1());
                    }

                    if (session.getSlider2().isEmpty()) {
                        getsliderimages2();
                    } else {
                        session.SliderImgSet2(session.getSlider2());
                    }
                } else {
                    if (session.getSlider3().isEmpty()) {
                        getsliderimages3();
                    } else {
                        session.SliderImgSet3(session.getSlider3());
                    }
                }
            } else {
                // First launch after login. The flag is cleared, the 20-hour deadline starts, and
                // everything is fetched without looking at stored values. Offers are fetched here
                // only for non-members.
                session.setLoginFirstTime(false);
                session.setTime24((System.currentTimeMillis() + (20 * 60 * 60 * 1000)));
                verifylogin();
                getOperatorsList();
                userSettings();
                providertypes();
                if (!session.getRole().equals("Member")) {
                    getsliderimages();
                    getsliderimages2();
                    userOffers();
                } else {
                    getsliderimages3();
                }
            }

            // Stored notices are handed back to the session only when non-empty. Nothing is
            // fetched for notices in this class.
            if (!session.getNotices().isEmpty()) {
                session.setNoticesArray(session.getNotices());
            }
            if (!session.getRole().equals("Member")) {
                // The offers dialog opens only for non-members, and only when the stored
                // preference is exactly the string "true". Any other value, including an empty
                // one, skips it.
                String pref = session.getPrefEnableOffers();
                if (pref.equals("true")) {
                    OffersDialog();
                }
            }

            //Navigation Drawer
            drawer = findViewById(R.id.drawer_layout);
            // No toolbar is passed to the toggle. syncState, called after the listener is added,
            // brings the toggle in line with the drawer's current state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                    this, drawer, null, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
            drawer.addDrawerListener(toggle);
            toggle.syncState();

            navigationView = findViewById(R.id.nav_view);
            // All drawer content used below, including the menu grid and the three buttons, is
            // looked up inside header view 0 of the NavigationView.
            headerLayout = navigationView.getHeaderView(0);

            outletname = headerLayout.findViewById(R.id.outletname);
            outletname.setText(session.getOutletname());
            version = headerLayout.findViewById(R.id.version);
            // onStatus writes this constant text again on SUCCESS. The package's own version name
            // goes into the separate appversion view below.
            version.setText("App Version : 6.0");
            imgProfile = headerLayout.findViewById(R.id.imgProfile);
            // With a stored profile picture path, the image loads from fileDomain plus that path
            // and falls back to the placeholder on error. With an empty path, the placeholder is
            // set directly.
            if (!session.getKyc().getProfilepicturepath().isEmpty()) {
                Picasso.get().load(session.fileDomain() + session.getKyc().getProfilepicturepath())
                        .error(R.drawable.ic_young_man).into(imgProfile);
            } else {
                ImageViewExtensionKt.setDrawableImage(imgProfile, R.drawable.ic_young_man, true);
            }

            appversion = headerLayout.findViewById(R.id.appversion);
            // Reading the package info has its own try block, so a failure here only leaves
            // appversion unset instead of skipping the rest of onCreate.
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String versionName = pInfo.versionName;
                appversion.setText("App Version: " + versionName);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);

            }

            gridviewmenu = headerLayout.findViewById(R.id.gridviewmenu);

            headerLayout.findViewById(R.id.btn_edit).setOnClickListener(this);
            headerLayout.findViewById(R.id.btn_tc).setOnClickListener(this);
            headerLayout.findViewById(R.id.btn_pp).setOnClickListener(this);

            // The fragment is chosen by role alone: exactly "Member" gets MemberFragment and every
            // other role gets HomeFragment. onUpdate with HOME_PAGE repeats this same choice.
            if (session.getRole().equals("Member")) {
                final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.rootLayout, MemberFragment.newInstance());
                ft.commit();
            } else {
                final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.rootLayout, HomeFragment.newInstance());
                ft.commit();
            }

            // The answer to this request arrives with code 100 in onRequestPermissionsResult,
            // where no branch acts on it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // Android 13+: request POST_NOTIFICATIONS at runtime
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS}, 100);
                }
            }

            // When PIN use is enabled and the session says a PIN still has to be created,
            // ForgotMpinActivity opens on top. This activity is not finished and stays underneath.
            if (session.enablepin()) {
              if (session.isCreatepin()) {
                    Intent intent = new Intent(CONTEXT, ForgotMpinActivity.class);
                    ((Activity) CONTEXT).startActivity(intent);
                }
            }

            // Must come after the header lookups, because MenuItem sets its adapter on
            // gridviewmenu.
            MenuItem();

            // The launch-time update check runs only when the session flag asks for it. Menu id 22
            // runs the same check on demand.
            if (session.isAndroidforceupdate()) {
                CheckUpdate();
            }

            // A first back press shows the exit toast, records the time and closes the drawer. A
            // second press within 2000 ms finishes the activity. For example, presses at 10,000 ms
            // and 11,500 ms exit, because 10,000 + 2000 = 12,000 > 11,500. A second press at
            // 12,500 ms only shows the toast again and restarts the window.
            onBackPressed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (BACK_PRESS + 2000L > System.currentTimeMillis()) {
                            finish();
                            return;
                        } else {
                            Toast.makeText(CONTEXT, getString(R.string.exit), Toast.LENGTH_SHORT).show();
                        }
                        BACK_PRESS = System.currentTimeMillis();
                        drawer = findViewById(R.id.drawer_layout);
                        drawer.closeDrawer(GravityCompat.START);

                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * This overload takes a Runnable and does not override the framework method. The callback is
     * enabled from the start and tied to this activity's lifecycle, so it receives back presses
     * while the activity is started, including a press made with the drawer open.
     */
    public void onBackPressed(final Runnable callback) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new list on each call from the current role and session flags. Each item carries
     * the numeric id that MenuItem's click handler switches on, an icon, a label, and a string
     * flag that is "true" exactly for the entries whose icon comes from R.raw. If a resource
     * lookup throws, the items added so far are returned.
     */
    public List<MenuTabBean> getMenuList() {
        List<MenuTabBean> elementList = new ArrayList<MenuTabBean>();
        try {
            // The refresh entry, id 2100, comes first for every role. It sends the same requests,
            // in the same order, as onUpdate's REFRESH code.
            elementList.add(new MenuTabBean(2100, R.drawable.refresh, getResources().getString(R.string.application_refresh), "false"));
            // Members get none of the entries with ids 1 to 8 or 11. Change PIN (9) appears only
            // when PIN use is enabled, while id 21 is always present.
            if (session.getRole().equals("Member")) {
               if (session.enablepin()) {
                    elementList.add(new MenuTabBean(9, R.drawable.menu_pin, getResources().getString(R.string.change_pin), "false"));
                }
                elementList.add(new MenuTabBean(21, R.drawable.menu_pin, getResources().getString(R.string.enable_disable_pin), "false"));
                elementList.add(new MenuTabBean(10, R.raw.menu_security, getResources().getString(R.string.last_login), "true"));
                elementList.add(new MenuTabBean(12, R.raw.cont_female_customer, getResources().getString(R.string.contactus), "true"));
                elementList.add(new MenuTabBean(16, R.drawable.refer_a_friend, getResources().getString(R.string.refer_friends), "false"));
                elementList.add(new MenuTabBean(13, R.drawable.menu_terms, getResources().getString(R.string.terms), "false"));
                elementList.add(new MenuTabBean(14, R.drawable.menu_terms, getResources().getString(R.string.privacy_policy), "false"));
                elementList.add(new MenuTabBean(15, R.drawable.menu_terms, getResources().getString(R.string.refund_policy), "false"));
                elementList.add(new MenuTabBean(18, R.drawable.menu_terms, getResources().getString(R.string.delete_policy), "false"));
                elementList.add(new MenuTabBean(17, R.raw.menu_settings, getResources().getString(R.string.allsettings), "true"));
                elementList.add(new MenuTabBean(22, R.drawable.play_store, getResources().getString(R.string.app_update), "false"));
                // Id 19 logs out this device and id 20 logs out all devices. The label for 19 ends
                // with the Build.MANUFACTURER value.
                elementList.add(new MenuTabBean(19, R.drawable.menu_logout, getResources().getString(R.string.logout) + Build.MANUFACTURER, "false"));
                elementList.add(new MenuTabBean(20, R.drawable.menu_logoutsingle, getResources().getString(R.string.logoutall), "false"));
                elementList.add(new MenuTabBean(23, R.drawable.deleted, getResources().getString(R.string.delete_account), "false"));
            } else if (session.getRole().equals("SDealer") || session.getRole().equals("MDealer") || session.getRole().equals("Dealer")) {
                elementList.add(new MenuTabBean(100, R.raw.businessman, getResources().getString(R.string.add_users), "true"));
                if (session.isAllowaddbalance()) {
                    if (session.isAllowreversebalance()) {
                        elementList.add(new MenuTabBean(101, R.drawable.cr_dr_balance, getResources().getString(R.string.CR_DR), "false"));
                    } else {
                        elementList.add(new MenuTabBean(101, R.drawable.cr_dr_balance, getResources().getString(R.string.CR), "false"));
                    }
                }
                if (session.getRole().equals("SDealer")) {
                    if (session.isAllowcreatemdealer()) {
                        elementList.add(new MenuTabBean(103, R.drawable.user_list, getResources().getString(R.string.MDEALER_LIST), "false"));
                    }
                }

                if (session.getRole().equals("SDealer") || session.getRole().equals("MDealer")) {
                    if (session.isAllowcreatedealer()) {
                        elementList.add(new MenuTabBean(104, R.drawable.user_list, getResources().getString(R.string.DEALER_LIST), "false"));
                    }
                }

                if (session.getRole().equals("SDealer") || session.getRole().equals("MDealer") || session.getRole().equals("Dealer")) {
                    if (session.isAllowcreatevendor()) {
                        elementList.add(new MenuTabBean(105, R.drawable.user_list, getResources().getString(R.string.VENDOR_LIST), "false"));
                    }
                }

                if (session.isAllowupdatepaymentrequests()) {
                    elementList.add(new MenuTabBean(106, R.drawable.rupees_file, getResources().getString(R.string.O_USER_PAYMENT_REQUEST), "false"));
                }

                if (session.isEnabledownlinetransactions()) {
                    elementList.add(new MenuTabBean(107, R.raw.man_checking, getResources().getString(R.string.R_DOWNLINE_HISTORY), "true"));
                }

                elementList.add(new MenuTabBean(1, R.drawable.menu_transaction, getResources().getString(R.string.search_trans), "false"));
                elementList.add(new MenuTabBean(2, R.drawable.menu_report, getResources().getString(R.string.reports), "false"));
                elementList.add(new MenuTabBean(3, R.drawable.menu_commission, getResources().getString(R.string.recharge_commision), "false"));
                elementList.add(new MenuTabBean(4, R.drawable.menu_kyc, getResources().getString(R.string.kyc_verification), "false"));
                if (session.isAllowrequestpayment()) {
                    elementList.add(new MenuTabBean(5, R.drawable.menu_paymentrequest, getResources().getString(R.string.payment_request), "false"));
                }
                if (!session.getRole().equals("Member")) {
                    elementList.add(new MenuTabBean(6, R.drawable.menu_bank, getResources().getString(R.string.bank_details), "false"));
                }
                // dth
                elementList.add(new MenuTabBean(7, R.drawable.menu_dth, getResources().getString(R.string.dth_tollfree), "false"));
                elementList.add(new MenuTabBean(8, R.drawable.menu_password, getResources().getString(R.string.change_password), "false"));
               if (session.enablepin()) {
                    elementList.add(new MenuTabBean(9, R.drawable.menu_pin, getResources().getString(R.string.change_pin), "false"));
                }
                elementList.add(new MenuTabBean(21, R.drawable.menu_pin, getResources().getString(R.string.enable_disable_pin), "false"));
                elementList.add(new MenuTabBean(10, R.raw.menu_security, getResources().getString(R.string.last_login), "true"));
                elementList.add(new MenuTabBean(11, R.drawable.menu_about_us, getResources().getString(R.string.aboutus), "false"));
                elementList.add(new MenuTabBean(12, R.raw.cont_female_customer, getResources().getString(R.string.contactus), "true"));
                elementList.add(new MenuTabBean(16, R.drawable.refer_a_friend, getResources().getString(R.string.refer_friends), "false"));
                elementList.add(new MenuTabBean(13, R.drawable.menu_terms, getResources().getString(R.string.terms), "false"));
                elementList.add(new MenuTabBean(14, R.drawable.menu_terms, getResources().getString(R.string.privacy_policy), "false"));
                elementList.add(new MenuTabBean(15, R.drawable.menu_terms, getResources().getString(R.string.refund_policy), "false"));
                elementList.add(new MenuTabBean(18, R.drawable.menu_terms, getResources().getString(R.string.delete_policy), "false"));
                elementList.add(new MenuTabBean(17, R.raw.menu_settings, getResources().getString(R.string.allsettings), "true"));
                elementList.add(new MenuTabBean(22, R.drawable.play_store, getResources().getString(R.string.app_update), "false"));
                elementList.add(new MenuTabBean(19, R.drawable.menu_logout, getResources().getString(R.string.logout) + Build.MANUFACTURER, "false"));
                elementList.add(new MenuTabBean(20, R.drawable.menu_logoutsingle, getResources().getString(R.string.logoutall), "false"));
                elementList.add(new MenuTabBean(23, R.drawable.deleted, getResources().getString(R.string.delete_account), "false"));
            } else {
                // Any role that is neither Member nor one of the three dealer roles gets the
                // shared list without the downline entries.
                elementList.add(new MenuTabBean(1, R.drawable.menu_transaction, getResources().getString(R.string.search_trans), "false"));
                elementList.add(new MenuTabBean(2, R.drawable.menu_report, getResources().getString(R.string.reports), "false"));
                elementList.add(new MenuTabBean(3, R.drawable.menu_commission, getResources().getString(R.string.recharge_commision), "false"));
                elementList.add(new MenuTabBean(4, R.drawable.menu_kyc, getResources().getString(R.string.kyc_verification), "false"));
                if (session.isAllowrequestpayment()) {
                    elementList.add(new MenuTabBean(5, R.drawable.menu_paymentrequest, getResources().getString(R.string.payment_request), "false"));
                }
                if (!session.getRole().equals("Member")) {
                    elementList.add(new MenuTabBean(6, R.drawable.menu_bank, getResources().getString(R.string.bank_details), "false"));
                }
                // dth
                elementList.add(new MenuTabBean(7, R.drawable.menu_dth, getResources().getString(R.string.dth_tollfree), "false"));
                elementList.add(new MenuTabBean(8, R.drawable.menu_password, getResources().getString(R.string.change_password), "false"));
               if (session.enablepin()) {
                    elementList.add(new MenuTabBean(9, R.drawable.menu_pin, getResources().getString(R.string.change_pin), "false"));
                }
                elementList.add(new MenuTabBean(21, R.drawable.menu_pin, getResources().getString(R.string.enable_disable_pin), "false"));
                elementList.add(new MenuTabBean(10, R.raw.menu_security, getResources().getString(R.string.last_login), "true"));
                elementList.add(new MenuTabBean(11, R.drawable.menu_about_us, getResources().getString(R.string.aboutus), "false"));
                elementList.add(new MenuTabBean(12, R.raw.cont_female_customer, getResources().getString(R.string.contactus), "true"));
                elementList.add(new MenuTabBean(16, R.drawable.refer_a_friend, getResources().getString(R.string.refer_friends), "false"));
                elementList.add(new MenuTabBean(13, R.drawable.menu_terms, getResources().getString(R.string.terms), "false"));
                elementList.add(new MenuTabBean(14, R.drawable.menu_terms, getResources().getString(R.string.privacy_policy), "false"));
                elementList.add(new MenuTabBean(15, R.drawable.menu_terms, getResources().getString(R.string.refund_policy), "false"));
                elementList.add(new MenuTabBean(18, R.drawable.menu_terms, getResources().getString(R.string.delete_policy), "false"));
                elementList.add(new MenuTabBean(17, R.raw.menu_settings, getResources().getString(R.string.allsettings), "true"));
                elementList.add(new MenuTabBean(22, R.drawable.play_store, getResources().getString(R.string.app_update), "false"));
                elementList.add(new MenuTabBean(19, R.drawable.menu_logout, getResources().getString(R.string.logout) + Build.MANUFACTURER, "false"));
                elementList.add(new MenuTabBean(20, R.drawable.menu_logoutsingle, getResources().getString(R.string.logoutall), "false"));
                elementList.add(new MenuTabBean(23, R.drawable.deleted, getResources().getString(R.string.delete_account), "false"));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return elementList;
    }

    /**
     * Called from onCreate, from onUpdate with "Menu" and from onStatus on SUCCESS, so the grid is
     * rebuilt from current session flags each time. An empty list leaves the previous adapter and
     * click listener in place.
     */
    public final void MenuItem() {
        try {
            if (!getMenuList().isEmpty()) {
                adapter = new MenuItemAdapter(CONTEXT, getMenuList(), "");
                gridviewmenu.setAdapter(adapter);
                gridviewmenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(final AdapterView<?> parent, final View convertView, final int position, final long id) {
                        // The clicked id is read from a newly built list, not from the adapter.
                        // The position lines up only while the session flags produce the same list
                        // as when the adapter was set.
                        int sekId = getMenuList().get(position).getId();
                        if (sekId == 1) {
                            Intent intent = new Intent(CONTEXT, TransactionNumberActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 2) {
                            Intent intent = new Intent(CONTEXT, AllReportsActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 3) {
                            Intent intent = new Intent(CONTEXT, CommListViewActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 4) {
                            Intent intent = new Intent(CONTEXT, KycUpdateActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 5) {
                            Intent intent = new Intent(CONTEXT, PaymentReqActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 6) {
                            Intent intent = new Intent(CONTEXT, BankAccountDetailsActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 7) {
                            Intent intent = new Intent(CONTEXT, HelplineActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 8) {
                            Intent intent = new Intent(CONTEXT, UpdatePasswordActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 9) {
                            Intent intent = new Intent(CONTEXT, ForgotMpinActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                            // Only the PIN entries, 9 and 21, close the drawer when leaving. Other
                            // entries leave the drawer as it was.
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (sekId == 21) {
                            Intent intent = new Intent(CONTEXT, PinEnableDisActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                            drawer.closeDrawer(GravityCompat.START);
                        } else if (sekId == 10) {
                            Intent intent = new Intent(CONTEXT, LoginDeviceHistoryActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 11) {
                            Intent intent = new Intent(CONTEXT, AboutCompanyActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 12) {
                            Intent intent = new Intent(CONTEXT, ContactDetailsActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 13) {
                            Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                            intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/terms-conditions");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 14) {
                            Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                            intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/privacy-policy");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 15) {
                            Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_refund_policy));
                            intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/refund-policy");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 16) {
                            Intent intent = new Intent(CONTEXT, ReferActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 17) {
                            // Settings is the only entry that finishes this activity after
                            // starting the next screen.
                            Intent intent = new Intent(CONTEXT, AppSettingActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                            ((Activity) CONTEXT).finish();
                        } else if (sekId == 18) {
                            Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                            intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_delete_policy));
                            intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/deletemyaccount");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 19) {
                            // Ids 19 and 20 only send the request. The move to the login screen
                            // happens later, in onStatus, when the server answers LOGOUT.
                            Logout(false);
                        } else if (sekId == 20) {
                            Logout(true);
                        } else if (sekId == 22) {
                            // CheckUpdate runs first and UPDATE_MSG is set afterwards, so the next
                            // status callback reports with a toast.
                            CheckUpdate();
                            UPDATE_MSG = true;
                        } else if (sekId == 23) {
                            // Account deletion asks for confirmation in a non-cancelable dialog.
                            // Only the positive button calls DeleteAccount; the negative button
                            // only closes the dialog.
                            PopupDialog.getInstance(CONTEXT).setStyle(Styles.STANDARD).setHeading(getString(R.string.delete_ac_title)).setDescription(getString(R.string.delete_ac_msg)).setPopupDialogIcon(R.drawable.deleted).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    DeleteAccount();

                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                        } else if (sekId == 24) {
                            Intent intent = new Intent(CONTEXT, KycPageActivity.class);
                            intent.putExtra(AppConfig.SELECTTYPE, "OFF");
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 100) {
                            Intent intent = new Intent(CONTEXT, CreateAccountActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 101) {
                            Intent intent = new Intent(CONTEXT, BalanceTransferActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 103) {
                            // The three user-list entries open the same screen and differ only in
                            // the ROLE extra: MDealer, Dealer or Vendor.
                            Intent intent = new Intent(CONTEXT, UsersListActivity.class);
                            intent.putExtra(AppConfig.ROLE, "MDealer");
                            startActivity(intent);
                        } else if (sekId == 104) {
                            Intent intent = new Intent(CONTEXT, UsersListActivity.class);
                            intent.putExtra(AppConfig.ROLE, "Dealer");
                            startActivity(intent);
                        } else if (sekId == 105) {
                            Intent intent = new Intent(CONTEXT, UsersListActivity.class);
                            intent.putExtra(AppConfig.ROLE, "Vendor");
                            startActivity(intent);
                        } else if (sekId == 106) {
                            Intent intent = new Intent(CONTEXT, UserPaymentRequestActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        } else if (sekId == 107) {
                            Intent intent = new Intent(CONTEXT, DownLineUsersActivity.class);
                            ((Activity) CONTEXT).startActivity(intent);
                        }   else if (sekId == 2100) {
                            // Manual refresh. Unlike first launch, it does not fetch operators or
                            // the third slider set, and it fetches offers and sliders one and two
                            // for every role.
                            userSettings();
                            providertypes();
                            userOffers();
                            getsliderimages();
                            getsliderimages2();
                            verifylogin();
                        }

                    }
                });
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Entry point for other screens through AppConfig.BALUPDATELISTENER. Only transaction_id is
     * read. The session parameter shadows the field, which is why the HOME_PAGE branch uses
     * this.session. A null transaction_id throws and is caught and logged.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onUpdate(SessionManager session, RechargeBean rechargeBean, String transaction_id, String status, String date) {
        try {
            // "Menu" opens the drawer and rebuilds the grid from the current session flags.
            if (transaction_id.equals("Menu")) {
                ((DrawerLayout) findViewById(R.id.drawer_layout)).openDrawer(GravityCompat.START);
                MenuItem();
            } else if (transaction_id.equals("AUTO")) {
                // "AUTO" repeats only the login check and the settings fetch, a smaller set than
                // "REFRESH".
                verifylogin();
                userSettings();
            } else if (transaction_id.equals("REFRESH")) {
                userSettings();
                providertypes();
                userOffers();
                getsliderimages();
                getsliderimages2();
                verifylogin();
            } else if (transaction_id.equals("HOME_PAGE")) {
                if (this.session.getRole().equals("Member")) {
                    final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.rootLayout, MemberFragment.newInstance());
                    ft.commit();
                } else {
                    final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    ft.replace(R.id.rootLayout, HomeFragment.newInstance());
                    ft.commit();
                }
            } else if (transaction_id.equals("log")) {
                // "log" and "logall" go through the same paths as menu ids 19 and 20.
                Logout(false);
            } else if (transaction_id.equals("logall")) {
                Logout(true);
            }

            // "loc" is tested outside the else-if chain. Because the codes are all distinct, it
            // still runs only for that exact string.
            if (transaction_id.equals("loc")) {
                Get_Location();
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {
        boolean result = false;
        try {
            final int id = menuItem.getItemId();

            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            drawer.closeDrawer(GravityCompat.START);


            result = true;

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return result;
    }

    /**
     * Each fetch method follows the same pattern: check connectivity, build a parameter map, and
     * hand it to a request singleton, or show an alert when offline. Several fetches in a row with
     * no connection therefore show one alert each. This one sends no API token and passes null
     * instead of requestListener.
     */
    private void userSettings() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(FORMAT, JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(null, SETTINGS_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Only this fetch opens a progress dialog, kept in the dialog field for onStatus to dismiss.
     * It sends an empty parameter map plus the string "1" as an extra argument.
     */
    public final void verifylogin() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener, "1", VERIFYTOKE_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The connectivity check here uses the application context rather than CONTEXT. The result
     * comes back through onStatus.
     */
    public void getOperatorsList() {
        try {
            if (networkCheck.checkNow(getApplicationContext())) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);

                AllOperatorBackGroundRequest.getInstance(getApplicationContext()).serverRequest(requestListener, OPERATORS_LIST_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public final void userOffers() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                // The request is built with the application context, while the connectivity check
                // above uses CONTEXT.
                OffersRequest.getInstance(getApplicationContext()).serverRequest(requestListener, OFFERDATA_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * true selects the all-devices URL and false the single-device URL. Both use the same request
     * class and parameters, and a LOGOUT flag in onStatus then ends this screen.
     */
    public void Logout(boolean logouttype) {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                if (logouttype) {
                    // Logout All Devices
                    LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, USER_LOGOUT_ALL_DEVICES_URL, params);
                } else {
                    // Logout
                    LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, USER_LOGOUT_URL, params);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Reuses LogoutRequest with the delete-account URL, so its outcome arrives in onStatus and is
     * handled by the same flag branches as logout.
     */
    public void DeleteAccount() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, DELETEACCOUNT_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public final void providertypes() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                ProviderTypesRequest.getInstance(CONTEXT).serverRequest(requestListener, PROVIDERTYPES_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public void getsliderimages() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                // Slider sets one and two are requested for non-members and set three for members,
                // matching the role branches in onCreate. All three pass null instead of
                // requestListener.
                SliderImageRequest.getInstance(CONTEXT).serverRequest(null, USER_GETSLIDER_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public void getsliderimages2() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                SliderImage2Request.getInstance(CONTEXT).serverRequest(null, USER_GETSLIDER2_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public void getsliderimages3() {
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(API_TOKEN, session.getApiToken());
                params.put(FORMAT, JSON);
                SliderImage3Request.getInstance(CONTEXT).serverRequest(null, USER_GETSLIDER_B2C_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Result handler for every request given requestListener. The progress dialog is dismissed
     * first on every call, even for results from requests that never opened it. LOGOUT and SUCCESS
     * match exactly, and FAILED matches together with the message LOGIN FAILED, both ignoring
     * case. Any other combination, including FAILED with another message, shows an alert with the
     * flag as its heading.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String flag, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }

            if (flag.equals("LOGOUT")) {
                // The API token is set back to USER_TOKEN before the login screen opens. This
                // activity then finishes, so back does not return to it.
                session.setApiToken(USER_TOKEN);
                startActivity(new Intent(CONTEXT, LoginPageActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (flag.equals("SUCCESS")) {
                // SUCCESS refreshes the header name and rebuilds the menu from the session. When a
                // notification bell listener is registered, it is sent the HOME code.
                outletname.setText(session.getOutletname());
                version.setText("App Version : 6.0");
                MenuItem();

                if (AppConfig.NOTIFICATION_BELL != null) {
                    AppConfig.NOTIFICATION_BELL.onUpdate(null, null, "HOME", "", "");
                }
            } else if (flag.equalsIgnoreCase("FAILED") && message.equalsIgnoreCase("LOGIN FAILED")) {
                // Logout
                session.setApiToken(USER_TOKEN);
                // Same exit path as LOGOUT: token reset, login screen, finish, slide animation,
                // and the server message as a toast.
                startActivity(new Intent(CONTEXT, LoginPageActivity.class));
                ((Activity) CONTEXT).finish();
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else {
                PopupDialog.getInstance(CONTEXT).setStyle(Styles.ALERT).setHeading(flag).setDescription(message).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                    @Override
                    public void onDismissClicked(final Dialog dialog) {
                        super.onDismissClicked(dialog);
                    }
                });
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public final void OffersDialog() {
        try {
            // A plain Dialog with no title and a transparent background. The dialog is a local
            // variable, so nothing else in this class can dismiss it.
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.offers);

            TextView title = dialog.findViewById(R.id.title);
            title.setText(session.getPrefTitle());

            WebView content = dialog.findViewById(R.id.content);
            // The HTML body comes from stored preferences and is loaded with a null base URL, as
            // text/html in UTF-8.
            content.loadDataWithBaseURL(null, session.getPrefContent(), "text/html", "UTF-8", null);
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Handles the three header buttons. Only the edit button closes the drawer first. The terms
     * and privacy buttons pass the same extras as menu ids 13 and 14.
     */
    @Override
    public void onClick(View v) {
        try {
            int id = v.getId();

            if (id == R.id.btn_edit) {
                drawer = findViewById(R.id.drawer_layout);
                drawer.closeDrawer(GravityCompat.START);
                Intent intent = new Intent(CONTEXT, UserProfileActivity.class);
                ((Activity) CONTEXT).startActivity(intent);
            } else if (id == R.id.btn_tc) {
                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/terms-conditions");
                ((Activity) CONTEXT).startActivity(intent);
            } else if (id == R.id.btn_pp) {
                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/privacy-policy");
                ((Activity) CONTEXT).startActivity(intent);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // ====================================Check Update=========================
    public final void CheckUpdate() {
        try {
            // A new manager is built on every call and replaces the previous one, with request
            // code 1100 and resumeUpdates on. Errors here are logged only to Logcat, not to
            // Crashlytics.
            inAppUpdateManager = InAppUpdateManager.Builder(this, 1100).resumeUpdates(true).handler(this);
            inAppUpdateManager.mode(Constants.UpdateMode.IMMEDIATE);
            inAppUpdateManager.checkForAppUpdate();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled update flow starts the check again right away, so the user is asked again.
        if (requestCode == 1100 && resultCode == RESULT_CANCELED) {
            inAppUpdateManager.checkForAppUpdate();
        }

        // REQUEST_CHECK_SETTINGS comes from the resolution dialog started in showSettingDialog.
        // super is called after both checks for every request code.
        switch (requestCode) {
            // Check for the integer request code originally supplied to startResolutionForResult().
            case REQUEST_CHECK_SETTINGS:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // RESULT_OK means the location settings are now met, so updates start on
                        // the bound service.
                        mService.requestLocationUpdates();
                        break;
                    case Activity.RESULT_CANCELED:
                        // A cancel reopens the settings dialog while location is still off, so the
                        // user is asked again until it is on or another result arrives.
                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                            showSettingDialog();
                        }
                        break;
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onInAppUpdateError(int i, Throwable throwable) {
        // Shows the raw error code and throwable in a long toast.
        Toast.makeText(CONTEXT, "InAppUpdateError : " + i + " " + throwable, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onInAppUpdateStatus(InAppUpdateStatus status) {
        // The toast text is constant, so it appears after a manual check whatever status arrives
        // first. Later callbacks stay silent because the flag is cleared.
        if (UPDATE_MSG) {
            Toast.makeText(CONTEXT, "Application is up to date.", Toast.LENGTH_LONG).show();
            UPDATE_MSG = false;
        }
        // Once a download has finished, the manager is told to complete the update.
        if (status.isDownloaded()) {
            inAppUpdateManager.completeUpdate();
        }
    }

    public final void Get_Location() {
        try {
            Intent intent = new Intent(MainGateActivity.this, LocationUpdatesService.class);
            // The binding is made on each call, and mService is set only later in
            // onServiceConnected. On the first call mService can still be null, so the else
            // branch below skips and onServiceConnected starts the updates instead.
            bindService(intent, mServiceConnection, Context.BIND_AUTO_CREATE);

            // Without the permission, a non-cancelable explanation dialog comes first, and only
            // its positive button goes on to request the permission. With the permission, the
            // location settings are checked next.
            if (!checkPermissions()) {
                PopupDialog.getInstance(this).setStyle(Styles.STANDARD).setHeading(getString(R.string.location_permission)).setDescription(getString(R.string.location_des)).setPopupDialogIcon(R.drawable.per_location).setPositiveButtonText(getResources().getString(R.string.positive)).setNegativeButtonText(getResources().getString(R.string.negative)).setCancelable(false).showDialog(new OnDialogButtonClickListener() {
                    @Override
                    public void onPositiveClicked(Dialog dialog) {
                        super.onPositiveClicked(dialog);
                        // The permission is checked again at click time, because it can change
                        // while the explanation dialog is open.
                        if (!checkPermissions()) {
                            requestPermissions();
                        } else {
                            if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                showSettingDialog();
                            }
                        }
                    }

                    @Override
                    public void onNegativeClicked(Dialog dialog) {
                        super.onNegativeClicked(dialog);
                    }
                });
            } else {
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else {
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    }
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Shared by every bindService call in Get_Location and by the unbindService call in onStop.
     */
    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the local binder of LocationUpdatesService, the only service bound
            // with this connection in this class.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            // Starts updates on connect when permission and location are both on. This covers the
            // first Get_Location call, when mService was still null.
            if (checkPermissions() && SessionManager.isLocationEnabled(CONTEXT)) {
                mService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            mService = null;
            mBound = false;
        }
    };

    /**
     * Only fine location is checked, so a grant of coarse location alone counts as not granted.
     */
    private boolean checkPermissions() {
        int permissionState = ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
        return permissionState == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermissions() {

        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Both branches request the permission the same way.
        if (shouldProvideRationale) {
            // The answer arrives in onRequestPermissionsResult under
            // REQUEST_PERMISSIONS_REQUEST_CODE.
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        } else {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }


        // Only the single fine location request is handled, so grantResults[0] is its one entry. A
        // grant goes on to the location settings check. A denial opens the system app details page
        // in a new task.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }

            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }
            } else {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The details page is opened for the constant package name "com.weldator".
                Uri uri = Uri.fromParts("package", "com.weldator", null);
                intent.setData(uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    private void showSettingDialog() {
        // Asks Play services whether the device settings meet a high-accuracy request with a 10 s
        // interval and a 5 s fastest interval (10,000 and 5,000 ms). On success, updates start on
        // the bound service.
        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);
        LocationRequest mLocationRequest = new LocationRequest();
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        mLocationRequest.setInterval(TimeUnit.SECONDS.toMillis(10));
        mLocationRequest.setFastestInterval(TimeUnit.SECONDS.toMillis(5));
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {

                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is expected to be an ApiException. Only
                            // RESOLUTION_REQUIRED is acted on, by showing the system dialog whose
                            // answer comes to onActivityResult under REQUEST_CHECK_SETTINGS. Any
                            // other status code ends with no further action.
                            int statusCode = ((ApiException) e).getStatusCode();

                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    // Location settings are not satisfied. But could be fixed by showing the user
                                    // a dialog.
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(MainGateActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }

                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroy() {
        // The static listener is cleared only while it still points at this instance, so a newer
        // instance that registered itself is not cut off.
        if (AppConfig.BALUPDATELISTENER == this) {
            AppConfig.BALUPDATELISTENER = null;
        }
        super.onDestroy();
    }

    @Override
    public void onStop() {

        // onStart only calls super and binds nothing, so after the screen returns, location
        // updates need a new Get_Location call to bind again.
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            mBound = false;
        }
        super.onStop();
    }

}
