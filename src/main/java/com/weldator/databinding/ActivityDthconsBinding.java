/*
 * Holds typed references to the views of the activity_dthcons layout so that callers do not repeat
 * id lookups. Both inflate methods create the view tree and then call bind. Callers can also call
 * bind directly on a tree that is already inflated. bind looks up each required view below the
 * root in a fixed order and throws at the first one that is absent, so a binding object exists
 * only when every field has been filled. All fields are final and public, and getRoot returns the
 * top CoordinatorLayout for placing in the view hierarchy.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weldator.R;

public final class ActivityDthconsBinding implements ViewBinding {
  /**
   * Top view of the inflated tree and the value getRoot returns; it is the very same object that
   * bind also stores in coordinatorelect.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView boxDesc;

  @NonNull
  public final TextView boxName;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so this field and
   * rootView always refer to one object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorelect;

  @NonNull
  public final Spinner dropFieldBox;

  @NonNull
  public final LinearLayout dthAmt;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final TextInputLayout inputLayoutAmount;

  @NonNull
  public final TextInputLayout inputLayoutFieldAdd;

  @NonNull
  public final TextInputLayout inputLayoutFieldMobile;

  @NonNull
  public final TextInputLayout inputLayoutFieldName;

  @NonNull
  public final TextInputLayout inputLayoutFieldPin;

  @NonNull
  public final TextView inputOp;

  @NonNull
  public final TextView inputOpCircle;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final TextView packDesc;

  /**
   * proceed is a LinearLayout, while the separate proceedBtn below is the Button; each has its own
   * id and bind requires both.
   */
  @NonNull
  public final LinearLayout proceed;

  @NonNull
  public final Button proceedBtn;

  @NonNull
  public final ScrollView scroll;

  /**
   * The six show* containers are LinearLayouts found by their own ids, independently of the
   * similarly named EditText and TextInputLayout fields; bind fails if any of them is absent.
   */
  @NonNull
  public final LinearLayout showDropFieldBox;

  @NonNull
  public final LinearLayout showDropFieldDesc;

  @NonNull
  public final LinearLayout showTextFieldAdd;

  @NonNull
  public final LinearLayout showTextFieldMobile;

  @NonNull
  public final LinearLayout showTextFieldName;

  @NonNull
  public final LinearLayout showTextFieldPin;

  /**
   * Each of these four EditText fields is found by its own id, separately from the matching
   * inputLayoutField* entry, so changing one id in the layout means updating bind for that field
   * alone.
   */
  @NonNull
  public final EditText textFieldAdd;

  @NonNull
  public final EditText textFieldMobile;

  @NonNull
  public final EditText textFieldName;

  @NonNull
  public final EditText textFieldPin;

  @NonNull
  public final Toolbar toolbar;

  public ActivityDthconsBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView balance, @NonNull TextView boxDesc, @NonNull TextView boxName,
      @NonNull CoordinatorLayout coordinatorelect, @NonNull Spinner dropFieldBox,
      @NonNull LinearLayout dthAmt, @NonNull AppCompatImageView icon, @NonNull EditText inputAmount,
      @NonNull TextInputLayout inputLayoutAmount, @NonNull TextInputLayout inputLayoutFieldAdd,
      @NonNull TextInputLayout inputLayoutFieldMobile,
      @NonNull TextInputLayout inputLayoutFieldName,
      @NonNull TextInputLayout inputLayoutFieldPin, @NonNull TextView inputOp,
      @NonNull TextView inputOpCircle, @NonNull TextView marqueetext,
      @NonNull LinearLayout opLayout, @NonNull TextView packDesc, @NonNull LinearLayout proceed,
      @NonNull Button proceedBtn, @NonNull ScrollView scroll,
      @NonNull LinearLayout showDropFieldBox, @NonNull LinearLayout showDropFieldDesc,
      @NonNull LinearLayout showTextFieldAdd, @NonNull LinearLayout showTextFieldMobile,
      @NonNull LinearLayout showTextFieldName, @NonNull LinearLayout showTextFieldPin,
      @NonNull EditText textFieldAdd, @NonNull EditText textFieldMobile,
      @NonNull EditText textFieldName, @NonNull EditText textFieldPin,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balance = balance;
    this.boxDesc = boxDesc;
    this.boxName = boxName;
    this.coordinatorelect = coordinatorelect;
    this.dropFieldBox = dropFieldBox;
    this.dthAmt = dthAmt;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputLayoutAmount = inputLayoutAmount;
    this.inputLayoutFieldAdd = inputLayoutFieldAdd;
    this.inputLayoutFieldMobile = inputLayoutFieldMobile;
    this.inputLayoutFieldName = inputLayoutFieldName;
    this.inputLayoutFieldPin = inputLayoutFieldPin;
    this.inputOp = inputOp;
    this.inputOpCircle = inputOpCircle;
    this.marqueetext = marqueetext;
    this.opLayout = opLayout;
    this.packDesc = packDesc;
    this.proceed = proceed;
    this.proceedBtn = proceedBtn;
    this.scroll = scroll;
    this.showDropFieldBox = showDropFieldBox;
    this.showDropFieldDesc = showDropFieldDesc;
    this.showTextFieldAdd = showTextFieldAdd;
    this.showTextFieldMobile = showTextFieldMobile;
    this.showTextFieldName = showTextFieldName;
    this.showTextFieldPin = showTextFieldPin;
    this.textFieldAdd = textFieldAdd;
    this.textFieldMobile = textFieldMobile;
    this.textFieldName = textFieldName;
    this.textFieldPin = textFieldPin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same CoordinatorLayout held in coordinatorelect.
    return rootView;
  }

  @NonNull
  public static ActivityDthconsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, so the root's
    // layout_* attributes from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthconsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater create layout params that suit
    // the parent. Attaching is then done by hand below, because inflating with attach true would
    // return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.activity_dthcons, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // a NullPointerException.
      parent.addView(root);
    }
    // The view is already added to the parent at this point, so if bind throws for a missing view,
    // the partly used root stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityDthconsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id, which is reported below.
    int id;
    // id is reassigned before every lookup, so at any break it still holds the id that failed. The
    // labeled block lets all failures share one error path after it.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches the descendants of rootView and returns null rather than
      // throwing when none has the id, which is why each result is checked.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.box_desc;
      TextView boxDesc = ViewBindings.findChildViewById(rootView, id);
      if (boxDesc == null) {
        break missingId;
      }

      id = R.id.box_name;
      TextView boxName = ViewBindings.findChildViewById(rootView, id);
      if (boxName == null) {
        break missingId;
      }

      // The root is cast here only after the first four lookups succeed, so a root that lacks
      // app_bar reports the missing id, while a root that has those views but is not a
      // CoordinatorLayout throws ClassCastException instead.
      CoordinatorLayout coordinatorelect = (CoordinatorLayout) rootView;

      id = R.id.drop_field_box;
      Spinner dropFieldBox = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldBox == null) {
        break missingId;
      }

      id = R.id.dth_amt;
      LinearLayout dthAmt = ViewBindings.findChildViewById(rootView, id);
      if (dthAmt == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_amount;
      TextInputLayout inputLayoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAmount == null) {
        break missingId;
      }

      id = R.id.input_layout_field_add;
      TextInputLayout inputLayoutFieldAdd = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldAdd == null) {
        break missingId;
      }

      id = R.id.input_layout_field_mobile;
      TextInputLayout inputLayoutFieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_field_name;
      TextInputLayout inputLayoutFieldName = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldName == null) {
        break missingId;
      }

      id = R.id.input_layout_field_pin;
      TextInputLayout inputLayoutFieldPin = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFieldPin == null) {
        break missingId;
      }

      id = R.id.input_op;
      TextView inputOp = ViewBindings.findChildViewById(rootView, id);
      if (inputOp == null) {
        break missingId;
      }

      id = R.id.input_op_circle;
      TextView inputOpCircle = ViewBindings.findChildViewById(rootView, id);
      if (inputOpCircle == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.op_layout;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.pack_desc;
      TextView packDesc = ViewBindings.findChildViewById(rootView, id);
      if (packDesc == null) {
        break missingId;
      }

      id = R.id.proceed;
      LinearLayout proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      // Lookup order decides the report: if both proceed and proceed_btn are absent, the earlier
      // proceed check breaks first and the error names proceed.
      id = R.id.proceed_btn;
      Button proceedBtn = ViewBindings.findChildViewById(rootView, id);
      if (proceedBtn == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.show_drop_field_box;
      LinearLayout showDropFieldBox = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldBox == null) {
        break missingId;
      }

      id = R.id.show_drop_field_desc;
      LinearLayout showDropFieldDesc = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldDesc == null) {
        break missingId;
      }

      id = R.id.show_text_field_add;
      LinearLayout showTextFieldAdd = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldAdd == null) {
        break missingId;
      }

      id = R.id.show_text_field_mobile;
      LinearLayout showTextFieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldMobile == null) {
        break missingId;
      }

      id = R.id.show_text_field_name;
      LinearLayout showTextFieldName = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldName == null) {
        break missingId;
      }

      id = R.id.show_text_field_pin;
      LinearLayout showTextFieldPin = ViewBindings.findChildViewById(rootView, id);
      if (showTextFieldPin == null) {
        break missingId;
      }

      id = R.id.text_field_add;
      EditText textFieldAdd = ViewBindings.findChildViewById(rootView, id);
      if (textFieldAdd == null) {
        break missingId;
      }

      id = R.id.text_field_mobile;
      EditText textFieldMobile = ViewBindings.findChildViewById(rootView, id);
      if (textFieldMobile == null) {
        break missingId;
      }

      id = R.id.text_field_name;
      EditText textFieldName = ViewBindings.findChildViewById(rootView, id);
      if (textFieldName == null) {
        break missingId;
      }

      id = R.id.text_field_pin;
      EditText textFieldPin = ViewBindings.findChildViewById(rootView, id);
      if (textFieldPin == null) {
        break missingId;
      }

      // toolbar is the last check; only when it is found does control reach the return, so every
      // field handed to the constructor is non-null.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root again is harmless because the same cast already succeeded above. The
      // argument order here must match the constructor's parameter list exactly.
      return new ActivityDthconsBinding((CoordinatorLayout) rootView, appBar, balance, boxDesc,
          boxName, coordinatorelect, dropFieldBox, dthAmt, icon, inputAmount, inputLayoutAmount,
          inputLayoutFieldAdd, inputLayoutFieldMobile, inputLayoutFieldName, inputLayoutFieldPin,
          inputOp, inputOpCircle, marqueetext, opLayout, packDesc, proceed, proceedBtn, scroll,
          showDropFieldBox, showDropFieldDesc, showTextFieldAdd, showTextFieldMobile,
          showTextFieldName, showTextFieldPin, textFieldAdd, textFieldMobile, textFieldName,
          textFieldPin, toolbar);
    }
    // Turns the int id back into its full resource name, for example "com.weldator:id/balance"
    // when the balance view is absent. getResourceName throws Resources.NotFoundException if the
    // id itself is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id appears in the message, even when several views are absent.
    // Because the failure is a NullPointerException, callers that catch only other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
