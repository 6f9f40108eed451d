/*
 * Shows six DTH operators with their customer-care numbers. onCreate inflates the view binding and
 * sets up a toolbar whose back arrow closes the screen. It then hands each name and number pair to
 * line, which fills both views from string resources and makes the number open the phone dialler.
 */
package com.weldator.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.databinding.ActivityDthhelplineBinding;

/**
 * The DTH helpline screen of the menu: each DTH operator's name and customer-care number; a tap
 * on a number opens the dialler with it.
 */
public class HelplineActivity extends AppCompatActivity {
    public ActivityDthhelplineBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDthhelplineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // This SessionManager is the app's own com.weldator class, not app.card.SessionManager,
        // and it is handed the window and its decor view after setContentView.
        new SessionManager(this).ApplyDisplayCutouts(getWindow(), getWindow().getDecorView());

        binding.toolbar.setTitle(getString(R.string.dth_tollfree));
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        line(binding.airteldthOne, binding.airteldthTwo, R.string.helpline_airtel, R.string.helpline_airtel_no);
        line(binding.bigtvOne, binding.bigtvTwo, R.string.helpline_bigtv, R.string.helpline_bigtv_no);
        line(binding.dishtvOne, binding.dishtvTwo, R.string.helpline_dishtv, R.string.helpline_dishtv_no);
        line(binding.sundirectOne, binding.sundirectTwo, R.string.helpline_sundirect, R.string.helpline_sundirect_no);
        line(binding.tataskyOne, binding.tataskyTwo, R.string.helpline_tatasky, R.string.helpline_tatasky_no);
        line(binding.videoconOne, binding.videoconTwo, R.string.helpline_videocon, R.string.helpline_videocon_no);
    }

    /**
     * Fills one row from its two string resources. number is final so the click listener can read
     * it, and it takes the view's text at the moment of the click.
     */
    private void line(TextView name, final TextView number, int nameRes, int numberRes) {
        name.setText(nameRes);
        number.setText(numberRes);
        number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialler with the number filled in rather than placing the
                // call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.getText())));
            }
        });
    }
}
