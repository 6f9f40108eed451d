/*
 * Binds the activity_plan layout, whose root is a CoordinatorLayout, to four typed child views: a
 * Spinner, an AppBarLayout, a FrameLayout and a Toolbar. Both inflate overloads inflate the layout
 * detached and hand its root to bind. bind looks up each id in turn and throws a
 * NullPointerException that names the first id it cannot find.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityPlanBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Spinner SpinnerType;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout containerMplan;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores references without checks; bind is the path that verifies all four views exist first.
   */
  public ActivityPlanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Spinner SpinnerType, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout containerMplan, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.SpinnerType = SpinnerType;
    this.appBar = appBar;
    this.containerMplan = containerMplan;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root, as bind needs; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlanBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A null from any lookup breaks out of this block, skipping construction and reaching the
    // error path with id still naming that view.
    missingId: {
      id = R.id.Spinner_type;
      Spinner SpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerType == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.container_mplan;
      FrameLayout containerMplan = ViewBindings.findChildViewById(rootView, id);
      if (containerMplan == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ActivityPlanBinding((CoordinatorLayout) rootView, SpinnerType, appBar,
          containerMplan, toolbar);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
