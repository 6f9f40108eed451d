/*
 * Gives typed access to the views of the activity_ipay_tabs layout. Either inflate overload builds
 * the view tree and passes its root to bind, which finds each required child by ID and hands them
 * all to the constructor. bind can also be called on a tree inflated elsewhere. The binding holds
 * only its final view fields, each set once in the constructor.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldator.R;

public final class ActivityIpayTabsBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes this same object as coordinator, so both fields refer
   * to one view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView gender;

  @NonNull
  public final TextView sendername;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView totalconsumed;

  @NonNull
  public final TextView totallimit;

  @NonNull
  public final TextView totalremaining;

  @NonNull
  public final TextView validitysession;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Only stores references, with no lookup or checks, so a caller other than bind must pass views
   * taken from the same tree.
   */
  public ActivityIpayTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView gender,
      @NonNull TextView sendername, @NonNull TabLayout tabs, @NonNull TextView totalconsumed,
      @NonNull TextView totallimit, @NonNull TextView totalremaining,
      @NonNull TextView validitysession, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.coordinator = coordinator;
    this.gender = gender;
    this.sendername = sendername;
    this.tabs = tabs;
    this.totalconsumed = totalconsumed;
    this.totallimit = totallimit;
    this.totalremaining = totalremaining;
    this.validitysession = validitysession;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpayTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpayTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned view is the layout's own root and
    // not parent; a non-null parent still supplies layout params. Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_ipay_tabs, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIpayTabsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before searching and breaks out on the first null, so id
    // names the first missing view. For example, if gender and sendername are found but tabs is
    // not, the block exits holding R.id.tabs.
    missingId: {
      // The root itself is the coordinator; this cast fails with ClassCastException before any
      // child lookup if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.gender;
      AppCompatImageView gender = ViewBindings.findChildViewById(rootView, id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.sendername;
      TextView sendername = ViewBindings.findChildViewById(rootView, id);
      if (sendername == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.totalconsumed;
      TextView totalconsumed = ViewBindings.findChildViewById(rootView, id);
      if (totalconsumed == null) {
        break missingId;
      }

      id = R.id.totallimit;
      TextView totallimit = ViewBindings.findChildViewById(rootView, id);
      if (totallimit == null) {
        break missingId;
      }

      id = R.id.totalremaining;
      TextView totalremaining = ViewBindings.findChildViewById(rootView, id);
      if (totalremaining == null) {
        break missingId;
      }

      id = R.id.validitysession;
      TextView validitysession = ViewBindings.findChildViewById(rootView, id);
      if (validitysession == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      return new ActivityIpayTabsBinding((CoordinatorLayout) rootView, coordinator, gender,
          sendername, tabs, totalconsumed, totallimit, totalremaining, validitysession, viewpager);
    }
    // Reached only through a break; getResourceName turns the numeric ID into a readable
    // package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
