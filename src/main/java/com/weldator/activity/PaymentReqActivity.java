/*
 * Shows a toolbar with a back arrow over two tabs that share one ViewPager: a form for sending a
 * new payment request and the list of the user's own requests. The tabs are set up once in
 * onCreate.
 */
package com.weldator.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.databinding.ActivityRequestAndListTabsBinding;
import com.weldator.fragment.OurPaymentReqFragment;
import com.weldator.fragment.PaymentRequestFragment;

/**
 * The payment request screen of the menu: two tabs, the form that sends a new payment request
 * (PaymentRequestFragment) and the list of the user's own requests (OurPaymentReqFragment).
 */
public class PaymentReqActivity extends AppCompatActivity {
    public ActivityRequestAndListTabsBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRequestAndListTabsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This is a static helper reached through a new SessionManager. It pads the root view by
        // the display cutout's safe insets on Android 9 and later.
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        binding.toolbar.setTitle(getString(R.string.payment_request));
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The two fragments are made once per onCreate, and getItem hands back these same
        // instances. Index 0 is the form and index 1 is the list, and titles must keep the same
        // order.
        final Fragment[] pages = {new PaymentRequestFragment(), new OurPaymentReqFragment()};
        final String[] titles = {getString(R.string.payment_request), getString(R.string.my_payment_requests)};
        // With this behaviour only the selected tab is moved to resumed; the other fragment stays
        // started.
        binding.viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // Builds one tab per page from getPageTitle and keeps the tab selection and the swiped
        // page in step.
        binding.tabs.setupWithViewPager(binding.viewpager);
    }
}
