/*
 * Keeps typed references to the views of the custom_profile layout. Both inflate overloads inflate
 * the layout and pass its root to bind. bind checks each required child by id and only then builds
 * the instance. All fields point into one view tree and are set once in the constructor.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class CustomProfileBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView close;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout cookie;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView mailid;

  @NonNull
  public final TextView name;

  @NonNull
  public final LinearLayout profile;

  @NonNull
  public final AppCompatImageView profileImg;

  public CustomProfileBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView close,
      @NonNull ConstraintLayout cookie, @NonNull TextView logout, @NonNull TextView mailid,
      @NonNull TextView name, @NonNull LinearLayout profile,
      @NonNull AppCompatImageView profileImg) {
    this.rootView = rootView;
    this.close = close;
    this.cookie = cookie;
    this.logout = logout;
    this.mailid = mailid;
    this.name = name;
    this.profile = profile;
    this.profileImg = profileImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching happens below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.custom_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomProfileBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Each lookup sets id first, so a break from this block leaves id naming the view that was not
    // found.
    missingId: {
      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A cast of the root, not a lookup; if the layout root is not a ConstraintLayout this throws
      // ClassCastException once close has been found.
      ConstraintLayout cookie = (ConstraintLayout) rootView;

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mailid;
      TextView mailid = ViewBindings.findChildViewById(rootView, id);
      if (mailid == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.profile;
      LinearLayout profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }

      id = R.id.profile_img;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      return new CustomProfileBinding((ConstraintLayout) rootView, close, cookie, logout, mailid,
          name, profile, profileImg);
    }
    // Example: if only profile_img is missing, the five earlier lookups succeed, id is
    // R.id.profile_img at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
