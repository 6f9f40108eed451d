/*
 * Binds the activity_bank layout to fields for its list, app bar, header, image view,
 * SwipeRefreshLayout and toolbar. inflate creates the tree and calls bind, which searches the
 * root's descendants for each id in turn. The binding is built only when every id is present;
 * otherwise bind throws, naming the first missing id. getRoot returns the CoordinatorLayout root,
 * the same object held in coordinator.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * A view binding class for the layout {@code activity_bank.xml}.
 */
public final class ActivityBankBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Shares its object with rootView, because bind sets both from a single cast of the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final AppCompatImageView searchAnim;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views exactly as given; bind has already made sure that none of them is null before
   * calling this.
   */
  public ActivityBankBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout header2,
      @NonNull AppCompatImageView searchAnim, @NonNull SwipeRefreshLayout swirefersh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.header2 = header2;
    this.searchAnim = searchAnim;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and without attaching.
   */
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When parent is non-null it supplies the layout params, but the view is added only by the
    // addView call below.
    View root = inflater.inflate(R.layout.activity_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id gets reported when several are missing: with
      // both header2 and toolbar absent, the message names header2.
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

      // Taken without a lookup; a root that is not a CoordinatorLayout throws a ClassCastException
      // here.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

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

      // Reached only after all six lookups have succeeded.
      return new ActivityBankBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, header2, searchAnim, swirefersh, toolbar);
    }
    // Reports the name of the id that failed, for example "com.weldator:id/header2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
