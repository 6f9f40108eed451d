package com.weldator.aeps;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.location.LocationManager;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;
import com.weldator.service.LocationUpdatesService;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Random;

/**
 * Test helper for the AEPS, micro ATM and settlement screens: signs in the stand-in's aepsuser1 (who has
 * an Aadhaar number, AEPS transactions and a settlement balance), with the settings, location
 * permission and location service the screens use.
 */
public final class AepsNet {
    private AepsNet() {
    }

    /** aepsuser1 signed in as the login screen does, location ready. */
    public static SessionManager signIn(Context context) throws Exception {
        return signIn(context, "aepsuser1", "Aeps@123");
    }

    /** The user signed in as the login screen does (its profile in the session), location ready. */
    public static SessionManager signIn(Context context, String user, String password) throws Exception {
        // Firebase's session client throws on its own thread on the test host (see RechargeNet).
        Thread.UncaughtExceptionHandler crash = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            if (!thread.getName().startsWith("Firebase") && crash != null) crash.uncaughtException(thread, e);
        });
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        AccountNet.signInApp(context, user, password);
        SessionManager session = new SessionManager(context);
        // Location granted and on, and the location service bound, as the screens ask for them.
        Application app = (Application) context.getApplicationContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        LocationUpdatesService service = Robolectric.buildService(LocationUpdatesService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, LocationUpdatesService.class), service.onBind(new Intent()));
        return session;
    }

    /** A new account number, so tests never meet an account an earlier run added. */
    public static String accountNo() {
        return "5010" + (10000000 + new Random().nextInt(89999999));
    }

    /** The stand-in's answer for the session's user at a path of /ws/mobile/v5. */
    public static JSONObject get(SessionManager session, String path) throws Exception {
        return new JSONObject(AccountNet.post(path, "apiToken", session.getApiToken()));
    }

    /** The dialog now on top (a Dialog the screen built, not a popup alert). */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void type(Dialog d, int id, String text) {
        ((EditText) d.findViewById(id)).setText(text);
    }

    /** The list's row of this account number, laid out; fails the wait if it never shows. */
    public static View row(Activity screen, String accountNo) {
        RecyclerView list = screen.findViewById(R.id.activity_listview);
        View[] found = new View[1];
        AccountNet.waitFor(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View v = list.getChildAt(i);
                android.widget.TextView no = v.findViewById(R.id.accountnumber);
                if (no != null && no.getText().toString().equals(accountNo)) found[0] = v;
            }
            return found[0] != null;
        });
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return found[0];
    }
}
