/*
 * Runs a bill-payment form whose number, amount and up to ten extra fields are configured from the
 * Constant.OP entry matching opCode. Each extra field becomes a text box, multiline box,
 * searchable picker, or photo or PDF attachment. loadUI sets per-field flags that the
 * validatedFieldN checks and the FieldN_Value getters read. onClick runs the validators as one
 * short-circuit chain, then calls getViewBill to fetch a bill, or, after confirmation or
 * MoneyDialog, calls onRechargeCall, which starts the PIN screen or sends the request. Replies
 * return through onStatus and onRecharge, and onCreate publishes this activity in static AppConfig
 * and PaymentSession fields for callback, onUpdate and PinAuth.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.imagepicker.ImagePicker;
import com.squareup.picasso.Picasso;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.FieldEightContent;
import com.weldator.model.FieldFiveContent;
import com.weldator.model.FieldNineContent;
import com.weldator.model.FieldSevenContent;
import com.weldator.model.FieldSixContent;
import com.weldator.model.RechargeBean;
import com.weldator.payment.CallBackListener;
import com.weldator.payment.GatewayAdapter;
import com.weldator.payment.PaymentManager;
import com.weldator.payment.PaymentSession;
import com.weldator.payment.PaymentTabBean;
import com.weldator.plan.model.ItemData;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.RechargeRequest;
import com.weldator.request.ViewBillRequest;
import com.weldator.secure.PinListener;
import com.weldator.secure.TransactionPinActivity;
import com.weldator.utils.Constant;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

// Bill payment screen built from up to ten operator-defined input fields
// (text, multiline text, dropdown or file upload).
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {


    public static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Crashlytics log tag. Several catch blocks append a short suffix to it, such as "
     * validateAmount", so the logged entry names the step that failed.
     */
    public static final String TAG = "BbpsBillsActivity";
    public SessionManager session;
    /**
     * Set to this activity in onCreate. Dialogs, toasts and request helpers take it as their
     * Context, and onClick and onRechargeCall cast it to Activity to start screens with a custom
     * transition.
     */
    public Context CONTEXT;
    /**
     * Search box of the picker dialog opened most recently. Every createCustomDialogN reassigns
     * it, so it only ever refers to the latest dialog.
     */
    public EditText SEARCH_FIELD;

    /**
     * Copied from the matching operator entry in loadUI. True means fetch first: the amount block
     * and pay button stay hidden, and onStatus reveals the pay button once a fetched bill carries
     * an amount.
     */
    public boolean enablefetchbill = false;
    /**
     * mnlabel is the main number, checked against mnlengthmin and mnlengthmax, and inputAmount is
     * checked against minamt and maxamt. mnno is the customer mobile number, required only when
     * the electricity-only block is shown; validateCustomerNumber empties it whenever that block
     * is not in use.
     */
    public EditText inputAmount, mnno, mnlabel;
    /**
     * The error labels are shown and hidden by the validators. input_op shows the operator name
     * and amt shows the fetched bill amount.
     */
    public TextView amt, errorinputAmount, errormnno, errormnlabel, input_op;
    /**
     * Field 1 has one input per kind. The dropdown EditText only displays the picked name; the
     * value actually sent is kept in drop1, while the dropdown validator checks the displayed
     * name.
     */
    public EditText showfield1_textbox, showfield1_textboxmultiline, showfield1_dropdown;
    /**
     * showfield1_file displays the name from getFileName after a capture or pick, and carries the
     * attachment field's label as its hint.
     */
    public TextView showfield1_file, error_showfield1_textbox, error_showfield1_textboxmultiline;

    /**
     * Fields 2 to 10 repeat field 1's views one for one. Each is looked up again in loadUI every
     * time the form is rebuilt.
     */
    public EditText showfield2_textbox, showfield2_textboxmultiline, showfield2_dropdown;
    public TextView showfield2_file, error_showfield2_textbox, error_showfield2_textboxmultiline;
    public EditText showfield3_textbox, showfield3_textboxmultiline, showfield3_dropdown;
    public TextView showfield3_file, error_showfield3_textbox, error_showfield3_textboxmultiline;
    public EditText showfield4_textbox, showfield4_textboxmultiline, showfield4_dropdown;
    public TextView showfield4_file, error_showfield4_textbox, error_showfield4_textboxmultiline;
    public EditText showfield5_textbox, showfield5_textboxmultiline, showfield5_dropdown;
    public TextView showfield5_file, error_showfield5_textbox, error_showfield5_textboxmultiline;
    public EditText showfield6_textbox, showfield6_textboxmultiline, showfield6_dropdown;
    public TextView showfield6_file, error_showfield6_textbox, error_showfield6_textboxmultiline;
    public EditText showfield7_textbox, showfield7_textboxmultiline, showfield7_dropdown;
    public TextView showfield7_file, error_showfield7_textbox, error_showfield7_textboxmultiline;
    public EditText showfield8_textbox, showfield8_textboxmultiline, showfield8_dropdown;
    public TextView showfield8_file, error_showfield8_textbox, error_showfield8_textboxmultiline;
    public EditText showfield9_textbox, showfield9_textboxmultiline, showfield9_dropdown;
    public TextView showfield9_file, error_showfield9_textbox, error_showfield9_textboxmultiline;
    public EditText showfield10_textbox, showfield10_textboxmultiline, showfield10_dropdown;
    public TextView showfield10_file, error_showfield10_textbox, error_showfield10_textboxmultiline;
    /**
     * Wrappers around each kind of input for every field. loadUI hides all four per field and then
     * shows at most one, so their visibility decides which input the user sees.
     */
    public LinearLayout showfield1_1_textbox, showfield1_1_textboxmultiline, showfield1_1_dropdown, showfield1_1_file;
    public LinearLayout showfield2_2_textbox, showfield2_2_textboxmultiline, showfield2_2_dropdown, showfield2_2_file;
    public LinearLayout showfield3_3_textbox, showfield3_3_textboxmultiline, showfield3_3_dropdown, showfield3_3_file;
    public LinearLayout showfield4_4_textbox, showfield4_4_textboxmultiline, showfield4_4_dropdown, showfield4_4_file;
    public LinearLayout showfield5_5_textbox, showfield5_5_textboxmultiline, showfield5_5_dropdown, showfield5_5_file;
    public LinearLayout showfield6_6_textbox, showfield6_6_textboxmultiline, showfield6_6_dropdown, showfield6_6_file;
    public LinearLayout showfield7_7_textbox, showfield7_7_textboxmultiline, showfield7_7_dropdown, showfield7_7_file;
    public LinearLayout showfield8_8_textbox, showfield8_8_textboxmultiline, showfield8_8_dropdown, showfield8_8_file;
    public LinearLayout showfield9_9_textbox, showfield9_9_textboxmultiline, showfield9_9_dropdown, showfield9_9_file;
    public LinearLayout showfield10_10_textbox, showfield10_10_textboxmultiline, showfield10_10_dropdown, showfield10_10_file;
    /**
     * Pay button. MyTextWatcher and onStatus rewrite its label to the pay text followed by two
     * spaces, AppConfig.RUPEE_SIGN and the amount. Typing 250 gives the pay text, two spaces, the
     * sign and 250.
     */
    public Button recharge;
    /**
     * Labels filled by onStatus: max shows the maximum bill amount and addinfo shows the joined
     * extra-info lines. note receives the operator's note as its hint, and marqueetext carries the
     * session notice set up in onCreate.
     */
    public TextView max, note, addinfo, b, du, p, pp, marqueetext;
    /**
     * These all hold this activity once onCreate has run. The request helpers receive
     * rechargeListener or requestListener, and the replies arrive in onRecharge or onStatus.
     */
    public RechargeListener rechargeListener;
    public RequestListener requestListener;

    public CallBackListener callbacklistener;

    public ArrayList<ItemData> oplist;
    /**
     * Amount options from a fetched bill. onStatus binds them to entries 0 to 4 of
     * Constant.AMTINFO, and their listeners keep at most one checked while writing its amount into
     * inputAmount.
     */
    public CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * Value of the entry picked in each field's picker, set only by that picker's item click.
     * FieldN_Value returns it for dropdown fields, and it stays null until something is picked.
     */
    public String drop1, drop2, drop3, drop4, drop5, drop6, drop7, drop8, drop9, drop10;

    public Uri mCameraUri;
    /**
     * Camera request codes, one per field. onActivityResult matches requestCode against them to
     * choose which field's label, preview and payload receive the image, so each code must differ
     * from every other request code here.
     */
    public static final int CAPTURE_IMAGE_REQUEST_CODE_1 = 101;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_2 = 102;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_3 = 103;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_4 = 104;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_5 = 105;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_6 = 106;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_7 = 107;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_8 = 108;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_9 = 109;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_10 = 1010;
    /**
     * PDF-pick request codes, one per field. onActivityResult matches them to route the picked
     * document's bytes to the right payload.
     */
    public static final int CAPTURE_FILE_REQUEST_CODE_1 = 111;
    public static final int CAPTURE_FILE_REQUEST_CODE_2 = 112;
    public static final int CAPTURE_FILE_REQUEST_CODE_3 = 113;
    public static final int CAPTURE_FILE_REQUEST_CODE_4 = 114;
    public static final int CAPTURE_FILE_REQUEST_CODE_5 = 115;
    public static final int CAPTURE_FILE_REQUEST_CODE_6 = 116;
    public static final int CAPTURE_FILE_REQUEST_CODE_7 = 117;
    public static final int CAPTURE_FILE_REQUEST_CODE_8 = 118;
    public static final int CAPTURE_FILE_REQUEST_CODE_9 = 119;
    public static final int CAPTURE_FILE_REQUEST_CODE_10 = 1110;
    /**
     * icon_img holds the operator logo loaded by Picasso and is reused as the confirmation dialog
     * icon. The fieldN_file previews stay hidden; onActivityResult loads a captured image into one
     * and reads its bitmap back to build the Base64 payload.
     */
    public ImageView icon_img, field1_file, field2_file, field3_file, field4_file, field5_file, field6_file, field7_file, field8_file, field9_file, field10_file;

    /**
     * Per-picker adapters, option lists and list views. getArrayN replaces _array_N with a new
     * list each time a picker opens or its search text changes.
     */
    public ArrayAdapter<String> arrayAdapter_1, arrayAdapter_2, arrayAdapter_3, arrayAdapter_4, arrayAdapter_5, arrayAdapter_6, arrayAdapter_7, arrayAdapter_8, arrayAdapter_9, arrayAdapter_10;
    public ArrayList<String> _array_1, _array_2, _array_3, _array_4, _array_5, _array_6, _array_7, _array_8, _array_9, _array_10;
    public ListView list_1, list_2, list_3, list_4, list_5, list_6, list_7, list_8, list_9, list_10;
    /**
     * Value label inside the most recently opened picker. The picker's item click writes the
     * chosen entry's value here.
     */
    public TextView select_value;

    /**
     * Builder for the most recently opened picker dialog. The dialog is created and shown right
     * after it is built.
     */
    public AlertDialog.Builder builder;
    /**
     * Progress dialog from PROGRESS_LOTTIE_ANIMATION, assigned just before each server request.
     * onRecharge and onStatus dismiss it before doing anything else.
     */
    public PopupDialog dialog;
    /**
     * Service category from the launching intent, defaulting to "Recharge". reloadBalance matches
     * it to pick a wallet, onRechargeCall uses it to look up the PIN setting, AppConfig.FASTag
     * switches some inputs to capitals, and "Electricity" enables the customer mobile block.
     */
    public String Type = "Recharge";
    /**
     * Operator name, code, icon URL and toolbar title. They are taken from the intent and replaced
     * by onUpdate, and an empty opCode makes validateOP stop every submission.
     */
    public String selectoperator = "";
    public String opCode = "";
    public String url_icon = "";
    public String title = "Pay";


    /**
     * Inclusive bounds on the trimmed length of mnlabel, replaced by the operator entry. With a
     * minimum of 10 and a maximum of 12, a 9-character number fails and a 12-character one passes.
     */
    public int mnlengthmin = 1;
    public int mnlengthmax = 9;
    /**
     * Error text for mnlabel. loadUI rebuilds it as "invalid " plus the operator's number label.
     */
    public String invalidnumber = "invalid ";

    /**
     * Inclusive amount limits from the operator entry. validateAmount compares the typed amount as
     * a double, so with a maximum of 5000 the amount 4999.5 passes and 5000.01 fails.
     */
    public int minamt = 1;
    public int maxamt = 100000;
    /**
     * Error text for the amount, rebuilt in loadUI from the operator's amount label.
     */
    public String invalidamt = "invalid ";

    /**
     * amtcheckBox0 holds the fetched bill amount and is put back in the amount box whenever an
     * option is unchecked. amtcheckBox1 to amtcheckBox5 hold the option amounts from
     * Constant.AMTINFO.
     */
    public String amtcheckBox0, amtcheckBox1, amtcheckBox2, amtcheckBox3, amtcheckBox4, amtcheckBox5;


    /**
     * Field 1 state set by loadUI. showfield1 says the field is in use, and exactly one type flag
     * is true while it is. validatedField1 and Field1_Value both branch on these flags in the same
     * order.
     */
    public boolean showfield1 = false;
    public boolean field1type_text = false;
    public boolean field1type_multiline = false;
    public boolean field1type_down = false;
    public boolean field1type_file = false;
    /**
     * Alert text shown when a mandatory field 1 is empty, rebuilt in loadUI as "invalid " plus the
     * field's label.
     */
    public String invalidf1 = "invalid ";
    /**
     * Field 1's label, used as the picker's search hint when the field is a dropdown.
     */
    public String select_drop1 = "";
    /**
     * Base64 of a captured image or picked PDF for field 1. It is null until something is picked,
     * is reset to null on every loadUI, and is sent as the field's value when the field is an
     * attachment.
     */
    public String field1_file_base64 = null;
    /**
     * Read only when showfield1 is true. A non-mandatory field may be sent empty or, for an
     * unpicked dropdown or attachment, as null.
     */
    public boolean field1ismandatory = false;

    /**
     * Field 2 state, shaped like field 1's, read by validatedField2 and Field2_Value and reset per
     * operator in loadUI.
     */
    public boolean showfield2 = false;
    public boolean field2type_text = false;
    public boolean field2type_multiline = false;
    public boolean field2type_down = false;
    public boolean field2type_file = false;
    public String invalidf2 = "invalid ";
    public String select_drop2 = "";
    public String field2_file_base64 = null;
    public boolean field2ismandatory = false;

    /**
     * Field 3 state: whether it is shown, one kind flag, alert text, picker hint, attachment
     * payload and the mandatory flag, all set again by loadUI for each operator.
     */
    public boolean showfield3 = false;
    public boolean field3type_text = false;
    public boolean field3type_multiline = false;
    public boolean field3type_down = false;
    public boolean field3type_file = false;
    public String invalidf3 = "invalid ";
    public String select_drop3 = "";
    public String field3_file_base64 = null;
    public boolean field3ismandatory = false;

    /**
     * Field 4 state, set from the operator's field 4 settings in loadUI and read by
     * validatedField4 and Field4_Value.
     */
    public boolean showfield4 = false;
    public boolean field4type_text = false;
    public boolean field4type_multiline = false;
    public boolean field4type_down = false;
    public boolean field4type_file = false;
    public String invalidf4 = "invalid ";
    public String select_drop4 = "";
    public String field4_file_base64 = null;
    public boolean field4ismandatory = false;

    /**
     * Field 5 state. Its picker draws its options from Constant.FIVE, filtered by opCode.
     */
    public boolean showfield5 = false;
    public boolean field5type_text = false;
    public boolean field5type_multiline = false;
    public boolean field5type_down = false;
    public boolean field5type_file = false;
    public String invalidf5 = "invalid ";
    public String select_drop5 = "";
    public String field5_file_base64 = null;
    public boolean field5ismandatory = false;

    /**
     * Field 6 state. Its picker draws its options from Constant.SIX, filtered by opCode.
     */
    public boolean showfield6 = false;
    public boolean field6type_text = false;
    public boolean field6type_multiline = false;
    public boolean field6type_down = false;
    public boolean field6type_file = false;
    public String invalidf6 = "invalid ";
    public String select_drop6 = "";
    public String field6_file_base64 = null;
    public boolean field6ismandatory = false;

    /**
     * Field 7 state. Its picker draws its options from Constant.SEVEN, filtered by opCode.
     */
    public boolean showfield7 = false;
    public boolean field7type_text = false;
    public boolean field7type_multiline = false;
    public boolean field7type_down = false;
    public boolean field7type_file = false;
    public String invalidf7 = "invalid ";
    public String select_drop7 = "";
    public String field7_file_base64 = null;
    public boolean field7ismandatory = false;

    //Field8
    public boolean showfield8 = false;
    /**
     * Field 8 kind flags. At most one is true, and validatedField8 checks them only when
     * showfield8 and field8ismandatory are both set.
     */
    public boolean field8type_text = false;
    public boolean field8type_multiline = false;
    public boolean field8type_down = false;
    public boolean field8type_file = false;
    public String invalidf8 = "invalid ";
    public String select_drop8 = "";
    public String field8_file_base64 = null;
    public boolean field8ismandatory = false;

    //Field9
    public boolean showfield9 = false;
    /**
     * Field 9 kind flags, read in the same order by validatedField9 and Field9_Value.
     */
    public boolean field9type_text = false;
    public boolean field9type_multiline = false;
    public boolean field9type_down = false;
    public boolean field9type_file = false;
    public String invalidf9 = "invalid ";
    public String select_drop9 = "";
    public String field9_file_base64 = null;
    public boolean field9ismandatory = false;

    //Field10
    public boolean showfield10 = false;
    /**
     * Field 10 kind flags. The picker for this field reads Constant.TEN.
     */
    public boolean field10type_text = false;
    public boolean field10type_multiline = false;
    public boolean field10type_down = false;
    public boolean field10type_file = false;
    public String invalidf10 = "invalid ";
    public String select_drop10 = "";
    public String field10_file_base64 = null;
    public boolean field10ismandatory = false;


    /**
     * Fetched-bill labels filled by onStatus. Each receives its text, or is emptied and hidden
     * when the reply lacks that value.
     */
    public TextView cust_name, bill_no, bill_number, billdate, billperiod;

    //..Auth  Start..//
    public PinListener pinListener = null;
    /**
     * Self-references assigned in onCreate. The same activity is also stored in
     * AppConfig.OPSELECTLISTENER and AppConfig.MPIN.
     */
    public UpdateListener opSelectListener = null;

    //..Auth  Ended..//
    public double BALANCE = 0.0;
    /**
     * Gateway amount string built by MoneyDialog with two decimal places, and raised to "1" when
     * below one. It is passed to PaymentManager as PaymentSession.AMT.
     */
    public String UPI_AMT = "0.0";
    /**
     * "main" or "dmr", chosen by reloadBalance together with BALANCE. MoneyDialog shows BALANCE
     * and sends TYPE_WALLET to PaymentManager as PaymentSession.TYPE.
     */
    public String TYPE_WALLET = "main";

    /**
     * Payment method picked in MoneyDialog: "Wallet" or a gateway's select name. MoneyDialog
     * blanks it when it opens, and an empty value stops the pay button from going any further.
     */
    public String SELECT_CHECK = "Wallet";
    /**
     * Sets up the screen. It reads the operator and type from the intent, registers this activity
     * in the static listener fields, shows the session notice and builds the form through loadUI.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The keyboard starts hidden. loadUI and the click handlers set the same mode again after
        // focus moves.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyanmicbills);
        // One try covers the rest of setup, so a failure part way through, such as a missing
        // toolbar, leaves the later steps undone and is only logged to Crashlytics.
        try {
            SessionManager sessionManager = new SessionManager(BbpsBillsActivity.this);
            // Applies the session's display-cutout handling to this window before any view is
            // looked up.
            sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

            // CONTEXT must be set before anything that uses it, including loadUI.
            CONTEXT = BbpsBillsActivity.this;
            requestListener = BbpsBillsActivity.this;
            rechargeListener = BbpsBillsActivity.this;

            opSelectListener = BbpsBillsActivity.this;
            // These static fields are how onUpdate, callback and PinAuth reach this activity. Each
            // new instance overwrites the one stored before it.
            AppConfig.OPSELECTLISTENER = BbpsBillsActivity.this;
            callbacklistener = BbpsBillsActivity.this;
            PaymentSession.CALLBACKLISTENER = BbpsBillsActivity.this;

            pinListener = BbpsBillsActivity.this;
            AppConfig.MPIN = BbpsBillsActivity.this;


            // Each value is read and cast to String, so a key absent from the extras yields null.
            // A missing opCode, for example, makes validateOP throw and return false.
            Bundle extra = getIntent().getExtras();
            if (extra != null) {
                Type = (String) extra.get(AppConfig.SELECTTYPE);
                opCode = (String) extra.get(AppConfig.OPCODE);
                url_icon = (String) extra.get(AppConfig.OPICON);
                selectoperator = (String) extra.get(AppConfig.OPNAME);
                title = (String) extra.get(AppConfig.TITLE);
            }
            // The session is created before the notice and before loadUI, because both read it.
            session = new SessionManager(CONTEXT);

            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(title);
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            marqueetext = findViewById(R.id.marqueetext);
            // Only notices longer than one character are shown. Single-line mode together with
            // setSelected(true) makes the TextView scroll the notice as a marquee.
            if (session.getUSER_APP_NOTICE().length() > 1) {
                marqueetext.setVisibility(View.VISIBLE);
                marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
                marqueetext.setSingleLine(true);
                marqueetext.setSelected(true);
            } else {
                marqueetext.setVisibility(View.GONE);
            }


            // loadUI runs last, so the toolbar and notice are ready and opCode and Type already
            // hold the intent's values.
            loadUI();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * UpdateListener callback. Only the operator code, name and icon are used; the SessionManager
     * and RechargeBean arguments are ignored. loadUI then rebuilds the form, emptying the extra
     * fields and their attachments.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String opercode, String opername, String oicon) {
        try {
            opCode = opercode;
            selectoperator = opername;
            url_icon = oicon;
            loadUI();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Rebuilds the form for opCode. It refreshes the wallet, finds the enabled Constant.OP entry,
     * applies its number and amount rules, lays out the ten extra fields and picks the fetch-first
     * or pay-direct layout. It runs from onCreate, onUpdate and PinAuth, after a PIN hand-off and
     * after each recharge result.
     */
    private void loadUI() {
        try {

            // The wallet and BALANCE are refreshed first, because MoneyDialog later displays
            // BALANCE and compares the amount against it.
            reloadBalance();
            icon_img = findViewById(R.id.icon);
            // Picasso loads the logo asynchronously. The confirmation dialogs later reuse whatever
            // drawable icon_img holds at that moment.
            Picasso.get().load(url_icon).into(icon_img);
            input_op = findViewById(R.id.input_op);
            input_op.setText(selectoperator);

            mnlabel = findViewById(R.id.mnlabel);
            requestFocus(mnlabel);
            errormnlabel = findViewById(R.id.errormnlabel);
            // Each keystroke in mnlabel runs validateNumber through MyTextWatcher; an empty box
            // only hides the error.
            mnlabel.addTextChangedListener(new MyTextWatcher(mnlabel));

            inputAmount = findViewById(R.id.input_amount);
            errorinputAmount = findViewById(R.id.errorinputAmount);
            note = findViewById(R.id.note);
            // The amount watcher validates the amount, clears a lone "0" and keeps the pay button
            // label in step with the amount.
            inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

            mnno = findViewById(R.id.mnno);
            requestFocus(mnno);
            errormnno = findViewById(R.id.errormnno);
            // Customer mobile watcher; it runs validateCustomerNumber as the user types.
            mnno.addTextChangedListener(new MyTextWatcher(mnno));

            recharge = findViewById(R.id.recharge);
            recharge.setOnClickListener(this);
            // view_bill starts the bill fetch and change_op opens operator selection; both are
            // handled in onClick.
            findViewById(R.id.view_bill).setOnClickListener(this);
            findViewById(R.id.change_op).setOnClickListener(this);

            // requestFocus switches the keyboard to always visible whenever a view takes focus, so
            // the hidden mode is set again after those calls.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


            // Bill card views are looked up here and filled by onStatus after a fetch.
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

            // The five amount options stay as laid out until onStatus shows and labels the ones
            // the fetched bill provides.
            checkBox1 = findViewById(R.id.check1);
            checkBox2 = findViewById(R.id.check2);
            checkBox3 = findViewById(R.id.check3);
            checkBox4 = findViewById(R.id.check4);
            checkBox5 = findViewById(R.id.check5);

            findViewById(R.id.view_bill).setOnClickListener(this);

            // The fetched-bill area stays hidden until onStatus receives a bill.
            findViewById(R.id.txt).setVisibility(View.GONE);


            // Only an entry whose provider code equals opCode and whose isenabled text is exactly
            // "true" reconfigures the form. With no such entry, the limits, labels and field flags
            // keep their earlier values. There is no break, so if several entries match, the last
            // one decides.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {

                    if (Constant.OP.get(i).getProvidercode().equals(opCode)) {

                        if (Constant.OP.get(i).getIsenabled().equals("true")) {

                            mnlabel.setHint(Constant.OP.get(i).getMnlabel());
                            // Number length bounds later enforced by validateNumber.
                            mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                            mnlengthmax = Constant.OP.get(i).getMnlengthmax();

                            // ALPHANUMERIC gives a text keyboard and NUMERIC a number keyboard;
                            // any other datatype leaves the input type as it was.
                            if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")) {
                                mnlabel.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC")) {
                                mnlabel.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                            // setInputType replaces the whole input type rather than adding to it.
                            // For FASTag this overrides the text or number class chosen just above
                            // with capitalised text.
                            if (Type.equals(AppConfig.FASTag)) {
                                mnlabel.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                            }

                            inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                            // Amount limits later enforced by validateAmount.
                            minamt = Constant.OP.get(i).getMinamt();
                            maxamt = Constant.OP.get(i).getMaxamt();
                            // For a fixed-price operator the price is written in, and the box is
                            // locked by removing focus, enablement, cursor and key listener.
                            // setText still fires the amount watcher, which validates the preset
                            // price and updates the pay label.
                            if (Constant.OP.get(i).getIsfixedprice().equals("true")) {
                                inputAmount.setText(Constant.OP.get(i).getPrice());
                                inputAmount.setFocusable(false);
                                inputAmount.setEnabled(false);
                                inputAmount.setCursorVisible(false);
                                inputAmount.setKeyListener(null);
                                inputAmount.setBackgroundColor(Color.TRANSPARENT);
                            }
                            // The operator note is shown as a hint on the note label.
                            note.setHint(Constant.OP.get(i).getNote());


                            // Field 1's views are looked up again and their text is cleared on
                            // every rebuild, so typed text, the picked name and the attachment
                            // payload from the previous operator do not carry over.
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
                            // The search icon opens field 1's picker through onClick, which does
                            // nothing when Constant.ONE is empty.
                            findViewById(R.id.showfield1_dropdown_search).setOnClickListener(this);


                            showfield1_1_file = findViewById(R.id.showfield1_1_file);
                            showfield1_file = findViewById(R.id.showfield1_file);
                            showfield1_file.setText("");
                            field1_file_base64 = null;
                            // The camera and PDF buttons feed the same payload. Whichever result
                            // arrives last in onActivityResult replaces field1_file_base64.
                            findViewById(R.id.showfield1_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield1_file_search).setOnClickListener(this);

                            field1_file = findViewById(R.id.field1_file);
                            // The previous operator's type flags and containers are cleared
                            // first, so only the branch taken below decides what field 1 shows
                            // and sends.
                            field1type_text = field1type_multiline = field1type_down = field1type_file = false;
                            showfield1_1_textbox.setVisibility(View.GONE);
                            showfield1_1_textboxmultiline.setVisibility(View.GONE);
                            showfield1_1_dropdown.setVisibility(View.GONE);
                            showfield1_1_file.setVisibility(View.GONE);

                            // The branches are tried in order and the first match wins. Each shown
                            // kind sets showfield1 and exactly one type flag, and makes only its
                            // own container visible; the other three stay cleared as above. A
                            // showfield1 of "true" with an unrecognised type falls through to the
                            // final else and hides the field.
                            if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")) {
                                // For a text box, the label becomes the hint and the datatype
                                // picks the keyboard, with plain text for any datatype other than
                                // NUMERIC.
                                showfield1 = true;
                                field1type_text = true;
                                showfield1_1_textbox.setVisibility(View.VISIBLE);
                                showfield1_textbox.setHint(Constant.OP.get(i).getField1label());
                                if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")) {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC")) {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                // FASTag forces capitalised text on field 1 whatever its datatype,
                                // replacing the keyboard type chosen just above.
                                if (Type.equals(AppConfig.FASTag)) {
                                    showfield1_textbox.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
                                }
                                // Mandatory is read only for a shown field; validatedField1
                                // ignores it otherwise.
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textboxmultiline")) {
                                // Multiline fields take only a hint and the mandatory flag; their
                                // datatype is not applied.
                                showfield1 = true;
                                field1type_multiline = true;
                                showfield1_1_textboxmultiline.setVisibility(View.VISIBLE);
                                showfield1_textboxmultiline.setHint(Constant.OP.get(i).getField1label());
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")) {
                                showfield1 = true;
                                field1type_down = true;
                                showfield1_1_dropdown.setVisibility(View.VISIBLE);
                                // The field label serves as both the EditText hint and the
                                // picker's search hint. getArray1 fills _array_1 now, and
                                // createCustomDialog1 rebuilds it again when the picker opens.
                                select_drop1 = Constant.OP.get(i).getField1label();
                                showfield1_dropdown.setHint(select_drop1);
                                getArray1();
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("file")) {
                                // Attachment field: the label becomes the file label's hint, and
                                // the preview stays hidden even after a capture, because
                                // onActivityResult only uses it to decode the image.
                                showfield1 = true;
                                field1type_file = true;
                                showfield1_1_file.setVisibility(View.VISIBLE);
                                showfield1_file.setHint(Constant.OP.get(i).getField1label());
                                field1_file.setVisibility(View.GONE);
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();

                            } else {
                                // With showfield1 false, validatedField1 passes and Field1_Value
                                // returns "", so a hidden field is always sent empty.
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


                            // Field 2 repeats field 1's setup with its own views, buttons and
                            // payload, all emptied here.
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
                            field2_file_base64 = null;
                            findViewById(R.id.showfield2_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield2_file_search).setOnClickListener(this);

                            field2_file = findViewById(R.id.field2_file);
                            // Field 2's kind flags and containers start cleared, so the branch
                            // below alone decides what is shown and sent.
                            field2type_text = field2type_multiline = field2type_down = field2type_file = false;
                            showfield2_2_textbox.setVisibility(View.GONE);
                            showfield2_2_textboxmultiline.setVisibility(View.GONE);
                            showfield2_2_dropdown.setVisibility(View.GONE);
                            showfield2_2_file.setVisibility(View.GONE);


                            // The first matching branch wins. Field 2's text box takes its
                            // keyboard from the datatype only; the FASTag capitals are applied to
                            // field 1 alone.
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
                                // Dropdown: the label becomes the hint and the search hint, and
                                // getArray2 loads the options for opCode from Constant.TWO.
                                showfield2 = true;
                                field2type_down = true;
                                showfield2_2_dropdown.setVisibility(View.VISIBLE);
                                select_drop2 = Constant.OP.get(i).getField2label();
                                showfield2_dropdown.setHint(select_drop2);
                                getArray2();
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                            } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("file")) {
                                // Attachment: the file label carries the hint and the preview
                                // stays hidden; the payload later comes from a capture or a PDF
                                // pick.
                                showfield2 = true;
                                field2type_file = true;
                                showfield2_2_file.setVisibility(View.VISIBLE);
                                showfield2_file.setHint(Constant.OP.get(i).getField2label());
                                field2_file.setVisibility(View.GONE);
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();

                            } else {
                                // Not shown or an unknown kind: showfield2 false makes validation
                                // pass and Field2_Value return "".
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


                            // Field 3's views are found and emptied on each rebuild, and its
                            // payload is reset to null a few lines below.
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
                            field3_file_base64 = null;
                            findViewById(R.id.showfield3_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield3_file_search).setOnClickListener(this);

                            field3_file = findViewById(R.id.field3_file);
                            // Clears field 3's flags and hides its four containers before the
                            // operator's settings are applied.
                            field3type_text = field3type_multiline = field3type_down = field3type_file = false;
                            showfield3_3_textbox.setVisibility(View.GONE);
                            showfield3_3_textboxmultiline.setVisibility(View.GONE);
                            showfield3_3_dropdown.setVisibility(View.GONE);
                            showfield3_3_file.setVisibility(View.GONE);


                            // Field 3 branches, tried in order: text box, multiline, dropdown,
                            // attachment, and otherwise hidden.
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
                                // Dropdown options come from the Constant.THREE entries whose id
                                // equals opCode.
                                showfield3 = true;
                                field3type_down = true;
                                showfield3_3_dropdown.setVisibility(View.VISIBLE);
                                select_drop3 = Constant.OP.get(i).getField3label();
                                showfield3_dropdown.setHint(select_drop3);
                                getArray3();
                                field3ismandatory = Constant.OP.get(i).isField3ismandatory();

                            } else if (Constant.OP.get(i).getShowfield3().equals("true") && Constant.OP.get(i).getField3type().equals("file")) {
                                // Attachment kind: the preview ImageView is hidden and only used
                                // to decode captures.
                                showfield3 = true;
                                field3type_file = true;
                                showfield3_3_file.setVisibility(View.VISIBLE);
                                showfield3_file.setHint(Constant.OP.get(i).getField3label());
                                field3_file.setVisibility(View.GONE);
                                field3ismandatory = Constant.OP.get(i).isField3ismandatory();

                            } else {
                                // A hidden field 3 is sent as "" and skipped by validatedField3.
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


                            // Field 4's views are found and emptied again for the new operator.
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
                            field4_file_base64 = null;
                            findViewById(R.id.showfield4_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield4_file_search).setOnClickListener(this);

                            field4_file = findViewById(R.id.field4_file);
                            // Field 4's flags and containers are reset before the settings below
                            // pick one kind.
                            field4type_text = field4type_multiline = field4type_down = field4type_file = false;
                            showfield4_4_textbox.setVisibility(View.GONE);
                            showfield4_4_textboxmultiline.setVisibility(View.GONE);
                            showfield4_4_dropdown.setVisibility(View.GONE);
                            showfield4_4_file.setVisibility(View.GONE);


                            // Field 4 text box: hint from the label, keyboard from the datatype,
                            // and plain text when the datatype is neither ALPHANUMERIC nor
                            // NUMERIC.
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
                                // Dropdown field 4 loads its names from Constant.FOUR for opCode.
                                showfield4 = true;
                                field4type_down = true;
                                showfield4_4_dropdown.setVisibility(View.VISIBLE);
                                select_drop4 = Constant.OP.get(i).getField4label();
                                showfield4_dropdown.setHint(select_drop4);
                                getArray4();
                                field4ismandatory = Constant.OP.get(i).isField4ismandatory();

                            } else if (Constant.OP.get(i).getShowfield4().equals("true") && Constant.OP.get(i).getField4type().equals("file")) {
                                // Attachment field 4 keeps its preview hidden; only the payload
                                // and file name matter.
                                showfield4 = true;
                                field4type_file = true;
                                showfield4_4_file.setVisibility(View.VISIBLE);
                                showfield4_file.setHint(Constant.OP.get(i).getField4label());
                                field4_file.setVisibility(View.GONE);
                                field4ismandatory = Constant.OP.get(i).isField4ismandatory();

                            } else {
                                // Field 4 unused: validation passes and the sent value is "".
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


                            // Field 5 setup mirrors field 1: views are looked up again, text is
                            // cleared, the payload is reset and the buttons are bound to onClick.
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
                            field5_file_base64 = null;
                            findViewById(R.id.showfield5_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield5_file_search).setOnClickListener(this);

                            field5_file = findViewById(R.id.field5_file);
                            // Field 5 starts with no kind selected.
                            field5type_text = field5type_multiline = field5type_down = field5type_file = false;
                            showfield5_5_textbox.setVisibility(View.GONE);
                            showfield5_5_textboxmultiline.setVisibility(View.GONE);
                            showfield5_5_dropdown.setVisibility(View.GONE);
                            showfield5_5_file.setVisibility(View.GONE);


                            // Field 5 branches. showfield5 becomes true only through whichever of
                            // the four kinds matches.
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
                                // Dropdown field 5 loads its names from Constant.FIVE for opCode.
                                showfield5 = true;
                                field5type_down = true;
                                showfield5_5_dropdown.setVisibility(View.VISIBLE);
                                select_drop5 = Constant.OP.get(i).getField5label();
                                showfield5_dropdown.setHint(select_drop5);
                                getArray5();
                                field5ismandatory = Constant.OP.get(i).isField5ismandatory();

                            } else if (Constant.OP.get(i).getShowfield5().equals("true") && Constant.OP.get(i).getField5type().equals("file")) {
                                // Attachment field 5 keeps its preview hidden.
                                showfield5 = true;
                                field5type_file = true;
                                showfield5_5_file.setVisibility(View.VISIBLE);
                                showfield5_file.setHint(Constant.OP.get(i).getField5label());
                                field5_file.setVisibility(View.GONE);
                                field5ismandatory = Constant.OP.get(i).isField5ismandatory();

                            } else {
                                // Field 5 not shown: it is skipped by validation and sent as "".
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


                            // Field 6 views, looked up again and emptied on each rebuild.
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
                            field6_file_base64 = null;
                            findViewById(R.id.showfield6_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield6_file_search).setOnClickListener(this);

                            field6_file = findViewById(R.id.field6_file);
                            // Field 6 flags and containers are reset.
                            field6type_text = field6type_multiline = field6type_down = field6type_file = false;
                            showfield6_6_textbox.setVisibility(View.GONE);
                            showfield6_6_textboxmultiline.setVisibility(View.GONE);
                            showfield6_6_dropdown.setVisibility(View.GONE);
                            showfield6_6_file.setVisibility(View.GONE);


                            // Field 6's kind is chosen by the first matching branch, with the
                            // label as hint in every shown kind.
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
                                // Dropdown field 6 takes its names from Constant.SIX for opCode.
                                showfield6 = true;
                                field6type_down = true;
                                showfield6_6_dropdown.setVisibility(View.VISIBLE);
                                select_drop6 = Constant.OP.get(i).getField6label();
                                showfield6_dropdown.setHint(select_drop6);
                                getArray6();
                                field6ismandatory = Constant.OP.get(i).isField6ismandatory();

                            } else if (Constant.OP.get(i).getShowfield6().equals("true") && Constant.OP.get(i).getField6type().equals("file")) {
                                // Attachment field 6, with the preview hidden.
                                showfield6 = true;
                                field6type_file = true;
                                showfield6_6_file.setVisibility(View.VISIBLE);
                                showfield6_file.setHint(Constant.OP.get(i).getField6label());
                                field6_file.setVisibility(View.GONE);
                                field6ismandatory = Constant.OP.get(i).isField6ismandatory();

                            } else {
                                // Field 6 is hidden and sent as "".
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


                            // Field 7 views, looked up again and emptied on each rebuild.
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
                            field7_file_base64 = null;
                            findViewById(R.id.showfield7_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield7_file_search).setOnClickListener(this);

                            field7_file = findViewById(R.id.field7_file);
                            // Field 7 flags and containers are reset before a kind is chosen.
                            field7type_text = field7type_multiline = field7type_down = field7type_file = false;
                            showfield7_7_textbox.setVisibility(View.GONE);
                            showfield7_7_textboxmultiline.setVisibility(View.GONE);
                            showfield7_7_dropdown.setVisibility(View.GONE);
                            showfield7_7_file.setVisibility(View.GONE);


                            // Field 7 branches, in the same order as the other fields.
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
                                // Dropdown field 7 takes its names from Constant.SEVEN for opCode.
                                showfield7 = true;
                                field7type_down = true;
                                showfield7_7_dropdown.setVisibility(View.VISIBLE);
                                select_drop7 = Constant.OP.get(i).getField7label();
                                showfield7_dropdown.setHint(select_drop7);
                                getArray7();
                                field7ismandatory = Constant.OP.get(i).isField7ismandatory();

                            } else if (Constant.OP.get(i).getShowfield7().equals("true") && Constant.OP.get(i).getField7type().equals("file")) {
                                // Attachment field 7, with the preview hidden.
                                showfield7 = true;
                                field7type_file = true;
                                showfield7_7_file.setVisibility(View.VISIBLE);
                                showfield7_file.setHint(Constant.OP.get(i).getField7label());
                                field7_file.setVisibility(View.GONE);
                                field7ismandatory = Constant.OP.get(i).isField7ismandatory();

                            } else {
                                // Field 7 is hidden, skipped by validation and sent as "".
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


                            // Field 8 views, looked up again, with their text and payload cleared.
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
                            field8_file_base64 = null;
                            findViewById(R.id.showfield8_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield8_file_search).setOnClickListener(this);

                            field8_file = findViewById(R.id.field8_file);
                            // Field 8 starts with every kind flag false and every container
                            // hidden.
                            field8type_text = field8type_multiline = field8type_down = field8type_file = false;
                            showfield8_8_textbox.setVisibility(View.GONE);
                            showfield8_8_textboxmultiline.setVisibility(View.GONE);
                            showfield8_8_dropdown.setVisibility(View.GONE);
                            showfield8_8_file.setVisibility(View.GONE);


                            // Field 8 branches, in the same order as the other fields.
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
                                // Dropdown field 8 takes its names from Constant.EIGHT for opCode.
                                showfield8 = true;
                                field8type_down = true;
                                showfield8_8_dropdown.setVisibility(View.VISIBLE);
                                select_drop8 = Constant.OP.get(i).getField8label();
                                showfield8_dropdown.setHint(select_drop8);
                                getArray8();
                                field8ismandatory = Constant.OP.get(i).isField8ismandatory();

                            } else if (Constant.OP.get(i).getShowfield8().equals("true") && Constant.OP.get(i).getField8type().equals("file")) {
                                // Attachment field 8, with the preview hidden.
                                showfield8 = true;
                                field8type_file = true;
                                showfield8_8_file.setVisibility(View.VISIBLE);
                                showfield8_file.setHint(Constant.OP.get(i).getField8label());
                                field8_file.setVisibility(View.GONE);
                                field8ismandatory = Constant.OP.get(i).isField8ismandatory();

                            } else {
                                // Field 8 is hidden; validatedField8 returns true and Field8_Value
                                // returns "".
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


                            // Field 9 views, looked up again, with their text and payload cleared.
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
                            field9_file_base64 = null;
                            findViewById(R.id.showfield9_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield9_file_search).setOnClickListener(this);

                            field9_file = findViewById(R.id.field9_file);
                            // Field 9 starts with every kind flag false and every container
                            // hidden.
                            field9type_text = field9type_multiline = field9type_down = field9type_file = false;
                            showfield9_9_textbox.setVisibility(View.GONE);
                            showfield9_9_textboxmultiline.setVisibility(View.GONE);
                            showfield9_9_dropdown.setVisibility(View.GONE);
                            showfield9_9_file.setVisibility(View.GONE);


                            // Field 9 branches; the first kind that matches is the only one shown.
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
                                // Dropdown field 9 takes its names from Constant.NINE for opCode.
                                showfield9 = true;
                                field9type_down = true;
                                showfield9_9_dropdown.setVisibility(View.VISIBLE);
                                select_drop9 = Constant.OP.get(i).getField9label();
                                showfield9_dropdown.setHint(select_drop9);
                                getArray9();
                                field9ismandatory = Constant.OP.get(i).isField9ismandatory();

                            } else if (Constant.OP.get(i).getShowfield9().equals("true") && Constant.OP.get(i).getField9type().equals("file")) {
                                // Attachment field 9, with the preview hidden.
                                showfield9 = true;
                                field9type_file = true;
                                showfield9_9_file.setVisibility(View.VISIBLE);
                                showfield9_file.setHint(Constant.OP.get(i).getField9label());
                                field9_file.setVisibility(View.GONE);
                                field9ismandatory = Constant.OP.get(i).isField9ismandatory();

                            } else {
                                // Field 9 is hidden; validation passes and "" is sent.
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


                            // Field 10 views, looked up again, with their text and payload
                            // cleared.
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
                            field10_file_base64 = null;
                            findViewById(R.id.showfield10_image_search).setOnClickListener(this);
                            findViewById(R.id.showfield10_file_search).setOnClickListener(this);

                            field10_file = findViewById(R.id.field10_file);
                            // Field 10 starts with every kind flag false and every container
                            // hidden.
                            field10type_text = field10type_multiline = field10type_down = field10type_file = false;
                            showfield10_10_textbox.setVisibility(View.GONE);
                            showfield10_10_textboxmultiline.setVisibility(View.GONE);
                            showfield10_10_dropdown.setVisibility(View.GONE);
                            showfield10_10_file.setVisibility(View.GONE);


                            // Field 10 branches; the first kind that matches is the only one
                            // shown.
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
                                // Dropdown field 10 takes its names from Constant.TEN for opCode.
                                showfield10 = true;
                                field10type_down = true;
                                showfield10_10_dropdown.setVisibility(View.VISIBLE);
                                select_drop10 = Constant.OP.get(i).getField10label();
                                showfield10_dropdown.setHint(select_drop10);
                                getArray10();
                                field10ismandatory = Constant.OP.get(i).isField10ismandatory();

                            } else if (Constant.OP.get(i).getShowfield10().equals("true") && Constant.OP.get(i).getField10type().equals("file")) {
                                // Attachment field 10, with the preview hidden.
                                showfield10 = true;
                                field10type_file = true;
                                showfield10_10_file.setVisibility(View.VISIBLE);
                                showfield10_file.setHint(Constant.OP.get(i).getField10label());
                                field10_file.setVisibility(View.GONE);
                                field10ismandatory = Constant.OP.get(i).isField10ismandatory();

                            } else {
                                // Field 10 is hidden; validation passes and "" is sent.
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
                            // Messages are rebuilt for the number, the amount and all ten fields,
                            // whether shown or not. A null label yields "invalid null" through
                            // string concatenation, but only shown mandatory fields ever raise the
                            // field alert.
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


                            // Fetch-first hides the amount block, its error and the pay button
                            // until onStatus reports a bill amount. Pay-direct shows the amount
                            // block and the pay button and hides the fetch button.
                            enablefetchbill = Constant.OP.get(i).isEnablefetchbill();

                            if (enablefetchbill) {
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


            // The customer mobile block appears only for the Electricity type when the session
            // enables it; validateCustomerNumber applies the same test.
            if (session.Showcustomermobileinelectricity() && Type.equals("Electricity")) {
                findViewById(R.id.show_cust_no).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.show_cust_no).setVisibility(View.GONE);
            }


        } catch (Exception e) {

            // Errors during layout are logged with the "UI" suffix, and the form may then be only
            // partly configured.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "UI");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Chooses the wallet used for this Type and loads its balance from the session into BALANCE.
     */
    public void reloadBalance() {
        try {
            // Without provider types, the session flag decides: a separate DMR balance gives
            // "dmr", and otherwise "main" is used.
            if (Constant.PROVIDER_TYPES == null || Constant.PROVIDER_TYPES.isEmpty()) {
                if (session.isSeparatedmrbalance()) {
                    TYPE_WALLET = "dmr";
                    BALANCE = Double.parseDouble(session.getDmrbalance());
                } else {
                    TYPE_WALLET = "main";
                    BALANCE = Double.parseDouble(session.getBalance());
                }
                return;
            }

            // Each provider type equal to Type sets the wallet from its usemainwallet text. With
            // no break the last match wins, and with no match the previous TYPE_WALLET and BALANCE
            // remain.
            for (int i = 0; i < Constant.PROVIDER_TYPES.size(); i++) {
                if (Constant.PROVIDER_TYPES.get(i).getProvidertype().equals(Type)) {
                    if (Constant.PROVIDER_TYPES.get(i).getUsemainwallet().equals("true")) {
                        TYPE_WALLET = "main";
                        BALANCE = Double.parseDouble(session.getBalance());
                    } else {
                        TYPE_WALLET = "dmr";
                        BALANCE = Double.parseDouble(session.getDmrbalance());
                    }
                }
            }

        } catch (Exception ex) {
            // A balance string that does not parse lands here and leaves BALANCE unchanged.
            Log.e("Exception", " == " + ex);
        }
    }

    /**
     * Submits the payment with the form as it stands: the trimmed number and amount, opCode and
     * the ten field values. It is called from the confirmation dialogs, from the wallet choice in
     * MoneyDialog and from callback.
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {
        try {
            onRechargeCall(mnlabel.getText().toString().trim(),
                    inputAmount.getText().toString().trim(),
                    opCode,
                    Field1_Value(),
                    Field2_Value(),
                    Field3_Value(),
                    Field4_Value(),
                    Field5_Value(),
                    Field6_Value(),
                    Field7_Value(),
                    Field8_Value(),
                    Field9_Value(),
                    Field10_Value());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Handles every button by view id: operator change, bill fetch, pay, and each field's picker,
     * camera and PDF buttons. Each branch has its own try, and the outer catch logs anything else.
     */
    @Override
    public void onClick(View v) {
        try {

            // The chosen operator is not returned as an activity result; it arrives later through
            // onUpdate.
            if (v.getId() == R.id.change_op) {
                Intent mainIntent = new Intent(CONTEXT, OperatorsSelectActivity.class);
                mainIntent.putExtra(AppConfig.TITLE, title);

                mainIntent.putExtra(AppConfig.SELECTTYPE, Type);
                mainIntent.putExtra(AppConfig.FIELD1, "1");

                ((Activity) CONTEXT).startActivity(mainIntent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (v.getId() == R.id.view_bill) {
                try {
                    // The && chain stops at the first failing check, so at most one alert appears.
                    // No amount check is made here, because the fetch-first layout hides the
                    // amount until a bill arrives.
                    if (validateOP() && validateNumber() && validateCustomerNumber() && validatedField1() && validatedField2() && validatedField3() && validatedField4() && validatedField5() && validatedField6() && validatedField7() && validatedField8() && validatedField9() && validatedField10()) {
                        getViewBill(mnlabel.getText().toString().trim(), opCode, Field1_Value(), Field2_Value(), Field3_Value(), Field4_Value(), Field5_Value(), Field6_Value(), Field7_Value(), Field8_Value(), Field9_Value(), Field10_Value());
                    }

                    // The keyboard is hidden whether or not the fetch started.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mnlabel.getWindowToken(), 0);
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }


            } else if (v.getId() == R.id.recharge) {
                try {
                    // Same chain as the fetch with validateAmount added last, so a bad amount is
                    // reported only when every earlier check passes.
                    if (validateOP() && validateNumber() && validateCustomerNumber() && validatedField1() && validatedField2() && validatedField3() && validatedField4() && validatedField5() && validatedField6() && validatedField7() && validatedField8() && validatedField9() && validatedField10() && validateAmount()) {
                        // Only the "Member" role goes through the payment-mode rules; any other
                        // role confirms and submits directly.
                        if (session.getRole().equals("Member")) {
                            // Gateway mode offers the full amount through MoneyDialog, but only
                            // when isEnablepg or isEnableupinative is true; otherwise a toast asks
                            // for one to be enabled.
                            if (session.defaultpaymentmode().equals("gateway")) {
                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();
                                }
                            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {
                                // Separate mode also offers the full amount, and MoneyDialog
                                // preselects the wallet in this mode.
                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();
                                }
                            } else if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {


                                if (session.isEnablepg() || session.isEnableupinative()) {

                                    // Combined mode compares the session's main balance, not
                                    // BALANCE, with the amount. A balance of 320.50 against 500
                                    // opens MoneyDialog for the 179.5 shortfall; a balance that
                                    // covers the amount goes straight to confirmation.
                                    if (Double.parseDouble(session.getBalance()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                                        double neededamount = Double.parseDouble(inputAmount.getText().toString().trim()) - Double.parseDouble(session.getBalance());

                                        MoneyDialog(neededamount);
                                    } else {
                                        // Confirmation shows the operator, number and amount on
                                        // three lines. Pay calls RechargeCallService, and Cancel
                                        // empties the number and amount.
                                        PopupDialog.getInstance(CONTEXT)
                                                .setStyle(Styles.STANDARD)
                                                .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                                .setDescription(getString(R.string.disclaimer_bills))
                                                .setPopupDialogIcon(icon_img.getDrawable())
                                                .setPositiveButtonText((getResources().getString(R.string.pay)))
                                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                                .setCancelable(false)
                                                .showDialog(new OnDialogButtonClickListener() {
                                                    @Override
                                                    public void onPositiveClicked(Dialog dialog) {
                                                        super.onPositiveClicked(dialog);

                                                        RechargeCallService();
                                                    }

                                                    @Override
                                                    public void onNegativeClicked(Dialog dialog) {
                                                        super.onNegativeClicked(dialog);
                                                        mnlabel.setText("");
                                                        inputAmount.setText("");
                                                    }
                                                });
                                    }


                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();
                                }

                            } else {
                                // Any other payment mode confirms and submits without a gateway.
                                PopupDialog.getInstance(CONTEXT)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                        .setDescription(getString(R.string.disclaimer_bills))
                                        .setPopupDialogIcon(icon_img.getDrawable())
                                        .setPositiveButtonText((getResources().getString(R.string.pay)))
                                        .setNegativeButtonText(getResources().getString(R.string.negative))
                                        .setCancelable(false)
                                        .showDialog(new OnDialogButtonClickListener() {
                                            @Override
                                            public void onPositiveClicked(Dialog dialog) {
                                                super.onPositiveClicked(dialog);

                                                RechargeCallService();
                                            }

                                            @Override
                                            public void onNegativeClicked(Dialog dialog) {
                                                super.onNegativeClicked(dialog);
                                                mnlabel.setText("");
                                                inputAmount.setText("");
                                            }
                                        });
                            }
                        } else {
                            // Non-member roles confirm and submit the same way, with this activity
                            // as the dialog context.
                            PopupDialog.getInstance(BbpsBillsActivity.this)
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                    .setDescription(getString(R.string.disclaimer_bills))
                                    .setPopupDialogIcon(icon_img.getDrawable())
                                    .setPositiveButtonText((getResources().getString(R.string.pay)))
                                    .setNegativeButtonText(getResources().getString(R.string.negative))
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onPositiveClicked(Dialog dialog) {
                                            super.onPositiveClicked(dialog);

                                            RechargeCallService();
                                        }

                                        @Override
                                        public void onNegativeClicked(Dialog dialog) {
                                            super.onNegativeClicked(dialog);
                                            mnlabel.setText("");
                                            inputAmount.setText("");
                                        }
                                    });
                        }
                    }

                    // The keyboard is hidden after every outcome of the pay click, including a
                    // failed validation.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);

                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.showfield1_dropdown_search) {
                try {
                    // The picker opens only when Constant.ONE holds entries; otherwise the tap
                    // does nothing.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        createCustomDialog1(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield1_image_search) {
                try {
                    // Field 1 camera capture. The result returns with
                    // CAPTURE_IMAGE_REQUEST_CODE_1.
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_1);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield1_file_search) {
                try {
                    // ACTION_GET_CONTENT restricted to PDF. The chosen document returns with
                    // CAPTURE_FILE_REQUEST_CODE_1 and is read as raw bytes.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_1);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield2_dropdown_search) {
                try {
                    // Field 2 picker, opened only when Constant.TWO has entries.
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        createCustomDialog2(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield2_image_search) {
                try {
                    // Camera capture for field 2, routed back by its own request code.
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_2);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield2_file_search) {
                try {
                    // PDF pick for field 2, returning with CAPTURE_FILE_REQUEST_CODE_2.
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_2);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield3_dropdown_search) {
                try {
                    // Field 3 picker, opened only when Constant.THREE has entries.
                    if (Constant.THREE != null && Constant.THREE.size() > 0) {
                        createCustomDialog3(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield3_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_3);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield3_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_3);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield4_dropdown_search) {
                try {
                    // Field 4 picker, opened only when Constant.FOUR has entries.
                    if (Constant.FOUR != null && Constant.FOUR.size() > 0) {
                        createCustomDialog4(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield4_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_4);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield4_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_4);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield5_dropdown_search) {
                try {
                    // Field 5 picker, opened only when Constant.FIVE has entries.
                    if (Constant.FIVE != null && Constant.FIVE.size() > 0) {
                        createCustomDialog5(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield5_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_5);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield5_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_5);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield6_dropdown_search) {
                try {
                    // Field 6 picker, opened only when Constant.SIX has entries.
                    if (Constant.SIX != null && Constant.SIX.size() > 0) {
                        createCustomDialog6(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield6_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_6);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield6_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_6);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield7_dropdown_search) {
                try {
                    // Field 7 picker, opened only when Constant.SEVEN has entries.
                    if (Constant.SEVEN != null && Constant.SEVEN.size() > 0) {
                        createCustomDialog7(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield7_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_7);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }else if (v.getId() == R.id.showfield7_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_7);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield8_dropdown_search) {
                try {
                    // Field 8 picker, opened only when Constant.EIGHT has entries.
                    if (Constant.EIGHT != null && Constant.EIGHT.size() > 0) {
                        createCustomDialog8(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield8_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_8);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }else if (v.getId() == R.id.showfield8_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_8);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield9_dropdown_search) {
                try {
                    // Field 9 picker, opened only when Constant.NINE has entries.
                    if (Constant.NINE != null && Constant.NINE.size() > 0) {
                        createCustomDialog9(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield9_image_search) {
                try {
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_9);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield9_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_9);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield10_dropdown_search) {
                try {
                    // Field 10 picker, opened only when Constant.TEN has entries.
                    if (Constant.TEN != null && Constant.TEN.size() > 0) {
                        createCustomDialog10(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield10_image_search) {
                try {
                    // Field 10 capture uses CAPTURE_IMAGE_REQUEST_CODE_10, the only camera code
                    // outside the 101 to 109 run.
                    pickCameraImage(CAPTURE_IMAGE_REQUEST_CODE_10);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield10_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, CAPTURE_FILE_REQUEST_CODE_10);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks mnlabel's trimmed length against the operator's inclusive bounds. On failure it shows
     * invalidnumber under the box and moves focus there.
     */
    public final boolean validateNumber() {
        try {

            // With mnlengthmin 10, "98765" (5 characters) fails here.
            if (mnlabel.getText().toString().trim().length() < mnlengthmin) {
                errormnlabel.setText(invalidnumber);
                errormnlabel.setVisibility(View.VISIBLE);
                requestFocus(mnlabel);
                return false;
            } else {
                // With mnlengthmax 12, a 13-character number fails here.
                if (mnlabel.getText().toString().trim().length() > mnlengthmax) {
                    errormnlabel.setText(invalidnumber);
                    errormnlabel.setVisibility(View.VISIBLE);
                    requestFocus(mnlabel);
                    return false;
                } else {
                    errormnlabel.setVisibility(View.GONE);
                }
            }
            // Focus returns to mnlabel even on success, which also shows the keyboard because
            // requestFocus sets it visible.
            requestFocus(mnlabel);

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
            // An unexpected exception lets the number pass rather than block submission.
            return true;
        }
    }

    /**
     * Checks the customer mobile only when the Electricity block is shown. The number must then be
     * at least 10 trimmed characters.
     */
    public final boolean validateCustomerNumber() {
        try {

            if (session.Showcustomermobileinelectricity() && Type.equals("Electricity")) {
                // An empty box gives the missing-number message.
                if (mnno.getText().toString().trim().length() < 1) {
                    errormnno.setText(getString(R.string.err_msg_number));
                    errormnno.setVisibility(View.VISIBLE);
                    requestFocus(mnno);
                    return false;
                } else {
                    // Nine characters or fewer give the invalid-number message, so "987654321"
                    // fails and "9876543210" passes.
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
                // When the block is not in use, the box is emptied, so CUSTMN is sent empty.
                mnno.setText("");
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + " VN");
            FirebaseCrashlytics.getInstance().recordException(e);

            // Unlike validateNumber, an exception here blocks submission.
            return false;
        }
    }

    /**
     * Checks the amount against minamt and maxamt. On failure it shows invalidamt and focuses the
     * box.
     */
    private boolean validateAmount() {
        try {

            // An empty box or the literal text "null" fails outright.
            if (!inputAmount.getText().toString().trim().isEmpty() && !inputAmount.getText().toString().trim().equals("null")) {
                // The int limit goes through Integer.toString and back to a double, which gives
                // the same number. An amount of 9.99 fails a minimum of 10.
                if (Double.parseDouble(inputAmount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else {
                    // Above the maximum fails the same way; an amount equal to maxamt passes.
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
            // Text that does not parse as a number, such as ".", ends here: the error is shown and
            // the amount fails.
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            errorinputAmount.setText(invalidamt);
            errorinputAmount.setVisibility(View.VISIBLE);
            return false;
        }
    }

    /**
     * Requires an operator code. An empty one shows an alert asking to choose the operator again.
     */
    public final boolean validateOP() {
        try {

            if (opCode.equals("")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                        .getString(R.string.oops), getString(R.string.select_op_again));
                return false;
            }
        } catch (Exception e) {
            // A null opCode throws on equals and fails here.
            Log.e("Exception", " == " + e);

            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
        return true;

    }

    /**
     * Checks field 1 only when it is shown and mandatory, using the input that matches its kind.
     * It raises a session alert with invalidf1 when that input is empty.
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
                    // Dropdowns are judged by the displayed name, which the picker sets together
                    // with drop1.
                    if (showfield1_dropdown.getText().toString().trim().length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf1);
                        return false;
                    }
                } else if (field1type_file) {
                    // Attachments are judged by the payload. With nothing picked it is still null,
                    // so length() throws and the catch returns false without the alert.
                    if (field1_file_base64.length() < 1) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources()
                                .getString(R.string.oops), invalidf1);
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
     * Returns what is sent for field 1: trimmed text for the boxes, the picked entry's value for a
     * dropdown, the Base64 payload for an attachment, and "" when the field is not shown.
     */
    public final String Field1_Value() {
        try {
            if (showfield1) {
                if (field1type_text) {
                    return showfield1_textbox.getText().toString().trim();
                } else if (field1type_multiline) {
                    return showfield1_textboxmultiline.getText().toString().trim();
                } else if (field1type_down) {
                    // drop1 is the picked entry's value, not its displayed name, and is null if
                    // nothing was picked.
                    return drop1;
                } else if (field1type_file) {
                    // Null when no attachment was picked.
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
        return "";
    }

    /**
     * Field 2's mandatory check, in the same sequence as field 1 with invalidf2 as the alert text.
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
                    // A null payload throws here, and the catch fails the field without an alert.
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
     * Field 2's sent value, chosen by the same kind flags as its validator.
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
     * Field 3's mandatory check; only the branch for field 3's kind runs.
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
                    // A null payload throws here, and the catch returns false.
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
     * Field 3's sent value: text, drop3, payload, or "" when the field is hidden.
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
     * Field 4's mandatory check, alerting with invalidf4.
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
                    // An unpicked attachment is null here, and the resulting exception fails the
                    // check.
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
     * Field 4's sent value, following the kind flags set in loadUI.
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
     * Field 5's mandatory check, alerting with invalidf5.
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
                    // A null payload for an unpicked attachment throws, and the catch returns
                    // false.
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
     * Field 5's sent value; a dropdown returns drop5, which is null until a pick.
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
     * Field 6's mandatory check, alerting with invalidf6.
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
                    // An unpicked attachment throws here and fails without an alert.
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
     * Field 6's sent value, following its kind flags.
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
     * Field 7's mandatory check, alerting with invalidf7.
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
                    // A null payload throws here, and the catch fails the check.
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
     * Field 7's sent value, following its kind flags.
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

    /**
     * Field 8 uses a result flag instead of early returns: iserror starts true and is set false
     * when the mandatory check fails. Only one kind branch runs, so at most one alert appears.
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
                        if (showfield8_dropdown.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf8);
                            iserror = false;
                        }
                    } else if (field8type_file) {
                        // With nothing picked the payload is null, so this throws, the catch logs
                        // it, and the method ends with false.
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
        // Reached only after an exception, which fails the field.
        return false;
    }

    /**
     * Builds field 8's value in val, which stays "" when the field is hidden. A dropdown or
     * attachment with nothing picked returns null.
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
     * Field 9's check with the same result-flag pattern as field 8; true means the field passes.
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
                        if (showfield9_dropdown.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf9);
                            iserror = false;
                        }
                    } else if (field9type_file) {
                        // An unpicked attachment throws here, and the method falls through to
                        // false.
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
     * Field 9's value, "" when hidden and null for an unpicked dropdown or attachment.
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
     * Field 10's check with the same result-flag pattern; an exception anywhere ends in false.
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
                        if (showfield10_dropdown.getText().toString().trim().length() < 1) {
                            session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), invalidf10);
                            iserror = false;
                        }
                    } else if (field10type_file) {
                        // A null payload throws, which ends the method with false and no alert.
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
     * Field 10's value, "" when hidden.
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

    /**
     * Moves focus to the view and, when it takes focus, switches the keyboard to always visible.
     * The validators call it so the failing box is ready for input.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the bill-fetch request with the number, operator, customer mobile and the ten field
     * values. The reply comes back to onStatus.
     */
    public final void getViewBill(String mn, String OPCODE, String Field1, String Field2
            , String Field3, String Field4, String Field5
            , String Field6, String Field7, String Field8
            , String Field9, String Field10) {
        try {
            // When offline, an alert is shown and nothing is sent.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The progress dialog is kept in dialog so that onStatus can dismiss it.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.MN, mn);
                params.put(AppConfig.OP, OPCODE);
                // The customer mobile is read straight from mnno, which validateCustomerNumber has
                // emptied when its block is not used.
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

                // requestListener is this activity, so the reply lands in onStatus.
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

    /**
     * Either hands the payment to the PIN screen or sends it at once, depending on the type's PIN
     * setting and the session's enablepin flag.
     */
    public final void onRechargeCall(String mn, String amount,
                                String operator,
                                String field1, String field2, String field3, String field4, String field5,
                                String field6, String field7, String field8, String field9, String field10) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The PIN path needs both the type-level setting, compared as the text "true", and
                // the session flag. If either is off, the request is sent directly.
                if (SessionManager.getEnablePinCode(Type).equals("true") && session.enablepin()) {
                    // Summary for the PIN screen. With mn "9876543210" and amount "100" the last line
                    // reads "Amount " followed by AppConfig.RUPEE_SIGN and "100", with no colon
                    // after "Amount".
                    String text = "Operator : " + selectoperator + "\n" + "Number : " + mn + "\n" + "Amount " + AppConfig.RUPEE_SIGN + amount;

                    // Every value travels as an extra, and this method sends nothing on this path.
                    Intent pinIntent = new Intent(CONTEXT, TransactionPinActivity.class);
                    pinIntent.putExtra(AppConfig.TYPE, Type);
                    pinIntent.putExtra(AppConfig.MN, mn);
                    pinIntent.putExtra(AppConfig.OP, operator);
                    pinIntent.putExtra(AppConfig.AMT, amount);
                    pinIntent.putExtra(AppConfig.CUSTMN, mnno.getText().toString().trim());

                    //extra parameters
                    pinIntent.putExtra(AppConfig.FIELD1, field1);
                    pinIntent.putExtra(AppConfig.FIELD2, field2);
                    pinIntent.putExtra(AppConfig.FIELD3, field3);
                    pinIntent.putExtra(AppConfig.FIELD4, field4);
                    pinIntent.putExtra(AppConfig.FIELD5, field5);
                    pinIntent.putExtra(AppConfig.FIELD6, field6);
                    pinIntent.putExtra(AppConfig.FIELD7, field7);
                    pinIntent.putExtra(AppConfig.FIELD8, field8);
                    pinIntent.putExtra(AppConfig.FIELD9, field9);
                    pinIntent.putExtra(AppConfig.FIELD10, field10);
                    pinIntent.putExtra(AppConfig.OPICON, url_icon);
                    pinIntent.putExtra(AppConfig.TEXT, text);

                    ((Activity) CONTEXT).startActivity(pinIntent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    // The form is emptied and rebuilt right after the PIN screen starts, so
                    // returning here shows a fresh form.
                    mnlabel.setText("");
                    inputAmount.setText("");
                    loadUI();
                } else {
                    // Direct path: a progress dialog, then the same parameters as a fetch plus
                    // AMT.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.MN, mn);
                    params.put(AppConfig.OP, operator);
                    params.put(AppConfig.AMT, amount);
                    params.put(AppConfig.CUSTMN, mnno.getText().toString().trim());

                    params.put(AppConfig.FIELD1, field1);
                    params.put(AppConfig.FIELD2, field2);
                    params.put(AppConfig.FIELD3, field3);
                    params.put(AppConfig.FIELD4, field4);
                    params.put(AppConfig.FIELD5, field5);
                    params.put(AppConfig.FIELD6, field6);
                    params.put(AppConfig.FIELD7, field7);
                    params.put(AppConfig.FIELD8, field8);
                    params.put(AppConfig.FIELD9, field9);
                    params.put(AppConfig.FIELD10, field10);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);


                    // The reply arrives in onRecharge through rechargeListener.
                    RechargeRequest.getInstance(this.CONTEXT).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);

                }
            } else {
                // When offline, an alert is shown and nothing is sent.
                session.SHOW_ALERT(this.CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the recharge outcome. A RECHARGE status with a bean gets a popup styled by the bean's
     * status; any other status gets an alert carrying the message.
     */
    @Override
    public void onRecharge(String status, String msg, RechargeBean recharge) {
        try {
            // The progress dialog from onRechargeCall is closed first, whatever the result.
            if (dialog != null)
                dialog.dismissDialog();
            if (status.equals("RECHARGE") && recharge != null) {
                // SUCCESS and PENDING both use the success style, FAILED uses the failed style,
                // and any other status uses the alert style. Each popup is headed by the status
                // and describes the remark.
                if (recharge.getStatus().equals("SUCCESS")) {

                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.SUCCESS)
                            .setHeading(recharge.getStatus())
                            .setDescription(recharge.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });
                } else if (recharge.getStatus().equals("PENDING")) {
                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.SUCCESS)
                            .setHeading(recharge.getStatus())
                            .setDescription(recharge.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });

                } else {
                    if (recharge.getStatus().equals("FAILED")) {
                        PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.FAILED)
                                .setHeading(recharge.getStatus())
                                .setDescription(recharge.getRemark())
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                    }

                                });

                    } else {
                        PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.ALERT)
                                .setHeading(recharge.getStatus())
                                .setDescription(recharge.getRemark())
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                    }

                                });

                    }
                }
                // After any RECHARGE reply, the number and amount are emptied and loadUI rebuilds
                // the extra fields.
                mnlabel.setText("");
                inputAmount.setText("");
                loadUI();
            } else {
                // ERROR shows the message under the oops heading, and other statuses use the
                // status itself as the heading. The form is not reset in either case.
                if (status.equals("ERROR")) {
                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.ALERT)
                            .setHeading(getString(R.string.oops))
                            .setDescription(msg)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });

                } else {
                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.ALERT)
                            .setHeading(status)
                            .setDescription(msg)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });

                }
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles bill-fetch replies. BILL with "true" fills the bill card from Constant.BILL, "false"
     * shows the bill's status message, and other data or types are shown as alerts.
     */
    @Override
    public void onStatus(String type, String data) {
        try {
            // The fetch progress dialog is closed first.
            if (dialog != null)
                dialog.dismissDialog();
            if (type.equals("BILL")) {
                try {
                    if (data.equals("true")) {
                        // Only the first bill entry is used, and an empty list leaves the card
                        // hidden.
                        if (Constant.BILL != null && !Constant.BILL.isEmpty()) {
                            findViewById(R.id.txt).setVisibility(View.VISIBLE);
                            // Each bill value counts as missing when it is null, the text "null"
                            // or empty. A missing customer name empties and hides its label.
                            if (Constant.BILL.get(0).getCustomername() != null && !Constant.BILL.get(0).getCustomername().equals("null") && Constant.BILL.get(0).getCustomername().length() > 0) {
                                cust_name.setText(Constant.BILL.get(0).getCustomername());
                            } else {
                                cust_name.setText("");
                                cust_name.setVisibility(View.GONE);
                            }
                            // The bill number gets a "Bill Number : " prefix, or only the prefix
                            // and hidden when missing.
                            if (Constant.BILL.get(0).getBillnumber() != null && !Constant.BILL.get(0).getBillnumber().equals("null") && Constant.BILL.get(0).getBillnumber().length() > 0) {
                                bill_number.setText("Bill Number : " + Constant.BILL.get(0).getBillnumber());
                            } else {
                                bill_number.setText("Bill Number : ");
                                bill_number.setVisibility(View.GONE);
                            }
                            // A bill amount is shown on the card, written into the amount box,
                            // saved as amtcheckBox0, and the pay button appears. setText fires the
                            // amount watcher, which validates it and updates the pay label.
                            // Without an amount the pay button is hidden.
                            if (Constant.BILL.get(0).getBillAmount() != null && !Constant.BILL.get(0).getBillAmount().equals("null") && Constant.BILL.get(0).getBillAmount().length() > 0) {
                                amt.setText("\u20b9 " + Constant.BILL.get(0).getBillAmount());
                                inputAmount.setText(Constant.BILL.get(0).getBillAmount());
                                inputAmount.setSelection(Constant.BILL.get(0).getBillAmount().length());
                                requestFocus(inputAmount);
                                amtcheckBox0 = Constant.BILL.get(0).getBillAmount();
                                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                            } else {
                                amt.setText("N/A");
                                amt.setVisibility(View.GONE);
                                inputAmount.setText("");
                                findViewById(R.id.recharge).setVisibility(View.GONE);
                            }
                            // The bill date gets a "Bill Date : " prefix, or is hidden when
                            // missing.
                            if (Constant.BILL.get(0).getBilldate() != null && !Constant.BILL.get(0).getBilldate().equals("null") && Constant.BILL.get(0).getBilldate().length() > 0) {
                                billdate.setText("Bill Date : " + Constant.BILL.get(0).getBilldate());
                            } else {
                                billdate.setText("Bill Date : ");
                                billdate.setVisibility(View.GONE);
                            }
                            // The bill period gets a "Bill Period : " prefix, or is hidden when
                            // missing.
                            if (Constant.BILL.get(0).getBillperiod() != null && !Constant.BILL.get(0).getBillperiod().equals("null") && Constant.BILL.get(0).getBillperiod().length() > 0) {
                                billperiod.setText("Bill Period : " + Constant.BILL.get(0).getBillperiod());
                            } else {
                                billperiod.setText("Bill Period : ");
                                billperiod.setVisibility(View.GONE);
                            }
                            b.setVisibility(View.GONE);
                            // The due date also counts as missing when it reads "NA".
                            if (Constant.BILL.get(0).getDueDate() != null && !Constant.BILL.get(0).getDueDate().equals("null") && !Constant.BILL.get(0).getDueDate().equals("NA") && Constant.BILL.get(0).getDueDate().length() > 0) {
                                Constant.BILL.get(0).getDueDate();
                                du.setText("Bill Due Date : " + Constant.BILL.get(0).getDueDate());

                            } else {
                                du.setText("");
                                du.setVisibility(View.GONE);
                            }
                            Constant.BILL.get(0).getMaxBillAmount();
                            // The maximum bill amount is shown with a "Max Bill Amt : " prefix, or
                            // emptied and hidden.
                            if (Constant.BILL.get(0).getMaxBillAmount() != null && !Constant.BILL.get(0).getMaxBillAmount().equals("null") && Constant.BILL.get(0).getMaxBillAmount().length() > 0) {
                                max.setText("Max Bill Amt : " + Constant.BILL.get(0).getMaxBillAmount());

                            } else {
                                max.setText("");
                                max.setVisibility(View.GONE);
                            }
                            p.setVisibility(View.GONE);
                            pp.setVisibility(View.GONE);
                            // When accept-part-pay is "true" the amount block becomes visible for
                            // editing; otherwise it is hidden. Both branches set the pay label to
                            // the current amount.
                            if (Constant.BILL.get(0).getAcceptPartPay() != null && !Constant.BILL.get(0).getAcceptPartPay().equals("null") && Constant.BILL.get(0).getAcceptPartPay().length() > 0) {
                                if (Constant.BILL.get(0).getAcceptPartPay().equals("true")) {
                                    findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                                    recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                                } else {
                                    findViewById(R.id.Amt).setVisibility(View.GONE);
                                    recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                                }
                            }
                            //AddInfo
                            if (!Constant.ADDINFO.isEmpty()) {
                                // Extra info is joined one entry per line as name, " : ", value.
                                // Entries named A and B with values 1 and 2 give the lines "A : 1"
                                // and "B : 2", each ending in a newline.
                                findViewById(R.id.addinfo).setVisibility(View.VISIBLE);
                                String addInfoText = "";
                                for (int i = 0; i < Constant.ADDINFO.size(); i++) {

                                    addInfoText = addInfoText + Constant.ADDINFO.get(i).getName() + " : " + Constant.ADDINFO.get(i).getValue() + "\n";
                                }
                                addinfo.setText(addInfoText);
                            }

                            // Amount options map to the five checkboxes by index, and entries
                            // after the fifth are ignored. Each shown option starts unchecked.
                            if (!Constant.AMTINFO.isEmpty()) {
                                findViewById(R.id.amtinfo).setVisibility(View.VISIBLE);

                                for (int i = 0; i < Constant.AMTINFO.size(); i++) {
                                    if (i == 0) {
                                        checkBox1.setVisibility(View.VISIBLE);
                                        checkBox1.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox1 = Constant.AMTINFO.get(i).getValue();
                                        checkBox1.setChecked(false);
                                    } else if (i == 1) {
                                        checkBox2.setVisibility(View.VISIBLE);
                                        checkBox2.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox2 = Constant.AMTINFO.get(i).getValue();
                                        checkBox2.setChecked(false);
                                    } else if (i == 2) {
                                        checkBox3.setVisibility(View.VISIBLE);
                                        checkBox3.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox3 = Constant.AMTINFO.get(i).getValue();
                                        checkBox3.setChecked(false);
                                    } else if (i == 3) {
                                        checkBox4.setVisibility(View.VISIBLE);
                                        checkBox4.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox4 = Constant.AMTINFO.get(i).getValue();
                                        checkBox4.setChecked(false);
                                    } else if (i == 4) {
                                        checkBox5.setVisibility(View.VISIBLE);
                                        checkBox5.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox5 = Constant.AMTINFO.get(i).getValue();
                                        checkBox5.setChecked(false);
                                    }

                                }
                                // Checking an option first unchecks the others, whose own
                                // listeners briefly restore amtcheckBox0, and then writes this
                                // option's amount, so the chosen amount is what remains.
                                // Unchecking puts the bill amount back.
                                checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox1);
                                            // The cursor is placed at the end of the new amount.
                                            inputAmount.setSelection(amtcheckBox1.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                // Same rule for the second option: the other boxes are unchecked
                                // before amtcheckBox2 is written.
                                checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox1.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox2);
                                            inputAmount.setSelection(amtcheckBox2.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                // Same rule for the third option, writing amtcheckBox3.
                                checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox1.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox3);
                                            inputAmount.setSelection(amtcheckBox3.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                // Same rule for the fourth option, writing amtcheckBox4.
                                checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox1.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox4);
                                            inputAmount.setSelection(amtcheckBox4.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                // Same rule for the fifth option, writing amtcheckBox5.
                                checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox1.setChecked(false);
                                            inputAmount.setText(amtcheckBox5);
                                            inputAmount.setSelection(amtcheckBox5.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });

                            }

                        }

                    } else if (data.equals("false")) {
                        // "false" shows the first bill's status message. An empty Constant.BILL
                        // throws here, and the exception is only logged.
                        PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                                .setHeading(getString(R.string.oops))
                                .setDescription(Constant.BILL.get(0).getStatusMessage())
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                    }

                                });
                    } else {

                        // Any other data is shown as the message under the oops heading.
                        PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                                .setHeading(getString(R.string.oops))
                                .setDescription(data)
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                    }

                                });

                    }

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + " BILL ST");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // An ERROR type shows data under the oops heading.
                if (type.equals("ERROR")) {
                    PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                            .setHeading(getString(R.string.oops))
                            .setDescription(data)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });


                } else {

                    // Other types use the type itself as the heading and data as the message.
                    PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                            .setHeading(type)
                            .setDescription(data)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });

                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " ONST");
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * Activity whose bill fields use up to four searchable pickers. Each picker lists the entries of
     * Constant.ONE to FOUR whose id matches opCode, and FIVE is gathered the same way. The chosen
     * entry's value goes into the matching drop field.
     */
    // Collects the names of the first-field options that belong to the current operator.
    public final void getArray1() {
        // Starts a new list on each call and appends, in Constant.ONE order, the names of entries
        // whose id equals opCode; the running index counts only matches, so each add appends. With
        // ids X, Y, X and opCode X, the names of the first and third entries end up at positions 0
        // and 1.
        _array_1 = new ArrayList<>();
        int i = 0;
        if (Constant.ONE != null && Constant.ONE.size() > 0) {
            for (int j = 0; j < Constant.ONE.size(); j++) {
                if (Constant.ONE.get(j).getId().equals(opCode)) {
                    _array_1.add(i, Constant.ONE.get(j).getName());
                    ++i;
                }
            }
        }
    }

    
    /**
     * Shows a searchable list of field 1 options. Tapping a name immediately sets the displayed
     * name and drop1, and Select and Cancel only close the dialog.
     */
    public void createCustomDialog1(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            // The options are rebuilt from Constant.ONE on each open, so they follow the current
            // opCode.
            getArray1();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_1 = customView.findViewById(R.id.banklist);
            arrayAdapter_1 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_1);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop1);
            
            // Each keystroke rebuilds the full list and keeps names containing the query, ignoring
            // case, so deleting characters widens the list again. Typing "of" over Home and Office
            // leaves Office.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray1();
                        list_1.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_1));
                    } else {
                        getArray1();
                        ArrayList<String> Templist = new ArrayList<>(_array_1.size());
                        String value;
                        for (int i = 0; i < _array_1.size(); i++) {
                            value = _array_1.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        // The unfiltered list is dropped, and _array_1 takes the filtered one,
                        // keeping it in step with the adapter set on the next line; the item click
                        // reads _array_1 by the tapped position.
                        _array_1.clear();
                        _array_1 = Templist;
                        list_1.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_1));
                    }
                    arrayAdapter_1.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_1.setAdapter(arrayAdapter_1);
            list_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped name is mapped back to this operator's entry with that name.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        for (int a = 0; a < Constant.ONE.size(); a++) {
                            if (Constant.ONE.get(a).getId().equals(opCode) && Constant.ONE.get(a).getName().equals(_array_1.get(position))) {
                                showfield1_dropdown.setText(Constant.ONE.get(a).getName());
                                drop1 = Constant.ONE.get(a).getValue();
                                select_value.setText(Constant.ONE.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            // Both buttons have empty handlers, because the choice is already stored when an item
            // is tapped.
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the second-field options that belong to the current operator.
    public final void getArray2() {
        // Same collection as getArray1 over Constant.TWO: the names of entries whose id equals
        // opCode, in list order.
        _array_2 = new ArrayList<>();
        int i = 0;
        if (Constant.TWO != null && Constant.TWO.size() > 0) {
            for (int j = 0; j < Constant.TWO.size(); j++) {
                if (Constant.TWO.get(j).getId().equals(opCode)) {
                    _array_2.add(i, Constant.TWO.get(j).getName());
                    ++i;
                }
            }
        }
    }

    
    /**
     * Picker for field 2. A tap on a name sets the displayed name and drop2 at once, and the
     * buttons only close the dialog.
     */
    public void createCustomDialog2(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray2();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_2 = customView.findViewById(R.id.banklist);
            arrayAdapter_2 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_2);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop2);
            
            // The search rebuilds the full option list on each keystroke and keeps names
            // containing the query, ignoring case.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray2();
                        list_2.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_2));
                    } else {
                        getArray2();
                        ArrayList<String> Templist = new ArrayList<>(_array_2.size());
                        String value;
                        for (int i = 0; i < _array_2.size(); i++) {
                            value = _array_2.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        // _array_2 becomes the filtered list so that tapped positions index what
                        // is shown.
                        _array_2.clear();
                        _array_2 = Templist;
                        list_2.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_2));
                    }
                    arrayAdapter_2.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_2.setAdapter(arrayAdapter_2);
            list_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is matched among this operator's entries of Constant.TWO, and
                    // the first entry with that name supplies drop2.
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        for (int a = 0; a < Constant.TWO.size(); a++) {
                            if (Constant.TWO.get(a).getId().equals(opCode) && Constant.TWO.get(a).getName().equals(_array_2.get(position))) {
                                showfield2_dropdown.setText(Constant.TWO.get(a).getName());
                                drop2 = Constant.TWO.get(a).getValue();
                                select_value.setText(Constant.TWO.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the third-field options that belong to the current operator.
    public final void getArray3() {
        // Names of the Constant.THREE entries for opCode, appended in order.
        _array_3 = new ArrayList<>();
        int i = 0;
        if (Constant.THREE != null && Constant.THREE.size() > 0) {
            for (int j = 0; j < Constant.THREE.size(); j++) {
                if (Constant.THREE.get(j).getId().equals(opCode)) {
                    _array_3.add(i, Constant.THREE.get(j).getName());
                    ++i;
                }
            }
        }
    }

    
    /**
     * Picker for field 3, built the same way as field 1's, with select_drop3 as the search hint.
     */
    public void createCustomDialog3(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray3();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_3 = customView.findViewById(R.id.banklist);
            arrayAdapter_3 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_3);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop3);
            
            // An empty query restores all options; otherwise only the names containing the query
            // remain.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray3();
                        list_3.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_3));
                    } else {
                        getArray3();
                        ArrayList<String> Templist = new ArrayList<>(_array_3.size());
                        String value;
                        for (int i = 0; i < _array_3.size(); i++) {
                            value = _array_3.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_3.clear();
                        _array_3 = Templist;
                        list_3.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_3));
                    }
                    arrayAdapter_3.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_3.setAdapter(arrayAdapter_3);
            list_3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is matched among this operator's entries of Constant.THREE,
                    // and the first match supplies drop3.
                    if (Constant.THREE != null && Constant.THREE.size() > 0) {
                        for (int a = 0; a < Constant.THREE.size(); a++) {
                            if (Constant.THREE.get(a).getId().equals(opCode) && Constant.THREE.get(a).getName().equals(_array_3.get(position))) {
                                showfield3_dropdown.setText(Constant.THREE.get(a).getName());
                                drop3 = Constant.THREE.get(a).getValue();
                                select_value.setText(Constant.THREE.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the fourth-field options that belong to the current operator.
    public final void getArray4() {
        // Names of the Constant.FOUR entries for opCode, appended in order.
        _array_4 = new ArrayList<>();
        int i = 0;
        if (Constant.FOUR != null && Constant.FOUR.size() > 0) {
            for (int j = 0; j < Constant.FOUR.size(); j++) {
                if (Constant.FOUR.get(j).getId().equals(opCode)) {
                    _array_4.add(i, Constant.FOUR.get(j).getName());
                    ++i;
                }
            }
        }
    }

    
    /**
     * Picker for field 4. Tapping a name stores its value in drop4 and shows the name in the
     * field.
     */
    public void createCustomDialog4(Context context) {
        try {
            View customView = View.inflate(context, R.layout.abc_unit, null);
            getArray4();
            select_value = customView.findViewById(R.id.ifsc_select);
            list_4 = customView.findViewById(R.id.banklist);
            arrayAdapter_4 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_4);
            SEARCH_FIELD = customView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop4);
            
            // The filter works on a fresh copy from getArray4 each time, so earlier filtering
            // never narrows the next search.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray4();
                        list_4.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_4));
                    } else {
                        getArray4();
                        ArrayList<String> Templist = new ArrayList<>(_array_4.size());
                        String value;
                        for (int i = 0; i < _array_4.size(); i++) {
                            value = _array_4.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_4.clear();
                        _array_4 = Templist;
                        list_4.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_4));
                    }
                    arrayAdapter_4.notifyDataSetChanged();
                }
                @Override public void afterTextChanged(Editable s) {}
            });
            
            list_4.setAdapter(arrayAdapter_4);
            list_4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The name is matched among this operator's entries of Constant.FOUR, and
                    // the first match supplies drop4.
                    if (Constant.FOUR != null && Constant.FOUR.size() > 0) {
                        for (int a = 0; a < Constant.FOUR.size(); a++) {
                            if (Constant.FOUR.get(a).getId().equals(opCode) && Constant.FOUR.get(a).getName().equals(_array_4.get(position))) {
                                showfield4_dropdown.setText(Constant.FOUR.get(a).getName());
                                drop4 = Constant.FOUR.get(a).getValue();
                                select_value.setText(Constant.FOUR.get(a).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            
            builder = new AlertDialog.Builder(context)
                    .setView(customView)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {}
                    });
            
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Collects the names of the fifth-field options that belong to the current operator.
    public final void getArray5() {
        // Names of the Constant.FIVE entries for opCode, appended in order.
        _array_5 = new ArrayList<>();
        int i = 0;
        if (Constant.FIVE != null && Constant.FIVE.size() > 0) {
            for (int j = 0; j < Constant.FIVE.size(); j++) {
                if (Constant.FIVE.get(j).getId().equals(opCode)) {
                    _array_5.add(i, Constant.FIVE.get(j).getName());
                    ++i;
                }
            }
        }
    }

    /**
     * Picker for field 5, inflated with LayoutInflater but otherwise the same as the other
     * pickers.
     */
    public void createCustomDialog5(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray5();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_5 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_5 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_5);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop5);
            // A case-insensitive substring filter over a fresh copy of the field 5 names.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray5();
                        list_5.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_5));
                    } else {
                        getArray5();
                        ArrayList<String> Templist = new ArrayList<>(_array_5.size());
                        for (int i = 0; i < _array_5.size(); i++) {
                            String value = _array_5.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_5.clear();
                        _array_5 = Templist;
                        list_5.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_5));
                    }
                    arrayAdapter_5.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_5.setAdapter(arrayAdapter_5);
            list_5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldFiveContent> list = Constant.FIVE;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.FIVE.size(); i++) {
                            // position indexes the list as currently shown, which after filtering
                            // is the reduced _array_5, so the entry of opCode is found again by
                            // name.
                            if (Constant.FIVE.get(i).getId().equals(opCode) && Constant.FIVE.get(i).getName().equals(_array_5.get(position))) {
                                showfield5_dropdown.setText(Constant.FIVE.get(i).getName());
                                drop5 = Constant.FIVE.get(i).getValue();
                                select_value.setText(Constant.FIVE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Names of the Constant.SIX entries whose id equals opCode. The counter c advances only on a
     * match, so each add lands at the end.
     */
    public final void getArray6() {
        _array_6 = new ArrayList<>();
        List<FieldSixContent> list = Constant.SIX;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.SIX.size(); i++) {
                if (Constant.SIX.get(i).getId().equals(opCode)) {
                    _array_6.add(c, Constant.SIX.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Picker for field 6; a tap stores the value in drop6.
     */
    public void createCustomDialog6(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray6();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_6 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_6 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_6);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop6);
            // A case-insensitive substring filter over a fresh copy of the field 6 names.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray6();
                        list_6.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_6));
                    } else {
                        getArray6();
                        ArrayList<String> Templist = new ArrayList<>(_array_6.size());
                        for (int i = 0; i < _array_6.size(); i++) {
                            String value = _array_6.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_6.clear();
                        _array_6 = Templist;
                        list_6.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_6));
                    }
                    arrayAdapter_6.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_6.setAdapter(arrayAdapter_6);
            list_6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldSixContent> list = Constant.SIX;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.SIX.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_6.
                            // The first Constant.SIX entry of opCode with that name wins.
                            if (Constant.SIX.get(i).getId().equals(opCode) && Constant.SIX.get(i).getName().equals(_array_6.get(position))) {
                                showfield6_dropdown.setText(Constant.SIX.get(i).getName());
                                drop6 = Constant.SIX.get(i).getValue();
                                select_value.setText(Constant.SIX.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Names of the Constant.SEVEN entries for opCode, in list order.
     */
    public final void getArray7() {
        _array_7 = new ArrayList<>();
        List<FieldSevenContent> list = Constant.SEVEN;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.SEVEN.size(); i++) {
                if (Constant.SEVEN.get(i).getId().equals(opCode)) {
                    _array_7.add(c, Constant.SEVEN.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Picker for field 7; a tap stores the value in drop7.
     */
    public void createCustomDialog7(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray7();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_7 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_7 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_7);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop7);
            // The search filter for field 7 works the same way as the others.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray7();
                        list_7.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_7));
                    } else {
                        getArray7();
                        ArrayList<String> Templist = new ArrayList<>(_array_7.size());
                        for (int i = 0; i < _array_7.size(); i++) {
                            String value = _array_7.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_7.clear();
                        _array_7 = Templist;
                        list_7.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_7));
                    }
                    arrayAdapter_7.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_7.setAdapter(arrayAdapter_7);
            list_7.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldSevenContent> list = Constant.SEVEN;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.SEVEN.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_7.
                            // The first Constant.SEVEN entry of opCode with that name wins.
                            if (Constant.SEVEN.get(i).getId().equals(opCode) && Constant.SEVEN.get(i).getName().equals(_array_7.get(position))) {
                                showfield7_dropdown.setText(Constant.SEVEN.get(i).getName());
                                drop7 = Constant.SEVEN.get(i).getValue();
                                select_value.setText(Constant.SEVEN.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Names of the Constant.EIGHT entries for opCode, in list order.
     */
    public final void getArray8() {
        _array_8 = new ArrayList<>();
        List<FieldEightContent> list = Constant.EIGHT;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.EIGHT.size(); i++) {
                if (Constant.EIGHT.get(i).getId().equals(opCode)) {
                    _array_8.add(c, Constant.EIGHT.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Picker for field 8; a tap stores the value in drop8.
     */
    public void createCustomDialog8(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray8();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_8 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_8 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_8);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop8);
            // The search filter for field 8 works the same way as the others.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray8();
                        list_8.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_8));
                    } else {
                        getArray8();
                        ArrayList<String> Templist = new ArrayList<>(_array_8.size());
                        for (int i = 0; i < _array_8.size(); i++) {
                            String value = _array_8.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_8.clear();
                        _array_8 = Templist;
                        list_8.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_8));
                    }
                    arrayAdapter_8.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_8.setAdapter(arrayAdapter_8);
            list_8.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldEightContent> list = Constant.EIGHT;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.EIGHT.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_8.
                            // The first Constant.EIGHT entry of opCode with that name wins.
                            if (Constant.EIGHT.get(i).getId().equals(opCode) && Constant.EIGHT.get(i).getName().equals(_array_8.get(position))) {
                                showfield8_dropdown.setText(Constant.EIGHT.get(i).getName());
                                drop8 = Constant.EIGHT.get(i).getValue();
                                select_value.setText(Constant.EIGHT.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Names of the Constant.NINE entries for opCode, in list order.
     */
    public final void getArray9() {
        _array_9 = new ArrayList<>();
        List<FieldNineContent> list = Constant.NINE;
        if (list != null && list.size() > 0) {
            int c = 0;
            for (int i = 0; i < Constant.NINE.size(); i++) {
                if (Constant.NINE.get(i).getId().equals(opCode)) {
                    _array_9.add(c, Constant.NINE.get(i).getName());
                    c++;
                }
            }
        }
    }

    /**
     * Picker for field 9; a tap stores the value in drop9.
     */
    public void createCustomDialog9(Context context) {
        try {
            LayoutInflater inflater = LayoutInflater.from(context);
            @SuppressLint("ViewHolder") View alert_view = inflater.inflate(R.layout.abc_unit, null);
            getArray9();
            select_value = alert_view.findViewById(R.id.ifsc_select);
            list_9 = alert_view.findViewById(R.id.banklist);
            arrayAdapter_9 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_9);
            SEARCH_FIELD = alert_view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop9);
            // The search filter for field 9 works the same way as the others.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @SuppressLint("DefaultLocale")
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {
                        getArray9();
                        list_9.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_9));
                    } else {
                        getArray9();
                        ArrayList<String> Templist = new ArrayList<>(_array_9.size());
                        for (int i = 0; i < _array_9.size(); i++) {
                            String value = _array_9.get(i);
                            if (value.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(value);
                            }
                        }
                        _array_9.clear();
                        _array_9 = Templist;
                        list_9.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _array_9));
                    }
                    arrayAdapter_9.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
            list_9.setAdapter(arrayAdapter_9);
            list_9.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long arg3) {
                    List<FieldNineContent> list = Constant.NINE;
                    if (list != null && list.size() > 0) {
                        for (int i = 0; i < Constant.NINE.size(); i++) {
                            // Looked up by name because position indexes the filtered _array_9.
                            // The first Constant.NINE entry of opCode with that name wins.
                            if (Constant.NINE.get(i).getId().equals(opCode) && Constant.NINE.get(i).getName().equals(_array_9.get(position))) {
                                showfield9_dropdown.setText(Constant.NINE.get(i).getName());
                                drop9 = Constant.NINE.get(i).getValue();
                                select_value.setText(Constant.NINE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });
            builder = new AlertDialog.Builder(context).setView(alert_view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Screen for bill entry with ten file or image fields and a tenth dropdown. Each field n keeps its
     * picked name in showfieldn_file, its preview in fieldn_file and its upload payload in
     * fieldn_file_base64.
     */
    //----------------------- functionality define in this method for showing Ten's array in spinner dialog -----------------------------
    public final void getArray10() {
        // Rebuilds field 10's option list from Constant.TEN, keeping the names of the entries for
        // opCode in order.
        _array_10 = new ArrayList<>();
        if (Constant.TEN != null && Constant.TEN.size() > 0) {
            int i = 0;
            for (int j = 0; j < Constant.TEN.size(); j++) {
                if (Constant.TEN.get(j).getId().equals(opCode)){
                    _array_10.add(i, Constant.TEN.get(j).getName());
                    i++;
                }

            }
        }
    }

    /**
     * Picker for field 10; a tap stores the value in drop10 and the name in the field.
     */
    public void createCustomDialog10(Context context) {
        try {
            View customDialogView = View.inflate(context, R.layout.abc_unit, null);

            getArray10();

            select_value = (TextView) customDialogView.findViewById(R.id.ifsc_select);
            list_10 = (ListView) customDialogView.findViewById(R.id.banklist);

            arrayAdapter_10 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, _array_10);

            SEARCH_FIELD = (EditText) customDialogView.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop10);

            // An empty query restores all field 10 options; otherwise names containing the query
            // remain, ignoring case.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() == 0) {

                        getArray10();
                        list_10.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _array_10));
                    } else {

                        getArray10();

                        ArrayList<String> Templist = new ArrayList<>(_array_10.size());
                        for (int i = 0; i < _array_10.size(); i++) {
                            String string = _array_10.get(i);
                            if (string.toLowerCase().contains(s.toString().toLowerCase())) {
                                Templist.add(string);
                            }
                        }

                        _array_10.clear();
                        _array_10 = Templist;
                        list_10.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _array_10));
                    }
                    arrayAdapter_10.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }

            });

            list_10.setAdapter(arrayAdapter_10);

            list_10.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                    // The tapped name is matched against the entries for opCode. The first entry
                    // with that name supplies the value.
                    if (Constant.TEN != null && Constant.TEN.size() > 0) {
                        for (int j = 0; j < Constant.TEN.size(); j++) {
                            if (Constant.TEN.get(j).getId().equals(opCode) && Constant.TEN.get(j).getName().equals(_array_10.get(i))) {
                                showfield10_dropdown.setText(Constant.TEN.get(j).getName());
                                drop10 = Constant.TEN.get(j).getValue();
                                select_value.setText(Constant.TEN.get(j).getValue());
                               break;
                            }
                        }
                    }
                }
            });

            builder = new AlertDialog.Builder(context)
                    .setView(customDialogView)
                    // Add action buttons
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            builder.create().show();


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    //-------------------------------- upload image from here ---------------------------------
    public void pickCameraImage(int RESULT_LOOD_IMAGE){
        // Camera-only capture with cropping, compression and a 1080 by 1080 size limit. The
        // request code passed in returns to onActivityResult and selects the field.
        try {
            ImagePicker.with(BbpsBillsActivity.this)
                    .crop()	    			//Crop image(Optional)
                    .cameraOnly() //User can only capture image using Camera
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .saveDir(getExternalFilesDir(null))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DCIM))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS))
                    .saveDir(getExternalFilesDir(Environment.DIRECTORY_PICTURES))
                    .saveDir(new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "ImagePicker"))
                    .saveDir(getExternalFilesDir("ImagePicker"))
                    .saveDir(new File(getExternalCacheDir(), "ImagePicker"))
                    .saveDir(new File(getCacheDir(), "ImagePicker"))
                    .saveDir(new File(getFilesDir(), "ImagePicker"))
                    .start(RESULT_LOOD_IMAGE);
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

    /**
     * Routes a captured image or picked PDF to its field by request code. Images are decoded
     * through the field's hidden preview and re-encoded as JPEG, while PDFs are encoded byte for
     * byte. In both cases the display name goes to the field's label.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving any earlier payload in place.
        if(resultCode == RESULT_OK){
            Uri uri = data.getData();
            super.onActivityResult(requestCode, resultCode, data);
            // Field 1 image: the preview ImageView decodes the URI, and its BitmapDrawable
            // supplies the bitmap for getStringImage.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_1){
                try {
                    String fileName = getFileName(uri);
                    showfield1_file.setText(fileName);
                    field1_file.setImageURI(uri);
                    Drawable drawable = field1_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field1_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if(requestCode == CAPTURE_FILE_REQUEST_CODE_1){
                if (resultCode == RESULT_OK) {
                    try {
                        // Field 1 PDF: the file's bytes are encoded unchanged, and a toast echoes
                        // the file name.
                        String fileName = getFileName(uri);
                        showfield1_file.setText(fileName);
                        field1_file_base64 = getBase64FromFilePath(uri);
                        Toast.makeText(this, showfield1_file.getText().toString().trim(), Toast.LENGTH_LONG).show();

                    }catch (Exception e){
                        Log.e("Exception"," == "+e);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                } else {
                    Toast.makeText(this, getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                }
            }
            // Each field has its own if, but a request code still matches only one branch.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_2){
                try {
                    String fileName = getFileName(uri);
                    showfield2_file.setText(fileName);
                    field2_file.setImageURI(uri);
                    Drawable drawable = field2_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field2_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_2){
                // Field 2 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield2_file.setText(fileName);
                    field2_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield2_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 3 image, decoded through its hidden preview and re-encoded as JPEG.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_3){
                try {
                    String fileName = getFileName(uri);
                    showfield3_file.setText(fileName);
                    field3_file.setImageURI(uri);
                    Drawable drawable = field3_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field3_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_3){
                // Field 3 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield3_file.setText(fileName);
                    field3_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield3_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 4 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_4){
                try {
                    String fileName = getFileName(uri);
                    showfield4_file.setText(fileName);
                    field4_file.setImageURI(uri);
                    Drawable drawable = field4_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field4_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_4){
                // Field 4 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield4_file.setText(fileName);
                    field4_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield4_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 5 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_5){
                try {
                    String fileName = getFileName(uri);
                    showfield5_file.setText(fileName);
                    field5_file.setImageURI(uri);
                    Drawable drawable = field5_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field5_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_5){
                // Field 5 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield5_file.setText(fileName);
                    field5_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield5_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 6 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_6){
                try {
                    String fileName = getFileName(uri);
                    showfield6_file.setText(fileName);
                    field6_file.setImageURI(uri);
                    Drawable drawable = field6_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field6_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_6){
                // Field 6 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield6_file.setText(fileName);
                    field6_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield6_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 7 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_7){
                try {
                    String fileName = getFileName(uri);
                    showfield7_file.setText(fileName);
                    field7_file.setImageURI(uri);
                    Drawable drawable = field7_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field7_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else  if (requestCode == CAPTURE_FILE_REQUEST_CODE_7){
                // Field 7 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield7_file.setText(fileName);
                    field7_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield7_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 8 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_8){
                try {
                    String fileName = getFileName(uri);
                    showfield8_file.setText(fileName);
                    field8_file.setImageURI(uri);
                    Drawable drawable = field8_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field8_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_8){
                // Field 8 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield8_file.setText(fileName);
                    field8_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield8_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 9 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_9){
                try {
                    String fileName = getFileName(uri);
                    showfield9_file.setText(fileName);
                    field9_file.setImageURI(uri);
                    Drawable drawable = field9_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field9_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_9){
                // Field 9 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield9_file.setText(fileName);
                    field9_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield9_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
            // Field 10 image, decoded through its hidden preview.
            if (requestCode == CAPTURE_IMAGE_REQUEST_CODE_10){
                try {
                    String fileName = getFileName(uri);
                    showfield10_file.setText(fileName);
                    field10_file.setImageURI(uri);
                    Drawable drawable = field10_file.getDrawable();
                    Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
                    field10_file_base64 = getStringImage(bmp);
                } catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }else if (requestCode == CAPTURE_FILE_REQUEST_CODE_10){
                // Field 10 PDF, encoded from the raw bytes.
                try {
                    String fileName = getFileName(uri);
                    showfield10_file.setText(fileName);
                    field10_file_base64 = getBase64FromFilePath(uri);
                    Toast.makeText(this, showfield10_file.getText().toString().trim(), Toast.LENGTH_LONG).show();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            }
        }
    }

    /**
     * Returns a display name for the picked URI, or "" when none can be found.
     */
    @SuppressLint("Range")
    public String getFileName(Uri uri) {
        String result = "";
        try {
            String uriString = uri.toString();
            File myFile = new File(uriString);


            // Content links are asked for their DISPLAY_NAME column through the ContentResolver.
            if(uriString.startsWith("content://")){
                Cursor cursor = null;
                try {
                    cursor = getContentResolver().query(uri, null, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                    }
                } finally {
                    cursor.close();
                }
            } else if (uriString.startsWith("file://")){
                result = URLDecoder.decode(myFile.getName(), "UTF-8");
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Other schemes and any failure return "".
        return result;
    }

    /**
     * Encodes a bitmap as JPEG at quality 80 and returns its Base64. A null bitmap or a failure
     * gives "".
     */
    public String getStringImage(Bitmap bmp) {
        String encodedImage = "";

        if(bmp != null){
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                // NO_WRAP keeps the Base64 on one line, without newline characters.
                encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP).toString();
            }catch (Exception e){
                Log.e("Exception"," == "+e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }

        return encodedImage;
    }

    /**
     * Reads the picked document through the ContentResolver, as the picker returns a content link
     * rather than a file path, and encodes all of its bytes. Read errors return "".
     */
    public String getBase64FromFilePath(Uri uri) {
        int size = 0;
        try {
            // Only IOException is caught here. Other exceptions reach the catch in
            // onActivityResult, which leaves the payload unchanged.
            InputStream in = getContentResolver().openInputStream(uri);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads in 8192-byte chunks until the end of the stream, so the whole document is held
            // in memory before encoding.
            while ((size = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, size);
            }
            in.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException e) {
            Log.e("Exception"," == "+e);
            return "";
        }

    }

    /**
     * PinListener callback. It only reloads the form and ignores the command, key and parameters.
     */
    @Override
    public void PinAuth(SessionManager sessionManager, String cmd, String paykey, Map<String, String> _paramsToFingerPrint) {
        try {
            loadUI();
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG +"  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Payment-method dialog. It shows the wallet balance and the gateway list and records the
     * choice in SELECT_CHECK. After confirmation it pays from the wallet or hands the amount and
     * wallet type to PaymentManager.
     */
    @SuppressLint("SetTextI18n")
    public final void MoneyDialog(Double amount) {
        try {
            // Blanked so an earlier choice cannot carry over; separate mode preselects the wallet
            // below.
            SELECT_CHECK = "";

            // Formats with two decimal places: 179.5 becomes "179.50", and 0.5 becomes ".50",
            // which parses to 0.5 and is then raised to "1".
            UPI_AMT = new DecimalFormat("#.00").format(amount);

            // amounts below one rupee are charged as 1
            if (Double.parseDouble(UPI_AMT) <= 0.99) {
                UPI_AMT = "1";
            }

            // A title-less, cancellable dialog with a transparent background around the
            // pay_alert_gate layout.
            Dialog alertDialog = new Dialog(CONTEXT);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(true);

            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setContentView(R.layout.pay_alert_gate);

            ((TextView) alertDialog.findViewById(R.id.text_wallet)).setText(getString(R.string.app_name) + " Wallet");
            ((TextView) alertDialog.findViewById(R.id.wallet_balance)).setText(AppConfig.RUPEE_SIGN + BALANCE);

            // Gateway-only mode hides the wallet row.
            if (session.defaultpaymentmode().equals("gateway")) {
                alertDialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else {
                alertDialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);

            }

            // Combined and separate modes show the wallet tick and no low-balance note. Other
            // modes compare BALANCE with the entered amount, and too little hides the tick and
            // shows the note.
            if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {
                SELECT_CHECK = "Wallet";
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else if (BALANCE < Double.parseDouble(inputAmount.getText().toString().trim())) {
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
            } else {
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            }


            PaymentSession paymentSession = new PaymentSession(CONTEXT);
            // The gateway list comes from getUPIList(500000) and is shown with the amount to pay.
            List<PaymentTabBean> LIST = paymentSession.getUPIList(500000);

            RecyclerView recyclerView = alertDialog.findViewById(R.id.recycler_view);

            GatewayAdapter adapter = new GatewayAdapter(CONTEXT, LIST, AppConfig.RUPEE_SIGN + UPI_AMT);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            // Tapping a gateway filters the list by that gateway's id and stores its select name.
            // The wallet tick stays visible only in combined mode.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    PaymentSession paymentSession = new PaymentSession(CONTEXT);
                    adapter.filter(paymentSession.getUPIList(LIST.get(position).getId()));
                    if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                        alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    } else {
                        alertDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }

                    SELECT_CHECK = LIST.get(position).getSelect_name();

                }

                @Override
                public void onLongClick(View view, int position) {


                }
            }));

            // Tapping the wallet restores the initial list and shows the tick. Outside combined
            // mode it also selects "Wallet", while in combined mode a gateway still has to be
            // picked.
            alertDialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PaymentSession paymentSession = new PaymentSession(CONTEXT);
                    adapter.filter(paymentSession.getUPIList(500000));

                    alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    if (!session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                        SELECT_CHECK = "Wallet";
                    }
                }
            });

            alertDialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Pay needs a choice; without one, a toast asks for a gateway.
                    if (!SELECT_CHECK.equals("") && SELECT_CHECK.length() > 0) {
                        alertDialog.dismiss();
                        PopupDialog.getInstance(CONTEXT)
                                .setStyle(Styles.STANDARD)
                                .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setDescription(getString(R.string.disclaimer_bills))
                                .setPopupDialogIcon(icon_img.getDrawable())
                                .setPositiveButtonText(getResources().getString(R.string.pay))
                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        // "Wallet" submits at once. A gateway opens PaymentManager
                                        // with the gateway name, UPI_AMT and TYPE_WALLET, and this
                                        // branch submits nothing itself.
                                        if (SELECT_CHECK.equals("Wallet")) {
                                            RechargeCallService();
                                        } else {

                                            Intent intent = new Intent(CONTEXT, PaymentManager.class);
                                            intent.putExtra(PaymentSession.UPI_PG_TYPE, SELECT_CHECK);
                                            intent.putExtra(PaymentSession.AMT, UPI_AMT);
                                            intent.putExtra(PaymentSession.TYPE, TYPE_WALLET);

                                            ((Activity) CONTEXT).startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                        // Cancelling the confirmation empties the number and
                                        // amount.
                                        mnlabel.setText("");
                                        inputAmount.setText("");
                                    }
                                });
                    } else {
                        Toast.makeText(CONTEXT, "Please Select gateway..", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            alertDialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * CallBackListener callback, registered through PaymentSession.CALLBACKLISTENER in onCreate.
     * Whatever from, status, message and the JSON hold, it submits the form with
     * RechargeCallService.
     */
    @Override
    public void callback(String from, String status, String message, JsonObject jsonObject) {

        try {
            RechargeCallService();

        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);

        }
    }

    /**
     * Per-view text watcher: the view passed in decides which validator runs after each change.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Dispatches by view id; any other view does nothing.
         */
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (view.getId() == R.id.mnlabel)
            {
                try {
                    //validation
                    if (!mnlabel.getText().toString().trim().isEmpty()) {

                        // Non-empty text is validated at once, and empty text only hides the
                        // error, so a cleared box is not flagged.
                        validateNumber();

                    } else {
                        {
                            errormnlabel.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Exception", " == " + ex);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            } else if (view.getId() == R.id.mnno)
            {
                try {
                    //validation
                    if (!mnno.getText().toString().trim().isEmpty()) {

                        // The customer mobile is validated only while non-empty; clearing it hides
                        // its error.
                        validateCustomerNumber();

                    } else {
                        {
                            errormnno.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Exception", " == " + ex);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            } else if (view.getId() == R.id.input_amount) {
                // A non-empty amount is validated on every change.
                if (!inputAmount.getText().toString().trim().isEmpty()) {

                    validateAmount();
                    // A lone "0" is wiped, which fires this watcher again with empty text, hiding
                    // the error and resetting the label.
                    if (inputAmount.getText().toString().trim().equals("0")) {
                        inputAmount.setText("");
                    } else {
                        // With an amount of 250 the label becomes the pay text, two spaces, the
                        // rupee sign and 250.
                        recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                    }


                } else {

                    // An empty amount hides the error and puts back the plain pay text.
                    errorinputAmount.setVisibility(View.GONE);
                    recharge.setText(getString(R.string.rech_pay));
                }
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }

}
