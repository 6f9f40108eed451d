/*
 * Binds the views of the activity_phonepepg layout, a CoordinatorLayout root plus further required
 * views, into one object of final fields. The inflate methods inflate the layout and pass the root
 * to bind. bind looks up twenty child views by ID, reuses the root as coordinator2, and builds the
 * binding only when all were found. The first missing view in lookup order ends binding with a
 * NullPointerException naming its resource, so bind never returns a partly filled binding.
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

public final class ActivityPhonepepgBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind passes the same object as coordinator2, so the two fields are
   * one view.
   */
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

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final Button main;

  @NonNull
  public final TextView oneThousand;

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

  public ActivityPhonepepgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout amount, @NonNull AppBarLayout appBar, @NonNull TextView below,
      @NonNull Button btnAdd, @NonNull CoordinatorLayout coordinator2, @NonNull Button dmr,
      @NonNull LinearLayout dmrView, @NonNull LinearLayout editAmount,
      @NonNull TextView errorinputAmount, @NonNull TextView fiveHundred,
      @NonNull TextView fiveThousand, @NonNull AppCompatImageView imgs,
      @NonNull EditText inputAmount, @NonNull Button main, @NonNull TextView oneThousand,
      @NonNull ScrollView scroll, @NonNull TextView tenThousand, @NonNull Toolbar toolbar,
      @NonNull TextView twentyThousand, @NonNull TextView twoThousand,
      @NonNull LinearLayout upiamount) {
    // Plain assignment of all twenty-two views; nothing here checks that they are present or
    // related, since that work is done in bind.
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
    this.main = main;
    this.oneThousand = oneThousand;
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
    return rootView;
  }

  @NonNull
  public static ActivityPhonepepgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given a parent's layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhonepepgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false and attaching is done by hand below, so the root joins parent
    // only when attachToParent is true. That case needs a non-null parent, since addView is called
    // on it.
    View root = inflater.inflate(R.layout.activity_phonepepg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPhonepepgBinding bind(@NonNull View rootView) {
    // Updated before every lookup so it always names the view being searched for; once a break
    // leaves the block, it is the ID of the view that was missing.
    int id;
    missingId: {
      // Lookups go in this fixed order and stop at the first failure, so if both below and
      // upiamount are absent, only below is named in the error.
      id = R.id.amount;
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

      // No lookup is needed for the root itself. The cast throws ClassCastException for a
      // non-CoordinatorLayout root, but only after amount, app_bar, below and btn_add were found,
      // since those lookups come first.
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
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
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

      // Reached only after all twenty lookups succeeded; the root is cast again for rootView,
      // which is the same object as coordinator2.
      return new ActivityPhonepepgBinding((CoordinatorLayout) rootView, amount, appBar, below,
          btnAdd, coordinator2, dmr, dmrView, editAmount, errorinputAmount, fiveHundred,
          fiveThousand, imgs, inputAmount, main, oneThousand, scroll, tenThousand, toolbar,
          twentyThousand, twoThousand, upiamount);
    }
    // Only reached through a break; the failed ID's resource name is appended to a fixed prefix to
    // form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
