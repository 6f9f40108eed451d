/*
 * Wraps the views of the registration screen's layout so an activity can reach each one through a
 * typed final field instead of repeated ID lookups. The usual path runs from either inflate
 * overload, through bind, which finds every required child and then calls the constructor once all
 * are found. A lookup that fails stops binding with an exception naming the missing ID, so a
 * binding object only exists when every field holds a view. After construction the fields never
 * change, and getRoot hands back the layout's top view for setContentView or a parent container.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.weldator.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view through getRoot.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; when built by bind it is the same object as
   * coordinator2.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout back;

  @NonNull
  public final Button btnReg;

  @NonNull
  public final TextView btnResend;

  /**
   * Not found by an ID lookup: bind takes it from the root view itself, so it always refers to the
   * same view as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView errorPincode;

  @NonNull
  public final TextView errorReferral;

  @NonNull
  public final TextView errorUseremail;

  @NonNull
  public final TextView errorUsername;

  @NonNull
  public final TextView errorUsernumber;

  /**
   * A PinView from the com.chaos.view library, bound like the other children by its ID.
   */
  @NonNull
  public final PinView firstPinView;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputReferral;

  @NonNull
  public final LinearLayout otpBox;

  @NonNull
  public final LinearLayout otpShow;

  @NonNull
  public final TextView reverseTimer;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textViewSend;

  public ActivityRegisterBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout back,
      @NonNull Button btnReg, @NonNull TextView btnResend, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView errorPincode, @NonNull TextView errorReferral,
      @NonNull TextView errorUseremail, @NonNull TextView errorUsername,
      @NonNull TextView errorUsernumber, @NonNull PinView firstPinView,
      @NonNull EditText inputEmail, @NonNull EditText inputName, @NonNull EditText inputNumber,
      @NonNull EditText inputPincode, @NonNull EditText inputReferral, @NonNull LinearLayout otpBox,
      @NonNull LinearLayout otpShow, @NonNull TextView reverseTimer, @NonNull ScrollView scroll,
      @NonNull TextView textView, @NonNull TextView textViewSend) {
    this.rootView = rootView;
    this.back = back;
    this.btnReg = btnReg;
    this.btnResend = btnResend;
    this.coordinator2 = coordinator2;
    this.errorPincode = errorPincode;
    this.errorReferral = errorReferral;
    this.errorUseremail = errorUseremail;
    this.errorUsername = errorUsername;
    this.errorUsernumber = errorUsernumber;
    this.firstPinView = firstPinView;
    this.inputEmail = inputEmail;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputPincode = inputPincode;
    this.inputReferral = inputReferral;
    this.otpBox = otpBox;
    this.otpShow = otpShow;
    this.reverseTimer = reverseTimer;
    this.scroll = scroll;
    this.textView = textView;
    this.textViewSend = textViewSend;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is left unattached and no parent layout params
    // are applied during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attaching is wanted, because inflating
    // with attach set to true returns the parent rather than the layout's own root, and bind needs
    // that root.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    // Can throw if the inflated layout lacks any required child, as bind checks them all.
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID that failed;
    // the return at the end of the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      Button btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      id = R.id.btn_resend;
      TextView btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
        break missingId;
      }

      // This cast throws ClassCastException, not the missing-view error, if the root is some other
      // view type.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.error_pincode;
      TextView errorPincode = ViewBindings.findChildViewById(rootView, id);
      if (errorPincode == null) {
        break missingId;
      }

      id = R.id.error_referral;
      TextView errorReferral = ViewBindings.findChildViewById(rootView, id);
      if (errorReferral == null) {
        break missingId;
      }

      id = R.id.error_useremail;
      TextView errorUseremail = ViewBindings.findChildViewById(rootView, id);
      if (errorUseremail == null) {
        break missingId;
      }

      id = R.id.error_username;
      TextView errorUsername = ViewBindings.findChildViewById(rootView, id);
      if (errorUsername == null) {
        break missingId;
      }

      id = R.id.error_usernumber;
      TextView errorUsernumber = ViewBindings.findChildViewById(rootView, id);
      if (errorUsernumber == null) {
        break missingId;
      }

      id = R.id.firstPinView;
      // The generic lookup takes its type from the assignment, so a view with this ID but of a
      // different class fails with a ClassCastException.
      PinView firstPinView = ViewBindings.findChildViewById(rootView, id);
      if (firstPinView == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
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

      id = R.id.input_pincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.input_referral;
      EditText inputReferral = ViewBindings.findChildViewById(rootView, id);
      if (inputReferral == null) {
        break missingId;
      }

      id = R.id.otp_box;
      LinearLayout otpBox = ViewBindings.findChildViewById(rootView, id);
      if (otpBox == null) {
        break missingId;
      }

      id = R.id.otp_show;
      LinearLayout otpShow = ViewBindings.findChildViewById(rootView, id);
      if (otpShow == null) {
        break missingId;
      }

      id = R.id.reverse_timer;
      TextView reverseTimer = ViewBindings.findChildViewById(rootView, id);
      if (reverseTimer == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView_send;
      TextView textViewSend = ViewBindings.findChildViewById(rootView, id);
      if (textViewSend == null) {
        break missingId;
      }

      // The root is cast again and passed twice, once as rootView and once as coordinator2.
      return new ActivityRegisterBinding((CoordinatorLayout) rootView, back, btnReg, btnResend,
          coordinator2, errorPincode, errorReferral, errorUseremail, errorUsername, errorUsernumber,
          firstPinView, inputEmail, inputName, inputNumber, inputPincode, inputReferral, otpBox,
          otpShow, reverseTimer, scroll, textView, textViewSend);
    }
    // For example, if back through error_pincode are found but error_referral is not, id still
    // holds R.id.error_referral, and getResourceName turns it into its full package, type and
    // entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a missing view with a NullPointerException, so callers catching a custom exception
    // type will not see it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
