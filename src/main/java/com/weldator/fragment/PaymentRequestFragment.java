/*
 * Lets the user file a payment request. It fills a payment-mode spinner and a bank spinner from
 * lists cached in Constant, and first fetches them from the server when the AppConfig flags ask
 * for it. It then collects an amount, an info text and a slip image and posts them. Every server
 * reply comes back through onStatus, which dismisses the progress dialog and then reloads a
 * spinner or clears the form, depending on the status string. The spinner listeners turn the
 * chosen labels into ID and bankid. The wallet radio group sets type, which both filters the bank
 * list and is sent with the request. The slip travels from pickSlipImage through onActivityResult
 * into bitmap_slip and is Base64-encoded only when payment builds the request.
 */
package com.weldator.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.common.internal.service.Common;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.imagepicker.ImagePicker;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.BankListRequest;
import com.weldator.request.PaymentModeRequest;
import com.weldator.request.PaymentRequestRequest;
import com.weldator.utils.Constant;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves as the click handler for the slip and submit buttons and as the RequestListener for the
 * mode, bank and payment requests alike.
 */
public class PaymentRequestFragment extends Fragment implements View.OnClickListener, RequestListener {

    /**
     * Used as the Crashlytics log line when getStringImage fails to encode a slip.
     */
    public static final String TAG="PaymentRequestFragment";
    public EditText inputAmount,inputInfo;
    public Button btn_payment_request;
    public TextView errorinputAmount,errorinputInfo;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public Common common;
    public View view;
    public SessionManager session;
    public Context CONTEXT;
    public Spinner payment,bank;
    /**
     * Spinner contents, each with a placeholder label at index 0. They stay null until the
     * matching cache has entries, and the spinner listeners use that null to skip ID lookups.
     */
    public ArrayList<String> modelist,bankmodelist;
    /**
     * paymentmode and bankmode hold the chosen labels and are null until a spinner reports a
     * selection. ID and bankid hold the looked-up identifiers; bankid falls back to "" when the
     * bank placeholder is chosen.
     */
    public String paymentmode=null, bankmode =null, ID="", bankid="";
    /**
     * Placeholder labels placed first in each spinner. validatePayment rejects paymentmode when it
     * equals respoperator, and the bank listener clears bankid when bankmode equals
     * bankrespoperator.
     */
    public String respoperator = "Select PaymentMode",bankrespoperator = "Select Bank";
    public LinearLayout dmr_view;
    public ImageView slipfront;
    /**
     * Passed to ImagePicker.start and matched in onActivityResult, so only this picker's result is
     * treated as a slip.
     */
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public Uri SlipUri;
    public RadioButton main, dmr;
    public Activity mActivity = null;
    // Image
    public Bitmap bitmap_slip =null;
    public RadioGroup radiogroupdmr;
    /**
     * Either "main" or "dmr". It is sent as AppConfig.TYPE and decides which banks loadBank lists.
     */
    public String type="main";
    /**
     * Holds the progress dialog from the latest getPaymentMode or payment call; onStatus dismisses
     * it on any reply.
     */
    public PopupDialog dialog;
    public static final int PERMISSION_REQUEST_CODE = 1;
    public RequestListener requestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
       // Keeps the keyboard closed when the screen opens; requestFocus switches it to always
       // visible when a field fails validation.
       requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // This listener is handed to each request singleton. Replies for modes, banks and the
        // payment itself all go to onStatus and are told apart by the status string.
        requestListener = this;
        // Both fields point at the host activity; onAttach has already set mActivity, and this
        // assignment sets it again.
        CONTEXT = getActivity();
        mActivity = getActivity();
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Reapplied on each view creation, because an earlier validation failure may have left the
        // window in ALWAYS_VISIBLE mode.
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        view = inflater.inflate(R.layout.fragment_payment_request, container, false);

        coordinatorLayout = view.findViewById(R.id.coordinator);
        inputAmount = view.findViewById(R.id.input_amount);
        errorinputAmount = view.findViewById(R.id.errorinputAmount);
        inputInfo = view.findViewById(R.id.input_info);
        errorinputInfo = view.findViewById(R.id.errorinputInfo);
        btn_payment_request = view.findViewById(R.id.btn_payment_request);

