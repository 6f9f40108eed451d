package com.weldator.secure;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The row of dots of a PIN pad: it holds up to four typed digits and shows one filled dot for
 * each.
 */
public class PinPFCodeView extends LinearLayout {
    private static final int CODE_LENGTH = 4;
    private final StringBuilder code = new StringBuilder();

    public PinPFCodeView(Context context) {
        super(context);
        init();
    }

    public PinPFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView dot = new TextView(getContext());
            dot.setTextSize(24);
            dot.setPadding(12, 0, 12, 0);
            addView(dot);
        }
        showDots();
    }

    /** Adds a digit (ignored once four are held) and gives the new length. */
    public int input(String digit) {
        if (code.length() < CODE_LENGTH) {
            code.append(digit);
            showDots();
        }
        return code.length();
    }

    /** Removes the last digit and gives the new length. */
    public int delete() {
        if (code.length() > 0) {
            code.deleteCharAt(code.length() - 1);
            showDots();
        }
        return code.length();
    }

    public void clearCode() {
        code.setLength(0);
        showDots();
    }

    public String getCode() {
        return code.toString();
    }

    private void showDots() {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setText(i < code.length() ? "\u25CF" : "\u25CB");
        }
    }
}
