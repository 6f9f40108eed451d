/*
 * Lets the user enter a customer mobile number, looks that remitter up on the server, and moves to
 * the next screen based on the returned status code. onCreate wires the views and registers this
 * activity in AppConfig.BALUPDATELISTENER_IPAY. It also picks the toolbar title and the banner
 * message from either the IPay or the DMR6 bean, depending on session.getDMRType(). Typing exactly
 * 10 characters reveals the validate button, whose click runs validateNumber, stores the number in
 * the session and calls QueryRegistration, which posts the request with this activity as listener.
 * onStatus then closes the progress dialog, opens a registration, verification or tabs screen, and
 * requests the KYC device list; onUpdate refreshes the wallet label and can repeat the lookup.
 */
package com.weldator.ipaydmr.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.ipayrequestmanager.IPayRemitterDetailsRequest;
import com.weldator.ipaydmr.model.IPayBeneficiaryDetail;
import com.weldator.ipaydmr.model.IPayGetHistory;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.GetDMTDeviceListRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MoneyIPayActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {
    public static final String TAG = "MoneyIPayActivity";
    /**
     * Holds this activity; it is used for network checks, dialogs and intents, and the Activity
     * casts in onStatus depend on it being the activity itself.
     */
    public Context CONTEXT;
    /**
     * Set to this activity and passed to IPayRemitterDetailsRequest, so the lookup result comes
     * back through onStatus.
     */
    public RequestListener requestListener;
    public UpdateListener balUpdateListener_ipay;
    public SessionManager session;
    public Intent intent;
    public List<IPayBeneficiaryDetail> beneficiarydetail;
    public List<IPayGetHistory> gethistory;
    public ImageView coin0, coin1, coin2, coin3, coin4, coin5, coin6, coin7, coin8, coin9, coin10, coin11, coin12;
    public TextView ipaymsg;
    /**
     * Progress dialog opened by QueryRegistration; onStatus dismisses it when it is not null.
     */
    public PopupDialog dialog;
    public EditText inputCustomer;
    /**
     * validate stays invisible until the customer field holds exactly 10 characters, and is hidden
     * again after every handled status.
     */
    public TextView errorinputMobile, validate, dmr, marqueetext;

    static {
        // Runs once when the class loads, before any instance inflates its layout, so vector
        // drawables can be loaded from resources through the compat library.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keyboard starts hidden; requestFocus switches it to always visible only when
        // validation fails.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_ipay_money);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        requestListener = this;
        balUpdateListener_ipay = this;
        // Global hook through which other code can call onUpdate; onDestroy clears it only while
        // it still points to this instance.
        AppConfig.BALUPDATELISTENER_IPAY = this;
        session = new SessionManager(CONTEXT);
        AppConfig.POSITION = 0;

        // Replaces the session built just above with one on the application context; this second
        // instance is the one used from here on.
        session = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        // If the DMR type matches neither IPAY_TYPE nor DMR6_TYPE, the toolbar keeps the title
        // from the layout.
        if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
            toolbar.setTitle(session.getIpaydmrBean().getName());
        } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
            toolbar.setTitle(session.getDmr6Bean().getName());
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                finish();
            }
        });

        coin0 = findViewById(R.id.coin0);
        coin1 = findViewById(R.id.coin1);
        coin2 = findViewById(R.id.coin2);
        coin3 = findViewById(R.id.coin3);
        coin4 = findViewById(R.id.coin4);
        coin5 = findViewById(R.id.coin5);
        coin6 = findViewById(R.id.coin6);
        coin7 = findViewById(R.id.coin7);
        coin8 = findViewById(R.id.coin8);
        coin9 = findViewById(R.id.coin9);
        coin10 = findViewById(R.id.coin10);
        coin11 = findViewById(R.id.coin11);
        coin12 = findViewById(R.id.coin12);
        ipaymsg = findViewById(R.id.ipaymsg);

        inputCustomer = findViewById(R.id.customer_no);
        errorinputMobile = findViewById(R.id.errorinputMobile);

        validate = findViewById(R.id.validate);
        dmr = findViewById(R.id.dmr);
        marqueetext = findViewById(R.id.marqueetext);

        // The notice is shown only when it is longer than one character; single line plus
        // setSelected(true) is what lets a TextView scroll as a marquee.
        if (session.getUSER_APP_NOTICE().length() > 1) {
            marqueetext.setVisibility(View.VISIBLE);
            marqueetext.setText(Html.fromHtml(session.getUSER_APP_NOTICE(), Html.FROM_HTML_MODE_LEGACY));
            marqueetext.setSingleLine(true);
            marqueetext.setSelected(true);
        } else
            marqueetext.setVisibility(View.GONE);


        // The label shows the separate DMR wallet when the session says that balance is separate,
        // otherwise the main wallet; onUpdate rebuilds the same text but without the space before
        // the rupee sign.
        if (session.isSeparatedmrbalance())
            dmr.setText(session.getDmrwalletname() + " " + AppConfig.RUPEE_SIGN + session.getDmrbalance());
        else
            dmr.setText(session.getMainwalletname() + " " + AppConfig.RUPEE_SIGN + session.getBalance());

        if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
            ipaymsg.setText(session.getIpaydmrBean().getDisplaymessage());
        } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
            ipaymsg.setText(session.getDmr6Bean().getDisplaymessage());
        }

        findViewById(R.id.validate).setOnClickListener(this);

        coinanimation();

        // The watcher reacts only to this field's id, toggling the validate button and the
        // keyboard.
        inputCustomer.addTextChangedListener(new MyTextWatcher(inputCustomer));
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the validate view is registered with this listener, so this check covers every
            // click it receives.
            if (v.getId() == R.id.validate) {
                try {
                    // The lookup is sent only when validation passes, but the two global
                    // IPayConstant lists below are replaced with fresh empty lists on every click,
                    // whether or not it passed.
                    if (validateNumber()) {
                        session.setIPayCustomerNumber(inputCustomer.getText().toString().trim());
                        QueryRegistration(inputCustomer.getText().toString().trim());
                    }
                    IPayConstant.IPAY_BENEFICIARYDETAIL = new ArrayList<>();
                    IPayConstant.IPAY_GETHISTORY = new ArrayList<>();
                } catch (Exception e) {

                    Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);

                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Checks the trimmed text in order: empty gives err_msg_number, 1 to 9 characters gives
     * err_msg_vnumber, and anything longer hides the error view and returns true. For example,
     * "98765" (length 5) fails the second test. An exception also yields false.
     */
    private boolean validateNumber() {
        try {
            if (inputCustomer.getText().toString().trim().isEmpty()) {
                errorinputMobile.setText(getString(R.string.err_msg_number));
                requestFocus(inputCustomer);
                return false;
            } else if (inputCustomer.getText().toString().trim().length() <= 9) {
                errorinputMobile.setText(getString(R.string.err_msg_vnumber));
                requestFocus(inputCustomer);
                return false;
            } else
                errorinputMobile.setVisibility(View.GONE);

            return true;
        } catch (Exception e) {

            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
        return false;
    }

    /**
     * The keyboard mode changes only if the view actually accepted focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * The network check comes first, so without connectivity an alert is shown and neither the
     * progress dialog nor the request is created. The request carries the API token, the mobile
     * number, the IPay outlet id and the JSON format flag. The URL is chosen by DMR type, and the
     * reply arrives in onStatus.
     */
    private void QueryRegistration(String mobile1) {
        try {

            if (!SessionManager.networkCheck.checkNow(CONTEXT)) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                return;
            }
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            Map<String, String> params = new HashMap<>();
            params.put(AppConfig.API_TOKEN, session.getApiToken());
            params.put("mobile", mobile1);
            params.put(AppConfig.OUTLETID, session.getIpayoutletid());
            params.put(AppConfig.FORMAT, AppConfig.JSON);
            if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                IPayRemitterDetailsRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.IPAY_REMITTER_DETAILS_URL, params);
            } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                IPayRemitterDetailsRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DMR6_REMITTER_DETAILS_URL, params);
            }


        } catch (Exception e) {

            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);


        }
    }

    /**
     * Requests the DMT KYC device list with the API token and JSON format; unlike
     * QueryRegistration it passes null as the listener, and no progress dialog is opened. Without
     * network it only shows the internet alert.
     */
    public void getDMT_KYCDeviceList() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                GetDMTDeviceListRequest.getInstance(CONTEXT).serverRequest(null, AppConfig.GET_DMT_KYC_DEVICE_LIST_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Receives the remitter lookup result. The progress dialog is closed first so it disappears
     * whatever the outcome. Each of the three handled codes clears the input, hides validate,
     * opens another screen and then calls getDMT_KYCDeviceList.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null)
                dialog.dismissDialog();
            // Only TXN, IRN and RNF are handled. Any other code shows an alert whose text is
            // the message.
            if (status.equals("TXN")) {
                // Clearing the text also fires MyTextWatcher, whose length check of 0 hides
                // validate as well.
                inputCustomer.setText("");
                validate.setVisibility(View.INVISIBLE);
                // A stored verification flag of "0" sends the user to the verification screen; any
                // other value goes straight to the tabs screen.
                if (session.getPref_IPAY_IS_VERIFIED().equals("0")) {
                    startActivity(new Intent(CONTEXT, IPayCreateSenderIsVerifiedActivity.class));
                } else
                    startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
                getDMT_KYCDeviceList();
            } else if (status.equals("IRN")) {
                inputCustomer.setText("");
                validate.setVisibility(View.INVISIBLE);
                // The dialog cannot be cancelled by touching outside it, so the user must pick a
                // button; only the positive one navigates.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.STANDARD)
                        .setHeading(status)
                        .setDescription("Remitter not registered correctly. Please submit registration data again.")
                        .setPopupDialogIcon(R.drawable.today_report)
                        .setPositiveButtonText(CONTEXT.getResources().getString(R.string.positive))
                        .setNegativeButtonText(CONTEXT.getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                // The positive button opens the activation-code screen and
                                // finishes this activity, so back does not return here.
                                super.onPositiveClicked(dialog);
                                Intent i = new Intent(CONTEXT, IPayCreateSenderActCodeActivity.class);
                                ((Activity) CONTEXT).startActivity(i);
                                ((Activity) CONTEXT).finish();
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                // The negative button does only what the base listener does; the
                                // user stays on this screen with the input already cleared.
                                super.onNegativeClicked(dialog);
                            }
                        });
                getDMT_KYCDeviceList();
            } else if (status.equals("RNF")) {
                inputCustomer.setText("");
                validate.setVisibility(View.INVISIBLE);
                // Opens the sender creation screen with a custom slide transition, which must be
                // set immediately after startActivity to apply.
                startActivity(new Intent(CONTEXT, IPayCreateSenderActivity.class));
                ((Activity) CONTEXT).overridePendingTransition(R.anim.abc_anim_android_rl, R.anim.abc_anim);
                getDMT_KYCDeviceList();

            } else
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
        } catch (Exception e) {

            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);


        }
    }

    /**
     * Called through AppConfig.BALUPDATELISTENER_IPAY. A non-null session argument replaces the
     * stored one before the balance label is rebuilt. When send equals "REMITTER_DETAILS" (any
     * letter case), the lookup is repeated with the customer number saved in the session.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onUpdate(SessionManager session, RechargeBean bean, String send, String validity, String result) {
        try {
            if (session != null) {
                this.session = session;
            }

            if (this.session.isSeparatedmrbalance())
                dmr.setText(this.session.getDmrwalletname() + AppConfig.RUPEE_SIGN + this.session.getDmrbalance());
            else
                dmr.setText(this.session.getMainwalletname() + AppConfig.RUPEE_SIGN + this.session.getBalance());

            if (send.equalsIgnoreCase("REMITTER_DETAILS")) {
                if (this.session != null) {

                    QueryRegistration(this.session.getPrefIPayCustomer());
                }
            }
        } catch (Exception e) {

            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);


        }
    }

    /**
     * Clearing the global only while it still refers to this instance keeps a newer instance's
     * registration intact if one was created first.
     */
    @Override
    protected void onDestroy() {
        if (AppConfig.BALUPDATELISTENER_IPAY == this) {
            AppConfig.BALUPDATELISTENER_IPAY = null;
        }
        super.onDestroy();
    }

    /**
     * Watches the view given to the constructor and switches on its id; only customer_no has a
     * case, so other views would be ignored.
     */
    public class MyTextWatcher implements TextWatcher {

        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            switch (view.getId()) {
                case R.id.customer_no:
                    try {

                        // Lowercasing has no effect on the length test that follows; only the
                        // character count matters here.
                        String input = inputCustomer.getText().toString().toLowerCase(Locale.getDefault());

                        // Only a length of exactly 10 shows the button: typing the 10th digit
                        // reveals it and hides the keyboard, while a 9th or 11th character hides
                        // it again.
                        if (input.length() == 10) {
                            validate.setVisibility(View.VISIBLE);

                            View view = inputCustomer;
                            if (view != null) {
                                // The keyboard is dismissed using the field's window token, which
                                // is why the field is read back into a local view first.
                                InputMethodManager imm = (InputMethodManager) CONTEXT.getSystemService(Activity.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                            }
                        } else {
                            validate.setVisibility(View.INVISIBLE);
                        }

                    } catch (Exception e) {
                        Log.e("Exception", " == " + e);
                        FirebaseCrashlytics.getInstance().log(TAG);
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                    break;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    /**
     * Starts the frame animation on all 13 coin views. For each one it clears the image, sets the
     * coin drawable as the background, casts that background to AnimationDrawable and starts it.
     * The cast requires each resource to be an animation drawable; any exception is logged and
     * skips the coins after it.
     */
    private void coinanimation() {
        try {
            // The image is cleared so that it does not cover the animated background.
            coin0.setImageDrawable(null);
            coin0.setBackgroundResource(R.drawable.coin0);

            AnimationDrawable frameAnimation1 = (AnimationDrawable) coin0.getBackground();
            frameAnimation1.start();

            coin1.setImageDrawable(null);
            coin1.setBackgroundResource(R.drawable.coin1);

            AnimationDrawable frameAnimation2 = (AnimationDrawable) coin1.getBackground();
            frameAnimation2.start();

            coin2.setImageDrawable(null);
            coin2.setBackgroundResource(R.drawable.coin2);

            AnimationDrawable frameAnimation3 = (AnimationDrawable) coin2.getBackground();
            frameAnimation3.start();

            coin3.setImageDrawable(null);
            coin3.setBackgroundResource(R.drawable.coin3);

            AnimationDrawable frameAnimation4 = (AnimationDrawable) coin3.getBackground();
            frameAnimation4.start();


            coin4.setImageDrawable(null);
            coin4.setBackgroundResource(R.drawable.coin4);

            AnimationDrawable frameAnimation5 = (AnimationDrawable) coin4.getBackground();
            frameAnimation5.start();

            coin5.setImageDrawable(null);
            coin5.setBackgroundResource(R.drawable.coin5);

            AnimationDrawable frameAnimation6 = (AnimationDrawable) coin5.getBackground();
            frameAnimation6.start();


            coin6.setImageDrawable(null);
            coin6.setBackgroundResource(R.drawable.coin6);

            AnimationDrawable frameAnimation7 = (AnimationDrawable) coin6.getBackground();
            frameAnimation7.start();

            coin7.setImageDrawable(null);
            coin7.setBackgroundResource(R.drawable.coin7);

            AnimationDrawable frameAnimation8 = (AnimationDrawable) coin7.getBackground();
            frameAnimation8.start();

            coin8.setImageDrawable(null);
            coin8.setBackgroundResource(R.drawable.coin8);

            AnimationDrawable frameAnimation9 = (AnimationDrawable) coin8.getBackground();
            frameAnimation9.start();

            coin9.setImageDrawable(null);
            coin9.setBackgroundResource(R.drawable.coin9);

            AnimationDrawable frameAnimation10 = (AnimationDrawable) coin9.getBackground();
            frameAnimation10.start();

            coin10.setImageDrawable(null);
            coin10.setBackgroundResource(R.drawable.coin10);

            AnimationDrawable frameAnimation11 = (AnimationDrawable) coin10.getBackground();
            frameAnimation11.start();

            coin11.setImageDrawable(null);
            coin11.setBackgroundResource(R.drawable.coin11);

            AnimationDrawable frameAnimation12 = (AnimationDrawable) coin11.getBackground();
            frameAnimation12.start();

            coin12.setImageDrawable(null);
            coin12.setBackgroundResource(R.drawable.coin12);

            AnimationDrawable frameAnimation13 = (AnimationDrawable) coin12.getBackground();
            frameAnimation13.start();
        } catch (Exception e) {

            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

}
