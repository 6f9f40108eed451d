// Stand-in for the toggle library's labelled switch (no registry serves the library): an on/off
// switch that shows its on label or its off label; the app sets its state on click.
package com.github.angads25.toggle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class LabeledSwitch extends TextView {
    private boolean on;
    private String labelOn = "ON";
    private String labelOff = "OFF";

    public LabeledSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        setText(labelOff);
    }

    public void setOn(boolean on) {
        this.on = on;
        setText(on ? labelOn : labelOff);
    }

    public void setLabelOn(String labelOn) {
        this.labelOn = labelOn;
        setOn(on);
    }

    public void setLabelOff(String labelOff) {
        this.labelOff = labelOff;
        setOn(on);
    }
}
