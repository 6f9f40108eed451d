/*
 * Holds the views of the gridview_layout_referclick layout: a LinearLayout root with an
 * AppCompatImageView and three TextViews named rewards, text and time. Both inflate overloads
 * inflate the tree and call bind. bind resolves the four children by id, in order, and returns a
 * complete binding. If one is absent, it throws a NullPointerException naming it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class GridviewLayoutReferclickBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final TextView rewards;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  /**
   * Stores the views as given; only bind checks that each was found under the root.
   */
  public GridviewLayoutReferclickBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView androidGridviewImage, @NonNull TextView rewards,
      @NonNull TextView text, @NonNull TextView time) {
    this.rootView = rootView;
    this.androidGridviewImage = androidGridviewImage;
    this.rewards = rewards;
    this.text = text;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutReferclickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutReferclickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params; attaching happens only on
    // request and requires a non-null parent.
    View root = inflater.inflate(R.layout.gridview_layout_referclick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutReferclickBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The lookup order is image, rewards, text, time. The first null result breaks out with id
    // still set to that lookup, so the constructor is never called with a missing view.
    missingId: {
      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.rewards;
      TextView rewards = ViewBindings.findChildViewById(rootView, id);
      if (rewards == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root, or a ClassCastException is thrown after all four
      // lookups succeeded.
      return new GridviewLayoutReferclickBinding((LinearLayout) rootView, androidGridviewImage,
          rewards, text, time);
    }
    // For example, when rewards and time are both absent, id holds R.id.rewards, because that
    // lookup runs first, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
