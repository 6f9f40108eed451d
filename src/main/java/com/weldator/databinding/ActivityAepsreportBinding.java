/*
 * Binds the views of the activity_aepsreport layout to typed final fields, so callers reach them
 * without looking them up. inflate builds the view tree from the layout resource and hands the
 * root to bind. bind finds each required child by id in a fixed order and passes them all to the
 * constructor, and getRoot returns the root for the caller to display. bind stops at the first id
 * it cannot find and throws a NullPointerException naming it, so a binding never exists with a
 * null field. The coordinator field and rootView refer to the same root object.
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

public final class ActivityAepsreportBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to CoordinatorLayout in bind; getRoot returns this reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * RecyclerView found under R.id.activity_listview.
   */
  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Same object as rootView, because bind casts the root instead of searching for it;
   * findChildViewById looks only among the root's descendants.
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
  public final AppCompatImageView searchAnim;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final AppCompatImageView searchBtn;

  @NonNull
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView searchX;

  /**
   * The field name follows the id R.id.swirefersh exactly as written.
   */
  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument unchanged and does no null checks, so bind is the path that ensures
   * every field is present.
   */
  public ActivityAepsreportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull Spinner date,
      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
      @NonNull LinearLayout dateSection, @NonNull LinearLayout filter,
      @NonNull LinearLayout filterDate, @NonNull RelativeLayout header2,
      @NonNull TextView inputDate1, @NonNull TextView inputDate2,
      @NonNull LinearLayout menuReport, @NonNull AppCompatImageView searchAnim,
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
    this.searchAnim = searchAnim;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchX = searchX;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same CoordinatorLayout kept in rootView, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached until the
   * caller adds it, for example through setContentView.
   */
  @NonNull
  public static ActivityAepsreportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAepsreportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build the root's layout params
    // from parent without adding the view; the addView below does the attaching, so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.activity_aepsreport, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if an id is missing the exception is thrown while the root is
    // already inside parent.
    return bind(root);
  }

  /**
   * Takes a root that is already inflated, and that root must be a CoordinatorLayout; any other
   * type fails with a ClassCastException at the cast.
   */
  @NonNull
  public static ActivityAepsreportBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup writes id first, so after a break id still holds the id that failed; if
      // activity_listview is found but app_bar is not, id equals R.id.app_bar at the throw.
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

      // No lookup and no null check happen here; the root is reused as it is.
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

      // Reached only when all nineteen lookups have returned non-null views; the root is passed
      // twice, as rootView and as coordinator.
      return new ActivityAepsreportBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, date, dateIcon1, dateIcon2, dateSection, filter, filterDate, header2,
          inputDate1, inputDate2, menuReport, searchAnim, searchBar, searchBtn, searchField,
          searchX, swirefersh, toolbar);
    }
    // Turns the id that failed into its full resource name, so a missing toolbar gives "Missing
    // required view with ID: com.weldator:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Being an unchecked exception, this needs no try block at the call site and surfaces as soon
    // as inflate or bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
