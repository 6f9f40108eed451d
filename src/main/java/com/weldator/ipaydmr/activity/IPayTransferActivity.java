/*
 * Android screen for sending money to one beneficiary, whose details arrive in the intent extras.
 * The user enters an amount, which is checked against session limits. If the session requires a
 * transaction OTP, the user generates one first, and then confirms the transfer in a dialog. Every
 * network call passes this activity as the RequestListener, so each result comes back to onStatus.
 * onStatus branches on the status string to reveal the OTP field, refresh the limits, or reset the
 * form. The fields shared across these steps are bencode (beneficiary JSON that gains otp and
 * referenceKey), REFERENCE_KEY (taken from the OTP response), impstype (the transfer mode) and
 * dialog (the progress dialog that onStatus dismisses).
 */
package com.weldator.ipaydmr.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.ipayrequestmanager.IPayGenerateTransOTPRequest;
import com.weldator.ipaydmr.ipayrequestmanager.IPayRemitterDetailsRequest;
import com.weldator.ipaydmr.ipayrequestmanager.TransferRequestNew;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.request.LoginRequest;
import com.weldator.secure.EnterPinAPI;
import com.weldator.secure.EnterPinListener;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementing RequestListener lets the request classes below report back through onStatus without
 * any extra adapter object.
 */
