/*
 * Builds typed references to every input, error label, spinner and container in the user-creation
 * layout. An inflate overload reads the layout and hands its root to bind. bind looks up
 * twenty-six child views by id in a fixed order and passes them to the constructor together with
 * the root. The root fills two fields, rootView and coordinatorabout, both holding the same
 * CoordinatorLayout object. All fields are final, so a binding never points at views from another
 * tree, and getRoot returns the layout's top-level view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityCreateusersBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout, returned by getRoot; coordinatorabout holds this same
   * object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  /**
   * Not a child lookup: bind fills it by casting rootView, so it is always the same object as
   * rootView, and changes made through either field show on both.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorDistrict;

  @NonNull
  public final TextView errorinputAddress;

  @NonNull
  public final TextView errorinputEmail;

  @NonNull
  public final TextView errorinputFirst;

  @NonNull
  public final TextView errorinputMobile;

  @NonNull
  public final TextView errorinputaadhaar;

  @NonNull
  public final TextView errorinputgst;

  @NonNull
  public final TextView errorinputpancard;

  @NonNull
  public final TextView errorinputpincode;

  @NonNull
  public final LinearLayout hideView;

  @NonNull
  public final LinearLayout hideViewRole;

  @NonNull
  public final EditText inputAadhaar;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputGst;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputPancard;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final Spinner packages;

  @NonNull
  public final Spinner role;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores its arguments as given and checks nothing, including whether rootView and
   * coordinatorabout match; only bind sets them to one object.
   */
  public ActivityCreateusersBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull TextView errorDistrict,
      @NonNull TextView errorinputAddress, @NonNull TextView errorinputEmail,
      @NonNull TextView errorinputFirst, @NonNull TextView errorinputMobile,
      @NonNull TextView errorinputaadhaar, @NonNull TextView errorinputgst,
      @NonNull TextView errorinputpancard, @NonNull TextView errorinputpincode,
      @NonNull LinearLayout hideView, @NonNull LinearLayout hideViewRole,
      @NonNull EditText inputAadhaar, @NonNull EditText inputAddress,
      @NonNull EditText inputDistrict, @NonNull EditText inputEmail, @NonNull EditText inputFirst,
      @NonNull EditText inputGst, @NonNull EditText inputNumber, @NonNull EditText inputPancard,
      @NonNull EditText inputPincode, @NonNull Spinner packages, @NonNull Spinner role,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.coordinatorabout = coordinatorabout;
    this.errorDistrict = errorDistrict;
    this.errorinputAddress = errorinputAddress;
    this.errorinputEmail = errorinputEmail;
    this.errorinputFirst = errorinputFirst;
    this.errorinputMobile = errorinputMobile;
    this.errorinputaadhaar = errorinputaadhaar;
    this.errorinputgst = errorinputgst;
    this.errorinputpancard = errorinputpancard;
    this.errorinputpincode = errorinputpincode;
    this.hideView = hideView;
    this.hideViewRole = hideViewRole;
    this.inputAadhaar = inputAadhaar;
    this.inputAddress = inputAddress;
    this.inputDistrict = inputDistrict;
    this.inputEmail = inputEmail;
    this.inputFirst = inputFirst;
    this.inputGst = inputGst;
    this.inputNumber = inputNumber;
    this.inputPancard = inputPancard;
    this.inputPincode = inputPincode;
    this.packages = packages;
    this.role = role;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the layout's root is inflated without a parent to resolve its layout_
   * attributes against, and nothing is attached.
   */
  @NonNull
  public static ActivityCreateusersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is called on it without a check.
   */
  @NonNull
  public static ActivityCreateusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_createusers, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so a missing view makes bind throw after the root is
      // already in parent.
      parent.addView(root);
    }
    // bind either returns a binding with every field filled or throws; it never yields a partial
    // binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateusersBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block ends either in the return at its bottom, after every lookup succeeds, or in a
    // break that leaves id holding the id that failed.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and yields null when none carries
      // the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Unlike the other fields, this one needs no lookup and so leaves id unchanged. Because the
      // cast runs this early, a root of another type throws a ClassCastException before any of the
      // later missing-view checks.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.error_district;
      TextView errorDistrict = ViewBindings.findChildViewById(rootView, id);
      if (errorDistrict == null) {
        break missingId;
      }

      // The error labels and inputs are looked up one by one; the first null stops the search, so
      // later views in the list are never fetched.
      id = R.id.errorinputAddress;
      TextView errorinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAddress == null) {
        break missingId;
      }

      id = R.id.errorinputEmail;
      TextView errorinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorinputEmail == null) {
        break missingId;
      }

      id = R.id.errorinputFirst;
      TextView errorinputFirst = ViewBindings.findChildViewById(rootView, id);
      if (errorinputFirst == null) {
        break missingId;
      }

      id = R.id.errorinputMobile;
      TextView errorinputMobile = ViewBindings.findChildViewById(rootView, id);
      if (errorinputMobile == null) {
        break missingId;
      }

      id = R.id.errorinputaadhaar;
      TextView errorinputaadhaar = ViewBindings.findChildViewById(rootView, id);
      if (errorinputaadhaar == null) {
        break missingId;
      }

      id = R.id.errorinputgst;
      TextView errorinputgst = ViewBindings.findChildViewById(rootView, id);
      if (errorinputgst == null) {
        break missingId;
      }

      id = R.id.errorinputpancard;
      TextView errorinputpancard = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpancard == null) {
        break missingId;
      }

      id = R.id.errorinputpincode;
      TextView errorinputpincode = ViewBindings.findChildViewById(rootView, id);
      if (errorinputpincode == null) {
        break missingId;
      }

      id = R.id.hide_view;
      LinearLayout hideView = ViewBindings.findChildViewById(rootView, id);
      if (hideView == null) {
        break missingId;
      }

      id = R.id.hide_view_role;
      LinearLayout hideViewRole = ViewBindings.findChildViewById(rootView, id);
      if (hideViewRole == null) {
        break missingId;
      }

      id = R.id.input_aadhaar;
      EditText inputAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhaar == null) {
        break missingId;
      }

      id = R.id.input_address;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_district;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_gst;
      EditText inputGst = ViewBindings.findChildViewById(rootView, id);
      if (inputGst == null) {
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

      id = R.id.input_pincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      // Both spinners are only found here; their entries and listeners are not set by this
      // binding.
      id = R.id.packages;
      Spinner packages = ViewBindings.findChildViewById(rootView, id);
      if (packages == null) {
        break missingId;
      }

      id = R.id.role;
      Spinner role = ViewBindings.findChildViewById(rootView, id);
      if (role == null) {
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

      // Reached only when all twenty-six lookups returned non-null, so every constructor argument
      // is set; the repeated cast of rootView cannot fail here, since it already passed at
      // coordinatorabout.
      return new ActivityCreateusersBinding((CoordinatorLayout) rootView, appBar, btnAdd,
          coordinatorabout, errorDistrict, errorinputAddress, errorinputEmail, errorinputFirst,
          errorinputMobile, errorinputaadhaar, errorinputgst, errorinputpancard, errorinputpincode,
          hideView, hideViewRole, inputAadhaar, inputAddress, inputDistrict, inputEmail, inputFirst,
          inputGst, inputNumber, inputPancard, inputPincode, packages, role, scroll, toolbar);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported: if both input_email and role are
    // absent, the message names input_email, because its check comes first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
