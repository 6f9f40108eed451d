/*
 * Shows the recharge commission table as an expandable list, grouped by provider type. onCreate
 * sets up the toolbar and calls commissionLoad, which shows a progress dialog and sends the
 * session's API token to the commission endpoint, with this activity as the RequestListener. When
 * onStatus receives "COMM", setAdapter turns the shared Constant.COMMISSION data into Commission
 * groups of DataChild rows through fillData. It then binds them to the animated list through
 * ExampleAdapter, while other codes end in an alert. Each of these steps catches its own
 * exceptions and reports them to Crashlytics and the log instead of letting the screen crash.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.CommissionRequest;
import com.weldator.utilities.AnimatedExpandList;
import com.weldator.utils.Constant;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommListViewActivity extends AppCompatActivity implements
        RequestListener {

    /**
     * Created in setAdapter, so it stays null until the first "COMM" status arrives.
     */
    public ExampleAdapter adapter;
    /**
     * Created by commissionLoad and dismissed in onStatus; it is null-checked there because the
     * offline path never creates it.
     */
    public PopupDialog dialog;
    public SessionManager session;
    /**
     * Set to this activity in onCreate and handed to the request, so results come back through
     * onStatus.
     */
    public RequestListener requestListener;
    /**
     * Holds the activity itself rather than the application context, because the dialogs and
     * spinner adapters built with it need an activity context.
     */
    public Context CONTEXT;
    public AnimatedExpandList listView;
    /**
     * Window over the provider data used by fillData: oldsize is the first index of the current
     * group and newsize is one past its last, both running totals of provider counts.
     */
    public int newsize = 0;
    public int oldsize = 0;
    /**
     * Same kind of running window for slab rows, advanced only by children that have slabs.
     */
    public int newslab = 0;
    public int oldslab = 0;

    /**
     * Also used as the Crashlytics log message in every catch block.
     */
    public static final String TAG = "CommListViewActivity";
    public ImageView mImage;
    public TextView mName;
    public TextView mPlace;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expandable_list_view_social);

        // A separate SessionManager built on the activity is used only for the display cutouts;
        // the session field below is built on the application context.
        SessionManager sessionManager = new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());

        Toolbar mToolbar = findViewById(R.id.toolbar);
        mToolbar.setTitle(getString(R.string.recharge_commision));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        try {
            commissionLoad();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }


    /**
     * Appends one Commission per entry of Constant.COMMISSION to the given list and returns that
     * same list. Group i reads its providers from its own data list at indices oldsize to
     * newsize-1. With provider counts 3 and 2, group 0 reads indices 0–2 and group 1 reads indices
     * 3–4, so each group's data list must reach index newsize-1. On an exception, the list is
     * returned holding only the groups finished before it.
     */
    public final List<Commission> fillData(List<Commission> list) {
        try {
            // An empty COMMISSION list returns the argument unchanged.
            if (Constant.COMMISSION.size() > 0) {

                for (int i = 0; i < Constant.COMMISSION.size(); i++) {

                    // Resetting both totals at the first group keeps a repeated call from
                    // continuing from the previous call's totals.
                    if (i == 0) {
                        oldsize = 0;
                        newsize = Constant.COMMISSION.get(i).getProviderscount();

                    } else {
                        oldsize = newsize;
                        newsize = newsize + Constant.COMMISSION.get(i).getProviderscount();
                    }
                    Commission commission = new Commission();
                    commission.title = Constant.COMMISSION.get(i).getProvidertype();
                    commission.icon = Constant.COMMISSION.get(i).getIcon();

                    if (AppConfig.LOG) Log.e(TAG, "Commission  :: " + Constant.COMMISSION.get(i).getProvidertype());
                    if (AppConfig.LOG) Log.e(TAG, "size  :: " + Constant.COMMISSION.get(i).getIcon());
                    if (AppConfig.LOG) Log.e(TAG, "old  :: " + oldsize);
                    if (AppConfig.LOG) Log.e(TAG, "new  :: " + newsize);


                        for (int j = oldsize; j < newsize; j++) {

                            DataChild child = new DataChild();
                            child.providername = Constant.COMMISSION.get(i).getData().get(j).getProvidername();
                            // ispercent holds display text rather than a flag: a percentage gives
                            // " % 2.5", and a fixed amount gives " ₹ 2.5".
                            if (Constant.COMMISSION.get(i).getData().get(j).ispercent()) {
                                child.ispercent = " % " + Constant.COMMISSION.get(i).getData().get(j).getCommission();
                            } else {
                                child.ispercent = " ₹ " + Constant.COMMISSION.get(i).getData().get(j).getCommission();
                            }
                            // Children without slabs keep the empty slablist from DataChild, and
                            // the adapter hides their spinner on that basis.
                            if (Constant.COMMISSION.get(i).getData().get(j).isslab()) {
                                child.slablist = new ArrayList<>();

                                // The slab window restarts only at j == 0; otherwise it continues
                                // from the previous slab child, even across groups. For example,
                                // slab counts 2 then 3 read indices 0–1 and then 2–4 of each
                                // child's own slab list.
                                if (j == 0) {
                                    oldslab = 0;
                                    newslab = Constant.COMMISSION.get(i).getData().get(j).getSlabcount();

                                } else {
                                    oldslab = newslab;
                                    newslab = newslab + Constant.COMMISSION.get(i).getData().get(j).getSlabcount();
                                }
                                // Index 0 always holds the "slab" header, so the rows start at
                                // index 1, and y always equals the list's current size.
                                child.slablist.add(0, "slab");
                                int y = 1;
                                for (int k = oldslab; k < newslab; k++) {
                                    String slab = (Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getIspercent() ? " % " : " ₹ ");
                                    // Builds each row as min, " to ", max, " = ", symbol and
                                    // commission, e.g. "100 to 500 =  ₹ 5".
                                    String data = Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getMin() + " to " + Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getMax()
                                            + " = " + slab + Constant.COMMISSION.get(i).getData().get(j).getSlab().get(k).getCommission();

                                        child.slablist.add(y, data);

                                    y++;
                                }
                            }

                            commission.items.add(child);

                        }
                        // The group is added only after all its children are built, so an
                        // exception inside the child loop drops the whole group.
                        list.add(commission);

                }
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
        return list;
    }


    /**
     * Shows the progress dialog before sending the request, so onStatus has a dialog to dismiss.
     * When offline it only shows an alert: no request is sent and dialog stays as it was.
     */
    public final void commissionLoad() {
        try {
            if (SessionManager.networkCheck.checkNow(getApplicationContext())) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> param = new HashMap<String, String>();
                param.put(AppConfig.API_TOKEN, session.getApiToken());
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                CommissionRequest.getInstance(getApplicationContext()).serverRequest(requestListener, AppConfig.COMMISSION_URL, param);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), getString(R.string.internet));
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Dismisses the progress dialog first, whatever the code. "COMM" builds the list, "ELSE" and
     * "ERROR" show the server message under the "oops" title, and any other code is used as the
     * alert title itself. A null code throws and is caught below.
     */
    @Override
    public void onStatus(String code, String message) {
        try {
            if (dialog != null)
                dialog.dismissDialog();
            if (code.equals("COMM")) {
                setAdapter();

            } else if (code.equals("ELSE")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            } else if (code.equals("ERROR")) {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, getResources().getString(R.string.oops), message);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT, code, message);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Builds a fresh list and a new adapter on each call, replacing whatever the list view showed
     * before.
     */
    private void setAdapter() {
        try {
            List<Commission> mainCommList = this.fillData(new ArrayList<CommListViewActivity.Commission>());
            this.adapter = new ExampleAdapter(this);
            this.adapter.setData(mainCommList);
            //Reference to animated expandable ListView and use it as usual ExpandableListView
            listView = (AnimatedExpandList) findViewById(R.id.expandable_lv_social_list_view);
            listView.setAdapter(this.adapter);
            // Toggles the group with animation and returns true to consume the click, so
            // ExpandableListView does not also run its own expand or collapse.
            listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {

                    if (listView.isGroupExpanded(groupPosition)) {
                        listView.collapseGroupWithAnimation(groupPosition);
                    } else {
                        listView.expandGroupWithAnimation(groupPosition);
                    }
                    return true;
                }

            });
            listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView parent, View v,
                                            int groupPosition, int childPosition, long id) {
                    // Returning false leaves child clicks to the list view's default handling.
                    return false;
                }
            });


            // Puts the group indicator in the rightmost 50dp of the screen. On a 1080px-wide
            // screen at density 3, 50dp is 150px, giving bounds 930 to 1080.
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int indicatorWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    50,
                    getResources().getDisplayMetrics());
            listView.setIndicatorBoundsRelative(width - indicatorWidth, width);

        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * One group row: a provider type with its provider children.
     */
    public static class Commission {
        public String icon;
        public String title;
        /**
         * Initialized here so fillData can add children without a null check.
         */
        public List<DataChild> items = new ArrayList<DataChild>();
    }

    /**
     * One provider row: its name, its formatted commission text and optional slab lines.
     */
    public static class DataChild {
        public String providername;
        public String ispercent;
        /**
         * Empty unless fillData found slabs; its size decides whether the child's spinner is
         * shown.
         */
        public ArrayList<String> slablist = new ArrayList<>();
    }

    /**
     * View holders cached on each row with setTag, so recycled rows skip the findViewById calls.
     */
    public static class GroupHolder {
        public AppCompatImageView icon;
        public TextView title;
    }

    public static class ChildHolder {
        public AppCompatImageView provider_icon;
        public LinearLayout linearLayout;
        public TextView ispercent_text;
        public TextView provider_text;
        public Spinner slab_text;

    }

    /**
     * Serves groups and children straight from items by position. setData must run before the
     * adapter is attached, because the count methods dereference items without a null check. Group
     * and child ids are their positions.
     */
    public class ExampleAdapter extends AnimatedExpandList.AnimatedExpandableListAdapter implements View.OnClickListener {
        public LayoutInflater inflater;
        public List<Commission> items;

        public ExampleAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setData(List<Commission> items) {
            this.items = items;
        }

        @Override
        public DataChild getChild(int groupPosition, int childPosition) {
            return items.get(groupPosition).items.get(childPosition);
        }


        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }


        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder;
            DataChild child = getChild(groupPosition, childPosition);
            getGroup(groupPosition);
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.list_item_expandable_social_child, parent, false);
                holder.linearLayout = (LinearLayout) convertView.findViewById(R.id.expandable_item_social_child_Linear);
                holder.provider_icon = (AppCompatImageView) convertView.findViewById(R.id.expandable_item_social_icon);
                holder.provider_text = (TextView) convertView.findViewById(R.id.list_provider);
                holder.ispercent_text = (TextView) convertView.findViewById(R.id.list_percent);
                holder.slab_text = (Spinner) convertView.findViewById(R.id.list_slab);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            String iconurl = session.fileDomain() + session.getIconpath() + child.providername + AppConfig.ICON_FORMAT;

            Picasso.get()
                    .load(iconurl)
                    .into(holder.provider_icon);

            holder.provider_text.setText(child.providername);
            holder.ispercent_text.setText(child.ispercent);
            // A new ArrayAdapter is set on every bind because the row may be recycled from another
            // provider. INVISIBLE rather than GONE keeps the spinner's space, so rows with and
            // without slabs keep the same layout.
            if (child.slablist.size() > 0) {
                holder.slab_text.setVisibility(View.VISIBLE);
                ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                        CONTEXT, android.R.layout.simple_list_item_1,
                        child.slablist);
                spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
                holder.slab_text.setAdapter(spinnerArrayAdapter);
            } else {
                holder.slab_text.setVisibility(View.INVISIBLE);
            }
            return convertView;

        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            return items.get(groupPosition).items.size();
        }

        @Override
        public Commission getGroup(int groupPosition) {
            return items.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return items.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder;
            Commission group = getGroup(groupPosition);
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.list_item_expandable_social, parent, false);
                holder.title = (TextView) convertView.findViewById(R.id.expandable_item_social_name);
                holder.icon = (AppCompatImageView) convertView.findViewById(R.id.expandable_item_social_icon);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }
            holder.title.setText(group.title);
            // The group icon resource comes from the session's lookup on the group title.
            holder.icon.setImageResource(session.povdertypeicon(group.title));
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int arg0, int arg1) {
            return true;
        }

        @Override
        public void onClick(View v) {
        }


    }


}
