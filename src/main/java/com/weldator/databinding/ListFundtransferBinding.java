/*
 * Gives typed access to each view in the list_fundtransfer layout, so code that fills a
 * fund-transfer row can use fields instead of repeated id lookups. Both inflate methods build the
 * view tree from that layout and pass it to bind. bind can also be called on its own with a tree
 * inflated elsewhere. It finds each required child by id and hands them all to the constructor,
 * which only stores them in final fields. getRoot returns the top-level RelativeLayout that a
 * caller adds to a parent or uses as an item view.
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

public final class ListFundtransferBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout balanceview;

  @NonNull
  public final LinearLayout crDr;

  @NonNull
  public final LinearLayout crHide;

  @NonNull
  public final LinearLayout drHide;

  /**
   * This is the same object as rootView. bind gets it by casting the root instead of searching for
   * a child id, so it can never be the cause of a missing-view error.
   */
  @NonNull
  public final RelativeLayout fileShare;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final TextView listBalance;

  @NonNull
  public final TextView listCredit;

  @NonNull
  public final TextView listDebit;

  @NonNull
  public final TextView listFirstname;

  @NonNull
  public final TextView listInfo;

  @NonNull
  public final TextView listMode;

  @NonNull
  public final TextView listTime;

  @NonNull
  public final TextView listTransid;

  @NonNull
  public final TextView listUsername;

  @NonNull
  public final LinearLayout opIconName;

  @NonNull
  public final LinearLayout opStatus;

  @NonNull
  public final LinearLayout paymentInfo;

  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout sharePrint;

  @NonNull
  public final LinearLayout summaryText;

  @NonNull
  public final LinearLayout transid;

  /**
   * The constructor only copies references and checks nothing. Only a binding built through bind
   * is guaranteed to have every field non-null.
   */
  public ListFundtransferBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout balanceview, @NonNull LinearLayout crDr, @NonNull LinearLayout crHide,
      @NonNull LinearLayout drHide, @NonNull RelativeLayout fileShare,
      @NonNull AppCompatImageView icon, @NonNull LinearLayout info, @NonNull TextView listBalance,
      @NonNull TextView listCredit, @NonNull TextView listDebit, @NonNull TextView listFirstname,
      @NonNull TextView listInfo, @NonNull TextView listMode, @NonNull TextView listTime,
      @NonNull TextView listTransid, @NonNull TextView listUsername,
      @NonNull LinearLayout opIconName, @NonNull LinearLayout opStatus,
      @NonNull LinearLayout paymentInfo, @NonNull TextView share,
      @NonNull LinearLayout sharePrint, @NonNull LinearLayout summaryText,
      @NonNull LinearLayout transid) {
    this.rootView = rootView;
    this.balanceview = balanceview;
    this.crDr = crDr;
    this.crHide = crHide;
    this.drHide = drHide;
    this.fileShare = fileShare;
    this.icon = icon;
    this.info = info;
    this.listBalance = listBalance;
    this.listCredit = listCredit;
    this.listDebit = listDebit;
    this.listFirstname = listFirstname;
    this.listInfo = listInfo;
    this.listMode = listMode;
    this.listTime = listTime;
    this.listTransid = listTransid;
    this.listUsername = listUsername;
    this.opIconName = opIconName;
    this.opStatus = opStatus;
    this.paymentInfo = paymentInfo;
    this.share = share;
    this.sharePrint = sharePrint;
    this.summaryText = summaryText;
    this.transid = transid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the object that both inflate overloads and bind start from, so it is the view to
    // attach or display.
    return rootView;
  }

  @NonNull
  public static ListFundtransferBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params for the root from, so the
    // root's XML layout attributes are not applied until the view is placed in a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListFundtransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. If true were passed,
    // inflate would return the parent instead of the row root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(R.layout.list_fundtransfer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListFundtransferBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search, the id is stored in id, so a break leaves id naming exactly the view
    // that failed. Lookups run in this fixed order and stop at the first miss. Example: if cr_hide
    // is absent, balanceview and crDr are found, the third check breaks, and the error names
    // cr_hide.
    missingId: {
      id = R.id.balanceview;
      // findChildViewById looks only among the root's descendants, so an id carried by the root
      // itself is not found this way.
      LinearLayout balanceview = ViewBindings.findChildViewById(rootView, id);
      if (balanceview == null) {
        break missingId;
      }

      id = R.id.cr_dr;
      LinearLayout crDr = ViewBindings.findChildViewById(rootView, id);
      if (crDr == null) {
        break missingId;
      }

      id = R.id.cr_hide;
      LinearLayout crHide = ViewBindings.findChildViewById(rootView, id);
      if (crHide == null) {
        break missingId;
      }

      id = R.id.dr_hide;
      LinearLayout drHide = ViewBindings.findChildViewById(rootView, id);
      if (drHide == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout. The same
      // cast is repeated when the constructor is called below.
      RelativeLayout fileShare = (RelativeLayout) rootView;

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list_balance;
      TextView listBalance = ViewBindings.findChildViewById(rootView, id);
      if (listBalance == null) {
        break missingId;
      }

      id = R.id.list_credit;
      TextView listCredit = ViewBindings.findChildViewById(rootView, id);
      if (listCredit == null) {
        break missingId;
      }

      id = R.id.list_debit;
      TextView listDebit = ViewBindings.findChildViewById(rootView, id);
      if (listDebit == null) {
        break missingId;
      }

      id = R.id.list_firstname;
      TextView listFirstname = ViewBindings.findChildViewById(rootView, id);
      if (listFirstname == null) {
        break missingId;
      }

      id = R.id.list_info;
      TextView listInfo = ViewBindings.findChildViewById(rootView, id);
      if (listInfo == null) {
        break missingId;
      }

      id = R.id.list_mode;
      TextView listMode = ViewBindings.findChildViewById(rootView, id);
      if (listMode == null) {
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

      id = R.id.payment_info;
      LinearLayout paymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfo == null) {
        break missingId;
      }

      id = R.id.share;
      TextView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_print;
      LinearLayout sharePrint = ViewBindings.findChildViewById(rootView, id);
      if (sharePrint == null) {
        break missingId;
      }

      id = R.id.summary_text;
      LinearLayout summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.transid;
      LinearLayout transid = ViewBindings.findChildViewById(rootView, id);
      if (transid == null) {
        break missingId;
      }

      // This line is reached only when all twenty-three lookups succeeded, so every argument is
      // non-null.
      return new ListFundtransferBinding((RelativeLayout) rootView, balanceview, crDr, crHide,
          drHide, fileShare, icon, info, listBalance, listCredit, listDebit, listFirstname,
          listInfo, listMode, listTime, listTransid, listUsername, opIconName, opStatus,
          paymentInfo, share, sharePrint, summaryText, transid);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Instead of returning a partly filled binding, any layout missing a required view fails here
    // with a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
