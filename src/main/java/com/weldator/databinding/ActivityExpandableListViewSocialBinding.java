/*
 * Binds the views of the activity_expandable_list_view_social layout into a holder of typed,
 * non-null references. inflate builds the view tree from that layout resource and hands its root
 * to bind. bind looks up each required child by id and passes them all to the constructor. A
 * caller that already has a root view can call bind directly. The root must be a CoordinatorLayout
 * and is stored twice, as rootView and as coordinator, and the holder keeps no other state.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;
import com.weldator.utilities.AnimatedExpandList;

public final class ActivityExpandableListViewSocialBinding implements ViewBinding {
  /**
   * Top of the bound tree; getRoot returns this object, and bind passes the same object again as
   * coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final AppCompatImageView expandableItemSocialIcon;

  @NonNull
  public final AnimatedExpandList expandableLvSocialListView;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView ispercent;

  @NonNull
  public final TextView provider;

  @NonNull
  public final TextView slab;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each view as given and checks nothing itself; bind is the path that guarantees none of
   * these is missing before calling it.
   */
  public ActivityExpandableListViewSocialBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CoordinatorLayout coordinator,
      @NonNull LinearLayout dateSection, @NonNull AppCompatImageView expandableItemSocialIcon,
      @NonNull AnimatedExpandList expandableLvSocialListView, @NonNull RelativeLayout header2,
      @NonNull TextView ispercent, @NonNull TextView provider, @NonNull TextView slab,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.dateSection = dateSection;
    this.expandableItemSocialIcon = expandableItemSocialIcon;
    this.expandableLvSocialListView = expandableLvSocialListView;
    this.header2 = header2;
    this.ispercent = ispercent;
    this.provider = provider;
    this.slab = slab;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpandableListViewSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpandableListViewSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false in every case and attaches by hand afterward, so root is always
    // the layout's own top view rather than the parent that inflate returns when it attaches;
    // attachToParent true needs a non-null parent, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_expandable_list_view_social, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpandableListViewSocialBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after any break it still holds the id whose
    // lookup failed, and the code after the block can name it.
    int id;
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Casts the root itself instead of searching for a child, so a root of another type throws
      // ClassCastException here rather than the missing-view exception below.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.date_section;
      LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.expandable_item_social_icon;
      AppCompatImageView expandableItemSocialIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandableItemSocialIcon == null) {
        break missingId;
      }

      id = R.id.expandable_lv_social_list_view;
      AnimatedExpandList expandableLvSocialListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableLvSocialListView == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.ispercent;
      TextView ispercent = ViewBindings.findChildViewById(rootView, id);
      if (ispercent == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.slab;
      TextView slab = ViewBindings.findChildViewById(rootView, id);
      if (slab == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityExpandableListViewSocialBinding((CoordinatorLayout) rootView, appBar,
          coordinator, dateSection, expandableItemSocialIcon, expandableLvSocialListView, header2,
          ispercent, provider, slab, toolbar);
    }
    // Reached only by a break. Example: if app_bar is found but date_section is not, id holds
    // R.id.date_section, getResourceName returns its full resource name, and the message reads
    // Missing required view with ID: followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
