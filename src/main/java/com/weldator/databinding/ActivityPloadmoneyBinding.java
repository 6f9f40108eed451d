/*
 * Binds the activity_ploadmoney layout to typed, final fields below its CoordinatorLayout root: an
 * EditText, a set of TextViews, three Buttons, two image views, five LinearLayouts, a ScrollView,
 * an app bar and a toolbar. Both inflate overloads inflate the layout detached and route the root
 * through bind. bind resolves twenty-two ids one after another and hands them, together with the
 * root, to the constructor. The coordinator2 field is the root itself, cast, rather than a
 * looked-up view. A missing id stops construction with a NullPointerException naming it.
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

/**
 * The class holds view references only and runs no view logic; every field is assigned once, in
 * the constructor.
 */
public final class ActivityPloadmoneyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout amount;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView below;

  @NonNull
  public final Button btnAdd;

  /**
   * Same object as rootView; bind fills it by casting the root, so no layout id is checked for it.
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
  public final TextView fiveHundred;

  @NonNull
  public final TextView fiveThousand;

  @NonNull
  public final AppCompatImageView imgs;

  /**
   * The only EditText in this binding; reading or checking its text is left to the code that uses
   * the binding.
   */
  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout logoic;

  @NonNull
  public final Button main;

  @NonNull
  public final TextView oneThousand;

  @NonNull
  public final AppCompatImageView payu;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tenThousand;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView twentyThousand;

  @NonNull
  public final TextView twoThousand;

  @NonNull
  public final LinearLayout upiamount;

  /**
   * Parameter order must match the argument order in bind. Many neighbours share a type (several
   * TextViews, three Buttons, five LinearLayouts), so swapping two of them would still compile but
   * would bind the wrong view.
   */
  public ActivityPloadmoneyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout amount, @NonNull AppBarLayout appBar, @NonNull TextView below,
      @NonNull Button btnAdd, @NonNull CoordinatorLayout coordinator2, @NonNull Button dmr,
      @NonNull LinearLayout dmrView, @NonNull LinearLayout editAmount,
      @NonNull TextView errorinputAmount, @NonNull TextView fiveHundred,
      @NonNull TextView fiveThousand, @NonNull AppCompatImageView imgs,
      @NonNull EditText inputAmount, @NonNull LinearLayout logoic, @NonNull Button main,
      @NonNull TextView oneThousand, @NonNull AppCompatImageView payu, @NonNull ScrollView scroll,
      @NonNull TextView tenThousand, @NonNull Toolbar toolbar, @NonNull TextView twentyThousand,
      @NonNull TextView twoThousand, @NonNull LinearLayout upiamount) {
    this.rootView = rootView;
    this.amount = amount;
    this.appBar = appBar;
    this.below = below;
    this.btnAdd = btnAdd;
    this.coordinator2 = coordinator2;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.editAmount = editAmount;
    this.errorinputAmount = errorinputAmount;
    this.fiveHundred = fiveHundred;
    this.fiveThousand = fiveThousand;
    this.imgs = imgs;
    this.inputAmount = inputAmount;
    this.logoic = logoic;
    this.main = main;
    this.oneThousand = oneThousand;
    this.payu = payu;
    this.scroll = scroll;
    this.tenThousand = tenThousand;
    this.toolbar = toolbar;
    this.twentyThousand = twentyThousand;
    this.twoThousand = twoThousand;
    this.upiamount = upiamount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout at the top of the hierarchy, the same object as coordinator2.
    return rootView;
  }

  @NonNull
  public static ActivityPloadmoneyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the layout is inflated detached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPloadmoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind, and attaching is done
    // by hand afterwards. If attachToParent is true, parent must be non-null, or addView is called
    // on null.
    View root = inflater.inflate(R.layout.activity_ploadmoney, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPloadmoneyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The twenty-two lookups run in a fixed order and stop at the first null. For example, if both
    // toolbar and upiamount were absent, only toolbar is reported, because it is checked first.
    missingId: {
      id = R.id.amount;
      // findChildViewById is generic, so each declared local type decides the cast. An id that is
      // found on a different widget class throws ClassCastException instead of breaking out with a
      // null.
      LinearLayout amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.below;
      TextView below = ViewBindings.findChildViewById(rootView, id);
      if (below == null) {
        break missingId;
      }

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      // Taken by casting the root. A root that is not a CoordinatorLayout throws
      // ClassCastException here, once the first four lookups have succeeded.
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

      id = R.id.five_hundred;
      TextView fiveHundred = ViewBindings.findChildViewById(rootView, id);
      if (fiveHundred == null) {
        break missingId;
      }

      id = R.id.five_thousand;
      TextView fiveThousand = ViewBindings.findChildViewById(rootView, id);
      if (fiveThousand == null) {
        break missingId;
      }

      id = R.id.imgs;
      // Declared as AppCompatImageView, so the view under this id must be that class or a subclass
      // for the cast to hold; the same applies to payu.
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

      id = R.id.one_thousand;
      TextView oneThousand = ViewBindings.findChildViewById(rootView, id);
      if (oneThousand == null) {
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

      id = R.id.ten_thousand;
      TextView tenThousand = ViewBindings.findChildViewById(rootView, id);
      if (tenThousand == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twenty_thousand;
      TextView twentyThousand = ViewBindings.findChildViewById(rootView, id);
      if (twentyThousand == null) {
        break missingId;
      }

      id = R.id.two_thousand;
      TextView twoThousand = ViewBindings.findChildViewById(rootView, id);
      if (twoThousand == null) {
        break missingId;
      }

      id = R.id.upiamount;
      LinearLayout upiamount = ViewBindings.findChildViewById(rootView, id);
      if (upiamount == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed; the root is passed twice, once as
      // rootView and once as coordinator2.
      return new ActivityPloadmoneyBinding((CoordinatorLayout) rootView, amount, appBar, below,
          btnAdd, coordinator2, dmr, dmrView, editAmount, errorinputAmount, fiveHundred,
          fiveThousand, imgs, inputAmount, logoic, main, oneThousand, payu, scroll, tenThousand,
          toolbar, twentyThousand, twoThousand, upiamount);
    }
    // getResourceName gives the id in package:type/name form, so the message points to the exact
    // layout id that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
