/*
 * Binds the views of the activity_eko_otc layout: an app bar, a toolbar, an EditText with a
 * button, two TextViews, a ScrollView and a LottieAnimationView. inflate creates the layout
 * without letting the inflater attach it, optionally adds it to parent, then hands the root to
 * bind. bind resolves each id in turn and builds the instance only if all are found. The root must
 * be a CoordinatorLayout, and it fills both rootView and coordinator.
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

public final class ActivityEkoOtcBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnOtc;

  /**
   * Same object as rootView; bind casts the root into it instead of searching for an id.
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
   * Assigns the arguments without checking them; only bind verifies that each view exists.
   */
  public ActivityEkoOtcBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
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
  public static ActivityEkoOtcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkoOtcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so it returns the layout root; a given parent still
    // supplies the layout parameters.
    View root = inflater.inflate(R.layout.activity_eko_otc, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: the first absent
   * one in this order, so app_bar is named before btn_otc.
   */
  @NonNull
  public static ActivityEkoOtcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // id is updated before each lookup so that breaking out leaves the failing id for the error
    // message.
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

      // A root that is not a CoordinatorLayout fails here with ClassCastException.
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

      return new ActivityEkoOtcBinding((CoordinatorLayout) rootView, appBar, btnOtc, coordinator,
          errorinputotp, inputOtc, reOtc, scroll, toolbar, welcomeText);
    }
    // Converts the numeric id to its resource name so that the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
