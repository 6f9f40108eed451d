/*
 * Turns the activity_ipay_remitter layout into one object that holds typed references to its
 * views, so callers avoid repeated findViewById calls and casts. Both inflate methods inflate the
 * layout and pass its root to bind. bind searches the tree for every required id in a fixed order,
 * stops at the first id that is absent, and throws with that id's resource name. When every lookup
 * succeeds, bind passes all views to the constructor, which only stores them in public final
 * fields, so an instance never changes after construction.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Implements ViewBinding, whose only method, getRoot, returns the top view of the bound tree;
 * every other member is either a field set once in the constructor or a static factory.
 */
public final class ActivityIpayRemitterBinding implements ViewBinding {
  /**
   * The top view of the inflated layout. bind casts the view it receives to CoordinatorLayout, so
   * a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  /**
   * Declared as a LinearLayout, not a Button. If the layout element with this id becomes another
   * type, the assignment in bind throws ClassCastException instead of treating the view as
   * missing.
   */
  @NonNull
  public final LinearLayout btnBiometric;

  @NonNull
  public final Button btnSendotp;

  /**
   * Holds the same object as rootView. bind fills it by casting the root itself rather than by an
   * id lookup, so both fields always refer to one CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  /**
   * First of the TextViews looked up by the errorinput ids. This class only stores them and sets
   * no text or visibility, leaving that to whatever code holds the binding.
   */
  @NonNull
  public final TextView errorinputUserName;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield10;

  @NonNull
  public final TextView errorinputfield11;

  @NonNull
  public final TextView errorinputfield12;

  @NonNull
  public final TextView errorinputfield13;

  @NonNull
  public final TextView errorinputfield14;

  @NonNull
  public final TextView errorinputfield15;

  @NonNull
  public final TextView errorinputfield2;

  @NonNull
  public final TextView errorinputfield3;

  @NonNull
  public final TextView errorinputfield4;

  @NonNull
  public final TextView errorinputfield5;

  @NonNull
  public final TextView errorinputfield6;

  @NonNull
  public final TextView errorinputfield7;

  @NonNull
  public final TextView errorinputfield8;

  @NonNull
  public final TextView errorinputfield9;

  @NonNull
  public final TextView errorinputotp;

  /**
   * field1 to field15 are LinearLayouts, each found by its own id. They are declared in the same
   * lexical order bind uses, so field10 to field15 sit between field1 and field2.
   */
  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final LinearLayout field10;

  @NonNull
  public final LinearLayout field11;

  @NonNull
  public final LinearLayout field12;

  @NonNull
  public final LinearLayout field13;

  @NonNull
  public final LinearLayout field14;

  @NonNull
  public final LinearLayout field15;

  @NonNull
  public final LinearLayout field2;

  @NonNull
  public final LinearLayout field3;

  @NonNull
  public final LinearLayout field4;

  @NonNull
  public final LinearLayout field5;

  @NonNull
  public final LinearLayout field6;

  @NonNull
  public final LinearLayout field7;

  @NonNull
  public final LinearLayout field8;

  @NonNull
  public final LinearLayout field9;

  /**
   * inputField1 to inputField15 are EditTexts. Code holding the binding can rely on each one being
   * non-null, because bind never returns an instance with any of them missing.
   */
  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField10;

  @NonNull
  public final EditText inputField11;

  @NonNull
  public final EditText inputField12;

  @NonNull
  public final EditText inputField13;

  @NonNull
  public final EditText inputField14;

  @NonNull
  public final EditText inputField15;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputField3;

  @NonNull
  public final EditText inputField4;

  @NonNull
  public final EditText inputField5;

  @NonNull
  public final EditText inputField6;

  @NonNull
  public final EditText inputField7;

  @NonNull
  public final EditText inputField8;

  @NonNull
  public final EditText inputField9;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final EditText inputUsername;

  /**
   * A LinearLayout found by the id otp, separate from the EditText inputOtp and the TextView
   * errorinputotp despite the overlapping names.
   */
  @NonNull
  public final LinearLayout otp;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout useridField;

