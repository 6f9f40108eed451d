package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.payment.CallBackListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.RechargeRequest;
import com.weldator.secure.PinListener;
import com.weldator.secure.TransactionPinActivity;
import com.weldator.utils.Constant;
import java.util.HashMap;
import java.util.Map;

/**
 * Screen for fetching a bill and paying it. The bill arrives through onStatus, payment is started
 * by onRechargeCall, and its result arrives through onRecharge.
 */
@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener,
        PinListener, UpdateListener, CallBackListener {

    public static final String TAG = BbpsBillsActivity.class.getSimpleName();
    public SessionManager session;


    /**
     * Cast to Activity when the PIN screen is started, so it must hold an Activity.
     */
    public Context CONTEXT;
    /**
     * Holds the progress dialog opened before a server call. Both result callbacks dismiss it
     * first, so a reply never leaves the spinner on screen.
     */
    public PopupDialog dialog;
    public String Type = "Recharge";
    public RechargeListener rechargeListener;

    public String selectoperator = "", url_icon = "";
    public EditText inputAmount, mnlabel, mnno;
    public TextView cust_name, bill_number, billdate, billperiod, b, du, max, amt, p, pp, addinfo;
    public Button recharge;
    public CheckBox checkBox1, checkBox2, checkBox3, checkBox4, checkBox5;
    /**
     * amtcheckBox0 is the fetched bill amount. amtcheckBox1 to amtcheckBox5 are the amounts behind
     * checkBox1 to checkBox5. Unchecking any box puts amtcheckBox0 back into the amount field.
     */
    public String amtcheckBox0, amtcheckBox1, amtcheckBox2, amtcheckBox3, amtcheckBox4, amtcheckBox5;

    /**
     * Either hands the payment to the PIN screen or posts it to the server. The same operator,
     * amount, customer number and ten extra fields are sent on both paths.
     */
    public final void onRechargeCall(String mn, String ca,
                                String operator,
                                String field1, String field2, String field3, String field4, String field5,
                                String field6, String field7, String field8, String field9, String field10) {
        try {
            // Without a connection nothing is sent and only an alert is shown.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // A PIN is asked only when it is enabled for this Type and also enabled in the
                // session. Otherwise the request goes straight to the server.
                if (SessionManager.getEnablePinCode(Type).equals("true") && session.enablepin()) {
                    // Summary for the PIN screen. With mn "9876543210" and ca "100" the last line
                    // reads "Amount " followed by AppConfig.RUPEE_SIGN and "100", with no colon
                    // after "Amount".
                    String text = "Operator : " + selectoperator + "\n" + "Number : " + mn + "\n" + "Amount " + AppConfig.RUPEE_SIGN + ca;

                    Intent pinIntent = new Intent(CONTEXT, TransactionPinActivity.class);
                    pinIntent.putExtra(AppConfig.TYPE, Type);
                    pinIntent.putExtra(AppConfig.MN, mn);
                    pinIntent.putExtra(AppConfig.OP, operator);
                    pinIntent.putExtra(AppConfig.AMT, ca);
                    // The customer number is read from the mnno field at call time, not passed in
                    // as a parameter.
                    pinIntent.putExtra(AppConfig.CUSTMN, mnno.getText().toString().trim());

                    //extra parameters
                    pinIntent.putExtra(AppConfig.FIELD1, field1);
                    pinIntent.putExtra(AppConfig.FIELD2, field2);
                    pinIntent.putExtra(AppConfig.FIELD3, field3);
                    pinIntent.putExtra(AppConfig.FIELD4, field4);
                    pinIntent.putExtra(AppConfig.FIELD5, field5);
                    pinIntent.putExtra(AppConfig.FIELD6, field6);
                    pinIntent.putExtra(AppConfig.FIELD7, field7);
                    pinIntent.putExtra(AppConfig.FIELD8, field8);
                    pinIntent.putExtra(AppConfig.FIELD9, field9);
                    pinIntent.putExtra(AppConfig.FIELD10, field10);
                    pinIntent.putExtra(AppConfig.OPICON, url_icon);
                    pinIntent.putExtra(AppConfig.TEXT, text);

                    ((Activity) CONTEXT).startActivity(pinIntent);
                    ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                    // The form is cleared as soon as the PIN screen starts, so it is empty when
                    // the user comes back, whatever the outcome.
                    mnlabel.setText("");
                    inputAmount.setText("");
                    loadUI();
                } else {
                    // Stored in dialog so that onRecharge can dismiss it when the reply arrives.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                    Map<String, String> params = new HashMap<>();
                    params.put(AppConfig.API_TOKEN, session.getApiToken());
                    params.put(AppConfig.MN, mn);
                    params.put(AppConfig.OP, operator);
                    params.put(AppConfig.AMT, ca);
                    params.put(AppConfig.CUSTMN, mnno.getText().toString().trim());

                    params.put(AppConfig.FIELD1, field1);
                    params.put(AppConfig.FIELD2, field2);
                    params.put(AppConfig.FIELD3, field3);
                    params.put(AppConfig.FIELD4, field4);
                    params.put(AppConfig.FIELD5, field5);
                    params.put(AppConfig.FIELD6, field6);
                    params.put(AppConfig.FIELD7, field7);
                    params.put(AppConfig.FIELD8, field8);
                    params.put(AppConfig.FIELD9, field9);
                    params.put(AppConfig.FIELD10, field10);
                    params.put(AppConfig.FORMAT, AppConfig.JSON);


                    // The reply goes to rechargeListener, not necessarily to this activity, so
                    // onRecharge here runs only if that field points back to it.
                    RechargeRequest rechargeRequest = RechargeRequest.getInstance(this.CONTEXT);
                    rechargeRequest.serverRequest(rechargeListener, AppConfig.RECHARGE_URL, params);

                }
            } else {
                session.SHOW_ALERT(this.CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            // Any failure in building or sending the request is only logged and reported under the
            // "oRC" tag. The user sees no message.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oRC");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Shows the server's answer to a payment. Status "RECHARGE" with a non-null bean is a real
     * transaction result; anything else is shown as an error.
     */
    @Override
    public void onRecharge(String status, String msg, RechargeBean recharge) {
        try {
            // Runs before any branch, so the spinner is closed even when a later step throws.
            if (dialog != null)
                dialog.dismissDialog();
            if (status.equals("RECHARGE") && recharge != null) {
                // SUCCESS and PENDING are both shown in the success style, with the server's
                // status as heading and its remark as text.
                if (recharge.getStatus().equals("SUCCESS")) {

                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.SUCCESS)
                            .setHeading(recharge.getStatus())
                            .setDescription(recharge.getRemark())
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });
                } else if (recharge.getStatus().equals("PENDING")) {
                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.SUCCESS)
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
                    // FAILED gets the failure style. Any other status falls through to the alert
                    // style.
                    if (recharge.getStatus().equals("FAILED")) {
                        PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.FAILED)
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
                        PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.ALERT)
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
                }
                // The form is reset only when a transaction bean came back. Error replies leave
                // the entered number and amount in place so they can be retried.
                mnlabel.setText("");
                inputAmount.setText("");
                loadUI();
            } else {
                // "ERROR" gets the generic oops heading. Any other status string is shown as the
                // heading itself.
                if (status.equals("ERROR")) {
                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.ALERT)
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
                    PopupDialog.getInstance(BbpsBillsActivity.this).setStyle(Styles.ALERT)
                            .setHeading(status)
                            .setDescription(msg)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });

                }
            }

        } catch (Exception e) {
            // A null status, or a bean with a null status, ends up here after the spinner is
            // already closed.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  oR");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Receives the bill fetch result. For type "BILL", data "true" means the bill is in
     * Constant.BILL, "false" means the fetch was refused, and any other value is an error text.
     */
    @Override
    public void onStatus(String type, String data) {
        try {
            // Dismissed before parsing, so an empty or broken bill still closes the spinner.
            if (dialog != null)
                dialog.dismissDialog();
            if (type.equals("BILL")) {
                try {
                    if (data.equals("true")) {
                        // Only the first entry of the shared Constant.BILL list is shown. A null
                        // or empty list shows nothing more.
                        if (Constant.BILL != null && !Constant.BILL.isEmpty()) {
                            findViewById(R.id.txt).setVisibility(View.VISIBLE);
                            // Each bill field counts as absent when it is null, empty or the
                            // literal text "null". Absent fields have their view hidden.
                            if (Constant.BILL.get(0).getCustomername() != null && !Constant.BILL.get(0).getCustomername().equals("null") && Constant.BILL.get(0).getCustomername().length() > 0) {
                                cust_name.setText(Constant.BILL.get(0).getCustomername());
                            } else {
                                cust_name.setText("");
                                cust_name.setVisibility(View.GONE);
                            }
                            if (Constant.BILL.get(0).getBillnumber() != null && !Constant.BILL.get(0).getBillnumber().equals("null") && Constant.BILL.get(0).getBillnumber().length() > 0) {
                                bill_number.setText("Bill Number : " + Constant.BILL.get(0).getBillnumber());
                            } else {
                                bill_number.setText("Bill Number : ");
                                bill_number.setVisibility(View.GONE);
                            }
                            if (Constant.BILL.get(0).getBillAmount() != null && !Constant.BILL.get(0).getBillAmount().equals("null") && Constant.BILL.get(0).getBillAmount().length() > 0) {
                                // The bill amount is also put into the editable field, with the
                                // cursor at its end, so paying it needs no typing.
                                amt.setText("\u20b9 " + Constant.BILL.get(0).getBillAmount());
                                inputAmount.setText(Constant.BILL.get(0).getBillAmount());
                                inputAmount.setSelection(Constant.BILL.get(0).getBillAmount().length());
                                requestFocus(inputAmount);
                                // Kept as the fallback amount that the checkbox listeners restore
                                // when a box is unchecked.
                                amtcheckBox0 = Constant.BILL.get(0).getBillAmount();
                                // The pay button is shown only when a bill amount exists. Without
                                // one it is hidden, so the bill cannot be paid from here.
                                findViewById(R.id.recharge).setVisibility(View.VISIBLE);
                            } else {
                                amt.setText("N/A");
                                amt.setVisibility(View.GONE);
                                inputAmount.setText("");
                                findViewById(R.id.recharge).setVisibility(View.GONE);
                            }
                            if (Constant.BILL.get(0).getBilldate() != null && !Constant.BILL.get(0).getBilldate().equals("null") && Constant.BILL.get(0).getBilldate().length() > 0) {
                                billdate.setText("Bill Date : " + Constant.BILL.get(0).getBilldate());
                            } else {
                                billdate.setText("Bill Date : ");
                                billdate.setVisibility(View.GONE);
                            }
                            if (Constant.BILL.get(0).getBillperiod() != null && !Constant.BILL.get(0).getBillperiod().equals("null") && Constant.BILL.get(0).getBillperiod().length() > 0) {
                                billperiod.setText("Bill Period : " + Constant.BILL.get(0).getBillperiod());
                            } else {
                                billperiod.setText("Bill Period : ");
                                billperiod.setVisibility(View.GONE);
                            }
                            b.setVisibility(View.GONE);
                            // The due date also treats "NA" as absent, which no other field does.
                            if (Constant.BILL.get(0).getDueDate() != null && !Constant.BILL.get(0).getDueDate().equals("null") && !Constant.BILL.get(0).getDueDate().equals("NA") && Constant.BILL.get(0).getDueDate().length() > 0) {
                                Constant.BILL.get(0).getDueDate();
                                du.setText("Bill Due Date : " + Constant.BILL.get(0).getDueDate());

                            } else {
                                du.setText("");
                                du.setVisibility(View.GONE);
                            }
                            Constant.BILL.get(0).getMaxBillAmount();
                            if (Constant.BILL.get(0).getMaxBillAmount() != null && !Constant.BILL.get(0).getMaxBillAmount().equals("null") && Constant.BILL.get(0).getMaxBillAmount().length() > 0) {
                                max.setText("Max Bill Amt : " + Constant.BILL.get(0).getMaxBillAmount());

                            } else {
                                max.setText("");
                                max.setVisibility(View.GONE);
                            }
                            p.setVisibility(View.GONE);
                            pp.setVisibility(View.GONE);
                            // Only the exact value "true" shows the amount row, R.id.Amt. Both
                            // branches put the current field amount into the button label. If the
                            // flag is absent, the label is left unchanged.
                            if (Constant.BILL.get(0).getAcceptPartPay() != null && !Constant.BILL.get(0).getAcceptPartPay().equals("null") && Constant.BILL.get(0).getAcceptPartPay().length() > 0) {
                                if (Constant.BILL.get(0).getAcceptPartPay().equals("true")) {
                                    findViewById(R.id.Amt).setVisibility(View.VISIBLE);
                                    recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                                } else {
                                    findViewById(R.id.Amt).setVisibility(View.GONE);
                                    recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                                }
                            }
                            //AddInfo
                            if (!Constant.ADDINFO.isEmpty()) {
                                findViewById(R.id.addinfo).setVisibility(View.VISIBLE);
                                // Each entry becomes one "name : value" line. Two entries A=1 and
                                // B=2 give "A : 1\nB : 2\n", including the trailing newline.
                                String addInfoText = "";
                                for (int i = 0; i < Constant.ADDINFO.size(); i++) {

                                    addInfoText = addInfoText + Constant.ADDINFO.get(i).getName() + " : " + Constant.ADDINFO.get(i).getValue() + "\n";
                                }
                                addinfo.setText(addInfoText);
                            }

                            if (!Constant.AMTINFO.isEmpty()) {
                                findViewById(R.id.amtinfo).setVisibility(View.VISIBLE);

                                // Only the first five entries are mapped, to checkBox1 to
                                // checkBox5 in order. Any further entries are ignored.
                                for (int i = 0; i < Constant.AMTINFO.size(); i++) {
                                    if (i == 0) {
                                        checkBox1.setVisibility(View.VISIBLE);
                                        checkBox1.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox1 = Constant.AMTINFO.get(i).getValue();
                                        // On a repeated fetch, unchecking a box that was checked
                                        // fires its earlier listener. That listener resets the
                                        // amount to amtcheckBox0, which was already updated above.
                                        checkBox1.setChecked(false);
                                    } else if (i == 1) {
                                        checkBox2.setVisibility(View.VISIBLE);
                                        checkBox2.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox2 = Constant.AMTINFO.get(i).getValue();
                                        checkBox2.setChecked(false);
                                    } else if (i == 2) {
                                        checkBox3.setVisibility(View.VISIBLE);
                                        checkBox3.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox3 = Constant.AMTINFO.get(i).getValue();
                                        checkBox3.setChecked(false);
                                    } else if (i == 3) {
                                        checkBox4.setVisibility(View.VISIBLE);
                                        checkBox4.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox4 = Constant.AMTINFO.get(i).getValue();
                                        checkBox4.setChecked(false);
                                    } else if (i == 4) {
                                        checkBox5.setVisibility(View.VISIBLE);
                                        checkBox5.setText(Constant.AMTINFO.get(i).getName());
                                        amtcheckBox5 = Constant.AMTINFO.get(i).getValue();
                                        checkBox5.setChecked(false);
                                    }

                                }
                                // The listeners make the five boxes act as a single choice.
                                // Checking one unchecks the others and loads its amount into the
                                // field.
                                checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            // The other boxes are unchecked before setText. Their
                                            // listeners fire with isChecked false and write
                                            // amtcheckBox0. The setText below runs last, so the
                                            // field ends with this box's amount.
                                            checkBox2.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox1);
                                            inputAmount.setSelection(amtcheckBox1.length());
                                        } else {
                                            // Unchecking a box without checking another restores
                                            // the fetched bill amount.
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox1.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox2);
                                            inputAmount.setSelection(amtcheckBox2.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox1.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox3);
                                            inputAmount.setSelection(amtcheckBox3.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox1.setChecked(false);
                                            checkBox5.setChecked(false);
                                            inputAmount.setText(amtcheckBox4);
                                            inputAmount.setSelection(amtcheckBox4.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });
                                checkBox5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    public void onCheckedChanged(CompoundButton buttonView,
                                                                 boolean isChecked) {
                                        if (isChecked) {
                                            checkBox2.setChecked(false);
                                            checkBox3.setChecked(false);
                                            checkBox4.setChecked(false);
                                            checkBox1.setChecked(false);
                                            inputAmount.setText(amtcheckBox5);
                                            inputAmount.setSelection(amtcheckBox5.length());
                                        } else {
                                            inputAmount.setText(amtcheckBox0);
                                        }
                                    }
                                });

                            }

                        }

                    } else if (data.equals("false")) {
                        // Assumes Constant.BILL holds at least one entry. If it does not, the
                        // inner catch logs "BILL ST" and no message is shown.
                        PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                                .setHeading(getString(R.string.oops))
                                .setDescription(Constant.BILL.get(0).getStatusMessage())
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onDismissClicked(Dialog dialog) {
                                        super.onDismissClicked(dialog);
                                    }

                                });
                    } else {

                        // Any data other than "true" or "false" is treated as the error text
                        // itself.
                        PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                                .setHeading(getString(R.string.oops))
                                .setDescription(data)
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
                    FirebaseCrashlytics.getInstance().log(TAG + " BILL ST");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else {
                // Non-bill types follow the same rule as onRecharge. "ERROR" gets the oops
                // heading, and any other type is used as the heading.
                if (type.equals("ERROR")) {
                    PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                            .setHeading(getString(R.string.oops))
                            .setDescription(data)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });


                } else {

                    PopupDialog.getInstance(this).setStyle(Styles.ALERT)
                            .setHeading(type)
                            .setDescription(data)
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onDismissClicked(Dialog dialog) {
                                    super.onDismissClicked(dialog);
                                }

                            });

                }
            }
        } catch (Exception e) {
            // Failures outside the bill branch are only logged and reported under the "ONST" tag,
            // after the spinner has already been closed.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + " ONST");
            FirebaseCrashlytics.getInstance().recordException(e);

        }

    }

}
