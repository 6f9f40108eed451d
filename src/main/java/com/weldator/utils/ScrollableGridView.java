/*
 * A GridView that, while expanded, measures itself at the full height of all its rows and writes
 * that height into its layout params, so a scrolling parent can lay it out completely. Any
 * exception during measuring is logged and sent to Crashlytics instead of being thrown.
 */
package com.weldator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.GridView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ScrollableGridView extends GridView {
    /**
     * Starts true and is public, so callers can change it directly without the setter.
     */
    public boolean expanded = true;
    public static final String TAG = "ScrollableGridView";

    public ScrollableGridView(Context context) {
        super(context);

    }

    public ScrollableGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollableGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            if (isExpanded()) {
                // Calculate entire height by providing a very large height hint.
                int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
                super.onMeasure(widthMeasureSpec, expandSpec);

                ViewGroup.LayoutParams params = getLayoutParams();
                // Needs layout params to be present, since a null here throws and ends in the
                // catch below.
                params.height = getMeasuredHeight();
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Does not request a new layout, so the change only applies at the next measure pass.
     */
    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
