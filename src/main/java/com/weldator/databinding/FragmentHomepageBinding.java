/*
 * Gives typed, final references to the views of the fragment_homepage layout, so callers need no
 * lookups of their own. The two inflate overloads build the view tree and hand its root to bind.
 * bind finds each required child by resource id in a fixed order, then passes them all to the
 * constructor, which stores them once. If any child is missing, bind throws a NullPointerException
 * naming the first id not found. The root must be a CoordinatorLayout, because bind casts it to
 * that type, and that same root object fills both rootView and coordinatorhome.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import bannerslider.views.BannerSlider;

import com.nex3z.notificationbadge.NotificationBadge;
import com.weldator.R;
import com.weldator.utils.ScrollableGridView;

/**
 * Every field is set once in the constructor and never changed. Any instance built through bind
 * holds only non-null views taken from the same tree.
 */
public final class FragmentHomepageBinding implements ViewBinding {
  /**
   * The inflated layout root, which getRoot returns. It is the same object as coordinatorhome.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout appbar;

  @NonNull
  public final NotificationBadge badge;

  @NonNull
  public final AppCompatImageView balText;

  @NonNull
  public final LinearLayout banner3;

  @NonNull
  public final BannerSlider bannerSlider3;

  /**
   * Not found by id: bind assigns the root view itself here, so this and rootView always refer to
   * one object when the binding comes from bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorhome;

  @NonNull
  public final LinearLayout curved;

  @NonNull
  public final LinearLayout expandMenu;

  @NonNull
  public final ScrollableGridView gridviewtabBill;

  @NonNull
  public final ScrollableGridView gridviewtabRech;

  @NonNull
  public final ScrollableGridView gridviewtabUtility;

  @NonNull
  public final LinearLayout history;

  @NonNull
  public final LinearLayout home;

  @NonNull
  public final LinearLayout horizontal;

  @NonNull
  public final LinearLayout lastliner;

  @NonNull
  public final RecyclerView lasttenHorizontalRecyclerView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final LinearLayout menu;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final AppCompatImageView notification;

  @NonNull
  public final TextView outletName;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout servicesTabBill;

  @NonNull
  public final LinearLayout servicesTabRech;

  @NonNull
  public final LinearLayout servicesTabUtility;

  @NonNull
  public final AppCompatImageView sideMenu;

  @NonNull
  public final TextView userid;

  public FragmentHomepageBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout appbar,
      @NonNull NotificationBadge badge, @NonNull AppCompatImageView balText,
      @NonNull LinearLayout banner3, @NonNull BannerSlider bannerSlider3,
      @NonNull CoordinatorLayout coordinatorhome, @NonNull LinearLayout curved,
      @NonNull LinearLayout expandMenu, @NonNull ScrollableGridView gridviewtabBill,
      @NonNull ScrollableGridView gridviewtabRech, @NonNull ScrollableGridView gridviewtabUtility,
      @NonNull LinearLayout history, @NonNull LinearLayout home, @NonNull LinearLayout horizontal,
      @NonNull LinearLayout lastliner, @NonNull RecyclerView lasttenHorizontalRecyclerView,
      @NonNull LinearLayout main, @NonNull TextView marqueetext, @NonNull LinearLayout menu,
      @NonNull LinearLayout notice, @NonNull AppCompatImageView notification,
      @NonNull TextView outletName, @NonNull ScrollView scroll,
      @NonNull LinearLayout servicesTabBill, @NonNull LinearLayout servicesTabRech,
      @NonNull LinearLayout servicesTabUtility, @NonNull AppCompatImageView sideMenu,
      @NonNull TextView userid) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.badge = badge;
    this.balText = balText;
    this.banner3 = banner3;
    this.bannerSlider3 = bannerSlider3;
    this.coordinatorhome = coordinatorhome;
    this.curved = curved;
    this.expandMenu = expandMenu;
    this.gridviewtabBill = gridviewtabBill;
    this.gridviewtabRech = gridviewtabRech;
    this.gridviewtabUtility = gridviewtabUtility;
    this.history = history;
    this.home = home;
    this.horizontal = horizontal;
    this.lastliner = lastliner;
    this.lasttenHorizontalRecyclerView = lasttenHorizontalRecyclerView;
    this.main = main;
    this.marqueetext = marqueetext;
    this.menu = menu;
    this.notice = notice;
    this.notification = notification;
    this.outletName = outletName;
    this.scroll = scroll;
    this.servicesTabBill = servicesTabBill;
    this.servicesTabRech = servicesTabRech;
    this.servicesTabUtility = servicesTabUtility;
    this.sideMenu = sideMenu;
    this.userid = userid;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the CoordinatorLayout root that the ViewBinding interface exposes. A fragment would
    // typically return this from onCreateView.
    return rootView;
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is left unattached and gets no layout params
    // from a container. The caller must add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomepageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so inflate returns the layout root and not the
    // parent. Parent is still used to build layout params when it is non-null.
    View root = inflater.inflate(R.layout.fragment_homepage, parent, false);
    if (attachToParent) {
      // Attaches by hand only on request. If attachToParent is true while parent is null, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    // Binds after any addView, so the lookups run on the same inflated tree whether or not it was
    // attached.
    return bind(root);
  }

  /**
   * Expects a view tree inflated from fragment_homepage. It checks ids in field order, so when
   * several views are missing, the error names the earliest one in this sequence.
   */
  @NonNull
  public static FragmentHomepageBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each lookup sets id before searching, so a break leaves id holding the resource id that
    // failed. The success path returns from inside this block, so the code after it runs only on
    // failure.
    missingId: {
      id = R.id.appbar;
      // Searches rootView's descendants for this id. A null result means the layout has no such
      // child, or it has one under a different id.
      LinearLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.badge;
      NotificationBadge badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.bal_text;
      AppCompatImageView balText = ViewBindings.findChildViewById(rootView, id);
      if (balText == null) {
        break missingId;
      }

      id = R.id.banner3;
      LinearLayout banner3 = ViewBindings.findChildViewById(rootView, id);
      if (banner3 == null) {
        break missingId;
      }

      id = R.id.banner_slider3;
      BannerSlider bannerSlider3 = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider3 == null) {
        break missingId;
      }

