/*
 * Binds the sprint settlement layout's views to typed final fields. inflate builds the tree from
 * R.layout.activity_sprintsettlement, optionally attaches it, and passes it to bind. bind looks up
 * six required children by ID in a fixed order and stops at the first one that is absent, throwing
 * a NullPointerException that names it. coordinator is not looked up; it is the root cast to
 * CoordinatorLayout, so rootView, coordinator and getRoot() all give the same view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.weldator.R;

public final class ActivitySprintsettlementBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes every view already resolved; nothing here checks for null, so a caller other than bind
   * must ensure non-null references itself.
   */
  public ActivitySprintsettlementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull FloatingActionButton add,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout header2, @NonNull SwipeRefreshLayout swirefersh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.add = add;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.header2 = header2;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySprintsettlementBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: no layout parameters come from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySprintsettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent;
    // attaching happens separately and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_sprintsettlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySprintsettlementBinding bind(@NonNull View rootView) {
    // The lookup order decides which ID a failure reports: if both add and toolbar are absent, the
    // message names add because it is checked first.
    int id;
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.add;
      FloatingActionButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast happens only after activity_listview, add and app_bar are found; if one of those
      // is missing, a wrong-typed root is reported as a missing ID, and otherwise it throws
      // ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reaching this return means all six lookups succeeded; rootView is cast again, so the same
      // CoordinatorLayout fills both rootView and coordinator.
      return new ActivitySprintsettlementBinding((CoordinatorLayout) rootView, activityListview,
          add, appBar, coordinator, header2, swirefersh, toolbar);
    }
    // id still holds the value set just before the failed lookup; getResourceName turns it into a
    // package:id/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
