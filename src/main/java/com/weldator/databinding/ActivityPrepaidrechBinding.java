/*
 * Inflates or wraps the activity_prepaidrech view tree and exposes each view it requires as a
 * final, typed field. Both inflate overloads end in bind. bind looks the views up by id, one at a
 * time in a fixed order, and builds the object only once every one of them is found. The first
 * lookup that comes back null ends the search and throws an exception that names that id. The root
 * is shared: rootView and coordinatorprepaid hold the same CoordinatorLayout instance, which
 * getRoot returns.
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

public final class ActivityPrepaidrechBinding implements ViewBinding {
  /**
   * Top of the tree the other fields live in. bind casts the given view to CoordinatorLayout, so a
   * root of any other type fails with ClassCastException before any lookup runs.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout Amt;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView balance;

  @NonNull
  public final TextView changeOp;

  /**
   * Not found by id: bind assigns the root itself here, so this field and rootView always refer to
   * one object when built through bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprepaid;

  @NonNull
  public final EditText dropFieldOne;

  @NonNull
  public final EditText dropFieldTwo;

  @NonNull
  public final TextView errorinputAmount;

  @NonNull
  public final TextView errorinputfield1;

  @NonNull
  public final TextView errorinputfield2;

  @NonNull
  public final TextView errorprepaidNumber;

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
  public final TextView inputOp;

  @NonNull
  public final TextView inputOpCircle;

  @NonNull
  public final EditText inputPrepaidnumber;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final LinearLayout opLayout;

  @NonNull
  public final AppCompatImageView phbook;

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

  /**
   * Stores every reference as given and checks none of them. bind is the path that ensures each
   * argument was found, so a direct caller must supply non-null views itself.
   */
  public ActivityPrepaidrechBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout Amt,
      @NonNull AppBarLayout appBar, @NonNull TextView balance, @NonNull TextView changeOp,
      @NonNull CoordinatorLayout coordinatorprepaid, @NonNull EditText dropFieldOne,
      @NonNull EditText dropFieldTwo, @NonNull TextView errorinputAmount,
      @NonNull TextView errorinputfield1, @NonNull TextView errorinputfield2,
      @NonNull TextView errorprepaidNumber, @NonNull LinearLayout field1,
      @NonNull LinearLayout field2, @NonNull AppCompatImageView icon, @NonNull EditText inputAmount,
      @NonNull EditText inputField1, @NonNull EditText inputField2, @NonNull TextView inputOp,
      @NonNull TextView inputOpCircle, @NonNull EditText inputPrepaidnumber,
      @NonNull TextView marqueetext, @NonNull LinearLayout opLayout,
      @NonNull AppCompatImageView phbook, @NonNull Button recharge, @NonNull ScrollView scroll,
      @NonNull AppCompatImageView search, @NonNull AppCompatImageView searchTwo,
      @NonNull LinearLayout showDropFieldOne, @NonNull LinearLayout showDropFieldTwo,
      @NonNull TabLayout tabs, @NonNull Toolbar toolbar, @NonNull ViewPager viewpagerrecharge) {
    this.rootView = rootView;
    this.Amt = Amt;
    this.appBar = appBar;
    this.balance = balance;
    this.changeOp = changeOp;
    this.coordinatorprepaid = coordinatorprepaid;
    this.dropFieldOne = dropFieldOne;
    this.dropFieldTwo = dropFieldTwo;
    this.errorinputAmount = errorinputAmount;
    this.errorinputfield1 = errorinputfield1;
    this.errorinputfield2 = errorinputfield2;
    this.errorprepaidNumber = errorprepaidNumber;
    this.field1 = field1;
    this.field2 = field2;
    this.icon = icon;
    this.inputAmount = inputAmount;
    this.inputField1 = inputField1;
    this.inputField2 = inputField2;
    this.inputOp = inputOp;
    this.inputOpCircle = inputOpCircle;
    this.inputPrepaidnumber = inputPrepaidnumber;
    this.marqueetext = marqueetext;
    this.opLayout = opLayout;
    this.phbook = phbook;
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

  /**
   * Meets the ViewBinding contract by handing back the root CoordinatorLayout, the same instance
   * also held in coordinatorprepaid.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityPrepaidrechBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrepaidrechBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false, so parent only supplies layout params here. Attaching
    // is done below instead, so bind always receives the inflated root rather than the parent
    // ViewGroup that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.activity_prepaidrech, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout, a CoordinatorLayout. Each required child is found with
   * ViewBindings.findChildViewById, which searches the root's descendants for a view with the
   * given id.
   */
  @NonNull
  public static ActivityPrepaidrechBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so after a failed lookup breaks out of the block it still
    // holds the id that was not found, and the error path below reports it.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the
    // exception; only reaching the end of the block returns a binding.
    missingId: {
      id = R.id.Amt;
      // The lookup's result type is inferred from the target variable, so a view with this id but
      // of another class fails with ClassCastException rather than the missing-view error.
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
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.change_op;
      TextView changeOp = ViewBindings.findChildViewById(rootView, id);
      if (changeOp == null) {
        break missingId;
      }

      // No null check is needed here, because the root is cast directly instead of being searched
      // for.
      CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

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

      id = R.id.errorprepaidNumber;
      TextView errorprepaidNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorprepaidNumber == null) {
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

      id = R.id.input_op;
      TextView inputOp = ViewBindings.findChildViewById(rootView, id);
      if (inputOp == null) {
        break missingId;
      }

      id = R.id.input_op_circle;
      TextView inputOpCircle = ViewBindings.findChildViewById(rootView, id);
      if (inputOpCircle == null) {
        break missingId;
      }

      id = R.id.input_prepaidnumber;
      EditText inputPrepaidnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputPrepaidnumber == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.op_layout;
      LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
      if (opLayout == null) {
        break missingId;
      }

      id = R.id.phbook;
      AppCompatImageView phbook = ViewBindings.findChildViewById(rootView, id);
      if (phbook == null) {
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
      ViewPager viewpagerrecharge = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerrecharge == null) {
        break missingId;
      }

      // Reached only after all 31 id lookups succeeded; the root is passed twice, as rootView and
      // as coordinatorprepaid, which makes 33 arguments.
      return new ActivityPrepaidrechBinding((CoordinatorLayout) rootView, Amt, appBar, balance,
          changeOp, coordinatorprepaid, dropFieldOne, dropFieldTwo, errorinputAmount,
          errorinputfield1, errorinputfield2, errorprepaidNumber, field1, field2, icon, inputAmount,
          inputField1, inputField2, inputOp, inputOpCircle, inputPrepaidnumber, marqueetext,
          opLayout, phbook, recharge, scroll, search, searchTwo, showDropFieldOne,
          showDropFieldTwo, tabs, toolbar, viewpagerrecharge);
    }
    // Turns the numeric id into its resource name. For example, if Amt, app_bar and balance are
    // found but change_op is not, id holds R.id.change_op and the message ends with a name of the
    // form package:id/change_op. The String may share the label's name because Java keeps labels
    // in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported; views after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
