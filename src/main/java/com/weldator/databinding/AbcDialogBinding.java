/*
 * Binds the abc_dialog layout to typed references for a list, a selectable text view, a search bar
 * and a search field under a RelativeLayout root. Inflation goes through inflate, which always
 * hands the new root to bind. bind searches beneath that root for four IDs in order and builds the
 * binding only if all four exist. If any is absent, it throws a NullPointerException naming that
 * ID's resource.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class AbcDialogBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ListView banklist;

  @NonNull
  public final TextView ifscSelect;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final EditText searchField;

  public AbcDialogBinding(@NonNull RelativeLayout rootView, @NonNull ListView banklist,
      @NonNull TextView ifscSelect, @NonNull LinearLayout searchBar, @NonNull EditText searchField) {
    this.rootView = rootView;
    this.banklist = banklist;
    this.ifscSelect = ifscSelect;
    this.searchBar = searchBar;
    this.searchField = searchField;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AbcDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AbcDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, when asked,
    // happens in the next step instead.
    View root = inflater.inflate(R.layout.abc_dialog, parent, false);
    // A true flag with a null parent throws here, because parent is dereferenced without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AbcDialogBinding bind(@NonNull View rootView) {
    int id;
    // The break-to-label pattern stops at the first absent view; because id was assigned just
    // before that lookup, it identifies the culprit.
    missingId: {
      id = R.id.banklist;
      ListView banklist = ViewBindings.findChildViewById(rootView, id);
      if (banklist == null) {
        break missingId;
      }

      id = R.id.ifsc_select;
      TextView ifscSelect = ViewBindings.findChildViewById(rootView, id);
      if (ifscSelect == null) {
        break missingId;
      }

      id = R.id.search_bar;
      LinearLayout searchBar = ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_field;
      EditText searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      // All four views were found, so the root is cast to RelativeLayout and stored with them.
      return new AbcDialogBinding((RelativeLayout) rootView, banklist, ifscSelect, searchBar,
          searchField);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
