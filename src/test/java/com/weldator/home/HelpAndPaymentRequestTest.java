/*
 * Checks two screens reached from the menu under Robolectric: the helpline screen's toolbar title,
 * the label of one operator row and the dial intent that a tap on a number row starts; and the
 * payment request screen's two tabs and the fragment class behind each. The helpline test runs
 * with no sign-in. The payment request test signs in a seeded member before it builds the screen,
 * so the screen opens with that user's session.
 */
package com.weldator.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldator.R;
import com.weldator.activity.HelplineActivity;
import com.weldator.activity.PaymentReqActivity;
import com.weldator.fragment.OurPaymentReqFragment;
import com.weldator.fragment.PaymentRequestFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the DTH helpline and payment request screens of the menu. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndPaymentRequestTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void helplineListsTheOperatorsAndATapDialsTheNumber() {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // when the test reads them.
        HelplineActivity screen = Robolectric.buildActivity(HelplineActivity.class, new Intent(context, HelplineActivity.class)).setup().get();
        assertEquals(context.getString(R.string.dth_tollfree), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals(context.getString(R.string.helpline_tatasky), ((TextView) screen.findViewById(R.id.tatasky_one)).getText().toString());

        screen.findViewById(R.id.tatasky_two).performClick();
        // getNextStartedActivity removes and returns the intent the click started. ACTION_DIAL
        // opens the dialer with the number filled in and does not place the call.
        Intent dial = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + context.getString(R.string.helpline_tatasky_no), dial.getData().toString());
    }

    @Test
    public void paymentRequestShowsTheRequestFormAndTheOwnRequestsTabs() throws Exception {
        HomeNet.signIn(context, "9876500051", "Home@123");
        PaymentReqActivity screen = Robolectric.buildActivity(PaymentReqActivity.class, new Intent(context, PaymentReqActivity.class)).setup().get();
        TabLayout tabs = screen.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals(context.getString(R.string.payment_request), tabs.getTabAt(0).getText().toString());
        assertEquals(context.getString(R.string.my_payment_requests), tabs.getTabAt(1).getText().toString());

        ViewPager pager = screen.findViewById(R.id.viewpager);
        // Right after setup, the first entry in the fragment manager is the first tab's form
        // fragment.
        assertEquals(PaymentRequestFragment.class, screen.getSupportFragmentManager().getFragments().get(0).getClass());
        pager.setCurrentItem(1);
        // The page change's fragment work is queued on the main looper and runs only when idle()
        // drains it. The check after it searches every fragment because the list order is not
        // fixed.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(true, screen.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof OurPaymentReqFragment));
    }
}
