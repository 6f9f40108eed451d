/*
 * Gives typed references to the fragment_ipaybeneficiarieslist views: a RecyclerView, a search
 * EditText, a SwipeRefreshLayout and a LinearLayout header. inflate builds the tree and passes its
 * root to bind. bind looks up the children by id and then builds the binding, or throws a
 * NullPointerException naming the first missing id. The root must be a RelativeLayout, and that
 * single object fills both rootView and header1.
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

public final class FragmentIpaybeneficiarieslistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  /**
   * This is the root view itself, not a child, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout header1;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final EditText searchtext;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  public FragmentIpaybeneficiarieslistBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentIpaybeneficiarieslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIpaybeneficiarieslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the root comes back directly. When attachToParent is true, the parent
    // must be non-null or the addView call below throws.
    View root = inflater.inflate(R.layout.fragment_ipaybeneficiarieslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIpaybeneficiarieslistBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A break leaves id set to the resource that was not found. The return inside the block skips
    // the error path.
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      // The root is taken with no lookup. If it is not a RelativeLayout, a ClassCastException is
      // thrown after only activity_listview has been checked.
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

      return new FragmentIpaybeneficiarieslistBinding((RelativeLayout) rootView, activityListview,
          header1, header2, searchtext, swirefersh);
    }
    // Converts the id to package:type/entry form. For example, a missing swirefersh gives a
    // message ending in ":id/swirefersh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
