/*
 * Shows a date-ranged statement of fund transfers for either the main wallet or the DMR wallet,
 * with a search box that filters the listed rows. A range comes from the spinner presets, or in
 * "Custom" mode from two chained pickers where choosing the from-date opens the to-date picker and
 * choosing the to-date triggers a load. The text of inputDate1 and inputDate2 is the shared state:
 * every request and every adapter reads its range from those two views. loadHistory sends the
 * token, paging and dates to one of two statement URLs, and onStatus then shows the list built
 * from Constant.FUND_TRANSFER or an empty-state image. REP_SWAP is set once in onCreate and picks
 * the title, URL and adapter field for the activity's lifetime.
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
import com.weldator.adapter.FundTransAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.config.CommonsObjects;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.FundTransferRequest;
import com.weldator.utils.Constant;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as its own click, request and update listener, so the views, the request layer and the
 * adapter all call back into this one instance.
 */
@SuppressLint("SetTextI18n")
public class FundTransferActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {
    public RequestListener requestListener;
    public FundTransAdapter adapterSocial, dmradapterSocial;

    public UpdateListener historyListener;


    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;

    public SessionManager session;
    public Context CONTEXT;
    public PopupDialog dialog;

    public AppCompatImageView search_anim;
    public SwipeRefreshLayout swipeRefreshLayout;


    public Calendar calendar;
    /**
     * DD1/MM1/YYYY1 and DD2/MM2/YYYY2 hold the last day chosen in each picker and seed that picker
     * when it reopens; months are zero-based as in Calendar.MONTH, and the initial 1 values are
     * replaced with today in onCreate.
     */
    public int yyyy, mm, dd, DD1 = 1, MM1 = 1, YYYY1 = 1, DD2 = 1, MM2 = 1, YYYY2 = 1;
    /**
     * select_date holds the spinner's current label; REP_SWAP stays "main" unless the launching
     * intent supplies another type, and only the value "dmr" switches to the DMR wallet.
     */
    public String select_date = "Today", REP_SWAP = "main";
    public Spinner date;
    public DatePicker picker;
    public DatePickerDialog fromDatePickerDialog, toDatePickerDialog;
    public TextView inputDate1, inputDate2;

    public final static String TAG = "FundTransferActivity";

    /**
     * Guards setAdapter so the touch listener and search watcher are registered once, although a
     * new adapter is built on every successful load.
     */
    private boolean listenersAdded;

    static {
        // Lets AppCompat inflate vector drawables referenced from resources such as the navigation
        // arrow, and is set in a static block so it takes effect before any instance inflates its
        // layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Keeps the keyboard closed on entry; requestFocus may later switch this to always visible
        // when a date field fails validation.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_fundtransfer);
        // This SessionManager is bound to the activity window only to apply display cutouts, while
        // the application-context one stored in session serves requests and dialogs.
        SessionManager sessionManager = new SessionManager(FundTransferActivity.this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = FundTransferActivity.this;
        requestListener = this;
        historyListener = this;

        session = new SessionManager(getApplicationContext());


        try {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null) {
                // The extra is cast to String, so a value of another type throws, is logged and
                // reported, and REP_SWAP keeps "main"; this must run before the toolbar title
                // below, which depends on REP_SWAP.
                String selectType = (String) bundle.get(AppConfig.SELECTTYPE);
                if (selectType != null) {
                    REP_SWAP = selectType;
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);

        }

        //custom setting ui
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (REP_SWAP.equals("dmr")) {

            toolbar.setTitle(session.getDmrwalletname() + " " + getResources().getString(R.string.fund_transfer));
        } else {

            toolbar.setTitle(session.getMainwalletname() + " " + getResources().getString(R.string.fund_transfer));

        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FundTransferActivity.this.finish();
            }
        });


        ((View) findViewById(R.id.search_btn)).setOnClickListener(FundTransferActivity.this);
        ((View) findViewById(R.id.search_x)).setOnClickListener(FundTransferActivity.this);
        SEARCH_BAR = (LinearLayout) findViewById(R.id.search_bar);
        SEARCH_FIELD = (EditText) findViewById(R.id.search_field);

// for log history select date section
        calendar = Calendar.getInstance();

        // Both pickers start at today so the first dialog opens on the current day.
        DD1 = calendar.get(Calendar.DAY_OF_MONTH);
        MM1 = calendar.get(Calendar.MONTH);
        YYYY1 = calendar.get(Calendar.YEAR);

        DD2 = calendar.get(Calendar.DAY_OF_MONTH);
        MM2 = calendar.get(Calendar.MONTH);
        YYYY2 = calendar.get(Calendar.YEAR);

