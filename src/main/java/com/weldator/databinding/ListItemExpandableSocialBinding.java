/*
 * Gives typed access to the list_item_expandable_social layout, a LinearLayout root with one image
 * view and one text view. Inflating delegates to bind, which finds both children by ID. bind
 * throws, naming the ID, if either child is absent.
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

public final class ListItemExpandableSocialBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView expandableItemSocialIcon;

  @NonNull
  public final TextView expandableItemSocialName;

  /**
   * Stores the three references without checks; bind guarantees they are present.
   */
  public ListItemExpandableSocialBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView expandableItemSocialIcon,
      @NonNull TextView expandableItemSocialName) {
    this.rootView = rootView;
    this.expandableItemSocialIcon = expandableItemSocialIcon;
    this.expandableItemSocialName = expandableItemSocialName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemExpandableSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandableSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching happens below, and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.list_item_expandable_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandableSocialBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so the throw can name the one that failed.
    int id;
    missingId: {
      id = R.id.expandable_item_social_icon;
      AppCompatImageView expandableItemSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialIcon == null) {
        // The icon is checked first, so if both children are missing, the icon's ID is reported.
        break missingId;
      }

      id = R.id.expandable_item_social_name;
      TextView expandableItemSocialName = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ListItemExpandableSocialBinding((LinearLayout) rootView, expandableItemSocialIcon,
          expandableItemSocialName);
    }
    // Turns the ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
