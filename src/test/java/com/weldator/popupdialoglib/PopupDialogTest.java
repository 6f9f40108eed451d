/*
 * Checks PopupDialog's builder against a bare Activity. Each test sets a style, heading,
 * description and button labels through getInstance's chained setters, shows the dialog, takes the
 * newest one from ShadowDialog and clicks its buttons. A shared listener appends the name of each
 * callback it receives to a list, so the assertions check both which buttons were reported and in
 * what order.
 */
package com.weldator.popupdialoglib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.widget.TextView;

import com.weldator.R;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A dialog shows what it was given, closes on a button and tells the listener which one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupDialogTest {
    /**
     * A plain Activity under a plain Application is enough to host the dialogs and keeps the app's
     * own startup out of these tests.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * JUnit creates a new test instance for each test, so this list starts empty in each one.
     */
    private final List<String> pressed = new ArrayList<>();
    private final OnDialogButtonClickListener listener = new OnDialogButtonClickListener() {
        @Override
        public void onPositiveClicked(Dialog dialog) {
            pressed.add("positive");
        }

        @Override
        public void onNegativeClicked(Dialog dialog) {
            pressed.add("negative");
        }

        @Override
        public void onDismissClicked(Dialog dialog) {
            pressed.add("dismiss");
        }
    };

    /**
     * Gives every question dialog the same heading, description and labels, and returns whichever
     * dialog ShadowDialog saw last.
     */
    private Dialog show(Styles style) {
        PopupDialog.getInstance(activity).setStyle(style).setHeading("Pay?").setDescription("Rs 100 to Ravi")
                .setPositiveButtonText("Yes").setNegativeButtonText("No").showDialog(listener);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void questionDialogsReportTheButtonPressed() {
        Dialog dialog = show(Styles.STANDARD);
        assertEquals("Pay?", ((TextView) dialog.findViewById(R.id.tv_heading)).getText().toString());
        assertEquals("Yes", ((TextView) dialog.findViewById(R.id.btn_positive)).getText().toString());
        dialog.findViewById(R.id.btn_positive).performClick();
        // A button click also closes the dialog, besides calling the listener.
        assertFalse(dialog.isShowing());

        // The IOS style uses the same listener, so its negative press is appended after the
        // earlier positive one.
        show(Styles.IOS).findViewById(R.id.btn_negative).performClick();

        assertEquals(List.of("positive", "negative"), pressed);
    }

    @Test
    public void buttonsTheCallerLeavesUnnamedGetPlainWords() {
        // No button text is set here, so the assertions below read the labels the dialog supplies
        // by itself.
        PopupDialog.getInstance(activity).setStyle(Styles.STANDARD).setHeading("Delete account?").showDialog(listener);
        Dialog question = ShadowDialog.getLatestDialog();
        assertEquals("Yes", ((TextView) question.findViewById(R.id.btn_positive)).getText().toString());
        assertEquals("No", ((TextView) question.findViewById(R.id.btn_negative)).getText().toString());

        PopupDialog.getInstance(activity).setStyle(Styles.ALERT).setHeading("Oops").showDialog(listener);
        // The ALERT style shows a dismiss button, labelled OK when the caller names none.
        assertEquals("OK", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.btn_dismiss)).getText().toString());
    }

    @Test
    public void resultDialogsReportTheirOneButton() {
        Dialog dialog = show(Styles.FAILED);
        assertEquals("Rs 100 to Ravi", ((TextView) dialog.findViewById(R.id.tv_description)).getText().toString());
        dialog.findViewById(R.id.btn_dismiss).performClick();

        assertFalse(dialog.isShowing());
        assertEquals(List.of("dismiss"), pressed);
    }

    @Test
    public void progressDialogClosesWithoutAButton() {
        // Shown without a listener, so dismissDialog is how the test closes it, and nothing can
        // reach the list.
        PopupDialog progress = PopupDialog.getInstance(activity).setStyle(Styles.PROGRESS).setCancelable(false).showDialog();
        Dialog dialog = ShadowDialog.getLatestDialog();
        progress.dismissDialog();

        assertFalse(dialog.isShowing());
        assertTrue(pressed.isEmpty());
    }
}
