// Stand-in for the AEPS SDK's style helper (no registry serves the SDK): gives a device name its
// list style (bold, primary text colour of the theme).
package com.lordafen.aepssdk.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class AepsStyleApplier {
    private AepsStyleApplier() {
    }

    public static void applyDeviceNameTextStyle(Context context, TextView textView) {
        textView.setTextAppearance(context, android.R.style.TextAppearance_Medium);
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
    }
}
