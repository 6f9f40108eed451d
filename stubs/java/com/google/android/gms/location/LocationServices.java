// Stand-in for Play services' location entry point (the real package only forwards to the Play
// services app, which a test host lacks): hands out the settings client, which answers from
// Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public final class LocationServices {
    private LocationServices() {
    }

    public static SettingsClient getSettingsClient(Context context) {
        return new SettingsClient(context);
    }
}
