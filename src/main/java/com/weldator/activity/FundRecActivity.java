/*
 * Shows a date-filtered statement of funds received for one of two wallets. The SELECTTYPE intent
 * extra picks the wallet: "dmr" for one, the default "main" for the other. A spinner, two chained
 * date pickers and swipe-to-refresh all feed a start and end date into loadHistory. loadHistory
 * sends them with the session token to the wallet's statement endpoint and registers this activity
 * as the RequestListener. onStatus takes the result, then reads the shared Constant.FUND_RECEIVED
 * list and either builds a FundRecAdapter over it or shows an empty-result image. Search-field
 * edits then filter whichever adapter matches the wallet.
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
import com.weldator.R;
import com.weldator.adapter.FundRecAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.FundReceivedRequest;
import com.weldator.utils.Constant;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The activity hands itself to the request as its RequestListener, so each loadHistory call ends
 * in an onStatus callback on this same instance. It also passes itself to the adapter as its
 * UpdateListener.
 */
public class FundRecActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {

    static {
        // Lets AppCompat inflate vector drawables from resources, such as the toolbar navigation
        // icon, on older platform versions; running it in a static block makes it happen before
        // any instance inflates views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final String TAG = "FundRecActivity";
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public SwipeRefreshLayout swipeRefreshLayout;
    public Context CONTEXT;
    public RequestListener requestListener;
    public UpdateListener updateListener;
    public FundRecAdapter adapterSocial;
    public FundRecAdapter dmradapterSocial;
    public SessionManager session;
    public PopupDialog dialog;
    public DatePickerDialog fromDatePickerDialog;
    public DatePickerDialog toDatePickerDialog;
    public Spinner date;
    /**
     * Holds the last spinner label; the label text itself picks the date-range branch, so these
     * strings must match the spinner entries exactly.
     */
    public String select_date = "Today";
    /**
     * Start-date picker state in DatePickerDialog units: day of month, zero-based month, year. The
     * placeholder 1s are replaced with today in onCreate before any picker can open. Afterwards
     * they keep the last chosen start date, so reopening the picker starts there.
     */
    public int DD1 = 1, MM1 = 1, YYYY1 = 1;
    /**
     * End-date picker state, in the same units and with the same lifecycle as the start-date
     * fields.
     */
    public int DD2 = 1, MM2 = 1, YYYY2 = 1;
    public Calendar calendar;
    public DatePicker picker;
    public int yyyy, mm, dd;
    public TextView inputDate1, inputDate2;
    /**
     * Wallet selector; every comparison checks only for "dmr", so any other value, including the
     * default, behaves as the main wallet.
     */
    public String REP_SWAP = "main";
    public AppCompatImageView search_anim;
    /**
     * Guards setAdapter so the touch listener and the search TextWatcher are attached once, even
     * though a new adapter is built on every successful load.
     */
    private boolean listenersAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens; requestFocus later switches the mode to
        // always visible when a date fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fundtransfer);
        new SessionManager(this).ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());

        CONTEXT = this;
        requestListener = this;
        updateListener = this;

