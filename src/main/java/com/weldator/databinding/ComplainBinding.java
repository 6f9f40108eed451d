/*
 * Binds the complain layout, whose root is a CardView, to typed references for two buttons, an
 * EditText and a TextView. Both inflate overloads pass the inflated root to bind. bind checks each
 * required id in order, then either calls the constructor or throws naming the first id it could
 * not find. cardView and rootView refer to the same root instance.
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

public final class ComplainBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final Button cancel;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final EditText reason;

  @NonNull
  public final TextView summary;

  public ComplainBinding(@NonNull CardView rootView, @NonNull Button btnSubmit,
      @NonNull Button cancel, @NonNull CardView cardView, @NonNull EditText reason,
      @NonNull TextView summary) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.cancel = cancel;
    this.cardView = cardView;
    this.reason = reason;
    this.summary = summary;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the CardView as the returned view so bind can cast it, while parent still
    // supplies its LayoutParams.
    View root = inflater.inflate(R.layout.complain, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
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

      // Taken from the root instead of looked up, so id is unchanged, and a root that is not a
      // CardView throws ClassCastException here.
      CardView cardView = (CardView) rootView;

      id = R.id.reason;
      EditText reason = ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = R.id.summary;
      TextView summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }

      return new ComplainBinding((CardView) rootView, btnSubmit, cancel, cardView, reason, summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If btn_submit and summary were both missing, only btn_submit would appear in the message,
    // because it is checked first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
