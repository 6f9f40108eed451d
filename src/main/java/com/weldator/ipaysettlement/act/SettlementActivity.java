/*
 * Shows the user's settlement balance and settlement bank accounts, and lets the user add an
 * account by account number and IFSC once fine location permission is granted and device location
 * is switched on. The list is fetched through SettlementListRequest and a new account is sent
 * through AddSettlementRequest. Both report back through onStatus, which dismisses progress UI and
 * either redraws the list or shows an alert. A FAILED add reopens the add dialog with the values
 * typed before. LocationUpdatesService is bound in onCreate and onRestart and unbound in onStop;
 * location updates start only after the location settings check passes. The activity registers
 * itself as the global delete listener so that a deletion reloads the list, and unregisters in
 * onDestroy.
 */
package com.weldator.ipaysettlement.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaysettlement.adapter.SettlementAdapter;
import com.weldator.ipaysettlement.request.AddSettlementRequest;
import com.weldator.ipaysettlement.request.SettlementListRequest;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.service.LocationUpdatesService;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Three callback roles meet here: click handling for the add button, RequestListener for the
 * results of both network requests, and DeleteListener for deletions reported through
 * AppConfig.DELETELISTENER.
 */
public class SettlementActivity extends AppCompatActivity implements View.OnClickListener,
        RequestListener, DeleteListener {
    public static final String TAG = "SettlementActivity";
    /**
     * Replaced by a new adapter on every setAdapter call, so it always wraps the latest
     * Constant.SETTLEMENTLIST.
     */
    public SettlementAdapter adapterSocial;
    /**
     * Progress dialog of the most recent request, dismissed by hideDialog from onStatus; a new
     * request overwrites the reference, so only the latest one is tracked.
     */
    public PopupDialog dialog;
    /**
     * Set to the activity in onCreate and used for popups and dialogs, which need an activity
     * context rather than the application context.
     */
    public Context CONTEXT;
    public TextView settlement_bal;
    /**
     * Last account number and IFSC submitted from the add dialog, used to prefill the dialog when
     * it reopens after a FAILED result; null until the first valid submit.
     */
    public String typeacno, typeifsc;
    /**
     * Holds this activity, handed to the request singletons so their results come back to
     * onStatus.
     */
    public RequestListener requestListener;
    public Snackbar snackbar;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout settlement_amt;
    public Toolbar toolbar;
    /**
     * Matched in onRequestPermissionsResult to pick out the fine location request made by this
     * activity.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Passed to startResolutionForResult and matched in onActivityResult to handle the answer from
     * the location settings dialog.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    public static long BACK_PRESS = 0;
    /**
     * Rebuilt on each showSettingDialog call, together with mSettingsClient below.
     */
    public LocationSettingsRequest mLocationSettingsRequest;
    public SettingsClient mSettingsClient;

    // A reference to the service used to get location updates.
    public LocationUpdatesService mService = null;

    // Tracks the bound state of the service.
    public boolean mBound = false;

    // Monitors the state of the connection to the service.
    public final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast expects the service to return its own LocalBinder from onBind, which gives
            // direct access to the service object.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            // Marks the connection as live so that onStop unbinds only when a binding exists.
            mBound = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Drops the service reference when the connection is lost, and clears mBound so onStop
            // skips the unbind.
            mService = null;
            mBound = false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens, even though the add dialog
        // contains text fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_settlement);

        SessionManager sessionManager = new SessionManager(this);
        // This SessionManager is used only to adjust the window for display cutouts; the session
        // field below is the one used for data.
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = SettlementActivity.this;
        requestListener = this;
        // Registers this activity globally so onDelete runs when an account is deleted; onDestroy
        // clears it only while it still points here.
        AppConfig.DELETELISTENER = this;
        session = new SessionManager(getApplicationContext());

        coordinatorLayout = findViewById(R.id.coordinator);
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);


        Toolbar toolbar = findViewById(R.id.toolbar);
        // The toolbar title comes from the stored IpaydmrBean, not from a string resource.
        toolbar.setTitle(session.getIpaydmrBean().getSettlementname());
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        settlement_amt = findViewById(R.id.settlement_amt);
        settlement_bal = findViewById(R.id.bal);


        findViewById(R.id.add).setOnClickListener(this);


        // The first load shows the progress popup; pull-to-refresh passes false because the swipe
        // spinner already shows progress.
        loadSettlement(true);


        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadSettlement(false);
                }
            });

            // Bind to the service.
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                    Context.BIND_AUTO_CREATE);
            // Without permission, an explanation popup comes first. The positive button checks
            // again, because permission may have been granted in the meantime. It then asks for
            // permission, or checks device location if permission is already there. The negative
            // button only closes the popup.
            if (!checkPermissions()) {
                PopupDialog.getInstance(this)
                        .setStyle(Styles.STANDARD)
                        .setHeading(getString(R.string.location_permission))
                        .setDescription(getString(R.string.location_des))
                        .setPopupDialogIcon(R.drawable.per_location)
                        .setPositiveButtonText(getResources().getString(R.string.positive))
                        .setNegativeButtonText(getResources().getString(R.string.negative))
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onPositiveClicked(Dialog dialog) {
                                super.onPositiveClicked(dialog);
                                if (!checkPermissions()) {
                                    requestPermissions();
                                } else {
                                    if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                        showSettingDialog();
                                    }
                                }
                            }

                            @Override
                            public void onNegativeClicked(Dialog dialog) {

                                super.onNegativeClicked(dialog);
                            }
                        });


            } else {
                // Permission is already granted, so only device location is checked, and the
                // settings check runs if location is off.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }
            }

        } catch (Exception e) {
            // Any failure during setup is logged to Crashlytics and swallowed, so the screen stays
            // open.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        try {
            int i = v.getId();
            // The add dialog opens only when permission is granted and device location is on;
            // otherwise the same permission popup or settings check as in onCreate runs first.
            if (i == R.id.add) {
                if (!checkPermissions()) {
                    PopupDialog.getInstance(this)
                            .setStyle(Styles.STANDARD)
                            .setHeading(getString(R.string.location_permission))
                            .setDescription(getString(R.string.location_des))
                            .setPopupDialogIcon(R.drawable.per_location)
                            .setPositiveButtonText(getResources().getString(R.string.positive))
                            .setNegativeButtonText(getResources().getString(R.string.negative))
                            .setCancelable(false)
                            .showDialog(new OnDialogButtonClickListener() {
                                @Override
                                public void onPositiveClicked(Dialog dialog) {
                                    super.onPositiveClicked(dialog);
                                    if (!checkPermissions()) {
                                        requestPermissions();
                                    } else {
                                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                            showSettingDialog();
                                        }
                                    }
                                }

                                @Override
                                public void onNegativeClicked(Dialog dialog) {

                                    super.onNegativeClicked(dialog);
                                }
                            });


                } else {
                    if (SessionManager.isLocationEnabled(CONTEXT)) {
                        AddAccountDialog();
                        // Starts updates in the bound service while the user fills in the dialog,
                        // so a location can be recorded before AddSettlement reads
                        // session.getDeviceLOC().
                        mService.requestLocationUpdates();
                    } else {
                        if (!SessionManager.isLocationEnabled(CONTEXT)) {
                            showSettingDialog();
                        }
                    }

                }


            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    @Override
    public void onDelete(String status, String type, String tid) {
        // Ignores the status, type and id it receives and reloads the whole list without a
        // progress popup.
        loadSettlement(false);
    }

    /**
     * pro chooses whether a progress popup is shown; either way the result arrives later in
     * onStatus.
     */
    private void loadSettlement(boolean pro) {

        try {
            // When offline no request is sent. The swipe spinner is stopped here, because
            // onStatus, which normally stops it, will not be called.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                if (pro)
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                // The list request needs only the API token and the response format.
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                SettlementListRequest.getInstance(getApplicationContext()).serverRequest(requestListener,
                        AppConfig.GET_SETTLEMENT_ACCOUNTS_URL, params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Sends a new settlement account with the API token, account number, IFSC and the stored
     * device location string; called only from the add dialog after both fields pass validation.
     */
    public void AddSettlement(String ac, String ifsc) {

        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {

                // Unlike the list load, adding always shows the progress popup; onStatus dismisses
                // it.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.ACCOUNTNO, ac);
                params.put(AppConfig.CL_IFSC, ifsc);
                // The device location is read from the session at send time, so it is whatever was
                // last stored there, if anything.
                params.put(AppConfig.LATLONG, session.getDeviceLOC());
                params.put(AppConfig.FORMAT, AppConfig.JSON);


                AddSettlementRequest.getInstance(CONTEXT).serverRequest(requestListener,
                        AppConfig.ADD_SETTLEMENT_ACCOUNT_URL, params);
            } else {
                // When offline only an alert is shown; the typed values are not sent, and the
                // dialog has already closed.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Shared callback for the list and add requests. Each outcome first dismisses the progress
     * popup and stops the swipe spinner, then branches on status.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // For SETTLEMENT, the balance and the rows are taken from session.getST_Bal_STR() and
            // Constant.SETTLEMENTLIST, not from message.
            if (status.equals("SETTLEMENT")) {
                settlement_bal.setText(session.getST_Bal_STR());
                setAdapter();
            } else if (status.equals("SUCCESS")) {
                // A successful add only shows an alert; the list is not reloaded here.
                session.SHOW_ALERT(CONTEXT, Styles.SUCCESS, status, message);
            } else if (status.equals("FAILED")) {
                // On FAILED, dismissing the alert reopens the add dialog prefilled with typeacno
                // and typeifsc, so the user can correct the entry and resubmit.
                PopupDialog.getInstance(this)
                        .setStyle(Styles.ALERT)
                        .setHeading(status)
                        .setDescription(message)
                        .setCancelable(false)
                        .showDialog(new OnDialogButtonClickListener() {
                            @Override
                            public void onDismissClicked(Dialog dialog) {
                                super.onDismissClicked(dialog);
                                AddAccountDialog();
                            }
                        });
            } else if (status.equals("ELSE")) {
                // ELSE, ERROR and any other status (for example "TIMEOUT") all show the same
                // generic alert with the server message.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }

    }

    /**
     * dialog stays null until a request shows a progress popup, so the check avoids dismissing
     * nothing; a dismissed popup may be dismissed again here.
     */
    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Rebuilds the list screen from Constant.SETTLEMENTLIST with a fresh adapter and layout
     * manager on every successful load.
     */
    public void setAdapter() {
        try {
            AppConfig.SHOW_DIALOG = true;
            final RecyclerView recyclerView = findViewById(R.id.activity_listview);
            adapterSocial = new SettlementAdapter(this, Constant.SETTLEMENTLIST);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Only the first bind adds the touch listener. Without this check, each reload would
            // add another one; after three loads there is still one listener, not three.
            final boolean firstBind = recyclerView.getAdapter() == null;
            recyclerView.setAdapter(adapterSocial);
            if (!firstBind) {
                return;
            }
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT,
                    recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }


    /**
     * Builds the custom add-account dialog on each call, prefilled with the last submitted values,
     * and sends them through AddSettlement when both fields are filled.
     */
    private void AddAccountDialog() {
        try {
            // This local dialog hides the dialog field, so hideDialog never dismisses the add
            // form.
            final Dialog dialog = new Dialog(CONTEXT);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Back and outside taps do not close the form; only Cancel or a valid submit does.
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.settlement_add);
            TextView title = dialog.findViewById(R.id.title);
            final EditText ac_no = dialog.findViewById(R.id.ac_no);
            ac_no.setText(typeacno);
            // Places the cursor after any prefilled text.
            ac_no.setSelection(ac_no.length());
            final TextView errorac_no = dialog.findViewById(R.id.errorac_no);


            final EditText ifsc = dialog.findViewById(R.id.ifsc);
            ifsc.setText(typeifsc);
            ifsc.setSelection(ifsc.length());
            final TextView errorifsc = dialog.findViewById(R.id.errorifsc);


            Button cancel = dialog.findViewById(R.id.cancel);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();

                }
            });

            Button btn_submit = dialog.findViewById(R.id.btn_submit);

            btn_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both fields are checked separately so both error labels can show at once;
                    // input is trimmed first, so "  " counts as empty and shows the error.
                    if (ac_no.getText().toString().trim().length() < 1) {
                        errorac_no.setVisibility(View.VISIBLE);
                    } else {
                        errorac_no.setVisibility(View.GONE);
                    }

                    if (ifsc.getText().toString().trim().length() < 1) {
                        errorifsc.setVisibility(View.VISIBLE);
                    } else {
                        errorifsc.setVisibility(View.GONE);
                    }

                    // Only when both trimmed fields are non-empty does the form close, remember
                    // the values for a possible FAILED retry, and send the request.
                    if (ac_no.getText().toString().trim().length() > 0 &&
                            ifsc.getText().toString().trim().length() > 0) {
                        dialog.dismiss();
                        typeacno = ac_no.getText().toString().trim();
                        typeifsc = ifsc.getText().toString().trim();
                        AddSettlement(ac_no.getText().toString().trim(),
                                ifsc.getText().toString().trim());
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Only fine location is checked; the add flow and the location setup are both gated on it.
     */
    private boolean checkPermissions() {
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * If the system says a rationale should be shown, the request is made only after the user taps
     * OK on an indefinite Snackbar; otherwise it is requested at once.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_FINE_LOCATION);

        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            // Anchored to the coordinator2 view, not to the coordinatorLayout field.
            Snackbar.make(findViewById(R.id.coordinator2),
                    R.string.permission_rationale,
                    Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.ok, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Request permission
                            ActivityCompat.requestPermissions(SettlementActivity.this,
                                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                    REQUEST_PERMISSIONS_REQUEST_CODE);
                        }
                    }).show();
        } else {
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the request
            // previously and checked "Never ask again".
            ActivityCompat.requestPermissions(SettlementActivity.this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    REQUEST_PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG)
            Log.e(TAG, "onRequestPermissionResult");
        // Results for other request codes pass through to super only.
        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                if (AppConfig.LOG) Log.e(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // Once permission is granted, device location still has to be on before updates
                // can start, so the settings check runs if it is off.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                }


            } else {
                // Permission denied.

                Snackbar.make(findViewById(R.id.coordinator2),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE)
                        .setActionTextColor(Color.WHITE)
                        .setAction(R.string.settings, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Build intent that displays the App settings screen.
                                Intent intent = new Intent();
                                // Opens the app details page in system settings, where a
                                // permission that was denied can be granted by hand; the package
                                // part of the URI selects which app's page opens.
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        "com.weldator", null);
                                intent.setData(uri);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            }
                        }).show();
            }
        }
    }


    /**
     * Asks Play services whether current settings meet a high-accuracy request. On success,
     * updates start in the bound service. If a resolution is required, the system dialog is shown
     * and its answer arrives in onActivityResult with REQUEST_CHECK_SETTINGS.
     */
    private void showSettingDialog() {

        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);

        LocationRequest locationRequest = new LocationRequest();
        // Intervals are in milliseconds: updates every 10000 ms (10 s), and no faster than every
        // 5000 ms (5 s).
        locationRequest.setInterval(10000);
        locationRequest.setFastestInterval(5000);
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);
        mLocationSettingsRequest = builder.build();


        try {
            mSettingsClient
                    .checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            // The failure is treated as an ApiException so its status code can be
                            // read.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                // Only RESOLUTION_REQUIRED gets a response; other codes, such as
                                // SETTINGS_CHANGE_UNAVAILABLE, lead to no action.
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        rae.startResolutionForResult(SettlementActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {
                                    }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Handles only the answer from the location settings resolution; other request codes pass to
     * super.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Check for the integer request code originally supplied to startResolutionForResult().
        switch (requestCode) {
            case REQUEST_CHECK_SETTINGS: {
                try {
                    switch (resultCode) {
                        case Activity.RESULT_OK:
                            // The user switched location on from the system dialog, so updates can
                            // start.
                            mService.requestLocationUpdates();
                            break;

                        case Activity.RESULT_CANCELED:
                            // If the user declined and location is still off, the settings check
                            // runs again, so the prompt keeps coming back until location is
                            // enabled.
                            if (!SessionManager.isLocationEnabled(CONTEXT)) {
                                showSettingDialog();
                            }
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Bind to the service again after onStop released it.
        bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * The service is bound in onCreate and onRestart, and released here. mBound keeps
     * unbindService from being called on a connection that is no longer bound, which throws
     * IllegalArgumentException.
     */
    @Override
    public void onStop() {
        if (mBound) {
            // Unbind from the service.
            unbindService(mServiceConnection);
            // Cleared here as well, because an explicit unbind does not trigger
            // onServiceDisconnected; onServiceConnected sets it again after onRestart rebinds.
            mBound = false;
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so a newer instance that has
        // registered itself keeps receiving deletions.
        if (AppConfig.DELETELISTENER == this) {
            AppConfig.DELETELISTENER = null;
        }
        super.onDestroy();
    }

}
