/*
 * Holds typed references to the views of the activity_creditdebit layout, so callers reach each
 * widget through a field instead of looking it up themselves. Both inflate overloads end in bind.
 * bind walks the inflated tree and resolves each required child by id in a fixed order. It stops
 * at the first child that is absent and throws an exception carrying that id's resource name. On
 * success the constructor stores every reference in a final field, and getRoot returns the layout
 * root.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.weldator.R;

/**
 * Implements ViewBinding so getRoot is available wherever that interface is expected; every field
 * is final and set once in the constructor, so an instance always refers to the single view tree
 * that was passed to bind.
 */
public final class ActivityCreditdebitBinding implements ViewBinding {

    /**
     * Top of the inflated tree and the value getRoot returns; bind fills it and coordinatorabout
     * from the same root view, so the two fields hold one object.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final TextView balCurrent;

    @NonNull
    public final LinearLayout balSep;

    @NonNull
    public final Button btnCreditDebit;

    /**
     * Not looked up by id: bind fills it by casting the root view, so it shares identity with
     * rootView.
     */
    @NonNull
    public final CoordinatorLayout coordinatorabout;

    @NonNull
    public final RadioButton credit;

    @NonNull
    public final RadioButton debit;

    @NonNull
    public final RadioButton dmr;

    @NonNull
    public final TextView dmrCurrent;

    @NonNull
    public final TextView dmrText;

    @NonNull
    public final LinearLayout dmrView;

    @NonNull
    public final LinearLayout dmrtext;

    @NonNull
    public final TextView errorinputAmount;

    @NonNull
    public final TextView errorinputInfo;

    @NonNull
    public final TextView errorinputUserName;

    @NonNull
    public final TextView errorinputpinsecure;

    @NonNull
    public final AutoCompleteTextView inputAmount;

    @NonNull
    public final EditText inputInfo;

    @NonNull
    public final EditText inputPinsecure;

    @NonNull
    public final AutoCompleteTextView inputUsername;

    @NonNull
    public final RadioButton main;

    @NonNull
    public final TextView mainText;

    @NonNull
    public final LinearLayout maintext;

    @NonNull
    public final LinearLayout pin;

    @NonNull
    public final RadioGroup radiogroup;

    @NonNull
    public final RadioGroup radiogroupdmr;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final Spinner selectPaymentmode;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Declared as plain View, so the lookup accepts whatever widget class carries this id without
     * a cast failure.
     */
    @NonNull
    public final View view;

