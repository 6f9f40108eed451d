/*
 * Gives typed access to the views of the activity_user_requestlist layout: a RecyclerView under a
 * SwipeRefreshLayout, a toolbar, a filter button and search controls. inflate builds the view tree
 * and passes its root to bind. bind looks up ten children by id in order, casts the root, and
 * constructs the binding, throwing on the first id it cannot find. Fields are final, and rootView
 * and coordinator name the same root view.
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

public final class ActivityUserRequestlistBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same instance as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Set from the root by a cast in bind, not by id lookup, so it is identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView filterBtn;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final AppCompatImageView searchAnim;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView searchX;

  /**
   * Bound from the id swirefersh exactly as spelled in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Accepts and stores the views as given; only bind checks them, so direct callers must pass
   * non-null views of these exact types.
   */
  public ActivityUserRequestlistBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView filterBtn,
      @NonNull RelativeLayout header2, @NonNull AppCompatImageView searchAnim,
      @NonNull LinearLayout searchBar, @NonNull EditText searchField,
      @NonNull AppCompatImageView searchX, @NonNull SwipeRefreshLayout swirefersh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.filterBtn = filterBtn;
    this.header2 = header2;
    this.searchAnim = searchAnim;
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
  public static ActivityUserRequestlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserRequestlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself, which is what bind
    // expects. The attachToParent branch below attaches by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_requestlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserRequestlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the identifier of the lookup in progress. When one returns null, the break
    // leaves id set to that view, and no later view is checked, so only the first missing one is
    // reported.
    missingId: {
      id = R.id.activity_listview;
      // Searches the descendants of rootView, never rootView itself; a null here means the layout
      // has no activity_listview below the root.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root must be cast because findChildViewById skips the starting view. A root of another
      // type throws ClassCastException here, after activity_listview and app_bar were already
      // found.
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

      id = R.id.search_anim;
      AppCompatImageView searchAnim = ViewBindings.findChildViewById(rootView, id);
      if (searchAnim == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // searchField is the only EditText this layout exposes, unlike ActivityUserBinding, which
      // also binds user_name.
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

      // Runs only when all ten lookups have succeeded; the cast root is used for both rootView and
      // coordinator.
      return new ActivityUserRequestlistBinding((CoordinatorLayout) rootView, activityListview,
          appBar, coordinator, filterBtn, header2, searchAnim, searchBar, searchField, searchX,
          swirefersh, toolbar);
    }
    // getResourceName turns the failing id into a name such as package:id/search_x, which is
    // appended to the message of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
