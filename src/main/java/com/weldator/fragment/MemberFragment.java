/*
 * Builds and runs a home screen that shows the outlet name, a masked user id, an optional
 * scrolling notice, up to three grids of service tiles, a horizontal list of recent transactions
 * and a banner slider. The session flags decide which tiles appear. onCreate must run first,
 * because it creates the SessionManager that every later step reads and it registers the fragment
 * in AppConfig.NOTIFICATION_BELL. onCreateView inflates the layout and calls loadUI_HOME, which
 * binds the views and sends two server requests: one for the unread notification count and one for
 * the recent transactions. Their results come back through onStatus, which updates the badge or
 * the list, sends the user to login, or shows an alert, while onUpdate lets other code hide the
 * badge, rebuild the screen or reload the banners.
 */
package com.weldator.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bannerslider.banners.Banner;
import bannerslider.banners.DrawableBanner;
import bannerslider.banners.RemoteBanner;
import bannerslider.views.BannerSlider;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nex3z.notificationbadge.NotificationBadge;
import com.weldator.R;
import com.weldator.activity.BbpsBillsActivity;
import com.weldator.activity.LoginPageActivity;
import com.weldator.activity.MobileRechActivity;
import com.weldator.activity.NotificationActivity;
import com.weldator.activity.OperatorsSelectActivity;
import com.weldator.adapter.MenuItemAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.LastTenBean;
import com.weldator.model.MenuTabBean;
import com.weldator.model.RechargeBean;
import com.weldator.payment.HistoryActivity;
import com.weldator.payment.WithdrawActivity;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.LastTenListRequest;
import com.weldator.request.NotificationCountRequest;
import com.weldator.utils.Constant;
import com.weldator.utils.DateTimeHelper;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as three listeners at once: it handles clicks on the four header buttons, receives the
 * results of the requests it sends as a RequestListener, and takes command strings through
 * onUpdate as an UpdateListener.
 */
public class MemberFragment extends Fragment implements View.OnClickListener, RequestListener, UpdateListener {
    /**
     * Passed to Crashlytics as a log line before each recorded exception, so reports show which
     * screen raised them.
     */
    public static final String TAG = "MemberFragment";
    /**
     * Created in onCreate from the host activity. onCreateView and everything it calls read the
     * user's data, API token and service flags from it, so it must be set before the view is
     * built.
     */
    public SessionManager session;
    /**
     * Holds this same fragment and is the listener handed to LastTenListRequest and
     * NotificationCountRequest, so both of their results arrive in onStatus.
     */
    public RequestListener requestListener;
    public UpdateListener updateListener;
    /**
     * hideDialog dismisses this popup at the start of every onStatus call and does nothing while
     * it is null.
     */
    public PopupDialog dialog;
    public TextView tab_aeps_title;
    public ScrollView scroll;
    /**
     * Each PanelIcon method assigns its own new adapter here. After loadUI_HOME, the field holds
     * the adapter of whichever non-empty grid was filled last, while each grid keeps the adapter
     * it was given.
     */
    public MenuItemAdapter adapter;
    /**
     * The recharge, bill and utility grids are each found and filled by their own step in
     * loadUI_HOME.
     */
    public GridView gridviewtab_rech, gridviewtab_aeps, gridviewtab_bill, gridviewtab_Utility;
    public RecyclerView lastten_horizontal_recycler_view;
    public ImageView photo;
    public NotificationBadge badge;
    /**
     * outletname and userid are filled from the session, and textView1 carries the scrolling
     * notice text.
     */
    public TextView outletname, userid, textView1;
    /**
     * Replaced with a new instance each time a "LAST" status arrives, instead of being told about
     * changes to its list.
     */
    public LastHorizontalAdapter lasthorizontaladapter;
    /**
     * Filled by setBannerSlider3, either with the URLs in Constant.BANNER3 or with a single logo
     * banner.
     */
    public BannerSlider bannerSlider3;
    /**
     * Root of the inflated layout, set in onCreateView before loadUI_HOME runs. loadUI_HOME and
     * the three PanelIcon methods find their child views through it, so calling them before
     * inflation would fail on a null view.
     */
    public View view;

    /**
     * Returns a fragment with no arguments bundle; everything it shows comes from the session and
     * shared constants.
     */
    public static MemberFragment newInstance() {
        return new MemberFragment();
    }

    /**
     * Fragment onCreate runs after the fragment is attached, so getActivity() returns the host
     * here. The host window is set to keep the soft keyboard hidden while this screen is up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // Built here, before onCreateView, because loadUI_HOME reads the outlet name, user name
        // and service flags from it straight away.
        session = new SessionManager(getActivity());
        requestListener = this;
        updateListener = this;
        // Stores this fragment in a static AppConfig field so it can be called back through that
        // field, for example with "READ" to clear the badge. The field keeps a reference to the
        // fragment until it is destroyed.
        AppConfig.NOTIFICATION_BELL = this;
    }

    @Override
    public void onDestroy() {
        // Clears the static field only when it still points at this instance. If a newer
        // MemberFragment has already registered itself in its own onCreate, destroying the older
        // one leaves the newer registration in place.
        if (AppConfig.NOTIFICATION_BELL == this) {
            AppConfig.NOTIFICATION_BELL = null;
        }
        super.onDestroy();
    }

    /**
     * Inflates without attaching to the container, because the fragment manager adds the returned
     * view itself. The result must be stored in view before loadUI_HOME runs, since every lookup
     * there goes through that field.
     */
    @SuppressLint("CutPasteId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_homepage, container, false);
        loadUI_HOME();
        return view;
    }


