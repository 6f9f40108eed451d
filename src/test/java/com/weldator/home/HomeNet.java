package com.weldator.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.weldator.AccountNet;
import com.weldator.R;
import com.weldator.appsession.SessionManager;

/**
 * Test helper for the main screen's part: signs a seeded user of this part in at the server
 * stand-in (9876500051, a member, and 9876500055, a dealer, in stubs/server/data.json) or a new
 * one through the app's own sign-in, then marks the first launch after sign-in, as the sign-in
 * page does.
 */
public final class HomeNet {
    private HomeNet() {
    }

    /** Registers a new user (a Member, KYC not done) and signs it in. */
    public static SessionManager fresh(Context context, String name) throws Exception {
        return signIn(context, AccountNet.newUser(name), AccountNet.PASSWORD);
    }

    public static SessionManager signIn(Context context, String user, String password) throws Exception {
        try {
            // Picasso finds its context through a content provider that the test host lacks.
            Picasso.setSingletonInstance(new Picasso.Builder(context).build());
        } catch (IllegalStateException alreadySet) {
            // set by an earlier test in this sandbox
        }
        AccountNet.signInApp(context, user, password);
        SessionManager session = new SessionManager(context);
        session.setLoginFirstTime(true); // as the login page does on a sign-in
        return session;
    }

    /** Taps the tile or chooser entry of the grid whose label reads as given. */
    public static void tap(GridView grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View tile = grid.getAdapter().getView(i, null, grid);
            if (((TextView) tile.findViewById(R.id.android_gridview_text)).getText().toString().equals(label)) {
                grid.performItemClick(tile, i, i);
                return;
            }
        }
        throw new AssertionError("no tile " + label);
    }

    /** Taps the tile of the grid whose label reads as given and returns the screen it started from this one. */
    public static Intent tap(Activity screen, GridView grid, String label) {
        tap(grid, label);
        return shadowOf(screen).getNextStartedActivity();
    }
}
