/*
 * Shows balance reports for a chosen date range: first the main wallet, then the DMR wallet when
 * the session says DMR balance is kept separate. onCreate sets both dates to today and requests
 * the main report at once. The date pickers rewrite the dt1 and dt2 text, and the view button
 * sends the request again. Results come back through onStatus: "RPM" fills the main panel from
 * Constant.REPORT and then starts the DMR request, and "RPD" fills the DMR panel from
 * Constant.REPORTDMR. The dt1 and dt2 text is the shared state both requests read, and the dialog
 * field holds the progress popup opened most recently.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.crop.ImageViewExtensionKt;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.ReportDmrRequest;
import com.weldator.request.ReportMainRequest;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity handles both button taps and server callbacks itself, so the request classes and
 * the views all report back to this one instance.
 */
public class ReportBalActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "ReportBalActivity";
    public Context CONTEXT;
    public SessionManager session;
    public PopupDialog dialog;

    public Calendar calendar;
    /**
     * These hold the last picked from-date (1) and to-date (2). Months are zero-based, as
     * Calendar.MONTH and DatePickerDialog use them, so March is stored as 2. The starting values
     * of 1 are replaced in onCreate before any picker can open.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1, DD2 = 1, MM2 = 1, YYYY2 = 1;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    public TextView dt1, dt2;
    public TextView user;
    public AppCompatImageView user_pic;
    /**
     * This is set to this activity in onCreate and passed to the request singletons, which report
     * their results through onStatus.
     */
    public RequestListener requestListener;

    public LinearLayout linearLayout_main, linearLayout_dmr;

    public TextView main, main_openingbal, main_closingbalance, main_addbalance,
            main_baltransfer, main_totalrecharge, main_addoldrefund,
            main_commission, main_surcharge;
    public TextView dmr, dmr_openingbal, dmr_closingbalance, dmr_addbalance,
            dmr_baltransfer, dmr_totalrecharge, dmr_addoldrefund,
            dmr_commission, dmr_surcharge;

    static {
        // Lets compat image views and toolbars load vector drawables from resources such as the
        // navigation arrow and the placeholder avatar.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_report);
        // This instance, built on the activity, is used only to apply display cutouts to the
        // window. The session field below is a separate instance built on the application context.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = ReportBalActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(AppConfig.TODAY_REPORT);
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /***** Get Current Date Year Month Day *******/
        calendar = Calendar.getInstance();
        // Both ends of the range start at today's day, month and year, so each picker first opens
        // on the current date.
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        dt1 = (TextView) findViewById(R.id.dt1);
        dt2 = (TextView) findViewById(R.id.dt2);

        user = (TextView) findViewById(R.id.user);
        user_pic = (AppCompatImageView) findViewById(R.id.user_pic);
        // If the profile picture path is not empty, Picasso loads it from fileDomain plus that
        // path and shows the placeholder if loading fails. If the path is empty, the placeholder
        // is set directly.
        if (session.getKyc().getProfilepicturepath().length() > 0) {
            Picasso.get().load(session.fileDomain() +
                    session.getKyc().getProfilepicturepath()).
                    error(R.drawable.ic_young_man).into(user_pic);
        } else {
            ImageViewExtensionKt.setDrawableImage(user_pic, R.drawable.ic_young_man, true);
        }

        /***** MAIN START *******/
        linearLayout_main = (LinearLayout) findViewById(R.id.account_main);
        main = (TextView) findViewById(R.id.main);
        // The panel heading is the report title followed by the main wallet name in brackets; the
        // DMR heading below is built the same way.
        main.setText(AppConfig.TODAY_REPORT + " ( " + session.getMainwalletname() + " )");
        main_openingbal = (TextView) findViewById(R.id.main_openingbal);
        main_closingbalance = (TextView) findViewById(R.id.main_closingbalance);
        main_addbalance = (TextView) findViewById(R.id.main_addbalance);
        main_baltransfer = (TextView) findViewById(R.id.main_baltransfer);
        main_totalrecharge = (TextView) findViewById(R.id.main_totalrecharge);
        main_addoldrefund = (TextView) findViewById(R.id.main_addoldrefund);
        main_commission = (TextView) findViewById(R.id.main_commission);
        main_surcharge = (TextView) findViewById(R.id.main_surcharge);
        /***** MAIN ENDS *******/

        /***** DMR START *******/
        linearLayout_dmr = (LinearLayout) findViewById(R.id.account_dmr);
        dmr = (TextView) findViewById(R.id.dmr);
        dmr.setText(AppConfig.TODAY_REPORT + " ( " + session.getDmrwalletname() + " )");
        dmr_openingbal = (TextView) findViewById(R.id.dmr_openingbal);
        dmr_closingbalance = (TextView) findViewById(R.id.dmr_closingbalance);
        dmr_addbalance = (TextView) findViewById(R.id.dmr_addbalance);
        dmr_baltransfer = (TextView) findViewById(R.id.dmr_baltransfer);
        dmr_totalrecharge = (TextView) findViewById(R.id.dmr_totalrecharge);
        dmr_addoldrefund = (TextView) findViewById(R.id.dmr_addoldrefund);
        dmr_commission = (TextView) findViewById(R.id.dmr_commission);
        dmr_surcharge = (TextView) findViewById(R.id.dmr_surcharge);
        /***** DMR ENDS *******/

        dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY,
                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        // Both labels show today in AppConfig.DD_MM_YYYY. The requests send this same text, so
        // what the user sees is exactly what is sent.
        dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY,
                Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        findViewById(R.id.date1).setOnClickListener(this);
        findViewById(R.id.date2).setOnClickListener(this);
        findViewById(R.id.btn_view).setOnClickListener(this);
        // The first load uses today for both ends, so the screen fills without a tap on the view
        // button; trim strips any padding from the label text.
        loadMainreport(dt1.getText().toString().trim(), dt2.getText().toString().trim());

    }

    @Override
    public void onClick(View view) {
        try {
            // Taps are routed by view id: the two date fields open pickers and the view button
            // reloads the report from the current labels.
            if (view.getId() == R.id.date1) {

                setDateOne();

            } else if (view.getId() == R.id.date2) {

                setDateTwo();

            } else if (view.getId() == R.id.btn_view) {

                loadMainreport(dt1.getText().toString().trim(),
                        dt2.getText().toString().trim());

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    private void setDateOne() {
        try {
            DatePickerDialog.OnDateSetListener fromDateListener = new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker datePicker, int Year, int Month, int DayOfMonth) {
                    // The picker's month is zero-based, so adding 1 builds an M/d/yyyy string for
                    // the Date(String) constructor; Month 0 with DayOfMonth 7 gives a string
                    // beginning "1/7/". The date is then reformatted into the display pattern.
                    String Date = Month + 1 + "/" + DayOfMonth + "/" + Year;
                    Date date = new Date(Date);
                    dt1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY,
                            Locale.ENGLISH).format(date));
                    // The choice is stored so the next time this picker opens, it starts on the
                    // date last picked rather than today.
                    YYYY1 = Year;
                    MM1 = Month;
                    DD1 = DayOfMonth;
                }
            };
            fromDatePickerDialog = new DatePickerDialog(this,
                    fromDateListener, YYYY1, MM1, DD1);

            // The latest selectable day is now, so the from-date cannot be in the future.
            fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void setDateTwo() {
        try {
            DatePickerDialog.OnDateSetListener toDateListener = new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onDateSet(DatePicker datePicker, int Year, int Month, int DayOfMonth) {
                    // This works as in setDateOne but writes dt2 and the second set of date
                    // fields.
                    String Date = Month + 1 + "/" + DayOfMonth + "/" + Year;
                    Date date = new Date(Date);
                    dt2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY,
                            Locale.ENGLISH).format(date));
                    YYYY2 = Year;
                    MM2 = Month;
                    DD2 = DayOfMonth;
                }
            };
            toDatePickerDialog = new DatePickerDialog(this,
                    toDateListener, YYYY2, MM2, DD2);
            // The to-date is also limited to no later than now.
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Checks the network first. If there is none, it shows the internet alert and sends nothing.
     * Otherwise it opens a progress popup and sends the token, both dates and the JSON format flag
     * to TODAYSREPORT_URL; onStatus receives the result.
     */
    public final void loadMainreport(String date1, String date2) {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                // The popup is kept in the dialog field so onStatus can dismiss it when the
                // response arrives.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(
                        CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);


                ReportMainRequest.getInstance(CONTEXT).
                        serverRequest(requestListener, AppConfig.TODAYSREPORT_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().
                        getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * This matches loadMainreport but uses ReportDmrRequest and TODAYSREPORT_DMR_URL; onStatus
     * treats "RPD" as its result. Its popup replaces the one in the dialog field.
     */
    public final void loadDmrreport(String date1, String date2) {
        try {

            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(
                        CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);


                ReportDmrRequest.getInstance(CONTEXT).
                        serverRequest(requestListener, AppConfig.TODAYSREPORT_DMR_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().
                        getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String Status, String Response) {
        try {
            // The dismiss comes first. On "RPM", loadDmrreport then stores a new popup in the
            // dialog field, so dismissing any later would lose the reference to the main report's
            // popup and leave it on screen.
            if (dialog != null) {
                dialog.dismissDialog();
            }

            if (Status.equals("RPM")) {

                setMainTextView();
                // The DMR request is chained here, so it starts only after a main result arrives.
                // The DMR panel is shown only when the balance is kept separate and is hidden
                // otherwise.
                if (session.isSeparatedmrbalance()) {
                    loadDmrreport(dt1.getText().toString().trim(),
                            dt2.getText().toString().trim());
                    linearLayout_dmr.setVisibility(View.VISIBLE);
                } else {
                    linearLayout_dmr.setVisibility(View.GONE);
                }
            } else if (Status.equals("RPD")) {

                setDMRTextView();

            } else if (Status.equals("ERROR")) {
                // Both "ERROR" and any unrecognised status show an alert using the status as the
                // title and the response as the message.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, Status, Response);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, Status, Response);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Makes the main panel visible and copies the user name and each balance figure from
     * Constant.REPORT into its label. Any exception, such as a missing report, is logged to
     * Crashlytics and Logcat instead of crashing the screen.
     */
    public final void setMainTextView() {
        try {
            linearLayout_main.setVisibility(View.VISIBLE);


            user.setText(Constant.REPORT.getUser());
            main_openingbal.setText(Constant.REPORT.getOpeningbal());
            main_closingbalance.setText(Constant.REPORT.getClosingbalance());
            main_addbalance.setText(Constant.REPORT.getAddbalance());
            main_baltransfer.setText(Constant.REPORT.getBaltransfer());
            main_totalrecharge.setText(Constant.REPORT.getTotalrecharge());
            main_addoldrefund.setText(Constant.REPORT.getAddoldrefund());
            main_commission.setText(Constant.REPORT.getCommission());
            main_surcharge.setText(Constant.REPORT.getSurcharge());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Makes the DMR panel visible and copies each figure from Constant.REPORTDMR into its label.
     * Unlike the main panel, it does not set the user name.
     */
    public final void setDMRTextView() {
        try {
            linearLayout_dmr.setVisibility(View.VISIBLE);

            dmr_openingbal.setText(Constant.REPORTDMR.getOpeningbal());
            dmr_closingbalance.setText(Constant.REPORTDMR.getClosingbalance());
            dmr_addbalance.setText(Constant.REPORTDMR.getAddbalance());
            dmr_baltransfer.setText(Constant.REPORTDMR.getBaltransfer());
            dmr_totalrecharge.setText(Constant.REPORTDMR.getTotalrecharge());
            dmr_addoldrefund.setText(Constant.REPORTDMR.getAddoldrefund());
            dmr_commission.setText(Constant.REPORTDMR.getCommission());
            dmr_surcharge.setText(Constant.REPORTDMR.getSurcharge());
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
