/*
 * Binds the gridview_layout_op layout, a LinearLayout root with one AppCompatImageView and one
 * TextView. The inflate methods inflate the tree and delegate to bind. bind finds both children by
 * id and returns the binding, or throws a NullPointerException naming whichever child was absent
 * first.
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

public final class GridviewLayoutOpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final TextView androidGridviewText;

  /**
   * Assigns without checks; bind supplies the guarantee that both children exist.
   */
  public GridviewLayoutOpBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView androidGridviewImage, @NonNull TextView androidGridviewText) {
    this.rootView = rootView;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewText = androidGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutOpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutOpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent can provide layout params. A true attachToParent calls
    // addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.gridview_layout_op, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutOpBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The image is looked up before the text. If both are absent, only android_gridview_image is
    // reported.
    missingId: {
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

      // The cast requires the layout's root element to be a LinearLayout.
      return new GridviewLayoutOpBinding((LinearLayout) rootView, androidGridviewImage,
          androidGridviewText);
    }
    // The resource name of the failing id, rather than its integer value, is put into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
