/*
 * Gives typed access to the transaction layout: a list, app bar and toolbar, a header, and search
 * inputs and image views. inflate creates the tree from R.layout.activity_transaction and passes
 * it to bind. bind resolves twelve children by ID one after another; the first that cannot be
 * found ends the search and is named in a NullPointerException. The remaining field, coordinator,
 * is the root cast to CoordinatorLayout, so it is the same object as rootView and getRoot().
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityTransactionBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView filterBtn;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final LinearLayout inputNo;

  @NonNull
  public final AppCompatImageView searchAnim;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final EditText searchTrans;

  @NonNull
  public final AppCompatImageView searchX;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each reference unchanged; because the fields are final, a binding keeps pointing at
   * these exact views for its whole lifetime.
   */
  public ActivityTransactionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull TextView btnSearch, @NonNull CoordinatorLayout coordinator,
      @NonNull AppCompatImageView filterBtn, @NonNull RelativeLayout header2,
      @NonNull LinearLayout inputNo, @NonNull AppCompatImageView searchAnim,
      @NonNull LinearLayout searchBar, @NonNull EditText searchField, @NonNull EditText searchTrans,
      @NonNull AppCompatImageView searchX, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.btnSearch = btnSearch;
    this.coordinator = coordinator;
    this.filterBtn = filterBtn;
    this.header2 = header2;
    this.inputNo = inputNo;
    this.searchAnim = searchAnim;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.searchTrans = searchTrans;
    this.searchX = searchX;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies the parent's layout parameters to the root
    // but leaves attaching to the explicit addView; with attachToParent true, a null parent fails
    // at that call.
    View root = inflater.inflate(R.layout.activity_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionBinding bind(@NonNull View rootView) {
    // Each step writes id before its lookup, so the value left when the labeled block is exited is
    // the ID that failed.
    int id;
    missingId: {
      id = R.id.activity_listview;
      // findChildViewById searches the descendants of rootView and returns null when the ID is
      // absent; the check below turns that into an exit from the block, while a view of another
      // type fails the assignment with ClassCastException.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      // This cast is placed after btn_search, so a wrong root type surfaces as ClassCastException
      // only when the first three lookups pass; an earlier miss is reported by its ID instead.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.filter_btn;
      AppCompatImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.input_no;
      LinearLayout inputNo = ViewBindings.findChildViewById(rootView, id);
      if (inputNo == null) {
        break missingId;
      }

      id = R.id.search_anim;
      AppCompatImageView searchAnim = ViewBindings.findChildViewById(rootView, id);
      if (searchAnim == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      // searchField and searchTrans are both EditText and are found by separate IDs; swapping the
      // two IDs would still compile but would bind each field to the other view.
      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_trans;
      EditText searchTrans = ViewBindings.findChildViewById(rootView, id);
      if (searchTrans == null) {
        break missingId;
      }

      id = R.id.search_x;
      AppCompatImageView searchX = ViewBindings.findChildViewById(rootView, id);
      if (searchX == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the root is cast once more, so rootView and
      // coordinator hold the same view.
      return new ActivityTransactionBinding((CoordinatorLayout) rootView, activityListview, appBar,
          btnSearch, coordinator, filterBtn, header2, inputNo, searchAnim, searchBar, searchField,
          searchTrans, searchX, toolbar);
    }
    // For example, if filter_btn is absent while the three views checked before it exist, id still
    // equals R.id.filter_btn and the message ends in ":id/filter_btn".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
