/*
 * Maps the inflated layout R.layout.activity_dyanmicbills to typed fields, so callers reach each
 * view without their own findViewById calls. A caller can use either inflate method, and both end
 * in bind, or it can pass a tree that is already inflated straight to bind. bind looks up every
 * required id under the root in a fixed order and stops at the first one it cannot find, throwing
 * NullPointerException that names it. Otherwise it passes all the found views, by position, to the
 * constructor. The result never changes: each field is final and points into the one view tree
 * whose CoordinatorLayout root getRoot returns.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.weldator.R;

/**
 * Holds references only: it sets no listeners or text and keeps no state beyond the views given to
 * its constructor. Each field is public final and set once, so a new inflation of the layout needs
 * a new binding. Holding a binding keeps its whole view tree reachable, which matters if the
 * binding is stored in an object that lives longer than the screen showing it.
 */
public final class ActivityDyanmicbillsBinding implements ViewBinding {
    /**
     * Root of the bound tree and the value getRoot returns. In a binding built by bind,
     * coordinatorprepaid holds this same object, so a change made through either field affects one
     * view.
     */
    @NonNull
    public final CoordinatorLayout rootView;

    /**
     * Looked up by R.id.Amt, and the field keeps the id's leading capital as it stands, so code
     * refers to binding.Amt. It is a separate view from amtinfo below, with its own id, although
     * both are LinearLayouts.
     */
    @NonNull
    public final LinearLayout Amt;

    /**
     * Field names come from ids by dropping each underscore and capitalising the letter after it,
     * so R.id.ac_part_ment becomes acPartMent. A search of the layout for the field name will not
     * find the element; search for the id form instead.
     */
    @NonNull
    public final TextView acPartMent;

    @NonNull
    public final TextView acPay;

    @NonNull
    public final TextView addinfo;

    @NonNull
    public final LinearLayout amtinfo;

    /**
     * An AppBarLayout from the Material components library, looked up by R.id.app_bar. Because
     * bind searches only below the root, this view always sits somewhere inside the
     * CoordinatorLayout root and is never the root itself.
     */
    @NonNull
    public final AppBarLayout appBar;

    /**
     * bAmt, bDue, bMax and bStatus come from the ids b_amt, b_due, b_max and b_status, and all
     * four are plain TextViews. The binding never writes to them, so whatever they display is set
     * by the code that holds the binding.
     */
    @NonNull
    public final TextView bAmt;

    @NonNull
    public final TextView bDue;

    @NonNull
    public final TextView bMax;

    @NonNull
    public final TextView bStatus;

    /**
     * Declared as an AppCompatImageView, not a Button like recharge and viewBill. Any click
     * handling on it must be attached by the caller through the usual View listener methods after
     * bind returns.
     */
    @NonNull
    public final AppCompatImageView bill;

    /**
     * billCustName, billNote, billNumber, billdate and billperiod are all TextViews. The naming is
     * mixed: bill_cust_name becomes camel case, while billdate and billperiod keep their lowercase
     * ids as they are, because those ids contain no underscore to convert.
     */
    @NonNull
    public final TextView billCustName;

    @NonNull
    public final TextView billNote;

    @NonNull
    public final TextView billNumber;

    @NonNull
    public final TextView billdate;

    @NonNull
    public final TextView billperiod;

    @NonNull
    public final TextView caText;

    /**
     * Another image view, from R.id.change_op. It shares a name fragment with inputOp and
     * opLayout, but the binding does not link them in any way; each is found and stored on its
     * own.
     */
    @NonNull
    public final AppCompatImageView changeOp;

    /**
     * check1 through check5 are five independent CheckBox fields. The binding creates no
     * RadioGroup-like grouping and no exclusion among them, so any rule about which boxes may be
     * checked together belongs to the caller.
     */
    @NonNull
    public final CheckBox check1;

    @NonNull
    public final CheckBox check2;

    @NonNull
    public final CheckBox check3;

    @NonNull
    public final CheckBox check4;

    @NonNull
    public final CheckBox check5;

    /**
     * Not looked up like the other fields. bind fills it by casting the root view itself, so in a
     * binding built by bind it always equals rootView, and either name reaches the same
     * CoordinatorLayout.
     */
    @NonNull
    public final CoordinatorLayout coordinatorprepaid;

    /**
     * Error TextViews come in pairs for each numbered slot from 1 to 10: one for the slot's
     * textbox input and one for its textboxmultiline input. No slot has an error view for its
     * dropdown or file inputs. The slot 10 pair is declared ahead of the slot 1 pair, so position
     * in this list does not follow slot number.
     */
    @NonNull
    public final TextView errorShowfield10Textbox;

    @NonNull
    public final TextView errorShowfield10Textboxmultiline;

    @NonNull
    public final TextView errorShowfield1Textbox;

    @NonNull
    public final TextView errorShowfield1Textboxmultiline;

    @NonNull
    public final TextView errorShowfield2Textbox;

    @NonNull
    public final TextView errorShowfield2Textboxmultiline;

    @NonNull
    public final TextView errorShowfield3Textbox;

    @NonNull
    public final TextView errorShowfield3Textboxmultiline;

    @NonNull
    public final TextView errorShowfield4Textbox;

    @NonNull
    public final TextView errorShowfield4Textboxmultiline;

    @NonNull
    public final TextView errorShowfield5Textbox;

    @NonNull
    public final TextView errorShowfield5Textboxmultiline;

    @NonNull
    public final TextView errorShowfield6Textbox;

    @NonNull
    public final TextView errorShowfield6Textboxmultiline;

    @NonNull
    public final TextView errorShowfield7Textbox;

    @NonNull
    public final TextView errorShowfield7Textboxmultiline;

    @NonNull
    public final TextView errorShowfield8Textbox;

    @NonNull
    public final TextView errorShowfield8Textboxmultiline;

    @NonNull
    public final TextView errorShowfield9Textbox;

    @NonNull
    public final TextView errorShowfield9Textboxmultiline;

    /**
     * errorinputAmount, errormnlabel and errormnno are TextViews whose names pair them with the
     * inputAmount, mnlabel and mnno EditTexts. The binding does not connect any of them, so
     * showing, hiding or filling an error is entirely up to the caller.
     */
    @NonNull
    public final TextView errorinputAmount;

    @NonNull
    public final TextView errormnlabel;

    @NonNull
    public final TextView errormnno;

    /**
     * One image view per slot, from the ids field1_file to field10_file, which lack the showfield
     * prefix. Counting this view, the slot's two error views, its four containers and its seven
     * input and search views, each of the ten slots owns fourteen fields in this class.
     */
    @NonNull
    public final AppCompatImageView field10File;

    @NonNull
    public final AppCompatImageView field1File;

    @NonNull
    public final AppCompatImageView field2File;

    @NonNull
    public final AppCompatImageView field3File;

    @NonNull
    public final AppCompatImageView field4File;

    @NonNull
    public final AppCompatImageView field5File;

    @NonNull
    public final AppCompatImageView field6File;

    @NonNull
    public final AppCompatImageView field7File;

    @NonNull
    public final AppCompatImageView field8File;

    @NonNull
    public final AppCompatImageView field9File;

    @NonNull
    public final AppCompatImageView icon;

    /**
     * The only EditText among the non-slot amount views, so its content comes back from getText as
     * an Editable. Turning that text into a number, and deciding what to do when it does not
     * parse, is left to the caller.
     */
    @NonNull
    public final EditText inputAmount;

    /**
     * Declared as a TextView even though it shares the input prefix with the EditText inputAmount.
     * Code must not cast it to EditText unless the layout element under input_op really is one;
     * the binding only promises a TextView.
     */
    @NonNull
    public final TextView inputOp;

    @NonNull
    public final TextView marqueetext;

    /**
     * mnlabel and mnno are EditTexts, and their error views by name are errormnlabel and
     * errormnno, declared further up.
     */
    @NonNull
    public final EditText mnlabel;

    @NonNull
    public final EditText mnno;

    @NonNull
    public final TextView note;

    /**
     * A LinearLayout container; setting its visibility hides or shows everything inside it at
     * once, including any bound fields that sit beneath it in the layout.
     */
    @NonNull
    public final LinearLayout opLayout;

    /**
     * One of two Buttons in the binding, the other being viewBill. The binding only exposes them,
     * so click listeners must be set by the caller once bind has returned.
     */
    @NonNull
    public final Button recharge;

    /**
     * A ScrollView accepts only one direct child, which the layout supplies. The binding just
     * holds the reference, which callers can use for calls such as scrollTo or smoothScrollTo.
     */
    @NonNull
    public final ScrollView scroll;

    /**
     * A LinearLayout looked up by R.id.show_cust_no. Toggling its visibility affects every view
     * nested inside it, whichever of the other fields those are.
     */
    @NonNull
    public final LinearLayout showCustNo;

