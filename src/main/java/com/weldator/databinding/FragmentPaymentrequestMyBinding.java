/*
 * Binds the views of the fragment_paymentrequest_my layout, whose top-level view must be a
 * RelativeLayout, to typed fields. inflate creates the tree and passes its root to bind. bind
 * finds three children by id and takes the root itself as relative. If a lookup returns null, it
 * throws with the missing id's name.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

@SuppressWarnings("all")
public final class FragmentPaymentrequestMyBinding implements ViewBinding {
  /**
   * Same object as relative; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final AppCompatImageView searchAnim;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  public FragmentPaymentrequestMyBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull RelativeLayout relative,
      @NonNull AppCompatImageView searchAnim, @NonNull SwipeRefreshLayout swirefersh) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.relative = relative;
    this.searchAnim = searchAnim;
    this.swirefersh = swirefersh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentrequestMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters during inflation; the view joins it through addView
   * when attachToParent is true, which throws NullPointerException if parent is null.
   */
  @NonNull
  public static FragmentPaymentrequestMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_paymentrequest_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentrequestMyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      // The root fills relative directly, with no lookup, so this step never breaks out. A root
      // that is not a RelativeLayout throws ClassCastException here, after activity_listview was
      // found and before search_anim is checked.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.search_anim;
      AppCompatImageView searchAnim = ViewBindings.findChildViewById(rootView, id);
      if (searchAnim == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      // Both the first argument and relative are the root view.
      return new FragmentPaymentrequestMyBinding((RelativeLayout) rootView, activityListview,
          relative, searchAnim, swirefersh);
    }
    // Only the first absent view in lookup order is reported, for example
    // "com.weldator:id/search_anim".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
