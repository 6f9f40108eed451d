/*
 * Binds the activity_custom_main_home layout, whose root is a DrawerLayout, to typed fields for
 * that root, a NavigationView and a FrameLayout. The inflate overloads inflate the layout and pass
 * the root to bind. bind casts the root and resolves the two children by id, throwing with the
 * resource name of the first one absent.
 */
package com.weldator.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.weldator.R;

public final class ActivityCustomMainHomeBinding implements ViewBinding {

    @NonNull
    public final DrawerLayout rootView;

    /**
     * Same object as rootView, because bind fills both from one cast of the root.
     */
    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final NavigationView navView;

    @NonNull
    public final FrameLayout rootLayout;

    public ActivityCustomMainHomeBinding(@NonNull DrawerLayout rootView,
                                          @NonNull DrawerLayout drawerLayout,
                                          @NonNull NavigationView navView,
                                          @NonNull FrameLayout rootLayout) {
        this.rootView = rootView;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.rootLayout = rootLayout;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCustomMainHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCustomMainHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, inflate returns the layout root itself, which the DrawerLayout
        // cast in bind depends on; attaching to parent happens afterwards.
        View root = inflater.inflate(R.layout.activity_custom_main_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCustomMainHomeBinding bind(@NonNull View rootView) {
        // id holds the last looked-up view id so a missing view can be reported by name.
        int id;
        missingId: {
            // The cast comes before id is first assigned, so a root that is not a DrawerLayout
            // throws ClassCastException at once; id is never read on that path because the
            // exception leaves the method.
            DrawerLayout drawerLayout = (DrawerLayout) rootView;

            id = R.id.nav_view;
            NavigationView navView = ViewBindings.findChildViewById(rootView, id);
            if (navView == null) {
                break missingId;
            }

            id = R.id.rootLayout;
            FrameLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
            if (rootLayout == null) {
                break missingId;
            }

            return new ActivityCustomMainHomeBinding((DrawerLayout) rootView, drawerLayout, navView,
                    rootLayout);
        }
        // If nav_view is missing, id still holds R.id.nav_view and the message names it;
        // rootLayout is then never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
