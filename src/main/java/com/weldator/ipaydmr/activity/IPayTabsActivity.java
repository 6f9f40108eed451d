/*
 * Shows a header of sender name, customer id, session validity and limits above three swipeable
 * tabs titled "Beneficiary", "Transactions" and "Bank A/C (+)". onCreate registers the instance in
 * static AppConfig listener fields and then runs tabmainfunction, which sends a history request
 * and a discount request, builds the pager, picks the starting tab and fills the header. Replies
 * reach onStatus, where "IPAYH0" rebuilds the pager and "DIS" stores a total in the session. Other
 * code can call onUpdate to redraw the header or close the screen, and onTabRefersh to rerun the
 * whole setup. onDestroy unregisters the instance.
 */
package com.weldator.ipaydmr.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.ipayfragment.IPayAddBenefFragment;
import com.weldator.ipaydmr.ipayfragment.IPayBeneficiariesFragment;
import com.weldator.ipaydmr.ipayfragment.IPayBeneficiariesTransFragment;
import com.weldator.ipaydmr.ipayrequestmanager.IPayGetHistoryListRequest;
import com.weldator.ipaydmr.listener.TabRefershListener;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.CalculatediscountRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Passes itself as the RequestListener for every server request it sends, and is stored in
 * AppConfig as both the UpdateListener and the TabRefershListener.
 */
public class IPayTabsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener, TabRefershListener {


    /**
     * Assigned in the static block below and sent as the Crashlytics log line before each recorded
     * exception.
     */
    public static final String TAG;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public String GENDER = "FEMALE";
    public Snackbar snackbar;
    public Context CONTEXT;
    public Bundle _savedInstanceState;
    public CoordinatorLayout coordinatorLayout;
    public RequestListener requestListener;
    public PopupDialog dialog;
    public SessionManager session;
    public static long BACK_PRESS;
    public UpdateListener limit_UpdateListener;
    public ImageView gender;
    public TabRefershListener tabRefershListener;
    public TextView sendername, validitysession, totallimit, totalconsumed, totalremaining,ipaykyc;

    /**
     * Tab index shown when IPayConstant.IPAY_BENEFICIARYDETAIL is non-empty. onCreate resets it to
     * 0, the "Beneficiary" page, and onTabRefersh overwrites it with the caller's tab number.
     */
    public int position0 = 0;
    /**
     * Index of the third page added in setupViewPager, "Bank A/C (+)". It is selected when the
     * beneficiary detail string is empty.
     */
    public int position2 = 2;

