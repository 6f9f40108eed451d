/*
 * Wraps the settlement_list layout, a LinearLayout root with six required children, and keeps
 * final references to them for direct access. The inflate overloads inflate the layout and pass
 * the root to bind. bind can also wrap an existing root; it looks up each child once and throws
 * when one is absent, so no field of a returned binding is null.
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

public final class SettlementListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView accountname;

  @NonNull
  public final TextView accountnumber;

  @NonNull
  public final TextView del;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView ifsc;

  @NonNull
  public final TextView transfer;

  /**
   * Assigns the given views directly; existence checks happen in bind, not here.
   */
  public SettlementListBinding(@NonNull LinearLayout rootView, @NonNull TextView accountname,
      @NonNull TextView accountnumber, @NonNull TextView del, @NonNull AppCompatImageView icon,
      @NonNull TextView ifsc, @NonNull TextView transfer) {
    this.rootView = rootView;
    this.accountname = accountname;
    this.accountnumber = accountnumber;
    this.del = del;
    this.icon = icon;
    this.ifsc = ifsc;
    this.transfer = transfer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettlementListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached and
    // without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettlementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only lets the inflater build suitable layout params, since attaching
    // happens through addView below. That is why a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settlement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettlementListBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    // Setting id just before every lookup means a break always reports the right child. For
    // example, if accountnumber is absent, accountname is found first, id is then
    // R.id.accountnumber, and the lookups for del, icon, ifsc and transfer never run.
    missingId: {
      id = R.id.accountname;
      TextView accountname = ViewBindings.findChildViewById(rootView, id);
      if (accountname == null) {
        break missingId;
      }

      id = R.id.accountnumber;
      TextView accountnumber = ViewBindings.findChildViewById(rootView, id);
      if (accountnumber == null) {
        break missingId;
      }

      id = R.id.del;
      TextView del = ViewBindings.findChildViewById(rootView, id);
      if (del == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ifsc;
      TextView ifsc = ViewBindings.findChildViewById(rootView, id);
      if (ifsc == null) {
        break missingId;
      }

      id = R.id.transfer;
      TextView transfer = ViewBindings.findChildViewById(rootView, id);
      if (transfer == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; otherwise it throws
      // ClassCastException, not the missing-view exception.
      return new SettlementListBinding((LinearLayout) rootView, accountname, accountnumber, del,
          icon, ifsc, transfer);
    }
    // Runs only after a break. The numeric id is turned into its resource name so the message
    // identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
