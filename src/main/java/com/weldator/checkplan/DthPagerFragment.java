/*
 * Shows one tab of DTH tariffs. It picks from the shared PlanConstant.TARIFFS_DTH cache the
 * entries whose type equals the "type" argument, hands them to a DthListAdapter, and feeds each
 * edit of the search field to that adapter's filter. The cache must already be filled, as
 * DthPlanListRequest.onResponse does; a null or empty cache shows a toast and the list stays
 * empty. Errors while building the view are logged and sent to Crashlytics, and the inflated view
 * is returned either way.
 */
package com.weldator.checkplan;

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
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.plan.adapters.PlanListAdapter;
import com.weldator.plan.model.TariffsListDTHBean;
import com.weldator.plan.planutils.PlanConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DthPagerFragment extends Fragment {
    public static final String TAG=DthPagerFragment.class.getSimpleName();
    public EditText inputSearchplan;
    public PlanListAdapter adapter;
    public SessionManager session;/*TO manage the session*/
    public View view;
    public RecyclerView recyclerView;
    public String Type="Recharge";
    public DthPagerFragment()
    {

    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // SOFT_INPUT_STATE_ALWAYS_HIDDEN keeps the keyboard closed when the window gains focus, so
        // the search field does not open it as the tab appears; onCreateView sets it again.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plan, container, false);
        inputSearchplan = view.findViewById(R.id.input_searchplan);
        try {
            // A missing arguments bundle makes this throw; the catch logs it and the empty
            // inflated view is still returned.
            int position = getArguments().getInt("position");
            String type = getArguments().getString("type");
            if (PlanConstant.TARIFFS_DTH != null && PlanConstant.TARIFFS_DTH.size() > 0) {
                List<TariffsListDTHBean> records=new ArrayList<>();
                RecyclerView recycler_view = view.findViewById(R.id.recycler_view);
                for (int i=0;i<PlanConstant.TARIFFS_DTH.size();i++){
                    // Exact, case-sensitive match against the section label the request parser
                    // gave each entry, "Plan" or "Add-On Pack".
                    if (PlanConstant.TARIFFS_DTH.get(i).getType().equals(type)){
                        records.add(PlanConstant.TARIFFS_DTH.get(i));
                    }
                }

                // The adapter keeps records as its displayed list and changes it in place while
                // filtering.
                final DthListAdapter adapter = new DthListAdapter(getActivity(), records,type);
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
                recycler_view.setLayoutManager(layoutManager);
                recycler_view.setItemAnimator(new DefaultItemAnimator());
                recycler_view.setAdapter(adapter);
                inputSearchplan.addTextChangedListener(new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {

                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit sends the whole current text, and filter() rebuilds from its
                        // snapshot every time, so deleting characters widens the results again.
                        String text = inputSearchplan.getText().toString().toLowerCase(Locale.getDefault());
                        adapter.filter(text);
                    }
                });
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e){ Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }


        return view;
    }



    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


}
