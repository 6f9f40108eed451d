/*
 * Runs a prepaid mobile recharge screen. The user types or picks a number, and the operator and
 * circle come either from a lookup request on that number or from a separate operator screen. The
 * matching operator record in Constant.OP then shapes the form: hints, input types, length and
 * amount limits, and up to two extra text or dropdown fields. Tapping recharge runs the validators
 * in a fixed order and then, by session role and default payment mode, shows a confirmation popup
 * or a wallet/gateway chooser before RechargeCallService builds the request. Plans and offers are
 * fetched once an operator is applied and are shown as tabs. Static listener slots in AppConfig
 * and PaymentSession route pin, operator, plan and payment callbacks from other screens back into
 * this instance.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.internal.service.Common;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.checkplan.MobileBrowseRequest;
import com.weldator.checkplan.PagerFragment;
import com.weldator.checkplan.ROffersRequest;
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
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.AutoLoadOperatorRequest;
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

import org.json.JSONObject;

/**
 * One instance serves as its own click, recharge, pin, request, operator-update, plan-select and
 * payment-callback listener. The public fields hold the form state that those callbacks read and
 * change between requests.
 */
@SuppressLint("SetTextI18n")
public class MobileRechActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener,
        PinListener, RequestListener, UpdateListener, SelectListener, CallBackListener {

    /**
     * Prefix used in crash-log messages from this screen.
     */
    public static final String TAG = "MobileRechActivity";
    /**
     * Source of user settings, balances, the API token, alerts and progress popups.
     */
    public SessionManager session;
    /**
     * Progress popup from the last request started. onRecharge and onStatus dismiss it, and each
     * new request overwrites it.
     */
    public PopupDialog dialog;
    public TextView marqueetext, input_op, input_op_circle, balance;
    public PinListener pinListener = null;
    public UpdateListener opSelectListener = null;
    public Context CONTEXT;
    public EditText inputPrepaid, inputAmount, inputfield1, inputfield2;
    public EditText drop_field_one, drop_field_two;
    public TextView errorprepaidNumber, errorinputAmount, errorinputfield1, errorinputfield2;
    public Button recharge;
    /**
     * Provider type used to choose the wallet in reloadBalance and to read the pin setting in
     * onRechargeCall.
     */
    public String Type = "Prepaid";
    public ImageView icon_img;
    /**
     * Display name of the applied operator, set by opcodechange. It appears in every confirmation
     * heading and in the pin screen text.
     */
    public String selectoperator = "";
    /**
     * opCode stays empty until an operator is applied, and validateOP blocks recharge while it is
     * empty. url_icon is the operator icon address that Picasso loads and the pin screen receives.
     */
    public String opCode = "", url_icon = "";
    public MyFragmentPageAdapter myFragmentPageAdapter;
    public ViewPager viewPager;
    public TabLayout tabLayout;
    public ArrayList<String> tab_type;
    /**
     * Set false while an operator lookup is in flight so that further edits of the number do not
     * send it again.
     */
    public boolean mToggle = true;
    /**
     * Compared with the text "true" in CallOffers, so any other value, including empty, turns that
     * plan source off.
     */
    public String ENABLE_SIMPLEPLAN = "", ENABLE_ROFFER = "";
    public CoordinatorLayout coordinatorLayout;
    /**
     * Limits used before an operator is applied. With these defaults a 10-digit number fails
     * validateNumber, because 10 is greater than 9. layoutchange replaces them with the operator's
     * values.
     */
    public int mnlengthmin = 1, mnlengthmax = 9, minamt = 1, maxamt = 100000;
    public LinearLayout field1, field2;
    public LinearLayout show_drop_field_one, show_drop_field_two;
    /**
     * Copied from the operator record and not read again on this screen.
     */
    public boolean enablefetchbill = false;
    /**
     * The show flag tells whether field 1 is in use. The type flags tell whether its value comes
     * from the text box or from the dropdown. RechargeCallService and the validators branch on
     * these flags.
     */
    public boolean showfield1 = false, field1type_down = false, field1type_text = false;
    public boolean showfield2 = false, field2type_down = false, field2type_text = false;
    /**
     * Only a mandatory field can fail its validator. An optional one passes even when it is empty.
     */
    public boolean field1ismandatory = false, field2ismandatory = false;
    /**
     * select_drop_one is the dropdown label, used as the hint, the search hint and the alert text.
     * dropone is the value sent for field 1, which can differ from the name shown in
     * drop_field_one. The same holds for field 2.
     */
    public String select_drop_one = "", dropone, select_drop_two = "", droptwo;
    /**
     * Error texts made of "invalid " and the operator's field label, built in layoutchange.
     */
    public String invalidnumber = "invalid ", invalidf1 = "invalid ", invalidf2 = "invalid ", invalidamt = "invalid ";
    public EditText SEARCH_FIELD;
    /**
     * Names of the current operator's dropdown entries. The search box rebuilds and filters these
     * lists, and item taps index into them.
     */
    public ArrayList<String> _one, _two;
    public ListView lv;
    public TextView ifsc_select;
    public ArrayAdapter<String> stringArrayAdapter;
    public Common common;
    public RequestListener requestListener;
    public AlertDialog.Builder builder;
    /**
     * circle holds the last circle reported for the number, even the text "null". It is passed to
     * Browseplan.
     */
    public String circle = "", number = "", amount = "", provdertypeid = "";

    public Spinner operator;
    public RechargeListener rechargeListener;

    /**
     * Balance of the wallet chosen in reloadBalance. In combine mode it is compared with the
     * amount to find the part the gateway must pay.
     */
    public double BALANCE = 0;
    public CallBackListener callbacklistener;
    public SelectListener selectListener;

    /**
     * Gateway amount as text with two decimals, raised to "1" when 0.99 or less.
     */
    public String UPI_AMT = "0.0";
    /**
     * Either "main" or "dmr". It is set by reloadBalance and passed to the payment screen.
     */
    public String TYPE_WALLET = "main";
    /**
     * Payment method chosen in the chooser: "Wallet", a gateway's select name, or empty when
     * nothing is chosen yet.
     */
    public String SELECT_CHECK = "Wallet";
    /**
     * Sets up the views, registers this instance in the static listener slots, and shows the
     * notice and the balance. Only the phone book and change-operator buttons respond at first.
     * The recharge and dropdown search buttons get their listeners in layoutchange, once an
     * operator is applied.
     */
    @Override
    public void onCreate(Bundle bundle) {

        // The soft input mode is set before the content view is inflated, so the keyboard does not
        // open on an empty form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(bundle);
        setContentView(R.layout.activity_prepaidrech);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = this;
        requestListener = this;
        rechargeListener = this;
        pinListener = this;
        // These statics let the pin, operator and payment screens call back into this activity. A
        // newer instance replaces them; onDestroy clears them.
        AppConfig.MPIN =this;
        selectListener = this;
        AppConfig.SELECTLISTENER_MOBILE = this;
        opSelectListener = this;
        AppConfig.OPSELECTLISTENER = this;
        callbacklistener = this;
        PaymentSession.CALLBACKLISTENER = this;
        session = new SessionManager(CONTEXT);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.TITLE_MOBILE_HOME));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                finish();
            }
        });

        marqueetext = findViewById(R.id.marqueetext);

        // The notice shows only when it has two or more characters. A marquee TextView scrolls
        // only while it is single-line and selected, which is why both are set.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueetext.setVisibility(View.VISIBLE);
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
        } else {
            marqueetext.setVisibility(View.GONE);
        }

        // The balance view must be found before reloadBalance, because that method writes into it.
        balance = findViewById(R.id.balance);
        reloadBalance();

        icon_img = findViewById(R.id.icon);
        input_op = findViewById(R.id.input_op);
        input_op_circle = findViewById(R.id.input_op_circle);

        // The operator row stays hidden until layoutchange has an operator to show.
        findViewById(R.id.op_layout).setVisibility(View.GONE);

        inputPrepaid = findViewById(R.id.input_prepaidnumber);
        errorprepaidNumber = findViewById(R.id.errorprepaidNumber);
        inputPrepaid.addTextChangedListener(new MyTextWatcher(inputPrepaid));
        inputAmount = findViewById(R.id.input_amount);
        errorinputAmount = findViewById(R.id.errorinputAmount);

        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));

        viewPager = findViewById(R.id.viewpagerrecharge);
        tabLayout = findViewById(R.id.tabs);

        recharge = findViewById(R.id.recharge);

        findViewById(R.id.phbook).setOnClickListener(this);
        findViewById(R.id.change_op).setOnClickListener(this);

    }

    /**
     * Each static slot is cleared only if it still points at this instance. A newer instance that
     * has already registered itself keeps its slot.
     */
    @Override
    protected void onDestroy() {
        if (AppConfig.MPIN == this) {
            AppConfig.MPIN = null;
        }
        if (AppConfig.SELECTLISTENER_MOBILE == this) {
            AppConfig.SELECTLISTENER_MOBILE = null;
        }
        if (AppConfig.OPSELECTLISTENER == this) {
            AppConfig.OPSELECTLISTENER = null;
        }
        if (PaymentSession.CALLBACKLISTENER == this) {
            PaymentSession.CALLBACKLISTENER = null;
        }
        super.onDestroy();
    }


    /**
     * UpdateListener entry, the listener this activity places in AppConfig.OPSELECTLISTENER. type
     * carries the operator code and type_circile the circle. opCode is set before the lookup, so
     * it holds the new code even when opcodechange finds no enabled prepaid match and leaves the
     * form as it was.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean bean,
                         String type, String type_circile, String s1) {
        try {
            opCode = type;
            findViewById(R.id.input_op_circle).setVisibility(View.VISIBLE);
            // A circle of "null" in any case leaves the label's old text. circle still stores it.
            if (!type_circile.equalsIgnoreCase("null")) {
                input_op_circle.setText(type_circile);
                circle = type_circile;
            } else {

                circle = type_circile;
            }

            opcodechange(opCode);

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Applies opCode to the form. It refreshes the balance, loads the icon, shows the operator
     * row, the amount field and the recharge button, and then copies hints, input types, limits
     * and extra-field setup from Constant.OP. Errors in the operator setup are caught by the inner
     * try and go to the crash log. The outer try only logs.
     */
    private void layoutchange(String module) {
        try {

            reloadBalance();

            // Picasso fills the icon later. The confirmation popups reuse whatever drawable
            // icon_img holds at that moment.
            Picasso.get().load(url_icon).into(icon_img);

            input_op.setText(selectoperator);

            findViewById(R.id.op_layout).setVisibility(View.VISIBLE);
            findViewById(R.id.Amt).setVisibility(View.VISIBLE);
            findViewById(R.id.recharge).setVisibility(View.VISIBLE);

            // The recharge button gets its listener only here, so it does nothing until an
            // operator has been applied.
            findViewById(R.id.recharge).setOnClickListener(this);

            inputPrepaid.addTextChangedListener(new MyTextWatcher(inputPrepaid));
            inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            try {
                show_drop_field_one = findViewById(R.id.show_drop_field_one);
                drop_field_one = findViewById(R.id.drop_field_one);
                findViewById(R.id.search).setOnClickListener(this);
                field1 = findViewById(R.id.field1);
                inputfield1 = findViewById(R.id.input_field1);
                errorinputfield1 = findViewById(R.id.errorinputfield1);

                show_drop_field_two = findViewById(R.id.show_drop_field_two);
                drop_field_two = findViewById(R.id.drop_field_two);
                findViewById(R.id.search_two).setOnClickListener(this);
                field2 = findViewById(R.id.field2);
                inputfield2 = findViewById(R.id.input_field2);
                errorinputfield2 = findViewById(R.id.errorinputfield2);

                // The loop does not stop at a match. If several enabled entries share the code,
                // the last one's settings remain.
                if (Constant.OP != null && Constant.OP.size() > 0) {
                    for (int i = 0; i < Constant.OP.size(); i++) {

                        if (Constant.OP.get(i).getProvidercode().equals(opCode) && Constant.OP.get(i).getIsenabled().equals("true")) {

                            inputPrepaid.setHint(Constant.OP.get(i).getMnlabel());
                            mnlengthmin = Constant.OP.get(i).getMnlengthmin();
                            mnlengthmax = Constant.OP.get(i).getMnlengthmax();

                            // Any other data type leaves the number field's input type unchanged.
                            if (Constant.OP.get(i).getMndatatype().equals("ALPHANUMERIC"))
                                inputPrepaid.setInputType(InputType.TYPE_CLASS_TEXT);
                            else if (Constant.OP.get(i).getMndatatype().equals("NUMERIC"))
                                inputPrepaid.setInputType(InputType.TYPE_CLASS_NUMBER);

                            inputAmount.setHint(Constant.OP.get(i).getAmtlabel());

                            // Integer limits that validateAmount compares against the entered
                            // amount. Both ends are allowed.
                            minamt = Constant.OP.get(i).getMinamt();
                            maxamt = Constant.OP.get(i).getMaxamt();

                            // A field shown as "textbox" uses field1, "dropdown" uses
                            // show_drop_field_one, and any other setting hides both and clears
                            // every field-1 flag. The two shown branches set exactly one type flag
                            // each, which RechargeCallService relies on.
                            if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("textbox")) {
                                showfield1 = true;
                                field1type_text = true;
                                field1type_down = false;
                                field1.setVisibility(View.VISIBLE);
                                inputfield1.setHint(Constant.OP.get(i).getField1label());

                                if (Constant.OP.get(i).getField1datatype().equals("ALPHANUMERIC"))
                                    inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);
                                else if (Constant.OP.get(i).getField1datatype().equals("NUMERIC"))
                                    inputfield1.setInputType(InputType.TYPE_CLASS_NUMBER);
                                else
                                    inputfield1.setInputType(InputType.TYPE_CLASS_TEXT);

                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                            } else if (Constant.OP.get(i).getShowfield1().equals("true") && Constant.OP.get(i).getField1type().equals("dropdown")) {
                                showfield1 = true;
                                field1type_down = true;
                                field1type_text = false;
                                show_drop_field_one.setVisibility(View.VISIBLE);
                                select_drop_one = Constant.OP.get(i).getField1label();
                                drop_field_one.setHint(select_drop_one);
                                // Fills _one with the names for this operator, read in the search
                                // dialog.
                                getArrayOne();
                                field1ismandatory = Constant.OP.get(i).isField1ismandatory();
                            } else {
                                showfield1 = false;
                                field1type_text = false;
                                field1.setVisibility(View.GONE);
                                field1type_down = false;
                                show_drop_field_one.setVisibility(View.GONE);
                                field1ismandatory = false;
                            }

                            // Field 2 follows the same rules as field 1, with its own views, flags
                            // and list.
                            if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("textbox")) {
                                showfield2 = true;
                                field2type_text = true;
                                field2type_down = false;
                                field2.setVisibility(View.VISIBLE);
                                inputfield2.setHint(Constant.OP.get(i).getField2label());

                                if (Constant.OP.get(i).getField2datatype().equals("ALPHANUMERIC"))
                                    inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);
                                else if (Constant.OP.get(i).getField2datatype().equals("NUMERIC"))
                                    inputfield2.setInputType(InputType.TYPE_CLASS_NUMBER);
                                else
                                    inputfield2.setInputType(InputType.TYPE_CLASS_TEXT);

                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                            } else if (Constant.OP.get(i).getShowfield2().equals("true") && Constant.OP.get(i).getField2type().equals("dropdown")) {
                                showfield2 = true;
                                field2type_down = true;
                                field2type_text = false;
                                show_drop_field_two.setVisibility(View.VISIBLE);
                                select_drop_two = Constant.OP.get(i).getField2label();
                                drop_field_two.setHint(select_drop_two);
                                getArrayTwo();
                                field2ismandatory = Constant.OP.get(i).isField2ismandatory();
                            } else {
                                showfield2 = false;
                                field2type_down = false;
                                show_drop_field_two.setVisibility(View.GONE);
                                field2type_text = false;
                                field2.setVisibility(View.GONE);
                                field2ismandatory = false;
                            }

                            enablefetchbill = Constant.OP.get(i).isEnablefetchbill();
                            // Error texts are rebuilt from the operator's labels each time an
                            // operator is applied.
                            invalidnumber = "invalid " + Constant.OP.get(i).getMnlabel();
                            invalidf1 = "invalid " + Constant.OP.get(i).getField1label();
                            invalidf2 = "invalid " + Constant.OP.get(i).getField2label();
                            invalidamt = "invalid " + Constant.OP.get(i).getAmtlabel();

                            // Watchers on the extra text fields check them live while they are
                            // typed in.
                            inputfield1.addTextChangedListener(new MyTextWatcher(inputfield1));
                            inputfield2.addTextChangedListener(new MyTextWatcher(inputfield2));
                        }
                    }
                }
            } catch (Exception e) {

                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Chooses the values for the two extra request fields from the flags set by layoutchange. A
     * text field gives its trimmed text, a dropdown gives dropone or droptwo, and a hidden field
     * gives "". For example, number "9876543210", amount "199", field 1 a text box holding "A1",
     * and field 2 hidden lead to onRechargeCall("9876543210", "199", opCode, "A1", "").
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {

        try {

            // With both fields shown, the four branches cover every pair of type flags, because
            // layoutchange sets exactly one type flag per shown field.
            if (showfield1 && showfield2) {

                if (field1type_down && field2type_down) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, droptwo);

                } else if (field1type_down && field2type_text) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, inputfield2.getText().toString().trim());

                } else if (field1type_text && field2type_down) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), droptwo);

                } else if (field1type_text && field2type_text) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), inputfield2.getText().toString().trim());

                }

            } else if (showfield1) {

                if (field1type_text) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, inputfield1.getText().toString().trim(), "");

                } else if (field1type_down) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, dropone, "");

                } else {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");

                }

            } else if (showfield2) {

                if (field2type_text) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", inputfield2.getText().toString().trim());

                } else if (field2type_down) {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", droptwo);

                } else {

                    onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");

                }
            } else {

                onRechargeCall(inputPrepaid.getText().toString().trim(), inputAmount.getText().toString().trim(), opCode, "", "");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches taps by view id. Any exception is logged and sent to the crash log, so a tap
     * never ends the activity.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.phbook) {

                // Opens the contacts picker limited to phone entries. The picked number arrives in
                // onActivityResult.
                startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI), 91, null);

            } else if (v.getId() == R.id.change_op) {

                // The old circle no longer applies once the operator is changed by hand, so its
                // label is hidden. onUpdate is the entry this activity keeps in
                // AppConfig.OPSELECTLISTENER for the operator screen.
                findViewById(R.id.input_op_circle).setVisibility(View.GONE);

                Intent i = new Intent(CONTEXT, OperatorsSelectActivity.class);
                i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                i.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                i.putExtra(AppConfig.FIELD1, "");
                ((Activity) CONTEXT).startActivity(i);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                // Plans belong to the previous operator, so they are cleared and their tabs
                // hidden.
                Plan_Reset();
            
            } else if (v.getId() == R.id.search) {

                try {
                    // The dialog opens when the global list has any entry. Entries for other
                    // operators are filtered out later, so the list shown can still be empty.
                    if (Constant.ONE != null && !Constant.ONE.isEmpty()) {

                        createCustomDialog(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.search_two) {

                try {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {

                        createCustomDialogTwo(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.recharge) {

                try {

                    // The checks short-circuit in this order, so only the first failing one shows
                    // its message. For example, an empty number shows the number error, and the
                    // amount is not checked on that tap.
                    if (validateOP() && validateNumber() && validatedropOne()
                            && validateTextOne() && validatedropTwo()
                            && validateTextTwo() && validateAmount()) {

                        // Only the "Member" role goes through the payment-mode branches. Every
                        // other role gets the plain confirmation, which recharges through
                        // RechargeCallService.
                        if (session.getRole().equals("Member")) {

                            // Gateway mode sends the full amount to the chooser. Either the
                            // payment gateway or native UPI must be enabled, or only a toast
                            // appears.
                            if (session.defaultpaymentmode().equals("gateway")) {

                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();

                            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {

                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();

                            } else if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {

                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    // Combine mode: when the wallet cannot cover the amount, the
                                    // gateway pays the shortfall. For example, with BALANCE 50 and
                                    // amount "199", MoneyDialog gets 149.0. When the wallet is
                                    // enough, the plain confirmation is shown, but only while a
                                    // gateway is enabled.
                                    if (BALANCE < Double.parseDouble(inputAmount.getText().toString().trim())) {
                                        MoneyDialog(Double.parseDouble(inputAmount.getText().toString().trim()) - BALANCE);
                                    } else {
                                        PopupDialog.getInstance(CONTEXT)
                                                .setStyle(Styles.STANDARD)
                                                .setHeading(selectoperator + "\n" + inputPrepaid.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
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

                                                        // Cancelling the confirmation clears the number and
                                                        // the amount, so the user starts again.
                                                        inputPrepaid.setText("");
                                                        inputAmount.setText("");
                                                    }
                                                });
                                    }
                                } else
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();


                            } else {
                                // Any other payment mode skips the chooser and confirms a direct
                                // recharge.
                                PopupDialog.getInstance(CONTEXT)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(selectoperator + "\n" + inputPrepaid.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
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

                                                inputPrepaid.setText("");
                                                inputAmount.setText("");
                                            }
                                        });
                            }

                        } else {

                            PopupDialog.getInstance(CONTEXT)
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(selectoperator + "\n" + inputPrepaid.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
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

                                            inputPrepaid.setText("");
                                            inputAmount.setText("");
                                        }
                                    });
                        }
                    }

                    // Runs after every recharge tap, valid or not. The keyboard that a failed
                    // validator forced open through requestFocus is hidden again.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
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
     * The trimmed number must be non-empty and have a length between mnlengthmin and mnlengthmax,
     * both ends included. For example, with limits 10..10, "98765" fails and "9876543210" passes.
     * A pass also requests focus on the number field. If an exception occurs, the number counts as
     * valid.
     */
    private boolean validateNumber() {

        try {
            if (inputPrepaid.getText().toString().trim().isEmpty()) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else if (inputPrepaid.getText().toString().trim().length() < mnlengthmin) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            }   else if (inputPrepaid.getText().toString().trim().length() > mnlengthmax) {
                errorprepaidNumber.setText(invalidnumber);
                errorprepaidNumber.setVisibility(View.VISIBLE);
                requestFocus(inputPrepaid);
                return false;
            } else {
                errorprepaidNumber.setVisibility(View.GONE);
                requestFocus(inputPrepaid);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  validateNumber");
            FirebaseCrashlytics.getInstance().recordException(e);
            return true; }
    }

    /**
     * The trimmed amount is parsed as a double and must lie within minamt..maxamt, both ends
     * included. For example, with 10..5000, "5" fails, "5000" passes and "abc" throws; the catch
     * then shows the error and returns false. Empty text and the text "null" also fail.
     */
    private boolean validateAmount() {

        try {

            if (inputAmount.getText().toString().trim().length() > 0 && !inputAmount.getText().toString().trim().equals("null")) {
                if (Double.parseDouble(inputAmount.getText().toString().trim()) < Double.parseDouble(Integer.toString(minamt))) {
                    errorinputAmount.setText(invalidamt);
                    errorinputAmount.setVisibility(View.VISIBLE);
                    requestFocus(inputAmount);
                    return false;
                } else if (Double.parseDouble(inputAmount.getText().toString().trim()) > Double.parseDouble(Integer.toString(maxamt))) {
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
                requestFocus(inputAmount);
                return false;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  validateAmount");
            FirebaseCrashlytics.getInstance().recordException(e);
            errorinputAmount.setText(invalidamt);
            errorinputAmount.setVisibility(View.VISIBLE);
            return false; }
    }

    /**
     * An empty opCode means no operator has been applied. The user gets an alert instead of a
     * field error.
     */
    private boolean validateOP() {

        try {
            if (opCode.equals("")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_op_again));
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Checks only a mandatory dropdown. It tests the name shown in drop_field_one, not dropone.
     * The alert text is the field's label. An exception returns false.
     */
    private boolean validatedropOne() {

        try {

            if (field1ismandatory && field1type_down) {
                if (drop_field_one.getText().toString().trim().length() < 1) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), select_drop_one);
                    return false;
                } else {

                    return true;
                }
            }

            return true;

        } catch (Exception e) {

            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDO");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Checks only a mandatory text field. An empty value shows the error under the field and
     * focuses it. A filled value hides the error.
     */
    private boolean validateTextOne() {

        try {

            if (field1ismandatory && field1type_text) {
                if (inputfield1.getText().toString().trim().length() < 1) {
                    errorinputfield1.setText(invalidf1);
                    errorinputfield1.setVisibility(View.VISIBLE);
                    requestFocus(inputfield1);
                    return false;
                } else {

                    errorinputfield1.setVisibility(View.GONE);
                    return true;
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

    /**
     * Same rule as the field-1 dropdown check, applied to field 2.
     */
    private boolean validatedropTwo() {

        try {

            if (field2ismandatory && field2type_down) {
                if (drop_field_two.getText().toString().trim().length() < 1) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), select_drop_two);
                    return false;
                } else {

                    return true;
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
     * Same rule as the field-1 text check, applied to field 2.
     */
    private boolean validateTextTwo() {

        try {

            if (field2ismandatory && field2type_text) {
                if (inputfield2.getText().toString().trim().length() < 1) {
                    errorinputfield2.setText(invalidf2);
                    errorinputfield2.setVisibility(View.VISIBLE);
                    requestFocus(inputfield2);
                    return false;
                } else {
                    errorinputfield2.setVisibility(View.GONE);
                    return true;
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
     * When the view takes focus, the keyboard is forced visible so the user can correct the field
     * at once.
     */
    private void requestFocus(View view) {
        if (view.requestFocus())
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    /**
     * PinListener entry, the listener this activity keeps in AppConfig.MPIN. It re-applies the
     * current operator with layoutchange, which also reloads the balance shown.
     */
    @Override
    public void PinAuth(SessionManager sessionManager, String type, String message,Map<String, String> params) {
        try {

            layoutchange(opCode);

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Needs network access, or it only shows an alert. When the "Prepaid" type requires a pin and
     * the user has pins enabled, the details go to TransactionPinActivity as extras, with the
     * unused slots filled with "0". Otherwise the recharge is posted to RECHARGE_URL, and the
     * reply comes back through rechargeListener to onRecharge.
     */
    private void onRechargeCall(String mn, String amt, String op, String field1, String field2) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                // Both switches must be on. The type setting is compared with the text "true".
                if (SessionManager.getEnablePinCode(Type).equals("true") && session.enablepin()) {

                    String text = "Operator : " + selectoperator + "\nMobile Number : " + mn + "\nAmount " + AppConfig.RUPEE_SIGN + amt;

                    Intent i = new Intent(CONTEXT, TransactionPinActivity.class);
                    i.putExtra(AppConfig.TYPE, AppConfig.Prepaid);
                    i.putExtra(AppConfig.MN, mn);
                    i.putExtra(AppConfig.OP, op);
                    i.putExtra(AppConfig.AMT, amt);
                    i.putExtra(AppConfig.CUSTMN, "");
                    i.putExtra(AppConfig.FIELD1, field1);
                    i.putExtra(AppConfig.FIELD2, field2);
                    i.putExtra(AppConfig.FIELD3, "0");
                    i.putExtra(AppConfig.FIELD4, "0");
                    i.putExtra(AppConfig.FIELD5, "0");
                    i.putExtra(AppConfig.FIELD6, "0");
                    i.putExtra(AppConfig.FIELD7, "0");
                    i.putExtra(AppConfig.FIELD8, "0");
                    i.putExtra(AppConfig.FIELD9, "0");
                    i.putExtra(AppConfig.FIELD10, "0");
                    i.putExtra(AppConfig.OPICON, url_icon);
                    i.putExtra(AppConfig.TEXT, text);
                    ((Activity) CONTEXT).startActivity(i);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                    // On the pin path the inputs are cleared at once. The values now travel only
                    // in the intent.
                    inputPrepaid.setText("");
                    inputAmount.setText("");

                } else {

                    // The progress popup is stored so that onRecharge can dismiss it when the
                    // reply arrives.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    Map<String, String> params = new HashMap<String, String>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.MN, mn);
                    params.put(AppConfig.OP, op);
                    params.put(AppConfig.AMT, amt);
                    params.put(AppConfig.FIELD1, field1);
                    params.put(AppConfig.FIELD2, field2);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);

                    RechargeRequest.getInstance(CONTEXT)
                            .serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);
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

    /**
     * Shows the outcome of a recharge. With mode "RECHARGE" and a result object, SUCCESS and
     * PENDING share the success style, FAILED gets the failure style, and any other status gets
     * the alert style. The heading is the status and the text is the remark. "ERROR" shows msg
     * under the oops heading. Any other mode, including "RECHARGE" with a null object, uses the
     * mode itself as the heading.
     */
    @Override
    public void onRecharge(String mode, String msg, RechargeBean obj) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (mode.equals("RECHARGE") && obj != null) {

                if (obj.getStatus().equals("SUCCESS")) {

                    PopupDialog.getInstance(this)
                            .setStyle(Styles.SUCCESS)
                            .setHeading(obj.getStatus())
                            .setDescription(obj.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {

                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);

                                }
                            });

                } else if (obj.getStatus().equals("PENDING")) {

                    PopupDialog.getInstance(this)
                            .setStyle(Styles.SUCCESS)
                            .setHeading(obj.getStatus())
                            .setDescription(obj.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {

                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);

                                }
                            });
                } else if (obj.getStatus().equals("FAILED")) {

                    PopupDialog.getInstance(this)
                            .setStyle(Styles.FAILED)
                            .setHeading(obj.getStatus())
                            .setDescription(obj.getRemark())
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
                            .setHeading(obj.getStatus())
                            .setDescription(obj.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {

                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);

                                }
                            });
                }

                // After a recharge result the form is cleared and the operator is applied again,
                // which reloads the balance from the session.
                inputPrepaid.setText("");
                inputAmount.setText("");

                layoutchange(opCode);

            } else if (mode.equals("ERROR")) {

                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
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

                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(mode)
                        .setDescription(msg)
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

    /**
     * R-offers take precedence. Simple plans load only when R-offers are off, and nothing loads
     * when neither flag is "true".
     */
    public final void CallOffers() {
        try {

            if (ENABLE_ROFFER.equals("true")) {
                ROffers();
            } else if (ENABLE_SIMPLEPLAN.equals("true")) {
                Browseplan(circle);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Plan-select entry, the listener this activity keeps in AppConfig.SELECTLISTENER_MOBILE. The
     * picked amount is written into the amount field, the cursor goes to the end and the keyboard
     * opens. Null or empty data is ignored.
     */
    @Override
    public void onSelect(String data, String type, String type_circle) {

        try {

            if (data != null && data.length() > 0) {

                // Setting the text fires the amount watcher, which checks the amount and updates
                // the pay button label.
                inputAmount.setText(data);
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
     * Rebuilds _one from Constant.ONE with the names whose id equals opCode, in list order. i
     * always equals the current size, so each add appends. Duplicate names are kept.
     */
    private void getArrayOne() {

        _one = new ArrayList<>();
        if (Constant.ONE != null && Constant.ONE.size() > 0) {
            int i = 0;
            for (int j = 0; j < Constant.ONE.size(); j++) {
                if (Constant.ONE.get(j).getId().equals(opCode)) {
                    _one.add(i, Constant.ONE.get(j).getName());
                    i++;
                }
            }
        }
    }

    /**
     * Builds a searchable list of field-1 names. A tap stores the chosen entry, and the dialog
     * buttons only close it. The list view, search box, value label and adapter fields are shared
     * with the field-2 dialog, so they refer to whichever dialog was built last.
     */
    public void createCustomDialog(Context c) {

        try {
            View view = View.inflate(c, R.layout.abc_unit, null);

            getArrayOne();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = view.findViewById(R.id.banklist);

            stringArrayAdapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, _one);

            SEARCH_FIELD = view.findViewById(R.id.search_field);

            SEARCH_FIELD.setHint(select_drop_one);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // nothing
                }

                // Each change rebuilds the full list for the operator and then keeps the names
                // containing the typed text, ignoring case. For example, with "Alpha" and "Beta",
                // typing "AL" leaves only "Alpha". A new adapter is set each time.
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    if (cs.length() == 0) {
                        getArrayOne();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _one));
                    } else {

                        getArrayOne();
                        ArrayList<String> list_bank;
                        list_bank = new ArrayList<>(_one.size());
                        for (int i = 0; i < _one.size(); i++) {
                            String rowItem = _one.get(i);

                            if (rowItem.toLowerCase().contains(cs.toString().toLowerCase())) {
                                list_bank.add(rowItem);
                            }
                        }
                        // _one is replaced by the filtered list, so the position passed to the
                        // item listener points at the same name that was tapped.
                        _one.clear();
                        _one = list_bank;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _one));
                    }

                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // nothing
                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng) {

                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        for (int i = 0; i < Constant.ONE.size(); i++) {
                            // Looks the tapped name up again in the full list and takes the first
                            // entry of this operator with that name. The displayed field gets the
                            // name, and dropone gets the value that is sent as field 1.
                            if (Constant.ONE.get(i).getId().equals(opCode) && Constant.ONE.get(i).getName().equals(_one.get(myItemInt))) {
                                drop_field_one.setText(Constant.ONE.get(i).getName());
                                dropone = Constant.ONE.get(i).getValue();
                                ifsc_select.setText(Constant.ONE.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });

            // Both buttons only close the dialog. dropone and drop_field_one were already set when
            // an item was tapped, and closing without a tap keeps any earlier choice.
            builder = new AlertDialog.Builder(c)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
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
     * Same rebuild as for field 1, using Constant.TWO and _two.
     */
    private void getArrayTwo() {

        _two = new ArrayList<>();
        if (Constant.TWO != null && Constant.TWO.size() > 0) {
            int i = 0;
            for (int j = 0; j < Constant.TWO.size(); j++) {
                if (Constant.TWO.get(j).getId().equals(opCode)) {
                    _two.add(i, Constant.TWO.get(j).getName());
                    i++;
                }
            }
        }
    }

    /**
     * Same searchable dialog as for field 1, for field 2. A tap sets drop_field_two and droptwo.
     */
    public void createCustomDialogTwo(Context c) {

        try {
            View view = View.inflate(c, R.layout.abc_unit, null);
            getArrayTwo();

            ifsc_select = view.findViewById(R.id.ifsc_select);
            lv = view.findViewById(R.id.banklist);

            stringArrayAdapter = new ArrayAdapter<>(c, android.R.layout.simple_list_item_1, _two);

            SEARCH_FIELD = view.findViewById(R.id.search_field);

            SEARCH_FIELD.setHint(select_drop_two);

            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                    // nothing
                }

                // Same filter as the field-1 dialog. _two is replaced, so tap positions match the
                // rows shown.
                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                    if (cs.length() == 0) {
                        getArrayTwo();
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _two));
                    } else {

                        getArrayTwo();
                        ArrayList<String> list_bank;
                        list_bank = new ArrayList<String>(_two.size());
                        for (int i = 0; i < _two.size(); i++) {
                            String rowItem = _two.get(i);

                            if (rowItem.toLowerCase().contains(cs.toString().toLowerCase())) {
                                list_bank.add(rowItem);
                            }
                        }
                        _two.clear();
                        _two = list_bank;
                        lv.setAdapter(new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, _two));
                    }

                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // nothing
                }
            });
            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> myAdapter, View myView, int myItemInt, long mylng) {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        for (int i = 0; i < Constant.TWO.size(); i++) {
                            if (Constant.TWO.get(i).getId().equals(opCode) && Constant.TWO.get(i).getName().equals(_two.get(myItemInt))) {
                                drop_field_two.setText(Constant.TWO.get(i).getName());
                                droptwo = Constant.TWO.get(i).getValue();
                                ifsc_select.setText(Constant.TWO.get(i).getValue());
                                break;
                            }
                        }
                    }
                }
            });

            // The buttons only close the dialog. The choice was stored on the item tap.
            builder = new AlertDialog.Builder(c)
                    .setView(view)
                    .setPositiveButton("Select", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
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
     * Picks the wallet and its balance. If provider types are loaded, every entry whose type
     * equals Type decides: usemainwallet "true" selects "main", anything else selects "dmr". If no
     * entry matches, the previous values stay (defaults "main" and 0). With no provider types, the
     * session's separate-balance flag decides. A balance that does not parse is logged, and the
     * old BALANCE and label remain.
     */
    public void reloadBalance() {
        try {

            if (Constant.PROVIDER_TYPES != null && !Constant.PROVIDER_TYPES.isEmpty()) {

                for (int i = 0; i < Constant.PROVIDER_TYPES.size(); i++) {

                    if (Constant.PROVIDER_TYPES.get(i).getProvidertype().equals(Type)) {

                        if (Constant.PROVIDER_TYPES.get(i).getUsemainwallet().equals("true")) {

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
            } else {
                if (session.isSeparatedmrbalance()) {
                    TYPE_WALLET = "dmr";
                    BALANCE = Double.parseDouble(session.getDmrbalance());
                    balance.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());
                } else {
                    TYPE_WALLET = "main";
                    BALANCE = Double.parseDouble(session.getBalance());
                    balance.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                }
            }
        } catch (Exception e) {

            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Applies the first entry that has this code, is of type "Prepaid" and is enabled. It stores
     * name, icon, id and plan flags, lays out the form, and then requests plans. If no entry
     * qualifies, nothing changes.
     */
    private void opcodechange(String provider_code) {

        try {
            if (Constant.OP != null && !Constant.OP.isEmpty()) {

                for (int i = 0; i < Constant.OP.size(); i++) {

                    if (Constant.OP.get(i).getProvidercode().equals(provider_code) && Constant.OP.get(i).getProvidertype().equals("Prepaid")) {
                        if (Constant.OP.get(i).getIsenabled().equals("true")) {
                            opCode = Constant.OP.get(i).getProvidercode();
                            selectoperator = Constant.OP.get(i).getProvidername();
                            url_icon = Constant.OP.get(i).getProvidericon();
                            provdertypeid = Constant.OP.get(i).getId();

                            ENABLE_SIMPLEPLAN = Constant.OP.get(i).getEnablesimpleplan();
                            ENABLE_ROFFER = Constant.OP.get(i).getEnableroffer();

                            // layoutchange runs before CallOffers, so the form and limits for the
                            // new operator are in place while plans are still loading.
                            layoutchange(opCode);
                            CallOffers();
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Posts the number to the operator lookup endpoint. The reply reaches onStatus through
     * requestListener. Without network, mToggle is set true again so that the next edit of the
     * number can retry.
     */
    public final void getAutoLoadOperators(String mn) {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.MN, mn);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                AutoLoadOperatorRequest.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.AUTO_LOAD_OPERATORS_URL, params);

            } else {
                mToggle = true;
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Handles replies for operator lookup and plan requests. It dismisses the progress popup and
     * re-enables lookup first. A "OPCODE" reply must be a JSON object with "opid" and "cname". If
     * both are non-empty, the circle is stored and the operator applied. Otherwise the manual
     * operator screen opens. "R" requests simple plans for the stored circle, "S" builds plan
     * tabs, "ERROR" is silent, and any other type shows status in an alert.
     */
    @Override
    public void onStatus(String type, String status) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }

            mToggle = true;
            if (type.equals("OPCODE")) {
                try {
                    mToggle = true;
                    // "null", empty and "[]" replies end lookup with no change. A reply missing
                    // either key throws, and the inner catch only logs it.
                    if (!status.equals("null") && !status.equals("")
                            && !status.equals("[]")) {

                        JSONObject jsonobject = new JSONObject(status);

                        String opcode = jsonobject.getString("opid");
                        String opcircle = jsonobject.getString("cname");

                        if (!opcode.isEmpty() && !opcircle.isEmpty()) {
                            findViewById(R.id.input_op_circle).setVisibility(View.VISIBLE);
                            if (!opcircle.equalsIgnoreCase("null")) {
                                input_op_circle.setText(opcircle);
                                circle = opcircle;
                            } else {

                                circle = opcircle;
                            }

                            // A circle of "null" still counts as non-empty here, so the operator
                            // is applied and the circle label keeps its old text.
                            opcodechange(opcode);
                        } else {

                            findViewById(R.id.input_op_circle).setVisibility(View.GONE);

                            Intent i = new Intent(CONTEXT, OperatorsSelectActivity.class);
                            i.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.TITLE_MOBILE_HOME));
                            i.putExtra(AppConfig.SELECTTYPE, AppConfig.Prepaid);
                            i.putExtra(AppConfig.FIELD1, "");
                            ((Activity) CONTEXT).startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                            Plan_Reset();
                        }

                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (type.equals("R")) {
                Browseplan(circle);
            } else if (type.equals("S")) {
                Plan_Roffer_Browse();

            } else if (!type.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), status);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {

            super.onActivityResult(requestCode, resultCode, data);
            // 91 is the request code used by the phone book button.
            // Setting the number text fires the number watcher, so a 10-character result starts
            // operator detection.
            if (requestCode == 91 && resultCode == RESULT_OK) {
                // Takes the number from the first row, or keeps the "null" marker when there is
                // none.
                Uri uri = data.getData();
                Cursor cursor = CONTEXT.getContentResolver().query(uri, null, null, null, null);
                String number = "null";

                if (cursor.moveToFirst()) {
                    number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                }
                cursor.close();

                if (!number.equals("null")) {
                    // Spaces and dashes are removed. Numbers of nine or more characters lose a
                    // leading "0", "+910" or "+91". For example, "+91 98765-43210" becomes
                    // "+919876543210"; its first four characters are "+919", so the "+91" branch
                    // gives "9876543210". "+910" is tested before "+91" so that its trailing zero
                    // is removed as well.
                    String phone = number.replace(" ", "").replace("-", "");
                    if (phone.length() > 8) {
                        String prefix1 = phone.substring(0, 1);
                        String prefix3 = phone.substring(0, 3);
                        String prefix4 = phone.substring(0, 4);

                        if (prefix1.equals("0")) {

                            inputPrepaid.setText(phone.substring(1));

                        } else if (prefix4.equals("+910")) {

                            inputPrepaid.setText(phone.substring(4));

                        } else if (prefix3.equals("+91")) {

                            inputPrepaid.setText(phone.substring(3));

                        } else {

                            inputPrepaid.setText(phone);
                        }

                    } else {

                        // Numbers of eight or fewer characters are not entered. The toast shows
                        // the cleaned number.
                        Toast.makeText(CONTEXT, getString(R.string.err_msg_number_contact) + phone, Toast.LENGTH_LONG).show();
                    }
                }

                // The cursor moves to the end only when the field holds more than seven
                // characters.
                if (inputPrepaid.length() > 7) {
                    inputPrepaid.setSelection(inputPrepaid.length());
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG + " == " + e.toString());
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Chooser for wallet or gateway. total is the part to be paid through the gateway, formatted
     * with two decimals and raised to "1" when 0.99 or less. For example, 149 gives "149.00", and
     * 0.5 formats as ".50", parses as 0.5 and becomes "1". SELECT_CHECK starts empty, so pay needs
     * a choice, except in separate mode, which preselects the wallet.
     */
    @SuppressLint("SetTextI18n")
    private void MoneyDialog(Double total) {
        try {

            SELECT_CHECK = "";
            DecimalFormat twoDForm = new DecimalFormat("#.00");
            UPI_AMT = twoDForm.format(total);
            if (Double.parseDouble(UPI_AMT) <= 0.99) {
                UPI_AMT = "1";

            }
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.pay_alert_gate);

            TextView text_wallet = dialog.findViewById(R.id.text_wallet);
            text_wallet.setText(getString(R.string.app_name) + " Wallet");

            TextView wallet_balance = dialog.findViewById(R.id.wallet_balance);
            wallet_balance.setText(AppConfig.RUPEE_SIGN + BALANCE);

            // Gateway-only mode hides the wallet row.
            if (session.defaultpaymentmode().equals("gateway")) {
                dialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);
            }

            // In combine mode the wallet tick shows, but SELECT_CHECK stays empty. Tapping the
            // wallet does not set it in this mode, so a gateway must be chosen for the shortfall.
            if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {
                SELECT_CHECK = "Wallet";
                dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else {
                // Remaining modes compare the wallet with the full entered amount. When the wallet
                // is too low, the tick is hidden and the low-balance note is shown.
                if (BALANCE < Double.parseDouble(inputAmount.getText().toString().trim())) {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    dialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
                }
            }
            // The same argument is passed again when the wallet row is tapped, to restore this
            // list.
            final List<PaymentTabBean> list = new PaymentSession(CONTEXT).getUPIList(500000);
            RecyclerView recyclerView = dialog.findViewById(R.id.recycler_view);
            GatewayAdapter mAdapter = new GatewayAdapter(CONTEXT, list, AppConfig.RUPEE_SIGN + UPI_AMT);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);


            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {

                @Override
                public void onClick(View view, final int position) {
                    // A tapped gateway narrows the list using that entry's id and becomes the
                    // choice. In combine mode the wallet tick stays visible because the wallet
                    // still pays the rest. Elsewhere the tick is hidden because the gateway
                    // replaces the wallet.
                    mAdapter.filter(new PaymentSession(CONTEXT).getUPIList(list.get(position).getId()));
                    if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    } else {
                        dialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }
                    SELECT_CHECK = list.get(position).getSelect_name();
                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            // Tapping the wallet restores the full list and the tick. Outside combine mode it also
            // chooses the wallet.
            dialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdapter.filter(new PaymentSession(CONTEXT).getUPIList(500000));
                    dialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    if (!session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                        SELECT_CHECK = "Wallet";
                    }
                }
            });

            // With a choice made, the chooser closes and the usual confirmation opens. Confirming
            // with "Wallet" recharges at once. Any gateway opens PaymentManager with the gateway
            // name, UPI_AMT and the wallet type. callback is the entry this activity keeps in
            // PaymentSession.CALLBACKLISTENER.
            dialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!SELECT_CHECK.equals("") && SELECT_CHECK.length() > 0) {
                        dialog.dismiss();

                        PopupDialog.getInstance(CONTEXT)
                                .setStyle(Styles.STANDARD)
                                .setHeading(selectoperator + "\n" + inputPrepaid.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setDescription(getString(R.string.disclaimer_recharge))
                                .setPopupDialogIcon(icon_img.getDrawable())
                                .setPositiveButtonText(getResources().getString(R.string.recharges))
                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {

                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);

                                        if (SELECT_CHECK.equals("Wallet")) {
                                            RechargeCallService();
                                        } else {

                                            Intent i = new Intent(CONTEXT, PaymentManager.class);
                                            i.putExtra(PaymentSession.UPI_PG_TYPE, SELECT_CHECK);
                                            i.putExtra(PaymentSession.AMT, UPI_AMT);
                                            i.putExtra(PaymentSession.TYPE, TYPE_WALLET);
                                            ((Activity)CONTEXT).startActivity(i);
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);

                                        inputPrepaid.setText("");
                                        inputAmount.setText("");
                                    }
                                });
                    } else {
                        Toast.makeText(CONTEXT, "Please Select gateway..", Toast.LENGTH_SHORT).show();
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

    /**
     * CallBackListener entry. The recharge is sent for every callback, whatever mode it carries,
     * using the form values still on screen.
     */
    @Override
    public void callback(String mode, String message, String order_id, JsonObject jsonObject) {
        try {
            RechargeCallService();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds the simple-plan address by filling the token, the circle as mapped by the session,
     * and opCode into the configured template. Spaces become %20. The request carries no body, and
     * its reply goes to onStatus.
     */
    public final void Browseplan(String circle) {

        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                String path = AppConfig.PLAN_URL + session.getTariffsURL_SIMPLE();
                path = path.replaceAll(AppConfig.MPLAN_TOKEN_R, session.getApiToken());
                path = path.replaceAll(AppConfig.MPLAN_CIRCLE_R, session.getPLAN_CIRCLE(circle));
                path = path.replaceAll(AppConfig.MPLAN_OP_R, opCode);

                path = path.replaceAll(" ", "%20");

                HashMap<String, String> params = new HashMap<String, String>();

                MobileBrowseRequest.getInstance(CONTEXT).serverRequest(requestListener, path, params);

            } else {

                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Clears the shared plan list before asking for R-offers, so the tabs cannot show plans of an
     * earlier number. The number is read from the field as it stands, and the reply goes to
     * onStatus.
     */
    public final void ROffers() {

        try {

            PlanConstant.TARIFFS_MOBILE = new ArrayList<>();

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                HashMap<String, String> params = new HashMap<String, String>();

                String path = AppConfig.PLAN_URL + session.getTariffsURL_ROFFER();
                path = path.replaceAll(AppConfig.MPLAN_TOKEN_R, session.getApiToken());
                path = path.replaceAll(AppConfig.MPLAN_NO_R, inputPrepaid.getText().toString().trim());
                path = path.replaceAll(AppConfig.MPLAN_OP_R, opCode);

                path = path.replaceAll(" ", "%20");

                ROffersRequest.getInstance(CONTEXT).serverRequest(requestListener, path, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Shows one tab per distinct plan type, in the order the types first appear. For example,
     * types "Topup", "Data", "Topup" give the tabs "Topup" and "Data". An empty plan list clears
     * and hides the tabs instead.
     */
    public final void Plan_Roffer_Browse() {
        try {

            if (PlanConstant.TARIFFS_MOBILE.size() > 0) {

                findViewById(R.id.viewpagerrecharge).setVisibility(View.VISIBLE);
                findViewById(R.id.tabs).setVisibility(View.VISIBLE);

                tab_type = new ArrayList<>();
                if (PlanConstant.TARIFFS_MOBILE != null && !PlanConstant.TARIFFS_MOBILE.isEmpty()) {

                    for (int i = 0; i < PlanConstant.TARIFFS_MOBILE.size(); i++) {
                        if (!tab_type.contains(PlanConstant.TARIFFS_MOBILE.get(i).getType())) {
                            tab_type.add(PlanConstant.TARIFFS_MOBILE.get(i).getType());

                        }
                    }
                }

                List<Fragment> listFragment = buildFragments();

                myFragmentPageAdapter = new MyFragmentPageAdapter(CONTEXT, getSupportFragmentManager(), listFragment, tab_type);
                viewPager.setAdapter(myFragmentPageAdapter);

                tabLayout.setupWithViewPager(viewPager);
            } else {

                Plan_Reset();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Creates one PagerFragment per tab type, passing its position and type as arguments. If an
     * error occurs, the fragments built so far are returned.
     */
    private List<Fragment> buildFragments() {

        List<Fragment> fragments = new ArrayList<>();

        try {

            for (int i = 0; i < tab_type.size(); i++) {
                Bundle bundle = new Bundle();

                bundle.putInt("position", i);
                bundle.putString("type", tab_type.get(i));

                Fragment fragment = Fragment.instantiate(CONTEXT, PagerFragment.class.getName(), bundle);

                fragments.add(fragment);
            }

            return fragments;

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            return fragments;
        }
    }

    /**
     * Empties the shared plan list and hides the pager and tabs. Called when the operator changes
     * or no plans arrive.
     */
    private void Plan_Reset() {
        try {

            PlanConstant.TARIFFS_MOBILE = new ArrayList<>();
            findViewById(R.id.viewpagerrecharge).setVisibility(View.GONE);
            findViewById(R.id.tabs).setVisibility(View.GONE);

        } catch (Exception e) {

            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * One watcher class serves every input. It reacts in onTextChanged according to the id of the
     * view it was created for.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @SuppressLint("SetTextI18n")
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if (view.getId() == R.id.input_prepaidnumber) {

                try {
                    // Clearing the number hides its error and does not start a lookup.
                    if (inputPrepaid.getText().toString().trim().isEmpty()) {
                        errorprepaidNumber.setVisibility(View.GONE);
                    } else {

                        // The length test uses the untrimmed, lower-cased text, so spaces count
                        // toward the ten characters.
                        String number = inputPrepaid.getText().toString().toLowerCase(Locale.getDefault());
                        // Operator detection runs when the untrimmed text is exactly 10 characters
                        // long. mToggle makes it run once; it is set true again when a reply
                        // arrives in onStatus or the lookup cannot be sent.
                        if (number.length() == 10) {
                            if (mToggle) {
                                mToggle = false;
                                getAutoLoadOperators(number);
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (view.getId() == R.id.input_field1) {

                try {
                    // A filled field is checked at once. An empty one only hides its error, so
                    // emptiness is reported on the recharge tap.
                    if (inputfield1.getText().toString().trim().isEmpty()) {
                        errorinputfield1.setVisibility(View.GONE);
                    } else {
                        validateTextOne();
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (view.getId() == R.id.input_field2) {

                try {
                    if (inputfield2.getText().toString().trim().isEmpty()) {
                        errorinputfield2.setVisibility(View.GONE);
                    } else {
                        validateTextTwo();
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (view.getId() == R.id.input_amount) {

                // An empty amount resets the button label. Otherwise the amount is checked live.
                // An amount of exactly "0" is cleared, which fires this watcher again with empty
                // text and resets the label. Any other amount is added to the label, for example
                // "199" gives the pay text followed by the rupee sign and 199.
                if (inputAmount.getText().toString().trim().isEmpty()) {
                    errorinputAmount.setVisibility(View.GONE);
                    recharge.setText(getString(R.string.rech_pay));
                } else {
                    validateAmount();
                    if (inputAmount.getText().toString().trim().equals("0")) {
                        inputAmount.setText("");
                    } else {
                        recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                    }
                }
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }
}
