/*
 * Shows a list of users of the role passed in the launching intent, defaulting to "Vendor", and
 * lets the user refresh it, search it on the server or filter it locally. The role picks the
 * toolbar title and is sent by loadUser, which runs on create, on pull-to-refresh and when an
 * "UNLOCK" update arrives; searchUser runs from the search button. Both requests report back
 * through requestListener, which is this activity, so results land in onStatus. On a "USER" status
 * onStatus either builds a UserListAdapter over the shared static Constant.USELIST via setAdapter
 * or shows an empty-result image. setAdapter attaches the search field's text watcher once, and
 * the watcher filters whichever adapter is current.
 */
package com.weldator.activity;

import android.content.Context;
import android.os.BaseBundle;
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
import com.weldator.adapter.UserListAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.listener.UpdateListener;
import com.weldator.model.RechargeBean;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.UserListRequest;
import com.weldator.request.UserSearchListRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("ALL")
public class UsersListActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, UpdateListener {

    /**
     * Used as the message logged to Crashlytics before each recorded exception.
     */
    public static final String TAG = UsersListActivity.class.getSimpleName();
    public SessionManager session;
    public Context CONTEXT;
    public RequestListener requestListener;
    public PopupDialog dialog;
    public SwipeRefreshLayout swipeRefreshLayout;
    public LinearLayout SEARCH_BAR;
    public EditText SEARCH_FIELD;
    public UserListAdapter adapterSocial;
    public EditText user_name;
    public AppCompatImageView search_anim;
    public UpdateListener _userListener;
    /**
     * Replaced by the AppConfig.ROLE extra when the intent has extras; it is sent as the role
     * parameter on every list load and chooses the toolbar title.
     */
    public String role = "Vendor";
    /**
     * Set by the first setAdapter call that reaches the listener code, so later reloads do not
     * stack another touch listener and text watcher.
     */
    private boolean listenersAdded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed when the screen opens even though the layout holds text
        // fields.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_user);
        new SessionManager(this).ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());
        CONTEXT = this;
        // Both listeners point at this activity: request results arrive in onStatus and updates
        // passed through the adapter arrive in onUpdate.
        requestListener = this;
        _userListener = this;
        session = new SessionManager(getApplicationContext());

        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        session = new SessionManager(getApplicationContext());


        // A failed cast of the extra is caught and logged, and role keeps its default value.
        try {
            BaseBundle extras = getIntent().getExtras();
            if (extras != null) {
                role = (String) extras.get(AppConfig.ROLE);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);

        // Exact string match on the role, for example "Dealer" gives user_list_S; any value not
        // listed, such as "Admin", falls through to user_list_V.
        if (role.equals("Vendor")) {
            toolbar.setTitle(getResources().getString(R.string.user_list_D));
        } else if (role.equals("Dealer")) {
            toolbar.setTitle(getResources().getString(R.string.user_list_S));
        } else if (role.equals("MDealer")) {
            toolbar.setTitle(getResources().getString(R.string.user_list_MD));
        } else {
            toolbar.setTitle(getResources().getString(R.string.user_list_V));
        }
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UsersListActivity.this.finish();
            }
        });

        findViewById(R.id.filter_btn).setOnClickListener(this);
        SEARCH_BAR = findViewById(R.id.search_bar);
        SEARCH_FIELD = findViewById(R.id.search_field);
        findViewById(R.id.search_x).setOnClickListener(this);
        user_name = findViewById(R.id.user_name);
        findViewById(R.id.search).setOnClickListener(this);
        search_anim = findViewById(R.id.search_anim);

        // The first load passes AppConfig.SHOW_DIALOG_FALSE as dialog_type, which decides whether
        // loadUser opens the progress dialog.
        loadUser(AppConfig.ROWS_NO, "Userlist", AppConfig.SHOW_DIALOG_FALSE, role);


        try {
            // A pull repeats the same load; the spinner is stopped either in onStatus or in
            // loadUser's offline branch.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadUser(AppConfig.ROWS_NO, "Userlist", AppConfig.SHOW_DIALOG_FALSE, role);
                }
            });
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Passed to UserListAdapter as its listener; only type "UNLOCK" triggers a reload with the
     * current role, and every other type is ignored.
     */
    @Override
    public void onUpdate(SessionManager session, RechargeBean data, String type, String position, String action) {
        try {
            if (type.equals("UNLOCK")) {
                loadUser(AppConfig.ROWS_NO, "Userlist", AppConfig.SHOW_DIALOG_FALSE, role);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Returns false and shows an alert when the trimmed user name is empty, so "   " trims to
     * length 0 and fails; an exception while checking also yields false.
     */
    public final boolean validatename_username() {
        boolean valid = true;
        try {
            if (user_name.getText().toString().trim().length() < 1) {
                valid = false;
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.username_name));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
            valid = false;
        }
        return valid;
    }

    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.filter_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.filter_btn).setVisibility(View.GONE);
            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    Log.e("Exception", " == " + e);
                }
                this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                SEARCH_FIELD.setText("");
            } else if (v.getId() == R.id.search) {
                try {
                    boolean valid = validatename_username();
                    if (valid) {
                        searchUser(user_name.getText().toString().trim(), null, true);
                        user_name.setText("");
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                } catch (Exception e) {
                    user_name.setText("");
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

    /**
     * Checks connectivity first; offline it stops the refresh spinner and alerts, online it sends
     * the API token, role and JSON format to AppConfig.USERLIST_URL and reports back through
     * requestListener, that is onStatus. dialog_type true opens a progress dialog that onStatus
     * dismisses.
     */
    public final void loadUser(String rows, String url, boolean dialog_type, String role) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {

                if (dialog_type)
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.ROLE, role);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                UserListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.USERLIST_URL, params);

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
     * Works like loadUser but sends the typed input instead of the role to
     * AppConfig.SEARCHUSERLIST_URL; its offline branch alerts without touching the refresh
     * spinner.
     */
    public final void searchUser(String input, String rows, boolean dialog_type) {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                if (dialog_type)
                    dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.INPUT, input);
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                UserSearchListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.SEARCHUSERLIST_URL, params);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String type, String bean) {
        try {
            if (dialog != null)
                dialog.dismissDialog();
            swipeRefreshLayout.setRefreshing(false);
            // "USER" reads the shared Constant.USELIST: a non-empty list shows the RecyclerView
            // and rebuilds the adapter, while an empty one hides the list and shows the
            // no_search_found image.
            if (type.equals("USER")) {
                if (!Constant.USELIST.isEmpty()) {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }
            } else if (type.equals("ELSE")) {
                // "ELSE", "NOUSER" and "ERROR" all show bean under the oops title; any other type
                // string is itself used as the alert title.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), bean);
            } else if (type.equals("NOUSER")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), bean);
            } else if (type.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), bean);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, type, bean);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Builds a new UserListAdapter over Constant.USELIST on each call and replaces the layout
     * manager and item animator, so a reload always shows the current list contents.
     */
    public void setAdapter() {
        try {
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFitsSystemWindows(true);
            adapterSocial = new UserListAdapter(CONTEXT, Constant.USELIST, _userListener);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapterSocial);
            // The touch listener and text watcher are added only once; the watcher reads the
            // current adapterSocial.
            if (listenersAdded) return;
            listenersAdded = true;


            // Both click callbacks are empty, so item taps are handled only by whatever
            // UserListAdapter itself does.
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View v, final int pos) {
                }

                @Override
                public void onLongClick(View v, int position) {
                }
            }));
            // The watcher lowercases the field text with the default locale before filtering, for
            // example "RaM" becomes "ram".
            SEARCH_FIELD = (EditText) findViewById(R.id.search_field);
            SEARCH_FIELD.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {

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
