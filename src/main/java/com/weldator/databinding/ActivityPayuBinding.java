/*
 * Binds the views of the activity_payu layout into one object of final fields, so callers reach
 * each view without their own lookups. The inflate methods inflate the layout and hand its root to
 * bind, which finds each required child by ID and passes them to the constructor; bind may also be
 * called on a root inflated elsewhere. The root must be a CoordinatorLayout and fills both
 * rootView and coordinator, and a missing required view stops binding with a NullPointerException
 * naming that view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityPayuBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; after bind it is the same object as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final TextView crdr;

  @NonNull
  public final AppCompatImageView loadUser;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final TextView name;

  @NonNull
  public final Button payNowButton;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView userName;

  public ActivityPayuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView amt,
      @NonNull AppBarLayout appBar, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinator, @NonNull TextView crdr,
      @NonNull AppCompatImageView loadUser, @NonNull AppCompatImageView logo,
      @NonNull TextView name, @NonNull Button payNowButton, @NonNull ScrollView scroll,
      @NonNull Toolbar toolbar, @NonNull TextView userName) {
    // Only stores the views it is given; finding and checking them is done in bind.
    this.rootView = rootView;
    this.amt = amt;
    this.appBar = appBar;
    this.cardView = cardView;
    this.coordinator = coordinator;
    this.crdr = crdr;
    this.loadUser = loadUser;
    this.logo = logo;
    this.name = name;
    this.payNowButton = payNowButton;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the parent only supplies layout parameters, and
    // attaching happens below when attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_payu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayuBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so that, after a break, it holds the ID that failed; for
    // example, if amt and app_bar are found but card_view is not, the error names card_view.
    int id;
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The root is the coordinator itself, so it needs no lookup; a root of another type fails
      // this cast with a ClassCastException rather than the missing-view error.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.crdr;
      TextView crdr = ViewBindings.findChildViewById(rootView, id);
      if (crdr == null) {
        break missingId;
      }

      id = R.id.load_user;
      AppCompatImageView loadUser = ViewBindings.findChildViewById(rootView, id);
      if (loadUser == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      Button payNowButton = ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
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

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      return new ActivityPayuBinding((CoordinatorLayout) rootView, amt, appBar, cardView,
          coordinator, crdr, loadUser, logo, name, payNowButton, scroll, toolbar, userName);
    }
    // Reached only by a break; the failed ID is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
