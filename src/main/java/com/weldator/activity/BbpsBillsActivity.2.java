package com.weldator.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.payment.CallBackListener;
import com.weldator.secure.PinListener;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

/**
 * Lint's SetTextI18n check is suppressed for the whole class because labels and messages are built
 * by string concatenation from operator data.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {
    /**
     * TAG is used as the prefix for Crashlytics log messages from this screen.
     */
    public static final String TAG;
    public SessionManager session;
    public ImageView icon_img;
    /**
     * amt, input_op and note show operator and amount details. The err-prefixed views hold
     * validation messages for the label, amount and number inputs.
     */
    public TextView amt, input_op, errormnlabel, errorinputAmount, errormnno, note;
    public Button recharge;
    public EditText inputAmount, mnno, mnlabel;


    /**
     * These views show the details of a fetched bill. loadUI only looks them up; it does not fill
     * them.
     */
    public TextView bill_no, cust_name, bill_number, billdate, billperiod, b, du, max, p, pp, addinfo;
    /**
     * The five checkboxes are only looked up in loadUI; their meaning and state are handled
     * elsewhere.
     */
    public CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;

    /**
     * Each file-type field has one preview image, which starts hidden when that field is shown as
     * a file picker.
     */
    public ImageView field1_file, field2_file, field3_file, field4_file, field5_file, field6_file, field7_file, field8_file, field9_file, field10_file;

    /**
     * Error text views exist only for the textbox and multiline kinds of each field; dropdown and
     * file fields have no error view here.
     */
    public TextView error_showfield1_textbox, error_showfield1_textboxmultiline;
    public TextView error_showfield2_textbox, error_showfield2_textboxmultiline;
    public TextView error_showfield3_textbox, error_showfield3_textboxmultiline;
    public TextView error_showfield4_textbox, error_showfield4_textboxmultiline;
    public TextView error_showfield5_textbox, error_showfield5_textboxmultiline;
    public TextView error_showfield6_textbox, error_showfield6_textboxmultiline;
    public TextView error_showfield7_textbox, error_showfield7_textboxmultiline;
    public TextView error_showfield8_textbox, error_showfield8_textboxmultiline;
    public TextView error_showfield9_textbox, error_showfield9_textboxmultiline;
    public TextView error_showfield10_textbox, error_showfield10_textboxmultiline;

    /**
     * Each configurable field has four containers, one per input kind: textbox, multiline,
     * dropdown and file. The branch logic in loadUI makes at most one of them visible.
     */
    public LinearLayout showfield1_1_textbox, showfield1_1_textboxmultiline, showfield1_1_dropdown, showfield1_1_file;
    /**
     * These are the input views inside field 1's containers. The dropdown is an EditText showing
     * the chosen value, and the file name is shown in a TextView.
     */
    public EditText showfield1_textbox, showfield1_textboxmultiline, showfield1_dropdown;
    public TextView showfield1_file;

    public LinearLayout showfield2_2_textbox, showfield2_2_textboxmultiline, showfield2_2_dropdown, showfield2_2_file;
    public EditText showfield2_textbox, showfield2_textboxmultiline, showfield2_dropdown;
    public TextView showfield2_file;

    public LinearLayout showfield3_3_textbox, showfield3_3_textboxmultiline, showfield3_3_dropdown, showfield3_3_file;
    public EditText showfield3_textbox, showfield3_textboxmultiline, showfield3_dropdown;
    public TextView showfield3_file;

    public LinearLayout showfield4_4_textbox, showfield4_4_textboxmultiline, showfield4_4_dropdown, showfield4_4_file;
    public EditText showfield4_textbox, showfield4_textboxmultiline, showfield4_dropdown;
    public TextView showfield4_file;

    public LinearLayout showfield5_5_textbox, showfield5_5_textboxmultiline, showfield5_5_dropdown, showfield5_5_file;
    public EditText showfield5_textbox, showfield5_textboxmultiline, showfield5_dropdown;
    public TextView showfield5_file;

    public LinearLayout showfield6_6_textbox, showfield6_6_textboxmultiline, showfield6_6_dropdown, showfield6_6_file;
    public EditText showfield6_textbox, showfield6_textboxmultiline, showfield6_dropdown;
    public TextView showfield6_file;

    public LinearLayout showfield7_7_textbox, showfield7_7_textboxmultiline, showfield7_7_dropdown, showfield7_7_file;
    public EditText showfield7_textbox, showfield7_textboxmultiline, showfield7_dropdown;
    public TextView showfield7_file;

    public LinearLayout showfield10_10_textbox, showfield10_10_textboxmultiline, showfield10_10_dropdown, showfield10_10_file;
    public EditText showfield10_textbox, showfield10_textboxmultiline, showfield10_dropdown;
    public TextView showfield10_file;

    /**
     * This method configures the whole form from the matching operator entry. It sets hints, input
     * types, limits and which of up to ten extra fields are shown and in what form, then chooses
     * between the bill-fetch flow and direct payment.
     */
    private void loadUI() {
        try {

            // The balance is reloaded first, so it is refreshed even if later UI setup throws.
            reloadBalance();
            icon_img = findViewById(R.id.icon);
            // Picasso loads the operator icon asynchronously, so the image can appear after the
            // rest of the form is ready.
            Picasso.get().load(url_icon).into(icon_img);
            input_op = findViewById(R.id.input_op);
            // The operator name shown at the top is selectoperator, not a value read from the
            // matching entry.
            input_op.setText(selectoperator);

            mnlabel = findViewById(R.id.mnlabel);
            requestFocus(mnlabel);
            errormnlabel = findViewById(R.id.errormnlabel);
            // Each watcher is given the view it is attached to, so one watcher class can serve the
            // label, amount and number inputs.
            mnlabel.addTextChangedListener(new MyTextWatcher(mnlabel));

            inputAmount = findViewById(R.id.input_amount);
            errorinputAmount = findViewById(R.id.errorinputAmount);
            note = findViewById(R.id.note);
            inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

            mnno = findViewById(R.id.mnno);
            requestFocus(mnno);
            errormnno = findViewById(R.id.errormnno);
            mnno.addTextChangedListener(new MyTextWatcher(mnno));

            recharge = findViewById(R.id.recharge);
            recharge.setOnClickListener(this);
            findViewById(R.id.view_bill).setOnClickListener(this);
            findViewById(R.id.change_op).setOnClickListener(this);

            // The soft keyboard is kept hidden when the screen opens, even though input fields are
            // given focus above. The user has to tap a field to type.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


            bill_no = findViewById(R.id.ca_text);
            cust_name = findViewById(R.id.bill_cust_name);
            bill_number = findViewById(R.id.bill_number);
            amt = findViewById(R.id.b_amt);

            billdate = findViewById(R.id.billdate);
            billperiod = findViewById(R.id.billperiod);

            b = findViewById(R.id.b_status);
            du = findViewById(R.id.b_due);
            max = findViewById(R.id.b_max);
            p = findViewById(R.id.ac_pay);
            pp = findViewById(R.id.ac_part_ment);
            addinfo = findViewById(R.id.addinfo);

            checkBox1 = findViewById(R.id.check1);
            checkBox2 = findViewById(R.id.check2);
            checkBox3 = findViewById(R.id.check3);
            checkBox4 = findViewById(R.id.check4);
            checkBox5 = findViewById(R.id.check5);

            findViewById(R.id.view_bill).setOnClickListener(this);

            // This view is hidden unconditionally, whatever the operator configuration.
            findViewById(R.id.txt).setVisibility(View.GONE);


            // Only an entry whose provider code equals opCode and whose isenabled value is exactly
            // the string "true" configures the form; the comparison is case-sensitive, so "TRUE"
            // counts as disabled. If no entry matches, every field keeps its layout defaults and
            // the bill-fetch and amount visibility below are never set. If several entries match,
            // each is applied in turn and the last one wins, because every step overwrites the
            // same views and fields.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {

                    // getProvidercode must not return null here, or the equals call throws and the
                    // rest of loadUI is skipped.
                    if (Constant.OP.get(i).getProvidercode().equals(opCode)) {

                        if (Constant.OP.get(i).getIsenabled().equals("true")) {

                            mnlabel.setHint(Constant.OP.get(i).getMnlabel());
                            // The length and amount limits are only stored here; nothing in loadUI
                            // compares input against them.
                            mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                            mnlengthmax = Constant.OP.get(i).getMnlengthmax();

                            // For the main number field, a data type other than ALPHANUMERIC or
                            // NUMERIC leaves the input type as the layout defines it; there is no
                            // fallback here.
                            if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                                mnlabel.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC")) {
                                mnlabel.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                            // setInputType replaces the whole input type rather than adding to it.
                            // For FASTag this overrides the text or number class chosen just above
                            // with the caps flag value alone.
                            if (Type.equals(AppConfig.FASTag)) {
                                mnlabel.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                            }

                            // The amount hint and limits come from the same entry, so they always
                            // match the provider code chosen above.
                            inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                            minamt = Constant.OP.get(i).getMinamt();
                            maxamt = Constant.OP.get(i).getMaxamt();
                            // A fixed-price biller prefills the amount with the configured price
                            // and blocks editing in four ways. It removes focusability, disables
                            // the view, hides the cursor and drops the key listener, so no
                            // keyboard or paste input can change it. The transparent background
                            // makes the locked box read as plain text. The price string is shown
                            // exactly as received.
                            if (Constant.OP.get(i).getIsfixedprice().equals("true")) {
                                inputAmount.setText(Constant.OP.get(i).getPrice());
                                inputAmount.setFocusable(false);
                                inputAmount.setEnabled(false);
                                inputAmount.setCursorVisible(false);
                                inputAmount.setKeyListener(null);
                                inputAmount.setBackgroundColor(Color.TRANSPARENT);
                            }
                            // The note is shown as a hint, so it disappears as soon as the note
                            // view has text.
                            note.setHint(Constant.OP.get(i).getNote());


                            // Field 1's views are looked up and their text cleared before the show
                            // or hide decision. Each matching entry therefore starts from empty
                            // inputs, including fields that end up hidden.
                            showfield1_1_textbox = findViewById(R.id.showfield1_1_textbox);
                            showfield1_textbox = findViewById(R.id.showfield1_textbox);
                            showfield1_textbox.setText("");
                            error_showfield1_textbox = findViewById(R.id.error_showfield1_textbox);

                            showfield1_1_textboxmultiline = findViewById(R.id.showfield1_1_textboxmultiline);
                            showfield1_textboxmultiline = findViewById(R.id.showfield1_textboxmultiline);
                            showfield1_textboxmultiline.setText("");
                            error_showfield1_textboxmultiline = findViewById(R.id.error_showfield1_textboxmultiline);

                            showfield1_1_dropdown = findViewById(R.id.showfield1_1_dropdown);
                            showfield1_dropdown = findViewById(R.id.showfield1_dropdown);
                            showfield1_dropdown.setText("");
                            // The search and picker buttons get this activity as their click
                            // listener whether or not field 1 is shown. Clicks are told apart in
                            // onClick by view id.
                            findViewById(R.id.showfield1_dropdown_search).setOnClickListener(this);


                            showfield1_1_file = findViewById(R.id.showfield1_1_file);
                            showfield1_file = findViewById(R.id.showfield1_file);
                            showfield1_file.setText("");
                            findViewById(R.id.showfield1_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield1_file_search).setOnClickListener(this);

                            field1_file = findViewById(R.id.field1_file);

                            // The branches are tried in order and the first match wins. Each shown
                            // kind sets showfield1 and exactly one type flag, and makes only its
                            // own container visible. The other three containers and type flags are
                            // not touched and keep whatever state they already had. A showfield1
                            // of "true" with an unrecognised type falls through to the final else
                            // and hides the field.
                            if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")) {
                                showfield1 = true;
                                field1type_text = true;
                                showfield1_1_textbox.setVisibility(View.VISIBLE);
                                showfield1_textbox.setHint(Constant.OP.get(i).getField1label());
                                // Any data type other than ALPHANUMERIC or NUMERIC, including an
                                // empty value, falls back to plain text input. Unlike the main
                                // number field above, it never keeps the layout's own input type.
                                if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC")) {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                // The FASTag override is applied to field 1 only; fields 2 to 10
                                // keep the class chosen from their data type.
                                if (Type.equals(AppConfig.FASTag)) {
                                    showfield1_textbox.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                }
                                // The mandatory flag is read only when the field is shown;
                                // validation elsewhere relies on it together with the show and
                                // type flags.
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textboxmultiline")) {
                                showfield1 = true;
                                field1type_multiline = true;
                                showfield1_1_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield1_textboxmultiline.setHint(Constant.OP.get(i).getField1label());
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")) {
                                showfield1 = true;
                                field1type_down = true;
                                showfield1_1_dropdown.setVisibility(View.VISIBLE);
                                // The dropdown label is kept in select_drop1 as well as used as
                                // the hint. getArray1 is called only for dropdown fields, and only
                                // after the hint is set.
                                select_drop1 = Constant.OP.get(i).getField1label();
                                showfield1_dropdown.setHint(select_drop1);
                                getArray1();
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("file")) {
                                showfield1 = true;
                                field1type_file = true;
                                showfield1_1_file.setVisibility(View.VISIBLE);
                                showfield1_file.setHint(Constant.OP.get(i).getField1label());
                                // For a file field the preview image starts hidden, while the
                                // container holding the name text and the pick buttons is shown.
                                field1_file.setVisibility(View.GONE);
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else {
                                showfield1 = false;

                                field1type_text = false;
                                showfield1_1_textbox.setVisibility(View.GONE);

                                field1type_multiline = false;
                                showfield1_1_textboxmultiline.setVisibility(View.GONE);

                                field1type_down = false;
                                showfield1_1_dropdown.setVisibility(View.GONE);

                                field1type_file = false;
                                showfield1_1_file.setVisibility(View.GONE);
                            }


                            showfield2_2_textbox = findViewById(R.id.showfield2_2_textbox);
                            showfield2_textbox = findViewById(R.id.showfield2_textbox);
                            showfield2_textbox.setText("");
                            error_showfield2_textbox = findViewById(R.id.error_showfield2_textbox);

                            showfield2_2_textboxmultiline = findViewById(R.id.showfield2_2_textboxmultiline);
                            showfield2_textboxmultiline = findViewById(R.id.showfield2_textboxmultiline);
                            showfield2_textboxmultiline.setText("");
                            error_showfield2_textboxmultiline = findViewById(R.id.error_showfield2_textboxmultiline);

                            showfield2_2_dropdown = findViewById(R.id.showfield2_2_dropdown);
                            showfield2_dropdown = findViewById(R.id.showfield2_dropdown);
                            showfield2_dropdown.setText("");
                            findViewById(R.id.showfield2_dropdown_search).setOnClickListener(this);


                            showfield2_2_file = findViewById(R.id.showfield2_2_file);
                            showfield2_file = findViewById(R.id.showfield2_file);
                            showfield2_file.setText("");
                            findViewById(R.id.showfield2_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield2_file_search).setOnClickListener(this);

                            field2_file = findViewById(R.id.field2_file);


                            // Field 2 repeats field 1's rules: the first matching branch wins,
                            // unknown types hide the field, and the mandatory flag is set only
                            // when the field is shown.
                            if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textbox")) {
                                showfield2 = true;
                                field2type_text = true;
                                showfield2_2_textbox.setVisibility(View.VISIBLE);
                                showfield2_textbox.setHint(Constant.OP.get(i).getField2label());
                                if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC")) {
                                    showfield2_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC")) {
                                    showfield2_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield2_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                            } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textboxmultiline")) {
                                showfield2 = true;
                                field2type_multiline = true;
                                showfield2_2_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield2_textboxmultiline.setHint(Constant.OP.get(i).getField2label());
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                            } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("dropdown")) {
                                showfield2 = true;
                                field2type_down = true;
                                showfield2_2_dropdown.setVisibility(View.VISIBLE);
                                select_drop2 = Constant.OP.get(i).getField2label();
                                showfield2_dropdown.setHint(select_drop2);
                                getArray2();
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                            } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("file")) {
                                showfield2 = true;
                                field2type_file = true;
                                showfield2_2_file.setVisibility(View.VISIBLE);
                                showfield2_file.setHint(Constant.OP.get(i).getField2label());
                                field2_file.setVisibility(View.GONE);
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                            } else {
                                showfield2 = false;

                                field2type_text = false;
                                showfield2_2_textbox.setVisibility(View.GONE);

                                field2type_multiline = false;
                                showfield2_2_textboxmultiline.setVisibility(View.GONE);

                                field2type_down = false;
                                showfield2_2_dropdown.setVisibility(View.GONE);

                                field2type_file = false;
                                showfield2_2_file.setVisibility(View.GONE);
                            }


                            showfield3_3_textbox = findViewById(R.id.showfield3_3_textbox);
                            showfield3_textbox = findViewById(R.id.showfield3_textbox);
                            showfield3_textbox.setText("");
                            error_showfield3_textbox = findViewById(R.id.error_showfield3_textbox);

                            showfield3_3_textboxmultiline = findViewById(R.id.showfield3_3_textboxmultiline);
                            showfield3_textboxmultiline = findViewById(R.id.showfield3_textboxmultiline);
                            showfield3_textboxmultiline.setText("");
                            error_showfield3_textboxmultiline = findViewById(R.id.error_showfield3_textboxmultiline);

                            showfield3_3_dropdown = findViewById(R.id.showfield3_3_dropdown);
                            showfield3_dropdown = findViewById(R.id.showfield3_dropdown);
                            showfield3_dropdown.setText("");
                            findViewById(R.id.showfield3_dropdown_search).setOnClickListener(this);


                            showfield3_3_file = findViewById(R.id.showfield3_3_file);
                            showfield3_file = findViewById(R.id.showfield3_file);
                            showfield3_file.setText("");
                            findViewById(R.id.showfield3_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield3_file_search).setOnClickListener(this);

                            field3_file = findViewById(R.id.field3_file);


                            // Field 3 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield3().equals("true") && Constant.OP.get(i).getField3type().equals("textbox")) {
                                showfield3 = true;
                                field3type_text = true;
                                showfield3_3_textbox.setVisibility(View.VISIBLE);
                                showfield3_textbox.setHint(Constant.OP.get(i).getField3label());
                                if (Constant.OP.get(i).getField3datatype().equals("ALPHANUMERIC")) {
                                    showfield3_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField3datatype().equals("NUMERIC")) {
                                    showfield3_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield3_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field3ismandatory = Constant.OP.get(i).isField3ismandatory();

                            } else if (Constant.OP.get(i).getShowfield3().equals("true") && Constant.OP.get(i).getField3type().equals("textboxmultiline")) {
                                showfield3 = true;
                                field3type_multiline = true;
                                showfield3_3_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield3_textboxmultiline.setHint(Constant.OP.get(i).getField3label());
                                field3ismandatory = Constant.OP.get(i).isField3ismandatory();

                            } else if (Constant.OP.get(i).getShowfield3().equals("true") && Constant.OP.get(i).getField3type().equals("dropdown")) {
                                showfield3 = true;
                                field3type_down = true;
                                showfield3_3_dropdown.setVisibility(View.VISIBLE);
                                select_drop3 = Constant.OP.get(i).getField3label();
                                showfield3_dropdown.setHint(select_drop3);
                                getArray3();
                                field3ismandatory = Constant.OP.get(i).isField3ismandatory();

                            } else if (Constant.OP.get(i).getShowfield3().equals("true") && Constant.OP.get(i).getField3type().equals("file")) {
                                showfield3 = true;
                                field3type_file = true;
                                showfield3_3_file.setVisibility(View.VISIBLE);
                                showfield3_file.setHint(Constant.OP.get(i).getField3label());
                                field3_file.setVisibility(View.GONE);
                                field3ismandatory = Constant.OP.get(i).isField3ismandatory();

                            } else {
                                showfield3 = false;

                                field3type_text = false;
                                showfield3_3_textbox.setVisibility(View.GONE);

                                field3type_multiline = false;
                                showfield3_3_textboxmultiline.setVisibility(View.GONE);

                                field3type_down = false;
                                showfield3_3_dropdown.setVisibility(View.GONE);

                                field3type_file = false;
                                showfield3_3_file.setVisibility(View.GONE);
                            }


                            showfield4_4_textbox = findViewById(R.id.showfield4_4_textbox);
                            showfield4_textbox = findViewById(R.id.showfield4_textbox);
                            showfield4_textbox.setText("");
                            error_showfield4_textbox = findViewById(R.id.error_showfield4_textbox);

                            showfield4_4_textboxmultiline = findViewById(R.id.showfield4_4_textboxmultiline);
                            showfield4_textboxmultiline = findViewById(R.id.showfield4_textboxmultiline);
                            showfield4_textboxmultiline.setText("");
                            error_showfield4_textboxmultiline = findViewById(R.id.error_showfield4_textboxmultiline);

                            showfield4_4_dropdown = findViewById(R.id.showfield4_4_dropdown);
                            showfield4_dropdown = findViewById(R.id.showfield4_dropdown);
                            showfield4_dropdown.setText("");
                            findViewById(R.id.showfield4_dropdown_search).setOnClickListener(this);


                            showfield4_4_file = findViewById(R.id.showfield4_4_file);
                            showfield4_file = findViewById(R.id.showfield4_file);
                            showfield4_file.setText("");
                            findViewById(R.id.showfield4_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield4_file_search).setOnClickListener(this);

                            field4_file = findViewById(R.id.field4_file);


                            // Field 4 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield4().equals("true") && Constant.OP.get(i).getField4type().equals("textbox")) {
                                showfield4 = true;
                                field4type_text = true;
                                showfield4_4_textbox.setVisibility(View.VISIBLE);
                                showfield4_textbox.setHint(Constant.OP.get(i).getField4label());
                                if (Constant.OP.get(i).getField4datatype().equals("ALPHANUMERIC")) {
                                    showfield4_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField4datatype().equals("NUMERIC")) {
                                    showfield4_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield4_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field4ismandatory = Constant.OP.get(i).isField4ismandatory();

                            } else if (Constant.OP.get(i).getShowfield4().equals("true") && Constant.OP.get(i).getField4type().equals("textboxmultiline")) {
                                showfield4 = true;
                                field4type_multiline = true;
                                showfield4_4_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield4_textboxmultiline.setHint(Constant.OP.get(i).getField4label());
                                field4ismandatory = Constant.OP.get(i).isField4ismandatory();

                            } else if (Constant.OP.get(i).getShowfield4().equals("true") && Constant.OP.get(i).getField4type().equals("dropdown")) {
                                showfield4 = true;
                                field4type_down = true;
                                showfield4_4_dropdown.setVisibility(View.VISIBLE);
                                select_drop4 = Constant.OP.get(i).getField4label();
                                showfield4_dropdown.setHint(select_drop4);
                                getArray4();
                                field4ismandatory = Constant.OP.get(i).isField4ismandatory();

                            } else if (Constant.OP.get(i).getShowfield4().equals("true") && Constant.OP.get(i).getField4type().equals("file")) {
                                showfield4 = true;
                                field4type_file = true;
                                showfield4_4_file.setVisibility(View.VISIBLE);
                                showfield4_file.setHint(Constant.OP.get(i).getField4label());
                                field4_file.setVisibility(View.GONE);
                                field4ismandatory = Constant.OP.get(i).isField4ismandatory();

                            } else {
                                showfield4 = false;

                                field4type_text = false;
                                showfield4_4_textbox.setVisibility(View.GONE);

                                field4type_multiline = false;
                                showfield4_4_textboxmultiline.setVisibility(View.GONE);

                                field4type_down = false;
                                showfield4_4_dropdown.setVisibility(View.GONE);

                                field4type_file = false;
                                showfield4_4_file.setVisibility(View.GONE);
                            }


                            showfield5_5_textbox = findViewById(R.id.showfield5_5_textbox);
                            showfield5_textbox = findViewById(R.id.showfield5_textbox);
                            showfield5_textbox.setText("");
                            error_showfield5_textbox = findViewById(R.id.error_showfield5_textbox);

                            showfield5_5_textboxmultiline = findViewById(R.id.showfield5_5_textboxmultiline);
                            showfield5_textboxmultiline = findViewById(R.id.showfield5_textboxmultiline);
                            showfield5_textboxmultiline.setText("");
                            error_showfield5_textboxmultiline = findViewById(R.id.error_showfield5_textboxmultiline);

                            showfield5_5_dropdown = findViewById(R.id.showfield5_5_dropdown);
                            showfield5_dropdown = findViewById(R.id.showfield5_dropdown);
                            showfield5_dropdown.setText("");
                            findViewById(R.id.showfield5_dropdown_search).setOnClickListener(this);


                            showfield5_5_file = findViewById(R.id.showfield5_5_file);
                            showfield5_file = findViewById(R.id.showfield5_file);
                            showfield5_file.setText("");
                            findViewById(R.id.showfield5_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield5_file_search).setOnClickListener(this);

                            field5_file = findViewById(R.id.field5_file);


                            // Field 5 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield5().equals("true") && Constant.OP.get(i).getField5type().equals("textbox")) {
                                showfield5 = true;
                                field5type_text = true;
                                showfield5_5_textbox.setVisibility(View.VISIBLE);
                                showfield5_textbox.setHint(Constant.OP.get(i).getField5label());
                                if (Constant.OP.get(i).getField5datatype().equals("ALPHANUMERIC")) {
                                    showfield5_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField5datatype().equals("NUMERIC")) {
                                    showfield5_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield5_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field5ismandatory = Constant.OP.get(i).isField5ismandatory();

                            } else if (Constant.OP.get(i).getShowfield5().equals("true") && Constant.OP.get(i).getField5type().equals("textboxmultiline")) {
                                showfield5 = true;
                                field5type_multiline = true;
                                showfield5_5_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield5_textboxmultiline.setHint(Constant.OP.get(i).getField5label());
                                field5ismandatory = Constant.OP.get(i).isField5ismandatory();

                            } else if (Constant.OP.get(i).getShowfield5().equals("true") && Constant.OP.get(i).getField5type().equals("dropdown")) {
                                showfield5 = true;
                                field5type_down = true;
                                showfield5_5_dropdown.setVisibility(View.VISIBLE);
                                select_drop5 = Constant.OP.get(i).getField5label();
                                showfield5_dropdown.setHint(select_drop5);
                                getArray5();
                                field5ismandatory = Constant.OP.get(i).isField5ismandatory();

                            } else if (Constant.OP.get(i).getShowfield5().equals("true") && Constant.OP.get(i).getField5type().equals("file")) {
                                showfield5 = true;
                                field5type_file = true;
                                showfield5_5_file.setVisibility(View.VISIBLE);
                                showfield5_file.setHint(Constant.OP.get(i).getField5label());
                                field5_file.setVisibility(View.GONE);
                                field5ismandatory = Constant.OP.get(i).isField5ismandatory();

                            } else {
                                showfield5 = false;

                                field5type_text = false;
                                showfield5_5_textbox.setVisibility(View.GONE);

                                field5type_multiline = false;
                                showfield5_5_textboxmultiline.setVisibility(View.GONE);

                                field5type_down = false;
                                showfield5_5_dropdown.setVisibility(View.GONE);

                                field5type_file = false;
                                showfield5_5_file.setVisibility(View.GONE);
                            }


                            showfield6_6_textbox = findViewById(R.id.showfield6_6_textbox);
                            showfield6_textbox = findViewById(R.id.showfield6_textbox);
                            showfield6_textbox.setText("");
                            error_showfield6_textbox = findViewById(R.id.error_showfield6_textbox);

                            showfield6_6_textboxmultiline = findViewById(R.id.showfield6_6_textboxmultiline);
                            showfield6_textboxmultiline = findViewById(R.id.showfield6_textboxmultiline);
                            showfield6_textboxmultiline.setText("");
                            error_showfield6_textboxmultiline = findViewById(R.id.error_showfield6_textboxmultiline);

                            showfield6_6_dropdown = findViewById(R.id.showfield6_6_dropdown);
                            showfield6_dropdown = findViewById(R.id.showfield6_dropdown);
                            showfield6_dropdown.setText("");
                            findViewById(R.id.showfield6_dropdown_search).setOnClickListener(this);


                            showfield6_6_file = findViewById(R.id.showfield6_6_file);
                            showfield6_file = findViewById(R.id.showfield6_file);
                            showfield6_file.setText("");
                            findViewById(R.id.showfield6_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield6_file_search).setOnClickListener(this);

                            field6_file = findViewById(R.id.field6_file);


                            // Field 6 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield6().equals("true") && Constant.OP.get(i).getField6type().equals("textbox")) {
                                showfield6 = true;
                                field6type_text = true;
                                showfield6_6_textbox.setVisibility(View.VISIBLE);
                                showfield6_textbox.setHint(Constant.OP.get(i).getField6label());
                                if (Constant.OP.get(i).getField6datatype().equals("ALPHANUMERIC")) {
                                    showfield6_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField6datatype().equals("NUMERIC")) {
                                    showfield6_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield6_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field6ismandatory = Constant.OP.get(i).isField6ismandatory();

                            } else if (Constant.OP.get(i).getShowfield6().equals("true") && Constant.OP.get(i).getField6type().equals("textboxmultiline")) {
                                showfield6 = true;
                                field6type_multiline = true;
                                showfield6_6_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield6_textboxmultiline.setHint(Constant.OP.get(i).getField6label());
                                field6ismandatory = Constant.OP.get(i).isField6ismandatory();

                            } else if (Constant.OP.get(i).getShowfield6().equals("true") && Constant.OP.get(i).getField6type().equals("dropdown")) {
                                showfield6 = true;
                                field6type_down = true;
                                showfield6_6_dropdown.setVisibility(View.VISIBLE);
                                select_drop6 = Constant.OP.get(i).getField6label();
                                showfield6_dropdown.setHint(select_drop6);
                                getArray6();
                                field6ismandatory = Constant.OP.get(i).isField6ismandatory();

                            } else if (Constant.OP.get(i).getShowfield6().equals("true") && Constant.OP.get(i).getField6type().equals("file")) {
                                showfield6 = true;
                                field6type_file = true;
                                showfield6_6_file.setVisibility(View.VISIBLE);
                                showfield6_file.setHint(Constant.OP.get(i).getField6label());
                                field6_file.setVisibility(View.GONE);
                                field6ismandatory = Constant.OP.get(i).isField6ismandatory();

                            } else {
                                showfield6 = false;

                                field6type_text = false;
                                showfield6_6_textbox.setVisibility(View.GONE);

                                field6type_multiline = false;
                                showfield6_6_textboxmultiline.setVisibility(View.GONE);

                                field6type_down = false;
                                showfield6_6_dropdown.setVisibility(View.GONE);

                                field6type_file = false;
                                showfield6_6_file.setVisibility(View.GONE);
                            }


                            showfield7_7_textbox = findViewById(R.id.showfield7_7_textbox);
                            showfield7_textbox = findViewById(R.id.showfield7_textbox);
                            showfield7_textbox.setText("");
                            error_showfield7_textbox = findViewById(R.id.error_showfield7_textbox);

                            showfield7_7_textboxmultiline = findViewById(R.id.showfield7_7_textboxmultiline);
                            showfield7_textboxmultiline = findViewById(R.id.showfield7_textboxmultiline);
                            showfield7_textboxmultiline.setText("");
                            error_showfield7_textboxmultiline = findViewById(R.id.error_showfield7_textboxmultiline);

                            showfield7_7_dropdown = findViewById(R.id.showfield7_7_dropdown);
                            showfield7_dropdown = findViewById(R.id.showfield7_dropdown);
                            showfield7_dropdown.setText("");
                            findViewById(R.id.showfield7_dropdown_search).setOnClickListener(this);


                            showfield7_7_file = findViewById(R.id.showfield7_7_file);
                            showfield7_file = findViewById(R.id.showfield7_file);
                            showfield7_file.setText("");
                            findViewById(R.id.showfield7_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield7_file_search).setOnClickListener(this);

                            field7_file = findViewById(R.id.field7_file);


                            // Field 7 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield7().equals("true") && Constant.OP.get(i).getField7type().equals("textbox")) {
                                showfield7 = true;
                                field7type_text = true;
                                showfield7_7_textbox.setVisibility(View.VISIBLE);
                                showfield7_textbox.setHint(Constant.OP.get(i).getField7label());
                                if (Constant.OP.get(i).getField7datatype().equals("ALPHANUMERIC")) {
                                    showfield7_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField7datatype().equals("NUMERIC")) {
                                    showfield7_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield7_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field7ismandatory = Constant.OP.get(i).isField7ismandatory();

                            } else if (Constant.OP.get(i).getShowfield7().equals("true") && Constant.OP.get(i).getField7type().equals("textboxmultiline")) {
                                showfield7 = true;
                                field7type_multiline = true;
                                showfield7_7_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield7_textboxmultiline.setHint(Constant.OP.get(i).getField7label());
                                field7ismandatory = Constant.OP.get(i).isField7ismandatory();

                            } else if (Constant.OP.get(i).getShowfield7().equals("true") && Constant.OP.get(i).getField7type().equals("dropdown")) {
                                showfield7 = true;
                                field7type_down = true;
                                showfield7_7_dropdown.setVisibility(View.VISIBLE);
                                select_drop7 = Constant.OP.get(i).getField7label();
                                showfield7_dropdown.setHint(select_drop7);
                                getArray7();
                                field7ismandatory = Constant.OP.get(i).isField7ismandatory();

                            } else if (Constant.OP.get(i).getShowfield7().equals("true") && Constant.OP.get(i).getField7type().equals("file")) {
                                showfield7 = true;
                                field7type_file = true;
                                showfield7_7_file.setVisibility(View.VISIBLE);
                                showfield7_file.setHint(Constant.OP.get(i).getField7label());
                                field7_file.setVisibility(View.GONE);
                                field7ismandatory = Constant.OP.get(i).isField7ismandatory();

                            } else {
                                showfield7 = false;

                                field7type_text = false;
                                showfield7_7_textbox.setVisibility(View.GONE);

                                field7type_multiline = false;
                                showfield7_7_textboxmultiline.setVisibility(View.GONE);

                                field7type_down = false;
                                showfield7_7_dropdown.setVisibility(View.GONE);

                                field7type_file = false;
                                showfield7_7_file.setVisibility(View.GONE);
                            }


                            showfield8_8_textbox = findViewById(R.id.showfield8_8_textbox);
                            showfield8_textbox = findViewById(R.id.showfield8_textbox);
                            showfield8_textbox.setText("");
                            error_showfield8_textbox = findViewById(R.id.error_showfield8_textbox);

                            showfield8_8_textboxmultiline = findViewById(R.id.showfield8_8_textboxmultiline);
                            showfield8_textboxmultiline = findViewById(R.id.showfield8_textboxmultiline);
                            showfield8_textboxmultiline.setText("");
                            error_showfield8_textboxmultiline = findViewById(R.id.error_showfield8_textboxmultiline);

                            showfield8_8_dropdown = findViewById(R.id.showfield8_8_dropdown);
                            showfield8_dropdown = findViewById(R.id.showfield8_dropdown);
                            showfield8_dropdown.setText("");
                            findViewById(R.id.showfield8_dropdown_search).setOnClickListener(this);


                            showfield8_8_file = findViewById(R.id.showfield8_8_file);
                            showfield8_file = findViewById(R.id.showfield8_file);
                            showfield8_file.setText("");
                            findViewById(R.id.showfield8_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield8_file_search).setOnClickListener(this);

                            field8_file = findViewById(R.id.field8_file);


                            // Field 8 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield8().equals("true") && Constant.OP.get(i).getField8type().equals("textbox")) {
                                showfield8 = true;
                                field8type_text = true;
                                showfield8_8_textbox.setVisibility(View.VISIBLE);
                                showfield8_textbox.setHint(Constant.OP.get(i).getField8label());
                                if (Constant.OP.get(i).getField8datatype().equals("ALPHANUMERIC")) {
                                    showfield8_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField8datatype().equals("NUMERIC")) {
                                    showfield8_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield8_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field8ismandatory = Constant.OP.get(i).isField8ismandatory();

                            } else if (Constant.OP.get(i).getShowfield8().equals("true") && Constant.OP.get(i).getField8type().equals("textboxmultiline")) {
                                showfield8 = true;
                                field8type_multiline = true;
                                showfield8_8_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield8_textboxmultiline.setHint(Constant.OP.get(i).getField8label());
                                field8ismandatory = Constant.OP.get(i).isField8ismandatory();

                            } else if (Constant.OP.get(i).getShowfield8().equals("true") && Constant.OP.get(i).getField8type().equals("dropdown")) {
                                showfield8 = true;
                                field8type_down = true;
                                showfield8_8_dropdown.setVisibility(View.VISIBLE);
                                select_drop8 = Constant.OP.get(i).getField8label();
                                showfield8_dropdown.setHint(select_drop8);
                                getArray8();
                                field8ismandatory = Constant.OP.get(i).isField8ismandatory();

                            } else if (Constant.OP.get(i).getShowfield8().equals("true") && Constant.OP.get(i).getField8type().equals("file")) {
                                showfield8 = true;
                                field8type_file = true;
                                showfield8_8_file.setVisibility(View.VISIBLE);
                                showfield8_file.setHint(Constant.OP.get(i).getField8label());
                                field8_file.setVisibility(View.GONE);
                                field8ismandatory = Constant.OP.get(i).isField8ismandatory();

                            } else {
                                showfield8 = false;

                                field8type_text = false;
                                showfield8_8_textbox.setVisibility(View.GONE);

                                field8type_multiline = false;
                                showfield8_8_textboxmultiline.setVisibility(View.GONE);

                                field8type_down = false;
                                showfield8_8_dropdown.setVisibility(View.GONE);

                                field8type_file = false;
                                showfield8_8_file.setVisibility(View.GONE);
                            }


                            showfield9_9_textbox = findViewById(R.id.showfield9_9_textbox);
                            showfield9_textbox = findViewById(R.id.showfield9_textbox);
                            showfield9_textbox.setText("");
                            error_showfield9_textbox = findViewById(R.id.error_showfield9_textbox);

                            showfield9_9_textboxmultiline = findViewById(R.id.showfield9_9_textboxmultiline);
                            showfield9_textboxmultiline = findViewById(R.id.showfield9_textboxmultiline);
                            showfield9_textboxmultiline.setText("");
                            error_showfield9_textboxmultiline = findViewById(R.id.error_showfield9_textboxmultiline);

                            showfield9_9_dropdown = findViewById(R.id.showfield9_9_dropdown);
                            showfield9_dropdown = findViewById(R.id.showfield9_dropdown);
                            showfield9_dropdown.setText("");
                            findViewById(R.id.showfield9_dropdown_search).setOnClickListener(this);


                            showfield9_9_file = findViewById(R.id.showfield9_9_file);
                            showfield9_file = findViewById(R.id.showfield9_file);
                            showfield9_file.setText("");
                            findViewById(R.id.showfield9_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield9_file_search).setOnClickListener(this);

                            field9_file = findViewById(R.id.field9_file);


                            // Field 9 follows the same branch rules as field 1, without the FASTag
                            // input-type override.
                            if (Constant.OP.get(i).getShowfield9().equals("true") && Constant.OP.get(i).getField9type().equals("textbox")) {
                                showfield9 = true;
                                field9type_text = true;
                                showfield9_9_textbox.setVisibility(View.VISIBLE);
                                showfield9_textbox.setHint(Constant.OP.get(i).getField9label());
                                if (Constant.OP.get(i).getField9datatype().equals("ALPHANUMERIC")) {
                                    showfield9_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField9datatype().equals("NUMERIC")) {
                                    showfield9_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield9_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field9ismandatory = Constant.OP.get(i).isField9ismandatory();

                            } else if (Constant.OP.get(i).getShowfield9().equals("true") && Constant.OP.get(i).getField9type().equals("textboxmultiline")) {
                                showfield9 = true;
                                field9type_multiline = true;
                                showfield9_9_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield9_textboxmultiline.setHint(Constant.OP.get(i).getField9label());
                                field9ismandatory = Constant.OP.get(i).isField9ismandatory();

                            } else if (Constant.OP.get(i).getShowfield9().equals("true") && Constant.OP.get(i).getField9type().equals("dropdown")) {
                                showfield9 = true;
                                field9type_down = true;
                                showfield9_9_dropdown.setVisibility(View.VISIBLE);
                                select_drop9 = Constant.OP.get(i).getField9label();
                                showfield9_dropdown.setHint(select_drop9);
                                getArray9();
                                field9ismandatory = Constant.OP.get(i).isField9ismandatory();

                            } else if (Constant.OP.get(i).getShowfield9().equals("true") && Constant.OP.get(i).getField9type().equals("file")) {
                                showfield9 = true;
                                field9type_file = true;
                                showfield9_9_file.setVisibility(View.VISIBLE);
                                showfield9_file.setHint(Constant.OP.get(i).getField9label());
                                field9_file.setVisibility(View.GONE);
                                field9ismandatory = Constant.OP.get(i).isField9ismandatory();

                            } else {
                                showfield9 = false;

                                field9type_text = false;
                                showfield9_9_textbox.setVisibility(View.GONE);

                                field9type_multiline = false;
                                showfield9_9_textboxmultiline.setVisibility(View.GONE);

                                field9type_down = false;
                                showfield9_9_dropdown.setVisibility(View.GONE);

                                field9type_file = false;
                                showfield9_9_file.setVisibility(View.GONE);
                            }


                            showfield10_10_textbox = findViewById(R.id.showfield10_10_textbox);
                            showfield10_textbox = findViewById(R.id.showfield10_textbox);
                            showfield10_textbox.setText("");
                            error_showfield10_textbox = findViewById(R.id.error_showfield10_textbox);

                            showfield10_10_textboxmultiline = findViewById(R.id.showfield10_10_textboxmultiline);
                            showfield10_textboxmultiline = findViewById(R.id.showfield10_textboxmultiline);
                            showfield10_textboxmultiline.setText("");
                            error_showfield10_textboxmultiline = findViewById(R.id.error_showfield10_textboxmultiline);

                            showfield10_10_dropdown = findViewById(R.id.showfield10_10_dropdown);
                            showfield10_dropdown = findViewById(R.id.showfield10_dropdown);
                            showfield10_dropdown.setText("");
                            findViewById(R.id.showfield10_dropdown_search).setOnClickListener(this);


                            showfield10_10_file = findViewById(R.id.showfield10_10_file);
                            showfield10_file = findViewById(R.id.showfield10_file);
                            showfield10_file.setText("");
                            findViewById(R.id.showfield10_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield10_file_search).setOnClickListener(this);

                            field10_file = findViewById(R.id.field10_file);


                            // Field 10 follows the same branch rules as field 1, without the
                            // FASTag input-type override.
                            if (Constant.OP.get(i).getShowfield10().equals("true") && Constant.OP.get(i).getField10type().equals("textbox")) {
                                showfield10 = true;
                                field10type_text = true;
                                showfield10_10_textbox.setVisibility(View.VISIBLE);
                                showfield10_textbox.setHint(Constant.OP.get(i).getField10label());
                                if (Constant.OP.get(i).getField10datatype().equals("ALPHANUMERIC")) {
                                    showfield10_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField10datatype().equals("NUMERIC")) {
                                    showfield10_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield10_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field10ismandatory = Constant.OP.get(i).isField10ismandatory();

                            } else if (Constant.OP.get(i).getShowfield10().equals("true") && Constant.OP.get(i).getField10type().equals("textboxmultiline")) {
                                showfield10 = true;
                                field10type_multiline = true;
                                showfield10_10_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield10_textboxmultiline.setHint(Constant.OP.get(i).getField10label());
                                field10ismandatory = Constant.OP.get(i).isField10ismandatory();

                            } else if (Constant.OP.get(i).getShowfield10().equals("true") && Constant.OP.get(i).getField10type().equals("dropdown")) {
                                showfield10 = true;
                                field10type_down = true;
                                showfield10_10_dropdown.setVisibility(View.VISIBLE);
                                select_drop10 = Constant.OP.get(i).getField10label();
                                showfield10_dropdown.setHint(select_drop10);
                                getArray10();
                                field10ismandatory = Constant.OP.get(i).isField10ismandatory();

                            } else if (Constant.OP.get(i).getShowfield10().equals("true") && Constant.OP.get(i).getField10type().equals("file")) {
                                showfield10 = true;
                                field10type_file = true;
                                showfield10_10_file.setVisibility(View.VISIBLE);
                                showfield10_file.setHint(Constant.OP.get(i).getField10label());
                                field10_file.setVisibility(View.GONE);
                                field10ismandatory = Constant.OP.get(i).isField10ismandatory();

                            } else {
                                showfield10 = false;

                                field10type_text = false;
                                showfield10_10_textbox.setVisibility(View.GONE);

                                field10type_multiline = false;
                                showfield10_10_textboxmultiline.setVisibility(View.GONE);

                                field10type_down = false;
                                showfield10_10_dropdown.setVisibility(View.GONE);

                                field10type_file = false;
                                showfield10_10_file.setVisibility(View.GONE);
                            }
                            // Error messages are built for all ten fields whether or not they are
                            // shown. Java string concatenation turns a null label into the text
                            // "invalid null" rather than throwing.
                            invalidnumber = "invalid " + Constant.OP.get(i).getMnlabel();
                            invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                            invalidf1 = "invalid " + Constant.OP.get(i).getField1label();
                            invalidf2 = "invalid " + Constant.OP.get(i).getField2label();
                            invalidf3 = "invalid " + Constant.OP.get(i).getField3label();
                            invalidf4 = "invalid " + Constant.OP.get(i).getField4label();
                            invalidf5 = "invalid " + Constant.OP.get(i).getField5label();
                            invalidf6 = "invalid " + Constant.OP.get(i).getField6label();
                            invalidf7 = "invalid " + Constant.OP.get(i).getField7label();
                            invalidf8 = "invalid " + Constant.OP.get(i).getField8label();
                            invalidf9 = "invalid " + Constant.OP.get(i).getField9label();
                            invalidf10 = "invalid " + Constant.OP.get(i).getField10label();


                            // This flag decides the flow. With bill fetch enabled, only the
                            // view-bill button is shown, and the amount row, its error text and
                            // the pay button are hidden until a bill has been fetched. Without it,
                            // the user enters the amount and pays directly. The error text is
                            // hidden only in the fetch branch; otherwise it keeps its layout
                            // visibility.
                            enablefetchbill = Constant.OP.get(i).isEnablefetchbill();

                            if (enablefetchbill) {
                                // The view-bill button gets its click listener earlier in loadUI,
                                // so making it visible here is all that is needed for it to work.
                                findViewById(R.id.view_bill).setVisibility(View.VISIBLE);

                                findViewById(R.id.Amt).setVisibility(View.GONE);
                                findViewById(R.id.errorinputAmount).setVisibility(View.GONE);
                                findViewById(R.id.recharge).setVisibility(View.GONE);

                            } else {
                                findViewById(R.id.view_bill).setVisibility(View.GONE);

                                findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }


            // The customer-mobile row appears only when the session setting is on and Type is
            // exactly "Electricity", with matching case. This check runs even when no operator
            // entry matched above.
            if (session.Showcustomermobileinelectricity() && Type.equals("Electricity")) {
                findViewById(R.id.show_cust_no).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.show_cust_no).setVisibility(View.GONE);
            }


        } catch (Exception e) {

            // The exception is written to the device log before being sent to Crashlytics, so it
            // is visible during local debugging as well.
            Log.e("Exception", " == " + e);
            // TAG plus "UI" tags the Crashlytics breadcrumb, so failures in this setup can be told
            // apart from other failures in the activity before the exception itself is recorded.
            FirebaseCrashlytics.getInstance().log(TAG + "UI");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
