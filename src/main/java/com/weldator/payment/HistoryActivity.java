/*
 * Shows a filterable history list backed by a server request, with filters for date range, status
 * and mobile number. Date ranges come either from a preset spinner or from two chained date
 * pickers, and both routes write formatted text into inputDate1 and inputDate2, which every load
 * then reads back. The spinners, the pickers, the search icon, swipe-to-refresh and the adapter's
 * onUpdate callback all call loadHistory. loadHistory sends a parameter map through
 * HistoryListRequest with this activity as listener. The reply arrives in onStatus, which either
 * rebuilds the list through setAdapter or shows an empty-state image.
 */
package com.weldator.payment;

import static com.weldator.appsession.SessionManager.networkCheck;
import static com.weldator.config.AppConfig.API_TOKEN;
import static com.weldator.config.AppConfig.DATE1;
import static com.weldator.config.AppConfig.DATE2;
import static com.weldator.config.AppConfig.DD_MM_YYYY;
import static com.weldator.config.AppConfig.FORMAT;
import static com.weldator.config.AppConfig.HISTORY_URL;
import static com.weldator.config.AppConfig.JSON;
import static com.weldator.config.AppConfig.MN;
import static com.weldator.config.AppConfig.OFFSET;
import static com.weldator.config.AppConfig.OFFSET_NO;
import static com.weldator.config.AppConfig.ROWS;
import static com.weldator.config.AppConfig.ROWS_NO;
import static com.weldator.config.AppConfig.SHOW_DIALOG;
import static com.weldator.config.AppConfig.STATUS;
import static com.weldator.config.CommonsObjects.validationUtils;
import static com.weldator.popupdialoglib.Styles.PROGRESS;
import static com.weldator.utils.Constant.DMRHISTORY;
import static com.weldator.utils.Constant.HISTORY;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.HistoryListRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own listener in three roles: button clicks, server replies through onStatus, and
 * reload requests from the adapter through onUpdate.
 */
public class HistoryActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {

    public static final String TAG = "HistoryActivity";
    /**
     * Holds this activity so HistoryListRequest delivers its result to onStatus.
     */
    public RequestListener requestListener;
    public Context CONTEXT;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public SimpleDateFormat dateFormatter;
    public TextView inputDate1, inputDate2;
    public EditText inputnumber;
    public Calendar calendar;
    public int yyyy, mm, dd;
    public DatePicker picker;
    public Spinner date, status;
    public SessionManager session;
    public PopupDialog dialog;
    public AppCompatImageView search_anim;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Last label taken from the date spinner; the listener compares it against exact strings, so
     * the spinner's entries must match them character for character.
     */
    public String select_date = "Today";
    /**
     * Placeholder label that means no status filter; loadHistory sends an empty status for it, and
     * the status listener compares against it.
     */
    public String select_status = "Select Status";


    public static long BACK_PRESS;


    /**
     * Seeds for the start picker (the 1 fields) and the end picker (the 2 fields), with months
     * zero-based as in Calendar and DatePicker; onCreate replaces the placeholder 1s with today
     * before any picker can open.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1, DD2 = 1, MM2 = 1, YYYY2 = 1;
    /**
     * Passed into each HistoryAdapter so the adapter can call onUpdate and trigger a reload with
     * the current filters.
     */
    public UpdateListener updatelistener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; requestFocus may later switch the mode to always
        // visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_history_mem);
        SessionManager sessionManager = new SessionManager(HistoryActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = HistoryActivity.this;
        requestListener = this;
        updatelistener = this;


        //SessionManager session
        session = new SessionManager(getApplicationContext());

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue);

        //Toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.history));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        /*************** SEARCH REQUEST ****************************/
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        // Both pickers start on today, so the first picker opened shows the current date.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = (TextView) findViewById(R.id.inputDate1);
        inputDate2 = (TextView) findViewById(R.id.inputDate2);
        search_anim = (AppCompatImageView) findViewById(R.id.search_anim);

