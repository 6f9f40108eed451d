/*
 * Binds the activity_history_mem layout, with the same ids, field names and view types as
 * ActivityHistoryBinding, into an object of final, non-null view references. The inflate overloads
 * inflate that layout and pass its root to bind. bind resolves each id in a fixed order and either
 * calls the constructor with every view or throws at the first one not found. Callers get widgets
 * through fields and the root through getRoot, and each inflation produces a separate binding.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityHistoryMemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is a CoordinatorLayout because bind casts
   * the root to that type before constructing.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Refers to the same view as rootView. It comes from casting the root, not from an id lookup, so
   * bind never reports it as missing.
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
  public final LinearLayout filterStatus;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final Button iconSearch;

  @NonNull
  public final TextView inputDate1;

  @NonNull
  public final TextView inputDate2;

  @NonNull
  public final EditText inputnumber;

  @NonNull
  public final LinearLayout menuReport;

  @NonNull
  public final LinearLayout mobileIcon;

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
  public final LinearLayout section2;

  @NonNull
  public final Spinner status;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns each argument to its field without validation. Only bind guarantees the views are
   * present, so direct callers take on that duty.
   */
  public ActivityHistoryMemBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull Spinner date,
      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
      @NonNull LinearLayout dateSection, @NonNull LinearLayout filter,
      @NonNull LinearLayout filterDate, @NonNull LinearLayout filterStatus,
      @NonNull RelativeLayout header2, @NonNull Button iconSearch, @NonNull TextView inputDate1,
      @NonNull TextView inputDate2, @NonNull EditText inputnumber, @NonNull LinearLayout menuReport,
      @NonNull LinearLayout mobileIcon, @NonNull AppCompatImageView searchAnim,
      @NonNull LinearLayout searchBar, @NonNull AppCompatImageView searchBtn,
      @NonNull EditText searchField, @NonNull AppCompatImageView searchX,
      @NonNull LinearLayout section2, @NonNull Spinner status,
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
    this.filterStatus = filterStatus;
    this.header2 = header2;
    this.iconSearch = iconSearch;
    this.inputDate1 = inputDate1;
    this.inputDate2 = inputDate2;
    this.inputnumber = inputnumber;
    this.menuReport = menuReport;
    this.mobileIcon = mobileIcon;
    this.searchAnim = searchAnim;
    this.searchBar = searchBar;
    this.searchBtn = searchBtn;
    this.searchField = searchField;
    this.searchX = searchX;
    this.section2 = section2;
    this.status = status;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root as a CoordinatorLayout rather than a plain View, so callers need no cast
   * before using it as a coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent with attach set to false, which leaves the new root detached until the
   * caller installs it.
   */
  @NonNull
  public static ActivityHistoryMemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches manually afterward. When attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityHistoryMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here still lets the inflater produce layout params suited to that parent,
    // even though the view is not attached yet.
    View root = inflater.inflate(R.layout.activity_history_mem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView. If bind then throws, the root stays attached to parent.
    return bind(root);
  }

  /**
   * Works on a root inflated from activity_history_mem by any means. It throws
   * NullPointerException for the first required id that is absent, or ClassCastException when the
   * root is not a CoordinatorLayout.
   */
  @NonNull
  public static ActivityHistoryMemBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id still set.
    int id;
    // The checks form a fixed sequence, and the first failure ends the block. If inputDate2 and
    // status are both missing, only inputDate2 is named, because it is looked up earlier.
    missingId: {
      id = R.id.activity_listview;
      // A null result from findChildViewById means no view with this id exists under rootView.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Obtained by casting the root instead of by an id search. Because the cast follows the
      // activity_listview and app_bar checks, a missing one of those is reported before any
      // ClassCastException.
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

      id = R.id.filter_status;
      LinearLayout filterStatus = ViewBindings.findChildViewById(rootView, id);
      if (filterStatus == null) {
        break missingId;
      }

      id = R.id.header2;
      RelativeLayout header2 = ViewBindings.findChildViewById(rootView, id);
      if (header2 == null) {
        break missingId;
      }

      id = R.id.icon_search;
      Button iconSearch = ViewBindings.findChildViewById(rootView, id);
      if (iconSearch == null) {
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

      id = R.id.inputnumber;
      EditText inputnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputnumber == null) {
        break missingId;
      }

      id = R.id.menu_report;
      LinearLayout menuReport = ViewBindings.findChildViewById(rootView, id);
      if (menuReport == null) {
        break missingId;
      }

      id = R.id.mobile_icon;
      LinearLayout mobileIcon = ViewBindings.findChildViewById(rootView, id);
      if (mobileIcon == null) {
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

      id = R.id.section2;
      LinearLayout section2 = ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.status;
      Spinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // Execution gets here only after every lookup succeeded, so each constructor argument is
      // non-null.
      return new ActivityHistoryMemBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, date, dateIcon1, dateIcon2, dateSection, filter, filterDate, filterStatus,
          header2, iconSearch, inputDate1, inputDate2, inputnumber, menuReport, mobileIcon,
          searchAnim, searchBar, searchBtn, searchField, searchX, section2, status, swirefersh,
          toolbar);
    }
    // Resolves the id to its "package:type/entry" name so the error is readable, for example
    // "com.weldator:id/search_x".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resolved resource name. A missing status spinner,
    // for example, yields the prefix followed by the status id's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
