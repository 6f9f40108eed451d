/*
 * Keeps typed references to the dialog_success_failed_alert layout's animation icon, heading,
 * description, scroll container and dismiss button. Both inflate overloads inflate the layout and
 * pass its root to bind. bind checks every required child by id before building the instance. A
 * missing child stops it with an exception naming that child.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.weldator.R;

public final class DialogSuccessFailedAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnDismiss;

  @NonNull
  public final LottieAnimationView lottieIcon;

  /**
   * Same object as rootView; bind assigns both from the root view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvHeading;

  public DialogSuccessFailedAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnDismiss, @NonNull LottieAnimationView lottieIcon,
      @NonNull ConstraintLayout rootLayout, @NonNull ScrollView scroll,
      @NonNull TextView tvDescription, @NonNull TextView tvHeading) {
    this.rootView = rootView;
    this.btnDismiss = btnDismiss;
    this.lottieIcon = lottieIcon;
    this.rootLayout = rootLayout;
    this.scroll = scroll;
    this.tvDescription = tvDescription;
    this.tvHeading = tvHeading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessFailedAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessFailedAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters; attachToParent true requires a non-null
    // parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.dialog_success_failed_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessFailedAlertBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id first, so breaking out of this block leaves id at the view that was not
    // found.
    missingId: {
      id = R.id.btn_dismiss;
      TextView btnDismiss = ViewBindings.findChildViewById(rootView, id);
      if (btnDismiss == null) {
        break missingId;
      }

      id = R.id.lottie_icon;
      LottieAnimationView lottieIcon = ViewBindings.findChildViewById(rootView, id);
      if (lottieIcon == null) {
        break missingId;
      }

      // The root is cast rather than looked up, after the dismiss button and icon are found; a
      // root of another type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_heading;
      TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
      if (tvHeading == null) {
        break missingId;
      }

      return new DialogSuccessFailedAlertBinding((ConstraintLayout) rootView, btnDismiss, lottieIcon,
          rootLayout, scroll, tvDescription, tvHeading);
    }
    // Example: if scroll is missing, btn_dismiss and lottie_icon are found, id is R.id.scroll at
    // the break, and its resource name is added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
