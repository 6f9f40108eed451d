/*
 * Runs a UPI top-up screen: the user types an amount, picks the main or the dmr wallet, and asks
 * the server for an order, whose JSON reply gives an order id, a payment deeplink and a callback
 * URL. The deeplink opens in an external app picked from a chooser. When any activity result comes
 * back, the order id is posted to the callback URL on a background thread. The returned statuscode
 * is then shown in a popup whose dismissal closes the screen. The fields type, ORDER_ID, DEEPLINK,
 * CALLBACK_URL and dialog carry state between these steps, so they run in order: onClick,
 * CheckOrderID, onStatus, onActivityResult.
 */
package com.weldator.usingupi.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.usingupi.UPIOrderIDRequest;
import com.weldator.utils.OkhttpUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as both the click listener for its buttons and the RequestListener that receives the
 * order-id reply.
 */
@SuppressWarnings("deprecation")
public class UsingUPIActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
	public static final String TAG = UsingUPIActivity.class.getSimpleName();
	public Context CONTEXT;
	public RequestListener requestListener;
	public SessionManager session;
	public EditText input_amount;
	public TextView errorinputAmt;
	/**
	 * Holds the progress dialog while the order request runs, then the result popup; onStatus,
	 * PageClose and onDestroy dismiss whatever it holds at the time.
	 */
	public PopupDialog dialog;
	/**
	 * Set only by PageClose and cancelled in onDestroy.
	 */
	private CountDownTimer closeTimer;


	public Button main, dmr;

	public LinearLayout dmr_view;

	/**
	 * Wallet sent with the order request; starts as "main" to match the highlight onCreate gives
	 * the main button.
	 */
	public String type = "main";

	/**
	 * Each stays "0" until an ORDERID reply arrives; onStatus then writes "" for any key the reply
	 * lacks.
	 */
	public String ORDER_ID = "0", DEEPLINK = "0", CALLBACK_URL = "0";

	static {
		// Runs once when the class loads, before any instance's onCreate, so vector drawables
		// referenced from resources can be inflated by AppCompat.
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
	}

	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		// The keyboard starts hidden; requestFocus switches it to always visible only when amount
		// validation fails.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		setContentView(R.layout.activity_iciciupi);
		// Cutout handling gets its own SessionManager built on the activity, while the session
		// field below uses the application context.
		new SessionManager(UsingUPIActivity.this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
		CONTEXT = UsingUPIActivity.this;
		requestListener = this;
        session = new SessionManager(getApplicationContext());

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle(session.getIcici());

		toolbar.setNavigationIcon(R.drawable.ic_arrow);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		input_amount = findViewById(R.id.input_amount);
		errorinputAmt = findViewById(R.id.errorinputAmount);

		dmr_view = findViewById(R.id.dmr_view);
		main = findViewById(R.id.main);
		dmr = findViewById(R.id.dmr);

		main.setText(session.getMainwalletname());
		dmr.setText(session.getDmrwalletname());

		// This starting style marks main as the chosen wallet, in step with type's default.
		main.setTextColor(Color.WHITE);
		main.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
		dmr.setTextColor(Color.BLACK);
		dmr.setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));

		// When the dmr button row is GONE the user cannot switch wallets, so type stays "main" for
		// every request.
		if (session.isSeparatedmrbalance()) {
			dmr_view.setVisibility(View.VISIBLE);
		} else {
			dmr_view.setVisibility(View.GONE);
		}
		// All three buttons route to onClick, which tells them apart by view id.
		findViewById(R.id.main).setOnClickListener(this);
		findViewById(R.id.dmr).setOnClickListener(this);
		findViewById(R.id.btn_add).setOnClickListener(this);
	}

	/**
	 * Checks only that the trimmed text is non-empty: "   " shows the error and returns false,
	 * while "abc" passes. An exception inside also falls through to true.
	 */
	private boolean validateAmount() {
		try {
			if (input_amount.getText().toString().trim().isEmpty()) {
				errorinputAmt.setText(getString(R.string.err_msg_amount));
				errorinputAmt.setVisibility(View.VISIBLE);
				requestFocus(input_amount);
				return false;
			} else {
				errorinputAmt.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
		}
		return true;
	}

	private void requestFocus(View view) {
		// requestFocus returns true only if the view actually took focus, and only then is the
		// keyboard forced visible.
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			// The two wallet branches swap the highlighted and plain drawables between the
			// buttons; only the type string affects the request.
			if (v.getId() == R.id.main) {
				try {
					type = "main";
					main.setTextColor(Color.WHITE);
					findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
					dmr.setTextColor(Color.BLACK);
					findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
				} catch (Exception e) {
					Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
				}
			} else if (v.getId() == R.id.dmr) {
				try {
					type = "dmr";
					main.setTextColor(Color.BLACK);
					findViewById(R.id.main).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_edittext_icon));
					dmr.setTextColor(Color.WHITE);

					findViewById(R.id.dmr).setBackground(ContextCompat.getDrawable(CONTEXT, R.drawable.abc_android_selector_iconcolor));
				} catch (Exception e) {
					Log.e("Exception", " == " + e);
                    FirebaseCrashlytics.getInstance().recordException(e);
				}
			} else if (v.getId() == R.id.btn_add) {
				// The amount goes to the server as trimmed text, with no numeric parsing here.
				if (validateAmount()) {
					CheckOrderID(type, input_amount.getText().toString().trim());
				}
			}
		} catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
			Log.e("Exception", " == " + e);
		}
	}

	private void CheckOrderID(String type, String amount) {
		try {
			// Offline, only an alert is shown: no progress dialog is created and no request is
			// sent.
			if (SessionManager.networkCheck.checkNow(CONTEXT)) {
				// Stored in dialog so onStatus can dismiss it when the reply arrives.
				dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

				Map<String, String> map = new HashMap<>();
				map.put(AppConfig.API_TOKEN, session.getApiToken());
				map.put(AppConfig.TYPE, type);
				map.put(AppConfig.AMT, amount);
				map.put(AppConfig.FORMAT, AppConfig.JSON);

				// requestListener is this activity, so the reply is handled by onStatus.
				UPIOrderIDRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.GENERATE_ORORDER_UPI_URL, map);
			} else {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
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
			if (dialog != null) {
				dialog.dismissDialog();
			}

			if (status.equals("ORDERID")) {
				// The strings "null", "" and "[]" count as an empty reply and only show the retry
				// toast.
				if (!message.equals("null") && !message.equals("") && !message.equals("[]")) {

					JSONObject jsonObject = new JSONObject(message);

					// Missing keys become "". For example, {"orderid":"A1","callback":"u"} leaves
					// DEEPLINK empty, so the toast below is shown and no payment app opens.
					ORDER_ID = jsonObject.has("orderid") ? jsonObject.getString("orderid") : "";
					DEEPLINK = jsonObject.has("deeplink") ? jsonObject.getString("deeplink") : "";
					CALLBACK_URL = jsonObject.has("callback") ? jsonObject.getString("callback") : "";

					if (!DEEPLINK.isEmpty()) {
						Intent intent = new Intent();
						intent.setAction(Intent.ACTION_VIEW);
						intent.setData(Uri.parse(DEEPLINK));

						// The chooser lets the user pick any app that handles the deeplink; its
						// result returns to onActivityResult under request code 4400.
						startActivityForResult(
								Intent.createChooser(intent, "Pay with..."),
								4400, null);

					} else {
						Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
					}
				} else {
					Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
				}
			} else if (!status.equals("SUCCESS")) {
				session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
			}
			input_amount.setText("");
		} catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
			Log.e("Exception", " == " + e);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		try {

			super.onActivityResult(requestCode, resultCode, data);
			if (SessionManager.networkCheck.checkNow(CONTEXT)) {
				Toast.makeText(CONTEXT, AppConfig.PLEASEWAIT, Toast.LENGTH_LONG).show();
				if (!isFinishing()) {
					// Building the body and enqueuing the call happen off the main thread; enqueue
					// then delivers its callbacks on an OkHttp thread.
					new Thread(new Runnable() {
						@Override
						public void run() {
							JSONObject object1 = new JSONObject();
							try {
								// The callback body is {"orderId": ORDER_ID}; if no order reply
								// arrived, this sends "0".
								object1.put("orderId", ORDER_ID);
							} catch (JSONException e) {
								e.fillInStackTrace();
							}
							if (AppConfig.LOG) {
								Log.e("map : ", session.checkURL(CALLBACK_URL) + object1.toString());
							}
							OkhttpUtil.getInstance().RawRequest(session.checkURL(CALLBACK_URL), object1.toString()).enqueue(new Callback() {
								@Override
								public void onFailure(@NonNull Call call, @NonNull IOException e) {

									// Toast has to be shown on the main thread, and this is an
									// OkHttp worker thread.
									runOnUiThread(new Runnable() {
										@Override
										public void run() {
											Toast.makeText(CONTEXT, "failed......", Toast.LENGTH_SHORT).show();
										}
									});

								}

								@Override
								public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
									// The response body can be read only once, so it is kept in
									// respnce for logging and parsing.
									String respnce = response.body().string();
									if (AppConfig.LOG) {
										Log.e("success........", "success" + respnce);
									}
									// Empty-marker replies are dropped with no message to the
									// user.
									if (!respnce.equals("null") && !respnce.equals("") && !respnce.equals("[]")) {
										try {
											String statusCode = "", status = "";
											JSONObject jsonObject = new JSONObject(respnce);
											if (jsonObject.has("statuscode")) {
												statusCode = jsonObject.getString("statuscode");
											}
											if (jsonObject.has("status")) {
												status = jsonObject.getString("status");
											}

											// Checked again because the activity may have begun
											// finishing while the request ran.
											if (!isFinishing()) {
												String finalStatus = status;
												String finalStatuscode = statusCode;
												runOnUiThread(new Runnable() {
													@Override
													public void run() {
														// SUCCESS and PENDING both get the success style;
														// any other statuscode, including "" when the key is
														// missing, gets the failed style. Either popup
														// closes the screen when dismissed.
														if (finalStatuscode.equals("SUCCESS") || finalStatuscode.equals("PENDING")) {
															// Replaces dialog with the result popup so onDestroy
															// can dismiss it.
															dialog = PopupDialog.getInstance(CONTEXT);
															dialog
																	.setStyle(Styles.SUCCESS)
																	.setHeading(finalStatuscode)
																	.setDescription(finalStatus)
																	.setCancelable(false)
																	.showDialog(new OnDialogButtonClickListener() {
																		@Override
																		public void onDismissClicked(Dialog dialog) {
																			super.onDismissClicked(dialog);
																			finish();
																		}
																	});
														} else {
															dialog = PopupDialog.getInstance(CONTEXT);
															dialog
																	.setStyle(Styles.FAILED)
																	.setHeading(finalStatuscode)
																	.setDescription(finalStatus)
																	.setCancelable(false)
																	.showDialog(new OnDialogButtonClickListener() {
																		@Override
																		public void onDismissClicked(Dialog dialog) {
																			super.onDismissClicked(dialog);
																			finish();
																		}
																	});
														}
													}
												});
											} else {
												if (AppConfig.LOG) {
													Log.e(TAG, "CLOSE");
												}
											}
										} catch (JSONException e) {
											// A reply that is not valid JSON shows the retry toast
											// on the main thread.
											e.fillInStackTrace();
											runOnUiThread(new Runnable() {
												@Override
												public void run() {
													Toast.makeText(CONTEXT, getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
												}
											});
										}
									}
								}
							});
						}
					}).start();
				}
			}
		} catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
			e.printStackTrace();
		}

	}

	private void PageClose() {
		try {
			// Waits 5000 ms and ignores the 1000 ms ticks, then dismisses any dialog and finishes
			// the activity.
			closeTimer = new CountDownTimer(5000, 1000) {
				@Override
				public void onTick(long l) {
				}

				@Override
				public void onFinish() {
					if (dialog != null) {
						dialog.dismissDialog();
					}
					finish();
				}
			}.start();
		} catch (Exception e) {
			Log.e(TAG, e.toString());
		}
	}

	@Override
	public void onDestroy() {
		// Cancelling the timer keeps its onFinish from running after destruction. Dismissing the
		// dialog removes its window along with the activity.
		super.onDestroy();
		if (closeTimer != null)
			closeTimer.cancel();
		if (dialog != null)
			dialog.dismissDialog();
	}
}
