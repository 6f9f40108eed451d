/*
 * Binds the views of the fragment_ekoaddbenef layout, including two buttons, several edit fields
 * with matching error text views, an image view and a scroll view, into final, typed fields. Both
 * inflate methods inflate the layout and hand the result to bind. bind resolves each id under the
 * root in a fixed order. It either constructs the binding or throws an exception naming the first
 * id it could not resolve. An instance keeps only these references and has no other state.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

/**
 * Every field is final and set once, so a binding keeps pointing at the views it was created with.
 */
public final class FragmentEkoaddbenefBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddbenef;

  @NonNull
  public final Button btnValidate;

  /**
   * Same object as rootView, because bind obtains it by casting the root instead of looking up an
   * id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorinputIfsc;

  @NonNull
  public final TextView errorinputMobile;

  @NonNull
  public final TextView errorinputName;

  @NonNull
  public final TextView errorinputNumber;

  @NonNull
  public final TextView errorinputusername;

  @NonNull
  public final LinearLayout ifscshow;

  @NonNull
  public final EditText inputBank;

  @NonNull
  public final EditText inputIfsc;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final AppCompatImageView mdiBank;

  @NonNull
  public final ScrollView scroll;

  /**
   * Assigns each reference exactly as passed, with no checks. Only bind verifies first that every
   * view exists, so other callers must pass real, non-null views.
   */
  public FragmentEkoaddbenefBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddbenef, @NonNull Button btnValidate,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull TextView errorinputIfsc,
      @NonNull TextView errorinputMobile, @NonNull TextView errorinputName,
      @NonNull TextView errorinputNumber, @NonNull TextView errorinputusername,
      @NonNull LinearLayout ifscshow, @NonNull EditText inputBank, @NonNull EditText inputIfsc,
      @NonNull EditText inputMobile, @NonNull EditText inputName, @NonNull EditText inputNumber,
      @NonNull EditText inputUsername, @NonNull AppCompatImageView mdiBank,
      @NonNull ScrollView scroll) {
    this.rootView = rootView;
    this.btnAddbenef = btnAddbenef;
    this.btnValidate = btnValidate;
    this.coordinatorabout = coordinatorabout;
    this.errorinputIfsc = errorinputIfsc;
    this.errorinputMobile = errorinputMobile;
    this.errorinputName = errorinputName;
    this.errorinputNumber = errorinputNumber;
    this.errorinputusername = errorinputusername;
    this.ifscshow = ifscshow;
    this.inputBank = inputBank;
    this.inputIfsc = inputIfsc;
    this.inputMobile = inputMobile;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputUsername = inputUsername;
    this.mdiBank = mdiBank;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout instance that coordinatorabout holds.
    return rootView;
  }

  @NonNull
  public static FragmentEkoaddbenefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no LayoutParams from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEkoaddbenefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Keeping attachment false
    // makes the inflated layout, rather than the parent, the binding's root.
    View root = inflater.inflate(R.layout.fragment_ekoaddbenef, parent, false);
    // Calling with attachToParent true requires a non-null parent, because addView is invoked on
    // it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes go through bind, so its missing-view check also covers freshly inflated
    // layouts.
    return bind(root);
  }

  @NonNull
  public static FragmentEkoaddbenefBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labelled block, skipping the return, and lands on the
    // throw after it. The constructor runs only when all lookups have succeeded.
    missingId: {
      id = R.id.btn_addbenef;
      Button btnAddbenef = ViewBindings.findChildViewById(rootView, id);
      if (btnAddbenef == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      Button btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up. A root of another type throws
      // ClassCastException, and after this succeeds the matching cast in the return cannot fail.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.errorinputIfsc;
      TextView errorinputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (errorinputIfsc == null) {
        break missingId;
      }

      id = R.id.errorinputMobile;
      TextView errorinputMobile = ViewBindings.findChildViewById(rootView, id);
      if (errorinputMobile == null) {
        break missingId;
      }

      id = R.id.errorinputName;
      TextView errorinputName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputName == null) {
        break missingId;
      }

      id = R.id.errorinputNumber;
      TextView errorinputNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputNumber == null) {
        break missingId;
      }

      id = R.id.errorinputusername;
      TextView errorinputusername = ViewBindings.findChildViewById(rootView, id);
      if (errorinputusername == null) {
        break missingId;
      }

      id = R.id.ifscshow;
      LinearLayout ifscshow = ViewBindings.findChildViewById(rootView, id);
      if (ifscshow == null) {
        break missingId;
      }

      id = R.id.input_bank;
      EditText inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.input_ifsc;
      EditText inputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputIfsc == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_name;
      EditText inputName = ViewBindings.findChildViewById(rootView, id);
      if (inputName == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.mdi_bank;
      AppCompatImageView mdiBank = ViewBindings.findChildViewById(rootView, id);
      if (mdiBank == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Arguments are given in the constructor's parameter order. The root is passed both as
      // rootView and as coordinatorabout.
      return new FragmentEkoaddbenefBinding((CoordinatorLayout) rootView, btnAddbenef,
          btnValidate, coordinatorabout, errorinputIfsc, errorinputMobile, errorinputName,
          errorinputNumber, errorinputusername, ifscshow, inputBank, inputIfsc, inputMobile,
          inputName, inputNumber, inputUsername, mdiBank, scroll);
    }
    // id keeps the value from the lookup that failed. For example, if btn_addbenef and
    // btn_validate are found but errorinputIfsc is not, id is R.id.errorinputIfsc and
    // getResourceName returns a name of the form package:id/errorinputIfsc.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as an unchecked NullPointerException carrying that name, so a layout
    // that lacks a bound id fails at bind time instead of when the field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
