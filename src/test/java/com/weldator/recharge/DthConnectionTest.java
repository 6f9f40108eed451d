/*
 * Drives the new-DTH-connection flow under Robolectric. openWithHdBox starts the operator picker
 * with the connection select type, taps the first operator, replays the recorded intent into
 * DthConnectionActivity and selects the "HD Box" package; fill then types the applicant's details
 * and presses proceed. Each test signs a user in through RechargeNet first, because the picker and
 * form read the session and operator list it loads. The agent account, which has a balance, gets a
 * booking, a fresh zero-balance user is refused by the server, and an empty name stops the form
 * before any confirmation dialog. Outcomes are read from dialogs, with AccountNet.waitFor polling
 * for replies that arrive asynchronously.
 */
package com.weldator.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.activity.DthConnectionActivity;
import com.weldator.activity.OperatorsSelectActivity;
import com.weldator.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

/** Job 3: a new DTH connection, opened from the operator list with the operator the user picked. */
@RunWith(RobolectricTestRunner.class)
public class DthConnectionTest {
    /**
     * Robolectric's application context; intents are built against it and expected texts are
     * resolved from its string resources, so assertions follow the app's resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Opens the operator picker as the home screen's DTH connection tile does, taps Tata Play's
     * connection, and picks the HD box from the packages the stand-in lists.
     */
    private DthConnectionActivity openWithHdBox() {
        // The title, the DTHCONNS select type and an empty FIELD1 are the extras the home tile
        // passes; the select type decides which operator list the picker shows.
        Intent tile = new Intent(context, OperatorsSelectActivity.class);
        tile.putExtra(AppConfig.TITLE, context.getString(R.string.TITLE_DTH_CONN_HOME));
        tile.putExtra(AppConfig.SELECTTYPE, AppConfig.DTHCONNS);
        tile.putExtra(AppConfig.FIELD1, "");
        OperatorsSelectActivity picker = Robolectric.buildActivity(OperatorsSelectActivity.class, tile).setup().get();
        GridView operators = picker.findViewById(R.id.gridview);
        // Two operators are expected; a change to the seeded operators fails here before the flow
        // starts.
        assertEquals(2, operators.getAdapter().getCount()); // Tata Play and Dish TV connections
        // performItemClick needs a row view, so getView with a null convertView builds one for
        // position 0; the click starts the next activity, which Robolectric only records.
        operators.performItemClick(operators.getAdapter().getView(0, null, operators), 0, 0);
        Intent i = shadowOf(picker).getNextStartedActivity();
        assertEquals("TPNC", i.getStringExtra(AppConfig.OPCODE));
        // Robolectric does not launch started activities itself, so the recorded intent is built
        // by hand to reach the form with the chosen operator's code.
        DthConnectionActivity screen = Robolectric.buildActivity(DthConnectionActivity.class, i).setup().get();
        Spinner boxes = screen.findViewById(R.id.drop_field_box);
        // The packages arrive asynchronously; without waiting for all three entries, the loop
        // below could see an empty list and select nothing.
        AccountNet.waitFor(() -> boxes.getAdapter() != null && boxes.getAdapter().getCount() == 3);
        // Matching by label keeps the test independent of the order the packages come back in; if
        // no label matches, nothing is selected and the amount wait below times out.
        for (int p = 0; p < boxes.getAdapter().getCount(); p++) {
            if (boxes.getAdapter().getItem(p).equals("HD Box")) boxes.setSelection(p);
        }
        // Selecting a package fills the amount field, so non-empty text shows the selection has
        // been applied.
        AccountNet.waitFor(() -> ((TextView) screen.findViewById(R.id.input_amount)).getText().length() > 0);
        return screen;
    }

    /**
     * Types name and mobile plus a fixed PIN code and address, then presses proceed, which either
     * opens the confirmation dialog or marks invalid fields.
     */
    private void fill(DthConnectionActivity screen, String name, String mobile) {
        ((EditText) screen.findViewById(R.id.text_field_name)).setText(name);
        ((EditText) screen.findViewById(R.id.text_field_mobile)).setText(mobile);
        ((EditText) screen.findViewById(R.id.text_field_pin)).setText("411001");
        ((EditText) screen.findViewById(R.id.text_field_add)).setText("12 Market Road");
        screen.findViewById(R.id.proceed_btn).performClick();
    }

    @Test
    public void thePackageFillsTheFormAndTheConnectionIsBooked() throws Exception {
        // The agent account has a balance, so the booking can succeed.
        RechargeNet.agent(context);
        DthConnectionActivity screen = openWithHdBox();
        assertEquals("1499", ((TextView) screen.findViewById(R.id.input_amount)).getText().toString());
        assertEquals("HD set-top box with 1 month Family pack", ((TextView) screen.findViewById(R.id.pack_desc)).getText().toString());

        // Adds 10000000 to a value in [0, 89999999), giving 10000000 to 99999998, so the number
        // always has ten digits; nextInt returning 5 gives "9510000005". It varies from run to
        // run.
        String mobile = "95" + (10000000 + new Random().nextInt(89999999));
        fill(screen, "Kiran Rao", mobile);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_positive).performClick();
        // The dialog shows the amount with two decimals, so the form's "1499" appears as
        // "1499.00".
        AccountNet.waitFor(() -> RechargeNet.shown("Recharge of 1499.00 to " + mobile + " successful"));
    }

    @Test
    public void aShortBalanceIsRefusedByTheServer() throws Exception {
        // A fresh user has a balance of 0, so the server refuses the booking after confirmation.
        RechargeNet.freshUser(context, "Dth");
        DthConnectionActivity screen = openWithHdBox();
        fill(screen, "Kiran Rao", "9500000001");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_positive).performClick();
        assertEquals("FAILED: Insufficient balance", AccountNet.alert());
    }

    @Test
    public void anEmptyNameIsAskedForAndNothingIsSent() throws Exception {
        RechargeNet.freshUser(context, "DthName");
        DthConnectionActivity screen = openWithHdBox();
        fill(screen, "", "9500000001");
        // Validation puts the message on the name field's TextInputLayout rather than in a dialog.
        assertEquals(context.getString(R.string.err_msg_fullname), ((TextInputLayout) screen.findViewById(R.id.input_layout_field_name)).getError().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // no confirmation: nothing goes out
    }
}
