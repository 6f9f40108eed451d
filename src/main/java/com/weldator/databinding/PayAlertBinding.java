/*
 * Holds typed references to the views of the pay_alert layout so callers can reach them without
 * repeated lookups. The inflate overloads inflate the layout and pass its root to bind. bind can
 * also be called on a root inflated elsewhere. It checks for the one required child and either
 * builds the binding or throws.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;
import com.weldator.utils.ScrollableGridView;

public final class PayAlertBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ScrollableGridView gridview;

  public PayAlertBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ScrollableGridView gridview) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.gridview = gridview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params size the root, and false keeps the inflater from
    // attaching it. The attach happens by hand below, so bind always gets the layout root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.pay_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayAlertBinding bind(@NonNull View rootView) {
    // A missing required child breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is the card itself, so cardView and rootView are the same object. A root that is
      // not a CardView fails here with ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.gridview;
      ScrollableGridView gridview = (ScrollableGridView) ViewBindings.findChildViewById(rootView, id);
      if (gridview == null) {
        break missingId;
      }

      return new PayAlertBinding((CardView) rootView, cardView, gridview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
