/*
 * Binds the views of the list_plan layout, whose root is a CardView, into final fields. The
 * inflate overloads produce the root and hand it to bind, which resolves five child IDs in order
 * and throws on the first one that is absent. The cardView field is the root itself, not a child
 * found by ID.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListPlanBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView validity;

  @NonNull
  public final TextView validityText;

  public ListPlanBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView date, @NonNull TextView details, @NonNull LinearLayout liner,
      @NonNull TextView price, @NonNull TextView validity, @NonNull TextView validityText) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.date = date;
    this.details = details;
    this.liner = liner;
    this.price = price;
    this.validity = validity;
    this.validityText = validityText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the card root, not the parent; parent only
    // supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.list_plan, parent, false);
    // parent must be non-null here, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListPlanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break jumps to the throw naming that view; date is
    // checked first and validity_text last.
    missingId: {
      // A root of any other type fails here with ClassCastException, before any ID is checked.
      CardView cardView = (CardView) rootView;

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.liner;
      LinearLayout liner = ViewBindings.findChildViewById(rootView, id);
      if (liner == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.validity;
      TextView validity = ViewBindings.findChildViewById(rootView, id);
      if (validity == null) {
        break missingId;
      }

      id = R.id.validity_text;
      TextView validityText = ViewBindings.findChildViewById(rootView, id);
      if (validityText == null) {
        break missingId;
      }

      return new ListPlanBinding((CardView) rootView, cardView, date, details, liner, price,
          validity, validityText);
    }
    // Converts the numeric ID to its resource name, for example "com.weldator:id/price", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
