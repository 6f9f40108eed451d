/*
 * Turns the activity_withdraw layout into typed, final references to its widgets, so callers reach
 * each one without casting or searching by id. Both inflate overloads end in bind, which checks
 * the required ids in a fixed order. bind then either builds the object through the constructor or
 * throws an exception naming the first id it could not find. The references are set once in the
 * constructor and hold no other state. The root must be a CoordinatorLayout, and getRoot and the
 * coordinator field return that same root instance.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.weldator.R;

public final class ActivityWithdrawBinding implements ViewBinding {
  /**
   * Top of the inflated hierarchy and the value getRoot returns; bind stores this same instance in
   * coordinator as well.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout addBank;

  @NonNull
  public final TextView appversion;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView bal;

  @NonNull
  public final AppCompatImageView bank;

  @NonNull
  public final LinearLayout bankTitle;

  @NonNull
  public final LinearLayout bottomTxt;

  @NonNull
  public final TextView btnPp;

  @NonNull
  public final TextView btnTc;

  /**
   * Not looked up by id: bind takes it from the root itself, so it can never trigger the
   * missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final LinearLayout deleteAccountTitle;

  @NonNull
  public final LinearLayout deleteTitle;

  @NonNull
  public final TextView dmtbal;

  /**
   * Typed only as View, so the layout may use any widget class for kyc_line; callers that need a
   * more specific API must cast it themselves.
   */
  @NonNull
  public final View kycLine;

  @NonNull
  public final AppCompatImageView kycStatus;

  @NonNull
  public final LinearLayout kycTitle;

  @NonNull
  public final LinearLayout logoutTitle;

  @NonNull
  public final LinearLayout logoutallTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView primaryBank;

  /**
   * Its type comes from the circularimageview library, so the layout must use that class, or a
   * subclass, for profileimg.
   */
  @NonNull
  public final CircularImageView profileimg;

  @NonNull
  public final View referLine;

  @NonNull
  public final LinearLayout referReportTitle;

  @NonNull
  public final LinearLayout refundTitle;

  @NonNull
  public final LinearLayout reportTitle;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final LinearLayout supportTitle;

  @NonNull
  public final AppCompatImageView wallet;

  @NonNull
  public final LinearLayout whatsapp;

  @NonNull
  public final TextView withdraw;

  public ActivityWithdrawBinding(@NonNull CoordinatorLayout rootView, @NonNull LinearLayout addBank,
      @NonNull TextView appversion, @NonNull AppCompatImageView back, @NonNull TextView bal,
      @NonNull AppCompatImageView bank, @NonNull LinearLayout bankTitle,
      @NonNull LinearLayout bottomTxt, @NonNull TextView btnPp, @NonNull TextView btnTc,
      @NonNull CoordinatorLayout coordinator, @NonNull LinearLayout deleteAccountTitle,
      @NonNull LinearLayout deleteTitle, @NonNull TextView dmtbal, @NonNull View kycLine,
      @NonNull AppCompatImageView kycStatus, @NonNull LinearLayout kycTitle,
      @NonNull LinearLayout logoutTitle, @NonNull LinearLayout logoutallTitle,
      @NonNull TextView name, @NonNull TextView note, @NonNull TextView primaryBank,
      @NonNull CircularImageView profileimg, @NonNull View referLine,
      @NonNull LinearLayout referReportTitle, @NonNull LinearLayout refundTitle,
      @NonNull LinearLayout reportTitle, @NonNull ScrollView scroll,
      @NonNull LinearLayout supportTitle, @NonNull AppCompatImageView wallet,
      @NonNull LinearLayout whatsapp, @NonNull TextView withdraw) {
    this.rootView = rootView;
    this.addBank = addBank;
    this.appversion = appversion;
    this.back = back;
    this.bal = bal;
    this.bank = bank;
    this.bankTitle = bankTitle;
    this.bottomTxt = bottomTxt;
    this.btnPp = btnPp;
    this.btnTc = btnTc;
    this.coordinator = coordinator;
    this.deleteAccountTitle = deleteAccountTitle;
    this.deleteTitle = deleteTitle;
    this.dmtbal = dmtbal;
    this.kycLine = kycLine;
    this.kycStatus = kycStatus;
    this.kycTitle = kycTitle;
    this.logoutTitle = logoutTitle;
    this.logoutallTitle = logoutallTitle;
    this.name = name;
    this.note = note;
    this.primaryBank = primaryBank;
    this.profileimg = profileimg;
    this.referLine = referLine;
    this.referReportTitle = referReportTitle;
    this.refundTitle = refundTitle;
    this.reportTitle = reportTitle;
    this.scroll = scroll;
    this.supportTitle = supportTitle;
    this.wallet = wallet;
    this.whatsapp = whatsapp;
    this.withdraw = withdraw;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until a caller adds it somewhere.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static ActivityWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so that its LayoutParams can be applied to the root. false keeps the
    // returned view as the layout's own root instead of parent, which is what bind expects to
    // receive.
    View root = inflater.inflate(R.layout.activity_withdraw, parent, false);
    if (attachToParent) {
      // Attaching happens before binding, so if a required view is missing, the exception is
      // thrown after the root has already been added to parent.
      parent.addView(root);
    }
    // Any missing id surfaces here as the exception thrown by bind.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy holds these ids below a CoordinatorLayout root. Lookups stop
   * at the first absent id, so if both bal and note were missing, only bal would be named because
   * it is checked first.
   */
  @NonNull
  public static ActivityWithdrawBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every break leaves this block with id set to the lookup that failed. The only normal exit is
    // the return at the end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.add_bank;
      // The found view is cast to the declared type on assignment, so an id attached to a
      // different widget class throws ClassCastException instead of being reported as missing.
      LinearLayout addBank = ViewBindings.findChildViewById(rootView, id);
      if (addBank == null) {
        break missingId;
      }

      id = R.id.appversion;
      TextView appversion = ViewBindings.findChildViewById(rootView, id);
      if (appversion == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bal;
      TextView bal = ViewBindings.findChildViewById(rootView, id);
      if (bal == null) {
        break missingId;
      }

      id = R.id.bank;
      AppCompatImageView bank = ViewBindings.findChildViewById(rootView, id);
      if (bank == null) {
        break missingId;
      }

      id = R.id.bank_title;
      LinearLayout bankTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankTitle == null) {
        break missingId;
      }

      id = R.id.bottom_txt;
      LinearLayout bottomTxt = ViewBindings.findChildViewById(rootView, id);
      if (bottomTxt == null) {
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

      // The root is cast instead of looked up, so this step leaves id unchanged, and a root of
      // another type fails here with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.delete_account_title;
      LinearLayout deleteAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountTitle == null) {
        break missingId;
      }

      id = R.id.delete_title;
      LinearLayout deleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteTitle == null) {
        break missingId;
      }

      id = R.id.dmtbal;
      TextView dmtbal = ViewBindings.findChildViewById(rootView, id);
      if (dmtbal == null) {
        break missingId;
      }

      id = R.id.kyc_line;
      // Declared as plain View, so this lookup accepts any widget that carries the kyc_line id.
      View kycLine = ViewBindings.findChildViewById(rootView, id);
      if (kycLine == null) {
        break missingId;
      }

      id = R.id.kyc_status;
      AppCompatImageView kycStatus = ViewBindings.findChildViewById(rootView, id);
      if (kycStatus == null) {
        break missingId;
      }

      id = R.id.kyc_title;
      LinearLayout kycTitle = ViewBindings.findChildViewById(rootView, id);
      if (kycTitle == null) {
        break missingId;
      }

      id = R.id.logout_title;
      LinearLayout logoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutTitle == null) {
        break missingId;
      }

      id = R.id.logoutall_title;
      LinearLayout logoutallTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutallTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.note;
      TextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.primary_bank;
      TextView primaryBank = ViewBindings.findChildViewById(rootView, id);
      if (primaryBank == null) {
        break missingId;
      }

      id = R.id.profileimg;
      CircularImageView profileimg = ViewBindings.findChildViewById(rootView, id);
      if (profileimg == null) {
        break missingId;
      }

      id = R.id.refer_line;
      View referLine = ViewBindings.findChildViewById(rootView, id);
      if (referLine == null) {
        break missingId;
      }

      id = R.id.refer_report_title;
      LinearLayout referReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (referReportTitle == null) {
        break missingId;
      }

      id = R.id.refund_title;
      LinearLayout refundTitle = ViewBindings.findChildViewById(rootView, id);
      if (refundTitle == null) {
        break missingId;
      }

      id = R.id.report_title;
      LinearLayout reportTitle = ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.support_title;
      LinearLayout supportTitle = ViewBindings.findChildViewById(rootView, id);
      if (supportTitle == null) {
        break missingId;
      }

      id = R.id.wallet;
      AppCompatImageView wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }

      id = R.id.whatsapp;
      LinearLayout whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }

      // Last check; getting past it means every required view was found, and the constructor can
      // be called.
      id = R.id.withdraw;
      TextView withdraw = ViewBindings.findChildViewById(rootView, id);
      if (withdraw == null) {
        break missingId;
      }

      // rootView is cast again for the first argument; together with coordinator, both fields end
      // up referring to the same object.
      return new ActivityWithdrawBinding((CoordinatorLayout) rootView, addBank, appversion, back,
          bal, bank, bankTitle, bottomTxt, btnPp, btnTc, coordinator, deleteAccountTitle,
          deleteTitle, dmtbal, kycLine, kycStatus, kycTitle, logoutTitle, logoutallTitle, name,
          note, primaryBank, profileimg, referLine, referReportTitle, refundTitle, reportTitle,
          scroll, supportTitle, wallet, whatsapp, withdraw);
    }
    // getResourceName returns the package-qualified name. A missing add_bank, for example, gives
    // "Missing required view with ID: com.weldator:id/add_bank".
    String missingId = rootView.getResources().getResourceName(id);
    // Any layout inflated for this binding, including versions chosen by resource qualifiers, must
    // define every id checked above, or bind ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
