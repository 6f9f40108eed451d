/*
 * Signs in, opens LoginDeviceHistoryActivity and reads its RecyclerView. It checks that the list
 * gets one row per server session of the member. It also checks that a session already signed out
 * produces the not-found alert instead of a list.
 */
package com.weldator.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Login device history (menu: last login): one row per signed-in session, from the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountLoginHistoryTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listsEverySessionOfTheUser() throws Exception {
        AccountNet.signIn(context, "Hist");
        String mobile = new SessionManager(context).getUserName();
        // A direct server login adds a second session, so the list should hold two rows.
        AccountNet.post("login", "uid", mobile, "pwd", AccountNet.PASSWORD); // a second device

        LoginDeviceHistoryActivity screen = Robolectric.buildActivity(LoginDeviceHistoryActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // Robolectric does not lay out the list by itself; measuring and laying it out in a
        // phone-sized frame creates the row views read below.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Both sessions come from the local test run, hence the loopback address.
        assertEquals("127.0.0.1", ((TextView) list.getChildAt(0).findViewById(R.id.ip_address)).getText().toString());
        assertEquals("Android phone", ((TextView) list.getChildAt(0).findViewById(R.id.device_name)).getText().toString());
    }

    @Test
    public void aSignedOutSessionGetsTheNotFoundAlert() throws Exception {
        // Signing out on the server leaves the stored token invalid, so the screen's request is
        // refused.
        String token = AccountNet.signIn(context, "Gone");
        AccountNet.post("logout", "apiToken", token);

        Robolectric.buildActivity(LoginDeviceHistoryActivity.class).setup();
        assertTrue(AccountNet.alert().endsWith(context.getString(R.string.not_found)));
    }
}
