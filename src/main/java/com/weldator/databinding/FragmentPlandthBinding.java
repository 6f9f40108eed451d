/*
 * Gives typed fields for the views of the fragment_plandth layout, rooted at a RelativeLayout.
 * inflate builds the tree from R.layout.fragment_plandth and passes its root to bind. bind finds
 * liner, select_op, tabs and viewpagerrecharge by id in that order, uses the root itself as
 * relative, and throws on the first id whose lookup returns null. Only when all four are found
 * does it construct the binding.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldator.R;

@SuppressWarnings("all")
public final class FragmentPlandthBinding implements ViewBinding {
  /**
   * Same object as relative; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final Spinner selectOp;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpagerrecharge;

  public FragmentPlandthBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout liner,
      @NonNull RelativeLayout relative, @NonNull Spinner selectOp, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpagerrecharge) {
    this.rootView = rootView;
    this.liner = liner;
    this.relative = relative;
    this.selectOp = selectOp;
    this.tabs = tabs;
    this.viewpagerrecharge = viewpagerrecharge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlandthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used for the root's layout parameters while inflating, and the view is added to
   * it only when attachToParent is true; true with a null parent throws NullPointerException at
   * addView.
   */
  @NonNull
  public static FragmentPlandthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plandth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlandthBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // relative needs no lookup because it is the root. If the root is not a RelativeLayout, the
      // cast throws ClassCastException here, after liner is found and before select_op is checked.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.select_op;
      Spinner selectOp = ViewBindings.findChildViewById(rootView, id);
      if (selectOp == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpagerrecharge;
      ViewPager viewpagerrecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerrecharge == null) {
        break missingId;
      }

      // Passes the root twice, as rootView and as relative.
      return new FragmentPlandthBinding((RelativeLayout) rootView, liner, relative, selectOp, tabs,
          viewpagerrecharge);
    }
    // Only the first absent view is named, for example "com.weldator:id/tabs" when tabs and
    // viewpagerrecharge are both missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
