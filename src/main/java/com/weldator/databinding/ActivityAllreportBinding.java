/*
 * Binds the activity_allreport layout. inflate builds the tree, and bind then looks up the app
 * bar, the ScrollableGridView, the ScrollView and the toolbar by id in that order, and the
 * constructor stores them along with the root. The root serves as both rootView and coordinator.
 * bind throws a NullPointerException naming the first id it cannot find.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;
import com.weldator.utils.ScrollableGridView;

public final class ActivityAllreportBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as the app's ScrollableGridView, so the view at R.id.gridview_list must be that class; a
   * view of any other class fails with a ClassCastException in bind.
   */
  @NonNull
  public final ScrollableGridView gridviewList;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityAllreportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull ScrollableGridView gridviewList, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.gridviewList = gridviewList;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching; attaching, when requested, happens in the next step, and a null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.activity_allreport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllreportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root itself, cast; a root that is not a CoordinatorLayout throws a ClassCastException
      // here, after app_bar has already been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.gridview_list;
      ScrollableGridView gridviewList = ViewBindings.findChildViewById(rootView, id);
      if (gridviewList == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups have returned non-null views.
      return new ActivityAllreportBinding((CoordinatorLayout) rootView, appBar, coordinator,
          gridviewList, scroll, toolbar);
    }
    // Gives a message such as "Missing required view with ID: com.weldator:id/scroll".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
