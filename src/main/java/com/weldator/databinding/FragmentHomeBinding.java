/*
 * Binds the fragment_home layout: the inflate overloads build its view tree, and bind looks up
 * each required child by id and hands the whole set to the constructor, which only stores them in
 * final fields. The lookups run in a fixed order and stop at the first child that cannot be found,
 * throwing a NullPointerException that names that id, so a binding that is returned has all 37
 * fields filled. The root must be a CoordinatorLayout and is stored twice, as rootView and
 * coordinatorhome. Callers keep the returned object and read views through its public fields.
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

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the value getRoot returns; it is the same object as
   * coordinatorhome.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addMoney;

  @NonNull
  public final LinearLayout appbar;

  /**
   * Typed as NotificationBadge from the com.nex3z.notificationbadge library; bind expects whatever
   * view carries R.id.badge to be of this class.
   */
  @NonNull
  public final NotificationBadge badge;

  /**
   * Typed as AppCompatImageView, as are checkbal, notification and sideMenu, so it accepts image
   * calls, not text ones.
   */
  @NonNull
  public final AppCompatImageView balText;

  @NonNull
  public final LinearLayout banner;

  @NonNull
  public final LinearLayout banner2;

  /**
   * BannerSlider comes from the bannerslider library; the two sliders are separate fields, bound
   * from banner_slider1 and banner_slider2.
   */
  @NonNull
  public final BannerSlider bannerSlider1;

  @NonNull
  public final BannerSlider bannerSlider2;

  @NonNull
  public final LinearLayout check;

  @NonNull
  public final AppCompatImageView checkbal;

  /**
   * Not looked up by id: bind fills it with the root cast to CoordinatorLayout, so it is identical
   * to rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorhome;

  @NonNull
  public final LinearLayout curved;

  /**
   * ScrollableGridView comes from com.weldator.utils; each of the six grid fields is bound from a
   * gridviewtab_ id, and their names follow those ids as spelled, including gridviewtab_soical and
   * gridviewtab_Utility.
   */
  @NonNull
  public final ScrollableGridView gridviewtabAddmoney;

  @NonNull
  public final ScrollableGridView gridviewtabAeps;

  @NonNull
  public final ScrollableGridView gridviewtabBill;

  @NonNull
  public final ScrollableGridView gridviewtabRech;

  @NonNull
  public final ScrollableGridView gridviewtabSoical;

  @NonNull
  public final ScrollableGridView gridviewtabUtility;

  @NonNull
  public final LinearLayout horizontal;

  @NonNull
  public final LinearLayout lastliner;

  /**
   * The only RecyclerView in this binding, bound from lastten_horizontal_recycler_view.
   */
  @NonNull
  public final RecyclerView lasttenHorizontalRecyclerView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView marqueetext;

  @NonNull
  public final LinearLayout notice;

  @NonNull
  public final AppCompatImageView notification;

  @NonNull
  public final TextView outletName;

  @NonNull
  public final ScrollView scroll;

  /**
   * Six LinearLayout fields are bound from services_tab_ ids; the social one uses
   * services_tab_social, which is spelled differently from the grid id gridviewtab_soical, so each
   * reference must use its own spelling.
   */
  @NonNull
  public final LinearLayout servicesTabAddmoney;

  @NonNull
  public final LinearLayout servicesTabAeps;

  @NonNull
  public final LinearLayout servicesTabBill;

  @NonNull
  public final LinearLayout servicesTabRech;

  @NonNull
  public final LinearLayout servicesTabSocial;

  @NonNull
  public final LinearLayout servicesTabUtility;

  @NonNull
  public final AppCompatImageView sideMenu;

  @NonNull
  public final TextView tabAepsTitle;

  @NonNull
  public final TextView userid;

  public FragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout addMoney, @NonNull LinearLayout appbar,
      @NonNull NotificationBadge badge, @NonNull AppCompatImageView balText,
      @NonNull LinearLayout banner, @NonNull LinearLayout banner2,
      @NonNull BannerSlider bannerSlider1, @NonNull BannerSlider bannerSlider2,
      @NonNull LinearLayout check, @NonNull AppCompatImageView checkbal,
      @NonNull CoordinatorLayout coordinatorhome, @NonNull LinearLayout curved,
      @NonNull ScrollableGridView gridviewtabAddmoney,
      @NonNull ScrollableGridView gridviewtabAeps,
      @NonNull ScrollableGridView gridviewtabBill,
      @NonNull ScrollableGridView gridviewtabRech,
      @NonNull ScrollableGridView gridviewtabSoical,
      @NonNull ScrollableGridView gridviewtabUtility, @NonNull LinearLayout horizontal,
      @NonNull LinearLayout lastliner, @NonNull RecyclerView lasttenHorizontalRecyclerView,
      @NonNull LinearLayout main, @NonNull TextView marqueetext,
      @NonNull LinearLayout notice, @NonNull AppCompatImageView notification,
      @NonNull TextView outletName, @NonNull ScrollView scroll,
      @NonNull LinearLayout servicesTabAddmoney, @NonNull LinearLayout servicesTabAeps,
      @NonNull LinearLayout servicesTabBill, @NonNull LinearLayout servicesTabRech,
      @NonNull LinearLayout servicesTabSocial, @NonNull LinearLayout servicesTabUtility,
      @NonNull AppCompatImageView sideMenu, @NonNull TextView tabAepsTitle,
      @NonNull TextView userid) {
    this.rootView = rootView;
    this.addMoney = addMoney;
    this.appbar = appbar;
    this.badge = badge;
    this.balText = balText;
    this.banner = banner;
    this.banner2 = banner2;
    this.bannerSlider1 = bannerSlider1;
    this.bannerSlider2 = bannerSlider2;
    this.check = check;
    this.checkbal = checkbal;
    this.coordinatorhome = coordinatorhome;
    this.curved = curved;
    this.gridviewtabAddmoney = gridviewtabAddmoney;
    this.gridviewtabAeps = gridviewtabAeps;
    this.gridviewtabBill = gridviewtabBill;
    this.gridviewtabRech = gridviewtabRech;
    this.gridviewtabSoical = gridviewtabSoical;
    this.gridviewtabUtility = gridviewtabUtility;
    this.horizontal = horizontal;
    this.lastliner = lastliner;
    this.lasttenHorizontalRecyclerView = lasttenHorizontalRecyclerView;
    this.main = main;
    this.marqueetext = marqueetext;
    this.notice = notice;
    this.notification = notification;
    this.outletName = outletName;
    this.scroll = scroll;
    this.servicesTabAddmoney = servicesTabAddmoney;
    this.servicesTabAeps = servicesTabAeps;
    this.servicesTabBill = servicesTabBill;
    this.servicesTabRech = servicesTabRech;
    this.servicesTabSocial = servicesTabSocial;
    this.servicesTabUtility = servicesTabUtility;
    this.sideMenu = sideMenu;
    this.tabAepsTitle = tabAepsTitle;
    this.userid = userid;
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
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root gets no layout params from a container
    // and the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params;
    // attaching is done by addView below when asked, and that needs a non-null parent or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing child still throws even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the shared
    // exception code below; when all 35 lookups succeed, the method returns from inside the block.
    missingId: {
      id = R.id.add_money;
      // findChildViewById is generic, so this assignment gives the result its type; a view with
      // this id but a different class throws ClassCastException here instead of yielding null.
      LinearLayout addMoney = ViewBindings.findChildViewById(rootView, id);
      if (addMoney == null) {
        break missingId;
      }

      id = R.id.appbar;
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

      id = R.id.banner;
      LinearLayout banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.banner2;
      LinearLayout banner2 = ViewBindings.findChildViewById(rootView, id);
      if (banner2 == null) {
        break missingId;
      }

      id = R.id.banner_slider1;
      BannerSlider bannerSlider1 = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider1 == null) {
        break missingId;
      }

      id = R.id.banner_slider2;
      BannerSlider bannerSlider2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerSlider2 == null) {
        break missingId;
      }

      id = R.id.check;
      LinearLayout check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.checkbal;
      AppCompatImageView checkbal = ViewBindings.findChildViewById(rootView, id);
      if (checkbal == null) {
        break missingId;
      }

      // This step reads no id, so id is unchanged here; a root that is not a CoordinatorLayout
      // throws ClassCastException rather than the missing-view exception.
      CoordinatorLayout coordinatorhome = (CoordinatorLayout) rootView;

      id = R.id.curved;
      LinearLayout curved = ViewBindings.findChildViewById(rootView, id);
      if (curved == null) {
        break missingId;
      }

      id = R.id.gridviewtab_addmoney;
      ScrollableGridView gridviewtabAddmoney = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabAddmoney == null) {
        break missingId;
      }

      id = R.id.gridviewtab_aeps;
      ScrollableGridView gridviewtabAeps = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabAeps == null) {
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

      id = R.id.gridviewtab_soical;
      ScrollableGridView gridviewtabSoical = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabSoical == null) {
        break missingId;
      }

      // Ids are case-sensitive: this one is gridviewtab_Utility with a capital U, and so is
      // services_tab_Utility further down.
      id = R.id.gridviewtab_Utility;
      ScrollableGridView gridviewtabUtility = ViewBindings.findChildViewById(rootView, id);
      if (gridviewtabUtility == null) {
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

      id = R.id.services_tab_addmoney;
      LinearLayout servicesTabAddmoney = ViewBindings.findChildViewById(rootView, id);
      if (servicesTabAddmoney == null) {
        break missingId;
      }

      id = R.id.services_tab_aeps;
      LinearLayout servicesTabAeps = ViewBindings.findChildViewById(rootView, id);
      if (servicesTabAeps == null) {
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

      id = R.id.services_tab_social;
      LinearLayout servicesTabSocial = ViewBindings.findChildViewById(rootView, id);
      if (servicesTabSocial == null) {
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

      id = R.id.tab_aeps_title;
      TextView tabAepsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabAepsTitle == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the root is cast again for rootView, so
      // rootView and coordinatorhome hold the same object.
      return new FragmentHomeBinding((CoordinatorLayout) rootView, addMoney, appbar, badge,
          balText, banner, banner2, bannerSlider1, bannerSlider2, check, checkbal,
          coordinatorhome, curved, gridviewtabAddmoney, gridviewtabAeps, gridviewtabBill,
          gridviewtabRech, gridviewtabSoical, gridviewtabUtility, horizontal, lastliner,
          lasttenHorizontalRecyclerView, main, marqueetext, notice, notification, outletName,
          scroll, servicesTabAddmoney, servicesTabAeps, servicesTabBill, servicesTabRech,
          servicesTabSocial, servicesTabUtility, sideMenu, tabAepsTitle, userid);
    }
    // id holds the lookup that failed, because each check breaks right after assigning it; for
    // example, if marqueetext and userid are both absent, the message names marqueetext, since it
    // is tried first. getResourceName gives the full resource name, so the message ends in
    // id/marqueetext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
