/*
 * Wraps the views of the fragment_planroffers layout, rooted at a RelativeLayout, in typed fields.
 * inflate builds the tree from R.layout.fragment_planroffers and calls bind on its root. bind
 * looks up activity_listview, input_number, liner and select_op in that order and reuses the root
 * as relative. It builds the binding only if none of the lookups returned null; otherwise it
 * throws, naming the failed id.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

@SuppressWarnings("all")
public final class FragmentPlanroffersBinding implements ViewBinding {
  /**
   * Same object as relative; getRoot returns it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final Spinner selectOp;

  public FragmentPlanroffersBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull EditText inputNumber,
      @NonNull LinearLayout liner, @NonNull RelativeLayout relative, @NonNull Spinner selectOp) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.inputNumber = inputNumber;
    this.liner = liner;
    this.relative = relative;
    this.selectOp = selectOp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanroffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating against parent without attaching gives the root layout parameters from that parent.
   * addView then attaches it only if attachToParent is true, and throws NullPointerException if
   * parent is null.
   */
  @NonNull
  public static FragmentPlanroffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_planroffers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanroffersBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so relative is never the reported missing view. A
      // root that is not a RelativeLayout throws ClassCastException here, before select_op is
      // checked.
      RelativeLayout relative = (RelativeLayout) rootView;

      id = R.id.select_op;
      Spinner selectOp = ViewBindings.findChildViewById(rootView, id);
      if (selectOp == null) {
        break missingId;
      }

      // relative and the first argument are the same view.
      return new FragmentPlanroffersBinding((RelativeLayout) rootView, activityListview, inputNumber,
          liner, relative, selectOp);
    }
    // Only the first missing id in lookup order is reported, for example
    // "com.weldator:id/input_number" when input_number and liner are both absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
