/*
 * Keeps typed references to the fragment_clbenelist layout's list, search field, refresh container
 * and header. Both inflate overloads inflate the layout and pass its root to bind. bind resolves
 * each child by id and throws on the first one missing. All fields point into one view tree rooted
 * at a RelativeLayout.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class FragmentClbenelistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout header1;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final EditText searchtext;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  public FragmentClbenelistBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull RelativeLayout header1,
      @NonNull LinearLayout header2, @NonNull EditText searchtext,
      @NonNull SwipeRefreshLayout swirefersh) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.header1 = header1;
    this.header2 = header2;
    this.searchtext = searchtext;
    this.swirefersh = swirefersh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentClbenelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentClbenelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_clbenelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentClbenelistBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // A break from this labeled block skips the return, and id still holds the lookup that
    // returned null.
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      // Cast of the root itself, reached after activity_listview is found; a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout header1 = (RelativeLayout) rootView;

      id = R.id.header2;
      LinearLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.searchtext;
      EditText searchtext = ViewBindings.findChildViewById(rootView, id);
      if (searchtext == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      return new FragmentClbenelistBinding((RelativeLayout) rootView, activityListview, header1,
          header2, searchtext, swirefersh);
    }
    // Example: if swirefersh is missing, the list, header2 and searchtext lookups pass, id is
    // R.id.swirefersh at the break, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
