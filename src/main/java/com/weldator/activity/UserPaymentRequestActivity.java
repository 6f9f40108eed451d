/*
 * Shows the list of payment requests fetched from the server, with pull-to-refresh and a text
 * filter. onCreate wires the views and starts the first fetch through getRequest, which sends the
 * session's API token to the payment-request list URL and names this activity as the listener. The
 * reply arrives in onStatus. It reads the shared Constant.REQUESTS list, switches between the
 * RecyclerView and the empty-state image, and calls setAdapter to bind the rows. onDelete is the
 * callback handed to the adapter, and it reloads the whole list from the server.
 */
package com.weldator.activity;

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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.RequestUserAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.RequestsListRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UserPaymentRequestActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, DeleteListener {

    public static final String TAG = "UserPaymentRequestActivity";
    public static long BACK_PRESS;

    /**
     * Holds this activity, used as the context for the network check, dialogs and the list
     * request.
     */
    public Context CONTEXT;
    public EditText SEARCH_FIELD;
    public LinearLayout SEARCH_BAR;
    /**
     * Both listener fields point back to this activity and are set in onCreate before the first
     * getRequest, so the request and the adapter never receive null here.
     */
    public RequestListener requestListener;
    public DeleteListener deleteListener;
    public RequestUserAdapter adapterSocial;
    public SessionManager session;
    /**
     * Progress dialog created only when getRequest runs with true; onStatus dismisses it if one
     * was ever created.
     */
    public PopupDialog dialog;
    public AppCompatImageView search_anim;
    public SwipeRefreshLayout swipeRefreshLayout;

    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the keyboard stays hidden when the screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_requestlist);

        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = this;
        deleteListener = this;
        requestListener = this;
        // Kept for the rest of the activity and built from the application context, unlike the
        // local one above that needs this activity's window.
        session = new SessionManager(getApplicationContext());

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getResources().getString(R.string.user_payment_req));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.filter_btn).setOnClickListener(this);
        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);
        findViewById(R.id.search_x).setOnClickListener(this);
        search_anim = findViewById(R.id.search_anim);

        // Passes the current AppConfig.SHOW_DIALOG flag, which setAdapter sets to true after each
        // bind, so later loads show the progress dialog.
        getRequest(AppConfig.SHOW_DIALOG);

        try {
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A swipe refresh asks for no progress dialog, because the swipe spinner
                    // already shows progress; onStatus stops that spinner.
                    getRequest(AppConfig.SHOW_DIALOG_FALSE);
                }
            });

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }


    @Override
    public void onDelete(String id, String success, String message) {
        // The list is not edited locally after a delete, and the screen is rebuilt from a fresh
        // server reply instead.
        getRequest(AppConfig.SHOW_DIALOG);
    }

    @Override
    public void onClick(View v) {
        try {

            // The filter button and the search bar swap visibility, so only one of them is on
            // screen at a time; search_x swaps them back.
            if (v.getId() == R.id.filter_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.filter_btn).setVisibility(View.GONE);
            }

            else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getSystemService(Context.INPUT_METHOD_SERVICE);
                    // A failure here is only logged, so the bar still closes and the text is still
                    // cleared below.
                    inputManager.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Once setAdapter has added its watcher, clearing the text makes it refilter with
                // an empty string.
                SEARCH_FIELD.setText("");

            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * The reply is handled in onStatus rather than here; the flag only decides whether a blocking
     * progress dialog appears first.
     */
    public void getRequest(boolean dialog) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                if (dialog)
                    this.dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);

                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                RequestsListRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.PAYMENTREQUEST_LIST_URL, params);

            } else {
                // No request goes out on this path, so onStatus never runs and the swipe spinner
                // has to be stopped here.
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
     * The dialog and spinner are cleared first on every status. "REQ" and "ELSE" render the same
     * way, as the list when Constant.REQUESTS has entries or the no-result image when it is empty;
     * "ERROR" and any other status show msg in an alert.
     */
    @Override
    public void onStatus(String status, String msg) {
        try {
            if (dialog != null)
                dialog.dismissDialog();

            swipeRefreshLayout.setRefreshing(false);
            if (status.equals("REQ")) {
                if (Constant.REQUESTS.size() > 0) {

                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();

                    search_anim.setVisibility(View.GONE);
                    // The image is reset to the searching drawable while hidden.
                    search_anim.setImageResource(R.drawable.searching_data);

                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }

            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), msg);
            } else if (status.equals("ELSE")) {
                if (!Constant.REQUESTS.isEmpty()) {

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
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), msg);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Builds a new adapter over Constant.REQUESTS on every load and reapplies any search text, so
     * a refresh or delete keeps the current filter. The touch listener and text watcher are added
     * only on the first bind, so repeated loads don't stack duplicate listeners.
     */
    public void setAdapter() {
        try {
            // From here on, getRequest calls made with this flag show the progress dialog.
            AppConfig.SHOW_DIALOG = true;
            RecyclerView recyclerView = findViewById(R.id.activity_listview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFitsSystemWindows(true);
            adapterSocial = new RequestUserAdapter(this, Constant.REQUESTS, deleteListener);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Must be read before setAdapter below, since afterwards the RecyclerView always has
            // an adapter and every call would look like a rebind.
            final boolean firstBind = recyclerView.getAdapter() == null;
            recyclerView.setAdapter(adapterSocial);
            if (SEARCH_FIELD.getText().length() > 0) {
                // Lower-cased with the default locale, the same way the watcher does it, so a
                // reload filters exactly as typing does.
                adapterSocial.filter(SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault()));
            }
            if (!firstBind) {
                return;
            }
            // Both callbacks are empty, so taps and long presses on rows do nothing in this
            // activity.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, int position) {
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));

            SEARCH_FIELD = findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Reads the adapterSocial field when the text changes, so typing filters
                    // whichever adapter the latest setAdapter call created, not the first one.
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
