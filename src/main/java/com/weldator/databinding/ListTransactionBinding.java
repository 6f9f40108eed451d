/*
 * Binds the list_transaction layout to typed, non-null fields so callers can reach its child views
 * without repeated lookups. Either inflate overload builds the view tree from
 * R.layout.list_transaction and hands the root to bind. bind looks up each required child by id in
 * a fixed order, stops at the first one it cannot find, and reports that id in a
 * NullPointerException. When every lookup succeeds, bind passes the views to the constructor, and
 * getRoot returns the RelativeLayout that the caller places on screen.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

/**
 * Every field is final and set once by the constructor, so a binding keeps pointing at the views
 * of the one tree it was built from.
 */
public final class ListTransactionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amount;

  /**
   * This is not a child lookup: bind assigns the root view itself here, so fileShare and rootView
   * are the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout fileShare;

  @NonNull
  public final TextView mobileNo;

  @NonNull
  public final LinearLayout opIconName;

  @NonNull
  public final LinearLayout opStatus;

  @NonNull
  public final TextView opTransid;

  @NonNull
  public final TextView print;

  @NonNull
  public final AppCompatImageView providerIcon;

  @NonNull
  public final TextView providerName;

  /**
   * reqId and reqid are separate views: this LinearLayout comes from R.id.req_id, while the
   * TextView reqid comes from R.id.reqid.
   */
  @NonNull
  public final LinearLayout reqId;

  @NonNull
  public final TextView reqid;

  @NonNull
  public final LinearLayout sharePrint;

  @NonNull
  public final TextView time;

  /**
   * tranid and transId are separate views: this TextView comes from R.id.tranid, while the
   * LinearLayout transId comes from R.id.trans_id.
   */
  @NonNull
  public final TextView tranid;

  @NonNull
  public final LinearLayout transId;

  @NonNull
  public final TextView transStatus;

  public ListTransactionBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
      @NonNull RelativeLayout fileShare, @NonNull TextView mobileNo,
      @NonNull LinearLayout opIconName, @NonNull LinearLayout opStatus,
      @NonNull TextView opTransid, @NonNull TextView print, @NonNull AppCompatImageView providerIcon,
      @NonNull TextView providerName, @NonNull LinearLayout reqId, @NonNull TextView reqid,
      @NonNull LinearLayout sharePrint, @NonNull TextView time, @NonNull TextView tranid,
      @NonNull LinearLayout transId, @NonNull TextView transStatus) {
    this.rootView = rootView;
    this.amount = amount;
    this.fileShare = fileShare;
    this.mobileNo = mobileNo;
    this.opIconName = opIconName;
    this.opStatus = opStatus;
    this.opTransid = opTransid;
    this.print = print;
    this.providerIcon = providerIcon;
    this.providerName = providerName;
    this.reqId = reqId;
    this.reqid = reqid;
    this.sharePrint = sharePrint;
    this.time = time;
    this.tranid = tranid;
    this.transId = transId;
    this.transStatus = transStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params only; when attaching,
    // inflate would return the parent instead, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.list_transaction, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each lookup assigns id before searching, so at a break id still holds the failing id; if
    // both mobile_no and time are missing, only mobile_no is reported because it is checked first.
    missingId: {
      id = R.id.amount;
      // findChildViewById searches the children of rootView and returns null if rootView is not a
      // ViewGroup; the result is cast to TextView at this assignment, so a view of another class
      // under this id throws ClassCastException rather than breaking out.
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      // The cast comes after the amount lookup, so a missing amount is reported before a
      // non-RelativeLayout root would raise ClassCastException.
      RelativeLayout fileShare = (RelativeLayout) rootView;

      id = R.id.mobile_no;
      TextView mobileNo = ViewBindings.findChildViewById(rootView, id);
      if (mobileNo == null) {
        break missingId;
      }

      id = R.id.op_icon_name;
      LinearLayout opIconName = ViewBindings.findChildViewById(rootView, id);
      if (opIconName == null) {
        break missingId;
      }

      id = R.id.op_status;
      LinearLayout opStatus = ViewBindings.findChildViewById(rootView, id);
      if (opStatus == null) {
        break missingId;
      }

      id = R.id.op_transid;
      TextView opTransid = ViewBindings.findChildViewById(rootView, id);
      if (opTransid == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      AppCompatImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.provider_name;
      TextView providerName = ViewBindings.findChildViewById(rootView, id);
      if (providerName == null) {
        break missingId;
      }

      id = R.id.req_id;
      LinearLayout reqId = ViewBindings.findChildViewById(rootView, id);
      if (reqId == null) {
        break missingId;
      }

      id = R.id.reqid;
      TextView reqid = ViewBindings.findChildViewById(rootView, id);
      if (reqid == null) {
        break missingId;
      }

      id = R.id.share_print;
      LinearLayout sharePrint = ViewBindings.findChildViewById(rootView, id);
      if (sharePrint == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.tranid;
      TextView tranid = ViewBindings.findChildViewById(rootView, id);
      if (tranid == null) {
        break missingId;
      }

      id = R.id.trans_id;
      LinearLayout transId = ViewBindings.findChildViewById(rootView, id);
      if (transId == null) {
        break missingId;
      }

      id = R.id.trans_status;
      TextView transStatus = ViewBindings.findChildViewById(rootView, id);
      if (transStatus == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as fileShare.
      return new ListTransactionBinding((RelativeLayout) rootView, amount, fileShare, mobileNo,
          opIconName, opStatus, opTransid, print, providerIcon, providerName, reqId, reqid,
          sharePrint, time, tranid, transId, transStatus);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
