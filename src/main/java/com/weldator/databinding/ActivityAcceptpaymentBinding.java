/*
 * Binds the activity_acceptpayment layout, rooted at a CoordinatorLayout, to typed references for
 * its image views, buttons, text views, linear layouts, scroll view, app bar and toolbar. Both
 * inflate overloads inflate the layout detached, optionally add it to a parent, then call bind.
 * bind looks up 22 child IDs one after another and builds the binding only when all are present.
 * The root is stored twice, as rootView and as coordinator2. A missing child stops the lookups
 * immediately, and the exception names its resource ID.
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

public final class ActivityAcceptpaymentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatImageView QRCODE;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView bhim;

  @NonNull
  public final AppCompatImageView brLogo;

  @NonNull
  public final LinearLayout brand;

  @NonNull
  public final TextView call;

  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final Button dmr;

  @NonNull
  public final LinearLayout dmrView;

  @NonNull
  public final LinearLayout down;

  @NonNull
  public final TextView download;

  @NonNull
  public final LinearLayout file;

  @NonNull
  public final AppCompatImageView gpay;

  @NonNull
  public final LinearLayout idForSaveView;

  @NonNull
  public final LinearLayout logoic;

  @NonNull
  public final Button main;

  @NonNull
  public final TextView outlet;

  @NonNull
  public final LinearLayout powerby;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView textall;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView upilogo;

  @NonNull
  public final TextView web;

  /**
   * Assigns the 24 references as given and validates none of them; only bind ensures that they are
   * non-null and come from one inflated tree.
   */
  public ActivityAcceptpaymentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView QRCODE, @NonNull AppBarLayout appBar,
      @NonNull AppCompatImageView bhim, @NonNull AppCompatImageView brLogo,
      @NonNull LinearLayout brand, @NonNull TextView call, @NonNull CoordinatorLayout coordinator2,
      @NonNull Button dmr, @NonNull LinearLayout dmrView, @NonNull LinearLayout down,
      @NonNull TextView download, @NonNull LinearLayout file, @NonNull AppCompatImageView gpay,
      @NonNull LinearLayout idForSaveView, @NonNull LinearLayout logoic, @NonNull Button main,
      @NonNull TextView outlet, @NonNull LinearLayout powerby, @NonNull ScrollView scroll,
      @NonNull TextView textall, @NonNull Toolbar toolbar, @NonNull AppCompatImageView upilogo,
      @NonNull TextView web) {
    this.rootView = rootView;
    this.QRCODE = QRCODE;
    this.appBar = appBar;
    this.bhim = bhim;
    this.brLogo = brLogo;
    this.brand = brand;
    this.call = call;
    this.coordinator2 = coordinator2;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.down = down;
    this.download = download;
    this.file = file;
    this.gpay = gpay;
    this.idForSaveView = idForSaveView;
    this.logoic = logoic;
    this.main = main;
    this.outlet = outlet;
    this.powerby = powerby;
    this.scroll = scroll;
    this.textall = textall;
    this.toolbar = toolbar;
    this.upilogo = upilogo;
    this.web = web;
  }

  /**
   * Returns the same object that coordinator2 holds, because bind passes the root into both
   * fields.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptpaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptpaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate from returning the parent, so bind always gets this layout's
    // CoordinatorLayout root.
    View root = inflater.inflate(R.layout.activity_acceptpayment, parent, false);
    if (attachToParent) {
      // This path dereferences parent, so attachToParent true with a null parent throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptpaymentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block runs the lookups in field order; id is updated before each one, so a break
    // leaves it on the first missing view. For example, if the call view is absent, id stays
    // R.id.call and no later lookup runs.
    missingId: {
      // The resource ID is QR_CODE while the field is QRCODE; searching by name means using the ID
      // spelling.
      id = R.id.QR_CODE;
      AppCompatImageView QRCODE = ViewBindings.findChildViewById(rootView, id);
      if (QRCODE == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bhim;
      AppCompatImageView bhim = ViewBindings.findChildViewById(rootView, id);
      if (bhim == null) {
        break missingId;
      }

      id = R.id.br_logo;
      AppCompatImageView brLogo = ViewBindings.findChildViewById(rootView, id);
      if (brLogo == null) {
        break missingId;
      }

      id = R.id.brand;
      LinearLayout brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // Taken straight from the root with no lookup, so it cannot fail, and it does not change id.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.dmr;
      Button dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr_view;
      LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
      if (dmrView == null) {
        break missingId;
      }

      id = R.id.down;
      LinearLayout down = ViewBindings.findChildViewById(rootView, id);
      if (down == null) {
        break missingId;
      }

      id = R.id.download;
      TextView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.file;
      LinearLayout file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.gpay;
      AppCompatImageView gpay = ViewBindings.findChildViewById(rootView, id);
      if (gpay == null) {
        break missingId;
      }

      // The resource ID and field name are both idForSaveView, unlike the snake_case IDs used
      // elsewhere in this layout.
      id = R.id.idForSaveView;
      LinearLayout idForSaveView = ViewBindings.findChildViewById(rootView, id);
      if (idForSaveView == null) {
        break missingId;
      }

      id = R.id.logoic;
      LinearLayout logoic = ViewBindings.findChildViewById(rootView, id);
      if (logoic == null) {
        break missingId;
      }

      id = R.id.main;
      Button main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.outlet;
      TextView outlet = ViewBindings.findChildViewById(rootView, id);
      if (outlet == null) {
        break missingId;
      }

      id = R.id.powerby;
      LinearLayout powerby = ViewBindings.findChildViewById(rootView, id);
      if (powerby == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.textall;
      TextView textall = ViewBindings.findChildViewById(rootView, id);
      if (textall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upilogo;
      AppCompatImageView upilogo = ViewBindings.findChildViewById(rootView, id);
      if (upilogo == null) {
        break missingId;
      }

      // The last of the 22 lookups; getting past it means every required child exists.
      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout here and was already cast the same way for
      // coordinator2, so both arguments are the one view.
      return new ActivityAcceptpaymentBinding((CoordinatorLayout) rootView, QRCODE, appBar, bhim,
          brLogo, brand, call, coordinator2, dmr, dmrView, down, download, file, gpay,
          idForSaveView, logoic, main, outlet, powerby, scroll, textall, toolbar, upilogo, web);
    }
    // Turns the numeric ID of the first missing view into its package:type/entry resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
