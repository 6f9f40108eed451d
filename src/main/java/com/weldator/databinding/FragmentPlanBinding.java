/*
 * Gives typed access to the views of the fragment_plan layout. inflate creates the tree from
 * R.layout.fragment_plan and hands its root to bind. bind finds three children by id in order and
 * passes them, with the root cast to RelativeLayout, to the constructor. The first lookup that
 * returns null ends the search with an error naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

@SuppressWarnings("all")
public final class FragmentPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText inputSearchplan;

  @NonNull
  public final LinearLayout plansearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up.
   */
  @NonNull
  public final RelativeLayout relative;

  public FragmentPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText inputSearchplan, @NonNull LinearLayout plansearch,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relative) {
    this.rootView = rootView;
    this.inputSearchplan = inputSearchplan;
    this.plansearch = plansearch;
    this.recyclerView = recyclerView;
    this.relative = relative;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent helps build layout parameters during inflation but receives the view only through
   * addView when attachToParent is true; a null parent with true throws NullPointerException
   * there.
   */
  @NonNull
  public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.input_searchplan;
      EditText inputSearchplan = ViewBindings.findChildViewById(rootView, id);
      if (inputSearchplan == null) {
        break missingId;
      }

      id = R.id.plansearch;
      LinearLayout plansearch = ViewBindings.findChildViewById(rootView, id);
      if (plansearch == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast comes after all three lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only when every child is present. id still holds recycler_view's id,
      // but no break follows.
      RelativeLayout relative = (RelativeLayout) rootView;

      return new FragmentPlanBinding((RelativeLayout) rootView, inputSearchplan, plansearch,
          recyclerView, relative);
    }
    // Only the first absent view in lookup order is named, for example
    // "com.weldator:id/plansearch".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
