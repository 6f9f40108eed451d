/*
 * Binds the views of the fragment_clcreatebenef layout into final, typed fields, so callers reach
 * its edit fields, error text views, radio group and buttons without repeated lookups. Both
 * inflate methods build the view tree and pass it to bind. bind looks up each id under the given
 * root in a fixed order. It either builds the object from the views it found or throws an
 * exception naming the first id it could not find. After construction an instance holds only these
 * references, which are fixed at bind time.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

/**
 * Every field is final and set once by the constructor, so a binding always points at the views it
 * was built with.
 */
public final class FragmentClcreatebenefBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. bind fills it by casting the view it was
   * given to CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout accountnumber;

  @NonNull
  public final RadioButton bank;

  @NonNull
  public final Button btnAddbenef;

  /**
   * Same object as rootView, because bind takes it by casting the root rather than by looking up
   * an id.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final TextView errorinputifsc;

  @NonNull
  public final TextView errorinputmobile;

  @NonNull
  public final TextView errorinputname;

  @NonNull
  public final TextView errorinputnumber;

  @NonNull
  public final TextView errorinputupi;

  @NonNull
  public final TextView errorinputusername;

  @NonNull
  public final LinearLayout ifsc;

  @NonNull
  public final EditText inputIfsc;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputUpi;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final LinearLayout mobile;

  @NonNull
  public final LinearLayout name;

  @NonNull
  public final RadioGroup radiogroupdmr;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RadioButton upi;

  @NonNull
  public final LinearLayout upiaddress;

  @NonNull
  public final LinearLayout username;

  @NonNull
  public final TextView verify;

  @NonNull
  public final TextView verifyupi;

  /**
   * Stores the references exactly as given, with no checks of its own. Only bind confirms first
   * that every view was found, so a direct caller must supply matching, non-null views itself.
   */
  public FragmentClcreatebenefBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountnumber, @NonNull RadioButton bank, @NonNull Button btnAddbenef,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull LinearLayout dmrView,
      @NonNull TextView errorinputifsc, @NonNull TextView errorinputmobile,
      @NonNull TextView errorinputname, @NonNull TextView errorinputnumber,
      @NonNull TextView errorinputupi, @NonNull TextView errorinputusername,
      @NonNull LinearLayout ifsc, @NonNull EditText inputIfsc, @NonNull EditText inputMobile,
      @NonNull EditText inputName, @NonNull EditText inputNumber, @NonNull EditText inputUpi,
      @NonNull EditText inputUsername, @NonNull LinearLayout mobile, @NonNull LinearLayout name,
      @NonNull RadioGroup radiogroupdmr, @NonNull ScrollView scroll, @NonNull RadioButton upi,
      @NonNull LinearLayout upiaddress, @NonNull LinearLayout username, @NonNull TextView verify,
      @NonNull TextView verifyupi) {
    this.rootView = rootView;
    this.accountnumber = accountnumber;
    this.bank = bank;
    this.btnAddbenef = btnAddbenef;
    this.coordinatorabout = coordinatorabout;
    this.dmrView = dmrView;
    this.errorinputifsc = errorinputifsc;
    this.errorinputmobile = errorinputmobile;
    this.errorinputname = errorinputname;
    this.errorinputnumber = errorinputnumber;
    this.errorinputupi = errorinputupi;
    this.errorinputusername = errorinputusername;
    this.ifsc = ifsc;
    this.inputIfsc = inputIfsc;
    this.inputMobile = inputMobile;
    this.inputName = inputName;
    this.inputNumber = inputNumber;
    this.inputUpi = inputUpi;
    this.inputUsername = inputUsername;
    this.mobile = mobile;
    this.name = name;
    this.radiogroupdmr = radiogroupdmr;
    this.scroll = scroll;
    this.upi = upi;
    this.upiaddress = upiaddress;
    this.username = username;
    this.verify = verify;
    this.verifyupi = verifyupi;
  }

  /**
   * Returns the same CoordinatorLayout instance that is also held in coordinatorabout.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClcreatebenefBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build LayoutParams for the
    // root, and the result is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClcreatebenefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and done by hand below, so the binding's root is the inflated layout
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_clcreatebenef, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate routes end here, so a layout that lacks a required id fails the same way as a
    // direct bind call.
    return bind(root);
  }

  @NonNull
  public static FragmentClcreatebenefBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // A null lookup breaks out of this labelled block to the throw that follows it. The return at
    // the block's end is reached only when every lookup succeeded, so the constructor never
    // receives a missing view from this path.
    missingId: {
      id = R.id.accountnumber;
      LinearLayout accountnumber = ViewBindings.findChildViewById(rootView, id);
      if (accountnumber == null) {
        break missingId;
      }

      id = R.id.bank;
      RadioButton bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.btn_addbenef;
      Button btnAddbenef = ViewBindings.findChildViewById(rootView, id);
      if (btnAddbenef == null) {
        break missingId;
      }

      // No lookup is made here; the root itself is cast. A root of another type fails with
      // ClassCastException rather than the missing-view exception, and once this cast passes, the
      // cast in the return below cannot fail.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.errorinputifsc;
      TextView errorinputifsc = ViewBindings.findChildViewById(rootView, id);
      if (errorinputifsc == null) {
        break missingId;
      }

      id = R.id.errorinputmobile;
      TextView errorinputmobile = ViewBindings.findChildViewById(rootView, id);
      if (errorinputmobile == null) {
        break missingId;
      }

      id = R.id.errorinputname;
      TextView errorinputname = ViewBindings.findChildViewById(rootView, id);
      if (errorinputname == null) {
        break missingId;
      }

      id = R.id.errorinputnumber;
      TextView errorinputnumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputnumber == null) {
        break missingId;
      }

      id = R.id.errorinputupi;
      TextView errorinputupi = ViewBindings.findChildViewById(rootView, id);
      if (errorinputupi == null) {
        break missingId;
      }

      id = R.id.errorinputusername;
      TextView errorinputusername = ViewBindings.findChildViewById(rootView, id);
      if (errorinputusername == null) {
        break missingId;
      }

      id = R.id.ifsc;
      LinearLayout ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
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

      id = R.id.input_upi;
      EditText inputUpi = ViewBindings.findChildViewById(rootView, id);
      if (inputUpi == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.mobile;
      LinearLayout mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.name;
      LinearLayout name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.upi;
      RadioButton upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      id = R.id.upiaddress;
      LinearLayout upiaddress = ViewBindings.findChildViewById(rootView, id);
      if (upiaddress == null) {
        break missingId;
      }

      id = R.id.username;
      LinearLayout username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      id = R.id.verifyupi;
      TextView verifyupi = ViewBindings.findChildViewById(rootView, id);
      if (verifyupi == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order. The
      // root appears twice, as rootView and again as coordinatorabout.
      return new FragmentClcreatebenefBinding((CoordinatorLayout) rootView, accountnumber, bank,
          btnAddbenef, coordinatorabout, dmrView, errorinputifsc, errorinputmobile, errorinputname,
          errorinputnumber, errorinputupi, errorinputusername, ifsc, inputIfsc, inputMobile,
          inputName, inputNumber, inputUpi, inputUsername, mobile, name, radiogroupdmr, scroll, upi,
          upiaddress, username, verify, verifyupi);
    }
    // id still holds the value from the failed lookup. For example, if accountnumber and bank are
    // found but btn_addbenef is not, id is R.id.btn_addbenef and getResourceName returns a name of
    // the form package:id/btn_addbenef.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers receive an unchecked NullPointerException whose message carries that resource name,
    // so a layout that is missing a required view fails at bind time rather than later, on first
    // use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
