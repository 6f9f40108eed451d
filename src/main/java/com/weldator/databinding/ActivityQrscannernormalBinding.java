/*
 * Binds the activity_qrscannernormal layout, with a CoordinatorLayout root, to fourteen typed
 * fields besides rootView, including two EditText inputs, two errorinput TextViews and a
 * CircularImageView. inflate builds the tree and passes its root to bind, which resolves the
 * children by ID in field order and either returns a complete instance or throws naming the first
 * missing ID. coordinatorprepaid is the one field not found by ID: bind assigns it the root
 * itself, so it and rootView are the same object. The class attaches no listeners and holds no
 * state beyond these final references.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.weldator.R;

public final class ActivityQrscannernormalBinding implements ViewBinding {
  /**
   * Also stored in coordinatorprepaid; both fields point to the view passed to bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final Button btnPay;

  /**
   * Not a child view: anything set through this field, such as visibility or padding, acts on the
   * whole root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputInfo;

  /**
   * If the view under R.id.image is of another class, the assignment in bind throws
   * ClassCastException rather than returning null.
   */
  @NonNull
  public final CircularImageView image;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputInfo;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outlet;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userid;

  /**
   * Takes fifteen views; when called from bind, two of them are the same CoordinatorLayout.
   */
  public ActivityQrscannernormalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView balance, @NonNull Button btnPay,
      @NonNull CoordinatorLayout coordinatorprepaid, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputInfo, @NonNull CircularImageView image,
      @NonNull EditText inputAmount, @NonNull EditText inputInfo, @NonNull TextView name,
      @NonNull TextView outlet, @NonNull ScrollView scroll, @NonNull Toolbar toolbar,
      @NonNull TextView userid) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.balance = balance;
    this.btnPay = btnPay;
    this.coordinatorprepaid = coordinatorprepaid;
    this.errorinputAmount = errorinputAmount;
    this.errorinputInfo = errorinputInfo;
    this.image = image;
    this.inputAmount = inputAmount;
    this.inputInfo = inputInfo;
    this.name = name;
    this.outlet = outlet;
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
  public static ActivityQrscannernormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrscannernormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the inflater returns the layout root rather than parent, which bind
    // needs; addView then attaches it when asked.
    View root = inflater.inflate(R.layout.activity_qrscannernormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrscannernormalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes id before its lookup, so a break leaves id naming the view that was not
    // found, and only the first absent view is reported.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.btn_pay;
      Button btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a CoordinatorLayout
      // throws ClassCastException right after app_bar, balance and btn_pay are found, before the
      // later children are checked.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputInfo;
      TextView errorinputInfo = ViewBindings.findChildViewById(rootView, id);
      if (errorinputInfo == null) {
        break missingId;
      }

      id = R.id.image;
      CircularImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // input_amount and input_info must resolve to EditText or a subclass for these assignments
      // to succeed.
      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_info;
      EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
      if (inputInfo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.outlet;
      TextView outlet = ViewBindings.findChildViewById(rootView, id);
      if (outlet == null) {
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

      // The root appears twice in this call, once cast as rootView and once as coordinatorprepaid.
      return new ActivityQrscannernormalBinding((CoordinatorLayout) rootView, appBar, balance,
          btnPay, coordinatorprepaid, errorinputAmount, errorinputInfo, image, inputAmount,
          inputInfo, name, outlet, scroll, toolbar, userid);
    }
    // For example, a layout without the amount field yields "Missing required view with ID:
    // com.weldator:id/input_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