        session = new SessionManager(getApplicationContext());
        try {
            Bundle extras = getIntent().getExtras();
            // REP_SWAP stays "main" when the intent has no SELECTTYPE extra. Otherwise it takes
            // that extra, which picks the wallet title, the endpoint and the adapter.
            if (extras != null) {
                // The extra is cast to String, so a non-String value throws ClassCastException;
                // the catch below logs it and REP_SWAP keeps "main".
                String selectType = (String) extras.get(AppConfig.SELECTTYPE);
                if (selectType != null) {
                    REP_SWAP = selectType;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // The title joins the session's stored name for the chosen wallet with the fund-receive
        // label, so the two wallets share this layout but are told apart on screen.
        if (REP_SWAP.equals("dmr")) {
            toolbar.setTitle(session.getDmrwalletname() + " " + getResources().getString(R.string.fund_receive));
        } else {
            toolbar.setTitle(session.getMainwalletname() + " " + getResources().getString(R.string.fund_receive));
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

        calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, the same convention DatePickerDialog uses, so these values
        // feed the pickers without adjustment.
        DD1 = calendar.get(Calendar.DATE);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);
        DD2 = calendar.get(Calendar.DATE);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = findViewById(R.id.inputDate1);
        inputDate2 = findViewById(R.id.inputDate2);
        search_anim = findViewById(R.id.search_anim);

        // Both dates start as today, so a refresh before any spinner choice asks for a one-day
        // range.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = findViewById(R.id.date);
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // Hides the custom date row on every selection; only the "Custom" branch shows
                    // it again.
                    findViewById(R.id.date_section).setVisibility(View.GONE);
                    Calendar c = Calendar.getInstance();
                    c.setTime(new Date(System.currentTimeMillis()));
                    select_date = date.getSelectedItem().toString();
                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {
                        // Yesterday sets both ends of the range to the same day, one day back from
                        // c, which starts at the current time.
                        c.add(Calendar.DATE, -1);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // For the "Last N days" choices only the start moves back; the end stays
                        // today. For example, "Last 7 days" gives a start seven days before today
                        // and an end of today.
                        c.add(Calendar.DATE, -7);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 30 days")) {
                        c.add(Calendar.DATE, -30);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 60 days")) {
                        c.add(Calendar.DATE, -60);
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(c.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Custom")) {
                        // Custom does not load at once; it resets both dates to today and opens
                        // the start picker. setDateTwo only loads after the end date is chosen and
                        // both dates pass validation.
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
            public void onNothingSelected(AdapterView<?> parent) {
                //empty
            }
        });

        findViewById(R.id.date_icon1).setOnClickListener(this);
        findViewById(R.id.date_icon2).setOnClickListener(this);

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // An invalid date stops the refresh spinner here, because no request is sent
                    // and so no onStatus call would stop it.
                    if (!validateDateOne() || !validateDateTwo()) {
                        swipeRefreshLayout.setRefreshing(false);
                        return;
                    } else {
                        // Passes the current static SHOW_DIALOG value rather than forcing it; the
                        // spinner branches and setAdapter set it to true.
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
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
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.search_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                // Opening the search bar hides the search button; search_x reverses both
                // visibilities.
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (view.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    // Hiding the keyboard is best effort; a failure here is swallowed so the bar
                    // still closes and the field is still cleared.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {

                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Once setAdapter has attached the TextWatcher, clearing the text fires
                // afterTextChanged with an empty query against the current adapter.
                SEARCH_FIELD.setText("");
            } else if (view.getId() == R.id.date_icon1) {
                setDateOne();
            } else if (view.getId() == R.id.date_icon2) {
                setDateTwo();
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private void setDateOne() {
        try {
            // Choosing a start date immediately opens the end-date picker, so the two dates are
            // always picked as a pair in order.
            fromDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // DatePicker months are zero-based, so one is added to build an M/d/yyyy
                    // string for the deprecated Date(String) parser. For example, monthOfYear 0
                    // and dayOfMonth 5 give "1/5/" followed by the year. The result is then
                    // reformatted into the app's DD_MM_YYYY display pattern.
                    String string = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date date = new Date(string);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY1 = year;
                    MM1 = monthOfYear;
                    DD1 = dayOfMonth;
                    setDateTwo();
                }
            }, YYYY1, MM1, DD1);
            // Caps the start date at now, so future dates cannot be picked.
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
            // Falls back to now as the earliest end date, so if inputDate1 cannot be parsed only
            // today remains selectable.
            long minDate = System.currentTimeMillis();
            toDatePickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String string = (monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date date = new Date(string);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(date));
                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;
                    // Both fields are rechecked before loading, so an end date alone cannot
                    // trigger a request when the start text is invalid.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                }
            }, YYYY2, MM2, DD2);
            try {
                String Str = inputDate1.getText().toString().trim();
                DateFormat formatter = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                // Parses the start field with the same DD_MM_YYYY pattern used to write it, so the
                // end picker cannot go earlier than the start date.
                Date Stdate = formatter.parse(Str);
                minDate = Stdate.getTime();
            } catch (ParseException e) {
                Log.e("Exception", " == " + e);
            }
            toDatePickerDialog.getDatePicker().setMinDate(minDate);
            toDatePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
            toDatePickerDialog.show();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    private boolean validateDateOne() {
        // An empty field fails first; the shared validator then checks the text format. Either
        // failure turns the text red and moves focus there. A pass turns it black again, which
        // clears an earlier red mark.
        if (inputDate1.getText().toString().trim().length() < 1) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        }
        if (!CommonsObjects.validationUtils.validate(inputDate1.getText().toString().trim())) {
            inputDate1.setTextColor(Color.RED);
            requestFocus(inputDate1);
            return false;
        }
        inputDate1.setTextColor(Color.BLACK);
        return true;
    }

    /**
     * Same checks as validateDateOne, applied to the end-date field.
     */
    private boolean validateDateTwo() {
        if (inputDate2.getText().toString().trim().length() < 1) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        }

        if (!CommonsObjects.validationUtils.validate(inputDate2.getText().toString().trim())) {
            inputDate2.setTextColor(Color.RED);
            requestFocus(inputDate2);
            return false;
        }
        inputDate2.setTextColor(Color.BLACK);
        return true;
    }

