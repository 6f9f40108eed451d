/*
 * Builds the home screen of a payments app from flags and names held in SessionManager. It shows
 * the outlet name, a masked user id, a notice marquee, two banner sliders, a horizontal strip of
 * recent transactions and six grids of service tiles. Each grid has a getXList method that builds
 * MenuTabBean items with fixed numeric ids and a PanelIconX method that binds the list and maps a
 * tapped id to an activity, a chooser dialog or a request. Requests go through singleton request
 * classes and answer in onStatus with a status keyword that picks the UI reaction, and the shared
 * dialog field holds the progress dialog that hideDialog closes. onCreate publishes the fragment
 * in the static AppConfig.NOTIFICATION_BELL, and onUpdate accepts type keywords that hide the
 * badge, rebuild the layout or fill either banner slider.
 */
package com.weldator.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.events.OnBannerClickListener;
import bannerslider.views.BannerSlider;

import com.lordafen.aepssdk.data.MenuAction;
import com.lordafen.aepssdk.data.Provider;
import com.lordafen.aepssdk.data.RetailerDetail;
import com.lordafen.aepssdk.data.UiFlow;
import com.lordafen.aepssdk.ui.splash.SplashActivity;
import com.lordafen.aepssdk.util.config.AepsConfiguration;
import com.lordafen.aepssdk.util.config.AepsStyleConfig;
import com.lordafen.aepssdk.util.config.AppFlow;
import com.lordafen.aepssdk.util.config.SslPinningConfiguration;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nex3z.notificationbadge.NotificationBadge;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.paysprint.onboardinglib.activities.HostActivity;
import com.weldator.R;
import com.weldator.activity.BbpsBillsActivity;
import com.weldator.activity.LoginPageActivity;
import com.weldator.activity.MobileRechActivity;
import com.weldator.activity.NotificationActivity;
import com.weldator.activity.OperatorsSelectActivity;
import com.weldator.activity.ScanPayNormalActivity;
import com.weldator.adapter.ApiAdapter;
import com.weldator.adapter.MenuItemAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.clareactivity.ClareMoneyActivity;
import com.weldator.codeupi.AcceptPaymentActivity;
import com.weldator.codeupi.AcceptPaymentsActivity;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.eko.EkoMoneyActivity;
import com.weldator.ekosettlement.act.EkoSettlementActivity;
import com.weldator.ipaydmr.activity.MoneyIPayActivity;
import com.weldator.ipaykyc.KYCIPayActivity;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.LastTenBean;
import com.weldator.model.MenuTabBean;
import com.weldator.model.RechargeBean;
import com.weldator.model.TabBean;
import com.weldator.paysprint.DoEkycPaySprintActivity;
import com.weldator.paysprint.PaySprintMatmActivity;
import com.weldator.paysprint.RequestKycData;
import com.weldator.paysprint.RequestOnBoarding;
import com.weldator.paysprint.sprintsettlement.act.SprintSettlementActivity;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.GetAepsSettingsRequest;
import com.weldator.request.GetBalanceRequest;
import com.weldator.request.GetPgSettingsRequest;
import com.weldator.request.LastTenListRequest;
import com.weldator.request.MoveRequest;
import com.weldator.request.NotificationCountRequest;
import com.weldator.upiqrcode.UPIPayActivity;
import com.weldator.usingupi.activity.AcceptPaymentPayuActivity;
import com.weldator.usingupi.activity.UsingMobRobIntentUPIActivity;
import com.weldator.usingupi.activity.UsingMobRobUPIActivity;
import com.weldator.usingupi.activity.UsingSabPaisaPGActivity;
import com.weldator.usingupi.activity.UsingUPIActivity;
import com.weldator.usingupi.activity.UsingUPICashfreeActivity;
import com.weldator.usingupi.activity.UsingUPIPaytmActivity;
import com.weldator.usingupi.activity.UsingUPIPayuActivity;
import com.weldator.utils.Constant;
import com.weldator.utils.DateTimeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

/**
 * One object plays three listener roles: View.OnClickListener for the side menu, RequestListener
 * for every request handed requestListener, and UpdateListener for onUpdate. All three callbacks
 * read and write the same widget fields, so whichever views loadUI_HOME last looked up are the
 * ones the next callback changes.
 */
public class HomeFragment extends Fragment implements View.OnClickListener, RequestListener, UpdateListener {
    /**
     * Written to Crashlytics as the log line in most catch blocks, so a recorded exception can be
     * traced back to this screen.
     */
    public static final String TAG = "HomeFragment";

    public ImageView photo;

    public TextView outletname, userid;

    public ScrollView scroll;
    /**
     * Reassigned by each PanelIcon method in turn. After loadUI_HOME finishes it holds the social
     * grid's adapter, and the other grids keep their adapters only through their own setAdapter
     * calls.
     */
    public MenuItemAdapter adapter;
    /**
     * The root inflated in onCreateView. loadUI_HOME and every PanelIcon method look widgets up
     * through it, so none of them can run before onCreateView has assigned it.
     */
    public View view;
    public GridView gridviewtab_rech, gridviewtab_addmoney, gridviewtab_bill, gridviewtab_Utility, gridviewtab_soical, gridviewtab_aeps;
    /**
     * Takes no arguments; everything the screen shows is read later from SessionManager and the
     * shared Constant lists.
     */
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Created in onCreate from the host activity and read by almost every method for feature
     * flags, display names and the API token. The lifecycle runs onCreate before onCreateView, so
     * loadUI_HOME can rely on it being set.
     */
    public SessionManager session;
    /**
     * Points at this fragment and is passed to the request singletons. The AEPS chooser passes its
     * own anonymous listeners instead, so those answers never reach onStatus.
     */
    public RequestListener requestListener;

    public TextView textView1;

    public RecyclerView lastten_horizontal_recycler_view;
    /**
     * Replaced with a new instance whenever onStatus receives "LAST", so a reference to an older
     * adapter no longer affects the strip.
     */
    public LastHorizontalAdapter lasthorizontaladapter;
    public UpdateListener updateListener;
    /**
     * Only onStatus ("ND") and onUpdate ("READ") change its visibility after loadUI_HOME hides it.
     */
    public NotificationBadge badge;
    /**
     * Filled only by setBannerSlider, which runs when onUpdate receives "BAN1"; loadUI_HOME just
     * looks the view up.
     */
    public BannerSlider bannerSlider;
    /**
     * Filled only by setBannerSliderBottom, which runs when onUpdate receives "BAN2".
     */
    public BannerSlider bannerSlider2;
    public TextView tab_aeps_title;


    public int AEPS_REQUEST_CODE = 10923;

    public String RESPONSE = "0";

