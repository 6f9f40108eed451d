/*
 * Drives a DTH recharge form. An operator code from the launching intent or from the operator
 * picker is looked up in Constant.OP, and layoutchange then sets the number and amount limits, up
 * to two extra text or dropdown fields, and whether a customer-info lookup or the plan browser
 * comes first. Tapping recharge runs the validators in order; then, depending on user role and
 * payment mode, it either asks for confirmation or opens a wallet/gateway chooser.
 * RechargeCallService gathers the field values, and onRechargeCall sends them to the PIN screen or
 * straight to the server. Server replies return through onStatus and onRecharge, and static
 * listener slots route results from other screens back here.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.checkplan.DthPagerFragment;
import com.weldator.checkplan.DthPlanListRequest;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.payment.CallBackListener;
import com.weldator.payment.GatewayAdapter;
import com.weldator.payment.PaymentManager;
import com.weldator.payment.PaymentSession;
import com.weldator.payment.PaymentTabBean;
import com.weldator.plan.adapters.MyFragmentPageAdapter;
import com.weldator.plan.planlistener.SelectListener;
import com.weldator.plan.planutils.PlanConstant;
import com.weldator.plan.requestplan.DthCustInfoTariffsListRequest;
import com.weldator.plan.requestplan.DthHeavyRequest;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.RechargeRequest;
import com.weldator.secure.PinListener;
import com.weldator.secure.TransactionPinActivity;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the callback interfaces of the request, PIN, operator-picker, plan and payment
 * classes, so each of them reports back into this one activity through the self references stored
 * in onCreate.
 */
@SuppressLint("SetTextI18n")
public class DthRechActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, PinListener, RequestListener, UpdateListener , SelectListener , CallBackListener {

    /**
     * Log and crash-report tag; catch blocks append a short suffix to it so reports from different
     * methods can be told apart.
     */
    public static final String TAG = "DthRechActivity";
    /**
     * The dth_plan* views show the customer record parsed in onStatus. The error* views sit under
     * the inputs and are shown or hidden by the validators and by the text watcher.
     */
    public TextView marqueetext,errorinputfield2,errorinputfield1,errorinputAmount, input_op, errorNumber , dth_plancustname , dth_planstatus, dth_planname , dth_planbal, dth_planmonth;
    /**
     * drop_field_one and drop_field_two only display the chosen dropdown name; the value sent to
     * the server is kept separately in dropone and droptwo.
     */
    public EditText inputnumber, inputAmount, inputfield1,inputfield2,drop_field_two , drop_field_one;
    public ImageView icon_img;
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Provider type. onCreate replaces it with the SELECTTYPE extra; reloadBalance then uses it to
     * find this type's wallet setting, and onRechargeCall uses it to ask whether a PIN is needed.
     */
    public String Type = "DTH";
    public Button recharge;
    /**
     * Current operator. opCode stays empty until an operator is chosen, and validateOP refuses to
     * recharge while it is empty. opcodechange refreshes the name, icon and type id from the
     * matching operator record.
     */
    public String selectoperator = "", opCode = "", url_icon = "", provdertypeid = "";
    public PopupDialog dialog;
    /**
     * Per-field flags set by layoutchange from the operator record. showfieldN says the extra
     * field exists; fieldNtype_down or fieldNtype_text says whether its value comes from the
     * dropdown or the text box; fieldNismandatory makes the validators reject it when blank.
     * RechargeCallService and the recharge click both read them.
     */
    public boolean mToggle = true, showfield1 , field1type_down, field1type_text , showfield2 , field2type_down, field2type_text
            ,field1ismandatory , field2ismandatory ;
    /**
     * Defaults used until layoutchange copies the operator's limits. validateNumber checks the
     * trimmed length against mnlengthmin..mnlengthmax and validateAmount checks the numeric value
     * against minamt..maxamt, with both ends allowed.
     */
    public int mnlengthmin = 1, mnlengthmax = 16, minamt = 1, maxamt = 100000;
    public boolean enablefetchbill = false;
    /**
     * field1 and field2 wrap the text-box variants; show_drop_field_one and show_drop_field_two
     * wrap the dropdown variants, so layoutchange shows one container or the other for each field.
     */
    public LinearLayout field1, field2, show_drop_field_one, show_drop_field_two;
    /**
     * Self references handed to the request classes and static slots; server and screen callbacks
     * reach this activity through them.
     */
    public RequestListener requestListener;
    public RechargeListener rechargeListener;
    public PinListener pinListener = null;
    public UpdateListener opSelectListener = null;
    /**
     * Plan browser: DTH_Plan_Browse fills tab_type with one entry per plan type, and
     * buildFragments makes one page per entry.
     */
    public ViewPager viewPager;
    public ArrayList<String> tab_type;
    public TabLayout tabLayout;
    public MyFragmentPageAdapter myFragmentPageAdapter;
    public SelectListener selectListener ;
    /**
     * Operator flags compared against the string "true". ENABLE_DTHINFO puts a customer-info
     * lookup before the amount field; ENABLE_DTHPLAN fetches the plan list once the amount field
     * is shown.
     */
    public String ENABLE_DTHINFO = "" , ENABLE_DTHPLAN = "";
    public CallBackListener callbacklistener ;