        // Both fields start as today, which matches the default select_date value of "Today".
        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = (Spinner) findViewById(R.id.date);
        // Android spinners report their initial selection once laid out, so this listener can run
        // without user action, and a preset item then triggers a load.
        date.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                try {

                    // Hidden for every selection; only the Custom branch shows the manual date
                    // section again.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.setTime(new Date(System.currentTimeMillis()));

                    select_date = date.getSelectedItem().toString();

                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // Forces the progress dialog for preset loads; SHOW_DIALOG is a shared
                        // static, so this also affects later loads that pass it through.
                        SHOW_DIALOG = true;
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);

                    } else if (select_date.equals("Yesterday")) {
                        // Yesterday sets both ends to the same day, one day before today.
                        calendar1.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(calendar1.getTime()));
                        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(calendar1.getTime()));
                        SHOW_DIALOG = true;
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);

                    } else if (select_date.equals("Last 7 days")) {
                        // Start moves 7 days back from today and end stays today; for example, if
                        // today is the 20th, the range runs from the 13th to the 20th.
                        calendar1.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(calendar1.getTime()));
                        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        SHOW_DIALOG = true;
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);

                    } else if (select_date.equals("Last 30 days")) {
                        calendar1.add(Calendar.DATE, -30);
                        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(calendar1.getTime()));
                        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        SHOW_DIALOG = true;
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);

                    } else if (select_date.equals("Last 60 days")) {
                        calendar1.add(Calendar.DATE, -60);
                        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(calendar1.getTime()));
                        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        SHOW_DIALOG = true;
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);

                    } else if (select_date.equals("Custom")) {
                        // Custom resets both ends to today and opens the start picker, which
                        // chains to the end picker; no request is sent until an end date is
                        // picked.
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        setDateOne();
                    }


                } catch (Exception e) {
                    // Errors are logged to Crashlytics and logcat and then swallowed, so the
                    // spinner keeps its new selection even if the load fails.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });

        inputnumber = (EditText) findViewById(R.id.inputnumber);
        status = (Spinner) findViewById(R.id.status);
        status.setOnItemSelectedListener(new OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1,
                                       int arg2, long arg3) {
                try {
                    String previous_status = select_status;
                    select_status = status.getSelectedItem().toString();
                    // The placeholder entry, which is also the field's initial value, sends no
                    // request unless it replaces a chosen status. This keeps a placeholder
                    // selection from repeating the date spinner's load.
                    if (!select_status.equals("Select Status") || !previous_status.equals("Select Status")) {
                        // Passes the current SHOW_DIALOG value as it is rather than forcing it to
                        // true, so whether a dialog appears depends on the earlier flows.
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);
                    }

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);

                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }

        });
        // Each icon reopens its own picker, so date_icon2 alone lets the end date change within
        // the bounds set by the current start date.
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);


        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Runs the validators in order; because && short-circuits, an invalid start
                    // date leaves the end field's colour unchanged.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);
                    } else {
                        // No request is sent, so onStatus never runs; the refresh indicator must
                        // be stopped here or it would keep spinning.
                        swipeRefreshLayout.setRefreshing(false);
                    }

                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.search_btn) {
                // Opening the search bar hides the button that opened it; search_x reverses both
                // changes.
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);


            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    // Keyboard-hiding failures are ignored so the search bar still closes and the
                    // field is still cleared.
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {

                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the text fires the TextWatcher, if setAdapter has attached it, so the
                // adapter's filter runs with an empty string.
                SEARCH_FIELD.setText("");


            } else if (v.getId() == R.id.date_icon1) {
                setDateOne();


            } else if (v.getId() == R.id.date_icon2) {
                setDateTwo();


            } else if (v.getId() == R.id.icon_search) {
                try {


                    if (validateDateOne() && validateDateTwo()) {
                        // The only load path that sends the typed mobile number; every other
                        // caller passes an empty string.
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status, SHOW_DIALOG);
                    }
                    try {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                    } catch (Exception e) {

                    }
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void setDateOne() {
        try {
            // The chosen start date is written to inputDate1 and kept in the 1 fields, so the next
            // opening starts on the last pick.
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Builds a month/day/year string for Date's string constructor, adding 1
                    // because the picker's month is zero-based; for example, monthOfYear 0 and
                    // dayOfMonth 9 give "1/9/" followed by the year.
                    Date date = new Date(((monthOfYear + 1) + "/" + dayOfMonth + "/" + year));
                    inputDate1.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                    // Picking a start date always opens the end picker next, so a custom range is
                    // completed in one flow.
                    setDateTwo();
                }

            }, YYYY1, MM1, DD1);
            // Dates after now cannot be chosen as the start.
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
            // Fallback lower bound; if inputDate1 cannot be parsed, the end picker's minimum and
            // maximum are both roughly now.
            long date1 = System.currentTimeMillis();
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = new Date(((monthOfYear + 1) + "/" + dayOfMonth + "/" + year));
                    inputDate2.setText(new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;

                    // Only this second picker sends a request; the start picker alone never loads.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);
                    }
                }

            }, YYYY2, MM2, DD2);
            // the end date cannot be earlier than the start date
            try {
                String inputString1 = inputDate1.getText().toString().trim();
                SimpleDateFormat myFormat = new SimpleDateFormat(DD_MM_YYYY, Locale.ENGLISH);
                // Reads the start date from the text field rather than the 1 fields, so a preset
                // range also bounds a later end-date pick.
                date1 = myFormat.parse(inputString1).getTime();

            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }


            // The minimum is set before the maximum, and both are applied before show, so the end
            // date can fall only between the start date and now.
            toDatePickerDialog.getDatePicker().setMinDate(date1);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }
    }

    /**
     * Returns false and marks the field red if it is empty or rejected by validationUtils; when it
     * passes, the colour is reset to black.
     */
    private boolean validateDateOne() {
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else if (!validationUtils.validate(inputDate1.getText().toString().trim())) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else {
            inputDate1.setTextColor(Color.BLACK);
        }

        return true;
    }

    private boolean validateDateTwo() {
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else if (!validationUtils.validate(inputDate2.getText().toString().trim())) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else {
            inputDate2.setTextColor(Color.BLACK);
        }

        return true;
    }

    /**
     * The soft input mode switches to always visible only when the view actually takes focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Ignores all its arguments and reloads with the filters currently on screen, with an empty
     * mobile filter.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String operator, String mob, String TransactionId) {
        loadHistory(OFFSET_NO, ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, SHOW_DIALOG);
    }

    /**********
     * REQUEST THE HISTORY LIST FOR THE GIVEN FILTERS
     ***********/

    private void loadHistory(final String offset, final String rows, final String startDate, final String endDate, final String mob, final String select_status, boolean showdialog) {
        // Every caller passes OFFSET_NO and ROWS_NO, so each load asks for the same first window
        // of rows and replaces the current list rather than adding to it.
        try {
            if (networkCheck.checkNow(CONTEXT)) {
                if (showdialog) {
                    // The dialog is stored in a field so onStatus can dismiss it; when showdialog
                    // is false, the field keeps whatever dialog it held before.
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, PROGRESS, 0, false);
                }

                // The placeholder label becomes an empty status, so the server receives no status
                // filter in that case.
                String select_status1 = "";
                if (!select_status.equals("Select Status")) {
                    select_status1 = select_status;
                }

                Map<String, String> hashmap = new HashMap<>();
                hashmap.put(API_TOKEN, session.getApiToken());
                hashmap.put(OFFSET, offset);
                hashmap.put(ROWS, rows);
                hashmap.put(DATE1, startDate);
                hashmap.put(DATE2, endDate);
                hashmap.put(MN, mob);
                hashmap.put(STATUS, select_status1);
                hashmap.put(FORMAT, JSON);
                // The reply is expected through requestListener, which is this activity's
                // onStatus, and no list update happens here.
                HistoryListRequest.getInstance(this).serverRequest(requestListener, HISTORY_URL, hashmap);

            } else {
                // Without a network, no request is sent, so the refresh indicator is stopped here
                // and an alert is shown instead.
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Dismisses the progress dialog and the refresh indicator first, then chooses the view by the
     * status string. For "HISTORY" or "DMRHISTORY" with a non-empty list it rebuilds the adapter;
     * with an empty list it shows the no-results image. For "ERROR" or "ELSE" it shows an alert
     * with the server text. For any other status it shows a not-found alert and the empty state.
     */
    @Override
    public void onStatus(String status, String result) {
        try {
            // The null check covers the case where no load so far has created a dialog.
            if (dialog != null) {
                dialog.dismissDialog();
            }

            swipeRefreshLayout.setRefreshing(false);
            if (status.equals("HISTORY")) {
                if (HISTORY.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();

                    search_anim.setVisibility(View.GONE);
                    // The image is switched back while it is hidden, so the searching picture is
                    // in place before any later use.
                    search_anim.setImageResource(R.drawable.searching_data);


                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }

            } else if (status.equals("DMRHISTORY")) {
                if (DMRHISTORY.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();

                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);


                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }

            } else if (status.equals("ERROR") || status.equals("ELSE")) {
                // A bare empty JSON array is replaced with the not-found message, so raw brackets
                // are never shown in the alert.
                if (result.equals("[]")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), result);
                }
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            } else {
                // Unknown status values fall back to the same empty state as an error, with a
                // generic not-found alert.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);

            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }


    /************
     * RECYCLER VIEW ADAPTER
     ************/
    public HistoryAdapter adapterSocial;

    /**
     * Called from onStatus after a successful load. It replaces the adapter with one built from
     * HISTORY and the current filters. The touch and search listeners are attached only on the
     * first call, because later calls would add them again.
     */
    public void setAdapter() {

        try {
            // Each successful bind turns the progress dialog back on for later loads that pass
            // SHOW_DIALOG.
            SHOW_DIALOG = true;
            /* RECYCLERVIEW */

            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Checked before the field is reassigned, so it is true only on the first bind.
            boolean firstBind = adapterSocial == null;
            // The new adapter gets the current date, number and status values, so its own reloads
            // use the filters shown on screen.
            adapterSocial = new HistoryAdapter(HistoryActivity.this, HISTORY, updatelistener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status);
            recyclerView.setAdapter(adapterSocial);

            // Item touch listeners accumulate on a RecyclerView, so adding one on each bind would
            // stack duplicates.
            if (firstBind) recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {


                }

                @Override
                public void onLongClick(View view, final int position) {
                }


            }));

            /* SEARCH */

            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            // The watcher is attached once but reads the adapterSocial field, so it always filters
            // the most recent adapter.
            if (firstBind) SEARCH_FIELD.addTextChangedListener(new TextWatcher() {


                public void afterTextChanged(Editable s) {
                    // The query is lowercased in the default locale before it is passed to the
                    // adapter's filter.
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }


                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

            });


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);

        }
    }
}
