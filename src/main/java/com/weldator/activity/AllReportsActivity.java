/*
 * Shows a grid of report menu entries and opens the chosen report screen. AllReportList builds the
 * entries from session flags, giving each a fixed id from 0 to 9. AllReport binds them to the grid
 * through ItemListAdapter and maps a clicked id to an activity, with a TYPE extra of main or dmr
 * for ids 1 to 6. Ids stay fixed while entries are left out, so a grid position and an id differ
 * whenever an optional entry is missing.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.adapter.ItemListAdapter;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.micro.AepsMatmReportActivity;
import com.weldator.model.MenuTabBean;

import java.util.ArrayList;
import java.util.List;

public class AllReportsActivity extends AppCompatActivity {
    public static final String TAG = AllReportsActivity.class.getSimpleName();
    public Context CONTEXT;
    public SessionManager session;
    public ItemListAdapter adapter;
    public GridView gridviewlist;

    static{
        // Runs once on class load so AppCompat can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allreport);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT=this;
        session= new SessionManager(getApplicationContext());

        // Errors while setting up the toolbar or grid are logged and reported to Crashlytics, and
        // the screen stays open.
        try{
            Toolbar toolbar = findViewById(R.id.toolbar);
            toolbar.setTitle(getString(R.string.reports));
            toolbar.setNavigationIcon(R.drawable.ic_arrow);
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });

            gridviewlist = findViewById(R.id.gridview_list);
            AllReport();
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }

    /**
     * Ids 0, 1, 3 and 5 are always added. Ids 2, 4 and 6 appear only with a separate dmr balance,
     * 7 with AEPS, 8 with micro ATM, and 9 when any of the three DMT flags is on. Wallet rows take
     * their labels from the session's wallet names.
     */
    public List<MenuTabBean> AllReportList() {
        List<MenuTabBean> bean = new ArrayList<>();
        try {

            bean.add(new MenuTabBean(0,R.drawable.today_report,getResources().getString(R.string.today_report),"false"));
            bean.add(new MenuTabBean(1,R.drawable.transaction_search,session.getMainwalletname()+" "+getResources().getString(R.string.trans_report),"false"));
            if(session.isSeparatedmrbalance()){
                bean.add(new MenuTabBean(2,R.drawable.money_transfer,session.getDmrwalletname()+" "+getResources().getString(R.string.trans_report),"false"));
            }
            bean.add(new MenuTabBean(3,R.drawable.fund_trans,session.getMainwalletname()+" "+getResources().getString(R.string.fund_transfer),"false"));
            if(session.isSeparatedmrbalance()) {
                bean.add(new MenuTabBean(4,R.drawable. fund_trans_dmr,session.getDmrwalletname()+" "+getResources().getString(R.string.fund_transfer),"false"));
            }
            bean.add(new MenuTabBean(5,R.drawable.fund_received,session.getMainwalletname()+" "+getResources().getString(R.string.fund_receive),"false"));
            if(session.isSeparatedmrbalance()) {
                bean.add(new MenuTabBean(6,R.drawable.fund_received_dmr,session.getDmrwalletname()+" "+getResources().getString(R.string.fund_receive),"false"));
            }
            if(session.isEnableaeps()) {
                bean.add(new MenuTabBean(7, R.drawable.fingerprint_scanning, getResources().getString(R.string.aeps_reports), "false"));
            }
            if(session.isEnablemicroatm()) {
                bean.add(new MenuTabBean(8, R.drawable.swipe_machine, getResources().getString(R.string.matm_report), "false"));
            }
            if(session.isEnableinstantpaydmr()||session.isEnableekoimps()||session.isEnableclareimps()) {
                bean.add(new MenuTabBean(9, R.drawable.alldmt_trans, getResources().getString(R.string.dmt_reports), "false"));
            }

            return bean;
        }
        catch (Exception e){
            // An exception keeps the entries added before it, so the returned list may be partial
            // rather than empty.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
        return bean;
    }

    public final void AllReport() {
        try {
            // Each AllReportList call builds a new list. Without an exception it holds at least
            // ids 0, 1, 3 and 5, so the grid is set up.
            if (!AllReportList().isEmpty()) {
                adapter = new ItemListAdapter(CONTEXT, AllReportList(), "");
                gridviewlist.setAdapter(adapter);
                gridviewlist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The clicked position is turned into an id by rebuilding the list. This
                        // matches the grid only while the session flags give the same entries as
                        // when the adapter was made. Example: with no separate dmr balance and
                        // AEPS on, the ids are 0, 1, 3, 5, 7, so position 2 gives id 3 and opens
                        // FundTransferActivity with TYPE main.
                        int getid = AllReportList().get(position).getId();
                        Intent i;
                        // CONTEXT is this activity, so the casts to Activity hold.
                        if(getid==0) {
                            i = new Intent(CONTEXT, ReportBalActivity.class);
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==1){
                            i = new Intent(CONTEXT, RechReportsActivity.class);
                            i.putExtra(AppConfig.TYPE, "main");
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==2){
                            // Ids 2, 4 and 6 open the same screens as 1, 3 and 5, with TYPE dmr
                            // instead of main.
                            i = new Intent(CONTEXT, RechReportsActivity.class);
                            i.putExtra(AppConfig.TYPE, "dmr");
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==3){
                            i = new Intent(CONTEXT, FundTransferActivity.class);
                            i.putExtra(AppConfig.TYPE, "main");
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==4){
                            i = new Intent(CONTEXT, FundTransferActivity.class);
                            i.putExtra(AppConfig.TYPE, "dmr");
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==5){
                            i = new Intent(CONTEXT, FundRecActivity.class);
                            i.putExtra(AppConfig.TYPE, "main");
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==6){
                            i = new Intent(CONTEXT, FundRecActivity.class);
                            i.putExtra(AppConfig.TYPE, "dmr");
                            ((Activity) CONTEXT).startActivity(i);
                        }
                        else if(getid ==7) {
                            // Ids 7 and 8 share AepsMatmReportActivity and differ only in the TYPE
                            // value. They and id 9 also play the slide_right transition.
                            i = new Intent(CONTEXT, AepsMatmReportActivity.class);
                            i.putExtra(AppConfig.TYPE, AppConfig.AEPS_REPORT);
                            ((Activity) CONTEXT).startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                        else if(getid ==8) {
                            i = new Intent(CONTEXT, AepsMatmReportActivity.class);
                            i.putExtra(AppConfig.TYPE, AppConfig.MATM_REPORT);
                            ((Activity) CONTEXT).startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }else if(getid ==9) {
                            // Id 9, like id 0, starts its screen with no extra.
                            i = new Intent(CONTEXT, GetDmtHistActivity.class);
                            ((Activity) CONTEXT).startActivity(i);
                            ((Activity) CONTEXT).overridePendingTransition(R.anim.slide_right, R.anim.abc_anim);
                        }
                    }
                });
            }
        }catch (Exception e){
            // Failures while building the adapter or binding the click listener are logged and
            // sent to Crashlytics.
            Log.e("Exception", " == " + e);
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
