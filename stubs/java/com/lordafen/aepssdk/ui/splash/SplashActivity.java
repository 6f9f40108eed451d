// Stand-in for the AEPS SDK's entry screen (no registry serves the SDK; the bank service behind it
// can't be reached): started with the app's configuration, it shows the provider, the retailer's
// Aadhaar number and the main menu the app configured.
package com.lordafen.aepssdk.ui.splash;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lordafen.aepssdk.data.MenuAction;
import com.lordafen.aepssdk.util.config.AepsConfiguration;

import java.util.ArrayList;

public class SplashActivity extends Activity {

    public static final String EXTRA_CONFIGURATION = "aeps_configuration";
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AepsConfiguration configuration =
                (AepsConfiguration) getIntent().getSerializableExtra(EXTRA_CONFIGURATION);
        setTitle(String.valueOf(configuration.getProvider()));
        ArrayList<String> items = new ArrayList<>();
        for (MenuAction action : configuration.getMainMenu()) {
            items.add(action.name());
        }
        ListView menu = new ListView(this);
        TextView retailer = new TextView(this);
        retailer.setText(configuration.getRetailerDetail().getAadhaarNumber());
        menu.addHeaderView(retailer);
        menu.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items));
        setContentView(menu);
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Activity activity, AepsConfiguration configuration) {
            Intent intent = new Intent(activity, SplashActivity.class);
            intent.putExtra(EXTRA_CONFIGURATION, configuration);
            activity.startActivity(intent);
        }
    }
}
