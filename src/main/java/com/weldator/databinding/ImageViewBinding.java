/*
 * Binds the image_view layout, whose RelativeLayout root must contain one required child, an
 * AppCompatImageView with id image_slip. inflate creates the view tree and delegates to bind. bind
 * checks for that child and either returns a binding or throws with the missing id's resource
 * name.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ImageViewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageSlip;

  public ImageViewBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageSlip) {
    this.rootView = rootView;
    this.imageSlip = imageSlip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root so bind can search it. The
    // caller's parent only supplies layout params, unless attachToParent asks for addView.
    View root = inflater.inflate(R.layout.image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.image_slip;
      AppCompatImageView imageSlip = ViewBindings.findChildViewById(rootView, id);
      if (imageSlip == null) {
        break missingId;
      }

      // Reached only when image_slip was found; the cast requires the root to be a RelativeLayout.
      return new ImageViewBinding((RelativeLayout) rootView, imageSlip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
