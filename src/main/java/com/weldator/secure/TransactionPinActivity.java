/*
 * Collects a numeric PIN on a keypad screen and, once four digits are entered, sends a recharge
 * request carrying that PIN and the payment details passed in through the launching intent.
 * onCreate copies the intent extras into the static fields, wires the digit keys and delete button
 * to the PinPFCodeView, and shows the operator logo and text. Each key press feeds the code view,
 * and reaching four characters runs submitRecharge, which picks the fields to send by TYPE and
 * hands them to onRechargeCall. The reply returns through onRecharge, because this activity is its
 * own RechargeListener. onRecharge shows a result popup, clears the code and, for success, pending
 * and most failures, starts the close timer from PinPageClose, which onDestroy cancels.
 */
package com.weldator.secure;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.RechargeRequest;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

public class TransactionPinActivity extends AppCompatActivity implements View.OnClickListener,RechargeListener {

    public static final String TAG = TransactionPinActivity.class.getSimpleName();
    /**
     * Image location read from the extras and loaded into op_logo with Picasso; when the extra is
     * absent it is null and no image is loaded.
     */
    public String OPICON = "";

    public ImageView op_logo;
    public PinPFCodeView mCodeView;
    public TextView title_text_view,rech_text;

    public View mDeleteButton;

    /**
     * These are static, so every instance shares them and they keep their values between launches.
     * They start as key-like strings and are overwritten from the extras in onCreate, becoming
     * null for any missing extra. MN, AMT and OPCODE are emptied in onRecharge after any result
     * except an invalid PIN.
     */
    public static String MN = "mn";
    public static String OPCODE = "op";
    public static String AMT = "amt";
    public static String CUSTMN = "custmn";
    public static String TYPE = "type";
    public static String TEXT = "text";

    /**
     * FIELD1 to FIELD10 are all sent only for types other than prepaid and the two DTH types;
     * those three send just FIELD1 and FIELD2.
     */
    public static String FIELD1 = "field1";
    public static String FIELD2 = "field2";
    public static String FIELD3 = "field3";
    public static String FIELD4 = "field4";
    public static String FIELD5 = "field5";
    public static String FIELD6 = "field6";
    public static String FIELD7 = "field7";
    public static String FIELD8 = "field8";
    public static String FIELD9 = "field9";
    public static String FIELD10 = "field10";

    public Context CONTEXT;
    public SessionManager session;

