/*
 * Gives typed, final references to the views of the fragment_ipay_createbene layout: two buttons,
 * four input fields, four error TextViews and some containers. inflate builds the tree and hands
 * its root to bind. bind looks up each required child by resource id, then passes them all to the
 * constructor. A missing child makes bind throw a NullPointerException that names the id. The root
 * must be a CoordinatorLayout, and that one object fills both rootView and coordinatorabout.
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
 * Fields are set once in the constructor. A binding made by bind holds only non-null views from
 * one inflated tree.
 */
public final class FragmentIpayCreatebeneBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnValidate;

  /**
   * The root view itself, assigned by bind without an id lookup, so it is the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final TextView errorinputIfsc;

  @NonNull
  public final TextView errorinputName;

  @NonNull
  public final TextView errorinputNumber;

  @NonNull
  public final TextView errorinputbank;

  @NonNull
  public final LinearLayout ifsc;

  @NonNull
  public final EditText inputBankid;

  @NonNull
  public final EditText inputIfsc;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final TextView note;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView search;

  /**
   * Stores references with no checks of its own. Non-null arguments are ensured only when the call
   * comes from bind.
   */
  public FragmentIpayCreatebeneBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAdd, @NonNull Button btnValidate,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull TextView errorinputIfsc,
      @NonNull TextView errorinputName, @NonNull TextView errorinputNumber,
      @NonNull TextView errorinputbank, @NonNull LinearLayout ifsc, @NonNull EditText inputBankid,
      @NonNull EditText inputIfsc, @NonNull EditText inputName, @NonNull EditText inputNumber,
      @NonNull TextView note, @NonNull ScrollView scroll, @NonNull AppCompatImageView search) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnValidate = btnValidate;
    this.coordinatorabout = coordinatorabout;
    this.errorinputIfsc = errorinputIfsc;
    this.errorinputName = errorinputName;
    this.errorinputNumber = errorinputNumber;
    this.errorinputbank = errorinputbank;
    this.ifsc = ifsc;
    this.inputBankid = inputBankid;
    this.inputIfsc = inputIfsc;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.note = note;
    this.scroll = scroll;
    this.search = search;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIpayCreatebeneBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the tree unattached, with no parent layout params. The caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpayCreatebeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout root. A non-null parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_ipay_createbene, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order, btn_add first, so with several views missing, only the earliest
   * in this order is reported.
   */
  @NonNull
  public static FragmentIpayCreatebeneBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // id is set before every lookup, so a break leaves it naming the view that was not found. The
    // success path returns inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_validate;
      Button btnValidate = ViewBindings.findChildViewById(rootView, id);
      if (btnValidate == null) {
        break missingId;
      }

      // The root is cast with no null check. A root that is not a CoordinatorLayout throws a
      // ClassCastException here, after only the two button ids have been checked.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.errorinputIfsc;
      TextView errorinputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (errorinputIfsc == null) {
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

      id = R.id.errorinputbank;
      TextView errorinputbank = ViewBindings.findChildViewById(rootView, id);
      if (errorinputbank == null) {
        break missingId;
      }

      id = R.id.ifsc;
      LinearLayout ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.input_bankid;
      EditText inputBankid = ViewBindings.findChildViewById(rootView, id);
      if (inputBankid == null) {
        break missingId;
      }

      id = R.id.input_ifsc;
      EditText inputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputIfsc == null) {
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

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      // The root cast is repeated for rootView, so the first and fourth arguments are the same
      // object.
      return new FragmentIpayCreatebeneBinding((CoordinatorLayout) rootView, btnAdd, btnValidate,
          coordinatorabout, errorinputIfsc, errorinputName, errorinputNumber, errorinputbank, ifsc,
          inputBankid, inputIfsc, inputName, inputNumber, note, scroll, search);
    }
    // getResourceName gives the package:type/entry form. For example, a missing input_ifsc gives a
    // message ending in ":id/input_ifsc".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
