/*
 * Shows the customer's saved beneficiaries in a pull-to-refresh list with a live search box, and
 * reloads that list from the server on demand. onCreateView builds the list from the shared
 * Constant.CLARE_BENELIST, or a fallback layout when that list is empty. A swipe, or a call to
 * onDelete, sends a request whose answer comes back through onStatus, and a "BENE" status rebuilds
 * the adapter. The fragment registers itself in AppConfig.DELETELISTENER from onCreate until
 * onDestroy, so other screens, such as the add-beneficiary form, can make it reload after they
 * change the data.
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
import com.weldator.clare.clareadapter.ListBeneAdapter;
import com.weldator.clare.clareimps.BeneficiariesListRequest;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as both the request callback and the delete callback, so both listener fields point back at
 * this same instance.
 */
public class BenefListFragment extends Fragment implements RequestListener, DeleteListener {

    public Activity mActivity = null;
    public SessionManager session;
    public View view;
    public RecyclerView listView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public static final String TAG = "BenefListFragment";
    public RequestListener requestListener;
    public ListBeneAdapter adapter;
    public DeleteListener deleteListener;
    public EditText search;

    public BenefListFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        requireActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
        );
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        session = new SessionManager(getActivity());
        requestListener = this;
        deleteListener=this;
        // Publishes this fragment in a static slot so code outside it can trigger a reload through
        // onDelete; onDestroy clears the slot again.
        AppConfig.DELETELISTENER = deleteListener;

    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        mActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // When the shared list is empty, only the fallback layout is inflated and none of the view
        // fields are set, so swipeRefreshLayout, listView and search stay null; onStatus checks
        // swipeRefreshLayout for that reason.
        if (!Constant.CLARE_BENELIST.isEmpty()) {
            view = inflater.inflate(R.layout.fragment_clbenelist, container, false);

            search = view.findViewById(R.id.searchtext);

            swipeRefreshLayout = view.findViewById(R.id.swirefersh);
            swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);
            try {
                listView = view.findViewById(R.id.activity_listview);
                BeneficiaryListRefresh();

                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        getBeneficiaries();
                    }
                });
            } catch (Exception e) {
                // swipeRefreshLayout was assigned before the try, so it is non-null here even when
                // the failure came from the list setup.
                swipeRefreshLayout.setRefreshing(false);
                Log.e("Exception", " == " + e);
            }
        } else {
            view = inflater.inflate(R.layout.tab2_fragment, container, false);
        }


        return view;
    }

    /**
     * All three arguments are ignored; any notification simply reloads the list from the server.
     */
    @Override
    public void onDelete(String success, String message, String status) {

        try {
            getBeneficiaries();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Sends the API token, the session customer as transferer and the JSON format flag; the reply
     * arrives asynchronously in onStatus through requestListener. When the network check fails, an
     * alert is shown and nothing is sent.
     */
    public final void getBeneficiaries() {
        try {

            if (SessionManager.networkCheck.checkNow(getActivity())) {

                Map<String, String> requestMap = new HashMap<>();
                requestMap.put(AppConfig.API_TOKEN, session.getApiToken());
                requestMap.put(AppConfig.TRANSFERER, session.getPrefCustomer());
                requestMap.put(AppConfig.FORMAT, AppConfig.JSON);

                BeneficiariesListRequest.getInstance(getActivity()).serverRequest(requestListener, AppConfig.GETBEN_URL, requestMap);
            } else {
                session.SHOW_ALERT(getActivity(), Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    @Override
    public void onStatus(String status, String s) {


        try {

            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }

            // Only a "BENE" status rebuilds the list; every status still stops the refresh spinner
            // first.
            if (status.equals("BENE")) {
                BeneficiaryListRefresh();
            }

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    /**
     * Builds a new adapter over the current contents of Constant.CLARE_BENELIST on every call, so
     * it shows whatever that shared list holds at that moment.
     */
    public final void BeneficiaryListRefresh() {
        try {
            adapter = new ListBeneAdapter(getActivity(), Constant.CLARE_BENELIST, deleteListener);
            final RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            listView.setLayoutManager(mLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Must be read before setAdapter: a null adapter means this is the first bind, the
            // only time the search watcher gets attached.
            final boolean firstBind = listView.getAdapter() == null;
            listView.setAdapter(adapter);
            // Applies any text already typed to the fresh adapter, so a reload keeps the user's
            // filter instead of showing the full list.
            if (search.getText().length() > 0) {
                adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
            }
            // On later refreshes the watcher added on the first bind is reused; without this
            // return every reload would add another watcher, and each keystroke would filter
            // several times.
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
                    // Reads the adapter field rather than a captured local, so after a rebuild the
                    // single watcher filters the newest adapter.
                    adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
                }
            });
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // Check if the context is an instance of Activity
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }


    @Override
    public void onDestroy() {
        // Clears the static slot only if it still holds this instance, so a newer fragment that
        // has since registered itself is not unregistered.
        if (AppConfig.DELETELISTENER == deleteListener) {
            AppConfig.DELETELISTENER = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

}
