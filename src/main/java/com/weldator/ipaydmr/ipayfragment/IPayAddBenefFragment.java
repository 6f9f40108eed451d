/*
 * Collects a beneficiary's account number, bank, IFSC and name, then registers the beneficiary
 * with a server whose URLs depend on the session's DMR type. Tapping search sends the account
 * number through loadbank, and a "LOAD" or "LOAD2" reply in onStatus opens a bank picker built
 * from IPayConstant.IPAY_BANKIFSC. Picking a bank fills the bank name, IFSC and BANKID, and
 * fetches the IFSC through GetIFSCCode when the entry has none. The validate button asks for
 * confirmation and sends onValidateBeneCall, whose reply in onRecharge can fill the name. The add
 * button runs the validators and calls addBenef, and its "ADD" reply leads either to the tabs
 * screen or to the OTP screen. Results come back through this fragment's own listener methods,
 * which share BANKID, TYPE, ifsclist and the single progress-dialog field.
 */
package com.weldator.ipaydmr.ipayfragment;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.service.Common;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.activity.IPayOTPActivity;
import com.weldator.ipaydmr.activity.IPayTabsActivity;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBankIFSCListRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayBeneficiaryRegistrationRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayGetIfscCodeRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayValidateBenRequest;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The fragment is its own listener for the server requests. onStatus receives the bank list, IFSC,
 * registration and "TXN" replies, and onRecharge receives only the account-validation reply.
 */
public class IPayAddBenefFragment extends Fragment implements View.OnClickListener, RequestListener, RechargeListener {
    /**
     * Set to this in onCreate and handed to the request singletons, so their replies arrive in
     * onStatus.
     */
    public RequestListener requestListener;
    public TextView ifsc_select;
    public Common common;
    public View view;
    public TextView note;
    public Button btn_validate;
    public CoordinatorLayout coordinatorLayout;
    public EditText inputName, inputBank, inputIfsc, inputNumber, SEARCH_FIELD;
    public TextView errorinputName, errorinputbank, errorinputIfsc, errorinputNumber;
    /**
     * Bank names shown in the picker, in the same order as IPayConstant.IPAY_BANKIFSC. The search
     * watcher replaces this list with a filtered one, and onItemClick indexes into whichever list
     * is current.
     */
    public ArrayList<String> ifsclist;
    public ArrayAdapter<String> stringArrayAdapter;
    public AlertDialog.Builder builder;
    public static final String TAG = "IPayAddBenefFragment";
    public SessionManager session;
    public RechargeListener rechargeListener;
    public UpdateListener limit_UpdateListener, home_balUpdateListener, custom_balUpdateListener, balUpdateListener_ipay;
    /**
     * Progress dialog of the latest request. Each request overwrites this one field, and both
     * onRecharge and onStatus dismiss it first when it is non-null.
     */
    public PopupDialog dialog;
    /**
     * Amount sent with the account-validation request.
     */
    public String _AMT = "1";
    /**
     * TYPE stays "0" until onStatus gets "LOAD2" and sets it to "2", and nothing in this class
     * sets it back. The picker's "2" branch also toggles the IFSC row and the validate button.
     * BANKID "0" is the unselected value that validateBankID rejects, and the picker replaces it
     * with the chosen bank's id.
     */
    public String TYPE = "0",BANKID="0";
    public ListView lv;
    public ImageView search;
    public LinearLayout ifsc;

