/*
 * Gives typed access to the views of the activity_upiscan layout, including two
 * LottieAnimationView instances, QRCODEIMG and successTick. inflate turns the layout into a view
 * tree and passes its root to bind. bind finds every required child by id, fails fast on the first
 * one missing, and builds the binding through the constructor. All fields are final, and rootView
 * and coordinatorprepaid hold the same root CoordinatorLayout.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityUpiscanBinding implements ViewBinding {
  /**
   * The root returned by getRoot; it is identical to coordinatorprepaid.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Bound from the id QRCODE_IMG; the field name keeps the id's letters but drops the underscore.
   */
  @NonNull
  public final LottieAnimationView QRCODEIMG;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Declared as a TextView, so bind accepts any TextView subclass under btn_submit; it does not
   * require a Button.
   */
  @NonNull
  public final TextView btnSubmit;

  /**
   * Filled by casting the root in bind rather than by searching, so it always refers to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final TextView errorNumber;

  @NonNull
  public final EditText inputUpiid;

  @NonNull
  public final TextView payto;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LottieAnimationView successTick;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verify;

  /**
   * Assigns each argument without checking it, so a caller bypassing bind is responsible for
   * passing non-null views.
   */
  public ActivityUpiscanBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LottieAnimationView QRCODEIMG, @NonNull AppBarLayout appBar,
      @NonNull TextView btnSubmit, @NonNull CoordinatorLayout coordinatorprepaid,
      @NonNull TextView errorNumber, @NonNull EditText inputUpiid, @NonNull TextView payto,
      @NonNull ScrollView scroll, @NonNull LottieAnimationView successTick,
      @NonNull Toolbar toolbar, @NonNull TextView verify) {
    this.rootView = rootView;
    this.QRCODEIMG = QRCODEIMG;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.coordinatorprepaid = coordinatorprepaid;
    this.errorNumber = errorNumber;
    this.inputUpiid = inputUpiid;
    this.payto = payto;
    this.scroll = scroll;
    this.successTick = successTick;
    this.toolbar = toolbar;
    this.verify = verify;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpiscanBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpiscanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so it returns the layout's root, which bind
    // needs. The explicit addView below does the attaching when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_upiscan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpiscanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this block,
    // id still holds that view's identifier for the error message.
    missingId: {
      id = R.id.QRCODE_IMG;
      // Only descendants of rootView are searched; the root itself is never matched by
      // findChildViewById.
      LottieAnimationView QRCODEIMG = ViewBindings.findChildViewById(rootView, id);
      if (QRCODEIMG == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The root is cast instead of searched because findChildViewById skips the view it starts
      // from. A non-CoordinatorLayout root fails here with ClassCastException, after the first
      // three lookups succeed.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.errorNumber;
      TextView errorNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorNumber == null) {
        break missingId;
      }

      id = R.id.input_upiid;
      EditText inputUpiid = ViewBindings.findChildViewById(rootView, id);
      if (inputUpiid == null) {
        break missingId;
      }

      id = R.id.payto;
      TextView payto = ViewBindings.findChildViewById(rootView, id);
      if (payto == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.success_tick;
      LottieAnimationView successTick = ViewBindings.findChildViewById(rootView, id);
      if (successTick == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.verify;
      TextView verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // All ten lookups succeeded, and the same root is passed for both rootView and
      // coordinatorprepaid.
      return new ActivityUpiscanBinding((CoordinatorLayout) rootView, QRCODEIMG, appBar, btnSubmit,
          coordinatorprepaid, errorNumber, inputUpiid, payto, scroll, successTick, toolbar, verify);
    }
    // The resource name, such as package:id/success_tick, makes the NullPointerException identify
    // which required view the inflated layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
