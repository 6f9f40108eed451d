/*
 * Collects the views of the fragment_plansimple layout into one object of final fields, so callers
 * read fields instead of searching the view tree again. Both inflate methods build the view tree
 * and then hand it to bind; code that already has an inflated root can call bind directly. bind
 * either returns an instance with every field set or throws, so a returned binding never holds a
 * missing view. The root must be a RelativeLayout, and relative refers to that same root object
 * rather than to a separate child.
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

public final class FragmentPlansimpleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final Spinner selectCircle;

  @NonNull
  public final Spinner selectOp;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpagerrecharge;

  /**
   * Stores the views without any checks; bind is the path that guarantees each one exists and has
   * the expected type.
   */
  public FragmentPlansimpleBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout liner,
      @NonNull RelativeLayout relative, @NonNull Spinner selectCircle, @NonNull Spinner selectOp,
      @NonNull TabLayout tabs, @NonNull ViewPager viewpagerrecharge) {
    this.rootView = rootView;
    this.liner = liner;
    this.relative = relative;
    this.selectCircle = selectCircle;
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
  public static FragmentPlansimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the returned root has no parent and gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlansimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false even when attaching lets the parent supply layout params for root
    // without adding it yet; adding happens on the next lines. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_plansimple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlansimpleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing one can be reported by name.
    int id;
    // Each lookup that fails breaks out of this block and skips the return, so control reaches the
    // throw only when some child is absent.
    missingId: {
      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // No id lookup here: the root itself is cast, so relative and rootView end up as the same
      // object, and a root of any other type fails with ClassCastException at this point.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.select_circle;
      Spinner selectCircle = ViewBindings.findChildViewById(rootView, id);
      if (selectCircle == null) {
        break missingId;
      }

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

      return new FragmentPlansimpleBinding((RelativeLayout) rootView, liner, relative,
          selectCircle, selectOp, tabs, viewpagerrecharge);
    }
    // For example, if the liner child is absent, id still holds R.id.liner and getResourceName
    // turns it into a name such as com.weldator:id/liner for the message. When several children
    // are absent, the first one in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
