/*
 * Shows a downline transaction history screen with a user spinner, a date-range spinner, two date
 * labels and a searchable list. onCreate wires the views, fills the user spinner from whatever
 * Constant.DOWNLINE_USER already holds, and calls loadUser; its DownLineUserRequest answers
 * through onStatus with "DOWNUSER", which rebuilds the spinner. A preset date choice, a confirmed
 * custom to-date, the search icon or a pull to refresh each call loadHistory, which posts the date
 * labels and select_user through DownLineRequest. onStatus with "DOWN" then builds the list from
 * Constant.DOWNLINE or shows a no-results image. The date label text, select_name and select_user
 * are shared state read by every request path.
 */
package com.weldator.activity;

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
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.common.internal.service.Common;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.DownLineAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.DownLineRequest;
import com.weldator.request.DownLineUserRequest;
import com.weldator.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the RequestListener for both network requests, so every server result, success or
 * failure, returns through onStatus; the UpdateListener callback is handed to the adapter but does
 * nothing here.
 */
public class DownLineUsersActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {

    /**
     * Used as the Crashlytics log message before each caught exception is recorded.
     */
    public static final String TAG = DownLineUsersActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Calendar calendar;
    /**
     * Seed values for the two DatePickerDialogs; months are zero-based as in Calendar.MONTH.
     * onCreate overwrites all six with today before any picker can open, and setDateOne and
     * setDateTwo store each picked date back here so the next picker reopens on it.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 2022, DD2 = 1, MM2 = 1, YYYY2 = 2022;
    public TextView inputDate1, inputDate2;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    /**
     * Entries of the user spinner, with the placeholder always at index 0; it stays null until
     * load runs, and the user spinner resolves a username only once it is non-null.
     */
    public ArrayList<String> userlist;
    public DatePicker picker;
    public Spinner date, spinneruser;
    /**
     * select_name holds the spinner's display text and starts as the placeholder that validateUser
     * rejects; select_user is the username sent to the server, empty until the user spinner fires
     * after load; select_date mirrors the date spinner's text and is matched against fixed labels.
     */
    public String user = "--Select User--", select_user = "", select_name = "--Select User--", select_date = "Today";
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public AppCompatImageView search_anim;
    public Common common;
    public DownLineAdapter adapterSocial;
    /**
     * Progress dialog created by loadHistory only when its DIALOG flag is true; onStatus dismisses
     * it if it is non-null.
     */
    public PopupDialog dialog;
    /**
     * Both point at this activity; requestListener is handed to both requests and updatelistener
     * to the adapter.
     */
    public RequestListener requestListener;
    public UpdateListener updatelistener;
    public String REP_SWAP = "main";
    public FloatingActionButton fab_report_swap;
    /**
     * Kept so setAdapter can detach the previous touch listener and text watcher before attaching
     * new ones; without that, each result would stack another listener, and older watchers would
     * keep filtering a discarded adapter.
     */
    private RecyclerView.OnItemTouchListener itemTouchListener;
    private TextWatcher searchWatcher;

