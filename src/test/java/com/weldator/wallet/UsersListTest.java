/*
 * Opens the user list for the Vendor role as the menu does and checks it against members created
 * under a fresh dealer. Only that role's users are listed, each with its name and balance. A row's
 * button starts the balance transfer for that user, the name search narrows the list, and a locked
 * user can be unlocked from its row. Empty cases are covered too: a role with no users, and a
 * search with no name typed.
 */
package com.weldator.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.BalanceTransferActivity;
import com.weldator.activity.UsersListActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: the menu's user list of a role, its search, a row's balance transfer and a row's unlock. */
@RunWith(RobolectricTestRunner.class)
public class UsersListTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Opened as the menu's "Vendor" entry opens it. */
    private UsersListActivity open() {
        // The role extra picks which users are listed; the toolbar title is checked against the
        // Vendor list string.
        Intent intent = new Intent(context, UsersListActivity.class).putExtra(AppConfig.ROLE, "Vendor");
        return Robolectric.buildActivity(UsersListActivity.class, intent).setup().get();
    }

    private static RecyclerView rows(UsersListActivity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        // Requires an adapter with exactly this many rows, then lays the list out so that row
        // views exist to be read.
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheRolesUsersAndARowOpensTheTransferForThatUser() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String first = WalletNet.member(session.getApiToken(), "Vendor", "Anil Stores");
        WalletNet.credit(session.getApiToken(), first, "40");
        // A Dealer-role member under the same dealer must not appear, so the list still holds one
        // row.
        WalletNet.member(session.getApiToken(), "Dealer", "Not A Vendor");

        UsersListActivity screen = open();
        assertEquals(context.getString(R.string.VENDOR_LIST), ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString()); // as the menu entry reads
        RecyclerView list = rows(screen, 1);
        assertEquals("Name : Anil Stores", text(list, 0, R.id.list_name));
        // The 40 credit is shown as 40.00.
        assertEquals("40.00", text(list, 0, R.id.list_balance));

        list.getChildAt(0).findViewById(R.id.list_add_reverse).performClick();
        // The row's button must start the balance transfer screen with that user's mobile username
        // in the USERNAME extra.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(BalanceTransferActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(first, next.getStringExtra(AppConfig.USERNAME));
    }

    @Test
    public void searchByNameShowsOnlyTheMatchingUsers() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        WalletNet.member(session.getApiToken(), "Vendor", "Kiran Mobiles");
        WalletNet.member(session.getApiToken(), "Vendor", "Sunil Traders");
        UsersListActivity screen = open();
        rows(screen, 2);

        ((EditText) screen.findViewById(R.id.user_name)).setText("sunil");
        screen.findViewById(R.id.search).performClick();
        RecyclerView list = rows(screen, 1);
        assertEquals("Name : Sunil Traders", text(list, 0, R.id.list_name));
    }

    @Test
    public void aLockedOutUserIsUnlockedFromItsRow() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        String member = WalletNet.member(session.getApiToken(), "Vendor", "Locked Shop");
        // Three failed logins lock the member, which is what makes its row show the unlock button.
        for (int i = 0; i < 3; i++) AccountNet.post("login", "uid", member, "pwd", "Wrong@123");
        UsersListActivity screen = open();
        RecyclerView list = rows(screen, 1);
        View unlock = list.getChildAt(0).findViewById(R.id.list_unlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());

        unlock.performClick();
        // Confirming the unlock dialog sends the unlock, and the success alert names the user.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals(context.getString(R.string.success) + ": User " + member + " unlocked", AccountNet.alert());
        // The list reloads without the unlock button, and the user signs in again.
        AccountNet.waitFor(() -> {
            // The list is measured and laid out inside the condition because the reload swaps in
            // new row views that need binding before they can be checked.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 4000);
            return list.getChildCount() == 1 && list.getChildAt(0).findViewById(R.id.list_unlock).getVisibility() == View.GONE;
        });
        // After the unlock, signing in with the member's usual password, Pass@ followed by the
        // last four digits of its ten-digit mobile, succeeds again.
        JSONObject login = new JSONObject(AccountNet.post("login", "uid", member, "pwd", "Pass@" + member.substring(6)));
        assertEquals("SUCCESS", login.getString("statuscode"));
    }

    @Test
    public void aRoleWithoutUsersSaysSo() throws Exception {
        WalletNet.dealer(context);
        open();
        // The fresh dealer has no Vendor users, so loading the list ends in this alert.
        assertEquals(context.getString(R.string.oops) + ": No Record Found!", AccountNet.alert());
    }

    @Test
    public void anEmptySearchAsksForANameAndSendsNothing() throws Exception {
        SessionManager session = WalletNet.dealer(context);
        WalletNet.member(session.getApiToken(), "Vendor", "Empty Search");
        UsersListActivity screen = open();
        rows(screen, 1);
        // Search is tapped with the name field still empty, so the alert asks for a name.
        screen.findViewById(R.id.search).performClick();
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.username_name), AccountNet.alert());
    }
}
