/*
 * Holds typed references to the views of the list_ekotransactions layout, whose root is a
 * LinearLayout. The inflate overloads inflate the layout and pass its root to bind, which looks up
 * ten required children by id in a fixed order and gives them, with the root, to the constructor.
 * The children are eight TextViews, the linerImps container and one image view. bind throws on the
 * first child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListEkotransactionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView acno;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bank;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final LinearLayout linerImps;

  /**
   * The only image view here; it is looked up as AppCompatImageView, so a plain ImageView with
   * this id fails the cast.
   */
  @NonNull
  public final AppCompatImageView listItemImage;

  @NonNull
  public final TextView optxn;

  @NonNull
  public final TextView refund;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timestamp;

  /**
   * Assigns the given views directly, with no lookup or validation.
   */
  public ListEkotransactionsBinding(@NonNull LinearLayout rootView, @NonNull TextView acno,
      @NonNull TextView amount, @NonNull TextView bank, @NonNull TextView ifsc,
      @NonNull LinearLayout linerImps, @NonNull AppCompatImageView listItemImage,
      @NonNull TextView optxn, @NonNull TextView refund, @NonNull TextView status,
      @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.acno = acno;
    this.amount = amount;
    this.bank = bank;
    this.ifsc = ifsc;
    this.linerImps = linerImps;
    this.listItemImage = listItemImage;
    this.optxn = optxn;
    this.refund = refund;
    this.status = status;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEkotransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false leave the root detached and without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEkotransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root; attaching, when asked, happens by
    // hand next, and then parent must be non-null.
    View root = inflater.inflate(R.layout.list_ekotransactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEkotransactionsBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.acno;
      // The generic result is cast on assignment, so a view with this id but of another type
      // throws ClassCastException rather than breaking out.
      TextView acno = ViewBindings.findChildViewById(rootView, id);
      if (acno == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.liner_imps;
      LinearLayout linerImps = ViewBindings.findChildViewById(rootView, id);
      if (linerImps == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      AppCompatImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.optxn;
      TextView optxn = ViewBindings.findChildViewById(rootView, id);
      if (optxn == null) {
        break missingId;
      }

      id = R.id.refund;
      TextView refund = ViewBindings.findChildViewById(rootView, id);
      if (refund == null) {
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

      // The root is cast only after all ten lookups succeed, so a root that is not a LinearLayout
      // fails here and only when no child is absent.
      return new ListEkotransactionsBinding((LinearLayout) rootView, acno, amount, bank, ifsc,
          linerImps, listItemImage, optxn, refund, status, timestamp);
    }
    // If refund is the first absent view, id is R.id.refund when the block breaks, and the message
    // gets its full name, of the form package:id/refund.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
