/*
 * Holds typed references to every required view of the activity_acceptpayments layout, among them
 * an amount EditText, a TextView for its error and an add button, next to the image, layout and
 * toolbar views. The two inflate methods build the hierarchy and delegate to bind, which can also
 * be called directly on an existing root. bind looks up each id in a fixed order, treats the root
 * itself as the CoordinatorLayout, and calls the constructor only once every lookup has succeeded.
 * A single absent id stops the whole binding with a NullPointerException naming that id.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ActivityAcceptpaymentsBinding implements ViewBinding {
  /**
   * The root of the hierarchy; bind hands the same object to both this field and coordinator2, so
   * the two never differ.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Comes from the id Amt, spelled with a capital letter, and is a separate view from amtView,
   * which comes from amt_view.
   */
  @NonNull
  public final LinearLayout Amt;

  /**
   * Resolved from the id QR_CODE; the field name drops the underscore, so trace this view in the
   * layout by that id.
   */
  @NonNull
  public final AppCompatImageView QRCODE;

  @NonNull
  public final LinearLayout amtView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView bhim;

  @NonNull
  public final AppCompatImageView brLogo;

  @NonNull
  public final LinearLayout brand;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TextView call;

  /**
   * Never looked up by id; it is the cast root, so it exists whenever bind returns.
   */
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
  public final TextView errorinputAmount;

  /**
   * Typed as RelativeLayout, so the view at the file id in this layout must be a RelativeLayout,
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout file;

  @NonNull
  public final AppCompatImageView gpay;

  @NonNull
  public final LinearLayout idForSaveView;

  /**
   * The only EditText among the bound fields; like the others it is set once in the constructor
   * and the reference never changes.
   */
  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final LinearLayout logoic;

  @NonNull
  public final Button main;

  @NonNull
  public final TextView outlet;

  @NonNull
  public final LinearLayout powerby;

  @NonNull
  public final LinearLayout qrcodeView;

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
   * Stores the references without validation; bind is the caller that guarantees all thirty
   * arguments are non-null.
   */
  public ActivityAcceptpaymentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout Amt, @NonNull AppCompatImageView QRCODE, @NonNull LinearLayout amtView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView bhim,
      @NonNull AppCompatImageView brLogo, @NonNull LinearLayout brand, @NonNull Button btnAdd,
      @NonNull TextView call, @NonNull CoordinatorLayout coordinator2, @NonNull Button dmr,
      @NonNull LinearLayout dmrView, @NonNull LinearLayout down, @NonNull TextView download,
      @NonNull TextView errorinputAmount, @NonNull RelativeLayout file,
      @NonNull AppCompatImageView gpay, @NonNull LinearLayout idForSaveView,
      @NonNull EditText inputAmount, @NonNull LinearLayout logoic, @NonNull Button main,
      @NonNull TextView outlet, @NonNull LinearLayout powerby, @NonNull LinearLayout qrcodeView,
      @NonNull ScrollView scroll, @NonNull TextView textall, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView upilogo, @NonNull TextView web) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.QRCODE = QRCODE;
    this.amtView = amtView;
    this.appBar = appBar;
    this.bhim = bhim;
    this.brLogo = brLogo;
    this.brand = brand;
    this.btnAdd = btnAdd;
    this.call = call;
    this.coordinator2 = coordinator2;
    this.dmr = dmr;
    this.dmrView = dmrView;
    this.down = down;
    this.download = download;
    this.errorinputAmount = errorinputAmount;
    this.file = file;
    this.gpay = gpay;
    this.idForSaveView = idForSaveView;
    this.inputAmount = inputAmount;
    this.logoic = logoic;
    this.main = main;
    this.outlet = outlet;
    this.powerby = powerby;
    this.qrcodeView = qrcodeView;
    this.scroll = scroll;
    this.textall = textall;
    this.toolbar = toolbar;
    this.upilogo = upilogo;
    this.web = web;
  }

  /**
   * Returns the stored root typed as CoordinatorLayout, which is the same object held in
   * coordinator2.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent and no attaching, leaving the caller to place the
   * returned root.
   */
  @NonNull
  public static ActivityAcceptpaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptpaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params from it, while the false flag keeps
    // inflation from adding it; attaching happens only in the step below.
    View root = inflater.inflate(R.layout.activity_acceptpayments, parent, false);
    // A true attachToParent with a null parent fails here, because addView is called on the parent
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Shared by both inflate overloads, so a layout missing any required id fails the same way in
    // either path.
    return bind(root);
  }

  /**
   * Can bind any root whose descendants carry all the ids below; the root itself must be a
   * CoordinatorLayout for the casts to succeed.
   */
  @NonNull
  public static ActivityAcceptpaymentsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // id is updated before every search, so when a lookup returns null the break leaves the
    // failing id in place; for example, if input_amount and logoic are both absent, input_amount
    // is checked earlier and is the one named.
    missingId: {
      id = R.id.Amt;
      // Searches under rootView for the id; a view of the wrong class there is not treated as
      // missing but throws ClassCastException when assigned.
      LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
      if (Amt == null) {
        break missingId;
      }

      id = R.id.QR_CODE;
      AppCompatImageView QRCODE = ViewBindings.findChildViewById(rootView, id);
      if (QRCODE == null) {
        break missingId;
      }

      id = R.id.amt_view;
      LinearLayout amtView = ViewBindings.findChildViewById(rootView, id);
      if (amtView == null) {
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

      id = R.id.btn_add;
      Button btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.call;
      TextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      // No id lookup: the root is reused as coordinator2, and this cast throws ClassCastException
      // if the root is another kind of view.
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

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.file;
      RelativeLayout file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

      id = R.id.gpay;
      AppCompatImageView gpay = ViewBindings.findChildViewById(rootView, id);
      if (gpay == null) {
        break missingId;
      }

      id = R.id.idForSaveView;
      LinearLayout idForSaveView = ViewBindings.findChildViewById(rootView, id);
      if (idForSaveView == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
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

      id = R.id.qrcode_view;
      LinearLayout qrcodeView = ViewBindings.findChildViewById(rootView, id);
      if (qrcodeView == null) {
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

      id = R.id.web;
      TextView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // Runs only when no lookup broke out, so the constructor receives no null view.
      return new ActivityAcceptpaymentsBinding((CoordinatorLayout) rootView, Amt, QRCODE, amtView,
          appBar, bhim, brLogo, brand, btnAdd, call, coordinator2, dmr, dmrView, down, download,
          errorinputAmount, file, gpay, idForSaveView, inputAmount, logoic, main, outlet, powerby,
          qrcodeView, scroll, textall, toolbar, upilogo, web);
    }
    // Converts the failing numeric id into its resource name for the message; only the failure
    // path reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, and the caller gets no partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
