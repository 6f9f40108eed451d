/*
 * Gives typed access to the views of the list_history_mem layout, whose root is a RelativeLayout.
 * A caller can inflate the layout through either inflate method, which hands the new root to bind.
 * A caller can also pass an already inflated root straight to bind. bind looks up each required
 * child by ID and builds one holder of final references. The first ID it cannot find stops the
 * search and raises an exception naming that ID. The fields never change after construction, so
 * one instance stays tied to one view tree.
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

public final class ListHistoryMemBinding implements ViewBinding {
  /**
   * The inflated root. getRoot returns it, and fileShare holds the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView amt;

  @NonNull
  public final TextView comm;

  @NonNull
  public final LinearLayout commText;

  /**
   * Not found by lookup: bind fills it by casting the root itself, so changes made through
   * fileShare or rootView affect one and the same view.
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
  public final TextView provider;

  @NonNull
  public final AppCompatImageView providerIcon;

  @NonNull
  public final TextView requestRefund;

  @NonNull
  public final CardView requestRefundCard;

  @NonNull
  public final TextView share;

  @NonNull
  public final LinearLayout sharePrint;

  @NonNull
  public final TextView statusFirst;

  @NonNull
  public final TextView summary;

  @NonNull
  public final LinearLayout summaryText;

  @NonNull
  public final TextView time;

  public ListHistoryMemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amt,
      @NonNull TextView comm, @NonNull LinearLayout commText, @NonNull RelativeLayout fileShare,
      @NonNull ProgressBar loading, @NonNull TextView mn, @NonNull LinearLayout opIconName,
      @NonNull TextView provider, @NonNull AppCompatImageView providerIcon,
      @NonNull TextView requestRefund, @NonNull CardView requestRefundCard, @NonNull TextView share,
      @NonNull LinearLayout sharePrint, @NonNull TextView statusFirst, @NonNull TextView summary,
      @NonNull LinearLayout summaryText, @NonNull TextView time) {
    // Only stores the references. The @NonNull marks are not checked here, so code that calls this
    // constructor directly, rather than through bind, must supply real views itself.
    this.rootView = rootView;
    this.amt = amt;
    this.comm = comm;
    this.commText = commText;
    this.fileShare = fileShare;
    this.loading = loading;
    this.mn = mn;
    this.opIconName = opIconName;
    this.provider = provider;
    this.providerIcon = providerIcon;
    this.requestRefund = requestRefund;
    this.requestRefundCard = requestRefundCard;
    this.share = share;
    this.sharePrint = sharePrint;
    this.statusFirst = statusFirst;
    this.summary = summary;
    this.summaryText = summaryText;
    this.time = time;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its narrower RelativeLayout type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static ListHistoryMemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListHistoryMemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the flag false still lets the parent supply layout parameters, and root stays
    // the layout's own root; with true, the inflater would return the parent instead.
    View root = inflater.inflate(R.layout.list_history_mem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListHistoryMemBinding bind(@NonNull View rootView) {
    // Always holds the ID of the latest lookup, so after a break it names the view that was
    // missing.
    int id;
    // Leaving this block by break skips the return and reaches the throw below. Finishing normally
    // ends in the return instead.
    missingId: {
      id = R.id.amt;
      TextView amt = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order, so if both amt and time are missing, the exception reports
      // amt because it is tried first.
      if (amt == null) {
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

      // No lookup happens here and id is left unchanged. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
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
      CardView requestRefundCard = ViewBindings.findChildViewById(rootView, id);
      if (requestRefundCard == null) {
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

      // Reached only after all sixteen child lookups succeed. The root is passed both as rootView
      // and, through fileShare, a second time.
      return new ListHistoryMemBinding((RelativeLayout) rootView, amt, comm, commText, fileShare,
          loading, mn, opIconName, provider, providerIcon, requestRefund, requestRefundCard, share,
          sharePrint, statusFirst, summary, summaryText, time);
    }
    // Turns the numeric ID into its package:type/entry name. For example, a missing R.id.time
    // gives a name ending in id/time, which keeps the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
