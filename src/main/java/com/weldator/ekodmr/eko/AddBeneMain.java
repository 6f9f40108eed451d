/*
 * Hosts a three-tab beneficiary screen: beneficiaries, transactions, and a form to add a bank
 * account, with the customer's remaining limit in the header. onCreate sends a bank-list request
 * and a recipient request. The tabs are built only when the recipient request reports back through
 * onStatus, which also picks the opening tab. The activity stores itself as the shared
 * balance-update listener, so onUpdate can refresh the limit label, and it removes itself in
 * onDestroy.
 */
package com.weldator.ekodmr.eko;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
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
import com.weldator.ekodmr.ekofragment.AddBenefFragment;
import com.weldator.ekodmr.ekofragment.BeneficiariesFragment;
import com.weldator.ekodmr.ekofragment.TransactionsFragment;
import com.weldator.ekodmr.ekorequestmanager.GetAllRecipientRequest;
import com.weldator.ekodmr.ekorequestmanager.GetBankListRequest;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddBeneMain extends AppCompatActivity implements RequestListener, UpdateListener {
    public static final String TAG = "AddBeneMain";

    public Context CONTEXT;
    public Bundle _savedInstanceState;
    public RequestListener requestListener;
    public UpdateListener balUpdateListener;

    public SessionManager session;
    public PopupDialog dialog;
    public ViewPager viewPager;
    public int position = 0;
    public int position1 = 2;
    public TabLayout tabLayout;
    public Snackbar snackbar;
    public static long BACK_PRESS;
    public TextView text, ekolimit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden whenever this window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eko_addben_benlist_tabs);
        new SessionManager(AddBeneMain.this).ApplyDisplayCutouts(getWindow(), (getWindow()).getDecorView());

        CONTEXT = AddBeneMain.this;
        _savedInstanceState = savedInstanceState;
        requestListener = this;
        balUpdateListener = this;
        // Stores this instance in a static field. onDestroy clears it so a finished activity is
        // not kept reachable from there.
        AppConfig.BALUPDATELISTENER_EKO = this;
        // Uses the application context for the session, while alerts and dialogs are given
        // CONTEXT, the activity.
        session = new SessionManager(getApplicationContext());

        text = findViewById(R.id.text);
        text.setText(AppConfig.EKO_LIMIT);
        ekolimit = findViewById(R.id.ekolimit);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            // Both requests are sent before the pager is looked up. onStatus uses viewPager, so it
            // relies on these lookups having run by the time the recipient reply arrives.
            getbankIFSC();
            getAllReceipents();
            viewPager = findViewById(R.id.viewpager);
            tabLayout = findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
            // Shows the limit from whatever EKO_CUST_LIMIT holds now; onUpdate refreshes it later.
            setLimit(session);
        } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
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

    @Override
    protected void onDestroy() {
        // Clears the static listener only if it still points here, so a newer instance that
        // registered meanwhile stays registered.
        if (AppConfig.BALUPDATELISTENER_EKO == this) {
            AppConfig.BALUPDATELISTENER_EKO = null;
        }
        super.onDestroy();
    }

    /**
     * Builds a fresh adapter on each call. Tab indexes are 0 Beneficiary, 1 Transactions and 2
     * Bank A/C (+), which position and position1 refer to.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new BeneficiariesFragment(), "Beneficiary");
        adapter.addFrag(new TransactionsFragment(), "Transactions");
        adapter.addFrag(new AddBenefFragment(), "Bank A/C (+)");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and titles in two parallel lists that addFrag grows together, so getItem and
     * getPageTitle return matching entries for the same index.
     */
    public static class ViewPagerAdapter extends FragmentPagerAdapter {
        public final List<Fragment> mFragmentList = new ArrayList<>();
        public final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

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
     * Requests the bank list with IFSC codes.
     */
    public void getbankIFSC() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                GetBankListRequest.getInstance(getApplicationContext()).serverRequest(new RequestListener() {
                    @Override
                    public void onStatus(String status, String msg) {
                        // The tabs are built from the recipient request only.
                    }
                }, AppConfig.GETBANKLIST_IFSC_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Requests all recipients of the customer.
     */
    public void getAllReceipents() {

        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The progress dialog stays up until onStatus dismisses it. Without a network no
                // dialog or request starts, onStatus is not reached from here, and the tabs are
                // never built.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // Passing requestListener, which is this activity, routes the reply to onStatus
                // below.
                GetAllRecipientRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.GETALLRECEIPENTS, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String status, String msg) {
        try {

            // Dismissed first, so the spinner goes away even if building the tabs fails.
            if (dialog != null)
                dialog.dismissDialog();

            // Status "0" with an empty Constant.EKO_BENEFICIARIES opens tab 2 to add a bank
            // account; with entries it opens tab 0. Any other status opens tab 0. A null status
            // throws before the pager is set up, so no tabs appear.
            if (status.equals("0")) {
                setupViewPager(viewPager);
                if (!Constant.EKO_BENEFICIARIES.isEmpty())
                    viewPager.setCurrentItem(position);
                else
                    viewPager.setCurrentItem(position1);
            } else {
                setupViewPager(viewPager);
                viewPager.setCurrentItem(position);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onUpdate(SessionManager session, RechargeBean rechargeBean, String total_amount, String operatorname, String url) {
        // Only the session argument is used. A null one falls back to this activity's own session.
        if (session != null) {
            setLimit(session);
        } else {
            setLimit(this.session);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void setLimit(SessionManager session) {
        try {
            double TOTALEKOLIMIT = 0.00;

            // An empty limit list leaves the label and the stored limit as they were.
            if (!Constant.EKO_CUST_LIMIT.isEmpty()) {
                for (int i = 0; i < Constant.EKO_CUST_LIMIT.size(); i++) {
                    // Only entries with status "1" count. For example, remaining values "2500.50"
                    // and "1000" on two such entries, plus "500" on an entry with another status,
                    // give 3500.5.
                    if (Constant.EKO_CUST_LIMIT.get(i).getStatus().equals("1")) {
                        TOTALEKOLIMIT += Double.parseDouble(Constant.EKO_CUST_LIMIT.get(i).getRemaining());
                    }
                }

                // Saved as text through Double.toString, then read back and parsed for the label.
                // In the example the label shows RUPEE_SIGN, two spaces and 3500.5.
                session.setEKOLimit(Double.toString(TOTALEKOLIMIT));

                ekolimit.setText(AppConfig.RUPEE_SIGN + "  " + Double.valueOf(session.getEKOLimit()).toString());
            }
        } catch (Exception e) {
            // A null status or a non-numeric remaining value throws inside the loop before the
            // save, so neither the session nor the label changes; the error is only logged.
            Log.e("Exception", " == " + e);
        }
    }


}
