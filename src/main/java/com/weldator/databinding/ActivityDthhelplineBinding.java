/*
 * Binds one screen layout to typed fields. The two inflate methods build the view tree from the
 * layout resource and pass its root to bind. bind looks up thirty views by id in a fixed order and
 * hands them, with the root cast to CoordinatorLayout, to the constructor. The first id that
 * cannot be found stops the lookups and becomes a NullPointerException naming it. So any binding
 * returned by inflate or bind has every field set to a view from that one tree.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Every field is public and final and is assigned once in the constructor, so a binding keeps
 * pointing at the same views for its whole life; to show a fresh tree, make a new binding.
 */
public final class ActivityDthhelplineBinding implements ViewBinding {
  /**
   * Holds the view handed to bind itself rather than a child found by id, and is the object
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout airtelView;

  @NonNull
  public final TextView airteldthOne;

  @NonNull
  public final TextView airteldthTwo;

  @NonNull
  public final TextView airteldthtext;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView bigtvOne;

  @NonNull
  public final TextView bigtvTwo;

  @NonNull
  public final LinearLayout bigtvView;

  @NonNull
  public final TextView dishtvOne;

  @NonNull
  public final TextView dishtvTwo;

  @NonNull
  public final LinearLayout dishtvView;

  /**
   * first, second2 and third3 are LinearLayouts fetched the same way as the other containers;
   * nothing in this class treats them differently.
   */
  @NonNull
  public final LinearLayout first;

  @NonNull
  public final TextView none1;

  @NonNull
  public final TextView none2;

  @NonNull
  public final TextView none3;

  @NonNull
  public final TextView none4;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout second2;

  @NonNull
  public final LinearLayout sunView;

  @NonNull
  public final TextView sundirectOne;

  @NonNull
  public final TextView sundirectTwo;

  @NonNull
  public final LinearLayout tataView;

  @NonNull
  public final TextView tataskyOne;

  @NonNull
  public final TextView tataskyTwo;

  @NonNull
  public final LinearLayout third3;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView videoconOne;

  @NonNull
  public final TextView videoconTwo;

  @NonNull
  public final LinearLayout videoconView;

  @NonNull
  public final TextView videocontext;

