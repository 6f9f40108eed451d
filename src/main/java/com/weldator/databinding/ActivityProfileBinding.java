/*
 * Binds the activity_profile layout by finding its required views by id and keeping each one in a
 * final typed field. Callers enter through inflate, which creates the tree, or through bind, which
 * wraps an existing one. Both return a binding only if every lookup succeeds; otherwise bind
 * throws NullPointerException naming the first id it could not find. rootView and
 * coordinatorprofile are the same CoordinatorLayout instance.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.weldator.R;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree, cast from the view handed to bind; a root that is not a
   * CoordinatorLayout throws ClassCastException.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView btnReg;

  /**
   * Assigned from the root rather than looked up, so it is the same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprofile;

  @NonNull
  public final LinearLayout dbo;

  @NonNull
  public final TextView errorinputDBO;

  @NonNull
  public final TextView errorinputEmail;

  @NonNull
  public final TextView errorinputFirst;

  @NonNull
  public final TextView errorinputLast;

  @NonNull
  public final TextView errorinputNumber;

  @NonNull
  public final TextView errorinputOutletname;

  @NonNull
  public final TextView errorinputUsername;

  @NonNull
  public final FloatingActionButton fabAddPhoto;

  @NonNull
  public final CircularImageView imgProfile;

  @NonNull
  public final EditText inputDbo;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirst;

  @NonNull
  public final EditText inputLast;

  @NonNull
  public final EditText inputNumber;

  @NonNull
  public final EditText inputOutletname;

  @NonNull
  public final EditText inputUsername;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Performs no checks; the fields are only guaranteed non-null when the values come from bind's
   * successful lookups.
   */
  public ActivityProfileBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextView btnReg, @NonNull CoordinatorLayout coordinatorprofile,
      @NonNull LinearLayout dbo, @NonNull TextView errorinputDBO, @NonNull TextView errorinputEmail,
      @NonNull TextView errorinputFirst, @NonNull TextView errorinputLast,
      @NonNull TextView errorinputNumber, @NonNull TextView errorinputOutletname,
      @NonNull TextView errorinputUsername, @NonNull FloatingActionButton fabAddPhoto,
      @NonNull CircularImageView imgProfile, @NonNull EditText inputDbo,
      @NonNull EditText inputEmail, @NonNull EditText inputFirst, @NonNull EditText inputLast,
      @NonNull EditText inputNumber, @NonNull EditText inputOutletname,
      @NonNull EditText inputUsername, @NonNull ScrollView scroll, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnReg = btnReg;
    this.coordinatorprofile = coordinatorprofile;
    this.dbo = dbo;
    this.errorinputDBO = errorinputDBO;
    this.errorinputEmail = errorinputEmail;
    this.errorinputFirst = errorinputFirst;
    this.errorinputLast = errorinputLast;
    this.errorinputNumber = errorinputNumber;
    this.errorinputOutletname = errorinputOutletname;
    this.errorinputUsername = errorinputUsername;
    this.fabAddPhoto = fabAddPhoto;
    this.imgProfile = imgProfile;
    this.inputDbo = inputDbo;
    this.inputEmail = inputEmail;
    this.inputFirst = inputFirst;
    this.inputLast = inputLast;
    this.inputNumber = inputNumber;
    this.inputOutletname = inputOutletname;
    this.inputUsername = inputUsername;
    this.scroll = scroll;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root required by ViewBinding, the top of the tree holding every field.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no container, so no parent layout params are applied to the root.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view equal to the layout root even when attaching, so
    // bind searches the right tree. A non-null parent still contributes layout params.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // A true flag with a null parent throws at addView, so attaching needs a real container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the activity_profile root. The lookup order matters only for error reporting: whichever
   * required id is first absent in this sequence is the one named.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Always set just before its lookup, so it holds the failing id at the point the block is
    // exited.
    int id;
    // Exiting this block early leads only to the exception below; a normal end returns the
    // binding.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_reg;
      TextView btnReg = ViewBindings.findChildViewById(rootView, id);
      if (btnReg == null) {
        break missingId;
      }

      // The root itself fills this field, and there is nothing to check for null.
      CoordinatorLayout coordinatorprofile = (CoordinatorLayout) rootView;

      id = R.id.dbo;
      LinearLayout dbo = ViewBindings.findChildViewById(rootView, id);
      if (dbo == null) {
        break missingId;
      }

      id = R.id.errorinputDBO;
      TextView errorinputDBO = ViewBindings.findChildViewById(rootView, id);
      if (errorinputDBO == null) {
        break missingId;
      }

      id = R.id.errorinputEmail;
      TextView errorinputEmail = ViewBindings.findChildViewById(rootView, id);
      if (errorinputEmail == null) {
        break missingId;
      }

      id = R.id.errorinputFirst;
      TextView errorinputFirst = ViewBindings.findChildViewById(rootView, id);
      if (errorinputFirst == null) {
        break missingId;
      }

      id = R.id.errorinputLast;
      TextView errorinputLast = ViewBindings.findChildViewById(rootView, id);
      if (errorinputLast == null) {
        break missingId;
      }

      id = R.id.errorinputNumber;
      TextView errorinputNumber = ViewBindings.findChildViewById(rootView, id);
      if (errorinputNumber == null) {
        break missingId;
      }

      id = R.id.errorinputOutletname;
      TextView errorinputOutletname = ViewBindings.findChildViewById(rootView, id);
      if (errorinputOutletname == null) {
        break missingId;
      }

      id = R.id.errorinputUsername;
      TextView errorinputUsername = ViewBindings.findChildViewById(rootView, id);
      if (errorinputUsername == null) {
        break missingId;
      }

      id = R.id.fab_add_photo;
      // The field type comes from the Material components library; a view with this id but of
      // another class fails the inferred cast with ClassCastException.
      FloatingActionButton fabAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (fabAddPhoto == null) {
        break missingId;
      }

      id = R.id.imgProfile;
      // Typed as a CircularImageView from an external library, so the same inferred-cast rule
      // applies to it.
      CircularImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.input_dbo;
      EditText inputDbo = ViewBindings.findChildViewById(rootView, id);
      if (inputDbo == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_first;
      EditText inputFirst = ViewBindings.findChildViewById(rootView, id);
      if (inputFirst == null) {
        break missingId;
      }

      id = R.id.input_last;
      EditText inputLast = ViewBindings.findChildViewById(rootView, id);
      if (inputLast == null) {
        break missingId;
      }

      id = R.id.input_number;
      EditText inputNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputNumber == null) {
        break missingId;
      }

      id = R.id.input_outletname;
      EditText inputOutletname = ViewBindings.findChildViewById(rootView, id);
      if (inputOutletname == null) {
        break missingId;
      }

      id = R.id.input_username;
      EditText inputUsername = ViewBindings.findChildViewById(rootView, id);
      if (inputUsername == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all 21 lookups returned a view; the root is supplied once as rootView and
      // once as coordinatorprofile.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, appBar, btnReg,
          coordinatorprofile, dbo, errorinputDBO, errorinputEmail, errorinputFirst, errorinputLast,
          errorinputNumber, errorinputOutletname, errorinputUsername, fabAddPhoto, imgProfile,
          inputDbo, inputEmail, inputFirst, inputLast, inputNumber, inputOutletname, inputUsername,
          scroll, toolbar);
    }
    // Resolves the failing id to its resource name. For example, if app_bar is found but btn_reg
    // is not, the exception message ends with a name of the form package:id/btn_reg.
    String missingId = rootView.getResources().getResourceName(id);
    // Views after the first missing one are never searched, so one bad layout can hide other
    // missing ids until this one is resolved.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
