/*
 * Binds the offersbox layout, rooted at a LinearLayout, to a WebView for content and a TextView
 * title. inflate builds the tree from R.layout.offersbox and delegates to bind. bind requires both
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class OffersboxBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This field holds a LinearLayout, namely the root as set by bind, so it and rootView are the
   * same view.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final WebView content;

  @NonNull
  public final TextView title;

  public OffersboxBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull WebView content, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OffersboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root and not the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.offersbox, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OffersboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The root is cast before either lookup, so a non-LinearLayout root fails with
      // ClassCastException even when content and title are present.
      LinearLayout cardView = (LinearLayout) rootView;

      id = R.id.content;
      WebView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OffersboxBinding((LinearLayout) rootView, cardView, content, title);
    }
    // The missing id is converted to its resource name, for example the name of content when
    // content is checked first and absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
