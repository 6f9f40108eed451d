/*
 * Shows the remitter's transaction history from IPayConstant.IPAY_GETHISTORY as a searchable list,
 * or a fallback layout when that shared list is empty. Pull-to-refresh calls Gethistory, which
 * posts the API token and remitter_id from the session through IPayGetHistoryListRequest. The URL
 * is picked by the session's DMR type. The reply reaches onStatus because the fragment passes
 * itself as the listener, and on "IPAYH0" it binds a new adapter over the shared list. The search
 * watcher reads the adapter field, so it filters whichever adapter onStatus bound last.
 */
package com.weldator.ipaydmr.ipayfragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.ipaydmr.adapter.IPayGetHistoryAdapter;
import com.weldator.ipaydmr.ipayrequestmanager.IPayGetHistoryListRequest;
import com.weldator.ipaydmr.utils.IPayConstant;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class IPayBeneficiariesTransFragment extends Fragment implements RequestListener {

    public static final String TAG = "IPayBeneficiariesTransFragment";
    public View view;
    public RequestListener requestListener;
    public SessionManager session;
    public EditText search;
    public IPayGetHistoryAdapter adapter;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        // Kept as a field so Gethistory can hand this fragment to the request singleton as its
        // listener.
        requestListener = this;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Decided once per view creation. When the fallback is shown, search, listView and
        // swipeRefreshLayout are not set by this call.
        if (!IPayConstant.IPAY_GETHISTORY.isEmpty()) {
            View view = inflater.inflate(R.layout.fragment_ipaybeneficiarieslist, container, false);
            search = (EditText) view.findViewById(R.id.searchtext);

            swipeRefreshLayout = view.findViewById(R.id.swirefersh);
            swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

            listView = (RecyclerView) view.findViewById(R.id.activity_listview);
            // The first adapter is built from whatever history is already in memory. Nothing is
            // fetched here; a fetch starts only when the user pulls to refresh.
            adapter = new IPayGetHistoryAdapter(getActivity(), IPayConstant.IPAY_GETHISTORY);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            listView.setAdapter(adapter);

            // Added once per view creation, not on refresh, so each edit filters a single time.
            search.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {

                }

                @Override
                public void beforeTextChanged(CharSequence arg0, int arg1,
                                              int arg2, int arg3) {

                }

                @Override
                public void afterTextChanged(Editable arg0) {
                    String text = search.getText().toString()
                            .toLowerCase(Locale.getDefault());
                    adapter.filter(text);
                }
            });
            // The try covers only setting the listener. Failures inside Gethistory are caught
            // there.
            try {
                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        Gethistory();
                    }
                });
            } catch (Exception e) {

                swipeRefreshLayout.setRefreshing(false);
                Log.e("Exception", " == " + e);
            }
            return view;
        } else {
            return inflater.inflate(R.layout.tab3_fragment, container, false);
        }
    }

    /**
     * Sends the history request if the device is online. Otherwise it stops the spinner and shows
     * the no-internet alert. The result arrives later in onStatus, which stops the spinner.
     */
    public void Gethistory() {

        try {

            if (SessionManager.networkCheck.checkNow(getActivity())) {
                Map<String, String> params = new HashMap<>();
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put("remitter_id", session.getPrefIPayCustomer());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // A DMR type other than the two handled here sends no request.
                if (session.getDMRType().equals(AppConfig.IPAY_TYPE)) {
                    IPayGetHistoryListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.IPAY_GET_HISTORY_URL, params);
                } else if (session.getDMRType().equals(AppConfig.DMR6_TYPE)) {
                    IPayGetHistoryListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.DMR6_GET_HISTORY_URL, params);
                }

            } else {
                // Offline, no reply will come, so the spinner is stopped here instead of in
                // onStatus.
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }

        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Called by the request class with its status code. The spinner is stopped first for every
     * status. "IPAYH0" rebinds the list, "IPAYH1" changes nothing, and any other code is shown as
     * an alert titled with that code.
     */
    @Override
    public void onStatus(String status, String message) {
        try {
            // Null when the view was built from the fallback layout, since the spinner is only
            // looked up in the list branch.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            if (status.equals("IPAYH0")) {
                // Replaces the adapter field, so the existing search watcher filters this adapter
                // from now on.
                adapter = new IPayGetHistoryAdapter(getActivity(), IPayConstant.IPAY_GETHISTORY);
                listView.setHasFixedSize(true);
                listView.setAdapter(adapter);

            } else if (status.equals("IPAYH1")) {

            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, status, message);
            }
        } catch (Exception e) {

            // Errors here are logged and reported to Crashlytics, not shown to the user.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
