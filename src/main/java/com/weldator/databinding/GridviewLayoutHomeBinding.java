/*
 * Binds the gridview_layout_home layout: a LinearLayout root containing an AppCompatImageView, a
 * LottieAnimationView and a TextView. The inflate overloads create the tree and call bind. bind
 * resolves the three children by id and builds the instance only if all are present. Otherwise it
 * throws a NullPointerException naming the first absent id.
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

public final class GridviewLayoutHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView androidGridviewImage;

  @NonNull
  public final LottieAnimationView androidGridviewLottie;

  @NonNull
  public final TextView androidGridviewText;

  /**
   * Assigns the views directly; the non-null guarantee for them comes only from bind.
   */
  public GridviewLayoutHomeBinding(@NonNull LinearLayout rootView,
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
  public static GridviewLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridviewLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; when attachToParent is true the root is added by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gridview_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridviewLayoutHomeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Image, then lottie, then text are looked up. A null result leaves id pointing at that lookup
    // and skips the return.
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

      // The cast needs the layout's root to be a LinearLayout, or a ClassCastException is thrown
      // after all three lookups have succeeded.
      return new GridviewLayoutHomeBinding((LinearLayout) rootView, androidGridviewImage,
          androidGridviewLottie, androidGridviewText);
    }
    // For example, a missing android_gridview_lottie view leaves id at
    // R.id.android_gridview_lottie, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
