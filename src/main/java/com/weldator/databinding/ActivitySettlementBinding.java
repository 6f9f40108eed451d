/*
 * Wraps the activity_settlement layout: inflate builds the view tree, and bind finds eight views
 * by id under the root, reuses the root itself as coordinator, and passes them all to the
 * constructor, which stores them in public final fields. Callers attach getRoot() and reach the
 * list, button, balance text and refresh layout through those fields. The root must be a
 * CoordinatorLayout, and any missing id makes bind throw with that id's resource name.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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

public final class ActivitySettlementBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final FloatingActionButton add;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bal;

  /**
   * Same object as rootView: bind casts the root instead of searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final LinearLayout settlementAmt;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the ten arguments as given with no null or type checks; bind is the path that finds
   * each view first.
   */
  public ActivitySettlementBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull FloatingActionButton add,
      @NonNull AppBarLayout appBar, @NonNull TextView bal, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout header2, @NonNull LinearLayout settlementAmt,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.add = add;
    this.appBar = appBar;
    this.bal = bal;
    this.coordinator = coordinator;
    this.header2 = header2;
    this.settlementAmt = settlementAmt;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout's own root; the parent, if
    // any, is passed only so the root's layout_ attributes become matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_settlement, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettlementBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break out of the labelled block, it names the view
    // that was not found.
    int id;
    missingId: {
      id = R.id.activity_listview;
      // Lookups run in this order and stop at the first null; if both bal and toolbar are absent,
      // the message names bal.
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

      id = R.id.bal;
      TextView bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, but only after activity_listview,
      // add, app_bar and bal are found, so a missing one of those is reported first.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.settlement_amt;
      LinearLayout settlementAmt = ViewBindings.findChildViewById(rootView, id);
      if (settlementAmt == null) {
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

      // Reached only when all eight lookups succeed; rootView and coordinator receive the same
      // cast root.
      return new ActivitySettlementBinding((CoordinatorLayout) rootView, activityListview, add,
          appBar, bal, coordinator, header2, settlementAmt, swirefersh, toolbar);
    }
    // Resolves the numeric id to its full resource name, such as "com.weldator:id/header2", so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps callers of bind and inflate from ever holding a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
