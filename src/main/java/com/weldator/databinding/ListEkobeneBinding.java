/*
 * Holds typed references to the views of the list_ekobene layout, whose root is a LinearLayout.
 * The inflate overloads inflate the layout and pass the root to bind, which looks up the thirteen
 * required children by id in a fixed order and gives them to the constructor. The children are
 * LinearLayout groups and TextViews for account number, bank name, IFSC, mobile number, nickname
 * and the del and transfer texts. bind stops at the first absent child and throws with its
 * resource name.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListEkobeneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * ac, acNo, bank, ifscCode, mobNo and linerImps are looked up as LinearLayouts and every other
   * child as a TextView, so the layout must give each id the matching type.
   */
  @NonNull
  public final LinearLayout ac;

  @NonNull
  public final LinearLayout acNo;

  @NonNull
  public final TextView accountnumber;

  @NonNull
  public final LinearLayout bank;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final TextView del;

  /**
   * The TextView with id ifsc; ifscCode is a separate LinearLayout with id ifsc_code.
   */
  @NonNull
  public final TextView ifsc;

  @NonNull
  public final LinearLayout ifscCode;

  @NonNull
  public final LinearLayout linerImps;

  @NonNull
  public final LinearLayout mobNo;

  @NonNull
  public final TextView mobileNumber;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView transfer;

  /**
   * Keeps the given views as they are; it neither searches the tree nor checks anything.
   */
  public ListEkobeneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ac,
      @NonNull LinearLayout acNo, @NonNull TextView accountnumber, @NonNull LinearLayout bank,
      @NonNull TextView bankname, @NonNull TextView del, @NonNull TextView ifsc,
      @NonNull LinearLayout ifscCode, @NonNull LinearLayout linerImps, @NonNull LinearLayout mobNo,
      @NonNull TextView mobileNumber, @NonNull TextView nickname, @NonNull TextView transfer) {
    this.rootView = rootView;
    this.ac = ac;
    this.acNo = acNo;
    this.accountnumber = accountnumber;
    this.bank = bank;
    this.bankname = bankname;
    this.del = del;
    this.ifsc = ifsc;
    this.ifscCode = ifscCode;
    this.linerImps = linerImps;
    this.mobNo = mobNo;
    this.mobileNumber = mobileNumber;
    this.nickname = nickname;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListEkobeneBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListEkobeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching, when
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.list_ekobene, parent, false);
    // parent may be null only when attachToParent is false, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListEkobeneBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ac;
      // The lookup result is cast to LinearLayout on assignment, so a view with this id but of
      // another type throws ClassCastException instead of breaking out.
      LinearLayout ac = ViewBindings.findChildViewById(rootView, id);
      if (ac == null) {
        break missingId;
      }

      id = R.id.ac_no;
      LinearLayout acNo = ViewBindings.findChildViewById(rootView, id);
      if (acNo == null) {
        break missingId;
      }

      id = R.id.accountnumber;
      TextView accountnumber = ViewBindings.findChildViewById(rootView, id);
      if (accountnumber == null) {
        break missingId;
      }

      id = R.id.bank;
      LinearLayout bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bankname;
      TextView bankname = ViewBindings.findChildViewById(rootView, id);
      if (bankname == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.ifsc_code;
      LinearLayout ifscCode = ViewBindings.findChildViewById(rootView, id);
      if (ifscCode == null) {
        break missingId;
      }

      id = R.id.liner_imps;
      LinearLayout linerImps = ViewBindings.findChildViewById(rootView, id);
      if (linerImps == null) {
        break missingId;
      }

      id = R.id.mob_no;
      LinearLayout mobNo = ViewBindings.findChildViewById(rootView, id);
      if (mobNo == null) {
        break missingId;
      }

      id = R.id.mobile_number;
      TextView mobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumber == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // The root is cast only here, after all thirteen children are found, so a root that is not a
      // LinearLayout throws ClassCastException only when no child is absent.
      return new ListEkobeneBinding((LinearLayout) rootView, ac, acNo, accountnumber, bank,
          bankname, del, ifsc, ifscCode, linerImps, mobNo, mobileNumber, nickname, transfer);
    }
    // If del is the first absent view, id is R.id.del when the block breaks, and getResourceName
    // gives a name of the form package:id/del for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
