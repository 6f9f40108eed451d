/*
 * Holds typed references to the views of the splash layout so callers can reach them without
 * repeated lookups. The inflate overloads build the view tree from R.layout.activity_splash and
 * pass it to bind. bind finds each required child by ID and returns a binding holding them, or
 * throws an exception naming the first ID it could not find. The root and coordinator1 are the
 * same CoordinatorLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator1;

  @NonNull
  public final AppCompatImageView kenBurnsImages;

  @NonNull
  public final TextView label;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final LinearLayout man;

  @NonNull
  public final TextView splashVersion;

  /**
   * Stores the references as given; bind is the only shown caller, and it passes the root twice,
   * so rootView and coordinator1 are one object.
   */
  public ActivitySplashBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator1, @NonNull AppCompatImageView kenBurnsImages,
      @NonNull TextView label, @NonNull AppCompatImageView logo, @NonNull LinearLayout man,
      @NonNull TextView splashVersion) {
    this.rootView = rootView;
    this.coordinator1 = coordinator1;
    this.kenBurnsImages = kenBurnsImages;
    this.label = label;
    this.logo = logo;
    this.man = man;
    this.splashVersion = splashVersion;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only supplies layout parameters and the view is not added;
    // the addView below attaches it, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root that is not a CoordinatorLayout fails with
    // ClassCastException before any missing-ID check.
    CoordinatorLayout coordinator1 = (CoordinatorLayout) rootView;

    // id is set before each lookup, so when a check breaks out of the labeled block it still holds
    // the ID that was not found.
    int id;
    missingId: {
      id = R.id.ken_burns_images;
      AppCompatImageView kenBurnsImages = ViewBindings.findChildViewById(rootView, id);
      if (kenBurnsImages == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.man;
      LinearLayout man = ViewBindings.findChildViewById(rootView, id);
      if (man == null) {
        break missingId;
      }

      id = R.id.splash_version;
      TextView splashVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashVersion == null) {
        break missingId;
      }

      return new ActivitySplashBinding((CoordinatorLayout) rootView, coordinator1, kenBurnsImages,
          label, logo, man, splashVersion);
    }
    // getResourceName gives the package:id/name form; for example, a missing logo yields a message
    // ending in ":id/logo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
