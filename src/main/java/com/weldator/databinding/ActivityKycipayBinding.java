/*
 * Gives typed access to the views of the activity_kycipay layout: input fields, a matching error
 * text for each, a register button, a toolbar and the scroll container. inflate creates the view
 * tree and passes it to bind, which resolves every required child by ID and builds the binding in
 * a single constructor call. bind throws when any required view is absent, so callers never get a
 * binding with null fields.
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

public final class ActivityKycipayBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes this same object as coordinatorabout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnReg;

  /**
   * Same object as rootView, taken by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorinputEmail;

  @NonNull
  public final TextView errorinputNumber;

  @NonNull
  public final TextView errorinputaadhaar;

  @NonNull
  public final TextView errorinputacnumber;

  @NonNull
  public final TextView errorinputifsccode;

  @NonNull
  public final TextView errorinputpancard;

  @NonNull
  public final EditText inputAadhaar;

  @NonNull
  public final EditText inputAcnumber;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputIfsc;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputPancard;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Six TextView and six EditText parameters sit next to each other, so swapping two still
   * compiles but binds the wrong views. The order must match the call in bind.
   */
  public ActivityKycipayBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnReg, @NonNull CoordinatorLayout coordinatorabout,
      @NonNull TextView errorinputEmail, @NonNull TextView errorinputNumber,
      @NonNull TextView errorinputaadhaar, @NonNull TextView errorinputacnumber,
      @NonNull TextView errorinputifsccode, @NonNull TextView errorinputpancard,
      @NonNull EditText inputAadhaar, @NonNull EditText inputAcnumber, @NonNull EditText inputEmail,
      @NonNull EditText inputIfsc, @NonNull EditText inputNumber, @NonNull EditText inputPancard,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReg = btnReg;
    this.coordinatorabout = coordinatorabout;
    this.errorinputEmail = errorinputEmail;
    this.errorinputNumber = errorinputNumber;
    this.errorinputaadhaar = errorinputaadhaar;
    this.errorinputacnumber = errorinputacnumber;
    this.errorinputifsccode = errorinputifsccode;
    this.errorinputpancard = errorinputpancard;
    this.inputAadhaar = inputAadhaar;
    this.inputAcnumber = inputAcnumber;
    this.inputEmail = inputEmail;
    this.inputIfsc = inputIfsc;
    this.inputNumber = inputNumber;
    this.inputPancard = inputPancard;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycipayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycipayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned root is the layout's own root; a non-null parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_kycipay, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycipayBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup and breaks out on the first null, so id
    // always names the first missing view. If app_bar and btn_reg are found but errorinputEmail is
    // not, the exception message names errorinputEmail.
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

      // This cast runs after the app_bar and btn_reg lookups, so a non-CoordinatorLayout root with
      // either of those views missing fails with the NullPointerException below, not a
      // ClassCastException.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.errorinputEmail;
      TextView errorinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorinputEmail == null) {
        break missingId;
      }

      id = R.id.errorinputNumber;
      TextView errorinputNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputNumber == null) {
        break missingId;
      }

      id = R.id.errorinputaadhaar;
      TextView errorinputaadhaar = ViewBindings.findChildViewById(rootView, id);
      if (errorinputaadhaar == null) {
        break missingId;
      }

      id = R.id.errorinputacnumber;
      TextView errorinputacnumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputacnumber == null) {
        break missingId;
      }

      id = R.id.errorinputifsccode;
      TextView errorinputifsccode = ViewBindings.findChildViewById(rootView, id);
      if (errorinputifsccode == null) {
        break missingId;
      }

      id = R.id.errorinputpancard;
      TextView errorinputpancard = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpancard == null) {
        break missingId;
      }

      // Layout IDs such as input_aadhaar map to camelCase locals such as inputAadhaar; the lookup
      // uses the layout name.
      id = R.id.input_aadhaar;
      EditText inputAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhaar == null) {
        break missingId;
      }

      id = R.id.input_acnumber;
      EditText inputAcnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputAcnumber == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_ifsc;
      EditText inputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputIfsc == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_pancard;
      EditText inputPancard = ViewBindings.findChildViewById(rootView, id);
      if (inputPancard == null) {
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

      // By this point the root has already been cast successfully for coordinatorabout, so this
      // second cast cannot fail.
      return new ActivityKycipayBinding((CoordinatorLayout) rootView, appBar, btnReg,
          coordinatorabout, errorinputEmail, errorinputNumber, errorinputaadhaar,
          errorinputacnumber, errorinputifsccode, errorinputpancard, inputAadhaar, inputAcnumber,
          inputEmail, inputIfsc, inputNumber, inputPancard, scroll, toolbar);
    }
    // Only reached through a break; getResourceName turns the numeric ID into a package-qualified
    // name for a readable error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
