/*
 * Shows the user's notifications with pull-to-refresh and a clear-all button. On open it loads the
 * list and also sends a mark-as-read request, and clear-all sends a clear request. All three
 * requests report to the same onStatus. There, "ND" shows the list from Constant.NOTIFICATIONS or
 * an empty-state image, "SUCCESS" triggers a fresh load, and any other status shows a connectivity
 * alert. Loads and clearing need a non-empty API token, and this activity is handed to the adapter
 * as its DeleteListener, whose onDelete reloads the list.
 */
package com.weldator.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RecyclerTouchListener;
import com.weldator.listener.RequestListener;
import com.weldator.notificationAdapter.NotificationAdapter;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.ClearNotificationsRequest;
import com.weldator.request.NotificationListRequest;
import com.weldator.request.ReadNotificationsRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Map;

public class NotificationActivity extends AppCompatActivity implements View.OnClickListener, RequestListener, DeleteListener
{
    public static final String TAG = "NotificationActivity";
    public Context CONTEXT;
    public SessionManager session;
    /**
     * This activity, passed to NotificationAdapter so that its callbacks reach onDelete.
     */
    public DeleteListener deleteListener;
    public SwipeRefreshLayout swipeRefreshLayout;
    public NotificationAdapter adapterSocial;
    public LayoutInflater inflater;
    public FloatingActionButton fab;
    public RecyclerView recycler;
    public RequestListener requestListener;
    /**
     * Empty-state image shown in place of the list when the server returns no notifications.
     */
    public AppCompatImageView search_anim;

    static {
        // Runs once when the class loads and lets AppCompat inflate vector drawable resources in
        // more places on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        // A separate SessionManager on the activity's window, used only for cutouts; requests use
        // the application-context session below.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());
        CONTEXT = this;
        requestListener=this;
        deleteListener = this;
        session = new SessionManager(getApplicationContext());
        swipeRefreshLayout = findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.notifications));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        search_anim = findViewById(R.id.search_anim);

        try {
            // Without a token, the spinner stops at once and a generic error toast is shown,
            // because no request is sent that could report back and stop it.
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    if (session.getApiToken() != null && !session.getApiToken().isEmpty()) {
                        swipeRefreshLayout.setRefreshing(true);
                        loadNotification();
                    } else {
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                    }

                }
            });

           // The first load uses the same token check as a swipe refresh.
           if (session.getApiToken() != null && !session.getApiToken().isEmpty())
           {
               loadNotification();
           }
           else
           {
               Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
           }
            // Sent on every open, even when the token check above failed and no list was
            // requested.
            ReadNotification();
        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
        (findViewById(R.id.btn_clear)).setOnClickListener(this);

    }

    public final void ReadNotification()
    {
        try{
            // Read requests leave the refresh indicator alone; the reply still goes to onStatus
            // like the others.
            if (SessionManager.networkCheck.checkNow(getApplicationContext()))
            {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                ReadNotificationsRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.READ_NOTIFICATIONS_URL, params);
            }
            else
            {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    @Override
    public void onDelete(String id, String status, String message) {
        try
        {
            if (session.getApiToken() != null && !session.getApiToken().isEmpty()) {
                loadNotification();
            } else {
                Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    @Override
    public void onClick(View v) {
        try
        {
            // Clearing needs a token; without one, only a toast is shown.
            if (v.getId() == R.id.btn_clear)
            {
                if (session.getApiToken() != null && !session.getApiToken().isEmpty())
                {
                    clearAllNotification();
                }
                else
                {
                    Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                }
            }
        }
        catch (Exception e)
        {
            Log.e("Exception"," == "+e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void loadNotification()
    {
        try
        {
            // When offline, the spinner stops here because no onStatus will follow.
            if (SessionManager.networkCheck.checkNow(getApplicationContext()))
            {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // The reply arrives in onStatus, where the "ND" status drives what is shown.
                NotificationListRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.NOTIFICATIONS_V2_URL, params);
            }
            else
            {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }
        catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    public final void clearAllNotification()
    {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                // The refresh indicator shows while the clear request runs, and onStatus stops it
                // when the server answers.
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.ID, "");
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                // Uses the activity context here, while the other requests in this class get the
                // application context.
                ClearNotificationsRequest.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.CLEARNOTIFICATIONS_URL, params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }

    // get status from server and response
    @Override
    public void onStatus(String Status, String Response)
    {
        try
        {
            // The indicator is stopped first for every status, whichever request the reply belongs
            // to.
            swipeRefreshLayout.setRefreshing(false);
            if (Status.equals("ND"))
            {
                // Which view is shown depends on whether the shared Constant.NOTIFICATIONS list
                // has entries when the reply is handled. A list with entries is rebound and shown;
                // an empty list is hidden and the image is shown.
                if (!Constant.NOTIFICATIONS.isEmpty())
                {
                    findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    setAdapter();
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.no_notification);
                }
                else
                {
                    findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_notification);
                }
            }
            else if (Status.equals("SUCCESS"))
            {
                // A SUCCESS reply from any request triggers a fresh list load, so the screen is
                // fetched again from the server rather than edited locally.
                if (session.getApiToken() != null && !session.getApiToken().equals("")) {
                    loadNotification();
                } else {
                    Toast.makeText(CONTEXT, CONTEXT.getResources().getString(R.string.something), Toast.LENGTH_LONG).show();
                }
            }
            else
            {
                // Every other status shows the same no-internet alert, whatever caused it.
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }


    }

    public void setAdapter()
    {
        try
        {
            AppConfig.SHOW_DIALOG = true;
            // Runs on each "ND" reply with entries, so it builds a new adapter and a new layout
            // manager over the same view each time.
            RecyclerView recycler = findViewById(R.id.activity_listview);
            recycler.setVisibility(View.VISIBLE);
            recycler.setFitsSystemWindows(true);
            // binding recycler view to adapter
            adapterSocial = new NotificationAdapter(this, Constant.NOTIFICATIONS, deleteListener);
            recycler.setHasFixedSize(true);
            final LinearLayoutManager llm = new LinearLayoutManager(CONTEXT);
            recycler.setLayoutManager(llm);
            recycler.setItemAnimator(new DefaultItemAnimator());
            // Checked before setAdapter replaces the old adapter: only the first bind finds none,
            // so the touch listener is added once however often the list reloads.
            final boolean firstBind = recycler.getAdapter() == null;
            recycler.setAdapter(adapterSocial);
            if (firstBind) {
                // Both callbacks are empty, so touches on rows do nothing here.
                recycler.addOnItemTouchListener(new RecyclerTouchListener(CONTEXT, recycler, new RecyclerTouchListener.ClickListener() {
                    @Override
                    public void onClick(final View view, final int position) {

                    }
                    @Override
                    public void onLongClick(View view, int position) {

                    }
                }));
            }
        }catch (Exception e)
        {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e);
        }
    }
}
