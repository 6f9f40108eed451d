/*
 * Gives typed access to the views of the list_aeps_matm_report layout, whose root is a CardView.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up each required
 * child by id in a fixed order and either returns a binding holding all of them or throws, naming
 * the first id it could not find. The root is exposed twice, as rootView and as cardView, and both
 * are the same object.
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

public final class ListAepsMatmReportBinding implements ViewBinding {
  /**
   * The CardView at the top of the layout; getRoot returns it, and when the binding comes from
   * bind, cardView holds this same object.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final TextView aadhaarNo;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView bank;

  /**
   * Not found by id: bind fills it with the root cast to CardView, so it is the same view as
   * rootView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final LinearLayout linerLeft;

  @NonNull
  public final TextView mob;

  @NonNull
  public final AppCompatImageView pdf;

  @NonNull
  public final AppCompatImageView print;

  @NonNull
  public final TextView rrn;

  @NonNull
  public final TextView settledamt;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView type;

  /**
   * Stores the views as given without checking them; bind confirms that every one was found before
   * it calls this.
   */
  public ListAepsMatmReportBinding(@NonNull CardView rootView, @NonNull TextView aadhaarNo,
      @NonNull TextView amount, @NonNull TextView bank, @NonNull CardView cardView,
      @NonNull TextView desc, @NonNull LinearLayout linerLeft, @NonNull TextView mob,
      @NonNull AppCompatImageView pdf, @NonNull AppCompatImageView print, @NonNull TextView rrn,
      @NonNull TextView settledamt, @NonNull TextView status, @NonNull TextView time,
      @NonNull TextView type) {
    this.rootView = rootView;
    this.aadhaarNo = aadhaarNo;
    this.amount = amount;
    this.bank = bank;
    this.cardView = cardView;
    this.desc = desc;
    this.linerLeft = linerLeft;
    this.mob = mob;
    this.pdf = pdf;
    this.print = print;
    this.rrn = rrn;
    this.settledamt = settledamt;
    this.status = status;
    this.time = time;
    this.type = type;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListAepsMatmReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListAepsMatmReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the layout's own root comes back rather than the
    // parent. The parent is still passed so that its layout params are applied, and attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.list_aeps_matm_report, parent, false);
    // When attachToParent is true, the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListAepsMatmReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before its lookup, so after any break id still names the missing view. For
    // example, if rrn is absent, aadhaar_no through settledamt are found, id holds R.id.rrn, and
    // the message ends in id/rrn.
    missingId: {
      id = R.id.aadhaar_no;
      TextView aadhaarNo = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarNo == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bank;
      TextView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      // Uses the root itself rather than a lookup, because findChildViewById searches below the
      // root. A root that is not a CardView fails this cast with ClassCastException, but only
      // after aadhaar_no, amount and bank have been found.
      CardView cardView = (CardView) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.liner_left;
      LinearLayout linerLeft = ViewBindings.findChildViewById(rootView, id);
      if (linerLeft == null) {
        break missingId;
      }

      id = R.id.mob;
      TextView mob = ViewBindings.findChildViewById(rootView, id);
      if (mob == null) {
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

      id = R.id.rrn;
      TextView rrn = ViewBindings.findChildViewById(rootView, id);
      if (rrn == null) {
        break missingId;
      }

      id = R.id.settledamt;
      TextView settledamt = ViewBindings.findChildViewById(rootView, id);
      if (settledamt == null) {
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

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null views.
      return new ListAepsMatmReportBinding((CardView) rootView, aadhaarNo, amount, bank, cardView,
          desc, linerLeft, mob, pdf, print, rrn, settledamt, status, time, type);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
