/*
 * Binds the views of the activity_down layout, a screen with a RecyclerView list, swipe refresh,
 * search bar, date pickers and spinner filters under a toolbar. The inflate overloads create the
 * layout and pass the root to bind, which looks up every required child by ID in a fixed order and
 * stores each one in a final field. bind either returns a binding whose view fields are all
 * non-null or throws on the first view it cannot find. The root must be a CoordinatorLayout,
 * because it is stored both as rootView and as coordinator.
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

/**
 * An immutable holder whose fields are assigned once in the constructor; callers reach views
 * through these fields instead of repeated findViewById calls.
 */
public final class ActivityDownBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView activityListview;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Holds the same object as rootView: bind fills it with the cast root, not with a child lookup.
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
  public final AppCompatImageView filterBtn;

  @NonNull
  public final LinearLayout filterDate;

  @NonNull
  public final RelativeLayout header2;

  @NonNull
  public final Button iconSearch;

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
  public final EditText searchField;

  @NonNull
  public final AppCompatImageView searchX;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final LinearLayout spinner;

  @NonNull
  public final Spinner status;

  @NonNull
  public final SwipeRefreshLayout swirefersh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout users;

  /**
   * Only assigns fields and performs no checks, so non-null views come from bind and not from this
   * constructor.
   */
  public ActivityDownBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView activityListview, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull Spinner date, @NonNull LinearLayout dateIcon1,
      @NonNull LinearLayout dateIcon2, @NonNull LinearLayout dateSection,
      @NonNull LinearLayout filter, @NonNull AppCompatImageView filterBtn,
      @NonNull LinearLayout filterDate, @NonNull RelativeLayout header2,
      @NonNull Button iconSearch, @NonNull TextView inputDate1, @NonNull TextView inputDate2,
      @NonNull LinearLayout menuReport, @NonNull AppCompatImageView searchAnim,
      @NonNull LinearLayout searchBar, @NonNull EditText searchField,
      @NonNull AppCompatImageView searchX, @NonNull LinearLayout section2,
      @NonNull LinearLayout spinner, @NonNull Spinner status,
      @NonNull SwipeRefreshLayout swirefersh, @NonNull Toolbar toolbar,
      @NonNull LinearLayout users) {
    this.rootView = rootView;
    this.activityListview = activityListview;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.date = date;
    this.dateIcon1 = dateIcon1;
    this.dateIcon2 = dateIcon2;
    this.dateSection = dateSection;
    this.filter = filter;
    this.filterBtn = filterBtn;
    this.filterDate = filterDate;
    this.header2 = header2;
    this.iconSearch = iconSearch;
    this.inputDate1 = inputDate1;
    this.inputDate2 = inputDate2;
    this.menuReport = menuReport;
    this.searchAnim = searchAnim;
    this.searchBar = searchBar;
    this.searchField = searchField;
    this.searchX = searchX;
    this.section2 = section2;
    this.spinner = spinner;
    this.status = status;
    this.swirefersh = swirefersh;
    this.toolbar = toolbar;
    this.users = users;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root that the activity passes to setContentView or that an adapter uses as its
    // item view.
    return rootView;
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached hierarchy with no parent, so the root's layout params come only from the
    // layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets its layout params, but attaching is always deferred to
    // the check below.
    View root = inflater.inflate(R.layout.activity_down, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress, so it identifies the missing view once the labeled
    // block is left.
    int id;
    // Each failed lookup breaks to the end of this block, so only the first missing view in this
    // order is reported. For example, if menu_report is absent, the lookups from activity_listview
    // through inputDate2 succeed, then id is left as R.id.menu_report.
    missingId: {
      id = R.id.activity_listview;
      // findChildViewById searches below the root, so the root's own ID is never matched; that is
      // why the root is cast rather than looked up.
      RecyclerView activityListview = ViewBindings.findChildViewById(rootView, id);
      if (activityListview == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // This cast runs only after activity_listview and app_bar are found. A non-CoordinatorLayout
      // root that also lacks either view reports the missing view instead of a ClassCastException.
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

      id = R.id.filter_btn;
      AppCompatImageView filterBtn = ViewBindings.findChildViewById(rootView, id);
      if (filterBtn == null) {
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

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      id = R.id.users;
      LinearLayout users = ViewBindings.findChildViewById(rootView, id);
      if (users == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so rootView and coordinator
      // refer to one object.
      return new ActivityDownBinding((CoordinatorLayout) rootView, activityListview, appBar,
          coordinator, date, dateIcon1, dateIcon2, dateSection, filter, filterBtn, filterDate,
          header2, iconSearch, inputDate1, inputDate2, menuReport, searchAnim, searchBar,
          searchField, searchX, section2, spinner, status, swirefersh, toolbar, users);
    }
    // Reached only through a break; getResourceName turns the recorded numeric ID into its name
    // for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException; callers treat any failure in bind as a
    // mismatch between the layout and this binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
