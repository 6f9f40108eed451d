/*
 * Binds the layout_screen layout, a RelativeLayout root with two TextViews and an
 * AppCompatImageView. inflate builds the tree, optionally attaches it, and calls bind. bind looks
 * up intro_description, intro_img and intro_title in that order and throws on the first id that is
 * absent.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class LayoutScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView introDescription;

  @NonNull
  public final AppCompatImageView introImg;

  @NonNull
  public final TextView introTitle;

  /**
   * Does no checking; bind reaches it only after all three views have been found.
   */
  public LayoutScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView introDescription, @NonNull AppCompatImageView introImg,
      @NonNull TextView introTitle) {
    this.rootView = rootView;
    this.introDescription = introDescription;
    this.introImg = introImg;
    this.introTitle = introTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation so that bind gets the inflated
    // RelativeLayout. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, if only intro_img is absent, intro_description is found first, id becomes
    // R.id.intro_img, the lookup returns null, and the break skips intro_title.
    missingId: {
      id = R.id.intro_description;
      TextView introDescription = ViewBindings.findChildViewById(rootView, id);
      if (introDescription == null) {
        break missingId;
      }

      id = R.id.intro_img;
      AppCompatImageView introImg = ViewBindings.findChildViewById(rootView, id);
      if (introImg == null) {
        break missingId;
      }

      id = R.id.intro_title;
      TextView introTitle = ViewBindings.findChildViewById(rootView, id);
      if (introTitle == null) {
        break missingId;
      }

      return new LayoutScreenBinding((RelativeLayout) rootView, introDescription, introImg,
          introTitle);
    }
    // The id here is the one set by the failing lookup, turned into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
