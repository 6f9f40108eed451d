/*
 * Binds the layout_qr_code_scanner layout: a RelativeLayout root holding one required FrameLayout
 * with id qr_code_fl_scanner. Inflation goes through bind, which returns a binding only when that
 * FrameLayout exists below the root and otherwise throws with its resource name.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class LayoutQrCodeScannerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found by id under the root and never the root itself, because the search looks only at the
   * root's children and their subtrees.
   */
  @NonNull
  public final FrameLayout qrCodeFlScanner;

  public LayoutQrCodeScannerBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout qrCodeFlScanner) {
    this.rootView = rootView;
    this.qrCodeFlScanner = qrCodeFlScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorter form with no parent, so the root is left detached and without a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutQrCodeScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_qr_code_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutQrCodeScannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.qr_code_fl_scanner;
      FrameLayout qrCodeFlScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrCodeFlScanner == null) {
        break missingId;
      }

      return new LayoutQrCodeScannerBinding((RelativeLayout) rootView, qrCodeFlScanner);
    }
    // Runs only after a break, so id is always qr_code_fl_scanner here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