  public ActivityIpayRemitterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd, @NonNull LinearLayout btnBiometric,
      @NonNull Button btnSendotp, @NonNull CoordinatorLayout coordinatorabout,
      @NonNull TextView errorinputUserName, @NonNull TextView errorinputfield1,
      @NonNull TextView errorinputfield10, @NonNull TextView errorinputfield11,
      @NonNull TextView errorinputfield12, @NonNull TextView errorinputfield13,
      @NonNull TextView errorinputfield14, @NonNull TextView errorinputfield15,
      @NonNull TextView errorinputfield2, @NonNull TextView errorinputfield3,
      @NonNull TextView errorinputfield4, @NonNull TextView errorinputfield5,
      @NonNull TextView errorinputfield6, @NonNull TextView errorinputfield7,
      @NonNull TextView errorinputfield8, @NonNull TextView errorinputfield9,
      @NonNull TextView errorinputotp, @NonNull LinearLayout field1, @NonNull LinearLayout field10,
      @NonNull LinearLayout field11, @NonNull LinearLayout field12, @NonNull LinearLayout field13,
      @NonNull LinearLayout field14, @NonNull LinearLayout field15, @NonNull LinearLayout field2,
      @NonNull LinearLayout field3, @NonNull LinearLayout field4, @NonNull LinearLayout field5,
      @NonNull LinearLayout field6, @NonNull LinearLayout field7, @NonNull LinearLayout field8,
      @NonNull LinearLayout field9, @NonNull EditText inputField1, @NonNull EditText inputField10,
      @NonNull EditText inputField11, @NonNull EditText inputField12,
      @NonNull EditText inputField13, @NonNull EditText inputField14,
      @NonNull EditText inputField15, @NonNull EditText inputField2, @NonNull EditText inputField3,
      @NonNull EditText inputField4, @NonNull EditText inputField5, @NonNull EditText inputField6,
      @NonNull EditText inputField7, @NonNull EditText inputField8, @NonNull EditText inputField9,
      @NonNull EditText inputOtp, @NonNull EditText inputUsername, @NonNull LinearLayout otp,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull LinearLayout useridField) {
    // Plain stores into final fields. This is their only assignment, so the binding cannot be
    // repointed to other views later.
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.btnBiometric = btnBiometric;
    this.btnSendotp = btnSendotp;
    this.coordinatorabout = coordinatorabout;
    this.errorinputUserName = errorinputUserName;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield10 = errorinputfield10;
    this.errorinputfield11 = errorinputfield11;
    this.errorinputfield12 = errorinputfield12;
    this.errorinputfield13 = errorinputfield13;
    this.errorinputfield14 = errorinputfield14;
    this.errorinputfield15 = errorinputfield15;
    this.errorinputfield2 = errorinputfield2;
    this.errorinputfield3 = errorinputfield3;
    this.errorinputfield4 = errorinputfield4;
    this.errorinputfield5 = errorinputfield5;
    this.errorinputfield6 = errorinputfield6;
    this.errorinputfield7 = errorinputfield7;
    this.errorinputfield8 = errorinputfield8;
    this.errorinputfield9 = errorinputfield9;
    this.errorinputotp = errorinputotp;
    this.field1 = field1;
    this.field10 = field10;
    this.field11 = field11;
    this.field12 = field12;
    this.field13 = field13;
    this.field14 = field14;
    this.field15 = field15;
    this.field2 = field2;
    this.field3 = field3;
    this.field4 = field4;
    this.field5 = field5;
    this.field6 = field6;
    this.field7 = field7;
    this.field8 = field8;
    this.field9 = field9;
    this.inputField1 = inputField1;
    this.inputField10 = inputField10;
    this.inputField11 = inputField11;
    this.inputField12 = inputField12;
    this.inputField13 = inputField13;
    this.inputField14 = inputField14;
    this.inputField15 = inputField15;
    this.inputField2 = inputField2;
    this.inputField3 = inputField3;
    this.inputField4 = inputField4;
    this.inputField5 = inputField5;
    this.inputField6 = inputField6;
    this.inputField7 = inputField7;
    this.inputField8 = inputField8;
    this.inputField9 = inputField9;
    this.inputOtp = inputOtp;
    this.inputUsername = inputUsername;
    this.otp = otp;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.useridField = useridField;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without any lookup, so repeated calls are cheap and give the same
    // instance each time.
    return rootView;
  }

  @NonNull
  public static ActivityIpayRemitterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the layout is inflated detached.
    // With no parent, the root element's layout attributes have no container to turn them into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIpayRemitterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot while still passing parent, so the parent only supplies
    // LayoutParams for the root. Attaching happens separately below, which keeps the returned view
    // as the layout root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.activity_ipay_remitter, parent, false);
    // Attaching happens before bind, so when attachToParent is requested the resulting binding
    // refers to views already placed in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does every lookup. If a required id is missing, the exception surfaces from here, after
    // any attach above has already taken place.
    return bind(root);
  }

  /**
   * Works on any view tree already inflated from this layout, not only one produced by inflate
   * above. The cast below requires that tree's root to be a CoordinatorLayout.
   */
  @NonNull
  public static ActivityIpayRemitterBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block lets every failed lookup jump to the single error path after it with break
    // missingId. Only the return at the end of the block leaves the method normally.
    missingId: {
      // Lookups run in the fixed order below, and the first null ends the search, so when several
      // views are missing only the earliest is reported. For example, with field2 and field10 both
      // absent, field10 is named because it is checked first in this lexical order.
      id = R.id.app_bar;
      // ViewBindings.findChildViewById searches the children of rootView for the id and returns
      // null when none matches. Its generic result is cast to AppBarLayout on assignment, so a
      // view of another type under this id throws ClassCastException rather than counting as
      // missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_biometric;
      LinearLayout btnBiometric = ViewBindings.findChildViewById(rootView, id);
      if (btnBiometric == null) {
        break missingId;
      }

      id = R.id.btn_sendotp;
      Button btnSendotp = ViewBindings.findChildViewById(rootView, id);
      if (btnSendotp == null) {
        break missingId;
      }

      // No lookup and no null check here. The root itself is cast, so coordinatorabout can never
      // be reported missing, and a root that is not a CoordinatorLayout throws ClassCastException
      // at this point.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      // Uppercase U sorts before lowercase f, so errorinputUserName is checked ahead of
      // errorinputfield1.
      id = R.id.errorinputUserName;
      TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUserName == null) {
        break missingId;
      }

      // The numbered error views follow in string order: 1, then 10 to 15, then 2 to 9. Reordering
      // these steps changes only which id is reported first when several are absent.
      id = R.id.errorinputfield1;
      TextView errorinputfield1 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield1 == null) {
        break missingId;
      }

      id = R.id.errorinputfield10;
      TextView errorinputfield10 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield10 == null) {
        break missingId;
      }

      id = R.id.errorinputfield11;
      TextView errorinputfield11 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield11 == null) {
        break missingId;
      }

      id = R.id.errorinputfield12;
      TextView errorinputfield12 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield12 == null) {
        break missingId;
      }

      id = R.id.errorinputfield13;
      TextView errorinputfield13 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield13 == null) {
        break missingId;
      }

      id = R.id.errorinputfield14;
      TextView errorinputfield14 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield14 == null) {
        break missingId;
      }

      id = R.id.errorinputfield15;
      TextView errorinputfield15 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield15 == null) {
        break missingId;
      }

      id = R.id.errorinputfield2;
      TextView errorinputfield2 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield2 == null) {
        break missingId;
      }

      id = R.id.errorinputfield3;
      TextView errorinputfield3 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield3 == null) {
        break missingId;
      }

      id = R.id.errorinputfield4;
      TextView errorinputfield4 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield4 == null) {
        break missingId;
      }

      id = R.id.errorinputfield5;
      TextView errorinputfield5 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield5 == null) {
        break missingId;
      }

      id = R.id.errorinputfield6;
      TextView errorinputfield6 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield6 == null) {
        break missingId;
      }

      id = R.id.errorinputfield7;
      TextView errorinputfield7 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield7 == null) {
        break missingId;
      }

      id = R.id.errorinputfield8;
      TextView errorinputfield8 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield8 == null) {
        break missingId;
      }

      id = R.id.errorinputfield9;
      TextView errorinputfield9 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield9 == null) {
        break missingId;
      }

      id = R.id.errorinputotp;
      TextView errorinputotp = ViewBindings.findChildViewById(rootView, id);
      if (errorinputotp == null) {
        break missingId;
      }

      // The fifteen row containers follow the same pattern and the same string order as the error
      // views.
      id = R.id.field1;
      LinearLayout field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field10;
      LinearLayout field10 = ViewBindings.findChildViewById(rootView, id);
      if (field10 == null) {
        break missingId;
      }

      id = R.id.field11;
      LinearLayout field11 = ViewBindings.findChildViewById(rootView, id);
      if (field11 == null) {
        break missingId;
      }

      id = R.id.field12;
      LinearLayout field12 = ViewBindings.findChildViewById(rootView, id);
      if (field12 == null) {
        break missingId;
      }

      id = R.id.field13;
      LinearLayout field13 = ViewBindings.findChildViewById(rootView, id);
      if (field13 == null) {
        break missingId;
      }

      id = R.id.field14;
      LinearLayout field14 = ViewBindings.findChildViewById(rootView, id);
      if (field14 == null) {
        break missingId;
      }

      id = R.id.field15;
      LinearLayout field15 = ViewBindings.findChildViewById(rootView, id);
      if (field15 == null) {
        break missingId;
      }

      id = R.id.field2;
      LinearLayout field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.field3;
      LinearLayout field3 = ViewBindings.findChildViewById(rootView, id);
      if (field3 == null) {
        break missingId;
      }

      id = R.id.field4;
      LinearLayout field4 = ViewBindings.findChildViewById(rootView, id);
      if (field4 == null) {
        break missingId;
      }

      id = R.id.field5;
      LinearLayout field5 = ViewBindings.findChildViewById(rootView, id);
      if (field5 == null) {
        break missingId;
      }

      id = R.id.field6;
      LinearLayout field6 = ViewBindings.findChildViewById(rootView, id);
      if (field6 == null) {
        break missingId;
      }

      id = R.id.field7;
      LinearLayout field7 = ViewBindings.findChildViewById(rootView, id);
      if (field7 == null) {
        break missingId;
      }

      id = R.id.field8;
      LinearLayout field8 = ViewBindings.findChildViewById(rootView, id);
      if (field8 == null) {
        break missingId;
      }

      id = R.id.field9;
      LinearLayout field9 = ViewBindings.findChildViewById(rootView, id);
      if (field9 == null) {
        break missingId;
      }

      // The ids are spelled input_fieldN while the locals and fields are inputFieldN. Renaming an
      // id in the layout removes its R.id constant, so this line stops compiling until it is
      // updated.
      id = R.id.input_field1;
      EditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.input_field10;
      EditText inputField10 = ViewBindings.findChildViewById(rootView, id);
      if (inputField10 == null) {
        break missingId;
      }

      id = R.id.input_field11;
      EditText inputField11 = ViewBindings.findChildViewById(rootView, id);
      if (inputField11 == null) {
        break missingId;
      }

      id = R.id.input_field12;
      EditText inputField12 = ViewBindings.findChildViewById(rootView, id);
      if (inputField12 == null) {
        break missingId;
      }

      id = R.id.input_field13;
      EditText inputField13 = ViewBindings.findChildViewById(rootView, id);
      if (inputField13 == null) {
        break missingId;
      }

      id = R.id.input_field14;
      EditText inputField14 = ViewBindings.findChildViewById(rootView, id);
      if (inputField14 == null) {
        break missingId;
      }

      id = R.id.input_field15;
      EditText inputField15 = ViewBindings.findChildViewById(rootView, id);
      if (inputField15 == null) {
        break missingId;
      }

      id = R.id.input_field2;
      EditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.input_field3;
      EditText inputField3 = ViewBindings.findChildViewById(rootView, id);
      if (inputField3 == null) {
        break missingId;
      }

      id = R.id.input_field4;
      EditText inputField4 = ViewBindings.findChildViewById(rootView, id);
      if (inputField4 == null) {
        break missingId;
      }

      id = R.id.input_field5;
      EditText inputField5 = ViewBindings.findChildViewById(rootView, id);
      if (inputField5 == null) {
        break missingId;
      }

      id = R.id.input_field6;
      EditText inputField6 = ViewBindings.findChildViewById(rootView, id);
      if (inputField6 == null) {
        break missingId;
      }

      id = R.id.input_field7;
      EditText inputField7 = ViewBindings.findChildViewById(rootView, id);
      if (inputField7 == null) {
        break missingId;
      }

      id = R.id.input_field8;
      EditText inputField8 = ViewBindings.findChildViewById(rootView, id);
      if (inputField8 == null) {
        break missingId;
      }

      id = R.id.input_field9;
      EditText inputField9 = ViewBindings.findChildViewById(rootView, id);
      if (inputField9 == null) {
        break missingId;
      }

      // inputOtp and inputUsername come after the numbered inputs because input_o and input_u sort
      // after input_f.
      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.otp;
      LinearLayout otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The field type is the androidx.appcompat Toolbar. A layout element of a different Toolbar
      // class under this id would fail the assignment with ClassCastException.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userid_field;
      LinearLayout useridField = ViewBindings.findChildViewById(rootView, id);
      if (useridField == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null. rootView is cast again for the first
      // argument, the same cast already made for coordinatorabout, so both parameters receive the
      // same object.
      return new ActivityIpayRemitterBinding((CoordinatorLayout) rootView, appBar, btnAdd,
          btnBiometric, btnSendotp, coordinatorabout, errorinputUserName, errorinputfield1,
          errorinputfield10, errorinputfield11, errorinputfield12, errorinputfield13,
          errorinputfield14, errorinputfield15, errorinputfield2, errorinputfield3, errorinputfield4,
          errorinputfield5, errorinputfield6, errorinputfield7, errorinputfield8, errorinputfield9,
          errorinputotp, field1, field10, field11, field12, field13, field14, field15, field2,
          field3, field4, field5, field6, field7, field8, field9, inputField1, inputField10,
          inputField11, inputField12, inputField13, inputField14, inputField15, inputField2,
          inputField3, inputField4, inputField5, inputField6, inputField7, inputField8, inputField9,
          inputOtp, inputUsername, otp, scroll, toolbar, useridField);
    }
    // id still holds the constant from the failed lookup, because each step writes it before
    // searching. getResourceName turns it into the full package:type/entry name, such as one
    // ending in :id/field10, so the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws with that name, so no partially filled binding is ever returned; both inflate methods
    // pass this exception straight to their caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
