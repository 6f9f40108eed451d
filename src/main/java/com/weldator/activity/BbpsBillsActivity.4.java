package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.payment.CallBackListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.secure.PinListener;

/**
 * Bill form that checks the account number, amount, chosen operator and up to seven configurable
 * extra fields. Each validator shows its own inline error or alert and returns false on the first
 * problem it finds.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener,
        RequestListener, PinListener, UpdateListener, CallBackListener {


    public final static String TAG = BbpsBillsActivity.class.getSimpleName();
    public EditText mnlabel, mnno, showfield1_textbox, showfield2_textbox, showfield3_textbox, showfield4_textbox, showfield5_textbox, showfield6_textbox, showfield7_textbox;
    public EditText showfield1_textboxmultiline, showfield2_textboxmultiline, showfield3_textboxmultiline, showfield4_textboxmultiline, showfield5_textboxmultiline, showfield6_textboxmultiline, showfield7_textboxmultiline;
    public EditText showfield1_dropdown, showfield2_dropdown, showfield3_dropdown, showfield4_dropdown, showfield5_dropdown, showfield6_dropdown, showfield7_dropdown;
    public EditText inputAmount;
    public TextView errormnlabel, errormnno, errorinputAmount;
    public Context CONTEXT;
    /**
     * Type is compared with "Electricity" in validateCustomerNumber; while it keeps the default
     * "Recharge", the customer mobile field is always cleared there.
     */
    public String Type = "Recharge";
    public String opCode = "";
    /**
     * Inclusive length bounds for mnlabel after trimming; with 1 and 9, "123456789" passes and
     * "1234567890" fails.
     */
    public int mnlengthmin = 1;
    public int mnlengthmax = 9;
    public String invalidnumber = "invalid ";
    /**
     * Inclusive amount bounds compared as doubles; with 1 and 100000, "0.99" fails, "1" and
     * "100000" pass, and "100000.5" fails.
     */
    public int minamt = 1;
    public int maxamt = 100000;
    public String invalidamt = "invalid ";

    /**
     * Per field: showfieldN turns it on, fieldNismandatory makes it required, and the four type
     * flags pick the input. If more than one type flag is true, both the validator and the value
     * getter use the first in the order text, multiline, dropdown, file.
     */
    public boolean showfield1 = false, field1type_text = false, field1type_multiline = false, field1type_down = false, field1type_file = false;
    /**
     * dropN holds the value returned for a dropdown field, kept apart from the dropdown's
     * displayed text; fieldN_file_base64 starts null and holds the picked file's content.
     */
    public String drop1, invalidf1 = "invalid ", field1_file_base64 = null;
    public boolean field1ismandatory = false;
    public boolean showfield2 = false, field2type_text = false, field2type_multiline = false, field2type_down = false, field2type_file = false;
    public String drop2, invalidf2 = "invalid ", field2_file_base64 = null;
    public boolean field2ismandatory = false;

    public boolean showfield3 = false, field3type_text = false, field3type_multiline = false, field3type_down = false, field3type_file = false;
    public String drop3, invalidf3 = "invalid ", field3_file_base64 = null;
    public boolean field3ismandatory = false;

    public boolean showfield4 = false, field4type_text = false, field4type_multiline = false, field4type_down = false, field4type_file = false;
    public String drop4, invalidf4 = "invalid ", field4_file_base64 = null;
    public boolean field4ismandatory = false;

    public boolean showfield5 = false, field5type_text = false, field5type_multiline = false, field5type_down = false, field5type_file = false;
    public String drop5, invalidf5 = "invalid ", field5_file_base64 = null;
    public boolean field5ismandatory = false;

    public boolean showfield6 = false, field6type_text = false, field6type_multiline = false, field6type_down = false, field6type_file = false;
    public String drop6, invalidf6 = "invalid ", field6_file_base64 = null;
    public boolean field6ismandatory = false;

    public boolean showfield7 = false, field7type_text = false, field7type_multiline = false, field7type_down = false, field7type_file = false;
    public String drop7, invalidf7 = "invalid ", field7_file_base64 = null;
    public boolean field7ismandatory = false;
    public SessionManager session;

    /**
     * Passes only when the trimmed mnlabel length lies within mnlengthmin..mnlengthmax; otherwise
     * invalidnumber is shown under the field.
     */
    public final boolean validateNumber() {
        try {

            if (mnlabel.getText().toString().trim().length() < mnlengthmin) {
                errormnlabel.setText(invalidnumber);
                errormnlabel.setVisibility(View.VISIBLE);
                requestFocus(mnlabel);
                return false;
            } else {
                if (mnlabel.getText().toString().trim().length() > mnlengthmax) {
                    errormnlabel.setText(invalidnumber);
                    errormnlabel.setVisibility(View.VISIBLE);
                    requestFocus(mnlabel);
                    return false;
                } else {
                    errormnlabel.setVisibility(View.GONE);
                }
            }
            // Focus goes back to mnlabel even when the check passes.
            requestFocus(mnlabel);

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * The customer mobile is checked only when the session enables it and Type is exactly
     * "Electricity", compared case-sensitively.
     */
    public final boolean validateCustomerNumber() {
        try {

            if (session.Showcustomermobileinelectricity() && Type.equals("Electricity")) {
                if (mnno.getText().toString().trim().length() < 1) {
                    errormnno.setText(getString(R.string.err_msg_number));
                    errormnno.setVisibility(View.VISIBLE);
                    requestFocus(mnno);
                    return false;
                } else {
                    // Needs at least 10 trimmed characters: a 9-digit entry shows err_msg_vnumber,
                    // while an empty one gets err_msg_number instead.
                    if (mnno.getText().toString().trim().length() <= 9) {
                        errormnno.setText(getString(R.string.err_msg_vnumber));
                        errormnno.setVisibility(View.VISIBLE);
                        requestFocus(mnno);
                        return false;
                    } else {
                        errormnno.setVisibility(View.GONE);
                    }
                }
            } else {
                // Outside the electricity case the field is emptied, so an earlier entry does not
                // survive into later reads of mnno.
                mnno.setText("");
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VN");
            FirebaseCrashlytics.getInstance().recordException(e);

            return false;
        }
    }

    private boolean validateAmount() {
        try {

            // Empty text and the literal string "null" both count as no amount and show
            // invalidamt.
            if (!inputAmount.getText().toString().trim().isEmpty() && !inputAmount.getText().toString().trim().equals("null")) {
                // minamt is turned into text and parsed back, so both sides are doubles; input
                // "1.00" equals a minimum of 1 and passes.
                if (Double.parseDouble(inputAmount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else {
                    if (Double.parseDouble(inputAmount.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxamt))) {
                        errorinputAmount.setText(invalidamt);
                        errorinputAmount.setVisibility(View.VISIBLE);
                        requestFocus(inputAmount);
                        return false;
                    } else {
                        errorinputAmount.setVisibility(View.GONE);
                    }
                }
            } else {
                errorinputAmount.setText(invalidamt);
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
    }

    /**
     * An empty opCode means no operator is selected; the user gets an alert rather than an inline
     * error.
     */
    public final boolean validateOP() {
        try {

            if (opCode.equals("")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                        .getString(R.string.oops), getString(R.string.select_op_again));
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;

    }

    /**
     * Enforced only when field 1 is both shown and mandatory; a hidden or optional field always
     * passes. Only an empty trimmed value fails, with invalidf1 as the alert text; there is no
     * format check.
     */
    public final boolean validatedField1() {
        try {

            if (showfield1 && field1ismandatory) {
                if (field1type_text) {
                    if (showfield1_textbox.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf1);
                        return false;
                    }
                } else if (field1type_multiline) {
                    if (showfield1_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf1);
                        return false;
                    }
                } else if (field1type_down) {
                    // The check reads the dropdown's displayed text, while Field1_Value returns
                    // drop1, so whatever fills the dropdown has to set both or validation and the
                    // sent value disagree.
                    if (showfield1_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf1);
                        return false;
                    }
                } else if (field1type_file) {
                    // The base64 string is not trimmed. While it is still null, length() throws
                    // and the catch below returns false, so a mandatory file field with nothing
                    // picked fails with a Crashlytics report but no alert.
                    if (field1_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf1);
                        return false;
                    }
                }

            }

            // Also reached when field 1 is mandatory but none of its type flags is set, so such a
            // field never blocks.
            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            // All seven validators and getters log the same "VDO" breadcrumb, so the recorded
            // stack trace, not the tag, shows which field failed.
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Value for field 1: trimmed text for the two text types, drop1 for a dropdown, the raw base64
     * string for a file, and "" when the field is hidden.
     */
    public final String Field1_Value() {
        try {
            if (showfield1) {
                if (field1type_text) {
                    return showfield1_textbox.getText().toString().trim();
                } else if (field1type_multiline) {
                    return showfield1_textboxmultiline.getText().toString().trim();
                } else if (field1type_down) {
                    return drop1;
                } else if (field1type_file) {
                    // Null while no file has been picked.
                    return field1_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        // Reached when the field is shown but no type flag is set, so the result is "".
        return "";
    }

    /**
     * Same rules as validatedField1, applied to field 2 with invalidf2 as the alert text.
     */
    public final boolean validatedField2() {
        try {

            if (showfield2 && field2ismandatory) {
                if (field2type_text) {
                    if (showfield2_textbox.getText().toString().trim().length() < 1) {

                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf2);
                        return false;

                    }
                } else if (field2type_multiline) {
                    if (showfield2_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf2);
                        return false;
                    }
                } else if (field2type_down) {
                    if (showfield2_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf2);
                        return false;
                    }
                } else if (field2type_file) {
                    if (field2_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf2);
                        return false;
                    }
                }

            }

            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Same mapping as Field1_Value for field 2; a dropdown yields drop2, not the dropdown's text.
     */
    public final String Field2_Value() {
        try {
            if (showfield2) {
                if (field2type_text) {
                    return showfield2_textbox.getText().toString().trim();
                } else if (field2type_multiline) {
                    return showfield2_textboxmultiline.getText().toString().trim();
                } else if (field2type_down) {
                    return drop2;
                } else if (field2type_file) {
                    return field2_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return "";
    }

    /**
     * Same rules as validatedField1, applied to field 3 with invalidf3 as the alert text.
     */
    public final boolean validatedField3() {
        try {

            if (showfield3 && field3ismandatory) {
                if (field3type_text) {
                    if (showfield3_textbox.getText().toString().trim().length() < 1) {

                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf3);
                        return false;

                    }
                } else if (field3type_multiline) {
                    if (showfield3_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf3);
                        return false;
                    }
                } else if (field3type_down) {
                    if (showfield3_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf3);
                        return false;
                    }
                } else if (field3type_file) {
                    if (field3_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf3);
                        return false;
                    }
                }

            }

            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Same mapping as Field1_Value for field 3; a dropdown yields drop3.
     */
    public final String Field3_Value() {
        try {
            if (showfield3) {
                if (field3type_text) {
                    return showfield3_textbox.getText().toString().trim();
                } else if (field3type_multiline) {
                    return showfield3_textboxmultiline.getText().toString().trim();
                } else if (field3type_down) {
                    return drop3;
                } else if (field3type_file) {
                    return field3_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return "";
    }

    /**
     * Same rules as validatedField1, applied to field 4 with invalidf4 as the alert text.
     */
    public final boolean validatedField4() {
        try {

            if (showfield4 && field4ismandatory) {
                if (field4type_text) {
                    if (showfield4_textbox.getText().toString().trim().length() < 1) {

                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf4);
                        return false;

                    }
                } else if (field4type_multiline) {
                    if (showfield4_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf4);
                        return false;
                    }
                } else if (field4type_down) {
                    if (showfield4_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf4);
                        return false;
                    }
                } else if (field4type_file) {
                    if (field4_file_base64.length() < 1) {

                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf4);
                        return false;
                    }
                }

            }

            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Same mapping as Field1_Value for field 4; a dropdown yields drop4.
     */
    public final String Field4_Value() {
        try {
            if (showfield4) {
                if (field4type_text) {
                    return showfield4_textbox.getText().toString().trim();
                } else if (field4type_multiline) {
                    return showfield4_textboxmultiline.getText().toString().trim();
                } else if (field4type_down) {
                    return drop4;
                } else if (field4type_file) {
                    return field4_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return "";
    }

    /**
     * Same rules as validatedField1, applied to field 5 with invalidf5 as the alert text.
     */
    public final boolean validatedField5() {
        try {
            if (showfield5 && field5ismandatory) {
                if (field5type_text) {
                    if (showfield5_textbox.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf5);
                        return false;
                    }
                } else if (field5type_multiline) {
                    if (showfield5_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf5);
                        return false;
                    }
                } else if (field5type_down) {
                    if (showfield5_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf5);
                        return false;
                    }
                } else if (field5type_file) {
                    if (field5_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf5);

                        return false;
                    }
                }

            }

            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Same mapping as Field1_Value for field 5; a dropdown yields drop5.
     */
    public final String Field5_Value() {
        try {
            if (showfield5) {
                if (field5type_text) {
                    return showfield5_textbox.getText().toString().trim();
                } else if (field5type_multiline) {
                    return showfield5_textboxmultiline.getText().toString().trim();
                } else if (field5type_down) {
                    return drop5;
                } else if (field5type_file) {
                    return field5_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return "";
    }

    /**
     * Same rules as validatedField1, applied to field 6 with invalidf6 as the alert text.
     */
    public final boolean validatedField6() {
        try {

            if (showfield6 && field6ismandatory) {
                if (field6type_text) {
                    if (showfield6_textbox.getText().toString().trim().length() < 1) {

                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf6);
                        return false;

                    }
                } else if (field6type_multiline) {
                    if (showfield6_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf6);
                        return false;
                    }
                } else if (field6type_down) {
                    if (showfield6_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf6);

                        return false;
                    }
                } else if (field6type_file) {
                    if (field6_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf6);
                        return false;
                    }
                }

            }

            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Same mapping as Field1_Value for field 6; a dropdown yields drop6.
     */
    public final String Field6_Value() {
        try {
            if (showfield6) {
                if (field6type_text) {
                    return showfield6_textbox.getText().toString().trim();
                } else if (field6type_multiline) {
                    return showfield6_textboxmultiline.getText().toString().trim();
                } else if (field6type_down) {
                    return drop6;
                } else if (field6type_file) {
                    return field6_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return "";
    }

    /**
     * Same rules as validatedField1, applied to field 7 with invalidf7 as the alert text.
     */
    public final boolean validatedField7() {
        try {

            if (showfield7 && field7ismandatory) {
                if (field7type_text) {
                    if (showfield7_textbox.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf7);

                        return false;

                    }
                } else if (field7type_multiline) {
                    if (showfield7_textboxmultiline.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf7);
                        return false;
                    }
                } else if (field7type_down) {
                    if (showfield7_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf7);

                        return false;
                    }
                } else if (field7type_file) {
                    if (field7_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf7);

                        return false;
                    }
                }

            }

            return true;

        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }

    }

    /**
     * Same mapping as Field1_Value for field 7; a dropdown yields drop7.
     */
    public final String Field7_Value() {
        try {
            if (showfield7) {
                if (field7type_text) {
                    return showfield7_textbox.getText().toString().trim();
                } else if (field7type_multiline) {
                    return showfield7_textboxmultiline.getText().toString().trim();
                } else if (field7type_down) {
                    return drop7;
                } else if (field7type_file) {
                    return field7_file_base64;
                }
            } else {
                return "";
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return "";
        }
        return "";
    }

}
