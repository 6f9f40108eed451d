/*
 * Binds the views of the activity_eko_reotp layout, with the same fields, types and lookup order
 * as ActivityEkoOtcBinding; only the layout resource that inflate reads differs. The inflate
 * overloads build the view tree and pass its root to bind. bind finds each required child by id
 * and either returns a complete instance or throws naming the first absent view. The
 * CoordinatorLayout root serves as both rootView and coordinator.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityEkoReotpBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnOtc;

  /**
   * Holds the root itself, cast in bind, not a separately found child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final EditText inputOtc;

  @NonNull
  public final TextView reOtc;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView welcomeText;

  /**
   * Performs no validation; callers other than bind must supply every view non-null.
   */
  public ActivityEkoReotpBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnOtc, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView errorinputotp, @NonNull EditText inputOtc, @NonNull TextView reOtc,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull LottieAnimationView welcomeText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnOtc = btnOtc;
    this.coordinator = coordinator;
    this.errorinputotp = errorinputotp;
    this.inputOtc = inputOtc;
    this.reOtc = reOtc;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkoReotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkoReotpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the root view rather than parent, so bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.activity_eko_reotp, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first id not found. If re_otc and toolbar are both missing, only re_otc appears
   * in the message because it is checked first.
   */
  @NonNull
  public static ActivityEkoReotpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup writes its id first, so the code after this block knows which view failed.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_otc;
      Button btnOtc = ViewBindings.findChildViewById(rootView, id);
      if (btnOtc == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      id = R.id.input_otc;
      EditText inputOtc = ViewBindings.findChildViewById(rootView, id);
      if (inputOtc == null) {
        break missingId;
      }

      id = R.id.re_otc;
      TextView reOtc = ViewBindings.findChildViewById(rootView, id);
      if (reOtc == null) {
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

      id = R.id.welcome_text;
      LottieAnimationView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      return new ActivityEkoReotpBinding((CoordinatorLayout) rootView, appBar, btnOtc, coordinator,
          errorinputotp, inputOtc, reOtc, scroll, toolbar, welcomeText);
    }
    // The resource name, rather than the raw number, makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
