/*
 * Holds typed references to the views of the activity_kycipayotp layout. Both inflate methods
 * build that layout and pass its root to bind. bind finds each required child by id in a fixed
 * order and calls the constructor only when all are found; otherwise it throws a
 * NullPointerException naming the first missing id. The fields are final and set once, so bind
 * never returns a binding with an empty field.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityKycipayotpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnReg;

  /**
   * Same object as rootView, because bind fills both from the layout root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final TextView otpresend;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityKycipayotpBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnReg,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull TextView errorinputotp,
      @NonNull EditText inputOtp, @NonNull TextView otpresend, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReg = btnReg;
    this.coordinatorabout = coordinatorabout;
    this.errorinputotp = errorinputotp;
    this.inputOtp = inputOtp;
    this.otpresend = otpresend;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycipayotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root itself, while a non-null
   * parent still supplies its layout parameters. Attaching is then done here by hand, which needs
   * a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityKycipayotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kycipayotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycipayotpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      // The root is this view itself, so no lookup is made; the cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.otpresend;
      TextView otpresend = ViewBindings.findChildViewById(rootView, id);
      if (otpresend == null) {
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

      return new ActivityKycipayotpBinding((CoordinatorLayout) rootView, appBar, btnReg,
          coordinatorabout, errorinputotp, inputOtp, otpresend, scroll, toolbar);
    }
    // Turns the id left by the failed lookup into its resource name. If both input_otp and toolbar
    // are absent, the search stops at input_otp and only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
