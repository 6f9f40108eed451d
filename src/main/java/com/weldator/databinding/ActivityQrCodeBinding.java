/*
 * Holds typed references to the RelativeLayout root of the activity_qr_code layout and eight of
 * its child views, among them a SurfaceView and a QrCodeFinderView. Both inflate methods build the
 * tree and pass its root to bind, and bind also accepts a tree inflated elsewhere. bind either
 * returns an instance with every field set or throws, so a binding never holds a null view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;
import com.weldator.qrcodescanner.view.QrCodeFinderView;

public final class ActivityQrCodeBinding implements ViewBinding {
  /**
   * The view that bind received, cast to RelativeLayout; getRoot returns this same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout qrCodeHeaderBar;

  @NonNull
  public final TextView qrCodeHeaderBlackPic;

  @NonNull
  public final ImageView qrCodeIvFlashLight;

  @NonNull
  public final LinearLayout qrCodeLlFlashLight;

  @NonNull
  public final SurfaceView qrCodePreviewView;

  @NonNull
  public final TextView qrCodeTvFlashLight;

  @NonNull
  public final View qrCodeViewBackground;

  @NonNull
  public final QrCodeFinderView qrCodeViewFinder;

  /**
   * Stores the views as given without checking them, so a direct caller must pass views from one
   * tree; bind finds every one of them under the root it receives.
   */
  public ActivityQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout qrCodeHeaderBar, @NonNull TextView qrCodeHeaderBlackPic,
      @NonNull ImageView qrCodeIvFlashLight, @NonNull LinearLayout qrCodeLlFlashLight,
      @NonNull SurfaceView qrCodePreviewView, @NonNull TextView qrCodeTvFlashLight,
      @NonNull View qrCodeViewBackground, @NonNull QrCodeFinderView qrCodeViewFinder) {
    this.rootView = rootView;
    this.qrCodeHeaderBar = qrCodeHeaderBar;
    this.qrCodeHeaderBlackPic = qrCodeHeaderBlackPic;
    this.qrCodeIvFlashLight = qrCodeIvFlashLight;
    this.qrCodeLlFlashLight = qrCodeLlFlashLight;
    this.qrCodePreviewView = qrCodePreviewView;
    this.qrCodeTvFlashLight = qrCodeTvFlashLight;
    this.qrCodeViewBackground = qrCodeViewBackground;
    this.qrCodeViewFinder = qrCodeViewFinder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root is inflated without layout params from a parent
    // and returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false lets LayoutInflater take layout params from the
    // parent's type while leaving attachment to addView below; attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Freshly inflated trees go through the same lookups as trees passed straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityQrCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before the lookup, and the first null result breaks out of the
    // block with id still naming that view. The steps run in a fixed order, so if both
    // qr_code_header_bar and qr_code_view_finder are absent, only qr_code_header_bar is reported.
    missingId: {
      id = R.id.qr_code_header_bar;
      RelativeLayout qrCodeHeaderBar = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHeaderBar == null) {
        break missingId;
      }

      id = R.id.qr_code_header_black_pic;
      TextView qrCodeHeaderBlackPic = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeHeaderBlackPic == null) {
        break missingId;
      }

      id = R.id.qr_code_iv_flash_light;
      ImageView qrCodeIvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeIvFlashLight == null) {
        break missingId;
      }

      id = R.id.qr_code_ll_flash_light;
      LinearLayout qrCodeLlFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeLlFlashLight == null) {
        break missingId;
      }

      id = R.id.qr_code_preview_view;
      SurfaceView qrCodePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (qrCodePreviewView == null) {
        break missingId;
      }

      id = R.id.qr_code_tv_flash_light;
      TextView qrCodeTvFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeTvFlashLight == null) {
        break missingId;
      }

      id = R.id.qr_code_view_background;
      View qrCodeViewBackground = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeViewBackground == null) {
        break missingId;
      }

      id = R.id.qr_code_view_finder;
      QrCodeFinderView qrCodeViewFinder = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeViewFinder == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityQrCodeBinding((RelativeLayout) rootView, qrCodeHeaderBar,
          qrCodeHeaderBlackPic, qrCodeIvFlashLight, qrCodeLlFlashLight, qrCodePreviewView,
          qrCodeTvFlashLight, qrCodeViewBackground, qrCodeViewFinder);
    }
    // getResourceName gives "package:type/entry", e.g. "com.weldator:id/qr_code_view_finder".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps bind from ever returning null, as its @NonNull annotation states.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
