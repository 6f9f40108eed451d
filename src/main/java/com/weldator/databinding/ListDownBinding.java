/*
 * Holds typed references to the views of the list_down layout, whose root is a CardView. The
 * inflate overloads build that layout and pass its root to bind, which finds each required child
 * by id in a fixed order and hands them, with the root, to the constructor. bind can also be
 * called on its own for a view that is already inflated. The fields are final, so a binding is
 * built once and callers read views through it instead of searching the tree again.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListDownBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout de;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView listAmt;

  @NonNull
  public final TextView listCharged;

  @NonNull
  public final TextView listMn;

  @NonNull
  public final TextView listOptrans;

  @NonNull
  public final TextView listProvider;

  @NonNull
  public final TextView listReqid;

  @NonNull
  public final TextView listStatus;

  @NonNull
  public final TextView listTime;

  @NonNull
  public final TextView listTransid;

  @NonNull
  public final TextView listUsername;

  @NonNull
  public final LinearLayout mainpart;

  @NonNull
  public final AppCompatImageView share;

  /**
   * Stores the given views as they are, with no lookup or checks, so code calling it directly must
   * supply the matching views itself.
   */
  public ListDownBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull LinearLayout de, @NonNull ImageView icon, @NonNull TextView listAmt,
      @NonNull TextView listCharged, @NonNull TextView listMn, @NonNull TextView listOptrans,
      @NonNull TextView listProvider, @NonNull TextView listReqid, @NonNull TextView listStatus,
      @NonNull TextView listTime, @NonNull TextView listTransid, @NonNull TextView listUsername,
      @NonNull LinearLayout mainpart, @NonNull AppCompatImageView share) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.de = de;
    this.icon = icon;
    this.listAmt = listAmt;
    this.listCharged = listCharged;
    this.listMn = listMn;
    this.listOptrans = listOptrans;
    this.listProvider = listProvider;
    this.listReqid = listReqid;
    this.listStatus = listStatus;
    this.listTime = listTime;
    this.listTransid = listTransid;
    this.listUsername = listUsername;
    this.mainpart = mainpart;
    this.share = share;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater can use parent for layout params
    // but still returns the layout's own root rather than parent; the attach is then done by hand.
    View root = inflater.inflate(R.layout.list_down, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDownBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a CardView fails with ClassCastException
      // before any child is looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.de;
      // The lookup's generic result is cast to the declared type on assignment, so a view with
      // this id but of another type throws ClassCastException instead of breaking out.
      LinearLayout de = ViewBindings.findChildViewById(rootView, id);
      if (de == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.list_amt;
      TextView listAmt = ViewBindings.findChildViewById(rootView, id);
      if (listAmt == null) {
        break missingId;
      }

      id = R.id.list_charged;
      TextView listCharged = ViewBindings.findChildViewById(rootView, id);
      if (listCharged == null) {
        break missingId;
      }

      id = R.id.list_mn;
      TextView listMn = ViewBindings.findChildViewById(rootView, id);
      if (listMn == null) {
        break missingId;
      }

      id = R.id.list_optrans;
      TextView listOptrans = ViewBindings.findChildViewById(rootView, id);
      if (listOptrans == null) {
        break missingId;
      }

      id = R.id.list_provider;
      TextView listProvider = ViewBindings.findChildViewById(rootView, id);
      if (listProvider == null) {
        break missingId;
      }

      id = R.id.list_reqid;
      TextView listReqid = ViewBindings.findChildViewById(rootView, id);
      if (listReqid == null) {
        break missingId;
      }

      id = R.id.list_status;
      TextView listStatus = ViewBindings.findChildViewById(rootView, id);
      if (listStatus == null) {
        break missingId;
      }

      id = R.id.list_time;
      TextView listTime = ViewBindings.findChildViewById(rootView, id);
      if (listTime == null) {
        break missingId;
      }

      id = R.id.list_transid;
      TextView listTransid = ViewBindings.findChildViewById(rootView, id);
      if (listTransid == null) {
        break missingId;
      }

      id = R.id.list_username;
      TextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      id = R.id.mainpart;
      LinearLayout mainpart = ViewBindings.findChildViewById(rootView, id);
      if (mainpart == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned a view; leaving the labelled block any
      // other way means one came back null.
      return new ListDownBinding((CardView) rootView, cardView, de, icon, listAmt, listCharged,
          listMn, listOptrans, listProvider, listReqid, listStatus, listTime, listTransid,
          listUsername, mainpart, share);
    }
    // id still holds the lookup that failed: if list_amt is the first absent view, the block
    // breaks right after id = R.id.list_amt, and getResourceName turns that into a full name of
    // the form package:id/list_amt.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view surfaces as NullPointerException, so a caller catching other exception types
    // will not intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
