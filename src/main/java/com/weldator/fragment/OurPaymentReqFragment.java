/*
 * A fragment that shows the user's payment requests. It reads them from the shared static list
 * Constant.MYREQUESTS and asks the server for fresh data on creation, on swipe-to-refresh and
 * after any delete. The fragment is its own RequestListener, so results return to onStatus, which
 * redraws the list or shows an alert. It is also its own DeleteListener, both for the adapter rows
 * and through the static AppConfig.DELETELISTENER slot. It takes that slot in onCreate and gives
 * it up in onDetach.
 */
package com.weldator.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.MyRequestsAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.DeleteListener;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.MyRequestsListRequest;
import com.weldator.utils.Constant;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements both listener interfaces so the server request and the list adapter can call back
 * into this fragment.
 */
public class OurPaymentReqFragment extends Fragment implements RequestListener, DeleteListener {
    public static final String TAG = "OurPaymentReqFragment";

    /**
     * Both listener fields point at this fragment and are set in onCreate. Code that reads them
     * before onCreate gets null.
     */
    public RequestListener requestListener;
    public DeleteListener deleteListener;
    public View view;
    public SwipeRefreshLayout swipeRefreshLayout;
    public PopupDialog dialog;
    public SessionManager session;
    public RecyclerView listView;

    public AppCompatImageView search_anim;

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        // getRequest needs the session for the network check, the API token and alerts, so it must
        // exist before onCreateView calls getRequest.
        session = new SessionManager(getActivity());
        requestListener = this;
        deleteListener  = this;
        // A static slot shared across the app. onDetach clears it only while it still holds this
        // instance, so a newer instance's registration survives.
        AppConfig.DELETELISTENER = this;

    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Kept in a field because onStatus looks up views through it after the server answers.
        view = inflater.inflate(R.layout.fragment_paymentrequest_my, container, false);

        swipeRefreshLayout = view.findViewById(R.id.swirefersh);
        swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

        try {
            search_anim = view.findViewById(R.id.search_anim);
            listView = view.findViewById(R.id.activity_listview);
            // Draws whatever the shared list already holds, so earlier rows appear at once.
            // getRequest below then fetches fresh data.
            if (!Constant.MYREQUESTS.isEmpty()) {
                MyRequestsAdapter adapter = new MyRequestsAdapter(getActivity(), Constant.MYREQUESTS, deleteListener);
                listView.setHasFixedSize(true);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                listView.setLayoutManager(layoutManager);
                listView.setItemAnimator(new DefaultItemAnimator());
                listView.setAdapter(adapter);
                view.findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                search_anim.setVisibility(View.GONE);
                search_anim.setImageResource(R.drawable.searching_data);
            } else {
                view.findViewById(R.id.activity_listview).setVisibility(View.GONE);
                // An empty list hides the RecyclerView and shows the no-results image instead.
                search_anim.setVisibility(View.VISIBLE);
                search_anim.setImageResource(R.drawable.no_search_found);
            }
            getRequest();


            swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getRequest();
                }
            });


        } catch (Exception e) {
            // Stops the spinner in case getRequest had already started it before the exception.
            swipeRefreshLayout.setRefreshing(false);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

        return view;
    }


    /**
     * Any delete reloads the whole list, whatever response, message or order id comes in.
     */
    @Override
    public void onDelete(String response, String message, String orderId) {
        getRequest();
    }

    @SuppressLint("LongLogTag")
    public void getRequest() {

        try {
            // When offline, no request is sent. The spinner is stopped and an alert tells the user
            // there is no internet.
            if (session.networkCheck.checkNow(requireActivity())) {

                swipeRefreshLayout.setRefreshing(true);

                Map<String, String> params = new HashMap<String, String>();
                // The request carries only the session's API token and a JSON format flag.
                params.put(AppConfig.API_TOKEN, session.getApiToken());
                params.put(AppConfig.FORMAT, AppConfig.JSON);

                // The server result arrives later through requestListener.onStatus.
                MyRequestsListRequest.getInstance(requireActivity()).serverRequest(requestListener, AppConfig.MYPAYMENTREQUEST_LIST_URL, params);
            } else {
                swipeRefreshLayout.setRefreshing(false);
                session.SHOW_ALERT(getActivity(),
                        Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Handles every server outcome. The spinner is always stopped first, and only a "REQ" status
     * redraws the list.
     */
    @SuppressLint("LongLogTag")
    @Override
    public void onStatus(String status, String message) {
        try {
            // Guarded because this callback may run when onCreateView has not set the field.
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(false);
            }
            // On "REQ" a new adapter is built over the current contents of Constant.MYREQUESTS.
            // The old adapter is replaced rather than notified.
            if (status.equals("REQ")) {

                listView = view.findViewById(R.id.activity_listview);
                if (!Constant.MYREQUESTS.isEmpty()) {
                    MyRequestsAdapter adapter = new MyRequestsAdapter(getActivity(), Constant.MYREQUESTS,
                            deleteListener);
                    listView.setHasFixedSize(true);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
                    listView.setLayoutManager(layoutManager);
                    listView.setItemAnimator(new DefaultItemAnimator());
                    listView.setAdapter(adapter);
                    view.findViewById(R.id.activity_listview).setVisibility(View.VISIBLE);
                    search_anim.setVisibility(View.GONE);
                    search_anim.setImageResource(R.drawable.searching_data);
                } else {
                    view.findViewById(R.id.activity_listview).setVisibility(View.GONE);
                    search_anim.setVisibility(View.VISIBLE);
                    search_anim.setImageResource(R.drawable.no_search_found);
                }

            } else if (status.equals("ELSE")) {
                // Every status other than "REQ" ("ELSE", "FAILED", "ERROR" or anything else) shows
                // the same alert. The status is the title and the message is the body.
                session.SHOW_ALERT(requireActivity(), Styles.ALERT,
                        status, message);
            } else if (status.equals("FAILED")) {
                session.SHOW_ALERT(requireActivity(), Styles.ALERT,
                        status, message);
            } else if (status.equals("ERROR")) {
                session.SHOW_ALERT(requireActivity(), Styles.ALERT,
                        status, message);
            } else {
                session.SHOW_ALERT(requireActivity(), Styles.ALERT,
                        status, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Compares by identity, so detaching an older fragment does not unregister a newer one
        // that took the slot.
        if (AppConfig.DELETELISTENER == this) {
            AppConfig.DELETELISTENER = null;
        }
    }
}
