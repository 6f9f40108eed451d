/*
 * Lists the account's login history fetched from the server, with pull-to-refresh and a text
 * filter. lastLogin sends the request with the session API token and shows a progress dialog. The
 * request reports back through onStatus on this activity, which dismisses the dialog, stops the
 * refresh spinner and then either binds the list through setAdapter or shows an alert. setAdapter
 * builds a new adapter from Constant.LASTLOGIN on each successful load but adds the touch listener
 * and the search watcher only once, guarded by listenersAdded. onClick swaps the visibility of the
 * search bar and the filter button.
 */
package com.weldator.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.LoginDeviceHistoryAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.LastLoginRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class LoginDeviceHistoryActivity extends AppCompatActivity implements View.OnClickListener, RequestListener
{
    public static final String TAG = "LoginDeviceHistoryActivity";
    /**
     * The activity itself, used for the progress dialog, the alerts and the layout manager; the
     * network request gets the application context instead.
     */
    public Context CONTEXT;
    public SessionManager session;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RequestListener requestListener;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public LoginDeviceHistoryAdapter adapterSocial;
    /**
     * Progress dialog from the latest lastLogin call; it stays null until one has been shown,
     * which hideDialog checks.
     */
    public PopupDialog dialog;
    /**
     * Set by the first successful setAdapter so that later reloads don't add a second touch
     * listener or text watcher.
     */
    private boolean listenersAdded;

    static {
        // Runs once when the class loads and lets AppCompat inflate vector drawable resources in
        // more places on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard closed when the screen opens; onClick sets the same mode again
        // when the search bar is closed.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_logindevicehistory);
        // This instance works on the activity's window for cutouts; the session field below is a
        // separate instance built on the application context.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        requestListener=this;
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.last_login));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });

        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);
        findViewById(R.id.search_x).setOnClickListener(this);
        findViewById(R.id.filter_btn).setOnClickListener(this);

        try
        {
            // Loads once on open, and a swipe later repeats the same request; both paths end in
            // onStatus, which stops the refresh indicator.
            lastLogin();

            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener()
            {
                @Override
                public void onRefresh()
                {
                    lastLogin();
                }
            });
        }
        catch (Exception e)
        {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v)
    {
        try
        {
            if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                // A failure while hiding the keyboard is swallowed so the field is still cleared
                // below.
                try {
                    InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception ignored) {
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Clearing the text fires the watcher from setAdapter, once it has been added,
                // which calls adapterSocial.filter with an empty string.
                SEARCH_FIELD.setText("");
            } else if (v.getId() == R.id.filter_btn) {
                // The filter button hides itself while the bar is open; search_x brings it back.
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.filter_btn).setVisibility(View.GONE);
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    public final void lastLogin()
    {
        try
        {
            // When offline, no request is sent and no dialog is created, so the refresh spinner
            // must be stopped here, because no onStatus will follow.
            if (SessionManager.networkCheck.checkNow(getApplicationContext()))
            {
                // The dialog stays up until onStatus calls hideDialog.
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The reply comes later through onStatus on requestListener, which is this
                // activity.
                LastLoginRequest.getInstance(getApplicationContext())
                        .serverRequest(requestListener, AppConfig.LOGINHISTORY_URL, params);
            }
            else
            {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }
        catch (Exception e)
        {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // get status from server and response
    @Override
    public void onStatus(String Status, String Response)
    {
        try
        {
            // The dialog and the refresh indicator are cleared first for every status, so neither
            // stays on screen after an error.
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // Only the "LASTLOGIN" status rebuilds the list; the other cases leave the current
            // list as it is.
            if (Status.equals("LASTLOGIN"))
            {
               setAdapter();
            }
            else if (Status.equals("ERROR") || Status.equals("ELSE"))
            {
                // An empty JSON array body is shown as the localized not-found message, and any
                // other body is shown as the alert text itself; for example, "[]" gives not_found.
                if (Response.equals("[]")) {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
                }
                else
                {
                    session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), Response);
                }
            }
            else
            {
                // Any other status falls back to the not-found alert.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.not_found));
            }
        }catch (Exception e)
        {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    private void hideDialog() {
        // The dialog is null when no progress dialog was shown, for example when the first load
        // found no network.
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    public void setAdapter()
    {
        try
        {
            // A shared static flag, set again on every successful bind.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recycler = findViewById(R.id.activity_listview);
            recycler.setHasFixedSize(true);
            final LinearLayoutManager llm = new LinearLayoutManager(CONTEXT);
            recycler.setLayoutManager(llm);
            recycler.setItemAnimator(new DefaultItemAnimator());
            // A new adapter is built on every load. The watcher below reads the adapterSocial
            // field each time the text changes, so it filters the newest adapter even though it
            // was added only on the first load.
            adapterSocial = new LoginDeviceHistoryAdapter(this, Constant.LASTLOGIN);
            recycler.setAdapter(adapterSocial);
            if (!listenersAdded) {
            listenersAdded = true;
            // Both click callbacks are empty, so touches on rows do nothing here.
            recycler.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recycler, new RecyclerTouchListener.ClickListener()
            {
                @Override
                public void onClick(final View view, final int position)
                {
                }
                @Override
                public void onLongClick(View view, int position) {}
            }));

            // This finds the same view that onCreate already stored.
            SEARCH_FIELD = findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher()
            {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    // The query is lower-cased in the default locale before filtering, so "Chrome"
                    // becomes "chrome".
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);
                }
            });
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }
}
