/*
 * Binds the activity_qrcodenormal layout, whose root is a CoordinatorLayout, to nine typed child
 * references. inflate builds the tree, optionally attaches it, then hands the root to bind. bind
 * resolves each child by ID in field order and constructs the instance only when every one is
 * found; otherwise it throws with the resource name of the first absent view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityQrcodenormalBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Looked up under R.id.QRCODE_IMG; the field drops the underscore but keeps the upper case, as
   * btnQR does for btn_QR.
   */
  @NonNull
  public final AppCompatImageView QRCODEIMG;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnQR;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final LinearLayout idForSaveView;

  @NonNull
  public final TextView name;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userid;

  /**
   * Several parameters share a type, two AppCompatImageView and two TextView, so swapping them
   * compiles but binds the wrong views.
   */
  public ActivityQrcodenormalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView QRCODEIMG, @NonNull AppBarLayout appBar, @NonNull Button btnQR,
      @NonNull AppCompatImageView btnShare, @NonNull LinearLayout idForSaveView,
      @NonNull TextView name, @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull TextView userid) {
    this.rootView = rootView;
    this.QRCODEIMG = QRCODEIMG;
    this.appBar = appBar;
    this.btnQR = btnQR;
    this.btnShare = btnShare;
    this.idForSaveView = idForSaveView;
    this.name = name;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userid = userid;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodenormalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodenormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so that the inflater returns the layout root itself, which bind
    // needs; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_qrcodenormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodenormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the ID of the step in progress. With QRCODE_IMG present but app_bar absent,
    // the second step breaks out with id equal to R.id.app_bar, and the code after the block
    // reports that entry.
    missingId: {
      id = R.id.QRCODE_IMG;
      AppCompatImageView QRCODEIMG = ViewBindings.findChildViewById(rootView, id);
      if (QRCODEIMG == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_QR;
      Button btnQR = ViewBindings.findChildViewById(rootView, id);
      if (btnQR == null) {
        break missingId;
      }

      id = R.id.btn_share;
      AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.idForSaveView;
      LinearLayout idForSaveView = ViewBindings.findChildViewById(rootView, id);
      if (idForSaveView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // The root is cast without a check, so a root of another type throws ClassCastException only
      // after all nine lookups pass.
      return new ActivityQrcodenormalBinding((CoordinatorLayout) rootView, QRCODEIMG, appBar, btnQR,
          btnShare, idForSaveView, name, scroll, toolbar, userid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For the app_bar case, the message reads Missing required view with ID:
    // com.weldator:id/app_bar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
