/*
 * Shows a referral screen: it splits the stored referral steps and notes into two grids, shows the
 * referral code, and sends the first insights request from onCreate. Taps on the screen's views
 * can copy the code, share a logo image with the referral message, or fetch click or sign-up
 * lists. Each request is given this activity as its RequestListener, so replies come back through
 * onStatus as an event name. onStatus fills the counters, or builds a ReferAdapter over the shared
 * Constant.REFER_CLICK list, or shows an alert. StepAdapter draws the step and note rows, and
 * ReferAdapter draws click or user rows.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nhaarman.listviewanimations.ArrayAdapter;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.model.ReferClick;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.ReferralinsightsClickRequest;
import com.weldator.request.ReferralinsightsRequest;
import com.weldator.request.ReferralinsightsUsersRequest;
import com.weldator.utils.Constant;
import com.weldator.utils.DateTimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import savebitmapandsharelib.SaveAndShare;

public class ReferActivity extends AppCompatActivity implements View.OnClickListener, RequestListener {

    /**
     * Tag passed to Crashlytics when onClick or the request methods catch an exception.
     */
    public static final String TAG = "ReferActivity";
    public SessionManager session;
    public RequestListener requestListener;
    public Context CONTEXT;
    public GridView gridviewstep, gridviewnotes, gridview_refer;
    public TextView refer_code, click_count, create_count, total_rewards;
    /**
     * Progress dialog from the last clicks or users request; onStatus dismisses it when a reply
     * arrives. It stays null until one of those two requests runs.
     */
    public PopupDialog dialog;
    public StepAdapter adapter, adapternotes;
    public ReferAdapter referAdapter;

    static {
        // Runs once when the class loads, so AppCompat can inflate vector drawables from
        // resources, such as the step and note icons.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, since nothing here takes text input.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        setContentView(R.layout.activity_refer);
        // This SessionManager is built on the activity, not the application context, because it
        // only adjusts this window and its decor view for display cutouts.
        SessionManager sessionManager = new SessionManager(ReferActivity.this);
        sessionManager.ApplyDisplayCutouts(this.getWindow(), this.getWindow().getDecorView());
        CONTEXT = this;
        requestListener = this;
        // The stored session uses the application context and supplies every referral string,
        // token and alert used below.
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.refer_friend);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        try{

            // Replaces the fixed refer_friend title set above with the title kept in the session.
            toolbar.setTitle(session.getReferraltitle());
            gridviewstep = findViewById(R.id.gridviewstep);
            // The stored steps are one comma-separated string, so a step that contains a comma
            // splits into two rows. An empty string still gives one empty row, and null throws
            // into the catch below, which leaves the later views and listeners unset.
            String[] steps_array = session.getReferralsteps().split(",");
            String[] steps = new String[steps_array.length];
            for (int i = 0; i < steps_array.length; i++) {
                // Removes every double quote. For example, the two entries "Share code" and
                // "Friend joins", each wrapped in quotes, become Share code and Friend joins.
                steps[i] = steps_array[i].replace('"'+"", "");
                if (AppConfig.LOG){
                    Log.e("ReferralSteps", " == "+steps[i]);
                }
            }
            adapter = new StepAdapter(CONTEXT, steps, "STEP");
            gridviewstep.setAdapter(adapter);

            refer_code = findViewById(R.id.refer_code);
            refer_code.setText(session.getReferralcode());
            gridviewnotes = findViewById(R.id.gridviewnotes);
            String[] notes_array = session.getReferralnotes().split(",");
            String[] notes = new String[notes_array.length];
            for (int i = 0; i < notes.length; i++) {
                // Notes are cleaned the same way as steps: each comma starts a new row and all
                // double quotes are removed.
                notes[i] = notes_array[i].replace('"'+"", "");
                if (AppConfig.LOG){
                    Log.e("Referralnotes", " == "+notes[i]);
                }
            }
            adapternotes = new StepAdapter(CONTEXT, notes, "NOTE");
            gridviewnotes.setAdapter(adapternotes);
            findViewById(R.id.refer_copy).setOnClickListener(this);
            findViewById(R.id.refer_panel).setOnClickListener(this);
            gridview_refer = findViewById(R.id.gridview_refer);
            click_count = findViewById(R.id.click_count);
            create_count = findViewById(R.id.create_count);
            total_rewards = findViewById(R.id.total_rewards);
            // Sends the first insights request without a progress dialog. The ref_click and
            // ref_count listeners are set only after this line, so an earlier exception leaves
            // those two views without a listener.
            referralinsights();
            findViewById(R.id.ref_click).setOnClickListener(this);
            findViewById(R.id.ref_count).setOnClickListener(this);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // A single handler serves all four clickable views, and it matches them by id. An
        // exception from any branch is logged to Crashlytics instead of closing the screen.
        try{
            if (v.getId() == R.id.refer_copy){
                ClipboardManager clipboard = (ClipboardManager)
                        CONTEXT.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text",
                        refer_code.getText().toString().trim());
                clipboard.setPrimaryClip(clip);
                Toast.makeText(CONTEXT, "Copied to clipboard",Toast.LENGTH_SHORT).show();
            }
            if (v.getId() == R.id.refer_panel){
                String message = AppConfig.REFERRAL + session.getReferralcode();
                // Loads the app logo through an android.resource URI built from its drawable id,
                // then reads it as a Bitmap through the content resolver.
                Uri imageUri = Uri.parse("android.resource://com.weldator/" + R.drawable.logo);
                Bitmap icon = MediaStore.Images.Media.getBitmap(CONTEXT.getContentResolver(), imageUri);
                // The name is the current time in milliseconds, an underscore, then the app name,
                // so a second share does not reuse an earlier name.
                String extr = new StringBuilder().append(System.currentTimeMillis()).append("_").append(CONTEXT.getResources().getString(R.string.app_name)).toString();
                // Passes the logo, the name built above and, as text, the session referral message
                // plus a new line and the referral link built from AppConfig.REFERRAL and the
                // code.
                SaveAndShare.save((AppCompatActivity) CONTEXT, icon, extr, getResources().getString(R.string.refer_friend), session.getReferralmessage()+"\n"+message, true);
            }
            if (v.getId() == R.id.ref_click){
                referralinsightsclick();
            }
            if (v.getId() == R.id.ref_count){
                referralinsightsUsers();
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            e.printStackTrace();
        }
    }

    /**
     * Checks the network, then posts the API token and the JSON format field to the insights URL,
     * with this activity as listener. When offline, it shows the no-internet alert and sends
     * nothing.
     */
    public void referralinsights(){
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> form = new HashMap<>();
                form.put(AppConfig.API_TOKEN, session.getApiToken());
                form.put(AppConfig.FORMAT, AppConfig.JSON);
                ReferralinsightsRequest.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.REFERRAL_IN_SIGHTS_URL, form);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == "+e);
        }
    }

    /**
     * Same request shape as referralinsights, but for the clicks URL. The progress dialog is
     * stored in dialog before the request is sent, so onStatus can dismiss it when the reply
     * comes.
     */
    public void referralinsightsclick(){
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> form = new HashMap<>();
                form.put(AppConfig.API_TOKEN, session.getApiToken());
                form.put(AppConfig.FORMAT, AppConfig.JSON);
                ReferralinsightsClickRequest.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.REFERRAL_IN_SIGHTS_CLICKS_URL, form);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == "+e);
        }
    }

    /**
     * Same as referralinsightsclick but for the users URL; its progress dialog is also dismissed
     * by onStatus.
     */
    public void referralinsightsUsers(){
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS, 0, false);
                Map<String, String> form = new HashMap<>();
                form.put(AppConfig.API_TOKEN, session.getApiToken());
                form.put(AppConfig.FORMAT, AppConfig.JSON);
                ReferralinsightsUsersRequest.getInstance(CONTEXT)
                        .serverRequest(requestListener, AppConfig.REFERRAL_IN_SIGHTS_USERS_URL, form);
            } else {
                session.SHOW_ALERT(CONTEXT, Styles.ALERT,
                        getResources().getString(R.string.oops), getString(R.string.internet));
            }
        }catch (Exception e){
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == "+e);
        }
    }

    @Override
    public void onStatus(String event, String message) {
        try{
            if (dialog != null){
                dialog.dismissDialog();
            }
            if (event.equals("REF_CLICK")){
                // The counters come from the session and not from message, so they show whatever
                // the session holds when this event arrives.
                click_count.setText(session.getReferralClickCount());
                create_count.setText(session.getUserCreatedCount());
                total_rewards.setText(session.getTotalRewards());
            }else if (event.equals("REF_COUNT")){
                // When the shared list is empty, the grid keeps its previous adapter and rows
                // instead of being cleared.
                if (Constant.REFER_CLICK.size() > 0){
                    // Mode "C" lists clicks and never shows a reward, while mode "U" below may
                    // show one.
                    referAdapter = new ReferAdapter(CONTEXT, Constant.REFER_CLICK, "C");
                    referAdapter.notifyDataSetChanged();
                    gridview_refer.setAdapter(referAdapter);
                }
            }else if (event.equals("REF_USERS")){
                if (Constant.REFER_CLICK.size() > 0){
                    referAdapter = new ReferAdapter(CONTEXT, Constant.REFER_CLICK, "U");
                    referAdapter.notifyDataSetChanged();
                    gridview_refer.setAdapter(referAdapter);
                }
            }else if (event.equals("FAILED")){
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), message);
            }else if (event.equals("ERROR")){
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, getResources().getString(R.string.oops), message);
            }else {
                session.SHOW_ALERT(CONTEXT, Styles.FAILED, event, message);
            }
        }catch (Exception e){
            Log.e("Exception", " == "+e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Draws one row per ReferClick, showing its location, its formatted click time and, in "U"
     * mode only, its reward value.
     */
    public static class ReferAdapter extends ArrayAdapter<String> {

        public static final String TAG = "ReferAdapter";
        public final Context CONTEXT;
        public LayoutInflater LAYOUT_INFLATER;
        /**
         * This field holds the list that was passed in, not a copy. When that list is the shared
         * Constant.REFER_CLICK, later changes to it change what getCount reports.
         */
        public List<ReferClick> REFER_LIST;
        public String on_off;
        public List<ReferClick> arraylist;
        public ProgressDialog pDialog;

        public ReferAdapter(Context CONTEXT, List<ReferClick> list, String on_off) {
            this.CONTEXT = CONTEXT;
            this.REFER_LIST = list;
            this.on_off = on_off;
            this.arraylist = new ArrayList<>();
            // arraylist is a separate copy of the entries taken at construction, so it does not
            // follow later changes to REFER_LIST.
            arraylist.addAll(REFER_LIST);
            LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return REFER_LIST.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            // New rows are inflated and their views cached in a ViewHolder tag. Recycled rows
            // reuse that holder, which saves findViewById calls on scroll.
            if (view == null) {
                view = LAYOUT_INFLATER.inflate(R.layout.gridview_layout_referclick, parent, false);
                holder = new ViewHolder();
                holder.text = view.findViewById(R.id.text);
                holder.time = view.findViewById(R.id.time);
                holder.rewards = view.findViewById(R.id.rewards);
                view.setTag(holder);
            } else {

                holder = (ViewHolder) view.getTag();
            }
            try{

                if (REFER_LIST.size() > 0) {
                    holder.text.setText(REFER_LIST.get(position).getLocation());

                    // The raw click time is parsed and then reformatted for display. A value that
                    // cannot be handled ends in the catch, and the row is still returned with its
                    // other fields as they were.
                    Date date = DateTimeHelper.parseDateFormat(REFER_LIST.get(position).getClickedAt());
                    String txt = DateTimeHelper.toPostDateTime(date);
                    holder.time.setText(txt);
                    // A reward is shown only when its text is not empty and the adapter is in "U"
                    // mode. Otherwise it is hidden and cleared, so a recycled row does not show an
                    // earlier row's reward.
                    if (REFER_LIST.get(position).getRewardValue().length() > 0 && on_off.equals("U")){
                        holder.rewards.setVisibility(View.VISIBLE);
                        holder.rewards.setText(REFER_LIST.get(position).getRewardValue());
                    }else {
                        holder.rewards.setVisibility(View.GONE);
                        holder.rewards.setText("");
                    }
                }
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public static class ViewHolder {

            public TextView text, time, rewards;
        }
    }

    public static class StepAdapter extends ArrayAdapter<String> {
        public static final String TAG = "StepAdapter";
        public final Context CONTEXT;
        public LayoutInflater LAYOUT_INFLATER;
        public String[] LIST;
        public String TYPE;

        /**
         * type decides how rows look: "STEP" and "NOTE" get styles, and any other value leaves
         * each row as it was inflated or recycled.
         */
        public StepAdapter(Context CONTEXT, String[] list, String type) {
            this.CONTEXT = CONTEXT;
            LIST = list;
            TYPE = type;
            LAYOUT_INFLATER = (LayoutInflater) CONTEXT.getSystemService(LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return LIST.length;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if (view == null) {
                view = LAYOUT_INFLATER.inflate(R.layout.list_step, parent, false);
                holder = new ViewHolder();
                holder.image = view.findViewById(R.id.step1);
                holder.text = view.findViewById(R.id.ref_step1);
                view.setTag(holder);
            } else {

                holder = (ViewHolder) view.getTag();
            }
            try{
                // Steps use the pointing icon with black text.
                if (LIST.length > 0 && TYPE.equals("STEP")) {
                    holder.image.setImageResource(R.drawable.pointing_left);
                    holder.text.setText(LIST[position]);
                    holder.text.setTextColor(Color.BLACK);
                }else if (LIST.length > 0 && TYPE.equals("NOTE")) {
                    holder.image.setImageResource(R.drawable.dot);
                    holder.text.setText(LIST[position]);
                    // Notes use the dot icon and a colour parsed from the AppConfig.FAILED string.
                    // If parseColor rejects that string, the exception is recorded and the row
                    // keeps its default colour.
                    holder.text.setTextColor(Color.parseColor(AppConfig.FAILED));
                }
            }catch (Exception e){
                FirebaseCrashlytics.getInstance().log(TAG);
                FirebaseCrashlytics.getInstance().recordException(e);
            }
            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        public static class ViewHolder {

            public TextView text;
            public ImageView image;
        }
    }
}
