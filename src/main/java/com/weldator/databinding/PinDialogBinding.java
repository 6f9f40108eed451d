/*
 * Holds typed references to the views of the pin_dialog layout. These are a CardView root, ten
 * digit keys, delete and done image keys, a PinPFCodeView, a ScrollView, two LinearLayouts and a
 * title text. The inflate overloads inflate the layout and pass the root to bind, which can also
 * be called on a root inflated elsewhere. bind finds each child by id in a fixed order. It returns
 * a fully populated binding or throws for the first absent view.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;
import com.weldator.secure.PinPFCodeView;

public final class PinDialogBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * button0 through button9 map to ids button_0 through button_9. They are TextViews, so they
   * expose text but not Button methods.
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

  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final ImageView buttonDone;

  /**
   * The same object as rootView: bind assigns the cast root here instead of searching for a child.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Found by id, so the layout may nest it anywhere below the card.
   */
  @NonNull
  public final PinPFCodeView codeView;

  @NonNull
  public final ScrollView hi;

  @NonNull
  public final LinearLayout lg;

  @NonNull
  public final LinearLayout num;

  @NonNull
  public final TextView titleTextView;

  public PinDialogBinding(@NonNull CardView rootView, @NonNull TextView button0,
      @NonNull TextView button1, @NonNull TextView button2, @NonNull TextView button3,
      @NonNull TextView button4, @NonNull TextView button5, @NonNull TextView button6,
      @NonNull TextView button7, @NonNull TextView button8, @NonNull TextView button9,
      @NonNull ImageView buttonDelete, @NonNull ImageView buttonDone, @NonNull CardView cardView,
      @NonNull PinPFCodeView codeView, @NonNull ScrollView hi, @NonNull LinearLayout lg,
      @NonNull LinearLayout num, @NonNull TextView titleTextView) {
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
    this.buttonDone = buttonDone;
    this.cardView = cardView;
    this.codeView = codeView;
    this.hi = hi;
    this.lg = lg;
    this.num = num;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no parent layout params and no attach, so the caller must place the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root, which bind then casts to
    // CardView. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.pin_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinDialogBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Checks run from button_0 to title_text_view and stop at the first missing one. If
      // button_done and lg are both absent, only button_done appears in the message. A view found
      // with the wrong type fails its cast with ClassCastException instead.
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

      id = R.id.button_done;
      ImageView buttonDone = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      // Cast from the root, not looked up, so it can never break out to the missing-view error. A
      // non-CardView root fails here only after the twelve earlier lookups have succeeded.
      CardView cardView = (CardView) rootView;

      id = R.id.code_view;
      PinPFCodeView codeView = (PinPFCodeView) ViewBindings.findChildViewById(rootView, id);
      if (codeView == null) {
        break missingId;
      }

      id = R.id.hi;
      // This ScrollView is a child inside the card, found by id like the rest. It is distinct from
      // rootView and cardView.
      ScrollView hi = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (hi == null) {
        break missingId;
      }

      id = R.id.lg;
      LinearLayout lg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (lg == null) {
        break missingId;
      }

      id = R.id.num;
      LinearLayout num = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (num == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Arguments follow the constructor order, alphabetical after rootView. Several share the
      // TextView or LinearLayout type, so a swap compiles yet binds the wrong view. Any new view
      // needs a field, a constructor parameter and a slot here.
      return new PinDialogBinding((CardView) rootView, button0, button1, button2, button3, button4,
          button5, button6, button7, button8, button9, buttonDelete, buttonDone, cardView, codeView,
          hi, lg, num, titleTextView);
    }
    // getResourceName turns the integer id into its package:type/entry name, such as
    // "<package>:id/lg", for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
