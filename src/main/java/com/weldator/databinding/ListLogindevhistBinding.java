/*
 * Holds typed references to the views of the list_logindevhist layout so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which both end in bind, or passes an already inflated root straight to bind. bind
 * looks up fifteen child IDs in a fixed order and stops at the first one that is absent, raising
 * an exception that names it, so a returned binding has every field filled. The root itself must
 * be a LinearLayout, since bind casts it.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldator.R;

public final class ListLogindevhistBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bank;

  /**
   * The same object as rootView: bind assigns the cast root to both fields, so changes made
   * through either name affect one view.
   */
  @NonNull
  public final LinearLayout bgBank;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView clickIp;

  @NonNull
  public final TextView clickLoc;

  @NonNull
  public final LinearLayout device;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final AppCompatImageView deviceSvg;

  @NonNull
  public final LinearLayout ip;

  @NonNull
  public final TextView ipAddress;

  @NonNull
  public final LinearLayout last;

  @NonNull
  public final LinearLayout loc;

  @NonNull
  public final TextView location;

  @NonNull
  public final LinearLayout time;

  @NonNull
  public final TextView timedate;

  @NonNull
  public final AppCompatImageView typeSvg;

  public ListLogindevhistBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bank,
      @NonNull LinearLayout bgBank, @NonNull CardView cardView, @NonNull TextView clickIp,
      @NonNull TextView clickLoc, @NonNull LinearLayout device, @NonNull TextView deviceName,
      @NonNull AppCompatImageView deviceSvg, @NonNull LinearLayout ip, @NonNull TextView ipAddress,
      @NonNull LinearLayout last, @NonNull LinearLayout loc, @NonNull TextView location,
      @NonNull LinearLayout time, @NonNull TextView timedate,
      @NonNull AppCompatImageView typeSvg) {
    this.rootView = rootView;
    this.bank = bank;
    this.bgBank = bgBank;
    this.cardView = cardView;
    this.clickIp = clickIp;
    this.clickLoc = clickLoc;
    this.device = device;
    this.deviceName = deviceName;
    this.deviceSvg = deviceSvg;
    this.ip = ip;
    this.ipAddress = ipAddress;
    this.last = last;
    this.loc = loc;
    this.location = location;
    this.time = time;
    this.timedate = timedate;
    this.typeSvg = typeSvg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, not a new one, so it is the view a caller places
    // on screen.
    return rootView;
  }

  @NonNull
  public static ListLogindevhistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached; callers
    // that need the parent's params should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListLogindevhistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the parent only supplies the root's
    // layout params and the call returns the layout root rather than the parent; attaching is done
    // on the next lines.
    View root = inflater.inflate(R.layout.list_logindevhist, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListLogindevhistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break out of this labelled block leaves
    // id naming the missing view and control drops to the throw below. Lookups run in the listed
    // order, so only the first absent view is reported and later IDs are not checked.
    missingId: {
      id = R.id.bank;
      LinearLayout bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      // Not a lookup: this field is the root itself, so no ID check happens, and a root that is
      // not a LinearLayout fails here with a ClassCastException rather than the missing-view
      // exception.
      LinearLayout bgBank = (LinearLayout) rootView;

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.click_ip;
      TextView clickIp = ViewBindings.findChildViewById(rootView, id);
      if (clickIp == null) {
        break missingId;
      }

      id = R.id.click_loc;
      TextView clickLoc = ViewBindings.findChildViewById(rootView, id);
      if (clickLoc == null) {
        break missingId;
      }

      id = R.id.device;
      LinearLayout device = ViewBindings.findChildViewById(rootView, id);
      if (device == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_svg;
      AppCompatImageView deviceSvg = ViewBindings.findChildViewById(rootView, id);
      if (deviceSvg == null) {
        break missingId;
      }

      id = R.id.ip;
      LinearLayout ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ip_address;
      TextView ipAddress = ViewBindings.findChildViewById(rootView, id);
      if (ipAddress == null) {
        break missingId;
      }

      id = R.id.last;
      LinearLayout last = ViewBindings.findChildViewById(rootView, id);
      if (last == null) {
        break missingId;
      }

      id = R.id.loc;
      LinearLayout loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.time;
      LinearLayout time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.timedate;
      TextView timedate = ViewBindings.findChildViewById(rootView, id);
      if (timedate == null) {
        break missingId;
      }

      id = R.id.type_svg;
      AppCompatImageView typeSvg = ViewBindings.findChildViewById(rootView, id);
      if (typeSvg == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; rootView is cast again for the rootView
      // field, giving the same object as bgBank.
      return new ListLogindevhistBinding((LinearLayout) rootView, bank, bgBank, cardView, clickIp,
          clickLoc, device, deviceName, deviceSvg, ip, ipAddress, last, loc, location, time,
          timedate, typeSvg);
    }
    // Converts the numeric ID into its package:type/name form for the message, for example
    // "com.weldator:id/card_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown for a layout that lacks any required ID, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
