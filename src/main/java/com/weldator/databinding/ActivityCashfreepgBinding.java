/*
 * Holds typed, final references to the views of the activity_cashfreepg layout, so callers use
 * fields instead of repeated id lookups. Both inflate overloads build the view tree from that
 * layout and hand its root to bind. bind finds each required child by id and passes them all to
 * the constructor. bind can also be called directly on a tree inflated elsewhere. It throws rather
 * than return a binding that holds a missing view.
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

public final class ActivityCashfreepgBinding implements ViewBinding {
  /**
   * Root of the tree. getRoot returns it, and it must be a CoordinatorLayout or the casts in bind
   * throw.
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

  /**
   * This is not looked up by id: bind fills it from the root itself, so it always refers to the
   * same object as rootView.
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

  public ActivityCashfreepgBinding(@NonNull CoordinatorLayout rootView,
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

  /**
   * Narrows the View return type of ViewBinding.getRoot to CoordinatorLayout, so callers need no
   * cast to use it as a coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCashfreepgBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout_ attributes have nothing to be resolved against.
    // The caller must give the root layout params when it adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCashfreepgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built from it. Passing false makes
    // the inflater return the inflated root rather than the parent, and attaching is left to
    // addView below.
    View root = inflater.inflate(R.layout.activity_cashfreepg, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    // Attaching happens before bind, so if a view is missing, the root is still left added to the
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCashfreepgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first is reported.
    // For example, if btn_add and toolbar are both absent, the message names btn_add. The return
    // inside the block is the only way to succeed, and falling out of the block always means a
    // lookup returned null.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches below rootView. A view of the wrong type under this id fails
      // with ClassCastException on assignment, not with the missing-view message.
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

      // The root is cast here rather than looked up. If it is not a CoordinatorLayout, this throws
      // ClassCastException, but only after the four lookups above have passed.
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

      // The root is cast again for the rootView field, so rootView and coordinator2 hold the same
      // reference.
      return new ActivityCashfreepgBinding((CoordinatorLayout) rootView, amount, appBar, below,
          btnAdd, coordinator2, dmr, dmrView, editAmount, errorinputAmount, fiveHundred,
          fiveThousand, imgs, inputAmount, logoic, main, oneThousand, payu, scroll, tenThousand,
          toolbar, twentyThousand, twoThousand, upiamount);
    }
    // getResourceName returns the full package:type/entry form. For example, a missing btn_add
    // gives a message ending in id/btn_add.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch it must catch
    // that type, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
