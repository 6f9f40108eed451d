/*
 * Gives typed access to the views of the activity_ipaytransfer layout. The two inflate overloads
 * create the tree and delegate to bind, which resolves every child view by ID in a fixed order and
 * builds the binding in one constructor call. If any required view is absent, bind throws instead
 * of returning a partly filled binding. All fields are final and set only in the constructor, so a
 * binding always refers to one complete view tree.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ActivityIpaytransferBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind passes this same object again as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final TextView acname;

  @NonNull
  public final TextView acno;

  @NonNull
  public final ImageView active;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final Button btnGenOtp;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  /**
   * Same object as rootView, not a separate child, since bind obtains it by casting the root.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView errorinputAmt;

  @NonNull
  public final TextView errorinputOTP;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final RadioButton imps;

  @NonNull
  public final EditText inputAmt;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final TextView limit;

  @NonNull
  public final RadioButton neft;

  @NonNull
  public final LinearLayout otpview;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView sendername;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes 26 positional arguments, several of the same type (TextView, EditText, RadioButton,
   * CardView, LinearLayout). Swapping two arguments of one type still compiles but binds the wrong
   * views, so the argument order must match the field list and the call in bind.
   */
  public ActivityIpaytransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Amt, @NonNull TextView acname, @NonNull TextView acno,
      @NonNull ImageView active, @NonNull AppCompatImageView back, @NonNull TextView bankname,
      @NonNull Button btnGenOtp, @NonNull Button btnTransfer, @NonNull CardView cardView,
      @NonNull CardView cardView2, @NonNull CoordinatorLayout coordinator,
      @NonNull TextView errorinputAmt, @NonNull TextView errorinputOTP, @NonNull TextView ifsc,
      @NonNull AppCompatImageView imageView2, @NonNull RadioButton imps,
      @NonNull EditText inputAmt, @NonNull EditText inputOtp, @NonNull TextView limit,
      @NonNull RadioButton neft, @NonNull LinearLayout otpview, @NonNull RadioGroup radiogroup,
      @NonNull ScrollView scroll, @NonNull TextView sendername, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.acname = acname;
    this.acno = acno;
    this.active = active;
    this.back = back;
    this.bankname = bankname;
    this.btnGenOtp = btnGenOtp;
    this.btnTransfer = btnTransfer;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.coordinator = coordinator;
    this.errorinputAmt = errorinputAmt;
    this.errorinputOTP = errorinputOTP;
    this.ifsc = ifsc;
    this.imageView2 = imageView2;
    this.imps = imps;
    this.inputAmt = inputAmt;
    this.inputOtp = inputOtp;
    this.limit = limit;
    this.neft = neft;
    this.otpview = otpview;
    this.radiogroup = radiogroup;
    this.scroll = scroll;
    this.sendername = sendername;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIpaytransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpaytransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, even when attaching is requested, so the returned root is the
    // layout's own root; a non-null parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.activity_ipaytransfer, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached or unattached root is bound the same way, so both inflate paths share the
    // checks in bind.
    return bind(root);
  }

  @NonNull
  public static ActivityIpaytransferBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its ID in id before searching, and the first null breaks out of this
    // block. The exception below then names that view: if Amt, acname and acno exist but active
    // does not, id holds R.id.active and no later lookups run.
    missingId: {
      id = R.id.Amt;
      // The lookup searches below rootView, so a view carrying this ID must be a descendant of the
      // root, not the root itself.
      LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
      if (Amt == null) {
        break missingId;
      }

      id = R.id.acname;
      TextView acname = ViewBindings.findChildViewById(rootView, id);
      if (acname == null) {
        break missingId;
      }

      id = R.id.acno;
      TextView acno = ViewBindings.findChildViewById(rootView, id);
      if (acno == null) {
        break missingId;
      }

      id = R.id.active;
      ImageView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      // Layout IDs use underscores while fields use camelCase, so btn_gen_otp is looked up but
      // stored as btnGenOtp; renaming either the layout ID or the field alone breaks this mapping.
      id = R.id.btn_gen_otp;
      Button btnGenOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnGenOtp == null) {
        break missingId;
      }

      id = R.id.btn_transfer;
      Button btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.card_view2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      // This cast runs only after ten child lookups have succeeded. If the root is not a
      // CoordinatorLayout and one of those earlier views is also missing, the NullPointerException
      // below is thrown rather than a ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.errorinputAmt;
      TextView errorinputAmt = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmt == null) {
        break missingId;
      }

      id = R.id.errorinputOTP;
      TextView errorinputOTP = ViewBindings.findChildViewById(rootView, id);
      if (errorinputOTP == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.imageView2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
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

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.limit;
      TextView limit = ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.neft;
      RadioButton neft = ViewBindings.findChildViewById(rootView, id);
      if (neft == null) {
        break missingId;
      }

      id = R.id.otpview;
      LinearLayout otpview = ViewBindings.findChildViewById(rootView, id);
      if (otpview == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.sendername;
      TextView sendername = ViewBindings.findChildViewById(rootView, id);
      if (sendername == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout has already succeeded once when coordinator was set, so it
      // cannot fail at this point.
      return new ActivityIpaytransferBinding((CoordinatorLayout) rootView, Amt, acname, acno,
          active, back, bankname, btnGenOtp, btnTransfer, cardView, cardView2, coordinator,
          errorinputAmt, errorinputOTP, ifsc, imageView2, imps, inputAmt, inputOtp, limit, neft,
          otpview, radiogroup, scroll, sendername, toolbar);
    }
    // Only reached through a break; getResourceName gives the package-qualified name of the
    // missing ID for the message, for example the entry for active in the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
