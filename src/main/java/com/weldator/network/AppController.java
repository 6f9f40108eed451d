/*
 * Application subclass that stores itself in a static field on start, initializes two payment
 * SDKs, and hands out one lazily built Volley RequestQueue to the rest of the app through
 * getInstance(). Requests go through addToRequestQueue with a tag, and cancelPendingRequests
 * cancels by that same tag. The class also deletes the app's private data directory contents,
 * keeping the lib entry.
 */
package com.weldator.network;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lordafen.aepssdk.app.AepsApplication;
import com.ralvario.finosdk.helpers.FinoApplication;

import java.io.File;

public class AppController extends Application {

    public static final String TAG = AppController.class.getSimpleName();

    public RequestQueue mRequestQueue;
    public static AppController mInstance;


    static {
        // Runs once when the class loads, before any screen inflates vector drawables from
        // resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the SDK init calls, so getInstance() is non-null from here on; before
        // onCreate it returns null.
        mInstance = this;

        AepsApplication.Companion.init(this);
        FinoApplication.init(this);
    }



    public static synchronized AppController getInstance() {
        return mInstance;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Done in attachBaseContext, before onCreate, so classes in secondary dex files can be
        // loaded when onCreate runs.
        MultiDex.install(base);
    }


    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Built from the application context on first use, so the queue never holds an
            // Activity and later calls reuse it.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // set the default tag if tag is empty
        req.setTag(TextUtils.isEmpty(tag) ? TAG : tag);
        getRequestQueue().add(req);
    }

    public <T> void addToRequestQueue(Request<T> req) {
        // Uses the same default TAG as an empty tag, so cancelPendingRequests(TAG) cancels both
        // kinds.
        req.setTag(TAG);
        getRequestQueue().add(req);
    }

    public void cancelPendingRequests(Object tag) {
        // If no request was ever queued the queue does not exist yet, and there is nothing to
        // cancel.
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }


    public void clearApplicationData() {
        File cache = getCacheDir();
        // The parent of the cache directory is the app's data directory, so everything under it
        // except lib is deleted, including the cache itself.
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                if (!s.equals("lib")) {
                    deleteDir(new File(appDir, s));
                }
            }
        }
    }

    public static boolean deleteDir(File dir) {
        // Depth first: children are deleted before their directory, and the first failure returns
        // false at once, leaving the remaining entries in place.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }

}
