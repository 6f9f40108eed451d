package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.payment.CallBackListener;
import com.weldator.payment.PaymentSession;
import com.weldator.plan.model.ItemData;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.secure.PinListener;
import java.util.ArrayList;

// Bill payment screen built from up to ten operator-defined input fields
// (text, multiline text, dropdown or file upload).
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {


    public static final int PERMISSION_REQUEST_CODE = 1;

    public static final String TAG = "BbpsBillsActivity";
    public SessionManager session;
    public Context CONTEXT;
    public EditText SEARCH_FIELD;

    public boolean enablefetchbill = false;
    public EditText inputAmount, mnno, mnlabel;
    public TextView amt, errorinputAmount, errormnno, errormnlabel, input_op;
    public EditText showfield1_textbox, showfield1_textboxmultiline, showfield1_dropdown;
    public TextView showfield1_file, error_showfield1_textbox, error_showfield1_textboxmultiline;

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
    public Button recharge;
    public TextView max, note, addinfo, b, du, p, pp, marqueetext;
    public RechargeListener rechargeListener;
    public RequestListener requestListener;

    public CallBackListener callbacklistener;

    public ArrayList<ItemData> oplist;
    public CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    public String drop1, drop2, drop3, drop4, drop5, drop6, drop7, drop8, drop9, drop10;

    public Uri mCameraUri;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_1 = 101;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_2 = 102;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_3 = 103;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_4 = 104;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_5 = 105;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_6 = 106;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_7 = 107;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_8 = 108;
    public static final int CAPTURE_IMAGE_REQUEST_CODE_9 = 109;
    /**
     * Fields 1 to 9 use 100 + n for their image request codes, for example field 3 uses 103. Field
     * 10 uses 1010 rather than 110, so it cannot clash with CAPTURE_FILE_REQUEST_CODE_1 (111) or
     * the other file codes.
     */
    public static final int CAPTURE_IMAGE_REQUEST_CODE_10 = 1010;
    public static final int CAPTURE_FILE_REQUEST_CODE_1 = 111;
    public static final int CAPTURE_FILE_REQUEST_CODE_2 = 112;
    public static final int CAPTURE_FILE_REQUEST_CODE_3 = 113;
    public static final int CAPTURE_FILE_REQUEST_CODE_4 = 114;
    public static final int CAPTURE_FILE_REQUEST_CODE_5 = 115;
    public static final int CAPTURE_FILE_REQUEST_CODE_6 = 116;
    public static final int CAPTURE_FILE_REQUEST_CODE_7 = 117;
    public static final int CAPTURE_FILE_REQUEST_CODE_8 = 118;
    public static final int CAPTURE_FILE_REQUEST_CODE_9 = 119;
    /**
     * Fields 1 to 9 use 110 + n for their file request codes. Field 10 uses 1110 instead of 120,
     * which keeps all twenty codes distinct and apart from PERMISSION_REQUEST_CODE (1).
     */
    public static final int CAPTURE_FILE_REQUEST_CODE_10 = 1110;
    public ImageView icon_img, field1_file, field2_file, field3_file, field4_file, field5_file, field6_file, field7_file, field8_file, field9_file, field10_file;

    public ArrayAdapter<String> arrayAdapter_1, arrayAdapter_2, arrayAdapter_3, arrayAdapter_4, arrayAdapter_5, arrayAdapter_6, arrayAdapter_7, arrayAdapter_8, arrayAdapter_9, arrayAdapter_10;
    public ArrayList<String> _array_1, _array_2, _array_3, _array_4, _array_5, _array_6, _array_7, _array_8, _array_9, _array_10;
    public ListView list_1, list_2, list_3, list_4, list_5, list_6, list_7, list_8, list_9, list_10;
    public TextView select_value;

    public AlertDialog.Builder builder;
    public PopupDialog dialog;
    public String Type = "Recharge";
    public String selectoperator = "";
    public String opCode = "";
    public String url_icon = "";
    public String title = "Pay";


    /**
     * These are the starting bounds for the number's length (1 to 9 characters) and for the amount
     * (1 to 100000) until other values are assigned.
     */
    public int mnlengthmin = 1;
    public int mnlengthmax = 9;
    public String invalidnumber = "invalid ";

    public int minamt = 1;
    public int maxamt = 100000;
    public String invalidamt = "invalid ";

    public String amtcheckBox0, amtcheckBox1, amtcheckBox2, amtcheckBox3, amtcheckBox4, amtcheckBox5;


    /**
     * Each of the ten fields has its own block of state. showfieldN decides whether the field is
     * used at all, and the four fieldNtype_* flags pick which of its layouts applies.
     */
    public boolean showfield1 = false;
    public boolean field1type_text = false;
    public boolean field1type_multiline = false;
    public boolean field1type_down = false;
    public boolean field1type_file = false;
    public String invalidf1 = "invalid ";
    /**
     * This holds the chosen dropdown value for field 1 and starts empty, meaning no choice has
     * been made yet.
     */
    public String select_drop1 = "";
    /**
     * This starts as null, meaning no file is attached to field 1. The other nine fields follow
     * the same pattern.
     */
    public String field1_file_base64 = null;
    public boolean field1ismandatory = false;

    public boolean showfield2 = false;
    public boolean field2type_text = false;
    public boolean field2type_multiline = false;
    public boolean field2type_down = false;
    public boolean field2type_file = false;
    public String invalidf2 = "invalid ";
    public String select_drop2 = "";
    public String field2_file_base64 = null;
    public boolean field2ismandatory = false;

    public boolean showfield3 = false;
    public boolean field3type_text = false;
    public boolean field3type_multiline = false;
    public boolean field3type_down = false;
    public boolean field3type_file = false;
    public String invalidf3 = "invalid ";
    public String select_drop3 = "";
    public String field3_file_base64 = null;
    public boolean field3ismandatory = false;

    public boolean showfield4 = false;
    public boolean field4type_text = false;
    public boolean field4type_multiline = false;
    public boolean field4type_down = false;
    public boolean field4type_file = false;
    public String invalidf4 = "invalid ";
    public String select_drop4 = "";
    public String field4_file_base64 = null;
    public boolean field4ismandatory = false;

    public boolean showfield5 = false;
    public boolean field5type_text = false;
    public boolean field5type_multiline = false;
    public boolean field5type_down = false;
    public boolean field5type_file = false;
    public String invalidf5 = "invalid ";
    public String select_drop5 = "";
    public String field5_file_base64 = null;
    public boolean field5ismandatory = false;

    public boolean showfield6 = false;
    public boolean field6type_text = false;
    public boolean field6type_multiline = false;
    public boolean field6type_down = false;
    public boolean field6type_file = false;
    public String invalidf6 = "invalid ";
    public String select_drop6 = "";
    public String field6_file_base64 = null;
    public boolean field6ismandatory = false;

    public boolean showfield7 = false;
    public boolean field7type_text = false;
    public boolean field7type_multiline = false;
    public boolean field7type_down = false;
    public boolean field7type_file = false;
    public String invalidf7 = "invalid ";
    public String select_drop7 = "";
    public String field7_file_base64 = null;
    public boolean field7ismandatory = false;

    public boolean showfield8 = false;
    public boolean field8type_text = false;
    public boolean field8type_multiline = false;
    public boolean field8type_down = false;
    public boolean field8type_file = false;
    public String invalidf8 = "invalid ";
    public String select_drop8 = "";
    public String field8_file_base64 = null;
    public boolean field8ismandatory = false;

    public boolean showfield9 = false;
    public boolean field9type_text = false;
    public boolean field9type_multiline = false;
    public boolean field9type_down = false;
    public boolean field9type_file = false;
    public String invalidf9 = "invalid ";
    public String select_drop9 = "";
    public String field9_file_base64 = null;
    public boolean field9ismandatory = false;

    public boolean showfield10 = false;
    public boolean field10type_text = false;
    public boolean field10type_multiline = false;
    public boolean field10type_down = false;
    public boolean field10type_file = false;
    public String invalidf10 = "invalid ";
    public String select_drop10 = "";
    public String field10_file_base64 = null;
    public boolean field10ismandatory = false;


    public TextView cust_name, bill_no, bill_number, billdate, billperiod;

    //..Auth  Start..//
    public PinListener pinListener = null;
    public UpdateListener opSelectListener = null;

    //..Auth  Ended..//
    public double BALANCE = 0.0;
    /**
     * The starting payment state is a zero balance, a "0.0" UPI amount held as text, the "main"
     * wallet type and "Wallet" as the selected option.
     */
    public String UPI_AMT = "0.0";
    public String TYPE_WALLET = "main";

    public String SELECT_CHECK = "Wallet";
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This is set before the layout is inflated, so the soft keyboard stays hidden when the
        // screen opens even though the form starts with text inputs.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dyanmicbills);
        // Any failure during setup is logged and reported to Crashlytics instead of crashing,
        // which can leave the screen partly built.
        try {
            SessionManager sese = new SessionManager(BbpsBillsActivity.this);
            sese.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

            CONTEXT = BbpsBillsActivity.this;
            // These listener fields all point back at this activity, which implements each
            // interface itself.
            requestListener = (RequestListener) (BbpsBillsActivity.this);
            rechargeListener = (RechargeListener) (BbpsBillsActivity.this);

            opSelectListener = (UpdateListener) (BbpsBillsActivity.this);
            // This static slot holds the activity itself, so the most recently created instance is
            // the one that receives operator changes through onUpdate. It is never cleared in this
            // class.
            AppConfig.OPSELECTLISTENER = (UpdateListener) (BbpsBillsActivity.this);
            callbacklistener = (CallBackListener) BbpsBillsActivity.this;
            // This is a static slot like the one above. Payment results go to whichever instance
            // of this screen was created last.
            PaymentSession.CALLBACKLISTENER = (CallBackListener) BbpsBillsActivity.this;

            pinListener = (PinListener) BbpsBillsActivity.this;
            // This is also a static slot for the PIN callback, and it is overwritten by each new
            // instance.
            AppConfig.MPIN = (PinListener) BbpsBillsActivity.this;


            Bundle extra = getIntent().getExtras();
            // When there are no extras, the field defaults stay in place: Type "Recharge", title
            // "Pay", and empty operator strings.
            if (extra != null) {
                // Bundle.get returns null for an absent key. So a bundle that exists but lacks a
                // key replaces the matching default with null rather than keeping it.
                Type = (String) extra.get(AppConfig.SELECTTYPE);
                opCode = (String) extra.get(AppConfig.OPCODE);
                url_icon = (String) extra.get(AppConfig.OPICON);
                selectoperator = (String) extra.get(AppConfig.OPNAME);
                title = (String) extra.get(AppConfig.TITLE);
            }
            // This is a second SessionManager, separate from the one used above only for display
            // cutouts.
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
            // A notice of zero or one character is treated as no notice, and the banner is removed
            // from the layout.
            if (session.getUSER_APP_NOTICE().length() > 1) {
                marqueetext.setVisibility(View.VISIBLE);
                marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
                marqueetext.setSingleLine(true);
                // A TextView only animates as a marquee while it is single-line and selected.
                // Without this call the notice would sit still and truncated.
                marqueetext.setSelected(true);
            } else {
                marqueetext.setVisibility(View.GONE);
            }


            // This must stay last. It reads Type, opCode, url_icon and selectoperator, which are
            // only final once the extras have been applied above.
            loadUI();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * This runs when a new operator is chosen. It replaces only the code, name and icon, then
     * rebuilds the form. Type and title keep their values from the launching intent. Failures here
     * are only logged, not sent to Crashlytics.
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

}
