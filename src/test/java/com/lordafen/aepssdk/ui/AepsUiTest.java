/*
 * Covers three AEPS SDK UI pieces shown in a fresh AppCompatActivity: the Kotlin LoadingDialog and
 * ResponseDisplayDialog fragments, built through their Companion factories, and the DeviceAdapter
 * list. Each dialog is shown through the support FragmentManager, and the main looper is idled so
 * the transaction commits and the view exists before it is inspected. The response dialog test
 * also taps OK, then checks that the listener ran and that the fragment is gone. The adapter test
 * lays out a RecyclerView and checks that a tap passes back the tapped element.
 */
package com.lordafen.aepssdk.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordafen.aepssdk.R;
import com.lordafen.aepssdk.data.AepsDeviceList;
import com.lordafen.aepssdk.ui.action.ResponseDisplayDialog;
import com.lordafen.aepssdk.ui.authenticate.DeviceAdapter;
import com.lordafen.aepssdk.ui.common.LoadingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The AEPS SDK's loading and response dialogs and its device list. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AepsUiTest {

    AppCompatActivity activity;

    @Before
    public void setUp() {
        // setUp builds a new activity per test so fragments from one test never reach the next.
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void loadingDialogShowsItsMessage() {
        LoadingDialog dialog = LoadingDialog.Companion.newInstance("Fetching banks...");
        dialog.show(activity.getSupportFragmentManager(), "loading");
        // show only schedules the fragment transaction; idling runs it so the dialog's view has
        // been created.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Fetching banks...", ((TextView) dialog.root.findViewById(R.id.loadingTextView)).getText().toString());
        // The loading dialog cannot be dismissed by the user.
        assertFalse(dialog.isCancelable());
    }

    @Test
    public void responseDialogShowsTheMessageAndOkTellsTheListenerAndCloses() {
        final boolean[] ok = {false};
        // Built with false and two empty strings, the dialog hides the action-button row, which
        // the assert below checks.
        ResponseDisplayDialog dialog = ResponseDisplayDialog.Companion.newInstance("Withdrawal of 500 done", false, "", "", "Close");
        // The listener is set before show so the OK tap below reaches it.
        dialog.setListener(() -> ok[0] = true);
        dialog.show(activity.getSupportFragmentManager(), "response");
        shadowOf(Looper.getMainLooper()).idle();
        // requireView throws if the view has not been created, which would mean the idle above did
        // not run the transaction.
        View root = dialog.requireView();

        assertEquals("Withdrawal of 500 done", ((TextView) root.findViewById(R.id.messageTextView)).getText().toString());
        assertEquals(View.GONE, root.findViewById(R.id.layoutActionButton).getVisibility());
        TextView okButton = root.findViewById(R.id.okButton);
        assertEquals("Close", okButton.getText().toString());
        okButton.performClick();
        // The dismissal is also a fragment transaction, so the looper is idled again before
        // checking that the tag no longer resolves.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, ok[0]);
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag("response"));
    }

    @Test
    public void deviceAdapterShowsEachDeviceAndReportsTheOneTapped() {
        List<AepsDeviceList> devices = Arrays.asList(new AepsDeviceList("Mantra MFS100", "com.mantra.rdservice"),
                new AepsDeviceList("Morpho MSO 1300", "com.scl.rdservice"));
        final AepsDeviceList[] picked = {null};
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new DeviceAdapter(activity, devices, deviceList -> picked[0] = deviceList));
        activity.setContentView(list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);

        View second = list.getChildAt(1);
        assertEquals("Morpho MSO 1300", ((TextView) second.findViewById(R.id.deviceNameTextView)).getText().toString());
        second.performClick();
        // assertSame shows the callback receives the very list element that was tapped, not a
        // copy.
        assertSame(devices.get(1), picked[0]);
    }
}
