/*
 * Gives typed access to the activity_mobrobqr layout: a CoordinatorLayout root that also serves as
 * coordinator2, a ScrollView and an AdvancedWebView from the im.delight webview library. The
 * inflate methods and bind end in the same place. bind looks up scroll and then webview, and
 * throws a NullPointerException carrying the resource name of the first one it cannot find.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

import im.delight.android.webview.AdvancedWebView;

public final class ActivityMobrobqrBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AdvancedWebView webview;

  public ActivityMobrobqrBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout coordinator2, @NonNull ScrollView scroll,
      @NonNull AdvancedWebView webview) {
    this.rootView = rootView;
    this.coordinator2 = coordinator2;
    this.scroll = scroll;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMobrobqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMobrobqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens below, so the
    // view bound is the inflated CoordinatorLayout and not the parent.
    View root = inflater.inflate(R.layout.activity_mobrobqr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMobrobqrBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // coordinator2 is the root cast, not a child lookup, so no id is recorded for it, and a root
      // that is not a CoordinatorLayout throws ClassCastException.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // The search covers all descendants of the root, so webview is found even if it sits nested
      // inside scroll.
      id = R.id.webview;
      AdvancedWebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityMobrobqrBinding((CoordinatorLayout) rootView, coordinator2, scroll,
          webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
