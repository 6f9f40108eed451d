/*
 * Holds typed, non-null references to every view with an id in the activity_kyc layout, so callers
 * can reach those views through fields instead of looking each one up by id. Control runs from
 * inflate(inflater) to inflate(inflater, parent, attachToParent), then to bind(root), then to the
 * constructor. bind can also be called on a view tree that was inflated elsewhere. bind looks up
 * each id under the root in a fixed order and stops at the first one that is absent, throwing
 * NullPointerException with that id's name, so a binding it returns has no null field. The root is
 * stored twice, as rootView and as coordinatorprofile.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.weldator.R;

/**
 * A final class whose state is only the public final view references set once in the constructor.
 * The binding adds no listeners, visibility changes or text of its own. The views it points to
 * stay mutable, so changing them through these fields changes the live screen. It implements
 * ViewBinding so generic code can ask for the top view through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityKycBinding implements ViewBinding {
  /**
   * The top view that bind was given, cast to CoordinatorLayout. getRoot returns it, and it is the
   * same object as coordinatorprofile.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Eight field families share one shape: aadhaarBack, aadhaarFront, bankpassbook, gst, pan,
   * passport, profile and shop. Each has two RelativeLayouts (a Click field plus either a "1" or a
   * second "Click1" field), one LinearLayout ending in Hide and one AppCompatImageView ending in
   * Img. In the aadhaar families the extra RelativeLayout is named aadhaarBack1 and aadhaarFront1,
   * not Click1. That differs from the others, so search carefully when wiring one family like
   * another.
   */
  @NonNull
  public final RelativeLayout aadhaarBack1;

  @NonNull
  public final RelativeLayout aadhaarBackClick;

  @NonNull
  public final LinearLayout aadhaarBackHide;

  @NonNull
  public final AppCompatImageView aadhaarBackImg;

  @NonNull
  public final RelativeLayout aadhaarFront1;

  @NonNull
  public final RelativeLayout aadhaarFrontClick;

  @NonNull
  public final LinearLayout aadhaarFrontHide;

  @NonNull
  public final AppCompatImageView aadhaarFrontImg;

  /**
   * Seven triples share a prefix: aadhaar, bank, email, gst, mob/mobile, pan and voter. Each
   * triple has an AppCompatImageView named xVerify, a LinearLayout named xverify and a TextView
   * named verifyX. The first two differ only in the case of one letter, for example aadhaarVerify
   * and aadhaarverify, so a slip in case still compiles but reaches a different kind of view.
   */
  @NonNull
  public final AppCompatImageView aadhaarVerify;

  /**
   * The LinearLayout partner of aadhaarVerify, bound from R.id.aadhaarverify. The id has no
   * underscore, which is why the field name keeps the lower-case v.
   */
  @NonNull
  public final LinearLayout aadhaarverify;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A LinearLayout container, not a text field; the IFSC text itself is held by inputIfsc.
   */
  @NonNull
  public final LinearLayout bankIfsc;

  @NonNull
  public final AppCompatImageView bankVerify;

  @NonNull
  public final RelativeLayout bankpassbookClick;

  @NonNull
  public final RelativeLayout bankpassbookClick1;

  @NonNull
  public final LinearLayout bankpassbookHide;

  @NonNull
  public final AppCompatImageView bankpassbookImg;

  @NonNull
  public final LinearLayout bankverify;

  /**
   * Typed as TextView, so it accepts any TextView subclass the layout uses for this id, and only
   * TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnUpload;

  /**
   * The field name mirrors R.id.calender as bind reads it. Renaming the id in the layout changes
   * both the constant and this field, and leaves every caller needing an update.
   */
  @NonNull
  public final AppCompatImageView calender;

  /**
   * camera1 to camera8 are eight image views bound one-to-one from R.id.camera1 to R.id.camera8.
   * Nothing in this class links a camera number to any particular family.
   */
  @NonNull
  public final AppCompatImageView camera1;

  @NonNull
  public final AppCompatImageView camera2;

  @NonNull
  public final AppCompatImageView camera3;

  @NonNull
  public final AppCompatImageView camera4;

  @NonNull
  public final AppCompatImageView camera5;

  @NonNull
  public final AppCompatImageView camera6;

  @NonNull
  public final AppCompatImageView camera7;

  @NonNull
  public final AppCompatImageView camera8;

  @NonNull
  public final CardView cardView;

  /**
   * Filled in bind by casting the root itself rather than by a child lookup, because
   * findChildViewById searches below the root and would not return it. It therefore always holds
   * the same reference as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorprofile;

  @NonNull
  public final AppCompatImageView emailVerify;

  @NonNull
  public final LinearLayout emailverify;

  @NonNull
  public final RelativeLayout gstClick;

  @NonNull
  public final RelativeLayout gstClick1;

  @NonNull
  public final LinearLayout gstHide;

  @NonNull
  public final AppCompatImageView gstImg;

  @NonNull
  public final AppCompatImageView gstVerify;

  @NonNull
  public final LinearLayout gstverify;

  /**
   * Eighteen EditText fields start with input and eighteen TextInputLayout fields start with
   * inputLayout. Each EditText pairs by suffix with one layout. The one name that does not match
   * exactly is inputAadhaarnumber, whose layout is inputLayoutAadhaar.
   */
  @NonNull
  public final EditText inputAadhaarnumber;

  @NonNull
  public final EditText inputAddress;

  @NonNull
  public final EditText inputBank;

  @NonNull
  public final EditText inputCity;

  @NonNull
  public final EditText inputDistrict;

  @NonNull
  public final EditText inputDob;

  @NonNull
  public final EditText inputEmail;

  @NonNull
  public final EditText inputFirstname;

  @NonNull
  public final EditText inputGst;

  @NonNull
  public final EditText inputIfsc;

  @NonNull
  public final EditText inputLastname;

  /**
   * Typed as Material TextInputLayout, so callers get that class's own methods here. Entered text
   * is read from the matching input EditText field instead.
   */
  @NonNull
  public final TextInputLayout inputLayoutAadhaar;

  @NonNull
  public final TextInputLayout inputLayoutAddress;

  @NonNull
  public final TextInputLayout inputLayoutBank;

  @NonNull
  public final TextInputLayout inputLayoutCity;

  @NonNull
  public final TextInputLayout inputLayoutDistrict;

  @NonNull
  public final TextInputLayout inputLayoutDob;

  @NonNull
  public final TextInputLayout inputLayoutEmail;

  @NonNull
  public final TextInputLayout inputLayoutFirstname;

  @NonNull
  public final TextInputLayout inputLayoutGst;

  @NonNull
  public final TextInputLayout inputLayoutIfsc;

  @NonNull
  public final TextInputLayout inputLayoutLastname;

  @NonNull
  public final TextInputLayout inputLayoutMiddlename;

  @NonNull
  public final TextInputLayout inputLayoutMobile;

  @NonNull
  public final TextInputLayout inputLayoutOutletname;

  @NonNull
  public final TextInputLayout inputLayoutPan;

  @NonNull
  public final TextInputLayout inputLayoutPincode;

  @NonNull
  public final TextInputLayout inputLayoutState;

  @NonNull
  public final TextInputLayout inputLayoutVoter;

  @NonNull
  public final EditText inputMiddlename;

  @NonNull
  public final EditText inputMobile;

  @NonNull
  public final EditText inputOutletname;

  @NonNull
  public final EditText inputPan;

  @NonNull
  public final EditText inputPincode;

  @NonNull
  public final EditText inputState;

  @NonNull
  public final EditText inputVoter;

  @NonNull
  public final LinearLayout kycDetails;

  @NonNull
  public final TextView kycReason;

  @NonNull
  public final TextView kycStatus;

  @NonNull
  public final LinearLayout kycTop;

  /**
   * Declared as plain View, so bind accepts any view class carrying R.id.kyc_view1, and callers
   * get only View methods unless they cast.
   */
  @NonNull
  public final View kycView1;

  /**
   * A LinearLayout, so any tap handling on it has to be set by the caller, as with every field
   * here.
   */
  @NonNull
  public final LinearLayout logout;

  /**
   * The image view of the mobile triple is named mobVerify, while its LinearLayout partner is
   * mobileverify and its TextView is verifyMob.
   */
  @NonNull
  public final AppCompatImageView mobVerify;

  @NonNull
  public final LinearLayout mobileverify;

  @NonNull
  public final RelativeLayout panClick;

  @NonNull
  public final RelativeLayout panClick1;

  @NonNull
  public final LinearLayout panHide;

  @NonNull
  public final AppCompatImageView panImg;

  @NonNull
  public final AppCompatImageView panVerify;

  @NonNull
  public final LinearLayout panverify;

  @NonNull
  public final RelativeLayout passportClick;

  @NonNull
  public final RelativeLayout passportClick1;

  @NonNull
  public final LinearLayout passportHide;

  @NonNull
  public final AppCompatImageView passportImg;

  @NonNull
  public final RelativeLayout profileClick;

  @NonNull
  public final RelativeLayout profileClick1;

  @NonNull
  public final LinearLayout profileHide;

  @NonNull
  public final AppCompatImageView profileImg;

  @NonNull
  public final RelativeLayout relativeKyc;

  /**
   * An android.widget.ScrollView, so bind fails with ClassCastException if the layout puts a
   * different scroll container under this id.
   */
  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final RelativeLayout shopClick;

  @NonNull
  public final RelativeLayout shopClick1;

  @NonNull
  public final LinearLayout shopHide;

  @NonNull
  public final AppCompatImageView shopImg;

  /**
   * text1 to text8 are eight TextViews bound from R.id.text1 to R.id.text8, in that order.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final AppCompatImageView thumb;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar. A layout that uses the platform
   * Toolbar for this id would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView verifyAadhaar;

  @NonNull
  public final TextView verifyBank;

  @NonNull
  public final TextView verifyEmail;

  @NonNull
  public final TextView verifyGst;

  @NonNull
  public final TextView verifyMob;

  @NonNull
  public final TextView verifyPan;

  @NonNull
  public final TextView verifyVoter;

  @NonNull
  public final AppCompatImageView voterVerify;

  @NonNull
  public final LinearLayout voterverify;

  /**
   * Only stores references and performs no lookup or check. bind is the path that guarantees each
   * argument was found. Many neighbouring parameters share a type, such as several RelativeLayouts
   * or EditTexts in a row. Swapping two of them here or in the call from bind still compiles but
   * wires a field to the wrong view, so the two argument lists must change together.
   */
  public ActivityKycBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout aadhaarBack1,
      @NonNull RelativeLayout aadhaarBackClick, @NonNull LinearLayout aadhaarBackHide,
      @NonNull AppCompatImageView aadhaarBackImg, @NonNull RelativeLayout aadhaarFront1,
      @NonNull RelativeLayout aadhaarFrontClick, @NonNull LinearLayout aadhaarFrontHide,
      @NonNull AppCompatImageView aadhaarFrontImg, @NonNull AppCompatImageView aadhaarVerify,
      @NonNull LinearLayout aadhaarverify, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout bankIfsc, @NonNull AppCompatImageView bankVerify,
      @NonNull RelativeLayout bankpassbookClick, @NonNull RelativeLayout bankpassbookClick1,
      @NonNull LinearLayout bankpassbookHide, @NonNull AppCompatImageView bankpassbookImg,
      @NonNull LinearLayout bankverify, @NonNull TextView btnUpload,
      @NonNull AppCompatImageView calender, @NonNull AppCompatImageView camera1,
      @NonNull AppCompatImageView camera2, @NonNull AppCompatImageView camera3,
      @NonNull AppCompatImageView camera4, @NonNull AppCompatImageView camera5,
      @NonNull AppCompatImageView camera6, @NonNull AppCompatImageView camera7,
      @NonNull AppCompatImageView camera8, @NonNull CardView cardView,
      @NonNull CoordinatorLayout coordinatorprofile, @NonNull AppCompatImageView emailVerify,
      @NonNull LinearLayout emailverify, @NonNull RelativeLayout gstClick,
      @NonNull RelativeLayout gstClick1, @NonNull LinearLayout gstHide,
      @NonNull AppCompatImageView gstImg, @NonNull AppCompatImageView gstVerify,
      @NonNull LinearLayout gstverify, @NonNull EditText inputAadhaarnumber,
      @NonNull EditText inputAddress, @NonNull EditText inputBank, @NonNull EditText inputCity,
      @NonNull EditText inputDistrict, @NonNull EditText inputDob, @NonNull EditText inputEmail,
      @NonNull EditText inputFirstname, @NonNull EditText inputGst, @NonNull EditText inputIfsc,
      @NonNull EditText inputLastname, @NonNull TextInputLayout inputLayoutAadhaar,
      @NonNull TextInputLayout inputLayoutAddress, @NonNull TextInputLayout inputLayoutBank,
      @NonNull TextInputLayout inputLayoutCity, @NonNull TextInputLayout inputLayoutDistrict,
      @NonNull TextInputLayout inputLayoutDob, @NonNull TextInputLayout inputLayoutEmail,
      @NonNull TextInputLayout inputLayoutFirstname, @NonNull TextInputLayout inputLayoutGst,
      @NonNull TextInputLayout inputLayoutIfsc, @NonNull TextInputLayout inputLayoutLastname,
      @NonNull TextInputLayout inputLayoutMiddlename, @NonNull TextInputLayout inputLayoutMobile,
      @NonNull TextInputLayout inputLayoutOutletname, @NonNull TextInputLayout inputLayoutPan,
      @NonNull TextInputLayout inputLayoutPincode, @NonNull TextInputLayout inputLayoutState,
      @NonNull TextInputLayout inputLayoutVoter, @NonNull EditText inputMiddlename,
      @NonNull EditText inputMobile, @NonNull EditText inputOutletname, @NonNull EditText inputPan,
      @NonNull EditText inputPincode, @NonNull EditText inputState, @NonNull EditText inputVoter,
      @NonNull LinearLayout kycDetails, @NonNull TextView kycReason, @NonNull TextView kycStatus,
      @NonNull LinearLayout kycTop, @NonNull View kycView1, @NonNull LinearLayout logout,
      @NonNull AppCompatImageView mobVerify, @NonNull LinearLayout mobileverify,
      @NonNull RelativeLayout panClick, @NonNull RelativeLayout panClick1,
      @NonNull LinearLayout panHide, @NonNull AppCompatImageView panImg,
      @NonNull AppCompatImageView panVerify, @NonNull LinearLayout panverify,
      @NonNull RelativeLayout passportClick, @NonNull RelativeLayout passportClick1,
      @NonNull LinearLayout passportHide, @NonNull AppCompatImageView passportImg,
      @NonNull RelativeLayout profileClick, @NonNull RelativeLayout profileClick1,
      @NonNull LinearLayout profileHide, @NonNull AppCompatImageView profileImg,
      @NonNull RelativeLayout relativeKyc, @NonNull ScrollView scroll,
      @NonNull RelativeLayout shopClick, @NonNull RelativeLayout shopClick1,
      @NonNull LinearLayout shopHide, @NonNull AppCompatImageView shopImg, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
      @NonNull TextView text8, @NonNull AppCompatImageView thumb, @NonNull Toolbar toolbar,
      @NonNull TextView verifyAadhaar, @NonNull TextView verifyBank, @NonNull TextView verifyEmail,
      @NonNull TextView verifyGst, @NonNull TextView verifyMob, @NonNull TextView verifyPan,
      @NonNull TextView verifyVoter, @NonNull AppCompatImageView voterVerify,
      @NonNull LinearLayout voterverify) {
    // Direct callers of this public constructor bypass bind's null checks. For them, the @NonNull
    // annotations are only a lint hint, and a null passed here is stored as is.
    this.rootView = rootView;
    this.aadhaarBack1 = aadhaarBack1;
    this.aadhaarBackClick = aadhaarBackClick;
    this.aadhaarBackHide = aadhaarBackHide;
    this.aadhaarBackImg = aadhaarBackImg;
    this.aadhaarFront1 = aadhaarFront1;
    this.aadhaarFrontClick = aadhaarFrontClick;
    this.aadhaarFrontHide = aadhaarFrontHide;
    this.aadhaarFrontImg = aadhaarFrontImg;
    this.aadhaarVerify = aadhaarVerify;
    this.aadhaarverify = aadhaarverify;
    this.appBar = appBar;
    this.bankIfsc = bankIfsc;
    this.bankVerify = bankVerify;
    this.bankpassbookClick = bankpassbookClick;
    this.bankpassbookClick1 = bankpassbookClick1;
    this.bankpassbookHide = bankpassbookHide;
    this.bankpassbookImg = bankpassbookImg;
    this.bankverify = bankverify;
    this.btnUpload = btnUpload;
    this.calender = calender;
    this.camera1 = camera1;
    this.camera2 = camera2;
    this.camera3 = camera3;
    this.camera4 = camera4;
    this.camera5 = camera5;
    this.camera6 = camera6;
    this.camera7 = camera7;
    this.camera8 = camera8;
    this.cardView = cardView;
    this.coordinatorprofile = coordinatorprofile;
    this.emailVerify = emailVerify;
    this.emailverify = emailverify;
    this.gstClick = gstClick;
    this.gstClick1 = gstClick1;
    this.gstHide = gstHide;
    this.gstImg = gstImg;
    this.gstVerify = gstVerify;
    this.gstverify = gstverify;
    this.inputAadhaarnumber = inputAadhaarnumber;
    this.inputAddress = inputAddress;
    this.inputBank = inputBank;
    this.inputCity = inputCity;
    this.inputDistrict = inputDistrict;
    this.inputDob = inputDob;
    this.inputEmail = inputEmail;
    this.inputFirstname = inputFirstname;
    this.inputGst = inputGst;
    this.inputIfsc = inputIfsc;
    this.inputLastname = inputLastname;
    this.inputLayoutAadhaar = inputLayoutAadhaar;
    this.inputLayoutAddress = inputLayoutAddress;
    this.inputLayoutBank = inputLayoutBank;
    this.inputLayoutCity = inputLayoutCity;
    this.inputLayoutDistrict = inputLayoutDistrict;
    this.inputLayoutDob = inputLayoutDob;
    this.inputLayoutEmail = inputLayoutEmail;
    this.inputLayoutFirstname = inputLayoutFirstname;
    this.inputLayoutGst = inputLayoutGst;
    this.inputLayoutIfsc = inputLayoutIfsc;
    this.inputLayoutLastname = inputLayoutLastname;
    this.inputLayoutMiddlename = inputLayoutMiddlename;
    this.inputLayoutMobile = inputLayoutMobile;
    this.inputLayoutOutletname = inputLayoutOutletname;
    this.inputLayoutPan = inputLayoutPan;
    this.inputLayoutPincode = inputLayoutPincode;
    this.inputLayoutState = inputLayoutState;
    this.inputLayoutVoter = inputLayoutVoter;
    this.inputMiddlename = inputMiddlename;
    this.inputMobile = inputMobile;
    this.inputOutletname = inputOutletname;
    this.inputPan = inputPan;
    this.inputPincode = inputPincode;
    this.inputState = inputState;
    this.inputVoter = inputVoter;
    this.kycDetails = kycDetails;
    this.kycReason = kycReason;
    this.kycStatus = kycStatus;
    this.kycTop = kycTop;
    this.kycView1 = kycView1;
    this.logout = logout;
    this.mobVerify = mobVerify;
    this.mobileverify = mobileverify;
    this.panClick = panClick;
    this.panClick1 = panClick1;
    this.panHide = panHide;
    this.panImg = panImg;
    this.panVerify = panVerify;
    this.panverify = panverify;
    this.passportClick = passportClick;
    this.passportClick1 = passportClick1;
    this.passportHide = passportHide;
    this.passportImg = passportImg;
    this.profileClick = profileClick;
    this.profileClick1 = profileClick1;
    this.profileHide = profileHide;
    this.profileImg = profileImg;
    this.relativeKyc = relativeKyc;
    this.scroll = scroll;
    this.shopClick = shopClick;
    this.shopClick1 = shopClick1;
    this.shopHide = shopHide;
    this.shopImg = shopImg;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.text7 = text7;
    this.text8 = text8;
    this.thumb = thumb;
    this.toolbar = toolbar;
    this.verifyAadhaar = verifyAadhaar;
    this.verifyBank = verifyBank;
    this.verifyEmail = verifyEmail;
    this.verifyGst = verifyGst;
    this.verifyMob = verifyMob;
    this.verifyPan = verifyPan;
    this.verifyVoter = verifyVoter;
    this.voterVerify = voterVerify;
    this.voterverify = voterverify;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower CoordinatorLayout return type, so callers get
   * the concrete root type without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // The returned root is the view to hand to setContentView or to add to a container.
    return rootView;
  }

  /**
   * The no-parent form passes a null parent and false. The root is therefore inflated without a
   * parent to build layout parameters from, which suits a view that becomes an activity's content.
   */
  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_kyc under an optional parent, optionally attaches the root, then binds it.
   * When attachToParent is true, the parent must not be null.
   */
  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when the caller asked for attachment. The
    // parent is still passed so it can supply layout parameters, and the result is the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    // Attaching is done here by hand, so the returned binding's root is the inflated layout
    // whether or not it was added to the parent.
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing id, the root is
      // already a child of the parent.
      parent.addView(root);
    }
    // bind does the id lookups and either returns a full binding or throws. inflate adds no
    // handling of its own.
    return bind(root);
  }

  /**
   * Resolves every required id under rootView and builds the binding from them. The root must be a
   * CoordinatorLayout. Each other view must exist somewhere below it with the field's type or a
   * subtype. Lookups run in a fixed order, so when several ids are missing, only the first in that
   * order is reported. For example, if both camera3 and toolbar are absent, the camera3 check runs
   * first and ends the search.
   */
  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read it once a
    // break leaves the block. Each step overwrites it before its lookup, so after a break it holds
    // the id that failed.
    int id;
    // A labelled block used as a forward jump. Every failed check breaks to the code just after
    // the block, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.aadhaar_back1;
      // findChildViewById searches the root's descendants and returns null when no view has the
      // id. Its generic result is cast to the declared type at this assignment. So a view with the
      // right id but an incompatible class throws ClassCastException here, not the missing-id
      // exception.
      RelativeLayout aadhaarBack1 = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarBack1 == null) {
        // Skips all remaining lookups at once. No field after this point is looked up, and no
        // partial binding is built.
        break missingId;
      }

      id = R.id.aadhaar_back_click;
      RelativeLayout aadhaarBackClick = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarBackClick == null) {
        break missingId;
      }

      id = R.id.aadhaar_back_hide;
      LinearLayout aadhaarBackHide = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarBackHide == null) {
        break missingId;
      }

      id = R.id.aadhaar_back_img;
      AppCompatImageView aadhaarBackImg = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarBackImg == null) {
        break missingId;
      }

      id = R.id.aadhaar_front1;
      RelativeLayout aadhaarFront1 = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarFront1 == null) {
        break missingId;
      }

      id = R.id.aadhaar_front_click;
      RelativeLayout aadhaarFrontClick = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarFrontClick == null) {
        break missingId;
      }

      id = R.id.aadhaar_front_hide;
      LinearLayout aadhaarFrontHide = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarFrontHide == null) {
        break missingId;
      }

      id = R.id.aadhaar_front_img;
      AppCompatImageView aadhaarFrontImg = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarFrontImg == null) {
        break missingId;
      }

      // From here, each lookup has the same form as the first: set id, look it up, break on null.
      // Only the id and the declared type change between steps.
      id = R.id.aadhaar_verify;
      AppCompatImageView aadhaarVerify = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarVerify == null) {
        break missingId;
      }

      id = R.id.aadhaarverify;
      LinearLayout aadhaarverify = ViewBindings.findChildViewById(rootView, id);
      if (aadhaarverify == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bank_ifsc;
      LinearLayout bankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (bankIfsc == null) {
        break missingId;
      }

      id = R.id.bank_verify;
      AppCompatImageView bankVerify = ViewBindings.findChildViewById(rootView, id);
      if (bankVerify == null) {
        break missingId;
      }

      id = R.id.bankpassbook_click;
      RelativeLayout bankpassbookClick = ViewBindings.findChildViewById(rootView, id);
      if (bankpassbookClick == null) {
        break missingId;
      }

      id = R.id.bankpassbook_click1;
      RelativeLayout bankpassbookClick1 = ViewBindings.findChildViewById(rootView, id);
      if (bankpassbookClick1 == null) {
        break missingId;
      }

      id = R.id.bankpassbook_hide;
      LinearLayout bankpassbookHide = ViewBindings.findChildViewById(rootView, id);
      if (bankpassbookHide == null) {
        break missingId;
      }

      id = R.id.bankpassbook_img;
      AppCompatImageView bankpassbookImg = ViewBindings.findChildViewById(rootView, id);
      if (bankpassbookImg == null) {
        break missingId;
      }

      id = R.id.bankverify;
      LinearLayout bankverify = ViewBindings.findChildViewById(rootView, id);
      if (bankverify == null) {
        break missingId;
      }

      // The declared type at each step is what the cast checks. Changing a view's class in the
      // layout, for example turning btn_upload into a plain View, needs the matching type changed
      // here and in the field.
      id = R.id.btn_upload;
      TextView btnUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.calender;
      AppCompatImageView calender = ViewBindings.findChildViewById(rootView, id);
      if (calender == null) {
        break missingId;
      }

      // The eight camera checks run in numeric order. If several are missing, the lowest-numbered
      // one is the one reported.
      id = R.id.camera1;
      AppCompatImageView camera1 = ViewBindings.findChildViewById(rootView, id);
      if (camera1 == null) {
        break missingId;
      }

      id = R.id.camera2;
      AppCompatImageView camera2 = ViewBindings.findChildViewById(rootView, id);
      if (camera2 == null) {
        break missingId;
      }

      id = R.id.camera3;
      AppCompatImageView camera3 = ViewBindings.findChildViewById(rootView, id);
      if (camera3 == null) {
        break missingId;
      }

      id = R.id.camera4;
      AppCompatImageView camera4 = ViewBindings.findChildViewById(rootView, id);
      if (camera4 == null) {
        break missingId;
      }

      id = R.id.camera5;
      AppCompatImageView camera5 = ViewBindings.findChildViewById(rootView, id);
      if (camera5 == null) {
        break missingId;
      }

      id = R.id.camera6;
      AppCompatImageView camera6 = ViewBindings.findChildViewById(rootView, id);
      if (camera6 == null) {
        break missingId;
      }

      id = R.id.camera7;
      AppCompatImageView camera7 = ViewBindings.findChildViewById(rootView, id);
      if (camera7 == null) {
        break missingId;
      }

      id = R.id.camera8;
      AppCompatImageView camera8 = ViewBindings.findChildViewById(rootView, id);
      if (camera8 == null) {
        break missingId;
      }

      // card_view must be a CardView or subclass from the androidx library. The platform has no
      // CardView in android.widget to fall back to.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // No lookup and no null check: the root is cast directly. If the layout's root is not a
      // CoordinatorLayout, this throws ClassCastException before any later id is checked.
      CoordinatorLayout coordinatorprofile = (CoordinatorLayout) rootView;

      id = R.id.email_verify;
      AppCompatImageView emailVerify = ViewBindings.findChildViewById(rootView, id);
      if (emailVerify == null) {
        break missingId;
      }

      id = R.id.emailverify;
      LinearLayout emailverify = ViewBindings.findChildViewById(rootView, id);
      if (emailverify == null) {
        break missingId;
      }

      id = R.id.gst_click;
      RelativeLayout gstClick = ViewBindings.findChildViewById(rootView, id);
      if (gstClick == null) {
        break missingId;
      }

      id = R.id.gst_click1;
      RelativeLayout gstClick1 = ViewBindings.findChildViewById(rootView, id);
      if (gstClick1 == null) {
        break missingId;
      }

      id = R.id.gst_hide;
      LinearLayout gstHide = ViewBindings.findChildViewById(rootView, id);
      if (gstHide == null) {
        break missingId;
      }

      id = R.id.gst_img;
      AppCompatImageView gstImg = ViewBindings.findChildViewById(rootView, id);
      if (gstImg == null) {
        break missingId;
      }

      id = R.id.gst_verify;
      AppCompatImageView gstVerify = ViewBindings.findChildViewById(rootView, id);
      if (gstVerify == null) {
        break missingId;
      }

      id = R.id.gstverify;
      LinearLayout gstverify = ViewBindings.findChildViewById(rootView, id);
      if (gstverify == null) {
        break missingId;
      }

      // The input EditText lookups run in alphabetical order by id, from input_aadhaarnumber to
      // input_lastname. input_middlename and the rest follow after the inputLayout group, matching
      // the alphabetical order of the full ids.
      id = R.id.input_aadhaarnumber;
      EditText inputAadhaarnumber = ViewBindings.findChildViewById(rootView, id);
      if (inputAadhaarnumber == null) {
        break missingId;
      }

      id = R.id.input_address;
      EditText inputAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputAddress == null) {
        break missingId;
      }

      id = R.id.input_bank;
      EditText inputBank = ViewBindings.findChildViewById(rootView, id);
      if (inputBank == null) {
        break missingId;
      }

      id = R.id.input_city;
      EditText inputCity = ViewBindings.findChildViewById(rootView, id);
      if (inputCity == null) {
        break missingId;
      }

      id = R.id.input_district;
      EditText inputDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputDistrict == null) {
        break missingId;
      }

      id = R.id.input_dob;
      EditText inputDob = ViewBindings.findChildViewById(rootView, id);
      if (inputDob == null) {
        break missingId;
      }

      id = R.id.input_email;
      EditText inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }

      id = R.id.input_firstname;
      EditText inputFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputFirstname == null) {
        break missingId;
      }

      id = R.id.input_gst;
      EditText inputGst = ViewBindings.findChildViewById(rootView, id);
      if (inputGst == null) {
        break missingId;
      }

      id = R.id.input_ifsc;
      EditText inputIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputIfsc == null) {
        break missingId;
      }

      id = R.id.input_lastname;
      EditText inputLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLastname == null) {
        break missingId;
      }

      // Each inputLayout lookup is separate from its EditText's lookup. One can be missing while
      // the other is present, and either one ends the bind.
      id = R.id.input_layout_aadhaar;
      TextInputLayout inputLayoutAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAadhaar == null) {
        break missingId;
      }

      id = R.id.input_layout_address;
      TextInputLayout inputLayoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutAddress == null) {
        break missingId;
      }

      id = R.id.input_layout_bank;
      TextInputLayout inputLayoutBank = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutBank == null) {
        break missingId;
      }

      id = R.id.input_layout_city;
      TextInputLayout inputLayoutCity = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutCity == null) {
        break missingId;
      }

      id = R.id.input_layout_district;
      TextInputLayout inputLayoutDistrict = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDistrict == null) {
        break missingId;
      }

      id = R.id.input_layout_dob;
      TextInputLayout inputLayoutDob = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutDob == null) {
        break missingId;
      }

      id = R.id.input_layout_email;
      TextInputLayout inputLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.input_layout_firstname;
      TextInputLayout inputLayoutFirstname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutFirstname == null) {
        break missingId;
      }

      id = R.id.input_layout_gst;
      TextInputLayout inputLayoutGst = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutGst == null) {
        break missingId;
      }

      id = R.id.input_layout_ifsc;
      TextInputLayout inputLayoutIfsc = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutIfsc == null) {
        break missingId;
      }

      id = R.id.input_layout_lastname;
      TextInputLayout inputLayoutLastname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutLastname == null) {
        break missingId;
      }

      id = R.id.input_layout_middlename;
      TextInputLayout inputLayoutMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMiddlename == null) {
        break missingId;
      }

      id = R.id.input_layout_mobile;
      TextInputLayout inputLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutMobile == null) {
        break missingId;
      }

      id = R.id.input_layout_outletname;
      TextInputLayout inputLayoutOutletname = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutOutletname == null) {
        break missingId;
      }

      id = R.id.input_layout_pan;
      TextInputLayout inputLayoutPan = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPan == null) {
        break missingId;
      }

      id = R.id.input_layout_pincode;
      TextInputLayout inputLayoutPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPincode == null) {
        break missingId;
      }

      id = R.id.input_layout_state;
      TextInputLayout inputLayoutState = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutState == null) {
        break missingId;
      }

      id = R.id.input_layout_voter;
      TextInputLayout inputLayoutVoter = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutVoter == null) {
        break missingId;
      }

      id = R.id.input_middlename;
      EditText inputMiddlename = ViewBindings.findChildViewById(rootView, id);
      if (inputMiddlename == null) {
        break missingId;
      }

      id = R.id.input_mobile;
      EditText inputMobile = ViewBindings.findChildViewById(rootView, id);
      if (inputMobile == null) {
        break missingId;
      }

      id = R.id.input_outletname;
      EditText inputOutletname = ViewBindings.findChildViewById(rootView, id);
      if (inputOutletname == null) {
        break missingId;
      }

      id = R.id.input_pan;
      EditText inputPan = ViewBindings.findChildViewById(rootView, id);
      if (inputPan == null) {
        break missingId;
      }

      id = R.id.input_pincode;
      EditText inputPincode = ViewBindings.findChildViewById(rootView, id);
      if (inputPincode == null) {
        break missingId;
      }

      id = R.id.input_state;
      EditText inputState = ViewBindings.findChildViewById(rootView, id);
      if (inputState == null) {
        break missingId;
      }

      id = R.id.input_voter;
      EditText inputVoter = ViewBindings.findChildViewById(rootView, id);
      if (inputVoter == null) {
        break missingId;
      }

      // The kyc views come next: two LinearLayouts, two TextViews and the plain View kyc_view1.
      id = R.id.kyc_details;
      LinearLayout kycDetails = ViewBindings.findChildViewById(rootView, id);
      if (kycDetails == null) {
        break missingId;
      }

      id = R.id.kyc_reason;
      TextView kycReason = ViewBindings.findChildViewById(rootView, id);
      if (kycReason == null) {
        break missingId;
      }

      id = R.id.kyc_status;
      TextView kycStatus = ViewBindings.findChildViewById(rootView, id);
      if (kycStatus == null) {
        break missingId;
      }

      id = R.id.kyc_top;
      LinearLayout kycTop = ViewBindings.findChildViewById(rootView, id);
      if (kycTop == null) {
        break missingId;
      }

      // Declared as View, so any view class with this id passes the cast. Only its absence can
      // fail this step.
      id = R.id.kyc_view1;
      View kycView1 = ViewBindings.findChildViewById(rootView, id);
      if (kycView1 == null) {
        break missingId;
      }

      // logout is bound the same way as any other container. A missing logout id fails the whole
      // bind, even though the rest of the screen may be complete.
      id = R.id.logout;
      LinearLayout logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.mob_verify;
      AppCompatImageView mobVerify = ViewBindings.findChildViewById(rootView, id);
      if (mobVerify == null) {
        break missingId;
      }

      id = R.id.mobileverify;
      LinearLayout mobileverify = ViewBindings.findChildViewById(rootView, id);
      if (mobileverify == null) {
        break missingId;
      }

      id = R.id.pan_click;
      RelativeLayout panClick = ViewBindings.findChildViewById(rootView, id);
      if (panClick == null) {
        break missingId;
      }

      id = R.id.pan_click1;
      RelativeLayout panClick1 = ViewBindings.findChildViewById(rootView, id);
      if (panClick1 == null) {
        break missingId;
      }

      id = R.id.pan_hide;
      LinearLayout panHide = ViewBindings.findChildViewById(rootView, id);
      if (panHide == null) {
        break missingId;
      }

      id = R.id.pan_img;
      AppCompatImageView panImg = ViewBindings.findChildViewById(rootView, id);
      if (panImg == null) {
        break missingId;
      }

      id = R.id.pan_verify;
      AppCompatImageView panVerify = ViewBindings.findChildViewById(rootView, id);
      if (panVerify == null) {
        break missingId;
      }

      id = R.id.panverify;
      LinearLayout panverify = ViewBindings.findChildViewById(rootView, id);
      if (panverify == null) {
        break missingId;
      }

      id = R.id.passport_click;
      RelativeLayout passportClick = ViewBindings.findChildViewById(rootView, id);
      if (passportClick == null) {
        break missingId;
      }

      id = R.id.passport_click1;
      RelativeLayout passportClick1 = ViewBindings.findChildViewById(rootView, id);
      if (passportClick1 == null) {
        break missingId;
      }

      id = R.id.passport_hide;
      LinearLayout passportHide = ViewBindings.findChildViewById(rootView, id);
      if (passportHide == null) {
        break missingId;
      }

      id = R.id.passport_img;
      AppCompatImageView passportImg = ViewBindings.findChildViewById(rootView, id);
      if (passportImg == null) {
        break missingId;
      }

      id = R.id.profile_click;
      RelativeLayout profileClick = ViewBindings.findChildViewById(rootView, id);
      if (profileClick == null) {
        break missingId;
      }

      id = R.id.profile_click1;
      RelativeLayout profileClick1 = ViewBindings.findChildViewById(rootView, id);
      if (profileClick1 == null) {
        break missingId;
      }

      id = R.id.profile_hide;
      LinearLayout profileHide = ViewBindings.findChildViewById(rootView, id);
      if (profileHide == null) {
        break missingId;
      }

      id = R.id.profile_img;
      AppCompatImageView profileImg = ViewBindings.findChildViewById(rootView, id);
      if (profileImg == null) {
        break missingId;
      }

      // relative_kyc and scroll are containers, but they are looked up by id like any leaf.
      // Nesting inside them does not matter, since the search covers every descendant of the root.
      id = R.id.relative_kyc;
      RelativeLayout relativeKyc = ViewBindings.findChildViewById(rootView, id);
      if (relativeKyc == null) {
        break missingId;
      }

      // If scroll holds views that other checks look for, removing scroll from the layout makes
      // this check fail first, because scroll sorts before shop, text and toolbar.
      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.shop_click;
      RelativeLayout shopClick = ViewBindings.findChildViewById(rootView, id);
      if (shopClick == null) {
        break missingId;
      }

      id = R.id.shop_click1;
      RelativeLayout shopClick1 = ViewBindings.findChildViewById(rootView, id);
      if (shopClick1 == null) {
        break missingId;
      }

      id = R.id.shop_hide;
      LinearLayout shopHide = ViewBindings.findChildViewById(rootView, id);
      if (shopHide == null) {
        break missingId;
      }

      id = R.id.shop_img;
      AppCompatImageView shopImg = ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      // text1 to text8 are checked in numeric order, as the camera views were.
      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.text7;
      TextView text7 = ViewBindings.findChildViewById(rootView, id);
      if (text7 == null) {
        break missingId;
      }

      id = R.id.text8;
      TextView text8 = ViewBindings.findChildViewById(rootView, id);
      if (text8 == null) {
        break missingId;
      }

      // thumb is a separate image view, not part of any Click, Hide or Img family.
      id = R.id.thumb;
      AppCompatImageView thumb = ViewBindings.findChildViewById(rootView, id);
      if (thumb == null) {
        break missingId;
      }

      // The Toolbar here is the androidx.appcompat class imported above. A platform
      // android.widget.Toolbar with this id throws ClassCastException at this assignment.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The seven verifyX TextViews are checked before the voter image view and LinearLayout. If
      // the layout lacks all three voter views, verify_voter is the one reported.
      id = R.id.verify_aadhaar;
      TextView verifyAadhaar = ViewBindings.findChildViewById(rootView, id);
      if (verifyAadhaar == null) {
        break missingId;
      }

      id = R.id.verify_bank;
      TextView verifyBank = ViewBindings.findChildViewById(rootView, id);
      if (verifyBank == null) {
        break missingId;
      }

      id = R.id.verify_email;
      TextView verifyEmail = ViewBindings.findChildViewById(rootView, id);
      if (verifyEmail == null) {
        break missingId;
      }

      id = R.id.verify_gst;
      TextView verifyGst = ViewBindings.findChildViewById(rootView, id);
      if (verifyGst == null) {
        break missingId;
      }

      id = R.id.verify_mob;
      TextView verifyMob = ViewBindings.findChildViewById(rootView, id);
      if (verifyMob == null) {
        break missingId;
      }

      id = R.id.verify_pan;
      TextView verifyPan = ViewBindings.findChildViewById(rootView, id);
      if (verifyPan == null) {
        break missingId;
      }

      id = R.id.verify_voter;
      TextView verifyVoter = ViewBindings.findChildViewById(rootView, id);
      if (verifyVoter == null) {
        break missingId;
      }

      id = R.id.voter_verify;
      AppCompatImageView voterVerify = ViewBindings.findChildViewById(rootView, id);
      if (voterVerify == null) {
        break missingId;
      }

      // The last check. Passing it means every local above is non-null and has the expected type.
      id = R.id.voterverify;
      LinearLayout voterverify = ViewBindings.findChildViewById(rootView, id);
      if (voterverify == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The root is cast again for the
      // rootView parameter, and the earlier cast result is passed a second time as
      // coordinatorprofile.
      return new ActivityKycBinding((CoordinatorLayout) rootView, aadhaarBack1, aadhaarBackClick,
          aadhaarBackHide, aadhaarBackImg, aadhaarFront1, aadhaarFrontClick, aadhaarFrontHide,
          aadhaarFrontImg, aadhaarVerify, aadhaarverify, appBar, bankIfsc, bankVerify,
          bankpassbookClick, bankpassbookClick1, bankpassbookHide, bankpassbookImg, bankverify,
          btnUpload, calender, camera1, camera2, camera3, camera4, camera5, camera6, camera7,
          camera8, cardView, coordinatorprofile, emailVerify, emailverify, gstClick, gstClick1,
          gstHide, gstImg, gstVerify, gstverify, inputAadhaarnumber, inputAddress, inputBank,
          inputCity, inputDistrict, inputDob, inputEmail, inputFirstname, inputGst, inputIfsc,
          inputLastname, inputLayoutAadhaar, inputLayoutAddress, inputLayoutBank, inputLayoutCity,
          inputLayoutDistrict, inputLayoutDob, inputLayoutEmail, inputLayoutFirstname,
          inputLayoutGst, inputLayoutIfsc, inputLayoutLastname, inputLayoutMiddlename,
          inputLayoutMobile, inputLayoutOutletname, inputLayoutPan, inputLayoutPincode,
          inputLayoutState, inputLayoutVoter, inputMiddlename, inputMobile, inputOutletname,
          inputPan, inputPincode, inputState, inputVoter, kycDetails, kycReason, kycStatus, kycTop,
          kycView1, logout, mobVerify, mobileverify, panClick, panClick1, panHide, panImg,
          panVerify, panverify, passportClick, passportClick1, passportHide, passportImg,
          profileClick, profileClick1, profileHide, profileImg, relativeKyc, scroll, shopClick,
          shopClick1, shopHide, shopImg, text1, text2, text3, text4, text5, text6, text7, text8,
          thumb, toolbar, verifyAadhaar, verifyBank, verifyEmail, verifyGst, verifyMob, verifyPan,
          verifyVoter, voterVerify, voterverify);
    }
    // This line is reached only through a break out of missingId, so id still holds the one lookup
    // that came back null. getResourceName returns the full "package:type/entry" form. For
    // example, if the first view is missing the message reads "Missing required view with ID:
    // com.weldator:id/aadhaar_back1".
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers of bind and inflate have no required catch,
    // and a missing id ends the caller's flow unless caught. The local String shares its name with
    // the block label, which Java allows because labels and variables are in separate namespaces.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
