/*
 * Binds the views of the activity_doekycpaysprint layout: either inflates the layout or takes an
 * existing root, then looks up each required child by ID and stores it in a final field for direct
 * access. inflate always finishes by calling bind, and bind either returns a fully filled binding
 * or throws, so a caller never gets a binding with null fields. The root must be a
 * CoordinatorLayout, because bind casts it to that type.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Holds one reference per required view, all set once in the constructor and never reassigned.
 */
public final class ActivityDoekycpaysprintBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView aadhaarVerify;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView btnScan;

  /**
   * Holds the same object as rootView, since bind fills both from the root itself rather than a
   * child lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorAdhaarnumber;

  @NonNull
  public final EditText inputAdhaarnumnber;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityDoekycpaysprintBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView aadhaarVerify, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView btnScan, @NonNull CoordinatorLayout coordinatorabout,
      @NonNull TextView errorAdhaarnumber, @NonNull EditText inputAdhaarnumnber,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aadhaarVerify = aadhaarVerify;
    this.appBar = appBar;
    this.btnScan = btnScan;
    this.coordinatorabout = coordinatorabout;
    this.errorAdhaarnumber = errorAdhaarnumber;
    this.inputAdhaarnumnber = inputAdhaarnumnber;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoekycpaysprintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached and its layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoekycpaysprintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, but attaching is left to the step below, so the view
    // is added at most once.
    View root = inflater.inflate(R.layout.activity_doekycpaysprint, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoekycpaysprintBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, after a break, it still names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this block, skipping the return and falling through to the
    // throw. For example, if btn_scan is missing, id holds R.id.btn_scan when the block exits.
    missingId: {
      id = R.id.aadhaar_verify;
      AppCompatImageView aadhaarVerify = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarVerify == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      AppCompatImageView btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root of another type throws
      // ClassCastException here, not the missing-view error.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.error_adhaarnumber;
      TextView errorAdhaarnumber = ViewBindings.findChildViewById(rootView, id);
      if (errorAdhaarnumber == null) {
        break missingId;
      }

      id = R.id.input_adhaarnumnber;
      EditText inputAdhaarnumnber = ViewBindings.findChildViewById(rootView, id);
      if (inputAdhaarnumnber == null) {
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

      return new ActivityDoekycpaysprintBinding((CoordinatorLayout) rootView, aadhaarVerify,
          appBar, btnScan, coordinatorabout, errorAdhaarnumber, inputAdhaarnumnber, scroll, toolbar
          );
    }
    // Turns the numeric ID into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