  /**
   * Stores each argument as given and checks none of them, so the non-null promise on the fields
   * rests on bind; a caller who builds a binding directly must supply all thirty-one views.
   */
  public ActivityDthhelplineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout airtelView, @NonNull TextView airteldthOne,
      @NonNull TextView airteldthTwo, @NonNull TextView airteldthtext, @NonNull AppBarLayout appBar,
      @NonNull TextView bigtvOne, @NonNull TextView bigtvTwo, @NonNull LinearLayout bigtvView,
      @NonNull TextView dishtvOne, @NonNull TextView dishtvTwo, @NonNull LinearLayout dishtvView,
      @NonNull LinearLayout first, @NonNull TextView none1, @NonNull TextView none2,
      @NonNull TextView none3, @NonNull TextView none4, @NonNull ScrollView scroll,
      @NonNull LinearLayout second2, @NonNull LinearLayout sunView, @NonNull TextView sundirectOne,
      @NonNull TextView sundirectTwo, @NonNull LinearLayout tataView, @NonNull TextView tataskyOne,
      @NonNull TextView tataskyTwo, @NonNull LinearLayout third3, @NonNull Toolbar toolbar,
      @NonNull TextView videoconOne, @NonNull TextView videoconTwo,
      @NonNull LinearLayout videoconView, @NonNull TextView videocontext) {
    this.rootView = rootView;
    this.airtelView = airtelView;
    this.airteldthOne = airteldthOne;
    this.airteldthTwo = airteldthTwo;
    this.airteldthtext = airteldthtext;
    this.appBar = appBar;
    this.bigtvOne = bigtvOne;
    this.bigtvTwo = bigtvTwo;
    this.bigtvView = bigtvView;
    this.dishtvOne = dishtvOne;
    this.dishtvTwo = dishtvTwo;
    this.dishtvView = dishtvView;
    this.first = first;
    this.none1 = none1;
    this.none2 = none2;
    this.none3 = none3;
    this.none4 = none4;
    this.scroll = scroll;
    this.second2 = second2;
    this.sunView = sunView;
    this.sundirectOne = sundirectOne;
    this.sundirectTwo = sundirectTwo;
    this.tataView = tataView;
    this.tataskyOne = tataskyOne;
    this.tataskyTwo = tataskyTwo;
    this.third3 = third3;
    this.toolbar = toolbar;
    this.videoconOne = videoconOne;
    this.videoconTwo = videoconTwo;
    this.videoconView = videoconView;
    this.videocontext = videocontext;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the root as a CoordinatorLayout, not a plain View, because bind has already cast it;
    // callers get the narrower type with no cast of their own.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add getRoot() to a window or view later.
   */
  @NonNull
  public static ActivityDthhelplineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since addView is called on
   * it directly.
   */
  @NonNull
  public static ActivityDthhelplineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root; with true, LayoutInflater would
    // return parent instead and bind would search the wrong view. A non-null parent is still used
    // here to build the root's layout params.
    View root = inflater.inflate(R.layout.activity_dthhelpline, parent, false);
    if (attachToParent) {
      // Attaches only after inflation, so the root joins parent with the params made in the step
      // above.
      parent.addView(root);
    }
    // Any missing id throws from here, so a layout that lacks a required view fails at inflation
    // time rather than at first field use.
    return bind(root);
  }

  /**
   * Takes any view whose tree holds these ids, such as a root inflated elsewhere. The cast at the
   * end throws ClassCastException if the root is not a CoordinatorLayout, but only after all
   * thirty lookups have passed.
   */
  @NonNull
  public static ActivityDthhelplineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return to the throw below; the block has no other way out except that
    // return, so the code after it runs only on failure.
    missingId: {
      // id is reassigned just before each lookup so that it still holds the failing id when the
      // block breaks. For example, if every lookup through none2 succeeds and none3 is absent, id
      // equals R.id.none3 and the later lookups never run.
      id = R.id.airtel_view;
      // The typed local adds a cast to the returned view, so a view that has the right id but a
      // different class throws ClassCastException on this assignment instead of reaching the null
      // check.
      LinearLayout airtelView = ViewBindings.findChildViewById(rootView, id);
      if (airtelView == null) {
        break missingId;
      }

      id = R.id.airteldth_one;
      TextView airteldthOne = ViewBindings.findChildViewById(rootView, id);
      if (airteldthOne == null) {
        break missingId;
      }

      id = R.id.airteldth_two;
      TextView airteldthTwo = ViewBindings.findChildViewById(rootView, id);
      if (airteldthTwo == null) {
        break missingId;
      }

      id = R.id.airteldthtext;
      TextView airteldthtext = ViewBindings.findChildViewById(rootView, id);
      if (airteldthtext == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bigtv_one;
      TextView bigtvOne = ViewBindings.findChildViewById(rootView, id);
      if (bigtvOne == null) {
        break missingId;
      }

      id = R.id.bigtv_two;
      TextView bigtvTwo = ViewBindings.findChildViewById(rootView, id);
      if (bigtvTwo == null) {
        break missingId;
      }

      id = R.id.bigtv_view;
      LinearLayout bigtvView = ViewBindings.findChildViewById(rootView, id);
      if (bigtvView == null) {
        break missingId;
      }

      id = R.id.dishtv_one;
      TextView dishtvOne = ViewBindings.findChildViewById(rootView, id);
      if (dishtvOne == null) {
        break missingId;
      }

      id = R.id.dishtv_two;
      TextView dishtvTwo = ViewBindings.findChildViewById(rootView, id);
      if (dishtvTwo == null) {
        break missingId;
      }

      id = R.id.dishtv_view;
      LinearLayout dishtvView = ViewBindings.findChildViewById(rootView, id);
      if (dishtvView == null) {
        break missingId;
      }

      id = R.id.first;
      LinearLayout first = ViewBindings.findChildViewById(rootView, id);
      if (first == null) {
        break missingId;
      }

      id = R.id.none1;
      TextView none1 = ViewBindings.findChildViewById(rootView, id);
      if (none1 == null) {
        break missingId;
      }

      id = R.id.none2;
      TextView none2 = ViewBindings.findChildViewById(rootView, id);
      if (none2 == null) {
        break missingId;
      }

      id = R.id.none3;
      TextView none3 = ViewBindings.findChildViewById(rootView, id);
      if (none3 == null) {
        break missingId;
      }

      id = R.id.none4;
      TextView none4 = ViewBindings.findChildViewById(rootView, id);
      if (none4 == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.second2;
      LinearLayout second2 = ViewBindings.findChildViewById(rootView, id);
      if (second2 == null) {
        break missingId;
      }

      id = R.id.sun_view;
      LinearLayout sunView = ViewBindings.findChildViewById(rootView, id);
      if (sunView == null) {
        break missingId;
      }

      id = R.id.sundirect_one;
      TextView sundirectOne = ViewBindings.findChildViewById(rootView, id);
      if (sundirectOne == null) {
        break missingId;
      }

      id = R.id.sundirect_two;
      TextView sundirectTwo = ViewBindings.findChildViewById(rootView, id);
      if (sundirectTwo == null) {
        break missingId;
      }

      id = R.id.tata_view;
      LinearLayout tataView = ViewBindings.findChildViewById(rootView, id);
      if (tataView == null) {
        break missingId;
      }

      id = R.id.tatasky_one;
      TextView tataskyOne = ViewBindings.findChildViewById(rootView, id);
      if (tataskyOne == null) {
        break missingId;
      }

      id = R.id.tatasky_two;
      TextView tataskyTwo = ViewBindings.findChildViewById(rootView, id);
      if (tataskyTwo == null) {
        break missingId;
      }

      id = R.id.third3;
      LinearLayout third3 = ViewBindings.findChildViewById(rootView, id);
      if (third3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Typed as the androidx Toolbar, so the layout must use that class under this id, or the
      // cast on assignment fails.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videocon_one;
      TextView videoconOne = ViewBindings.findChildViewById(rootView, id);
      if (videoconOne == null) {
        break missingId;
      }

      id = R.id.videocon_two;
      TextView videoconTwo = ViewBindings.findChildViewById(rootView, id);
      if (videoconTwo == null) {
        break missingId;
      }

      id = R.id.videocon_view;
      LinearLayout videoconView = ViewBindings.findChildViewById(rootView, id);
      if (videoconView == null) {
        break missingId;
      }

      id = R.id.videocontext;
      TextView videocontext = ViewBindings.findChildViewById(rootView, id);
      if (videocontext == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null. The arguments follow the
      // constructor's parameter order, which is alphabetical by field and not the lookup order.
      return new ActivityDthhelplineBinding((CoordinatorLayout) rootView, airtelView, airteldthOne,
          airteldthTwo, airteldthtext, appBar, bigtvOne, bigtvTwo, bigtvView, dishtvOne, dishtvTwo,
          dishtvView, first, none1, none2, none3, none4, scroll, second2, sunView, sundirectOne,
          sundirectTwo, tataView, tataskyOne, tataskyTwo, third3, toolbar, videoconOne, videoconTwo,
          videoconView, videocontext);
    }
    // Reached only when a lookup failed. getResourceName gives the package:type/entry form, so a
    // missing toolbar reads "Missing required view with ID: com.weldator:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced; it is the signal for a
    // missing view, and it reaches callers through inflate as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
