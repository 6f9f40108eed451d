/*
 * Checks three informational screens by building each with Robolectric and reading its views
 * directly. These are the contact screen's support fields, the intent its terms button starts, and
 * the toolbar title and WebView URL of the policy and about screens. The contact details arrive
 * from a server reply, so that test polls before asserting. Every URL is compared against
 * AppConfig.DOMAIN plus a path.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** About, policy and contact pages: texts from the stand-in's settings, links from AppConfig. */
@RunWith(RobolectricTestRunner.class)
public class AccountInfoPagesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void contactPageShowsTheSupportDetailsAndOpensTheTerms() {
        ContactDetailsActivity screen = Robolectric.buildActivity(ContactDetailsActivity.class).setup().get();
        TextView email = screen.findViewById(R.id.support_email);
        // The support fields fill in only after the server answers, so this wait must come before
        // the other field asserts, which read without waiting.
        AccountNet.waitFor(() -> email.getText().toString().equals("support@payportal.example"));
        assertEquals("18001234567", ((TextView) screen.findViewById(R.id.customer_care_no)).getText().toString());
        assertEquals("12 Market Road, Pune 411001", ((TextView) screen.findViewById(R.id.support_address)).getText().toString());

        screen.findViewById(R.id.btn_tc).performClick();
        Intent terms = shadowOf(screen).getNextStartedActivity();
        // The terms URL travels in the AppConfig.TYPE extra, and the same intent is then handed to
        // AppPolicyActivity so that it loads that URL.
        assertEquals(AppConfig.DOMAIN + "/terms-conditions", terms.getStringExtra(AppConfig.TYPE));

        AppPolicyActivity policy = Robolectric.buildActivity(AppPolicyActivity.class, terms).setup().get();
        assertEquals(context.getString(R.string.title_nav_term), ((Toolbar) policy.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(AppConfig.DOMAIN + "/terms-conditions", shadowOf((WebView) policy.findViewById(R.id.content)).getLastLoadedUrl());
    }

    @Test
    public void aboutPageLoadsTheCompanyPageAndShowsTheVersion() {
        AboutCompanyActivity about = Robolectric.buildActivity(AboutCompanyActivity.class).setup().get();
        // getLastLoadedUrl is Robolectric's record of the WebView's last loadUrl call, so no page
        // is actually fetched.
        assertEquals(AppConfig.DOMAIN + "/about-us", shadowOf((WebView) about.findViewById(R.id.content)).getLastLoadedUrl());
        // startsWith lets the screen append text after the version.
        assertTrue(((TextView) about.findViewById(R.id.ver)).getText().toString().startsWith(AppConfig.VERSION));
    }
}
