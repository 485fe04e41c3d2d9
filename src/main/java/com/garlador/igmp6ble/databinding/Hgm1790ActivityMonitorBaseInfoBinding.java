/*
 * Binds the layout hgm1790_activity_monitor_base_info, which has a RelativeLayout root and one
 * required ViewPager child from the androidx viewpager library. bind is the only place an instance
 * is created. It throws NullPointerException naming the id when viewPager is absent, so the
 * viewPager field is never null.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;

public final class Hgm1790ActivityMonitorBaseInfoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ViewPager viewPager;

    private Hgm1790ActivityMonitorBaseInfoBinding(@NonNull RelativeLayout rootView,
            @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790ActivityMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is neither attached nor given layout params by a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790ActivityMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hgm1790_activity_monitor_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790ActivityMonitorBaseInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.viewPager;
            // Looks only among descendants of rootView; a ViewPager that was itself the root would
            // not be found.
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // A root of any type other than RelativeLayout fails here with ClassCastException.
            return new Hgm1790ActivityMonitorBaseInfoBinding((RelativeLayout) rootView, viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
