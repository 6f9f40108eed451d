/*
 * Gives the activity_login screen a binding whose public final fields point at its inputs, buttons
 * and text views. Callers get one from inflate, which builds the layout and passes its root to
 * bind, or they call bind directly on an existing root. bind walks eighteen child ids in a fixed
 * order, then uses the root twice, as rootView and as coordinator2. The first id that is not found
 * stops the walk and is reported in a NullPointerException.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; coordinator2 holds the same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CheckBox agree;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView btnCom;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorinputPassword;

  @NonNull
  public final TextView errorinputUserName;

  @NonNull
  public final TextView eye;

  @NonNull
  public final TextView forgot;

  @NonNull
  public final EditText inputPassword;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final Button otplogin;

  @NonNull
  public final LinearLayout pwd;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout showHidePw;

  /**
   * Assigns the twenty views without checks; callers other than bind must supply non-null views
   * themselves, as the annotations require.
   */
  public ActivityLoginBinding(@NonNull CoordinatorLayout rootView, @NonNull CheckBox agree,
      @NonNull TextView appversion, @NonNull LinearLayout bottomTxt, @NonNull TextView btnCom,
      @NonNull TextView btnHelp, @NonNull Button btnLogin, @NonNull TextView btnPp,
      @NonNull TextView btnTc, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView errorinputPassword, @NonNull TextView errorinputUserName,
      @NonNull TextView eye, @NonNull TextView forgot, @NonNull EditText inputPassword,
      @NonNull EditText inputUsername, @NonNull Button otplogin, @NonNull LinearLayout pwd,
      @NonNull ScrollView scroll, @NonNull LinearLayout showHidePw) {
    this.rootView = rootView;
    this.agree = agree;
    this.appversion = appversion;
    this.bottomTxt = bottomTxt;
    this.btnCom = btnCom;
    this.btnHelp = btnHelp;
    this.btnLogin = btnLogin;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.coordinator2 = coordinator2;
    this.errorinputPassword = errorinputPassword;
    this.errorinputUserName = errorinputUserName;
    this.eye = eye;
    this.forgot = forgot;
    this.inputPassword = inputPassword;
    this.inputUsername = inputUsername;
    this.otplogin = otplogin;
    this.pwd = pwd;
    this.scroll = scroll;
    this.showHidePw = showHidePw;
  }

  /**
   * Narrows the ViewBinding root type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while a non-null parent is still
    // used for its layout parameters. attachToParent true needs such a parent, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Each id is assigned before its lookup, so whatever value id holds when the block is left is
    // exactly the one that was not found. With agree present and appversion absent, id is
    // R.id.appversion.
    missingId: {
      id = R.id.agree;
      CheckBox agree = ViewBindings.findChildViewById(rootView, id);
      if (agree == null) {
        break missingId;
      }

      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.btn_com;
      TextView btnCom = ViewBindings.findChildViewById(rootView, id);
      if (btnCom == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.btn_pp;
      TextView btnPp = ViewBindings.findChildViewById(rootView, id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.btn_tc;
      TextView btnTc = ViewBindings.findChildViewById(rootView, id);
      if (btnTc == null) {
        break missingId;
      }

      // Taken from the root without a lookup; a root that is not a CoordinatorLayout throws
      // ClassCastException here, after the eight lookups above have passed.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.errorinputPassword;
      TextView errorinputPassword = ViewBindings.findChildViewById(rootView, id);
      if (errorinputPassword == null) {
        break missingId;
      }

      id = R.id.errorinputUserName;
      TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUserName == null) {
        break missingId;
      }

      id = R.id.eye;
      TextView eye = ViewBindings.findChildViewById(rootView, id);
      if (eye == null) {
        break missingId;
      }

      id = R.id.forgot;
      TextView forgot = ViewBindings.findChildViewById(rootView, id);
      if (forgot == null) {
        break missingId;
      }

      id = R.id.input_password;
      // The generic lookup casts on assignment, so a view under input_password that is not an
      // EditText throws ClassCastException rather than returning null.
      EditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.otplogin;
      Button otplogin = ViewBindings.findChildViewById(rootView, id);
      if (otplogin == null) {
        break missingId;
      }

      id = R.id.pwd;
      LinearLayout pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      // scroll is looked up only under this layout's root, so the same id name in the other
      // bindings causes no overlap.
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

      // Only reached when all eighteen lookups found a view, so every field of the new binding is
      // non-null.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, agree, appversion, bottomTxt,
          btnCom, btnHelp, btnLogin, btnPp, btnTc, coordinator2, errorinputPassword,
          errorinputUserName, eye, forgot, inputPassword, inputUsername, otplogin, pwd, scroll,
          showHidePw);
    }
    // The local missingId shares its name with the block label without conflict, since Java keeps
    // labels in a separate namespace; the message names the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
