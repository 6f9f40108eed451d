/*
 * Gives typed access to the four views of the activity_intro layout: two TextViews, a ViewPager
 * and a TabLayout, under a ConstraintLayout root. inflate creates the tree and passes it to bind,
 * which finds each child by ID and builds the object only when all four exist, throwing a
 * NullPointerException with the missing view's resource name otherwise.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldator.R;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnGetStarted;

  @NonNull
  public final ViewPager screenViewpager;

  @NonNull
  public final TabLayout tabIndicator;

  @NonNull
  public final TextView tvSkip;

  public ActivityIntroBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnGetStarted,
      @NonNull ViewPager screenViewpager, @NonNull TabLayout tabIndicator,
      @NonNull TextView tvSkip) {
    this.rootView = rootView;
    this.btnGetStarted = btnGetStarted;
    this.screenViewpager = screenViewpager;
    this.tabIndicator = tabIndicator;
    this.tvSkip = tvSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view afterwards lets parent supply layout params without
    // the inflater attaching it; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of the block with id still set to the missing view's ID; lookups
    // run in this order, so only the first missing view is reported.
    missingId: {
      id = R.id.btn_get_started;
      TextView btnGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (btnGetStarted == null) {
        break missingId;
      }

      id = R.id.screen_viewpager;
      ViewPager screenViewpager = ViewBindings.findChildViewById(rootView, id);
      if (screenViewpager == null) {
        break missingId;
      }

      id = R.id.tab_indicator;
      TabLayout tabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabIndicator == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvSkip == null) {
        break missingId;
      }

      // The root is cast, not searched for; a root that is not a ConstraintLayout causes a
      // ClassCastException here, after all four children were found.
      return new ActivityIntroBinding((ConstraintLayout) rootView, btnGetStarted, screenViewpager,
          tabIndicator, tvSkip);
    }
    // getResourceName converts the failing numeric ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
