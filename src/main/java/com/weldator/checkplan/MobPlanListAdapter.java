/*
 * Shows one page of tariff plans as RecyclerView rows and lets the user narrow them down and pick
 * one. Each list_plan row gets a plan's price, validity, detail and last-update text. Tapping the
 * row's liner view passes that plan's price to the mobile select listener kept in AppConfig.
 * TARIFFS_LIST is the caller's own list, not a copy, and the rows read from it. arraylist is a
 * snapshot taken in the constructor, and filter rebuilds TARIFFS_LIST from that snapshot.
 */
package com.weldator.checkplan;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.plan.model.TariffsListBean;
import com.weldator.plan.planlistener.SelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MobPlanListAdapter extends RecyclerView.Adapter<MobPlanListAdapter.MyViewHolder> {
    public static final String TAG = "MobPlanListAdapter";
    public final Context CONTEXT;
    public LayoutInflater LAYOUT_INFLATER;
    public List<TariffsListBean> TARIFFS_LIST = new ArrayList<>();
    public SelectListener selectListener_dth, selectListener_mobile;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    public Snackbar snackbar;
    public String categories;
    public SessionManager session;
    public List<TariffsListBean> arraylist = new ArrayList<>();

    // Constructor
    public MobPlanListAdapter(Context context, List<TariffsListBean> mObjects, String categories) {
        this.CONTEXT = context;
        this.TARIFFS_LIST = mObjects;
        this.categories = categories;
        session = new SessionManager(CONTEXT);

        // Read once here. onClick reads AppConfig again on every tap, so this value is only the
        // starting one.
        this.selectListener_mobile = AppConfig.SELECTLISTENER_MOBILE;
        // full copy of the plans, used to restore the list when filtering
        arraylist.addAll(TARIFFS_LIST);
        LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {


        // Inflated against the parent so the row root keeps its layout params, but not attached,
        // because the RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_plan, parent, false);
        return new MyViewHolder(itemView);


    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Any exception while binding is logged and sent to Crashlytics instead of being thrown,
        // so one bad plan cannot crash the list.
        try {

            if (TARIFFS_LIST.size() > 0) {
                if (TARIFFS_LIST != null) {

                    holder.price.setText(TARIFFS_LIST.get(position).getRs());
                    // An empty validity hides the label and the value with INVISIBLE, so they
                    // still take their space. Both are made visible again here because a recycled
                    // holder may carry the hidden state from another plan.
                    if (TARIFFS_LIST.get(position).getValidity().length() > 0) {
                        holder.validity_text.setVisibility(View.VISIBLE);
                        holder.validity.setVisibility(View.VISIBLE);
                        holder.validity.setText(TARIFFS_LIST.get(position).getValidity());
                    } else {
                        holder.validity_text.setVisibility(View.INVISIBLE);
                        holder.validity.setVisibility(View.INVISIBLE);
                    }
                    holder.details.setText(TARIFFS_LIST.get(position).getDetail());
                    holder.date.setText(TARIFFS_LIST.get(position).getLast_update());

                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    @Override
    public int getItemCount() {
        // Follows TARIFFS_LIST, so once filter changes that list and calls notifyDataSetChanged,
        // the row count matches the filtered plans.
        return TARIFFS_LIST.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView price, validity_text, validity, details, date;
        public LinearLayout liner;

        public MyViewHolder(View view) {
            super(view);
            price = view.findViewById(R.id.price);
            validity_text = view.findViewById(R.id.validity_text);
            validity = view.findViewById(R.id.validity);
            details = view.findViewById(R.id.details);
            date = view.findViewById(R.id.date);
            liner = view.findViewById(R.id.liner);
            view.findViewById(R.id.liner).setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            try {
                if (view.getId() == R.id.liner) {
                    if (TARIFFS_LIST != null && TARIFFS_LIST.size() > 0) {
                        selectListener_mobile = AppConfig.SELECTLISTENER_MOBILE;
                        if (selectListener_mobile != null) {
                            // getAdapterPosition gives the row's current index in TARIFFS_LIST, so
                            // after a filter a tap still maps to the plan shown. The listener gets
                            // only the price string, with two empty strings for its other
                            // arguments.
                            selectListener_mobile.onSelect(TARIFFS_LIST.get(getAdapterPosition()).getRs(), "", "");
                        }
                    }
                }
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
                Log.e("Exception", " == " + e);
            }
        }
    }

    /**
     * Lowercases with the default locale on both sides and matches the query as a substring
     * against price, then validity, then detail. The else-if chain adds each plan at most once, so
     * the query 28 against a plan priced 28 with validity 28 days still yields one row. An empty
     * query restores every plan.
     */
    public void filter(String query) {
        try {
            // Runs before the clear, so a null query throws here and leaves the shown list
            // untouched.
            query = query.toLowerCase(Locale.getDefault());
            TARIFFS_LIST.clear();
            if (query.isEmpty()) {

                TARIFFS_LIST.addAll(arraylist);
            } else {

                for (TariffsListBean wp : arraylist) {
                    if (wp.getRs().toLowerCase(Locale.getDefault()).contains(query)) {
                        TARIFFS_LIST.add(wp);
                    } else if (wp.getValidity().toLowerCase(Locale.getDefault()).contains(query)) {
                        TARIFFS_LIST.add(wp);
                    } else if (wp.getDetail().toLowerCase(Locale.getDefault()).contains(query)) {
                        TARIFFS_LIST.add(wp);
                    }
                }
            }
            // Needed because the list changed in place; without it the RecyclerView keeps drawing
            // the old rows.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

}
