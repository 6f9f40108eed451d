/*
 * Shows a wallet transaction history for either the main wallet or the DMR wallet, chosen once
 * from the launching intent. The user can narrow it by a preset or custom date range, a status and
 * a number. The date spinner, status spinner, date pickers, search icon, pull to refresh and the
 * adapter update callback all lead into loadHistory, which posts the filters to one of two request
 * singletons with this activity as listener. Results arrive later in onStatus, which checks the
 * shared Constant.HISTORY or Constant.DMRHISTORY list and calls setAdapter to rebind the list. The
 * search bar then filters the bound adapter locally without sending a new request.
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
import android.widget.ArrayAdapter;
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
import com.weldator.adapter.DmtTransAdapter;
import com.weldator.adapter.ReportRechAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.DMRHistoryListRequest;
import com.weldator.request.HistoryListRequest;
import com.weldator.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own RequestListener, so request outcomes come back to onStatus, and as its own
 * UpdateListener, which it hands to the list adapters so their updates reach onUpdate and trigger
 * a reload.
 */
public class RechReportsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {
    // Context and session
    public Context CONTEXT;
    public SessionManager session;
    /**
     * Used as the Crashlytics log message in every catch block, so recorded exceptions can be
     * traced to this screen.
     */
    public static final String TAG = "RechReportsActivity";

    // UI components
    public EditText inputnumber;
    /**
     * Hold the start and end dates as text in AppConfig.DD_MM_YYYY format; loadHistory, the
     * validators and the adapters all read the range from these views rather than from the int
     * fields below.
     */
    public TextView inputDate1, inputDate2;
    public Spinner status, date;
    public AppCompatImageView search_anim;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public SwipeRefreshLayout swipeRefreshLayout;

    // Adapters
    public ReportRechAdapter adapterSocial;
    /**
     * Only one of the two adapters is ever built in an activity instance, depending on REP_SWAP;
     * the other stays null.
     */
    public DmtTransAdapter dmradapterSocial;

    // Helpers
    public PopupDialog dialog;
    public Calendar calendar;
    public SimpleDateFormat dateFormatter;
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public DatePicker picker;
    public RequestListener requestListener;
    public UpdateListener updatelistener;

