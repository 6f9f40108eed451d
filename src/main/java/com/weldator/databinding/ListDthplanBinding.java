/*
 * Holds typed references to the views of the list_dthplan layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout and hand its root to bind, which looks up each required
 * child by id in a fixed order and passes them, with the root, to the constructor. The children
 * are four CardViews (one, three, six, oneyear), paired TextViews such as oneMonth and oneMonthRs,
 * and planName, desc and lastUpdate. bind fails on the first child it cannot find.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListDthplanBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView lastUpdate;

  /**
   * Not looked up as a child: bind gets it by casting the root.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final CardView one;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneMonthRs;

  @NonNull
  public final TextView oneYear;

  @NonNull
  public final TextView oneYearRs;

  /**
   * Separate from oneYear: this is the CardView with id oneyear, while oneYear is a TextView with
   * id one_year.
   */
  @NonNull
  public final CardView oneyear;

  @NonNull
  public final TextView planName;

  @NonNull
  public final CardView six;

  @NonNull
  public final TextView sixMonth;

  @NonNull
  public final TextView sixMonthRs;

  @NonNull
  public final CardView three;

  @NonNull
  public final TextView threeMonth;

  @NonNull
  public final TextView threeMonthRs;

  /**
   * Assigns the given views without checking them; bind is the path that verifies each one exists
   * and has the right type.
   */
  public ListDthplanBinding(@NonNull LinearLayout rootView, @NonNull TextView desc,
      @NonNull TextView lastUpdate, @NonNull LinearLayout liner, @NonNull CardView one,
      @NonNull TextView oneMonth, @NonNull TextView oneMonthRs, @NonNull TextView oneYear,
      @NonNull TextView oneYearRs, @NonNull CardView oneyear, @NonNull TextView planName,
      @NonNull CardView six, @NonNull TextView sixMonth, @NonNull TextView sixMonthRs,
      @NonNull CardView three, @NonNull TextView threeMonth, @NonNull TextView threeMonthRs) {
    this.rootView = rootView;
    this.desc = desc;
    this.lastUpdate = lastUpdate;
    this.liner = liner;
    this.one = one;
    this.oneMonth = oneMonth;
    this.oneMonthRs = oneMonthRs;
    this.oneYear = oneYear;
    this.oneYearRs = oneYearRs;
    this.oneyear = oneyear;
    this.planName = planName;
    this.six = six;
    this.sixMonth = sixMonth;
    this.sixMonthRs = sixMonthRs;
    this.three = three;
    this.threeMonth = threeMonth;
    this.threeMonthRs = threeMonthRs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDthplanBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the inflated root has no container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDthplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself, which bind
    // needs; attaching, when asked, is done by hand afterwards.
    View root = inflater.inflate(R.layout.list_dthplan, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDthplanBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.desc;
      // The generic result is cast on assignment, so an id bound to a view of the wrong type
      // throws ClassCastException here rather than breaking out.
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.last_update;
      TextView lastUpdate = ViewBindings.findChildViewById(rootView, id);
      if (lastUpdate == null) {
        break missingId;
      }

      // The root is cast only after desc and last_update are found, so a missing desc is reported
      // ahead of a root that is not a LinearLayout; a wrong root type fails here with
      // ClassCastException.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.one;
      CardView one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_month;
      TextView oneMonth = ViewBindings.findChildViewById(rootView, id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.one_month_rs;
      TextView oneMonthRs = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthRs == null) {
        break missingId;
      }

      id = R.id.one_year;
      TextView oneYear = ViewBindings.findChildViewById(rootView, id);
      if (oneYear == null) {
        break missingId;
      }

      id = R.id.one_year_rs;
      TextView oneYearRs = ViewBindings.findChildViewById(rootView, id);
      if (oneYearRs == null) {
        break missingId;
      }

      id = R.id.oneyear;
      CardView oneyear = ViewBindings.findChildViewById(rootView, id);
      if (oneyear == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.six;
      CardView six = ViewBindings.findChildViewById(rootView, id);
      if (six == null) {
        break missingId;
      }

      id = R.id.six_month;
      TextView sixMonth = ViewBindings.findChildViewById(rootView, id);
      if (sixMonth == null) {
        break missingId;
      }

      id = R.id.six_month_rs;
      TextView sixMonthRs = ViewBindings.findChildViewById(rootView, id);
      if (sixMonthRs == null) {
        break missingId;
      }

      id = R.id.three;
      CardView three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_month;
      TextView threeMonth = ViewBindings.findChildViewById(rootView, id);
      if (threeMonth == null) {
        break missingId;
      }

      id = R.id.three_month_rs;
      TextView threeMonthRs = ViewBindings.findChildViewById(rootView, id);
      if (threeMonthRs == null) {
        break missingId;
      }

      // rootView and liner both receive the same root object.
      return new ListDthplanBinding((LinearLayout) rootView, desc, lastUpdate, liner, one, oneMonth,
          oneMonthRs, oneYear, oneYearRs, oneyear, planName, six, sixMonth, sixMonthRs, three,
          threeMonth, threeMonthRs);
    }
    // If six_month is the first absent view, id equals R.id.six_month when the block breaks, and
    // the message carries its full resource name, of the form package:id/six_month.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException, not as a checked or custom exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
