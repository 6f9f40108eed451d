/*
 * Binds the list_user layout, whose root is a LinearLayout, to typed public fields. inflate builds
 * the tree from R.layout.list_user and delegates to bind. bind finds thirteen children by id, in
 * the same order as the fields are declared, stops at the first one missing, and throws a
 * NullPointerException naming it. On success the constructor stores every view, and getRoot
 * returns the LinearLayout root.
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

/**
 * No field aliases the root: every view other than rootView comes from an id lookup, so rootView
 * is the only handle on the LinearLayout itself.
 */
public final class ListUserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dmr;

  /**
   * linerForgot is the LinearLayout under R.id.liner_forgot, distinct from the AppCompatImageView
   * listForgot under R.id.list_forgot.
   */
  @NonNull
  public final LinearLayout linerForgot;

  @NonNull
  public final TextView listAddReverse;

  @NonNull
  public final TextView listBalance;

  /**
   * listCall, listForgot and listMediaImage are AppCompatImageView fields; the layout must use
   * that class or a subclass for their ids, or bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView listCall;

  @NonNull
  public final TextView listDmrbalance;

  @NonNull
  public final AppCompatImageView listForgot;

  @NonNull
  public final AppCompatImageView listMediaImage;

  @NonNull
  public final TextView listName;

  @NonNull
  public final TextView listOutletname;

  @NonNull
  public final TextView listUnlock;

  @NonNull
  public final TextView listUsername;

  @NonNull
  public final TextView main;

  public ListUserBinding(@NonNull LinearLayout rootView, @NonNull TextView dmr,
      @NonNull LinearLayout linerForgot, @NonNull TextView listAddReverse,
      @NonNull TextView listBalance, @NonNull AppCompatImageView listCall,
      @NonNull TextView listDmrbalance, @NonNull AppCompatImageView listForgot,
      @NonNull AppCompatImageView listMediaImage, @NonNull TextView listName,
      @NonNull TextView listOutletname, @NonNull TextView listUnlock,
      @NonNull TextView listUsername, @NonNull TextView main) {
    this.rootView = rootView;
    this.dmr = dmr;
    this.linerForgot = linerForgot;
    this.listAddReverse = listAddReverse;
    this.listBalance = listBalance;
    this.listCall = listCall;
    this.listDmrbalance = listDmrbalance;
    this.listForgot = listForgot;
    this.listMediaImage = listMediaImage;
    this.listName = listName;
    this.listOutletname = listOutletname;
    this.listUnlock = listUnlock;
    this.listUsername = listUsername;
    this.main = main;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListUserBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout params for the root, and the view is
    // returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.list_user, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If list_balance is absent, id equals R.id.list_balance at the break and the message names
    // it, even when later views such as main are also absent.
    missingId: {
      id = R.id.dmr;
      // findChildViewById returns null when rootView is not a ViewGroup, so binding a plain View
      // fails on dmr, the first id checked.
      TextView dmr = ViewBindings.findChildViewById(rootView, id);
      if (dmr == null) {
        break missingId;
      }

      id = R.id.liner_forgot;
      LinearLayout linerForgot = ViewBindings.findChildViewById(rootView, id);
      if (linerForgot == null) {
        break missingId;
      }

      id = R.id.list_add_reverse;
      TextView listAddReverse = ViewBindings.findChildViewById(rootView, id);
      if (listAddReverse == null) {
        break missingId;
      }

      id = R.id.list_balance;
      TextView listBalance = ViewBindings.findChildViewById(rootView, id);
      if (listBalance == null) {
        break missingId;
      }

      id = R.id.list_call;
      AppCompatImageView listCall = ViewBindings.findChildViewById(rootView, id);
      if (listCall == null) {
        break missingId;
      }

      id = R.id.list_dmrbalance;
      TextView listDmrbalance = ViewBindings.findChildViewById(rootView, id);
      if (listDmrbalance == null) {
        break missingId;
      }

      id = R.id.list_forgot;
      AppCompatImageView listForgot = ViewBindings.findChildViewById(rootView, id);
      if (listForgot == null) {
        break missingId;
      }

      id = R.id.list_media_image;
      AppCompatImageView listMediaImage = ViewBindings.findChildViewById(rootView, id);
      if (listMediaImage == null) {
        break missingId;
      }

      id = R.id.list_name;
      TextView listName = ViewBindings.findChildViewById(rootView, id);
      if (listName == null) {
        break missingId;
      }

      id = R.id.list_outletname;
      TextView listOutletname = ViewBindings.findChildViewById(rootView, id);
      if (listOutletname == null) {
        break missingId;
      }

      id = R.id.list_unlock;
      TextView listUnlock = ViewBindings.findChildViewById(rootView, id);
      if (listUnlock == null) {
        break missingId;
      }

      id = R.id.list_username;
      TextView listUsername = ViewBindings.findChildViewById(rootView, id);
      if (listUsername == null) {
        break missingId;
      }

      id = R.id.main;
      TextView main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a missing child is reported before a
      // wrong root class causes ClassCastException.
      return new ListUserBinding((LinearLayout) rootView, dmr, linerForgot, listAddReverse,
          listBalance, listCall, listDmrbalance, listForgot, listMediaImage, listName,
          listOutletname, listUnlock, listUsername, main);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view
    // by its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
