/*
 * Shows the signed-in customer's transaction list with a search box and pull-to-refresh.
 * getTransaction posts the session token and customer to the transaction URL through the shared
 * TransListRequest and passes this fragment as the RequestListener. That request stores the parsed
 * rows in Constant.CLARE_TRANSLIST and calls onStatus, which stops the spinner and, on "LIST",
 * builds a new adapter over that list. The fragment also registers itself in
 * AppConfig.TRANSACTIONS_LISTENER_CLARE, so other code can call onTransactions to trigger a
 * reload; onDetach removes that registration.
 */
package com.weldator.clare.clarefragments;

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
import com.weldator.clare.clareadapter.ListTransAdapter;
import com.weldator.clare.clareimps.TransListRequest;
import com.weldator.clare.clarelistener.TransactionsListener;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TransListFragment extends Fragment implements RequestListener, TransactionsListener {

    /**
     * Replaced by a new instance on every "LIST" status, so any reference kept elsewhere goes
     * stale after a reload.
     */
    public ListTransAdapter adapter;
    public RecyclerView listView;
    public View view;
    /**
     * Set in onAttach, which runs before onCreate, and set again in onCreate; onCreateView
     * dereferences it without a null check.
     */
    public Activity mActivity = null;

    public EditText search;
    public SessionManager session;
    public static final String TAG = TransListFragment.class.getSimpleName();

    public SwipeRefreshLayout swipeRefreshLayout;
    public RequestListener requestListener;
    public TransactionsListener transactionsListener;

    public TransListFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps the keyboard closed when the screen opens, even though the search field could take
        // focus; onCreateView sets the same mode again.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        mActivity   =   getActivity();
        session     =   new SessionManager(getActivity());
        // Must be set before onCreateView runs, because the first getTransaction passes this field
        // to the request as its listener.
        requestListener =   this;
        transactionsListener =   this;
        // Static registration that lets code outside this fragment trigger a reload; onDetach
        // clears it only while it still points here.
        AppConfig.TRANSACTIONS_LISTENER_CLARE = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view        =   inflater.inflate(R.layout.fragment_cltranslist, container, false);

        search      =   (EditText)view.findViewById(R.id.searchtext);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
        listView    =   (RecyclerView)view.findViewById(R.id.activity_listview);
        // The adapter is built from the shared Constant.CLARE_TRANSLIST. On first display that
        // list holds whatever the last load stored there, until getTransaction's reply replaces
        // it.
        adapter     =   new ListTransAdapter(getActivity(), Constant.CLARE_TRANSLIST);
        final RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
        listView.setLayoutManager(recyclerLayoutManager);
        listView.setItemAnimator(new DefaultItemAnimator());
        listView.setAdapter(adapter);

        search.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the field, sends the whole current text,
                // lower-cased in the default locale, to the adapter's filter.
                adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        try {
            // The first load runs as soon as the view exists. Pull-to-refresh calls the same
            // method, and onStatus or the offline branch stops the spinner again.
            getTransaction();
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getTransaction();
                }
            });
        }catch (Exception e){
            // Stops a spinner that may still be showing if setting up the load or the refresh
            // listener throws.
            swipeRefreshLayout.setRefreshing(false);
            Log.e("Exception"," == "+e );}

        return view;
    }

    @Override
    public void onTransactions(String trantype, String ledger, String result) {
        getTransaction();
    }


    public final void getTransaction(){
        try {
            // When offline, no request is sent; the spinner is stopped and an alert is shown
            // instead.
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                // Example: token "abc" and customer "42" give the params {API_TOKEN=abc,
                // TRANSFERER=42, FORMAT=JSON}, using the key names defined in AppConfig.
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.TRANSFERER, session.getPrefCustomer());
                params.put(AppConfig.FORMAT, AppConfig.JSON);
                TransListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.GET_TRANSACTION_URL, params);
            } else {
                // The global listener is registered in onCreate, before onCreateView sets this
                // field, so a reload triggered through it can arrive while the field is still
                // null.
                if(swipeRefreshLayout!=null) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            // Failures here, such as getResources on a fragment that is no longer attached, are
            // reported to Crashlytics instead of crashing the screen.
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception"," == "+e );}
    }

    @Override
    public void onStatus(String status, String remark) {
        try{
            // The spinner is stopped for every status, including "ERROR" and "ELSE", so a failed
            // refresh does not leave it spinning.
            if(swipeRefreshLayout!=null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // TransListRequest sends "LIST" for both an empty and a filled list. Only "LIST"
            // redraws the screen; "ELSE" and "ERROR" leave the rows already shown.
            if(status.equals("LIST")){
                // A new adapter is needed because the adapter is given the list when it is built,
                // and TransListRequest stores a new list object in Constant.CLARE_TRANSLIST on
                // each successful reply.
                adapter = new ListTransAdapter(getActivity(), Constant.CLARE_TRANSLIST);
                final RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(getActivity());
                listView.setLayoutManager(recyclerLayoutManager);
                listView.setItemAnimator(new DefaultItemAnimator());
                listView.setAdapter(adapter);
                // Re-applies the current search text, so a refresh made while searching still
                // shows only the matching rows.
                if(search.getText().length() > 0) {
                    adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
                }
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }




    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only an Activity context is kept; any other context leaves mActivity as it was.
        if (context instanceof Activity){
            this.mActivity = (Activity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The identity check means a newer instance that has already registered itself is not
        // unregistered by an older one being detached.
        if (AppConfig.TRANSACTIONS_LISTENER_CLARE == this) {
            AppConfig.TRANSACTIONS_LISTENER_CLARE = null;
        }
    }



}
