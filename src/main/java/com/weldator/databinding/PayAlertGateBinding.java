/*
 * Holds typed references to the card root and the nine required children of the pay_alert_gate
 * layout, among them a pay button, a recycler view, a nested scroll view and the wallet rows. The
 * inflate overloads inflate the layout, attach it to a parent if asked, and hand the root to bind.
 * bind can also be called on a root inflated elsewhere. It looks each child up by id and either
 * returns a binding with every field set or throws, so a caller never sees a partly filled
 * instance.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class PayAlertGateBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Not a child view: bind assigns the root here, so this is the same object as rootView and
   * getRoot().
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView lowBalance;

  @NonNull
  public final Button pay;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView textWallet;

  @NonNull
  public final LinearLayout upiPg;

  @NonNull
  public final LinearLayout wallet;

  @NonNull
  public final TextView walletBalance;

  @NonNull
  public final AppCompatImageView walletSelect;

  public PayAlertGateBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView lowBalance, @NonNull Button pay, @NonNull RecyclerView recyclerView,
      @NonNull NestedScrollView scroll, @NonNull TextView textWallet, @NonNull LinearLayout upiPg,
      @NonNull LinearLayout wallet, @NonNull TextView walletBalance,
      @NonNull AppCompatImageView walletSelect) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lowBalance = lowBalance;
    this.pay = pay;
    this.recyclerView = recyclerView;
    this.scroll = scroll;
    this.textWallet = textWallet;
    this.upiPg = upiPg;
    this.wallet = wallet;
    this.walletBalance = walletBalance;
    this.walletSelect = walletSelect;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAlertGateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a parent and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAlertGateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches. The manual addView below does
    // that only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pay_alert_gate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAlertGateBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // Taken from the root instead of looked up, so it can never cause the missing-view error. A
      // non-CardView root throws ClassCastException here instead.
      CardView cardView = (CardView) rootView;

      // Lookups run in the order below and stop at the first gap. For example, if both low_balance
      // and pay are absent, the exception names low_balance and pay is never searched for. Each
      // cast assumes the id sits on a view of the matching type. A mismatch throws
      // ClassCastException, not the missing-view error.
      id = R.id.low_balance;
      TextView lowBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (lowBalance == null) {
        break missingId;
      }

      id = R.id.pay;
      Button pay = (Button) ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.text_wallet;
      TextView textWallet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textWallet == null) {
        break missingId;
      }

      id = R.id.upi_pg;
      LinearLayout upiPg = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (upiPg == null) {
        break missingId;
      }

      id = R.id.wallet;
      LinearLayout wallet = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.wallet_balance;
      TextView walletBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (walletBalance == null) {
        break missingId;
      }

      id = R.id.wallet_select;
      AppCompatImageView walletSelect = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (walletSelect == null) {
        break missingId;
      }

      // Arguments follow the constructor order, which is alphabetical after rootView. Several
      // share a type (three TextViews, two LinearLayouts), so swapped positions still compile but
      // wire the wrong view.
      return new PayAlertGateBinding((CardView) rootView, cardView, lowBalance, pay, recyclerView,
          scroll, textWallet, upiPg, wallet, walletBalance, walletSelect);
    }
    // getResourceName returns the package:type/entry form, so the message ends with something like
    // "<package>:id/wallet" rather than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
