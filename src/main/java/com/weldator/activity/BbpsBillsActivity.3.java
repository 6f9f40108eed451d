package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.payment.CallBackListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.secure.PinListener;
import com.weldator.utils.Constant;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {

    public static final String TAG;
    public ImageView icon_img;
    public EditText mnlabel;
    public Context CONTEXT;
    public EditText inputAmount;
    public SessionManager session;
    public String selectoperator = "";
    public String opCode         = "";
    public Button recharge;
    public String Type    = "Recharge";
    public String title   = "Pay";
    public double BALANCE = 0.0;
    public PopupDialog dialog;
    public String TYPE_WALLET = "main";

    /**
     * Chooses which wallet backs this screen's payments and caches its balance in BALANCE, tagging
     * it "main" or "dmr" in TYPE_WALLET.
     */
    public void reloadBalance() {
        try {
            // With no provider-type list loaded, the wallet follows the session's separate-DMR
            // flag alone.
            if (Constant.PROVIDER_TYPES == null || Constant.PROVIDER_TYPES.isEmpty()) {
                if (session.isSeparatedmrbalance()) {
                    TYPE_WALLET = "dmr";
                    // TYPE_WALLET is set before the balance is parsed, so an unparsable balance
                    // string leaves the new wallet name paired with the old BALANCE.
                    BALANCE = Double.parseDouble(session.getDmrbalance());
                } else {
                    TYPE_WALLET = "main";
                    BALANCE = Double.parseDouble(session.getBalance());
                }
                return;
            }

            // Every entry is scanned without breaking, so if several entries share this Type the
            // last one wins. If none match, TYPE_WALLET and BALANCE keep their previous values.
            for (int i = 0; i < Constant.PROVIDER_TYPES.size(); i++) {
                if (Constant.PROVIDER_TYPES.get(i).getProvidertype().equals(Type)) {
                    // The flag is a string compared exactly with "true", so any other value,
                    // including null-free variants like "True", selects the dmr wallet.
                    if (Constant.PROVIDER_TYPES.get(i).getUsemainwallet().equals("true")) {
                        TYPE_WALLET = "main";
                        BALANCE = Double.parseDouble(session.getBalance());
                    } else {
                        TYPE_WALLET = "dmr";
                        BALANCE = Double.parseDouble(session.getDmrbalance());
                    }
                }
            }

        } catch (Exception ex) {
            // Any failure here, such as a non-numeric balance, is only logged, and the fields stay
            // as they were at that point.
            Log.e("Exception", " == " + ex);
        }
    }

    /**
     * Submits the payment with the trimmed customer number, the trimmed amount, the selected
     * opCode and all ten extra field values, in that order. Failures are printed only, with no
     * user message.
     */
    @SuppressLint("SetTextI18n")
    public void RechargeCallService() {
        try {
            onRechargeCall(mnlabel.getText().toString().trim(),
                    inputAmount.getText().toString().trim(),
                    opCode,
                    Field1_Value(),
                    Field2_Value(),
                    Field3_Value(),
                    Field4_Value(),
                    Field5_Value(),
                    Field6_Value(),
                    Field7_Value(),
                    Field8_Value(),
                    Field9_Value(),
                    Field10_Value());

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One handler for every clickable view on this screen. Each branch has its own try, so one
     * failure never reaches another branch. Only the recharge branch and this outer catch report
     * to Crashlytics.
     */
    @Override
    public void onClick(View v) {
        try {

            if (v.getId() == R.id.change_op) {
                // CONTEXT is cast to Activity below, so it must hold an Activity. Otherwise the
                // cast fails and only the outer catch logs it.
                Intent mainIntent = new Intent(CONTEXT, OperatorsSelectActivity.class);
                mainIntent.putExtra(AppConfig.TITLE, title);

                mainIntent.putExtra(AppConfig.SELECTTYPE, Type);
                // FIELD1 is always sent as "1" from this screen.
                mainIntent.putExtra(AppConfig.FIELD1, "1");

                ((Activity) CONTEXT).startActivity(mainIntent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);

            } else if (v.getId() == R.id.view_bill) {
                try {
                    // The && chain short-circuits, so checks run in this order and stop at the
                    // first failure. Amount is not checked, because fetching a bill needs no
                    // amount.
                    if (validateOP() && validateNumber() && validateCustomerNumber() && validatedField1() && validatedField2() && validatedField3() && validatedField4() && validatedField5() && validatedField6() && validatedField7() && validatedField8() && validatedField9() && validatedField10()) {
                        getViewBill(mnlabel.getText().toString().trim(), opCode, Field1_Value(), Field2_Value(), Field3_Value(), Field4_Value(), Field5_Value(), Field6_Value(), Field7_Value(), Field8_Value(), Field9_Value(), Field10_Value());
                    }

                    // The keyboard is hidden whether or not validation passed.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mnlabel.getWindowToken(), 0);
                    // ALWAYS_HIDDEN keeps the keyboard from reappearing when the window regains
                    // focus.
                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }


            } else if (v.getId() == R.id.recharge) {
                try {
                    // Same checks as view_bill, with the amount checked last.
                    if (validateOP() && validateNumber() && validateCustomerNumber() && validatedField1() && validatedField2() && validatedField3() && validatedField4() && validatedField5() && validatedField6() && validatedField7() && validatedField8() && validatedField9() && validatedField10() && validateAmount()) {
                        // Only the "Member" role goes through the payment-mode choice. Every other
                        // role gets the confirm dialog and pays directly.
                        if (session.getRole().equals("Member")) {
                            // In "gateway" mode the whole amount goes to MoneyDialog. The wallet
                            // balance is not consulted.
                            if (session.defaultpaymentmode().equals("gateway")) {
                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();
                                }
                            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {
                                // "walletandgatewayseparate" behaves the same as "gateway": the
                                // full amount goes through MoneyDialog.
                                if (session.isEnablepg() || session.isEnableupinative()) {
                                    MoneyDialog(Double.valueOf(inputAmount.getText().toString().trim()));
                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();
                                }
                            } else if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {


                                // In combined mode a gateway must be enabled even when the wallet
                                // alone would cover the amount.
                                if (session.isEnablepg() || session.isEnableupinative()) {

                                    // The comparison uses the main-wallet balance from the
                                    // session, not BALANCE or TYPE_WALLET from reloadBalance.
                                    if (Double.parseDouble(session.getBalance()) < Double.parseDouble(inputAmount.getText().toString().trim())) {
                                        // Only the shortfall is sent to the gateway. For example,
                                        // a balance of 150 and an amount of 500 send 350.
                                        double neededamount = Double.parseDouble(inputAmount.getText().toString().trim()) - Double.parseDouble(session.getBalance());

                                        MoneyDialog(neededamount);
                                    } else {
                                        // The wallet covers the full amount, so the user is asked
                                        // to confirm and the payment is submitted straight away.
                                        PopupDialog.getInstance(CONTEXT)
                                                .setStyle(Styles.STANDARD)
                                                .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                                .setDescription(getString(R.string.disclaimer_bills))
                                                .setPopupDialogIcon(icon_img.getDrawable())
                                                .setPositiveButtonText((getResources().getString(R.string.pay)))
                                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                                .setCancelable(false)
                                                .showDialog(new OnDialogButtonClickListener() {
                                                    @Override
                                                    public void onPositiveClicked(Dialog dialog) {
                                                        super.onPositiveClicked(dialog);

                                                        // Submission happens only on the positive button.
                                                        // The dialog is not cancelable, so it cannot be
                                                        // dismissed without choosing a button.
                                                        RechargeCallService();
                                                    }

                                                    @Override
                                                    public void onNegativeClicked(Dialog dialog) {
                                                        super.onNegativeClicked(dialog);
                                                        // Declining clears the number and the amount, so the
                                                        // user must re-enter both before paying again.
                                                        mnlabel.setText("");
                                                        inputAmount.setText("");
                                                    }
                                                });
                                    }


                                } else {
                                    Toast.makeText(CONTEXT, R.string.pls_enable_gateway, Toast.LENGTH_LONG).show();
                                }

                            } else {
                                // Any payment mode not matched above falls back to a direct
                                // confirm-and-pay.
                                PopupDialog.getInstance(CONTEXT)
                                        .setStyle(Styles.STANDARD)
                                        .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                        .setDescription(getString(R.string.disclaimer_bills))
                                        .setPopupDialogIcon(icon_img.getDrawable())
                                        .setPositiveButtonText((getResources().getString(R.string.pay)))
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
                                                mnlabel.setText("");
                                                inputAmount.setText("");
                                            }
                                        });
                            }
                        } else {
                            // Non-member path: always confirm and pay, with no gateway checks.
                            PopupDialog.getInstance(BbpsBillsActivity.this)
                                    .setStyle(Styles.STANDARD)
                                    .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                    .setDescription(getString(R.string.disclaimer_bills))
                                    .setPopupDialogIcon(icon_img.getDrawable())
                                    .setPositiveButtonText((getResources().getString(R.string.pay)))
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
                                            mnlabel.setText("");
                                            inputAmount.setText("");
                                        }
                                    });
                        }
                    }

                    // Like view_bill, the keyboard is hidden even when validation fails.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(inputAmount.getWindowToken(), 0);

                    getWindow().setSoftInputMode(
                            WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                    // A non-numeric amount or a null session value in this branch ends up here and
                    // is reported to Crashlytics.
                    FirebaseCrashlytics.getInstance().log(TAG + "  rechclk()");
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            } else if (v.getId() == R.id.showfield1_dropdown_search) {
                try {
                    // The picker opens only when the list is present and non-empty. Otherwise the
                    // click does nothing.
                    if (Constant.ONE != null && Constant.ONE.size() > 0) {
                        createCustomDialog1(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield1_image_search) {
                try {
                    // Camera request codes are 100 plus the field number for fields 1 to 9, and
                    // 1010 for field 10. The result handler must use these same codes.
                    pickCameraImage(101);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield1_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    // Only PDF documents can be chosen. File request codes are 110 plus the field
                    // number for fields 1 to 9, and 1110 for field 10.
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 111);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield2_dropdown_search) {
                try {
                    if (Constant.TWO != null && Constant.TWO.size() > 0) {
                        createCustomDialog2(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield2_image_search) {
                try {
                    pickCameraImage(102);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield2_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 112);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield3_dropdown_search) {
                try {
                    if (Constant.THREE != null && Constant.THREE.size() > 0) {
                        createCustomDialog3(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield3_image_search) {
                try {
                    pickCameraImage(103);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield3_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 113);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield4_dropdown_search) {
                try {
                    if (Constant.FOUR != null && Constant.FOUR.size() > 0) {
                        createCustomDialog4(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield4_image_search) {
                try {
                    pickCameraImage(104);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield4_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 114);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield5_dropdown_search) {
                try {
                    if (Constant.FIVE != null && Constant.FIVE.size() > 0) {
                        createCustomDialog5(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield5_image_search) {
                try {
                    pickCameraImage(105);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield5_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 115);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield6_dropdown_search) {
                try {
                    if (Constant.SIX != null && Constant.SIX.size() > 0) {
                        createCustomDialog6(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield6_image_search) {
                try {
                    pickCameraImage(106);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield6_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 116);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield7_dropdown_search) {
                try {
                    if (Constant.SEVEN != null && Constant.SEVEN.size() > 0) {
                        createCustomDialog7(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield7_image_search) {
                try {
                    pickCameraImage(107);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }else if (v.getId() == R.id.showfield7_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 117);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield8_dropdown_search) {
                try {
                    if (Constant.EIGHT != null && Constant.EIGHT.size() > 0) {
                        createCustomDialog8(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield8_image_search) {
                try {
                    pickCameraImage(108);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }else if (v.getId() == R.id.showfield8_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 118);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield9_dropdown_search) {
                try {
                    if (Constant.NINE != null && Constant.NINE.size() > 0) {
                        createCustomDialog9(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield9_image_search) {
                try {
                    pickCameraImage(109);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield9_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    startActivityForResult(intent, 119);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield10_dropdown_search) {
                try {
                    if (Constant.TEN != null && Constant.TEN.size() > 0) {
                        createCustomDialog10(CONTEXT);
                    }
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield10_image_search) {
                try {
                    // Field 10 uses 1010 rather than 110, which keeps it apart from the file codes
                    // 111 to 119.
                    pickCameraImage(1010);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            } else if (v.getId() == R.id.showfield10_file_search) {
                try {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("application/pdf");
                    // Field 10 uses 1110 rather than 120, following the same pattern as the camera
                    // code 1010.
                    startActivityForResult(intent, 1110);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
            }
        } catch (Exception e) {
            // This catches failures outside the per-branch tries, such as the Activity cast in
            // change_op, and reports them to Crashlytics.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG + "  onClk");
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }



}
