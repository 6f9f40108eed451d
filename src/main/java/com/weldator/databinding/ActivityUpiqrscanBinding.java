/*
 * Gives typed access to the views of the activity_upiqrscan layout, so callers need no lookups of
 * their own. inflate builds the view tree from that layout and passes its root to bind. bind finds
 * each required child by id and hands them all to the constructor. The result cannot be changed,
 * since every field is fixed at construction. The root CoordinatorLayout is exposed both as
 * rootView and as coordinatorprepaid, and if any required id is absent, bind throws rather than
 * returning a partial binding.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

public final class ActivityUpiqrscanBinding implements ViewBinding {
  /**
   * The layout's root, and what getRoot returns; it is the same object as coordinatorprepaid.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnPay;

  /**
   * Never looked up by id: bind casts the root view itself to fill this, so it always equals
   * rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputInfo;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userid;

  /**
   * Stores each view as given without checking it; only bind guarantees that none is null, so a
   * direct caller must supply real views itself.
   */
  public ActivityUpiqrscanBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button btnPay, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull TextView errorinputAmount, @NonNull TextView errorinputInfo,
      @NonNull EditText inputAmount, @NonNull EditText inputInfo, @NonNull TextView name,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView userid) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnPay = btnPay;
    this.coordinatorprepaid = coordinatorprepaid;
    this.errorinputAmount = errorinputAmount;
    this.errorinputInfo = errorinputInfo;
    this.inputAmount = inputAmount;
    this.inputInfo = inputInfo;
    this.name = name;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userid = userid;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiqrscanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout parameters from, so the
    // root's layout_* attributes from the XML are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiqrscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so parent only supplies layout parameters; attaching is done below
    // instead, which keeps root as the layout's own root rather than the parent that an attaching
    // inflate would return.
    View root = inflater.inflate(R.layout.activity_upiqrscan, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiqrscanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break out of this labeled block leaves id
    // naming the view that was missing. Views are checked in this fixed order, so only the first
    // absent one is reported even if several are missing.
    missingId: {
      id = R.id.app_bar;
      // findChildViewById searches only below rootView, skipping rootView itself, and returns null
      // when no descendant carries the id.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The root cannot be found through findChildViewById because that skips the view it is
      // given, so it is cast directly. A root that is not a CoordinatorLayout throws
      // ClassCastException here, but only after app_bar and btn_pay were found.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputInfo;
      TextView errorinputInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorinputInfo == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_info;
      EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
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

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new ActivityUpiqrscanBinding((CoordinatorLayout) rootView, appBar, btnPay,
          coordinatorprepaid, errorinputAmount, errorinputInfo, inputAmount, inputInfo, name,
          scroll, toolbar, userid);
    }
    // getResourceName returns the full resource name, such as package:id/btn_pay when the pay
    // button is absent, so the message names the layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
