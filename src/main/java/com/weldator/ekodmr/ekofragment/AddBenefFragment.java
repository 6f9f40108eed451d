/*
 * Drives a form for adding a payee: the user picks a bank from a searchable list, can optionally
 * run a paid account validation, and then submits the payee to the server. Picking a bank and
 * pressing Done calls getbank. Both getbank and addBenef report back through onStatus, and that
 * status code decides whether the IFSC field and the validate button are shown. Validation runs
 * through onValidateCall, which may first ask for a PIN, and its result arrives in onRecharge,
 * which fills the form from the returned account data. The IFSC_SHOW flag, together with bank_code
 * and bank_id from the bank picker, decides which fields are required and what is sent.
 */
package com.weldator.ekodmr.ekofragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.eko.AddBeneMain;
import com.weldator.ekodmr.ekorequestmanager.AddBenefRequest;
import com.weldator.ekodmr.ekorequestmanager.GetBankRequest;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.RechargeRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Acts as the click handler for its buttons and as the callback target for both request types, so
 * every server reply for this screen comes back to this instance.
 */
public class AddBenefFragment extends Fragment implements View.OnClickListener, RequestListener, RechargeListener {

    /**
     * Used as the Crashlytics log line whenever an exception is caught here.
     */
    public static final String TAG = AddBenefFragment.class.getSimpleName();
    public View view;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Input fields that are read (trimmed) when building requests; onRecharge and onStatus also
     * write into several of them.
     */
    public EditText inputUserName, inputName, inputBank, inputIfsc, inputMobile,inputNumber;
    /**
     * Each error label pairs with one input; a validator sets its text and shows it on failure,
     * and hides it on success.
     */
    public TextView errorinputusername,errorinputName,errorinputNumber, errorinputbank, errorinputIfsc, errorinputMobile;

    /**
     * Both listener fields point to this fragment (set in onCreate) and are handed to the request
     * singletons as reply targets.
     */
    public RequestListener requestListener;
    /**
     * Holds the progress dialog of the most recent request, so the next onStatus or onRecharge can
     * dismiss it; each new request overwrites it.
     */
    public PopupDialog dialog;

    public SessionManager session;
    public RechargeListener rechargeListener;
    public AlertDialog.Builder builder;
    /**
     * Adapter built from the first bank list when the picker opens; searching installs new
     * adapters on the list view.
     */
    public ArrayAdapter<String> stringArrayAdapter;
    public EditText SEARCH_FIELD;
    public TextView ifsc_select;
    public ListView lv;
    /**
     * Bank names currently shown in the picker; it is replaced on each search, and list positions
     * index into it, not into Constant.BANKIFSC_LIST.
     */
    public ArrayList<String> ifsclist;
    /**
     * Stay empty until a bank is tapped in the picker; validateBank relies on bank_code being
     * empty to mean that no bank was chosen.
     */
    public String bank_code = "",bank_id = "";
    /**
     * Set only by onStatus; IFSC_SHOW makes the IFSC field required and chooses it over bank_code
     * in validate and add requests.
     */
    public boolean IFSC_SHOW = false,VALID_SHOW = false;

