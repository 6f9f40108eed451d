/*
 * Keeps typed references to the views of the custom_cookie layout so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and pass its root to bind, which
 * resolves each required child by id and builds the instance. bind can also be called alone on a
 * tree inflated elsewhere. Every field is set once in the constructor and points into that single
 * view tree.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class CustomCookieBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView balCurrent;

  @NonNull
  public final LinearLayout balSep;

  /**
   * Same object as rootView, since bind fills both from the root, so changes made through either
   * field act on one layout.
   */
  @NonNull
  public final ConstraintLayout cookie;

  @NonNull
  public final TextView dmrCurrent;

  @NonNull
  public final TextView dmrText;

  @NonNull
  public final LinearLayout dmrtext;

  @NonNull
  public final TextView mainText;

  @NonNull
  public final LinearLayout maintext;

  @NonNull
  public final View view;

  public CustomCookieBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balCurrent,
      @NonNull LinearLayout balSep, @NonNull ConstraintLayout cookie, @NonNull TextView dmrCurrent,
      @NonNull TextView dmrText, @NonNull LinearLayout dmrtext, @NonNull TextView mainText,
      @NonNull LinearLayout maintext, @NonNull View view) {
    this.rootView = rootView;
    this.balCurrent = balCurrent;
    this.balSep = balSep;
    this.cookie = cookie;
    this.dmrCurrent = dmrCurrent;
    this.dmrText = dmrText;
    this.dmrtext = dmrtext;
    this.mainText = mainText;
    this.maintext = maintext;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCookieBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from any container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCookieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for that container;
    // attaching is done below, so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.custom_cookie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCookieBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break from this labeled block skips the return and falls through to the exception, with id
    // still holding the id whose lookup returned null.
    missingId: {
      id = R.id.bal_current;
      TextView balCurrent = ViewBindings.findChildViewById(rootView, id);
      if (balCurrent == null) {
        break missingId;
      }

      id = R.id.bal_sep;
      LinearLayout balSep = ViewBindings.findChildViewById(rootView, id);
      if (balSep == null) {
        break missingId;
      }

      // The root itself is cast rather than looked up, so no null check is needed, but a root that
      // is not a ConstraintLayout throws ClassCastException here, after the two lookups above.
      ConstraintLayout cookie = (ConstraintLayout) rootView;

      id = R.id.dmr_current;
      TextView dmrCurrent = ViewBindings.findChildViewById(rootView, id);
      if (dmrCurrent == null) {
        break missingId;
      }

      id = R.id.dmr_text;
      TextView dmrText = ViewBindings.findChildViewById(rootView, id);
      if (dmrText == null) {
        break missingId;
      }

      id = R.id.dmrtext;
      LinearLayout dmrtext = ViewBindings.findChildViewById(rootView, id);
      if (dmrtext == null) {
        break missingId;
      }

      id = R.id.main_text;
      TextView mainText = ViewBindings.findChildViewById(rootView, id);
      if (mainText == null) {
        break missingId;
      }

      id = R.id.maintext;
      LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
      if (maintext == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new CustomCookieBinding((ConstraintLayout) rootView, balCurrent, balSep, cookie,
          dmrCurrent, dmrText, dmrtext, mainText, maintext, view);
    }
    // Example: if dmr_text is absent, the first three lookups pass, id becomes R.id.dmr_text, the
    // null result breaks out, and the resource name in package:type/entry form, such as
    // com.weldator:id/dmr_text, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
