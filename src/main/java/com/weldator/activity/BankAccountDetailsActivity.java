/*
 * Lists bank details fetched from the server. loadBank runs from onCreate and on each swipe to
 * refresh: it checks connectivity, shows a progress dialog and posts the session's API token with
 * a JSON format flag to AppConfig.BANK_URL. The activity is its own RequestListener, so
 * BankListRequest answers through onStatus. A "BANK" status binds the RecyclerView to the shared
 * Constant.BANK_DETAILS list through setAdapter; any other status hides the list, shows an alert
 * and a no-results image.
 */
package com.weldator.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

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
import com.weldator.adapter.BankDetailsAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.BankListRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class BankAccountDetailsActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {
    public static final String TAG = BankAccountDetailsActivity.class.getSimpleName();
    public Context CONTEXT;
    /**
     * Holds this activity, handed to BankListRequest so the reply arrives in onStatus.
     */
    public RequestListener requestListener;
    public SessionManager session;
    public PopupDialog dialog;

    public BankDetailsAdapter adapterSocial;
    /**
     * Kept so setAdapter can remove the previous listener before adding a new one; otherwise every
     * refresh would stack another listener on the list.
     */
    private RecyclerTouchListener touchListener;

    public SwipeRefreshLayout swipeRefreshLayout;
    public AppCompatImageView search_anim;
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_bank);
        SessionManager cutoutSession = new SessionManager(BankAccountDetailsActivity.this);
        cutoutSession.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT =this;
        requestListener =this;
        session =new SessionManager(getApplicationContext());
        swipeRefreshLayout = (SwipeRefreshLayout)findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,R.color.swipe_green,R.color.swipe_blue);
        search_anim  =(AppCompatImageView)findViewById(R.id.search_anim);

        //============================Action_bar================================================
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.bank_details));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        try {
            // The first load runs right away; the refresh listener registered next makes each pull
            // call loadBank again.
            loadBank();
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    loadBank();
                }
            });
        }catch (Exception e){
            Log.e("Exception"," == " +e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void loadBank() {
        try {
            // When offline no request is sent and no dialog is created; the spinner is stopped
            // here because onStatus will not be called.
            if(SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> params = new HashMap<String, String>();
                params.put(AppConfig.API_TOKEN                  ,session.getApiToken());
                params.put(AppConfig.FORMAT                   ,AppConfig.JSON);
                // The request is built with the application context, and its result comes back
                // through requestListener.
                BankListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.BANK_URL, params);
            }else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.internet));
            }
        }catch (Exception e){
            Log.e("Exception"," == " +e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onStatus(String status, String response) {
        try {
            // Loading indicators are cleared before the status is examined, so a failure in the
            // branches below still leaves no spinner or dialog up.
            hideDialog();
            swipeRefreshLayout.setRefreshing(false);
            // Status is matched literally: "BANK" means success, "ERROR" or "ELSE" carry a message
            // in response, and anything else gets the generic not-found alert. A null status
            // throws here and lands in the catch.
            if (status.equals("BANK")) {
                findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                setAdapter();

                search_anim.setVisibility(View.GONE);
                search_anim.setImageResource(R.drawable.searching_data);
            }else if(status.equals("ERROR") || status.equals("ELSE")){
                // An empty JSON array means no bank records, so a readable not-found message
                // replaces the raw "[]".
                if(response.equals("[]")){
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.not_found));
                }else {
                    session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),response);
                }
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            } else {
                session.SHOW_ALERT(CONTEXT,Styles.ALERT,getResources().getString(R.string.oops),getString(R.string.not_found));
                findViewById(R.id.activity_listview).setVisibility(View.GONE);
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            }
        }catch (Exception e){
            Log.e("Exception"," == " +e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
    private void hideDialog() {
        if (dialog != null) {
            dialog.dismissDialog();
        }
    }

    public void setAdapter() {
        try {
            RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.activity_listview);
            mRecyclerView.setVisibility(View.VISIBLE);
            mRecyclerView.setFitsSystemWindows(true);

            // A new adapter is built on every call over the current contents of
            // Constant.BANK_DETAILS, so a refresh shows whatever that list holds at that moment.
            adapterSocial = new BankDetailsAdapter(CONTEXT,Constant.BANK_DETAILS);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(CONTEXT));

            mRecyclerView.setItemAnimator(new DefaultItemAnimator());
            mRecyclerView.setAdapter(adapterSocial);
            if (touchListener != null) {
                mRecyclerView.removeOnItemTouchListener(touchListener);
            }
            // Both callbacks are empty, so tapping or long-pressing a row has no effect.
            touchListener = new RecyclerTouchListener(CONTEXT, mRecyclerView, new RecyclerTouchListener.ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                }
                @Override
                public void onLongClick(View view, int position) {
                }
            }
            );
            mRecyclerView.addOnItemTouchListener(touchListener);
        }catch (Exception e){
            Log.e("Exception"," == " +e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
