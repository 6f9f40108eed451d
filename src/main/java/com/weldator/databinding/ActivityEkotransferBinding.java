/*
 * Gives typed access to the views of the activity_ekotransfer layout: text views, two cards, an
 * image, an amount EditText, two RadioButtons with their RadioGroup, a button, a scroll view, the
 * toolbar and the app bar. Either inflate overload inflates the layout and calls bind on the root.
 * Bind finds each view by ID and throws on the first one that is missing. When all are found, it
 * passes them to the constructor, which keeps them in final fields. getRoot hands back the root,
 * which is also stored as coordinator.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Holds fixed references only. Reading or changing field text, radio selection or visibility
 * happens on the views themselves, and the binding copies no state from them.
 */
public final class ActivityEkotransferBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The capitalised field name matches the resource ID R.id.Amt, which bind looks up unchanged.
   */
  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final TextView acname;

  @NonNull
  public final TextView acno;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final Button btnTransfer;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView errorinputAmt;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final AppCompatImageView imageView2;

  /**
   * Kept as its own reference next to radiogroup. Bind checks only that imps, neft and radiogroup
   * each exist under the root, not that the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton imps;

  @NonNull
  public final EditText inputAmt;

  @NonNull
  public final TextView name;

  @NonNull
  public final RadioButton neft;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  public ActivityEkotransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Amt, @NonNull TextView acname, @NonNull TextView acno,
      @NonNull AppBarLayout appBar, @NonNull TextView bankname, @NonNull Button btnTransfer,
      @NonNull CardView cardView, @NonNull CardView cardView2,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView errorinputAmt,
      @NonNull TextView ifsc, @NonNull AppCompatImageView imageView2, @NonNull RadioButton imps,
      @NonNull EditText inputAmt, @NonNull TextView name, @NonNull RadioButton neft,
      @NonNull RadioGroup radiogroup, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.acname = acname;
    this.acno = acno;
    this.appBar = appBar;
    this.bankname = bankname;
    this.btnTransfer = btnTransfer;
    this.cardView = cardView;
    this.cardView2 = cardView2;
    this.coordinator = coordinator;
    this.errorinputAmt = errorinputAmt;
    this.ifsc = ifsc;
    this.imageView2 = imageView2;
    this.imps = imps;
    this.inputAmt = inputAmt;
    this.name = name;
    this.neft = neft;
    this.radiogroup = radiogroup;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEkotransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEkotransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so that layout params match its type, but attaching is left to addView
    // below. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_ekotransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in parent when bind runs, so a missing-view exception leaves it
    // attached.
    return bind(root);
  }

  @NonNull
  public static ActivityEkotransferBinding bind(@NonNull View rootView) {
    // On a missing view this breaks out with id holding that view's ID.
    int id;
    missingId: {
      id = R.id.Amt;
      // findChildViewById yields null when no view under rootView has the ID. Its generic result
      // is cast to LinearLayout on assignment, so a view of another class with this ID throws
      // ClassCastException.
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

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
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

      // Comes after eight successful lookups. A root that is not a CoordinatorLayout gets
      // ClassCastException here only if Amt through card_view2 were all found, and otherwise gets
      // the missing-view exception.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.errorinputAmt;
      TextView errorinputAmt = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmt == null) {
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

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.neft;
      RadioButton neft = ViewBindings.findChildViewById(rootView, id);
      if (neft == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only once every lookup has succeeded. The second cast of rootView makes the rootView
      // and coordinator fields refer to the same object.
      return new ActivityEkotransferBinding((CoordinatorLayout) rootView, Amt, acname, acno, appBar,
          bankname, btnTransfer, cardView, cardView2, coordinator, errorinputAmt, ifsc, imageView2,
          imps, inputAmt, name, neft, radiogroup, scroll, toolbar);
    }
    // The name is in "package:type/entry" form, e.g. "Missing required view with ID:
    // com.weldator:id/input_amt" when the amount field is absent. The thrown type is
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