    public AddBenefFragment() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Hides the soft keyboard when the screen opens; requestFocus switches it to visible once
        // a field with an error takes focus.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        requestListener = this;
        rechargeListener = this;
        // The session provides the API token, customer id, PIN settings, balance storage and the
        // shared dialog helpers used throughout this class.
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_ekoaddbenef, container, false);

        coordinatorLayout = (CoordinatorLayout) view.findViewById(R.id.coordinator);

        inputUserName = (EditText) view.findViewById(R.id.input_username);
        errorinputusername = (TextView) view.findViewById(R.id.errorinputusername);

        errorinputName = (TextView) view.findViewById(R.id.errorinputName);
        inputName = (EditText) view.findViewById(R.id.input_name);

        errorinputNumber = (TextView) view.findViewById(R.id.errorinputNumber);
        inputNumber = (EditText) view.findViewById(R.id.input_number);

        errorinputbank = (TextView) view.findViewById(R.id.errorinputbank);
        inputBank = (EditText) view.findViewById(R.id.input_bank);

        errorinputIfsc = (TextView) view.findViewById(R.id.errorinputIfsc);
        inputIfsc = (EditText) view.findViewById(R.id.input_ifsc);
        // The IFSC field always starts empty; onStatus clears it again on every reply.
        inputIfsc.setText("");

        errorinputMobile = (TextView) view.findViewById(R.id.errorinputMobile);
        inputMobile = (EditText) view.findViewById(R.id.input_mobile);

        view.findViewById(R.id.btn_validate).setOnClickListener(this);
        view.findViewById(R.id.btn_addbenef).setOnClickListener(this);
        view.findViewById(R.id.mdi_bank).setOnClickListener(this);

        // Pre-fills the customer id stored in the session, which validateUserName then checks like
        // typed input.
        inputUserName.setText(session.getPrefEkoCustomerId());

        return view;
    }

    /**
     * Validate user name
     */
    private boolean validateUserName() {
        try {
            // Both the empty case and the too-short case show the same message; a trimmed length
            // of 9 or less fails, so at least 10 characters are needed.
            if (inputUserName.getText().toString().trim().isEmpty()) {
                errorinputusername.setText(getString(R.string.err_msg_userid));
                errorinputusername.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else if (inputUserName.getText().toString().trim().length() <= 9) {
                errorinputusername.setText(getString(R.string.err_msg_userid));
                errorinputusername.setVisibility(View.VISIBLE);
                requestFocus(inputUserName);
                return false;
            } else {
                errorinputusername.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }
    /**
     * Validate name
     */
    private boolean validateName() {
        try {
            if (inputName.getText().toString().trim().isEmpty()) {
                errorinputName.setText(getString(R.string.hint_bene_name));
                errorinputName.setVisibility(View.VISIBLE);
                requestFocus(inputName);
                return false;
            } else {
                errorinputName.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Validate number
     */
    private boolean validateNumber() {
        try {
            if (inputNumber.getText().toString().trim().isEmpty()) {
                errorinputNumber.setText(getString(R.string.account_no));
                errorinputNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            } else {
                errorinputNumber.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Validate ifsc
     */
    private boolean validateifsc() {
        try {
            if (inputIfsc.getText().toString().trim().isEmpty()) {
                errorinputIfsc.setText(getString(R.string.err_msg_ifsc));
                errorinputIfsc.setVisibility(View.VISIBLE);
                requestFocus(inputIfsc);
                return false;
            } else {
                errorinputIfsc.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    private boolean validateBank() {
        // Checks the picker result rather than the bank text field, so typing a name by hand
        // without tapping a list row still fails.
        if (bank_code.isEmpty()) {
            errorinputbank.setText(getString(R.string.select_banks));
            errorinputbank.setVisibility(View.VISIBLE);
            requestFocus(inputBank);
            return false;
        }
        errorinputbank.setVisibility(View.GONE);
        return true;
    }

    /**
     * Validate mobile
     */
    public final boolean validateMobile() {
        try {
            if (inputMobile.getText().toString().trim().isEmpty()) {
                errorinputMobile.setText(getString(R.string.err_msg_number));
                errorinputMobile.setVisibility(View.VISIBLE);
                requestFocus(inputMobile);
                return false;
            } else if (inputMobile.getText().toString().trim().length() <= 9) {
                errorinputMobile.setText(getString(R.string.err_msg_vnumber));
                errorinputMobile.setVisibility(View.VISIBLE);
                requestFocus(inputMobile);
                return false;
            } else {
                errorinputMobile.setVisibility(View.GONE);
                return true;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }


    private void requestFocus(View view) {
        // The keyboard is only switched to visible when the view actually accepted focus.
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        try {
            // The validators are chained with &&, so only the first failing field gets its error
            // and focus; fields after it keep whatever error state they had before.
            if (view.getId() == R.id.btn_validate) {
                try {
                    // With IFSC shown, the IFSC field must be filled and is sent as the first
                    // field; otherwise the picked bank_code is sent in its place.
                    if(IFSC_SHOW) {
                        if (validateUserName() && validateName() && validateNumber() && validateifsc() && validateMobile()) {
                            PopupDialog.getInstance(getActivity())
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(requireActivity().getResources().getString(R.string.attention))
                                    .setDescription(AppConfig.VALID_TEXT_EkO)
                                    .setPopupDialogIcon(R.drawable.wallet_recharge)
                                    .setPositiveButtonText(requireActivity().getResources().getString(R.string.positive))
                                    .setNegativeButtonText(requireActivity().getResources().getString(R.string.negative))
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onPositiveClicked(Dialog dialog) {
                                            super.onPositiveClicked(dialog);
                                            // Sends the fixed operator and amount strings with
                                            // IFSC and account number; the reply reaches
                                            // onRecharge.
                                            onValidateCall("166", "1",inputIfsc.getText().toString().trim(), inputNumber.getText().toString().trim());
                                        }

                                        @Override
                                        public void onNegativeClicked(Dialog dialog) {
                                            super.onNegativeClicked(dialog);
                                        }
                                    });
                        }
                    }else {
                        if (validateUserName() && validateName() && validateNumber() && validateMobile()) {
                            PopupDialog.getInstance(getActivity())
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(requireActivity().getResources().getString(R.string.attention))
                                    .setDescription(AppConfig.VALID_TEXT_EkO)
                                    .setPopupDialogIcon(R.drawable.wallet_recharge)
                                    .setPositiveButtonText(requireActivity().getResources().getString(R.string.positive))
                                    .setNegativeButtonText(requireActivity().getResources().getString(R.string.negative))
                                    .setCancelable(false)
                                    .showDialog(new OnDialogButtonClickListener() {
                                        @Override
                                        public void onPositiveClicked(Dialog dialog) {
                                            super.onPositiveClicked(dialog);
                                            // Same call as the IFSC branch, but with bank_code
                                            // from the picker; this branch does not call
                                            // validateBank, so an empty code is sent as it stands.
                                            onValidateCall("166", "1",bank_code, inputNumber.getText().toString().trim());
                                        }

                                        @Override
                                        public void onNegativeClicked(Dialog dialog) {
                                            super.onNegativeClicked(dialog);
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == R.id.btn_addbenef) {
                try {
                    // The add path requires IFSC in IFSC mode and a picked bank otherwise;
                    // bank_code and bank_id are passed in both modes.
                    if(IFSC_SHOW) {
                        if (validateUserName() && validateName() && validateNumber() && validateifsc() && validateMobile()) {
                            addBenef(inputUserName.getText().toString().trim(), inputName.getText().toString().trim(), inputNumber.getText().toString().trim(), inputIfsc.getText().toString().trim(), inputMobile.getText().toString().trim(), bank_code, bank_id);
                        }
                    }else {
                        if (validateUserName() && validateName() && validateNumber() && validateBank() && validateMobile()) {
                            // An empty IFSC makes addBenef build the recipient id from the bank
                            // code instead.
                            addBenef(inputUserName.getText().toString().trim(), inputName.getText().toString().trim(), inputNumber.getText().toString().trim(), "", inputMobile.getText().toString().trim(), bank_code, bank_id);
                        }
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == R.id.mdi_bank) {
                try {
                   // Opens the searchable bank picker; its Done button leads on to getbank.
                   createCustomDialog(getActivity());
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Looks up the chosen bank code on the server; the reply comes to onStatus, whose status code
     * toggles the IFSC and validate controls.
     */
    public final void getbank(String Code) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                // The progress dialog is shown before sending and is dismissed in onStatus.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.IPAY_INTENT_IFSC, Code);
                // The type value is fixed, so this request always looks up by bank code, even
                // though the code travels under the IFSC key.
                params.put(AppConfig.TYPE, "bank_code");
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                GetBankRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.GETBANK_URL, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Sends a new payee to the server; the reply comes to onStatus, where status "0" shows success
     * and reopens AddBeneMain.
     */
    public final void addBenef(String customerId, String receiptname, String receiptnumber, String receiptifsc,String receiptmobile,String receiptbname, String receiptbid) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                String receiptid = "";
                // The recipient id joins the account number with IFSC when given, else with the
                // bank code: account "1234" and IFSC "XYZ0" give "1234_XYZ0", and with no IFSC and
                // code "55" it becomes "1234_55".
                if(!receiptifsc.isEmpty()){
                    receiptid = receiptnumber + "_" + receiptifsc;
                }else {
                    receiptid = receiptnumber +"_"+ receiptbname;
                }
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.CUST_ID, customerId);
                params.put(AppConfig.RECIPIENT_NAME, receiptname);
                params.put(AppConfig.RECIPIENT_MOBILE, receiptmobile);
                params.put(AppConfig.RECIPIENT_ID, receiptid);
                // Only the bank id is sent as a separate value; the bank code travels inside the
                // recipient id.
                params.put(AppConfig.BANK_ID, receiptbid);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                AddBenefRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.ADDRECEIPENT, params);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            // Clears IFSC on every reply, before the branches, so in IFSC mode the user must enter
            // it again after each lookup.
            inputIfsc.setText("");
            if (status.equals("0")) {
                // Status "0" shows a non-cancellable success popup; dismissing it starts
                // AddBeneMain and finishes the current activity.
                PopupDialog.getInstance(getActivity())
                        .setStyle(Styles.SUCCESS)
                        .setHeading(requireActivity().getString(R.string.success))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                startActivity(new Intent(getActivity(), AddBeneMain.class));
                                requireActivity().finish();
                            }
                        });
                // The form is cleared right after the popup is shown, without waiting for it to be
                // dismissed.
                inputName.setText("");
                inputNumber.setText("");
                inputIfsc.setText("");
                inputMobile.setText("");
            }else if (status.equals("41")) {
                IFSC_SHOW = true;
                VALID_SHOW = true;
                view.findViewById(R.id.ifscshow).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_validate).setVisibility(View.VISIBLE);
            }else if (status.equals("4")) {
                IFSC_SHOW = true;
                VALID_SHOW = false;
                view.findViewById(R.id.ifscshow).setVisibility(View.VISIBLE);
                view.findViewById(R.id.btn_validate).setVisibility(View.GONE);
            }else if (status.equals("1")) {
                IFSC_SHOW = false;
                VALID_SHOW = true;
                view.findViewById(R.id.ifscshow).setVisibility(View.GONE);
                view.findViewById(R.id.btn_validate).setVisibility(View.VISIBLE);
            }else if (status.equals("PP")){
                IFSC_SHOW = false;
                VALID_SHOW = false;
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), message);
            }else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Validate EkO
     *
     * @param opId
     * @param amount
     * @param number
     */
    public final void onValidateCall(String opId, String amount, String number, String field2) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                // A PIN is asked for only when PIN entry is enabled for the session and the
                // banking flag is "true"; otherwise the request goes out at once without a PIN.
                if (session.enablepin() && SessionManager.getEnablePinCode(AppConfig.Banking).equals("true")) {
                    // The PIN prompt runs asynchronously, so the progress dialog and request are
                    // only created inside the callback once a PIN is entered.
                    EnterPinAPI.GetGlobalPin(getActivity(), new EnterPinListener() {
                        @Override
                        public void currentPin(String currentpin, String second, String third) {
                            dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                            Map<String, String> params = new HashMap<>();
                            params.put(AppConfig.API_TOKEN, session.getApiToken());
                            params.put(AppConfig.MN, session.getPrefEkoCustomerId());
                            params.put(AppConfig.OP, opId);
                            params.put(AppConfig.AMT, amount);
                            params.put(AppConfig.FIELD1, number);
                            params.put(AppConfig.FIELD2, field2);
                            // The request id joins the API token with the current time in
                            // milliseconds: token "t" at time 1000 gives "t_1000", so two calls in
                            // the same millisecond get the same id.
                            params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                            params.put(AppConfig.PIN, currentpin);
                            params.put(AppConfig.FORMAT, AppConfig.JSON);
                            RechargeRequest.getInstance(getActivity()).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);
                        }
                    });
                } else {
                    // Same parameters as the PIN branch apart from the PIN itself.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.MN, session.getPrefEkoCustomerId());
                    params.put(AppConfig.OP, opId);
                    params.put(AppConfig.AMT, amount);
                    params.put(AppConfig.FIELD1, number);
                    params.put(AppConfig.FIELD2, field2);
                    params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);
                    RechargeRequest.getInstance(getActivity()).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);
                }
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }  catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onRecharge(String status, String message, RechargeBean rechargeBean) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            if (status.equals("RECHARGE") && rechargeBean != null) {
                // SUCCESS, PENDING and FAILED all store the returned balance before showing
                // anything, since the validation call is charged to the wallet.
                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    session.setBalance(rechargeBean.getBalance());
                    // A remark of the literal text "null" means there is no JSON to read, so the
                    // raw remark is shown instead.
                    if (!rechargeBean.getRemark().equals("null")) {
                        String name = "", number = "", bank = "", ifsc = "";
                        JSONObject jsonObject = new JSONObject(rechargeBean.getRemark());
                        // Account details sit under a "data" object; a missing key throws and
                        // lands in the catch, so no popup is shown.
                        jsonObject = jsonObject.getJSONObject("data");
                        // Each field present in the reply overwrites the matching input, and
                        // missing ones keep the user's value; the popup then reads back from the
                        // inputs.
                        if (jsonObject.has("recipient_name")) {
                            name = jsonObject.getString("recipient_name");
                            inputName.setText(name);
                        }
                        if (jsonObject.has("account")) {
                            number = jsonObject.getString("account");
                            inputNumber.setText(number);
                        }
                        if (jsonObject.has("ifsc")) {
                            ifsc = jsonObject.getString("ifsc");
                            inputIfsc.setText(ifsc);
                        }
                        if (jsonObject.has("bank")) {
                            // The bank name is only shown in the popup and is never written to the
                            // bank field or to bank_code.
                            bank = jsonObject.getString("bank");
                        }

                        PopupDialog.getInstance(getActivity())
                                .setStyle(Styles.STANDARD)
                                .setHeading(rechargeBean.getStatus())
                                .setDescription("Bank : " + bank
                                        + "\nName : " + inputName.getText().toString().trim()
                                        + "\nA/C No. : " + inputNumber.getText().toString().trim()
                                        + "\nIFSC : " + inputIfsc.getText().toString().trim())
                                .setPopupDialogIcon(R.drawable.fund_trans_dmr)
                                .setPositiveButtonText(requireActivity().getResources().getString(R.string.positive))
                                .setNegativeButtonText(requireActivity().getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    // Both buttons only close the popup; accepting it does not
                                    // submit anything, and adding still needs the add button.
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });
                    } else {
                        session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), rechargeBean.getRemark());
                    }
                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    session.setBalance(rechargeBean.getBalance());
                    if (!rechargeBean.getRemark().equals("null")) {
                        // For PENDING and FAILED the text comes from a top-level "message" key of
                        // the remark, not from "data".
                        JSONObject jsonObject = new JSONObject(rechargeBean.getRemark());
                        session.SHOW_ALERT(getActivity(), Styles.SUCCESS, rechargeBean.getStatus(), jsonObject.getString("message"));
                    } else {
                        session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), rechargeBean.getRemark());
                    }
                } else if (rechargeBean.getStatus().equals("FAILED")) {
                    session.setBalance(rechargeBean.getBalance());
                    if (!rechargeBean.getRemark().equals("null")) {
                        JSONObject jsonObject = new JSONObject(rechargeBean.getRemark());
                        session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), jsonObject.getString("message"));
                    } else {
                        session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), rechargeBean.getRemark());
                    }
                } else {
                    session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), rechargeBean.getRemark());
                }
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            // The bean's string form is logged with the tag so that the reply that failed parsing
            // can be seen in crash reports.
            FirebaseCrashlytics.getInstance().log(TAG + "  " + String.valueOf(rechargeBean));
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Rebuilds ifsclist from the bank names in Constant.BANKIFSC_LIST, in the same order; a null
     * or empty source leaves it empty.
     */
    private void getBankArray() {
        ifsclist = new ArrayList<String>();
        if (Constant.BANKIFSC_LIST != null && !Constant.BANKIFSC_LIST.isEmpty()) {
            for (int i = 0; i < Constant.BANKIFSC_LIST.size(); i++) {
                ifsclist.add(i, Constant.BANKIFSC_LIST.get(i).getBank_Name());
            }
        }

    }

    public void createCustomDialog(Context mcontext) {
        try {
            // Inflated with no parent because the view is handed to an AlertDialog.
            @SuppressLint("InflateParams") View dialog_view = View.inflate(mcontext, R.layout.abc_dialog, null);
            // The list must be filled before the adapter below is created on it.
            getBankArray();
            ifsc_select = dialog_view.findViewById(R.id.ifsc_select);
            lv = dialog_view.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<String>(mcontext, android.R.layout.simple_list_item_1, ifsclist);
            SEARCH_FIELD = dialog_view.findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

                    // Each keystroke first rebuilds the full list, so deleting characters brings
                    // back rows that an earlier search removed.
                    if (arg0.length() == 0) {
                        getBankArray();
                        lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, ifsclist));
                    } else {
                        getBankArray();
                        // Keeps names that contain the query, ignoring case: with "North Bank" and
                        // "South Bank", "th" keeps both and "no" keeps only the first.
                        ArrayList<String> dummyIFSClist = new ArrayList<String>(ifsclist.size());
                        for (int i = 0; i < ifsclist.size(); i++) {
                            String ifsc = ifsclist.get(i);
                            if (ifsc.toLowerCase().contains(arg0.toString().toLowerCase())) {
                                dummyIFSClist.add(ifsc);
                            }
                        }
                        // The rebuilt full list is emptied and ifsclist then points to the
                        // filtered copy, which item clicks index into.
                        ifsclist.clear();
                        ifsclist = dummyIFSClist;
                        // A new adapter is installed on each change, so the list shows exactly the
                        // current contents of ifsclist.
                        lv.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, ifsclist));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            lv.setAdapter(stringArrayAdapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> l, View v, int position, long id) {
                    // Rows are matched by name, not position, because after filtering a row's
                    // position no longer matches its index in Constant.BANKIFSC_LIST; with
                    // duplicate names the first entry wins.
                    if (Constant.BANKIFSC_LIST != null && !Constant.BANKIFSC_LIST.isEmpty()) {
                        for (int i = 0; i < Constant.BANKIFSC_LIST.size(); i++) {
                            if (Constant.BANKIFSC_LIST.get(i).getBank_Name().equals(ifsclist.get(position))) {
                                inputBank.setText(Constant.BANKIFSC_LIST.get(i).getBank_Name());
                                // Stores the code and id read by validateBank, addBenef and the
                                // validate call; ifsc_select shows the code inside the dialog.
                                bank_code = Constant.BANKIFSC_LIST.get(i).getBank_code();
                                bank_id = Constant.BANKIFSC_LIST.get(i).getBank_id();
                                ifsc_select.setText(Constant.BANKIFSC_LIST.get(i).getBank_code());
                                break;
                            }
                        }
                    }
                }
            });

            builder = new AlertDialog.Builder(mcontext)
                    .setView(dialog_view)
                    .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // Done closes the dialog and looks up whatever bank_code holds, which
                            // is still empty if no row was tapped.
                            getbank(bank_code);
                        }
                    })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        // Cancel only closes the dialog; a bank tapped before it stays selected,
                        // since the fields were already set on tap.
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                        }
                    });
            builder.create().show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
