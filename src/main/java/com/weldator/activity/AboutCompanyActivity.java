/*
 * Shows the about-us screen. It has a toolbar whose back arrow closes the activity, a label with
 * AppConfig.VERSION followed by the installed versionName, and a WebView that loads
 * AppConfig.DOMAIN plus /about-us. MyBrowser keeps every navigation inside that WebView and drives
 * one shared progress dialog field. The dialog is shown on page start and dismissed on page finish
 * or when the activity is destroyed.
 */
package com.weldator.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

public class AboutCompanyActivity extends AppCompatActivity {
    public static final String TAG = AboutCompanyActivity.class.getSimpleName();

    public PopupDialog dialog;
    public Context CONTEXT;
    public SessionManager session;
    public TextView  ver;

    static{
        // Runs once when the class loads, before any instance inflates its layout, so AppCompat
        // can use vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true); }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_aboutcompany);
        new SessionManager(this).ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());

        // CONTEXT keeps the activity itself, for the progress dialog, while the session uses the
        // application context.
        CONTEXT =this;
        session = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.aboutus));
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Any exception here, such as the package lookup failing, is only logged and skips the
        // rest of this block, so the page may never be loaded.
        try{
            ver = findViewById(R.id.ver);
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            ver.setText(AppConfig.VERSION+" "+version);

            WebView webview= findViewById(R.id.content);
            webview.setWebViewClient(new MyBrowser());
            webview.getSettings().setLoadsImagesAutomatically(true);
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webview.loadUrl(AppConfig.DOMAIN+"/about-us");
        }
        catch (Exception e){
            Log.e("Exception", " == " + e);
        }
    }

    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in this view and returning true keeps links from being handed to
            // another app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A dialog is shown on each page start, redirects included; any earlier one is
            // dismissed first, so the field holds only the latest one.
            hideDialog();
            dialog = session.PROGRESS_LOTTIE_ANIMATION(CONTEXT, Styles.PROGRESS,0,false);
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideDialog();
        }
    }


    /**
     * Does nothing when no dialog has been created yet.
     */
    public final void hideDialog(){
        if(dialog!=null) {
            dialog.dismissDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity's
        // window.
        hideDialog();
        super.onDestroy();
    }
}
