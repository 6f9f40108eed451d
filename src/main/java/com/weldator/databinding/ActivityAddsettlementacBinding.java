/*
 * Holds typed, final references to the views of the activity_addsettlementac layout, so callers
 * can reach each one without repeated lookups. Either inflate overload hands control to bind,
 * which finds every required descendant by id and then passes all of them to the constructor. The
 * constructor only stores them. If any lookup returns null, bind stops at that view and throws a
 * NullPointerException naming its resource id, so no instance is ever built with a null field. The
 * root is expected to be a CoordinatorLayout and is exposed through getRoot and, as the same
 * object, through coordinatorabout.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Implements ViewBinding with getRoot narrowed to the concrete root type; an instance holds
 * nothing but view references and cannot change once constructed.
 */
public final class ActivityAddsettlementacBinding implements ViewBinding {
    /**
     * Top of the inflated hierarchy, the same view object that bind received; getRoot returns it.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * From here on, each field is assigned exactly once by the constructor; when the instance
     * comes from bind, every one is non-null because bind throws before the constructor runs if
     * any lookup fails.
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

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final RelativeLayout bankpassbookClick;

    @NonNull
    public final RelativeLayout bankpassbookClick1;

    @NonNull
    public final LinearLayout bankpassbookHide;

    @NonNull
    public final AppCompatImageView bankpassbookImg;

    @NonNull
    public final Button btnAdd;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final AppCompatImageView camera1;

    @NonNull
    public final AppCompatImageView camera2;

    @NonNull
    public final AppCompatImageView camera4;

    @NonNull
    public final AppCompatImageView camera7;

    /**
     * Refers to the very same object as rootView, because bind casts the root instead of searching
     * for it.
     */
    @NonNull
    public final CoordinatorLayout coordinatorabout;

    @NonNull
    public final Spinner doctype;

    @NonNull
    public final LinearLayout doctypeOnoff;

    @NonNull
    public final TextView errorinputIfsc;

    @NonNull
    public final TextView errorinputacname;

    @NonNull
    public final TextView errorinputacno;

    @NonNull
    public final TextView errorinputbank;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final EditText inputAcname;

    @NonNull
    public final EditText inputAcno;

    @NonNull
    public final EditText inputBank;

    @NonNull
    public final EditText inputIfsc;

    @NonNull
    public final RelativeLayout panClick;

    @NonNull
    public final RelativeLayout panClick1;

    @NonNull
    public final LinearLayout panHide;

    @NonNull
    public final AppCompatImageView panImg;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final AppCompatImageView search;

    @NonNull
    public final Spinner status;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text7;

