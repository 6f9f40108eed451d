/*
 * Shows a web page inside the app, titled and addressed by the launching intent. onCreate reads a
 * title and a URL from the intent extras, puts the title on the toolbar and loads the URL into a
 * WebView. The nested MyBrowser client keeps link navigation inside that WebView. It ties each
 * page start and finish to showing and dismissing the one progress dialog, created in onCreate and
 * shared through pDialog. The toolbar arrow just finishes the activity.
 */
package com.weldator.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.config.AppConfig;
import com.weldator.popupdialoglib.PopupDialog;
import com.weldator.popupdialoglib.Styles;

public class AppPolicyActivity extends AppCompatActivity {
    public Context CONTEXT;
    public static final String TAG = AppPolicyActivity.class.getSimpleName();
    public WebView mWebview;
    public PopupDialog pDialog;
    /**
     * Both come from the intent extras, and type holds the address passed to loadUrl rather than a
     * category. Without extras both stay null and are passed on as they are.
     */
    public String title,type;
    public SessionManager session;
    static {
        // Runs once when the class loads, so vector drawable resources such as the navigation
        // arrow can be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_policy);
        // Cutout handling gets a SessionManager bound to this activity along with this window's
        // decor view; the session field below uses the application context instead.
        SessionManager cutoutSession = new SessionManager(AppPolicyActivity.this);
        cutoutSession.ApplyDisplayCutouts(getWindow(),getWindow().getDecorView());
        CONTEXT =this;
        session =new SessionManager(getApplicationContext());
        pDialog = PopupDialog.getInstance(this);
        try {
            Bundle extras = getIntent().getExtras();
            if(extras != null){
                // The casts throw ClassCastException if an extra is not a String; the catch below
                // logs it, reports it to Crashlytics and leaves the fields unchanged.
                title  =(String)extras.get(AppConfig.TITLE);
                type  =(String)extras.get(AppConfig.TYPE);
            }
        }catch (Exception e){
            Log.e("Exception"," == " +e);
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        //============================Action_bar================================================
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.ic_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mWebview  = (WebView)findViewById(R.id.content);
        mWebview .setWebViewClient(new MyBrowser());
        mWebview .getSettings().setLoadsImagesAutomatically(true);
        mWebview .setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        mWebview .loadUrl(type);
    }
    public class MyBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL in the same view and returning true keeps the navigation in this
            // WebView instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Pairs with hideDialog in onPageFinished; because the dialog cannot be cancelled, a
            // finished page is the only thing here that closes it.
            showDialog();
        }
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            hideDialog();
        }
    }
    public final void showDialog() {
        if (pDialog != null) {
            pDialog.setStyle(Styles.PROGRESS)
                    .setProgressDialogTint(getResources().getColor(R.color.colorPrimary))
                    .setCancelable(false)
                    .showDialog();
        }
    }
    private void hideDialog() {
        if (pDialog != null) {
            pDialog.dismissDialog();
        }
    }
}
