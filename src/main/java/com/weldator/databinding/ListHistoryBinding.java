/*
 * Gives typed access to each view in the list_history layout, a history row with amounts, status
 * and provider text, share, print and pdf icons, a refund card and a progress bar. Callers either
 * inflate the layout through one of the inflate overloads or pass an existing tree to bind. Both
 * paths end in bind, which finds every required child by id in a fixed order. If all are present,
 * bind calls the constructor; otherwise it throws naming the first missing id. After construction,
 * fields never change, and getRoot exposes the RelativeLayout at the top of the row.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListHistoryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView balance;

  @NonNull
  public final LinearLayout balanceview;

  @NonNull
  public final TextView comm;

  @NonNull
  public final LinearLayout commText;

  @NonNull
  public final TextView deduction;

  @NonNull
  public final LinearLayout deductionview;

  /**
   * This is the same RelativeLayout as rootView. bind takes it straight from the root instead of
   * looking it up, so it adds no missing-view case.
   */
  @NonNull
  public final RelativeLayout fileShare;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView mn;

  @NonNull
  public final LinearLayout opIconName;

  @NonNull
  public final LinearLayout opStatus;

  @NonNull
  public final AppCompatImageView pdf;

  @NonNull
  public final AppCompatImageView print;

  @NonNull
  public final TextView provider;

  @NonNull
  public final AppCompatImageView providerIcon;

  @NonNull
  public final TextView requestRefund;

  @NonNull
  public final CardView requestRefundCard;

  @NonNull
  public final AppCompatImageView share;

  @NonNull
  public final LinearLayout sharePrint;

  @NonNull
  public final TextView statusFirst;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout summaryHide;

  @NonNull
  public final LinearLayout summaryText;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeHide;

  @NonNull
  public final LinearLayout timeText;

  @NonNull
  public final LinearLayout transHide;

  @NonNull
  public final LinearLayout transId;

  @NonNull
  public final TextView txnid;

  /**
   * The constructor performs no checks of its own. The guarantee that no field is null holds only
   * for instances produced by bind, which has already verified every view.
   */
  public ListHistoryBinding(@NonNull RelativeLayout rootView, @NonNull TextView amt,
      @NonNull TextView balance, @NonNull LinearLayout balanceview, @NonNull TextView comm,
      @NonNull LinearLayout commText, @NonNull TextView deduction,
      @NonNull LinearLayout deductionview, @NonNull RelativeLayout fileShare,
      @NonNull ProgressBar loading, @NonNull TextView mn, @NonNull LinearLayout opIconName,
      @NonNull LinearLayout opStatus, @NonNull AppCompatImageView pdf,
      @NonNull AppCompatImageView print, @NonNull TextView provider,
      @NonNull AppCompatImageView providerIcon, @NonNull TextView requestRefund,
      @NonNull CardView requestRefundCard, @NonNull AppCompatImageView share,
      @NonNull LinearLayout sharePrint, @NonNull TextView statusFirst, @NonNull TextView summary,
      @NonNull LinearLayout summaryHide, @NonNull LinearLayout summaryText, @NonNull TextView time,
      @NonNull LinearLayout timeHide, @NonNull LinearLayout timeText,
      @NonNull LinearLayout transHide, @NonNull LinearLayout transId, @NonNull TextView txnid) {
    this.rootView = rootView;
    this.amt = amt;
    this.balance = balance;
    this.balanceview = balanceview;
    this.comm = comm;
    this.commText = commText;
    this.deduction = deduction;
    this.deductionview = deductionview;
    this.fileShare = fileShare;
    this.loading = loading;
    this.mn = mn;
    this.opIconName = opIconName;
    this.opStatus = opStatus;
    this.pdf = pdf;
    this.print = print;
    this.provider = provider;
    this.providerIcon = providerIcon;
    this.requestRefund = requestRefund;
    this.requestRefundCard = requestRefundCard;
    this.share = share;
    this.sharePrint = sharePrint;
    this.statusFirst = statusFirst;
    this.summary = summary;
    this.summaryHide = summaryHide;
    this.summaryText = summaryText;
    this.time = time;
    this.timeHide = timeHide;
    this.timeText = timeText;
    this.transHide = transHide;
    this.transId = transId;
    this.txnid = txnid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Callers use this to attach the row or return it as an item view. It is the same object that
    // fileShare refers to.
    return rootView;
  }

  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout attributes produce no layout params at this
    // point. The row gets them only when some parent later adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the row's own root, which bind
    // needs. The parent is still used to build matching layout params.
    View root = inflater.inflate(R.layout.list_history, parent, false);
    // A true flag with a null parent ends in a NullPointerException from addView, so the two
    // arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each search first records its id in id, so the break that exits this block leaves the
    // failing id there for the error below. Searches stop at the first miss. Example: if comm_text
    // is absent, amt, balance, balanceview and comm are found, the fifth check breaks, and the
    // message names comm_text.
    missingId: {
      id = R.id.amt;
      // The search covers only views below the root. A view whose id is on the root itself would
      // come back null and count as missing.
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.balanceview;
      LinearLayout balanceview = ViewBindings.findChildViewById(rootView, id);
      if (balanceview == null) {
        break missingId;
      }

      id = R.id.comm;
      TextView comm = ViewBindings.findChildViewById(rootView, id);
      if (comm == null) {
        break missingId;
      }

      id = R.id.comm_text;
      LinearLayout commText = ViewBindings.findChildViewById(rootView, id);
      if (commText == null) {
        break missingId;
      }

      id = R.id.deduction;
      TextView deduction = ViewBindings.findChildViewById(rootView, id);
      if (deduction == null) {
        break missingId;
      }

      id = R.id.deductionview;
      LinearLayout deductionview = ViewBindings.findChildViewById(rootView, id);
      if (deductionview == null) {
        break missingId;
      }

      // This cast, and the one at the constructor call, throws ClassCastException when the
      // layout's root is some other view type.
      RelativeLayout fileShare = (RelativeLayout) rootView;

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mn;
      TextView mn = ViewBindings.findChildViewById(rootView, id);
      if (mn == null) {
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

      id = R.id.pdf;
      AppCompatImageView pdf = ViewBindings.findChildViewById(rootView, id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.print;
      AppCompatImageView print = ViewBindings.findChildViewById(rootView, id);
      if (print == null) {
        break missingId;
      }

      id = R.id.provider;
      TextView provider = ViewBindings.findChildViewById(rootView, id);
      if (provider == null) {
        break missingId;
      }

      id = R.id.provider_icon;
      AppCompatImageView providerIcon = ViewBindings.findChildViewById(rootView, id);
      if (providerIcon == null) {
        break missingId;
      }

      id = R.id.request_refund;
      TextView requestRefund = ViewBindings.findChildViewById(rootView, id);
      if (requestRefund == null) {
        break missingId;
      }

      id = R.id.request_refund_card;
      // The found view is cast to the declared type on assignment. If the layout gives this id to
      // a view that is not a CardView, a ClassCastException is thrown here rather than a
      // missing-view error; the same holds for each typed lookup.
      CardView requestRefundCard = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundCard == null) {
        break missingId;
      }

      id = R.id.share;
      AppCompatImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.share_print;
      LinearLayout sharePrint = ViewBindings.findChildViewById(rootView, id);
      if (sharePrint == null) {
        break missingId;
      }

      id = R.id.status_first;
      TextView statusFirst = ViewBindings.findChildViewById(rootView, id);
      if (statusFirst == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      id = R.id.summary_hide;
      LinearLayout summaryHide = ViewBindings.findChildViewById(rootView, id);
      if (summaryHide == null) {
        break missingId;
      }

      id = R.id.summary_text;
      LinearLayout summaryText = ViewBindings.findChildViewById(rootView, id);
      if (summaryText == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_hide;
      LinearLayout timeHide = ViewBindings.findChildViewById(rootView, id);
      if (timeHide == null) {
        break missingId;
      }

      id = R.id.time_text;
      LinearLayout timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.trans_hide;
      LinearLayout transHide = ViewBindings.findChildViewById(rootView, id);
      if (transHide == null) {
        break missingId;
      }

      id = R.id.trans_id;
      LinearLayout transId = ViewBindings.findChildViewById(rootView, id);
      if (transId == null) {
        break missingId;
      }

      id = R.id.txnid;
      TextView txnid = ViewBindings.findChildViewById(rootView, id);
      if (txnid == null) {
        break missingId;
      }

      // Every lookup before this line returned a view, so all thirty-one arguments are non-null.
      return new ListHistoryBinding((RelativeLayout) rootView, amt, balance, balanceview, comm,
          commText, deduction, deductionview, fileShare, loading, mn, opIconName, opStatus, pdf,
          print, provider, providerIcon, requestRefund, requestRefundCard, share, sharePrint,
          statusFirst, summary, summaryHide, summaryText, time, timeHide, timeText, transHide,
          transId, txnid);
    }
    // The resource name identifies the missing view by its readable name instead of a plain
    // number, which makes a mismatch between this class and the layout file easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a layout without a required view never yields a binding, so code using
    // the fields never meets a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