    static {
        // Runs once when the class loads, before any layout of this activity inflates, and applies
        // process-wide.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry even though the layout holds an EditText.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_down);
        // Uses a SessionManager bound to the activity for the window work, while the session field
        // below is built from the application context.
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = DownLineUsersActivity.this;
        requestListener = this;
        updatelistener = this;
        session = new SessionManager(getApplicationContext());
        // The refresh spinner also serves as the loading indicator for loadUser.
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.downline_trans));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.filter_btn).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
        findViewById(R.id.search_x).setOnClickListener(this);

        search_anim = (AppCompatImageView) findViewById(R.id.search_anim);

        //show current dateOne
        calendar = Calendar.getInstance();
        // Seeds both pickers with today's day, zero-based month and year.
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        //show current dateTwo
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = (TextView) findViewById(R.id.inputDate1);
        inputDate2 = (TextView) findViewById(R.id.inputDate2);
        // Both labels start as today in AppConfig.DD_MM_YYYY; these strings, not the int fields,
        // are what loadHistory sends and the adapter receives.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = (Spinner) findViewById(R.id.date);
        // Each preset rewrites both labels relative to the current time and fetches at once.
        // Unlike search and refresh, these calls skip the three validate checks and send whatever
        // select_user holds.
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {

                    // The manual date row is hidden for every choice and shown again only for
                    // Custom.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(System.currentTimeMillis()));
                    select_date = date.getSelectedItem().toString();
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // SHOW_DIALOG is a static flag in AppConfig; setting it true makes this
                        // fetch, and later search, refresh and to-date fetches, show the progress
                        // dialog.
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {
                        // Both ends become the same day, e.g. run on 15/03 gives 14/03 to 14/03.
                        c.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // Only the start moves back; on 15/03 this gives 08/03 to 15/03, and the
                        // 30 and 60 day branches work the same way.
                        c.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 30 days")) {
                        c.add(Calendar.DATE, -30);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 60 days")) {
                        c.add(Calendar.DATE, -60);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Custom")) {
                        // Custom resets both labels to today and opens the from-picker; no fetch
                        // happens here, only after the to-picker chained from setDateOne is
                        // confirmed.
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        setDateOne();
                    }
                } catch (Exception e) {
                    // A failure is sent to Crashlytics and Logcat, and the labels keep whatever
                    // they held when it happened.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);

        spinneruser = (Spinner) findViewById(R.id.status);
        spinneruser.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // The spinner entries are display names, so the username is looked up by name through
            // SessionManager.downline_username; the guard skips that lookup while userlist is
            // still null.
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                try {
                    select_name = spinneruser.getSelectedItem().toString();
                    if (userlist != null) {
                        select_user = SessionManager.downline_username(CONTEXT, select_name);
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // load runs first so the spinner shows cached names, or just the placeholder, right away;
        // the list is rebuilt when loadUser's result arrives as "DOWNUSER".
        load();
        loadUser();

        try {
            // Refresh refetches only the history, not the user list. When validation fails no
            // request is sent, so onStatus will never stop the spinner and it is stopped here
            // instead.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (validateDateOne() && validateDateTwo() && validateUser()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    } else {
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

    @Override
    public void onClick(View view) {
        // Dispatches on the clicked view's id; each branch returns, and ids not listed do nothing.
        try {


            if (view.getId() == R.id.filter_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.filter_btn).setVisibility(View.GONE);
                return;
            } else if (view.getId() == R.id.search_x) {
                // Closing the search bar restores the filter button and hides the keyboard.
                // Clearing the field fires the watcher that setAdapter attaches, so the adapter's
                // filter then receives an empty string.
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                SEARCH_FIELD.setText("");

                return;
            } else if (view.getId() == R.id.date_icon1) {
                setDateOne();
                return;
            } else if (view.getId() == R.id.date_icon2) {
                setDateTwo();
                return;
            } else if (view.getId() == R.id.icon_search) {
                try {
                    // Fetches only when both dates and the user pass; the keyboard is hidden
                    // either way.
                    if (validateDateOne() && validateDateTwo() && validateUser()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                return;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Rejects only the placeholder text, raising an alert; any exception also returns false, so a
     * search never proceeds on an error.
     */
    private boolean validateUser() {
        try {
            if (select_name.equals("--Select User--")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), getString(R.string.select_user));
                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            return false;
        }
    }

    /**
     * Opens the from-picker on YYYY1, MM1 and DD1, capped at the current time. Confirming it
     * writes the label, stores the fields and opens the to-picker straight away, so a custom range
     * is always picked as a pair.
     */
    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Makes the month one-based into an M/d/yyyy string before reformatting, e.g.
                    // picker values 2024, 0, 5 give "1/5/2024", which is January 5 and is written
                    // as the label in DD_MM_YYYY.
                    Date result = new Date(String.valueOf(monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(result));
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                    setDateTwo();
                }
            }, YYYY1, MM1, DD1);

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
            // This value becomes the to-picker's minimum date. It stays at the
            // current time only if inputDate1 cannot be parsed, and then the to-date can only be
            // today.
            long minDate = System.currentTimeMillis();
            // Opens on YYYY2, MM2 and DD2. Confirming stores the to-date, and a valid range
            // triggers the fetch, the only place a Custom range is loaded.
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date result = new Date(String.valueOf(monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(result));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;

                    if (validateDateOne() && validateDateTwo() && validateUser()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                                select_user, AppConfig.SHOW_DIALOG);
                    }
                }
            }, YYYY2, MM2, DD2);


            try {
                // Reads the from-label with the same pattern used to write it, so the label
                // written by setDateOne or a preset parses back to that day at midnight.
                String dateString = inputDate1.getText().toString().trim();
                SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                Date d = sdf.parse(dateString);
                minDate = d.getTime();
            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }


            // Limits the to-picker to the range from the from-date to now; e.g. a from-label of
            // 10/03 viewed on 15/03 allows 10/03 through 15/03, and a from-label of today allows
            // only today.
            toDatePickerDialog.getDatePicker().setMinDate(minDate);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Returns true only when the label is non-empty and CommonsObjects.validationUtils accepts it;
     * a failing label turns red and takes focus, while a passing one is reset to black.
     */
    private boolean validateDateOne() {
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else if (!CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else {
            inputDate1.setTextColor(Color.BLACK);
        }
        return true;
    }

    /**
     * Same checks as validateDateOne, applied to the to-date label.
     */
    private boolean validateDateTwo() {
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else if (!CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else {
            inputDate2.setTextColor(Color.BLACK);
        }
        return true;
    }


    /**
     * Switches the window to always show the keyboard, but only if the view actually accepted
     * focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Posts only the API token and format to DOWNLINE_USERS_URL; the reply arrives in onStatus,
     * which stops the refresh spinner. Offline or on an exception, the spinner is stopped here
     * and, offline, an alert is shown.
     */
    private void loadUser() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {

                // Fetching usersDetails from url
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put(AppConfig.API_TOKEN, session.getApiToken());
                postParam.put(AppConfig.FORMAT, AppConfig.JSON);

                DownLineUserRequest.getInstance(this).serverRequest(
                        requestListener, AppConfig.DOWNLINE_USERS_URL, postParam);


            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Every caller passes AppConfig.OFFSET_NO and AppConfig.ROWS_NO, so each fetch asks for the
     * same page. The user parameter shadows the field of the same name, and DIALOG decides whether
     * a progress dialog is shown until onStatus dismisses it.
     */
    private void loadHistory(String offset, String rows, String date1, String date2, String user, boolean DIALOG) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {

                // Fetching downline history from url
                if (DIALOG)
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> postParam = new HashMap<String, String>();
                postParam.put(AppConfig.API_TOKEN, session.getApiToken());
                postParam.put(AppConfig.OFFSET, offset);
                postParam.put(AppConfig.ROWS, rows);
                postParam.put(AppConfig.DATE1, date1);
                postParam.put(AppConfig.DATE2, date2);
                postParam.put(AppConfig.USERNAME, user);
                postParam.put(AppConfig.FORMAT, AppConfig.JSON);
                DownLineRequest.getInstance(this).serverRequest(
                        requestListener, AppConfig.DOWNLINE_URL, postParam);


            } else {
                // No progress dialog has been created on this path, so stopping the refresh
                // spinner and alerting is all that is needed.
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), getString(R.string.internet));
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
            if (dialog != null)
                dialog.dismissDialog();

            swipeRefreshLayout.setRefreshing(false);
            // "DOWNUSER" rebuilds the user spinner from the refreshed Constant.DOWNLINE_USER.
            if (status.equals("DOWNUSER")) {
                load();
            } else if (status.equals("DOWN")) {
                // "DOWN" chooses between the list and the no-results image based on whether the
                // shared Constant.DOWNLINE is empty.
                if (!Constant.DOWNLINE.isEmpty()) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    // Resets the image while it is hidden; the empty branch below swaps in the
                    // no-results picture when it is shown.
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }

            } else if (status.equals("ELSE")) {
                // "ELSE" and "ERROR" show the server message under the generic oops title; any
                // other status is used as the alert title itself.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), message);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, status, message);
            }


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onUpdate(SessionManager session, RechargeBean bean, String element, String type, String status) {

    }

    /**
     * Builds a new adapter over Constant.DOWNLINE for each "DOWN" result, handing it the current
     * date labels and select_user so rows reflect the range that was just fetched.
     */
    public void setAdapter() {

        try {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFitsSystemWindows(true);
            adapterSocial = new DownLineAdapter(this, Constant.DOWNLINE, updatelistener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(),
                    select_user);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapterSocial);
            // Detaches the listener added by the previous call before adding the new one.
            if (itemTouchListener != null) recyclerView.removeOnItemTouchListener(itemTouchListener);
            recyclerView.addOnItemTouchListener(itemTouchListener = new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {

                // Taps and long presses on rows are caught but do nothing.
                @Override
                public void onClick(View view, final int position) {

                }

                @Override
                public void onLongClick(View view, int position) {

                }
            }));

            // Looks up the same field assigned in onCreate, then swaps the old watcher for one
            // bound to the new adapter.
            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            if (searchWatcher != null) SEARCH_FIELD.removeTextChangedListener(searchWatcher);
            SEARCH_FIELD.addTextChangedListener(searchWatcher = new TextWatcher() {
                @Override
                public void afterTextChanged(Editable arg0) {
                    // Lowercases with the default locale, so the adapter's filter always receives
                    // lowercase text, e.g. "RaM" is passed as "ram".
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);
                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {
                }

                @Override
                public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {

                }
            });


        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds the spinner entries with the placeholder at index 0 and each cached name at i + 1, so
     * spinner position p matches Constant.DOWNLINE_USER index p - 1; e.g. names A and B give the
     * placeholder, A, B.
     */
    private void load() {
        try {
            if (Constant.DOWNLINE_USER != null && Constant.DOWNLINE_USER.size() > 0) {
                int i = 0;
                userlist = new ArrayList<String>();
                userlist.add(0, user);
                for (i = 0; i < Constant.DOWNLINE_USER.size(); i++) {
                    userlist.add((i + 1), Constant.DOWNLINE_USER.get(i).getName());
                }
                ArrayAdapter<String> exptypes = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, userlist);
                exptypes.setDropDownViewResource(android.R.layout.simple_list_item_1);
                spinneruser.setAdapter(exptypes);

            } else {
                // With a null or empty cache only the placeholder is offered, so validateUser
                // blocks every search and refresh until names arrive.
                userlist = new ArrayList<String>();
                userlist.add(0, user);
                ArrayAdapter<String> exptypes = new ArrayAdapter<String>(CONTEXT, android.R.layout.simple_list_item_1, userlist);
                exptypes.setDropDownViewResource(android.R.layout.simple_list_item_1);
                spinneruser.setAdapter(exptypes);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
