/*
 * Shows a searchable, pull-to-refresh list of transactions from the shared
 * Constant.EKO_TRANSACTION list. History is requested each time the view is created and on every
 * swipe. It is also requested whenever onTransactions is called through the static
 * AppConfig.TRANSACTIONS_LISTENER_EKO, which onCreate points at this instance and onDetach clears
 * only while it still points here. Requests go through TransactionsListRequest with this fragment
 * as the listener. onStatus rebuilds the adapter over the shared list only for status "TD" and
 * reapplies the search text.
 */
package com.weldator.ekodmr.ekofragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ekodmr.adapter.EkoTransactionsAdapter;
import com.weldator.ekodmr.ekolistener.EkoTransactionsListener;
import com.weldator.ekodmr.ekorequestmanager.TransactionsListRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TransactionsFragment extends Fragment implements RequestListener, EkoTransactionsListener {

    public View view;
    public static final String TAG = "TransactionsFragment";
    public EkoTransactionsAdapter adapter;
    public EkoTransactionsListener transactionsListener;
    public SessionManager session;
    /**
     * Holds the hosting activity; it is assigned in onCreate and again in onAttach.
     */
    public Activity mActivity = null;
    public RequestListener requestListener;
    public EditText search;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        session = new SessionManager(getActivity());
        requestListener = this;
        transactionsListener = this;
        // Publishes this instance in a static field so code outside the fragment can trigger a
        // reload through onTransactions; onDetach removes it.
        AppConfig.TRANSACTIONS_LISTENER_EKO = this;

    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ekoalltran, container, false);
        search = view.findViewById(R.id.searchtext);
        swipeRefreshLayout = view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue);
        listView = view.findViewById(R.id.activity_listview);
        // Binds whatever the shared list already holds, so existing entries show while the history
        // request is in flight.
        adapter = new EkoTransactionsAdapter(getActivity(), Constant.EKO_TRANSACTION);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(mLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);

        // Attached once per created view. Because it reads the adapter field on each edit, it
        // keeps filtering after onStatus swaps in a new adapter.
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
            }
        });

        try {
            // getTrans never turns the spinner on itself, so a visible indicator comes only from
            // the swipe gesture.
            getTrans();
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getTrans();
                }
            });
        } catch (Exception e) {
            swipeRefreshLayout.setRefreshing(false);
            Log.e("Exception", " == " + e);
        }
        return view;
    }

    @Override
    public void onTransactions(String status, String message, String fid) {
        getTrans();
    }

    public void getTrans() {
        try {
            // When offline, no request is sent; any swipe spinner is stopped and an alert is
            // shown.
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                // The reply is delivered to onStatus through requestListener.
                TransactionsListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.GETHISTORY_URL, param);
            } else {
                if (swipeRefreshLayout != null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onStatus(String status, String message) {
        try {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Only "TD" triggers a rebind. Any other status just stops the spinner, with no alert,
            // unlike the recipient screen.
            if (status.equals("TD")) {
                adapter = new EkoTransactionsAdapter(getActivity(), Constant.EKO_TRANSACTION);
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
                listView.setLayoutManager(mLayoutManager);
                listView.setItemAnimator(new DefaultItemAnimator());
                listView.setAdapter(adapter);
                // Reapplies the current query so the new adapter opens already filtered.
                if (search.getText().length() > 0) {
                    adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
                }
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is stored; other context types leave mActivity unchanged.
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The identity check protects a newer registration. For example, if a second instance runs
        // onCreate before this one detaches, the static field points to the newer instance and is
        // left in place.
        if (AppConfig.TRANSACTIONS_LISTENER_EKO == this) {
            AppConfig.TRANSACTIONS_LISTENER_EKO = null;
        }
    }
}
