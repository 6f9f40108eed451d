/*
 * Collects the views of the activity_mobrobupi layout into one object of final fields. The layout
 * is a CoordinatorLayout screen with an app bar, a toolbar, an amount entry area, buttons and
 * image views. Callers either inflate the layout, which creates the tree, or pass an existing tree
 * to bind. bind looks up thirteen children by id in a fixed order and returns a binding only when
 * all of them are found. The first absent id stops the search and is reported by resource name in
 * a NullPointerException, so no binding with a null field is ever returned from bind.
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

public final class ActivityMobrobupiBinding implements ViewBinding {
  /**
   * This is what getRoot returns; bind passes the same view as coordinator2.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnAdd;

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
  public final AppCompatImageView imgs;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout logoic;

  @NonNull
  public final Button main;

  @NonNull
  public final AppCompatImageView payu;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument to its field with no checks. The argument order must match bind's call:
   * several parameters share a type (three Buttons, three LinearLayouts, two image views), so a
   * swapped pair would still compile and bind the wrong views.
   */
  public ActivityMobrobupiBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnAdd,
      @NonNull CoordinatorLayout coordinator2, @NonNull Button dmr, @NonNull LinearLayout dmrView,
      @NonNull LinearLayout editAmount, @NonNull TextView errorinputAmount,
      @NonNull AppCompatImageView imgs, @NonNull EditText inputAmount,
      @NonNull LinearLayout logoic, @NonNull Button main, @NonNull AppCompatImageView payu,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnAdd = btnAdd;
    this.coordinator2 = coordinator2;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.editAmount = editAmount;
    this.errorinputAmount = errorinputAmount;
    this.imgs = imgs;
    this.inputAmount = inputAmount;
    this.logoic = logoic;
    this.main = main;
    this.payu = payu;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobrobupiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobrobupiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attachToParent is true, then adds the root with
    // addView, so bind gets the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mobrobupi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobrobupiBinding bind(@NonNull View rootView) {
    // Set to each id just before its lookup, so after an early exit it identifies the view that
    // was missing.
    int id;
    // Breaking out of this labeled block skips the return and reaches the exception at the end;
    // finishing it returns the binding.
    missingId: {
      // Lookups follow the order below and stop at the first miss: with both dmr and payu absent,
      // id is R.id.dmr when the block exits, so only dmr appears in the message.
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

      // The root itself is coordinator2, so it is cast rather than found via findChildViewById,
      // which searches only descendants; a root of another type throws ClassCastException here.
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

      id = R.id.payu;
      AppCompatImageView payu = ViewBindings.findChildViewById(rootView, id);
      if (payu == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // toolbar is the last lookup, so reaching the return below means all thirteen ids resolved.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as coordinator2, so both fields hold the same
      // view.
      return new ActivityMobrobupiBinding((CoordinatorLayout) rootView, appBar, btnAdd,
          coordinator2, dmr, dmrView, editAmount, errorinputAmount, imgs, inputAmount, logoic, main,
          payu, scroll, toolbar);
    }
    // Converts the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
