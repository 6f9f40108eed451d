/*
 * Binds the activity_policy layout, a CoordinatorLayout holding an AppBarLayout, a WebView and a
 * Toolbar, to typed final fields. Both inflate overloads inflate the layout detached and route it
 * through bind. bind resolves each id in turn and throws a NullPointerException naming the first
 * one that is missing. The coordinator2 field is the root itself, cast, not a separate child.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityPolicyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The WebView is only exposed here; loading or configuring its content is left to the code that
   * uses the binding.
   */
  @NonNull
  public final WebView content;

  /**
   * Same object as rootView; bind sets it by casting the root, with no id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final Toolbar toolbar;

  public ActivityPolicyBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull WebView content, @NonNull CoordinatorLayout coordinator2, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.coordinator2 = coordinator2;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPolicyBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Any null lookup breaks out of this block with id still set, skipping construction.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after the app bar
      // and WebView lookups have passed.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPolicyBinding((CoordinatorLayout) rootView, appBar, content, coordinator2,
          toolbar);
    }
    // Converts the numeric id into its package:type/name form so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
