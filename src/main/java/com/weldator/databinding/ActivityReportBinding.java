/*
 * Gives typed, non-null access to the views of the report screen layout that carry an ID, so
 * callers need no repeated findViewById calls. The inflate methods turn the layout resource into a
 * view tree and hand its root to bind. bind resolves each child by ID in a fixed order and either
 * builds the binding or throws, naming the first ID it did not find. Once built, the object holds
 * only final references and never searches the tree again, so a view removed or replaced later is
 * still the old reference here.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. The class is final
 * and has no setters, so each instance describes the single tree it was bound to.
 */
public final class ActivityReportBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind assigns this same object to coordinatorabout, so the two fields
   * are identical whenever the binding comes from bind.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The Dmr and Main fields come in parallel sets: accountDmr/accountMain,
   * cardViewDmr/cardViewMain, layoutDmr/layoutMain, dmr1–dmr4/main1–main4, and eight TextViews per
   * prefix with matching suffixes.
   */
  @NonNull
  public final LinearLayout accountDmr;

  @NonNull
  public final LinearLayout accountMain;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final LinearLayout cal;

  @NonNull
  public final CardView cardViewDmr;

  @NonNull
  public final CardView cardViewMain;

  @NonNull
  public final CardView cardViewUser;

  /**
   * Not found by a lookup: it is the root view itself, cast to CoordinatorLayout in bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorabout;

  @NonNull
  public final LinearLayout date1;

  @NonNull
  public final LinearLayout date2;

  @NonNull
  public final TextView dmr;

  @NonNull
  public final LinearLayout dmr1;

  @NonNull
  public final LinearLayout dmr2;

  @NonNull
  public final LinearLayout dmr3;

  @NonNull
  public final LinearLayout dmr4;

  /**
   * First of the eight dmr-prefixed TextViews, which run through dmrTotalrecharge. Each has a
   * main-prefixed twin with the same suffix.
   */
  @NonNull
  public final TextView dmrAddbalance;

  @NonNull
  public final TextView dmrAddoldrefund;

  @NonNull
  public final TextView dmrBaltransfer;

  @NonNull
  public final TextView dmrClosingbalance;

  @NonNull
  public final TextView dmrCommission;

  @NonNull
  public final TextView dmrOpeningbal;

  @NonNull
  public final TextView dmrSurcharge;

  @NonNull
  public final TextView dmrTotalrecharge;

  @NonNull
  public final TextView dt1;

  @NonNull
  public final TextView dt2;

  @NonNull
  public final LinearLayout layoutDmr;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final LinearLayout layoutUser;

  @NonNull
  public final TextView main;

  @NonNull
  public final LinearLayout main1;

  @NonNull
  public final LinearLayout main2;

  @NonNull
  public final LinearLayout main3;

  @NonNull
  public final LinearLayout main4;

  @NonNull
  public final TextView mainAddbalance;

  @NonNull
  public final TextView mainAddoldrefund;

  @NonNull
  public final TextView mainBaltransfer;

  @NonNull
  public final TextView mainClosingbalance;

  @NonNull
  public final TextView mainCommission;

  @NonNull
  public final TextView mainOpeningbal;

  @NonNull
  public final TextView mainSurcharge;

  @NonNull
  public final TextView mainTotalrecharge;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView user;

  @NonNull
  public final AppCompatImageView userPic;

  /**
   * Declared as plain View, so a widget of any class with this ID satisfies bind. The same holds
   * for view2.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public ActivityReportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout accountDmr, @NonNull LinearLayout accountMain,
      @NonNull AppBarLayout appBar, @NonNull TextView btnView, @NonNull LinearLayout cal,
      @NonNull CardView cardViewDmr, @NonNull CardView cardViewMain, @NonNull CardView cardViewUser,
      @NonNull CoordinatorLayout coordinatorabout, @NonNull LinearLayout date1,
      @NonNull LinearLayout date2, @NonNull TextView dmr, @NonNull LinearLayout dmr1,
      @NonNull LinearLayout dmr2, @NonNull LinearLayout dmr3, @NonNull LinearLayout dmr4,
      @NonNull TextView dmrAddbalance, @NonNull TextView dmrAddoldrefund,
      @NonNull TextView dmrBaltransfer, @NonNull TextView dmrClosingbalance,
      @NonNull TextView dmrCommission, @NonNull TextView dmrOpeningbal,
      @NonNull TextView dmrSurcharge, @NonNull TextView dmrTotalrecharge, @NonNull TextView dt1,
      @NonNull TextView dt2, @NonNull LinearLayout layoutDmr, @NonNull LinearLayout layoutMain,
      @NonNull LinearLayout layoutUser, @NonNull TextView main, @NonNull LinearLayout main1,
      @NonNull LinearLayout main2, @NonNull LinearLayout main3, @NonNull LinearLayout main4,
      @NonNull TextView mainAddbalance, @NonNull TextView mainAddoldrefund,
      @NonNull TextView mainBaltransfer, @NonNull TextView mainClosingbalance,
      @NonNull TextView mainCommission, @NonNull TextView mainOpeningbal,
      @NonNull TextView mainSurcharge, @NonNull TextView mainTotalrecharge, @NonNull Toolbar toolbar,
      @NonNull TextView user, @NonNull AppCompatImageView userPic, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.accountDmr = accountDmr;
    this.accountMain = accountMain;
    this.appBar = appBar;
    this.btnView = btnView;
    this.cal = cal;
    this.cardViewDmr = cardViewDmr;
    this.cardViewMain = cardViewMain;
    this.cardViewUser = cardViewUser;
    this.coordinatorabout = coordinatorabout;
    this.date1 = date1;
    this.date2 = date2;
    this.dmr = dmr;
    this.dmr1 = dmr1;
    this.dmr2 = dmr2;
    this.dmr3 = dmr3;
    this.dmr4 = dmr4;
    this.dmrAddbalance = dmrAddbalance;
    this.dmrAddoldrefund = dmrAddoldrefund;
    this.dmrBaltransfer = dmrBaltransfer;
    this.dmrClosingbalance = dmrClosingbalance;
    this.dmrCommission = dmrCommission;
    this.dmrOpeningbal = dmrOpeningbal;
    this.dmrSurcharge = dmrSurcharge;
    this.dmrTotalrecharge = dmrTotalrecharge;
    this.dt1 = dt1;
    this.dt2 = dt2;
    this.layoutDmr = layoutDmr;
    this.layoutMain = layoutMain;
    this.layoutUser = layoutUser;
    this.main = main;
    this.main1 = main1;
    this.main2 = main2;
    this.main3 = main3;
    this.main4 = main4;
    this.mainAddbalance = mainAddbalance;
    this.mainAddoldrefund = mainAddoldrefund;
    this.mainBaltransfer = mainBaltransfer;
    this.mainClosingbalance = mainClosingbalance;
    this.mainCommission = mainCommission;
    this.mainOpeningbal = mainOpeningbal;
    this.mainSurcharge = mainSurcharge;
    this.mainTotalrecharge = mainTotalrecharge;
    this.toolbar = toolbar;
    this.user = user;
    this.userPic = userPic;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters derived from a parent and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches by hand below. The returned view is
    // therefore the layout's own root rather than the parent, while parent still supplies the
    // layout parameters for that root.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing ID throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a CoordinatorLayout, not only on one built by
   * inflate.
   */
  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up. After a break it still names the view that was not found, and
    // the message after the block relies on that.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the return, so only a complete
    // set of views reaches the constructor. Lookups run in alphabetical order of ID names, and
    // only the first missing one is reported. For example, if both dt1 and toolbar are absent, the
    // exception names dt1.
    missingId: {
      id = R.id.account_dmr;
      // Searches the descendants of rootView and returns null when no view has the ID. The generic
      // return type is cast on assignment, so a view of the wrong class with this ID fails with
      // ClassCastException rather than null.
      LinearLayout accountDmr = ViewBindings.findChildViewById(rootView, id);
      if (accountDmr == null) {
        break missingId;
      }

      id = R.id.account_main;
      LinearLayout accountMain = ViewBindings.findChildViewById(rootView, id);
      if (accountMain == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_view;
      TextView btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.cal;
      LinearLayout cal = ViewBindings.findChildViewById(rootView, id);
      if (cal == null) {
        break missingId;
      }

      id = R.id.card_view_dmr;
      CardView cardViewDmr = ViewBindings.findChildViewById(rootView, id);
      if (cardViewDmr == null) {
        break missingId;
      }

      id = R.id.card_view_main;
      CardView cardViewMain = ViewBindings.findChildViewById(rootView, id);
      if (cardViewMain == null) {
        break missingId;
      }

      id = R.id.card_view_user;
      CardView cardViewUser = ViewBindings.findChildViewById(rootView, id);
      if (cardViewUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CoordinatorLayout. It sits after
      // the card_view_user check, so a tree that also lacks one of the earlier IDs reports that
      // missing ID instead.
      CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

      id = R.id.date1;
      LinearLayout date1 = ViewBindings.findChildViewById(rootView, id);
      if (date1 == null) {
        break missingId;
      }

      id = R.id.date2;
      LinearLayout date2 = ViewBindings.findChildViewById(rootView, id);
      if (date2 == null) {
        break missingId;
      }

      id = R.id.dmr;
      TextView dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.dmr1;
      LinearLayout dmr1 = ViewBindings.findChildViewById(rootView, id);
      if (dmr1 == null) {
        break missingId;
      }

      id = R.id.dmr2;
      LinearLayout dmr2 = ViewBindings.findChildViewById(rootView, id);
      if (dmr2 == null) {
        break missingId;
      }

      id = R.id.dmr3;
      LinearLayout dmr3 = ViewBindings.findChildViewById(rootView, id);
      if (dmr3 == null) {
        break missingId;
      }

      id = R.id.dmr4;
      LinearLayout dmr4 = ViewBindings.findChildViewById(rootView, id);
      if (dmr4 == null) {
        break missingId;
      }

      id = R.id.dmr_addbalance;
      TextView dmrAddbalance = ViewBindings.findChildViewById(rootView, id);
      if (dmrAddbalance == null) {
        break missingId;
      }

      id = R.id.dmr_addoldrefund;
      TextView dmrAddoldrefund = ViewBindings.findChildViewById(rootView, id);
      if (dmrAddoldrefund == null) {
        break missingId;
      }

      id = R.id.dmr_baltransfer;
      TextView dmrBaltransfer = ViewBindings.findChildViewById(rootView, id);
      if (dmrBaltransfer == null) {
        break missingId;
      }

      id = R.id.dmr_closingbalance;
      TextView dmrClosingbalance = ViewBindings.findChildViewById(rootView, id);
      if (dmrClosingbalance == null) {
        break missingId;
      }

      id = R.id.dmr_commission;
      TextView dmrCommission = ViewBindings.findChildViewById(rootView, id);
      if (dmrCommission == null) {
        break missingId;
      }

      id = R.id.dmr_openingbal;
      TextView dmrOpeningbal = ViewBindings.findChildViewById(rootView, id);
      if (dmrOpeningbal == null) {
        break missingId;
      }

      id = R.id.dmr_surcharge;
      TextView dmrSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (dmrSurcharge == null) {
        break missingId;
      }

      id = R.id.dmr_totalrecharge;
      TextView dmrTotalrecharge = ViewBindings.findChildViewById(rootView, id);
      if (dmrTotalrecharge == null) {
        break missingId;
      }

      id = R.id.dt1;
      TextView dt1 = ViewBindings.findChildViewById(rootView, id);
      if (dt1 == null) {
        break missingId;
      }

      id = R.id.dt2;
      TextView dt2 = ViewBindings.findChildViewById(rootView, id);
      if (dt2 == null) {
        break missingId;
      }

      id = R.id.layout_dmr;
      LinearLayout layoutDmr = ViewBindings.findChildViewById(rootView, id);
      if (layoutDmr == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = ViewBindings.findChildViewById(rootView, id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_user;
      LinearLayout layoutUser = ViewBindings.findChildViewById(rootView, id);
      if (layoutUser == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.main1;
      LinearLayout main1 = ViewBindings.findChildViewById(rootView, id);
      if (main1 == null) {
        break missingId;
      }

      id = R.id.main2;
      LinearLayout main2 = ViewBindings.findChildViewById(rootView, id);
      if (main2 == null) {
        break missingId;
      }

      id = R.id.main3;
      LinearLayout main3 = ViewBindings.findChildViewById(rootView, id);
      if (main3 == null) {
        break missingId;
      }

      id = R.id.main4;
      LinearLayout main4 = ViewBindings.findChildViewById(rootView, id);
      if (main4 == null) {
        break missingId;
      }

      id = R.id.main_addbalance;
      TextView mainAddbalance = ViewBindings.findChildViewById(rootView, id);
      if (mainAddbalance == null) {
        break missingId;
      }

      id = R.id.main_addoldrefund;
      TextView mainAddoldrefund = ViewBindings.findChildViewById(rootView, id);
      if (mainAddoldrefund == null) {
        break missingId;
      }

      id = R.id.main_baltransfer;
      TextView mainBaltransfer = ViewBindings.findChildViewById(rootView, id);
      if (mainBaltransfer == null) {
        break missingId;
      }

      id = R.id.main_closingbalance;
      TextView mainClosingbalance = ViewBindings.findChildViewById(rootView, id);
      if (mainClosingbalance == null) {
        break missingId;
      }

      id = R.id.main_commission;
      TextView mainCommission = ViewBindings.findChildViewById(rootView, id);
      if (mainCommission == null) {
        break missingId;
      }

      id = R.id.main_openingbal;
      TextView mainOpeningbal = ViewBindings.findChildViewById(rootView, id);
      if (mainOpeningbal == null) {
        break missingId;
      }

      id = R.id.main_surcharge;
      TextView mainSurcharge = ViewBindings.findChildViewById(rootView, id);
      if (mainSurcharge == null) {
        break missingId;
      }

      id = R.id.main_totalrecharge;
      TextView mainTotalrecharge = ViewBindings.findChildViewById(rootView, id);
      if (mainTotalrecharge == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.user;
      TextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.user_pic;
      AppCompatImageView userPic = ViewBindings.findChildViewById(rootView, id);
      if (userPic == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as coordinatorabout.
      return new ActivityReportBinding((CoordinatorLayout) rootView, accountDmr, accountMain,
          appBar, btnView, cal, cardViewDmr, cardViewMain, cardViewUser, coordinatorabout, date1,
          date2, dmr, dmr1, dmr2, dmr3, dmr4, dmrAddbalance, dmrAddoldrefund, dmrBaltransfer,
          dmrClosingbalance, dmrCommission, dmrOpeningbal, dmrSurcharge, dmrTotalrecharge, dt1, dt2,
          layoutDmr, layoutMain, layoutUser, main, main1, main2, main3, main4, mainAddbalance,
          mainAddoldrefund, mainBaltransfer, mainClosingbalance, mainCommission, mainOpeningbal,
          mainSurcharge, mainTotalrecharge, toolbar, user, userPic, view1, view2);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, such as com.weldator:id/dt1, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view with NullPointerException rather than returning a binding whose
    // @NonNull fields would hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
