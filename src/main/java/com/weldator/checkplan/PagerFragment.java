/*
 * Shows the mobile plans of one type as a searchable list. onCreateView reads the "type" argument
 * and copies the matching plans out of the static PlanConstant.TARIFFS_MOBILE into a new list. It
 * hands that list to a MobPlanListAdapter and wires the search box so every edit re-filters that
 * adapter. When no plans are loaded it only shows a toast, and the soft keyboard is kept hidden
 * while the page opens.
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
import com.weldator.plan.model.TariffsListBean;
import com.weldator.plan.planutils.PlanConstant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PagerFragment extends Fragment {
    public static final String TAG = "PagerFragment";
    public EditText inputSearchplan;
    public RecyclerView recyclerView;
    public View view;
    public String Type = "Recharge";
    public SessionManager session;
    public PlanListAdapter adapter;


    // Constructor
    public PagerFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Asks the window to keep the keyboard hidden so the search field does not open it when
        // the page appears. onCreateView repeats this.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        super.onCreate(savedInstanceState);
        session = new SessionManager(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        view = inflater.inflate(R.layout.fragment_plan, container, false);
       inputSearchplan = (EditText) view.findViewById(R.id.input_searchplan);

        try {
            // Throws if the fragment was created without arguments. The catch below then logs it,
            // and the page is returned with no list.
            getArguments().getInt("position");
            String type = getArguments().getString("type");

            if (PlanConstant.TARIFFS_MOBILE != null && PlanConstant.TARIFFS_MOBILE.size() > 0) {

                List<TariffsListBean> planlist = new ArrayList<>();

                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);

                // keep only the plans of this page's type
                for (int i = 0; i < PlanConstant.TARIFFS_MOBILE.size(); i++) {
                    // Exact, case-sensitive string match against this page's type.
                    if (PlanConstant.TARIFFS_MOBILE.get(i).getType().equals(type)) {
                        planlist.add(PlanConstant.TARIFFS_MOBILE.get(i));
                    }
                }

                // The adapter gets this fresh list. Its filter clears and refills the list it was
                // given, so this keeps PlanConstant.TARIFFS_MOBILE unchanged.
                MobPlanListAdapter adapter = new MobPlanListAdapter(getActivity(), planlist, type);
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);

                inputSearchplan.addTextChangedListener(new TextWatcher() {

                    public void beforeTextChanged(CharSequence s, int start, int count,
                                                  int after) {

                    }

                    public void onTextChanged(CharSequence s, int start,
                                              int before, int count) {
                    }

                    // Runs after each edit, so every keystroke re-filters from the adapter's full
                    // snapshot. Clearing the field shows all plans of this type again.
                    public void afterTextChanged(Editable s) {
                       String text = inputSearchplan.getText().toString().toLowerCase(Locale.getDefault());
                        adapter.filter(text);
                    }
                });

            } else {
                // TARIFFS_MOBILE being null or empty means no plans are loaded, and the page shows
                // no list.
                Toast.makeText(getActivity(), getResources().getString(R.string.something_try), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        // Returned even after an exception, so the page always has a view.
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