    /**
     * Binds every part of the home screen and starts both server requests. onUpdate calls it again
     * for type "HOME", which looks up the views again, rebuilds the grids and sends both requests
     * once more. All steps share one try block, so an exception in an early step, such as a null
     * user name, skips every later step, including the click listeners on the header buttons.
     */
    @SuppressLint("SetTextI18n")
    public void loadUI_HOME() {
        try {
            scroll = (ScrollView) view.findViewById(R.id.scroll);
            outletname = (TextView) view.findViewById(R.id.outlet_name);
            // The outlet name is shown as stored in the session, with no masking.
            outletname.setText(session.getOutletname());
            userid = (TextView) view.findViewById(R.id.userid);
            // A user name of six characters or fewer is shown fully masked. Only the part after
            // the sixth character is shown, so "9876543210" displays as "XXXXXX3210".
            String userName = session.getUserName();
            // Math.min keeps substring from throwing when the name is shorter than six characters;
            // for "abc" the call becomes substring(3), which is empty.
            String end = userName.substring(Math.min(6, userName.length()));
            userid.setText("XXXXXX" + end);

            badge = (NotificationBadge) view.findViewById(R.id.badge);
            // INVISIBLE keeps the badge's space in the layout. The badge stays hidden until a "ND"
            // status with a nonzero count reaches onStatus.
            badge.setVisibility(View.INVISIBLE);
            // Only sends the count request; the answer arrives later through onStatus, so the
            // badge is not updated inside this method.
            NotificationCount();

            // The bell opens NotificationActivity from the host; requireActivity throws if the
            // fragment is no longer attached when the click happens.
            view.findViewById(R.id.notification).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent Notice = new Intent(requireActivity(), NotificationActivity.class);
                    requireActivity().startActivity(Notice);
                }
            });
            textView1 = (TextView) view.findViewById(R.id.marqueetext);

            // The notice bar shows only when the notice has at least two characters, so an empty
            // or one-character notice hides it. A null notice throws here and skips the rest of
            // loadUI_HOME.
            if (session.getUSER_APP_NOTICE().length() > 1 && !session.getUSER_APP_NOTICE().isEmpty()) {
                view.findViewById(R.id.notice).setVisibility(View.VISIBLE);
                // The notice is rendered as HTML, so its tags become styled text; this flags
                // overload of Html.fromHtml exists from API level 24.
                textView1.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
                textView1.setSingleLine(true);
                // A TextView scrolls its text as a marquee only while it is single-line and
                // selected, so both calls are needed for the notice to move.
                textView1.setSelected(true);
            } else {
                // GONE removes the bar from the layout, so it leaves no empty gap above the grids.
                view.findViewById(R.id.notice).setVisibility(View.GONE);
            }

            //Recharge Menu
            gridviewtab_rech = (GridView) view.findViewById(R.id.gridviewtab_rech);
            // Fills the recharge grid or, when every recharge flag is off, hides the whole
            // recharge section.
            PanelIconRecharges();

            //Bill Menu
            gridviewtab_bill = (GridView) view.findViewById(R.id.gridviewtab_bill);
            // Fills the bill grid or hides the bill section when no bill flag is on.
            PanelIconBills();

            //Utility Menu
            gridviewtab_Utility = (GridView) view.findViewById(R.id.gridviewtab_Utility);
            // Fills the utility grid or hides the utility section when no utility flag is on.
            PanelIconUtility();


            // Runs before the adapter below is created, so whatever setLastTenResponse prepares
            // from the stored value is in place when the adapter reads Constant.LASTTEN. When the
            // stored value is empty, the call is skipped.
            if (!session.getLastTen().isEmpty()) {
                session.setLastTenResponse(session.getLastTen());
            }

            //Hori - List Last Ten Transacations
            lastten_horizontal_recycler_view = (RecyclerView) view.findViewById(R.id.lastten_horizontal_recycler_view);
            // The adapter keeps the Constant.LASTTEN list object itself, so it shows whatever that
            // list holds when rows are bound.
            lasthorizontaladapter = new LastHorizontalAdapter(Constant.LASTTEN);
            // Horizontal and not reversed, so the first list element is drawn at the start edge.
            LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
            lastten_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
            lastten_horizontal_recycler_view.setAdapter(lasthorizontaladapter);

            bannerSlider3 = (BannerSlider) view.findViewById(R.id.banner_slider3);
            // Loads the banners now; onUpdate with "BAN3" reloads them later.
            setBannerSlider3();

            // Sent after the list adapter is in place. The screen first shows the entries already
            // held, then gets a fresh adapter when the "LAST" status arrives.
            loadLastTen();

            // All four header buttons share onClick, which tells them apart by view id.
            view.findViewById(R.id.side_menu).setOnClickListener(this);
            view.findViewById(R.id.menu).setOnClickListener(this);
            view.findViewById(R.id.home).setOnClickListener(this);
            view.findViewById(R.id.history).setOnClickListener(this);
        } catch (Exception e) {
            // Records the tag as a log line and then the exception, so the report points to this
            // screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Dispatches header clicks by view id. side_menu and home pass a command string to whatever
     * listener is stored in AppConfig.BALUPDATELISTENER, with null session and recharge and empty
     * strings for the last two arguments; menu and history start activities. Each case has its own
     * try, so a failure in one is logged there and does not reach the outer catch. The lint
     * suppression is there because resource ids in library modules are not constants, and
     * switching on them raises that warning.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.side_menu:
                    try {
                        // With no listener stored, the side menu click does nothing.
                        if (AppConfig.BALUPDATELISTENER != null) {
                            AppConfig.BALUPDATELISTENER.onUpdate(null, null, "Menu", "", "");
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                    break;
                case R.id.menu:
                    try {
                        // The menu button opens WithdrawActivity with no extras.
                        startActivity(new Intent(getActivity(), WithdrawActivity.class));
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                    break;
                case R.id.home:
                    try {
                        // Forwards in the same way as side_menu, but with the command "HOME_PAGE".
                        if (AppConfig.BALUPDATELISTENER != null) {
                            AppConfig.BALUPDATELISTENER.onUpdate(null, null, "HOME_PAGE", "", "");
                        }
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                    break;
                case R.id.history:
                    try {
                        // The history button opens HistoryActivity with no extras.
                        startActivity(new Intent(getActivity(), HistoryActivity.class));
                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds a new list on every call from the session flags, in a fixed order with ids 101 to
     * 105: mobile, DTH, data card, wallet and FASTag. Disabled services are left out, so positions
     * shift; with DTH off, data card sits at position 1. When every flag is off it returns an
     * empty list, and if an exception occurs it returns the items added before it.
     */
    public List<MenuTabBean> getRechargesList() {
        List<MenuTabBean> previewRecModels = new ArrayList<>();
        try {
            if (session.isEnablemobile()) {
                // The last constructor argument is the string "false" for every tile in all three
                // lists.
                previewRecModels.add(new MenuTabBean(101, R.drawable.mobile_recharge, getResources().getString(R.string.TITLE_MOBILE_HOME), "false"));
            }
            if (session.isEnabledth()) {
                previewRecModels.add(new MenuTabBean(102, R.drawable.dth_recharge, getResources().getString(R.string.TITLE_DTH_HOME), "false"));
            }
            if (session.isEnabledatacard()) {
                previewRecModels.add(new MenuTabBean(103, R.drawable.datacrad_recharge, getResources().getString(R.string.TITLE_DATACARD_HOME), "false"));
            }
            if (session.isEnablewalletrecharge()) {
                previewRecModels.add(new MenuTabBean(104, R.drawable.wallet_recharge, getResources().getString(R.string.TITLE_WALLET_HOME), "false"));
            }
            if (session.isEnablefastag()) {
                previewRecModels.add(new MenuTabBean(105, R.drawable.fastag_recharge, getResources().getString(R.string.TITLE_FASTAG_HOME), "false"));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return previewRecModels;
    }

    /**
     * Shows the recharge grid when at least one recharge flag is on, and hides its section
     * otherwise. The list is built again for the check, for the adapter and on every click, and
     * the click handler looks up the tile by position in that fresh list. The position therefore
     * matches the tile on screen only while the flags stay as they were when the adapter was made.
     */
    private void PanelIconRecharges() {
        try {
            if (!getRechargesList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getRechargesList(), "");
                gridviewtab_rech.setAdapter(adapter);
                gridviewtab_rech.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    // Runs at click time, outside the try block that surrounds its creation, so
                    // exceptions thrown here are not caught by that block.
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        // Example: with only mobile and wallet enabled, the list is [101, 104], so
                        // a tap at position 1 gives 104 and opens the wallet screen.
                        int getId = getRechargesList().get(position).getId();
                        String getName = getRechargesList().get(position).getName();
                        if (getId == 101) {
                            // Mobile recharge opens its own activity with no extras, while the
                            // other recharge tiles go through OperatorsSelectActivity.
                            Intent mobilerecharge = new Intent(getActivity(), MobileRechActivity.class);
                            requireActivity().startActivity(mobilerecharge);
                        } else if (getId == 102) {
                            Intent dthrecharge = new Intent(getActivity(), OperatorsSelectActivity.class);
                            // DTH and data card take their title from the tile's name. Wallet and
                            // FASTag read theirs from the same string resources that built their
                            // tiles, so the title shown is the same either way.
                            dthrecharge.putExtra(AppConfig.TITLE, getName);
                            // Apart from the title, SELECTTYPE is what tells these intents apart;
                            // FIELD1 is an empty string in every OperatorsSelectActivity intent in
                            // this file.
                            dthrecharge.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                            dthrecharge.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(dthrecharge);
                        } else if (getId == 103) {
                            Intent datacardrecharge = new Intent(getActivity(), OperatorsSelectActivity.class);
                            datacardrecharge.putExtra(AppConfig.TITLE, getName);
                            datacardrecharge.putExtra(AppConfig.SELECTTYPE, AppConfig.Data_Card);
                            datacardrecharge.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(datacardrecharge);
                        } else if (getId == 104) {
                            Intent walletrecharge = new Intent(getActivity(), OperatorsSelectActivity.class);
                            walletrecharge.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_WALLET_HOME));
                            walletrecharge.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                            walletrecharge.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(walletrecharge);
                        } else if (getId == 105) {
                            Intent fastagrecharge = new Intent(getActivity(), OperatorsSelectActivity.class);
                            fastagrecharge.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_FASTAG_HOME));
                            fastagrecharge.putExtra(AppConfig.SELECTTYPE, AppConfig.FASTag);
                            fastagrecharge.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(fastagrecharge);
                        } else if (getId == 106) {
                            Intent cabletvrecharge = new Intent(getActivity(), OperatorsSelectActivity.class);
                            cabletvrecharge.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_CABLETV_HOME));
                            cabletvrecharge.putExtra(AppConfig.SELECTTYPE, AppConfig.Cable_TV);
                            cabletvrecharge.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(cabletvrecharge);
                        } else {
                            if (getId == 107) {
                                Intent submenu = new Intent(getActivity(), BbpsBillsActivity.class);
                                submenu.putExtra(AppConfig.SELECTTYPE, AppConfig.WALLET_RECHARGE);
                                submenu.putExtra(AppConfig.OPCODE, "999");
                                submenu.putExtra(AppConfig.OPICON, AppConfig.DOMAIN + session.getIconpath() + AppConfig.GOOGLE_PLAY_STORE + AppConfig.ICON_FORMAT);
                                submenu.putExtra(AppConfig.OPNAME, AppConfig.GOOGLE_PLAY_STORE);
                                submenu.putExtra(AppConfig.TITLE, AppConfig.GOOGLE_PLAY_STORE);
                                requireActivity().startActivity(submenu);
                                requireActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                            }
                        }

                    }
                });
            } else {
                // Hides the services_tab_rech section by id rather than only the grid.
                view.findViewById(R.id.services_tab_rech).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Built the same way as getRechargesList, with ids 201 to 206 for postpaid, landline,
     * broadband, electricity, gas and water, in that order. The postpaid tile reuses the mobile
     * recharge icon.
     */
    public List<MenuTabBean> getBillList() {
        List<MenuTabBean> previewBillModels = new ArrayList<>();
        try {
            if (session.isEnablepostpaid()) {
                previewBillModels.add(new MenuTabBean(201, R.drawable.mobile_recharge, getResources().getString(R.string.TITLE_POSTPAID_HOME), "false"));
            }
            if (session.isEnablelandline()) {
                previewBillModels.add(new MenuTabBean(202, R.drawable.landline_bill, getResources().getString(R.string.TITLE_LANDLINE_HOME), "false"));
            }
            if (session.isEnablebroadband()) {
                previewBillModels.add(new MenuTabBean(203, R.drawable.broadband_bill, getResources().getString(R.string.TITLE_BROADBAND_HOME), "false"));
            }
            if (session.isEnableelectricity()) {
                previewBillModels.add(new MenuTabBean(204, R.drawable.electricity_bill, getResources().getString(R.string.TITLE_ELECTRICITY_HOME), "false"));
            }
            if (session.isEnablegas()) {
                previewBillModels.add(new MenuTabBean(205, R.drawable.gas_cylinder_bill, getResources().getString(R.string.TITLE_GAS_HOME), "false"));
            }
            if (session.isEnablewaterbill()) {
                previewBillModels.add(new MenuTabBean(206, R.drawable.water_bill, getResources().getString(R.string.TITLE_WATER_HOME), "false"));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return previewBillModels;
    }

    /**
     * Follows the same pattern as PanelIconRecharges. Every bill tile opens
     * OperatorsSelectActivity, and the intents differ only in their title resource and SELECTTYPE.
     */
    private void PanelIconBills() {
        try {
            if (!getBillList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getBillList(), "");
                gridviewtab_bill.setAdapter(adapter);
                gridviewtab_bill.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                        // The id is read from a freshly built list at the tapped position, while
                        // the title set below comes from string resources rather than from the
                        // tile.
                        int getId = getBillList().get(position).getId();
                        String getName = getBillList().get(position).getName();
                        if (getId == 201) {
                            Intent postpaid = new Intent(getActivity(), OperatorsSelectActivity.class);
                            postpaid.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_POSTPAID_HOME));
                            postpaid.putExtra(AppConfig.SELECTTYPE, AppConfig.Postpaid);
                            postpaid.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(postpaid);
                        } else if (getId == 202) {
                            Intent landline = new Intent(getActivity(), OperatorsSelectActivity.class);
                            landline.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LANDLINE_HOME));
                            landline.putExtra(AppConfig.SELECTTYPE, AppConfig.Landline);
                            landline.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(landline);
                        } else if (getId == 203) {
                            Intent broadband = new Intent(getActivity(), OperatorsSelectActivity.class);
                            broadband.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_BROADBAND_HOME));
                            broadband.putExtra(AppConfig.SELECTTYPE, AppConfig.Broadband);
                            broadband.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(broadband);
                        } else if (getId == 204) {
                            Intent electricity = new Intent(getActivity(), OperatorsSelectActivity.class);
                            electricity.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_ELECTRICITY_HOME));
                            electricity.putExtra(AppConfig.SELECTTYPE, AppConfig.Electricity);
                            electricity.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(electricity);
                        } else if (getId == 205) {
                            Intent gas = new Intent(getActivity(), OperatorsSelectActivity.class);
                            gas.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_GAS_HOME));
                            gas.putExtra(AppConfig.SELECTTYPE, AppConfig.Gas);
                            gas.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(gas);
                        } else if (getId == 206) {
                            Intent water = new Intent(getActivity(), OperatorsSelectActivity.class);
                            water.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_WATER_HOME));
                            water.putExtra(AppConfig.SELECTTYPE, AppConfig.Water);
                            water.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(water);
                        }

                    }
                });
            } else {
                // Hides the bill section when no bill service is enabled.
                view.findViewById(R.id.services_tab_bill).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * At most four utility tiles can appear, with ids 299, 301, 303 and 311 in that order, each
     * behind its own session flag. Because the ids have gaps, they cannot be worked out from
     * positions; with insurance and LPG gas on, position 0 is 301 and position 1 is 311.
     */
    public List<MenuTabBean> getUtilityList() {
        List<MenuTabBean> previewUtilityModels = new ArrayList<>();
        try {

            if (session.isEnableutilities()) {
                previewUtilityModels.add(new MenuTabBean(299, R.drawable.ic_utilities, getResources().getString(R.string.TITLE_UTILITIES_HOME), "false"));
            }
            if (session.isEnableinsurance()) {
                previewUtilityModels.add(new MenuTabBean(301, R.drawable.insurance_utility, getResources().getString(R.string.TITLE_PREMIUM_HOME), "false"));
            }
            if (session.isEnableloan()) {
                previewUtilityModels.add(new MenuTabBean(303, R.drawable.loan_repaymnent_utility, getResources().getString(R.string.TITLE_LOAN_HOME), "false"));
            }
            if (session.isEnablelpggas()) {
                previewUtilityModels.add(new MenuTabBean(311, R.drawable.gas_pipeline, getResources().getString(R.string.TITLE_LPGGAS_HOME), "false"));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return previewUtilityModels;
    }

    /**
     * Follows the same pattern as the other two panels. The click handler compares the tile's id
     * against a chain of ids and opens OperatorsSelectActivity with the matching title and
     * SELECTTYPE.
     */
    private void PanelIconUtility() {
        try {
            if (!getUtilityList().isEmpty()) {
                adapter = new MenuItemAdapter(getActivity(), getUtilityList(), "");
                gridviewtab_Utility.setAdapter(adapter);
                gridviewtab_Utility.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                        // The id has to come from the list entry and not from the position,
                        // because the utility ids are not consecutive.
                        int getId = getUtilityList().get(position).getId();
                        String getName = getUtilityList().get(position).getName();
                        if (getId == 299) {
                            Intent utilities = new Intent(getActivity(), OperatorsSelectActivity.class);
                            utilities.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_UTILITIES_HOME));
                            utilities.putExtra(AppConfig.SELECTTYPE, AppConfig.UTILITIES);
                            utilities.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(utilities);
                        }
                        else  if (getId == 300) {
                            Intent dthconnection = new Intent(getActivity(), OperatorsSelectActivity.class);
                            dthconnection.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_DTH_CONN_HOME));
                            dthconnection.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
                            dthconnection.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(dthconnection);
                        }

                        else if (getId == 301) {
                            Intent primium = new Intent(getActivity(), OperatorsSelectActivity.class);
                            primium.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_PREMIUM_HOME));
                            primium.putExtra(AppConfig.SELECTTYPE, AppConfig.Insurance);
                            primium.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(primium);
                        }else if (getId == 302) {
                            Intent trafficchallan = new Intent(getActivity(), OperatorsSelectActivity.class);
                            trafficchallan.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_TRAFFIC_CHALLAN_HOME));
                            trafficchallan.putExtra(AppConfig.SELECTTYPE, AppConfig.TRAFFIC_CHALLAN);
                            trafficchallan.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(trafficchallan);
                        }
                        else if (getId == 303) {
                            Intent loanrepay = new Intent(getActivity(), OperatorsSelectActivity.class);
                            loanrepay.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LOAN_HOME));
                            loanrepay.putExtra(AppConfig.SELECTTYPE, AppConfig.LOAN);
                            loanrepay.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(loanrepay);
                        } else if (getId == 304) {
                            Intent clubassociation = new Intent(getActivity(), OperatorsSelectActivity.class);
                            clubassociation.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_CLUBSANDASSOCIATIONS_HOME));
                            clubassociation.putExtra(AppConfig.SELECTTYPE, AppConfig.Clubs_and_Associations);
                            clubassociation.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(clubassociation);
                        } else if (getId == 305) {
                            Intent creditcard = new Intent(getActivity(), OperatorsSelectActivity.class);
                            creditcard.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_CREDITCARD_HOME));
                            creditcard.putExtra(AppConfig.SELECTTYPE, AppConfig.Credit_Card);
                            creditcard.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(creditcard);
                        } else if (getId == 306) {
                            Intent education = new Intent(getActivity(), OperatorsSelectActivity.class);
                            education.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_EDUCATIONFEES_HOME));
                            education.putExtra(AppConfig.SELECTTYPE, AppConfig.Education_Fees);
                            education.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(education);
                        } else if (getId == 307) {
                            Intent health = new Intent(getActivity(), OperatorsSelectActivity.class);
                            health.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_HEALTHINSURANCE_HOME));
                            health.putExtra(AppConfig.SELECTTYPE, AppConfig.Health_Insurance);
                            health.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(health);
                        } else if (getId == 308) {
                            Intent hospital = new Intent(getActivity(), OperatorsSelectActivity.class);
                            hospital.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_HOSPITAL_HOME));
                            hospital.putExtra(AppConfig.SELECTTYPE, AppConfig.Hospital);
                            hospital.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(hospital);
                        } else if (getId == 309) {
                            Intent housingsociety = new Intent(getActivity(), OperatorsSelectActivity.class);
                            housingsociety.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_HOUSINGSOCIETY_HOME));
                            housingsociety.putExtra(AppConfig.SELECTTYPE, AppConfig.Housing_Society);
                            housingsociety.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(housingsociety);
                        } else if (getId == 310) {
                            Intent lifeinsurance = new Intent(getActivity(), OperatorsSelectActivity.class);
                            lifeinsurance.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LIFEINSURANCE_HOME));
                            lifeinsurance.putExtra(AppConfig.SELECTTYPE, AppConfig.Life_Insurance);
                            lifeinsurance.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(lifeinsurance);
                        } else if (getId == 311) {
                            Intent lpggas = new Intent(getActivity(), OperatorsSelectActivity.class);
                            lpggas.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_LPGGAS_HOME));
                            lpggas.putExtra(AppConfig.SELECTTYPE, AppConfig.LPG_Gas);
                            lpggas.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(lpggas);
                        } else if (getId == 312) {
                            Intent municipalservices = new Intent(getActivity(), OperatorsSelectActivity.class);
                            municipalservices.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_MUNICIPALSERVICES_HOME));
                            municipalservices.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Services);
                            municipalservices.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(municipalservices);
                        } else if (getId == 313) {
                            Intent municipaltaxes = new Intent(getActivity(), OperatorsSelectActivity.class);
                            municipaltaxes.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_MUNICIPALTAXES_HOME));
                            municipaltaxes.putExtra(AppConfig.SELECTTYPE, AppConfig.Municipal_Taxes);
                            municipaltaxes.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(municipaltaxes);
                        } else if (getId == 314) {
                            Intent mutualfund = new Intent(getActivity(), OperatorsSelectActivity.class);
                            mutualfund.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_MUTUALFUND_HOME));
                            mutualfund.putExtra(AppConfig.SELECTTYPE, AppConfig.Mutual_Fund);
                            mutualfund.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(mutualfund);
                        } else if (getId == 315) {
                            Intent subscriptionfees = new Intent(getActivity(), OperatorsSelectActivity.class);
                            subscriptionfees.putExtra(AppConfig.TITLE, requireActivity().getResources().getString(R.string.TITLE_SUBSCRIPTIONFEES_HOME));
                            subscriptionfees.putExtra(AppConfig.SELECTTYPE, AppConfig.Subscription_Fees);
                            subscriptionfees.putExtra(AppConfig.FIELD1, "");
                            requireActivity().startActivity(subscriptionfees);
                        }

                    }
                });
            } else {
                // Hides the utility section when no utility service is enabled.
                view.findViewById(R.id.services_tab_Utility).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Asks the server for the recent transactions when the device is online, sending the API token
     * and asking for JSON; the reply returns through onStatus as "LAST". When offline it shows an
     * alert instead. Because loadUI_HOME calls NotificationCount first, starting offline calls
     * SHOW_ALERT twice.
     */
    private void loadLastTen() {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                Map<String, String> par = new HashMap<>();
                par.put(AppConfig.API_TOKEN, session.getApiToken());
                par.put(AppConfig.FORMAT, AppConfig.JSON);
                // requestListener is this fragment, so the request reports back to onStatus.
                LastTenListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.LASTTEN_URL, par);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Uses the same request pattern as loadLastTen, aimed at the notification count URL. The count
     * comes back to onStatus with status "ND" and sets the badge.
     */
    private void NotificationCount() {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                Map<String, String> par = new HashMap<>();
                par.put(AppConfig.API_TOKEN, session.getApiToken());
                par.put(AppConfig.FORMAT, AppConfig.JSON);
                NotificationCountRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.NOTIFICATIONS_V2_COUNT_URL, par);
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
     * This is the single callback for every request this fragment starts. The status string
     * picks the branch and message carries the payload. "ND" carries the unread count as text, "LAST"
     * means the last-ten list is ready, and FAILED with LOGIN FAILED forces a new login. Any other
     * status is shown as an alert. All matches are case-sensitive except the login case. A null
     * status throws into the catch below and leaves the screen unchanged.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Dismisses any popup stored in dialog before handling the result, whatever the status
            // is.
            hideDialog();
            if (status.equals("ND")) {
                // Example: "0" hides the badge, "" hides it too, and "7" shows it with 7.
                // Non-numeric text such as "7+" makes parseInt throw, and the catch leaves the
                // badge as it was.
                if (message.equals("0")) {
                    badge.setVisibility(View.INVISIBLE);
                } else {
                    if (!message.isEmpty()) {
                        int nd = Integer.parseInt(message);
                        badge.setVisibility(View.VISIBLE);
                        badge.setNumber(nd);
                    } else {
                        badge.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (status.equals("LAST")) {
                // Builds a fresh adapter over Constant.LASTTEN and a new layout manager instead of
                // notifying the old adapter, so the list redraws from whatever that list holds
                // now.
                lasthorizontaladapter= new LastHorizontalAdapter(Constant.LASTTEN);
                LinearLayoutManager horizontalLayoutManagaer = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
                lastten_horizontal_recycler_view.setLayoutManager(horizontalLayoutManagaer);
                lastten_horizontal_recycler_view.setAdapter(lasthorizontaladapter);
            } else if (status.equalsIgnoreCase("FAILED") && message.equalsIgnoreCase("LOGIN FAILED")) {
                // Overwrites the stored API token with AppConfig.USER_TOKEN. The requests in this
                // fragment read their token from the session, so they pick up this value until it
                // is replaced again.
                session.setApiToken(AppConfig.USER_TOKEN);
                startActivity(new Intent(getActivity(), LoginPageActivity.class));
                // Finishes the host after starting the login screen, so going back does not return
                // here. The transition call right after sets the animation for that switch.
                getActivity().finish();
                getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // Shows the server's message text as received, in its original case.
                Toast.makeText(getActivity(), "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("101")) {
                // "101" and "ERROR" show the same non-cancelable alert, with the oops heading and
                // message as the text.
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            // Dismissing only runs the default handling; no further action follows
                            // the alert.
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);

                            }
                        });
            } else if (status.equals("ERROR")) {
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });
            } else {
                // Any other status is used itself as the heading, with message as the text.
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(message)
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

    /**
     * Does nothing when no popup has been stored in dialog.
     */
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    /**
     * Matches type case-sensitively: "READ" hides the badge, "HOME" runs loadUI_HOME again, which
     * resends both requests, and "BAN3" reloads the banners. Any other type is ignored. A null
     * type throws and is recorded to Crashlytics without a log line.
     */
    @Override
    public void onUpdate(SessionManager session, RechargeBean recharge, String type, String mob1, String mob2) {
        try {
            if (type.equals("READ")) {
                badge.setVisibility(View.INVISIBLE);
            } else if (type.equals("HOME")) {
                loadUI_HOME();
            } else if (type.equals("BAN3")) {
                setBannerSlider3();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Builds the banner list again from Constant.BANNER3 on each call and hands it to the slider.
     * When BANNER3 is empty, the slider gets exactly one logo banner, so it is never given an
     * empty list by this method.
     */
    public final void setBannerSlider3() {
        try {
            List<Banner> banners = new ArrayList<Banner>();
            if (!Constant.BANNER3.isEmpty()) {

                for (int i = 0; i < Constant.BANNER3.size(); i++) {
                    // Only spaces are percent-encoded: "offer 1.png" becomes "offer%201.png", and
                    // other characters pass through unchanged. A null URL throws before
                    // setBanners, so the slider keeps its previous banners.
                    banners.add(new RemoteBanner(Constant.BANNER3.get(i).getBannerurl().replaceAll(" ", "%20")));
                }
            } else {
                banners.add(new DrawableBanner(R.drawable.logo));
            }
            // Replaces whatever banners the slider held before.
            bannerSlider3.setBanners(banners);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * A non-static inner class, so onBindViewHolder can read the fragment's session to build icon
     * URLs. It keeps the list it was given rather than a copy and makes no notify calls, which is
     * why onStatus swaps in a new adapter instead.
     */
    public class LastHorizontalAdapter extends RecyclerView.Adapter<MemberFragment.LastHorizontalAdapter.MyViewHolder> {

        public List<LastTenBean> horizontalList;

        public LastHorizontalAdapter(List<LastTenBean> horizontalList) {
            this.horizontalList = horizontalList;
        }

        /**
         * Inflates one row from hori_view_last without attaching it, because RecyclerView attaches
         * rows itself.
         */
        @Override
        public MemberFragment.LastHorizontalAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.hori_view_last, parent, false);

            return new MemberFragment.LastHorizontalAdapter.MyViewHolder(itemView);
        }

        /**
         * Fills one row according to its status. SUCCESS_TEXT, PENDING_TEXT, FAILED_TEXT and
         * REFUND_TEXT each take their own color from AppConfig, any other status is drawn in
         * black, and only the pending case shows the loading spinner. Every branch sets the same
         * fields: amount, mn, status text, provider name and icon, and time. Status matching uses
         * equals, so it is case-sensitive, and a null status throws into the outer catch.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(MemberFragment.LastHorizontalAdapter.MyViewHolder holder, int position) {
            try {
                if (!horizontalList.isEmpty()) {
                    if (horizontalList.get(position).getStatus().equals(AppConfig.SUCCESS_TEXT)) {
                        // Hides a spinner that a pending row may have left visible on this
                        // recycled holder.
                        holder.loading.setVisibility(View.GONE);
                        // The amount text is parsed as a double and printed back, so "10" shows as
                        // "10.0" and "99.50" as "99.5". A non-numeric amount throws here, and the
                        // outer catch skips the rest of the row, so a recycled holder keeps the
                        // texts and icon of the row it showed before.
                        holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                        holder.mn.setText(horizontalList.get(position).getMn());
                        holder.status_first.setText(horizontalList.get(position).getStatus());
                        holder.status_first.setTextColor(Color.parseColor(AppConfig.SUCCESS));
                        holder.provider.setText(horizontalList.get(position).getProvidername());
                        // The icon URL is fileDomain, then the icon path, then the provider name
                        // unchanged, then ICON_FORMAT. The provider name therefore has to match
                        // the icon's file name on the server.
                        String imagepath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                        // Picasso loads the icon asynchronously and cancels an earlier request
                        // aimed at the same ImageView, so a recycled row does not end up with an
                        // older row's icon.
                        Picasso.get().load(imagepath).into(holder.provider_icon);
                        try {
                            // A timestamp equal to AppConfig.NULL is shown as it is; any other
                            // value is parsed and reformatted, and a parse failure falls back to
                            // the raw text in the catch. A null timestamp throws at equals, and
                            // the catch then sets the text to null, which shows as blank.
                            if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                Date apidate = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                holder.time.setText(DateTimeHelper.toPostDateTime(apidate));
                            } else {
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                            }
                        } catch (Exception e) {
                            Log.e("Exception", " == " + e);
                            holder.time.setText(horizontalList.get(position).getTimestamp());
                            FirebaseCrashlytics.getInstance().recordException(e);
                        }
                    } else {
                        if (horizontalList.get(position).getStatus().equals(AppConfig.PENDING_TEXT)) {
                            // Pending is the only status that shows the spinner, presumably
                            // marking a transaction still in progress.
                            holder.loading.setVisibility(View.VISIBLE);
                            holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                            holder.mn.setText(horizontalList.get(position).getMn());
                            holder.status_first.setText(horizontalList.get(position).getStatus());
                            holder.status_first.setTextColor(Color.parseColor(AppConfig.PENDING));
                            holder.provider.setText(horizontalList.get(position).getProvidername());
                            String imagepath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                            Picasso.get().load(imagepath).into(holder.provider_icon);
                            try {
                                if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                    Date apidate = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                    holder.time.setText(DateTimeHelper.toPostDateTime(apidate));
                                } else {
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                }
                            } catch (Exception e) {
                                Log.e("Exception", " == " + e);
                                holder.time.setText(horizontalList.get(position).getTimestamp());
                                FirebaseCrashlytics.getInstance().recordException(e);
                            }
                        } else {
                            // Reached only when the status is neither success nor pending.
                            if (horizontalList.get(position).getStatus().equals(AppConfig.FAILED_TEXT)) {
                                holder.loading.setVisibility(View.GONE);
                                holder.mn.setText(horizontalList.get(position).getMn());
                                holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                                holder.status_first.setText(horizontalList.get(position).getStatus());
                                holder.status_first.setTextColor(Color.parseColor(AppConfig.FAILED));
                                holder.provider.setText(horizontalList.get(position).getProvidername());
                                String imagepath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                                Picasso.get().load(imagepath).into(holder.provider_icon);
                                try {
                                    if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                        Date apidate = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                        holder.time.setText(DateTimeHelper.toPostDateTime(apidate));
                                    } else {
                                        holder.time.setText(horizontalList.get(position).getTimestamp());
                                    }
                                } catch (Exception e) {
                                    Log.e("Exception", " == " + e);
                                    holder.time.setText(horizontalList.get(position).getTimestamp());
                                    FirebaseCrashlytics.getInstance().recordException(e);
                                }
                            } else {
                                // Reached only when the status is neither success, pending nor
                                // failed.
                                if (horizontalList.get(position).getStatus().equals(AppConfig.REFUND_TEXT)) {
                                    holder.loading.setVisibility(View.GONE);
                                    holder.mn.setText(horizontalList.get(position).getMn());
                                    holder.amt.setText(Double.valueOf(horizontalList.get(position).getAmt()).toString());
                                    holder.status_first.setText(horizontalList.get(position).getStatus());
                                    holder.status_first.setTextColor(Color.parseColor(AppConfig.REFUND));
                                    holder.provider.setText(horizontalList.get(position).getProvidername());
                                    String imagepath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                                    Picasso.get().load(imagepath).into(holder.provider_icon);
                                    try {
                                        if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                            Date apidate = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                            holder.time.setText(DateTimeHelper.toPostDateTime(apidate));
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
                                    // Statuses outside the four known texts are drawn in plain
                                    // black with no spinner.
                                    holder.status_first.setTextColor(Color.BLACK);
                                    holder.provider.setText(horizontalList.get(position).getProvidername());
                                    String imagepath = session.fileDomain() + session.getIconpath() + horizontalList.get(position).getProvidername() + AppConfig.ICON_FORMAT;
                                    Picasso.get().load(imagepath).into(holder.provider_icon);
                                    try {
                                        if (!horizontalList.get(position).getTimestamp().equals(AppConfig.NULL)) {
                                            Date apidate = DateTimeHelper.parseDateFormat(horizontalList.get(position).getTimestamp());
                                            holder.time.setText(DateTimeHelper.toPostDateTime(apidate));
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
                        }
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }

        /**
         * Returns the current size of the list given to the constructor; for Constant.LASTTEN,
         * that is the shared list itself.
         */
        @Override
        public int getItemCount() {
            return horizontalList.size();
        }


        /**
         * Looks up the row's child views once when the row is inflated, so each bind only sets
         * their values.
         */
        public class MyViewHolder extends RecyclerView.ViewHolder {
            public TextView amt, mn, status_first, provider, time;
            public ImageView provider_icon;
            public ProgressBar loading;

            public MyViewHolder(View view) {
                super(view);

                loading = (ProgressBar) view.findViewById(R.id.loading);
                mn = (TextView) view.findViewById(R.id.mn);
                amt = (TextView) view.findViewById(R.id.amt);
                status_first = (TextView) view.findViewById(R.id.status_first);
                provider_icon = (ImageView) view.findViewById(R.id.provider_icon);
                provider = (TextView) view.findViewById(R.id.provider);
                time = (TextView) view.findViewById(R.id.time);
            }
        }
    }
}
