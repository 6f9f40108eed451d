/*
 * Shows the user's settlement bank accounts in a list and keeps a bound location service running
 * while the screen is visible. On creation it sends two requests, one for the bank list and one
 * for the settlement accounts, and both are answered through onStatus on this activity. A
 * "SETTLEMENT" status rebuilds the list from Constant.SPRINT_SETTLEMENTLIST, and any other status
 * shows an alert. Pull-to-refresh and the delete callback registered in AppConfig.DELETELISTENER
 * reload the accounts without the progress dialog. Location work runs in a fixed order:
 * fine-location permission first, then the system location setting, then requestLocationUpdates on
 * the bound service, and each step is retried from its own callback.
 */
package com.weldator.paysprint.sprintsettlement.act;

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
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.paysprint.sprintsettlement.adapter.SprintSettlementAdapter;
import com.weldator.paysprint.sprintsettlement.request.SettlementBankRequest;
import com.weldator.paysprint.sprintsettlement.request.SprintSettlementListRequest;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.popupdialoglib.listener.OnDialogButtonClickListener;
import com.weldator.service.LocationUpdatesService;
import com.weldator.utils.Constant;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SprintSettlementActivity extends AppCompatActivity implements View.OnClickListener,
        RequestListener, DeleteListener {

    public static final String TAG = SprintSettlementActivity.class.getSimpleName();
    public static long BACK_PRESS;

    public Context CONTEXT;
    public RequestListener requestListener;

    public SessionManager session;


    public ArrayAdapter<String> stringArrayAdapter;
    public ListView lv;
    public EditText SEARCH_FIELD;
    public SprintSettlementAdapter adapterSocial;
    public String accounttype = "PRIMARY", typebank, typeifsc, typeacname, typeacno, bank_code = "", bank_id = "";
    public EditText ifsc, bank;
    public TextView ifsc_select;
    public AlertDialog.Builder builder;
    public Snackbar snackbar;
    public SwipeRefreshLayout swipeRefreshLayout;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Progress dialog, created only by the first load; hideDialog dismisses it on any reply, and
     * it stays null when only refreshes have run.
     */
    public PopupDialog dialog;
    public ArrayList<String> ifsclist;

    /**
     * Request code for the location-settings resolution dialog; onActivityResult reacts only when
     * this value comes back.
     */
    public static final int REQUEST_CHECK_SETTINGS = 100;
    public SettingsClient mSettingsClient;
    public LocationSettingsRequest mLocationSettingsRequest;
    /**
     * Request code for the fine-location permission prompt; onRequestPermissionsResult ignores any
     * other code.
     */
    public static final int REQUEST_PERMISSIONS_REQUEST_CODE = 34;
    /**
     * Holds the bound service only between onServiceConnected and either onStop or a disconnect;
     * outside that window it is null.
     */
    public LocationUpdatesService mService = null;
    /**
     * True from onServiceConnected until onStop or a disconnect; onStart binds only while it is
     * false, and onStop unbinds only while it is true.
     */
    public boolean mBound = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_sprintsettlement);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        requestListener = this;
        // Registered so that onDelete can be reached from elsewhere through AppConfig.
        AppConfig.DELETELISTENER = this;
        session = new SessionManager(getApplicationContext());

        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinator);

        //swipe
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);

        // Configure the refreshing colors
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.MORE_SETTLEMENT);
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.add).setOnClickListener(this);

        // Both requests share requestListener, so their replies reach onStatus in whatever order
        // the network returns them. The first reply dismisses the progress dialog that
        // loadSettlement(true) opens.
        getSettlementBank();
        loadSettlement(true);

        try {
//swipe
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                // A pull refresh passes false because the swipe indicator already shows progress;
                // onStatus stops the indicator when the reply arrives.
                @Override
                public void onRefresh() {
                    // Fetching data from server
                    loadSettlement(false);

                }
            });
            // bindService is asynchronous, so mService is normally still null when the checks
            // below run. onServiceConnected repeats the permission and setting check and starts
            // updates once the binder arrives.
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);

            // Without permission, an explanation popup comes first, and the system prompt is
            // requested only after the user taps the positive button.
            if (!checkPermissions()) {

                PopupDialog.getInstance(this).setStyle(Styles.STANDARD)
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
                                // Permission is checked again because it may have been granted
                                // between showing the popup and the tap.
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
                                // Declining leaves location off, and nothing in this activity
                                // shows the popup again until onCreate runs again.
                                super.onNegativeClicked(dialog);

                            }
                        });

            } else {
                // When permission is already held, the user is asked to turn location on if it is
                // off; otherwise updates start if the service happens to be bound by now.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else {
                    if (mService != null) {
                        mService.requestLocationUpdates();
                    }
                }
            }
        }
        catch(Exception ex){
            // Any failure during setup is logged to Crashlytics under the tag and recorded, and
            // the screen stays open.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
        }

    }


    @Override
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.add:
                // Opens the add-account screen with a slide animation. Nothing in onResume reloads
                // the list when this screen returns.
                Intent intent = new Intent(CONTEXT, SprintAddSettlementActivity.class);
                ((Activity) CONTEXT).startActivity(intent);
                ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                break;
                default:
            }
        }
        catch(Exception ex){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
        }

    }

    @Override
    public void onDelete(String message, String ifsccode, String account) {
        // The message, IFSC and account arguments are not used; any delete triggers a full reload
        // without the progress dialog.
        loadSettlement(false);
    }

    private void loadSettlement(boolean isDialog) {
        try {
            // When offline, the request is skipped, the swipe indicator is stopped so it does not
            // keep spinning, and an alert is shown.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                // Only the first load shows the blocking progress dialog.
                if (isDialog)
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                // The list request carries just the API token and the response format.
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The reply comes back through onStatus, which builds the list from
                // Constant.SPRINT_SETTLEMENTLIST; this activity only reads that list.
                SprintSettlementListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.SPRINT_GET_SETTLEMENT_ACCOUNTS_URL, params);

            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }
        catch(Exception ex){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
        }
    }



    public void getSettlementBank() {
        try {
            // Unlike loadSettlement, this method neither opens a progress dialog nor touches the
            // swipe state.
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {

                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                // Adds the TYPE parameter on top of the token and format that the list request
                // also sends.
                params.put(AppConfig.TYPE, AppConfig.SPRINT_BANKS);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                SettlementBankRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.SPRINT_BANKS_AEPS_DYNAMIC_URL, params);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
        FirebaseCrashlytics.getInstance().log(TAG);
        FirebaseCrashlytics.getInstance().recordException(e);

        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            // Every reply, whether success or error and from either request, first dismisses the
            // progress dialog and stops the swipe indicator.
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // Only SETTLEMENT rebuilds the list. Any other status, including ERROR, becomes the
            // alert title with the message as its body. For example, an ERROR reply carrying
            // AppConfig.ERROR404 shows that text under the title ERROR.
            if (status.equals("SETTLEMENT")) {
                setAdapter();

            }  else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }
        }
        catch(Exception ex){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
        }
    }

    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    public void setAdapter() {
        try {
            RecyclerView recyclerView;

            AppConfig.SHOW_DIALOG = true;
            recyclerView = (RecyclerView) findViewById(R.id.activity_listview);

            // A fresh adapter is built over the shared list on each reply instead of notifying the
            // old adapter.
            adapterSocial = new SprintSettlementAdapter(this, Constant.SPRINT_SETTLEMENTLIST);
            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // This is checked before setAdapter replaces the adapter. Only the first bind adds the
            // touch listener, because each addOnItemTouchListener call would stack another
            // listener on every refresh.
            final boolean firstBind = recyclerView.getAdapter() == null;
            recyclerView.setAdapter(adapterSocial);
            if (!firstBind) {
                return;
            }
            // Both click callbacks are empty, so taps and long presses on rows do nothing here.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));
        }
        catch(Exception ex){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);

            ex.printStackTrace();
        }
    }

    private boolean checkPermissions() {
        // Only fine location is checked, so a coarse-only grant counts as not granted.
        return PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);

    }

    private void requestPermissions() {
        // True after an earlier denial. In that case the system prompt waits until the user taps
        // OK on an indefinite snackbar.
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION);

        if (shouldProvideRationale) {
            Snackbar.make(findViewById(R.id.coordinator), R.string.permission_rationale, Snackbar.LENGTH_INDEFINITE).setAction(R.string.ok, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActivityCompat.requestPermissions(SprintSettlementActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);
                }
            }).show();

        } else {
            ActivityCompat.requestPermissions(SprintSettlementActivity.this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION}, REQUEST_PERMISSIONS_REQUEST_CODE);

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (AppConfig.LOG) {
            Log.e(TAG, "onRequestPermissionResult");
        }

        if (requestCode == REQUEST_PERMISSIONS_REQUEST_CODE) {
            // An empty result array means the prompt was dismissed without a choice, and nothing
            // more happens.
            if (grantResults.length <= 0) {
                if (AppConfig.LOG) {
                    Log.e(TAG, "User interaction was cancelled.");
                }
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // When granted, the flow moves on to the location-setting step, or starts updates
                // directly if location is already on and the service is bound.
                if (!SessionManager.isLocationEnabled(CONTEXT)) {
                    showSettingDialog();
                } else if (mService != null) {
                    mService.requestLocationUpdates();
                }
            } else {

                // When denied, an indefinite snackbar offers the app's system details screen,
                // where the permission can be granted by hand.
                Snackbar.make(
                        findViewById(R.id.coordinator),
                        R.string.permission_denied_explanation,
                        Snackbar.LENGTH_INDEFINITE).setAction(R.string.settings, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Build intent that displays the App settings screen.
                        Intent intent = new Intent();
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

    private void showSettingDialog() {

        mSettingsClient = LocationServices.getSettingsClient(CONTEXT);

        // The request asks for high accuracy with a 10000 ms interval and a 5000 ms fastest
        // interval; checkLocationSettings tests the device settings against these values.
        LocationRequest mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(mLocationRequest);
        mLocationSettingsRequest = builder.build();

        try {
            // Begin by checking if the device has the necessary location settings.
            mSettingsClient.checkLocationSettings(mLocationSettingsRequest)
                    .addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
                        // Success means the current settings already satisfy the request, so
                        // updates start on the bound service.
                        @SuppressLint("MissingPermission")
                        @Override
                        public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                            // noinspection MissingPermission
                            mService.requestLocationUpdates();
                        }
                    })
                    .addOnFailureListener(this, new OnFailureListener() {
                        @Override
                        public void onFailure( @NonNull Exception e) {

                            // The status code is read from the failure as an ApiException. Only
                            // RESOLUTION_REQUIRED is handled, and any other code leaves location
                            // off.
                            int statusCode = ((ApiException) e).getStatusCode();
                            switch (statusCode) {
                                case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                    try {
                                        // Show the dialog by calling startResolutionForResult(), and check the
                                        // result in onActivityResult().
                                        ResolvableApiException rae = (ResolvableApiException) e;
                                        // Opens the system dialog to turn location on; its outcome
                                        // arrives in onActivityResult with REQUEST_CHECK_SETTINGS.
                                        rae.startResolutionForResult(SprintSettlementActivity.this, REQUEST_CHECK_SETTINGS);
                                    } catch (IntentSender.SendIntentException sie) {

                                    }
                                    break;
                            }
                        }
                    });
        } catch (Exception e) {
        e.printStackTrace();
        FirebaseCrashlytics.getInstance().log(TAG);
        FirebaseCrashlytics.getInstance().recordException(e);

    }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            try {
                // RESULT_OK means the user accepted the dialog and location is now on, so updates
                // start.
                if (resultCode == RESULT_OK) {
                    mService.requestLocationUpdates();

                } else if (resultCode == RESULT_CANCELED) {
                    // If the user cancels and location is still off, the settings dialog is shown
                    // again, so the screen keeps asking until location is turned on.
                    if (!SessionManager.isLocationEnabled(CONTEXT)) {
                        showSettingDialog();
                    }
                }
            }
            catch(Exception ex){
                ex.printStackTrace();
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(ex);

            }
        }

    }


    public final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to LocationUpdatesService.LocalBinder to reach the service
            // instance directly.
            LocationUpdatesService.LocalBinder binder = (LocationUpdatesService.LocalBinder) service;
            mService = binder.getService();
            mBound = true;
            // Repeats the checks from onCreate because the binder usually arrives after them;
            // updates start only when permission is granted and location is on.
            if (checkPermissions() && SessionManager.isLocationEnabled(CONTEXT)) {
                mService.requestLocationUpdates();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Called when the connection to the service is lost; clearing both fields lets onStart
            // bind again.
            mService = null;
            mBound = false;
        }
    };


    @Override
    public void onStart() {
        super.onStart();
        // Binds only while no connection is recorded. After onStop unbinds, this reconnects, and
        // onServiceConnected restarts updates.
        if (!mBound) {
            bindService(new Intent(this, LocationUpdatesService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }


    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // mBound prevents a second unbind, which would throw IllegalArgumentException. Binding
        // happens again in onStart, so the service is rebound when the activity returns.
        if (mBound) {
            unbindService(mServiceConnection);
            mBound = false;
            mService = null;
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // A later instance may have replaced the registration. Clearing only this instance's own
        // entry keeps that newer one working and stops AppConfig from holding this destroyed
        // activity.
        if (AppConfig.DELETELISTENER == this) {
            AppConfig.DELETELISTENER = null;
        }
        super.onDestroy();
    }


}
