/*
 * Holds typed references to the views of the hori_view_last layout, a LinearLayout root with eight
 * required children: six TextViews, a ProgressBar and an AppCompatImageView. Callers can inflate
 * the layout through inflate, which passes the new tree to bind, or they can hand an existing root
 * straight to bind. bind looks up each child by id in a fixed order. It either returns a binding
 * whose fields are all non-null or throws, so code using the fields needs no null checks.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class HoriViewLastBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout, and the value getRoot hands back.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mn;

  @NonNull
  public final TextView provider;

  @NonNull
  public final AppCompatImageView providerIcon;

  @NonNull
  public final TextView rs;

  @NonNull
  public final TextView statusFirst;

  @NonNull
  public final TextView time;

  public HoriViewLastBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull ProgressBar loading, @NonNull TextView mn, @NonNull TextView provider,
      @NonNull AppCompatImageView providerIcon, @NonNull TextView rs,
      @NonNull TextView statusFirst, @NonNull TextView time) {
    this.rootView = rootView;
    this.amt = amt;
    this.loading = loading;
    this.mn = mn;
    this.provider = provider;
    this.providerIcon = providerIcon;
    this.rs = rs;
    this.statusFirst = statusFirst;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HoriViewLastBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HoriViewLastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that bind always gets the inflated root; inflating with attachment
    // would return the parent instead. When attachToParent is true the parent must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.hori_view_last, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HoriViewLastBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // For example, if amt and loading are found but mn is not, the exception names R.id.mn and the
    // later ids are never checked.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mn;
      TextView mn = ViewBindings.findChildViewById(rootView, id);
      if (mn == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      AppCompatImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.status_first;
      TextView statusFirst = ViewBindings.findChildViewById(rootView, id);
      if (statusFirst == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here after all eight children were found.
      return new HoriViewLastBinding((LinearLayout) rootView, amt, loading, mn, provider,
          providerIcon, rs, statusFirst, time);
    }
    // getResourceName turns the int id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
