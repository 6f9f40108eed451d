/*
 * Holds typed references to the views of the fragment_payment_request layout, whose top-level view
 * must be a CoordinatorLayout. inflate builds the tree from R.layout.fragment_payment_request and
 * passes its root to bind, which can also be used on an existing tree. bind looks up fifteen child
 * ids in order and stops at the first one that is missing, throwing with that id's resource name;
 * otherwise it passes every view to the constructor. The root appears twice in the result, as
 * rootView and as coordinatorabout, both holding the same object.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

@SuppressWarnings("all")
public final class FragmentPaymentRequestBinding implements ViewBinding {
  /**
   * Same object as coordinatorabout; getRoot returns it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final Button btnPaymentRequest;

  @NonNull
  public final Button btnSlip;

  /**
   * Not looked up by id: bind takes it from the root itself, so it can never be the reported
   * missing view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final RadioButton dmr;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputInfo;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputInfo;

  @NonNull
  public final RadioButton main;

  @NonNull
  public final RadioGroup radiogroupdmr;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Spinner selectBank;

  @NonNull
  public final Spinner selectPaymentmode;

  @NonNull
  public final AppCompatImageView slipImg;

  /**
   * Assigns each argument as given. The non-null values come from bind, which calls this only
   * after all fifteen lookups found a view and passes the same root for both rootView and
   * coordinatorabout.
   */
  public FragmentPaymentRequestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnPaymentRequest, @NonNull Button btnSlip,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull RadioButton dmr,
      @NonNull LinearLayout dmrView, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputInfo, @NonNull LinearLayout info,
      @NonNull EditText inputAmount, @NonNull EditText inputInfo, @NonNull RadioButton main,
      @NonNull RadioGroup radiogroupdmr, @NonNull ScrollView scroll, @NonNull Spinner selectBank,
      @NonNull Spinner selectPaymentmode, @NonNull AppCompatImageView slipImg) {
    this.rootView = rootView;
    this.btnPaymentRequest = btnPaymentRequest;
    this.btnSlip = btnSlip;
    this.coordinatorabout = coordinatorabout;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.errorinputAmount = errorinputAmount;
    this.errorinputInfo = errorinputInfo;
    this.info = info;
    this.inputAmount = inputAmount;
    this.inputInfo = inputInfo;
    this.main = main;
    this.radiogroupdmr = radiogroupdmr;
    this.scroll = scroll;
    this.selectBank = selectBank;
    this.selectPaymentmode = selectPaymentmode;
    this.slipImg = slipImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach; the root's layout_ attributes then have
   * no container to be resolved against.
   */
  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false and then calling addView means the parent still supplies
   * layout parameters for the root even when the view is not attached. If attachToParent is true,
   * parent must not be null, or addView throws NullPointerException.
   */
  @NonNull
  public static FragmentPaymentRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_payment_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root cast happens early here, when coordinatorabout is set after the btn_slip lookup. A
   * root that is not a CoordinatorLayout therefore throws ClassCastException before dmr and the
   * later ids are checked.
   */
  @NonNull
  public static FragmentPaymentRequestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // break missingId leaves this labeled block and skips the return, so the code after the block
    // runs only when a lookup failed.
    missingId: {
      id = R.id.btn_payment_request;
      Button btnPaymentRequest = ViewBindings.findChildViewById(rootView, id);
      if (btnPaymentRequest == null) {
        break missingId;
      }

      id = R.id.btn_slip;
      Button btnSlip = ViewBindings.findChildViewById(rootView, id);
      if (btnSlip == null) {
        break missingId;
      }

      // The root is reused rather than found by id, so id keeps btn_slip's value here; that is
      // harmless, since no break can happen before id is assigned again.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.dmr;
      RadioButton dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputInfo;
      TextView errorinputInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorinputInfo == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_info;
      EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.main;
      RadioButton main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.radiogroupdmr;
      RadioGroup radiogroupdmr = ViewBindings.findChildViewById(rootView, id);
      if (radiogroupdmr == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.select_bank;
      Spinner selectBank = ViewBindings.findChildViewById(rootView, id);
      if (selectBank == null) {
        break missingId;
      }

      id = R.id.select_paymentmode;
      Spinner selectPaymentmode = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentmode == null) {
        break missingId;
      }

      id = R.id.slip_img;
      AppCompatImageView slipImg = ViewBindings.findChildViewById(rootView, id);
      if (slipImg == null) {
        break missingId;
      }

      // The cast repeats the earlier one on the same object, so it cannot fail at this point.
      return new FragmentPaymentRequestBinding((CoordinatorLayout) rootView, btnPaymentRequest,
          btnSlip, coordinatorabout, dmr, dmrView, errorinputAmount, errorinputInfo, info,
          inputAmount, inputInfo, main, radiogroupdmr, scroll, selectBank, selectPaymentmode,
          slipImg);
    }
    // The message names the entry, for example "com.weldator:id/slip_img" when slipImg is
    // absent. It is thrown as NullPointerException, so callers catching that type will see it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
