/*
 * Binds the activity_bankadd layout to fields for three EditText inputs, their matching error
 * TextViews and image views, three Buttons, a title, a ScrollView and a LinearLayout. inflate
 * builds the tree and hands its root to bind. bind looks up sixteen children by id and constructs
 * the binding only if every one is found; the first missing id ends the search with a
 * NullPointerException naming it. The root is kept twice, as rootView and as coordinator2, and
 * getRoot returns it.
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
 * A view binding class for the layout {@code activity_bankadd.xml}.
 */
public final class ActivityBankaddBinding implements ViewBinding {
  /**
   * Root of the inflated tree; getRoot returns it, and coordinator2 refers to the same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Image view from R.id.account_verify, separate from the Button btnAccountVerify, which comes
   * from R.id.btn_account_verify.
   */
  @NonNull
  public final AppCompatImageView accountVerify;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button btnAccountVerify;

  @NonNull
  public final Button btnCon;

  @NonNull
  public final Button btnUpiVerify;

  /**
   * Set from the cast root in bind rather than from a lookup, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorAccountnumber;

  @NonNull
  public final TextView errorIfsccode;

  @NonNull
  public final TextView errorUpiid;

  @NonNull
  public final AppCompatImageView ifsccodeVerify;

  /**
   * EditText from R.id.input_accountnumber; errorAccountnumber and accountVerify are bound from
   * ids with the same stem.
   */
  @NonNull
  public final EditText inputAccountnumber;

  @NonNull
  public final EditText inputIfsccode;

  @NonNull
  public final EditText inputUpiid;

  @NonNull
  public final TextView kycTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout top;

  @NonNull
  public final AppCompatImageView upiidVerify;

  /**
   * Assigns all eighteen references as given with no checks; going through bind guarantees that
   * each one is non-null.
   */
  public ActivityBankaddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView accountVerify, @NonNull AppCompatImageView back,
      @NonNull Button btnAccountVerify, @NonNull Button btnCon, @NonNull Button btnUpiVerify,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView errorAccountnumber,
      @NonNull TextView errorIfsccode, @NonNull TextView errorUpiid,
      @NonNull AppCompatImageView ifsccodeVerify, @NonNull EditText inputAccountnumber,
      @NonNull EditText inputIfsccode, @NonNull EditText inputUpiid, @NonNull TextView kycTitle,
      @NonNull ScrollView scroll, @NonNull LinearLayout top,
      @NonNull AppCompatImageView upiidVerify) {
    this.rootView = rootView;
    this.accountVerify = accountVerify;
    this.back = back;
    this.btnAccountVerify = btnAccountVerify;
    this.btnCon = btnCon;
    this.btnUpiVerify = btnUpiVerify;
    this.coordinator2 = coordinator2;
    this.errorAccountnumber = errorAccountnumber;
    this.errorIfsccode = errorIfsccode;
    this.errorUpiid = errorUpiid;
    this.ifsccodeVerify = ifsccodeVerify;
    this.inputAccountnumber = inputAccountnumber;
    this.inputIfsccode = inputIfsccode;
    this.inputUpiid = inputUpiid;
    this.kycTitle = kycTitle;
    this.scroll = scroll;
    this.top = top;
    this.upiidVerify = upiidVerify;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and has no parent layout params.
   */
  @NonNull
  public static ActivityBankaddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankaddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching the root, so the addView call below is the
    // only place it is added.
    View root = inflater.inflate(R.layout.activity_bankadd, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankaddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run in the order of the constructor's parameters, and each one overwrites id
      // before searching, so the id that is reported is always the one that just failed.
      id = R.id.account_verify;
      AppCompatImageView accountVerify = ViewBindings.findChildViewById(rootView, id);
      if (accountVerify == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_account_verify;
      Button btnAccountVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountVerify == null) {
        break missingId;
      }

      id = R.id.btn_con;
      Button btnCon = ViewBindings.findChildViewById(rootView, id);
      if (btnCon == null) {
        break missingId;
      }

      id = R.id.btn_upi_verify;
      Button btnUpiVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnUpiVerify == null) {
        break missingId;
      }

      // The root is cast only after five lookups, so a missing back view is reported before a
      // wrong root type would cause a ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.error_accountnumber;
      TextView errorAccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (errorAccountnumber == null) {
        break missingId;
      }

      id = R.id.error_ifsccode;
      TextView errorIfsccode = ViewBindings.findChildViewById(rootView, id);
      if (errorIfsccode == null) {
        break missingId;
      }

      id = R.id.error_upiid;
      TextView errorUpiid = ViewBindings.findChildViewById(rootView, id);
      if (errorUpiid == null) {
        break missingId;
      }

      id = R.id.ifsccode_verify;
      AppCompatImageView ifsccodeVerify = ViewBindings.findChildViewById(rootView, id);
      if (ifsccodeVerify == null) {
        break missingId;
      }

      id = R.id.input_accountnumber;
      EditText inputAccountnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputAccountnumber == null) {
        break missingId;
      }

      id = R.id.input_ifsccode;
      EditText inputIfsccode = ViewBindings.findChildViewById(rootView, id);
      if (inputIfsccode == null) {
        break missingId;
      }

      id = R.id.input_upiid;
      EditText inputUpiid = ViewBindings.findChildViewById(rootView, id);
      if (inputUpiid == null) {
        break missingId;
      }

      id = R.id.kyc_title;
      TextView kycTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.upiid_verify;
      AppCompatImageView upiidVerify = ViewBindings.findChildViewById(rootView, id);
      if (upiidVerify == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have returned views; the root appears twice in the
      // arguments, as rootView and as coordinator2.
      return new ActivityBankaddBinding((CoordinatorLayout) rootView, accountVerify, back,
          btnAccountVerify, btnCon, btnUpiVerify, coordinator2, errorAccountnumber, errorIfsccode,
          errorUpiid, ifsccodeVerify, inputAccountnumber, inputIfsccode, inputUpiid, kycTitle,
          scroll, top, upiidVerify);
    }
    // Names the id that failed, for example "Missing required view with ID:
    // com.weldator:id/back".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of inflate as well as bind, with no
    // declared throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