    /**
     * Binds the views, registers this instance in the static listener slots and, when the launch
     * intent names an operator, configures the form for it. Until then only the operator picker
     * and heavy-refresh buttons respond.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The soft keyboard stays hidden when the screen opens. requestFocus may later switch this
        // mode to always visible, and the click handlers switch it back.
        getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dth);
        SessionManager sessionManager= new SessionManager(DthRechActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = DthRechActivity.this;
        requestListener = DthRechActivity.this;
        rechargeListener = DthRechActivity.this;
        pinListener = DthRechActivity.this;
        // These static slots point other screens at this activity. The newest instance replaces
        // any earlier one, so PIN, plan, operator-picker and payment callbacks land here;
        // onDestroy clears them.
        AppConfig.MPIN = DthRechActivity.this;
        selectListener = DthRechActivity.this;
        AppConfig.SELECTLISTENER_DTH = DthRechActivity.this;
        opSelectListener = DthRechActivity.this;
        AppConfig.OPSELECTLISTENER = DthRechActivity.this;
        callbacklistener = DthRechActivity.this;
        PaymentSession.CALLBACKLISTENER = DthRechActivity.this;
        // Session Manager
        session = new SessionManager(CONTEXT);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.TITLE_DTH_HOME));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        marqueetext = findViewById(R.id.marqueetext);
        // The notice banner is shown only when its text is longer than one character. It is parsed
        // as HTML, and a single-line TextView scrolls as a marquee only while selected, which is
        // why setSelected(true) follows.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueetext.setVisibility(View.VISIBLE);
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
        } else {
            marqueetext.setVisibility(View.GONE);
        }

        // balance must be bound before reloadBalance runs, because reloadBalance writes the wallet
        // amount into it.
        balance = findViewById(R.id.balance);
        reloadBalance();
        // initializing fields
        icon_img = findViewById(R.id.icon);
        input_op = findViewById(R.id.input_op);

        // The customer-info card stays hidden until onStatus receives a SUCCESS reply with status
        // "1" and records.
        findViewById(R.id.plan).setVisibility(View.GONE);
        //initializing plan
        dth_plancustname = findViewById(R.id.dth_plancustname);
        dth_planstatus = findViewById(R.id.dth_planstatus);
        dth_planname = findViewById(R.id.dth_planname);
        dth_planbal = findViewById(R.id.dth_planbal);
        dth_planmonth = findViewById(R.id.dth_planmonth);
        // Field number
        inputnumber = findViewById(R.id.input_number);
        errorNumber = findViewById(R.id.errorNumber);
        // This watcher only hides the number error when the field is emptied; the error itself is
        // raised by validateNumber on a click.
        inputnumber.addTextChangedListener(new MyTextWatcher(inputnumber));
        // Field Amount
        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

        viewPager=findViewById(R.id.viewpagerrecharge);
        tabLayout=findViewById(R.id.tabs);

        recharge =  findViewById(R.id.recharge);
        // The operator row, recharge button and amount block start hidden. layoutchange reveals
        // them once an operator is configured, so a screen opened without an operator shows little
        // more than the picker.
        findViewById(R.id.op_layout).setVisibility(View.GONE);
        findViewById(R.id.recharge).setVisibility(View.GONE);
        findViewById(R.id.Amt).setVisibility(View.GONE);

        // change_op and dth_heavey respond from the start. The recharge and customer-info buttons
        // get their click handling only inside layoutchange.
        findViewById(R.id.change_op).setOnClickListener(this);
        findViewById(R.id.dth_heavey).setOnClickListener(this);

        try {
            // Launch extras may carry the provider type, operator code, icon URL and name. A
            // non-empty code configures the form at once through opcodechange, which replaces the
            // name and icon with the values from Constant.OP when it finds an enabled DTH record.
            Bundle b = getIntent().getExtras();
            if (b != null) {
                Type = (String) b.get(AppConfig.SELECTTYPE);
                opCode = (String) b.get(AppConfig.OPCODE);
                url_icon = (String) b.get(AppConfig.OPICON);
                selectoperator = (String)b.get(AppConfig.OPNAME);
                if (!opCode.isEmpty()) {
                    opcodechange(opCode);
                }
            }
        } catch (Exception e) {
            // A failure while reading the extras is logged and recorded, and the form keeps
            // whatever state it had reached.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    @Override
    protected void onDestroy() {
        // Each static slot is cleared only while it still points at this instance. Destroying an
        // older screen after a newer one has registered therefore does not unhook the newer one.
        if (AppConfig.MPIN == this) {
            AppConfig.MPIN = null;
        }
        if (AppConfig.SELECTLISTENER_DTH == this) {
            AppConfig.SELECTLISTENER_DTH = null;
        }
        if (AppConfig.OPSELECTLISTENER == this) {
            AppConfig.OPSELECTLISTENER = null;
        }
        if (PaymentSession.CALLBACKLISTENER == this) {
            PaymentSession.CALLBACKLISTENER = null;
        }
        super.onDestroy();
    }

    @Override
    public void onUpdate(SessionManager session1, RechargeBean rechargeBean, String opcode, String opname, String opicon) {
        // Called by the operator picker through AppConfig.OPSELECTLISTENER. The given code, name
        // and icon are kept even if opcodechange then finds no enabled DTH record for the code; in
        // that case the layout is not rebuilt.
        try {
            opCode = opcode;
            selectoperator =opname;
            url_icon =opicon;
            opcodechange(opcode);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Rebuilds the form for an operator code. It shows the operator row, refreshes the balance and
     * binds the extra-field views, then copies labels, input types, limits and field modes from
     * the matching enabled Constant.OP records. The parameter shadows the opCode field; every
     * caller here passes the field itself.
     */
    public final void layoutchange(String opCode) {
        try {
            // Picasso fetches the icon in the background and sets it on the view when it arrives,
            // so the rest of the layout is built without waiting.
            Picasso.get().load(url_icon).into(icon_img);
            input_op.setText(selectoperator);
            findViewById(R.id.op_layout).setVisibility(View.VISIBLE);
            reloadBalance();
            // The recharge and customer-info buttons get their click handling only here, so they
            // do nothing until an operator has been configured.
            findViewById(R.id.recharge).setOnClickListener(this);
            findViewById(R.id.mdi_customerinfo).setOnClickListener(this);
            inputnumber.addTextChangedListener(new MyTextWatcher(inputnumber));
            inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

            //field One
            show_drop_field_one = findViewById(R.id.show_drop_field_one);
            drop_field_one = findViewById(R.id.drop_field_one);
            findViewById(R.id.search).setOnClickListener(this);
            field1 = findViewById(R.id.field1);
            inputfield1 = findViewById(R.id.input_field1);
            errorinputfield1= findViewById(R.id.errorinputfield1);
            //field two
            show_drop_field_two = findViewById(R.id.show_drop_field_two);
            drop_field_two = findViewById(R.id.drop_field_two);
            findViewById(R.id.search_two).setOnClickListener(this);
            field2 = findViewById(R.id.field2);
            inputfield2 = findViewById(R.id.input_field2);
            errorinputfield2= findViewById(R.id.errorinputfield2);

            // The loop does not stop at the first match. If several enabled records share the
            // code, each is applied in turn and the last one's settings remain. A code with no
            // enabled record leaves the previous limits and field modes in place.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                    if (Constant.OP.get(i).getProvidercode().equals(opCode)) {
                        if (Constant.OP.get(i).getIsenabled().equals("true")){
                            inputnumber.setHint(Constant.OP.get(i).getMnlabel());
                            mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                            mnlengthmax = Constant.OP.get(i).getMnlengthmax();
                         // Only ALPHANUMERIC and NUMERIC change the keyboard type; any other value
                         // keeps the input type the number field already had.
                         if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC")){
                                inputnumber.setInputType(InputType.TYPE_CLASS_TEXT);
                            } else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC")){
                                inputnumber.setInputType(InputType.TYPE_CLASS_NUMBER);
                            }
                         inputAmount.setHint(Constant.OP.get(i).getAmtlabel());
                         minamt =Constant.OP.get(i).getMinamt();
                         maxamt =Constant.OP.get(i).getMaxamt();
                         //field 1
                            if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")){
                                showfield1 = true;
                                field1type_text = true;
                                field1.setVisibility(View.VISIBLE);
                                inputfield1.setHint(Constant.OP.get(i).getField1label());
                                if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC")){
                                    inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC")){
                                    inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field1ismandatory =  Constant.OP.get(i).isField1ismandatory();
                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")){
                                showfield1 = true;
                                field1type_down = true;
                                field1type_text = false;
                                field1.setVisibility(View.GONE);
                                show_drop_field_one.setVisibility(View.VISIBLE);
                                select_drop_one = Constant.OP.get(i).getField1label();
                                drop_field_one.setHint(select_drop_one);
                                getArrayOne();
                                field1ismandatory =  Constant.OP.get(i).isField1ismandatory();
                            } else {
                                showfield1 = false;
                                field1ismandatory = false;
                                field1type_text = false;
                                field1.setVisibility(View.GONE);
                                field1type_down = false;
                                show_drop_field_one.setVisibility(View.GONE);
                            }
                            // field 2
                            if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textbox")){
                                showfield2 = true;
                                field2type_text = true;
                                field2.setVisibility(View.VISIBLE);
                                inputfield2.setHint(Constant.OP.get(i).getField2label());
                                if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC")){
                                    inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC")){
                                    inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else {
                                    inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                                }
                                field2ismandatory =  Constant.OP.get(i).isField2ismandatory();
                            } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("dropdown")){
                                // Dropdown mode for field 2 keeps its label in select_drop_two and
                                // fills _two through getArrayTwo.
                                showfield2 = true;
                                field2type_down = true;
                                show_drop_field_two.setVisibility(View.VISIBLE);
                                select_drop_two = Constant.OP.get(i).getField2label();
                                drop_field_two.setHint(select_drop_two);
                                getArrayTwo();
                                field2ismandatory =  Constant.OP.get(i).isField2ismandatory();
                            } else {
                                showfield2 = false;
                                field2type_down = false;
                                show_drop_field_two.setVisibility(View.GONE);
                                field2type_text = false;
                                field2.setVisibility(View.GONE);
                            }
                            // Fetch Bill
                            enablefetchbill =  Constant.OP.get(i).isEnablefetchbill();


                            // Error texts are built from the operator's labels; for example, a
                            // number label "Subscriber ID" yields "invalid Subscriber ID" under
                            // the number field.
                            invalidnumber ="invalid " + Constant.OP.get(i).getMnlabel();
                            invalidf1 ="invalid " + Constant.OP.get(i).getField1label();
                            invalidf2 ="invalid " + Constant.OP.get(i).getField2label();
                            invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                            // Live checks for the extra text fields: validateTextOne and
                            // validateTextTwo run on every change while the text is non-empty.
                            inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                            inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
                            // opcodechange already set these flags; the copy taken here from the
                            // matched record is what decides the branch just below.
                            ENABLE_DTHINFO = Constant.OP.get(i).getEnabledthinfo();
                            ENABLE_DTHPLAN = Constant.OP.get(i).getEnabledthplan();

                        }
                    }
                }
            }
            // With customer info enabled, the amount block and recharge button stay hidden until a
            // SUCCESS or SUCCESS_DUMM reply in onStatus reveals them. Otherwise they show now and,
            // if the operator allows it, the plan list is fetched straight away.
            if (ENABLE_DTHINFO.equals("true")){
                findViewById(R.id.mdi_customerinfo).setVisibility(View.VISIBLE);
                findViewById(R.id.Amt).setVisibility(View.GONE);
                findViewById(R.id.recharge).setVisibility(View.GONE);
            } else {
                findViewById(R.id.mdi_customerinfo).setVisibility(View.GONE);
                findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                if(ENABLE_DTHPLAN.equals("true")){
                    dthplan();
                }
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Function to reload the balance
     */
    public TextView balance ;
    /**
     * Balance of the wallet chosen by reloadBalance; MoneyDialog shows it and compares it with the
     * entered amount.
     */
    public double BALANCE = 0;
    /**
     * Amount handed to a gateway, as formatted by MoneyDialog.
     */
    public String UPI_AMT = "0.0";
    /**
     * Which wallet pays, "main" or "dmr". reloadBalance chooses it, and it is passed to
     * PaymentManager.
     */
    public String TYPE_WALLET = "main";
    /**
     * Chooses the wallet and shows its balance. With no provider-type list, the session's
     * separate-balance flag decides; otherwise the entry whose providertype equals Type decides
     * through its usemainwallet flag. If no entry matches, the earlier wallet, balance and text
     * stay. A balance string that is not a number throws before the text is set; the exception is
     * logged.
     */
    public void reloadBalance() {
        try {
            if (Constant.PROVIDER_TYPES == null || Constant.PROVIDER_TYPES.isEmpty()){
                if (session.isSeparatedmrbalance()){
                    TYPE_WALLET = "dmr";
                    BALANCE = Double.parseDouble(session.getDmrbalance());
                    balance.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());
                } else {
                    TYPE_WALLET = "main";
                    BALANCE = Double.parseDouble(session.getBalance());
                    balance.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                }
            } else {
                for (int i = 0; i < Constant.PROVIDER_TYPES.size(); i++) {
                    if (Constant.PROVIDER_TYPES.get(i).getProvidertype().equals(Type)) {
                        if (Constant.PROVIDER_TYPES.get(i).getUsemainwallet().equals("true")){
                            TYPE_WALLET = "main";
                            BALANCE = Double.parseDouble(session.getBalance());
                            balance.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                        } else {
                            TYPE_WALLET = "dmr";
                            BALANCE = Double.parseDouble(session.getDmrbalance());
                            balance.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }
    /**
     * Decides where each extra field's value comes from and places the recharge. A dropdown field
     * sends the value stored when its entry was tapped (dropone or droptwo), a text field sends
     * its trimmed text, and a hidden field sends an empty string. Example: field 1 as dropdown and
     * field 2 hidden gives onRechargeCall(number, amount, opCode, dropone, "").
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {
        try {
            if (showfield1 && showfield2){
                if (field1type_down && field2type_down ){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,dropone,droptwo);
                } else if (field1type_down && field2type_text ){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,dropone,inputfield2.getText().toString().trim());
                } else if (field1type_text && field2type_down){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,inputfield1.getText().toString().trim(), droptwo);
                } else if (field1type_text && field2type_text) {
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,inputfield1.getText().toString().trim(),inputfield2.getText().toString().trim());
                }

            } else if (showfield1){
                if (field1type_text){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,inputfield1.getText().toString().trim(),"");
                } else if (field1type_down){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,dropone,"");
                } else {
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"","");
                }

            } else if (showfield2){
                if (field2type_text){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"",inputfield2.getText().toString().trim());
                } else if (field2type_down){
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"",droptwo);
                } else {
                    onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"","");
                }
            } else {
                onRechargeCall(inputnumber.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode,"","");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Every form button routes here and is told apart by view id. Any exception is logged and
     * recorded, so a failing tap leaves the screen open.
     */
    @Override
    public void onClick(View view) {
        try {
            // Switching operator hides the customer card and opens the picker, which reports back
            // through onUpdate. Plan_Reset then clears the plan list and hides its tabs.
            if (view.getId() == R.id.change_op) {
                findViewById(R.id.plan).setVisibility(View.GONE);
                Intent i = new Intent(CONTEXT, OperatorsSelectActivity.class);
                i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_DTH_HOME));
                i.putExtra(AppConfig.SELECTTYPE, AppConfig.DTH);
                i.putExtra(AppConfig.FIELD1, "1");
                ((Activity) CONTEXT).startActivity(i);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                Plan_Reset();
            } else if (view.getId() == R.id.mdi_customerinfo) {
                // Customer info needs a valid number first. The session's URL template gets the
                // API token, number and operator code in place of its placeholders, and spaces
                // become %20. replaceAll treats each placeholder as a regular expression and each
                // inserted value as a replacement string. The reply arrives in onStatus.
                if (validateNumber()) {
                    String url = AppConfig.PLAN_URL +session.getTariffsURL_DTHINFO().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getApiToken()).replaceAll(AppConfig.MPLAN_NO_R,inputnumber.getText().toString().trim()).replaceAll(AppConfig.MPLAN_OP_R, opCode).replaceAll(" ","%20");
                    tariffsdth(url);
                }
                // The keyboard is hidden whether or not validation passed. The window mode is
                // reset because requestFocus in validateNumber may have switched it to always
                // visible.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == R.id.dth_heavey) {
                // Same URL building with the heavy-refresh template; onStatus handles its DTHH
                // status.
                if (validateNumber()) {
                    String url = AppConfig.PLAN_URL + session.getTariffsURL_DTHHEAVY().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getApiToken()).replaceAll(AppConfig.MPLAN_NO_R,inputnumber.getText().toString().trim()).replaceAll(AppConfig.MPLAN_OP_R, opCode).replaceAll(" ","%20");
                    tariffsdthheavy(url);
                }
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            } else if (view.getId() == R.id.search) {
                try {
                    // The dropdown opens only when Constant.ONE has any entries at all. Its list
                    // may still be empty if none of them belong to the current operator.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        createCustomDialog(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == R.id.search_two) {
                try {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        createCustomDialogTwo(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == R.id.recharge) {

                try {
                    // Checks run in this order and stop at the first failure, so only one error is
                    // shown at a time. Each field runs only the dropdown or text check matching
                    // its type, and both checks read the same mandatory flag.
                    if (!validateOP() || !validateNumber() || (field1type_down && !validatedropOne()) || (field1type_text && !validateTextOne()) || (field2type_down && !validatedropTwo()) || (field2type_text && !validateTextTwo()) || !validateAmount()) {
                    } else {
                        // Only the Member role goes through the payment-mode checks. Any other
                        // role gets the confirmation popup straight away, and confirming calls
                        // RechargeCallService.
                        if (session.getRole().equals("Member")) {
                            // Gateway-only mode needs the payment gateway or native UPI enabled,
                            // and opens the chooser for the full amount.
                            if (session.defaultpaymentmode().equals("gateway")) {
                                if (session.isEnablepg() || session.isEnableupinative()){
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway,Toast.LENGTH_LONG).show();
                                }
                            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {
                                // Separate mode has the same requirement and also opens the
                                // chooser for the full amount; the chooser itself preselects the
                                // wallet in this mode.
                                if (session.isEnablepg() || session.isEnableupinative()){
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway,Toast.LENGTH_LONG).show();
                                }
                            } else if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                                if (session.isEnablepg() || session.isEnableupinative()){
                                    // Combined mode pays from the main wallet when it covers the
                                    // amount and sends only the shortfall to a gateway otherwise.
                                    // Example: a main balance of 300 and an amount of 500 open the
                                    // chooser for 200.0, while an amount of 250 goes to the
                                    // confirmation popup. The comparison reads
                                    // session.getBalance(), not BALANCE.
                                    if (Double.parseDouble(session.getBalance()) <  Double.parseDouble(inputAmount.getText().toString().trim())) {
                                        MoneyDialog(Double.parseDouble(inputAmount.getText().toString().trim()) - Double.parseDouble(session.getBalance()));
                                    }
                                    else {
                                        // Confirmation popup: the positive button places the
                                        // recharge with the current form values, and the negative
                                        // button clears the number and amount.
                                        PopupDialog.getInstance(CONTEXT)
                                                .setStyle(Styles.STANDARD)
                                                .setHeading(selectoperator + "\n" + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                                .setDescription(getString(R.string.disclaimer_recharge))
                                                .setPopupDialogIcon(icon_img.getDrawable())
                                                .setPositiveButtonText(getResources().getString(R.string.recharges))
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
                                                        inputnumber.setText("");
                                                        inputAmount.setText("");
                                                    }
                                                });
                                    }
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway,Toast.LENGTH_LONG).show();
                                }
                            }// wallet and gateway combined
                            else {
                                // Any other payment mode skips gateways and confirms a wallet
                                // recharge directly.
                                PopupDialog.getInstance(CONTEXT)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(selectoperator + "\n" + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                        .setDescription(getString(R.string.disclaimer_dth))
                                        .setPopupDialogIcon(icon_img.getDrawable())
                                        .setPositiveButtonText(getResources().getString(R.string.recharges))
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
                                                inputnumber.setText("");
                                                inputAmount.setText("");
                                            }
                                        });
                            }

                        } else {
                            // Non-member roles confirm and pay without the gateway chooser.
                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(selectoperator + "\n" + inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                    .setDescription(getString(R.string.disclaimer_dth))
                                    .setPopupDialogIcon(icon_img.getDrawable())
                                    .setPositiveButtonText(getResources().getString(R.string.recharges))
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
                                            inputnumber.setText("");
                                            inputAmount.setText("");
                                        }
                                    });
                        }
                    }
                    // Runs after every recharge tap, valid or not, to hide the keyboard and undo
                    // the always-visible mode that requestFocus may have set.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Accepts a trimmed number whose length lies within mnlengthmin..mnlengthmax; empty text and
     * the literal text "null" fail. Example with limits 10 and 12: "12345" fails and "1234567890"
     * passes. Focus moves to the number field on both failure and success.
     */
    private boolean validateNumber() {
        try {
            if (inputnumber.getText().toString().trim().length() > 0 && !inputnumber.getText().toString().trim().equals("null")) {
                if (inputnumber.getText().toString().trim().length() < mnlengthmin) {
                    errorNumber.setText(invalidnumber);
                    errorNumber.setVisibility(View.VISIBLE);
                    requestFocus(inputnumber);
                    return false;
                } else if (inputnumber.getText().toString().trim().length() > mnlengthmax) {
                    errorNumber.setText(invalidnumber);
                    errorNumber.setVisibility(View.VISIBLE);
                    requestFocus(inputnumber);
                    return false;
                } else {
                    errorNumber.setVisibility(View.GONE);
                    requestFocus(inputnumber);
                    return true;
                }
            } else {
                errorNumber.setText(invalidnumber);
                errorNumber.setVisibility(View.VISIBLE);
                requestFocus(inputnumber);
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return true;
    }

    /**
     * Accepts an amount whose numeric value lies within minamt..maxamt inclusive. Example with
     * limits 10 and 5000: "9.5" fails, while "10" and "4999.99" pass. Text that is not a number
     * makes parseDouble throw, and the catch shows the same error and returns false. An empty
     * field shows the error without moving focus.
     */
    private boolean validateAmount() {
        try {
            if (inputAmount.getText().toString().trim().length() > 0 && !inputAmount.getText().toString().trim().equals("null")) {
                if ((Double.parseDouble(inputAmount.getText().toString().trim())) < (Double.parseDouble(Integer.toString(minamt)))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else if ((Double.parseDouble(inputAmount.getText().toString().trim())) > (Double.parseDouble(Integer.toString(maxamt)))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                    return true;
                }
            } else {
                errorinputAmount.setText(invalidamt);
                errorinputAmount.setVisibility(View.VISIBLE);
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            errorinputAmount.setText(invalidamt);
            errorinputAmount.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * The only check is that opCode is not empty; failure shows an alert asking for the operator
     * to be picked again.
     */
    private boolean validateOP() {
        try {
            if (opCode.equals("")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_op_again));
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
    // spinner
    public final boolean validatedropOne() {
        try {
            // An optional dropdown always passes. A mandatory one fails while drop_field_one shows
            // no name, raising an alert with the field's label. The check reads the shown name,
            // while dropone holds the value that is sent.
            if (field1ismandatory) {
                if (drop_field_one.getText().toString().trim().length() < 1) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), select_drop_one);
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }
    // text field one
    public final boolean validateTextOne() {
        try {
            // A mandatory field fails when its trimmed text is empty, showing its error and taking
            // focus; a filled mandatory field hides the error. An optional field always passes and
            // leaves any shown error as it is.
            if (field1ismandatory) {
                if (inputfield1.getText().toString().trim().length() < 1) {
                    errorinputfield1.setText(invalidf1);
                    errorinputfield1.setVisibility(View.VISIBLE);
                    requestFocus(inputfield1);
                    return false;
                } else {
                    errorinputfield1.setVisibility(View.GONE);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VTO");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    // spinner two
    public final boolean validatedropTwo() {
        try {
            // Same rule as validatedropOne for field 2, reading drop_field_two and alerting with
            // select_drop_two.
            if (field2ismandatory) {
                if (drop_field_two.getText().toString().trim().length() < 1) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), select_drop_two);
                    return false;
                } else {
                    return true;
                }
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    // text field two
    public final boolean validateTextTwo() {
        try {
            // Same rule as validateTextOne, applied to field 2 and its error view.
            if (field2ismandatory) {
                if (inputfield2.getText().toString().trim().length() < 1) {
                    errorinputfield2.setText(invalidf2);
                    errorinputfield2.setVisibility(View.VISIBLE);
                    requestFocus(inputfield2);
                    return false;
                } else {
                    errorinputfield2.setVisibility(View.GONE);
                }
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDT");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Switches the window to an always-visible keyboard only if the view accepted focus. Callers
     * that want the keyboard gone afterwards reset the mode themselves, as the click handlers do.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void PinAuth(SessionManager session, String status, String message, Map<String, String> params) {
        // Result from the PIN screen, routed through AppConfig.MPIN. Status, message and params
        // are not inspected; the form is rebuilt for the current operator, which also refreshes
        // the balance.
        try {
            // Layout Change operator
            layoutchange(opCode);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void tariffsdth(String url) {
        try {
            // Customer-info request. The spinner is kept in the shared dialog field so onStatus
            // can dismiss it, and params stays empty because the URL already carries the token,
            // number and operator. Without network, an alert is shown instead.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // Show progress dialog
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> params = new HashMap<>();
                DthCustInfoTariffsListRequest.getInstance(CONTEXT).serverRequest(requestListener, url,params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void tariffsdthheavy(String url) {
        try {
            // Heavy-refresh request, built like tariffsdth but sent through DthHeavyRequest; its
            // reply also lands in onStatus.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // Show progress dialog
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> params = new HashMap<>();
                DthHeavyRequest.getInstance(CONTEXT).serverRequest(requestListener, url,params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String status, String message) {
        // Single handler for the info, heavy-refresh and plan requests, told apart by status.
        // SUCCESS carries customer info, DTHH a refresh result, SUCCESS_DUMM reveals the form
        // without data, and DTHPLAN builds the plan tabs. FAILED, ERROR or any other status shows
        // an alert with the message. The spinner is dismissed first, so every outcome clears it.
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("SUCCESS")) {
                // The message is a JSON object. Only status "1" with a records array fills the
                // customer card, and missing keys keep their empty defaults.
                JSONObject object = new JSONObject(message);
                String recMobileNo = "", dthoperator = "", status1 = "0";
                if (object.has("tel"))
                    recMobileNo = object.getString("tel");
                if (object.has("operator"))
                    dthoperator = object.getString("operator");
                if (object.has("status"))
                    status1 = object.getString("status");
                if (status1.equals("1")) {
                    if (object.has("records")) {
                        JSONArray array = new JSONArray(object.getString("records"));
                        // Every record writes into the same views, so with several records the
                        // last one stays on screen. A missing next-recharge date reads N/A.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject objects = array.getJSONObject(i);
                            String monthly = "", balnce = "",custname = "",statuss = "",nextre = "N/A",plannamee = "" ;
                            if (objects.has("MonthlyRecharge"))
                                monthly = objects.getString("MonthlyRecharge");
                            if (objects.has("Balance"))
                                balnce= objects.getString("Balance");
                            if (objects.has("customerName"))
                                custname= objects.getString("customerName");
                            if (objects.has("status"))
                                statuss= objects.getString("status");
                            if (objects.has("NextRechargeDate"))
                                nextre= objects.getString("NextRechargeDate");
                            if (objects.has("planname"))
                                plannamee= objects.getString("planname");

                            findViewById(R.id.plan).setVisibility(View.VISIBLE);
                            dth_plancustname.setVisibility(View.VISIBLE);
                            dth_plancustname.setText("Name : " +custname);
                            dth_planstatus.setText("Status : " +statuss);
                            dth_planname.setText("Plan : "+ plannamee);
                            dth_planbal.setText("Balance : ₹ "+ balnce);
                            dth_planmonth.setText("Monthly Recharge : ₹ "+ monthly + "\nNext Recharge Date : "+nextre);
                        }
                    }
                } else {
                    // With any status other than "1", only the customer-name line is hidden.
                    findViewById(R.id.dth_plancustname).setVisibility(View.GONE);
                }
                // Whatever the info status, the lookup button gives way to the amount block and
                // recharge button, and the plan list is fetched if the operator allows it.
                findViewById(R.id.mdi_customerinfo).setVisibility(View.GONE);
                findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                if(ENABLE_DTHPLAN.equals("true")){
                    dthplan();
                }
            } else if (status.equals("DTHH")) {

                // Heavy-refresh result. With status "1", the records may be an array or a single
                // object. For an array, the desc of the last element is shown, or an empty text if
                // that element has none. Without records, the raw message is shown; any other
                // status only dismisses the spinner.
                JSONObject object = new JSONObject(message);
                String recMobileNo = "", dthoperator = "", recStatus = "0";
                if (object.has("tel"))
                    recMobileNo = object.getString("tel");
                if (object.has("operator"))
                    dthoperator = object.getString("operator");
                if (object.has("status"))
                    recStatus = object.getString("status");
                if (recStatus.equals("1")) {
                    if (object.has("records")) {
                        if (object.get("records") instanceof JSONArray) {
                            JSONArray array = new JSONArray(object.getString("records"));
                            String description = "";
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objects = array.getJSONObject(i);
                                if (objects.has("desc"))
                                    description = objects.getString("desc");
                                else
                                    description = "";
                            }
                            session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), description);
                        } else {
                            JSONObject objects = new JSONObject(object.getString("records"));
                            String description = "";
                            if (objects.has("desc"))
                                description = objects.getString("desc");
                            session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), description);
                        }
                    } else
                        session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), message);
                }

            } else if (status.equals("SUCCESS_DUMM")) {
                // Reveals the amount block and recharge button as a successful lookup would, but
                // leaves the customer card unfilled.
                findViewById(R.id.mdi_customerinfo).setVisibility(View.GONE);
                findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                if(ENABLE_DTHPLAN.equals("true")){
                    dthplan();
                }
            } else if (status.equals("DTHPLAN")) {
                // Plan reply: the tabs are built from the current PlanConstant.TARIFFS_DTH list.
                DTH_Plan_Browse();

            } else if (status.equals("FAILED")) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            } else if (status.equals("ERROR")) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            } else {
                // Unknown status: the status string itself becomes the alert heading.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends one recharge. When PIN entry is enabled both for this provider type and in the
     * session, all values go to TransactionPinActivity and this screen finishes. Otherwise the
     * parameters are posted to RECHARGE_URL and the reply arrives in onRecharge. Without network,
     * only an alert is shown.
     */
    private void onRechargeCall(String number, String amount, String opCode, String field1, String field2) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                if (SessionManager.getEnablePinCode(Type).equals("true")) {
                    if (session.enablepin()){
                        String text = "Operator : " + selectoperator + "\n" + "DTH Number : " + number + "\n" + "Amount " + AppConfig.RUPEE_SIGN + amount;
                        Intent i = new Intent(CONTEXT, TransactionPinActivity.class);
                        i.putExtra(AppConfig.TYPE, Type);
                        i.putExtra(AppConfig.MN, number);
                        i.putExtra(AppConfig.OP, opCode);
                        i.putExtra(AppConfig.AMT, amount);
                        // The PIN screen receives an empty customer number and "0" for FIELD3 to
                        // FIELD10; only the two extra fields carry form values.
                        i.putExtra(AppConfig.CUSTMN, "");
                        i.putExtra(AppConfig.FIELD1,field1);
                        i.putExtra(AppConfig.FIELD2,field2);
                        i.putExtra(AppConfig.FIELD3,"0");
                        i.putExtra(AppConfig.FIELD4,"0");
                        i.putExtra(AppConfig.FIELD5,"0");
                        i.putExtra(AppConfig.FIELD6,"0");
                        i.putExtra(AppConfig.FIELD7,"0");
                        i.putExtra(AppConfig.FIELD8,"0");
                        i.putExtra(AppConfig.FIELD9,"0");
                        i.putExtra(AppConfig.FIELD10,"0");
                        i.putExtra(AppConfig.OPICON, url_icon);
                        i.putExtra(AppConfig.TEXT, text);
                        ((Activity) CONTEXT).startActivity(i);
                        ((Activity) CONTEXT).finish();
                        inputnumber.setText("");
                        inputAmount.setText("");
                    } else {
                        // Show progress dialog
                        dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                        // Direct path: the request carries the API token, number, operator,
                        // amount, both extra fields and the JSON format flag.
                        Map<String, String> params = new HashMap<>();
                        params.put(AppConfig.API_TOKEN, session.getApiToken());
                        params.put(AppConfig.MN, number);
                        params.put(AppConfig.OP, opCode);
                        params.put(AppConfig.AMT, amount);
                        params.put(AppConfig.FIELD1,field1);
                        params.put(AppConfig.FIELD2,field2);
                        params.put(AppConfig.FORMAT, AppConfig.JSON);
                        //Running recharge details to server
                        RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);
                    }
                } else {
                    // Show progress dialog
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                    // Provider types without PIN entry post the same parameters directly.
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.MN, number);
                    params.put(AppConfig.OP, opCode);
                    params.put(AppConfig.AMT, amount);
                    params.put(AppConfig.FIELD1,field1);
                    params.put(AppConfig.FIELD2,field2);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);
                    //Running recharge details to server
                    RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRecharge(String status, String message, RechargeBean rechargeBean) {
        // Dismiss dialog
        try {
            // The recharge spinner shares the dialog field with the lookup requests and is
            // dismissed before any popup is shown.
            if (dialog != null)
                dialog.dismissDialog();

            // For a RECHARGE status with a bean, the popup style follows the bean status: SUCCESS
            // and PENDING use the success style, FAILED the failed style, and anything else the
            // alert style. The bean's remark is the text. A RECHARGE status without a bean falls
            // to the last branch and shows the status as heading.
            if (status.equals("RECHARGE") && rechargeBean != null) {
                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.SUCCESS)
                            .setHeading(rechargeBean.getStatus())
                            .setDescription(rechargeBean.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });
                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.SUCCESS)
                            .setHeading(rechargeBean.getStatus())
                            .setDescription(rechargeBean.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });
                } else if (rechargeBean.getStatus().equals("FAILED")) {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.FAILED)
                            .setHeading(rechargeBean.getStatus())
                            .setDescription(rechargeBean.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });
                } else {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.ALERT)
                            .setHeading(rechargeBean.getStatus())
                            .setDescription(rechargeBean.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });
                }
                // After a recharge result, the form is cleared and rebuilt, which reloads the
                // balance. With customer info enabled, the amount block is hidden again until a
                // new lookup.
                inputnumber.setText("");
                inputAmount.setText("");
                layoutchange(opCode);
            } else if (status.equals("ERROR")) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                            }
                        });

            } else {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(message)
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
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    @Override
    public void onSelect(String amount, String des, String plan) {
        try {
            // Plan chosen on a plan page, routed through AppConfig.SELECTLISTENER_DTH. A non-empty
            // amount is written to the amount field, firing its watchers, the cursor moves to the
            // end and the field takes focus. A null or empty amount is ignored.
            if (amount != null && amount.length() > 0) {
                findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                inputAmount.setText(amount);
                inputAmount.setSelection(inputAmount.length());
                requestFocus(inputAmount);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * One watcher class serves all inputs; the view it was built for decides which branch of
     * onTextChanged runs. The other two callbacks are empty.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @SuppressLint("NonConstantResourceId")
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (view.getId() == R.id.input_number) {
                try {
                    if (!inputnumber.getText().toString().trim().isEmpty()) {
                        // Reaching exactly mnlengthmax characters only clears mToggle. A non-empty
                        // number never raises an error here, and an empty one hides the error.
                        if (inputnumber.getText().toString().toLowerCase(Locale.getDefault()).length() == mnlengthmax) {
                            if (mToggle) {
                                mToggle = false;
                            }
                        }
                    }else {
                        errorNumber.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.input_field1) {
                try {
                    if (!inputfield1.getText().toString().trim().isEmpty()) {
                        // Non-empty text re-runs the field validator, while emptying the field
                        // hides its error instead of showing one.
                        validateTextOne();
                    }else {
                        errorinputfield1.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (view.getId() == R.id.input_field2) {
                try {
                    if (!inputfield2.getText().toString().trim().isEmpty()) {
                        validateTextTwo();
                    }else {
                        errorinputfield2.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            else if (view.getId() == R.id.input_amount) {
                // Every change re-validates the amount and mirrors it on the recharge button;
                // typing 250 gives the rech_pay text, two spaces, RUPEE_SIGN and 250. A lone "0"
                // is wiped, which fires this watcher again with empty text, hiding the error and
                // restoring the plain label. Values such as "00" are not wiped.
                if (!inputAmount.getText().toString().trim().isEmpty()) {
                    validateAmount();
                    if (inputAmount.getText().toString().trim().equals("0")) {
                        inputAmount.setText("");
                    } else {
                        recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                    }
                } else {
                    errorinputAmount.setVisibility(View.GONE);
                    recharge.setText(getString(R.string.rech_pay));
                }
            }
        }

        public void beforeTextChanged(CharSequence s, int start,
                                      int count, int after) {
        }

        public void afterTextChanged(Editable editable) {
        }

    }

    /**
     * Dialog state shared by both dropdown dialogs. Opening either dialog rebinds lv, ifsc_select,
     * SEARCH_FIELD and the adapter to that dialog's own views.
     */
    public AlertDialog.Builder builder;
    public EditText SEARCH_FIELD;
    public ListView lv;
    public TextView ifsc_select;
    public ArrayList<String> _one;
    public ArrayList<String> _two;
    public ArrayAdapter<String> stringArrayAdapter;
    /**
     * dropone and droptwo hold the value of the last tapped entry and stay null until a tap.
     * select_drop_one and select_drop_two hold the field labels.
     */
    public String dropone , droptwo , select_drop_one = "", select_drop_two = "";
    /**
     * Error texts; layoutchange replaces them with "invalid " plus the operator's label.
     */
    public String invalidnumber ="invalid " , invalidf1 ="invalid " ,  invalidf2 ="invalid " , invalidamt = "invalid ";
    /**
     * Rebuilds _one from scratch with the names of Constant.ONE entries whose id equals the
     * current opCode, in list order. j always equals the list size, so each add appends. With no
     * data, the list stays empty.
     */
    public final void getArrayOne() {
        _one = new ArrayList<String>();
        if (Constant.ONE != null && Constant.ONE.size() > 0) {
            // Add the names belonging to the selected operator
            int j = 0;
            for (int i = 0; i < Constant.ONE.size(); i++) {
                if (Constant.ONE.get(i).getId().equals(opCode)) {
                    _one.add(j, Constant.ONE.get(i).getName());
                    j = j + 1;
                }
            }
        }
    }

    /**
     * Searchable picker for field 1: a list of this operator's names with a search box above it.
     * Tapping an entry stores its name and value at once, and the dialog's buttons only close it.
     */
    @SuppressLint("ResourceType")
    public void createCustomDialog(Context ctx) {


        try {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.abc_unit, null);
            getArrayOne();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = view.findViewById(R.id.banklist);
            // Array adapter
            stringArrayAdapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1, _one);

            SEARCH_FIELD = (EditText) view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_one);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
                    // When no text is entered
                    if (charSequence.length() == 0) {
                        getArrayOne();
                        lv.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _one));
                    } else {
                        // Each keystroke rebuilds the full list and keeps the names that contain
                        // the typed text, ignoring case. For example, with names Basic, Premium
                        // and Prime, typing "pr" leaves Premium and Prime. A new adapter is set
                        // each time, so the list shows the filtered copy.
                        getArrayOne();
                        // When any text is entered on edit text
                        ArrayList<String> tempArrayList = new ArrayList<String>(_one.size());
                        for (int i = 0; i < _one.size(); i++) {
                            String text = _one.get(i);
                            if (text.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                tempArrayList.add(text);
                            }
                        }
                        // _one is replaced by the filtered list so that a tapped position indexes
                        // the rows actually shown.
                        _one.clear();
                        _one = tempArrayList;
                        lv.setAdapter(new ArrayAdapter<>(CONTEXT, android.R.layout.simple_list_item_1, _one));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void afterTextChanged(Editable s) {

                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // The position refers to the current, possibly filtered, _one. The chosen
                    // value is also shown in ifsc_select inside the dialog.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        for (int i = 0; i < Constant.ONE.size(); i++) {
                            // A tap is mapped back by name. The first entry of this operator
                            // in Constant.ONE with that name supplies the value.
                            if (Constant.ONE.get(i).getId().equals(opCode) && Constant.ONE.get(i).getName().equals(_one.get(position))) {
                                drop_field_one.setText(Constant.ONE.get(i).getName());
                                dropone =  Constant.ONE.get(i).getValue();
                                ifsc_select.setText(Constant.ONE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });

            // Select and Cancel have empty handlers, so each just closes the dialog. The choice
            // was already stored on tap, and Cancel does not undo it.
            builder = new AlertDialog.Builder(ctx)

                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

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
     * Same as getArrayOne for field 2, reading Constant.TWO into _two.
     */
    public final void getArrayTwo() {
        _two = new ArrayList<String>();
        if (Constant.TWO != null && Constant.TWO.size() > 0) {
            // Add the names belonging to the selected operator
            int j = 0;
            for (int i = 0; i < Constant.TWO.size(); i++) {
                if (Constant.TWO.get(i).getId().equals(opCode)) {
                    _two.add(j, Constant.TWO.get(i).getName());
                    j = j + 1;
                }
            }
        }
    }

    /**
     * Field-2 twin of createCustomDialog, backed by _two; a tap stores the name in drop_field_two
     * and the value in droptwo.
     */
    @SuppressLint("ResourceType")
    public void createCustomDialogTwo(Context ctx) {


        try {
            LayoutInflater inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            @SuppressLint("InflateParams")
            View view = inflater.inflate(R.layout.abc_unit, null);
            getArrayTwo();

            ifsc_select = (TextView) view.findViewById(R.id.ifsc_select);
            lv = (ListView) view.findViewById(R.id.banklist);
            // Array adapter
            stringArrayAdapter = new ArrayAdapter<String>(ctx, android.R.layout.simple_list_item_1, _two);

            SEARCH_FIELD = (EditText) view.findViewById(R.id.search_field);
            SEARCH_FIELD.setHint(select_drop_two);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int arg1, int arg2, int arg3) {
                    // When no text is entered
                    if (charSequence.length() == 0) {
                        getArrayTwo();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _two));
                    } else {
                        // Same case-insensitive substring filter as field 1, applied to a freshly
                        // rebuilt _two.
                        getArrayTwo();
                        // When any text is entered on edit text
                        ArrayList<String> tempArrayList = new ArrayList<String>(_two.size());
                        for (int i = 0; i < _two.size(); i++) {
                            String text = _two.get(i);
                            if (text.toLowerCase().contains(charSequence.toString().toLowerCase())) {
                                tempArrayList.add(text);
                            }
                        }
                        _two.clear();
                        _two = tempArrayList;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _two));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                public void afterTextChanged(Editable s) {

                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        for (int i = 0; i < Constant.TWO.size(); i++) {
                            // The first entry of this operator in Constant.TWO with the tapped
                            // name supplies droptwo.
                            if (Constant.TWO.get(i).getId().equals(opCode) && Constant.TWO.get(i).getName().equals(_two.get(position))) {
                                drop_field_two.setText(Constant.TWO.get(i).getName());
                                droptwo =  Constant.TWO.get(i).getValue();
                                ifsc_select.setText(Constant.TWO.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });

            builder = new AlertDialog.Builder(ctx)

                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void opcodechange(String opc) {
        try {
            // Finds the first Constant.OP record with this code, type DTH and isenabled "true",
            // copies its code, name, icon, id and plan flags, and rebuilds the form. If no record
            // qualifies, nothing changes, including the layout.
            if (Constant.OP != null && Constant.OP.size() > 0) {
                for (int i = 0; i < Constant.OP.size(); i++) {
                if (Constant.OP.get(i).getProvidercode().equals(opc) && Constant.OP.get(i).getProvidertype().equals("DTH") && Constant.OP.get(i).getIsenabled().equals("true")) {
                        opCode = Constant.OP.get(i).getProvidercode();
                        selectoperator = Constant.OP.get(i).getProvidername();
                        url_icon = Constant.OP.get(i).getProvidericon();
                        provdertypeid = Constant.OP.get(i).getId();
                        ENABLE_DTHINFO = Constant.OP.get(i).getEnabledthinfo();
                        ENABLE_DTHPLAN = Constant.OP.get(i).getEnabledthplan();
                    layoutchange(opCode);
                    break;
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Payment choice made in MoneyDialog: "Wallet", the select_name of a tapped gateway, or empty
     * while nothing is chosen.
     */
    public String SELECT_CHECK = "Wallet";
    @SuppressLint("SetTextI18n")
    private void MoneyDialog(Double _amount) {
        try {
            SELECT_CHECK = "";
            DecimalFormat decimalFormat = new DecimalFormat("#.00");
            UPI_AMT = decimalFormat.format(_amount);
            if (Double.parseDouble(UPI_AMT) <= 0.99) {
                UPI_AMT = "1";
            }
            // A local dialog that shadows the progress-dialog field; the Pay handler dismisses
            // this chooser, not the spinner.
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.pay_alert_gate);

            TextView textwallet = dialog.findViewById(R.id.text_wallet);
            textwallet.setText(getString(R.string.app_name) +" Wallet");

            TextView wallet_balance = dialog.findViewById(R.id.wallet_balance);
            wallet_balance.setText(AppConfig.RUPEE_SIGN + BALANCE);
            // Gateway-only mode hides the wallet row entirely.
            if (session.defaultpaymentmode().equals("gateway")){
                dialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);
            }
            // Combined mode shows the wallet tick but leaves the choice empty, so a gateway must
            // be tapped. Separate mode preselects the wallet. Other modes show a low-balance note
            // instead of the tick when BALANCE is below the entered amount.
            if (session.defaultpaymentmode().equals("walletandgatewaycombine")){
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")){
                SELECT_CHECK = "Wallet";
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else {
                if (BALANCE < Double.parseDouble(inputAmount.getText().toString().trim())){
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                }
            }
            // The gateway list comes from PaymentSession.getUPIList. The adapter also receives the
            // formatted amount with the rupee sign.
            final List<PaymentTabBean> upiList = new PaymentSession(CONTEXT).getUPIList(500000);

            RecyclerView mRecyclerView =  dialog.findViewById(R.id.recycler_view);
            final GatewayAdapter adapter = new GatewayAdapter(CONTEXT, upiList, AppConfig.RUPEE_SIGN + UPI_AMT);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            mRecyclerView.setLayoutManager(mLayoutManager);
            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapter);

            mRecyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT,mRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    // Tapping a gateway narrows the adapter to that gateway's id and records its
                    // select_name as the choice; the wallet tick stays visible only in combined
                    // mode. The tapped row is looked up in the original list by position.
                    List<PaymentTabBean> upiList1 = new PaymentSession(CONTEXT).getUPIList(upiList.get(position).getId());
                    adapter.filter(upiList1);
                    if (session.defaultpaymentmode().equals("walletandgatewaycombine")){
                        (dialog.findViewById(R.id.wallet_select)).setVisibility(View.VISIBLE);
                    } else {
                        (dialog.findViewById(R.id.wallet_select)).setVisibility(View.INVISIBLE);
                    }
                    SELECT_CHECK = upiList.get(position).getSelect_name();
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the wallet restores the first list, by calling getUPIList with the
                    // same argument as before, and shows the tick. In combined mode the earlier
                    // choice is kept; in other modes the choice becomes Wallet.
                    List<PaymentTabBean> upiList1 = new PaymentSession(CONTEXT).getUPIList(500000);
                    adapter.filter(upiList1);
                    (dialog.findViewById(R.id.wallet_select)).setVisibility(View.VISIBLE);
                    if (!session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                        SELECT_CHECK = "Wallet";
                    }
                }
            });
            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Pay needs a choice; without one, a toast asks for a gateway and the chooser
                    // stays open.
                    if (SELECT_CHECK.equals("") || SELECT_CHECK.length() <= 0) {
                        Toast.makeText(CONTEXT, "Please Select gateway..", Toast.LENGTH_SHORT).show();
                    } else {
                        dialog.dismiss();
                        PopupDialog.getInstance(CONTEXT)
                                .setStyle(Styles.STANDARD)
                                .setHeading(selectoperator + "\n" +  inputnumber.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setDescription(getString(R.string.disclaimer_dth))
                                .setPopupDialogIcon(icon_img.getDrawable())
                                .setPositiveButtonText(getResources().getString(R.string.recharges))
                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        // A wallet choice recharges at once. A gateway choice
                                        // opens PaymentManager with the gateway name, UPI_AMT and
                                        // the wallet type, and this screen places the recharge
                                        // only when callback is invoked through
                                        // PaymentSession.CALLBACKLISTENER.
                                        if (SELECT_CHECK.equals("Wallet")) {
                                            RechargeCallService();
                                        } else {
                                            Intent intent=new Intent(CONTEXT,PaymentManager.class);
                                            intent.putExtra(PaymentSession.UPI_PG_TYPE, SELECT_CHECK);
                                            intent.putExtra(PaymentSession.AMT, UPI_AMT);
                                            intent.putExtra(PaymentSession.TYPE, TYPE_WALLET);
                                            ((Activity) CONTEXT).startActivity(intent);
                                        }
                                    }
                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                        inputnumber.setText("");
                                        inputAmount.setText("");
                                    }
                                });

                    }
                }
            });
            dialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String msg, String status, String value, JsonObject jsonObject) {
        try {
                   // Payment callback: message, status, value and JSON are not inspected. The
                   // recharge is placed with whatever the form holds now, so the number and amount
                   // fields must still be filled when it arrives.
                   RechargeCallService();
            } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }
///////////////// PLAN  START //////////////////
 public final void dthplan(){
     try {
         // Fetches the plan list for the current operator. This template gets only the token and
         // the operator code, no number. The spinner goes into the shared dialog field, and
         // onStatus handles the DTHPLAN reply.
         if (SessionManager.networkCheck.checkNow(CONTEXT)) {
             // Show progress dialog
             dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
             String url = AppConfig.PLAN_URL +session.getTariffsURL_DTH().replaceAll(AppConfig.MPLAN_TOKEN_R, session.getApiToken()).replaceAll(AppConfig.MPLAN_OP_R, opCode).replaceAll(" ","%20");

             HashMap<String, String> params = new HashMap<>();
             DthPlanListRequest.getInstance(CONTEXT).serverRequest(requestListener, url,params);
         } else {
             session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
         }
     } catch (Exception e) {
         FirebaseCrashlytics.getInstance().log(TAG);
         FirebaseCrashlytics.getInstance().recordException(e);
         Log.e("Exception", " == " + e);
     }
 }
    public final void DTH_Plan_Browse() {
        try {
            // Builds one tab per distinct plan type, in the order the types first appear; types
            // Monthly, Annual, Monthly give two tabs, Monthly then Annual. An empty plan list
            // hides the tabs and pager through Plan_Reset.
            if (PlanConstant.TARIFFS_DTH.size() > 0) {
                findViewById(R.id.viewpagerrecharge).setVisibility(View.VISIBLE);
                findViewById(R.id.tabs).setVisibility(View.VISIBLE);
                tab_type = new ArrayList<String>();
                if (PlanConstant.TARIFFS_DTH != null && !PlanConstant.TARIFFS_DTH.isEmpty()) {
                    for (int i = 0; i < PlanConstant.TARIFFS_DTH.size(); i++) {
                        if (!tab_type.contains(PlanConstant.TARIFFS_DTH.get(i).getType())) {
                            tab_type.add(PlanConstant.TARIFFS_DTH.get(i).getType());
                        }
                    }
                }

                List<Fragment> fragments = buildFragments();
                myFragmentPageAdapter = new MyFragmentPageAdapter(CONTEXT, getSupportFragmentManager(), fragments, tab_type);
                viewPager.setAdapter(myFragmentPageAdapter);
                tabLayout.setupWithViewPager(viewPager);
            } else {
                Plan_Reset();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }
    public final List<Fragment> buildFragments() {
        // Makes one DthPagerFragment per tab, telling each its index and type through the
        // arguments bundle. The fragment list lines up with tab_type index for index, and both are
        // passed together to the pager adapter.
        List<Fragment> fragments = new ArrayList<>();
        try {
            for (int i = 0; i < tab_type.size(); i++) {
                Bundle b1 = new Bundle();
                b1.putInt("position", i);
                b1.putString("type", tab_type.get(i));
                fragments.add(Fragment.instantiate(CONTEXT, DthPagerFragment.class.getName(), b1));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return fragments;
    }

    public final void Plan_Reset() {
        try {
            // Replaces the shared plan list with an empty one and hides the tabs and pager. It
            // runs when the operator is switched and when a plan reply has no entries.
            PlanConstant.TARIFFS_DTH = new ArrayList<>();
            findViewById(R.id.viewpagerrecharge).setVisibility(View.GONE);
            findViewById(R.id.tabs).setVisibility(View.GONE);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
////////////////// PLAN END /////////////////////
}
