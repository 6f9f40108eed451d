/*
 * Holds typed references to the views of the activity_dth layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated root to bind directly. bind
 * resolves each required child by resource ID in a fixed order. It either returns a fully
 * populated instance or throws, naming the first ID it could not find. The instance only stores
 * the references; it attaches no listeners and changes no view.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldator.R;

/**
 * Implements ViewBinding so getRoot works wherever a generic binding root is expected. Every field
 * is final and assigned once in the constructor, so an instance never changes which views it
 * points to.
 */
public final class ActivityDthBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns. When the instance is built by bind,
   * this is the same object as coordinator.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Like every field except rootView and coordinator, this is filled by an ID lookup in bind. If
   * the layout lacks the ID, bind throws before any instance exists.
   */
  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView changeOp;

  /**
   * Not looked up by ID. bind fills it by casting the root view, so it duplicates rootView rather
   * than naming a separate child.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout customerid;

  @NonNull
  public final EditText dropFieldOne;

  @NonNull
  public final EditText dropFieldTwo;

  @NonNull
  public final LinearLayout dthHeavey;

  @NonNull
  public final TextView dthPlanbal;

  @NonNull
  public final TextView dthPlancustname;

  @NonNull
  public final TextView dthPlanmonth;

  @NonNull
  public final TextView dthPlanname;

  @NonNull
  public final TextView dthPlanstatus;

  @NonNull
  public final TextView errorNumber;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

  @NonNull
  public final LinearLayout field1;

  @NonNull
  public final LinearLayout field2;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final EditText inputAmount;

  @NonNull
  public final EditText inputField1;

  @NonNull
  public final EditText inputField2;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final TextView inputOp;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final Button mdiCustomerinfo;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final LinearLayout plan;

  @NonNull
  public final Button recharge;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final AppCompatImageView search;

  @NonNull
  public final AppCompatImageView searchTwo;

  @NonNull
  public final LinearLayout showDropFieldOne;

  @NonNull
  public final LinearLayout showDropFieldTwo;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager viewpagerrecharge;

  public ActivityDthBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Amt,
      @NonNull AppBarLayout appBar, @NonNull TextView balance, @NonNull TextView changeOp,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout customerid,
      @NonNull EditText dropFieldOne, @NonNull EditText dropFieldTwo,
      @NonNull LinearLayout dthHeavey, @NonNull TextView dthPlanbal, @NonNull TextView dthPlancustname,
      @NonNull TextView dthPlanmonth, @NonNull TextView dthPlanname, @NonNull TextView dthPlanstatus,
      @NonNull TextView errorNumber, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputfield1, @NonNull TextView errorinputfield2,
      @NonNull LinearLayout field1, @NonNull LinearLayout field2, @NonNull AppCompatImageView icon,
      @NonNull EditText inputAmount, @NonNull EditText inputField1, @NonNull EditText inputField2,
      @NonNull EditText inputNumber, @NonNull TextView inputOp, @NonNull TextView marqueetext,
      @NonNull Button mdiCustomerinfo, @NonNull LinearLayout opLayout, @NonNull LinearLayout plan,
      @NonNull Button recharge, @NonNull ScrollView scroll, @NonNull AppCompatImageView search,
      @NonNull AppCompatImageView searchTwo, @NonNull LinearLayout showDropFieldOne,
      @NonNull LinearLayout showDropFieldTwo, @NonNull TabLayout tabs, @NonNull Toolbar toolbar,
      @NonNull ViewPager viewpagerrecharge) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.appBar = appBar;
    this.balance = balance;
    this.changeOp = changeOp;
    this.coordinator = coordinator;
    this.customerid = customerid;
    this.dropFieldOne = dropFieldOne;
    this.dropFieldTwo = dropFieldTwo;
    this.dthHeavey = dthHeavey;
    this.dthPlanbal = dthPlanbal;
    this.dthPlancustname = dthPlancustname;
    this.dthPlanmonth = dthPlanmonth;
    this.dthPlanname = dthPlanname;
    this.dthPlanstatus = dthPlanstatus;
    this.errorNumber = errorNumber;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.field1 = field1;
    this.field2 = field2;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputNumber = inputNumber;
    this.inputOp = inputOp;
    this.marqueetext = marqueetext;
    this.mdiCustomerinfo = mdiCustomerinfo;
    this.opLayout = opLayout;
    this.plan = plan;
    this.recharge = recharge;
    this.scroll = scroll;
    this.search = search;
    this.searchTwo = searchTwo;
    this.showDropFieldOne = showDropFieldOne;
    this.showDropFieldTwo = showDropFieldTwo;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.viewpagerrecharge = viewpagerrecharge;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the stored root without inflating again, so repeated calls give the same view.
    return rootView;
  }

  @NonNull
  public static ActivityDthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root has no parent view until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets the inflater build layout params for the root from it, and the attach is done by
    // hand just below.
    View root = inflater.inflate(R.layout.activity_dth, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true reaches this call and throws NullPointerException,
      // so attaching requires a non-null parent.
      parent.addView(root);
    }
    // Goes through the same lookup path as a caller-supplied root, so inflated and existing roots
    // are checked the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityDthBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it still holds the ID of the view that was
    // not found. The error message after the block depends on that.
    int id;
    // Labelled block: any failed lookup breaks out to the throw after it, and only a run where all
    // lookups succeed reaches the return inside. Lookups run in the order written, so when several
    // IDs are missing, only the first one in this order is reported.
    missingId: {
      id = R.id.Amt;
      // findChildViewById returns null when no view under rootView has the ID. It also returns
      // null when rootView is not a ViewGroup, so such a root fails here on the first lookup.
      LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
      if (Amt == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.balance;
      // The target type is inferred from the variable, so a view that has this ID but is of
      // another class fails with ClassCastException rather than with the missing-ID error.
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.change_op;
      TextView changeOp = ViewBindings.findChildViewById(rootView, id);
      if (changeOp == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child lookup does not match the
      // root itself. A root that is not a CoordinatorLayout throws ClassCastException here, and
      // only after the four lookups above have succeeded.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.customerid;
      LinearLayout customerid = ViewBindings.findChildViewById(rootView, id);
      if (customerid == null) {
        break missingId;
      }

      id = R.id.drop_field_one;
      EditText dropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldOne == null) {
        break missingId;
      }

      id = R.id.drop_field_two;
      EditText dropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (dropFieldTwo == null) {
        break missingId;
      }

      id = R.id.dth_heavey;
      LinearLayout dthHeavey = ViewBindings.findChildViewById(rootView, id);
      if (dthHeavey == null) {
        break missingId;
      }

      id = R.id.dth_planbal;
      TextView dthPlanbal = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanbal == null) {
        break missingId;
      }

      id = R.id.dth_plancustname;
      TextView dthPlancustname = ViewBindings.findChildViewById(rootView, id);
      if (dthPlancustname == null) {
        break missingId;
      }

      id = R.id.dth_planmonth;
      TextView dthPlanmonth = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanmonth == null) {
        break missingId;
      }

      id = R.id.dth_planname;
      TextView dthPlanname = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanname == null) {
        break missingId;
      }

      id = R.id.dth_planstatus;
      TextView dthPlanstatus = ViewBindings.findChildViewById(rootView, id);
      if (dthPlanstatus == null) {
        break missingId;
      }

      id = R.id.errorNumber;
      TextView errorNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorNumber == null) {
        break missingId;
      }

      id = R.id.errorinputAmount;
      TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
      if (errorinputAmount == null) {
        break missingId;
      }

      id = R.id.errorinputfield1;
      TextView errorinputfield1 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield1 == null) {
        break missingId;
      }

      id = R.id.errorinputfield2;
      TextView errorinputfield2 = ViewBindings.findChildViewById(rootView, id);
      if (errorinputfield2 == null) {
        break missingId;
      }

      id = R.id.field1;
      LinearLayout field1 = ViewBindings.findChildViewById(rootView, id);
      if (field1 == null) {
        break missingId;
      }

      id = R.id.field2;
      LinearLayout field2 = ViewBindings.findChildViewById(rootView, id);
      if (field2 == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.input_amount;
      EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
      if (inputAmount == null) {
        break missingId;
      }

      id = R.id.input_field1;
      EditText inputField1 = ViewBindings.findChildViewById(rootView, id);
      if (inputField1 == null) {
        break missingId;
      }

      id = R.id.input_field2;
      EditText inputField2 = ViewBindings.findChildViewById(rootView, id);
      if (inputField2 == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_op;
      TextView inputOp = ViewBindings.findChildViewById(rootView, id);
      if (inputOp == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.mdi_customerinfo;
      Button mdiCustomerinfo = ViewBindings.findChildViewById(rootView, id);
      if (mdiCustomerinfo == null) {
        break missingId;
      }

      id = R.id.op_layout;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.plan;
      LinearLayout plan = ViewBindings.findChildViewById(rootView, id);
      if (plan == null) {
        break missingId;
      }

      id = R.id.recharge;
      Button recharge = ViewBindings.findChildViewById(rootView, id);
      if (recharge == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.search;
      AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_two;
      AppCompatImageView searchTwo = ViewBindings.findChildViewById(rootView, id);
      if (searchTwo == null) {
        break missingId;
      }

      id = R.id.show_drop_field_one;
      LinearLayout showDropFieldOne = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldOne == null) {
        break missingId;
      }

      id = R.id.show_drop_field_two;
      LinearLayout showDropFieldTwo = ViewBindings.findChildViewById(rootView, id);
      if (showDropFieldTwo == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpagerrecharge;
      // Last required lookup. Adding a field means adding a lookup block here, a matching
      // constructor parameter and assignment, and an argument in the constructor call below.
      ViewPager viewpagerrecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerrecharge == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument, so rootView and coordinator end
      // up as the same object. Arguments must follow the constructor's parameter order exactly,
      // because many share a type and a swap would still compile.
      return new ActivityDthBinding((CoordinatorLayout) rootView, Amt, appBar, balance, changeOp,
          coordinator, customerid, dropFieldOne, dropFieldTwo, dthHeavey, dthPlanbal, dthPlancustname,
          dthPlanmonth, dthPlanname, dthPlanstatus, errorNumber, errorinputAmount, errorinputfield1,
          errorinputfield2, field1, field2, icon, inputAmount, inputField1, inputField2,
          inputNumber, inputOp, marqueetext, mdiCustomerinfo, opLayout, plan, recharge, scroll,
          search, searchTwo, showDropFieldOne, showDropFieldTwo, tabs, toolbar, viewpagerrecharge);
    }
    // Turns the numeric ID left in id into its resource name in package:type/entry form. For
    // example, a missing R.id.toolbar gives com.weldator:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is reported as a NullPointerException, so a caller that wants to handle a layout
    // lacking a required view must catch that type; nothing is returned in this case.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
