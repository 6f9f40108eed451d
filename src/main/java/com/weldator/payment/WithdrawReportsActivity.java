/*
 * Android screen that fetches and lists wallet withdrawal history for a date range. Choosing a
 * spinner period fills the two date text views and calls loadWithdrawHistory, which sends the
 * session token and both dates through WithdrawReportRequest with this activity as listener.
 * onStatus then closes the progress dialog and the refresh indicator, and on "WITH0" rebuilds the
 * list adapter from Constant.WITHDRAW_REPORTS. A custom range chains two date pickers: setting the
 * start opens the end picker, and setting the end triggers the load. A toggled search bar filters
 * the adapter as its text changes.
 */
package com.weldator.payment;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class WithdrawReportsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = WithdrawReportsActivity.class.getSimpleName();
    public Context CONTEXT;
    public RequestListener requestListener;
    public static long BACK_PRESS;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public RecyclerView listView;
    public TextView inputDate1;
    public TextView inputDate2;
    public CoordinatorLayout coordinatorLayout;
    public WithdrawReportsAdapter adapterSocial;
    /**
     * Kept so setAdapter can remove the watcher it attached on an earlier load before adding a new
     * one; otherwise each reload would stack another filter callback on the same field.
     */
    private TextWatcher searchWatcher;
    public ProgressDialog pDialog;
    public SessionManager session;
    public String select_status = "ALL";
    public Spinner date;
    /**
     * Holds the text of the selected spinner item; the string comparisons in onItemSelected only
     * act when it matches "Today", "Yesterday", "Last 7 days", "Last 30 days", "Last 60 days" or
     * "Custom" exactly.
     */
    public String select_date = "Today";
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public SimpleDateFormat dateFormatter;
    public Calendar calendar;
    public int mm, dd, yyyy;
    /**
     * Last start date picked in the start picker and used to preset it; the month is zero-based,
     * as in Calendar.MONTH and DatePicker, and onCreate overwrites these defaults with today.
     */
    public int DD1 = 1;
    public int MM1 = 1;
    public int YYYY1 = 2025;
    /**
     * Same for the end picker, which reopens on the last end date chosen.
     */
    public int DD2 = 1;
    public int MM2 = 1;
    public int YYYY2 = 2025;
    public SwipeRefreshLayout swipeRefreshLayout;

    static {
        // Lets vector drawables referenced from resources be inflated by the AppCompat widgets on
        // older platform versions; done once per class load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus can later switch this to
        // always visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_withdraw_reports);

        // This instance only applies display cutout handling to the window; the session field
        // below, built on the application context, serves requests and alerts.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());
        CONTEXT = this;
        // loadWithdrawHistory passes requestListener to the request, so results come back to
        // onStatus on this activity.
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        coordinatorLayout = findViewById(R.id.coordinator);

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.withdraw_report));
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

        // Not cancelable, so the user cannot dismiss it while a request runs; only hideDialog in
        // onStatus closes it after a load started with flag true.
        pDialog = new ProgressDialog(CONTEXT);
        pDialog.setCancelable(false);
        calendar = Calendar.getInstance();
        // Both pickers start on today; MM1 and MM2 stay zero-based as the DatePickerDialog
        // constructor expects.
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = (TextView) findViewById(R.id.inputDate1);
        inputDate2 = (TextView) findViewById(R.id.inputDate2);
        listView = findViewById(R.id.activity_listview);
        // Both range ends start as today's date in the AppConfig.DD_MM_YYYY pattern, the same
        // pattern setDateTwo parses back.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = (Spinner) findViewById(R.id.date);
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Hidden on each selection; only the "Custom" branch shows the manual date
                    // section again.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar instance = Calendar.getInstance();
                    Date arrival_date = new Date(System.currentTimeMillis());
                    instance.setTime(arrival_date);
                    select_date = date.getSelectedItem().toString();
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // AppConfig.SHOW_DIALOG is a shared flag; setting it true here also makes
                        // later refresh and picker loads show the progress dialog.
                        AppConfig.SHOW_DIALOG = true;
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {
                        // Moves one day back and uses it for both ends, so the range covers only
                        // yesterday.
                        instance.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(instance.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(instance.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // Start is today minus 7 days and end is today; with today on 10 March the
                        // range is 3 March to 10 March, both days included as given.
                        instance.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(instance.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 30 days")) {
                        instance.add(Calendar.DATE, -30);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(instance.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 60 days")) {
                        instance.add(Calendar.DATE, -60);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(instance.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Custom")) {
                        findViewById(R.id.date_section).setVisibility(View.VISIBLE);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        setDateOne();
                    }
                } catch (Exception ee) {
                    // Any failure is reported to Crashlytics and swallowed, leaving the previous
                    // list and dates on screen.
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(ee);
                    ee.printStackTrace();
                }
            }

            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        try {
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Only reloads when both date texts pass validation; otherwise the
                            // indicator is stopped here, since no request is sent and onStatus
                            // will not run to stop it.
                            if (validateDateOne() && validateDateTwo()) {
                                loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                            } else {
                                swipeRefreshLayout.setRefreshing(false);
                            }

                        }
                    }
            );
            // Registers a back handler that simply closes the screen.
            onBackPressed(WithdrawReportsActivity.this::finish);
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Adds an enabled OnBackPressedCallback tied to this activity's lifecycle, so back presses run
     * the given Runnable instead of the default handling; a registration failure is only logged.
     */
    public void onBackPressed(final Runnable callback) {
        try {
            getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    callback.run();
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Opening search swaps the search button for the search bar.
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (v.getId() == R.id.search_x) {
                // Closing search hides the bar, closes the keyboard and clears the field; clearing
                // triggers afterTextChanged, so once an adapter exists the filter runs again with
                // an empty string.
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                SEARCH_FIELD.setText("");
            }
            else if (v.getId() == R.id.date_icon1) {
                // Opening the start picker also leads to the end picker once a start date is set.
                setDateOne();
            }
            else if (v.getId() == R.id.date_icon2) {
                setDateTwo();
            }
            else if (v.getId() == R.id.icon_search) {
                try {
                    // Reloads only when both dates validate, then closes the keyboard; keyboard
                    // errors are ignored.
                    if (validateDateOne() && validateDateTwo()) {
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                    InputMethodManager imm
                            = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {

                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Shows the start picker preset to YYYY1/MM1/DD1 and capped at today; setting a date updates
     * inputDate1 and the stored fields, then opens the end picker.
     */
    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(CONTEXT, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SimpleDateFormat")
                @Override
                public void onDateSet(DatePicker view, int YYYY, int MM, int DD) {
                    // Builds a "month/day/year" string with the month shifted from zero-based; for
                    // YYYY 2024, MM 2, DD 5 this is "3/5/2024", parsed as 5 March 2024 and then
                    // written in the display pattern.
                    Date arrival_date = new Date((MM + 1) + "/" + DD + "/" + YYYY);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(arrival_date));
                    YYYY1 = YYYY;
                    MM1 = MM;
                    DD1 = DD;
                    // Chaining forces a fresh end date after every start change, so the end
                    // picker's minimum reflects the new start.
                    setDateTwo();
                }
            }, YYYY1, MM1, DD1);

            fromDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            fromDatePickerDialog.show();
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Shows the end picker preset to the last end date, bounded below by the start date in
     * inputDate1 and above by now; setting a date stores it and loads when both dates validate.
     */
    private void setDateTwo() {
        try {
            // Fallback minimum: if inputDate1 cannot be parsed, the end picker cannot go before
            // the current moment.
            long minDate = System.currentTimeMillis();

            toDatePickerDialog = new DatePickerDialog(CONTEXT, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int YYYY, int MM, int DD) {
                    Date arrival_date = new Date((MM + 1) + "/" + DD + "/" + YYYY);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(arrival_date));
                    YYYY2 = YYYY;
                    MM2 = MM;
                    DD2 = DD;
                    // Both checks are repeated here because this is the point where a custom range
                    // triggers its load.
                    if (validateDateOne() && validateDateTwo()) {
                        loadWithdrawHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                }
            }, YYYY2, MM2, DD2);

            try {
                // Parses the start text with the same pattern and locale used to write it, so the
                // end picker's minimum matches the start day shown.
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                String givedate = inputDate1.getText().toString().trim();
                Date mDate = sdf.parse(givedate);
                minDate = mDate.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            toDatePickerDialog.getDatePicker().setMinDate(minDate);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();


        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * An empty start text is marked red and focused; otherwise
     * CommonsObjects.validationUtils.validate decides, turning the text black on success and red
     * with focus on failure.
     */
    private boolean validateDateOne() {
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        } else {
            if (CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
                inputDate1.setTextColor(Color.BLACK);
                return true;
            } else {
                inputDate1.setTextColor(Color.RED);
                requestFocus(inputDate1);
                return false;
            }
        }
    }

    /**
     * Same checks and coloring as validateDateOne, applied to the end date text.
     */
    private boolean validateDateTwo() {
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        } else {
            if (CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
                inputDate2.setTextColor(Color.BLACK);
                return true;
            } else {
                inputDate2.setTextColor(Color.RED);
                requestFocus(inputDate2);
                return false;
            }
        }
    }

    /**
     * When the view takes focus, the window is switched to keep the keyboard visible; the search
     * and close actions later set it back to hidden.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends the history request only when the network check passes, with the progress dialog shown
     * if flag is true. When offline it stops the refresh indicator itself and shows an alert,
     * because no request is made and onStatus never runs.
     */
    public final void loadWithdrawHistory(final String date1, final String date2, boolean flag) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                if (flag) {
                    pDialog.setMessage(getResources().getString(R.string.please_wait));
                    showDialog();
                }
                // Request body: session token, both dates exactly as shown in the text views, and
                // a JSON format marker.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // Results arrive asynchronously through requestListener.onStatus rather than as a
                // return value.
                WithdrawReportRequest.getInstance(this).serverRequest(requestListener, AppConfig.GET_WALLET_WITHDRAW_HISTORY, params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }

    /**
     * Always clears the progress dialog and refresh indicator first, on success or failure;
     * "WITH0" is treated as success and rebuilds the list, any other status shows the message in
     * an alert.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            if (status.equals("WITH0")) {
                setAdapter();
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
     * The isShowing check keeps a second load from calling show on an already visible dialog.
     */
    private void showDialog() {
        if (!pDialog.isShowing())
            pDialog.show();
    }

    private void hideDialog() {
        if (pDialog.isShowing())
            pDialog.dismiss();
    }


    /**
     * Builds a new adapter over Constant.WITHDRAW_REPORTS on each successful load, replacing the
     * previous one, and resets the layout manager and item animator each time.
     */
    public void setAdapter() {
        try {
            adapterSocial = new WithdrawReportsAdapter(CONTEXT, Constant.WITHDRAW_REPORTS);
            LinearLayoutManager layoutManager = new LinearLayoutManager(CONTEXT);
            listView.setLayoutManager(layoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapterSocial);
            // Detaching the earlier watcher first leaves one active filter bound to the current
            // adapter.
            SEARCH_FIELD.removeTextChangedListener(searchWatcher);
            SEARCH_FIELD.addTextChangedListener(searchWatcher = new TextWatcher() {

                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                public void afterTextChanged(Editable s) {
                    // Filters using the whole field text, lowercased in the default locale, so the
                    // adapter receives lowercase input whatever the user typed.
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));

                }
            });
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(ex);
            ex.printStackTrace();
        }
    }


}
