/*
 * Binds the activity_circleselect layout to typed, final fields. inflate builds the tree and hands
 * its root to bind. bind resolves each required id below the root and constructs the binding only
 * when all are present, otherwise it throws with the name of the first missing id.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityCircleselectBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Set from the root itself in bind, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final GridView gridview;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final LinearLayout search;

  @NonNull
  public final EditText searchOp;

  @NonNull
  public final Toolbar toolbar;

  public ActivityCircleselectBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull GridView gridview, @NonNull RelativeLayout header2, @NonNull LinearLayout liner,
      @NonNull LinearLayout search, @NonNull EditText searchOp, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.gridview = gridview;
    this.header2 = header2;
    this.liner = liner;
    this.search = search;
    this.searchOp = searchOp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params. Passing false returns the inflated
    // root itself, and attaching is handled below.
    View root = inflater.inflate(R.layout.activity_circleselect, parent, false);
    // This needs a non-null parent when attachToParent is true. Because addView runs before bind,
    // a failed bind still leaves the root attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleselectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow a fixed order, so if header2 and toolbar are both missing, only header2 is
    // named.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException unless it is a CoordinatorLayout. This check
      // comes after app_bar has been found.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.gridview;
      GridView gridview = ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.search;
      LinearLayout search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_op;
      EditText searchOp = ViewBindings.findChildViewById(rootView, id);
      if (searchOp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded. rootView and coordinator end up as the same
      // reference.
      return new ActivityCircleselectBinding((CoordinatorLayout) rootView, appBar, coordinator,
          gridview, header2, liner, search, searchOp, toolbar);
    }
    // A missing search_op, for example, gives a message ending in id/search_op, thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
