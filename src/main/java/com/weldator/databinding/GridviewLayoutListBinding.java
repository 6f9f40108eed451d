/*
 * Provides typed fields for the gridview_layout_list layout: a LinearLayout root with an
 * AppCompatImageView, a LottieAnimationView and a TextView inside. Either inflate method inflates
 * the tree and ends in bind. bind finds the three children by id and returns a complete binding.
 * If any child is absent, it throws a NullPointerException naming that child.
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

public final class GridviewLayoutListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final LottieAnimationView androidGridviewLottie;

  @NonNull
  public final TextView androidGridviewText;

  /**
   * No validation happens here; bind is what ensures each argument was actually found.
   */
  public GridviewLayoutListBinding(@NonNull LinearLayout rootView,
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
  public static GridviewLayoutListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent provide layout params without adding the view; addView then
    // runs only on request and fails for a null parent.
    View root = inflater.inflate(R.layout.gridview_layout_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutListBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // The three lookups run in a fixed order, and the first null one breaks out with id still set
    // to it.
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

      // The root is cast rather than looked up, so the layout's root element must be a
      // LinearLayout.
      return new GridviewLayoutListBinding((LinearLayout) rootView, androidGridviewImage,
          androidGridviewLottie, androidGridviewText);
    }
    // If android_gridview_text is the absent view, for instance, the message contains its resource
    // name rather than the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
