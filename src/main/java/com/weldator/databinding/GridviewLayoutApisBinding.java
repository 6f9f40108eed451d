/*
 * Wraps the gridview_layout_apis layout: a LinearLayout root holding two TextViews, an
 * AppCompatImageView and an inner LinearLayout named bgColor. inflate builds the tree and passes
 * it to bind, which finds each of the four children by id in turn. bind either returns a binding
 * with all of them set or throws naming the first one it could not find.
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

public final class GridviewLayoutApisBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView androidGridviewDes;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final TextView androidGridviewText;

  @NonNull
  public final LinearLayout bgColor;

  /**
   * Accepts the views as given; callers that skip bind get no guarantee that these belong to one
   * layout.
   */
  public GridviewLayoutApisBinding(@NonNull LinearLayout rootView,
      @NonNull TextView androidGridviewDes, @NonNull AppCompatImageView androidGridviewImage,
      @NonNull TextView androidGridviewText, @NonNull LinearLayout bgColor) {
    this.rootView = rootView;
    this.androidGridviewDes = androidGridviewDes;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewText = androidGridviewText;
    this.bgColor = bgColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutApisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutApisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only shapes layout params; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.gridview_layout_apis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutApisBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The check order is des, image, text, bgColor; this order decides which id is reported when
    // more than one is absent.
    missingId: {
      id = R.id.android_gridview_des;
      TextView androidGridviewDes = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewDes == null) {
        break missingId;
      }

      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      id = R.id.bg_color;
      LinearLayout bgColor = ViewBindings.findChildViewById(rootView, id);
      if (bgColor == null) {
        break missingId;
      }

      // bgColor comes from an id lookup under the root, so it is a separate object from rootView.
      // The cast requires the layout's root to be a LinearLayout.
      return new GridviewLayoutApisBinding((LinearLayout) rootView, androidGridviewDes,
          androidGridviewImage, androidGridviewText, bgColor);
    }
    // Reached only through a break. With bg_color absent, for example, id equals R.id.bg_color and
    // the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
