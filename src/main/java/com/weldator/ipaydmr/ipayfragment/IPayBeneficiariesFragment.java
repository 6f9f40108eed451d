/*
 * Shows the beneficiaries held in IPayConstant.IPAY_BENEFICIARYDETAIL as a searchable list with
 * pull-to-refresh, or a fallback layout when that shared list is empty. onCreateView inflates the
 * list layout and calls BeneficiaryListRefersh, and each pull-to-refresh calls it again. That
 * method rebuilds the adapter from the list already in memory. The search watcher is added only on
 * the first bind and reads the adapter field, so typed text filters whichever adapter was bound
 * last.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.ipaydmr.adapter.IPayBeneficiariesAdapter;
import com.weldator.ipaydmr.utils.IPayConstant;

import java.util.Locale;

public class IPayBeneficiariesFragment extends Fragment {

    public static final String TAG = "IPayBeneficiariesFragment";
    public View view;
    public EditText search;
    public IPayBeneficiariesAdapter adapter;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SessionManager session;
    public RecyclerView listView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Keeps the soft keyboard hidden when the window gets focus, so the search box does not
        // pop it up.
        requireActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is chosen once per view creation. If the shared list fills later, the
        // fallback stays until the view is built again.
        if (!IPayConstant.IPAY_BENEFICIARYDETAIL.isEmpty()) {
            // This local view is returned, and the view field is left unset.
            View view = inflater.inflate(R.layout.fragment_ipaybeneficiarieslist, container, false);

            search = view.findViewById(R.id.searchtext);
            swipeRefreshLayout = view.findViewById(R.id.swirefersh);
            swipeRefreshLayout.setColorSchemeResources(R.color.swipe_orange, R.color.swipe_green, R.color.swipe_blue);

            try {

                listView = view.findViewById(R.id.activity_listview);
                // First bind: listView has no adapter yet, so this call also adds the search
                // watcher.
                BeneficiaryListRefersh();

                swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        BeneficiaryListRefersh();
                    }
                });
            } catch (Exception e) {
                // Only the code inside this try is covered. A failure stops the spinner, and the
                // partly set-up view is still returned.
                swipeRefreshLayout.setRefreshing(false);
                Log.e("Exception", " == " + e);
            }
            return view;
        } else {
            return inflater.inflate(R.layout.tab2_fragment, container, false);
        }
    }

    /**
     * Binds a fresh adapter over the shared beneficiary list. It needs listView and search to have
     * been found first, and any failure is caught and reported.
     */
    private void BeneficiaryListRefersh() {
        try {

            if (swipeRefreshLayout != null) {
                // The rebuild below is synchronous, so the refresh spinner can stop at once.
                swipeRefreshLayout.setRefreshing(false);
            }

            adapter = new IPayBeneficiariesAdapter(getActivity(), IPayConstant.IPAY_BENEFICIARYDETAIL);
            listView.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            listView.setLayoutManager(linearLayoutManager);
            listView.setItemAnimator(new DefaultItemAnimator());
            // Read before setAdapter, because afterwards getAdapter is non-null and every later
            // call returns early below.
            final boolean firstBind = listView.getAdapter() == null;
            listView.setAdapter(adapter);
            // Reapplies the current search so a refresh keeps the filter. For example, with "ab"
            // typed, the new adapter is filtered to "ab" at once.
            if (search.getText().length() > 0) {
                adapter.filter(search.getText().toString().toLowerCase(Locale.getDefault()));
            }
            // Later refreshes skip adding a watcher, so one edit does not filter once per refresh.
            if (!firstBind) {
                return;
            }

            // The watcher reads the adapter field, so filtering always reaches the newest adapter.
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
                    // Lowercased in the default locale, the same as the refilter above.
                    String text = search.getText().toString()
                            .toLowerCase(Locale.getDefault());
                    adapter.filter(text);
                }
            });
        } catch (Exception e) {
            // Errors are logged and sent to Crashlytics. The spinner was already stopped at the
            // start.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
