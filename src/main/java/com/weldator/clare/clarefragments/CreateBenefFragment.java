/*
 * A form that adds a beneficiary either by bank account and IFSC or by UPI handle, and can first
 * verify an account or handle against the server. The type field ("0" bank, "1" UPI), driven by
 * the radio group, decides which inputs are shown, which validators run and which verify endpoint
 * is called. onClick runs the validators in order and then calls addBenef or Verify, and each of
 * these shows a progress dialog and sends a request whose answer returns through onStatus. On
 * success onStatus tells the registered list screen, via AppConfig.DELETELISTENER, to reload, and
 * it notifies the transactions listener after every response it handles. A stored device location
 * is required before verifying, and the user is sent to location settings when GPS is off.
 */
package com.weldator.clare.clarefragments;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.clare.clareimps.AddBeneRequest;
import com.weldator.clare.clareimps.VerifyRequest;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CreateBenefFragment extends Fragment implements View.OnClickListener, RequestListener {

    public View view;
    public EditText inputUserName, inputName, inputNumber, inputUpi, inputIfsc, inputMobile;
    public TextView errorinputusername, errorinputname, errorinputnumber, errorinputupi, errorinputmobile, errorinputifsc;
    public SessionManager session;
    public RequestListener requestListener;
    /**
     * Set only when a request is sent, so it stays null until then; hideDialog checks for that.
     */
    public PopupDialog dialog;
    public CoordinatorLayout coordinatorLayout;
    public static final String TAG = "CreateBenefFragment";
    public RadioGroup radiogroupdmr;
    /**
     * "0" selects bank mode and "1" selects UPI mode; bank mode is the default and the only mode
     * when the UPI option is hidden.
     */
    public String type = "0";
    public RadioButton dmr, main;
    public LinearLayout dmr_view;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestListener = this;
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );

        view = inflater.inflate(R.layout.fragment_clcreatebenef, container, false);
        coordinatorLayout = view.findViewById(R.id.coordinator);

        dmr_view = view.findViewById(R.id.dmr_view);

        // The mode selector appears only when the session's transfer modes contain "UPI";
        // otherwise type stays "0" and the form works in bank mode alone.
        if (!session.getClaredmrBean().getTransfermodes().isEmpty()) {
            if (session.getClaredmrBean().getTransfermodes().contains("UPI")) {
                dmr_view.setVisibility(View.VISIBLE);
            } else {
                dmr_view.setVisibility(View.GONE);
            }

        } else {

            dmr_view.setVisibility(View.GONE);
            type = "0";
        }

        radiogroupdmr = view.findViewById(R.id.radiogroupdmr);
        radiogroupdmr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches mode and swaps the visible inputs: the UPI field for bank mode's
                // account number and IFSC, and the other way round.
                if (checkedId == R.id.bank) {
                    type = "0";
                    view.findViewById(R.id.upiaddress).setVisibility(View.GONE);
                    view.findViewById(R.id.accountnumber).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.ifsc).setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.upi) {
                    type = "1";
                    view.findViewById(R.id.upiaddress).setVisibility(View.VISIBLE);
                    view.findViewById(R.id.accountnumber).setVisibility(View.GONE);
                    view.findViewById(R.id.ifsc).setVisibility(View.GONE);
                }
            }
        });

        inputUserName = view.findViewById(R.id.input_username);
        errorinputusername = view.findViewById(R.id.errorinputusername);
        // Prefills the username with the session customer; it is sent to addBenef, but the
        // requests send the session customer as transferer.
        inputUserName.setText(session.getPrefCustomer());

        inputName = view.findViewById(R.id.input_name);
        errorinputname = view.findViewById(R.id.errorinputname);
        inputNumber = view.findViewById(R.id.input_number);
        errorinputnumber = view.findViewById(R.id.errorinputnumber);
        inputIfsc = view.findViewById(R.id.input_ifsc);
        errorinputifsc = view.findViewById(R.id.errorinputifsc);
        inputMobile = view.findViewById(R.id.input_mobile);
        errorinputmobile = view.findViewById(R.id.errorinputmobile);
        inputUpi = view.findViewById(R.id.input_upi);
        errorinputupi = view.findViewById(R.id.errorinputupi);

        view.findViewById(R.id.verify).setOnClickListener(this);
        view.findViewById(R.id.verifyupi).setOnClickListener(this);
        view.findViewById(R.id.btn_addbenef).setOnClickListener(this);

        // Called for its side effect of prompting for location as soon as the form opens; the
        // returned value is not used here.
        validateLatlong();

        return view;
    }

    /**
     * Each validator follows the same pattern: show and focus its error label when the input is
     * invalid, otherwise hide it. If an exception is thrown, it is logged and the method falls
     * through to return true.
     */
    private boolean validateName() {

        try {
            if (inputName.getText().toString().trim().isEmpty()) {
                errorinputname.setText(getString(R.string.account_name));
                errorinputname.setVisibility(View.VISIBLE);
                requestFocus(inputName);
                return false;
            } else {
                errorinputname.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    private boolean validateNumber() {

        try {
            if (inputNumber.getText().toString().trim().isEmpty()) {
                errorinputnumber.setText(getString(R.string.account_no));
                errorinputnumber.setVisibility(View.VISIBLE);
                requestFocus(inputNumber);
                return false;
            } else {
                errorinputnumber.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    private boolean validateifsc() {

        try {
            if (inputIfsc.getText().toString().trim().isEmpty()) {
                errorinputifsc.setText(getString(R.string.ifsc));
                errorinputifsc.setVisibility(View.VISIBLE);
                requestFocus(inputIfsc);
                return false;
            } else {
                errorinputifsc.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    /**
     * Returns false whenever no device location is stored in the session; it opens the location
     * settings only if GPS is also off, so with GPS on it returns false without any prompt.
     */
    public final boolean validateLatlong() {

        try {
            if (session.getDeviceLOC().isEmpty()) {

                if (!isLocationEnabled(requireActivity())) {

                    openSettings();
                }

                return false;
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    /**
     * Only checks the field in UPI mode; in bank mode it always returns true, whatever the UPI
     * field contains.
     */
    public final boolean validateUpi() {

        try {
            if (type.equals("1")) {
                if (inputUpi.getText().toString().trim().isEmpty()) {
                    errorinputupi.setText(getString(R.string.error_upi));
                    errorinputupi.setVisibility(View.VISIBLE);
                    requestFocus(inputUpi);
                    return false;
                } else {
                    errorinputupi.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }

    private boolean validateMobileNumber() {

        try {
            if (inputMobile.getText().toString().trim().isEmpty()) {
                errorinputmobile.setText(getString(R.string.err_msg_mobile));
                errorinputmobile.setVisibility(View.VISIBLE);
                requestFocus(inputMobile);
                return false;
            } else if (inputMobile.getText().toString().trim().length() <= 9) {
                errorinputmobile.setText(getString(R.string.err_msg_vmobile));
                errorinputmobile.setVisibility(View.VISIBLE);
                requestFocus(inputMobile);
                return false;
            } else {
                errorinputmobile.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        return true;
    }


    /**
     * Shows the soft keyboard only when focus actually moved, overriding the always-hidden mode
     * set when the view was created.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.btn_addbenef) {

                try {

                    if (type.equals("0")) {
                        // The && chain stops at the first invalid field, so only that field's
                        // error shows and gets focus; the order here decides which one the user
                        // sees first.
                        if (validateNumber() && validateifsc() && validateName() && validateMobileNumber()) {
                            // Bank mode sends an empty UPI handle; UPI mode below sends empty
                            // account number and IFSC, so the server request always carries all
                            // keys.
                            addBenef(inputUserName.getText().toString().trim(), inputName.getText().toString().trim(),
                                    inputNumber.getText().toString().trim(), inputIfsc.getText().toString().trim(), inputMobile.getText().toString().trim(), "");
                        }
                    } else if (type.equals("1")) {
                        if (validateUpi() && validateName() && validateMobileNumber()) {
                            addBenef(inputUserName.getText().toString().trim(), inputName.getText().toString().trim(),
                                    "", "", inputMobile.getText().toString().trim(), inputUpi.getText().toString().trim());
                        }
                    }

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }

            } else if (v.getId() == R.id.verify) {

                try {

                    // Verification also needs a stored location, since Verify sends it as LATLONG;
                    // adding a beneficiary does not check it.
                    if (validateNumber() && validateifsc() && validateLatlong()) {
                        Verify(inputNumber.getText().toString().trim(), inputIfsc.getText().toString().trim(), "");
                    }

                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }

            } else if (v.getId() == R.id.verifyupi) {

                try {

                    if (validateUpi() && validateLatlong()) {
                        Verify("", "", inputUpi.getText().toString().trim());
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
     * Chooses the bank or UPI verify endpoint from the current type, not from which arguments are
     * filled; the progress dialog is shown before the request is sent and dismissed in onStatus.
     */
    public void Verify(String accnumber, String ifsc, String upi) {

        try {

            if (SessionManager.networkCheck.checkNow(getActivity())) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);

                Map<String, String> requestMap = new HashMap<>();
                requestMap.put(AppConfig.API_TOKEN, session.getApiToken());
                requestMap.put(AppConfig.TRANSFERER, session.getPrefCustomer());
                requestMap.put(AppConfig.ACNO, accnumber);
                requestMap.put(AppConfig.CL_IFSC, ifsc);
                requestMap.put(AppConfig.UPIHANDLE, upi);
                requestMap.put(AppConfig.LATLONG, session.getDeviceLOC());
                requestMap.put(AppConfig.FORMAT, AppConfig.JSON);

                if (type.equals("0")) {
                    VerifyRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.VERIFY_BANK_AC, requestMap);
                } else if (type.equals("1")) {
                    VerifyRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.VERIFY_UPI_AC, requestMap);
                } else {
                    session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                }
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    /**
     * Sends the beneficiary's mobile, name, account, IFSC and UPI handle with the API token and
     * the session customer as transferer; the result comes back through onStatus.
     */
    public final void addBenef(String username, String name, String accno, String ifsc, String mobile, String upiaddress) {
        try {

            if (SessionManager.networkCheck.checkNow(getActivity())) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(getActivity(), Styles.PROGRESS, 0, false);

                Map<String, String> requestMap = new HashMap<>();
                requestMap.put(AppConfig.API_TOKEN, session.getApiToken());
                requestMap.put(AppConfig.TRANSFERER, session.getPrefCustomer());
                requestMap.put(AppConfig.BENEMOBILE, mobile);
                requestMap.put(AppConfig.ACNAME, name);
                requestMap.put(AppConfig.ACNO, accno);
                requestMap.put(AppConfig.CL_IFSC, ifsc);
                requestMap.put(AppConfig.UPIHANDLE, upiaddress);
                requestMap.put(AppConfig.FORMAT, AppConfig.JSON);

                AddBeneRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.ADDBEN_URL, requestMap);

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
    public void onStatus(String status, String s) {

        try {
            // Dismisses any progress dialog first, so it closes whatever the outcome.
            hideDialog();

            if (status.equals("SUCCESS")) {

                // Asks the registered list screen, if any, to reload so the new beneficiary
                // appears there.
                if (AppConfig.DELETELISTENER != null) {
                    AppConfig.DELETELISTENER.onDelete(null, null, null);
                }
                session.SHOW_ALERT(getActivity(), Styles.SUCCESS, getString(R.string.success), s);

                // Clears the bank and contact fields for the next entry; the username and UPI
                // fields keep their values.
                inputName.setText("");
                inputNumber.setText("");
                inputIfsc.setText("");
                inputMobile.setText("");

            } else if (status.equals("UPI")) {

                // A "UPI" status carries a JSON body; the guard skips bodies given as the text
                // "null", as empty text or as an empty array, which would not parse as an object.
                if (!s.equals("null") && !s.equals("") && !s.equals("[]")) {

                    JSONObject object = new JSONObject(s);
                    // Each key that is absent falls back to an empty string, so a reply without
                    // "acname" clears the name field instead of failing.
                    String STATUS = object.has("status") ? object.getString("status") : "";
                    String remark = object.has("remark") ? object.getString("remark") : "";
                    String ACNAME = object.has("acname") ? object.getString("acname") : "";

                    inputName.setText(ACNAME);
                    session.SHOW_ALERT(getActivity(), Styles.SUCCESS, STATUS, remark);

                }
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), s);
            }
            // Runs after every status handled above, not only on success, as long as no exception
            // was thrown before it.
            if (AppConfig.TRANSACTIONS_LISTENER_CLARE != null) {
                AppConfig.TRANSACTIONS_LISTENER_CLARE.onTransactions(null, null, null);
            }


        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }


    public final void openSettings() {
        try {
            // Opens the system screen for location sources; if no activity handles the intent, the
            // exception is logged and the form stays open.
            Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivity(gpsOptionsIntent);
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

    }

    /**
     * Checks only the GPS provider, so a device with network location on but GPS off counts as
     * disabled.
     */
    public static boolean isLocationEnabled(Context ctx) {
        LocationManager lm = (LocationManager) ctx.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
