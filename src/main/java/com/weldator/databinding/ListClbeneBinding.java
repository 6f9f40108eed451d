/*
 * Gives typed access to the views of the list_clbene layout, whose root is a LinearLayout. inflate
 * creates the tree and hands it to bind, which finds seventeen children by id in a fixed order. It
 * builds a binding only when all of them exist, and otherwise throws with the name of the first
 * missing id. Several ids come in pairs: a TextView and a LinearLayout with a related id, such as
 * acno and ac_no or upi and upi_id.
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

public final class ListClbeneBinding implements ViewBinding {
  /**
   * The top LinearLayout of the layout, returned by getRoot and not looked up by id.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ac;

  /**
   * The LinearLayout found under id ac_no. It is a different view from the acno TextView, even
   * though the two Java names differ only in letter case.
   */
  @NonNull
  public final LinearLayout acNo;

  @NonNull
  public final TextView acname;

  @NonNull
  public final TextView acno;

  /**
   * The TextView with id active; its LinearLayout counterpart is activeText, found under
   * active_text.
   */
  @NonNull
  public final TextView active;

  @NonNull
  public final LinearLayout activeText;

  @NonNull
  public final LinearLayout bank;

  @NonNull
  public final TextView bankname;

  @NonNull
  public final TextView del;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final LinearLayout ifscCode;

  @NonNull
  public final LinearLayout linerImps;

  @NonNull
  public final TextView mob;

  @NonNull
  public final LinearLayout mobNo;

  @NonNull
  public final TextView transfer;

  @NonNull
  public final TextView upi;

  @NonNull
  public final LinearLayout upiId;

  /**
   * Stores the seventeen child views and the root without checking them; bind guarantees they are
   * non-null.
   */
  public ListClbeneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ac,
      @NonNull LinearLayout acNo, @NonNull TextView acname, @NonNull TextView acno,
      @NonNull TextView active, @NonNull LinearLayout activeText, @NonNull LinearLayout bank,
      @NonNull TextView bankname, @NonNull TextView del, @NonNull TextView ifsc,
      @NonNull LinearLayout ifscCode, @NonNull LinearLayout linerImps, @NonNull TextView mob,
      @NonNull LinearLayout mobNo, @NonNull TextView transfer, @NonNull TextView upi,
      @NonNull LinearLayout upiId) {
    this.rootView = rootView;
    this.ac = ac;
    this.acNo = acNo;
    this.acname = acname;
    this.acno = acno;
    this.active = active;
    this.activeText = activeText;
    this.bank = bank;
    this.bankname = bankname;
    this.del = del;
    this.ifsc = ifsc;
    this.ifscCode = ifscCode;
    this.linerImps = linerImps;
    this.mob = mob;
    this.mobNo = mobNo;
    this.transfer = transfer;
    this.upi = upi;
    this.upiId = upiId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListClbeneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListClbeneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated layout root is returned; the parent is passed
    // only so that its layout params are used.
    View root = inflater.inflate(R.layout.list_clbene, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListClbeneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks, id names that view.
    // For example, if mob_no is absent, ac through mob are found, id is R.id.mob_no, and the
    // message ends in id/mob_no. An absent view earlier in the order is reported first.
    missingId: {
      id = R.id.ac;
      LinearLayout ac = ViewBindings.findChildViewById(rootView, id);
      if (ac == null) {
        break missingId;
      }

      // ac_no and acno are distinct ids, checked one after the other; each must be present for
      // bind to succeed.
      id = R.id.ac_no;
      LinearLayout acNo = ViewBindings.findChildViewById(rootView, id);
      if (acNo == null) {
        break missingId;
      }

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

      id = R.id.active;
      TextView active = ViewBindings.findChildViewById(rootView, id);
      if (active == null) {
        break missingId;
      }

      id = R.id.active_text;
      LinearLayout activeText = ViewBindings.findChildViewById(rootView, id);
      if (activeText == null) {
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

      id = R.id.mob;
      TextView mob = ViewBindings.findChildViewById(rootView, id);
      if (mob == null) {
        break missingId;
      }

      id = R.id.mob_no;
      LinearLayout mobNo = ViewBindings.findChildViewById(rootView, id);
      if (mobNo == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      id = R.id.upi;
      TextView upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      id = R.id.upi_id;
      LinearLayout upiId = ViewBindings.findChildViewById(rootView, id);
      if (upiId == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found views; casting the root here throws
      // ClassCastException if it is not a LinearLayout.
      return new ListClbeneBinding((LinearLayout) rootView, ac, acNo, acname, acno, active,
          activeText, bank, bankname, del, ifsc, ifscCode, linerImps, mob, mobNo, transfer, upi,
          upiId);
    }
    // Turns the saved id into its package:type/name string so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
