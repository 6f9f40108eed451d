/*
 * Binds the library_bottom_dialog layout, whose LinearLayout root must contain seven descendants
 * named by id: two Buttons, two TextViews, a FrameLayout, an ImageView and a plain View. inflate
 * creates the tree and passes it to bind. bind searches for the children in a fixed order and
 * either builds a binding with every field set or throws, naming the first id it could not find.
 * The binding holds references only and sets no text, listeners or visibility.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class LibraryBottomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button bottomDialogCancel;

  @NonNull
  public final TextView bottomDialogContent;

  @NonNull
  public final FrameLayout bottomDialogCustomView;

  @NonNull
  public final ImageView bottomDialogIcon;

  @NonNull
  public final Button bottomDialogOk;

  @NonNull
  public final TextView bottomDialogTitle;

  /**
   * Typed as a plain View, so a widget of any class with id shadow satisfies the lookup.
   */
  @NonNull
  public final View shadow;

  public LibraryBottomDialogBinding(@NonNull LinearLayout rootView,
      @NonNull Button bottomDialogCancel, @NonNull TextView bottomDialogContent,
      @NonNull FrameLayout bottomDialogCustomView, @NonNull ImageView bottomDialogIcon,
      @NonNull Button bottomDialogOk, @NonNull TextView bottomDialogTitle, @NonNull View shadow) {
    this.rootView = rootView;
    this.bottomDialogCancel = bottomDialogCancel;
    this.bottomDialogContent = bottomDialogContent;
    this.bottomDialogCustomView = bottomDialogCustomView;
    this.bottomDialogIcon = bottomDialogIcon;
    this.bottomDialogOk = bottomDialogOk;
    this.bottomDialogTitle = bottomDialogTitle;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryBottomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the caller to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryBottomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the dialog's LinearLayout root. Attachment, when
    // requested, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.library_bottom_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryBottomDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.bottomDialog_cancel;
      // The lookup is generic, so a child with this id but a different widget class fails with
      // ClassCastException at this assignment rather than breaking out.
      Button bottomDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCancel == null) {
        break missingId;
      }

      id = R.id.bottomDialog_content;
      TextView bottomDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogContent == null) {
        break missingId;
      }

      id = R.id.bottomDialog_custom_view;
      FrameLayout bottomDialogCustomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogCustomView == null) {
        break missingId;
      }

      id = R.id.bottomDialog_icon;
      ImageView bottomDialogIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogIcon == null) {
        break missingId;
      }

      id = R.id.bottomDialog_ok;
      Button bottomDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogOk == null) {
        break missingId;
      }

      id = R.id.bottomDialog_title;
      TextView bottomDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (bottomDialogTitle == null) {
        break missingId;
      }

      // Checked last, so a layout missing both bottomDialog_ok and shadow reports bottomDialog_ok.
      id = R.id.shadow;
      View shadow = ViewBindings.findChildViewById(rootView, id);
      if (shadow == null) {
        break missingId;
      }

      // Reached only when all seven children were found; the cast then requires the root to be a
      // LinearLayout.
      return new LibraryBottomDialogBinding((LinearLayout) rootView, bottomDialogCancel,
          bottomDialogContent, bottomDialogCustomView, bottomDialogIcon, bottomDialogOk,
          bottomDialogTitle, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
