/*
 * Gives typed access to the thirteen child views of the list_request layout (ten TextViews, one
 * EditText and two image views) under a LinearLayout root. Callers get a binding either through
 * inflate, which creates the layout, optionally attaches it to a parent and then calls bind, or by
 * calling bind on an existing root. bind resolves the IDs one by one in a fixed order and throws
 * on the first missing one, so a returned binding has no null fields.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accept;

  @NonNull
  public final TextView accountnumber;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView bank;

  /**
   * The only editable view in this layout; bind requires the view with this ID to be an EditText
   * or a subclass.
   */
  @NonNull
  public final EditText inputReject;

  @NonNull
  public final AppCompatImageView listMediaImage;

  @NonNull
  public final TextView mode;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView reject;

  @NonNull
  public final AppCompatImageView slip;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  @NonNull
  public final TextView username;

  public ListRequestBinding(@NonNull LinearLayout rootView, @NonNull TextView accept,
      @NonNull TextView accountnumber, @NonNull TextView amt, @NonNull TextView bank,
      @NonNull EditText inputReject, @NonNull AppCompatImageView listMediaImage,
      @NonNull TextView mode, @NonNull TextView name, @NonNull TextView reject,
      @NonNull AppCompatImageView slip, @NonNull TextView time, @NonNull TextView type,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.accept = accept;
    this.accountnumber = accountnumber;
    this.amt = amt;
    this.bank = bank;
    this.inputReject = inputReject;
    this.listMediaImage = listMediaImage;
    this.mode = mode;
    this.name = name;
    this.reject = reject;
    this.slip = slip;
    this.time = time;
    this.type = type;
    this.username = username;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ListRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; the parent
    // only supplies layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.list_request, parent, false);
    // parent must be non-null when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListRequestBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before looking up the view, so a break leaves id on the first view that
    // was not found. For example, if accept through list_media_image resolve but mode is absent,
    // id is R.id.mode when control reaches the throw.
    missingId: {
      id = R.id.accept;
      TextView accept = ViewBindings.findChildViewById(rootView, id);
      if (accept == null) {
        break missingId;
      }

      id = R.id.accountnumber;
      TextView accountnumber = ViewBindings.findChildViewById(rootView, id);
      if (accountnumber == null) {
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

      id = R.id.input_reject;
      // The assignment casts the found view to EditText, so a view of another type under this ID
      // throws ClassCastException rather than the missing-view exception.
      EditText inputReject = ViewBindings.findChildViewById(rootView, id);
      if (inputReject == null) {
        break missingId;
      }

      id = R.id.list_media_image;
      AppCompatImageView listMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (listMediaImage == null) {
        break missingId;
      }

      id = R.id.mode;
      TextView mode = ViewBindings.findChildViewById(rootView, id);
      if (mode == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.reject;
      TextView reject = ViewBindings.findChildViewById(rootView, id);
      if (reject == null) {
        break missingId;
      }

      id = R.id.slip;
      AppCompatImageView slip = ViewBindings.findChildViewById(rootView, id);
      if (slip == null) {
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

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root is cast here, so a root that is
      // not a LinearLayout fails at this point.
      return new ListRequestBinding((LinearLayout) rootView, accept, accountnumber, amt, bank,
          inputReject, listMediaImage, mode, name, reject, slip, time, type, username);
    }
    // Produces a readable name such as "com.weldator:id/username" when only the last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