    public String environment = "";
    public String product = "";
    public String secret_key_timestamp = "";
    public String secret_key = "";
    public String developer_key = "";
    public String initiator_id = "";
    public String callback_url = "";
    public String user_code = "";
    public String initiator_logo_url = "";
    public String partner_name = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate and on the host activity's window, so the always-hidden
        // keyboard mode applies to the whole activity, not only this fragment, and stays in force
        // after the fragment is gone.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Every later step reads its flags, names and token from this instance, so it is created
        // here rather than in onCreateView.
        session = new SessionManager(getActivity());
        requestListener = this;
        // Only sets the field; the fragment acts as an UpdateListener through the static reference
        // registered on the next lines.
        updateListener = this;
        // Stores this fragment in a static field, which keeps this instance reachable until
        // something else is assigned or onDestroy clears it. If onUpdate is called after its view
        // is destroyed, badge and the other view fields still refer to the old layout.
        AppConfig.NOTIFICATION_BELL = this;
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only while it still points at this instance. A newer
        // HomeFragment that has already registered itself is left in place.
        if (AppConfig.NOTIFICATION_BELL == this) {
            AppConfig.NOTIFICATION_BELL = null;
        }
        super.onDestroy();
    }

    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. Attaching it here as well would give the view a second parent.
        view = inflater.inflate(R.layout.fragment_home, container, false);
        // The view field has to be set before this call, since loadUI_HOME finds every widget
        // through it. onUpdate with "HOME" reruns the same method on the same root.
        loadUI_HOME();
        return view;
    }

    @SuppressLint("SetTextI18n")
    public void loadUI_HOME() {
        // A single try covers the whole build, so the first exception skips every later step. For
        // example, a failure while showing the notice leaves all six grids and the
        // recent-transaction strip unfilled.
        try {
            scroll = view.findViewById(R.id.scroll);
            outletname = view.findViewById(R.id.outlet_name);
            // Shows whatever outlet name the session holds at the time of this call; a later
            // onUpdate("HOME") re-reads it.
            outletname.setText(session.getOutletname());

            userid = view.findViewById(R.id.userid);


            // Masks all but the tail of the user name, so "9876543210" shows as "XXXXXX3210". A
            // name of six characters or fewer is shown fully masked.
            userid.setText("XXXXXX" + session.getUserName().substring(Math.min(6, session.getUserName().length())));
            badge = view.findViewById(R.id.badge);
            // Starts invisible so that no stale number is shown before the count request answers
            // in onStatus.
            badge.setVisibility(View.INVISIBLE);
            // Sent before the rest of the layout is built. badge is assigned just above, before
            // the request goes out.
            NotificationCount();
            view.findViewById(R.id.notification).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                        // requireActivity throws IllegalStateException if the fragment is detached
                        // when the tap lands, instead of handing a null context to the Intent.
                        Intent mainIntent = new Intent(requireActivity(), NotificationActivity.class);
                        requireActivity().startActivity(mainIntent);

                }
            });


            // Only located here. Their banners are set later, when onUpdate receives "BAN1" or
            // "BAN2".
            bannerSlider = view.findViewById(R.id.banner_slider1);
            bannerSlider2 = view.findViewById(R.id.banner_slider2);
            textView1 = view.findViewById(R.id.marqueetext);



            // The length check alone already requires two or more characters, so a one-character
            // notice hides the bar just like an empty one. Html.FROM_HTML_MODE_LEGACY needs API 24
            // or later.
            if (session.getUSER_APP_NOTICE().length() > 1 && !session.getUSER_APP_NOTICE().isEmpty()) {
                view.findViewById(R.id.notice).setVisibility(View.VISIBLE);
                textView1.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
                // Single-line mode together with the selected state is what a TextView needs to
                // run a marquee. Removing setSelected(true) stops long notices from scrolling.
                textView1.setSingleLine(true);
                textView1.setSelected(true);
            } else {
                view.findViewById(R.id.notice).setVisibility(View.GONE);
            }


            // Each grid field is assigned before its PanelIcon call because that method sets the
            // adapter on the field. An unassigned field would throw there and end the build.
            gridviewtab_addmoney = view.findViewById(R.id.gridviewtab_addmoney);
            PanelIconAddMoney();

            gridviewtab_aeps = view.findViewById(R.id.gridviewtab_aeps);
            // Looked up before PanelIconAeps runs, in the same order as the grid it titles.
            tab_aeps_title = view.findViewById(R.id.tab_aeps_title);
            PanelIconAeps();

            gridviewtab_rech = view.findViewById(R.id.gridviewtab_rech);
            PanelIconRecharges();

            gridviewtab_bill = view.findViewById(R.id.gridviewtab_bill);
            PanelIconBills();

            gridviewtab_Utility = view.findViewById(R.id.gridviewtab_Utility);
            PanelIconUtility();

            gridviewtab_soical = view.findViewById(R.id.gridviewtab_soical);
            PanelIconSoical();



            // Runs before the adapter below is created, so anything setLastTenResponse derives
            // from the cached value is in place when Constant.LASTTEN is read.
            if (!session.getLastTen().isEmpty()) {
                session.setLastTenResponse(session.getLastTen());
            }


            lastten_horizontal_recycler_view = view.findViewById(R.id.lastten_horizontal_recycler_view);
            // The adapter keeps the Constant.LASTTEN list itself, not a copy, so changes to that
            // shared list appear once the strip is rebound.
            lasthorizontaladapter = new LastHorizontalAdapter(Constant.LASTTEN);
            // Horizontal and not reversed, so the first item of Constant.LASTTEN sits at the left
            // edge.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            lastten_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
            lastten_horizontal_recycler_view.setAdapter(lasthorizontaladapter);
            // Requests fresh data. When the answer reaches onStatus as "LAST", the adapter set
            // just above is replaced by a new one over the same list.
            loadLastTen();


            // The side menu goes to onClick(View) below, which dispatches on the view id. The
            // balance check uses its own anonymous listener.
            view.findViewById(R.id.side_menu).setOnClickListener(this);
            view.findViewById(R.id.check).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getBalance opens a progress dialog; the balance itself appears through
                    // onStatus "SUCCESS".
                    getBalance();
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {

            // Switching on R.id values is allowed here by the NonConstantResourceId suppression.
            // Only side_menu has a case, so any other view routed here is ignored.
            switch (v.getId()) {
                case R.id.side_menu:
                    // An exception inside the listener is caught here and only logged. It never
                    // reaches the outer handler and so is not sent to Crashlytics.
                    try {
                        if (AppConfig.BALUPDATELISTENER != null) {
                            // Passes "Menu" as the type, a null RechargeBean and empty status and
                            // message. What the tap does is up to whichever listener
                            // AppConfig.BALUPDATELISTENER holds at that moment.
                            AppConfig.BALUPDATELISTENER.onUpdate(session, null, "Menu", "", "");
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Rebuilt on every call, including from the click handler. Ids 901 to 908 are the values
     * PanelIconAddMoney switches on, so an id changed here must change there too. Items 903 and
     * 905 are added unconditionally, so unless an exception stops this early the list is not empty
     * and the add-money panel stays visible.
     */
    public List<MenuTabBean> getAddMoneyList() {
        // A new list on every call. Callers never keep it between taps; they call this method
        // again whenever they need the items.
        List<MenuTabBean> list = new ArrayList<>();
        try {


            // Either flag shows the single add-money tile. AddMoneyDialog then decides route by
            // route which payment options to offer.
            if (session.isEnableupinative() || session.isEnablepg()) {
                list.add(new MenuTabBean(901, R.drawable.add_money, getResources().getString(R.string.add_money), "false"));
            }

            // Scan and pay (ScanPayNormalActivity), for a user whose sign-in enables it.
            if (session.isEnablescantopay()) {
                list.add(new MenuTabBean(902, R.drawable.qrcode, getResources().getString(R.string.my_qrcode), "false"));
            }

            // Tiles 903 and 904 pass raw resources with "true" as the last argument, while
            // drawable tiles pass "false". Switching an icon between a drawable and a raw resource
            // means changing that argument as well.
            list.add(new MenuTabBean(903, R.raw.scan_qr_code_hand, getResources().getString(R.string.QR_SCAN_title), "true"));


            // Shown when any of the four money-transfer providers is enabled. DMTDialog lists one
            // entry for each enabled provider.
            if (session.isEnableinstantpaydmr() || session.isEnableekoimps() || session.isEnableclareimps() || session.isEnabledmr6()) {
                list.add(new MenuTabBean(904, R.raw.rupee_note, getResources().getString(R.string.money_transfer), "true"));
            }

            // The label joins two wallet names with a line break. With names "Cash" and "Main" the
            // tile reads "Cash to" above "Main". Its last argument is "905" rather than "true" or
            // "false".
            list.add(new MenuTabBean(905, R.drawable.ic_withdraw_loan, session.getDmrwalletname() + " to\n" + session.getMainwalletname(), "905"));

            // Accept payments by QR: the UPI QR for an amount, and the Cashfree and PayU QR codes,
            // each named by its route in the settings.
            if (session.isShowqrcode()) {
                list.add(new MenuTabBean(906, R.drawable.qrcode, getResources().getString(R.string.accept_payment), "false"));
            }
            if (session.isEnablecashfreeautocollect()) {
                // The label is the route name stored in the session, so these tiles show whatever
                // the settings call them.
                list.add(new MenuTabBean(907, R.drawable.bhimpng, session.getCashfree(), "false"));
            }
            if (session.isEnableqrlinking()) {
                list.add(new MenuTabBean(908, R.drawable.upi_money_transfer, session.getPayumoney(), "false"));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        // After an exception the items added so far are still returned, so a panel can show a
        // partial list.
        return list;
    }


    /**
     * Binds the add-money grid, or hides the whole add-money section when the list comes back
     * empty.
     */
    public final void PanelIconAddMoney() {
        try {

            // getAddMoneyList runs here for the emptiness check, again for the adapter and again
            // on every tap. Each run rebuilds the list from the current session flags.
            if (!getAddMoneyList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getAddMoneyList(), "");
                gridviewtab_addmoney.setAdapter(adapter);

                // The listener runs on later taps, outside this try, so an exception thrown inside
                // it is not caught by the handler below.
                gridviewtab_addmoney.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        // Position i indexes a freshly built list. It names the tile the user saw
                        // only while the session flags are unchanged since the grid was bound.
                        int id = getAddMoneyList().get(i).getId();
                        String name = getAddMoneyList().get(i).getName();
                        if (id == 901) {
                            // Sends the gateway-settings request with no listener and opens the
                            // dialog right away. AddMoneyDialog therefore reads the session flags
                            // as they stand now, not as the request may later leave them.
                            getpgsettings();
                            AddMoneyDialog();

                        } else if (id == 902) {
                            Intent mainIntent = new Intent(getActivity(), ScanPayNormalActivity.class);
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 903) {
                            Intent mainIntent = new Intent(getActivity(), UPIPayActivity.class);
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 904) {
                            // Opens the transfer-provider chooser; its entries follow the same
                            // four flags that put tile 904 in the list.
                            DMTDialog();


                        } else if (id == 905) {
                            // The no-argument overload only opens the amount dialog. The overload
                            // taking a String sends the transfer once an amount is submitted.
                            MoveWallet();

                        } else if (id == 906) {
                            // 906 opens AcceptPaymentsActivity and 907 opens
                            // AcceptPaymentActivity; the two class names differ only by the
                            // trailing s.
                            Intent mainIntent = new Intent(getActivity(), AcceptPaymentsActivity.class);
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 907) {
                            Intent mainIntent = new Intent(getActivity(), AcceptPaymentActivity.class);
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 908) {
                            Intent mainIntent = new Intent(getActivity(), AcceptPaymentPayuActivity.class);
                            requireActivity().startActivity(mainIntent);
                        }

                    }
                });

            } else
                view.findViewById(R.id.services_tab_addmoney).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    public List<MenuTabBean> getAepsList() {
        // Built the same way as the add-money list. With none of the flags set it is empty, and
        // PanelIconAeps hides the AEPS section.
        List<MenuTabBean> list = new ArrayList<>();
        try {



            // Any one of four provider flags shows the single AEPS tile. AepsDialog then builds
            // its own entries from isEnableekoaeps and enablepaysprintaeps.
            if (session.isEnableipayaeps()||session.isEnableekoaeps()||session.isEnablefingpayaeps()||session.enablepaysprintaeps()) {
                list.add(new MenuTabBean(1001, R.drawable.fingerprint_scanning, getString(R.string.aeps), "false"));
            }
            // AepsSettlementDialog lists the IPay (isEnableaepssettlement), Eko and PaySprint entries.
            if(session.isEnableaepssettlement()||session.isEnableekosettlement()||session.isEnablepaysprintsettlement())
            {
                // Any one of three settlement flags shows this tile. AepsSettlementDialog adds one
                // entry for each flag that is set.
                list.add(new MenuTabBean(1002, R.drawable.ic_settlement, getString(R.string.settlement), "false"));
            }if (session.isEnablemicroatm()) {
                // This check shares a line with the previous closing brace but is a separate if,
                // not an else branch, so micro ATM can appear next to the other tiles.
                list.add(new MenuTabBean(1003, R.drawable.swipe_machine, getString(R.string.micro_atm), "false"));
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        return list;
    }


    public final void PanelIconAeps() {
        try {

            // Same pattern as the add-money panel: the list is rebuilt for the check, the adapter
            // and every tap.
            if (!getAepsList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getAepsList(), "");
                gridviewtab_aeps.setAdapter(adapter);

                gridviewtab_aeps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        int id = getAepsList().get(i).getId();
                        String name = getAepsList().get(i).getName();
                        if (id == 1001) {
                            AepsDialog();


                        } else if (id == 1002) {
                            AepsSettlementDialog();


                        } else if (id == 1003) {
                            // Opens the micro ATM screen straight away when the session already
                            // records approval. Otherwise it starts the onboarding chain.
                            if (session.isIspaysprintkycapproved()){
                                Intent mainIntent = new Intent(getActivity(), PaySprintMatmActivity.class);
                                getActivity().startActivity(mainIntent);
                                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                            }else {
                                // Starts a chain of callbacks. The "SPRINT" answer goes to
                                // SprintPay, which opens HostActivity with request code 1111. Its
                                // return calls Pay_Sprint_ON_Boarding, whose "ONBOARD" answer
                                // reaches SprintOnBoard, which stores approval and opens the micro
                                // ATM screen.
                                Pay_Sprint_Data();
                            }

                        }

                    }
                });

            } else
                view.findViewById(R.id.services_tab_aeps).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public List<MenuTabBean> getRechargesList() {
        List<MenuTabBean> list = new ArrayList<>();
        try {
            // Each recharge tile depends only on its own flag. With none set, PanelIconRecharges
            // hides the recharge section.
            if (session.isEnablemobile()) {
                list.add(new MenuTabBean(101, R.drawable.mobile_recharge, getResources().getString(R.string.TITLE_MOBILE_HOME), "false"));
            }
            if (session.isEnabledth()) {
                list.add(new MenuTabBean(102, R.drawable.dth_recharge, getResources().getString(R.string.TITLE_DTH_HOME), "false"));
            }
            if (session.isEnabledatacard()) {
                list.add(new MenuTabBean(103, R.drawable.datacrad_recharge, getResources().getString(R.string.TITLE_DATACARD_HOME), "false"));
            }
            if (session.isEnablewalletrecharge()) {
                list.add(new MenuTabBean(104, R.drawable.wallet_recharge, getResources().getString(R.string.TITLE_WALLET_HOME), "false"));
            }
            if (session.isEnablefastag()) {
                list.add(new MenuTabBean(105, R.drawable.fastag_recharge, getResources().getString(R.string.TITLE_FASTAG_HOME), "false"));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        return list;
    }


    public final void PanelIconRecharges() {
        try {

            // Same rebuild-per-use pattern as the other panels; ids 101 to 105 are the ones this
            // list can produce.
            if (!getRechargesList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getRechargesList(), "");
                gridviewtab_rech.setAdapter(adapter);

                gridviewtab_rech.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        int id = getRechargesList().get(i).getId();
                        String name = getRechargesList().get(i).getName();
                        if (id == 101) {
                            Intent mainIntent = new Intent(getActivity(), MobileRechActivity.class);
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 102) {
                            // DTH and data card pass the tile's own name as the title, while
                            // wallet and FASTag look the string resource up again. Both give the
                            // same text, because the tile names come from those same resources.
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, name);
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                            // FIELD1 is sent empty on every OperatorsSelectActivity launch from
                            // this screen. Apart from the title, SELECTTYPE is the only extra that
                            // differs between categories.
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 103) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, name);
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Data_Card);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 104) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 105) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTag);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 106) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Cable_TV);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 107) {
                            Intent mainIntent = new Intent(getActivity(), BbpsBillsActivity.class);
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            mainIntent.putExtra(AppConfig.OPCODE, "999");
                            mainIntent.putExtra(AppConfig.OPICON, AppConfig.DOMAIN + session.getIconpath() + AppConfig.GOOGLE_PLAY_STORE + AppConfig.ICON_FORMAT);
                            mainIntent.putExtra(AppConfig.OPNAME, AppConfig.GOOGLE_PLAY_STORE);
                            mainIntent.putExtra(AppConfig.TITLE, AppConfig.GOOGLE_PLAY_STORE);
                            requireActivity().startActivity(mainIntent);
                            requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }

                    }
                });

            } else
                view.findViewById(R.id.services_tab_rech).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public List<MenuTabBean> getBillList() {
        List<MenuTabBean> list = new ArrayList<>();
        try {
            // Each bill tile depends only on its own flag. An empty list hides the bill section in
            // PanelIconBills.
            if (session.isEnablepostpaid()) {
                list.add(new MenuTabBean(201, R.drawable.mobile_recharge, getResources().getString(R.string.TITLE_POSTPAID_HOME), "false"));
            }
            if (session.isEnablelandline()) {
                list.add(new MenuTabBean(202, R.drawable.landline_bill, getResources().getString(R.string.TITLE_LANDLINE_HOME), "false"));
            }
            if (session.isEnablebroadband()) {
                list.add(new MenuTabBean(203, R.drawable.broadband_bill, getResources().getString(R.string.TITLE_BROADBAND_HOME), "false"));
            }
            if (session.isEnableelectricity()) {
                list.add(new MenuTabBean(204, R.drawable.electricity_bill, getResources().getString(R.string.TITLE_ELECTRICITY_HOME), "false"));
            }
            if (session.isEnablegas()) {
                list.add(new MenuTabBean(205, R.drawable.gas_cylinder_bill, getResources().getString(R.string.TITLE_GAS_HOME), "false"));
            }
            if (session.isEnablewaterbill()) {
                list.add(new MenuTabBean(206, R.drawable.water_bill, getResources().getString(R.string.TITLE_WATER_HOME), "false"));
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        return list;
    }

    public final void PanelIconBills() {
        try {

            if (!getBillList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getBillList(), "");
                gridviewtab_bill.setAdapter(adapter);

                gridviewtab_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        int id = getBillList().get(i).getId();
                        String name = getBillList().get(i).getName();
                        // Every bill tile launches OperatorsSelectActivity with the same three
                        // extras, and only TITLE and SELECTTYPE change. For example, tile 204
                        // sends the electricity title with AppConfig.Electricity.
                        if (id == 201) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Postpaid);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 202) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Landline);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 203) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Broadband);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 204) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Electricity);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 205) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Gas);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 206) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Water);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        }

                    }
                });

            } else
                view.findViewById(R.id.services_tab_bill).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    public List<MenuTabBean> getUtilityList() {
        List<MenuTabBean> list = new ArrayList<>();
        try {

            // Utility ids run 299, 300, 301, 303 and 311, each added by its own flag. The click
            // handler below matches on these ids, not on positions.
            if (session.isEnableutilities()) {
                list.add(new MenuTabBean(299, R.drawable.ic_utilities, getResources().getString(R.string.TITLE_UTILITIES_HOME), "false"));
            }
            if (session.isEnabledthconnection()) {
                list.add(new MenuTabBean(300, R.drawable.dthconn_utility, getResources().getString(R.string.TITLE_DTH_CONN_HOME), "false"));
            }
            if (session.isEnableinsurance()) {
                list.add(new MenuTabBean(301, R.drawable.insurance_utility, getResources().getString(R.string.TITLE_PREMIUM_HOME), "false"));
            }

            if (session.isEnableloan()) {
                list.add(new MenuTabBean(303, R.drawable.loan_repaymnent_utility, getResources().getString(R.string.TITLE_LOAN_HOME), "false"));
            }
            if (session.isEnablelpggas()) {
                list.add(new MenuTabBean(311, R.drawable.gas_pipeline, getResources().getString(R.string.TITLE_LPGGAS_HOME), "false"));
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        return list;
    }

    public final void PanelIconUtility() {
        try {

            if (!getUtilityList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getUtilityList(), "");
                gridviewtab_Utility.setAdapter(adapter);

                gridviewtab_Utility.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        int id = getUtilityList().get(i).getId();
                        String name = getUtilityList().get(i).getName();
                        // Looks the tapped tile up by id, so the order of the adds in
                        // getUtilityList can change without breaking the mapping.
                        if (id == 299) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.UTILITIES);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 300) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 301) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_PREMIUM_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Insurance);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 302) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_TRAFFIC_CHALLAN_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.TRAFFIC_CHALLAN);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 303) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.LOAN);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 304) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Clubs_and_Associations);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 305) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Credit_Card);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 306) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Education_Fees);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 307) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Health_Insurance);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 308) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Hospital);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 309) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Housing_Society);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);
                        } else if (id == 310) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Life_Insurance);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 311) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.LPG_Gas);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 312) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Services);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 313) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Taxes);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 314) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Mutual_Fund);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        } else if (id == 315) {
                            Intent mainIntent = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mainIntent.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            mainIntent.putExtra(AppConfig.SELECTTYPE, AppConfig.Subscription_Fees);
                            mainIntent.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mainIntent);


                        }
                    }
                });

            } else
                view.findViewById(R.id.services_tab_Utility).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    public List<MenuTabBean> getSoicalList() {
        List<MenuTabBean> list = new ArrayList<>();
        try {

            // Both entries are added with no flag check, so the social section is hidden only if
            // building this list throws.
            list.add(new MenuTabBean(800, R.drawable.telegram_icon, getResources().getString(R.string.telegram), "false"));
            list.add(new MenuTabBean(801, R.drawable.ic_whatsapp, getResources().getString(R.string.whatsapp), "false"));

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        return list;
    }

    public final void PanelIconSoical() {
        try {

            if (!getSoicalList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getSoicalList(), "");
                gridviewtab_soical.setAdapter(adapter);

                gridviewtab_soical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {


                        int id = getSoicalList().get(i).getId();
                        String name = getSoicalList().get(i).getName();
                        if (id == 800) {
                            Intent telegram = new Intent(Intent.ACTION_VIEW);
                            // The link is fixed in AppConfig. startActivity with ACTION_VIEW needs
                            // an installed app or browser that can open it, and throws
                            // ActivityNotFoundException when there is none.
                            telegram.setData(Uri.parse(AppConfig.TELEGRAM));
                            startActivity(telegram);


                        } else if (id == 801) {
                            // String.replace swaps every literal occurrence of TEXT in the
                            // AppConfig.WHSAPP template for the session's WhatsApp number before
                            // the link is opened.
                            Uri webpage = Uri.parse(AppConfig.WHSAPP.replace("TEXT", session.getWhatsappnumber()));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
                            startActivity(webIntent);
                        } else if (id == 802) {
                            Intent telegram = new Intent(Intent.ACTION_VIEW);
                            telegram.setData(Uri.parse(AppConfig.WHATSAPP_CHANNEl));
                            startActivity(telegram);

                        }
                    }
                });

            } else
                view.findViewById(R.id.services_tab_social).setVisibility(View.GONE);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }


    public final void loadLastTen() {
        try {
            // Checks connectivity first and shows the internet alert when offline. loadUI_HOME
            // calls NotificationCount and then this method, so an offline start calls SHOW_ALERT
            // twice.
            if (SessionManager.networkCheck.checkNow(getActivity())) {


                // Sends only the API token and the response format, the same two parameters as the
                // count and balance requests.
                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The answer comes back through requestListener; onStatus rebuilds the strip when
                // the status is "LAST".
                LastTenListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.LASTTEN_URL, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void NotificationCount() {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {


                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // onStatus handles an "ND" status by showing or hiding the badge according to the
                // count in the result.
                NotificationCountRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.NOTIFICATIONS_V2_COUNT_URL, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    public final void getpgsettings() {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {

                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // Passes null as the listener, so no onStatus call follows this request.
                GetPgSettingsRequest.getInstance(getActivity()).serverRequest(null, AppConfig.GET_PG_SETTINGS_URL, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Shared by getBalance, Pay_Sprint_Data, Pay_Sprint_ON_Boarding, MoveWallet(String) and both
     * AEPS request handlers. Each overwrites it, so hideDialog can close only the most recently
     * opened progress dialog.
     */
    public PopupDialog dialog;

    private void getBalance() {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {


                // Stored in the shared field before the request is sent, so the hideDialog call at
                // the top of onStatus can close it.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // A "SUCCESS" answer makes onStatus call session.viewBalance; other statuses take
                // the alert branches there.
                GetBalanceRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.GET_BALANCE_URL, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Asks the server for the partner data needed to open the onboarding host. Both the micro ATM
     * tile and the paysprint AEPS route call it when approval is missing.
     */
    public final void Pay_Sprint_Data() {

        try {

            if (SessionManager.networkCheck.checkNow(getActivity())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // onStatus passes a "SPRINT" status to SprintPay along with the raw result text.
                RequestKycData.getInstance(getActivity()).serverRequest(requestListener, AppConfig.PAY_SPRINT_DATA, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void Pay_Sprint_ON_Boarding() {

        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);


                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                // Adds a fixed pipe value on top of token and format; no other request in this
                // class sends PARAM_PIPE.
                params.put(AppConfig.PARAM_PIPE, "bank2");
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The answer reaches onStatus as "ONBOARD" and is parsed by SprintOnBoard.
                RequestOnBoarding.getInstance(getActivity()).serverRequest(requestListener, AppConfig.PAY_SPRINT_CHECk_ON_BOARDING, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * amt is the trimmed text from the amount dialog and has at least one character. No numeric
     * check is made here, so the server's answer decides what happens to an invalid amount.
     */
    public void MoveWallet(String amt) {

        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.AMT, amt);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // A "MOVE" answer shows a success alert and then calls getBalance, which opens a
                // second progress dialog and leads to a "SUCCESS" answer of its own.
                MoveRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.MOVE_WALLET_URL, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Single entry point for every request given requestListener. Status strings are compared
     * case-sensitively, except in the login-failure check.
     */
    @Override
    public void onStatus(String status, String result) {
        try {
            // Runs for every status, including "ND" and "LAST", whose requests open no progress
            // dialog of their own.
            hideDialog();
            if (status.equals("ND")) {
                // "0" and an empty result both hide the badge.
                if (result.equals("0")) {
                    badge.setVisibility(View.INVISIBLE);
                } else if (!result.isEmpty()) {
                    // Any other non-empty count is parsed, so "7" shows a badge of 7. A non-number
                    // such as "abc" throws NumberFormatException, which the catch below records,
                    // and the badge keeps its previous state.
                    int number = Integer.parseInt(result);
                    badge.setVisibility(View.VISIBLE);
                    badge.setNumber(number);
                } else {
                    badge.setVisibility(View.INVISIBLE);
                }
            } else if (status.equals("LAST")) {
                // Builds a new adapter and layout manager over Constant.LASTTEN instead of
                // notifying the old adapter, so every visible row is bound again.
                lasthorizontaladapter = new LastHorizontalAdapter(Constant.LASTTEN);
                LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                lastten_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
                lastten_horizontal_recycler_view.setAdapter(lasthorizontaladapter);
            } else if (status.equals("SUCCESS")) {
                // The balance display is left entirely to SessionManager.viewBalance.
                session.viewBalance(getActivity());


            } else if (status.equalsIgnoreCase("FAILED") && result.equalsIgnoreCase("LOGIN FAILED")) {
                // Both words are matched case-insensitively, so "failed" with "Login Failed" also
                // logs out. A FAILED status with any other message falls through to the generic
                // alert at the end. The stored token is reset to AppConfig.USER_TOKEN before the
                // login screen opens.
                session.setApiToken(AppConfig.USER_TOKEN);
                Intent intent = new Intent(getActivity(), LoginPageActivity.class);
                startActivity(intent);
                // Finishing the host activity means Back from the login screen does not return to
                // this screen.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // getActivity() still returns the finishing activity inside this callback, since
                // finish() does not detach the fragment synchronously.
                Toast.makeText(getActivity(), "" + result, Toast.LENGTH_LONG).show();

            } else if (status.equals("101")) {
                // "101" and "ERROR" show the same non-cancelable alert, with the oops heading and
                // the server's message; the dismiss button only closes it.
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(result)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            } else if (status.equals("SPRINT")) {
                // The raw result string is passed on; SprintPay does its own empty checks and JSON
                // parsing.
                SprintPay(result);
            } else if (status.equals("ONBOARD")) {
                SprintOnBoard(result);
            } else if (status.equals("MOVE")) {
                // Shows the server's message as the success text before the balance refresh
                // starts.
                session.SHOW_ALERT(getActivity(), Styles.SUCCESS, getString(R.string.success), result);
                getBalance();
            }else if (status.equals("ERROR")) {
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(result)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else {
                // Unknown statuses use the status itself as the heading, so status "PENDING" with
                // result "Try later" shows exactly those two strings.
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(result)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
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

    private void hideDialog() {
        // dialog is null until the first progress dialog opens. The field is not cleared after
        // dismissal, so later calls dismiss the same dialog again.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }


    /**
     * An inner, non-static class, so each binding reads the fragment's session for the icon path
     * and domain.
     */
    public class LastHorizontalAdapter extends RecyclerView.Adapter<LastHorizontalAdapter.MyViewHolder> {

        public List<LastTenBean> horizontalList;


        public LastHorizontalAdapter(List<LastTenBean> horizontalList) {

            // Keeps the list it is given, not a copy; the fragment passes the shared
            // Constant.LASTTEN.
            this.horizontalList = horizontalList;

        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches item views itself.
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hori_view_last, parent, false);
            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {

            try {
                // With an empty list getItemCount returns 0 and no binding happens; this guard
                // also leaves the row untouched.
                if (!horizontalList.isEmpty()) {
                    // Status text is compared exactly against the AppConfig status texts. The
                    // branches differ only in the status colour and in whether the loading spinner
                    // shows; any unknown status is drawn in black.
                    if (horizontalList.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                        holder.loading.setVisibility(View.GONE);
                        // The amount string goes through Double, so "100" shows as "100.0" and
                        // "12.5" stays "12.5". A non-numeric amount throws and the outer catch
                        // ends binding, so a recycled row can keep the rest of an earlier row's
                        // text.
                        holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                        holder.mn.setText(horizontalList.get(position).getMn());
                        holder.status_first.setText(horizontalList.get(position).getStatus());
                        holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                        holder.provider.setText(horizontalList.get(position).getProvidername());
                        // The icon URL is the file domain, the icon path, the provider name and
                        // AppConfig.ICON_FORMAT joined directly. A provider named "X Y" keeps its
                        // space here, unlike banner URLs, which are encoded.
                        String iconpath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                        Picasso.get().load(iconpath).into(holder.provider_icon);
                        try {
                            // A timestamp equal to AppConfig.NULL is shown as is. Anything else is
                            // parsed and reformatted, and if parsing throws, the raw text is shown
                            // instead.
                            if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                Date dateObj = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                holder.time.setText(DateTimeHelper.toPostDateTime(dateObj));
                            } else {
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(horizontalList.get(position).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (horizontalList.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                        // Only the pending status shows the spinner; every other branch sets it to
                        // GONE, so a recycled row never keeps it.
                        holder.loading.setVisibility(View.VISIBLE);
                        holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                        holder.mn.setText(horizontalList.get(position).getMn());
                        holder.status_first.setText(horizontalList.get(position).getStatus());
                        holder.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));
                        holder.provider.setText(horizontalList.get(position).getProvidername());
                        String iconpath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                        Picasso.get().load(iconpath).into(holder.provider_icon);
                        try {
                            if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                Date dateObj = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                holder.time.setText(DateTimeHelper.toPostDateTime(dateObj));
                            } else {
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(horizontalList.get(position).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else if (horizontalList.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                        holder.loading.setVisibility(View.GONE);
                        holder.mn.setText(horizontalList.get(position).getMn());
                        holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                        holder.status_first.setText(horizontalList.get(position).getStatus());
                        holder.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));
                        holder.provider.setText(horizontalList.get(position).getProvidername());
                        String iconpath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                        Picasso.get().load(iconpath).into(holder.provider_icon);

                        try {
                            if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                Date dateObj = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                holder.time.setText(DateTimeHelper.toPostDateTime(dateObj));
                            } else {
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(horizontalList.get(position).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }

                    } else if (horizontalList.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                        holder.loading.setVisibility(View.GONE);
                        holder.mn.setText(horizontalList.get(position).getMn());
                        holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                        holder.status_first.setText(horizontalList.get(position).getStatus());
                        holder.status_first.setTextColor(Color.parseColor(AppConfig.REFUND));
                        holder.provider.setText(horizontalList.get(position).getProvidername());
                        String iconpath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                        Picasso.get().load(iconpath).into(holder.provider_icon);
                        try {
                            if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                Date dateObj = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                holder.time.setText(DateTimeHelper.toPostDateTime(dateObj));
                            } else {
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(horizontalList.get(position).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else {
                        holder.loading.setVisibility(View.GONE);
                        holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                        holder.mn.setText(horizontalList.get(position).getMn());
                        holder.status_first.setText(horizontalList.get(position).getStatus());
                        holder.status_first.setTextColor(Color.BLACK);
                        holder.provider.setText(horizontalList.get(position).getProvidername());
                        String iconpath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                        Picasso.get().load(iconpath).into(holder.provider_icon);

                        try {
                            if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                Date dateObj = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                holder.time.setText(DateTimeHelper.toPostDateTime(dateObj));
                            } else {
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(horizontalList.get(position).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    }
                }


            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }


        }

        @Override
        public int getItemCount() {
            // Reads the size of the shared list at call time, so the count can change with
            // Constant.LASTTEN before the adapter is notified.
            return horizontalList.size();
        }


        /**
         * Looks each row widget up once per holder so that binding does not search the item layout
         * again.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView mn, amt, status_first, provider, time;
            public ImageView provider_icon;
            public ProgressBar loading;


            public MyViewHolder(View itemView) {
                super(itemView);

                loading = itemView.findViewById(R.id.loading);
                mn = itemView.findViewById(R.id.mn);
                amt = itemView.findViewById(R.id.amt);
                status_first = itemView.findViewById(R.id.status_first);
                provider_icon = itemView.findViewById(R.id.provider_icon);
                provider = itemView.findViewById(R.id.provider);
                time = itemView.findViewById(R.id.time);


            }
        }
    }

    /**
     * Accepts the type keywords "READ", "HOME", "BAN1" and "BAN2"; any other type is ignored. The
     * other parameters are not read here.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String type, String txnstatus, String txnmessage) {
        try {
            if (type.equals("READ")) {
                badge.setVisibility(View.INVISIBLE);
            } else if (type.equals("HOME")) {
                // Re-runs the full build on the existing root, including the count and
                // recent-transaction requests, so one "HOME" update sends both again.
                loadUI_HOME();

            }else if (type.equals("BAN1")) {
                setBannerSlider();

            }else if (type.equals("BAN2")) {
                setBannerSliderBottom();

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }


    public final void setBannerSlider() {
        try {


            List<Banner> banners = new ArrayList<>();

            // Each banner record becomes a RemoteBanner. With no records, a single logo banner is
            // shown so that the slider is never handed an empty list.
            if (!Constant.BANNER.isEmpty()) {
                for (int i = 0; i < Constant.BANNER.size(); i++) {


                    // replaceAll treats its pattern as a regular expression, but a single space
                    // matches itself, so "img/top banner.png" becomes "img/top%20banner.png".
                    // Other characters are left unencoded.
                    banners.add(new RemoteBanner(Constant.BANNER.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                banners.add(new DrawableBanner(R.drawable.logo));
            }

            // Replaces whatever banners the slider held before, so repeated "BAN1" updates do not
            // accumulate.
            bannerSlider.setBanners(banners);
            bannerSlider.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {

                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    public final void setBannerSliderBottom() {
        try {


            List<Banner> banners = new ArrayList<>();

            // Same as setBannerSlider but over Constant.BANNER2 and the bottom slider, with the
            // same logo fallback.
            if (!Constant.BANNER2.isEmpty()) {
                for (int i = 0; i < Constant.BANNER2.size(); i++) {


                    banners.add(new RemoteBanner(Constant.BANNER2.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                banners.add(new DrawableBanner(R.drawable.logo));
            }

            bannerSlider2.setBanners(banners);
            bannerSlider2.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void onClick(int position) {

                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Lists the add-money routes; each needs both its master flag and its API name passing
     * upinativeapi, except Paytm, which needs only enablepaytmupiintent. Ids 1 to 7 map to the
     * native UPI, SabPaisa gateway, Paytm, MobRob UPI, PayU, Cashfree and MobRob intent screens.
     * With nothing enabled the grid is empty.
     */
    public final void AddMoneyDialog() {
        // Unlike the grids, this chooser builds its list once and keeps it for the click handler,
        // so taps always match the entries shown.
        try {
            // requireActivity throws if the fragment is detached; the catch below then records it
            // and no dialog appears.
            Dialog dialogs = new Dialog(requireActivity());
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setCancelable(true);
            // A transparent window background lets the pay_alert layout draw its own shape.
            // requireNonNull turns a missing window into an exception caught below.
            Objects.requireNonNull(dialogs.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialogs.setContentView(R.layout.pay_alert);


            GridView gridview = dialogs.findViewById(R.id.gridview);

            List<TabBean> list = new ArrayList<>();
            // Adds come in the order 2, 1, 4, 3, 5, 6, 7, so with every route enabled position 0
            // holds id 2. The click handler matches on ids, so reordering these blocks changes
            // only the layout, not which screen opens.
            if (session.isEnablepg()) {


                if (session.upinativeapi("sabpaisapg")) {
                    list.add(new TabBean(2, R.drawable.upi_money_transfer, session.getSabpaisapg(), session.getDesc_sabpaisapg(), "#eef5ff"));
                }
            }


            if (session.isEnableupinative()) {
                if (session.upinativeapi("icici")) {
                    list.add(new TabBean(1, R.drawable.upi_money_transfer, session.getIcici(), session.getDesc_icici(), "#eef5ff"));
                }
            }

            if (session.isEnableupinative()) {
                if (session.upinativeapi("mrobo")) {
                    list.add(new TabBean(4, R.drawable.upi_money_transfer, session.getMrobo(), session.getDesc_mrobo(), "#eef5ff"));
                }
            }

            // Needs only its own flag, with no upinativeapi check, so it can appear while the
            // native UPI flag is off.
            if (session.isEnablepaytmupiintent()) {
                list.add(new TabBean(3, R.drawable.upi_money_transfer, session.getPaytm(), "", "#eef5ff"));
            }

            if (session.isEnableupinative()) {
                if (session.upinativeapi("payumoney")) {
                    list.add(new TabBean(5, R.drawable.upi_money_transfer, session.getPayumoney(), "", "#eef5ff"));
                }
                if (session.upinativeapi("cashfree")) {
                    list.add(new TabBean(6, R.drawable.upi_money_transfer, session.getCashfree(), "", "#eef5ff"));
                }
                if (session.upinativeapi("mrobo2")) {
                    list.add(new TabBean(7, R.drawable.upi_money_transfer, session.getMrobo2(), "", "#eef5ff"));
                }
            }


            // The same ApiAdapter with "0" as its last argument is used by all four chooser
            // dialogs in this class.
            ArrayAdapter<String> dataAdapter = new ApiAdapter(getActivity(), list, "0");
            dataAdapter.notifyDataSetChanged();
            gridview.setAdapter(dataAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // list is the local captured by the listener, so position i always refers to
                    // the entry the adapter drew.
                    long id = list.get(i).getId();
                    if (id == 1) {
                        Intent mainIntent = new Intent(getActivity(), UsingUPIActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 2) {
                        Intent mainIntent = new Intent(getActivity(), UsingSabPaisaPGActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 4) {
                        Intent mainIntent = new Intent(getActivity(), UsingMobRobUPIActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 3) {
                        Intent mainIntent = new Intent(getActivity(), UsingUPIPaytmActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 5) {
                        Intent mainIntent = new Intent(getActivity(), UsingUPIPayuActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 6) {
                        Intent mainIntent = new Intent(getActivity(), UsingUPICashfreeActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 7) {
                        Intent mainIntent = new Intent(getActivity(), UsingMobRobIntentUPIActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    }


                    // Dismissed after every tap, including any id without a branch, which just
                    // closes the chooser.
                    dialogs.dismiss();
                }
            });


            dialogs.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Lists one money-transfer entry per enabled provider: 1 for ipay, 2 for Eko, 3 for Clare, 4 for DMR6.
     */
    public final void DMTDialog() {
        try {
            // Same dialog setup as AddMoneyDialog, on the shared pay_alert layout with its
            // gridview.
            Dialog dialogs = new Dialog(requireActivity());
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setCancelable(true);
            Objects.requireNonNull(dialogs.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialogs.setContentView(R.layout.pay_alert);


            GridView gridview = dialogs.findViewById(R.id.gridview);

            List<TabBean> list = new ArrayList<>();
            if (session.isEnableinstantpaydmr()) {
                // Name and description come from the provider's bean in the session, so the
                // settings control each entry's label.
                list.add(new TabBean(1, R.drawable.rupee_bag, session.getIpaydmrBean().getName(), session.getIpaydmrBean().getDisplaymessage(), "#eef5ff"));
            }


            if (session.isEnableekoimps()) {
                list.add(new TabBean(2, R.drawable.rupee_bag, session.getEkodmrBean().getName(), session.getEkodmrBean().getDisplaymessage(), "#eef5ff"));
            }


            if (session.isEnableclareimps()) {
                list.add(new TabBean(3, R.drawable.rupee_bag, session.getClaredmrBean().getName(), session.getClaredmrBean().getDisplaymessage(), "#eef5ff"));
            }


            if (session.isEnabledmr6()) {
                list.add(new TabBean(4, R.drawable.rupee_bag, session.getDmr6Bean().getName(), session.getDmr6Bean().getDisplaymessage(), "#eef5ff"));
            }


            ArrayAdapter<String> dataAdapter = new ApiAdapter(getActivity(), list, "0");
            dataAdapter.notifyDataSetChanged();
            gridview.setAdapter(dataAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    long id = list.get(i).getId();
                    if (id == 1) {
                        // Stores the route type before either screen opens. Ids 1 and 4 share
                        // MoneyIPayActivity and KYCIPayActivity, and this type is what tells the
                        // two routes apart.
                        session.setDMRType(AppConfig.IPAY_TYPE);
                        // When KYC is not mandatory for this route the money screen opens
                        // directly. When it is mandatory, the approval flag picks between the
                        // money screen and the KYC screen.
                        if (session.isIpaydmrkycmandatory()) {


                            if (session.isIsipaykycapproved()) {
                                Intent mainIntent = new Intent(requireActivity(), MoneyIPayActivity.class);
                                requireActivity().startActivity(mainIntent);
                                requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            } else {

                                Intent mainIntent = new Intent(requireActivity(), KYCIPayActivity.class);
                                requireActivity().startActivity(mainIntent);
                                requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            }

                        } else {
                            Intent mainIntent = new Intent(requireActivity(), MoneyIPayActivity.class);
                            requireActivity().startActivity(mainIntent);
                            requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    } else if (id == 2) {
                        Intent mainIntent = new Intent(requireActivity(), EkoMoneyActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 3) {
                        Intent mainIntent = new Intent(requireActivity(), ClareMoneyActivity.class);
                        requireActivity().startActivity(mainIntent);
                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    } else if (id == 4) {
                        session.setDMRType(AppConfig.DMR6_TYPE);
                        // Opens KYC only when dmr6 KYC is mandatory and the same approval flag
                        // used by id 1 is false. In every other case it opens the money screen.
                        if (session.dmr6kycmandatory() && !session.isIsipaykycapproved()) {
                            Intent mainIntent = new Intent(requireActivity(), KYCIPayActivity.class);
                            requireActivity().startActivity(mainIntent);
                            requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        } else {
                            Intent mainIntent = new Intent(requireActivity(), MoneyIPayActivity.class);
                            requireActivity().startActivity(mainIntent);
                            requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }


                    // Closes the chooser on every tap, after the chosen screen has been started.
                    dialogs.dismiss();
                }
            });


            dialogs.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    public final void AepsDialog() {
        try {
            Dialog dialogs = new Dialog(requireActivity());
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setCancelable(true);
            Objects.requireNonNull(dialogs.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialogs.setContentView(R.layout.pay_alert);


            GridView gridview = dialogs.findViewById(R.id.gridview);

            List<TabBean> list = new ArrayList<>();


            // Ids 2 and 3 are the only entries this chooser can add, and the click handler below
            // has a branch for each.
            if (session.isEnableekoaeps()) {

                list.add(new TabBean(2, R.drawable.fingerprint_scanning, session.getEkodmrBean().getAepsname(), session.getEkodmrBean().getAepsdesc(), "#eef5ff"));
            }
            if (session.enablepaysprintaeps()) {
                list.add(new TabBean(3, R.drawable.fingerprint_scanning, session.getPaysprintdmrBean().getAepsname(), session.getPaysprintdmrBean().getAepsdesc(), "#eef5ff"));
            }

            ArrayAdapter<String> dataAdapter = new ApiAdapter(getActivity(), list, "0");
            dataAdapter.notifyDataSetChanged();
            gridview.setAdapter(dataAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    long id = list.get(i).getId();
                    if (id == 2) {


                            // The network check runs at tap time, not when the dialog opened, so a
                            // connection lost in between is caught here.
                            if (SessionManager.networkCheck.checkNow(getActivity())) {

                                // Stored in the shared dialog field so that hideDialog in the
                                // anonymous listener can close it.
                                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                                Map<String, String> params = new HashMap();
                                params.put(AppConfig.API_TOKEN, session.getApiToken());
                                params.put(AppConfig.FORMAT, AppConfig.JSON);

                                // An anonymous listener receives this answer, so it never reaches
                                // the fragment's onStatus.
                                GetAepsSettingsRequest.getInstance(getActivity()).serverRequest(new RequestListener() {
                                    @Override
                                    public void onStatus(String status, String result) {
                                        hideDialog();
                                        // Only "SETAEPS" continues; any other status is shown as
                                        // an alert with the status as heading and the result as
                                        // message.
                                        if (status.equals("SETAEPS")) {


                                            // With location off, or without eko KYC approval,
                                            // nothing opens, but the "loc" update below is still
                                            // sent.
                                            if (SessionManager.isLocationEnabled(requireActivity())) {
                                                if (session.isIsekokycapproved()) {

                                                    // Cash withdrawal, balance enquiry and mini
                                                    // statement are always included; Aadhaar pay, eKYC
                                                    // and the two daily 2FA items are added only when
                                                    // their session flags are on.
                                                    ArrayList<MenuAction> menuActions = new ArrayList<>();
                                                    menuActions.add(MenuAction.CASH_WITHDRAWAL);
                                                    if (session.isEnableaadhaarpay())
                                                        menuActions.add(MenuAction.AADHAR_PAY);
                                                    menuActions.add(MenuAction.BALANCE_ENQUIRY);
                                                    menuActions.add(MenuAction.MINI_STATEMENT);
                                                    if (session.enableekoaepsekyc())
                                                        menuActions.add(MenuAction.EKYC);
                                                    if (session.isEnableaeps2faeko()) {
                                                        menuActions.add(MenuAction.DAILY_2FA_AEPS);
                                                    }
                                                    if (session.isEnableap2faeko()) {
                                                        menuActions.add(MenuAction.DAILY_2FA_AADHAR_PAY);
                                                    }
                                                    // AppFlow takes twelve booleans by position: six OTP
                                                    // flags, then six eKYC flags, each group in the
                                                    // order ipay, paysprint, fingpay, lordafen,
                                                    // yesbank, eko. Every argument is a boolean, so
                                                    // swapping two of them still compiles but changes
                                                    // which provider gets which setting.
                                                    AepsConfiguration.Builder builder = new AepsConfiguration.Builder().doRootCheck(false).doTestDeviceCheck(false).doVersionCheck(false)
                                                            .provider(Provider.EKO)
                                                            .enableDaily2fa(session.enableekoaepsdaily2fa())
                                                            .enableTxn2fa(session.enableekoaepstxn2fa())
                                                            .sslPinning(new SslPinningConfiguration(false, AppConfig.DOMAIN_AEPS, Collections.singletonList("")))

                                                            .mainMenu(menuActions).styleConfig(new AepsStyleConfig.Builder()
                                                                    .setStatusBarIconsLight(false)

                                                                    .build())
                                                            .twofacharge(session.aeps2facharge())
                                                            .uiFlow(UiFlow.FLOW_VERSION_TWO)
                                                            .lat(session.getLatitude())

                                                            .lng(session.getLongitude())
                                                            .appFlow(new AppFlow(
                                                                    session.enableipayaepsekycotp(),
                                                                    session.isEnablepaysprintaepsekycotp(),
                                                                    session.enablefingpayaepsekycotp(),
                                                                    session.enableclareinfotechaepsekycotp(),
                                                                    session.enableyesbankaepsekycotp(),
                                                                    session.enableekoaepsekycotp(),
                                                                    session.isEnableipayaepsekyc(),
                                                                    session.enablepaysprintaepsekyc(),
                                                                    session.isEnablefingpayaepsekyc(),
                                                                    session.enableclareinfotechaepsekyc(),
                                                                    session.enableyesbankaepsekyc(),
                                                                    session.enableekoaepsekyc()
                                                            ))
                                                            .retailerDetail(new RetailerDetail(
                                                                    session.getApiToken(),
                                                                    session.getAadhaarnumber()
                                                            ));
                                                    // The builder above sets the provider to EKO, turns
                                                    // off the root, test-device and version checks, and
                                                    // passes location and retailer details from the
                                                    // session. The flow is then handed to the SDK's
                                                    // splash screen.
                                                    SplashActivity.Companion.start(requireActivity(), builder.build());


                                                }


                                            }

                                            if (AppConfig.BALUPDATELISTENER != null) {
                                                // Sent after any "SETAEPS" answer, whichever branch
                                                // ran above, with "loc" as the type and empty status
                                                // and message.
                                                AppConfig.BALUPDATELISTENER.onUpdate(session, null, "loc", "", "");
                                            }


                                        } else {
                                            // Failures use the status as heading, so the user sees
                                            // the server's own wording.
                                            session.SHOW_ALERT(getActivity(), Styles.ALERT, status, result);
                                        }
                                    }
                                }, AppConfig.GET_AEPS_SETTINGS_LITE_URL, params);
                            } else {
                                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                            }


                    } else if (id == 3) {


                            if (SessionManager.networkCheck.checkNow(getActivity())) {

                                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                                Map<String, String> params = new HashMap();
                                params.put(AppConfig.API_TOKEN, session.getApiToken());
                                params.put(AppConfig.FORMAT, AppConfig.JSON);

                                GetAepsSettingsRequest.getInstance(getActivity()).serverRequest(new RequestListener() {
                                    @Override
                                    public void onStatus(String status, String result) {
                                        hideDialog();
                                        if (status.equals("SETAEPS")) {


                                            if (SessionManager.isLocationEnabled(requireActivity())) {
                                                // Approved users either go to
                                                // DoEkycPaySprintActivity, when
                                                // enablepaysprintaepsekyc is on, or into the SDK
                                                // flow. Unapproved users start the onboarding chain.
                                                if (session.isIspaysprintkycapproved()) {

                                                    if (session.enablepaysprintaepsekyc()) {
                                                        Intent mainIntent = new Intent(requireActivity(), DoEkycPaySprintActivity.class);
                                                        requireActivity().startActivity(mainIntent);
                                                        requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                                                    } else {
                                                        ArrayList<MenuAction> menuActions = new ArrayList<>();
                                                        menuActions.add(MenuAction.CASH_WITHDRAWAL);
                                                        if (session.isEnableaadhaarpay())
                                                            menuActions.add(MenuAction.AADHAR_PAY);
                                                        menuActions.add(MenuAction.BALANCE_ENQUIRY);
                                                        menuActions.add(MenuAction.MINI_STATEMENT);
                                                        if (session.isEnableipayaepsekyc())
                                                            menuActions.add(MenuAction.EKYC);
                                                        if (session.isEnableaeps2fapaysprint()) {
                                                            menuActions.add(MenuAction.DAILY_2FA_AEPS);
                                                        }
                                                        if (session.isEnableap2fapaysprint()) {
                                                            menuActions.add(MenuAction.DAILY_2FA_AADHAR_PAY);
                                                        }
                                                        // Same configuration shape as the eko route but with
                                                        // Provider.PAYSPRINT. Its menu and 2FA switches come
                                                        // from the getters named in these lines.
                                                        AepsConfiguration.Builder builder = new AepsConfiguration.Builder().doRootCheck(false).doTestDeviceCheck(false).doVersionCheck(false)
                                                                .provider(Provider.PAYSPRINT)
                                                                .enableDaily2fa(session.isEnableipayaepsdaily2fa())
                                                                .enableTxn2fa(session.isEnableipayaepstxn2fa())
                                                                .sslPinning(new SslPinningConfiguration(false, AppConfig.DOMAIN_AEPS, Collections.singletonList("")))
                                                                .mainMenu(menuActions).styleConfig(new AepsStyleConfig.Builder()
                                                                        .setStatusBarIconsLight(false)

                                                                        .build())
                                                                .twofacharge(session.aeps2facharge())
                                                                .uiFlow(UiFlow.FLOW_VERSION_TWO)
                                                                .lat(session.getLatitude())

                                                                .lng(session.getLongitude())
                                                                .appFlow(new AppFlow(
                                                                        session.enableipayaepsekycotp(),
                                                                        session.isEnablepaysprintaepsekycotp(),
                                                                        session.enablefingpayaepsekycotp(),
                                                                        session.enableclareinfotechaepsekycotp(),
                                                                        session.enableyesbankaepsekycotp(),
                                                                        session.enableekoaepsekycotp(),
                                                                        session.isEnableipayaepsekyc(),
                                                                        session.enablepaysprintaepsekyc(),
                                                                        session.isEnablefingpayaepsekyc(),
                                                                        session.enableclareinfotechaepsekyc(),
                                                                        session.enableyesbankaepsekyc(),
                                                                        session.enableekoaepsekyc()
                                                                ))
                                                                .retailerDetail(new RetailerDetail(
                                                                        session.getApiToken(),
                                                                        session.getAadhaarnumber()
                                                                ));
                                                        SplashActivity.Companion.start(requireActivity(), builder.build());


                                                    }


                                                } else {
                                                    // Starts the same onboarding chain as the micro ATM
                                                    // tile. SprintOnBoard opens the micro ATM screen
                                                    // once approval arrives, not this AEPS flow.
                                                    Pay_Sprint_Data();
                                                }


                                            }

                                            if (AppConfig.BALUPDATELISTENER != null) {
                                                // Sent after any "SETAEPS" answer, as in the eko
                                                // branch.
                                                AppConfig.BALUPDATELISTENER.onUpdate(session, null, "loc", "", "");
                                            }


                                        } else {
                                            session.SHOW_ALERT(getActivity(), Styles.ALERT, status, result);
                                        }
                                    }
                                }, AppConfig.GET_AEPS_SETTINGS_LITE_URL, params);
                            } else {
                                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                            }


                    }


                    // The chooser closes as soon as the request is sent, before its answer
                    // arrives; the progress dialog stays until hideDialog runs.
                    dialogs.dismiss();
                }
            });


            dialogs.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Lists settlement routes: 1 for Eko, 2 for PaySprint, 3 for IPay. Each entry depends only on
     * its own provider flag.
     */
    public final void AepsSettlementDialog() {
        try {
            // Same dialog setup as the other choosers; entries appear in the order 1, 2, 3.
            Dialog dialogs = new Dialog(requireActivity());
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogs.setCancelable(true);
            Objects.requireNonNull(dialogs.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialogs.setContentView(R.layout.pay_alert);


            GridView gridview = dialogs.findViewById(R.id.gridview);

            List<TabBean> list = new ArrayList<>();


            if (session.isEnableekosettlement()) {
                list.add(new TabBean(1, R.drawable.ic_settlement, session.getEkodmrBean().getSettlementname(), session.getEkodmrBean().getSettlementnamedesc(), "#eef5ff"));
            }
            if (session.isEnablepaysprintsettlement()) {
                list.add(new TabBean(2, R.drawable.ic_settlement, session.getPaysprintdmrBean().getSettlementname(), session.getPaysprintdmrBean().getSettlementnamedesc(), "#eef5ff"));
            }
            if (session.isEnableaepssettlement()) {
                list.add(new TabBean(3, R.drawable.ic_settlement, session.getIpaydmrBean().getSettlementname(), session.getIpaydmrBean().getSettlementnamedesc(), "#eef5ff"));
            }

            ArrayAdapter<String> dataAdapter = new ApiAdapter(getActivity(), list, "0");
            dataAdapter.notifyDataSetChanged();
            gridview.setAdapter(dataAdapter);
            gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    long id = list.get(i).getId();
                    // These launches use getActivity() rather than requireActivity(), and no slide
                    // transition is applied.
                    if (id == 1) {
                        Intent mainIntent = new Intent(getActivity(), EkoSettlementActivity.class);
                        getActivity().startActivity(mainIntent);
                    } else if (id == 2) {
                        Intent mainIntent = new Intent(getActivity(), SprintSettlementActivity.class);
                        getActivity().startActivity(mainIntent);
                    } else if (id == 3) {
                        getActivity().startActivity(new Intent(getActivity(), com.weldator.ipaysettlement.act.SettlementActivity.class));
                    }


                    dialogs.dismiss();
                }
            });


            dialogs.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }


    public final void SprintPay(String result) {
        try {
            // The literal "null", an empty string and "[]" all count as no data and show a retry
            // toast. Anything else must parse as a JSON object, otherwise JSONException reaches
            // the catch below.
            if (result.equals("null") || result.equals("") || result.equals("[]")) {
                Toast.makeText(getActivity(), R.string.something_try, Toast.LENGTH_LONG).show();
            } else {
                String statuscode = "", status = "";
                JSONObject jsonObject = new JSONObject(result);

                // Missing keys leave statuscode and status empty, so a reply without statuscode
                // goes to the alert branch with empty texts.
                if (jsonObject.has("statuscode")) {
                    statuscode = jsonObject.getString("statuscode");
                }
                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }

                // Only statuscode "TXN" opens the onboarding host; any other code shows an alert
                // with that code as heading.
                if (statuscode.equals("TXN")) {


                    Intent intent = new Intent(getActivity(), HostActivity.class);
                    // Each partner value falls back to an empty string when its key is missing, so
                    // the host activity always receives all four extras.
                    intent.putExtra("pId", jsonObject.has("partnerId") ? jsonObject.getString("partnerId") : "");
                    intent.putExtra("pApiKey", jsonObject.has("apiKey") ? jsonObject.getString("apiKey") : "");
                    intent.putExtra("mCode", jsonObject.has("merchantCode") ? jsonObject.getString("merchantCode") : "");
                    intent.putExtra("mobile", jsonObject.has("subMerchantId") ? jsonObject.getString("subMerchantId") : "");
                    intent.putExtra("lat", session.getLatitude());
                    intent.putExtra("lng", session.getLongitude());
                    intent.putExtra("firm", session.getOutletname());
                    intent.putExtra("email", session.getEmail());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    // Started from the fragment, so the result comes back to this fragment's
                    // onActivityResult with request code 1111.
                    startActivityForResult(intent, 1111);

                    Bundle bundle = new Bundle();
                    // getExtras returns a copy of the intent's extras; it is read only for the
                    // debug log below.
                    bundle = intent.getExtras();
                    if (bundle != null) {
                        if (AppConfig.LOG) {
                            // Logging happens only when AppConfig.LOG is on, after the activity
                            // has already been started.
                            for (String key : bundle.keySet()) {
                                // the partner API key is kept out of the log
                                Object value = "pApiKey".equals(key) ? "***" : bundle.get(key);
                                Log.e("SimpleTAG", key + " : " + value);
                            }
                        }
                    }

                } else {
                    // For example, statuscode "ERR" with status "Invalid partner" shows an alert
                    // headed "ERR" with that text.
                    session.SHOW_ALERT(getActivity(), Styles.ALERT, statuscode, status);
                }


            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {


        try {
            // The super call comes first so that the framework's own result handling still runs
            // before the check below.
            super.onActivityResult(requestCode, resultCode, data);
            // Reacts to request code 1111 whatever the result code or data, so a cancelled host
            // screen still triggers the onboarding check.
            if (requestCode == 1111) {
                // Asks the server whether onboarding is now complete; the answer arrives in
                // onStatus as "ONBOARD".
                Pay_Sprint_ON_Boarding();

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    public final void SprintOnBoard(String result) {
        try {
            // Empty, "null" and "[]" answers are ignored without any message, unlike in SprintPay.
            if (!result.equals("null") && !result.equals("") && !result.equals("[]")) {
                String statuscode = "", status = "";
                JSONObject jsonObject = new JSONObject(result);

                if (jsonObject.has("statuscode")) {
                    statuscode = jsonObject.getString("statuscode");
                }
                if (jsonObject.has("status")) {
                    status = jsonObject.getString("status");
                }
                // Only statuscode "SUCCESS" can grant access; any other code shows an alert using
                // the server's code and text.
                if (statuscode.equals("SUCCESS")) {
                    String false_true="";
                    if (jsonObject.has("ispaysprintkycapproved")) {
                        // getString also turns a JSON boolean into text, so both true and "true"
                        // in the reply produce "true" here.
                        false_true= jsonObject.getString("ispaysprintkycapproved");
                    }
                    if (false_true.equals("true")) {
                        // Stored in the session so that the next micro ATM tap opens the screen
                        // directly, without going through Pay_Sprint_Data.
                        session.setIspaysprintkycapproved(true);
                        Intent mainIntent = new Intent(getActivity(), PaySprintMatmActivity.class);
                        getActivity().startActivity(mainIntent);

                    } else {

                        // A successful check that does not report approval shows the server's
                        // message in a success-styled alert and opens nothing.
                        session.SHOW_ALERT(getActivity(), Styles.SUCCESS, statuscode, status);
                    }

                } else {
                    session.SHOW_ALERT(getActivity(), Styles.ALERT, statuscode, status);

                }

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    public final void MoveWallet() {

        try {
            Dialog dialogs = new Dialog(getActivity());
            dialogs.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so a tap outside or Back does not close it; only Cancel or a valid
            // submit does.
            dialogs.setCancelable(false);
            // getWindow is not null-checked here; a null window throws and the catch below records
            // it.
            dialogs.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialogs.setContentView(R.layout.move_wallet);

            ((ImageView) dialogs.findViewById(R.id.icon)).setImageDrawable(getResources().getDrawable(R.drawable.menu_wallet));
            ((TextView) dialogs.findViewById(R.id.title)).setText(session.getDmrwalletname() + " to " + session.getMainwalletname() + " Wallet");


            EditText amt = dialogs.findViewById(R.id.amt);

            final TextView erroramt = dialogs.findViewById(R.id.erroramt);

            dialogs.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialogs.dismiss();
                }
            });

            dialogs.findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The text is trimmed first, so "   " counts as empty and shows the error,
                    // while " 50 " is sent as "50".
                    if (amt.getText().toString().trim().length() < 1) {
                        erroramt.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // The dialog closes before the request starts, and the progress dialog
                        // from MoveWallet(String) then takes its place.
                        dialogs.dismiss();
                        erroramt.setVisibility(View.GONE);
                        MoveWallet(amt.getText().toString().trim());
                    }

                }
            });

            // Shown after both buttons are wired, so a tap can never reach a button without its
            // listener.
            dialogs.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


}
