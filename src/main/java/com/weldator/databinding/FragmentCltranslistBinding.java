/*
 * Binds the fragment_cltranslist layout's list, search field, refresh container and header views
 * into final fields. Both inflate methods pass the new view tree to bind, which looks up each id
 * and either builds the object or throws an exception naming the first id it could not find.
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

public final class FragmentCltranslistBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by looking up
   * an id.
   */
  @NonNull
  public final RelativeLayout header1;

  @NonNull
  public final LinearLayout header2;

  @NonNull
  public final EditText searchtext;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  public FragmentCltranslistBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentCltranslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCltranslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false so that the inflated layout, not the parent, becomes the root. A
    // true attachToParent then needs a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.fragment_cltranslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCltranslistBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported below.
    int id;
    // Any null lookup jumps past the return to the throw. The constructor is reached only when all
    // four lookups succeed.
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view exception.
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

      return new FragmentCltranslistBinding((RelativeLayout) rootView, activityListview, header1,
          header2, searchtext, swirefersh);
    }
    // For example, if activity_listview is found but header2 is not, id is R.id.header2 and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
