/*
 * Binds the activity_refer layout, a CoordinatorLayout root, to eighteen further typed fields.
 * These are three ScrollableGridView lists, five LinearLayouts, four TextViews, a Button, an
 * image, a scroll view, a toolbar, an app bar and coordinator2, which is the root itself. inflate
 * builds the tree and passes its root to bind. bind looks up each child by ID in field order and
 * returns only when all are found; otherwise it throws naming the first ID it could not find. The
 * binding does no work after construction.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;
import com.weldator.utils.ScrollableGridView;

public final class ActivityReferBinding implements ViewBinding {
  /**
   * The view that bind received; getRoot returns it, and coordinator2 holds the same reference.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView clickCount;

  /**
   * Copied from the cast root in bind rather than found by ID, so it never triggers the
   * missing-view error.
   */
  @NonNull
  public final CoordinatorLayout coordinator2;

  @NonNull
  public final TextView createCount;

  /**
   * ScrollableGridView comes from com.weldator.utils; the views under gridview_refer,
   * gridviewnotes and gridviewstep must be of that class, or bind throws ClassCastException at the
   * assignment.
   */
  @NonNull
  public final ScrollableGridView gridviewRefer;

  @NonNull
  public final ScrollableGridView gridviewnotes;

  @NonNull
  public final ScrollableGridView gridviewstep;

  @NonNull
  public final AppCompatImageView img;

  @NonNull
  public final LinearLayout liner;

  /**
   * The three ref LinearLayouts and the count TextViews are looked up independently. Moving a
   * TextView out of its LinearLayout in the layout does not affect bind, which searches the whole
   * tree under the root.
   */
  @NonNull
  public final LinearLayout refClick;

  @NonNull
  public final LinearLayout refCount;

  @NonNull
  public final LinearLayout refTotal;

  @NonNull
  public final TextView referCode;

  @NonNull
  public final LinearLayout referCopy;

  @NonNull
  public final Button referPanel;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalRewards;

  /**
   * Nineteen parameters, with five LinearLayouts and four TextViews among them, so swapping two of
   * one type compiles but binds the wrong views.
   */
  public ActivityReferBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView clickCount, @NonNull CoordinatorLayout coordinator2,
      @NonNull TextView createCount, @NonNull ScrollableGridView gridviewRefer,
      @NonNull ScrollableGridView gridviewnotes, @NonNull ScrollableGridView gridviewstep,
      @NonNull AppCompatImageView img, @NonNull LinearLayout liner, @NonNull LinearLayout refClick,
      @NonNull LinearLayout refCount, @NonNull LinearLayout refTotal,
      @NonNull TextView referCode, @NonNull LinearLayout referCopy, @NonNull Button referPanel,
      @NonNull ScrollView scroll, @NonNull Toolbar toolbar, @NonNull TextView totalRewards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.clickCount = clickCount;
    this.coordinator2 = coordinator2;
    this.createCount = createCount;
    this.gridviewRefer = gridviewRefer;
    this.gridviewnotes = gridviewnotes;
    this.gridviewstep = gridviewstep;
    this.img = img;
    this.liner = liner;
    this.refClick = refClick;
    this.refCount = refCount;
    this.refTotal = refTotal;
    this.referCode = referCode;
    this.referCopy = referCopy;
    this.referPanel = referPanel;
    this.scroll = scroll;
    this.toolbar = toolbar;
    this.totalRewards = totalRewards;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root rather than parent; addView below attaches it,
    // and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_refer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Seventeen ID lookups run here in field order, and the first null breaks out with id naming
    // that view, so several missing views still produce one message about the earliest.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.click_count;
      TextView clickCount = ViewBindings.findChildViewById(rootView, id);
      if (clickCount == null) {
        break missingId;
      }

      // Casting here, between click_count and create_count, means a root of another type throws
      // ClassCastException once the first two lookups pass, before any later view is checked.
      CoordinatorLayout coordinator2 = (CoordinatorLayout) rootView;

      id = R.id.create_count;
      TextView createCount = ViewBindings.findChildViewById(rootView, id);
      if (createCount == null) {
        break missingId;
      }

      id = R.id.gridview_refer;
      ScrollableGridView gridviewRefer = ViewBindings.findChildViewById(rootView, id);
      if (gridviewRefer == null) {
        break missingId;
      }

      id = R.id.gridviewnotes;
      ScrollableGridView gridviewnotes = ViewBindings.findChildViewById(rootView, id);
      if (gridviewnotes == null) {
        break missingId;
      }

      id = R.id.gridviewstep;
      ScrollableGridView gridviewstep = ViewBindings.findChildViewById(rootView, id);
      if (gridviewstep == null) {
        break missingId;
      }

      id = R.id.img;
      AppCompatImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.ref_click;
      LinearLayout refClick = ViewBindings.findChildViewById(rootView, id);
      if (refClick == null) {
        break missingId;
      }

      id = R.id.ref_count;
      LinearLayout refCount = ViewBindings.findChildViewById(rootView, id);
      if (refCount == null) {
        break missingId;
      }

      id = R.id.ref_total;
      LinearLayout refTotal = ViewBindings.findChildViewById(rootView, id);
      if (refTotal == null) {
        break missingId;
      }

      id = R.id.refer_code;
      TextView referCode = ViewBindings.findChildViewById(rootView, id);
      if (referCode == null) {
        break missingId;
      }

      id = R.id.refer_copy;
      LinearLayout referCopy = ViewBindings.findChildViewById(rootView, id);
      if (referCopy == null) {
        break missingId;
      }

      id = R.id.refer_panel;
      Button referPanel = ViewBindings.findChildViewById(rootView, id);
      if (referPanel == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_rewards;
      TextView totalRewards = ViewBindings.findChildViewById(rootView, id);
      if (totalRewards == null) {
        break missingId;
      }

      // coordinator2 and the cast root are the same object, passed twice.
      return new ActivityReferBinding((CoordinatorLayout) rootView, appBar, clickCount, coordinator2,
          createCount, gridviewRefer, gridviewnotes, gridviewstep, img, liner, refClick, refCount,
          refTotal, referCode, referCopy, referPanel, scroll, toolbar, totalRewards);
    }
    // getResourceName returns "package:type/entry", e.g. "com.weldator:id/total_rewards". It
    // throws Resources.NotFoundException if id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without one of the IDs surfaces here as a NullPointerException with this message,
    // not as a null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
