/*
 * Shows help and support details: customer care number, support hours, WhatsApp number, email,
 * address and app version. onCreate fills these views at once from values the SessionManager
 * already holds, and calls userSettings to request the settings endpoint with this activity as
 * listener. When onStatus receives "SET", the same views are filled again from the session. Clicks
 * open WhatsApp through a VIEW intent, or open AppPolicyActivity with a title and a page address
 * on the app domain.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.listener.RequestListener;
import com.weldator.popupdialoglib.Styles;
import com.weldator.request.SettingsRequest;

import java.util.HashMap;
import java.util.Map;

public class ContactDetailsActivity extends AppCompatActivity implements
        View.OnClickListener, RequestListener {

    public static final String TAG = "ContactDetailsActivity";

    static {
        // Runs once when the class loads, letting AppCompat inflate vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public TextView customer_care_no, support_email, support_hour, support_address, appversion, whatsapp_chat_time, whatsapp_chat;
    public Toolbar toolbar;
    public Context CONTEXT;
    public RequestListener requestListener;
    public SessionManager session;
    public Spanned result;

    @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden whenever this screen opens.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_contactus);

        SessionManager  sessionManager =     new SessionManager(this);
        sessionManager.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());

        CONTEXT = this;
        requestListener = this;
        session = new SessionManager(getApplicationContext());


        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mToolbar.setTitle(getResources().getString(R.string.help_and_support));
        mToolbar.setNavigationIcon(R.drawable.ic_arrow);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The request starts before the views below are looked up. onStatus finds each view again
        // itself, so its update does not depend on these fields being assigned first.
        userSettings();

        customer_care_no = (TextView) findViewById(R.id.customer_care_no);
        customer_care_no.setText(session.getSupportcontact());
        support_hour = (TextView) findViewById(R.id.support_hour);
        // Hours are shown after the label and a blank line; the chat time below reuses the same
        // support hours.
        support_hour.setText(getResources().getString(R.string.support_time) + "\n\n" + session.getSupporthrs());
        whatsapp_chat_time = (TextView) findViewById(R.id.whatsapp_chat_time);
        whatsapp_chat_time.setText(getResources().getString(R.string.chat) + "\n\n" + session.getSupporthrs());
        whatsapp_chat = (TextView) findViewById(R.id.whatsapp_chat);
        whatsapp_chat.setText(session.getWhatsappnumber());
        support_email = (TextView) findViewById(R.id.support_email);
        support_email.setText(session.getSupportemail());
        support_address = (TextView) findViewById(R.id.support_address);
        support_address.setText(session.getSupportaddress());
        appversion = (TextView) findViewById(R.id.appversion);

        try {
            // The version name comes from the package manager; if that lookup fails, the error is
            // logged and appversion keeps its layout text.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            appversion.setText("App Version: " + packageInfo.versionName);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }


        // All these views share this activity as their listener, and onClick tells them apart by
        // id.
        findViewById(R.id.customer_view).setOnClickListener(this);
        findViewById(R.id.whatsapp_view).setOnClickListener(this);
        findViewById(R.id.customer_email).setOnClickListener(this);
        findViewById(R.id.address_view).setOnClickListener(this);
        findViewById(R.id.btn_tc).setOnClickListener(this);
        findViewById(R.id.btn_pp).setOnClickListener(this);
        findViewById(R.id.btn_com).setOnClickListener(this);

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {

        try {
            if (v.getId() == R.id.whatsapp_view) {
                // The "TEXT" placeholder in the WhatsApp URL template is replaced by the session's
                // number. If no installed app can open the URI, startActivity throws and the catch
                // below logs it.
                String url = AppConfig.WHSAPP.replace("TEXT", session.getWhatsappnumber());
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
            } else if (v.getId() == R.id.btn_tc) {
                // CONTEXT is this activity, so the cast holds. The TYPE extra carries the page
                // address, built as DOMAIN plus the terms path.
                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_term));
                intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/terms-conditions");
                ((Activity) CONTEXT).startActivity(intent);
            } else if (v.getId() == R.id.btn_pp) {
                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.title_nav_privacy_policy));
                intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN + "/privacy-policy");
                ((Activity) CONTEXT).startActivity(intent);
            } else if (v.getId() == R.id.btn_com) {
                Intent intent = new Intent(CONTEXT, AppPolicyActivity.class);
                intent.putExtra(AppConfig.TITLE, CONTEXT.getResources().getString(R.string.app_name));
                // The company button passes the bare domain as the page address, with the app name
                // as the title.
                intent.putExtra(AppConfig.TYPE, AppConfig.DOMAIN);
                ((Activity) CONTEXT).startActivity(intent);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }

    }

    /**
     * Sends only the format parameter to the settings endpoint. When offline, it shows an alert,
     * and the views keep the values already in the session.
     */
    public final void userSettings() {
        try {
            if (SessionManager.networkCheck.checkNow(CONTEXT)) {
                Map<String, String> param = new HashMap<String, String>();
                param.put(AppConfig.FORMAT, AppConfig.JSON);
                SettingsRequest.getInstance(CONTEXT).serverRequest(requestListener, AppConfig.SETTINGS_URL, param);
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
     * Only "SET" refreshes the views from the session; any other code is ignored without an alert.
     * A null code throws and is caught below.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onStatus(String code, String message) {
        try {
            if (code.equals("SET")) {
                customer_care_no = (TextView) findViewById(R.id.customer_care_no);
                customer_care_no.setText(session.getSupportcontact());
                support_hour = (TextView) findViewById(R.id.support_hour);
                support_hour.setText(getResources().getString(R.string.support_time) + "\n\n" + session.getSupporthrs());
                whatsapp_chat_time = (TextView) findViewById(R.id.whatsapp_chat_time);
                whatsapp_chat_time.setText(getResources().getString(R.string.chat) + "\n\n" + session.getSupporthrs());
                whatsapp_chat = (TextView) findViewById(R.id.whatsapp_chat);
                whatsapp_chat.setText(session.getWhatsappnumber());
                support_email = (TextView) findViewById(R.id.support_email);
                support_email.setText(session.getSupportemail());
                support_address = (TextView) findViewById(R.id.support_address);
                support_address.setText(session.getSupportaddress());
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log(TAG);
            FirebaseCrashlytics.getInstance().recordException(e);
            Log.e("Exception", " == " + e);
        }
    }
}
