// Stand-in for the notification badge library (no registry serves it): a badge that shows a count.
package com.nex3z.notificationbadge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class NotificationBadge extends TextView {
    public NotificationBadge(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setNumber(int number) {
        setText(String.valueOf(number));
    }
}
