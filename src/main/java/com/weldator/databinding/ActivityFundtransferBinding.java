/*
 * Binds the views of the activity_fundtransfer layout into a holder of typed references: a
 * Toolbar, a Spinner, an EditText, a RecyclerView, a SwipeRefreshLayout and several layouts, text
 * views and image views. inflate builds the tree from that layout and passes its root to bind.
 * bind resolves every required child by id in a fixed order and then calls the constructor with
 * all of them. A missing child stops the lookup at the first failure and raises a
 * NullPointerException that names that id. The root must be a CoordinatorLayout, and it is stored
 * both as rootView and as coordinator.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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

public final class ActivityFundtransferBinding implements ViewBinding {
  /**
   * The inflated top view; the same object is held in coordinator and returned by getRoot.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Spinner date;

  @NonNull
  public final LinearLayout dateIcon1;

  @NonNull
  public final LinearLayout dateIcon2;

  @NonNull
  public final LinearLayout dateSection;

  @NonNull
  public final LinearLayout filter;

  @NonNull
  public final LinearLayout filterDate;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final TextView inputDate1;

  @NonNull
  public final TextView inputDate2;

  @NonNull
  public final LinearLayout menuReport;

  @NonNull
  public final AppCompatImageView searchAnim;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView searchX;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Each parameter is marked NonNull and assigned as is, with no checking here, so a direct caller
   * must supply views that bind would have found.
   */
  public ActivityFundtransferBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull Spinner date,
      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
      @NonNull LinearLayout dateSection, @NonNull LinearLayout filter,
      @NonNull LinearLayout filterDate, @NonNull RelativeLayout header2,
      @NonNull TextView inputDate1, @NonNull TextView inputDate2, @NonNull LinearLayout menuReport,
      @NonNull AppCompatImageView searchAnim, @NonNull LinearLayout searchBar,
      @NonNull AppCompatImageView searchBtn, @NonNull EditText searchField,
      @NonNull AppCompatImageView searchX, @NonNull SwipeRefreshLayout swirefersh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.date = date;
    this.dateIcon1 = dateIcon1;
    this.dateIcon2 = dateIcon2;
    this.dateSection = dateSection;
    this.filter = filter;
    this.filterDate = filterDate;
    this.header2 = header2;
    this.inputDate1 = inputDate1;
    this.inputDate2 = inputDate2;
    this.menuReport = menuReport;
    this.searchAnim = searchAnim;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchX = searchX;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  /**
   * Satisfies ViewBinding by returning the stored root rather than looking anything up again.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundtransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater derive layout params from the
    // parent without adding the view. The view is added only afterward when attachToParent is set,
    // so root stays the layout's own top view.
    View root = inflater.inflate(R.layout.activity_fundtransfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundtransferBinding bind(@NonNull View rootView) {
    // Each step overwrites this before its lookup, so the value left at a break is the id that
    // failed.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path,
    // and only a full run reaches the return. Lookups run in the listed order, so if both
    // search_btn and toolbar were absent, only search_btn would be reported.
    missingId: {
      id = R.id.activity_listview;
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // No lookup happens here: coordinator is the root cast directly, so id still holds
      // R.id.app_bar, and a root that is not a CoordinatorLayout fails with ClassCastException
      // instead.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.date;
      Spinner date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.date_icon1;
      LinearLayout dateIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon1 == null) {
        break missingId;
      }

      id = R.id.date_icon2;
      LinearLayout dateIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon2 == null) {
        break missingId;
      }

      id = R.id.date_section;
      LinearLayout dateSection = ViewBindings.findChildViewById(rootView, id);
      if (dateSection == null) {
        break missingId;
      }

      id = R.id.filter;
      LinearLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.filter_date;
      LinearLayout filterDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDate == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.inputDate1;
      TextView inputDate1 = ViewBindings.findChildViewById(rootView, id);
      if (inputDate1 == null) {
        break missingId;
      }

      id = R.id.inputDate2;
      TextView inputDate2 = ViewBindings.findChildViewById(rootView, id);
      if (inputDate2 == null) {
        break missingId;
      }

      id = R.id.menu_report;
      LinearLayout menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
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

      id = R.id.search_btn;
      AppCompatImageView searchBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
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

      // The root is cast again for the rootView parameter, so rootView and coordinator end up as
      // the same object.
      return new ActivityFundtransferBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, date, dateIcon1, dateIcon2, dateSection, filter, filterDate, header2,
          inputDate1, inputDate2, menuReport, searchAnim, searchBar, searchBtn, searchField,
          searchX, swirefersh, toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view that the layout lacks rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
