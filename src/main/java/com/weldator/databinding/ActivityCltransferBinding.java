/*
 * Binds the views of the activity_cltransfer layout to typed final fields: seven TextViews, two
 * EditTexts, a Spinner, a RadioGroup with four RadioButton fields, a Button and the surrounding
 * containers. Either inflate method builds the layout and passes its root to bind, and bind can
 * also be called on a root that already exists. bind resolves 22 child ids in a fixed order and
 * constructs the binding only if each one is found; otherwise it throws, naming the first missing
 * id.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

/**
 * Every field is final and set once in the constructor; bind creates an instance only after all 22
 * lookups have returned a view.
 */
public final class ActivityCltransferBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView acname;

  @NonNull
  public final TextView acno;

  @NonNull
  public final LinearLayout amt;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final Button btnTransfer;

  /**
   * The root itself, cast by bind, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView errorinputamt;

  @NonNull
  public final TextView errorinputidnumber;

  @NonNull
  public final LinearLayout idproof;

  @NonNull
  public final TextView ifsc;

  /**
   * Each of the four RadioButton fields is bound separately by its own id, alongside radiogroup;
   * bind does not check that they sit inside that group.
   */
  @NonNull
  public final RadioButton imps;

  @NonNull
  public final EditText inputAmt;

  @NonNull
  public final EditText inputIdnumber;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton neft;

  @NonNull
  public final LinearLayout radioView;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rtgs;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner selectIdprooftype;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RadioButton upi;

  /**
   * Takes 24 views in field order and stores them without checks; many parameters share a type, so
   * a swapped argument in the call from bind would still compile and bind the wrong view.
   */
  public ActivityCltransferBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView acname,
      @NonNull TextView acno, @NonNull LinearLayout amt, @NonNull AppBarLayout appBar,
      @NonNull TextView bankname, @NonNull Button btnTransfer, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView errorinputamt, @NonNull TextView errorinputidnumber,
      @NonNull LinearLayout idproof, @NonNull TextView ifsc, @NonNull RadioButton imps,
      @NonNull EditText inputAmt, @NonNull EditText inputIdnumber, @NonNull TextView name,
      @NonNull RadioButton neft, @NonNull LinearLayout radioView, @NonNull RadioGroup radiogroup,
      @NonNull RadioButton rtgs, @NonNull ScrollView scroll, @NonNull Spinner selectIdprooftype,
      @NonNull Toolbar toolbar, @NonNull RadioButton upi) {
    this.rootView = rootView;
    this.acname = acname;
    this.acno = acno;
    this.amt = amt;
    this.appBar = appBar;
    this.bankname = bankname;
    this.btnTransfer = btnTransfer;
    this.coordinator = coordinator;
    this.errorinputamt = errorinputamt;
    this.errorinputidnumber = errorinputidnumber;
    this.idproof = idproof;
    this.ifsc = ifsc;
    this.imps = imps;
    this.inputAmt = inputAmt;
    this.inputIdnumber = inputIdnumber;
    this.name = name;
    this.neft = neft;
    this.radioView = radioView;
    this.radiogroup = radiogroup;
    this.rtgs = rtgs;
    this.scroll = scroll;
    this.selectIdprooftype = selectIdprooftype;
    this.toolbar = toolbar;
    this.upi = upi;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root typed as CoordinatorLayout, as the ViewBinding contract requires.
    return rootView;
  }

  @NonNull
  public static ActivityCltransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCltransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_cltransfer, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCltransferBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first view that is missing.
    int id;
    // Lookups follow the lexical order of the field names, so if app_bar and upi are both absent,
    // the error names app_bar.
    missingId: {
      id = R.id.acname;
      // The generic lookup casts to the declared type here, so a view with this id but another
      // class throws ClassCastException instead of the missing-view error.
      TextView acname = ViewBindings.findChildViewById(rootView, id);
      if (acname == null) {
        break missingId;
      }

      id = R.id.acno;
      TextView acno = ViewBindings.findChildViewById(rootView, id);
      if (acno == null) {
        break missingId;
      }

      id = R.id.amt;
      LinearLayout amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      // Sits between the btn_transfer and errorinputamt lookups by name order; a root that is not
      // a CoordinatorLayout throws ClassCastException only after the first six lookups succeed.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.errorinputamt;
      TextView errorinputamt = ViewBindings.findChildViewById(rootView, id);
      if (errorinputamt == null) {
        break missingId;
      }

      id = R.id.errorinputidnumber;
      TextView errorinputidnumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputidnumber == null) {
        break missingId;
      }

      id = R.id.idproof;
      LinearLayout idproof = ViewBindings.findChildViewById(rootView, id);
      if (idproof == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.imps;
      RadioButton imps = ViewBindings.findChildViewById(rootView, id);
      if (imps == null) {
        break missingId;
      }

      id = R.id.input_amt;
      EditText inputAmt = ViewBindings.findChildViewById(rootView, id);
      if (inputAmt == null) {
        break missingId;
      }

      id = R.id.input_idnumber;
      EditText inputIdnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputIdnumber == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.neft;
      RadioButton neft = ViewBindings.findChildViewById(rootView, id);
      if (neft == null) {
        break missingId;
      }

      id = R.id.radio_view;
      LinearLayout radioView = ViewBindings.findChildViewById(rootView, id);
      if (radioView == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rtgs;
      RadioButton rtgs = ViewBindings.findChildViewById(rootView, id);
      if (rtgs == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.select_idprooftype;
      Spinner selectIdprooftype = ViewBindings.findChildViewById(rootView, id);
      if (selectIdprooftype == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upi;
      RadioButton upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      // Only reached when every lookup found its view; the root is passed twice, as rootView and
      // as coordinator.
      return new ActivityCltransferBinding((CoordinatorLayout) rootView, acname, acno, amt, appBar,
          bankname, btnTransfer, coordinator, errorinputamt, errorinputidnumber, idproof, ifsc,
          imps, inputAmt, inputIdnumber, name, neft, radioView, radiogroup, rtgs, scroll,
          selectIdprooftype, toolbar, upi);
    }
    // The numeric id becomes its full resource name, such as com.weldator:id/input_amt, so the
    // message shows the layout's id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a binding with a missing view, so each binding returned by bind
    // has all 24 fields set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
