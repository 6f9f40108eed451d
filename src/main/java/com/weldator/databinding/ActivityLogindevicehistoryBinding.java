/*
 * Holds typed references to the views of the activity_logindevicehistory layout so callers can
 * reach them without repeated lookups. Both inflate methods build the view tree and hand it to
 * bind, and bind can also take a tree that was inflated elsewhere. bind resolves each required
 * child by id in a fixed order and builds the binding only when every one is found. If any is
 * absent, it throws a NullPointerException that names the first missing id instead of returning a
 * binding with null fields.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityLogindevicehistoryBinding implements ViewBinding {
  /**
   * bind passes this same CoordinatorLayout as coordinator, so getRoot and coordinator refer to
   * one view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView filterBtn;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView searchX;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only stores the references and does no lookup or null check of its own; bind is the path that
   * confirms each view exists before calling it.
   */
  public ActivityLogindevicehistoryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView filterBtn,
      @NonNull RelativeLayout header2, @NonNull LinearLayout searchBar,
      @NonNull EditText searchField, @NonNull AppCompatImageView searchX,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.filterBtn = filterBtn;
    this.header2 = header2;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.searchX = searchX;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogindevicehistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and stays
    // detached; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogindevicehistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when the caller asked to attach, so the parent only supplies
    // layout params. Attaching is done by addView below, which keeps the layout's own root as the
    // view passed to bind rather than the parent.
    View root = inflater.inflate(R.layout.activity_logindevicehistory, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogindevicehistoryBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, when the block is left early, it still holds the
    // id that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the exception below;
    // running to the end returns the binding.
    missingId: {
      // Lookups stop at the first miss, so if activity_listview and toolbar are both absent, only
      // activity_listview is reported.
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The coordinator is the root itself, so it is cast rather than searched for, since
      // findChildViewById looks only among the root's descendants. A root that is not a
      // CoordinatorLayout throws ClassCastException here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.filter_btn;
      AppCompatImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_x;
      AppCompatImageView searchX = ViewBindings.findChildViewById(rootView, id);
      if (searchX == null) {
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

      return new ActivityLogindevicehistoryBinding((CoordinatorLayout) rootView, activityListview,
          appBar, coordinator, filterBtn, header2, searchBar, searchField, searchX, swirefersh,
          toolbar);
    }
    // Turns the numeric id into its resource name, such as a package-qualified id/search_field, so
    // the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