    private void requestFocus(View view) {
        // The keyboard mode is only forced visible if the view actually accepted focus.
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    public final void loadHistory(final String offset, final String rows, final String date1, final String date2, boolean dialog_show) {
        try {
            // Without a network connection no request is made, so the refresh spinner is stopped
            // here and an alert is shown instead of waiting for onStatus.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                if (dialog_show) {
                    // Keeps the progress dialog in a field so that onStatus can dismiss it when
                    // the response arrives.
                    this.dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                }
                // Request body: session API token, paging offset and row count, the two dates as
                // shown in the fields, and a format flag set to JSON.
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.OFFSET, offset);
                params.put(AppConfig.ROWS, rows);
                params.put(AppConfig.DATE1, date1);
                params.put(AppConfig.DATE2, date2);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The "dmr" wallet posts to its own statement URL; everything else posts to the
                // main one, with the same parameters.
                if (REP_SWAP.equals("dmr")) {
                    FundReceivedRequest.getInstance(this.CONTEXT).serverRequest(this.requestListener, AppConfig.DMRFUND_RECEIVED_STATEMENT_URL, params);
                } else {
                    FundReceivedRequest.getInstance(this.CONTEXT).serverRequest(this.requestListener, AppConfig.FUND_RECEIVED_STATEMENT_URL, params);
                }
            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), this.getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String root, String resp) {
        try {
            // Dismisses the progress dialog and stops the refresh spinner first, so the screen is
            // never left waiting, whichever branch follows.
            if (dialog != null)
                dialog.dismissDialog();
            swipeRefreshLayout.setRefreshing(false);
            // "FUND" means a statement arrived; the shared list's size then decides between
            // showing rows and showing the no-results image.
            if (root.equals("FUND")) {
                if (Constant.FUND_RECEIVED.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    // After hiding the image, resets it to the searching drawable.
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else if (root.equals("ERROR") || root.equals("ELSE")) {
                // A literal "[]" body is shown as the not-found message instead of raw JSON; any
                // other error text is shown as received.
                if (resp.equals("[]")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), this.getString(R.string.not_found));
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), resp);
                }
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            } else {
                // Any other root value is treated as no data and shown with the not-found message
                // and image.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, this.getResources().getString(R.string.oops), this.getString(R.string.not_found));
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

    public void setAdapter() {
        try {
            // Forces the progress dialog back on for later loads.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView view = findViewById(R.id.activity_listview);
            view.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(CONTEXT);

            view.setLayoutManager(llm);
            view.setItemAnimator(new DefaultItemAnimator());
            if (REP_SWAP.equals("dmr")) {
                // A fresh adapter is built on every successful load over the shared list and the
                // current date range; only the field for the active wallet is reassigned, so the
                // search watcher always filters the newest one.
                this.dmradapterSocial = new FundRecAdapter(this, Constant.FUND_RECEIVED, this.updateListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), REP_SWAP);
                view.setAdapter(this.dmradapterSocial);
            } else {
                this.adapterSocial = new FundRecAdapter(this, Constant.FUND_RECEIVED, this.updateListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), REP_SWAP);
                view.setAdapter(this.adapterSocial);
            }
            // Returning here skips attaching listeners again; without the flag each reload would
            // add one more touch listener and TextWatcher, and every keystroke would filter once
            // per load.
            if (listenersAdded) {
                return;
            }
            listenersAdded = true;
            view.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, view, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                    //empty
                }

                @Override
                public void onLongClick(View view, int position) {
                    //empty
                }
            }));
            SEARCH_FIELD = findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    //empty
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    //empty
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (REP_SWAP.equals("dmr")) {
                        // The query is lower-cased with the default locale before filtering.
                        // REP_SWAP is read at call time, so the adapter field matching the current
                        // wallet is used.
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

    /**
     * Callback from the adapter through the UpdateListener passed in setAdapter; it does nothing
     * on this screen.
     */
    @Override
    public void onUpdate(SessionManager sessionManager, RechargeBean rechargeBean, String id, String req, String resp) {

    }
}
