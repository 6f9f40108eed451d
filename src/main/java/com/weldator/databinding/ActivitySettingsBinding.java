/*
 * Wraps the activity_settings layout: inflate builds the view tree, and bind finds fifteen views
 * by id under the root, reuses the root itself as coordinatorSettings, and passes them all to the
 * constructor, which stores them in public final fields. Callers attach getRoot() and use the
 * fields directly. The root must be a CoordinatorLayout and each of the fifteen ids must resolve,
 * otherwise bind throws and no binding is built.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Named after the id Layout_log, so it keeps the leading capital; LayoutNotification follows the
   * same pattern from Layout_notification.
   */
  @NonNull
  public final LinearLayout LayoutLog;

  @NonNull
  public final LinearLayout LayoutNotification;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final AppCompatImageView androidGridviewImageLock;

  @NonNull
  public final AppCompatImageView androidGridviewImageNotification;

  @NonNull
  public final TextView androidGridviewText;

  @NonNull
  public final TextView androidGridviewTextLock;

  @NonNull
  public final TextView androidGridviewTextNotification;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView appLogview;

  /**
   * Same object as rootView: bind casts the root rather than searching for it.
   */
  @NonNull
  public final CoordinatorLayout coordinatorSettings;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final CardView notification;

  @NonNull
  public final CardView reset;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the seventeen arguments as given with no checks; only the path through bind guarantees
   * that none is null and that coordinatorSettings is the root.
   */
  public ActivitySettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout LayoutLog, @NonNull LinearLayout LayoutNotification,
      @NonNull AppCompatImageView androidGridviewImage,
      @NonNull AppCompatImageView androidGridviewImageLock,
      @NonNull AppCompatImageView androidGridviewImageNotification,
      @NonNull TextView androidGridviewText, @NonNull TextView androidGridviewTextLock,
      @NonNull TextView androidGridviewTextNotification, @NonNull AppBarLayout appBar,
      @NonNull CardView appLogview, @NonNull CoordinatorLayout coordinatorSettings,
      @NonNull LinearLayout layout, @NonNull CardView notification, @NonNull CardView reset,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.LayoutLog = LayoutLog;
    this.LayoutNotification = LayoutNotification;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewImageLock = androidGridviewImageLock;
    this.androidGridviewImageNotification = androidGridviewImageNotification;
    this.androidGridviewText = androidGridviewText;
    this.androidGridviewTextLock = androidGridviewTextLock;
    this.androidGridviewTextNotification = androidGridviewTextNotification;
    this.appBar = appBar;
    this.appLogview = appLogview;
    this.coordinatorSettings = coordinatorSettings;
    this.layout = layout;
    this.notification = notification;
    this.reset = reset;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is not attached and its layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the result is the layout's own root; the parent is passed
    // only so the root gets matching LayoutParams.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress so that, after a break, the code after the block
    // knows which view was missing.
    int id;
    // Every null result breaks out to the throw below; only a pass in which all lookups succeed
    // reaches the return.
    missingId: {
      id = R.id.Layout_log;
      // Lookups stop at the first null, so only the earliest missing view is reported; if both
      // app_logview and reset are absent, the message names app_logview.
      LinearLayout LayoutLog = ViewBindings.findChildViewById(rootView, id);
      if (LayoutLog == null) {
        break missingId;
      }

      id = R.id.Layout_notification;
      LinearLayout LayoutNotification = ViewBindings.findChildViewById(rootView, id);
      if (LayoutNotification == null) {
        break missingId;
      }

      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_image_lock;
      AppCompatImageView androidGridviewImageLock = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImageLock == null) {
        break missingId;
      }

      id = R.id.android_gridview_image_notification;
      AppCompatImageView androidGridviewImageNotification = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImageNotification == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      id = R.id.android_gridview_text_lock;
      TextView androidGridviewTextLock = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewTextLock == null) {
        break missingId;
      }

      id = R.id.android_gridview_text_notification;
      TextView androidGridviewTextNotification = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewTextNotification == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.app_logview;
      CardView appLogview = ViewBindings.findChildViewById(rootView, id);
      if (appLogview == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, but only after the
      // first ten lookups succeed, so a missing view among those is reported first.
      CoordinatorLayout coordinatorSettings = (CoordinatorLayout) rootView;

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.notification;
      CardView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.reset;
      CardView reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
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

      // Reached only when all fifteen lookups succeed; rootView and coordinatorSettings receive
      // the same cast root.
      return new ActivitySettingsBinding((CoordinatorLayout) rootView, LayoutLog, LayoutNotification,
          androidGridviewImage, androidGridviewImageLock, androidGridviewImageNotification,
          androidGridviewText, androidGridviewTextLock, androidGridviewTextNotification, appBar,
          appLogview, coordinatorSettings, layout, notification, reset, scroll, toolbar);
    }
    // The message carries the full resource name, for example "com.weldator:id/toolbar",
    // rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
