// Stand-in for the cookie bar library (no registry serves it): a card with a custom view, shown at
// the top or bottom of an activity's window over its content, closed by dismiss(activity), by a
// swipe when allowed, or after its duration when auto-dismiss is on.
package org.aviran.cookiebar2;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows the cookie at once and removes it at once, with no entry or exit animation, unlike the
 * library, which slides each cookie in and out and lets a caller pick those animations with
 * setAnimationIn and setAnimationOut, which this stub does not offer.
 */
public final class CookieBar {
    private final Activity activity;
    private int customView;
    private CustomViewInitializer initializer;
    private boolean autoDismiss = true;
    private boolean swipeToDismiss = true;
    private long duration = 2000L;
    private int position = Gravity.TOP;

    private CookieBar(Activity activity) {
        this.activity = activity;
    }

    public static CookieBar build(Activity activity) {
        return new CookieBar(activity);
    }

    public static void dismiss(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        View cookie = content.findViewWithTag(CookieBar.class);
        if (cookie != null) {
            content.removeView(cookie);
        }
    }

    public CookieBar setCustomView(int layout) {
        customView = layout;
        return this;
    }

    public CookieBar setCustomViewInitializer(CustomViewInitializer initializer) {
        this.initializer = initializer;
        return this;
    }

    public CookieBar setEnableAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
        return this;
    }

    public CookieBar setSwipeToDismiss(boolean swipeToDismiss) {
        this.swipeToDismiss = swipeToDismiss;
        return this;
    }

    public CookieBar setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public CookieBar setCookiePosition(int position) {
        this.position = position;
        return this;
    }

    public CookieBar show() {
        dismiss(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        View view = LayoutInflater.from(activity).inflate(customView, content, false);
        view.setTag(CookieBar.class);
        if (initializer != null) {
            initializer.initView(view);
        }
        if (swipeToDismiss) {
            float[] downX = new float[1];
            view.setOnTouchListener((v, event) -> {
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    downX[0] = event.getRawX();
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                        && Math.abs(event.getRawX() - downX[0]) > v.getWidth() / 3f) {
                    dismiss(activity);
                    return true;
                }
                return false;
            });
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, position);
        content.addView(view, params);
        if (autoDismiss) {
            view.postDelayed(() -> dismiss(activity), duration);
        }
        return this;
    }

    public interface CustomViewInitializer {
        void initView(View view);
    }
}
