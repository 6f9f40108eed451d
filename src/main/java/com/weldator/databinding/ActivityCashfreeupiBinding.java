/*
 * Gives typed, final references to the views of the activity_cashfreeupi layout. The inflate
 * overloads build the tree from that layout and pass its root to bind. bind resolves the required
 * ids one by one and constructs the binding only when every one is found. bind also works on a
 * tree inflated elsewhere, and a missing view ends it with an exception rather than a binding
 * holding null.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityCashfreeupiBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

  /**
   * Filled in bind from the root itself, not by id lookup, so it is always the same object as
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final Button dmr;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final LinearLayout editAmount;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final AppCompatImageView icici;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout logoic;

  @NonNull
  public final Button main;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each reference as given, with no null or type checks of its own. Only bind guarantees
   * the views are present.
   */
  public ActivityCashfreeupiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd, @NonNull CoordinatorLayout coordinator2,
      @NonNull Button dmr, @NonNull LinearLayout dmrView, @NonNull LinearLayout editAmount,
      @NonNull TextView errorinputAmount, @NonNull AppCompatImageView icici,
      @NonNull AppCompatImageView imgs, @NonNull EditText inputAmount,
      @NonNull LinearLayout logoic, @NonNull Button main, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.coordinator2 = coordinator2;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.editAmount = editAmount;
    this.errorinputAmount = errorinputAmount;
    this.icici = icici;
    this.imgs = imgs;
    this.inputAmount = inputAmount;
    this.logoic = logoic;
    this.main = main;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashfreeupiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreeupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. With false, the inflater returns the inflated root,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.activity_cashfreeupi, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws. The root is added
    // before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfreeupiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Order matters for the report: if icici and toolbar are both missing, only icici is named.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after the app_bar and btn_add lookups have passed.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.dmr;
      Button dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.edit_amount;
      LinearLayout editAmount = ViewBindings.findChildViewById(rootView, id);
      if (editAmount == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      // A view under this id that is not an AppCompatImageView fails with ClassCastException on
      // assignment, not with the missing-view message.
      id = R.id.icici;
      AppCompatImageView icici = ViewBindings.findChildViewById(rootView, id);
      if (icici == null) {
        break missingId;
      }

      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.logoic;
      LinearLayout logoic = ViewBindings.findChildViewById(rootView, id);
      if (logoic == null) {
        break missingId;
      }

      id = R.id.main;
      Button main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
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

      // Reached only when every lookup succeeded. The root is cast again, so rootView and
      // coordinator2 share one reference.
      return new ActivityCashfreeupiBinding((CoordinatorLayout) rootView, appBar, btnAdd,
          coordinator2, dmr, dmrView, editAmount, errorinputAmount, icici, imgs, inputAmount, logoic,
          main, scroll, toolbar);
    }
    // The full resource name is used, so a missing toolbar gives a message ending in id/toolbar,
    // thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
