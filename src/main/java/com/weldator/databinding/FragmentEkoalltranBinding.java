/*
 * Binds the fragment_ekoalltran layout to an object of typed, final view fields. The inflate
 * overloads inflate that layout and call bind on the result. bind finds the four required children
 * by id, one after another, and passes them with the root to the constructor. Any child not found
 * stops bind with a NullPointerException carrying that child's resource name, so no partly filled
 * binding is returned. header1 is the root itself rather than a child.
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

public final class FragmentEkoalltranBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final RelativeLayout header1;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final EditText searchtext;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  public FragmentEkoalltranBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentEkoalltranBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEkoalltranBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ekoalltran, parent, false);
    if (attachToParent) {
      // The view is added here, after inflating with attachToRoot false, so parent must be
      // non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEkoalltranBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_listview;
      // The generic lookup is typed by this assignment, so a view with this id but another class
      // throws ClassCastException here rather than returning null.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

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

      return new FragmentEkoalltranBinding((RelativeLayout) rootView, activityListview, header1,
          header2, searchtext, swirefersh);
    }
    // Runs only after a break, when id names the lookup that failed; getResourceName turns it into
    // text ending in id/ and the entry name, such as id/header2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
