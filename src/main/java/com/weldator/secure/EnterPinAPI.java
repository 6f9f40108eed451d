/*
 * Builds and shows a fresh PIN dialog on each GetGlobalPin call, wiring ten digit keys, delete and
 * done to a PinPFCodeView that holds the typed digits. Each digit key first appends its digit and
 * then runs the shared done check. That is why the fourth digit submits at once, while done alone
 * only submits when four digits are held.
 */
package com.weldator.secure;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.weldator.databinding.PinDialogBinding;

/**
 * The PIN prompt shown before a payment: a dialog with a number pad. When the fourth digit is
 * typed (or done is pressed with four digits) the dialog closes and the PIN goes to the listener.
 * Closing the dialog otherwise sends nothing.
 */
public class EnterPinAPI {

    public static void GetGlobalPin(Context context, final EnterPinListener listener) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        final PinDialogBinding binding = PinDialogBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());
        if (dialog.getWindow() != null) {
            // A transparent window background, so only the inflated layout's own shapes show
            // around the pad.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        final PinPFCodeView codeView = binding.codeView;
        final Runnable done = new Runnable() {
            @Override
            public void run() {
                // With fewer than four digits nothing happens; PinPFCodeView ignores a fifth
                // digit, so the length cannot pass four.
                if (codeView.getCode().length() == 4) {
                    String pin = codeView.getCode();
                    // Dismissed before the listener runs, so the PIN is read first and the dialog
                    // is gone when the listener gets it.
                    dialog.dismiss();
                    listener.currentPin(pin, "", "");
                }
            }
        };
        // Ordered so that index i is the key for digit i, since the loop sets both its label and
        // the digit it types from i; e.g. keys[7] shows and types "7".
        TextView[] keys = {binding.button0, binding.button1, binding.button2, binding.button3, binding.button4,
                binding.button5, binding.button6, binding.button7, binding.button8, binding.button9};
        for (int i = 0; i < keys.length; i++) {
            final String digit = String.valueOf(i);
            keys[i].setText(digit);
            keys[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    codeView.input(digit);
                    done.run();
                }
            });
        }
        binding.buttonDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes only the last digit, and does nothing on an empty code.
                codeView.delete();
            }
        });
        binding.buttonDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                done.run();
            }
        });
        dialog.show();
    }
}
