/*
 * Gives typed access to the views of the list_clare_trans layout, whose root is a LinearLayout.
 * The inflate overloads create the tree and pass it to bind, which finds twelve children by id in
 * a fixed order. It returns a binding once all twelve are present, or throws naming the first id
 * that is absent. No field other than rootView refers to the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListClareTransBinding implements ViewBinding {
  /**
   * The layout's top LinearLayout, returned by getRoot; no other field aliases it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView acname;

  @NonNull
  public final TextView acno;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final LinearLayout linerDel;

  @NonNull
  public final LinearLayout linerImps;

  @NonNull
  public final LinearLayout linerRrn;

  @NonNull
  public final AppCompatImageView listItemImage;

  @NonNull
  public final TextView rrn;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView yourcost;

  /**
   * Keeps the views exactly as passed; only bind checks that each one was found.
   */
  public ListClareTransBinding(@NonNull LinearLayout rootView, @NonNull TextView acname,
      @NonNull TextView acno, @NonNull TextView amt, @NonNull TextView ifsc,
      @NonNull LinearLayout linerDel, @NonNull LinearLayout linerImps,
      @NonNull LinearLayout linerRrn, @NonNull AppCompatImageView listItemImage,
      @NonNull TextView rrn, @NonNull TextView status, @NonNull TextView time,
      @NonNull TextView yourcost) {
    this.rootView = rootView;
    this.acname = acname;
    this.acno = acno;
    this.amt = amt;
    this.ifsc = ifsc;
    this.linerDel = linerDel;
    this.linerImps = linerImps;
    this.linerRrn = linerRrn;
    this.listItemImage = listItemImage;
    this.rrn = rrn;
    this.status = status;
    this.time = time;
    this.yourcost = yourcost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListClareTransBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClareTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not the parent, is returned, while the
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.list_clare_trans, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListClareTransBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each lookup first records its id, so a break leaves id naming the missing view. For example,
    // if liner_rrn is missing, acname through liner_imps are found, id is R.id.liner_rrn, and the
    // message ends in id/liner_rrn.
    missingId: {
      id = R.id.acname;
      TextView acname = ViewBindings.findChildViewById(rootView, id);
      if (acname == null) {
        break missingId;
      }

      id = R.id.acno;
      TextView acno = ViewBindings.findChildViewById(rootView, id);
      if (acno == null) {
        break missingId;
      }

      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.liner_del;
      LinearLayout linerDel = ViewBindings.findChildViewById(rootView, id);
      if (linerDel == null) {
        break missingId;
      }

      id = R.id.liner_imps;
      LinearLayout linerImps = ViewBindings.findChildViewById(rootView, id);
      if (linerImps == null) {
        break missingId;
      }

      id = R.id.liner_rrn;
      LinearLayout linerRrn = ViewBindings.findChildViewById(rootView, id);
      if (linerRrn == null) {
        break missingId;
      }

      id = R.id.list_item_image;
      AppCompatImageView listItemImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemImage == null) {
        break missingId;
      }

      id = R.id.rrn;
      TextView rrn = ViewBindings.findChildViewById(rootView, id);
      if (rrn == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.yourcost;
      TextView yourcost = ViewBindings.findChildViewById(rootView, id);
      if (yourcost == null) {
        break missingId;
      }

      // Reached only if all twelve lookups succeeded; the root is cast here, so a root that is not
      // a LinearLayout throws ClassCastException.
      return new ListClareTransBinding((LinearLayout) rootView, acname, acno, amt, ifsc, linerDel,
          linerImps, linerRrn, listItemImage, rrn, status, time, yourcost);
    }
    // getResourceName gives the package:type/name form of the missing id, so the message shows a
    // name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