    static {
        TAG = "IPayTabsActivity";
        // Runs once when the class loads, before any instance exists, so the vector resources in
        // the layout can load through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @SuppressWarnings({"deprecation", "ResultOfMethodCallIgnored"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the content view is created, so the keyboard stays hidden when the screen
        // opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ipay_tabs);
        // This instance uses the activity context and serves only the display-cutout call. The
        // session field below is a separate SessionManager built on the application context.
        SessionManager sessionManager = new SessionManager(IPayTabsActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = IPayTabsActivity.this;
        this._savedInstanceState = savedInstanceState;
        requestListener = this;
        limit_UpdateListener = this;
        tabRefershListener = this;
        // These static slots let other screens reach this instance. A newer instance overwrites
        // them, and onDestroy clears them only if they still point here.
        AppConfig.BALUPDATELISTENER_LIMIT_IPAY = this;
        AppConfig.TAB_REFERSH_LISTENER_IPAY = this;
        position0 = 0;
        session = new SessionManager(getApplicationContext());
        sendername = (TextView) findViewById(R.id.sendername);
        validitysession = (TextView) findViewById(R.id.validitysession);
        totallimit = (TextView) findViewById(R.id.totallimit);
        totalconsumed = (TextView) findViewById(R.id.totalconsumed);
        totalremaining = (TextView) findViewById(R.id.totalremaining);
        // Must run last, because it reads session and writes to the header views assigned above.
        tabmainfunction();
    }

    @SuppressLint("SetTextI18n")
    private void tabmainfunction() {
        // Both requests are sent before the pager exists, and their replies come back through
        // onStatus on requestListener. Any exception in this block also stops every step after the
        // one that threw.
        try {
            Gethistory();
            // When the DMR type matches neither constant, no discount request is sent. In
            // Gethistory the same case sends no history request.
            if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                Calculatediscount("1", AppConfig.IPAY_VALIDATE_OP);
            } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                Calculatediscount("1", "DMR6ACVERIFY");
            }
            viewPager = (ViewPager) findViewById(R.id.viewpager);
            setupViewPager(viewPager);
            viewPager.setCurrentItem(position0);
            // Example: an empty IPAY_BENEFICIARYDETAIL selects index 2, "Bank A/C (+)". Otherwise
            // position0 is used, which is 0 after onCreate.
            if (!IPayConstant.IPAY_BENEFICIARYDETAIL.isEmpty()) {
                viewPager.setCurrentItem(position0);
            } else {
                viewPager.setCurrentItem(position2);
            }
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // The tab labels come from ViewPagerAdapter.getPageTitle, in the order setupViewPager
            // added the pages.
            tabLayout.setupWithViewPager(viewPager);
            // Both limits are parsed as decimal strings; a non-numeric value throws here, and
            // the catch below skips the header texts that follow. By then the tabs are already
            // built. Example: remaining "4000" plus consumed "1000" gives 5000, shown as "5000.0".
            double totallim = Double.parseDouble(session.getPref_IPAY_REMAININGLIMIT()) + Double.parseDouble(session.getPref_IPAY_CONSUMEDLIMIT());
            sendername.setText(session.getPref_IPAY_NAME() + " ( " + session.getPrefIPayCustomer() + " )");
            validitysession.setText("Session valid till : " + session.getValiditySession());
            totallimit.setText(AppConfig.TOTAL_LIMIT + Double.valueOf(totallim).toString());
            totalconsumed.setText(AppConfig.TOTAL_CONS + Double.valueOf(session.getPref_IPAY_CONSUMEDLIMIT()).toString());
            totalremaining.setText(AppConfig.TOTAL_REMAIN + Double.valueOf(session.getPref_IPAY_REMAININGLIMIT()).toString());


        } catch (Exception t) {
            Log.e("Exception", " == " + t);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    @SuppressLint("SetTextI18n")
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean bean, String validtilltime, String vcl_status, String otc_status) {
        try {
            if (sessionManager != null) {
                double totallim = Double.parseDouble(sessionManager.getPref_IPAY_REMAININGLIMIT()) + Double.parseDouble(sessionManager.getPref_IPAY_CONSUMEDLIMIT());
                sendername.setText(sessionManager.getPref_IPAY_NAME() + " ( " + sessionManager.getPrefIPayCustomer() + " )");
                validitysession.setText("Session valid till : " + sessionManager.getValiditySession());
                totallimit.setText(AppConfig.TOTAL_LIMIT + Double.valueOf(totallim).toString());
                totalconsumed.setText(AppConfig.TOTAL_CONS + Double.valueOf(sessionManager.getPref_IPAY_CONSUMEDLIMIT()).toString());
                totalremaining.setText(AppConfig.TOTAL_REMAIN + Double.valueOf(sessionManager.getPref_IPAY_REMAININGLIMIT()).toString());
            } else {
                double totallim = Double.parseDouble(session.getPref_IPAY_REMAININGLIMIT()) + Double.parseDouble(session.getPref_IPAY_CONSUMEDLIMIT());
                sendername.setText(session.getPref_IPAY_NAME() + " ( " + session.getPrefIPayCustomer() + " )");
                validitysession.setText("Session valid till : " + session.getValiditySession());
                totallimit.setText(AppConfig.TOTAL_LIMIT + Double.valueOf(totallim).toString());
                totalconsumed.setText(AppConfig.TOTAL_CONS + Double.valueOf(session.getPref_IPAY_CONSUMEDLIMIT()).toString());
                totalremaining.setText(AppConfig.TOTAL_REMAIN + Double.valueOf(session.getPref_IPAY_REMAININGLIMIT()).toString());

            }
            // Comes after the header block so the passed-in time wins over the stored session
            // validity.
            if (vcl_status.equals("VAL")) {
                validitysession.setText("Session valid till : " + validtilltime);
            }
            if (vcl_status.equals("OUT")) {
                finish();
            }

        } catch (Exception t) {
            Log.e("Exception", " == " + t);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(t);
        }

    }

