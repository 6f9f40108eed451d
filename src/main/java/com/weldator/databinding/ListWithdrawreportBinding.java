/*
 * Binds the list_withdrawreport layout, rooted at a LinearLayout, to eleven typed child views plus
 * the root. inflate creates the tree from R.layout.list_withdrawreport and passes it to bind. bind
 * checks each id in turn and throws a NullPointerException naming the first one missing. Otherwise
 * it builds the binding, whose getRoot returns the root.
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

public final class ListWithdrawreportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView amt;

  /**
   * loading is a ProgressBar under R.id.loading; bind requires it like every other child, so the
   * layout cannot omit it.
   */
  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView name;

  @NonNull
  public final AppCompatImageView pdf;

  /**
   * Under this layout, R.id.print must resolve to an AppCompatImageView, because bind casts the
   * lookup result to that class.
   */
  @NonNull
  public final AppCompatImageView print;

  @NonNull
  public final AppCompatImageView providerIcon;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView rs;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView timestamp;

  public ListWithdrawreportBinding(@NonNull LinearLayout rootView, @NonNull TextView amt,
      @NonNull ProgressBar loading, @NonNull TextView name, @NonNull AppCompatImageView pdf,
      @NonNull AppCompatImageView print, @NonNull AppCompatImageView providerIcon,
      @NonNull TextView remark, @NonNull TextView rs, @NonNull TextView status,
      @NonNull TextView summary, @NonNull TextView timestamp) {
    this.rootView = rootView;
    this.amt = amt;
    this.loading = loading;
    this.name = name;
    this.pdf = pdf;
    this.print = print;
    this.providerIcon = providerIcon;
    this.remark = remark;
    this.rs = rs;
    this.status = status;
    this.summary = summary;
    this.timestamp = timestamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListWithdrawreportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are built for the root, and the view is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListWithdrawreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params and bind gets the layout
    // root rather than the parent.
    View root = inflater.inflate(R.layout.list_withdrawreport, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListWithdrawreportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // With only timestamp missing, all ten earlier lookups succeed, and id ends as R.id.timestamp,
    // which the message then names.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.loading;
      // The generic lookup result is cast to ProgressBar here, so a view of another class under
      // this id throws ClassCastException instead of reaching the break.
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.pdf;
      AppCompatImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.print;
      AppCompatImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      AppCompatImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView rs = ViewBindings.findChildViewById(rootView, id);
      if (rs == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.timestamp;
      TextView timestamp = ViewBindings.findChildViewById(rootView, id);
      if (timestamp == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a non-LinearLayout root surfaces as
      // ClassCastException only when no child is missing.
      return new ListWithdrawreportBinding((LinearLayout) rootView, amt, loading, name, pdf, print,
          providerIcon, remark, rs, status, summary, timestamp);
    }
    // The failing numeric id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
