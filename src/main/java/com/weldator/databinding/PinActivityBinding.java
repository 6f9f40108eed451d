/*
 * Holds typed references to the views of the pin_activity layout. These are a ScrollView root, ten
 * digit keys, delete and fingerprint image keys, a PinPFCodeView, and a group of text, image and
 * layout children. An inflate overload inflates the layout and passes the root to bind, or callers
 * run bind on a root they already hold. bind resolves every child by id in a fixed order. It
 * returns a binding with all fields set, or throws on the first view it cannot find.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;
import com.weldator.secure.PinPFCodeView;

public final class PinActivityBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * button0 through button9 come from ids button_0 through button_9. They are typed as TextView,
   * not Button, so code using them gets only TextView methods.
   */
  @NonNull
  public final TextView button0;

  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView button4;

  @NonNull
  public final TextView button5;

  @NonNull
  public final TextView button6;

  @NonNull
  public final TextView button7;

  @NonNull
  public final TextView button8;

  @NonNull
  public final TextView button9;

  /**
   * The delete and fingerprint keys are ImageViews, unlike the digit keys, so their content is an
   * image rather than text.
   */
  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonFingerPrint;

  @NonNull
  public final PinPFCodeView codeView;

  /**
   * Not found by id: bind casts the root to ScrollView and stores it here, so this is the same
   * object as rootView and getRoot().
   */
  @NonNull
  public final ScrollView fragmentPf;

  @NonNull
  public final AppCompatImageView imgProfile;

  @NonNull
  public final TextView label;

  @NonNull
  public final LinearLayout man;

  @NonNull
  public final TextView msg;

  @NonNull
  public final LinearLayout num;

  @NonNull
  public final LinearLayout picClick;

  @NonNull
  public final LinearLayout textSign;

  @NonNull
  public final TextView textWel;

  @NonNull
  public final TextView titleResetpin;

  @NonNull
  public final TextView titleTextView;

  public PinActivityBinding(@NonNull ScrollView rootView, @NonNull TextView button0,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull TextView button4, @NonNull TextView button5, @NonNull TextView button6,
      @NonNull TextView button7, @NonNull TextView button8, @NonNull TextView button9,
      @NonNull ImageView buttonDelete, @NonNull ImageView buttonFingerPrint,
      @NonNull PinPFCodeView codeView, @NonNull ScrollView fragmentPf,
      @NonNull AppCompatImageView imgProfile, @NonNull TextView label, @NonNull LinearLayout man,
      @NonNull TextView msg, @NonNull LinearLayout num, @NonNull LinearLayout picClick,
      @NonNull LinearLayout textSign, @NonNull TextView textWel, @NonNull TextView titleResetpin,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button0 = button0;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.button9 = button9;
    this.buttonDelete = buttonDelete;
    this.buttonFingerPrint = buttonFingerPrint;
    this.codeView = codeView;
    this.fragmentPf = fragmentPf;
    this.imgProfile = imgProfile;
    this.label = label;
    this.man = man;
    this.msg = msg;
    this.num = num;
    this.picClick = picClick;
    this.textSign = textSign;
    this.textWel = textWel;
    this.titleResetpin = titleResetpin;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no parent layout params and leaves it detached, for callers
    // such as an activity that set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, so the returned view is the layout root
    // that bind expects. Attaching happens just below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.pin_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinActivityBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // button_0 is checked first and title_text_view last, and the search stops at the first gap.
      // For example, if button_5 and label are both missing, the message names button_5 and label
      // is never looked up. A view found under an id but of another type throws ClassCastException
      // at its cast instead.
      id = R.id.button_0;
      TextView button0 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button0 == null) {
        break missingId;
      }

      id = R.id.button_1;
      TextView button1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = R.id.button_2;
      TextView button2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button_3;
      TextView button3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button_4;
      TextView button4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button_5;
      TextView button5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button5 == null) {
        break missingId;
      }

      id = R.id.button_6;
      TextView button6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button6 == null) {
        break missingId;
      }

      id = R.id.button_7;
      TextView button7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button_8;
      TextView button8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button8 == null) {
        break missingId;
      }

      id = R.id.button_9;
      TextView button9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageView buttonDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.button_finger_print;
      ImageView buttonFingerPrint = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonFingerPrint == null) {
        break missingId;
      }

      id = R.id.code_view;
      PinPFCodeView codeView = (PinPFCodeView) ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      // This comes from the root, not from a lookup, so it cannot fail with the missing-view
      // error. It is cast only after the thirteen lookups above have succeeded.
      ScrollView fragmentPf = (ScrollView) rootView;

      // This id is written in camel case, unlike the others, so a rename in the layout must keep
      // R.id.imgProfile in step.
      id = R.id.imgProfile;
      AppCompatImageView imgProfile = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.man;
      LinearLayout man = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.num;
      LinearLayout num = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.pic_click;
      LinearLayout picClick = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (picClick == null) {
        break missingId;
      }

      id = R.id.text_sign;
      LinearLayout textSign = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (textSign == null) {
        break missingId;
      }

      id = R.id.text_wel;
      TextView textWel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWel == null) {
        break missingId;
      }

      id = R.id.title_resetpin;
      TextView titleResetpin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleResetpin == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which is alphabetical after rootView. Many share
      // the TextView type, so two swapped arguments compile yet bind the wrong view. Adding a view
      // means editing the field, the constructor and this call together.
      return new PinActivityBinding((ScrollView) rootView, button0, button1, button2, button3,
          button4, button5, button6, button7, button8, button9, buttonDelete, buttonFingerPrint,
          codeView, fragmentPf, imgProfile, label, man, msg, num, picClick, textSign, textWel,
          titleResetpin, titleTextView);
    }
    // The message carries the resource name in package:type/entry form, which identifies the
    // missing child more clearly than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
