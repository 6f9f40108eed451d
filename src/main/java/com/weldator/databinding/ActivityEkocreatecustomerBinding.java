/*
 * Gives typed, direct access to the views of the activity_ekocreatecustomer layout: the app bar, a
 * button, eight EditText fields, eight TextViews, a scroll view, a toolbar and a LinearLayout
 * container. Control runs one way. Either inflate overload inflates the layout and hands its root
 * to bind. Bind looks up each view by ID under that root, and only when all of them are found does
 * it call the constructor, which keeps them in final fields. Instances hold no other state, and
 * getRoot returns the same CoordinatorLayout that bind was given.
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

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Every field is public and final and is set once in the constructor, so an instance never changes
 * which views it points at, though the views themselves stay mutable.
 */
public final class ActivityEkocreatecustomerBinding implements ViewBinding {
  /**
   * When the instance comes from bind, this is the same object as coordinator, because both come
   * from casting the one root view.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnRegCust;

  /**
   * Bind never looks this up by ID. It fills it by casting the root, so in any instance made by
   * bind it is identical to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView errorinputAddress;

  @NonNull
  public final TextView errorinputArea;

  @NonNull
  public final TextView errorinputCity;

  @NonNull
  public final TextView errorinputCustno;

  @NonNull
  public final TextView errorinputDistrict;

  @NonNull
  public final TextView errorinputName;

  @NonNull
  public final TextView errorinputPincode;

  @NonNull
  public final TextView errorinputState;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputArea;

  @NonNull
  public final EditText inputCity;

  /**
   * Bind resolves this from R.id.inputCust_No, so the resource ID keeps an underscore that the
   * field name drops.
   */
  @NonNull
  public final EditText inputCustNo;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputState;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout useridField;

  public ActivityEkocreatecustomerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnRegCust,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView errorinputAddress,
      @NonNull TextView errorinputArea, @NonNull TextView errorinputCity,
      @NonNull TextView errorinputCustno, @NonNull TextView errorinputDistrict,
      @NonNull TextView errorinputName, @NonNull TextView errorinputPincode,
      @NonNull TextView errorinputState, @NonNull EditText inputAddress,
      @NonNull EditText inputArea, @NonNull EditText inputCity, @NonNull EditText inputCustNo,
      @NonNull EditText inputDistrict, @NonNull EditText inputName, @NonNull EditText inputPincode,
      @NonNull EditText inputState, @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull LinearLayout useridField) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRegCust = btnRegCust;
    this.coordinator = coordinator;
    this.errorinputAddress = errorinputAddress;
    this.errorinputArea = errorinputArea;
    this.errorinputCity = errorinputCity;
    this.errorinputCustno = errorinputCustno;
    this.errorinputDistrict = errorinputDistrict;
    this.errorinputName = errorinputName;
    this.errorinputPincode = errorinputPincode;
    this.errorinputState = errorinputState;
    this.inputAddress = inputAddress;
    this.inputArea = inputArea;
    this.inputCity = inputCity;
    this.inputCustNo = inputCustNo;
    this.inputDistrict = inputDistrict;
    this.inputName = inputName;
    this.inputPincode = inputPincode;
    this.inputState = inputState;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.useridField = useridField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkocreatecustomerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent type to build layout params from, so the
    // root's layout_ attributes from the layout file are not turned into params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkocreatecustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params that fit the
    // parent's type, and the attach is then done explicitly below. If attachToParent is true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_ekocreatecustomer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs. If bind then throws because a view is missing,
    // the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEkocreatecustomerBinding bind(@NonNull View rootView) {
    // On a missing view this breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches below rootView for the ID and returns null when nothing
      // matches. Its generic return is assigned to the declared type, so a match of the wrong
      // class throws ClassCastException instead.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_reg_cust;
      Button btnRegCust = ViewBindings.findChildViewById(rootView, id);
      if (btnRegCust == null) {
        break missingId;
      }

      // The cast runs only after the app_bar and btn_reg_cust checks. A root that is not a
      // CoordinatorLayout and lacks either of those views therefore fails with the missing-view
      // exception, not with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.errorinputAddress;
      TextView errorinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAddress == null) {
        break missingId;
      }

      id = R.id.errorinputArea;
      TextView errorinputArea = ViewBindings.findChildViewById(rootView, id);
      if (errorinputArea == null) {
        break missingId;
      }

      id = R.id.errorinputCity;
      TextView errorinputCity = ViewBindings.findChildViewById(rootView, id);
      if (errorinputCity == null) {
        break missingId;
      }

      id = R.id.errorinputCustno;
      TextView errorinputCustno = ViewBindings.findChildViewById(rootView, id);
      if (errorinputCustno == null) {
        break missingId;
      }

      id = R.id.errorinputDistrict;
      TextView errorinputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (errorinputDistrict == null) {
        break missingId;
      }

      id = R.id.errorinputName;
      TextView errorinputName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputName == null) {
        break missingId;
      }

      id = R.id.errorinputPincode;
      TextView errorinputPincode = ViewBindings.findChildViewById(rootView, id);
      if (errorinputPincode == null) {
        break missingId;
      }

      id = R.id.errorinputState;
      TextView errorinputState = ViewBindings.findChildViewById(rootView, id);
      if (errorinputState == null) {
        break missingId;
      }

      id = R.id.inputAddress;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.inputArea;
      EditText inputArea = ViewBindings.findChildViewById(rootView, id);
      if (inputArea == null) {
        break missingId;
      }

      id = R.id.inputCity;
      EditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.inputCust_No;
      EditText inputCustNo = ViewBindings.findChildViewById(rootView, id);
      if (inputCustNo == null) {
        break missingId;
      }

      id = R.id.inputDistrict;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.inputName;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.inputPincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.inputState;
      EditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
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

      id = R.id.userid_field;
      LinearLayout useridField = ViewBindings.findChildViewById(rootView, id);
      if (useridField == null) {
        break missingId;
      }

      // Reached only after all the lookups above succeed. The root is cast again here, so the
      // rootView and coordinator fields end up holding the same object.
      return new ActivityEkocreatecustomerBinding((CoordinatorLayout) rootView, appBar, btnRegCust,
          coordinator, errorinputAddress, errorinputArea, errorinputCity, errorinputCustno,
          errorinputDistrict, errorinputName, errorinputPincode, errorinputState, inputAddress,
          inputArea, inputCity, inputCustNo, inputDistrict, inputName, inputPincode, inputState,
          scroll, toolbar, useridField);
    }
    // getResourceName gives the full "package:type/entry" form, e.g. "Missing required view with
    // ID: com.weldator:id/btn_reg_cust" when the button is absent. The thrown type is
    // NullPointerException, so a catch for IllegalStateException will not see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
