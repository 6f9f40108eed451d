/*
 * Binds the activity_main layout, whose RelativeLayout root holds a TextView logcat and a Spinner
 * status, into one object with final typed fields. The inflate methods create the tree and pass it
 * to bind. bind returns a binding only if both children are found and otherwise throws a
 * NullPointerException naming the missing id.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final TextView logcat;

  @NonNull
  public final Spinner status;

  public ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull TextView logcat, @NonNull Spinner status) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.logcat = logcat;
    this.status = status;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is not passed to inflate; the root is added to the parent separately, so
    // bind still receives the layout's own RelativeLayout root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root doubles as activityMain and is not looked up, so it gets no id. A root of another
      // type fails this cast before any child is searched.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.logcat;
      TextView logcat = ViewBindings.findChildViewById(rootView, id);
      if (logcat == null) {
        break missingId;
      }

      id = R.id.status;
      Spinner status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ActivityMainBinding((RelativeLayout) rootView, activityMain, logcat, status);
    }
    // id still holds whichever of logcat or status was looked up last, which is the one that came
    // back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
