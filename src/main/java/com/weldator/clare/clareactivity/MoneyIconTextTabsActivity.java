/*
 * Shows a screen of three swipeable tabs: a beneficiary list, a transaction list and a form for
 * adding a bank account. onCreate sets up the toolbar, titled with the stored customer preference,
 * whose back arrow closes the screen. It then calls tabmainfunction, which fills the ViewPager
 * through setupViewPager and the nested ViewPagerAdapter and links the TabLayout to it. The
 * starting tab depends on the shared Constant.CLARE_BENELIST: the list tab when it has entries,
 * the add-account tab when it is empty. Exceptions during tab setup are logged and sent to
 * Crashlytics instead of ending the activity.
 */
package com.weldator.clare.clareactivity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.clarefragments.BenefListFragment;
import com.weldator.clare.clarefragments.CreateBenefFragment;
import com.weldator.clare.clarefragments.TransListFragment;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.List;

public class MoneyIconTextTabsActivity extends AppCompatActivity {
    public static final String TAG = MoneyIconTextTabsActivity.class.getSimpleName();
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Context CONTEXT;
    public SessionManager session;
    public Toolbar toolbar;
    /**
     * Tab indexes: 0 is the beneficiary list and 2 is the add-account tab, matching the order in
     * which setupViewPager adds fragments, so reordering those calls means updating these.
     */
    public int position0 = 0, position2 =2;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the screen opens, even if a field in one of the tabs
        // takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clare_icon_text_tabs);
        new SessionManager(MoneyIconTextTabsActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(session.getPrefCustomer());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        try {
            position0 = 0;
            tabmainfunction();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /*
     * sets up the view pager and its tabs
     * */
    public final void tabmainfunction() {
        try {
            // The adapter is set before any setCurrentItem call, since without it the pager would
            // have no pages to move to.
            viewPager = findViewById(R.id.viewpager);
            setupViewPager(viewPager);
            viewPager.setCurrentItem(position0);
            /*
             * open the beneficiary list when it has entries,
             * otherwise open the tab for adding a bank account
             * */
            if(!Constant.CLARE_BENELIST.isEmpty()){
                viewPager.setCurrentItem(position0);
            }
            else{
                viewPager.setCurrentItem(position2);
            }

            // Linking the TabLayout after the adapter is set lets it build one tab per page,
            // labelled from getPageTitle.
            tabLayout = (TabLayout) findViewById(R.id.tabs);
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The order of the addFrag calls fixes each tab's index and label, so position0 and position2
     * depend on it.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFrag(new BenefListFragment(), "Beneficiary");
        adapter.addFrag(new TransListFragment(), "Transactions");
        adapter.addFrag(new CreateBenefFragment(), "Bank A/C (+)");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps fragments and their titles in two parallel lists, and addFrag appends to both together
     * so the same index gives a page and its label.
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
            // Returns the instance created in setupViewPager rather than building a new one, and a
            // position past the end throws IndexOutOfBoundsException.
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
}
