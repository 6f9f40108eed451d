/*
 * Clients bind to it and call requestLocationUpdates on the instance from LocalBinder.getService.
 * Fixes from the enabled GPS and network providers then arrive on the main thread, and each one
 * overwrites the latitude and longitude strings in SessionManager. onCreate sets up the
 * LocationManager and the session that all later calls use, and unbinding removes every
 * registration of this listener at once.
 */
package com.weldator.service;

import android.Manifest;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.weldator.appsession.SessionManager;

/**
 * The bound service that keeps the phone's position: after requestLocationUpdates() every fix from
 * Android's LocationManager is stored in the session (getLatitude/getLongitude), where the
 * screens read it. Updates stop when the last client unbinds.
 */
public class LocationUpdatesService extends Service implements LocationListener {
    /**
     * Minimum time between updates from a provider. No minimum distance is set, so a fix may
     * repeat the same position.
     */
    private static final long INTERVAL_MS = 10000;
    private final IBinder mBinder = new LocalBinder();
    private LocationManager mLocationManager;
    private SessionManager session;

    public class LocalBinder extends Binder {
        public LocationUpdatesService getService() {
            return LocationUpdatesService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        session = new SessionManager(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        removeLocationUpdates();
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    /** Starts the updates; without the location permission nothing happens. */
    public void requestLocationUpdates() {
        if (mLocationManager == null
                || checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // GPS first, then network. Both are registered when enabled, so fixes from either one
        // overwrite the session in the order they arrive.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (mLocationManager.isProviderEnabled(provider)) {
                // A cached fix is stored at once, so the session has a position before the first
                // live update.
                Location last = mLocationManager.getLastKnownLocation(provider);
                if (last != null) {
                    onLocationChanged(last);
                }
                // Callbacks are delivered on the main looper, so onLocationChanged runs on the UI
                // thread whichever thread made this call.
                mLocationManager.requestLocationUpdates(provider, INTERVAL_MS, 0f, this, Looper.getMainLooper());
            }
        }
    }

    public void removeLocationUpdates() {
        if (mLocationManager != null) {
            // One call unregisters this listener from both providers.
            mLocationManager.removeUpdates(this);
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        // Stored as decimal text; e.g. a latitude of 12.9716 becomes "12.9716".
        session.setLatitude(String.valueOf(location.getLatitude()));
        session.setLongitude(String.valueOf(location.getLongitude()));
    }

    /**
     * No-op: only position fixes are used.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
