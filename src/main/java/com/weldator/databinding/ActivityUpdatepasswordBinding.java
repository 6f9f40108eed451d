/*
 * Binds the password update layout. It covers three EditText inputs with matching error TextViews,
 * eye TextViews and show/hide LinearLayouts, plus a submit button, toolbar, scroll view, help tab
 * and a LottieAnimationView. inflate builds the tree from R.layout.activity_updatepassword and
 * passes it to bind. bind resolves eighteen children by ID in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. coordinatorchange is not looked up; it
 * is the root cast to CoordinatorLayout, so it, rootView and getRoot() give one view.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityUpdatepasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CoordinatorLayout coordinatorchange;

  @NonNull
  public final TextView errorinputconf;

  @NonNull
  public final TextView errorinputnew;

  @NonNull
  public final TextView errorinputold;

  @NonNull
  public final TextView eye;

  @NonNull
  public final TextView eyeConf;

  @NonNull
  public final TextView eyeNew;

  @NonNull
  public final LinearLayout helpTab;

  @NonNull
  public final EditText inputConf;

  @NonNull
  public final EditText inputNew;

  @NonNull
  public final EditText inputOld;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout showHidePw;

  @NonNull
  public final LinearLayout showHidePwConf;

  @NonNull
  public final LinearLayout showHidePwNew;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LottieAnimationView welcomeText;

  /**
   * Copies the twenty references in parameter order; many share a type (six TextViews, four
   * LinearLayouts, three EditTexts), so a swapped argument still compiles.
   */
  public ActivityUpdatepasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnSubmit,
      @NonNull CoordinatorLayout coordinatorchange, @NonNull TextView errorinputconf,
      @NonNull TextView errorinputnew, @NonNull TextView errorinputold, @NonNull TextView eye,
      @NonNull TextView eyeConf, @NonNull TextView eyeNew, @NonNull LinearLayout helpTab,
      @NonNull EditText inputConf, @NonNull EditText inputNew, @NonNull EditText inputOld,
      @NonNull ScrollView scroll, @NonNull LinearLayout showHidePw,
      @NonNull LinearLayout showHidePwConf, @NonNull LinearLayout showHidePwNew,
      @NonNull Toolbar toolbar, @NonNull LottieAnimationView welcomeText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.coordinatorchange = coordinatorchange;
    this.errorinputconf = errorinputconf;
    this.errorinputnew = errorinputnew;
    this.errorinputold = errorinputold;
    this.eye = eye;
    this.eyeConf = eyeConf;
    this.eyeNew = eyeNew;
    this.helpTab = helpTab;
    this.inputConf = inputConf;
    this.inputNew = inputNew;
    this.inputOld = inputOld;
    this.scroll = scroll;
    this.showHidePw = showHidePw;
    this.showHidePwConf = showHidePwConf;
    this.showHidePwNew = showHidePwNew;
    this.toolbar = toolbar;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is the layout root itself; addView below attaches
    // it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_updatepassword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatepasswordBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root cast comes after app_bar and btn_submit are found; if either is missing, a
      // wrong-typed root is reported as a missing ID, and otherwise it throws ClassCastException
      // here.
      CoordinatorLayout coordinatorchange = (CoordinatorLayout) rootView;

      // The three error TextViews are looked up in conf, new, old order, which decides which one
      // is named when several are missing.
      id = R.id.errorinputconf;
      TextView errorinputconf = ViewBindings.findChildViewById(rootView, id);
      if (errorinputconf == null) {
        break missingId;
      }

      id = R.id.errorinputnew;
      TextView errorinputnew = ViewBindings.findChildViewById(rootView, id);
      if (errorinputnew == null) {
        break missingId;
      }

      id = R.id.errorinputold;
      TextView errorinputold = ViewBindings.findChildViewById(rootView, id);
      if (errorinputold == null) {
        break missingId;
      }

      id = R.id.eye;
      TextView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.eye_conf;
      TextView eyeConf = ViewBindings.findChildViewById(rootView, id);
      if (eyeConf == null) {
        break missingId;
      }

      id = R.id.eye_new;
      TextView eyeNew = ViewBindings.findChildViewById(rootView, id);
      if (eyeNew == null) {
        break missingId;
      }

      id = R.id.help_tab;
      LinearLayout helpTab = ViewBindings.findChildViewById(rootView, id);
      if (helpTab == null) {
        break missingId;
      }

      // inputConf, inputNew and inputOld share the EditText type, so only their IDs keep each
      // field bound to the right view.
      id = R.id.input_conf;
      EditText inputConf = ViewBindings.findChildViewById(rootView, id);
      if (inputConf == null) {
        break missingId;
      }

      id = R.id.input_new;
      EditText inputNew = ViewBindings.findChildViewById(rootView, id);
      if (inputNew == null) {
        break missingId;
      }

      id = R.id.input_old;
      EditText inputOld = ViewBindings.findChildViewById(rootView, id);
      if (inputOld == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.show_hide_pw;
      LinearLayout showHidePw = ViewBindings.findChildViewById(rootView, id);
      if (showHidePw == null) {
        break missingId;
      }

      id = R.id.show_hide_pw_conf;
      LinearLayout showHidePwConf = ViewBindings.findChildViewById(rootView, id);
      if (showHidePwConf == null) {
        break missingId;
      }

      id = R.id.show_hide_pw_new;
      LinearLayout showHidePwNew = ViewBindings.findChildViewById(rootView, id);
      if (showHidePwNew == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // This is the last lookup; a view under welcome_text that is not a LottieAnimationView fails
      // the assignment with ClassCastException rather than the missing-ID error.
      id = R.id.welcome_text;
      LottieAnimationView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups return non-null; the root is passed both as
      // rootView and, through coordinatorchange, as the coordinator field.
      return new ActivityUpdatepasswordBinding((CoordinatorLayout) rootView, appBar, btnSubmit,
          coordinatorchange, errorinputconf, errorinputnew, errorinputold, eye, eyeConf, eyeNew,
          helpTab, inputConf, inputNew, inputOld, scroll, showHidePw, showHidePwConf,
          showHidePwNew, toolbar, welcomeText);
    }
    // For example, with input_new absent but every view checked before it present, the exception
    // message ends in ":id/input_new".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
