/*
 * Gives typed access to the list_item_expandable_social_child layout, whose root is a LinearLayout
 * holding an inner layout, an icon, two text views and a Spinner. The inflate methods build the
 * tree and call bind. bind resolves the five children in order and returns a holder of final
 * references. The first child it cannot find ends binding with an exception naming that ID.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListItemExpandableSocialChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout expandableItemSocialChildLinear;

  @NonNull
  public final AppCompatImageView expandableItemSocialIcon;

  @NonNull
  public final TextView listPercent;

  @NonNull
  public final TextView listProvider;

  @NonNull
  public final Spinner listSlab;

  /**
   * Stores the references only; no null checks are made here.
   */
  public ListItemExpandableSocialChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout expandableItemSocialChildLinear,
      @NonNull AppCompatImageView expandableItemSocialIcon, @NonNull TextView listPercent,
      @NonNull TextView listProvider, @NonNull Spinner listSlab) {
    this.rootView = rootView;
    this.expandableItemSocialChildLinear = expandableItemSocialChildLinear;
    this.expandableItemSocialIcon = expandableItemSocialIcon;
    this.listPercent = listPercent;
    this.listProvider = listProvider;
    this.listSlab = listSlab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root already typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ListItemExpandableSocialChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemExpandableSocialChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the flag false so the parent can supply layout parameters while root remains
    // the layout's own root.
    View root = inflater.inflate(R.layout.list_item_expandable_social_child, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or a NullPointerException is thrown
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemExpandableSocialChildBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup; after a break it identifies the missing view.
    int id;
    missingId: {
      id = R.id.expandable_item_social_child_Linear;
      LinearLayout expandableItemSocialChildLinear = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialChildLinear == null) {
        // The order of checks decides what is reported. If this view and list_slab are both
        // missing, this ID is named and list_slab is never looked up.
        break missingId;
      }

      id = R.id.expandable_item_social_icon;
      AppCompatImageView expandableItemSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialIcon == null) {
        break missingId;
      }

      id = R.id.list_percent;
      TextView listPercent = ViewBindings.findChildViewById(rootView, id);
      if (listPercent == null) {
        break missingId;
      }

      id = R.id.list_provider;
      TextView listProvider = ViewBindings.findChildViewById(rootView, id);
      if (listProvider == null) {
        break missingId;
      }

      id = R.id.list_slab;
      // A view with this ID that is not a Spinner throws ClassCastException at this assignment
      // instead of being treated as missing.
      Spinner listSlab = ViewBindings.findChildViewById(rootView, id);
      if (listSlab == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast fails with ClassCastException
      // for a non-LinearLayout root.
      return new ListItemExpandableSocialChildBinding((LinearLayout) rootView,
          expandableItemSocialChildLinear, expandableItemSocialIcon, listPercent, listProvider,
          listSlab);
    }
    // Produces the package:type/entry name of the missing ID, for example ending in id/list_slab,
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