    // Date variables
    public int yyyy, mm, dd;
    /**
     * Text of the current date-spinner item; the spinner listener compares it against fixed
     * English labels to pick the range.
     */
    public String select_date = "Today";
    /**
     * "Select Status" is the placeholder; loadHistory sends it as an empty status, so it means no
     * status filter.
     */
    public String select_status = "Select Status";
    /**
     * Start date parts that seed the from-picker, with the month zero-based as Calendar and
     * DatePicker use it; the 1s are replaced with today in onCreate.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1;
    /**
     * End date parts that seed the to-picker, same convention, overwritten whenever an end date is
     * picked.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 1;
    /**
     * "dmr" selects the DMR wallet name, DMR endpoint, DMRHISTORY list and DmtTransAdapter; any
     * other value takes the main wallet path.
     */
    public String REP_SWAP = "main";
    public static long BACK_PRESS;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens even though it holds EditTexts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_history);
        SessionManager sessionManager = new SessionManager(RechReportsActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        // Initialize context and listeners
        CONTEXT = RechReportsActivity.this;
        // Kept as fields so anonymous listeners can hand this activity to the request classes in
        // loadHistory and to the adapters in setAdapter.
        requestListener = this;
        updatelistener = this;
        session = new SessionManager(getApplicationContext());

        // Setup swipe refresh
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        // Get selected type from intent
        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Replaces the default "main" with the intent's selection type; a failure here is
                // logged and reported to Crashlytics while onCreate continues.
                REP_SWAP = (String) extras.get(AppConfig.SELECTTYPE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // Setup toolbar
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Set title based on swap type
        if (REP_SWAP.equals("dmr")) {
            toolbar.setTitle(session.getDmrwalletname() + " " + getResources().getString(R.string.trans_report));
        } else {
            toolbar.setTitle(session.getMainwalletname() + " " + getResources().getString(R.string.trans_report));
        }

        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechReportsActivity.this.finish();
            }
        });

        // Setup search bar
        findViewById(R.id.search_btn).setOnClickListener(this);
        findViewById(R.id.search_x).setOnClickListener(this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

        // Initialize date with today's date
        calendar = Calendar.getInstance();
        // Both ranges start at today so the first picker opens on the current date.
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        // Initialize date display
        inputDate1 = (TextView) findViewById(R.id.inputDate1);
        inputDate2 = (TextView) findViewById(R.id.inputDate2);
        search_anim = findViewById(R.id.search_anim);

        // Set today's date by default
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        // Setup date spinner based on user role
        date = findViewById(R.id.date);
        ArrayAdapter<String> dateListadapter;
        // Vendors and members get the date10 option list; every other role gets date15.
        if (session.getRole().equals(AppConfig.ROLE_VENDOR)
                || session.getRole().equals(AppConfig.ROLE_MEMBER)) {
            dateListadapter = new ArrayAdapter<>(RechReportsActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.date10));
        } else {
            dateListadapter = new ArrayAdapter<>(RechReportsActivity.this, android.R.layout.simple_spinner_dropdown_item, getResources().getStringArray(R.array.date15));
        }
        date.setAdapter(dateListadapter);

        // Handle date spinner selection
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    // A fresh Calendar set to now is shifted backwards per option, leaving the
                    // calendar field untouched.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(new Date(System.currentTimeMillis()));
                    // Labels are matched as exact English strings, so a label that matches none of
                    // the branches below changes nothing and sends no request.
                    select_date = date.getSelectedItem().toString();
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {
                        // "Yesterday" puts the same shifted date in both fields, giving a one-day
                        // range.
                        calendar.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // Opened on the 15th, "Last 7 days" makes the start the 8th while the end
                        // stays the 15th, so the range covers eight calendar days inclusive.
                        calendar.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        // Every preset forces the progress dialog on before loading.
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 10 days")) {
                        calendar.add(Calendar.DATE, -10);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 15 days")) {
                        calendar.add(Calendar.DATE, -15);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(calendar.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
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

        // Setup input number
        inputnumber = (EditText) findViewById(R.id.inputnumber);

        // Setup status spinner
        status = findViewById(R.id.status);
        status.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try {
                    // The previous value lets the check below tell a move back to the placeholder
                    // apart from an initial report of it, so a placeholder first item does not add
                    // a second request to the one the date spinner sends.
                    String previous_status = select_status;
                    select_status = status.getSelectedItem().toString();
                    // The placeholder entry triggers no fetch unless it replaces a chosen status.
                    if (!select_status.equals("Select Status") || !previous_status.equals("Select Status")) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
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

        // Setup date button listeners
        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);
        findViewById(R.id.icon_search).setOnClickListener(this);

        // Setup swipe refresh listener
        try {
            swipeRefreshLayout.setOnRefreshListener(
                    new SwipeRefreshLayout.OnRefreshListener() {
                        @Override
                        public void onRefresh() {
                            // Invalid dates stop the refresh indicator here; on success onStatus
                            // stops it when the response arrives, and loadHistory stops it itself
                            // when offline.
                            if (!validateDateOne() || !validateDateTwo()) {
                                swipeRefreshLayout.setRefreshing(false);
                            } else {
                                loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                            }
                        }
                    }
            );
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
            // search_btn and search_x swap the search button and the search bar in and out of
            // view.
            if (v.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                // Hiding the keyboard is best-effort; a failure is ignored so the bar still
                // closes.
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the field fires the text watcher added in setAdapter, when one is
                // attached, which refilters the list with an empty query.
                SEARCH_FIELD.setText("");
            } else if (v.getId() == R.id.date_icon1) {
                setDateOne();
            } else if (v.getId() == R.id.date_icon2) {
                setDateTwo();
            } else if (v.getId() == R.id.icon_search) {
                try {
                    // Only this path sends the number typed in inputnumber; every other load
                    // passes an empty number.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status, AppConfig.SHOW_DIALOG);
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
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
     * Opens a picker seeded from YYYY1/MM1/DD1 and capped at now; choosing a date writes
     * inputDate1, stores its parts and immediately opens the end-date picker, which performs the
     * load.
     */
    private void setDateOne() {
        try {
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // Builds a month/day/year string with a one-based month for the Date(String)
                    // parser; monthOfYear 2 and day 5 give a string starting "3/5/".
                    String setDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date date = new Date(setDate);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                    // Chaining into the end picker means a new start date always prompts for an
                    // end date before anything reloads.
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
     * Opens the end-date picker bounded from the chosen start date to now; choosing a date writes
     * inputDate2 and loads history once both fields validate.
     */
    private void setDateTwo() {
        try {
            // Stays at now when inputDate1 cannot be parsed, and the picker then allows only
            // today.
            long chickDate = System.currentTimeMillis();
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String setDate = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date date = new Date(setDate);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
                    }
                }

            }, YYYY2, MM2, DD2);

            try {
                String fromDate = inputDate1.getText().toString().trim();
                // Parsing gives midnight of the start day in the default time zone, so the start
                // day itself remains selectable as an end date.
                Date mDate = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).parse(fromDate);
                chickDate = mDate.getTime();
            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }
            toDatePickerDialog.getDatePicker().setMinDate(chickDate);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Empty text or text rejected by CommonsObjects.validationUtils turns the field red, focuses
     * it and returns false; valid text is set back to black so earlier error colouring clears.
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
     * Same check as validateDateOne for the end date; callers join the two with &&, so a bad start
     * date skips this check.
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
     * The keyboard mode switches to always visible only when the view actually takes focus;
     * onClick sets it back to hidden after its search actions.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean bean, String type, String message, String otp) {
        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), "", select_status, AppConfig.SHOW_DIALOG);
    }

    /**
     * Sends one history request if the network check passes; otherwise stops the refresh indicator
     * and shows a no-internet alert. Nothing is returned here, because the outcome arrives later
     * in onStatus through requestListener.
     */
    public final void loadHistory(final String offset, String rows, final String date1, final String date2, String mobile, String select_status, boolean show_dialog) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                if (show_dialog) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                }
                // The placeholder becomes an empty status only in this local parameter; the
                // select_status field keeps the placeholder for the status spinner's comparison.
                if (select_status.equals("Select Status")) {
                    select_status = "";
                }
                // Every key is sent even when empty, such as a blank number or status, so the
                // server always gets the full filter set.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.OFFSET, offset);
                params.put(AppConfig.ROWS, rows);
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.MN, mobile);
                params.put(AppConfig.STATUS, select_status);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The request class and endpoint follow REP_SWAP, and onStatus expects the
                // matching DMRHISTORY or HISTORY type back.
                if (REP_SWAP.equals("dmr")) {
                    DMRHistoryListRequest.getInstance(this).serverRequest(requestListener, AppConfig.DMRHISTORY_URL, params);
                } else {
                    HistoryListRequest.getInstance(this).serverRequest(requestListener, AppConfig.HISTORY_URL, params);
                }
            } else {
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
     * Receives only an outcome type and message from the request classes; the rows themselves are
     * read from the static Constant lists.
     */
    @Override
    public void onStatus(String type, String message) {
        try {
            // The dialog is dismissed and the refresh spinner stopped before any branch, so every
            // outcome clears the busy state.
            if (dialog != null) {
                dialog.dismissDialog();
            }
            swipeRefreshLayout.setRefreshing(false);
            // A non-empty list shows the RecyclerView and hides the placeholder image; an empty
            // one hides the list and shows the no-results image.
            if (type.equals("HISTORY")) {
                if (Constant.HISTORY.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else if (type.equals("DMRHISTORY")) {
                if (Constant.DMRHISTORY.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else if (type.equals("ERROR") || type.equals("ELSE")) {
                // A message of "[]" is an empty JSON array, shown as the generic not-found text
                // instead of raw brackets.
                if (message.equals("[]")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
                }
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            } else {
                // Any other type is treated as no data, with a not-found alert and the no-results
                // image.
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

    /**
     * Builds a new adapter on every successful response, passing it the current dates, number and
     * status; listeners and the initial filter are added only on the first bind.
     */
    public void setAdapter() {
        try {
            // Turns the shared dialog flag back on so the next load started from a spinner,
            // refresh or picker shows progress again.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Read before setAdapter replaces the adapter, so it is true only the first time a
            // result is shown in this activity instance.
            final boolean firstBind = recyclerView.getAdapter() == null;

            // Use appropriate adapter based on swap type
            if (REP_SWAP.equals("dmr")) {
                dmradapterSocial = new DmtTransAdapter(this, Constant.DMRHISTORY, updatelistener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status);
                recyclerView.setAdapter(dmradapterSocial);
            } else {
                adapterSocial = new ReportRechAdapter(this, Constant.HISTORY, updatelistener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), inputnumber.getText().toString().trim(), select_status);
                recyclerView.setAdapter(adapterSocial);
            }

            // Later calls return here because the touch listener and text watcher from the first
            // bind stay attached; adding them again would stack duplicates that each filter on
            // every keystroke.
            if (!firstBind) {
                return;
            }
            // Both click callbacks are empty, so taps and long presses on rows trigger nothing
            // from this listener.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            // Applies text already in the search bar to the newly bound rows so an open search
            // stays in effect.
            if (SEARCH_FIELD.getText().length() > 0) {
                if (REP_SWAP.equals("dmr")) {
                    dmradapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                } else {
                    adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                }
            }
            // The watcher reads the adapter field at each change instead of holding one adapter,
            // so it filters whichever adapter the latest setAdapter call installed.
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Use appropriate adapter filter based on swap type
                    if (REP_SWAP.equals("dmr")) {
                        dmradapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                    } else {
                        adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
                    }
                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }
}
