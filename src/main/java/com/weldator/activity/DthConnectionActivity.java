/*
 * Runs a screen for buying a new DTH connection for the operator passed in the launching intent,
 * and shows the balance of the wallet that matches the screen's type. onCreate reads the intent
 * extras, hides the whole form and calls getPlans. The plans reply arrives in onStatus, which
 * fills the set-top box spinner from Constant.DTHPACKAGE. Picking a box fills in the package
 * details and shows the input fields. The proceed button runs the validators in a fixed order and
 * asks for confirmation; onRechargeCall then either hands the data to TransactionPinActivity or
 * posts it directly, and onRecharge shows the result. The progress dialog field is shared between
 * each request and its callback.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.GetPlansRequest;
import com.weldator.request.RechargeRequest;
import com.weldator.secure.TransactionPinActivity;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressLint("SetTextI18n")
public class DthConnectionActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener {

    /**
     * Crashlytics log lines add a short suffix to this tag to show which handler caught the
     * exception.
     */
    public static final String TAG = DthConnectionActivity.class.getSimpleName();
    /**
     * Always this activity; onRechargeCall casts it to Activity to start the pin screen.
     */
    public Context CONTEXT;
    /**
     * Both listener fields point to this activity, so GetPlansRequest calls back into onStatus and
     * RechargeRequest calls back into onRecharge.
     */
    public RequestListener requestListener;
    public RechargeListener rechargeListener;
    /**
     * Holds the progress dialog shown by getPlans or onRechargeCall, so the matching callback can
     * dismiss it when the reply arrives.
     */
    public PopupDialog dialog;
    public SessionManager session;

    /**
     * The spinner entries: a prompt first, then each package's sub_product in reverse order (see
     * onStatus).
     */
    public ArrayList<String> _box, _pack;
    /**
     * Set by the spinner listener. select_package_key stays "" until a package is matched, and it
     * is sent as FIELD1.
     */
    public String select_box, select_package, select_package_key = "";

    public ImageView icon_img;
    public TextView marqueetext, balance, box_name, box_desc, pack_desc, input_op;
    public EditText text_field_name, text_field_mobile, text_field_add,
            text_field_pin, input_amount;
    public TextInputLayout input_layout_field_name, input_layout_field_mobile,
            input_layout_field_add, input_layout_field_pin, input_layout_amount;
    public Spinner drop_field_box, drop_field_package;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout show_text_field_name, show_text_field_mobile,
            show_text_field_add, show_text_field_pin, show_drop_field_desc,
            show_drop_field_box, dth_amt, proceed;

    /**
     * Type picks the provider entry in reloadBalance and the pin rule in onRechargeCall; it stays
     * "Recharge" only if the intent has no extras at all.
     */
    public String Type = "Recharge", selectoperator = "", opCode = "", url_icon = "";


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard starts hidden; requestFocus later switches it
        // to visible when a validator points at a field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dthcons);
        // Lays the window out around display cutouts through the app's session helper.
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = DthConnectionActivity.this;
        requestListener = this;
        rechargeListener = this;
        session = new SessionManager(CONTEXT);


        // A failed cast of an extra is caught here, so the screen still opens with whatever values
        // were read before it.
        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // If the extras lack a key, bundle.get returns null and that field becomes null,
                // not its default.
                Type = (String) bundle.get(AppConfig.SELECTTYPE);
                opCode = (String) bundle.get(AppConfig.OPCODE);
                url_icon = (String) bundle.get(AppConfig.OPICON);
                selectoperator = (String) bundle.get(AppConfig.OPNAME);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.TITLE_DTH_CONN_HOME));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        // Back navigation just closes the screen; no state is kept between visits.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        marqueetext = findViewById(R.id.marqueetext);
        // The notice is shown only when it is longer than one character, so an empty or
        // one-character notice hides the bar.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueetext.setVisibility(View.VISIBLE);
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            marqueetext.setSingleLine(true);
            // A single-line TextView only runs its marquee while selected, so this call starts the
            // scrolling.
            marqueetext.setSelected(true);
        } else {
            marqueetext.setVisibility(View.GONE);
        }


        balance = findViewById(R.id.balance);
        // Called once here; the balance shown is not refreshed after a recharge on this screen.
        reloadBalance();

        icon_img = findViewById(R.id.icon);
        // Picasso loads the operator icon asynchronously; the same drawable is later reused as the
        // confirmation popup icon.
        Picasso.get()
                .load(url_icon)
                .into(icon_img);

        input_op = findViewById(R.id.input_op);
        input_op.setText(selectoperator);

        show_drop_field_box = findViewById(R.id.show_drop_field_box);
        drop_field_box = findViewById(R.id.drop_field_box);

        show_drop_field_desc = findViewById(R.id.show_drop_field_desc);
        box_name = findViewById(R.id.box_name);
        box_desc = findViewById(R.id.box_desc);
        pack_desc = findViewById(R.id.pack_desc);

        show_text_field_name = findViewById(R.id.show_text_field_name);
        input_layout_field_name = findViewById(R.id.input_layout_field_name);
        text_field_name = findViewById(R.id.text_field_name);

        show_text_field_mobile = findViewById(R.id.show_text_field_mobile);
        input_layout_field_mobile = findViewById(R.id.input_layout_field_mobile);
        text_field_mobile = findViewById(R.id.text_field_mobile);

        show_text_field_pin = findViewById(R.id.show_text_field_pin);
        input_layout_field_pin = findViewById(R.id.input_layout_field_pin);
        text_field_pin = findViewById(R.id.text_field_pin);

        show_text_field_add = findViewById(R.id.show_text_field_add);
        input_layout_field_add = findViewById(R.id.input_layout_field_add);
        text_field_add = findViewById(R.id.text_field_add);

        dth_amt = findViewById(R.id.dth_amt);
        input_layout_amount = findViewById(R.id.input_layout_amount);
        input_amount = findViewById(R.id.input_amount);

        proceed = findViewById(R.id.proceed);
        // Every input section starts hidden and empty; the spinner listener reveals them only
        // after a real box is picked.
        show_drop_field_box.setVisibility(View.GONE);
        show_drop_field_desc.setVisibility(View.GONE);
        box_desc.setText("");
        pack_desc.setText("");
        show_text_field_name.setVisibility(View.GONE);
        show_text_field_mobile.setVisibility(View.GONE);
        show_text_field_pin.setVisibility(View.GONE);
        show_text_field_add.setVisibility(View.GONE);
        text_field_name.setText("");
        text_field_mobile.setText("");
        text_field_pin.setText("");
        text_field_add.setText("");
        dth_amt.setVisibility(View.GONE);
        input_amount.setText("");
        proceed.setVisibility(View.GONE);

        // Plans are requested only when an operator code arrived; otherwise the spinner never gets
        // an adapter and the form stays hidden.
        if (opCode != null && !opCode.equals("")) {
            getPlans(opCode);
        }

        // Fills in the package details and reveals the rest of the form whenever a box other than
        // the prompt is chosen.
        drop_field_box.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                try {
                    select_box = drop_field_box.getSelectedItem().toString();
                    // Position 0 holds the prompt text, so choosing it leaves the form unchanged.
                    if (!select_box.equals(CONTEXT.getResources().getString(R.string.Select_Set_Top_Box))) {
                        // The loop needs both the index match and the sub_product match. Example:
                        // with packages [A, B, C] the spinner reads [prompt, C, B, A]; choosing
                        // position 1 maps to index 3 - 1 = 2, which is C.
                        if (Constant.DTHPACKAGE != null && Constant.DTHPACKAGE.size() > 0) {
                            for (int i = 0; i < Constant.DTHPACKAGE.size(); i++) {
                                // The spinner lists packages in reverse order after the prompt,
                                // so the selected position maps back to index size - position,
                                // even when several packages share a sub_product.
                                if (i == Constant.DTHPACKAGE.size() - position && Constant.DTHPACKAGE.get(i).getSub_product().equals(select_box)) {
                                    // box_name and box_desc feed the confirmation popup's heading
                                    // and description, and the amount is prefilled from the
                                    // package.
                                    box_name.setText(Constant.DTHPACKAGE.get(i).getName());
                                    box_desc.setText(Constant.DTHPACKAGE.get(i).getSub_product());
                                    pack_desc.setText(Constant.DTHPACKAGE.get(i).getDescription());
                                    input_amount.setText(Constant.DTHPACKAGE.get(i).getAmount());
                                    select_package_key = Constant.DTHPACKAGE.get(i).getPackage_key();
                                }
                            }
                        }

                        // Reached even when no package matched, in which case the fields show
                        // whatever the previous pick left.
                        show_drop_field_desc.setVisibility(View.VISIBLE);
                        show_text_field_name.setVisibility(View.VISIBLE);
                        show_text_field_mobile.setVisibility(View.VISIBLE);
                        show_text_field_pin.setVisibility(View.VISIBLE);
                        show_text_field_add.setVisibility(View.VISIBLE);
                        dth_amt.setVisibility(View.VISIBLE);
                        proceed.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + " ONSELEITEMLIST");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Only the proceed button is routed through onClick; the toolbar and spinner use their own
        // listeners.
        findViewById(R.id.proceed_btn).setOnClickListener(this);
    }

    /**
     * Writes the balance of the wallet that Type uses, prefixed with the rupee sign.
     */
    public void reloadBalance() {
        try {
            // If provider types were loaded, each entry whose providertype equals Type writes the
            // text, so the last match wins; with no match the text keeps its layout default.
            if (Constant.PROVIDER_TYPES != null && Constant.PROVIDER_TYPES.size() > 0) {
                for (int i = 0; i < Constant.PROVIDER_TYPES.size(); i++) {
                    if (Constant.PROVIDER_TYPES.get(i).getProvidertype().equals(Type)) {
                        // The flag is compared as the string "true"; any other value selects the
                        // DMR balance.
                        if (Constant.PROVIDER_TYPES.get(i).getUsemainwallet().equals("true")) {
                            balance.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                        } else {
                            balance.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());
                        }
                    }
                }
            } else {
                // With no provider list, a session-wide flag chooses between the separate DMR
                // balance and the main balance.
                if (session.isSeparatedmrbalance()) {
                    balance.setText(AppConfig.RUPEE_SIGN + session.getDmrbalance());
                } else {
                    balance.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * URL-encodes free text as UTF-8 so it can be placed between the pipe separators of FIELD2;
     * for example "A B" becomes "A+B".
     */
    public final String encodeText(String text) {
        String FinalText = "";
        try {
            // A null or empty input, or an encoding failure, yields "" rather than null.
            if (text != null && text.length() > 0) {
                FinalText = URLEncoder.encode(text, "UTF-8");
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return FinalText;
    }


    /**
     * The outer try catches anything thrown outside the proceed branch, such as from getId, and
     * logs it with its own suffix.
     */
    @Override
    public void onClick(final View v) {
        try {
            switch (v.getId()) {
                case R.id.proceed_btn:
                    try {
                        // The validators run in this order and stop at the first failure, so only
                        // one error shows at a time. The field validators mark their input layout
                        // and move focus to it.
                        if (validateOP()) {
                            if (validatedropBox()) {
                                // A null package key ends the chain without any alert or error
                                // message.
                                if (select_package_key != null) {
                                    if (validateName()) {
                                        if (validateNumber()) {
                                            if (validatePin()) {
                                                if (validateAddress()) {
                                                    if (validateAmount()) {
                                                        // Confirmation popup: the heading shows the operator
                                                        // and package name, and the body shows the box,
                                                        // package description and amount. Nothing is sent
                                                        // unless the positive button is pressed.
                                                        PopupDialog.getInstance(this)
                                                                .setStyle(Styles.STANDARD)
                                                                .setHeading(selectoperator + "\n" + box_name.getText().toString().trim())
                                                                .setDescription(box_desc.getText().toString().trim() + "\n" + pack_desc.getText().toString().trim() + "\n\n" + AppConfig.RUPEE_SIGN + input_amount.getText().toString().trim())
                                                                .setPopupDialogIcon(icon_img.getDrawable())
                                                                .setPositiveButtonText(getResources().getString(R.string.positive))
                                                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                                                .setCancelable(false)
                                                                .showDialog(new OnDialogButtonClickListener() {
                                                                    @Override
                                                                    public void onPositiveClicked(Dialog dialog) {
                                                                        super.onPositiveClicked(dialog);
                                                                        // FIELD2 packs the pin field, the encoded name and
                                                                        // the encoded address, each followed by a pipe.
                                                                        // Example: pin 1234, name "A B", address "X" gives
                                                                        // "1234|A+B|X|".
                                                                        onRechargeCall(
                                                                                text_field_mobile.getText().toString().trim(),
                                                                                opCode,
                                                                                input_amount.getText().toString().trim(),
                                                                                select_package_key,
                                                                                text_field_pin.getText().toString().trim() +
                                                                                        "|" + encodeText(text_field_name.getText().toString().trim()) + "|" +
                                                                                        encodeText(text_field_add.getText().toString().trim()) + "|");
                                                                    }

                                                                    @Override
                                                                    public void onNegativeClicked(Dialog dialog) {
                                                                        super.onNegativeClicked(dialog);
                                                                    }
                                                                });
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while building the popup lands here with its own suffix and no
                        // message to the user.
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG + " ONPRO");
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " ONCK");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Fails with an alert when no operator code is present. A null opCode throws inside the try,
     * so the catch returns false without an alert.
     */
    private boolean validateOP() {
        try {
            if (opCode.equals("")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_op_again));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  validateOP");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Rejects the prompt entry. If no selection ever happened, select_box is null, the equals call
     * throws and the catch returns false silently.
     */
    public final boolean validatedropBox() {
        try {
            if (select_box.equals(CONTEXT.getResources().getString(R.string.Select_Set_Top_Box))) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.Select_Set_Top_Box));
                return false;
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VDB");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    public final boolean validateName() {
        try {
            // After trimming, the name must have at least one character; whitespace alone counts
            // as empty.
            if (text_field_name.getText().toString().trim().length() < 1) {
                input_layout_field_name.setError(getString(R.string.err_msg_fullname));
                requestFocus(text_field_name);
                return false;
            } else {
                input_layout_field_name.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VN");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * After trimming, the mobile number must have at least 10 characters. Only length is checked,
     * not whether the characters are digits.
     */
    private boolean validateNumber() {
        try {
            if (text_field_mobile.getText().toString().trim().length() < 1) {
                input_layout_field_mobile.setError(getString(R.string.err_msg_mobile));
                requestFocus(text_field_mobile);
                return false;
            } else if (text_field_mobile.getText().toString().trim().length() <= 9) {
                input_layout_field_mobile.setError(getString(R.string.err_msg_vmobile));
                requestFocus(text_field_mobile);
                return false;
            } else {
                input_layout_field_mobile.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VNO");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Requires a non-blank pin field; its raw text becomes the first segment of FIELD2.
     */
    private boolean validatePin() {
        try {
            if (text_field_pin.getText().toString().trim().length() < 1) {
                input_layout_field_pin.setError(getString(R.string.err_msg_pin));
                requestFocus(text_field_pin);
                return false;
            } else {
                input_layout_field_pin.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VPIN");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Requires a non-blank address, which is URL-encoded into FIELD2 on submission.
     */
    private boolean validateAddress() {
        try {
            if (text_field_add.getText().toString().trim().length() < 1) {
                input_layout_field_add.setError(getString(R.string.err_msg_dthaddress));
                requestFocus(text_field_add);
                return false;
            } else {
                input_layout_field_add.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VA");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Checks only that the amount is not blank. It is sent as typed, with no numeric or range
     * check.
     */
    private boolean validateAmount() {
        try {
            if (input_amount.getText().toString().trim().length() < 1) {
                input_layout_amount.setError(getString(R.string.err_msg_amount));
                requestFocus(input_amount);
                return false;
            } else {
                input_layout_amount.setErrorEnabled(false);
            }
            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " VA");
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Puts the cursor in the failing field and shows the keyboard, but only if the view actually
     * took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Asks the server for plans of the given operator code. The reply comes back through
     * requestListener to onStatus, which dismisses the progress dialog stored here.
     */
    public final void getPlans(final String OP) {
        try {
            // Without a network connection no dialog is opened and only an alert is shown, so
            // onStatus is never called.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                /******************* SEND TO SERVER ****************/
                Map<String, String> request = new HashMap<>();
                // The request carries the session API token, the operator code and a JSON format
                // flag.
                request.put(AppConfig.API_TOKEN, session.getApiToken());
                request.put(AppConfig.OP, OP);
                request.put(AppConfig.FORMAT, AppConfig.JSON);
                GetPlansRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.USER_PLANS_URL, request);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Callback for the plans request: "PLAN" builds the spinner, "ERROR" shows the message under a
     * generic heading, and any other type is shown as the popup heading.
     */
    @Override
    public void onStatus(String type, String message) {
        try {
            // Dismissed before branching, so the progress dialog closes on every reply type.
            if (this.dialog != null) {
                this.dialog.dismissDialog();
            }
            if (type.equals("PLAN")) {
                try {
                    // The spinner is built only from Constant.DTHPACKAGE; when it is null or empty
                    // the box section stays hidden and no adapter is set.
                    if (Constant.DTHPACKAGE != null && Constant.DTHPACKAGE.size() > 0) {
                        show_drop_field_box.setVisibility(View.VISIBLE);
                        _box = new ArrayList<>();
                        // The prompt sits at index 0 so the selection listener can tell a real
                        // pick from no pick.
                        _box.add(0, CONTEXT.getResources().getString(R.string.Select_Set_Top_Box));
                        for (int i = 0; i < Constant.DTHPACKAGE.size(); i++) {
                            // Each insert at index 1 pushes earlier entries down, so packages end
                            // up in reverse order; the listener's size - position lookup relies on
                            // this.
                            _box.add(1, Constant.DTHPACKAGE.get(i).getSub_product());
                        }
                        // The same single-choice row layout is used for the closed spinner and its
                        // dropdown.
                        ArrayAdapter<String> adapter = new ArrayAdapter<>(CONTEXT,
                                android.R.layout.simple_list_item_single_choice, _box);
                        adapter.setDropDownViewResource(android.R.layout.simple_list_item_single_choice);
                        drop_field_box.setAdapter(adapter);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG + " PLAN");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (type.equals("ERROR")) {
                // A server-side error keeps the form as it is, so the user can try again.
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
                // Unknown reply types use the type itself as the popup heading.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(type)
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
            FirebaseCrashlytics.getInstance().log(TAG + " ONST");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /*********
     * CALL FOR RECHARGE
     *****/
    public final void onRechargeCall(final String number, final String OP, final String amount, String FIELD_1, String FIELD_2) {
        // Submits a DTH connection request for the number, operator and amount, with FIELD1 as the
        // package key and FIELD2 as the packed pin, name and address.
        try {
            // With no network, nothing is sent and the form keeps its values.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The pin screen is used only when the per-type setting reads "true" and the
                // session pin flag is on; otherwise the request goes straight to the server.
                if (SessionManager.getEnablePinCode(Type).equals("true") && session.enablepin()) {
                    // Summary text that the pin screen shows before it submits the request.
                    String txt_dialog = "Operator : " + selectoperator + "\nNumber : " + number +
                            "\nAmount " + AppConfig.RUPEE_SIGN + amount;
                    Intent intent = new Intent(CONTEXT, TransactionPinActivity.class);
                    intent.putExtra(AppConfig.TYPE, AppConfig.DTHCONNS);
                    intent.putExtra(AppConfig.MN, number);
                    intent.putExtra(AppConfig.OP, OP);
                    intent.putExtra(AppConfig.AMT, amount);
                    // The pin screen gets a fixed set of extras: an empty customer mobile, FIELD1
                    // and FIELD2 as passed, and "0" for FIELD3 to FIELD10.
                    intent.putExtra(AppConfig.CUSTMN, "");
                    intent.putExtra(AppConfig.FIELD1, FIELD_1);
                    intent.putExtra(AppConfig.FIELD2, FIELD_2);
                    intent.putExtra(AppConfig.FIELD3, "0");
                    intent.putExtra(AppConfig.FIELD4, "0");
                    intent.putExtra(AppConfig.FIELD5, "0");
                    intent.putExtra(AppConfig.FIELD6, "0");
                    intent.putExtra(AppConfig.FIELD7, "0");
                    intent.putExtra(AppConfig.FIELD8, "0");
                    intent.putExtra(AppConfig.FIELD9, "0");
                    intent.putExtra(AppConfig.FIELD10, "0");
                    intent.putExtra(AppConfig.OPICON, url_icon);
                    intent.putExtra(AppConfig.TEXT, txt_dialog);
                    ((Activity) CONTEXT).startActivity(intent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

                    // The form is cleared as soon as the pin screen opens, because the result is
                    // handled there and not in onRecharge. Since opCode is set only in onCreate, a
                    // later proceed on this same screen fails validateOP.
                    opCode = "";
                    select_box = "";
                    select_package = "";
                    select_package_key = "";
                    text_field_name.setText("");
                    text_field_mobile.setText("");
                    text_field_pin.setText("");
                    text_field_add.setText("");
                    input_amount.setText("");
                    show_drop_field_box.setVisibility(View.GONE);
                    show_drop_field_desc.setVisibility(View.GONE);
                    box_desc.setText("");
                    pack_desc.setText("");
                    show_text_field_name.setVisibility(View.GONE);
                    show_text_field_mobile.setVisibility(View.GONE);
                    show_text_field_pin.setVisibility(View.GONE);
                    show_text_field_add.setVisibility(View.GONE);
                    dth_amt.setVisibility(View.GONE);
                    proceed.setVisibility(View.GONE);
                } else {
                    // Direct path: the progress dialog opened here is dismissed by onRecharge.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                    /******************* SEND TO SERVER ****************/
                    Map<String, String> request = new HashMap<>();
                    request.put(AppConfig.API_TOKEN, session.getApiToken());
                    request.put(AppConfig.MN, number);
                    request.put(AppConfig.OP, OP);
                    request.put(AppConfig.AMT, amount);
                    request.put(AppConfig.FIELD1, FIELD_1);
                    request.put(AppConfig.FIELD2, FIELD_2);
                    request.put(AppConfig.FORMAT, AppConfig.JSON);
                    // The result comes back through rechargeListener, that is onRecharge on this
                    // activity.
                    RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, request);
                }
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " ONEHC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Callback for a direct recharge: the status decides the popup style and whether the form is
     * cleared.
     */
    @Override
    public void onRecharge(String type, String message, RechargeBean recharge) {
        try {
            // The progress dialog is closed before any branch, so it never stays on screen after a
            // reply.
            if (this.dialog != null) {
                this.dialog.dismissDialog();
            }
            // A "RECHARGE" reply without a bean falls through to the generic branch, which shows
            // the type as the heading.
            if (type.equals("RECHARGE") && recharge != null) {
                // SUCCESS and PENDING both use the success style and clear the form, because
                // either way the request has been accepted.
                if (recharge.getStatus().equals("SUCCESS")) {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.SUCCESS)
                            .setHeading(recharge.getStatus())
                            .setDescription(recharge.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });

                    // This reset matches the one in onRechargeCall. Clearing opCode means a second
                    // purchase needs the screen to be opened again.
                    opCode = "";
                    select_box = "";
                    select_package = "";
                    select_package_key = "";
                    text_field_name.setText("");
                    text_field_mobile.setText("");
                    text_field_pin.setText("");
                    text_field_add.setText("");
                    input_amount.setText("");
                    show_drop_field_box.setVisibility(View.GONE);
                    show_drop_field_desc.setVisibility(View.GONE);
                    box_desc.setText("");
                    pack_desc.setText("");
                    show_text_field_name.setVisibility(View.GONE);
                    show_text_field_mobile.setVisibility(View.GONE);
                    show_text_field_pin.setVisibility(View.GONE);
                    show_text_field_add.setVisibility(View.GONE);
                    dth_amt.setVisibility(View.GONE);
                    proceed.setVisibility(View.GONE);
                } else if (recharge.getStatus().equals("PENDING")) {
                    // A pending status is shown with the success style and the server's remark.
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.SUCCESS)
                            .setHeading(recharge.getStatus())
                            .setDescription(recharge.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }
                            });

                    // The same reset as for SUCCESS, so a pending request cannot be sent twice
                    // from this screen.
                    opCode = "";
                    select_box = "";
                    select_package = "";
                    select_package_key = "";
                    text_field_name.setText("");
                    text_field_mobile.setText("");
                    text_field_pin.setText("");
                    text_field_add.setText("");
                    input_amount.setText("");
                    show_drop_field_box.setVisibility(View.GONE);
                    show_drop_field_desc.setVisibility(View.GONE);
                    box_desc.setText("");
                    pack_desc.setText("");
                    show_text_field_name.setVisibility(View.GONE);
                    show_text_field_mobile.setVisibility(View.GONE);
                    show_text_field_pin.setVisibility(View.GONE);
                    show_text_field_add.setVisibility(View.GONE);
                    dth_amt.setVisibility(View.GONE);
                    proceed.setVisibility(View.GONE);
                } else if (recharge.getStatus().equals("FAILED")) {
                    // A failed recharge keeps every input, so the user can fix the details and
                    // press proceed again.
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.FAILED)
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
                    // Any other status is shown as an alert, with the status as the heading and
                    // the inputs left as they are.
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.ALERT)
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
            } else if (type.equals("ERROR")) {
                // A transport or server error shows its message under the generic heading and
                // leaves the form unchanged.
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
                // Unrecognised reply types are shown as given, with the type as the heading.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(type)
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
            FirebaseCrashlytics.getInstance().log(TAG + " ONRH");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
