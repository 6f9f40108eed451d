/*
 * Gives typed access to the activity_user layout: a list in a RecyclerView under a
 * SwipeRefreshLayout, with a toolbar, search controls and a user_name field. inflate creates the
 * view tree and gives its root to bind. bind resolves thirteen children by id in a fixed order,
 * then calls the constructor. Any missing child makes bind throw a NullPointerException naming it.
 * Every field is final and set once, and coordinator is the same object as rootView.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

public final class ActivityUserBinding implements ViewBinding {
  /**
   * The root CoordinatorLayout that getRoot returns; coordinator refers to the same instance.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * bind fills this by casting the root rather than by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final AppCompatImageView filterBtn;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView search;

  @NonNull
  public final AppCompatImageView searchAnim;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final LinearLayout searchName;

  @NonNull
  public final AppCompatImageView searchX;

  /**
   * Bound from the id swirefersh, spelled as in the layout.
   */
  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * An EditText bound from user_name; ActivityUserRequestlistBinding binds the same ids as this
   * class except search, search_name and user_name.
   */
  @NonNull
  public final EditText userName;

  /**
   * Copies each reference without checks; the non-null guarantee comes only from bind, so a direct
   * caller must pass real views.
   */
  public ActivityUserBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull AppCompatImageView filterBtn,
      @NonNull RelativeLayout header2, @NonNull TextView search,
      @NonNull AppCompatImageView searchAnim, @NonNull LinearLayout searchBar,
      @NonNull EditText searchField, @NonNull LinearLayout searchName,
      @NonNull AppCompatImageView searchX, @NonNull SwipeRefreshLayout swirefersh,
      @NonNull Toolbar toolbar, @NonNull EditText userName) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.filterBtn = filterBtn;
    this.header2 = header2;
    this.search = search;
    this.searchAnim = searchAnim;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.searchName = searchName;
    this.searchX = searchX;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
    this.userName = userName;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes cannot be turned into layout parameters, and
    // the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is always the layout root that bind
    // expects, not the parent. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_user, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers asking to attach must
    // pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is recorded before its lookup, so breaking out on a null result leaves id pointing
    // at the first missing view. Later views are not checked, so the error reports at most one
    // missing id.
    missingId: {
      id = R.id.activity_listview;
      // findChildViewById searches the descendants of rootView but not rootView itself; a null
      // result means no descendant has this id.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Cast directly because the id search would skip the root. If the root is not a
      // CoordinatorLayout, ClassCastException is thrown here, after activity_listview and app_bar
      // have been found.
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

      id = R.id.search;
      // search is a TextView, distinct from the EditText searchField found further down.
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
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

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_name;
      LinearLayout searchName = ViewBindings.findChildViewById(rootView, id);
      if (searchName == null) {
        break missingId;
      }

      id = R.id.search_x;
      AppCompatImageView searchX = ViewBindings.findChildViewById(rootView, id);
      if (searchX == null) {
        break missingId;
      }

      id = R.id.swirefersh;
      SwipeRefreshLayout swirefersh = ViewBindings.findChildViewById(rootView, id);
      if (swirefersh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user_name;
      EditText userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast root is passed for both rootView
      // and coordinator.
      return new ActivityUserBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, filterBtn, header2, search, searchAnim, searchBar, searchField, searchName,
          searchX, swirefersh, toolbar, userName);
    }
    // getResourceName gives a name such as package:id/user_name, so a layout lacking the user
    // field produces "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