    public PopupDialog dialog;
    /**
     * Always this activity; it is the listener handed to RechargeRequest so that replies land in
     * onRecharge.
     */
    public RechargeListener rechargeListener;
    /**
     * Set by PinPageClose and cancelled in onDestroy; it is null while no automatic close is
     * pending.
     */
    private CountDownTimer closeTimer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pin_lock_activity);

        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());

        CONTEXT = TransactionPinActivity.this;
        rechargeListener = this;

        // Built from the application context and used for the API token, the progress animation
        // and the no-network alert.
        session = new SessionManager(getApplicationContext());

        op_logo = (ImageView) findViewById(R.id.op_logo);
        rech_text = (TextView) findViewById(R.id.rech_text);

        mCodeView = (PinPFCodeView) findViewById(R.id.code_view);
        initKeyViews();

        title_text_view = (TextView) findViewById(R.id.title_text_view);
        title_text_view.setText(getString(R.string.lock_screen_title_pin));

        mDeleteButton = findViewById(R.id.button_delete);
        mDeleteButton.setOnClickListener(mOnDeleteButtonClickListener);
        mDeleteButton.setOnLongClickListener(mOnDeleteButtonOnLongClickListener);

        // A missing extra yields null, and an extra that is not a String throws
        // ClassCastException. The catch below only logs it, leaving later fields, the logo and the
        // text unset.
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                TYPE = (String) extras.get(AppConfig.TYPE);
                MN = (String) extras.get(AppConfig.MN);
                OPCODE = (String) extras.get(AppConfig.OP);
                AMT = (String) extras.get(AppConfig.AMT);
                CUSTMN = (String) extras.get(AppConfig.CUSTMN);
                FIELD1 = (String) extras.get(AppConfig.FIELD1);
                FIELD2 = (String) extras.get(AppConfig.FIELD2);
                FIELD3 = (String) extras.get(AppConfig.FIELD3);
                FIELD4 = (String) extras.get(AppConfig.FIELD4);
                FIELD5 = (String) extras.get(AppConfig.FIELD5);
                FIELD6 = (String) extras.get(AppConfig.FIELD6);
                FIELD7 = (String) extras.get(AppConfig.FIELD7);
                FIELD8 = (String) extras.get(AppConfig.FIELD8);
                FIELD9 = (String) extras.get(AppConfig.FIELD9);
                FIELD10 = (String) extras.get(AppConfig.FIELD10);
                OPICON = (String) extras.get(AppConfig.OPICON);
                TEXT = (String) extras.get(AppConfig.TEXT);

                if (OPICON != null) {
                    Picasso.get().load(OPICON).into(op_logo);
                }

                rech_text.setText(TEXT);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }



    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from dismissing the popup and calling finish after the
        // activity is already gone.
        if (closeTimer != null) {
            closeTimer.cancel();
            closeTimer = null;
        }
        super.onDestroy();
    }

    /**
     * Every digit key shares one listener, which reads the digit from the button's own text rather
     * than from its id.
     */
    private void initKeyViews() {
        findViewById(R.id.button_0).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_1).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_2).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_3).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_4).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_5).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_6).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_7).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_8).setOnClickListener(mOnKeyClickListener);
        findViewById(R.id.button_9).setOnClickListener(mOnKeyClickListener);
    }

    /**
     * Key button Click Event Listener
     */
    public final View.OnClickListener mOnKeyClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only a TextView whose text is exactly one character counts as a digit. Other views
            // skip the input but still reach the length check below.
            if (v instanceof TextView) {
                TextView keyInput = (TextView) v;
                final CharSequence digit = keyInput.getText();
                if (digit.length() != 1) {
                    return;
                }

                // The code view returns its new length, which decides whether the delete button is
                // shown.
                int length = mCodeView.input(digit.toString());
                configureRightButton(length);
            }

            // Example: after the fourth key the code is "1234", and 4 > 3, so the recharge is
            // submitted at once with no confirm button.
            if (mCodeView.getCode().length() > 3) {
                submitRecharge();
            }
        }
    };

    /**
     * Delete Button Click Event Listener
     */
    public final View.OnClickListener mOnDeleteButtonClickListener =
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes one character; when the length reaches 0 the delete button is hidden
                    // again.
                    int length = mCodeView.delete();
                    configureRightButton(length);
                }
            };

    /**
     * Delete Button Long Click Event Listener
     */
    public final View.OnLongClickListener mOnDeleteButtonOnLongClickListener =
            new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // A long press empties the whole code and hides the delete button in one step.
                    mCodeView.clearCode();
                    configureRightButton(0);
                    return true;
                }
            };


    /**
     * A positive length shows and enables the delete button. Zero hides it with GONE and leaves
     * its enabled state unchanged.
     */
    private void configureRightButton(int length) {
        try {

            if (length > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
            } else {
                mDeleteButton.setVisibility(View.GONE);
            }

            if (length > 0) {
                mDeleteButton.setVisibility(View.VISIBLE);
                mDeleteButton.setEnabled(true);
                return;
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * The activity's own click handler does nothing; the keys and the delete button use the
     * listener fields above instead.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Once the PIN is complete, submits the recharge with the fields for its type
     */
    private void submitRecharge() {
        try {
            // Prepaid, DTH and DTH connection send the same reduced set: a blank customer number
            // and empty strings for FIELD3 to FIELD10. A null TYPE throws here and is only
            // recorded to Crashlytics, so no request is sent.
            if (TYPE.equals(AppConfig.Prepaid)) {
                onRechargeCall(MN, AMT, OPCODE, "", FIELD1, FIELD2, "", "", "", "", "", "", "", "");
            } else if (TYPE.equals(AppConfig.DTH)) {
                onRechargeCall(MN, AMT, OPCODE, "", FIELD1, FIELD2, "", "", "", "", "", "", "", "");
            } else if (TYPE.equals(AppConfig.DTHCONNS)) {
                onRechargeCall(MN, AMT, OPCODE, "", FIELD1, FIELD2, "", "", "", "", "", "", "", "");
            } else {
                onRechargeCall(MN, AMT, OPCODE, CUSTMN, FIELD1, FIELD2, FIELD3, FIELD4, FIELD5, FIELD6, FIELD7, FIELD8, FIELD9, FIELD10);
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * The parameters shadow the static fields of the same names, so the request uses exactly the
     * values passed in. With no network it shows an alert and sends nothing. Otherwise it shows a
     * progress popup, kept in dialog, which onRecharge dismisses when the reply arrives.
     */
    public final void onRechargeCall(String MN, String AMT, String OP, String CustMN, String F1,
                                String F2, String F3, String F4, String F5, String F6,
                                String F7, String F8, String F9, String F10) {

        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.MN, MN);
                params.put(AppConfig.OP, OP);
                params.put(AppConfig.AMT, AMT);
                params.put(AppConfig.CUSTMN, CustMN);
                params.put(AppConfig.FIELD1, F1);
                params.put(AppConfig.FIELD2, F2);
                params.put(AppConfig.FIELD3, F3);
                params.put(AppConfig.FIELD4, F4);
                params.put(AppConfig.FIELD5, F5);
                params.put(AppConfig.FIELD6, F6);
                params.put(AppConfig.FIELD7, F7);
                params.put(AppConfig.FIELD8, F8);
                params.put(AppConfig.FIELD9, F9);
                params.put(AppConfig.FIELD10, F10);
                // Request id is the API token, an underscore and the current epoch milliseconds;
                // for example, token "abc" at 1700000000000 gives "abc_1700000000000".
                params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
                // The PIN is read from the code view at send time and stays there until onRecharge
                // clears it.
                params.put(AppConfig.PIN, mCodeView.getCode());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                RechargeRequest.getInstance(CONTEXT).serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);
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
     * Dismisses the progress popup first, then chooses a popup style and closing behaviour from
     * the reply. Every path through the try ends by clearing the entered code.
     */
    @Override
    public void onRecharge(String status, String message, RechargeBean rechargeBean) {
        try {
            if (dialog != null)
                dialog.dismissDialog();

            // A status other than RECHARGE, or a missing bean, falls through to the last branch,
            // which shows the listener's message under the oops heading.
            if (status.equals("RECHARGE") && rechargeBean != null) {
                if (rechargeBean.getStatus().equals("SUCCESS") || rechargeBean.getStatus().equals("PENDING")) {
                    MN = "";
                    AMT = "";
                    OPCODE = "";

                    dialog = PopupDialog.getInstance(CONTEXT);
                    dialog.setStyle(Styles.SUCCESS)
                            .setHeading(rechargeBean.getStatus())
                            .setDescription(rechargeBean.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                    finish();
                                }
                            });
                    // Besides closing when the popup is dismissed, a success or pending result
                    // also starts the 10-second automatic close.
                    PinPageClose();
                } else if (rechargeBean.getStatus().equals("FAILED") || rechargeBean.getStatus().equals("REFUND")) {

                    // Only this remark, compared ignoring case, keeps the screen open. Its popup
                    // does not finish the activity, no close timer starts, and MN, AMT and OPCODE
                    // are kept, so retyping the PIN sends the same recharge again.
                    if (rechargeBean.getRemark().equalsIgnoreCase("Invalid Pin!")) {
                        dialog = PopupDialog.getInstance(CONTEXT);
                        dialog.setStyle(Styles.FAILED)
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
                        MN = "";
                        AMT = "";
                        OPCODE = "";

                        dialog = PopupDialog.getInstance(CONTEXT);
                        dialog.setStyle(Styles.FAILED)
                                .setHeading(rechargeBean.getStatus())
                                .setDescription(rechargeBean.getRemark())
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                        finish();
                                    }
                                });
                        PinPageClose();
                    }

                } else {
                    // Any other bean status closes only when the user dismisses the popup; no
                    // timer is started.
                    MN = "";
                    AMT = "";
                    OPCODE = "";

                    dialog = PopupDialog.getInstance(CONTEXT);
                    dialog.setStyle(Styles.ALERT)
                            .setHeading(rechargeBean.getStatus())
                            .setDescription(rechargeBean.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                    finish();
                                }
                            });
                }
            } else {
                MN = "";
                AMT = "";
                OPCODE = "";

                dialog = PopupDialog.getInstance(CONTEXT);
                dialog.setStyle(Styles.ALERT)
                        .setHeading(getString(R.string.oops))
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                finish();
                            }
                        });
            }

            // Runs after every branch, so the next four digits start a fresh code; an exception
            // thrown above skips it.
            mCodeView.clearCode();
            configureRightButton(0);

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * After MPIN.PinAuth is called with empty values (when MPIN is set), this activity closes
     * itself 10000 ms later unless the user has closed it first by dismissing the dialog, which
     * cancels the timer in onDestroy. The 1000 ms ticks do nothing.
     */
    public final void PinPageClose() {

        try {
            if (AppConfig.MPIN != null) {
                AppConfig.MPIN.PinAuth(session, "", "", null);
            }

            closeTimer = new CountDownTimer(10000, 1000) {

                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    // At this point dialog holds the result popup shown by onRecharge, so it is
                    // closed before the activity finishes.
                    if (dialog != null)
                        dialog.dismissDialog();

                    finish();
                }
            }.start();
        }catch (Exception e){
            Log.e(TAG, e.toString());
        }
    }
}