    public IPayAddBenefFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard hidden when the screen opens. requestFocus switches it to always
        // visible only when a validator fails and focus moves.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        requestListener = this;
        rechargeListener = this;
        // The update listeners are read from AppConfig statics and may be null, so the "TXN"
        // branch of onStatus null-checks each one.
        home_balUpdateListener = AppConfig.BALUPDATELISTENER;
        balUpdateListener_ipay = AppConfig.BALUPDATELISTENER_IPAY;
        limit_UpdateListener = AppConfig.BALUPDATELISTENER_LIMIT_IPAY;
        // Resets the shared IFSC value on every creation. addBenef overwrites it with the entered
        // code just before it registers.
        AppConfig.IFSC = "IFSC";
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_ipay_createbene, container, false);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        inputName = (EditText) view.findViewById(R.id.input_name);
        errorinputName = (TextView) view.findViewById(R.id.errorinputName);

        inputBank = (EditText) view.findViewById(R.id.input_bankid);
        errorinputbank = (TextView) view.findViewById(R.id.errorinputbank);
        ifsc = (LinearLayout) view.findViewById(R.id.ifsc);
        note = (TextView) view.findViewById(R.id.note);
        inputIfsc = (EditText) view.findViewById(R.id.input_ifsc);
        search = (ImageView) view.findViewById(R.id.search);
        search.setVisibility(View.VISIBLE);
        errorinputIfsc = (TextView) view.findViewById(R.id.errorinputIfsc);

        inputNumber = (EditText) view.findViewById(R.id.input_number);
        errorinputNumber = (TextView) view.findViewById(R.id.errorinputNumber);

        // Only the name, number and IFSC fields get watchers. The bank field's error is hidden
        // only when validateBank runs again.
        inputName.addTextChangedListener(new MyTextWatcher(inputName));
        inputNumber.addTextChangedListener(new MyTextWatcher(inputNumber));
        inputIfsc.addTextChangedListener(new MyTextWatcher(inputIfsc));

        btn_validate = (Button) view.findViewById(R.id.btn_validate);

        // All three buttons share onClick, which tells them apart by view id.
        view.findViewById(R.id.search).setOnClickListener(this);
        view.findViewById(R.id.btn_validate).setOnClickListener(this);
        view.findViewById(R.id.btn_add).setOnClickListener(this);
        return view;
    }

    /**
     * Returns false and shows an inline error with focus when the trimmed name is blank. The catch
     * also returns false, so any exception blocks submission.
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
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Accepts an account number only if it has at least 5 characters after trimming. For example,
     * "1234 " trims to 4 characters and is rejected, while "12345" passes.
     */
    private boolean validateNumber() {
        try {
            if (inputNumber.getText().toString().trim().length() < 5) {
                errorinputNumber.setText(getString(R.string.hint_bene_ac_no));
                errorinputNumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            } else {
                errorinputNumber.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Checks the displayed bank name, which only the picker fills. Text alone does not prove a
     * selection, which is why validateBankID checks BANKID separately.
     */
    private boolean validateBank() {
        try {
            if (inputBank.getText().toString().trim().isEmpty()) {
                errorinputbank.setText(getString(R.string.select_banks));
                errorinputbank.setVisibility(View.VISIBLE);
                requestFocus(inputBank);
                return false;
            } else {
                errorinputbank.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }

    /**
     * Rejects null and the initial "0", so a bank must have been picked from the list.
     */
    public final boolean validateBankID() {
        // Unlike the other validators, this reports through a popup alert instead of an inline
        // error view, and it moves no focus.
        try {
            if (BANKID == null || BANKID.equals("0")) {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.select_bank_id));
                return false;
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
        return false;
    }

    private boolean validateifsc() {
        try {
            if (inputIfsc.getText().toString().trim().isEmpty()) {
                errorinputIfsc.setText(getString(R.string.err_msg_ifsc));
                errorinputIfsc.setVisibility(View.VISIBLE);
                requestFocus(inputIfsc);
                return false;
            } else {
                errorinputIfsc.setVisibility(View.GONE);
            }

            return true;
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return false;
    }


    /**
     * Switches the keyboard to always visible only when the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.btn_add) {
                try {
                    // The && chain short-circuits, so only the first failing field shows its error
                    // and gets focus. For example, a 3-character account number stops before any
                    // bank check runs. The name is checked last.
                    if (validateNumber() && validateBank() && validateBankID() && validateifsc() && validateName()) {
                        addBenef(BANKID, inputName.getText().toString().trim(), session.getPrefIPayCustomer(), inputNumber.getText().toString().trim(), inputIfsc.getText().toString().trim());
                    }

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);

                }
            } else if (view.getId() == R.id.btn_validate) {
                try {
                    // Skips the name and bank-text checks. A SUCCESS reply to this request writes
                    // the bean's field1 into the name field.
                    if (validateNumber() && validateifsc() && validateBankID()) {
                        // Nothing is sent until the user confirms. The popup text is the session's
                        // stored IPay504 preference.
                        PopupDialog.getInstance(getActivity())
                                .setStyle(Styles.STANDARD)
                                .setHeading(requireActivity().getResources().getString(R.string.attention))
                                .setDescription(session.getPrefIPay504())
                                .setPopupDialogIcon(R.drawable.wallet_recharge)
                                .setPositiveButtonText(requireActivity().getResources().getString(R.string.positive))
                                .setNegativeButtonText(requireActivity().getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        // The operator code depends on the DMR type. With a type
                                        // that is neither IPAY nor DMR6, confirming sends nothing.
                                        if (session.getDMRType().equals(AppConfig.IPAY_TYPE))
                                            onValidateBeneCall(session.getPrefIPayCustomer(), AppConfig.IPAY_VALIDATE_OP, _AMT, System.currentTimeMillis() + "", inputNumber.getText().toString().trim(), inputIfsc.getText().toString().trim(), BANKID);
                                        else if (session.getDMRType().equals(AppConfig.DMR6_TYPE))
                                            onValidateBeneCall(session.getPrefIPayCustomer(), "DMR6ACVERIFY", _AMT, System.currentTimeMillis() + "", inputNumber.getText().toString().trim(), inputIfsc.getText().toString().trim(), BANKID);
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                    }
                                });
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (view.getId() == R.id.search) {
                try {
                    // Clears the IFSC first so that no code from an earlier bank remains, then
                    // loads the bank list only when the account number passes validation.
                    inputIfsc.setText("");
                    if (validateNumber()) {
                        loadbank(inputNumber.getText().toString().trim());
                    }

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
     * Builds the validation request and sends it to the URL for the session's DMR type, and the
     * reply goes to onRecharge through rechargeListener. When PIN entry is enabled, the request is
     * built inside the PIN callback and also carries the PIN. Otherwise the same parameters are
     * sent at once, without a PIN. The customer mobile comes from the session.
     */
    public final void onValidateBeneCall(String mobilenumber, final String operator, final String amount, final String reqid, final String account_no, final String ifsc, final String bankid) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                // PIN entry is required only when the session enables it and the Banking pin-code
                // setting equals the string "true".
                if (session.enablepin() && (SessionManager.getEnablePinCode(AppConfig.Banking).equals("true"))) {
                    EnterPinAPI.GetGlobalPin(getActivity(), new EnterPinListener() {
                        @Override
                        public void currentPin(String pin, String second, String third) {
                            // In the PIN path, the progress dialog appears only after a PIN has
                            // been delivered.
                            dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                            Map<String, String> params = new HashMap<String, String>();
                            params.put(AppConfig.API_TOKEN, session.getApiToken());
                            params.put(AppConfig.MN, session.getPrefIPayCustomer());
                            params.put(AppConfig.OP, operator);
                            params.put(AppConfig.AMT, amount);
                            params.put(AppConfig.FIELD1, account_no);
                            params.put(AppConfig.FIELD2, ifsc);
                            params.put(AppConfig.FIELD6, bankid);
                            // The request id is the API token, an underscore and the current epoch
                            // milliseconds. It is built here, so every send gets a fresh id.
                            params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                            params.put(AppConfig.PIN, pin);
                            params.put(AppConfig.FORMAT, AppConfig.JSON);
                            // Only the IPAY and DMR6 types map to a validation URL.
                            if (session.getDMRType().equals(AppConfig.IPAY_TYPE))
                                IPayValidateBenRequest.getInstance(getActivity()).serverRequest(rechargeListener, AppConfig.IPAY_RECHARGE_URL, params);
                            else if (session.getDMRType().equals(AppConfig.DMR6_TYPE))
                                IPayValidateBenRequest.getInstance(getActivity()).serverRequest(rechargeListener, AppConfig.DMR6_RECHARGE_URL, params);

                        }
                    });
                } else {
                    // Same parameters as the PIN path, minus the PIN.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                    Map<String, String> params = new HashMap<String, String>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.MN, session.getPrefIPayCustomer());
                    params.put(AppConfig.OP, operator);
                    params.put(AppConfig.AMT, amount);
                    params.put(AppConfig.FIELD1, account_no);
                    params.put(AppConfig.FIELD2, ifsc);
                    params.put(AppConfig.FIELD6, bankid);
                    params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                    params.put(AppConfig.FORMAT, AppConfig.JSON);
                    if (session.getDMRType().equals(AppConfig.IPAY_TYPE))
                        IPayValidateBenRequest.getInstance(getActivity()).serverRequest(rechargeListener, AppConfig.IPAY_RECHARGE_URL, params);
                    else if (session.getDMRType().equals(AppConfig.DMR6_TYPE))
                        IPayValidateBenRequest.getInstance(getActivity()).serverRequest(rechargeListener, AppConfig.DMR6_RECHARGE_URL, params);

                }
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dismisses the progress dialog and then shows one alert chosen by the status. Only "RVB0"
     * with a non-null bean reads the bean's own status.
     */
    @Override
    public void onRecharge(String status, String message, RechargeBean rechargeBean) {
        try {
            if (dialog != null)
                dialog.dismissDialog();


            // "RVB0" with a null bean falls through to the last branch, which shows the raw status
            // as the heading.
            if (status.equals("RVB0") && rechargeBean != null) {
                if (rechargeBean.getStatus().equals("SUCCESS")) {
                    // On SUCCESS the bean's field1 becomes the beneficiary name, so the user does
                    // not have to type it before adding.
                    inputName.setText(rechargeBean.getField1());
                    session.SHOW_ALERT(getActivity(), Styles.SUCCESS, rechargeBean.getStatus(), rechargeBean.getRemark());

                } else if (rechargeBean.getStatus().equals("PENDING")) {
                    // PENDING uses the success style under the "Accepted" heading. FAILED and any
                    // other bean status use the alert style with the bean status as the heading.
                    session.SHOW_ALERT(getActivity(), Styles.SUCCESS, getString(R.string.Accepted), rechargeBean.getRemark());

                } else if (rechargeBean.getStatus().equals("FAILED")) {

                    session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), rechargeBean.getRemark());

                } else {
                    session.SHOW_ALERT(getActivity(), Styles.ALERT, rechargeBean.getStatus(), rechargeBean.getRemark());
                }

            } else if (status.equals("ERROR")) {
                // "ERROR" gets the generic oops heading. Any other status is itself used as the
                // heading.
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, status, message);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the account number to the bank-details URL for the DMR type, with the reply sent to
     * onStatus. There, "LOAD" or "LOAD2" opens the picker, which reads its banks from
     * IPayConstant.IPAY_BANKIFSC.
     */
    public final void loadbank(String account) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.IPAY_ACCOUNT, account);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE))
                    IPayBankIFSCListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.IPAY_BANK_DETAILS_URL, params);
                else if (session.getDMRType().equals(AppConfig.DMR6_TYPE))
                    IPayBankIFSCListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.DMR6_BANK_DETAILS_URL, params);


            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Registers the beneficiary, and the reply reaches onStatus with status "ADD". The same mobile
     * value is sent both as the customer mobile and as the beneficiary mobile, and onClick passes
     * the session's customer number for it.
     */
    public final void addBenef(String bankId, String name, String mobile, String account_no, String ifsc) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                // Stores the IFSC in the shared AppConfig field before the request is sent.
                AppConfig.IFSC = ifsc;
                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put("mobile", mobile);
                params.put("bankid", bankId);
                params.put("benificiary_name", name);
                params.put("benificiary_mobile", mobile);
                params.put("benificiary_account_no", account_no);
                params.put("benificiary_ifsc", ifsc);
                // Reference key and outlet id come from the session, not from the form.
                params.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
                params.put(AppConfig.OUTLETID, session.getIpayoutletid());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE))
                    IPayBeneficiaryRegistrationRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.IPAY_BENEFICIARY_REGISTER_URL, params);
                else if (session.getDMRType().equals(AppConfig.DMR6_TYPE))
                    IPayBeneficiaryRegistrationRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.DMR6_BENEFICIARY_REGISTER_URL, params);

            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Called by the picker when the chosen bank has no branch IFSC, with BANKID as the bank code.
     * An "IFSCCODE" reply in onStatus writes the code into both the IFSC field and the picker's
     * ifsc_select label.
     */
    public final void GetIFSCCode(String bankcode) {
        try {
            if (SessionManager.networkCheck.checkNow(getActivity())) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.BANK_CODE, bankcode);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE))
                    IPayGetIfscCodeRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.IPAY_GET_IFSC_URL, params);
                else if (session.getDMRType().equals(AppConfig.DMR6_TYPE))
                    IPayGetIfscCodeRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.DMR6_GET_IFSC_URL, params);

            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Dismisses the progress dialog, then branches on the status string set by the request
     * classes. Unknown statuses show the message in an alert.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null)
                dialog.dismissDialog();
            if (status.equals("ADD")) {
                // "ADD" with message "1" shows a success popup. Any other message is taken as the
                // beneficiary id and passed to the OTP screen.
                if (message.equals("1")) {
                    PopupDialog.getInstance(getActivity())
                            .setStyle(Styles.SUCCESS)
                            .setHeading(requireActivity().getString(R.string.success))
                            .setDescription("Transaction Successful")
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                    // After the success popup is dismissed, opens the tabs screen
                                    // and finishes this activity.
                                    startActivity(new Intent(getActivity(), IPayTabsActivity.class));
                                    getActivity().finish();

                                }
                            });
                } else {
                    // Carries the form values to the OTP screen, keyed like the registration
                    // parameters. The extra under the key "false" holds "ADD_BEN".
                    Bundle bundle = new Bundle();
                    bundle.putString("bankid", BANKID);
                    bundle.putString("benificiary_name", inputName.getText().toString().trim());
                    bundle.putString("benificiary_mobile", session.getPrefIPayCustomer());
                    bundle.putString("benificiary_account_no", inputNumber.getText().toString().trim());
                    bundle.putString("benificiary_ifsc", inputIfsc.getText().toString().trim());
                    Intent i = new Intent(getActivity(), IPayOTPActivity.class);
                    i.putExtra("beneficiary_id", message);
                    i.putExtra("otpReference", "");
                    i.putExtra(AppConfig.IPAY_INTENT_NO, "");
                    i.putExtra("false", "ADD_BEN");
                    i.putExtras(bundle);
                    getActivity().startActivity(i);
                    getActivity().finish();
                    // The transition is applied right after finish, so the OTP screen slides in as
                    // this one closes.
                    getActivity().overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                }
            } else if (status.equals("TXN")) {
                // "TXN" calls each listener that is not null, all with the same arguments.
                if (limit_UpdateListener != null)
                    limit_UpdateListener.onUpdate(session, null, "1", "2", "");
                if (balUpdateListener_ipay != null)
                    balUpdateListener_ipay.onUpdate(session, null, "1", "2", "");
                if (custom_balUpdateListener != null)
                    custom_balUpdateListener.onUpdate(session, null, "1", "2", "");
                if (home_balUpdateListener != null)
                    home_balUpdateListener.onUpdate(session, null, "1", "2", "");
            } else if (status.equals("LOAD")) {
                // "LOAD" leaves TYPE as it is. Once an earlier "LOAD2" has set it to "2", later
                // pickers also take the "2" branch.
                if (validateNumber()) {
                    createCustomDialog(getActivity());

                }
            } else if (status.equals("LOAD2")) {
                // Set before the picker opens, so its item clicks take the branch that toggles the
                // IFSC row and the validate button.
                TYPE = "2";
                if (validateNumber()) {
                    createCustomDialog(getActivity());

                }
            } else if (status.equals("IFSCCODE")) {

                // ifsc_select is the label inside the picker that the latest createCustomDialog
                // call created.
                inputIfsc.setText(message);
                ifsc_select.setText(message);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * One watcher class serves three fields and dispatches on the id of the view it was built for.
     * Only afterTextChanged does any work.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        /**
         * For name and IFSC, a non-blank value runs the validator, which can still show an error
         * for that field. A blank value only hides the error, so emptying a field never shows a
         * new error.
         */
        public void afterTextChanged(Editable editable) {
            try {
                if (view.getId() == R.id.input_name) {
                    if (!inputName.getText().toString().trim().isEmpty()) {
                        validateName();
                    } else {
                        errorinputName.setVisibility(View.GONE);
                    }
                } else if (view.getId() == R.id.input_number) {
                    if (!inputNumber.getText().toString().trim().isEmpty()) {
                        // Any non-blank edit shows the IFSC row and the note, and clears the IFSC.
                        // Editing the account number after picking a bank therefore wipes the
                        // picked code. Clearing the IFSC fires its own watcher, which hides the
                        // IFSC error. Emptying the number does nothing, and its error stays as it
                        // was.
                        ifsc.setVisibility(View.VISIBLE);
                        note.setVisibility(View.VISIBLE);
                        inputIfsc.setText("");
                        validateNumber();

                    }
                } else if (view.getId() == R.id.input_ifsc) {
                    if (!inputIfsc.getText().toString().trim().isEmpty()) {
                        validateifsc();
                    } else {
                        errorinputIfsc.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                Log.e("Exception", " == " + e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }

        }
    }


    /**
     * Always assigns a new list of bank names in IPAY_BANKIFSC order, left empty when the source
     * is null or empty. Adapters built earlier keep the list reference they were given.
     */
    private void getBankArray() {
        ifsclist = new ArrayList<String>();
        if (IPayConstant.IPAY_BANKIFSC != null && IPayConstant.IPAY_BANKIFSC.size() > 0) {
            for (int i = 0; i < IPayConstant.IPAY_BANKIFSC.size(); i++) {
                ifsclist.add(i, IPayConstant.IPAY_BANKIFSC.get(i).getBank_name());

            }
        }
    }

    /**
     * Builds a new picker dialog on every call and reassigns ifsc_select, lv, stringArrayAdapter
     * and SEARCH_FIELD to its views. The search field filters the list, and tapping a row fills
     * the form.
     */
    public void createCustomDialog(final Context context) {
        try {
            View dailog = View.inflate(context, R.layout.abc_dialog, null);
            getBankArray();
            ifsc_select = (TextView) dailog.findViewById(R.id.ifsc_select);
            lv = (ListView) dailog.findViewById(R.id.banklist);
            stringArrayAdapter = new ArrayAdapter<String>(context,
                    android.R.layout.simple_list_item_1, ifsclist);
            SEARCH_FIELD = (EditText) dailog.findViewById(R.id.search_field);

            // Filters on every keystroke in onTextChanged. The other two callbacks are empty.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before,
                                          int count) {
                    // An empty query restores the full bank list in a new adapter.
                    if (s.length() == 0) {
                        getBankArray();
                        lv.setAdapter(new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_list_item_1, ifsclist));

                    } else {
                        // Rebuilds from the full list before filtering, so each keystroke filters
                        // all banks rather than the previous result. Typing "s" and then "st"
                        // filters the full list for "st", not the "s" matches.
                        getBankArray();
                        // The bank name is tried as-is, in upper case, and in lower case against the
                        // lower-cased query, so "Bank", "bank", "BANK" and "bAnk" all match.
                        ArrayList<String> arraylist = new ArrayList<>(ifsclist.size());
                        for (int i = 0; i < ifsclist.size(); i++) {
                            String item = ifsclist.get(i);
                            if (item.contentEquals(s)) {
                                arraylist.add(item);
                            } else if (item.contains(s)) {
                                arraylist.add(item);
                            } else if (item.toLowerCase().contains(s.toString().toLowerCase())) {
                                arraylist.add(item);
                            } else if (item.toUpperCase().contains(s)) {
                                arraylist.add(item);
                            }
                        }
                        // ifsclist now holds only the matches. onItemClick reads ifsclist.get(i),
                        // so a tapped row's position matches the filtered list that is showing.
                        ifsclist.clear();
                        ifsclist = arraylist;
                        lv.setAdapter(new ArrayAdapter<String>(getActivity(),
                                android.R.layout.simple_list_item_1, ifsclist));
                    }
                    stringArrayAdapter.notifyDataSetChanged();
                }
            });
            lv.setAdapter(stringArrayAdapter);
            // Maps the tapped name to the first IPAY_BANKIFSC entry with an equal bank name and
            // stops there. With duplicate names, the earliest entry always wins. The dialog stays
            // open after a tap until Done or Cancel is pressed.
            lv.setOnItemClickListener(
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapter,
                                                View v, int i,
                                                long lng) {
                            if (IPayConstant.IPAY_BANKIFSC != null && IPayConstant.IPAY_BANKIFSC.size() > 0) {
                                for (int j = 0; j < IPayConstant.IPAY_BANKIFSC.size(); j++) {
                                    if (IPayConstant.IPAY_BANKIFSC.get(j).getBank_name().equals(ifsclist.get(i))) {
                                        if (TYPE.equals("2")) {

                                            // In the "2" branch, an ifscrequired value of "1"
                                            // shows the IFSC row and note. Any other value hides
                                            // them.
                                            if (IPayConstant.IPAY_BANKIFSC.get(j).getIfscrequired().equals("1")) {
                                                ifsc.setVisibility(View.VISIBLE);
                                                note.setVisibility(View.VISIBLE);
                                            } else {
                                                ifsc.setVisibility(View.GONE);
                                                note.setVisibility(View.GONE);
                                            }

                                            inputBank.setText(IPayConstant.IPAY_BANKIFSC.get(j).getBank_name());
                                            inputIfsc.setText(IPayConstant.IPAY_BANKIFSC.get(j).getBranch_ifsc());
                                            ifsc_select.setText(IPayConstant.IPAY_BANKIFSC.get(j).getBranch_ifsc());
                                            BANKID = IPayConstant.IPAY_BANKIFSC.get(j).getId();
                                            // A verification flag of "1" shows the validate
                                            // button. Otherwise it becomes INVISIBLE, which keeps
                                            // its space in the layout.
                                            if (IPayConstant.IPAY_BANKIFSC.get(j).getIsverificationavailable().equals("1")) {
                                                btn_validate.setVisibility(View.VISIBLE);
                                            } else {
                                                btn_validate.setVisibility(View.INVISIBLE);
                                            }

                                        } else {
                                            inputBank.setText(IPayConstant.IPAY_BANKIFSC.get(j).getBank_name());
                                            inputIfsc.setText(IPayConstant.IPAY_BANKIFSC.get(j).getBranch_ifsc());
                                            ifsc_select.setText(IPayConstant.IPAY_BANKIFSC.get(j).getBranch_ifsc());
                                            BANKID = IPayConstant.IPAY_BANKIFSC.get(j).getId();
                                        }
                                        // A branch IFSC that is empty or the literal text "null"
                                        // makes GetIFSCCode look it up with the newly set BANKID.
                                        // The form fields are already filled by this point.
                                        if (IPayConstant.IPAY_BANKIFSC.get(j).branch_ifsc.equals("") ||
                                                IPayConstant.IPAY_BANKIFSC.get(j).branch_ifsc.equals("null"))
                                            GetIFSCCode(BANKID);
                                        break;
                                    }

                                }

                            }
                        }
                    }
            );
            // Both buttons have empty handlers, and an AlertDialog closes itself when either one
            // is pressed. The form keeps whatever the last tapped row set.
            builder = new AlertDialog.Builder(context).setView(dailog)
                    // Add action buttons

                    .setPositiveButton("Done",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int id) {

                                }
                            })
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            final AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


    }


}
