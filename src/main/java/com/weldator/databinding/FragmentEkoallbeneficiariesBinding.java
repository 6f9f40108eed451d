/*
 * Gives typed access to the views of the fragment_ekoallbeneficiaries layout. Either inflate
 * overload builds that layout and passes its root to bind, which looks up each required child by
 * id in a fixed order and hands them to the constructor. The first child that cannot be found ends
 * bind with a NullPointerException naming its id, so a returned binding has every field set. The
 * root must be a RelativeLayout, and it fills both rootView and header1.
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

public final class FragmentEkoallbeneficiariesBinding implements ViewBinding {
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

  public FragmentEkoallbeneficiariesBinding(@NonNull RelativeLayout rootView,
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
  public static FragmentEkoallbeneficiariesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEkoallbeneficiariesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater only uses parent to build layout params and
    // attaching happens below; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_ekoallbeneficiaries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEkoallbeneficiariesBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      // Not searched by id: header1 is the root cast, so it is the same object as rootView, and a
      // root that is not a RelativeLayout throws ClassCastException here.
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

      return new FragmentEkoallbeneficiariesBinding((RelativeLayout) rootView, activityListview,
          header1, header2, searchtext, swirefersh);
    }
    // id still holds the lookup that failed, so with searchtext and swirefersh both absent the
    // message names searchtext, because it is tried first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
