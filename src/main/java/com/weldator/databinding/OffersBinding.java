/*
 * Binds the offers layout, rooted at a CardView, to a WebView for content and a TextView title.
 * inflate creates the tree from R.layout.offers and passes it to bind. bind requires both children
 * and throws a NullPointerException naming whichever is missing first.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class OffersBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  public OffersBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull WebView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that bind gets the CardView root; attaching is done separately
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another class fails with
      // ClassCastException before missing children are checked; cardView and rootView end up as
      // the same object.
      CardView cardView = (CardView) rootView;

      id = R.id.content;
      // content is checked before title, so when both are absent the message names content.
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OffersBinding((CardView) rootView, cardView, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
