/*
 * Gives typed access to the views of the list_ipayhistory layout, whose root is a LinearLayout.
 * The inflate methods create the tree and delegate to bind. bind resolves sixteen required
 * children by ID, in a fixed order, into final fields of a new holder. If any child is absent,
 * bind throws instead of returning a partly filled binding, so every field of a returned instance
 * refers to a real view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListIpayhistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountnumber;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView bank;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView custid;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final LinearLayout listRestaurants;

  @NonNull
  public final AppCompatImageView pdf;

  @NonNull
  public final AppCompatImageView print;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView rrn;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timestamp;

  @NonNull
  public final TextView tranid;

  @NonNull
  public final TextView transfertype;

  /**
   * Stores the references only. bind performs the presence checks before calling this.
   */
  public ListIpayhistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView accountnumber,
      @NonNull TextView amt, @NonNull TextView bank, @NonNull CardView cardView,
      @NonNull TextView custid, @NonNull TextView ifsc, @NonNull LinearLayout listRestaurants,
      @NonNull AppCompatImageView pdf, @NonNull AppCompatImageView print, @NonNull TextView refund,
      @NonNull TextView rrn, @NonNull AppCompatImageView share, @NonNull TextView status,
      @NonNull TextView timestamp, @NonNull TextView tranid, @NonNull TextView transfertype) {
    this.rootView = rootView;
    this.accountnumber = accountnumber;
    this.amt = amt;
    this.bank = bank;
    this.cardView = cardView;
    this.custid = custid;
    this.ifsc = ifsc;
    this.listRestaurants = listRestaurants;
    this.pdf = pdf;
    this.print = print;
    this.refund = refund;
    this.rrn = rrn;
    this.share = share;
    this.status = status;
    this.timestamp = timestamp;
    this.tranid = tranid;
    this.transfertype = transfertype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root with its LinearLayout type.
    return rootView;
  }

  @NonNull
  public static ListIpayhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListIpayhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with the flag false gives the root proper layout parameters, while the
    // returned view stays the layout's own root.
    View root = inflater.inflate(R.layout.list_ipayhistory, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListIpayhistoryBinding bind(@NonNull View rootView) {
    // Each lookup writes its ID here first, so the value left after a break is exactly the missing
    // ID.
    int id;
    // A break from any check jumps past the return to the throw that follows this block.
    missingId: {
      id = R.id.accountnumber;
      TextView accountnumber = ViewBindings.findChildViewById(rootView, id);
      if (accountnumber == null) {
        // Lookups stop at the first failure. If both accountnumber and rrn are missing, only
        // accountnumber is named in the exception.
        break missingId;
      }

      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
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

      id = R.id.custid;
      TextView custid = ViewBindings.findChildViewById(rootView, id);
      if (custid == null) {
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

      id = R.id.pdf;
      // The result is cast to the declared type at this assignment, so a view with this ID that is
      // not an AppCompatImageView throws ClassCastException.
      AppCompatImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.print;
      AppCompatImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
        break missingId;
      }

      id = R.id.rrn;
      TextView rrn = ViewBindings.findChildViewById(rootView, id);
      if (rrn == null) {
        break missingId;
      }

      id = R.id.share;
      // Bound here as an AppCompatImageView, whereas the list_history_mem binding treats its share
      // ID as a TextView; each binding casts to the type used in its own layout.
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      id = R.id.tranid;
      TextView tranid = ViewBindings.findChildViewById(rootView, id);
      if (tranid == null) {
        break missingId;
      }

      id = R.id.transfertype;
      TextView transfertype = ViewBindings.findChildViewById(rootView, id);
      if (transfertype == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view. The root is then cast to
      // LinearLayout, which throws ClassCastException for another root type.
      return new ListIpayhistoryBinding((LinearLayout) rootView, accountnumber, amt, bank, cardView,
          custid, ifsc, listRestaurants, pdf, print, refund, rrn, share, status, timestamp, tranid,
          transfertype);
    }
    // The name comes out in package:type/entry form, for example ending in id/tranid when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