      // The root itself, with no lookup and so no null check. If the inflated root is not a
      // CoordinatorLayout, this cast throws a ClassCastException before any of the later ids are
      // checked.
      CoordinatorLayout coordinatorhome = (CoordinatorLayout) rootView;

      id = R.id.curved;
      LinearLayout curved = ViewBindings.findChildViewById(rootView, id);
      if (curved == null) {
        break missingId;
      }

      id = R.id.expand_menu;
      LinearLayout expandMenu = ViewBindings.findChildViewById(rootView, id);
      if (expandMenu == null) {
        break missingId;
      }

      id = R.id.gridviewtab_bill;
      ScrollableGridView gridviewtabBill = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabBill == null) {
        break missingId;
      }

      id = R.id.gridviewtab_rech;
      ScrollableGridView gridviewtabRech = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabRech == null) {
        break missingId;
      }

      id = R.id.gridviewtab_Utility;
      ScrollableGridView gridviewtabUtility = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabUtility == null) {
        break missingId;
      }

      id = R.id.history;
      LinearLayout history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.home;
      LinearLayout home = ViewBindings.findChildViewById(rootView, id);
      if (home == null) {
        break missingId;
      }

      id = R.id.horizontal;
      LinearLayout horizontal = ViewBindings.findChildViewById(rootView, id);
      if (horizontal == null) {
        break missingId;
      }

      id = R.id.lastliner;
      LinearLayout lastliner = ViewBindings.findChildViewById(rootView, id);
      if (lastliner == null) {
        break missingId;
      }

      id = R.id.lastten_horizontal_recycler_view;
      RecyclerView lasttenHorizontalRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (lasttenHorizontalRecyclerView == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.marqueetext;
      TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
      if (marqueetext == null) {
        break missingId;
      }

      id = R.id.menu;
      LinearLayout menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.notice;
      LinearLayout notice = ViewBindings.findChildViewById(rootView, id);
      if (notice == null) {
        break missingId;
      }

      id = R.id.notification;
      AppCompatImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.outlet_name;
      TextView outletName = ViewBindings.findChildViewById(rootView, id);
      if (outletName == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.services_tab_bill;
      LinearLayout servicesTabBill = ViewBindings.findChildViewById(rootView, id);
      if (servicesTabBill == null) {
        break missingId;
      }

      id = R.id.services_tab_rech;
      LinearLayout servicesTabRech = ViewBindings.findChildViewById(rootView, id);
      if (servicesTabRech == null) {
        break missingId;
      }

      id = R.id.services_tab_Utility;
      LinearLayout servicesTabUtility = ViewBindings.findChildViewById(rootView, id);
      if (servicesTabUtility == null) {
        break missingId;
      }

      id = R.id.side_menu;
      AppCompatImageView sideMenu = ViewBindings.findChildViewById(rootView, id);
      if (sideMenu == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // Casts the root again for rootView, so the first and seventh arguments are the same object.
      return new FragmentHomepageBinding((CoordinatorLayout) rootView, appbar, badge, balText,
          banner3, bannerSlider3, coordinatorhome, curved, expandMenu, gridviewtabBill,
          gridviewtabRech, gridviewtabUtility, history, home, horizontal, lastliner,
          lasttenHorizontalRecyclerView, main, marqueetext, menu, notice, notification, outletName,
          scroll, servicesTabBill, servicesTabRech, servicesTabUtility, sideMenu, userid);
    }
    // Turns the numeric id into its full name in package:type/entry form. For example, a missing
    // badge gives a name ending in ":id/badge", which makes the failure readable in a stack trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails hard instead of returning null, so no caller can ever hold a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
