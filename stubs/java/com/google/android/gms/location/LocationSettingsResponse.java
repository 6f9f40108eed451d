// Stand-in for Play services' location-settings answer (the real package only forwards to the Play
// services app, which a test host lacks): given when a location provider is on.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
