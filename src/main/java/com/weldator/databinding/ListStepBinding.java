/*
 * Binds the list_step layout: a LinearLayout root, which is also exposed as liner, plus one
 * TextView and one image view found by ID. inflate creates the root and passes it to bind, and
 * bind throws on the first missing ID, so a returned binding has all fields set.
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

public final class ListStepBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout liner;

  @NonNull
  public final TextView refStep1;

  @NonNull
  public final AppCompatImageView step1;

  public ListStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout liner,
      @NonNull TextView refStep1, @NonNull AppCompatImageView step1) {
    this.rootView = rootView;
    this.liner = liner;
    this.refStep1 = refStep1;
    this.step1 = step1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; attaching is done separately, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.list_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // refStep1 is checked before step1, so when both are missing the message names ref_step1.
    missingId: {
      // A root that is not a LinearLayout fails here with ClassCastException, before either ID is
      // checked.
      LinearLayout liner = (LinearLayout) rootView;

      id = R.id.ref_step1;
      TextView refStep1 = ViewBindings.findChildViewById(rootView, id);
      if (refStep1 == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatImageView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      return new ListStepBinding((LinearLayout) rootView, liner, refStep1, step1);
    }
    // Converts the numeric ID held in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
