/*
 * Binds the item_msg layout, exposing its LinearLayout root and five required descendants: a
 * CardView, an AppCompatImageView, an inner LinearLayout and two TextViews. inflate builds the
 * tree, optionally adds it to a parent, and passes the root to bind. bind resolves the descendants
 * in the order card_view, ic_delete, layout_partner, text_msg, text_time and stops at the first
 * one that is absent. A binding is therefore only built with every field set.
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

public final class ItemMsgBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView icDelete;

  @NonNull
  public final LinearLayout layoutPartner;

  @NonNull
  public final TextView textMsg;

  @NonNull
  public final TextView textTime;

  /**
   * Takes views that were already found and does no lookups or checks of its own; bind is the path
   * that makes the non-null annotations hold.
   */
  public ItemMsgBinding(@NonNull LinearLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView icDelete, @NonNull LinearLayout layoutPartner,
      @NonNull TextView textMsg, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.icDelete = icDelete;
    this.layoutPartner = layoutPartner;
    this.textMsg = textMsg;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; if attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.item_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // For example, a layout lacking text_msg gets through the first three lookups, then breaks
    // with id set to R.id.text_msg, and text_time is never searched.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ic_delete;
      AppCompatImageView icDelete = ViewBindings.findChildViewById(rootView, id);
      if (icDelete == null) {
        break missingId;
      }

      id = R.id.layout_partner;
      LinearLayout layoutPartner = ViewBindings.findChildViewById(rootView, id);
      if (layoutPartner == null) {
        break missingId;
      }

      id = R.id.text_msg;
      TextView textMsg = ViewBindings.findChildViewById(rootView, id);
      if (textMsg == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      // layoutPartner is a child found by id and is a different object from the LinearLayout root
      // cast here.
      return new ItemMsgBinding((LinearLayout) rootView, cardView, icDelete, layoutPartner, textMsg,
          textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
