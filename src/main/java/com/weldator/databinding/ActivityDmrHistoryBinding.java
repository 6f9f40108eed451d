/*
 * Gives typed access to the views of the activity_dmr_history layout: a RecyclerView, a
 * SwipeRefreshLayout, date and search controls and the toolbar. Callers either inflate through one
 * of the inflate overloads or pass an existing tree to bind, and both routes end in bind. bind
 * resolves 19 children by id in sequence and casts the CoordinatorLayout root for two fields. It
 * then either constructs the binding or throws, naming the first missing id.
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

/**
 * Fields are public and final, so callers read the views directly; the binding holds no other
 * state.
 */
public final class ActivityDmrHistoryBinding implements ViewBinding {

    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final RecyclerView activityListview;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Not an id lookup: bind assigns the cast root here, so coordinator and rootView are one
     * object.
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

    @NonNull
    public final SwipeRefreshLayout swirefersh;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Plain field assignment with no validation; only bind guarantees that each argument is
     * non-null and comes from the same tree.
     */
    public ActivityDmrHistoryBinding(@NonNull CoordinatorLayout rootView,
                                      @NonNull RecyclerView activityListview,
                                      @NonNull AppBarLayout appBar,
                                      @NonNull CoordinatorLayout coordinator, @NonNull Spinner date,
                                      @NonNull LinearLayout dateIcon1, @NonNull LinearLayout dateIcon2,
                                      @NonNull LinearLayout dateSection, @NonNull LinearLayout filter,
                                      @NonNull LinearLayout filterDate,
                                      @NonNull RelativeLayout header2, @NonNull TextView inputDate1,
                                      @NonNull TextView inputDate2, @NonNull LinearLayout menuReport,
                                      @NonNull AppCompatImageView searchAnim,
                                      @NonNull LinearLayout searchBar,
                                      @NonNull AppCompatImageView searchBtn,
                                      @NonNull EditText searchField,
                                      @NonNull AppCompatImageView searchX,
                                      @NonNull SwipeRefreshLayout swirefersh,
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
     * Returns the CoordinatorLayout root, the same instance held in coordinator.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflating with a null parent and no attachment, so the root carries no layout params
     * from a container.
     */
    @NonNull
    public static ActivityDmrHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null parent, because addView is called on it without a
     * check.
     */
    @NonNull
    public static ActivityDmrHistoryBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root. With true
        // it would return parent, and bind would then cast and search the wrong view.
        View root = inflater.inflate(R.layout.activity_dmr_history, parent, false);
        if (attachToParent) {
            // The tree is added before bind runs, so if a child is missing, parent already holds
            // the view when the exception is thrown.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each local's declared type fixes what findChildViewById returns; an id bound to another
     * widget class fails with ClassCastException on assignment rather than reaching the
     * constructor.
     */
    @NonNull
    public static ActivityDmrHistoryBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // Any null lookup breaks out to the throw below with id left at that lookup. For example,
        // if date_icon2 is absent, date_section through toolbar are skipped and only date_icon2 is
        // reported.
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

            // The root is cast instead of searched for, since findChildViewById only looks beneath
            // rootView. The cast follows two lookups, so a root of another type that still
            // contains activity_listview and app_bar throws ClassCastException here.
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

            // Final check; once this passes, every earlier lookup has succeeded.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Argument order must mirror the constructor. Neighbours such as inputDate1 and
            // inputDate2, or the many LinearLayouts, share a type, so a swap would compile and
            // bind the wrong views.
            return new ActivityDmrHistoryBinding((CoordinatorLayout) rootView, activityListview,
                    appBar, coordinator, date, dateIcon1, dateIcon2, dateSection, filter,
                    filterDate, header2, inputDate1, inputDate2, menuReport, searchAnim, searchBar,
                    searchBtn, searchField, searchX, swirefersh, toolbar);
        }
        // Reachable only through a break. getResourceName maps the numeric id to its full resource
        // name, so the exception message names the missing view rather than giving an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