public class IPayTransferActivity extends AppCompatActivity implements View.OnClickListener,
        RequestListener {
	
	public static final String TAG = IPayTransferActivity.class.getSimpleName();
	
	/**
	 * Set to this in onCreate and handed to every request singleton as the callback target.
	 */
	public RequestListener requestListener;
	/**
	 * Holds the progress dialog from the most recent OTP or transfer request; onStatus dismisses
	 * it before handling any status.
	 */
	public PopupDialog dialog;
	public SessionManager session;
	public Context CONTEXT;
	public Snackbar snackbar;
	public CoordinatorLayout coordinatorLayout;
	public TextView sendername, back, bankname, ac_name, ac_no, ac_ifsc, limit, errorinputAmt,
            errorinputOTP;
	public Button btn_gen_otp;
	/**
	 * bencode is the beneficiary JSON string from the "bencode" extra, and each transfer click
	 * rewrites it with otp and referenceKey. REFERENCE_KEY is filled from the message of an OTP
	 * status and emptied after a SIPAY or PIPAY result.
	 */
	public String bencode, bank, acname, acno, ifsc,REFERENCE_KEY;
	public Toolbar toolbar;
	public EditText inputAmt,inputOTP;
	public RadioGroup radioGroup;
	public RadioButton neft, imps;
	/**
	 * Sent as FIELD2 of the transfer; it stays "IMPS" unless the radio group reports the NEFT
	 * button.
	 */
	public String impstype = "IMPS";
	public TextView no;
	public static long BACK_PRESS;
	/**
	 * Snapshot of bencode taken when the confirm dialog's positive button is pressed, then passed
	 * as FIELD1.
	 */
	public String field1 = "";
	
	static {
		// Runs once when the class loads, before any layout is inflated, so AppCompat can inflate
		// vector drawables from resources.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}
	
	@SuppressLint("SetTextI18n")
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard showing on entry so the amount can be typed straight away.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		setContentView(R.layout.activity_ipaytransfer);
		SessionManager sessionManager = new SessionManager(IPayTransferActivity.this);
		sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
		
		CONTEXT = this;
		requestListener = this;
		session = new SessionManager(getApplicationContext());
		coordinatorLayout = findViewById(R.id.coordinator);
		
		// Going back through the back view opens the tabs screen explicitly and finishes this one,
		// so this screen is not left on the stack.
		findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
				((Activity)CONTEXT).finish();
			}
		});
		
		sendername = findViewById(R.id.sendername);
		limit = findViewById(R.id.limit);
		inputAmt = findViewById(R.id.input_amt);
		errorinputAmt = findViewById(R.id.errorinputAmt);
		
		inputOTP = findViewById(R.id.input_otp);
		errorinputOTP = findViewById(R.id.errorinputOTP);
		btn_gen_otp = findViewById(R.id.btn_gen_otp);
		
		bankname = findViewById(R.id.bankname);
		ac_name = findViewById(R.id.acname);
		ac_no = findViewById(R.id.acno);
		ac_ifsc = findViewById(R.id.ifsc);
		// If an extra is not a String the cast throws, and if the remaining limit is not numeric
		// Double.valueOf throws; either is only logged, and the rest of onCreate still runs.
		try {
			Bundle bd = getIntent().getExtras();
			if (bd != null) {
				bencode = (String) bd.get("bencode");
				bank = (String) bd.get(AppConfig.IPAY_INTENT_BANK);
				acname = (String) bd.get(AppConfig.IPAY_INTENT_NAME);
				acno = (String) bd.get(AppConfig.IPAY_INTENT_NO);
				ifsc = (String) bd.get(AppConfig.IPAY_INTENT_IFSC);
				
				bankname.setText(bank);
				ac_name.setText(acname);
				ac_no.setText(acno);
				ac_ifsc.setText(ifsc);
			}
			// Shows the remitter name followed by the consumed limit in parentheses, e.g. a
			// consumed value of 5000 appears after the rupee sign inside "( … )".
			sendername.setText(session.getPref_IPAY_NAME()+" ( " + AppConfig.RUPEE_SIGN+session.getPref_IPAY_CONSUMEDLIMIT() +" )");
			// Passing the value through Double normalises it: a stored "25000" is shown as
			// "25000.0".
			limit.setText("Available Monthly Limit ₹ "+Double.valueOf(session.getPref_IPAY_REMAININGLIMIT())
					.toString());
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
		}
		
		// ----- IMPS AND NEFT ------
		radioGroup = findViewById(R.id.radiogroup);
		// Only the imps and neft ids change the mode; any other checked id leaves impstype as it
		// was.
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
				if (checkedId == R.id.imps) {
					impstype = "IMPS";
				} else if (checkedId == R.id.neft) {
					impstype = "NEFT";
				}
			}
		});
		// ------ TEXT WATCHERS --------
		inputAmt.addTextChangedListener(new MyTextWatcher(inputAmt));
		// In OTP mode only the generate button is shown at first; the transfer button stays hidden
		// until an OTP status reveals it.
		if (session.getIsTxnOtpRequired().equals("true")) {
			btn_gen_otp.setText("Generate OTP");
			findViewById(R.id.btn_gen_otp).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_transfer).setVisibility(View.GONE);
		} else {
			findViewById(R.id.btn_gen_otp).setVisibility(View.GONE);
			findViewById(R.id.btn_transfer).setVisibility(View.VISIBLE);
		}
		
		//CONTEXT-CLICK
		findViewById(R.id.btn_gen_otp).setOnClickListener(this);
		findViewById(R.id.btn_transfer).setOnClickListener(this);
		
		// Registers an enabled dispatcher callback, so system back also leads to the tabs screen
		// (see onBackPressed below).
		onBackPressed(new Runnable() {
			@Override
			public void run() {
				try {
					IPayTransferActivity.this.startActivity(new Intent(CONTEXT,
                            IPayTabsActivity.class));
					((Activity)CONTEXT).finish();
				} catch (Exception e) {
					FirebaseCrashlytics.getInstance().log(TAG);
					FirebaseCrashlytics.getInstance().recordException(e);
					e.printStackTrace();
				}
			}
		});
	}
	
	
	/**
	 * Re-validates the amount on every edit, so limit errors appear while the user types rather
	 * than only on a button press.
	 */
	public class MyTextWatcher implements TextWatcher {
		public View view;
		
		public MyTextWatcher(View view) {
			this.view = view;
		}
		
		public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
		}
		
		public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
			if (view.getId() == R.id.input_amt) {
					try {
						if (!inputAmt.getText().toString().trim().isEmpty()) {
							// Only the exact text "0" is wiped. Wiping it re-enters this watcher
							// with empty text, which hides the error. Text such as "00" instead
							// goes on to validation and fails the minimum check.
							if (inputAmt.getText().toString().trim().equals("0")) {
								inputAmt.setText("");
							} else {
								// A KYC status of "1" selects the validator with the fixed upper
								// cap instead of the bean's maximum.
								if (session.getPref_IPAY_KYCSTATUS().equals("1")) {
									validateKycAmount();
								} else {
									validateAmount();
								}
							}
						} else {
							// An empty field only hides the error here; the empty-amount hint
							// appears only when a button press runs a validator.
							errorinputAmt.setVisibility(View.GONE);
						}
					} catch (Exception e) {
						Log.e("Exception", " == " + e);
						FirebaseCrashlytics.getInstance().log(TAG);
						FirebaseCrashlytics.getInstance().recordException(e);
					}
			}
		}
		
		public void afterTextChanged(Editable editable) {
		}
	}
	
	
	/**
	 * Validate Amount
	 */
	private boolean validateAmount() {
		try {
			if (inputAmt.getText().toString().trim().isEmpty()) {
				errorinputAmt.setText(getString(R.string.hint_amt));
				errorinputAmt.setVisibility(View.VISIBLE);
				requestFocus(inputAmt);
				return false;
			} else {
				if (Double.parseDouble(inputAmt.getText().toString().trim()) <
						Double.parseDouble(session.getIpaydmrBean().getMinamt())) {
					errorinputAmt.setText(session.getIpaydmrBean().getDisplaymessage());
					errorinputAmt.setVisibility(View.VISIBLE);
					requestFocus(inputAmt);
					return false;
				} else if (Double.parseDouble(inputAmt.getText().toString().trim()) >
						Double.parseDouble(session.getIpaydmrBean().getMaxamt())) {
					errorinputAmt.setText(session.getIpaydmrBean().getValidationmessage());
					errorinputAmt.setVisibility(View.VISIBLE);
					requestFocus(inputAmt);
					return false;
				} else if (Double.parseDouble(inputAmt.getText().toString().trim()) >
						Double.parseDouble(session.getPref_IPAY_REMAININGLIMIT())) {
					errorinputAmt.setText("Available Monthly Limit ₹ "+session.getPref_IPAY_REMAININGLIMIT());
					errorinputAmt.setVisibility(View.VISIBLE);
					requestFocus(inputAmt);
					return false;
				} else {
					errorinputAmt.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
		return true;
	}
	
	/**
	 * Validate KYC AMOUNT
	 */
	public final boolean validateKycAmount() {
		try {
			if (inputAmt.getText().toString().trim().length() < 1) {
				errorinputAmt.setText(getString(R.string.hint_amt));
				errorinputAmt.setVisibility(View.VISIBLE);
				requestFocus(inputAmt);
				return false;
			} else {
				if (Double.parseDouble(inputAmt.getText().toString().trim()) <
						Double.parseDouble(session.getIpaydmrBean().getMinamt())) {
					errorinputAmt.setText(session.getIpaydmrBean().getDisplaymessage());
					errorinputAmt.setVisibility(View.VISIBLE);
					requestFocus(inputAmt);
					return false;
				} else if (Double.parseDouble(inputAmt.getText().toString().trim()) >
						Double.parseDouble("49999.0")) {
					errorinputAmt.setText(session.getIpaydmrBean().getValidationmessage());
					errorinputAmt.setVisibility(View.VISIBLE);
					requestFocus(inputAmt);
					return false;
				} else if (Double.parseDouble(inputAmt.getText().toString().trim()) >
						Double.parseDouble(session.getPref_IPAY_REMAININGLIMIT())) {
					errorinputAmt.setText("Available Monthly Limit ₹ "+session.getPref_IPAY_REMAININGLIMIT());
					errorinputAmt.setVisibility(View.VISIBLE);
					requestFocus(inputAmt);
					return false;
				} else {
					errorinputAmt.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
		return true;
	}
	
	/**
	 * Validate otp
	 */
	private boolean validateOtp() {
		try {
			if (session.getIsTxnOtpRequired().equals("true")) {
				if (inputOTP.getText().toString().trim().isEmpty()) {
					errorinputOTP.setText(getString(R.string.hint_otp));
					errorinputOTP.setVisibility(View.VISIBLE);
					requestFocus(inputOTP);
					return false;
				} else {
					errorinputOTP.setVisibility(View.GONE);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
			return false;
		}
		return true;
	}
	
	/**
	 * The soft input mode is reapplied only if the view actually took focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
	
	
	/**
	 * CONTEXT-CLICK
	 */
	@Override
	public void onClick(View view) {
		try {
			if (view.getId() == R.id.btn_gen_otp) {
				if (session.getPref_IPAY_KYCSTATUS().equals("1")) {
					if (validateKycAmount()) {
						generateTransOTP(inputAmt.getText().toString().trim());
					}
				} else {
					if (validateAmount()) {
						generateTransOTP(inputAmt.getText().toString().trim());
					}
				}
			} else if (view.getId() == R.id.btn_transfer) {
				try {
					// This runs before validation, so even an attempt that is then rejected
					// rewrites bencode. put replaces existing keys, so repeated clicks do not pile
					// up entries. In org.json a null REFERENCE_KEY removes the key rather than
					// storing null. Invalid JSON throws and is caught below, so no transfer is
					// sent.
					if (bencode != null) {
						JSONObject jsonObject=new JSONObject(bencode);
						jsonObject.put("otp",inputOTP.getText().toString().trim());
						jsonObject.put("referenceKey",REFERENCE_KEY);
						bencode=jsonObject.toString();
					}
					if (session.getPref_IPAY_KYCSTATUS().equals("1")) {
						if (validateKycAmount()) {
							// A beneficiary that is missing or empty ends the click silently,
							// without an error message.
							if (bencode == null || bencode.isEmpty()) {
								return;
							}
							if (validateOtp()) {
								
								// The heading puts name, account number and amount on three lines.
								// The dialog is not cancelable, so one of the two buttons must be
								// chosen.
								PopupDialog.getInstance(IPayTransferActivity.this)
										.setStyle(Styles.STANDARD)
										.setHeading(acname + "\n" + acno + "\n" + AppConfig.RUPEE_SIGN +
                                                inputAmt.getText().toString().trim())
										.setDescription(getResources().getString(R.string.imps_note))
										.setPopupDialogIcon(R.drawable.rupee_bag)
										.setPositiveButtonText(getResources().getString(R.string.positive))
										.setNegativeButtonText(getResources().getString(R.string.negative))
										.setCancelable(false)
										.showDialog(new OnDialogButtonClickListener() {
											@Override
											public void onPositiveClicked(Dialog dialog) {
												super.onPositiveClicked(dialog);
												// The amount is re-read at confirm time. In OTP mode
												// the field is disabled after the OTP arrives, so it
												// still matches the amount the OTP was generated
												// for.
												field1 = bencode;
												onTransferCall(inputAmt.getText().toString().trim(), field1,
                                                        impstype);
												if (inputAmt != null) {
													InputMethodManager inputMethodManager =
                                                            (InputMethodManager) getSystemService(
                                                                    Activity.INPUT_METHOD_SERVICE);
													// The window forces the keyboard visible, so it is
													// hidden explicitly once the transfer is sent.
													inputMethodManager.hideSoftInputFromWindow(inputAmt
                                                            .getWindowToken(), 0);
												}
											}
											
											@Override
											public void onNegativeClicked(Dialog dialog) {
												super.onNegativeClicked(dialog);
												// Clearing the amount fires the text watcher, which
												// hides the amount error; a new amount is needed
												// before the next attempt.
												inputAmt.setText("");
											}
										});
							}
						}
					} else {
						if (validateAmount()) {
							if (bencode == null || bencode.isEmpty()) {
								return;
							}
							if (validateOtp()) {
								PopupDialog.getInstance(IPayTransferActivity.this)
										.setStyle(Styles.STANDARD)
										.setHeading(acname + "\n" + acno +
                                                "\n" + AppConfig.RUPEE_SIGN +
                                                inputAmt.getText().toString().trim())
										.setDescription(getResources().getString(R.string.imps_note))
										.setPopupDialogIcon(R.drawable.rupee_bag)
										.setPositiveButtonText(getResources()
                                                .getString(R.string.positive))
										.setNegativeButtonText(getResources()
                                                .getString(R.string.negative))
										.setCancelable(false)
										.showDialog(new OnDialogButtonClickListener() {
											@Override
											public void onPositiveClicked(Dialog dialog) {
												super.onPositiveClicked(dialog);
												// Same confirm flow as the KYC branch; only the
												// validator chosen above differs.
												field1 = bencode;
												onTransferCall(inputAmt.getText().toString().trim(), field1,
                                                        impstype);
												if (inputAmt != null) {
													InputMethodManager inputMethodManager =
                                                            (InputMethodManager) getSystemService(
                                                                    Activity.INPUT_METHOD_SERVICE);
													inputMethodManager.hideSoftInputFromWindow(inputAmt
                                                            .getWindowToken(), 0);
												}
											}
											
											@Override
											public void onNegativeClicked(Dialog dialog) {
												super.onNegativeClicked(dialog);
												inputAmt.setText("");
											}
										});
							}
						}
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
	 * TOKEN VERIFY
	 */
	private void userLogin() {
		try {
			if (SessionManager.networkCheck.checkNow(CONTEXT)) {
				Map<String, String> params = new HashMap<String, String>();
				LoginRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        "1", AppConfig.VERIFYTOKE_URL, params);
			} else {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
						getString(R.string.internet));
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	/**
	 * FUNCTION GET CALL
	 * Remitter_Details
	 */
	public final void Remitter_Details() {
		try {
			if (SessionManager.networkCheck.checkNow(CONTEXT)) {
				Map<String, String> params = new HashMap<String, String>();
				params.put(AppConfig.API_TOKEN, session.getApiToken());
				params.put("mobile", session.getPrefIPayCustomer());
				params.put(AppConfig.OUTLETID, session.getIpayoutletid());
				params.put(AppConfig.FORMAT, AppConfig.JSON);
				
				if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
					IPayRemitterDetailsRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.IPAY_REMITTER_DETAILS_URL, params);
				} else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
					IPayRemitterDetailsRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.DMR6_REMITTER_DETAILS_URL, params);
				}
			} else {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
						getString(R.string.internet));
			}
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	/**
	 * @param _amt
	 * @param _field1
	 * @param _field2
	 * transfer call
	 */
	public final void onTransferCall(String _amt, String _field1, String _field2) {
		try {
			if (SessionManager.networkCheck.checkNow(CONTEXT)) {
				if (session.enablepin() &&
						SessionManager.getEnablePinCode(AppConfig.Banking).equals("true")) {
					EnterPinAPI.GetGlobalPin(CONTEXT, new EnterPinListener() {
						@Override
						public void currentPin(String pin, String second, String third) {
							dialog =
									session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
							Map<String, String> params = new HashMap<String, String>();
							params.put(AppConfig.API_TOKEN, session.getApiToken());
							params.put(AppConfig.MN, session.getPrefIPayCustomer());
							params.put(AppConfig.AMT, _amt);
							params.put(AppConfig.FIELD1, _field1);
							params.put(AppConfig.FIELD2, _field2);
							params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
							params.put(AppConfig.PIN, pin);
							params.put(AppConfig.FORMAT, AppConfig.JSON);
						
						// The DMR type picks both the OP value and the URL; IPAY uses the
						// configured transfer op, and DMR6 uses the literal "DMR6".
						if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
							params.put(AppConfig.OP, AppConfig.IPAY_TRANSFER_OP);
							TransferRequestNew.getInstance(CONTEXT).serverRequest(requestListener,
                                    AppConfig.IPAY_RECHARGE_IPAY_URL, params);
						} else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
							params.put(AppConfig.OP, "DMR6");
							TransferRequestNew.getInstance(CONTEXT).serverRequest(requestListener,
                                    AppConfig.DMR6_RECHARGE_IPAY_URL, params);
						}
						}
					});
				} else {
					dialog =
							session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
					Map<String, String> params = new HashMap<String, String>();
					params.put(AppConfig.API_TOKEN, session.getApiToken());
					params.put(AppConfig.MN, session.getPrefIPayCustomer());
					params.put(AppConfig.AMT, _amt);
					params.put(AppConfig.FIELD1, _field1);
					params.put(AppConfig.FIELD2, _field2);
					params.put(AppConfig.REQID, session.getApiToken() + "_" + System.currentTimeMillis());
					params.put(AppConfig.FORMAT, AppConfig.JSON);
				
				if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
					params.put(AppConfig.OP, AppConfig.IPAY_TRANSFER_OP);
					TransferRequestNew.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.IPAY_RECHARGE_IPAY_URL, params);
				} else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
					params.put(AppConfig.OP, "DMR6");
					TransferRequestNew.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.DMR6_RECHARGE_IPAY_URL, params);
				}
				}
			} else {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
						getString(R.string.internet));
			}
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	/**
	 * GENERATE OTP API
	 */
	public final void generateTransOTP(String amount) {
		try {
			if (SessionManager.networkCheck.checkNow(CONTEXT)) {
				dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
				Map<String, String> params = new HashMap<String, String>();
				
				params.put(AppConfig.API_TOKEN, session.getApiToken());
				params.put(AppConfig.MOBILE, session.getPrefIPayCustomer());
				params.put(AppConfig.AMOUNT, amount);
				params.put(AppConfig.REFERENCEKEY, session.getReferenceKey());
				params.put(AppConfig.FORMAT, AppConfig.JSON);
				if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
					IPayGenerateTransOTPRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.IPAY_GENERATE_TRANS_OTP_URL, params);
				} else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
					IPayGenerateTransOTPRequest.getInstance(CONTEXT).serverRequest(requestListener,
                            AppConfig.IPAY_GENERATE_TRANS_OTP_URL, params);
				}
			} else {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
						getString(R.string.internet));
			}
		} catch (Exception e) {
			e.printStackTrace();
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	
	@Override
	public void onStatus(String status, String message) {
		try {
			if (dialog != null)
				dialog.dismissDialog();
			// SUCCESS and TXN both notify any registered balance listeners. TXN also re-reads the
			// header and limit text from the session, using the same format as onCreate.
			if (status.equals("SUCCESS")) {
				if (AppConfig.BALUPDATELISTENER_IPAY != null) {
					AppConfig.BALUPDATELISTENER_IPAY.onUpdate(session, null, "1", "2", "");
				}
				if (AppConfig.BALUPDATELISTENER != null) {
					AppConfig.BALUPDATELISTENER.onUpdate(session, null, "BAL", "BAL", "BAL");
				}
				
			} else if (status.equals("TXN")) {
				sendername.setText(session.getPref_IPAY_NAME()+" ( " + AppConfig.RUPEE_SIGN+session.getPref_IPAY_CONSUMEDLIMIT() +" )");
				limit.setText("Available Monthly Limit ₹ "+Double.valueOf(session.getPref_IPAY_REMAININGLIMIT())
						.toString());
				if (AppConfig.BALUPDATELISTENER_IPAY != null) {
					AppConfig.BALUPDATELISTENER_IPAY.onUpdate(session, null, "1", "2", "");
				}
				if (AppConfig.BALUPDATELISTENER != null) {
					AppConfig.BALUPDATELISTENER.onUpdate(session, null, "BAL", "BAL", "BAL");
				}
			} else if (status.equals("OTP")) {
				// An OTP status means the message carries the reference key the transfer must echo
				// back in its JSON as referenceKey.
				PopupDialog.getInstance(IPayTransferActivity.this)
						.setStyle(Styles.SUCCESS)
						.setHeading(CONTEXT.getResources().getString(R.string.success))
						.setDescription("OTP Successfully sent")
						.setCancelable(false)
						.showDialog(new OnDialogButtonClickListener() {
							@Override
							public void onDismissClicked(Dialog dialog) {
								super.onDismissClicked(dialog);
							}
						});
				// Stored here and merged into bencode on the next transfer click.
				REFERENCE_KEY=message;
				findViewById(R.id.otpview).setVisibility(View.VISIBLE);
				btn_gen_otp.setText("Resend OTP");
				// The amount stays locked from OTP generation until a SIPAY, PIPAY or unhandled
				// failure response re-enables it. This keeps the amount the OTP was requested for
				// unchanged.
				inputAmt.setEnabled(false);
				findViewById(R.id.btn_transfer).setVisibility(View.VISIBLE);
				
			} else if (status.equals("IST")) {
				// Shown with the success style but headed as an expired session; dismissing it
				// finishes this screen and, if a listener exists, asks it to reload remitter
				// details.
				PopupDialog.getInstance(IPayTransferActivity.this)
						.setStyle(Styles.SUCCESS)
						.setHeading("Session Expired")
						.setDescription(message)
						.setCancelable(false)
						.showDialog(new OnDialogButtonClickListener() {
							@Override
							public void onDismissClicked(Dialog dialog) {
								super.onDismissClicked(dialog);
								finish();
								if (AppConfig.BALUPDATELISTENER_IPAY != null) {
									AppConfig.BALUPDATELISTENER_IPAY.onUpdate(session, null, "REMITTER_DETAILS", "", "");
									((Activity)CONTEXT).finish();
								}
							}
						});
			} else if (status.equals("SIPAY")) {
				// Both calls are asynchronous and report back here. The form is then returned to
				// its onCreate state, with the amount unlocked and cleared and the OTP view
				// hidden.
				Remitter_Details();
				userLogin();
				AppConfig.POSITION = 1;
				session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, "SUCCESS", message);
				
				findViewById(R.id.otpview).setVisibility(View.GONE);
				
				if (session.getIsTxnOtpRequired().equals("true")) {
					btn_gen_otp.setText("Generate OTP");
					findViewById(R.id.btn_gen_otp).setVisibility(View.VISIBLE);
					findViewById(R.id.btn_transfer).setVisibility(View.GONE);
				} else {
					findViewById(R.id.btn_gen_otp).setVisibility(View.GONE);
					findViewById(R.id.btn_transfer).setVisibility(View.VISIBLE);
				}
				inputAmt.setEnabled(true);
				inputAmt.setText("");
				inputOTP.setText("");
				// Emptied so that a later transfer cannot reuse this OTP's reference key.
				REFERENCE_KEY="";
				
			} else if (status.equals("PIPAY")) {
				// Pending is treated like success except for the alert heading.
				Remitter_Details();
				userLogin();
				AppConfig.POSITION = 1;
				session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, "PENDING", message);
				
				findViewById(R.id.otpview).setVisibility(View.GONE);
				
				if (session.getIsTxnOtpRequired().equals("true")) {
					btn_gen_otp.setText("Generate OTP");
					findViewById(R.id.btn_gen_otp).setVisibility(View.VISIBLE);
					findViewById(R.id.btn_transfer).setVisibility(View.GONE);
				} else {
					findViewById(R.id.btn_gen_otp).setVisibility(View.GONE);
					findViewById(R.id.btn_transfer).setVisibility(View.VISIBLE);
				}
				inputAmt.setEnabled(true);
				inputAmt.setText("");
				inputOTP.setText("");
				REFERENCE_KEY="";
				
			} else if (status.equals("FAILED") && message.equalsIgnoreCase("Invalid Pin!")) {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
				
			} else if (status.equals("RNF")) {
				// The screen finishes only when a limit listener is registered; otherwise this
				// status does nothing visible.
				if (AppConfig.BALUPDATELISTENER_LIMIT_IPAY != null) {
					AppConfig.BALUPDATELISTENER_LIMIT_IPAY.onUpdate(session, null, "", "OUT", "");
					((Activity)CONTEXT).finish();
				}
			} else {
				// POSITION is set to 1 here, as in the SIPAY and PIPAY branches.
				AppConfig.POSITION = 1;
				// For unknown statuses, the transfer button is made visible and the amount unlocked
				// and cleared before the alert.
				findViewById(R.id.btn_transfer).setVisibility(View.VISIBLE);
				inputAmt.setEnabled(true);
				inputAmt.setText("");
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
			}
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
			FirebaseCrashlytics.getInstance().log(TAG);
			FirebaseCrashlytics.getInstance().recordException(e);
		}
	}
	
	@Override
	public void onBackPressed(){
		// Checked before super, because super runs any enabled callback. The callback registered
		// in onCreate is enabled, so the fallback below runs only if no enabled callback exists.
		boolean handledByCallback = getOnBackPressedDispatcher().hasEnabledCallbacks();
		super.onBackPressed();
		if (!handledByCallback) {
			startActivity(new Intent(CONTEXT, IPayTabsActivity.class));
			((Activity)CONTEXT).finish();
		}
	}
	/////////////////////////// - - - - BACK BUTTON - - - - ///////////////////////////////
	public void onBackPressed(final Runnable callback) {
		try {
			getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
				@Override
				public void handleOnBackPressed() {
					callback.run();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
