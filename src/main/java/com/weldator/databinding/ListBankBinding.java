/*
 * Gives typed access to the views of the list_bank layout, whose root is a LinearLayout. inflate
 * builds the tree and hands it to bind, which finds thirteen children by id in a fixed order. It
 * either returns a binding with every view set or throws with the name of the first id that was
 * not found. The root is exposed both as rootView and as bgBank.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListBankBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the layout; getRoot returns it, and bgBank refers to the same
   * object when built by bind.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView acName;

  @NonNull
  public final TextView acNumber;

  @NonNull
  public final LinearLayout bank;

  @NonNull
  public final LinearLayout bankDetails;

  @NonNull
  public final TextView bankName;

  @NonNull
  public final AppCompatImageView bankSvg;

  /**
   * bind does not find this by id: it is the root cast to LinearLayout, identical to rootView.
   */
  @NonNull
  public final LinearLayout bgBank;

  @NonNull
  public final LinearLayout branch;

  @NonNull
  public final TextView branchName;

  /**
   * Found by the id card_view somewhere below the root, so unlike bgBank it is a separate child
   * view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView copyIfsc;

  @NonNull
  public final AppCompatImageView copyNo;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final TextView wallettype;

  /**
   * Assigns each view without checks; a binding built through bind has every field non-null.
   */
  public ListBankBinding(@NonNull LinearLayout rootView, @NonNull TextView acName,
      @NonNull TextView acNumber, @NonNull LinearLayout bank, @NonNull LinearLayout bankDetails,
      @NonNull TextView bankName, @NonNull AppCompatImageView bankSvg,
      @NonNull LinearLayout bgBank, @NonNull LinearLayout branch, @NonNull TextView branchName,
      @NonNull CardView cardView, @NonNull AppCompatImageView copyIfsc,
      @NonNull AppCompatImageView copyNo, @NonNull TextView ifsc, @NonNull TextView wallettype) {
    this.rootView = rootView;
    this.acName = acName;
    this.acNumber = acNumber;
    this.bank = bank;
    this.bankDetails = bankDetails;
    this.bankName = bankName;
    this.bankSvg = bankSvg;
    this.bgBank = bgBank;
    this.branch = branch;
    this.branchName = branchName;
    this.cardView = cardView;
    this.copyIfsc = copyIfsc;
    this.copyNo = copyNo;
    this.ifsc = ifsc;
    this.wallettype = wallettype;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListBankBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root; passing the parent
    // still lets its layout params apply before any manual attach.
    View root = inflater.inflate(R.layout.list_bank, parent, false);
    // A true attachToParent with a null parent fails here, since addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListBankBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id always holds the id of the lookup in progress, so after a break it names the missing
    // view. For example, if copy_no is absent, ac_name through copy_ifsc pass, id is R.id.copy_no,
    // and the message ends in id/copy_no.
    missingId: {
      id = R.id.ac_name;
      TextView acName = ViewBindings.findChildViewById(rootView, id);
      if (acName == null) {
        break missingId;
      }

      id = R.id.ac_number;
      TextView acNumber = ViewBindings.findChildViewById(rootView, id);
      if (acNumber == null) {
        break missingId;
      }

      id = R.id.bank;
      LinearLayout bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_details;
      LinearLayout bankDetails = ViewBindings.findChildViewById(rootView, id);
      if (bankDetails == null) {
        break missingId;
      }

      id = R.id.bank_name;
      TextView bankName = ViewBindings.findChildViewById(rootView, id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.bank_svg;
      AppCompatImageView bankSvg = ViewBindings.findChildViewById(rootView, id);
      if (bankSvg == null) {
        break missingId;
      }

      // The root is taken by a cast because findChildViewById looks only below the root. A root of
      // another type throws ClassCastException here, after the first six lookups have succeeded.
      LinearLayout bgBank = (LinearLayout) rootView;

      id = R.id.branch;
      LinearLayout branch = ViewBindings.findChildViewById(rootView, id);
      if (branch == null) {
        break missingId;
      }

      id = R.id.branch_name;
      TextView branchName = ViewBindings.findChildViewById(rootView, id);
      if (branchName == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.copy_ifsc;
      AppCompatImageView copyIfsc = ViewBindings.findChildViewById(rootView, id);
      if (copyIfsc == null) {
        break missingId;
      }

      id = R.id.copy_no;
      AppCompatImageView copyNo = ViewBindings.findChildViewById(rootView, id);
      if (copyNo == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.wallettype;
      TextView wallettype = ViewBindings.findChildViewById(rootView, id);
      if (wallettype == null) {
        break missingId;
      }

      // Only reached when every lookup found its view, so all arguments are non-null.
      return new ListBankBinding((LinearLayout) rootView, acName, acNumber, bank, bankDetails,
          bankName, bankSvg, bgBank, branch, branchName, cardView, copyIfsc, copyNo, ifsc,
          wallettype);
    }
    // Converts the saved id to its package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
