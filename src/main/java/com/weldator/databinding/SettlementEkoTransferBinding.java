/*
 * Wraps the settlement_eko_transfer layout, whose root is a CardView. It exposes the amount field,
 * submit and cancel buttons, error and title text, an icon, and a radio group with imps, neft,
 * rtgs and upi buttons. Either inflate overload inflates the layout and passes its root to bind.
 * bind finds each required child up front and throws on the first absent one, so every field of a
 * returned binding is non-null. The root is reachable both as rootView and as cardView, which hold
 * the same object.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class SettlementEkoTransferBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EditText amt;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button cancel;

  /**
   * Same object as rootView: bind fills both from the one cast root rather than from a child
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView erroramt;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final RadioButton imps;

  @NonNull
  public final RadioButton neft;

  /**
   * Found by its own id, separately from the four radio buttons; bind does not check that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final RadioButton rtgs;

  @NonNull
  public final TextView title;

  @NonNull
  public final RadioButton upi;

  /**
   * Keeps the references exactly as passed; only bind verifies that the views exist.
   */
  public SettlementEkoTransferBinding(@NonNull CardView rootView, @NonNull EditText amt,
      @NonNull Button btnSubmit, @NonNull Button cancel, @NonNull CardView cardView,
      @NonNull TextView erroramt, @NonNull AppCompatImageView icon, @NonNull RadioButton imps,
      @NonNull RadioButton neft, @NonNull RadioGroup radiogroup, @NonNull RadioButton rtgs,
      @NonNull TextView title, @NonNull RadioButton upi) {
    this.rootView = rootView;
    this.amt = amt;
    this.btnSubmit = btnSubmit;
    this.cancel = cancel;
    this.cardView = cardView;
    this.erroramt = erroramt;
    this.icon = icon;
    this.imps = imps;
    this.neft = neft;
    this.radiogroup = radiogroup;
    this.rtgs = rtgs;
    this.title = title;
    this.upi = upi;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementEkoTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so a parent supplies no layout params for the
    // CardView root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementEkoTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, and addView below does the attaching. So
    // attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.settlement_eko_transfer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementEkoTransferBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Each id is assigned before its lookup so that a break leaves it naming the absent child. For
    // example, if only radiogroup is missing, the six child lookups before it succeed and the
    // error names R.id.radiogroup.
    missingId: {
      id = R.id.amt;
      EditText amt = ViewBindings.findChildViewById(rootView, id);
      if (amt == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.cancel;
      Button cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // The root is used as is, with no lookup, so id is left unchanged and no null check is
      // needed. A root that is not a CardView throws ClassCastException at this cast, before the
      // remaining children are looked up.
      CardView cardView = (CardView) rootView;

      id = R.id.erroramt;
      TextView erroramt = ViewBindings.findChildViewById(rootView, id);
      if (erroramt == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.imps;
      RadioButton imps = ViewBindings.findChildViewById(rootView, id);
      if (imps == null) {
        break missingId;
      }

      id = R.id.neft;
      RadioButton neft = ViewBindings.findChildViewById(rootView, id);
      if (neft == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.rtgs;
      RadioButton rtgs = ViewBindings.findChildViewById(rootView, id);
      if (rtgs == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.upi;
      RadioButton upi = ViewBindings.findChildViewById(rootView, id);
      if (upi == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside cardView, so both fields end up referring to
      // the same view.
      return new SettlementEkoTransferBinding((CardView) rootView, amt, btnSubmit, cancel, cardView,
          erroramt, icon, imps, neft, radiogroup, rtgs, title, upi);
    }
    // Only a break reaches here. The resource name of the last id tried becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
