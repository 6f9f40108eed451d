/*
 * Shows a list of history records for a chosen date range: a spinner picks a preset range or opens
 * start and end date pickers, and each choice writes both dates as text into inputDate1 and
 * inputDate2. loadDMRHistory sends those two strings with the session's API token through
 * IPayGetHistoryListRequest, passing this activity as the RequestListener. The result comes back
 * through onStatus, which reads the shared IPayConstant.IPAY_GETHISTORY list and hands it to
 * setAdapter for display and search filtering. Swipe-to-refresh and the end-date picker reload
 * with the same date fields. The static AppConfig.SHOW_DIALOG flag decides whether a progress
 * dialog is shown.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.appearance.simple.AlphaInAnimationAdapter;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.ipaydmr.adapter.IPayGetHistoryAdapter;
import com.weldator.ipaydmr.ipayrequestmanager.IPayGetHistoryListRequest;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class GetDmtHistActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public static final String TAG = "GetDmtHistActivity";
    public static long BACK_PRESS;
    public SessionManager session;
    public PopupDialog dialog;
    public Context CONTEXT;
    public String select_status = "ALL";
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public Calendar calendar;
    /**
     * Last dates chosen in the start (…1) and end (…2) pickers, used to seed the next dialog.
     * Months are zero-based as in Calendar.MONTH and DatePickerDialog. onCreate replaces the
     * initial 1s with today's date.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1, DD2 = 1, MM2 = 1, YYYY2 = 1;
    public int yyyy, mm, dd;
    public SimpleDateFormat dateFormatter;
    public Spinner date;
    /**
     * Label of the spinner item last selected; the range branches compare it with exact English
     * text.
     */
    public String select_date = "Today";
    public RecyclerView listView;
    public TextView inputDate1, inputDate2;
    public SwipeRefreshLayout swipeRefreshLayout;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    public IPayGetHistoryAdapter adapterSocial;
    public AlphaInAnimationAdapter ANIMATION_ADAPTER;
    public AppCompatImageView search_anim;
    /**
     * Set to this activity in onCreate and passed to every request, so the server result arrives
     * in onStatus.
     */
    public RequestListener requestListener;

    static {
        // Runs once when the class loads, so AppCompat image views can use vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens. requestFocus switches this to always
        // visible after a failed date check.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_dmr_history);

        SessionManager sessionManager = new SessionManager(GetDmtHistActivity.this);
        // A separate SessionManager built on the activity applies the display-cutout handling to
        // this window. The field session below uses the application context instead.
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = GetDmtHistActivity.this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green, R.color.swipe_blue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.dmt_reports));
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

        // Both picker seeds start at today, so either dialog opens on the current date until the
        // user picks one.
        calendar = Calendar.getInstance();
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);

        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = findViewById(R.id.inputDate1);
        inputDate2 = findViewById(R.id.inputDate2);

        listView = findViewById(R.id.activity_listview);

        // Both fields start as today in AppConfig.DD_MM_YYYY. Every load sends these field texts,
        // not the int seed fields.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        search_anim = findViewById(R.id.search_anim);

        date = findViewById(R.id.date);
        // onCreate itself never calls loadDMRHistory. Loads start from this listener, the end-date
        // picker, swipe-to-refresh or the search icon.
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                try {
                    // The custom-date row is hidden on every selection and shown again only by the
                    // Custom branch.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));

                    // A label that matches none of the branches below changes nothing and loads
                    // nothing.
                    select_date = date.getSelectedItem().toString();
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // Each preset sets the static flag to true, so this and later refresh or
                        // picker loads show the progress dialog.
                        AppConfig.SHOW_DIALOG = true;
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {
                        // Yesterday uses one day for both ends. On the 15th, both fields become
                        // the 14th.
                        calendar.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // The start goes back seven days and the end stays today. On the 15th, the
                        // range is the 8th to the 15th.
                        calendar.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 30 days")) {
                        calendar.add(Calendar.DATE, -30);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 60 days")) {
                        calendar.add(Calendar.DATE, -60);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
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
                    // If validation fails no request is sent, so onStatus will not run. The
                    // refresh spinner must be stopped here or it keeps turning.
                    if (validateDateOne() && validateDateTwo()) {
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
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
        try {
            // The search button and the search bar swap visibility, so only one of them shows at a
            // time.
            if (view.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (view.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    // The keyboard is closed against the bar's window token. A missing service or
                    // token is ignored so the rest of the close still runs.
                    InputMethodManager inputManager = (InputMethodManager)
                            this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the text fires the TextWatcher if setAdapter has attached it, which
                // re-filters with an empty query.
                SEARCH_FIELD.setText("");
            } else if (view.getId() == R.id.date_icon1) {
                setDateOne();
            } else if (view.getId() == R.id.date_icon2) {
                setDateTwo();
            } else if (view.getId() == R.id.icon_search) {
                // Validates both dates before reloading. The keyboard is hidden whether or not the
                // load runs.
                try {
                    if (validateDateOne() && validateDateTwo()) {
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                    InputMethodManager inputManager = (InputMethodManager)
                            this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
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
     * Opens the start-date picker at the last chosen start date, with today as the latest allowed
     * day. After a date is set, it writes inputDate1, stores the seed values and opens the end
     * picker at once.
     */
    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(CONTEXT, new DatePickerDialog.OnDateSetListener() {
                @SuppressLint("SimpleDateFormat")
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    // The picker's month is zero-based, so it is shifted by one to build a
                    // month/day/year string for the Date(String) constructor. Month 0, day 5 gives
                    // "1/5/" plus the year, which is then reformatted to AppConfig.DD_MM_YYYY.
                    Date date = new Date((month + 1) + "/" + (dayOfMonth) + "/" + year);
                    @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                    inputDate1.setText(formatter.format(date));
                    YYYY1 = year;
                    MM1 = month;
                    DD1 = dayOfMonth;
                    // Chaining means a new start date is always followed by an end-date choice,
                    // and the end picker's minimum uses the start just written.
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
     * Opens the end-date picker at the last chosen end date. Once a date is set and both fields
     * pass validation, it loads the history.
     */
    private void setDateTwo() {
        try {
            // Fallback minimum: if the start text cannot be parsed, the minimum stays at now, so
            // only today can be picked.
            long min_date = System.currentTimeMillis();
            toDatePickerDialog = new DatePickerDialog(CONTEXT, new DatePickerDialog.OnDateSetListener() {
                public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                    Date date = new Date((month + 1) + "/" + (dayOfMonth) + "/" + year);
                    @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                    inputDate2.setText(formatter.format(date));
                    YYYY2 = year;
                    MM2 = month;
                    DD2 = dayOfMonth;
                    // Uses the current AppConfig.SHOW_DIALOG value rather than forcing it, so
                    // whether a dialog shows depends on the last preset selection.
                    if (validateDateOne() && validateDateTwo()) {
                        loadDMRHistory(inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                }
            }, YYYY2, MM2, DD2);
            // The end date cannot be earlier than the chosen start date
            try {
                String date1 = inputDate1.getText().toString().trim();
                Date stdt = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).parse(date1);
                min_date = stdt.getTime();
            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }
            toDatePickerDialog.getDatePicker().setMinDate(min_date);
            // The upper bound is today, so the range never reaches into the future.
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    /**
     * Fails when the start text is empty or rejected by CommonsObjects.validationUtils.validate. A
     * failure turns the text red and focuses the field; a pass turns it black. Callers chain it
     * with && before validateDateTwo, so a failed start skips the end check and leaves the end's
     * colour unchanged.
     */
    private boolean validateDateOne() {
        View focusView = null;
        boolean cancel = false;
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            focusView = inputDate1;
            cancel = true;
        } else if (!CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
            inputDate1.setTextColor(Color.RED);
            focusView = inputDate1;
            cancel = true;
        } else {
            inputDate1.setTextColor(Color.BLACK);
        }
        if (cancel) {
            requestFocus(focusView);
            return false;
        }
        return true;
    }


    /**
     * Same check for the end-date field; it runs only after validateDateOne has passed.
     */
    private boolean validateDateTwo() {
        View focusView = null;
        boolean cancel = false;
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            focusView = inputDate2;
            cancel = true;
        } else if (!CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
            inputDate2.setTextColor(Color.RED);
            focusView = inputDate2;
            cancel = true;
        } else {
            inputDate2.setTextColor(Color.BLACK);
        }
        if (cancel) {
            requestFocus(focusView);
            return false;
        }
        return true;
    }

    /**
     * If the view takes focus, the window's soft-input mode is set to always visible. It stays
     * that way until the search close or search icon branch sets it back to hidden.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Offline, it stops the refresh spinner and shows an alert, and no request is made, so
     * onStatus is not called. Online, the progress dialog is kept in the field dialog so onStatus
     * can dismiss it. Exceptions are logged to Crashlytics and swallowed.
     */
    public final void loadDMRHistory(final String date1, final String date2, boolean showDialog) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                if (showDialog) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT,
                            Styles.PROGRESS, 0, false);
                }
                // Request parameters are the session's API token, the two date strings exactly as
                // shown in the fields, and the response format.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The request is sent with IPAY_GET_DMR_HISTORY. Its outcome comes back through
                // requestListener.onStatus, not as a return value.
                IPayGetHistoryListRequest.getInstance(GetDmtHistActivity.this).serverRequest(requestListener, AppConfig.IPAY_GET_DMR_HISTORY, params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops),
                        getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The progress dialog and refresh spinner are cleared first, so they stop on both success and
     * failure.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }
            swipeRefreshLayout.setRefreshing(false);
            // On status "IPAYH0", the shared IPAY_GETHISTORY list decides the view: rows bring
            // back the list, and an empty list hides it and shows the no-results image.
            if (status.equals("IPAYH0")) {
                if (IPayConstant.IPAY_GETHISTORY.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    // The image is reset to the searching artwork while hidden, so the view does
                    // not keep the no-results picture when it shows again.
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else {
                // Any other status shows the request's message in an alert and leaves the current
                // list as it is.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * This builds a new adapter over the shared IPayConstant.IPAY_GETHISTORY list on every
     * successful load, so the rows shown are whatever that list holds at this moment, filtered
     * by any search text.
     */
    public void setAdapter() {
        try {
            adapterSocial = new IPayGetHistoryAdapter(CONTEXT, IPayConstant.IPAY_GETHISTORY);
            // Layout manager and animator are set again on every load, together with the new
            // adapter.
            listView.setHasFixedSize(true);
            final LinearLayoutManager llm = new LinearLayoutManager(CONTEXT);
            listView.setLayoutManager(llm);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Checked before setAdapter, so it is true only on the first successful load. That
            // lets the TextWatcher below be attached just once instead of adding another on each
            // reload.
            final boolean firstBind = listView.getAdapter() == null;
            listView.setAdapter(adapterSocial);
            // Reapplies the current search text to the fresh adapter, so a reload keeps the user's
            // filter.
            if (SEARCH_FIELD.getText().length() > 0) {
                adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
            }
            // On later loads the watcher already exists, so the method stops here.
            if (!firstBind) {
                return;
            }
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2,
                                          int arg3) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count,
                                              int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the field adapterSocial at each keystroke, so after a reload it
                    // filters the newest adapter. The query is lowercased with the default locale
                    // before it is passed on.
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

}
