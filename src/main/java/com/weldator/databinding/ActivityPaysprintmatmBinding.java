/*
 * Turns an activity layout with transaction result text, amount entry, action buttons, image
 * views, a scroll view and a toolbar into one object with typed fields. Either inflate overload
 * builds the view tree and passes its root to bind. bind makes 24 child lookups in a fixed order
 * and builds the binding only when all of them succeed; otherwise it throws and names the first
 * missing id. Field names follow the ids with underscores dropped, so R.id.BALANCE_AMOUNT becomes
 * BALANCEAMOUNT. The root view fills both rootView and coordinator2.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityPaysprintmatmBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same view as coordinator2.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView BALANCEAMOUNT;

  @NonNull
  public final TextView BANKNAME;

  @NonNull
  public final TextView CARDNAME;

  @NonNull
  public final TextView CARDTYPE;

  @NonNull
  public final TextView MESSAGE;

  @NonNull
  public final TextView RRN;

  @NonNull
  public final TextView TERMINALID;

  @NonNull
  public final TextView TRANSAMOUNT;

  @NonNull
  public final TextView TRANSID;

  @NonNull
  public final TextView TRANSTYPE;

  @NonNull
  public final TextView TYPE;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button balcheck;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final LinearLayout cashView;

  @NonNull
  public final Button cashwith;

  /**
   * Not looked up by id. bind fills it by casting the root view, so it is always identical to
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final LinearLayout dataResponse;

  @NonNull
  public final LinearLayout editAmount;

  /**
   * Keeps the id's exact spelling, because R.id.errorinputAmount has no underscores to drop,
   * unlike input_amount, which becomes inputAmount.
   */
  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final AppCompatImageView pdf;

  @NonNull
  public final AppCompatImageView print;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPaysprintmatmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView BALANCEAMOUNT, @NonNull TextView BANKNAME, @NonNull TextView CARDNAME,
      @NonNull TextView CARDTYPE, @NonNull TextView MESSAGE, @NonNull TextView RRN,
      @NonNull TextView TERMINALID, @NonNull TextView TRANSAMOUNT, @NonNull TextView TRANSID,
      @NonNull TextView TRANSTYPE, @NonNull TextView TYPE, @NonNull AppBarLayout appBar,
      @NonNull Button balcheck, @NonNull Button btnAdd, @NonNull LinearLayout cashView,
      @NonNull Button cashwith, @NonNull CoordinatorLayout coordinator2,
      @NonNull LinearLayout dataResponse, @NonNull LinearLayout editAmount,
      @NonNull TextView errorinputAmount, @NonNull EditText inputAmount,
      @NonNull AppCompatImageView pdf, @NonNull AppCompatImageView print, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.BALANCEAMOUNT = BALANCEAMOUNT;
    this.BANKNAME = BANKNAME;
    this.CARDNAME = CARDNAME;
    this.CARDTYPE = CARDTYPE;
    this.MESSAGE = MESSAGE;
    this.RRN = RRN;
    this.TERMINALID = TERMINALID;
    this.TRANSAMOUNT = TRANSAMOUNT;
    this.TRANSID = TRANSID;
    this.TRANSTYPE = TRANSTYPE;
    this.TYPE = TYPE;
    this.appBar = appBar;
    this.balcheck = balcheck;
    this.btnAdd = btnAdd;
    this.cashView = cashView;
    this.cashwith = cashwith;
    this.coordinator2 = coordinator2;
    this.dataResponse = dataResponse;
    this.editAmount = editAmount;
    this.errorinputAmount = errorinputAmount;
    this.inputAmount = inputAmount;
    this.pdf = pdf;
    this.print = print;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaysprintmatmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout parameters and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaysprintmatmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters, because attachToParent is handled separately
    // below. With attachToParent true, the parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_paysprintmatm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing view throws only after the root is already in
    // the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPaysprintmatmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Lookups run in this order. When several views are missing, the one earliest in this
      // sequence is the one reported.
      id = R.id.BALANCE_AMOUNT;
      TextView BALANCEAMOUNT = ViewBindings.findChildViewById(rootView, id);
      if (BALANCEAMOUNT == null) {
        break missingId;
      }

      id = R.id.BANK_NAME;
      TextView BANKNAME = ViewBindings.findChildViewById(rootView, id);
      if (BANKNAME == null) {
        break missingId;
      }

      id = R.id.CARD_NAME;
      TextView CARDNAME = ViewBindings.findChildViewById(rootView, id);
      if (CARDNAME == null) {
        break missingId;
      }

      id = R.id.CARD_TYPE;
      TextView CARDTYPE = ViewBindings.findChildViewById(rootView, id);
      if (CARDTYPE == null) {
        break missingId;
      }

      id = R.id.MESSAGE;
      TextView MESSAGE = ViewBindings.findChildViewById(rootView, id);
      if (MESSAGE == null) {
        break missingId;
      }

      id = R.id.RRN;
      TextView RRN = ViewBindings.findChildViewById(rootView, id);
      if (RRN == null) {
        break missingId;
      }

      id = R.id.TERMINAL_ID;
      TextView TERMINALID = ViewBindings.findChildViewById(rootView, id);
      if (TERMINALID == null) {
        break missingId;
      }

      id = R.id.TRANS_AMOUNT;
      TextView TRANSAMOUNT = ViewBindings.findChildViewById(rootView, id);
      if (TRANSAMOUNT == null) {
        break missingId;
      }

      id = R.id.TRANS_ID;
      TextView TRANSID = ViewBindings.findChildViewById(rootView, id);
      if (TRANSID == null) {
        break missingId;
      }

      id = R.id.TRANS_TYPE;
      TextView TRANSTYPE = ViewBindings.findChildViewById(rootView, id);
      if (TRANSTYPE == null) {
        break missingId;
      }

      id = R.id.TYPE;
      TextView TYPE = ViewBindings.findChildViewById(rootView, id);
      if (TYPE == null) {
        break missingId;
      }

      // The search runs under the root without type checks. If a view with this id has another
      // class, the assignment throws ClassCastException rather than reporting the id as missing.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balcheck;
      Button balcheck = ViewBindings.findChildViewById(rootView, id);
      if (balcheck == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.cash_view;
      LinearLayout cashView = ViewBindings.findChildViewById(rootView, id);
      if (cashView == null) {
        break missingId;
      }

      id = R.id.cashwith;
      Button cashwith = ViewBindings.findChildViewById(rootView, id);
      if (cashwith == null) {
        break missingId;
      }

      // The cast comes after sixteen lookups. A root that is not a CoordinatorLayout is therefore
      // reported as a missing view when any earlier id is absent, and as a ClassCastException only
      // when all sixteen are present.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.data_response;
      LinearLayout dataResponse = ViewBindings.findChildViewById(rootView, id);
      if (dataResponse == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      LinearLayout editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.pdf;
      AppCompatImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.print;
      AppCompatImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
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

      // Casts the root again for rootView, so rootView and coordinator2 point at one object.
      return new ActivityPaysprintmatmBinding((CoordinatorLayout) rootView, BALANCEAMOUNT, BANKNAME,
          CARDNAME, CARDTYPE, MESSAGE, RRN, TERMINALID, TRANSAMOUNT, TRANSID, TRANSTYPE, TYPE,
          appBar, balcheck, btnAdd, cashView, cashwith, coordinator2, dataResponse, editAmount,
          errorinputAmount, inputAmount, pdf, print, scroll, toolbar);
    }
    // Example: if only R.id.print is absent, id still holds R.id.print after the break. The
    // message ends with the name getResourceName gives it, of the form package:type/entry, and
    // scroll and toolbar are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
