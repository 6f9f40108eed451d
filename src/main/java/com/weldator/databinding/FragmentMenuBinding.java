/*
 * Collects the views of the fragment_menu layout into one object, with a typed public field for
 * each. inflate builds the view tree from R.layout.fragment_menu and hands its root to bind, and
 * bind can also be called on a tree that already exists. bind looks up the ten child ids one after
 * another. It calls the constructor only when every lookup returned a view, so a binding that
 * comes from bind has no null fields.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.weldator.R;
import com.weldator.utils.ScrollableGridView;

@SuppressWarnings("all")
public final class FragmentMenuBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which must be a ScrollView; getRoot returns this same
   * object.
   */
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView btnEdit;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  @NonNull
  public final ScrollableGridView gridviewmenu;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final TextView outletname;

  @NonNull
  public final LinearLayout tabMenu;

  @NonNull
  public final TextView version;

  public FragmentMenuBinding(@NonNull ScrollView rootView, @NonNull TextView appversion,
      @NonNull LinearLayout bottomTxt, @NonNull TextView btnEdit, @NonNull TextView btnPp,
      @NonNull TextView btnTc, @NonNull ScrollableGridView gridviewmenu,
      @NonNull CircularImageView imgProfile, @NonNull TextView outletname,
      @NonNull LinearLayout tabMenu, @NonNull TextView version) {
    this.rootView = rootView;
    this.appversion = appversion;
    this.bottomTxt = bottomTxt;
    this.btnEdit = btnEdit;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.gridviewmenu = gridviewmenu;
    this.imgProfile = imgProfile;
    this.outletname = outletname;
    this.tabMenu = tabMenu;
    this.version = version;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout_ attributes against, and
   * the result is not attached anywhere.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so it can create fitting layout parameters for the
   * root. false stops the inflater attaching the view there; the addView below does that instead
   * when asked. attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ScrollView cast sits in the return statement, after all lookups. A missing child is
   * therefore reported first, and a root of another type throws ClassCastException only once every
   * child has been found.
   */
  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // A labeled block, not a loop: break missingId jumps past the return to the code after the
    // block, which therefore runs only on a failed lookup.
    missingId: {
      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      TextView btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_pp;
      TextView btnPp = ViewBindings.findChildViewById(rootView, id);
      if (btnPp == null) {
        break missingId;
      }

      id = R.id.btn_tc;
      TextView btnTc = ViewBindings.findChildViewById(rootView, id);
      if (btnTc == null) {
        break missingId;
      }

      id = R.id.gridviewmenu;
      ScrollableGridView gridviewmenu = ViewBindings.findChildViewById(rootView, id);
      if (gridviewmenu == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.outletname;
      TextView outletname = ViewBindings.findChildViewById(rootView, id);
      if (outletname == null) {
        break missingId;
      }

      id = R.id.tab_menu;
      LinearLayout tabMenu = ViewBindings.findChildViewById(rootView, id);
      if (tabMenu == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      return new FragmentMenuBinding((ScrollView) rootView, appversion, bottomTxt, btnEdit, btnPp,
          btnTc, gridviewmenu, imgProfile, outletname, tabMenu, version);
    }
    // getResourceName gives "package:type/entry", for example "com.weldator:id/appversion"
    // when appversion is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
