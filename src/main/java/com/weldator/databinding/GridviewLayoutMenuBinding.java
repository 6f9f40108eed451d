/*
 * Gathers the views of the gridview_layout_menu layout: a LinearLayout root plus an
 * AppCompatImageView, a LottieAnimationView and a TextView. The inflate overloads create the view
 * tree and pass it to bind. bind looks up each child by id and builds the binding only when all
 * three exist. Otherwise it throws a NullPointerException with the first absent id's name.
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

import com.airbnb.lottie.LottieAnimationView;
import com.weldator.R;

public final class GridviewLayoutMenuBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final LottieAnimationView androidGridviewLottie;

  @NonNull
  public final TextView androidGridviewText;

  /**
   * Keeps whatever views are passed in; only instances produced by bind are known to hold found
   * children.
   */
  public GridviewLayoutMenuBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView androidGridviewImage,
      @NonNull LottieAnimationView androidGridviewLottie, @NonNull TextView androidGridviewText) {
    this.rootView = rootView;
    this.androidGridviewImage = androidGridviewImage;
    this.androidGridviewLottie = androidGridviewLottie;
    this.androidGridviewText = androidGridviewText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridviewLayoutMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the parent only contributes layout params. Attaching is
    // explicit and requires a non-null parent.
    View root = inflater.inflate(R.layout.gridview_layout_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutMenuBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each lookup sets id before searching, so a break always leaves id matching the view that was
    // not found.
    missingId: {
      id = R.id.android_gridview_image;
      AppCompatImageView androidGridviewImage = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewImage == null) {
        break missingId;
      }

      id = R.id.android_gridview_lottie;
      LottieAnimationView androidGridviewLottie = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewLottie == null) {
        break missingId;
      }

      id = R.id.android_gridview_text;
      TextView androidGridviewText = ViewBindings.findChildViewById(rootView, id);
      if (androidGridviewText == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException at
      // this point.
      return new GridviewLayoutMenuBinding((LinearLayout) rootView, androidGridviewImage,
          androidGridviewLottie, androidGridviewText);
    }
    // A missing android_gridview_image view, for example, yields a message naming that id's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