    /**
     * Container for slot 10's dropdown input, from the id showfield10_10_dropdown. The name
     * repeats the slot number, which for slot 10 gives 1010. Each slot has four LinearLayout
     * containers of this kind, one each for dropdown, file, textbox and textboxmultiline, and
     * setting a container's visibility affects every view inside it.
     */
    @NonNull
    public final LinearLayout showfield1010Dropdown;

    /**
     * Slot 10's dropdown input is an EditText, not a Spinner, and showfield10DropdownSearch is a
     * separate image view. The binding supplies no list behaviour, so choosing a value and writing
     * it into the EditText is done elsewhere.
     */
    @NonNull
    public final EditText showfield10Dropdown;

    @NonNull
    public final AppCompatImageView showfield10DropdownSearch;

    /**
     * Slot 10's file container. Inside the slot, the file input is the TextView showfield10File,
     * and showfield10FileSearch, showfield10ImageSearch and field10File are three distinct
     * AppCompatImageView objects, each with its own id.
     */
    @NonNull
    public final LinearLayout showfield1010File;

    @NonNull
    public final TextView showfield10File;

    @NonNull
    public final AppCompatImageView showfield10FileSearch;

    @NonNull
    public final AppCompatImageView showfield10ImageSearch;

    /**
     * The textbox and textboxmultiline inputs of slot 10 each have a container, an EditText and an
     * error TextView. Note that the container is named showfield1010Textbox while the input itself
     * is showfield10Textbox.
     */
    @NonNull
    public final LinearLayout showfield1010Textbox;

    @NonNull
    public final EditText showfield10Textbox;

    @NonNull
    public final LinearLayout showfield1010Textboxmultiline;

    @NonNull
    public final EditText showfield10Textboxmultiline;

    /**
     * Mind the repeated digits: showfield11Dropdown is slot 1's dropdown container, from the id
     * showfield1_1_dropdown, and there is no slot 11. In the same way, showfield22 through
     * showfield99 name the containers of slots 2 to 9.
     */
    @NonNull
    public final LinearLayout showfield11Dropdown;

    @NonNull
    public final EditText showfield1Dropdown;

    @NonNull
    public final AppCompatImageView showfield1DropdownSearch;

    @NonNull
    public final LinearLayout showfield11File;

    @NonNull
    public final TextView showfield1File;

    @NonNull
    public final AppCompatImageView showfield1FileSearch;

    @NonNull
    public final AppCompatImageView showfield1ImageSearch;

    @NonNull
    public final LinearLayout showfield11Textbox;

    @NonNull
    public final EditText showfield1Textbox;

    @NonNull
    public final LinearLayout showfield11Textboxmultiline;

    @NonNull
    public final EditText showfield1Textboxmultiline;

    /**
     * Slot 2 repeats slot 1's set of fields with the same types in the same roles, and so do slots
     * 3 to 9 below. To keep the slots uniform, a type change made for one slot would have to be
     * repeated in each of the others.
     */
    @NonNull
    public final LinearLayout showfield22Dropdown;

    @NonNull
    public final EditText showfield2Dropdown;

    @NonNull
    public final AppCompatImageView showfield2DropdownSearch;

    @NonNull
    public final LinearLayout showfield22File;

    @NonNull
    public final TextView showfield2File;

    @NonNull
    public final AppCompatImageView showfield2FileSearch;

    @NonNull
    public final AppCompatImageView showfield2ImageSearch;

    @NonNull
    public final LinearLayout showfield22Textbox;

    @NonNull
    public final EditText showfield2Textbox;

    @NonNull
    public final LinearLayout showfield22Textboxmultiline;

    @NonNull
    public final EditText showfield2Textboxmultiline;

    @NonNull
    public final LinearLayout showfield33Dropdown;

    @NonNull
    public final EditText showfield3Dropdown;

    @NonNull
    public final AppCompatImageView showfield3DropdownSearch;

    @NonNull
    public final LinearLayout showfield33File;

    @NonNull
    public final TextView showfield3File;

    @NonNull
    public final AppCompatImageView showfield3FileSearch;

    @NonNull
    public final AppCompatImageView showfield3ImageSearch;

    @NonNull
    public final LinearLayout showfield33Textbox;

    @NonNull
    public final EditText showfield3Textbox;

    @NonNull
    public final LinearLayout showfield33Textboxmultiline;

    @NonNull
    public final EditText showfield3Textboxmultiline;

    @NonNull
    public final LinearLayout showfield44Dropdown;

    @NonNull
    public final EditText showfield4Dropdown;

    @NonNull
    public final AppCompatImageView showfield4DropdownSearch;

    @NonNull
    public final LinearLayout showfield44File;

    @NonNull
    public final TextView showfield4File;

    @NonNull
    public final AppCompatImageView showfield4FileSearch;

    @NonNull
    public final AppCompatImageView showfield4ImageSearch;

    @NonNull
    public final LinearLayout showfield44Textbox;

    @NonNull
    public final EditText showfield4Textbox;

    @NonNull
    public final LinearLayout showfield44Textboxmultiline;

    @NonNull
    public final EditText showfield4Textboxmultiline;

    @NonNull
    public final LinearLayout showfield55Dropdown;

    @NonNull
    public final EditText showfield5Dropdown;

    @NonNull
    public final AppCompatImageView showfield5DropdownSearch;

    @NonNull
    public final LinearLayout showfield55File;

    @NonNull
    public final TextView showfield5File;

    @NonNull
    public final AppCompatImageView showfield5FileSearch;

    @NonNull
    public final AppCompatImageView showfield5ImageSearch;

    @NonNull
    public final LinearLayout showfield55Textbox;

    @NonNull
    public final EditText showfield5Textbox;

    @NonNull
    public final LinearLayout showfield55Textboxmultiline;

    @NonNull
    public final EditText showfield5Textboxmultiline;

    @NonNull
    public final LinearLayout showfield66Dropdown;

    @NonNull
    public final EditText showfield6Dropdown;

    @NonNull
    public final AppCompatImageView showfield6DropdownSearch;

    @NonNull
    public final LinearLayout showfield66File;

    @NonNull
    public final TextView showfield6File;

    @NonNull
    public final AppCompatImageView showfield6FileSearch;

    @NonNull
    public final AppCompatImageView showfield6ImageSearch;

    @NonNull
    public final LinearLayout showfield66Textbox;

    @NonNull
    public final EditText showfield6Textbox;

    @NonNull
    public final LinearLayout showfield66Textboxmultiline;

    @NonNull
    public final EditText showfield6Textboxmultiline;

    @NonNull
    public final LinearLayout showfield77Dropdown;

    @NonNull
    public final EditText showfield7Dropdown;

    @NonNull
    public final AppCompatImageView showfield7DropdownSearch;

    @NonNull
    public final LinearLayout showfield77File;

    @NonNull
    public final TextView showfield7File;

    @NonNull
    public final AppCompatImageView showfield7FileSearch;

    @NonNull
    public final AppCompatImageView showfield7ImageSearch;

    @NonNull
    public final LinearLayout showfield77Textbox;

    @NonNull
    public final EditText showfield7Textbox;

    @NonNull
    public final LinearLayout showfield77Textboxmultiline;

    @NonNull
    public final EditText showfield7Textboxmultiline;

    @NonNull
    public final LinearLayout showfield88Dropdown;

    @NonNull
    public final EditText showfield8Dropdown;

    @NonNull
    public final AppCompatImageView showfield8DropdownSearch;

    @NonNull
    public final LinearLayout showfield88File;

    @NonNull
    public final TextView showfield8File;

    @NonNull
    public final AppCompatImageView showfield8FileSearch;

    @NonNull
    public final AppCompatImageView showfield8ImageSearch;

    @NonNull
    public final LinearLayout showfield88Textbox;

    @NonNull
    public final EditText showfield8Textbox;

    @NonNull
    public final LinearLayout showfield88Textboxmultiline;

    @NonNull
    public final EditText showfield8Textboxmultiline;

    @NonNull
    public final LinearLayout showfield99Dropdown;

    @NonNull
    public final EditText showfield9Dropdown;

    @NonNull
    public final AppCompatImageView showfield9DropdownSearch;

    @NonNull
    public final LinearLayout showfield99File;

    @NonNull
    public final TextView showfield9File;

    @NonNull
    public final AppCompatImageView showfield9FileSearch;

    @NonNull
    public final AppCompatImageView showfield9ImageSearch;

    @NonNull
    public final LinearLayout showfield99Textbox;

    @NonNull
    public final EditText showfield9Textbox;

    @NonNull
    public final LinearLayout showfield99Textboxmultiline;

