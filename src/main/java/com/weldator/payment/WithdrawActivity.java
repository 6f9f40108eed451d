/*
 * Shows the user's wallet balance and payout details, and lets the user withdraw the balance to a
 * verified bank account or UPI address; it also links to reports, KYC, support, policy pages,
 * account deletion and logout. On creation the activity asks the server for the balance, then
 * draws the screen from values cached in SessionManager. Every server request passes this activity
 * as its RequestListener, so each result comes back through onStatus. onStatus dismisses the
 * progress dialog kept in the shared dialog field and then redraws, alerts or logs out. A
 * withdrawal goes from the withdraw button through WithdrawWallet's choice dialog and a
 * confirmation popup to withdraw, which may first collect a PIN before posting to the bank or UPI
 * endpoint. Location and logout events are handed to the global AppConfig.BALUPDATELISTENER.
 */
package com.weldator.payment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.activity.AppPolicyActivity;
import com.weldator.activity.ContactDetailsActivity;
import com.weldator.activity.ReferActivity;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.GetBalanceRequest;
import com.weldator.request.LogoutRequest;
import com.weldator.request.SelfWithdrawRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * Also serves as the click listener for every row wired in UIload and as the listener for every
 * request started here.
 */
public class WithdrawActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    //Session Manager Class
    public SessionManager session;
    //Context
    public Context CONTEXT;

    public Toolbar toolbar;

    public ImageView profileimg;
    /**
     * Looked up again each time UIload runs, so a redraw after a server response rebinds them
     * before setting text.
     */
    public TextView name, bal, dmtbal, appversion, primary_bank, vpa, note;
    public static final String TAG = "WithdrawActivity";
    public static long BACK_PRESS;

    /**
     * Holds this activity; it is assigned before getBalance runs so that the first request already
     * has a listener to report to.
     */
    public RequestListener requestListener;
    /**
     * Progress dialog from the latest getBalance or withdraw call; onStatus dismisses it when a
     * result arrives, and a newer call replaces it.
     */
    public PopupDialog dialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, since the layout has rows and buttons
        // to tap.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_withdraw);
        // Uses a throwaway SessionManager because the session field is not assigned until two
        // lines later.
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = WithdrawActivity.this;
        session = new SessionManager(CONTEXT);
        requestListener = this;
        // The balance request starts before the UI is drawn, so UIload first shows cached session
        // values and onStatus draws the screen again when the server answers SUCCESS.
        getBalance();

        UIload();

        // Back press simply finishes this screen, the same as the toolbar back button.
        onBackPressed(new Runnable() {
            public void run() {
                finish();

            }
        });
    }

    /**
     * Registers the given runnable as a back-press callback tied to this activity's lifecycle, so
     * it is removed when the activity is destroyed; a failure to register is only logged.
     */
    public void onBackPressed(Runnable callback) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Fills every view from the session and wires click handlers; it is safe to call again because
     * it only sets text, visibility and listeners.
     */
    @SuppressLint("SetTextI18n")
    public void UIload() {
        try {

            profileimg = (ImageView) findViewById(R.id.profileimg);

            // A non-empty picture path is joined onto the session's file domain and loaded, with
            // the launcher icon shown if loading fails; an empty path shows a bundled drawable.
            if (session.getKyc().getProfilepicturepath().length() > 0) {
                Picasso.get()
                        .load(session.fileDomain() + session.getKyc().getProfilepicturepath())
                        .error(R.mipmap.ic_launcher_round)
                        .into(profileimg);
            } else {
                ImageViewExtensionKt.setDrawableImage(profileimg, R.drawable.reg_bearded_man, true);
            }

            name = (TextView) findViewById(R.id.name);
            name.setText(session.getOutletname());

            bal = findViewById(R.id.bal);
            dmtbal = findViewById(R.id.dmtbal);
            note = findViewById(R.id.note);

            appversion = findViewById(R.id.appversion);
            appversion.setText("App Version : 6.0");


            primary_bank = findViewById(R.id.primary_bank);
            // With a verified bank account, the bank name and the last four account characters are
            // shown after a fixed mask, e.g. account 123456787890 shows as XXXXXXXX7890, and
            // withdraw replaces add-bank.
            if (session.getKyc().Bankacverify.Isverified) {

                if (!session.getBankName().isEmpty() && !session.getBankAccountNumber().isEmpty()) {
                    primary_bank.setText(session.getBankName() + "\n" + "XXXXXXXX" + session.getBankAccountNumber().substring(session.getBankAccountNumber().length() - 4));
                    primary_bank.setTextColor(Color.parseColor("#009900"));
                    findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                    findViewById(R.id.add_bank).setVisibility(View.GONE);
                } else {
                    primary_bank.setText(R.string.default_bank);
                    primary_bank.setTextColor(Color.parseColor("#FF1616"));
                    findViewById(R.id.withdraw).setVisibility(View.GONE);
                    findViewById(R.id.add_bank).setVisibility(View.VISIBLE);
                }

            } else {
                // Without a verified bank, a verified VPA alone shows the withdraw button but
                // leaves the bank label and add-bank button as they are; with neither verified,
                // only add-bank is offered.
                if (session.getKyc().VPAverify.Isverified) {
                    findViewById(R.id.withdraw).setVisibility(View.VISIBLE);
                } else {
                    primary_bank.setText(R.string.default_bank);
                    primary_bank.setTextColor(Color.parseColor("#FF1616"));
                    findViewById(R.id.withdraw).setVisibility(View.GONE);
                    findViewById(R.id.add_bank).setVisibility(View.VISIBLE);
                }

            }

            // When wallets are kept apart, both balances are shown under their session names and
            // the note is hidden; otherwise only the main balance is shown, with the note.
            if (session.isSeparatedmrbalance()) {
                dmtbal.setVisibility(View.VISIBLE);
                bal.setText(session.getMainwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getBalance());
                dmtbal.setText(session.getDmrwalletname() + " : " + AppConfig.RUPEE_SIGN + session.getDmrbalance());
                note.setVisibility(View.GONE);
            } else {
                dmtbal.setVisibility(View.GONE);
                bal.setText(AppConfig.RUPEE_SIGN + session.getBalance());
                note.setVisibility(View.VISIBLE);
            }

            findViewById(R.id.back).setOnClickListener(this);
            findViewById(R.id.whatsapp).setOnClickListener(this);

            findViewById(R.id.withdraw).setOnClickListener(this);
            findViewById(R.id.bank_title).setOnClickListener(this);
            findViewById(R.id.add_bank).setOnClickListener(this);
            findViewById(R.id.report_title).setOnClickListener(this);
            findViewById(R.id.kyc_title).setOnClickListener(this);

            if (session.isEnablekyc()) {
                findViewById(R.id.kyc_title).setVisibility(View.VISIBLE);
                findViewById(R.id.kyc_line).setVisibility(View.VISIBLE);
                // The status badge shows only for the exact string APPROVED; when KYC is disabled
                // the badge's visibility is left unchanged.
                if (session.getKycstatus().equals("APPROVED"))
                    findViewById(R.id.kyc_status).setVisibility(View.VISIBLE);
                else
                    findViewById(R.id.kyc_status).setVisibility(View.GONE);
            } else {
                findViewById(R.id.kyc_line).setVisibility(View.GONE);
                findViewById(R.id.kyc_title).setVisibility(View.GONE);
            }

            findViewById(R.id.refer_report_title).setOnClickListener(this);
            findViewById(R.id.support_title).setOnClickListener(this);

            findViewById(R.id.refund_title).setOnClickListener(this);
            findViewById(R.id.delete_title).setOnClickListener(this);
            findViewById(R.id.delete_account_title).setOnClickListener(this);
            findViewById(R.id.logout_title).setOnClickListener(this);
            findViewById(R.id.logoutall_title).setOnClickListener(this);
            findViewById(R.id.btn_tc).setOnClickListener(this);
            findViewById(R.id.btn_pp).setOnClickListener(this);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {

            // Each branch compares the tapped view's id; an id without a branch does nothing.
            if (view.getId() == R.id.back) {
                finish();
            } else if (view.getId() == R.id.whatsapp) {

                // The WhatsApp template's TEXT placeholder is replaced by the session's number,
                // and the resulting URI is opened by whatever app handles ACTION_VIEW.
                Uri uri = Uri.parse(AppConfig.WHSAPP.replace("TEXT", session.getWhatsappnumber()));
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);

            } else if (view.getId() == R.id.withdraw) {

                // When location is off, no dialog or toast appears.
                if (SessionManager.isLocationEnabled(CONTEXT)) {
                    // The balance is parsed from the session string. Any value of 100 or more opens
                    // the withdraw dialog, e.g. 150 passes and 99.50 does not. A non-numeric balance
                    // throws NumberFormatException, which the outer catch reports to Crashlytics.
                    if (Double.parseDouble(session.getBalance()) >= 100) {
                        WithdrawWallet();
                    } else {
                        Toast.makeText(CONTEXT, "Minimum ₹ 100. Insufficient funds. Unable to withdraw " + session.getBalance(), Toast.LENGTH_SHORT).show();
                    }
                }
                // The listener gets the loc event on every withdraw tap, whether or not location
                // was enabled or the balance was enough.
                if (null != AppConfig.BALUPDATELISTENER)
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "loc", "", "");

            } else if (view.getId() == R.id.bank_title) {
                // Both bank rows open the bank screen and finish this one, so returning from it
                // does not land on a stale copy of this screen.
                Intent intent = new Intent(CONTEXT, BankAddActivity.class);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
            } else if (view.getId() == R.id.add_bank) {
                Intent intent = new Intent(CONTEXT, BankAddActivity.class);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).finish();
            } else if (view.getId() == R.id.report_title) {
                Intent intent = new Intent(CONTEXT, WithdrawReportsActivity.class);
                ((Activity) CONTEXT).startActivity(intent);
            } else if (view.getId() == R.id.kyc_title) {
                Intent intent = new Intent(CONTEXT, KycPageActivity.class);
                // Passes OFF as the select type to the KYC page.
                intent.putExtra(AppConfig.SELECTTYPE, "OFF");
                ((Activity) CONTEXT).startActivity(intent);
            } else if (view.getId() == R.id.refer_report_title) {
                startActivity(new Intent(CONTEXT, ReferActivity.class));
            } else if (view.getId() == R.id.support_title) {

                Intent intent = new Intent(CONTEXT, ContactDetailsActivity.class);
                ((Activity) CONTEXT).startActivity(intent);

            } else if (view.getId() == R.id.refund_title) {

                // Each policy row opens the same viewer with a title string and a page URL built
                // from the file domain plus a fixed path.
                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_refund_policy));
                intent.putExtra(AppConfig.TYPE, session.fileDomain() + "/refund-policy");
                ((Activity) CONTEXT).startActivity(intent);

            } else if (view.getId() == R.id.delete_title) {

                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_delete_policy));
                intent.putExtra(AppConfig.TYPE, session.fileDomain() + "/deletemyaccount");
                ((Activity) CONTEXT).startActivity(intent);

            } else if (view.getId() == R.id.delete_account_title) {

                // Deletion needs an explicit confirmation; the popup cannot be cancelled by
                // tapping outside, and only the positive button calls DeleteAccount.
                PopupDialog.getInstance(CONTEXT)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.delete_ac_title))
                        .setDescription(getString(R.string.delete_ac_msg))
                        .setPopupDialogIcon(R.drawable.delete_profile)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {

                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                WithdrawActivity.this.DeleteAccount();

                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {
                                super.onNegativeClicked(dialog);
                            }
                        });

            } else if (view.getId() == R.id.logout_title) {
                // Logging out is left entirely to the global listener; if none is set, the tap
                // does nothing and the screen stays open.
                if (null != AppConfig.BALUPDATELISTENER) {
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "log", "", "");
                    finish();
                }

            } else if (view.getId() == R.id.logoutall_title) {

                // Same as logout, but sends logall to the listener.
                if (null != AppConfig.BALUPDATELISTENER) {
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "logall", "", "");
                    finish();
                }

            } else if (view.getId() == R.id.btn_tc) {

                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                intent.putExtra(AppConfig.TYPE, session.fileDomain() + "/terms-conditions");
                ((Activity) CONTEXT).startActivity(intent);

            } else if (view.getId() == R.id.btn_pp) {

                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                intent.putExtra(AppConfig.TYPE, session.fileDomain() + "/privacy-policy");
                ((Activity) CONTEXT).startActivity(intent);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }


    /**
     * Posts the API token to the balance URL. The result is delivered to onStatus, which dismisses
     * the progress dialog stored here. With no network, only an alert is shown and no dialog is
     * created.
     */
    private void getBalance() {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                GetBalanceRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.GET_BALANCE_URL, params);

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
     * Sends the delete request through LogoutRequest, without a progress dialog. onStatus still
     * dismisses whatever dialog the field last held, if any.
     */
    public void DeleteAccount() {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DELETEACCOUNT_URL, params);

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
     * Posts the API token to the referral insights URL through LogoutRequest, with its result
     * delivered to onStatus like every other request here.
     */
    public void referralinsights() {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                LogoutRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.REFERRAL_IN_SIGHTS_URL, params);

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
     * Sends a self-withdrawal for type BANK or UPI. Any other type builds the parameters but sends
     * nothing.
     */
    public final void withdraw(String type) {
        try {

            if (!SessionManager.networkCheck.checkNow(CONTEXT)) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
                return;
            }
            // The progress dialog is shown before the PIN prompt, so it stays up while the user
            // enters the PIN and is dismissed only by onStatus.
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
            if (session.enablepin()) {
                // The request is built inside the callback because the PIN is only known once the
                // user enters it; the second and third values the callback receives are not used.
                EnterPinAPI.GetGlobalPin(CONTEXT, new EnterPinListener() {
                    @Override
                    public void currentPin(String pin, String second, String third) {

                        Map<String, String> params = new HashMap<>();
                        params.put(AppConfig.API_TOKEN, session.getApiToken());
                        params.put(AppConfig.LATLONG, session.getDeviceLOC());
                        params.put(AppConfig.PIN, pin);
                        // The request id is the API token joined to the current time in
                        // milliseconds, e.g. token abc at 1700000000000 gives abc_1700000000000.
                        params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                        params.put(AppConfig.FORMAT, AppConfig.JSON);

                        if (type.equals("BANK")) {
                            SelfWithdrawRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_SELF_WITHDRAW, params);
                        } else if (type.equals("UPI")) {
                            SelfWithdrawRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_SELF_WITHDRAW_UPI, params);
                        }

                    }
                });
            } else {

                // Same parameters as the PIN branch, minus the PIN.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.LATLONG, session.getDeviceLOC());
                params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                params.put(AppConfig.FORMAT, AppConfig.JSON);


                if (type.equals("BANK")) {
                    SelfWithdrawRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_SELF_WITHDRAW, params);
                } else if (type.equals("UPI")) {
                    SelfWithdrawRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.B2C_SELF_WITHDRAW_UPI, params);
                }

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
            // Dismisses the progress dialog first, so every outcome, including failures, clears
            // the waiting state.
            if (null != dialog)
                dialog.dismissDialog();

            // SUCCESS redraws the whole screen from the session values.
            if (status.equals("SUCCESS")) {
                UIload();
            } else if (status.equals("WITHDRAW")) {
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, getString(R.string.success), message);
                getBalance();
            } else if (status.equals("LOGOUT")) {
                // Swaps the API token for AppConfig.USER_TOKEN before handing logall to the
                // listener. The toast is shown even after finish has been called.
                session.setApiToken(AppConfig.USER_TOKEN);
                if (null != AppConfig.BALUPDATELISTENER) {
                    AppConfig.BALUPDATELISTENER.onUpdate(session, null, "logall", "", "");
                    finish();
                }

                Toast.makeText(CONTEXT, "" + message, Toast.LENGTH_LONG).show();
            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), message);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), message);
            } else {
                // Any status not listed becomes the alert heading itself, with the message as its
                // text.
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, status, message);
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Builds the payout choice dialog from the session's bank and VPA details. Each option closes
     * it and opens a confirmation popup, whose positive button calls withdraw with BANK or UPI.
     */
    public final void WithdrawWallet() {
        try {

            // This local dialog hides the progress dialog field, so dismissing it never touches
            // the dialog onStatus manages.
            Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.withdraw_dialog);

            ((TextView) dialog.findViewById(R.id.bank_name)).setText(session.getBankName());
            ((TextView) dialog.findViewById(R.id.bank_ac)).setText(session.getBankAccountNumber());
            ((TextView) dialog.findViewById(R.id.bank_ifsc)).setText(session.getIFSCODE());

            // The bank option is shown only when bank name, account number and IFSC are all
            // non-empty.
            if (!session.getBankName().isEmpty() && !session.getBankAccountNumber().isEmpty() && !session.getIFSCODE().isEmpty()) {
                dialog.findViewById(R.id.line).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.bank_title).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.line).setVisibility(View.GONE);
                dialog.findViewById(R.id.bank_title).setVisibility(View.GONE);
            }

            ((TextView) dialog.findViewById(R.id.vpa_name)).setText(session.getKyc().VPAverify.vpaname);
            ((TextView) dialog.findViewById(R.id.vpa_id)).setText(session.getKyc().VPAverify.vpa);

            // This check also sets the divider shared with the bank check, so the VPA result
            // decides whether the divider is finally shown. VPA values are only tested for null,
            // so empty strings still show the option.
            if (session.getKyc().VPAverify.vpaname != null && session.getKyc().VPAverify.vpa != null) {
                dialog.findViewById(R.id.line).setVisibility(View.VISIBLE);
                dialog.findViewById(R.id.vpa_title).setVisibility(View.VISIBLE);
            } else {
                dialog.findViewById(R.id.line).setVisibility(View.GONE);
                dialog.findViewById(R.id.vpa_title).setVisibility(View.GONE);
            }
            // The choice dialog is dismissed before the confirmation appears, so only one dialog
            // is on screen at a time.
            dialog.findViewById(R.id.bank_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.STANDARD)
                            .setHeading(getString(R.string.confirmation_required))
                            .setDescription(getString(R.string.withdraw_msg))
                            .setPopupDialogIcon(R.drawable.with_wallet)
                            .setCancelable(false)
                            .setPositiveButtonText(getString(R.string.withdraw))
                            .setPositiveButtonBackground(R.drawable.ripple_bg_green_10)
                            .showDialog(new OnDialogButtonClickListener() {

                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    withdraw("BANK");
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                }
            });

            dialog.findViewById(R.id.vpa_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();

                    PopupDialog.getInstance(CONTEXT)
                            .setStyle(Styles.STANDARD)
                            .setHeading(getString(R.string.confirmation_required))
                            .setDescription(getString(R.string.withdraw_msg_upi))
                            .setPopupDialogIcon(R.drawable.with_wallet)
                            .setCancelable(false)
                            .setPositiveButtonText(getString(R.string.withdraw))
                            .setPositiveButtonBackground(R.drawable.ripple_bg_green_10)
                            .showDialog(new OnDialogButtonClickListener() {

                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    withdraw("UPI");
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {
                                    super.onNegativeClicked(dialog);
                                }
                            });
                }
            });

            // Shown only after both options are configured; it can be cancelled with back or an
            // outside tap.
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }
}
