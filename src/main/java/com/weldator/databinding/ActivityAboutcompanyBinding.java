/*
 * Binds the activity_aboutcompany layout, rooted at a CoordinatorLayout, to typed references for
 * its app bar, web view, image, scroll view, toolbar and text view. inflate builds the tree and
 * always routes its root through bind. bind checks six IDs in order and stops with an exception at
 * the first one absent. The coordinator2 field is not looked up; it is the root view itself, so it
 * and rootView always refer to the same object.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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

public final class ActivityAboutcompanyBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final WebView content;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView ver;

  /**
   * Only assigns fields and checks nothing; bind is the path that guarantees every view exists and
   * shares the same root.
   */
  public ActivityAboutcompanyBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull WebView content,
      @NonNull CoordinatorLayout coordinator2, @NonNull AppCompatImageView img,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView ver) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.content = content;
    this.coordinator2 = coordinator2;
    this.img = img;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.ver = ver;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutcompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutcompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the CoordinatorLayout root is returned rather than the parent.
    View root = inflater.inflate(R.layout.activity_aboutcompany, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutcompanyBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID into id, so breaking out leaves the missing view's ID there
    // for the message.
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

      // No lookup or null check: the root itself is this view, and id is left unchanged, so this
      // step can never be reported as missing.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      id = R.id.ver;
      TextView ver = ViewBindings.findChildViewById(rootView, id);
      if (ver == null) {
        break missingId;
      }

      // rootView and coordinator2 are passed the same object, cast the same way.
      return new ActivityAboutcompanyBinding((CoordinatorLayout) rootView, appBar, content,
          coordinator2, img, scroll, toolbar, ver);
    }
    // Builds the exception text from the resource name of whichever ID broke the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
