/*
 * Shows cached DTH tariff entries as cards in a RecyclerView, one row per entry, each with up to
 * four price cards for one, three and six months and one year. The constructor keeps the caller's
 * list as the displayed list and copies its entries into a second list. filter() rebuilds the
 * displayed list from that copy, so the caller's list object changes as the user searches. Tapping
 * a price card reads the current listener from AppConfig and passes it that duration's price
 * string. Exceptions in binding, clicking and filtering are caught, logged and sent to Crashlytics
 * rather than rethrown.
 */
package com.weldator.checkplan;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.plan.model.TariffsListDTHBean;
import com.weldator.plan.planlistener.SelectListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DthListAdapter extends RecyclerView.Adapter<DthListAdapter.MyViewHolder> {
    public static final String TAG=DthListAdapter.class.getSimpleName();
    public final Context CONTEXT;
    /**
     * Displayed list, the same object the caller passed in; filter() clears and refills it in
     * place, and getItemCount, binding and clicks all read from it.
     */
    public List<TariffsListDTHBean> TARIFFS_DTH_LIST;
    public LayoutInflater LAYOUT_INFLATER;
    public CoordinatorLayout coordinatorLayout;
    public Toolbar toolbar;
    /**
     * Snapshot of the entries at construction time; every filter() call rebuilds the displayed
     * list from this, so clearing it would leave every later search empty.
     */
    public List<TariffsListDTHBean> arraylist;
    public SessionManager session;/*TO manage the session*/
    /**
     * Set here, but each click reads AppConfig.SELECTLISTENER_DTH again before calling it, so this
     * field only holds the last value read.
     */
    public SelectListener selectListener_dth;
    public String categories;
    public Snackbar snackbar;
    public DthListAdapter(Context context, List<TariffsListDTHBean> TARIFFS_DTH_LIST, String categories) {
        this.CONTEXT = context;this.TARIFFS_DTH_LIST = TARIFFS_DTH_LIST;this.categories=categories;
        this.session = new SessionManager(context);
        selectListener_dth= AppConfig.SELECTLISTENER_DTH;
        this.arraylist = new ArrayList<>();
        // addAll copies the entry references into a separate list, so later clears of
        // TARIFFS_DTH_LIST leave this snapshot intact.
        arraylist.addAll(TARIFFS_DTH_LIST);
        this.LAYOUT_INFLATER = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_dthplan, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(DthListAdapter.MyViewHolder viewHolder, int i) {
        try {
            // Every field is read from position i of the filtered list; if any getter throws, the
            // catch below ends binding early and the remaining views keep whatever the recycled
            // holder showed before.
            if (TARIFFS_DTH_LIST.size() > 0) {
                // Both the empty string and the literal text "null" hide the name rather than
                // showing a blank or the word null.
                if (!TARIFFS_DTH_LIST.get(i).getPlan_name().equals("") && !TARIFFS_DTH_LIST.get(i).getPlan_name().equals("null")) {
                    viewHolder.plan_name.setText(TARIFFS_DTH_LIST.get(i).getPlan_name());
                    viewHolder.plan_name.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.plan_name.setVisibility(View.GONE);
                }
                // A price of "0" is the default the request parser stores when the server gives no
                // price for a duration, so it hides that card; e.g. one_month "150" shows "1
                // MONTHS" and RUPEE_SIGN followed by 150. Each branch sets visibility both ways
                // because a recycled holder keeps the state of the row it showed last.
                if (!TARIFFS_DTH_LIST.get(i).getOne_month().equals("0")) {
                    viewHolder.one_month.setText("1 MONTHS");
                    viewHolder.one_month_rs.setText(AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(i).getOne_month());
                    viewHolder.one.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.one.setVisibility(View.GONE);
                }if (!TARIFFS_DTH_LIST.get(i).getThree_month().equals("0")) {
                    viewHolder.three_month.setText("3 MONTHS");
                    viewHolder.three_month_rs.setText(AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(i).getThree_month());
                    viewHolder.three.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.three.setVisibility(View.GONE);
                }
                if (!TARIFFS_DTH_LIST.get(i).getSix_month().equals("0")) {
                    viewHolder.six_month.setText("6 MONTHS");
                    viewHolder.six_month_rs.setText(AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(i).getSix_month());
                    viewHolder.six.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.six.setVisibility(View.GONE);
                }if (!TARIFFS_DTH_LIST.get(i).getOne_year().equals("0")) {
                    viewHolder.one_year.setText("1 YEAR");
                    viewHolder.one_year_rs.setText(AppConfig.RUPEE_SIGN + TARIFFS_DTH_LIST.get(i).getOne_year());
                    viewHolder.oneyear.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.oneyear.setVisibility(View.GONE);
                }
                // Description and last update are always set, even when empty, so no text from a
                // recycled row remains.
                viewHolder.desc.setText(TARIFFS_DTH_LIST.get(i).getDesc());

                viewHolder.last_update.setText(TARIFFS_DTH_LIST.get(i).getLast_update());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * count of total number of items in the List
     */
    @Override
    public int getItemCount() {
        // Follows the filtered list, so after filter() calls notifyDataSetChanged the row count
        // shrinks or is restored.
        return TARIFFS_DTH_LIST.size();
    }

    /**
     * ViewHolder class (Inner Class)
     * ViewHolder class having a list_dthplan.xml UI component
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Views of one row, looked up once per holder so binding does not search the layout again.
         */
        public TextView plan_name,one_month,three_month,six_month,desc,one_month_rs,three_month_rs,six_month_rs,one_year,one_year_rs,last_update;
        public CardView one,three,six,oneyear;
        public LinearLayout liner;
        public View view_line;
        /**
         * parameterized constructor for view holder constructor
         * @param v view
         */
        public MyViewHolder(View v) {
            super(v);
            one =  v.findViewById(R.id.one);
            one_month =  v.findViewById(R.id.one_month);
            one_month_rs =  v.findViewById(R.id.one_month_rs);
            three =  v.findViewById(R.id.three);
            three_month =  v.findViewById(R.id.three_month);
            three_month_rs =  v.findViewById(R.id.three_month_rs);
            six =  v.findViewById(R.id.six);
            six_month =  v.findViewById(R.id.six_month);
            six_month_rs =  v.findViewById(R.id.six_month_rs);
            oneyear =  v.findViewById(R.id.oneyear);
            one_year =  v.findViewById(R.id.one_year);
            one_year_rs =  v.findViewById(R.id.one_year_rs);
            plan_name =  v.findViewById(R.id.plan_name);
            desc =  v.findViewById(R.id.desc);
            last_update =  v.findViewById(R.id.last_update);
            // Only the four price cards are clickable; they share this holder's onClick, which
            // tells them apart by view id.
            v.findViewById(R.id.one).setOnClickListener(this);
            v.findViewById(R.id.three).setOnClickListener(this);
            v.findViewById(R.id.six).setOnClickListener(this);
            v.findViewById(R.id.oneyear).setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
                try {
                    // Each branch reads the listener again from AppConfig, so a listener set after
                    // the adapter was built is still reached. It passes the chosen duration's
                    // price string plus two empty strings; e.g. tapping the three-month card on a
                    // row whose three_month is "400" sends "400". A card hidden because its price
                    // is "0" gets no taps.
                    if (v.getId() == R.id.one) {
                        if (TARIFFS_DTH_LIST != null && TARIFFS_DTH_LIST.size() > 0) {
                            selectListener_dth = AppConfig.SELECTLISTENER_DTH;
                            if (selectListener_dth != null) {
                                // getAdapterPosition gives the holder's current place in the
                                // filtered list, so after a search the click maps to the filtered
                                // entry, not the original one.
                                selectListener_dth.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getOne_month(), "", "");
                            }
                        }
                    }else if (v.getId() == R.id.three) {
                        if (TARIFFS_DTH_LIST != null && TARIFFS_DTH_LIST.size() > 0) {
                            selectListener_dth = AppConfig.SELECTLISTENER_DTH;
                            if (selectListener_dth != null) {
                               selectListener_dth.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getThree_month(), "", "");
                            }
                        }
                    }else if (v.getId() == R.id.six) {
                        if (TARIFFS_DTH_LIST != null && TARIFFS_DTH_LIST.size() > 0) {
                            selectListener_dth = AppConfig.SELECTLISTENER_DTH;
                            if (selectListener_dth != null) {
                                selectListener_dth.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getSix_month(), "", "");
                            }
                        }
                    }else if (v.getId() == R.id.oneyear) {
                        if (TARIFFS_DTH_LIST != null && TARIFFS_DTH_LIST.size() > 0) {
                            selectListener_dth = AppConfig.SELECTLISTENER_DTH;
                            if (selectListener_dth != null) {
                                selectListener_dth.onSelect(TARIFFS_DTH_LIST.get(getAdapterPosition()).getOne_year(), "", "");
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
    // Filters the list by type, description, plan name or price
    public void filter(String charText) {
        // Runs on every edit of the search field. The query is lowercased with the device locale
        // and the displayed list is cleared. An empty query restores every snapshot entry.
        // Otherwise each snapshot entry is added at most once, on the first of type, description,
        // plan name or any of the four price strings that contains the query; e.g. "299" keeps any
        // row whose text or price contains 299. The fragment passes entries of a single type, so a
        // query inside that type name keeps every row.
        try {
            charText = charText.toLowerCase(Locale.getDefault());
            TARIFFS_DTH_LIST.clear();
            if (charText.isEmpty()) {
                TARIFFS_DTH_LIST.addAll(arraylist);
            } else {
                for (TariffsListDTHBean wp : arraylist) {
                    if (wp.getType().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }else if (wp.getDesc().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }else if (wp.getPlan_name().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }else if (wp.getOne_month().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }else if (wp.getOne_year().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }else if (wp.getThree_month().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }else if (wp.getSix_month().toLowerCase(Locale.getDefault()).contains(charText)) {
                        TARIFFS_DTH_LIST.add(wp);
                    }

                }
            }
            // The list was rebuilt wholesale, so all rows are redrawn rather than individual
            // items.
            notifyDataSetChanged();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }




}