        payment = view.findViewById(R.id.select_paymentmode);
        bank = view.findViewById(R.id.select_bank);

        // While PAYMENT_MODE is true the list is fetched; the "MODE" reply sets it to false.
        // Example: the first opening of this screen fetches, and later openings build the spinner
        // straight from Constant.PAYMENTMODE.
        if(AppConfig.PAYMENT_MODE) {
            // Call for Payment Modes
            getPaymentMode();
        } else {
            // Load cached Payment Modes
            loadMode();
        }

        // Follows the same pattern for banks: the "BANK" reply clears BANK_ID_MODE, so later
        // openings only call loadBank. No progress dialog is shown for this fetch.
        if(AppConfig.BANK_ID_MODE) {
            // Call for Bank list
            loadBankId();
        } else {
            // Load cached Bank Modes
            loadBank(type);
        }

        dmr_view =view.findViewById(R.id.dmr_view);
        radiogroupdmr =view.findViewById(R.id.radiogroupdmr);

        main =view.findViewById(R.id.main);
        // Both radio labels come from the session, so wallet names are not fixed in the layout.
        main.setText(session.getMainwalletname());

        dmr =view.findViewById(R.id.dmr);
        dmr.setText(session.getDmrwalletname());


        // The wallet choice is offered only when a separate DMR balance exists; otherwise type
        // stays "main". Changing it updates the type sent with the request and reloads the bank
        // spinner through loadBank, which filters it by type.
        if(session.isSeparatedmrbalance()){
            dmr_view.setVisibility(View.VISIBLE);
            radiogroupdmr.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.main) {
                        // Changes for MAIN Wallet
                        type = "main";
                    } else if (checkedId == R.id.dmr) {
                        // Changes for DMR Wallet
                        type = "dmr";
                    }
                    loadBank(type);
                }
            });
        }

        // Stores the chosen label and, once modelist exists, maps it to ID through
        // SessionManager.paymentMode. The placeholder goes through the lookup too; it is rejected
        // later by validatePayment, which compares labels.
        payment.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                try{
                    paymentmode = payment.getSelectedItem().toString();

                    if(modelist != null){
                        ID =SessionManager.paymentMode(getActivity(),paymentmode);
                    }
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });


        // Unlike the payment listener, this one sends the placeholder straight to bankid = ""
        // instead of looking it up, so picking "Select Bank" again clears a previous choice.
        bank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int position, long id) {
                try{
                    bankmode = bank.getSelectedItem().toString();

                    if(bankmodelist != null && !bankmode.equals(bankrespoperator)){
                        bankid =SessionManager.bankMode(mActivity,bankmode);
                    } else {
                        bankid ="";
                    }
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {}
        });

        // Both buttons go to onClick, which tells them apart by view id.
        view.findViewById(R.id.btn_slip).setOnClickListener(this);

        slipfront = view.findViewById(R.id.slip_img);
        // Stays hidden until onActivityResult loads a slip, and is hidden again after a successful
        // payment.
        slipfront.setVisibility(View.GONE);
        view.findViewById(R.id.btn_payment_request).setOnClickListener(this);

        // Each field gets its own watcher so that afterTextChanged can tell by view id which error
        // label to update.
        inputAmount.addTextChangedListener(new MyTextWatcher(inputAmount));
        inputInfo.addTextChangedListener(new MyTextWatcher(inputInfo));

        return view;
    }

    /**
     * Returns false with an alert when the placeholder is selected. If paymentmode is still null,
     * equals throws and the catch also returns false, so an unset spinner never passes.
     */
    private boolean validatePayment() {
        try{
            if (paymentmode.equals(respoperator)) {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.select_payment));
                return false;
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            return false;
        }
        return true;
    }

    /**
     * ID starts as "", so this check fails only when SessionManager.paymentMode returned null for
     * the chosen label.
     */
    private boolean validatePaymentID() {
        try{
            if (ID == null) {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.select_payment_id));
                return false;
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            return false;
        }
        return true;
    }

    /**
     * Compares against the literal "Select Bank", which matches bankrespoperator; a null bankmode
     * ends in the catch and returns false.
     */
    private boolean validateBank() {
        try{
            if (bankmode.equals("Select Bank")) {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.select_banks));
                return false;
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            return false;
        }
        return true;
    }

    /**
     * bankid is "" after a placeholder selection, so this check fails only when
     * SessionManager.bankMode returned null.
     */
    private boolean validateBankID() {
        try{
            if (bankid == null) {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.select_bank_id));
                return false;
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            return false;
        }
        return true;
    }

    /**
     * Checks only that the trimmed text is non-empty, so "  " fails and "0" passes. On failure it
     * shows the hint as an error and focuses the field; on success it hides the error. An
     * exception counts as valid.
     */
    private boolean validateAmount() {
        try{
            if (inputAmount.getText().toString().trim().length() < 1) {
                errorinputAmount.setText(getString(R.string.hint_amt));
                errorinputAmount.setVisibility(View.VISIBLE);
                requestFocus(inputAmount);
                return false;
            } else{
                errorinputAmount.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }

        return true;
    }

    /**
     * Follows validateAmount's rules for the info field: a trimmed empty value shows the hint, a
     * non-empty one hides it, and an exception counts as valid.
     */
    private boolean validateInfo() {
        try{
            if (inputInfo.getText().toString().trim().length() < 1) {
                errorinputInfo.setText(getString(R.string.hint_payment_info));
                errorinputInfo.setVisibility(View.VISIBLE);
                requestFocus(inputInfo);
                return false;
            } else{
                errorinputInfo.setVisibility(View.GONE);
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }

        return true;
    }
    /**
     * Reports a missing slip with a toast instead of an alert dialog.
     */
    public final boolean validateSlip() {
        try{
            if (bitmap_slip == null) {
                Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.slip_upload), Toast.LENGTH_SHORT).show();
                return false;
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
            return true;
        }
        return true;
    }

    /**
     * Shows the keyboard only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    /**
     * Both buttons run the same four checks: mode label, mode ID, amount, info. So the slip can
     * only be picked after those fields are filled.
     */
    @Override
    public void onClick(View v) {
        try{
            if (v.getId() == R.id.btn_slip) {
                try{
                    // && stops at the first failing check, so the user sees one message at a time,
                    // in this order.
                    if(validatePayment() && validatePaymentID() && validateAmount() && validateInfo())
                        pickSlipImage();
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

            } else if (v.getId() == R.id.btn_payment_request) {

                try{
                    if(validatePayment() && validatePaymentID() && validateAmount() && validateInfo())
                        payment(bankid, inputAmount.getText().toString().trim(),inputInfo.getText().toString().trim(),ID,bitmap_slip);
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows a progress dialog and posts the token and format. The reply arrives in onStatus, where
     * "MODE" builds the spinner from the cache. Without network it only shows an alert and leaves
     * the spinner as it is.
     */
    public void getPaymentMode() {
        try{
            if (SessionManager.networkCheck.checkNow(mActivity)) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT,Styles.PROGRESS, 0, false);

                Map<String, String> request = new HashMap<>();
                request.put(AppConfig.API_TOKEN, session.getApiToken());
                request.put(AppConfig.FORMAT, AppConfig.JSON);
                PaymentModeRequest.getInstance(mActivity).serverRequest(requestListener,AppConfig.PAYMENTMODES_URL, request);

            } else {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Sends the amount, mode ID, bank ID, wallet type, info and slip as string fields. The type
     * comes from the field, not from a parameter, so it reflects the wallet selected at the moment
     * of sending.
     */
    public final void payment(String BankID, String Amount, String Info, String PaymentID, Bitmap bitmap_slip) {
        try{
            if (SessionManager.networkCheck.checkNow(mActivity)) {

                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT,Styles.PROGRESS, 0, false);

                // Defaults to "" so the "slip" key is always present, even when no image was
                // picked.
                String image = "";
                if (bitmap_slip != null) {
                     image = getStringImage(bitmap_slip);
                }

                Map<String, String> request = new HashMap<>();
                request.put(AppConfig.API_TOKEN, session.getApiToken());
                request.put(AppConfig.AMT, Amount);
                request.put(AppConfig.PAYMENTMODEID, PaymentID);
                request.put(AppConfig.BANKID, BankID);
                request.put(AppConfig.TYPE, type);
                request.put(AppConfig.PAYMENTINFO, Info);
                request.put("slip", image);
                request.put(AppConfig.FORMAT, AppConfig.JSON);

                PaymentRequestRequest.getInstance(mActivity).serverRequest(requestListener,AppConfig.PAYMENTREQUEST_URL, request);
            } else {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Unlike the other two requests, this one creates no progress dialog. onStatus then dismisses
     * whatever dialog is stored, if any.
     */
    public final void loadBankId() {

        try {

            if (SessionManager.networkCheck.checkNow(mActivity)) {

                Map<String, String> request = new HashMap<>();
                request.put(AppConfig.API_TOKEN, session.getApiToken());
                request.put(AppConfig.FORMAT, AppConfig.JSON);
                BankListRequest.getInstance(mActivity).serverRequest(requestListener,AppConfig.BANK_URL, request);

            } else {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /* onRequest */
    @Override
    public void onStatus(String status, String message) {

        try {
            // Dismissed before the switch so every status, errors included, ends the progress
            // animation.
            if (dialog != null) {
                dialog.dismissDialog();
            }

            // "PAY" means success; "MODE" and "BANK" mean the cached lists are ready. Every other
            // status, known or not, becomes an alert whose body is the second argument.
            switch (status) {
                case "PAY":
                    //Reset Listener
                    if(AppConfig.DELETELISTENER != null) {
                        AppConfig.DELETELISTENER.onDelete(null, null,null);
                    }

                    session.SHOW_ALERT(CONTEXT,Styles.SUCCESS,getString(R.string.success),message);
                    // Emptying the fields fires the watchers, which hide both error labels because
                    // the text is now blank.
                    inputAmount.setText("");
                    inputInfo.setText("");
                    // Building new adapters puts both spinners back on their placeholder entries.
                    loadMode();
                    loadBank(type);
                    // The transparent drawable replaces the old slip before the view is hidden, so
                    // a stale preview cannot reappear.
                    slipfront.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_transparent, null));
                    slipfront.setVisibility(View.GONE);
                    bitmap_slip = null;
                    break;
                case "MODE":
                    // Clearing the flag makes later onCreateView calls use the cache instead of
                    // fetching again.
                    AppConfig.PAYMENT_MODE=false;
                    loadMode();
                    break;
                case "BANK":
                    AppConfig.BANK_ID_MODE = false;
                    loadBank(type);
                    break;
                // The failure branches and the default show the same alert, using the status
                // string as the title and the message as the body.
                case "FAILED":
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT,status,message);
                    break;
                case "ELSE":
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT,status,message);
                    break;
                case "ERROR":
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT,status,message);
                    break;
                default:
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT,status,message);
                    break;
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }




    // Load Payment Mode
    private void loadMode() {

        try{
            // Rebuilds only when the cache has entries; otherwise the spinner and modelist keep
            // their previous state.
            if (mActivity != null && Constant.PAYMENTMODE != null && Constant.PAYMENTMODE.size() > 0) {
                modelist = new ArrayList<>();
                modelist.add(0,respoperator);
                // index always equals i + 1, so modes occupy indexes 1..n after the placeholder.
                // For example, 3 modes give 4 entries.
                int index = 1;

                for (int i = 0; i < Constant.PAYMENTMODE.size(); i++) {
                    modelist.add(index,Constant.PAYMENTMODE.get(i).getPaymentmode());
                    index++;
                }
                // The same simple row layout is used for the closed spinner and its drop-down.
                ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(mActivity,android.R.layout.simple_list_item_1, modelist);
                spinnerAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                payment.setAdapter(spinnerAdapter);
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rechecks a field after every edit. Non-empty text runs the validator, which hides the error;
     * empty text only hides the error. So clearing a field never refocuses it or shows the
     * keyboard.
     */
    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            try{
                // Dispatches on the watched view's id, because one watcher class serves both
                // fields.
                if (view.getId() == R.id.input_amount) {
                    if(!inputAmount.getText().toString().trim().isEmpty())
                        validateAmount();
                    else errorinputAmount.setVisibility(View.GONE);
                } else if (view.getId() == R.id.input_info) {
                    if(!inputInfo.getText().toString().trim().isEmpty())
                        validateInfo();
                    else errorinputInfo.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Log.e("Exception"," == "+e);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Lists only banks whose allowpaymentrequest is exactly "true" and whose wallet flag for the
     * given type is "true". Example: a bank with ismain "true" and isdmr "false" shows under main
     * only. Any other type string leaves just the placeholder.
     */
    public final void loadBank(String type) {
        try {
            // If the bank details are loaded properly
            if (mActivity != null && Constant.BANK_DETAILS != null && Constant.BANK_DETAILS.size() > 0) {
                bankmodelist = new ArrayList<>();
                bankmodelist.add(0,bankrespoperator);
                int index = 1;
                for (int i = 0; i < Constant.BANK_DETAILS.size(); i++) {
                    // Both ifs are tested, but type holds a single value, so each bank is added at
                    // most once.
                    if(type.equals("main") && Constant.BANK_DETAILS.get(i).getAllowpaymentrequest().equals("true") && Constant.BANK_DETAILS.get(i).getIsmain().equals("true")) {
                        bankmodelist.add(index,Constant.BANK_DETAILS.get(i).getBankname());
                        index++;
                    }
                    if(type.equals("dmr") && Constant.BANK_DETAILS.get(i).getAllowpaymentrequest().equals("true") && Constant.BANK_DETAILS.get(i).getIsdmr().equals("true")) {
                        bankmodelist.add(index,Constant.BANK_DETAILS.get(i).getBankname());
                        index++;
                    }
                }

                ArrayAdapter<String> spinnerAdapter1 = new ArrayAdapter<>(mActivity, android.R.layout.simple_list_item_1, bankmodelist);
                spinnerAdapter1.setDropDownViewResource(android.R.layout.simple_list_item_1);
                bank.setAdapter(spinnerAdapter1);
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Activity){
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Opens the picker with cropping, the library's compress limit of 1024 and a 1080 by 1080 cap.
     * The result comes back to onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    public void pickSlipImage(){
        try{
            ImagePicker.with(this)
                    .crop()
                    .compress(1024)
                    .maxResultSize(1080, 1080)
                    .setImageProviderInterceptor(imageProvider -> {
                        // Intercept ImageProvider
                        if(AppConfig.LOG)
                            Log.d("ImagePicker", "Selected ImageProvider: " + imageProvider.toString());
                        return null;
                    })
                    .setDismissListener(() -> {
                        // Handle a dismiss listener
                        if(AppConfig.LOG)
                            Log.d("ImagePicker", "Dialog Dismiss");
                    })
                    .start(CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // An OK result with any other request code is ignored; an error result shows the
            // picker's message, and anything else counts as cancelled.
            if (resultCode == Activity.RESULT_OK) {
                // A null data throws here, and the catch logs it without changing the current
                // slip.
                Uri uri = data.getData();
                // Load Slip Image
                if (requestCode == CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
                     SlipUri = uri;
                    slipfront.setVisibility(View.VISIBLE);
                    slipfront.setImageURI(SlipUri);

                    // Bitmap Conversion
                    bitmap_slip = ((BitmapDrawable) slipfront.getDrawable()).getBitmap();

                    ImageViewExtensionKt.setLocalImage(slipfront,uri,false);
                }

            } else if (resultCode == ImagePicker.RESULT_ERROR) {
                Toast.makeText(getActivity(), ImagePicker.getError(data), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getActivity(), "Task Cancelled", Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Compresses to JPEG at quality 80 and Base64-encodes the bytes with NO_WRAP, giving a single
     * line with no newlines. Every 3 bytes become 4 characters; for example, 3000 bytes give 4000.
     * A null bitmap or any failure gives "".
     */
    public String getStringImage(Bitmap bmp){
        if (bmp != null){
            try{
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bmp.compress(Bitmap.CompressFormat.JPEG, 80, baos);
                byte[] imageBytes = baos.toByteArray();
                String encodedImage = Base64.encodeToString(imageBytes, Base64.NO_WRAP);

                return encodedImage.toString();
            }catch (Exception e){
                Log.e("Exception"," == "+e);
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
        return "";
    }
}
