/*
 * Binds the layout hgm1790_activity_monitor_main: a LinearLayout root holding three TextViews and
 * a ScrollView, all found by id in bind. The ids mnBtn_lsjl and scrollView1 are the same ones
 * Hgm1790ActivityConfigMainBinding binds. Through inflate, each class finds them in its own
 * layout. As in the other classes, bind either returns a binding with every field set or throws
 * NullPointerException naming the first absent id.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm1790ActivityMonitorMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView mnBtnDlxs;
    @NonNull
    public final TextView mnBtnFdjzzt;
    @NonNull
    public final TextView mnBtnLsjl;
    @NonNull
    public final ScrollView scrollView1;

    /**
     * Only bind calls this, after checking each view for null. The three TextView parameters share
     * a type, so their order must match the call in bind.
     */
    private Hgm1790ActivityMonitorMainBinding(@NonNull LinearLayout rootView, @NonNull TextView mnBtnDlxs,
            @NonNull TextView mnBtnFdjzzt, @NonNull TextView mnBtnLsjl, @NonNull ScrollView scrollView1) {
        this.rootView = rootView;
        this.mnBtnDlxs = mnBtnDlxs;
        this.mnBtnFdjzzt = mnBtnFdjzzt;
        this.mnBtnLsjl = mnBtnLsjl;
        this.scrollView1 = scrollView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; with attachToParent true the root is added to parent
        // below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.hgm1790_activity_monitor_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790ActivityMonitorMainBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run mnBtn_dlxs, mnBtn_fdjzzt, mnBtn_lsjl, then scrollView1; if mnBtn_dlxs is
            // present and mnBtn_fdjzzt is absent, the break leaves id at R.id.mnBtn_fdjzzt.
            id = R.id.mnBtn_dlxs;
            TextView mnBtnDlxs = ViewBindings.findChildViewById(rootView, id);
            if (mnBtnDlxs == null) {
                break missingId;
            }

            id = R.id.mnBtn_fdjzzt;
            TextView mnBtnFdjzzt = ViewBindings.findChildViewById(rootView, id);
            if (mnBtnFdjzzt == null) {
                break missingId;
            }

            id = R.id.mnBtn_lsjl;
            TextView mnBtnLsjl = ViewBindings.findChildViewById(rootView, id);
            if (mnBtnLsjl == null) {
                break missingId;
            }

            id = R.id.scrollView1;
            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            return new Hgm1790ActivityMonitorMainBinding((LinearLayout) rootView, mnBtnDlxs, mnBtnFdjzzt,
                    mnBtnLsjl, scrollView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // A layout missing any of these ids fails as soon as the binding is created rather than
        // later when a field is used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
