/*
 * Gives typed access to the gateway_adapter layout: a RelativeLayout root, three TextViews, a
 * LinearLayout container and two AppCompatImageViews. The inflate methods create the view tree and
 * delegate to bind, which looks up the six children by id one after another. The binding is built
 * only when all six are found. Otherwise bind throws a NullPointerException that names the first
 * absent id, so every field of a returned instance is set.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class GatewayAdapterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textDesc;

  @NonNull
  public final LinearLayout upi;

  @NonNull
  public final TextView upiBalance;

  @NonNull
  public final AppCompatImageView upiCheck;

  @NonNull
  public final AppCompatImageView upiImg;

  /**
   * Performs no lookups or checks of its own; only bind verifies that these views exist.
   */
  public GatewayAdapterBinding(@NonNull RelativeLayout rootView, @NonNull TextView text,
      @NonNull TextView textDesc, @NonNull LinearLayout upi, @NonNull TextView upiBalance,
      @NonNull AppCompatImageView upiCheck, @NonNull AppCompatImageView upiImg) {
    this.rootView = rootView;
    this.text = text;
    this.textDesc = textDesc;
    this.upi = upi;
    this.upiBalance = upiBalance;
    this.upiCheck = upiCheck;
    this.upiImg = upiImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GatewayAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GatewayAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the parent can provide layout params. Attaching,
    // if asked for, is done explicitly and requires parent to be non-null.
    View root = inflater.inflate(R.layout.gateway_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GatewayAdapterBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Lookups run in field order: text, textDesc, upi, upiBalance, upiCheck, upiImg. A failure
    // leaves id at that lookup's value and jumps past the constructor call.
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.upi;
      LinearLayout upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      id = R.id.upi_balance;
      TextView upiBalance = ViewBindings.findChildViewById(rootView, id);
      if (upiBalance == null) {
        break missingId;
      }

      id = R.id.upi_check;
      AppCompatImageView upiCheck = ViewBindings.findChildViewById(rootView, id);
      if (upiCheck == null) {
        break missingId;
      }

      id = R.id.upi_img;
      AppCompatImageView upiImg = ViewBindings.findChildViewById(rootView, id);
      if (upiImg == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type throws
      // ClassCastException here, after all six children were already found.
      return new GatewayAdapterBinding((RelativeLayout) rootView, text, textDesc, upi, upiBalance,
          upiCheck, upiImg);
    }
    // If, say, upi_check is the absent view, the message ends with its resource name, such as
    // com.weldator:id/upi_check, instead of the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
