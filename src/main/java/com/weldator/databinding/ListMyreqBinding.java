/*
 * Binds the nine child views of the list_myreq layout, under a LinearLayout root, into final
 * fields. inflate creates the layout and passes its root to bind, and bind can also be called on a
 * view inflated elsewhere. Either way, a binding is returned only when every ID resolves;
 * otherwise an exception names the first missing one.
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

public final class ListMyreqBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView reason;

  @NonNull
  public final AppCompatImageView slip;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  public ListMyreqBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull TextView delete, @NonNull TextView info, @NonNull TextView mode,
      @NonNull TextView reason, @NonNull AppCompatImageView slip, @NonNull TextView status,
      @NonNull TextView time, @NonNull TextView type) {
    this.rootView = rootView;
    this.amt = amt;
    this.delete = delete;
    this.info = info;
    this.mode = mode;
    this.reason = reason;
    this.slip = slip;
    this.status = status;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, cast to LinearLayout, not a copy.
    return rootView;
  }

  @NonNull
  public static ListMyreqBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListMyreqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // the parent while still returning the root itself; attaching is done separately below.
    View root = inflater.inflate(R.layout.list_myreq, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListMyreqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step writes the ID before the lookup, so breaking out leaves id on the failing view.
    // For example, if amt, delete and info are found but mode is not, id holds R.id.mode and the
    // later IDs are never checked.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.slip;
      AppCompatImageView slip = ViewBindings.findChildViewById(rootView, id);
      if (slip == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after all nine lookups pass.
      return new ListMyreqBinding((LinearLayout) rootView, amt, delete, info, mode, reason, slip,
          status, time, type);
    }
    // Turns the numeric ID into its resource name, for example "com.weldator:id/mode", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
