/*
 * Reports whether the system ConnectivityManager sees a connected active network at the moment of
 * the call.
 */
package com.weldator.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the phone has a network connection right now.
 */
public class NetWorkCheck {

    public boolean checkNow(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        // With no active network the info is null and the method returns false, as it also does
        // when the service is missing.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
