/*
 * Binds the kycotp layout, whose root is itself a CardView, to two Buttons, an EditText and a
 * TextView found by id. inflate builds the tree and hands it to bind. bind checks btn_submit,
 * cancel, input_otp and summary in turn and throws naming the first one missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class KycotpBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button cancel;

  /**
   * Holds the same object as rootView, since bind takes it from the root rather than from a child
   * lookup.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText inputOtp;

  @NonNull
  public final TextView summary;

  public KycotpBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull Button cancel, @NonNull CardView cardView, @NonNull EditText inputOtp,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cancel = cancel;
    this.cardView = cardView;
    this.inputOtp = inputOtp;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static KycotpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KycotpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens below
    // so that bind receives the CardView and not the parent.
    View root = inflater.inflate(R.layout.kycotp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KycotpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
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

      // No id check is made for this field. The root is cast, so a root that is not a CardView
      // fails with ClassCastException instead of the missing-view exception, before input_otp is
      // even searched.
      CardView cardView = (CardView) rootView;

      id = R.id.input_otp;
      EditText inputOtp = ViewBindings.findChildViewById(rootView, id);
      if (inputOtp == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      // rootView and cardView are passed as the same reference, cast twice.
      return new KycotpBinding((CardView) rootView, btnSubmit, cancel, cardView, inputOtp, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
