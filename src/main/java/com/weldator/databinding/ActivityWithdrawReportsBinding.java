/*
 * Binds the activity_withdraw_reports layout, whose root is a CoordinatorLayout, to typed
 * references for its list, app bar, date filters, search controls, swipe-refresh container and
 * toolbar. Both inflate overloads pass the inflated root to bind. bind looks up each required id
 * in a fixed order and either calls the constructor or throws naming the first missing id. The
 * references are final and set once, and coordinator and rootView hold the same root instance.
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

public final class ActivityWithdrawReportsBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind also stores this instance as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Filled from the root by a cast instead of an id lookup, so it never appears in the
   * missing-view message.
   */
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
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView searchX;

  /**
   * Typed as the AndroidX SwipeRefreshLayout, so the layout must use that class for swirefersh or
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayout swirefersh;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. A layout that
   * uses the platform class for this id makes bind throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each reference unchecked; only bind guarantees that all of them came from one inflated
   * hierarchy and are non-null.
   */
  public ActivityWithdrawReportsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull Spinner date,
      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
      @NonNull LinearLayout dateSection, @NonNull LinearLayout filter,
      @NonNull LinearLayout filterDate, @NonNull RelativeLayout header2,
      @NonNull TextView inputDate1, @NonNull TextView inputDate2, @NonNull LinearLayout menuReport,
      @NonNull LinearLayout searchBar, @NonNull AppCompatImageView searchBtn,
      @NonNull EditText searchField, @NonNull AppCompatImageView searchX,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar) {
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
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchX = searchX;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the concrete CoordinatorLayout instead of the plain View required by ViewBinding.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is left unattached and has no container layout params.
   */
  @NonNull
  public static ActivityWithdrawReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent, while parent still
    // supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_withdraw_reports, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, since addView is called on it
      // with no check.
      parent.addView(root);
    }
    // Binding runs after attachment, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Lookups go in a fixed order and stop at the first failure. For example, if date_icon2 and
   * search_x were both absent, only date_icon2 would be reported because it is checked earlier.
   */
  @NonNull
  public static ActivityWithdrawReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // A break is the only way out of this block other than the final return, so the lines after it
    // run only for a missing view.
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

      // The cast does not change id, so a root of another type throws ClassCastException here
      // instead of the missing-view exception.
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

      // Both the rootView and coordinator arguments are the same root instance.
      return new ActivityWithdrawReportsBinding((CoordinatorLayout) rootView, activityListview,
          appBar, coordinator, date, dateIcon1, dateIcon2, dateSection, filter, filterDate, header2,
          inputDate1, inputDate2, menuReport, searchBar, searchBtn, searchField, searchX,
          swirefersh, toolbar);
    }
    // The message carries the qualified resource name, e.g. "com.weldator:id/swirefersh" when
    // the swirefersh view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Every id checked above must exist in each version of the layout this binding inflates, or
    // bind ends with this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
