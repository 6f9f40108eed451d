/*
 * Binds the abc_circle layout, whose root is a RelativeLayout, to typed references for its list,
 * search bar and search field. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by ID in a fixed order and returns a binding only when
 * every one is found. Otherwise it throws with the resource name of the first missing ID.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class AbcCircleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView circlelist;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  public AbcCircleBinding(@NonNull RelativeLayout rootView, @NonNull ListView circlelist,
      @NonNull LinearLayout searchBar, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.circlelist = circlelist;
    this.searchBar = searchBar;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout's own root rather than the parent, so
    // bind always receives the expected RelativeLayout.
    View root = inflater.inflate(R.layout.abc_circle, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, which needs a non-null parent; the one-argument
      // overload passes null with false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcCircleBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the first
    // missing view for the error below.
    missingId: {
      id = R.id.circlelist;
      ListView circlelist = ViewBindings.findChildViewById(rootView, id);
      if (circlelist == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // The cast is unchecked; a layout whose root is not a RelativeLayout fails here with
      // ClassCastException.
      return new AbcCircleBinding((RelativeLayout) rootView, circlelist, searchBar, searchField);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
