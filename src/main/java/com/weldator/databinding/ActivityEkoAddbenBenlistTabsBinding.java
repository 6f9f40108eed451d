/*
 * Binds a tabbed screen layout. inflate builds the tree and passes its root to bind, which fetches
 * six views by id and stops at the first absent one with a NullPointerException naming it. The
 * root must be a CoordinatorLayout and fills both rootView and coordinator, so those two fields
 * point to the same object. The tab strip and the pager are exposed as separate fields, and no
 * code here connects them.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldator.R;

public final class ActivityEkoAddbenBenlistTabsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout back;

  /**
   * Same object as rootView; it is filled from the root itself, never by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView ekolimit;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView text;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Stores the arguments unchecked. Passing one view as both rootView and coordinator matches what
   * bind does.
   */
  public ActivityEkoAddbenBenlistTabsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout back, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView ekolimit, @NonNull TabLayout tabs, @NonNull TextView text,
      @NonNull Toolbar toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.back = back;
    this.coordinator = coordinator;
    this.ekolimit = ekolimit;
    this.tabs = tabs;
    this.text = text;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkoAddbenBenlistTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkoAddbenBenlistTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout's own root as the return value. When given, parent only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_eko_addben_benlist_tabs, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEkoAddbenBenlistTabsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // Needs no lookup and cannot break out, so id stays R.id.back. Unlike the end-of-method cast
      // in the helpline binding, this cast runs before the remaining lookups, so a root of the
      // wrong class throws ClassCastException before ekolimit is searched.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.ekolimit;
      TextView ekolimit = ViewBindings.findChildViewById(rootView, id);
      if (ekolimit == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The same cast as above, applied to the same root, so rootView and coordinator receive one
      // object.
      return new ActivityEkoAddbenBenlistTabsBinding((CoordinatorLayout) rootView, back,
          coordinator, ekolimit, tabs, text, toolbar, viewpager);
    }
    // Names the first id that failed, in lookup order. A missing tab strip reads
    // "com.weldator:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only on a break, with id naming the first of the five looked-up views that was
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
