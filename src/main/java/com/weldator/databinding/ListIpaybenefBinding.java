/*
 * Gives typed access to the views of the list_ipaybenef layout, whose root is a LinearLayout. Both
 * inflate methods build the view tree and pass its root to bind. bind finds the ten required
 * children by ID and wraps them, with the root, in one holder of final references. A missing child
 * stops binding at once with an exception naming its ID.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListIpaybenefBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountnumber;

  @NonNull
  public final ImageView active;

  @NonNull
  public final TextView bank;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final LinearLayout listRestaurants;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView trans;

  @NonNull
  public final TextView validates;

  public ListIpaybenefBinding(@NonNull LinearLayout rootView, @NonNull TextView accountnumber,
      @NonNull ImageView active, @NonNull TextView bank, @NonNull CardView cardView,
      @NonNull TextView del, @NonNull TextView ifsc, @NonNull LinearLayout listRestaurants,
      @NonNull TextView nickname, @NonNull TextView trans, @NonNull TextView validates) {
    // Stores the references without checking them. bind is what ensures that none of them is null.
    this.rootView = rootView;
    this.accountnumber = accountnumber;
    this.active = active;
    this.bank = bank;
    this.cardView = cardView;
    this.del = del;
    this.ifsc = ifsc;
    this.listRestaurants = listRestaurants;
    this.nickname = nickname;
    this.trans = trans;
    this.validates = validates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the root to LinearLayout for callers.
    return rootView;
  }

  @NonNull
  public static ListIpaybenefBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIpaybenefBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.list_ipaybenef, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIpaybenefBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so the throw below can name whichever one was missing.
    int id;
    missingId: {
      id = R.id.accountnumber;
      TextView accountnumber = ViewBindings.findChildViewById(rootView, id);
      // Children are checked in this order, so the first missing one is the one reported; later
      // ones are never looked up.
      if (accountnumber == null) {
        break missingId;
      }

      id = R.id.active;
      // findChildViewById is generic, so a view under this ID of another type throws
      // ClassCastException here rather than returning null.
      ImageView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.list_restaurants;
      LinearLayout listRestaurants = ViewBindings.findChildViewById(rootView, id);
      if (listRestaurants == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.trans;
      TextView trans = ViewBindings.findChildViewById(rootView, id);
      if (trans == null) {
        break missingId;
      }

      id = R.id.validates;
      TextView validates = ViewBindings.findChildViewById(rootView, id);
      if (validates == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all ten lookups pass. If the root has the
      // wrong type and a child is also missing, the missing child is reported first.
      return new ListIpaybenefBinding((LinearLayout) rootView, accountnumber, active, bank,
          cardView, del, ifsc, listRestaurants, nickname, trans, validates);
    }
    // Converts the ID to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
