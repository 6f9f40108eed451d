/*
 * Binds the activity_pinenabledis layout to typed, final view fields so code can reach its views
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which looks up each
 * required id in a fixed order and passes the results to the constructor. The root must be a
 * CoordinatorLayout, and the coordinator field holds that same root object, not a separate child.
 * If any required id is absent, construction stops with a NullPointerException that names that id.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.angads25.toggle.widget.LabeledSwitch;
import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Every view reference is final and set once in the constructor, and the class cannot be
 * subclassed, so a binding never changes after creation.
 */
public final class ActivityPinenabledisBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnEnDis;

  @NonNull
  public final Button btnVerify;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by looking up an
   * id.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView errorinputotp;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout otpScreen;

  @NonNull
  public final LinearLayout otpVerify;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LabeledSwitch switchBtn;

  @NonNull
  public final LinearLayout toogle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores each reference as given and checks nothing; bind is the path that proves every view
   * exists before calling this.
   */
  public ActivityPinenabledisBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView btnEnDis, @NonNull Button btnVerify,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView errorinputotp,
      @NonNull EditText inputOtp, @NonNull TextView msg, @NonNull LinearLayout otpScreen,
      @NonNull LinearLayout otpVerify, @NonNull ScrollView scroll, @NonNull LabeledSwitch switchBtn,
      @NonNull LinearLayout toogle, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnEnDis = btnEnDis;
    this.btnVerify = btnVerify;
    this.coordinator = coordinator;
    this.errorinputotp = errorinputotp;
    this.inputOtp = inputOtp;
    this.msg = msg;
    this.otpScreen = otpScreen;
    this.otpVerify = otpVerify;
    this.scroll = scroll;
    this.switchBtn = switchBtn;
    this.toogle = toogle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPinenabledisBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false inflates the layout detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPinenabledisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which is what bind
    // expects; attaching is then done by hand. A true attachToParent therefore needs a non-null
    // parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_pinenabledis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPinenabledisBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the constructor call and
    // falls through to the throw. Only the first absent id in the lookup order is reported.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById is generic, so the declared local type decides the cast. An id that sits
      // on a different widget class fails with ClassCastException, not with a null.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_en_dis;
      TextView btnEnDis = ViewBindings.findChildViewById(rootView, id);
      if (btnEnDis == null) {
        break missingId;
      }

      id = R.id.btn_verify;
      Button btnVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnVerify == null) {
        break missingId;
      }

      // Taken from the root by a cast, not from an id lookup. A root that is not a
      // CoordinatorLayout throws ClassCastException here, once the three earlier lookups have
      // passed.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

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

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.otp_screen;
      LinearLayout otpScreen = ViewBindings.findChildViewById(rootView, id);
      if (otpScreen == null) {
        break missingId;
      }

      id = R.id.otp_verify;
      LinearLayout otpVerify = ViewBindings.findChildViewById(rootView, id);
      if (otpVerify == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.switch_btn;
      LabeledSwitch switchBtn = ViewBindings.findChildViewById(rootView, id);
      if (switchBtn == null) {
        break missingId;
      }

      id = R.id.toogle;
      LinearLayout toogle = ViewBindings.findChildViewById(rootView, id);
      if (toogle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup found a view; rootView and coordinator2 are the same
      // object, passed twice.
      return new ActivityPinenabledisBinding((CoordinatorLayout) rootView, appBar, btnEnDis,
          btnVerify, coordinator2, errorinputotp, inputOtp, msg, otpScreen, otpVerify, scroll,
          switchBtn, toogle, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing toolbar
    // yields a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
