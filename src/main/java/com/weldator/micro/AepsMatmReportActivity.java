/*
 * Fetches and shows a report of AEPS or mATM records for a chosen date range, and filters the rows
 * as the user types in a search bar. onCreate reads the report type from the launching intent and
 * sets both date fields to today. A spinner preset, the two date pickers or a swipe-down gesture
 * then call loadAeps, which sends the request with this activity as the RequestListener. onStatus
 * receives the outcome, stops the refresh spinner and shows either the list or an empty-state
 * image. The text in inputDate1 and inputDate2 is the range that every load and every new adapter
 * uses, and the rows come from the shared list Constant.AEPS_MATM_REPORT.
 */
package com.weldator.micro;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class AepsMatmReportActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "AepsMatmReportActivity";
    public static long BACK_PRESS;
    /**
     * Set to this activity in onCreate, so server results come back through onStatus below.
     */
    public RequestListener requestListener;
    public Intent intent;
    public Context CONTEXT;
    public AepsMatmAdapter adapterSocial;
    public TextView inputDate1, inputDate2;
    public EditText SEARCH_FIELD;
    public LinearLayout SEARCH_BAR;
    public AppCompatImageView search_anim;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    public Spinner date;
    public PopupDialog dialog;
    public DatePicker picker;
    public Calendar calendar;
    public SessionManager session;
    public Snackbar snackbar;
    public CoordinatorLayout coordinatorLayout;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Toolbar toolbar;
    public int dd, mm, yyyy;
    /**
     * Start and end dates as last chosen in the pickers, with a zero-based month as
     * DatePickerDialog uses. The placeholder 1 values are replaced with today's date in onCreate
     * before any picker can open.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1;
    public int DD2 = 1, MM2 = 1, YYYY2 = 1;
    /**
     * select_date holds the spinner's current label. type_report defaults to the AEPS report and
     * is replaced by the intent extra in onCreate; it chooses both the toolbar title and the
     * request sent in loadAeps.
     */
    public String select_date = "Today", type_report = AppConfig.AEPS_REPORT;
    /**
     * Keeps setAdapter from adding a second touch listener and text watcher each time a new result
     * arrives.
     */
    private boolean listenersAttached;

    static {
        // Runs once per class load and enables vector drawables loaded from resources in AppCompat
        // widgets for the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus can later switch this to
        // always visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_aepsreport);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = AepsMatmReportActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        try {
            Bundle bundle_from_homescreen = getIntent().getExtras();
            if (bundle_from_homescreen != null) {
                // If the extras bundle exists, it replaces the default report type. Whatever this
                // extra holds is compared with equals below, so it is expected to be present.
                type_report = (String) bundle_from_homescreen.get(AppConfig.TYPE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Only the two known report types get a string resource title; any other value shows a
        // generic title, and loadAeps then sends nothing.
        if (type_report.equals(AppConfig.AEPS_REPORT)) {
            toolbar.setTitle(getResources().getString(R.string.aeps_reports));
        } else if (type_report.equals(AppConfig.MATM_REPORT)) {
            toolbar.setTitle(getResources().getString(R.string.matm_report));
        } else {
            toolbar.setTitle("Report");
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);

        // Both the start and end picker state begin at today, so the first picker opens on the
        // current day.
        calendar = Calendar.getInstance();

        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);

        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = findViewById(R.id.inputDate1);
        inputDate2 = findViewById(R.id.inputDate2);
        search_anim = findViewById(R.id.search_anim);

        // Both fields start as today's date in AppConfig.DD_MM_YYYY with an English locale, so the
        // text stays parseable by the same pattern in setDateTwo.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = findViewById(R.id.date);

        // Android also reports the spinner's initial selection, so this listener usually triggers
        // the first load without any user action.
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                try {
                    // The manual date row is hidden for every preset and shown again only in the
                    // Custom branch.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(System.currentTimeMillis()));
                    // Branches compare the spinner's label text, so the labels in the spinner's
                    // entries must match these literals exactly. Any other label changes nothing.
                    select_date = date.getSelectedItem().toString();
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
                    } else if (select_date.equals("Yesterday")) {
                        // Yesterday sets both ends to the same day. For example, if today is day
                        // N, both fields show day N-1, and Calendar.add handles the step back
                        // across a month or year boundary.
                        c.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
                    } else if (select_date.equals("Last 7 days")) {
                        // The start moves back seven days while the end stays today. If today is
                        // day N, the range runs from day N-7 to day N.
                        c.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // Each preset sets this shared static flag to true before loading.
                        AppConfig.SHOW_DIALOG = true;
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
                    } else if (select_date.equals("Last 30 days")) {
                        c.add(Calendar.DATE, -30);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
                    } else if (select_date.equals("Last 60 days")) {
                        c.add(Calendar.DATE, -60);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
                    } else if (select_date.equals("Custom")) {
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        setDateOne();
                    }
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception", " == " + e);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A refresh reloads the range currently in the two fields. If either field
                    // fails validation, the spinner is stopped here, because no onStatus call will
                    // come back to stop it.
                    if (validateDateOne() && validateDateTwo()) {
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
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

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                SEARCH_FIELD.setText("");
            } else if (v.getId() == R.id.date_icon1) {
                setDateOne();
            } else if (v.getId() == R.id.date_icon2) {
                setDateTwo();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Opens the start-date picker at the last chosen start date, with today as the latest date it
     * allows.
     */
    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker gives a zero-based month, so 1 is added before building a
                    // month/day/year string. For example, month 0, day 5 becomes "1/5/<year>". It
                    // is then formatted back into the field's own pattern.
                    Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                    // Choosing a start date opens the end picker straight away, so a custom range
                    // is always picked as a start-then-end pair.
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

    /**
     * Opens the end-date picker between the start date in inputDate1 and today. Setting a date
     * here is what loads a custom range.
     */
    private void setDateTwo() {
        try {
            // Falls back to the current time as the lower bound if the start field cannot be
            // parsed below.
            long dt = System.currentTimeMillis();
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    Date date = new Date((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;
                    // Both fields are checked again before loading; a failed check only marks the
                    // field red.
                    if (validateDateOne() && validateDateTwo()) {
                        loadAeps(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim());
                    }
                }
            }, YYYY2, MM2, DD2);

            // The end date cannot be earlier than the chosen start date
            try {
                String date = inputDate1.getText().toString().trim();
                SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                Date mDate = sdf.parse(date);
                dt = mDate.getTime();
            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }

            // The lower bound comes from the start field's text, not from YYYY1/MM1/DD1, so a
            // preset that filled the field also limits this picker.
            toDatePickerDialog.getDatePicker().setMinDate(dt);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Returns false and marks the start field red with focus if it is empty or rejected by the
     * shared validator. On success it resets the colour to black, which undoes an earlier red
     * mark.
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
     * Same checks as validateDateOne, applied to the end field.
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
     * The keyboard is forced visible only if the view actually took focus.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the report request for the given range. It returns at once, and the result arrives
     * later in onStatus.
     */
    public final void loadAeps(String date1, String date2) {
        try {
            // Without a network connection the spinner is stopped and an alert is shown, and no
            // request is sent.
            if (!SessionManager.networkCheck.checkNow(getApplicationContext())) {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            } else {
                // The spinner starts before the request is sent and is stopped in onStatus, for
                // every result code.
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> hashmap = new HashMap<>();
                // The request carries the session API token, both dates as typed in the fields and
                // the response format, all keyed by AppConfig names.
                hashmap.put(AppConfig.API_TOKEN, session.getApiToken());
                hashmap.put(AppConfig.DATE1, date1);
                hashmap.put(AppConfig.DATE2, date2);
                hashmap.put(AppConfig.FORMAT, AppConfig.JSON);
                // The report type also picks the endpoint name passed to the request helper. An
                // unknown type stops the spinner and sends nothing.
                if (type_report.equals(AppConfig.AEPS_REPORT)) {
                    AepsMatmReportRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.AEPS_REPORT, hashmap);
                } else if (type_report.equals(AppConfig.MATM_REPORT)) {
                    AepsMatmReportRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.MATM_REPORT, hashmap);
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String result_code, String message) {
        try {
            swipeRefreshLayout.setRefreshing(false);
            // "A101" is the only code that can show rows. Even then an empty shared list gives the
            // empty-state image rather than an empty list.
            if (result_code.equals("A101")) {
                if (!Constant.AEPS_MATM_REPORT.isEmpty()) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else {
                if (result_code.equals("ERROR") || result_code.equals("ELSE")) {
                    // For "ERROR" or "ELSE", a message of exactly "[]" is replaced by the
                    // not-found text; any other message is shown to the user as received.
                    if (message.equals("[]")) {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                    } else {
                        session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
                    }
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    //...............Start Setting Adapter on RecyclerView.....................
    public void setAdapter() {
        try {
            // A new adapter is built on every successful load, with the current dates and report
            // type, so the list always shows the latest rows.
            RecyclerView activity_listview = findViewById(R.id.activity_listview);
            activity_listview.setLayoutManager(new LinearLayoutManager(CONTEXT));
            activity_listview.setItemAnimator(new DefaultItemAnimator());
            adapterSocial = new AepsMatmAdapter(this, Constant.AEPS_MATM_REPORT, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), type_report);
            activity_listview.setAdapter(adapterSocial);
            // Everything below runs only on the first call. The text watcher reads the
            // adapterSocial field when it fires, so it always filters the newest adapter.
            if (listenersAttached) return;
            listenersAttached = true;
            // Both click callbacks are empty, so taps on rows do nothing here.
            activity_listview.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, activity_listview, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The query is lower-cased with the device locale before it reaches the
                    // adapter's filter.
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

}