    @NonNull
    public final TextView title;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Stores each argument without checking it, so nullness rests on the caller; bind is the path
     * that checks every view first. Parameters follow the field order, and rootView and
     * coordinatorabout receive the same object when called from bind.
     */
    public ActivityAddsettlementacBinding(@NonNull CoordinatorLayout rootView,
            @NonNull RelativeLayout aadhaarBack1, @NonNull RelativeLayout aadhaarBackClick,
            @NonNull LinearLayout aadhaarBackHide, @NonNull AppCompatImageView aadhaarBackImg,
            @NonNull RelativeLayout aadhaarFront1, @NonNull RelativeLayout aadhaarFrontClick,
            @NonNull LinearLayout aadhaarFrontHide, @NonNull AppCompatImageView aadhaarFrontImg,
            @NonNull AppBarLayout appBar, @NonNull RelativeLayout bankpassbookClick,
            @NonNull RelativeLayout bankpassbookClick1, @NonNull LinearLayout bankpassbookHide,
            @NonNull AppCompatImageView bankpassbookImg, @NonNull Button btnAdd,
            @NonNull Button btnUpload, @NonNull AppCompatImageView camera1,
            @NonNull AppCompatImageView camera2, @NonNull AppCompatImageView camera4,
            @NonNull AppCompatImageView camera7, @NonNull CoordinatorLayout coordinatorabout,
            @NonNull Spinner doctype, @NonNull LinearLayout doctypeOnoff,
            @NonNull TextView errorinputIfsc, @NonNull TextView errorinputacname,
            @NonNull TextView errorinputacno, @NonNull TextView errorinputbank,
            @NonNull AppCompatImageView icon, @NonNull EditText inputAcname,
            @NonNull EditText inputAcno, @NonNull EditText inputBank, @NonNull EditText inputIfsc,
            @NonNull RelativeLayout panClick, @NonNull RelativeLayout panClick1,
            @NonNull LinearLayout panHide, @NonNull AppCompatImageView panImg,
            @NonNull ScrollView scroll, @NonNull AppCompatImageView search, @NonNull Spinner status,
            @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text4,
            @NonNull TextView text7, @NonNull TextView title, @NonNull Toolbar toolbar) {
        // Plain field stores only; no view is read or changed, so building the binding has no
        // effect on the hierarchy.
        this.rootView = rootView;
        this.aadhaarBack1 = aadhaarBack1;
        this.aadhaarBackClick = aadhaarBackClick;
        this.aadhaarBackHide = aadhaarBackHide;
        this.aadhaarBackImg = aadhaarBackImg;
        this.aadhaarFront1 = aadhaarFront1;
        this.aadhaarFrontClick = aadhaarFrontClick;
        this.aadhaarFrontHide = aadhaarFrontHide;
        this.aadhaarFrontImg = aadhaarFrontImg;
        this.appBar = appBar;
        this.bankpassbookClick = bankpassbookClick;
        this.bankpassbookClick1 = bankpassbookClick1;
        this.bankpassbookHide = bankpassbookHide;
        this.bankpassbookImg = bankpassbookImg;
        this.btnAdd = btnAdd;
        this.btnUpload = btnUpload;
        this.camera1 = camera1;
        this.camera2 = camera2;
        this.camera4 = camera4;
        this.camera7 = camera7;
        this.coordinatorabout = coordinatorabout;
        this.doctype = doctype;
        this.doctypeOnoff = doctypeOnoff;
        this.errorinputIfsc = errorinputIfsc;
        this.errorinputacname = errorinputacname;
        this.errorinputacno = errorinputacno;
        this.errorinputbank = errorinputbank;
        this.icon = icon;
        this.inputAcname = inputAcname;
        this.inputAcno = inputAcno;
        this.inputBank = inputBank;
        this.inputIfsc = inputIfsc;
        this.panClick = panClick;
        this.panClick1 = panClick1;
        this.panHide = panHide;
        this.panImg = panImg;
        this.scroll = scroll;
        this.search = search;
        this.status = status;
        this.text1 = text1;
        this.text2 = text2;
        this.text4 = text4;
        this.text7 = text7;
        this.title = title;
        this.toolbar = toolbar;
    }

