/*
 * Drives the transaction search screen against the test server. Each case signs a user in, may
 * record a recharge to a random number through the API, then types a number, clicks search and
 * checks what the screen shows. Results arrive asynchronously, so list checks first wait for the
 * adapter, while alerts are read through AccountNet.alert.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.TransactionNumberActivity;
import com.weldator.appsession.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

/** Job 8: the menu's transaction search finds the user's recharges to a number. */
@RunWith(RobolectricTestRunner.class)
public class TransactionSearchTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds, creates and resumes a fresh activity for each call, fills the search box and clicks,
     * then returns the screen so the caller can wait on its views.
     */
    private TransactionNumberActivity search(String number) {
        TransactionNumberActivity screen = Robolectric.buildActivity(TransactionNumberActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.search_trans)).setText(number);
        screen.findViewById(R.id.btn_search).performClick();
        return screen;
    }

    @Test
    public void findsTheRechargeMadeToTheNumber() throws Exception {
        SessionManager session = RechargeNet.agent(context);
        // nextInt(89999999) gives 0 to 89999998, so the suffix runs from 10000000 to 99999998 and
        // the number always has ten digits; a draw of 0 gives 9810000000. A fresh number keeps
        // recharges from other runs out of the expected single row.
        String number = "98" + (10000000 + new Random().nextInt(89999999));
        AccountNet.post("recharge", "apiToken", session.getApiToken(), "mn", number, "op", "JO", "amt", "11");

        RecyclerView list = search(number).findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // A RecyclerView creates its row views only during layout, so without measure and layout
        // getChildAt(0) would be null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(number, ((TextView) list.getChildAt(0).findViewById(R.id.mobile_no)).getText().toString());
        assertEquals("Jio", ((TextView) list.getChildAt(0).findViewById(R.id.provider_name)).getText().toString());
    }

    @Test
    public void aNumberWithoutRechargesIsNotFound() throws Exception {
        RechargeNet.freshUser(context, "Search");
        search("9000000001");
        assertEquals(context.getString(R.string.oops) + ": No Record Found!", AccountNet.alert());
    }

    @Test
    public void anEmptyNumberAsksForOneAndSendsNothing() throws Exception {
        RechargeNet.freshUser(context, "Empty");
        // A single space must count as empty, and the null dialog shows that no request was
        // started.
        TransactionNumberActivity screen = search(" ");
        assertEquals(context.getString(R.string.oops) + ": " + context.getString(R.string.enter_trans_search), AccountNet.alert());
        assertNull(screen.dialog);
    }

    @Test
    public void aSearchWithoutRechargesHidesTheEarlierResults() throws Exception {
        SessionManager session = RechargeNet.agent(context);
        String number = "98" + (10000000 + new Random().nextInt(89999999));
        AccountNet.post("recharge", "apiToken", session.getApiToken(), "mn", number, "op", "JO", "amt", "11");
        TransactionNumberActivity screen = search(number);
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        AccountNet.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        ((EditText) screen.findViewById(R.id.search_trans)).setText("97" + (10000000 + new Random().nextInt(89999999)));
        screen.findViewById(R.id.btn_search).performClick();
        assertEquals(context.getString(R.string.oops) + ": No Record Found!", AccountNet.alert());
        // The row from the first search must be hidden, not left on screen.
        assertEquals(View.GONE, list.getVisibility());
    }
}
