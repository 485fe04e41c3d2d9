/*
 * Inflates the hgm6120_activity_monitor_main layout, or wraps a root that is already inflated, and
 * holds typed references to its three TextViews and one ScrollView. The one-argument inflate
 * delegates to the three-argument one, which always ends in bind. bind is the only caller of the
 * private constructor, so an instance exists only after every listed view has been found. getRoot
 * hands back the LinearLayout root, which is what a caller passes to setContentView or addView.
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

public final class Hgm6120ActivityMonitorMainBinding implements ViewBinding {

    @NonNull
    public final TextView mnBtnDlxs;

    @NonNull
    public final TextView mnBtnFdjzzt;

    @NonNull
    public final TextView mnBtnLsjl;

    @NonNull
    public final ScrollView scrollView1;

    private final LinearLayout rootView;

    private Hgm6120ActivityMonitorMainBinding(@NonNull final LinearLayout rootView,
                                              @NonNull final TextView mnBtnDlxs,
                                              @NonNull final TextView mnBtnFdjzzt,
                                              @NonNull final TextView mnBtnLsjl,
                                              @NonNull final ScrollView scrollView1) {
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
    public static Hgm6120ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no ViewGroup to build layout params from, so the
        // root element's own layout attributes are dropped; use the three-argument form when the
        // parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm6120ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the inflated root itself rather
        // than the parent; attaching, if asked for, is done by hand on the next lines.
        final View root = inflater.inflate(R.layout.hgm6120_activity_monitor_main, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm6120ActivityMonitorMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        // A break from this labeled block skips the return, and id is left holding the lookup that
        // failed.
        missingId: {
            id = R.id.mnBtn_dlxs;
            final TextView mnBtnDlxs = ViewBindings.findChildViewById(rootView, id);
            if (mnBtnDlxs == null) {
                break missingId;
            }
            id = R.id.mnBtn_fdjzzt;
            final TextView mnBtnFdjzzt = ViewBindings.findChildViewById(rootView, id);
            if (mnBtnFdjzzt == null) {
                break missingId;
            }
            id = R.id.mnBtn_lsjl;
            final TextView mnBtnLsjl = ViewBindings.findChildViewById(rootView, id);
            if (mnBtnLsjl == null) {
                break missingId;
            }
            id = R.id.scrollView1;
            final ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }
            // The layout's root element must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new Hgm6120ActivityMonitorMainBinding((LinearLayout) rootView, mnBtnDlxs,
                    mnBtnFdjzzt, mnBtnLsjl, scrollView1);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
