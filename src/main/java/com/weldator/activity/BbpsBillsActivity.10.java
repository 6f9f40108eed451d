package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonObject;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RechargeListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.payment.CallBackListener;
import com.weldator.payment.GatewayAdapter;
import com.weldator.payment.PaymentManager;
import com.weldator.payment.PaymentSession;
import com.weldator.payment.PaymentTabBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.secure.PinListener;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Objects;

@SuppressLint("SetTextI18n")
public class BbpsBillsActivity extends AppCompatActivity implements View.OnClickListener, RechargeListener, RequestListener, PinListener, UpdateListener, CallBackListener {

    public TextView errorinputAmount;
    public Button recharge;
    public EditText mnno, mnlabel, inputAmount;
    public SessionManager session;
    public ImageView icon_img;
    public static final String TAG = BbpsBillsActivity.class.getSimpleName();
    public String selectoperator = "";
    public Context CONTEXT;
    public TextView errormnno, errormnlabel;
    public PopupDialog dialog;


    public double BALANCE = 0;

    public String UPI_AMT = "0.0";
    public String TYPE_WALLET = "main";
    public String SELECT_CHECK = "Wallet";

    @SuppressLint("SetTextI18n")
    public final void MoneyDialog(Double amount) {
        try {
            SELECT_CHECK = "";

            String programmsdf = new DecimalFormat("#.00").format(amount);
            UPI_AMT = programmsdf;

            // amounts below one rupee are charged as 1
            if (Double.parseDouble(UPI_AMT) <= 0.99) {
                UPI_AMT = "1";
            }

            Dialog alertDialog = new Dialog(CONTEXT);
            alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            alertDialog.setCancelable(true);

            Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            alertDialog.setContentView(R.layout.pay_alert_gate);

            ((TextView) alertDialog.findViewById(R.id.text_wallet)).setText(getString(R.string.app_name) + " Wallet");
            ((TextView) alertDialog.findViewById(R.id.wallet_balance)).setText(AppConfig.RUPEE_SIGN + BALANCE);

            if (session.defaultpaymentmode().equals("gateway")) {
                alertDialog.findViewById(R.id.wallet).setVisibility(View.GONE);
            } else {
                alertDialog.findViewById(R.id.wallet).setVisibility(View.VISIBLE);

            }

            if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else if (session.defaultpaymentmode().equals("walletandgatewayseparate")) {
                SELECT_CHECK = "Wallet";
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            } else if (BALANCE < Double.parseDouble(inputAmount.getText().toString().trim())) {
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.VISIBLE);
            } else {
                alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                alertDialog.findViewById(R.id.low_balance).setVisibility(View.GONE);
            }


            PaymentSession intent = new PaymentSession(CONTEXT);
            List<PaymentTabBean> LIST = intent.getUPIList(500000);

            RecyclerView recyclerView = alertDialog.findViewById(R.id.recycler_view);

            GatewayAdapter adapter = new GatewayAdapter(CONTEXT, LIST, AppConfig.RUPEE_SIGN + UPI_AMT);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    PaymentSession intent = new PaymentSession(CONTEXT);
                    adapter.filter(intent.getUPIList(LIST.get(position).getId()));
                    if (session.defaultpaymentmode().equals("walletandgatewaycombine")) {
                        alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                    } else {
                        alertDialog.findViewById(R.id.wallet_select).setVisibility(View.INVISIBLE);
                    }

                    SELECT_CHECK = LIST.get(position).getSelect_name();

                }

                @Override
                public void onLongClick(View view, int position) {


                }
            }));

            alertDialog.findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    PaymentSession intent = new PaymentSession(CONTEXT);
                    adapter.filter(intent.getUPIList(500000));

                    alertDialog.findViewById(R.id.wallet_select).setVisibility(View.VISIBLE);
                }
            });

            alertDialog.findViewById(R.id.pay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!SELECT_CHECK.equals("") && SELECT_CHECK.length() > 0) {
                        alertDialog.dismiss();
                        PopupDialog.getInstance(CONTEXT)
                                .setStyle(Styles.STANDARD)
                                .setHeading(selectoperator + "\n" + mnlabel.getText().toString().trim() + "\n" + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim())
                                .setDescription(getString(R.string.disclaimer_bills))
                                .setPopupDialogIcon(icon_img.getDrawable())
                                .setPositiveButtonText(getResources().getString(R.string.pay))
                                .setNegativeButtonText(getResources().getString(R.string.negative))
                                .setCancelable(false)
                                .showDialog(new OnDialogButtonClickListener() {
                                    @Override
                                    public void onPositiveClicked(Dialog dialog) {
                                        super.onPositiveClicked(dialog);
                                        if (SELECT_CHECK.equals("Wallet")) {
                                            RechargeCallService();
                                        } else {

                                            Intent intent = new Intent(CONTEXT, PaymentManager.class);
                                            intent.putExtra(PaymentSession.UPI_PG_TYPE, SELECT_CHECK);
                                            intent.putExtra(PaymentSession.AMT, UPI_AMT);
                                            intent.putExtra(PaymentSession.TYPE, TYPE_WALLET);

                                            ((Activity) CONTEXT).startActivity(intent);
                                        }
                                    }

                                    @Override
                                    public void onNegativeClicked(Dialog dialog) {
                                        super.onNegativeClicked(dialog);
                                        mnlabel.setText("");
                                        inputAmount.setText("");
                                    }
                                });
                    } else {
                        Toast.makeText(CONTEXT, "Please Select gateway..", Toast.LENGTH_SHORT).show();
                    }

                }
            });


            alertDialog.show();

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    @Override
    public void callback(String from, String status, String message, JsonObject jsonObject) {

        try {
            RechargeCallService();

        } catch (Exception ex) {
            Log.e("Exception", " == " + ex);

        }
    }

    public class MyTextWatcher implements TextWatcher {
        public View view;

        public MyTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            if (view.getId() == R.id.mnlabel)
            {
                try {
                    //validation
                    if (!mnlabel.getText().toString().trim().isEmpty()) {

                        validateNumber();

                    } else {
                        {
                            errormnlabel.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Exception", " == " + ex);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            } else if (view.getId() == R.id.mnno)
            {
                try {
                    //validation
                    if (!mnno.getText().toString().trim().isEmpty()) {

                        validateCustomerNumber();

                    } else {
                        {
                            errormnno.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    Log.e("Exception", " == " + ex);
                    FirebaseCrashlytics.getInstance().log(TAG + "  input_pn");
                    FirebaseCrashlytics.getInstance().recordException(ex);
                }

            } else if (view.getId() == R.id.input_amount) {
                if (!inputAmount.getText().toString().trim().isEmpty()) {

                    validateAmount();
                    if (inputAmount.getText().toString().trim().equals("0")) {
                        inputAmount.setText("");
                    } else {
                        recharge.setText(getString(R.string.rech_pay) + "  " + AppConfig.RUPEE_SIGN + inputAmount.getText().toString().trim());
                    }


                } else {

                    errorinputAmount.setVisibility(View.GONE);
                    recharge.setText(getString(R.string.rech_pay));
                }
            }
        }

        public void afterTextChanged(Editable editable) {
        }
    }


}
