/*
 * Fades in the rows of a group opened through expandGroupWithAnimation. The list marks the group
 * in its adapter's animating set before expanding. The adapter's getChildView, which the list
 * calls while building rows, starts a fade on each row of a marked group and clears the mark after
 * building the last row. Plain expandGroup and collapseGroup still work, without any fade.
 */
package com.weldator.utilities;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * An ExpandableListView whose groups can open with their rows fading in. Its adapter extends
 * AnimatedExpandableListAdapter and gives its rows through getRealChildView/getRealChildrenCount.
 */
public class AnimatedExpandList extends ExpandableListView {

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandList(Context context) {
        super(context);
    }

    public AnimatedExpandList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * This overload keeps the adapter so the animated methods can mark groups. An adapter set
     * through the base class's setAdapter leaves the field null, and the animated methods then
     * expand and collapse without a fade.
     */
    public void setAdapter(AnimatedExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        this.adapter = adapter;
    }

    public boolean expandGroupWithAnimation(int groupPosition) {
        if (adapter != null) {
            // Marked before expandGroup, so the rows built for this expansion already see the
            // mark.
            adapter.animating.add(groupPosition);
        }
        return expandGroup(groupPosition);
    }

    public boolean collapseGroupWithAnimation(int groupPosition) {
        if (adapter != null) {
            // Set.remove takes an Object, so the int is boxed and matched by value. Clearing the
            // mark stops a group that was collapsed before its last row was built from fading on
            // its next plain expand.
            adapter.animating.remove(groupPosition);
        }
        return collapseGroup(groupPosition);
    }

    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /** Groups just opened with animation: their rows fade in once as they are first laid out. */
        final Set<Integer> animating = new HashSet<>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // The rows come from the subclass, and this method only adds the fade, which is why it
            // and getChildrenCount are final.
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (animating.contains(groupPosition)) {
                view.startAnimation(AnimationUtils.loadAnimation(parent.getContext(), android.R.anim.fade_in));
                // Cleared at the last row, so later rebuilds of the same rows, e.g. when
                // scrolling, show without a fade.
                if (isLastChild) {
                    animating.remove(groupPosition);
                }
            }
            return view;
        }

        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
