/*
 * Inflates activity_main with no parent and keeps its root and the bottom navigation view; the
 * root must be a LinearLayout or inflate throws ClassCastException.
 */
package com.brivilio.coldshowerpro.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.brivilio.coldshowerpro.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * View binding of activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final BottomNavigationView navView;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById gives null when nav_view is missing, and nothing here checks for that.
        this.navView = rootView.findViewById(R.id.nav_view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }
}
