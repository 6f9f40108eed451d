// Stand-in for the PaySprint onboarding SDK's screen (no registry serves the SDK; onboarding is a
// service no test host reaches). It takes the partner and merchant extras and answers at once that
// onboarding is still pending; the app then asks its server for the onboarding state.
package com.paysprint.onboardinglib.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class HostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("status", false);
        result.putExtra("response", 0);
        result.putExtra("message", "Onboarding pending for " + getIntent().getStringExtra("mCode"));
        setResult(RESULT_OK, result);
        finish();
    }
}
