/*
 * Shows a searchable, pull-to-refresh list of payment recipients taken from the shared
 * Constant.EKO_BENEFICIARIES list. When the view is created, the list is bound from that shared
 * data without any network request. A swipe calls getAllReceipents, which sends the session token
 * and customer id through GetAllRecipientRequest with this fragment as the listener. The reply
 * arrives at onStatus, and on status "0" BeneficiaryListRefresh builds a fresh adapter over
 * whatever the shared list then holds. The search box filters whichever adapter is current, using
 * the lowercased query.
 */
package com.weldator.ekodmr.ekofragment;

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
import com.weldator.ekodmr.adapter.EkoBeneficiariesAdapter;
import com.weldator.ekodmr.ekorequestmanager.GetAllRecipientRequest;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class BeneficiariesFragment extends Fragment implements RequestListener {
    public View view;
    public static final String TAG = "BeneficiariesFragment";
    public SessionManager session;
    public EditText search;
    /**
     * Replaced by a new instance on every refresh, so anything that filters must read this field
     * at the time of use rather than keep its own reference.
     */
    public EkoBeneficiariesAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView listView;
    /**
     * Set to this fragment in onCreate and handed to every recipient request, so replies come back
     * to onStatus.
     */
    public RequestListener requestListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
        requestListener = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_ekoallbeneficiaries, container, false);
        search = view.findViewById(R.id.searchtext);
        swipeRefreshLayout = view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue);
        search = view.findViewById(R.id.searchtext);
        swipeRefreshLayout = view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange,
                R.color.swipe_green,
                R.color.swipe_blue);
        try {
            listView = view.findViewById(R.id.activity_listview);
            // The first bind uses data already in the shared list, so fresh data is only fetched
            // when the user swipes.
            BeneficiaryListRefresh();
            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getAllReceipents();
                }
            });
        } catch (Exception e) {
            // Stops the indicator so a failure during setup does not leave the spinner showing.
            swipeRefreshLayout.setRefreshing(false);
            Log.e("Exception", " == " + e);
        }
        return view;
    }

    public void getAllReceipents() {
        try {
            // When offline, no request is sent; the spinner is turned off and an alert is shown
            // instead.
            if (SessionManager.networkCheck.checkNow(getActivity())) {
                swipeRefreshLayout.setRefreshing(true);
                Map<String, String> param = new HashMap<>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(AppConfig.CUST_ID, session.getPrefEkoCustomerId());
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                // The reply is delivered to onStatus through requestListener, which clears the
                // spinner this method turned on.
                GetAllRecipientRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.GETALLRECEIPENTS, param);
            } else {
                swipeRefreshLayout.setRefreshing(false);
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
            // swipeRefreshLayout is only assigned once onCreateView has run, so it is checked
            // before use.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // Only "0" counts as success here; any other status shows the server's message in an
            // alert, and a null status throws and is logged by the catch below.
            if (status.equals("0")) {
                BeneficiaryListRefresh();
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT,
                        getResources().getString(R.string.oops), message);
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Rebuilds the adapter and layout manager on every call, reapplies any current search, and
     * attaches the search watcher only on the first bind for this RecyclerView.
     */
    private void BeneficiaryListRefresh() {
        try {
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            adapter = new EkoBeneficiariesAdapter(getActivity(), Constant.EKO_BENEFICIARIES);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Read before setAdapter so it reflects the previous state. The call from onCreateView
            // finds no adapter and gives true, so a watcher is added. A later call from onStatus
            // gives false and returns early, which keeps exactly one watcher on the search box.
            final boolean firstBind = listView.getAdapter() == null;
            listView.setAdapter(adapter);
            // Reapplies the typed query to the new adapter so a refresh does not drop the user's
            // filter.
            if (search.getText().length() > 0) {
                adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
            }
            if (!firstBind) {
                return;
            }
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Reads the adapter field on each edit, so the query reaches the adapter
                    // created by the latest refresh.
                    adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
