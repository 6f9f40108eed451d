/*
 * Lets the user look up transactions by number, list the matches and narrow that list with a text
 * filter. onClick on the search button validates the input and calls loadTrans, which shows a
 * progress dialog and posts the number to the server with this activity as the RequestListener.
 * The reply comes back through onStatus, which dismisses the dialog and reads the matches from the
 * shared static Constant.TRANS_SEARCH_REPORT list rather than from its arguments. It then either
 * binds them through setAdapter or shows a no-result image. The filter bar, opened and closed from
 * onClick, passes its text to the adapter once setAdapter has attached a watcher.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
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

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.TransactionNumberAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.TransactionListRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TransactionNumberActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    public Context CONTEXT;
    public SessionManager session;

    public static final String TAG = TransactionNumberActivity.class.getSimpleName();

    public EditText SEARCH_FIELD;
    public LinearLayout SEARCH_BAR;
    public AppCompatImageView search_anim;
    public EditText search_trans;

    /**
     * Holds this activity, so replies to loadTrans arrive in onStatus.
     */
    public RequestListener requestListener;
    /**
     * Replaced on every setAdapter call; the filter watcher reads this field at each keystroke, so
     * it always filters the newest adapter.
     */
    public TransactionNumberAdapter adapterSocial;

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed while the layout is built; requestFocus at the end of onCreate
        // switches it to visible only if the number field takes focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_transaction);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());


        this.CONTEXT = TransactionNumberActivity.this;
        this.requestListener = this;

        this.session = new SessionManager(CONTEXT);

        androidx.appcompat.widget.Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.search_trans));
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

        search_trans = findViewById(R.id.search_trans);
        findViewById(R.id.btn_search).setOnClickListener(this);
        search_anim = findViewById(R.id.search_anim);

        // Focuses the transaction number field so the user can type at once.
        requestFocus(search_trans);

    }

    /**
     * Asks the view for focus and, only when that succeeds, makes the soft keyboard always
     * visible; otherwise the window keeps its current keyboard mode.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        try{
            // The filter button and the close icon swap places: opening shows the filter bar and
            // hides the button, closing does the reverse.
            if (v.getId() == R.id.filter_btn) {
                SEARCH_BAR.setVisibility(View.VISIBLE);
                findViewById(R.id.filter_btn).setVisibility(View.GONE);

            } else if (v.getId() == R.id.search_x) {
                SEARCH_BAR.setVisibility(View.GONE);
                findViewById(R.id.filter_btn).setVisibility(View.VISIBLE);

                // Hiding the keyboard has its own catch, so a failure here still lets the bar be
                // reset below.
                try {
                    InputMethodManager imm2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm2.hideSoftInputFromWindow(SEARCH_BAR.getWindowToken(), 0);
                }catch (Exception e){
                    Log.e("Exception"," == "+e);
                }

                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                // Once setAdapter has attached the watcher, clearing this text also runs the
                // adapter filter with an empty string.
                SEARCH_FIELD.setText("");

            }else if(v.getId() == R.id.btn_search) {

                try {
                    // Only a non-blank number is sent; validateNumber shows its own alert
                    // otherwise.
                    if (validateNumber()) {
                        // The number is trimmed before it is sent, so " 123 " is posted as "123";
                        // the field is emptied as soon as the request starts, not after the reply.
                        loadTrans(search_trans.getText().toString().trim());
                        search_trans.setText("");

                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    // Runs whether or not validation passed, so the keyboard mode returns to
                    // hidden after each tap.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                }catch (Exception e){
                    search_trans.setText("");
                    FirebaseCrashlytics.getInstance().log(TAG);
                    FirebaseCrashlytics.getInstance().recordException(e);
                    Log.e("Exception"," == "+e);
                }

            }

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

    /**
     * Returns true only when the trimmed field has at least one character. A field of spaces alone
     * counts as empty, shows an alert and returns false, and any exception also yields false.
     */
    private boolean validateNumber() {

        try{
            if (search_trans.getText().toString().trim().length() < 1) {

                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.enter_trans_search));
                return false;
            }

            return true;

        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
        return false;
    }

    /**
     * The progress dialog from the latest loadTrans; hideDialog dismisses it when the reply
     * arrives and skips it while it is null.
     */
    public PopupDialog dialog;

    /**
     * With no network it shows an alert and sends nothing. Otherwise it opens a progress dialog,
     * builds the post body from the session's API token, the number and the JSON format flag, and
     * starts the request; the result is delivered later to onStatus.
     */
    public final void loadTrans(String number) {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> postParam = new HashMap<>();
                postParam.put(AppConfig.API_TOKEN, session.getApiToken());
                postParam.put(AppConfig.MN, number);
                postParam.put(AppConfig.FORMAT, AppConfig.JSON);
                TransactionListRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.TRANSACTION_URL, postParam);

            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    /**
     * Status "TRANS" means the search ran: a non-empty Constant.TRANS_SEARCH_REPORT is listed, and
     * an empty one shows the no-result image. "ERROR" and "ELSE" show the server message, except
     * that a message of "[]" becomes the not-found text. Any other status shows the not-found
     * text. Every case except a non-empty result hides the list.
     */
    @Override
    public void onStatus(String status, String message) {

        try {
            // Dismissed first, so the progress dialog closes on every status, including one whose
            // handling later throws.
            hideDialog();
            if (status.equals( "TRANS")) {

                if (Constant.TRANS_SEARCH_REPORT.size() > 0) {

                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);

                }else{
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);

                }

            }else if (status.equals("ERROR") || status.equals("ELSE")) {
                // A message of exactly "[]", an empty JSON array, is replaced by the readable
                // not-found text instead of being shown as-is.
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
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

    private void hideDialog() {
        if (dialog != null)
            dialog.dismissDialog();
    }

    /**
     * Builds a fresh adapter over the shared Constant.TRANS_SEARCH_REPORT list and installs it
     * with a vertical linear layout. The touch listener and the filter watcher are added only on
     * the first bind, when the list has no adapter yet. Later searches replace the adapter and
     * return early, so listeners are not stacked.
     */
    public void setAdapter() {
        try{
            RecyclerView recyclerView = findViewById(R.id.activity_listview);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setFitsSystemWindows(true);

            adapterSocial = new TransactionNumberAdapter(CONTEXT, Constant.TRANS_SEARCH_REPORT);

            recyclerView.setHasFixedSize(true);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CONTEXT);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // Must be read before setAdapter below, which would otherwise make this check always
            // false.
            final boolean firstBind = recyclerView.getAdapter() == null;
            recyclerView.setAdapter(adapterSocial);
            if (!firstBind) {
                return;
            }

            /*Touch Click Event on Recycler Item*/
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
                    // The filter text is lowercased with the device locale before it reaches the
                    // adapter, so "ABC" and "abc" filter the same.
                    String text = SEARCH_FIELD.getText().toString().toLowerCase(Locale.getDefault());
                    adapterSocial.filter(text);
                }
            });
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }

    }

}
