/*
 * Builds typed references to every view in the contact-us layout so callers get fields instead of
 * repeated id lookups. Either inflate overload reads the layout and hands its root to bind. bind
 * looks up eighteen child views by id and passes them, with the root cast to CoordinatorLayout,
 * into the constructor. All fields are final and set once, so a binding stays tied to the one view
 * tree it was built from, and getRoot hands that tree's top back out.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityContactusBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout; bind casts it to CoordinatorLayout, and getRoot returns
   * it.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addressView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView btnCom;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  @NonNull
  public final TextView customerCareNo;

  @NonNull
  public final LinearLayout customerEmail;

  @NonNull
  public final LinearLayout customerView;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final TextView supportAddress;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final TextView supportHour;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView whatsappChat;

  @NonNull
  public final TextView whatsappChatTime;

  @NonNull
  public final LinearLayout whatsappView;

  /**
   * Only stores its arguments and checks nothing itself; bind is the path that first confirms
   * every view was found in the same tree.
   */
  public ActivityContactusBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addressView, @NonNull AppBarLayout appBar,
      @NonNull TextView appversion, @NonNull LinearLayout bottomTxt, @NonNull TextView btnCom,
      @NonNull TextView btnPp, @NonNull TextView btnTc, @NonNull TextView customerCareNo,
      @NonNull LinearLayout customerEmail, @NonNull LinearLayout customerView,
      @NonNull ScrollView scroll, @NonNull TextView supportAddress, @NonNull TextView supportEmail,
      @NonNull TextView supportHour, @NonNull Toolbar toolbar, @NonNull TextView whatsappChat,
      @NonNull TextView whatsappChatTime, @NonNull LinearLayout whatsappView) {
    this.rootView = rootView;
    this.addressView = addressView;
    this.appBar = appBar;
    this.appversion = appversion;
    this.bottomTxt = bottomTxt;
    this.btnCom = btnCom;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.customerCareNo = customerCareNo;
    this.customerEmail = customerEmail;
    this.customerView = customerView;
    this.scroll = scroll;
    this.supportAddress = supportAddress;
    this.supportEmail = supportEmail;
    this.supportHour = supportHour;
    this.toolbar = toolbar;
    this.whatsappChat = whatsappChat;
    this.whatsappChatTime = whatsappChatTime;
    this.whatsappView = whatsappView;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers need no cast to reach
   * coordinator-specific methods.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout's root is inflated without a parent to resolve its layout_
   * attributes against, and nothing is attached.
   */
  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static ActivityContactusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than the parent, which
    // bind needs, while the parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.activity_contactus, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws for a missing view, the half-bound
      // root is already inside parent.
      parent.addView(root);
    }
    // Any layout that lacks one of the required ids makes this call throw rather than return a
    // partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityContactusBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left either by the return at its end, once every view is found, or by a break
    // that leaves id holding the id that failed.
    missingId: {
      id = R.id.address_view;
      // findChildViewById searches the descendants of rootView and yields null when no view
      // carries the id.
      LinearLayout addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.btn_com;
      TextView btnCom = ViewBindings.findChildViewById(rootView, id);
      if (btnCom == null) {
        break missingId;
      }

      id = R.id.btn_pp;
      TextView btnPp = ViewBindings.findChildViewById(rootView, id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.btn_tc;
      TextView btnTc = ViewBindings.findChildViewById(rootView, id);
      if (btnTc == null) {
        break missingId;
      }

      id = R.id.customer_care_no;
      TextView customerCareNo = ViewBindings.findChildViewById(rootView, id);
      if (customerCareNo == null) {
        break missingId;
      }

      id = R.id.customer_email;
      LinearLayout customerEmail = ViewBindings.findChildViewById(rootView, id);
      if (customerEmail == null) {
        break missingId;
      }

      id = R.id.customer_view;
      LinearLayout customerView = ViewBindings.findChildViewById(rootView, id);
      if (customerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.support_address;
      TextView supportAddress = ViewBindings.findChildViewById(rootView, id);
      if (supportAddress == null) {
        break missingId;
      }

      id = R.id.support_email;
      TextView supportEmail = ViewBindings.findChildViewById(rootView, id);
      if (supportEmail == null) {
        break missingId;
      }

      id = R.id.support_hour;
      TextView supportHour = ViewBindings.findChildViewById(rootView, id);
      if (supportHour == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp_chat;
      TextView whatsappChat = ViewBindings.findChildViewById(rootView, id);
      if (whatsappChat == null) {
        break missingId;
      }

      id = R.id.whatsapp_chat_time;
      TextView whatsappChatTime = ViewBindings.findChildViewById(rootView, id);
      if (whatsappChatTime == null) {
        break missingId;
      }

      id = R.id.whatsapp_view;
      LinearLayout whatsappView = ViewBindings.findChildViewById(rootView, id);
      if (whatsappView == null) {
        break missingId;
      }

      // The cast runs only after all eighteen lookups succeed; a root of another type fails here
      // with a ClassCastException instead of the missing-view error.
      return new ActivityContactusBinding((CoordinatorLayout) rootView, addressView, appBar,
          appversion, bottomTxt, btnCom, btnPp, btnTc, customerCareNo, customerEmail, customerView,
          scroll, supportAddress, supportEmail, supportHour, toolbar, whatsappChat, whatsappChatTime,
          whatsappView);
    }
    // getResourceName turns the int id into a name of the form package:id/entry, so the message
    // names the view, not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is ever reported: if both toolbar and whatsapp_view are absent, the message
    // names toolbar, because its lookup runs first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