    /**
     * Returning CoordinatorLayout instead of View lets callers use the root's concrete type
     * without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form with no parent: the layout is inflated detached, so its root gets no layout
     * parameters from a container and is added nowhere.
     */
    @NonNull
    public static ActivityAddsettlementacBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, optionally attaches it to parent, and binds it. Passing attachToParent
     * true with a null parent fails with a NullPointerException at addView, after inflation has
     * already happened.
     */
    @NonNull
    public static ActivityAddsettlementacBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, even when attaching is requested. With true,
        // LayoutInflater would return the parent instead of the new root, and bind would then
        // search the wrong view. Passing parent still lets the root take layout parameters that
        // suit that container.
        View root = inflater.inflate(R.layout.activity_addsettlementac, parent, false);
        if (attachToParent) {
            // Attaching by hand keeps root pointing at the inflated view; addView with no index
            // appends it as the last child of parent.
            parent.addView(root);
        }
        // A missing required view surfaces here as the exception thrown by bind; when
        // attachToParent was true, the view has already been added to parent by then and stays
        // there.
        return bind(root);
    }

    /**
     * Looks up every required view under rootView in a fixed order and builds the binding; the
     * first id whose lookup returns null ends the search and is the one reported. rootView must be
     * a CoordinatorLayout, or the casts below throw ClassCastException instead of the missing-view
     * error.
     */
    @NonNull
    public static ActivityAddsettlementacBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; it is declared outside the labelled block so
        // that, after a break, it still names the view that was not found.
        int id;
        // Labelled block used as a single failure exit: every null check breaks out of it,
        // skipping the return, and control falls through to the error path after the block.
        missingId: {
            id = R.id.aadhaar_back1;
            // findChildViewById searches the descendants of rootView and returns null when none
            // has this id or when the root is not a ViewGroup. Its generic result is assigned
            // without an explicit cast, so a view of another class under this id would fail with
            // ClassCastException here.
            RelativeLayout aadhaarBack1 = ViewBindings.findChildViewById(rootView, id);
            if (aadhaarBack1 == null) {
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

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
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

            id = R.id.btn_add;
            Button btnAdd = ViewBindings.findChildViewById(rootView, id);
            // Order decides which failure is reported: if btn_add and pan_img were both absent,
            // this break fires first and the message names btn_add, while pan_img is never looked
            // up.
            if (btnAdd == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            Button btnUpload = ViewBindings.findChildViewById(rootView, id);
            if (btnUpload == null) {
                break missingId;
            }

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

            id = R.id.camera4;
            AppCompatImageView camera4 = ViewBindings.findChildViewById(rootView, id);
            if (camera4 == null) {
                break missingId;
            }

            id = R.id.camera7;
            AppCompatImageView camera7 = ViewBindings.findChildViewById(rootView, id);
            if (camera7 == null) {
                break missingId;
            }

            // The root itself serves as coordinatorabout; it is cast rather than looked up, since
            // the child search covers only descendants. A root of another class fails here before
            // any of the later lookups run.
            CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

            id = R.id.doctype;
            Spinner doctype = ViewBindings.findChildViewById(rootView, id);
            if (doctype == null) {
                break missingId;
            }

            id = R.id.doctype_onoff;
            LinearLayout doctypeOnoff = ViewBindings.findChildViewById(rootView, id);
            if (doctypeOnoff == null) {
                break missingId;
            }

            id = R.id.errorinputIfsc;
            TextView errorinputIfsc = ViewBindings.findChildViewById(rootView, id);
            if (errorinputIfsc == null) {
                break missingId;
            }

            id = R.id.errorinputacname;
            TextView errorinputacname = ViewBindings.findChildViewById(rootView, id);
            if (errorinputacname == null) {
                break missingId;
            }

            id = R.id.errorinputacno;
            TextView errorinputacno = ViewBindings.findChildViewById(rootView, id);
            if (errorinputacno == null) {
                break missingId;
            }

            id = R.id.errorinputbank;
            TextView errorinputbank = ViewBindings.findChildViewById(rootView, id);
            if (errorinputbank == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.input_acname;
            EditText inputAcname = ViewBindings.findChildViewById(rootView, id);
            if (inputAcname == null) {
                break missingId;
            }

            id = R.id.input_acno;
            EditText inputAcno = ViewBindings.findChildViewById(rootView, id);
            if (inputAcno == null) {
                break missingId;
            }

            id = R.id.input_bank;
            EditText inputBank = ViewBindings.findChildViewById(rootView, id);
            if (inputBank == null) {
                break missingId;
            }

            id = R.id.input_ifsc;
            EditText inputIfsc = ViewBindings.findChildViewById(rootView, id);
            if (inputIfsc == null) {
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

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.search;
            AppCompatImageView search = ViewBindings.findChildViewById(rootView, id);
            if (search == null) {
                break missingId;
            }

            id = R.id.status;
            Spinner status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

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

            id = R.id.text4;
            TextView text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }

            id = R.id.text7;
            TextView text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Last required view; once toolbar is found, every local is non-null and the
            // constructor below can be called.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Casts rootView again for the first parameter, so rootView and coordinatorabout hold
            // the same reference. Arguments must stay in the constructor's exact parameter order,
            // because neighbours such as aadhaarBack1 and aadhaarBackClick share a type and a swap
            // would still compile.
            return new ActivityAddsettlementacBinding((CoordinatorLayout) rootView, aadhaarBack1,
                    aadhaarBackClick, aadhaarBackHide, aadhaarBackImg, aadhaarFront1,
                    aadhaarFrontClick, aadhaarFrontHide, aadhaarFrontImg, appBar,
                    bankpassbookClick, bankpassbookClick1, bankpassbookHide, bankpassbookImg,
                    btnAdd, btnUpload, camera1, camera2, camera4, camera7, coordinatorabout,
                    doctype, doctypeOnoff, errorinputIfsc, errorinputacname, errorinputacno,
                    errorinputbank, icon, inputAcname, inputAcno, inputBank, inputIfsc, panClick,
                    panClick1, panHide, panImg, scroll, search, status, text1, text2, text4, text7,
                    title, toolbar);
        }
        // Reached only through a break, with id still set to the failed lookup; getResourceName
        // turns it into its full package:type/entry name, so the message identifies the id by name
        // instead of as a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as an unchecked NullPointerException, so neither bind nor inflate declares it;
        // callers get no partial binding, only this failure.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