        inputDate1 = findViewById(R.id.inputDate1);
        inputDate2 = findViewById(R.id.inputDate2);

        search_anim = findViewById(R.id.search_anim);

        // Both fields start at today's date in AppConfig.DD_MM_YYYY, which is the text loadHistory
        // and the validators read.
        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

        date = findViewById(R.id.date);
        // Android spinners report their initial selection to this listener, so the first history
        // load normally starts here rather than in onCreate.
        date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                try {
                    // The custom date row is hidden for every choice and shown again only in the
                    // "Custom" branch.
                    findViewById(R.id.date_section).setVisibility(View.GONE);


                    // A fresh calendar at the current time is the base for each preset, so offsets
                    // never pile up across selections.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(new Date(System.currentTimeMillis()));

                    select_date = date.getSelectedItem().toString();

                    if (select_date.equals("Today")) {
                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Yesterday")) {

                        // For "Yesterday" both ends of the range are the same day, one day before
                        // today.
                        cal.add(Calendar.DATE, -1);

                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(cal.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(cal.getTime()));

                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 7 days")) {
                        // Worked example: if today is the 15th, the from-date becomes the 8th and
                        // the to-date stays the 15th; the 30- and 60-day branches work the same
                        // way with larger offsets.
                        cal.add(Calendar.DATE, -7);

                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(cal.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 30 days")) {
                        cal.add(Calendar.DATE, -30);

                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(cal.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Last 60 days")) {

                        cal.add(Calendar.DATE, -60);

                        inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(cal.getTime()));
                        inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(new Date(System.currentTimeMillis())));

                        AppConfig.SHOW_DIALOG = true;
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    } else if (select_date.equals("Custom")) {

                        // "Custom" makes no request here; it resets both fields to today and opens
                        // the from-date picker, and the load waits until the chained to-date
                        // picker is answered.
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
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        findViewById(R.id.date_icon1).setOnClickListener(FundTransferActivity.this);
        findViewById(R.id.date_icon2).setOnClickListener(FundTransferActivity.this);
        try {

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Refreshing with an invalid date makes no request, so the spinner is stopped
                    // here because no onStatus call would clear it.
                    if (validateDateOne() && validateDateTwo()) {
                        // Reuses whatever AppConfig.SHOW_DIALOG currently holds, and always
                        // requests the first page of AppConfig.ROWS_NO rows.
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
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
    public void onClick(View view) {
        try {
            if (view.getId() == R.id.search_btn) {
                // Opening the search bar hides the search button so only one of the two is visible
                // at a time.
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.search_btn).setVisibility(View.GONE);
            } else if (view.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.search_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager inputMgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMgr.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                //setHideKeyboard mode
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the text runs the search watcher, once setAdapter has registered it,
                // with an empty query.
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

    /**
     * Opens the from-date picker seeded with the last from-date, capped at today, and on selection
     * chains straight into setDateTwo so a custom range is always finished in from-then-to order.
     */
    private void setDateOne() {
        try {

            fromDatePickerDialog = new DatePickerDialog(FundTransferActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    // The picker's month is zero-based, so it is raised by one to build a
                    // month/day/year string; for example monthOfYear 0 and dayOfMonth 5 give
                    // "1/5/" followed by the year.
                    String string = String.valueOf(monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date dayFor = new Date(string);
                    inputDate1.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(dayFor));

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

    /**
     * Opens the to-date picker whose earliest day is the current from-date and whose latest is
     * today, so a chosen range cannot run backwards or into the future.
     */
    private void setDateTwo() {
        try {
            // Defaults to now; if inputDate1 does not parse, the minimum and maximum are both
            // today and only today can be picked.
            long minDate = System.currentTimeMillis();
            toDatePickerDialog = new DatePickerDialog(FundTransferActivity.this, new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                    String string = String.valueOf(monthOfYear + 1) + "/" + dayOfMonth + "/" + year;
                    Date dayFor = new Date(string);
                    inputDate2.setText(new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH).format(dayFor));

                    YYYY2 = year;
                    MM2 = monthOfYear;
                    DD2 = dayOfMonth;

                    // A load starts only when both date texts pass validation; on failure the
                    // failing field turns red and takes focus instead.
                    if (validateDateOne() && validateDateTwo()) {
                        loadHistory(AppConfig.OFFSET_NO, AppConfig.ROWS_NO, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), AppConfig.SHOW_DIALOG);
                    }
                }
            }, YYYY2, MM2, DD2);


            try {

                SimpleDateFormat formatter = new SimpleDateFormat(AppConfig.DD_MM_YYYY, Locale.ENGLISH);
                String strDate = inputDate1.getText().toString().trim();

                // The from-date is read back from the view's text in the same format it was
                // written in, so that pattern must match the one used when setting inputDate1.
                Date mDate = formatter.parse(strDate);
                minDate = mDate.getTime();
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


    /**
     * Returns false and marks the field red and focused when the from-date text is empty or
     * rejected by the shared validator; otherwise resets the colour to black. Both checks must
     * pass before any picker-driven or refresh load.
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
     * Same checks as validateDateOne, applied to the to-date text.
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
     * When the view accepts focus, the keyboard mode flips to always visible, overriding the
     * hidden mode set in onCreate until search_x resets it.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Sends one statement request for the given page and range; the progress dialog opened here is
     * stored in the dialog field and dismissed in onStatus, so the two must stay paired.
     */
    private void loadHistory(String offset, String rows, String date1, String date2, boolean shows) {
        try {
            // Without a connection no request is sent, so the refresh spinner is stopped and an
            // alert is shown here instead of waiting for a callback.
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {

                if (shows) {
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                }

                // All parameters travel as strings, including offset and rows, and the token comes
                // from the stored session.
                Map<String, String> map = new HashMap<>();
                map.put(AppConfig.API_TOKEN, session.getApiToken());
                map.put(AppConfig.OFFSET, offset);
                map.put(AppConfig.ROWS, rows);
                map.put(AppConfig.DATE1, date1);
                map.put(AppConfig.DATE2, date2);
                map.put(AppConfig.FORMAT, AppConfig.JSON);
                // The same parameter map goes to a different statement URL depending on the wallet
                // chosen in onCreate.
                if (REP_SWAP.equals("dmr")) {
                    FundTransferRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.DMRFUND_TRANSFER_STATEMENT_URL, map);

                } else {
                    FundTransferRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.FUND_TRANSFER_STATEMENT_URL, map);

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
     * Handles the reply to a statement request: it first closes the progress dialog and refresh
     * spinner, then shows either the list or the empty-state image. Any exception, including a
     * null status or message, is logged and reported.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            if (dialog != null) {
                dialog.dismissDialog();
            }

            swipeRefreshLayout.setRefreshing(false);
            if (status.equals("FUND")) {
                // A "FUND" reply with an empty shared list is treated as no results rather than as
                // an error.
                if (Constant.FUND_TRANSFER.size() > 0) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    // The image is reset to the searching drawable while hidden, so it does not
                    // keep the not-found picture for later reveals.
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else if (status.equals("ERROR") || status.equals("ELSE")) {
                // A message of exactly "[]" gets the generic not-found text instead of being shown
                // raw.
                if (message.equals("[]")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                } else {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
                }
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            } else {
                // Any other status also falls back to the not-found alert and empty state.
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
     * Sets up the RecyclerView with its adapter and the search filter
     */
    public void setAdapter() {
        try {
            // Sets the shared dialog flag back to true so later spinner or refresh loads show
            // progress again.
            AppConfig.SHOW_DIALOG = true;

            final RecyclerView recyclerView = findViewById(R.id.activity_listview);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());

            if (REP_SWAP.equals("dmr")) {
                // Each load builds a new adapter over Constant.FUND_TRANSFER with the current date
                // texts; only the field matching REP_SWAP is ever assigned, so the other stays at
                // its previous value or null.
                dmradapterSocial = new FundTransAdapter(FundTransferActivity.this, Constant.FUND_TRANSFER, historyListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), REP_SWAP);
                recyclerView.setAdapter(dmradapterSocial);
            } else {
                adapterSocial = new FundTransAdapter(FundTransferActivity.this, Constant.FUND_TRANSFER, historyListener, inputDate1.getText().toString().trim(), inputDate2.getText().toString().trim(), REP_SWAP);
                recyclerView.setAdapter(adapterSocial);
            }


            // Later calls stop here after swapping the adapter, since the touch listener and
            // watcher registered earlier keep working with the new adapter.
            if (listenersAdded) {
                return;
            }
            listenersAdded = true;
            // Both click handlers are empty, so taps and long presses on rows take no action here.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            // The text watcher and touch listener are added only on the first setAdapter call. The
            // watcher uses whichever adapter field is current when it runs.
            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                    if (REP_SWAP.equals("dmr")) {
                        // The query is lowercased with the device locale before filtering, and the
                        // adapter field is read at run time so the newest adapter receives it.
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
     * The adapter receives this activity as its UpdateListener, and this implementation takes no
     * action.
     */
    @Override
    public void onUpdate(SessionManager session, RechargeBean bean, String from, String name, String mobile) {
    }

}
