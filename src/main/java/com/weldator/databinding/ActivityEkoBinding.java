/*
 * Holds typed references to the views of the activity_eko layout, so callers need no per-view
 * lookups. Either inflate overload creates the layout and passes its root to bind, or a caller
 * passes an already inflated root to bind directly. bind resolves every required id and either
 * builds an instance or throws, so a binding it returns never has a null field. All fields are
 * final and set once in the constructor, and rootView and coordinator point to the same root
 * object.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ActivityEkoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; bind requires it to be a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound to R.id.androidx_appcompat_widget_AppCompatImageView; like every other child field, it
   * is found by id under rootView.
   */
  @NonNull
  public final AppCompatImageView androidxAppcompatWidgetAppCompatImageView;

  /**
   * coin0 through coin12 are thirteen separate image views, each with its own id. Their order here
   * follows the names as strings, so coin10 to coin12 come before coin2.
   */
  @NonNull
  public final AppCompatImageView coin0;

  @NonNull
  public final AppCompatImageView coin1;

  @NonNull
  public final AppCompatImageView coin10;

  @NonNull
  public final AppCompatImageView coin11;

  @NonNull
  public final AppCompatImageView coin12;

  @NonNull
  public final AppCompatImageView coin2;

  @NonNull
  public final AppCompatImageView coin3;

  @NonNull
  public final AppCompatImageView coin4;

  @NonNull
  public final AppCompatImageView coin5;

  @NonNull
  public final AppCompatImageView coin6;

  @NonNull
  public final AppCompatImageView coin7;

  @NonNull
  public final AppCompatImageView coin8;

  @NonNull
  public final AppCompatImageView coin9;

  /**
   * Not looked up by id: bind casts the root itself into this field, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final EditText customerNo;

  @NonNull
  public final TextView dmr;

  @NonNull
  public final TextView ekomsg;

  @NonNull
  public final TextView errorinputMobile;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView validate;

  /**
   * Stores the views as given without checking them; only bind guarantees that each argument was
   * found, so direct callers must pass non-null views themselves.
   */
  public ActivityEkoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView androidxAppcompatWidgetAppCompatImageView,
      @NonNull AppCompatImageView coin0, @NonNull AppCompatImageView coin1,
      @NonNull AppCompatImageView coin10, @NonNull AppCompatImageView coin11,
      @NonNull AppCompatImageView coin12, @NonNull AppCompatImageView coin2,
      @NonNull AppCompatImageView coin3, @NonNull AppCompatImageView coin4,
      @NonNull AppCompatImageView coin5, @NonNull AppCompatImageView coin6,
      @NonNull AppCompatImageView coin7, @NonNull AppCompatImageView coin8,
      @NonNull AppCompatImageView coin9, @NonNull CoordinatorLayout coordinator,
      @NonNull EditText customerNo, @NonNull TextView dmr, @NonNull TextView ekomsg,
      @NonNull TextView errorinputMobile, @NonNull LinearLayout logoContainer,
      @NonNull TextView marqueetext, @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull TextView validate) {
    this.rootView = rootView;
    this.androidxAppcompatWidgetAppCompatImageView = androidxAppcompatWidgetAppCompatImageView;
    this.coin0 = coin0;
    this.coin1 = coin1;
    this.coin10 = coin10;
    this.coin11 = coin11;
    this.coin12 = coin12;
    this.coin2 = coin2;
    this.coin3 = coin3;
    this.coin4 = coin4;
    this.coin5 = coin5;
    this.coin6 = coin6;
    this.coin7 = coin7;
    this.coin8 = coin8;
    this.coin9 = coin9;
    this.coordinator = coordinator;
    this.customerNo = customerNo;
    this.dmr = dmr;
    this.ekomsg = ekomsg;
    this.errorinputMobile = errorinputMobile;
    this.logoContainer = logoContainer;
    this.marqueetext = marqueetext;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.validate = validate;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same object that the coordinator field holds.
    return rootView;
  }

  @NonNull
  public static ActivityEkoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching so that the inflater returns the layout root itself rather than
    // the parent; a given parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_eko, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown with root
    // already added to parent.
    return bind(root);
  }

  /**
   * Checks ids one at a time in a fixed order and stops at the first missing one, so when several
   * views are absent only the earliest is reported. For example, with both coin0 and validate
   * missing, the message names coin0.
   */
  @NonNull
  public static ActivityEkoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Every step assigns id before looking up its view, so a break leaves id holding the id that
    // failed.
    missingId: {
      id = R.id.androidx_appcompat_widget_AppCompatImageView;
      AppCompatImageView androidxAppcompatWidgetAppCompatImageView = ViewBindings.findChildViewById(rootView, id);
      if (androidxAppcompatWidgetAppCompatImageView == null) {
        break missingId;
      }

      id = R.id.coin0;
      AppCompatImageView coin0 = ViewBindings.findChildViewById(rootView, id);
      if (coin0 == null) {
        break missingId;
      }

      id = R.id.coin1;
      AppCompatImageView coin1 = ViewBindings.findChildViewById(rootView, id);
      if (coin1 == null) {
        break missingId;
      }

      id = R.id.coin10;
      AppCompatImageView coin10 = ViewBindings.findChildViewById(rootView, id);
      if (coin10 == null) {
        break missingId;
      }

      id = R.id.coin11;
      AppCompatImageView coin11 = ViewBindings.findChildViewById(rootView, id);
      if (coin11 == null) {
        break missingId;
      }

      id = R.id.coin12;
      AppCompatImageView coin12 = ViewBindings.findChildViewById(rootView, id);
      if (coin12 == null) {
        break missingId;
      }

      id = R.id.coin2;
      AppCompatImageView coin2 = ViewBindings.findChildViewById(rootView, id);
      if (coin2 == null) {
        break missingId;
      }

      id = R.id.coin3;
      AppCompatImageView coin3 = ViewBindings.findChildViewById(rootView, id);
      if (coin3 == null) {
        break missingId;
      }

      id = R.id.coin4;
      AppCompatImageView coin4 = ViewBindings.findChildViewById(rootView, id);
      if (coin4 == null) {
        break missingId;
      }

      id = R.id.coin5;
      AppCompatImageView coin5 = ViewBindings.findChildViewById(rootView, id);
      if (coin5 == null) {
        break missingId;
      }

      id = R.id.coin6;
      AppCompatImageView coin6 = ViewBindings.findChildViewById(rootView, id);
      if (coin6 == null) {
        break missingId;
      }

      id = R.id.coin7;
      AppCompatImageView coin7 = ViewBindings.findChildViewById(rootView, id);
      if (coin7 == null) {
        break missingId;
      }

      id = R.id.coin8;
      AppCompatImageView coin8 = ViewBindings.findChildViewById(rootView, id);
      if (coin8 == null) {
        break missingId;
      }

      id = R.id.coin9;
      AppCompatImageView coin9 = ViewBindings.findChildViewById(rootView, id);
      if (coin9 == null) {
        break missingId;
      }

      // The root is cast rather than searched for; a root that is not a CoordinatorLayout throws
      // ClassCastException here instead of the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.customer_no;
      EditText customerNo = ViewBindings.findChildViewById(rootView, id);
      if (customerNo == null) {
        break missingId;
      }

      id = R.id.dmr;
      TextView dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.ekomsg;
      TextView ekomsg = ViewBindings.findChildViewById(rootView, id);
      if (ekomsg == null) {
        break missingId;
      }

      id = R.id.errorinputMobile;
      TextView errorinputMobile = ViewBindings.findChildViewById(rootView, id);
      if (errorinputMobile == null) {
        break missingId;
      }

      id = R.id.logo_container;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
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

      id = R.id.validate;
      TextView validate = ViewBindings.findChildViewById(rootView, id);
      if (validate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again to fill the rootView
      // parameter.
      return new ActivityEkoBinding((CoordinatorLayout) rootView,
          androidxAppcompatWidgetAppCompatImageView, coin0, coin1, coin10, coin11, coin12, coin2,
          coin3, coin4, coin5, coin6, coin7, coin8, coin9, coordinator, customerNo, dmr, ekomsg,
          errorinputMobile, logoContainer, marqueetext, scroll, toolbar, validate);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // the failure is reported as a NullPointerException even though no reference was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
