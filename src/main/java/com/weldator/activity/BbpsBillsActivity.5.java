package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.payment.CallBackListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.ViewBillRequest;
import com.weldator.secure.PinListener;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener
        , PinListener, UpdateListener, CallBackListener {
    public static final String TAG;
    public PopupDialog dialog;
    public SessionManager session;
    public EditText mnno;
    public Context CONTEXT;
    public RequestListener requestListener;


    //Field8
    public boolean showfield8 = false;
    /**
     * Input kind for field 8. The validate and value methods test the flags in the order text,
     * multiline, dropdown, file, so if several are set only the first one counts.
     */
    public boolean field8type_text = false;
    public boolean field8type_multiline = false;
    public boolean field8type_down = false;
    public boolean field8type_file = false;
    public EditText showfield8_textbox, showfield8_textboxmultiline, showfield8_dropdown;
    public String invalidf8 = "invalid ";
    public String field8_file_base64 = null, drop8;
    /**
     * When false, validatedField8 accepts field 8 even if it is empty.
     */
    public boolean field8ismandatory = false;

    //Field9
    public boolean showfield9 = false;
    public boolean field9type_text = false;
    public boolean field9type_multiline = false;
    public boolean field9type_down = false;
    public boolean field9type_file = false;
    public EditText showfield9_textbox, showfield9_textboxmultiline, showfield9_dropdown;
    public String invalidf9 = "invalid ";
    public String field9_file_base64 = null, drop9;
    public boolean field9ismandatory = false;

    //Field10
    public boolean showfield10 = false;
    public boolean field10type_text = false;
    public boolean field10type_multiline = false;
    public boolean field10type_down = false;
    public boolean field10type_file = false;
    public EditText showfield10_textbox, showfield10_textboxmultiline, showfield10_dropdown;
    public String invalidf10 = "invalid ";
    public String field10_file_base64 = null, drop10;
    public boolean field10ismandatory = false;
    /**
     * Returns true when field 8 may be submitted, despite the local name iserror. A hidden or
     * optional field always passes. Only a shown, mandatory field is checked for non-blank input,
     * and invalidf8 is shown in an alert when that check fails.
     */
    public final boolean validatedField8() {
        try {
            boolean iserror = true;
            if (showfield8) {
                if (field8ismandatory) {
                    if (field8type_text) {
                        if (showfield8_textbox.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf8);
                            iserror = false;
                        }

                    } else if (field8type_multiline) {
                        if (showfield8_textboxmultiline.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf8);
                            iserror = false;
                        }
                    } else if (field8type_down) {
                        // The dropdown is validated by the text in its box, while Field8_Value
                        // submits drop8, so both need to be set when a choice is made.
                        if (showfield8_dropdown.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf8);
                            iserror = false;
                        }
                    } else if (field8type_file) {
                        // A null field8_file_base64 throws here, so the catch below returns false
                        // without showing any alert.
                        if (field8_file_base64.length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf8);
                            iserror = false;
                        }
                    }
                }
            }
            return iserror;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        // Any exception during validation counts as a failure and is reported to Crashlytics.
        return false;
    }

    /**
     * Value sent for field 8. It is an empty string when the field is hidden or no type flag is
     * set. Text inputs are trimmed, while dropdown and file values are returned as stored and may
     * be null.
     */
    public final String Field8_Value() {
        String val = "";
        try {
            if (showfield8) {
                if (field8type_text) {
                    val = showfield8_textbox.getText().toString().trim();
                } else if (field8type_multiline) {
                    val = showfield8_textboxmultiline.getText().toString().trim();
                } else if (field8type_down) {
                    val = drop8;
                } else if (field8type_file) {
                    val = field8_file_base64;
                }
            }
            return val;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return "";
    }

    /**
     * Same rules as validatedField8, applied to the field 9 views, flags and invalidf9.
     */
    public final boolean validatedField9() {
        try {
            boolean iserror = true;
            if (showfield9) {
                if (field9ismandatory) {
                    if (field9type_text) {
                        if (showfield9_textbox.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf9);
                            iserror = false;
                        }

                    } else if (field9type_multiline) {
                        if (showfield9_textboxmultiline.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf9);
                            iserror = false;
                        }
                    } else if (field9type_down) {
                        // As with field 8, the box text is checked but drop9 is what Field9_Value
                        // submits.
                        if (showfield9_dropdown.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf9);
                            iserror = false;
                        }
                    } else if (field9type_file) {
                        // A null field9_file_base64 throws here and yields false with no alert.
                        if (field9_file_base64.length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf9);
                            iserror = false;
                        }
                    }
                }
            }
            return iserror;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return false;
    }

    /**
     * Same as Field8_Value for field 9. It returns an empty string when hidden, and drop9 or
     * field9_file_base64 may be null.
     */
    public final String Field9_Value() {
        String val = "";
        try {
            if (showfield9) {
                if (field9type_text) {
                    val = showfield9_textbox.getText().toString().trim();
                } else if (field9type_multiline) {
                    val = showfield9_textboxmultiline.getText().toString().trim();
                } else if (field9type_down) {
                    val = drop9;
                } else if (field9type_file) {
                    val = field9_file_base64;
                }
            }
            return val;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return "";
    }

    /**
     * Same rules as validatedField8, applied to the field 10 views, flags and invalidf10.
     */
    public final boolean validatedField10() {
        try {
            boolean iserror = true;
            if (showfield10) {
                if (field10ismandatory) {
                    if (field10type_text) {
                        if (showfield10_textbox.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf10);
                            iserror = false;
                        }

                    } else if (field10type_multiline) {
                        if (showfield10_textboxmultiline.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf10);
                            iserror = false;
                        }
                    } else if (field10type_down) {
                        // As with field 8, the box text is checked but drop10 is what
                        // Field10_Value submits.
                        if (showfield10_dropdown.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf10);
                            iserror = false;
                        }
                    } else if (field10type_file) {
                        // A null field10_file_base64 throws here and yields false with no alert.
                        if (field10_file_base64.length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf10);
                            iserror = false;
                        }
                    }
                }
            }
            return iserror;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return false;
    }

    /**
     * Same as Field8_Value for field 10. It returns an empty string when hidden, and drop10 or
     * field10_file_base64 may be null.
     */
    public final String Field10_Value() {
        String val = "";
        try {
            if (showfield10) {
                if (field10type_text) {
                    val = showfield10_textbox.getText().toString().trim();
                } else if (field10type_multiline) {
                    val = showfield10_textboxmultiline.getText().toString().trim();
                } else if (field10type_down) {
                    val = drop10;
                } else if (field10type_file) {
                    val = field10_file_base64;
                }
            }
            return val;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return "";
    }

    private void requestFocus(View view) {
        // The keyboard is forced visible only if the view actually took focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the bill fetch request. Field values go into params unchanged, so null or empty ones
     * are passed on as they are.
     */
    public final void getViewBill(String mn, String OPCODE, String Field1, String Field2
            , String Field3, String Field4, String Field5
            , String Field6, String Field7, String Field8
            , String Field9, String Field10) {
        try {
            // Without a connection, no progress dialog is shown and no request is sent. Only an
            // alert appears.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // Kept in a field rather than a local, so it stays reachable after this method
                // returns.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.MN, mn);
                params.put(AppConfig.OP, OPCODE);
                // The customer number is read from mnno at send time, separately from the mn
                // argument.
                params.put(AppConfig.CUSTMN, mnno.getText().toString().trim());
                params.put(AppConfig.FIELD1, Field1);
                params.put(AppConfig.FIELD2, Field2);
                params.put(AppConfig.FIELD3, Field3);
                params.put(AppConfig.FIELD4, Field4);
                params.put(AppConfig.FIELD5, Field5);
                params.put(AppConfig.FIELD6, Field6);
                params.put(AppConfig.FIELD7, Field7);
                params.put(AppConfig.FIELD8, Field8);
                params.put(AppConfig.FIELD9, Field9);
                params.put(AppConfig.FIELD10, Field10);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The response is delivered to requestListener, which need not be this activity.
                ViewBillRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.Bill, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " GETALOP");
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

}
