/*
 * Binds the move_wallet layout, whose root is a CardView, to an amount EditText, two Buttons, an
 * error TextView, an icon and a title. inflate builds the tree from R.layout.move_wallet and
 * delegates to bind. bind finds each child by id, throws a NullPointerException naming the first
 * missing one, and otherwise constructs the binding.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class MoveWalletBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final EditText amt;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button cancel;

  /**
   * cardView is not looked up: bind assigns the root itself here, so cardView and rootView refer
   * to the same CardView.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView erroramt;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView title;

  public MoveWalletBinding(@NonNull CardView rootView, @NonNull EditText amt,
      @NonNull Button btnSubmit, @NonNull Button cancel, @NonNull CardView cardView,
      @NonNull TextView erroramt, @NonNull AppCompatImageView icon, @NonNull TextView title) {
    this.rootView = rootView;
    this.amt = amt;
    this.btnSubmit = btnSubmit;
    this.cancel = cancel;
    this.cardView = cardView;
    this.erroramt = erroramt;
    this.icon = icon;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MoveWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoveWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the CardView root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.move_wallet, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoveWalletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // If amt, btn_submit and cancel are found but erroramt is missing, the root has already been
    // cast, and id is R.id.erroramt at the break.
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

      // The root cast sits after the cancel lookup, so a missing amt, btn_submit or cancel is
      // reported before a non-CardView root raises ClassCastException.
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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MoveWalletBinding((CardView) rootView, amt, btnSubmit, cancel, cardView, erroramt,
          icon, title);
    }
    // The missing id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