    /**
     * Stores the given references as is, with no checks. The non-null contract is upheld by bind,
     * which calls this only after every lookup has succeeded; a direct caller must supply matching
     * views from one tree.
     */
    public ActivityCreditdebitBinding(@NonNull CoordinatorLayout rootView,
                                       @NonNull AppBarLayout appBar, @NonNull TextView balCurrent,
                                       @NonNull LinearLayout balSep, @NonNull Button btnCreditDebit,
                                       @NonNull CoordinatorLayout coordinatorabout,
                                       @NonNull RadioButton credit, @NonNull RadioButton debit,
                                       @NonNull RadioButton dmr, @NonNull TextView dmrCurrent,
                                       @NonNull TextView dmrText, @NonNull LinearLayout dmrView,
                                       @NonNull LinearLayout dmrtext,
                                       @NonNull TextView errorinputAmount,
                                       @NonNull TextView errorinputInfo,
                                       @NonNull TextView errorinputUserName,
                                       @NonNull TextView errorinputpinsecure,
                                       @NonNull AutoCompleteTextView inputAmount,
                                       @NonNull EditText inputInfo, @NonNull EditText inputPinsecure,
                                       @NonNull AutoCompleteTextView inputUsername,
                                       @NonNull RadioButton main, @NonNull TextView mainText,
                                       @NonNull LinearLayout maintext, @NonNull LinearLayout pin,
                                       @NonNull RadioGroup radiogroup,
                                       @NonNull RadioGroup radiogroupdmr, @NonNull ScrollView scroll,
                                       @NonNull Spinner selectPaymentmode, @NonNull Toolbar toolbar,
                                       @NonNull View view) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.balCurrent = balCurrent;
        this.balSep = balSep;
        this.btnCreditDebit = btnCreditDebit;
        this.coordinatorabout = coordinatorabout;
        this.credit = credit;
        this.debit = debit;
        this.dmr = dmr;
        this.dmrCurrent = dmrCurrent;
        this.dmrText = dmrText;
        this.dmrView = dmrView;
        this.dmrtext = dmrtext;
        this.errorinputAmount = errorinputAmount;
        this.errorinputInfo = errorinputInfo;
        this.errorinputUserName = errorinputUserName;
        this.errorinputpinsecure = errorinputpinsecure;
        this.inputAmount = inputAmount;
        this.inputInfo = inputInfo;
        this.inputPinsecure = inputPinsecure;
        this.inputUsername = inputUsername;
        this.main = main;
        this.mainText = mainText;
        this.maintext = maintext;
        this.pin = pin;
        this.radiogroup = radiogroup;
        this.radiogroupdmr = radiogroupdmr;
        this.scroll = scroll;
        this.selectPaymentmode = selectPaymentmode;
        this.toolbar = toolbar;
        this.view = view;
    }

    /**
     * Satisfies ViewBinding with the narrower CoordinatorLayout return type, which Java allows as
     * a covariant override.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for a standalone tree: with no parent the root gets no layout params from a
     * container and is attached nowhere.
     */
    @NonNull
    public static ActivityCreditdebitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Setting attachToParent to true needs a non-null parent, because parent.addView is then
     * called on it directly and a null parent throws NullPointerException.
     */
    @NonNull
    public static ActivityCreditdebitBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent while leaving the root unattached. inflate therefore returns the layout's own
        // root rather than parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_creditdebit, parent, false);
        // Attaching happens here, after inflation, so the view handed to bind is the inflated root
        // either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is already in parent at this point, so a missing child makes bind throw after
        // parent holds the new tree.
        return bind(root);
    }

    /**
     * Also accepts a tree inflated elsewhere. Each local's declared type fixes what
     * findChildViewById returns, so a view with a matching id but another class throws
     * ClassCastException at its assignment instead of reaching the constructor.
     */
    @NonNull
    public static ActivityCreditdebitBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        // The labeled block acts as a single failure exit: every break lands just past it, where
        // id still holds the id of the lookup that returned null. For example, if bal_current is
        // absent, the lookups stop there and btn_credit_debit and the later ids are never
        // searched.
        missingId: {
            // Lookup order matters only for reporting: when several views are missing, only the
            // first in this sequence is named.
            id = R.id.app_bar;
            // findChildViewById searches beneath rootView and returns null, rather than throwing,
            // when no descendant has this id.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.bal_current;
            TextView balCurrent = ViewBindings.findChildViewById(rootView, id);
            if (balCurrent == null) {
                break missingId;
            }

            id = R.id.bal_sep;
            LinearLayout balSep = ViewBindings.findChildViewById(rootView, id);
            if (balSep == null) {
                break missingId;
            }

            id = R.id.btn_credit_debit;
            Button btnCreditDebit = ViewBindings.findChildViewById(rootView, id);
            if (btnCreditDebit == null) {
                break missingId;
            }

            // The root is taken by cast, not by id, because the child lookup does not match
            // rootView itself. The cast comes after four successful lookups, so a root of another
            // type that contains those four views fails here with ClassCastException instead of
            // the missing-view message.
            CoordinatorLayout coordinatorabout = (CoordinatorLayout) rootView;

            id = R.id.credit;
            RadioButton credit = ViewBindings.findChildViewById(rootView, id);
            if (credit == null) {
                break missingId;
            }

            id = R.id.debit;
            RadioButton debit = ViewBindings.findChildViewById(rootView, id);
            if (debit == null) {
                break missingId;
            }

            id = R.id.dmr;
            RadioButton dmr = ViewBindings.findChildViewById(rootView, id);
            if (dmr == null) {
                break missingId;
            }

            id = R.id.dmr_current;
            TextView dmrCurrent = ViewBindings.findChildViewById(rootView, id);
            if (dmrCurrent == null) {
                break missingId;
            }

            id = R.id.dmr_text;
            TextView dmrText = ViewBindings.findChildViewById(rootView, id);
            if (dmrText == null) {
                break missingId;
            }

            id = R.id.dmr_view;
            LinearLayout dmrView = ViewBindings.findChildViewById(rootView, id);
            if (dmrView == null) {
                break missingId;
            }

            id = R.id.dmrtext;
            LinearLayout dmrtext = ViewBindings.findChildViewById(rootView, id);
            if (dmrtext == null) {
                break missingId;
            }

            id = R.id.errorinputAmount;
            TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
            if (errorinputAmount == null) {
                break missingId;
            }

            id = R.id.errorinputInfo;
            TextView errorinputInfo = ViewBindings.findChildViewById(rootView, id);
            if (errorinputInfo == null) {
                break missingId;
            }

            id = R.id.errorinputUserName;
            TextView errorinputUserName = ViewBindings.findChildViewById(rootView, id);
            if (errorinputUserName == null) {
                break missingId;
            }

            id = R.id.errorinputpinsecure;
            TextView errorinputpinsecure = ViewBindings.findChildViewById(rootView, id);
            if (errorinputpinsecure == null) {
                break missingId;
            }

            id = R.id.input_amount;
            AutoCompleteTextView inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            id = R.id.input_info;
            EditText inputInfo = ViewBindings.findChildViewById(rootView, id);
            if (inputInfo == null) {
                break missingId;
            }

            id = R.id.input_pinsecure;
            EditText inputPinsecure = ViewBindings.findChildViewById(rootView, id);
            if (inputPinsecure == null) {
                break missingId;
            }

            id = R.id.input_username;
            AutoCompleteTextView inputUsername = ViewBindings.findChildViewById(rootView, id);
            if (inputUsername == null) {
                break missingId;
            }

            id = R.id.main;
            RadioButton main = ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            id = R.id.main_text;
            TextView mainText = ViewBindings.findChildViewById(rootView, id);
            if (mainText == null) {
                break missingId;
            }

            id = R.id.maintext;
            LinearLayout maintext = ViewBindings.findChildViewById(rootView, id);
            if (maintext == null) {
                break missingId;
            }

            id = R.id.pin;
            LinearLayout pin = ViewBindings.findChildViewById(rootView, id);
            if (pin == null) {
                break missingId;
            }

            id = R.id.radiogroup;
            RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
            if (radiogroup == null) {
                break missingId;
            }

            id = R.id.radiogroupdmr;
            RadioGroup radiogroupdmr = ViewBindings.findChildViewById(rootView, id);
            if (radiogroupdmr == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.select_paymentmode;
            Spinner selectPaymentmode = ViewBindings.findChildViewById(rootView, id);
            if (selectPaymentmode == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Last required lookup; reaching the constructor below means all 29 looked-up children
            // resolved.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // rootView is cast again for the first argument, giving the same object as
            // coordinatorabout. Argument order must match the constructor's parameters exactly:
            // many neighbours share a type, so a swap would still compile and bind the wrong
            // views.
            return new ActivityCreditdebitBinding((CoordinatorLayout) rootView, appBar, balCurrent,
                    balSep, btnCreditDebit, coordinatorabout, credit, debit, dmr, dmrCurrent,
                    dmrText, dmrView, dmrtext, errorinputAmount, errorinputInfo, errorinputUserName,
                    errorinputpinsecure, inputAmount, inputInfo, inputPinsecure, inputUsername, main,
                    mainText, maintext, pin, radiogroup, radiogroupdmr, scroll, selectPaymentmode,
                    toolbar, view);
        }
        // Reached only through a break. getResourceName turns the stored numeric id into its full
        // package:type/entry name, so a missing bal_current yields a message ending in
        // id/bal_current.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull contract, so callers never see
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
