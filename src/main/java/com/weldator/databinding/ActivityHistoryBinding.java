/*
 * Wraps an inflated activity_history layout in an object that holds typed, non-null references to
 * its views, so callers reach widgets through fields instead of repeated id lookups. Both inflate
 * methods inflate the layout resource and pass the resulting root to bind. bind looks up each
 * required id under that root in a fixed order, then either builds the binding or throws at the
 * first id it cannot find. All fields are final and set once in the constructor, so a binding
 * always reflects the tree it was built from; inflating again yields a new binding.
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

public final class ActivityHistoryBinding implements ViewBinding {
  /**
   * The layout's root view, typed as CoordinatorLayout because bind casts the root to that type.
   * getRoot returns this field.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as rootView. bind takes it from a cast of the root rather than from an
   * id lookup, so no missing-view check ever applies to it.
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
   * Stores each reference as given, with no check of its own. bind is the path that guarantees
   * every argument was found, so code calling this constructor directly must supply non-null views
   * itself.
   */
  public ActivityHistoryBinding(@NonNull CoordinatorLayout rootView,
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
   * Narrows ViewBinding's return type to CoordinatorLayout, so the result can go straight to
   * setContentView or to code that needs the coordinator.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, for the caller to attach later, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attach set to false, then adds the root itself when
   * attachToParent is true. Because addView is called on parent, parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params that match the parent's type, even
    // though the view is not attached at this step.
    View root = inflater.inflate(R.layout.activity_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If a view is missing, the exception is thrown only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout, including one inflated elsewhere. It throws
   * NullPointerException naming the first absent id, or ClassCastException if the root is not a
   * CoordinatorLayout.
   */
  @NonNull
  public static ActivityHistoryBinding bind(@NonNull View rootView) {
    // Each missing view breaks out of the block with its id still set.
    int id;
    // Lookups run top to bottom and stop at the first null, so only one id is reported even when
    // several are missing. For example, if search_x and toolbar are both absent, the message names
    // search_x because it is checked first.
    missingId: {
      id = R.id.activity_listview;
      // findChildViewById searches the views under rootView. A null result means this id is absent
      // from the tree being bound.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The coordinator is the root itself, cast without any id check. The cast comes after
      // activity_listview and app_bar are found, so if the root is not a CoordinatorLayout, a
      // missing one of those two views is still reported first.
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

      // Execution reaches this point only when every lookup returned non-null, which is what
      // allows every field to be marked NonNull.
      return new ActivityHistoryBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, date, dateIcon1, dateIcon2, dateSection, filter, filterDate, filterStatus,
          header2, iconSearch, inputDate1, inputDate2, inputnumber, menuReport, mobileIcon,
          searchAnim, searchBar, searchBtn, searchField, searchX, section2, status, swirefersh,
          toolbar);
    }
    // Turns the numeric id into its full resource name so the message says which view is missing,
    // for example "com.weldator:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException carrying the resource name. For a missing toolbar, the
    // message is "Missing required view with ID: " followed by the toolbar id's resolved name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
