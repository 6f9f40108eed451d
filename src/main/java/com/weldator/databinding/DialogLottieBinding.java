/*
 * Binds the dialog_lottie layout, whose root is itself the animation view, so there are no
 * children to look up. inflate passes the root to bind, which only casts it.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.weldator.R;

public final class DialogLottieBinding implements ViewBinding {
  @NonNull
  public final LottieAnimationView rootView;

  /**
   * Same object as rootView, since bind passes the one cast view for both arguments.
   */
  @NonNull
  public final LottieAnimationView lottieAnimationView;

  public DialogLottieBinding(@NonNull LottieAnimationView rootView,
      @NonNull LottieAnimationView lottieAnimationView) {
    this.rootView = rootView;
    this.lottieAnimationView = lottieAnimationView;
  }

  @Override
  @NonNull
  public LottieAnimationView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; with attachToParent true it must be non-null
    // for addView.
    View root = inflater.inflate(R.layout.dialog_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLottieBinding bind(@NonNull View rootView) {
    // A null argument fails here with the message rootView rather than at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than LottieAnimationView throws ClassCastException here.
    LottieAnimationView lottieAnimationView = (LottieAnimationView) rootView;

    return new DialogLottieBinding((LottieAnimationView) rootView, lottieAnimationView);
  }
}