    @NonNull
    public final EditText showfield9Textboxmultiline;

    /**
     * Declared as androidx.appcompat's Toolbar, which is the type
     * AppCompatActivity.setSupportActionBar accepts. The caller decides whether to install it as
     * the action bar; this class does not.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * A CardView from androidx.cardview looked up by R.id.txt. Despite the name, it is a
     * container, not a TextView, so text calls cannot be made on it directly.
     */
    @NonNull
    public final CardView txt;

    /**
     * Second Button of the binding, alongside recharge; both need their listeners attached by the
     * caller.
     */
    @NonNull
    public final Button viewBill;

    public ActivityDyanmicbillsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull LinearLayout Amt, @NonNull TextView acPartMent, @NonNull TextView acPay,
            @NonNull TextView addinfo, @NonNull LinearLayout amtinfo, @NonNull AppBarLayout appBar,
            @NonNull TextView bAmt, @NonNull TextView bDue, @NonNull TextView bMax,
            @NonNull TextView bStatus, @NonNull AppCompatImageView bill,
            @NonNull TextView billCustName, @NonNull TextView billNote,
            @NonNull TextView billNumber, @NonNull TextView billdate,
            @NonNull TextView billperiod, @NonNull TextView caText,
            @NonNull AppCompatImageView changeOp, @NonNull CheckBox check1, @NonNull CheckBox check2,
            @NonNull CheckBox check3, @NonNull CheckBox check4, @NonNull CheckBox check5,
            @NonNull CoordinatorLayout coordinatorprepaid,
            @NonNull TextView errorShowfield10Textbox,
            @NonNull TextView errorShowfield10Textboxmultiline,
            @NonNull TextView errorShowfield1Textbox,
            @NonNull TextView errorShowfield1Textboxmultiline,
            @NonNull TextView errorShowfield2Textbox,
            @NonNull TextView errorShowfield2Textboxmultiline,
            @NonNull TextView errorShowfield3Textbox,
            @NonNull TextView errorShowfield3Textboxmultiline,
            @NonNull TextView errorShowfield4Textbox,
            @NonNull TextView errorShowfield4Textboxmultiline,
            @NonNull TextView errorShowfield5Textbox,
            @NonNull TextView errorShowfield5Textboxmultiline,
            @NonNull TextView errorShowfield6Textbox,
            @NonNull TextView errorShowfield6Textboxmultiline,
            @NonNull TextView errorShowfield7Textbox,
            @NonNull TextView errorShowfield7Textboxmultiline,
            @NonNull TextView errorShowfield8Textbox,
            @NonNull TextView errorShowfield8Textboxmultiline,
            @NonNull TextView errorShowfield9Textbox,
            @NonNull TextView errorShowfield9Textboxmultiline,
            @NonNull TextView errorinputAmount, @NonNull TextView errormnlabel,
            @NonNull TextView errormnno, @NonNull AppCompatImageView field10File,
            @NonNull AppCompatImageView field1File, @NonNull AppCompatImageView field2File,
            @NonNull AppCompatImageView field3File, @NonNull AppCompatImageView field4File,
            @NonNull AppCompatImageView field5File, @NonNull AppCompatImageView field6File,
            @NonNull AppCompatImageView field7File, @NonNull AppCompatImageView field8File,
            @NonNull AppCompatImageView field9File, @NonNull AppCompatImageView icon,
            @NonNull EditText inputAmount, @NonNull TextView inputOp,
            @NonNull TextView marqueetext, @NonNull EditText mnlabel, @NonNull EditText mnno,
            @NonNull TextView note, @NonNull LinearLayout opLayout, @NonNull Button recharge,
            @NonNull ScrollView scroll, @NonNull LinearLayout showCustNo,
            @NonNull LinearLayout showfield1010Dropdown, @NonNull LinearLayout showfield1010File,
            @NonNull LinearLayout showfield1010Textbox,
            @NonNull LinearLayout showfield1010Textboxmultiline,
            @NonNull EditText showfield10Dropdown,
            @NonNull AppCompatImageView showfield10DropdownSearch,
            @NonNull TextView showfield10File,
            @NonNull AppCompatImageView showfield10FileSearch,
            @NonNull AppCompatImageView showfield10ImageSearch,
            @NonNull EditText showfield10Textbox,
            @NonNull EditText showfield10Textboxmultiline,
            @NonNull LinearLayout showfield11Dropdown, @NonNull LinearLayout showfield11File,
            @NonNull LinearLayout showfield11Textbox,
            @NonNull LinearLayout showfield11Textboxmultiline,
            @NonNull EditText showfield1Dropdown,
            @NonNull AppCompatImageView showfield1DropdownSearch,
            @NonNull TextView showfield1File,
            @NonNull AppCompatImageView showfield1FileSearch,
            @NonNull AppCompatImageView showfield1ImageSearch, @NonNull EditText showfield1Textbox,
            @NonNull EditText showfield1Textboxmultiline,
            @NonNull LinearLayout showfield22Dropdown, @NonNull LinearLayout showfield22File,
            @NonNull LinearLayout showfield22Textbox,
            @NonNull LinearLayout showfield22Textboxmultiline,
            @NonNull EditText showfield2Dropdown,
            @NonNull AppCompatImageView showfield2DropdownSearch,
            @NonNull TextView showfield2File,
            @NonNull AppCompatImageView showfield2FileSearch,
            @NonNull AppCompatImageView showfield2ImageSearch, @NonNull EditText showfield2Textbox,
            @NonNull EditText showfield2Textboxmultiline,
            @NonNull LinearLayout showfield33Dropdown, @NonNull LinearLayout showfield33File,
            @NonNull LinearLayout showfield33Textbox,
            @NonNull LinearLayout showfield33Textboxmultiline,
            @NonNull EditText showfield3Dropdown,
            @NonNull AppCompatImageView showfield3DropdownSearch,
            @NonNull TextView showfield3File,
            @NonNull AppCompatImageView showfield3FileSearch,
            @NonNull AppCompatImageView showfield3ImageSearch, @NonNull EditText showfield3Textbox,
            @NonNull EditText showfield3Textboxmultiline,
            @NonNull LinearLayout showfield44Dropdown, @NonNull LinearLayout showfield44File,
            @NonNull LinearLayout showfield44Textbox,
            @NonNull LinearLayout showfield44Textboxmultiline,
            @NonNull EditText showfield4Dropdown,
            @NonNull AppCompatImageView showfield4DropdownSearch,
            @NonNull TextView showfield4File,
            @NonNull AppCompatImageView showfield4FileSearch,
            @NonNull AppCompatImageView showfield4ImageSearch, @NonNull EditText showfield4Textbox,
            @NonNull EditText showfield4Textboxmultiline,
            @NonNull LinearLayout showfield55Dropdown, @NonNull LinearLayout showfield55File,
            @NonNull LinearLayout showfield55Textbox,
            @NonNull LinearLayout showfield55Textboxmultiline,
            @NonNull EditText showfield5Dropdown,
            @NonNull AppCompatImageView showfield5DropdownSearch,
            @NonNull TextView showfield5File,
            @NonNull AppCompatImageView showfield5FileSearch,
            @NonNull AppCompatImageView showfield5ImageSearch, @NonNull EditText showfield5Textbox,
            @NonNull EditText showfield5Textboxmultiline,
            @NonNull LinearLayout showfield66Dropdown, @NonNull LinearLayout showfield66File,
            @NonNull LinearLayout showfield66Textbox,
            @NonNull LinearLayout showfield66Textboxmultiline,
            @NonNull EditText showfield6Dropdown,
            @NonNull AppCompatImageView showfield6DropdownSearch,
            @NonNull TextView showfield6File,
            @NonNull AppCompatImageView showfield6FileSearch,
            @NonNull AppCompatImageView showfield6ImageSearch, @NonNull EditText showfield6Textbox,
            @NonNull EditText showfield6Textboxmultiline,
            @NonNull LinearLayout showfield77Dropdown, @NonNull LinearLayout showfield77File,
            @NonNull LinearLayout showfield77Textbox,
            @NonNull LinearLayout showfield77Textboxmultiline,
            @NonNull EditText showfield7Dropdown,
            @NonNull AppCompatImageView showfield7DropdownSearch,
            @NonNull TextView showfield7File,
            @NonNull AppCompatImageView showfield7FileSearch,
            @NonNull AppCompatImageView showfield7ImageSearch, @NonNull EditText showfield7Textbox,
            @NonNull EditText showfield7Textboxmultiline,
            @NonNull LinearLayout showfield88Dropdown, @NonNull LinearLayout showfield88File,
            @NonNull LinearLayout showfield88Textbox,
            @NonNull LinearLayout showfield88Textboxmultiline,
            @NonNull EditText showfield8Dropdown,
            @NonNull AppCompatImageView showfield8DropdownSearch,
            @NonNull TextView showfield8File,
            @NonNull AppCompatImageView showfield8FileSearch,
            @NonNull AppCompatImageView showfield8ImageSearch, @NonNull EditText showfield8Textbox,
            @NonNull EditText showfield8Textboxmultiline,
            @NonNull LinearLayout showfield99Dropdown, @NonNull LinearLayout showfield99File,
            @NonNull LinearLayout showfield99Textbox,
            @NonNull LinearLayout showfield99Textboxmultiline,
            @NonNull EditText showfield9Dropdown,
            @NonNull AppCompatImageView showfield9DropdownSearch,
            @NonNull TextView showfield9File,
            @NonNull AppCompatImageView showfield9FileSearch,
            @NonNull AppCompatImageView showfield9ImageSearch, @NonNull EditText showfield9Textbox,
            @NonNull EditText showfield9Textboxmultiline, @NonNull Toolbar toolbar,
            @NonNull CardView txt, @NonNull Button viewBill) {
        // Plain assignments with no checks: each field ends up pointing at exactly the object
        // passed for its parameter, and the order of the assignments has no effect on the result.
        this.rootView = rootView;
        this.Amt = Amt;
        this.acPartMent = acPartMent;
        this.acPay = acPay;
        this.addinfo = addinfo;
        this.amtinfo = amtinfo;
        this.appBar = appBar;
        this.bAmt = bAmt;
        this.bDue = bDue;
        this.bMax = bMax;
        this.bStatus = bStatus;
        this.bill = bill;
        this.billCustName = billCustName;
        this.billNote = billNote;
        this.billNumber = billNumber;
        this.billdate = billdate;
        this.billperiod = billperiod;
        this.caText = caText;
        this.changeOp = changeOp;
        this.check1 = check1;
        this.check2 = check2;
        this.check3 = check3;
        this.check4 = check4;
        this.check5 = check5;
        // When called from bind, this receives the root view a second time, so after construction
        // coordinatorprepaid and rootView refer to the same object.
        this.coordinatorprepaid = coordinatorprepaid;
        this.errorShowfield10Textbox = errorShowfield10Textbox;
        this.errorShowfield10Textboxmultiline = errorShowfield10Textboxmultiline;
        this.errorShowfield1Textbox = errorShowfield1Textbox;
        this.errorShowfield1Textboxmultiline = errorShowfield1Textboxmultiline;
        this.errorShowfield2Textbox = errorShowfield2Textbox;
        this.errorShowfield2Textboxmultiline = errorShowfield2Textboxmultiline;
        this.errorShowfield3Textbox = errorShowfield3Textbox;
        this.errorShowfield3Textboxmultiline = errorShowfield3Textboxmultiline;
        this.errorShowfield4Textbox = errorShowfield4Textbox;
        this.errorShowfield4Textboxmultiline = errorShowfield4Textboxmultiline;
        this.errorShowfield5Textbox = errorShowfield5Textbox;
        this.errorShowfield5Textboxmultiline = errorShowfield5Textboxmultiline;
        this.errorShowfield6Textbox = errorShowfield6Textbox;
        this.errorShowfield6Textboxmultiline = errorShowfield6Textboxmultiline;
        this.errorShowfield7Textbox = errorShowfield7Textbox;
        this.errorShowfield7Textboxmultiline = errorShowfield7Textboxmultiline;
        this.errorShowfield8Textbox = errorShowfield8Textbox;
        this.errorShowfield8Textboxmultiline = errorShowfield8Textboxmultiline;
        this.errorShowfield9Textbox = errorShowfield9Textbox;
        this.errorShowfield9Textboxmultiline = errorShowfield9Textboxmultiline;
        this.errorinputAmount = errorinputAmount;
        this.errormnlabel = errormnlabel;
        this.errormnno = errormnno;
        this.field10File = field10File;
        this.field1File = field1File;
        this.field2File = field2File;
        this.field3File = field3File;
        this.field4File = field4File;
        this.field5File = field5File;
        this.field6File = field6File;
        this.field7File = field7File;
        this.field8File = field8File;
        this.field9File = field9File;
        this.icon = icon;
        this.inputAmount = inputAmount;
        this.inputOp = inputOp;
        this.marqueetext = marqueetext;
        this.mnlabel = mnlabel;
        this.mnno = mnno;
        this.note = note;
        this.opLayout = opLayout;
        this.recharge = recharge;
        this.scroll = scroll;
        this.showCustNo = showCustNo;
        // Slot containers and their child views are assigned one after another in parameter order.
        // Each assignment is independent, so reordering these lines changes nothing; only the
        // parameter list order matters to callers.
        this.showfield1010Dropdown = showfield1010Dropdown;
        this.showfield1010File = showfield1010File;
        this.showfield1010Textbox = showfield1010Textbox;
        this.showfield1010Textboxmultiline = showfield1010Textboxmultiline;
        this.showfield10Dropdown = showfield10Dropdown;
        this.showfield10DropdownSearch = showfield10DropdownSearch;
        this.showfield10File = showfield10File;
        this.showfield10FileSearch = showfield10FileSearch;
        this.showfield10ImageSearch = showfield10ImageSearch;
        this.showfield10Textbox = showfield10Textbox;
        this.showfield10Textboxmultiline = showfield10Textboxmultiline;
        this.showfield11Dropdown = showfield11Dropdown;
        this.showfield11File = showfield11File;
        this.showfield11Textbox = showfield11Textbox;
        this.showfield11Textboxmultiline = showfield11Textboxmultiline;
        this.showfield1Dropdown = showfield1Dropdown;
        this.showfield1DropdownSearch = showfield1DropdownSearch;
        this.showfield1File = showfield1File;
        this.showfield1FileSearch = showfield1FileSearch;
        this.showfield1ImageSearch = showfield1ImageSearch;
        this.showfield1Textbox = showfield1Textbox;
        this.showfield1Textboxmultiline = showfield1Textboxmultiline;
        this.showfield22Dropdown = showfield22Dropdown;
        this.showfield22File = showfield22File;
        this.showfield22Textbox = showfield22Textbox;
        this.showfield22Textboxmultiline = showfield22Textboxmultiline;
        this.showfield2Dropdown = showfield2Dropdown;
        this.showfield2DropdownSearch = showfield2DropdownSearch;
        this.showfield2File = showfield2File;
        this.showfield2FileSearch = showfield2FileSearch;
        this.showfield2ImageSearch = showfield2ImageSearch;
        this.showfield2Textbox = showfield2Textbox;
        this.showfield2Textboxmultiline = showfield2Textboxmultiline;
        this.showfield33Dropdown = showfield33Dropdown;
        this.showfield33File = showfield33File;
        this.showfield33Textbox = showfield33Textbox;
        this.showfield33Textboxmultiline = showfield33Textboxmultiline;
        this.showfield3Dropdown = showfield3Dropdown;
        this.showfield3DropdownSearch = showfield3DropdownSearch;
        this.showfield3File = showfield3File;
        this.showfield3FileSearch = showfield3FileSearch;
        this.showfield3ImageSearch = showfield3ImageSearch;
        this.showfield3Textbox = showfield3Textbox;
        this.showfield3Textboxmultiline = showfield3Textboxmultiline;
        this.showfield44Dropdown = showfield44Dropdown;
        this.showfield44File = showfield44File;
        this.showfield44Textbox = showfield44Textbox;
        this.showfield44Textboxmultiline = showfield44Textboxmultiline;
        this.showfield4Dropdown = showfield4Dropdown;
        this.showfield4DropdownSearch = showfield4DropdownSearch;
        this.showfield4File = showfield4File;
        this.showfield4FileSearch = showfield4FileSearch;
        this.showfield4ImageSearch = showfield4ImageSearch;
        this.showfield4Textbox = showfield4Textbox;
        this.showfield4Textboxmultiline = showfield4Textboxmultiline;
        this.showfield55Dropdown = showfield55Dropdown;
        this.showfield55File = showfield55File;
        this.showfield55Textbox = showfield55Textbox;
        this.showfield55Textboxmultiline = showfield55Textboxmultiline;
        this.showfield5Dropdown = showfield5Dropdown;
        this.showfield5DropdownSearch = showfield5DropdownSearch;
        this.showfield5File = showfield5File;
        this.showfield5FileSearch = showfield5FileSearch;
        this.showfield5ImageSearch = showfield5ImageSearch;
        this.showfield5Textbox = showfield5Textbox;
        this.showfield5Textboxmultiline = showfield5Textboxmultiline;
        this.showfield66Dropdown = showfield66Dropdown;
        this.showfield66File = showfield66File;
        this.showfield66Textbox = showfield66Textbox;
        this.showfield66Textboxmultiline = showfield66Textboxmultiline;
        this.showfield6Dropdown = showfield6Dropdown;
        this.showfield6DropdownSearch = showfield6DropdownSearch;
        this.showfield6File = showfield6File;
        this.showfield6FileSearch = showfield6FileSearch;
        this.showfield6ImageSearch = showfield6ImageSearch;
        this.showfield6Textbox = showfield6Textbox;
        this.showfield6Textboxmultiline = showfield6Textboxmultiline;
        this.showfield77Dropdown = showfield77Dropdown;
        this.showfield77File = showfield77File;
        this.showfield77Textbox = showfield77Textbox;
        this.showfield77Textboxmultiline = showfield77Textboxmultiline;
        this.showfield7Dropdown = showfield7Dropdown;
        this.showfield7DropdownSearch = showfield7DropdownSearch;
        this.showfield7File = showfield7File;
        this.showfield7FileSearch = showfield7FileSearch;
        this.showfield7ImageSearch = showfield7ImageSearch;
        this.showfield7Textbox = showfield7Textbox;
        this.showfield7Textboxmultiline = showfield7Textboxmultiline;
        this.showfield88Dropdown = showfield88Dropdown;
        this.showfield88File = showfield88File;
        this.showfield88Textbox = showfield88Textbox;
        this.showfield88Textboxmultiline = showfield88Textboxmultiline;
        this.showfield8Dropdown = showfield8Dropdown;
        this.showfield8DropdownSearch = showfield8DropdownSearch;
        this.showfield8File = showfield8File;
        this.showfield8FileSearch = showfield8FileSearch;
        this.showfield8ImageSearch = showfield8ImageSearch;
        this.showfield8Textbox = showfield8Textbox;
        this.showfield8Textboxmultiline = showfield8Textboxmultiline;
        this.showfield99Dropdown = showfield99Dropdown;
        this.showfield99File = showfield99File;
        this.showfield99Textbox = showfield99Textbox;
        this.showfield99Textboxmultiline = showfield99Textboxmultiline;
        this.showfield9Dropdown = showfield9Dropdown;
        this.showfield9DropdownSearch = showfield9DropdownSearch;
        this.showfield9File = showfield9File;
        this.showfield9FileSearch = showfield9FileSearch;
        this.showfield9ImageSearch = showfield9ImageSearch;
        this.showfield9Textbox = showfield9Textbox;
        this.showfield9Textboxmultiline = showfield9Textboxmultiline;
        this.toolbar = toolbar;
        this.txt = txt;
        this.viewBill = viewBill;
    }

    /**
     * Returns the stored root, using the narrower CoordinatorLayout type that a covariant return
     * allows in place of ViewBinding's View. An Activity can pass it to setContentView after
     * inflating.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no ViewGroup to build LayoutParams from, so the root
     * element's layout_ attributes are not turned into parameters and the view is returned
     * unattached. This form suits setContentView, which attaches the root itself.
     */
    @NonNull
    public static ActivityDyanmicbillsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because addView is called on it directly. When attachToParent is false, parent may be null,
     * or it may serve only as the source of the root's LayoutParams.
     */
    @NonNull
    public static ActivityDyanmicbillsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The last argument is false, so the inflater returns the layout's own root rather than
        // parent. That keeps root a CoordinatorLayout for bind to cast and search beneath. Passing
        // parent still lets the root receive LayoutParams of the parent's type.
        View root = inflater.inflate(R.layout.activity_dyanmicbills, parent, false);
        // Attaching after inflation gives the same tree as letting the inflater attach, but root
        // keeps pointing at the inflated view rather than at parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // If any required id is absent, bind throws. In the attached case the view stays added to
        // parent even though no binding is returned, so the caller is left with a view in its
        // hierarchy but no binding for it.
        return bind(root);
    }

    /**
     * Accepts any view tree whose root is a CoordinatorLayout and which holds every required id
     * beneath that root; the tree may come from inflate or from a layout already shown. The first
     * absent id ends the method with NullPointerException, so later absent ids go unreported. A
     * view found under an id but of a class incompatible with its field type makes that assignment
     * fail with ClassCastException.
     */
    @NonNull
    public static ActivityDyanmicbillsBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception below can name the missing view.
        int id;
        // Labelled block: each failed lookup breaks out of it to the throw below, while full
        // success returns from inside it. Control therefore reaches the code after the block only
        // when some view was not found.
        missingId: {
            // Worked example: if the tree has no view with id Amt, id is set to R.id.Amt and the
            // lookup returns null. The break then skips every remaining lookup, and the exception
            // message ends with that id's resource name in the package:id/entry form that
            // getResourceName produces, here ending in id/Amt.
            id = R.id.Amt;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null when none matches. Its generic result is cast to LinearLayout at this
            // assignment. If two descendants share an id, the first match found in child order is
            // bound and the other is ignored.
            LinearLayout Amt = ViewBindings.findChildViewById(rootView, id);
            if (Amt == null) {
                break missingId;
            }

            id = R.id.ac_part_ment;
            TextView acPartMent = ViewBindings.findChildViewById(rootView, id);
            if (acPartMent == null) {
                break missingId;
            }

            id = R.id.ac_pay;
            TextView acPay = ViewBindings.findChildViewById(rootView, id);
            if (acPay == null) {
                break missingId;
            }

            id = R.id.addinfo;
            TextView addinfo = ViewBindings.findChildViewById(rootView, id);
            if (addinfo == null) {
                break missingId;
            }

            id = R.id.amtinfo;
            LinearLayout amtinfo = ViewBindings.findChildViewById(rootView, id);
            if (amtinfo == null) {
                break missingId;
            }

            id = R.id.app_bar;
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.b_amt;
            TextView bAmt = ViewBindings.findChildViewById(rootView, id);
            if (bAmt == null) {
                break missingId;
            }

            id = R.id.b_due;
            TextView bDue = ViewBindings.findChildViewById(rootView, id);
            if (bDue == null) {
                break missingId;
            }

            id = R.id.b_max;
            TextView bMax = ViewBindings.findChildViewById(rootView, id);
            if (bMax == null) {
                break missingId;
            }

            id = R.id.b_status;
            TextView bStatus = ViewBindings.findChildViewById(rootView, id);
            if (bStatus == null) {
                break missingId;
            }

            id = R.id.bill;
            AppCompatImageView bill = ViewBindings.findChildViewById(rootView, id);
            if (bill == null) {
                break missingId;
            }

            id = R.id.bill_cust_name;
            TextView billCustName = ViewBindings.findChildViewById(rootView, id);
            if (billCustName == null) {
                break missingId;
            }

            id = R.id.bill_note;
            TextView billNote = ViewBindings.findChildViewById(rootView, id);
            if (billNote == null) {
                break missingId;
            }

            id = R.id.bill_number;
            TextView billNumber = ViewBindings.findChildViewById(rootView, id);
            if (billNumber == null) {
                break missingId;
            }

            id = R.id.billdate;
            TextView billdate = ViewBindings.findChildViewById(rootView, id);
            if (billdate == null) {
                break missingId;
            }

            id = R.id.billperiod;
            TextView billperiod = ViewBindings.findChildViewById(rootView, id);
            if (billperiod == null) {
                break missingId;
            }

            id = R.id.ca_text;
            TextView caText = ViewBindings.findChildViewById(rootView, id);
            if (caText == null) {
                break missingId;
            }

            id = R.id.change_op;
            AppCompatImageView changeOp = ViewBindings.findChildViewById(rootView, id);
            if (changeOp == null) {
                break missingId;
            }

            // The five check boxes are looked up one by one, in number order. A layout with check1
            // to check4 but no check5 still fails the whole bind, after the first four lookups
            // have succeeded.
            id = R.id.check1;
            CheckBox check1 = ViewBindings.findChildViewById(rootView, id);
            if (check1 == null) {
                break missingId;
            }

            id = R.id.check2;
            CheckBox check2 = ViewBindings.findChildViewById(rootView, id);
            if (check2 == null) {
                break missingId;
            }

            id = R.id.check3;
            CheckBox check3 = ViewBindings.findChildViewById(rootView, id);
            if (check3 == null) {
                break missingId;
            }

            id = R.id.check4;
            CheckBox check4 = ViewBindings.findChildViewById(rootView, id);
            if (check4 == null) {
                break missingId;
            }

            id = R.id.check5;
            CheckBox check5 = ViewBindings.findChildViewById(rootView, id);
            if (check5 == null) {
                break missingId;
            }

            // The root is taken as it is rather than searched for, since findChildViewById never
            // matches the root view. This cast runs after the lookups above. For a root that is
            // not a CoordinatorLayout, an absent earlier id is therefore reported first as
            // NullPointerException; otherwise this line throws ClassCastException.
            CoordinatorLayout coordinatorprepaid = (CoordinatorLayout) rootView;

            // Error views are looked up with slot 10 first, then slots 1 to 9. Within each slot
            // the textbox view comes before the textboxmultiline view. An absent error view stops
            // the bind before any showfield view has been checked.
            id = R.id.error_showfield10_textbox;
            TextView errorShowfield10Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield10Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield10_textboxmultiline;
            TextView errorShowfield10Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield10Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield1_textbox;
            TextView errorShowfield1Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield1Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield1_textboxmultiline;
            TextView errorShowfield1Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield1Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield2_textbox;
            TextView errorShowfield2Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield2Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield2_textboxmultiline;
            TextView errorShowfield2Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield2Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield3_textbox;
            TextView errorShowfield3Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield3Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield3_textboxmultiline;
            TextView errorShowfield3Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield3Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield4_textbox;
            TextView errorShowfield4Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield4Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield4_textboxmultiline;
            TextView errorShowfield4Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield4Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield5_textbox;
            TextView errorShowfield5Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield5Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield5_textboxmultiline;
            TextView errorShowfield5Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield5Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield6_textbox;
            TextView errorShowfield6Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield6Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield6_textboxmultiline;
            TextView errorShowfield6Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield6Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield7_textbox;
            TextView errorShowfield7Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield7Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield7_textboxmultiline;
            TextView errorShowfield7Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield7Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield8_textbox;
            TextView errorShowfield8Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield8Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield8_textboxmultiline;
            TextView errorShowfield8Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield8Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.error_showfield9_textbox;
            TextView errorShowfield9Textbox = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield9Textbox == null) {
                break missingId;
            }

            id = R.id.error_showfield9_textboxmultiline;
            TextView errorShowfield9Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (errorShowfield9Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.errorinputAmount;
            TextView errorinputAmount = ViewBindings.findChildViewById(rootView, id);
            if (errorinputAmount == null) {
                break missingId;
            }

            id = R.id.errormnlabel;
            TextView errormnlabel = ViewBindings.findChildViewById(rootView, id);
            if (errormnlabel == null) {
                break missingId;
            }

            id = R.id.errormnno;
            TextView errormnno = ViewBindings.findChildViewById(rootView, id);
            if (errormnno == null) {
                break missingId;
            }

            // Ten file image lookups, again with slot 10 ahead of slot 1, using the field<N>_file
            // ids.
            id = R.id.field10_file;
            AppCompatImageView field10File = ViewBindings.findChildViewById(rootView, id);
            if (field10File == null) {
                break missingId;
            }

            id = R.id.field1_file;
            AppCompatImageView field1File = ViewBindings.findChildViewById(rootView, id);
            if (field1File == null) {
                break missingId;
            }

            id = R.id.field2_file;
            AppCompatImageView field2File = ViewBindings.findChildViewById(rootView, id);
            if (field2File == null) {
                break missingId;
            }

            id = R.id.field3_file;
            AppCompatImageView field3File = ViewBindings.findChildViewById(rootView, id);
            if (field3File == null) {
                break missingId;
            }

            id = R.id.field4_file;
            AppCompatImageView field4File = ViewBindings.findChildViewById(rootView, id);
            if (field4File == null) {
                break missingId;
            }

            id = R.id.field5_file;
            AppCompatImageView field5File = ViewBindings.findChildViewById(rootView, id);
            if (field5File == null) {
                break missingId;
            }

            id = R.id.field6_file;
            AppCompatImageView field6File = ViewBindings.findChildViewById(rootView, id);
            if (field6File == null) {
                break missingId;
            }

            id = R.id.field7_file;
            AppCompatImageView field7File = ViewBindings.findChildViewById(rootView, id);
            if (field7File == null) {
                break missingId;
            }

            id = R.id.field8_file;
            AppCompatImageView field8File = ViewBindings.findChildViewById(rootView, id);
            if (field8File == null) {
                break missingId;
            }

            id = R.id.field9_file;
            AppCompatImageView field9File = ViewBindings.findChildViewById(rootView, id);
            if (field9File == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            // inputAmount must be found as an EditText. A layout that put a plain TextView under
            // input_amount would still be found, but it would fail the cast to EditText at this
            // assignment.
            id = R.id.input_amount;
            EditText inputAmount = ViewBindings.findChildViewById(rootView, id);
            if (inputAmount == null) {
                break missingId;
            }

            // input_op only needs to be a TextView. An EditText under that id would also satisfy
            // this assignment, because EditText extends TextView.
            id = R.id.input_op;
            TextView inputOp = ViewBindings.findChildViewById(rootView, id);
            if (inputOp == null) {
                break missingId;
            }

            id = R.id.marqueetext;
            TextView marqueetext = ViewBindings.findChildViewById(rootView, id);
            if (marqueetext == null) {
                break missingId;
            }

            id = R.id.mnlabel;
            EditText mnlabel = ViewBindings.findChildViewById(rootView, id);
            if (mnlabel == null) {
                break missingId;
            }

            id = R.id.mnno;
            EditText mnno = ViewBindings.findChildViewById(rootView, id);
            if (mnno == null) {
                break missingId;
            }

            id = R.id.note;
            TextView note = ViewBindings.findChildViewById(rootView, id);
            if (note == null) {
                break missingId;
            }

            id = R.id.op_layout;
            LinearLayout opLayout = ViewBindings.findChildViewById(rootView, id);
            if (opLayout == null) {
                break missingId;
            }

            // recharge must be a Button or a subclass of it. A MaterialButton also passes, since
            // it descends from Button through AppCompatButton.
            id = R.id.recharge;
            Button recharge = ViewBindings.findChildViewById(rootView, id);
            if (recharge == null) {
                break missingId;
            }

            // The element must be a ScrollView or a subclass. androidx's NestedScrollView extends
            // FrameLayout, not ScrollView, so it would fail this cast.
            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            // A LinearLayout is required here. Changing the layout element to another ViewGroup
            // means changing the field, the parameter and this local together.
            id = R.id.show_cust_no;
            LinearLayout showCustNo = ViewBindings.findChildViewById(rootView, id);
            if (showCustNo == null) {
                break missingId;
            }

            // Slot 10's eleven showfield lookups start here. First come its four containers, under
            // the showfield10_10_* ids, then its seven input and search views, under the
            // showfield10_* ids, in the same order as the constructor's parameter list.
            id = R.id.showfield10_10_dropdown;
            LinearLayout showfield1010Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield1010Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield10_10_file;
            LinearLayout showfield1010File = ViewBindings.findChildViewById(rootView, id);
            if (showfield1010File == null) {
                break missingId;
            }

            id = R.id.showfield10_10_textbox;
            LinearLayout showfield1010Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield1010Textbox == null) {
                break missingId;
            }

            id = R.id.showfield10_10_textboxmultiline;
            LinearLayout showfield1010Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield1010Textboxmultiline == null) {
                break missingId;
            }

            // The dropdown must be an EditText in the layout. A Spinner or AutoCompleteTextView
            // would behave differently: a Spinner fails the cast, while AutoCompleteTextView
            // passes because it extends EditText.
            id = R.id.showfield10_dropdown;
            EditText showfield10Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield10Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield10_dropdown_search;
            AppCompatImageView showfield10DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield10DropdownSearch == null) {
                break missingId;
            }

            // The file view is a TextView, not an image view, while the search icons around it are
            // image views. Each layout element's class must match the declared type, or this
            // assignment throws.
            id = R.id.showfield10_file;
            TextView showfield10File = ViewBindings.findChildViewById(rootView, id);
            if (showfield10File == null) {
                break missingId;
            }

            id = R.id.showfield10_file_search;
            AppCompatImageView showfield10FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield10FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield10_image_search;
            AppCompatImageView showfield10ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield10ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield10_textbox;
            EditText showfield10Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield10Textbox == null) {
                break missingId;
            }

            id = R.id.showfield10_textboxmultiline;
            EditText showfield10Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield10Textboxmultiline == null) {
                break missingId;
            }

            // Slot 1 follows slot 10 and repeats its pattern. Containers use the showfield1_1_*
            // ids and inputs use the showfield1_* ids, which produce the field names showfield11*
            // and showfield1* respectively.
            id = R.id.showfield1_1_dropdown;
            LinearLayout showfield11Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield11Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield1_1_file;
            LinearLayout showfield11File = ViewBindings.findChildViewById(rootView, id);
            if (showfield11File == null) {
                break missingId;
            }

            id = R.id.showfield1_1_textbox;
            LinearLayout showfield11Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield11Textbox == null) {
                break missingId;
            }

            id = R.id.showfield1_1_textboxmultiline;
            LinearLayout showfield11Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield11Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield1_dropdown;
            EditText showfield1Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield1Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield1_dropdown_search;
            AppCompatImageView showfield1DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield1DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield1_file;
            TextView showfield1File = ViewBindings.findChildViewById(rootView, id);
            if (showfield1File == null) {
                break missingId;
            }

            id = R.id.showfield1_file_search;
            AppCompatImageView showfield1FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield1FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield1_image_search;
            AppCompatImageView showfield1ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield1ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield1_textbox;
            EditText showfield1Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield1Textbox == null) {
                break missingId;
            }

            id = R.id.showfield1_textboxmultiline;
            EditText showfield1Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield1Textboxmultiline == null) {
                break missingId;
            }

            // From slot 2 onwards the order simply rises to slot 9. A failure message naming a
            // showfield id therefore shows directly which slot, and which of its eleven views, is
            // absent.
            id = R.id.showfield2_2_dropdown;
            LinearLayout showfield22Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield22Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield2_2_file;
            LinearLayout showfield22File = ViewBindings.findChildViewById(rootView, id);
            if (showfield22File == null) {
                break missingId;
            }

            id = R.id.showfield2_2_textbox;
            LinearLayout showfield22Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield22Textbox == null) {
                break missingId;
            }

            id = R.id.showfield2_2_textboxmultiline;
            LinearLayout showfield22Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield22Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield2_dropdown;
            EditText showfield2Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield2Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield2_dropdown_search;
            AppCompatImageView showfield2DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield2DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield2_file;
            TextView showfield2File = ViewBindings.findChildViewById(rootView, id);
            if (showfield2File == null) {
                break missingId;
            }

            id = R.id.showfield2_file_search;
            AppCompatImageView showfield2FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield2FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield2_image_search;
            AppCompatImageView showfield2ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield2ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield2_textbox;
            EditText showfield2Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield2Textbox == null) {
                break missingId;
            }

            id = R.id.showfield2_textboxmultiline;
            EditText showfield2Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield2Textboxmultiline == null) {
                break missingId;
            }

            // Views found for earlier slots are held only in local variables until the constructor
            // runs. A failure at this point leaves no half-built binding behind, and the found
            // views stay in the tree untouched.
            id = R.id.showfield3_3_dropdown;
            LinearLayout showfield33Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield33Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield3_3_file;
            LinearLayout showfield33File = ViewBindings.findChildViewById(rootView, id);
            if (showfield33File == null) {
                break missingId;
            }

            id = R.id.showfield3_3_textbox;
            LinearLayout showfield33Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield33Textbox == null) {
                break missingId;
            }

            id = R.id.showfield3_3_textboxmultiline;
            LinearLayout showfield33Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield33Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield3_dropdown;
            EditText showfield3Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield3Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield3_dropdown_search;
            AppCompatImageView showfield3DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield3DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield3_file;
            TextView showfield3File = ViewBindings.findChildViewById(rootView, id);
            if (showfield3File == null) {
                break missingId;
            }

            id = R.id.showfield3_file_search;
            AppCompatImageView showfield3FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield3FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield3_image_search;
            AppCompatImageView showfield3ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield3ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield3_textbox;
            EditText showfield3Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield3Textbox == null) {
                break missingId;
            }

            id = R.id.showfield3_textboxmultiline;
            EditText showfield3Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield3Textboxmultiline == null) {
                break missingId;
            }

            // Each lookup walks the root's descendants again. The cost of bind therefore grows
            // with the number of ids times the size of the tree, so bind once per inflated tree
            // and keep the result rather than calling bind repeatedly.
            id = R.id.showfield4_4_dropdown;
            LinearLayout showfield44Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield44Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield4_4_file;
            LinearLayout showfield44File = ViewBindings.findChildViewById(rootView, id);
            if (showfield44File == null) {
                break missingId;
            }

            id = R.id.showfield4_4_textbox;
            LinearLayout showfield44Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield44Textbox == null) {
                break missingId;
            }

            id = R.id.showfield4_4_textboxmultiline;
            LinearLayout showfield44Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield44Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield4_dropdown;
            EditText showfield4Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield4Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield4_dropdown_search;
            AppCompatImageView showfield4DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield4DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield4_file;
            TextView showfield4File = ViewBindings.findChildViewById(rootView, id);
            if (showfield4File == null) {
                break missingId;
            }

            id = R.id.showfield4_file_search;
            AppCompatImageView showfield4FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield4FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield4_image_search;
            AppCompatImageView showfield4ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield4ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield4_textbox;
            EditText showfield4Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield4Textbox == null) {
                break missingId;
            }

            id = R.id.showfield4_textboxmultiline;
            EditText showfield4Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield4Textboxmultiline == null) {
                break missingId;
            }

            // Slot 5's containers are LinearLayouts like every other slot's. Swapping one for a
            // different ViewGroup in the layout requires the field, the constructor parameter and
            // this local to change type together.
            id = R.id.showfield5_5_dropdown;
            LinearLayout showfield55Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield55Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield5_5_file;
            LinearLayout showfield55File = ViewBindings.findChildViewById(rootView, id);
            if (showfield55File == null) {
                break missingId;
            }

            id = R.id.showfield5_5_textbox;
            LinearLayout showfield55Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield55Textbox == null) {
                break missingId;
            }

            id = R.id.showfield5_5_textboxmultiline;
            LinearLayout showfield55Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield55Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield5_dropdown;
            EditText showfield5Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield5Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield5_dropdown_search;
            AppCompatImageView showfield5DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield5DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield5_file;
            TextView showfield5File = ViewBindings.findChildViewById(rootView, id);
            if (showfield5File == null) {
                break missingId;
            }

            id = R.id.showfield5_file_search;
            AppCompatImageView showfield5FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield5FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield5_image_search;
            AppCompatImageView showfield5ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield5ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield5_textbox;
            EditText showfield5Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield5Textbox == null) {
                break missingId;
            }

            id = R.id.showfield5_textboxmultiline;
            EditText showfield5Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield5Textboxmultiline == null) {
                break missingId;
            }

            // Adding or removing a view in slot 6, or in any slot, needs matching changes in five
            // places: the field, the constructor parameter, the assignment, the lookup here, and
            // the argument in the final constructor call. Parameter and argument must keep the
            // same relative position.
            id = R.id.showfield6_6_dropdown;
            LinearLayout showfield66Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield66Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield6_6_file;
            LinearLayout showfield66File = ViewBindings.findChildViewById(rootView, id);
            if (showfield66File == null) {
                break missingId;
            }

            id = R.id.showfield6_6_textbox;
            LinearLayout showfield66Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield66Textbox == null) {
                break missingId;
            }

            id = R.id.showfield6_6_textboxmultiline;
            LinearLayout showfield66Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield66Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield6_dropdown;
            EditText showfield6Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield6Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield6_dropdown_search;
            AppCompatImageView showfield6DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield6DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield6_file;
            TextView showfield6File = ViewBindings.findChildViewById(rootView, id);
            if (showfield6File == null) {
                break missingId;
            }

            id = R.id.showfield6_file_search;
            AppCompatImageView showfield6FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield6FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield6_image_search;
            AppCompatImageView showfield6ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield6ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield6_textbox;
            EditText showfield6Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield6Textbox == null) {
                break missingId;
            }

            id = R.id.showfield6_textboxmultiline;
            EditText showfield6Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield6Textboxmultiline == null) {
                break missingId;
            }

            // Slot 7's inputs follow the same seven-view order as every other slot: dropdown,
            // dropdown search, file, file search, image search, textbox, textboxmultiline.
            id = R.id.showfield7_7_dropdown;
            LinearLayout showfield77Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield77Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield7_7_file;
            LinearLayout showfield77File = ViewBindings.findChildViewById(rootView, id);
            if (showfield77File == null) {
                break missingId;
            }

            id = R.id.showfield7_7_textbox;
            LinearLayout showfield77Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield77Textbox == null) {
                break missingId;
            }

            id = R.id.showfield7_7_textboxmultiline;
            LinearLayout showfield77Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield77Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield7_dropdown;
            EditText showfield7Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield7Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield7_dropdown_search;
            AppCompatImageView showfield7DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield7DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield7_file;
            TextView showfield7File = ViewBindings.findChildViewById(rootView, id);
            if (showfield7File == null) {
                break missingId;
            }

            id = R.id.showfield7_file_search;
            AppCompatImageView showfield7FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield7FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield7_image_search;
            AppCompatImageView showfield7ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield7ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield7_textbox;
            EditText showfield7Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield7Textbox == null) {
                break missingId;
            }

            id = R.id.showfield7_textboxmultiline;
            EditText showfield7Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield7Textboxmultiline == null) {
                break missingId;
            }

            // Slot 8's containers come from the showfield8_8_* ids. showfield88Textbox is the
            // textbox container, while the input inside it is the separate field
            // showfield8Textbox.
            id = R.id.showfield8_8_dropdown;
            LinearLayout showfield88Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield88Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield8_8_file;
            LinearLayout showfield88File = ViewBindings.findChildViewById(rootView, id);
            if (showfield88File == null) {
                break missingId;
            }

            id = R.id.showfield8_8_textbox;
            LinearLayout showfield88Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield88Textbox == null) {
                break missingId;
            }

            id = R.id.showfield8_8_textboxmultiline;
            LinearLayout showfield88Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield88Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield8_dropdown;
            EditText showfield8Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield8Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield8_dropdown_search;
            AppCompatImageView showfield8DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield8DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield8_file;
            TextView showfield8File = ViewBindings.findChildViewById(rootView, id);
            if (showfield8File == null) {
                break missingId;
            }

            id = R.id.showfield8_file_search;
            AppCompatImageView showfield8FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield8FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield8_image_search;
            AppCompatImageView showfield8ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield8ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield8_textbox;
            EditText showfield8Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield8Textbox == null) {
                break missingId;
            }

            id = R.id.showfield8_textboxmultiline;
            EditText showfield8Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield8Textboxmultiline == null) {
                break missingId;
            }

            // Slot 9 is the last slot checked. Once its eleven views are found, only toolbar, txt
            // and viewBill remain.
            id = R.id.showfield9_9_dropdown;
            LinearLayout showfield99Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield99Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield9_9_file;
            LinearLayout showfield99File = ViewBindings.findChildViewById(rootView, id);
            if (showfield99File == null) {
                break missingId;
            }

            id = R.id.showfield9_9_textbox;
            LinearLayout showfield99Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield99Textbox == null) {
                break missingId;
            }

            id = R.id.showfield9_9_textboxmultiline;
            LinearLayout showfield99Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield99Textboxmultiline == null) {
                break missingId;
            }

            id = R.id.showfield9_dropdown;
            EditText showfield9Dropdown = ViewBindings.findChildViewById(rootView, id);
            if (showfield9Dropdown == null) {
                break missingId;
            }

            id = R.id.showfield9_dropdown_search;
            AppCompatImageView showfield9DropdownSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield9DropdownSearch == null) {
                break missingId;
            }

            id = R.id.showfield9_file;
            TextView showfield9File = ViewBindings.findChildViewById(rootView, id);
            if (showfield9File == null) {
                break missingId;
            }

            id = R.id.showfield9_file_search;
            AppCompatImageView showfield9FileSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield9FileSearch == null) {
                break missingId;
            }

            id = R.id.showfield9_image_search;
            AppCompatImageView showfield9ImageSearch = ViewBindings.findChildViewById(rootView, id);
            if (showfield9ImageSearch == null) {
                break missingId;
            }

            id = R.id.showfield9_textbox;
            EditText showfield9Textbox = ViewBindings.findChildViewById(rootView, id);
            if (showfield9Textbox == null) {
                break missingId;
            }

            id = R.id.showfield9_textboxmultiline;
            EditText showfield9Textboxmultiline = ViewBindings.findChildViewById(rootView, id);
            if (showfield9Textboxmultiline == null) {
                break missingId;
            }

            // Must be androidx.appcompat's Toolbar or a subclass. A framework
            // android.widget.Toolbar under this id is an unrelated class and would fail the cast.
            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // txt must be a CardView or a subclass of it. Material's MaterialCardView extends
            // CardView and also passes.
            id = R.id.txt;
            CardView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The final lookup: when it succeeds, every required view exists and the constructor
            // call below is reached.
            id = R.id.view_bill;
            Button viewBill = ViewBindings.findChildViewById(rootView, id);
            if (viewBill == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, not the field order, and
            // since many neighbours share a type, a transposition would compile and bind the wrong
            // views. The root is cast again for the rootView parameter, and coordinatorprepaid is
            // that same object, so both fields hold the root.
            return new ActivityDyanmicbillsBinding((CoordinatorLayout) rootView, Amt, acPartMent,
                    acPay, addinfo, amtinfo, appBar, bAmt, bDue, bMax, bStatus, bill,
                    billCustName, billNote, billNumber, billdate, billperiod, caText, changeOp,
                    check1, check2, check3, check4, check5, coordinatorprepaid,
                    errorShowfield10Textbox, errorShowfield10Textboxmultiline,
                    errorShowfield1Textbox, errorShowfield1Textboxmultiline, errorShowfield2Textbox,
                    errorShowfield2Textboxmultiline, errorShowfield3Textbox,
                    errorShowfield3Textboxmultiline, errorShowfield4Textbox,
                    errorShowfield4Textboxmultiline, errorShowfield5Textbox,
                    errorShowfield5Textboxmultiline, errorShowfield6Textbox,
                    errorShowfield6Textboxmultiline, errorShowfield7Textbox,
                    errorShowfield7Textboxmultiline, errorShowfield8Textbox,
                    errorShowfield8Textboxmultiline, errorShowfield9Textbox,
                    errorShowfield9Textboxmultiline, errorinputAmount, errormnlabel, errormnno,
                    field10File, field1File, field2File, field3File, field4File, field5File,
                    field6File, field7File, field8File, field9File, icon, inputAmount, inputOp,
                    marqueetext, mnlabel, mnno, note, opLayout, recharge, scroll, showCustNo,
                    showfield1010Dropdown, showfield1010File, showfield1010Textbox,
                    showfield1010Textboxmultiline, showfield10Dropdown, showfield10DropdownSearch,
                    showfield10File, showfield10FileSearch, showfield10ImageSearch,
                    showfield10Textbox, showfield10Textboxmultiline, showfield11Dropdown,
                    showfield11File, showfield11Textbox, showfield11Textboxmultiline,
                    showfield1Dropdown, showfield1DropdownSearch, showfield1File,
                    showfield1FileSearch, showfield1ImageSearch, showfield1Textbox,
                    showfield1Textboxmultiline, showfield22Dropdown, showfield22File,
                    showfield22Textbox, showfield22Textboxmultiline, showfield2Dropdown,
                    showfield2DropdownSearch, showfield2File, showfield2FileSearch,
                    showfield2ImageSearch, showfield2Textbox, showfield2Textboxmultiline,
                    showfield33Dropdown, showfield33File, showfield33Textbox,
                    showfield33Textboxmultiline, showfield3Dropdown, showfield3DropdownSearch,
                    showfield3File, showfield3FileSearch, showfield3ImageSearch, showfield3Textbox,
                    showfield3Textboxmultiline, showfield44Dropdown, showfield44File, showfield44Textbox,
                    showfield44Textboxmultiline, showfield4Dropdown, showfield4DropdownSearch,
                    showfield4File, showfield4FileSearch, showfield4ImageSearch, showfield4Textbox,
                    showfield4Textboxmultiline, showfield55Dropdown, showfield55File, showfield55Textbox,
                    showfield55Textboxmultiline, showfield5Dropdown, showfield5DropdownSearch,
                    showfield5File, showfield5FileSearch, showfield5ImageSearch, showfield5Textbox,
                    showfield5Textboxmultiline, showfield66Dropdown, showfield66File, showfield66Textbox,
                    showfield66Textboxmultiline, showfield6Dropdown, showfield6DropdownSearch,
                    showfield6File, showfield6FileSearch, showfield6ImageSearch, showfield6Textbox,
                    showfield6Textboxmultiline, showfield77Dropdown, showfield77File, showfield77Textbox,
                    showfield77Textboxmultiline, showfield7Dropdown, showfield7DropdownSearch,
                    showfield7File, showfield7FileSearch, showfield7ImageSearch, showfield7Textbox,
                    showfield7Textboxmultiline, showfield88Dropdown, showfield88File, showfield88Textbox,
                    showfield88Textboxmultiline, showfield8Dropdown, showfield8DropdownSearch,
                    showfield8File, showfield8FileSearch, showfield8ImageSearch, showfield8Textbox,
                    showfield8Textboxmultiline, showfield99Dropdown, showfield99File, showfield99Textbox,
                    showfield99Textboxmultiline, showfield9Dropdown, showfield9DropdownSearch,
                    showfield9File, showfield9FileSearch, showfield9ImageSearch, showfield9Textbox,
                    showfield9Textboxmultiline, toolbar, txt, viewBill);
        }
        // Reached only through a break, when id still holds the last id tried, which is the one
        // whose lookup returned null. getResourceName turns it into a readable name using the
        // Resources of the view tree.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is thrown rather than returning null, so callers never get a partly filled
        // binding. An Activity that binds during creation will fail at this point if its layout
        // and this class disagree about any id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