    @Override
    public void onTabRefersh(int tab_number, String check_status, String transactions) {
        try {
            position0 = tab_number;
            tabmainfunction();
        } catch (Exception t) {
            Log.e("Exception", " == " + t);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }


    /**
     * mFragmentList and mFragmentTitleList are parallel: index i in each describes the same page.
     * addFrag is the only method that adds to them, and it adds to both, which keeps their sizes
     * equal for getItem and getPageTitle.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored by addFrag rather than creating one. An index outside
            // the list throws IndexOutOfBoundsException.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Call order sets the page position, so the first fragment added becomes tab 0.
         */
        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Creates three new fragment instances on every call. It is called from tabmainfunction and
     * again from onStatus on "IPAYH0".
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new IPayBeneficiariesFragment(), "Beneficiary");
        adapter.addFrag(new IPayBeneficiariesTransFragment(), "Transactions");
        adapter.addFrag(new IPayAddBenefFragment(), "Bank A/C (+)");
        viewPager.setAdapter(adapter);
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    public void Gethistory() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> jsonParams = new HashMap<>();
                jsonParams.put(AppConfig.API_TOKEN, session.getApiToken());
                jsonParams.put("remitter_id", session.getPrefIPayCustomer());
                jsonParams.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayGetHistoryListRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.IPAY_GET_HISTORY_URL, jsonParams);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayGetHistoryListRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DMR6_GET_HISTORY_URL, jsonParams);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception t) {
            Log.e("Exception", " == " + t);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }


    @SuppressWarnings("ResultOfMethodCallIgnored")
    public final void Calculatediscount(String amount, String opType) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> jsonParams = new HashMap<String, String>();
                jsonParams.put(AppConfig.API_TOKEN, session.getApiToken());
                jsonParams.put(AppConfig.OP, opType);
                jsonParams.put(AppConfig.AMT, amount);
                jsonParams.put(AppConfig.FORMAT, AppConfig.JSON);
                CalculatediscountRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.CALCULATE_DISCOUNT_LIST_URL, jsonParams);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception t) {
            Log.e("Exception", " == " + t);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onStatus(String status, String message) {

        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("IPAYH0")) {
                // Rebuilds the pager with fresh fragment instances, then applies the same tab
                // choice as tabmainfunction.
                setupViewPager(viewPager);
                if (!IPayConstant.IPAY_BENEFICIARYDETAIL.isEmpty()) {
                    viewPager.setCurrentItem(position0);
                } else {
                    viewPager.setCurrentItem(position2);
                }
            } else if (status.equals("IPAYH1")) {
                // no action for this status
            } else if (status.equals("RGH1")) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
            } else if (status.equals("DIS")) {
                // Here message must be JSON text with a "total" field. If it is not, the
                // JSONException is caught below and nothing is stored.
                JSONObject jsonObject = new JSONObject(message);
                String commsion = jsonObject.getString("total");
                session.setIPay504(commsion);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception t) {
            Log.e("Exception", " == " + t);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(t);
        }
    }

    @Override
    protected void onDestroy() {
        // The identity check stops a newer instance that has already taken the slot from being
        // unregistered when this older one is destroyed.
        if (AppConfig.BALUPDATELISTENER_LIMIT_IPAY == this) {
            AppConfig.BALUPDATELISTENER_LIMIT_IPAY = null;
        }
        if (AppConfig.TAB_REFERSH_LISTENER_IPAY == this) {
            AppConfig.TAB_REFERSH_LISTENER_IPAY = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }


}
