/*
 * Binds the activity_kycpage layout: inflate builds the view tree, and bind checks twenty child
 * ids one after another beneath the root. It then hands the found views to the constructor,
 * together with the root, which serves both as rootView and as coordinator2. A lookup that comes
 * back empty ends the search at once, so later ids are not checked, and bind throws a
 * NullPointerException carrying that id's resource name. The binding keeps each view in a public
 * final field; it holds only references and changes nothing in the views it wraps.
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

public final class ActivityKycpageBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot; coordinator2 refers to the same object.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aadhaarOtp;

  @NonNull
  public final AppCompatImageView aadhaarVerify;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final Button btnAadhaarVerify;

  @NonNull
  public final Button btnAadhaarVerifyOtp;

  @NonNull
  public final Button btnCon;

  @NonNull
  public final Button btnPanVerify;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorAadhaarOtp;

  @NonNull
  public final TextView errorAdhaarnumber;

  @NonNull
  public final TextView errorPancardno;

  @NonNull
  public final EditText inputAadhaarOtp;

  @NonNull
  public final EditText inputAdhaarnumnber;

  @NonNull
  public final EditText inputPancardno;

  @NonNull
  public final TextView kycTitle;

  @NonNull
  public final LinearLayout logout;

  @NonNull
  public final TextView noteAdhaarnumber;

  @NonNull
  public final AppCompatImageView pancardVerify;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView statusMsg;

  @NonNull
  public final LinearLayout top;

  /**
   * Stores the twenty-two views as given without checking them; only bind guarantees that each one
   * is non-null.
   */
  public ActivityKycpageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aadhaarOtp, @NonNull AppCompatImageView aadhaarVerify,
      @NonNull AppCompatImageView back, @NonNull Button btnAadhaarVerify,
      @NonNull Button btnAadhaarVerifyOtp, @NonNull Button btnCon, @NonNull Button btnPanVerify,
      @NonNull CoordinatorLayout coordinator2, @NonNull TextView errorAadhaarOtp,
      @NonNull TextView errorAdhaarnumber, @NonNull TextView errorPancardno,
      @NonNull EditText inputAadhaarOtp, @NonNull EditText inputAdhaarnumnber,
      @NonNull EditText inputPancardno, @NonNull TextView kycTitle,
      @NonNull LinearLayout logout, @NonNull TextView noteAdhaarnumber,
      @NonNull AppCompatImageView pancardVerify, @NonNull ScrollView scroll,
      @NonNull TextView statusMsg, @NonNull LinearLayout top) {
    this.rootView = rootView;
    this.aadhaarOtp = aadhaarOtp;
    this.aadhaarVerify = aadhaarVerify;
    this.back = back;
    this.btnAadhaarVerify = btnAadhaarVerify;
    this.btnAadhaarVerifyOtp = btnAadhaarVerifyOtp;
    this.btnCon = btnCon;
    this.btnPanVerify = btnPanVerify;
    this.coordinator2 = coordinator2;
    this.errorAadhaarOtp = errorAadhaarOtp;
    this.errorAdhaarnumber = errorAdhaarnumber;
    this.errorPancardno = errorPancardno;
    this.inputAadhaarOtp = inputAadhaarOtp;
    this.inputAdhaarnumnber = inputAdhaarnumnber;
    this.inputPancardno = inputPancardno;
    this.kycTitle = kycTitle;
    this.logout = logout;
    this.noteAdhaarnumber = noteAdhaarnumber;
    this.pancardVerify = pancardVerify;
    this.scroll = scroll;
    this.statusMsg = statusMsg;
    this.top = top;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout
   * parameters until some container adds it.
   */
  @NonNull
  public static ActivityKycpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching, so this call returns the layout root rather
    // than parent. The manual addView below then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_kycpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycpageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    // Lookups run in the order written, which decides which id is reported when several are
    // missing: if back and top are both absent, only back is named.
    missingId: {
      id = R.id.aadhaar_otp;
      // findChildViewById is generic, so the assignment to LinearLayout throws ClassCastException
      // if the view found under this id is of another type.
      LinearLayout aadhaarOtp = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarOtp == null) {
        break missingId;
      }

      id = R.id.aadhaar_verify;
      AppCompatImageView aadhaarVerify = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarVerify == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar_verify;
      Button btnAadhaarVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaarVerify == null) {
        break missingId;
      }

      id = R.id.btn_aadhaar_verify_otp;
      Button btnAadhaarVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnAadhaarVerifyOtp == null) {
        break missingId;
      }

      id = R.id.btn_con;
      Button btnCon = ViewBindings.findChildViewById(rootView, id);
      if (btnCon == null) {
        break missingId;
      }

      id = R.id.btn_pan_verify;
      Button btnPanVerify = ViewBindings.findChildViewById(rootView, id);
      if (btnPanVerify == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. If the root is not a CoordinatorLayout,
      // the cast throws ClassCastException, but only after the seven lookups above have succeeded.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.error_aadhaar_otp;
      TextView errorAadhaarOtp = ViewBindings.findChildViewById(rootView, id);
      if (errorAadhaarOtp == null) {
        break missingId;
      }

      id = R.id.error_adhaarnumber;
      TextView errorAdhaarnumber = ViewBindings.findChildViewById(rootView, id);
      if (errorAdhaarnumber == null) {
        break missingId;
      }

      id = R.id.error_pancardno;
      TextView errorPancardno = ViewBindings.findChildViewById(rootView, id);
      if (errorPancardno == null) {
        break missingId;
      }

      id = R.id.input_aadhaar_otp;
      EditText inputAadhaarOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhaarOtp == null) {
        break missingId;
      }

      id = R.id.input_adhaarnumnber;
      EditText inputAdhaarnumnber = ViewBindings.findChildViewById(rootView, id);
      if (inputAdhaarnumnber == null) {
        break missingId;
      }

      id = R.id.input_pancardno;
      EditText inputPancardno = ViewBindings.findChildViewById(rootView, id);
      if (inputPancardno == null) {
        break missingId;
      }

      id = R.id.kyc_title;
      TextView kycTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycTitle == null) {
        break missingId;
      }

      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.note_adhaarnumber;
      TextView noteAdhaarnumber = ViewBindings.findChildViewById(rootView, id);
      if (noteAdhaarnumber == null) {
        break missingId;
      }

      id = R.id.pancard_verify;
      AppCompatImageView pancardVerify = ViewBindings.findChildViewById(rootView, id);
      if (pancardVerify == null) {
        break missingId;
      }

      // The scroll id is also bound in the other layouts' bindings. Each search is confined to its
      // own root, so the shared name does not clash.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = ViewBindings.findChildViewById(rootView, id);
      if (statusMsg == null) {
        break missingId;
      }

      id = R.id.top;
      LinearLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Reached only once all twenty lookups return views; the root is cast again here for
      // rootView, the same object already held in coordinator2.
      return new ActivityKycpageBinding((CoordinatorLayout) rootView, aadhaarOtp, aadhaarVerify,
          back, btnAadhaarVerify, btnAadhaarVerifyOtp, btnCon, btnPanVerify, coordinator2,
          errorAadhaarOtp, errorAdhaarnumber, errorPancardno, inputAadhaarOtp, inputAdhaarnumnber,
          inputPancardno, kycTitle, logout, noteAdhaarnumber, pancardVerify, scroll, statusMsg,
          top);
    }
    // Only a failing lookup reaches this point, since the successful path returns from inside the
    // block. getResourceName turns the int into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
