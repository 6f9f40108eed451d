/*
 * Turns the payment-manager activity layout into one object with a typed field for each view it
 * needs. Either inflate overload builds the view tree and passes its root to bind. bind looks up
 * each required child in a fixed order and calls the constructor only when every one is found. The
 * root view fills both rootView and coordinator2, and getRoot returns that same object.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ActivityPaymentmanagerBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Same object as rootView, because bind casts the root view once and passes it for both fields.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final AppCompatImageView imgs;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView note;

  @NonNull
  public final LinearLayout pro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView title;

  public ActivityPaymentmanagerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator2, @NonNull AppCompatImageView imgs,
      @NonNull TextView msg, @NonNull TextView note, @NonNull LinearLayout pro,
      @NonNull ProgressBar progressBar, @NonNull ScrollView scroll, @NonNull TextView title) {
    this.rootView = rootView;
    this.coordinator2 = coordinator2;
    this.imgs = imgs;
    this.msg = msg;
    this.note = note;
    this.pro = pro;
    this.progressBar = progressBar;
    this.scroll = scroll;
    this.title = title;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentmanagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentmanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here, and attaching happens separately below.
    // Passing attachToParent as true with a null parent therefore throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.activity_paymentmanager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentmanagerBinding bind(@NonNull View rootView) {
    // The cast comes before any lookup, so a root that is not a CoordinatorLayout throws
    // ClassCastException even when every child exists.
    CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.imgs;
      AppCompatImageView imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.pro;
      LinearLayout pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityPaymentmanagerBinding((CoordinatorLayout) rootView, coordinator2, imgs,
          msg, note, pro, progressBar, scroll, title);
    }
    // Example: if msg is absent, id still holds R.id.msg after the break. getResourceName turns it
    // into a name of the form package:type/entry for the message, and note, pro, progressBar,
    // scroll and title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
