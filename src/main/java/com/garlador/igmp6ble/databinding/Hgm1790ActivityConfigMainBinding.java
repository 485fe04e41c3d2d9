/*
 * Binds the views of the layout hgm1790_activity_config_main. Both inflate paths end in bind,
 * which looks up eighteen child views by id and passes them with the root to the private
 * constructor. The result holds sixteen TextViews, one plain View and one ScrollView in public
 * final fields, and getRoot returns the LinearLayout root. If any lookup fails, bind throws
 * instead of returning a partly filled object, so every field of a constructed binding is
 * non-null.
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

public final class Hgm1790ActivityConfigMainBinding implements ViewBinding {
    /**
     * bind casts the view it receives to LinearLayout before storing it here, so getRoot can
     * return that narrower type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView cfgBtnCgq;
    @NonNull
    public final TextView cfgBtnDsbkj;
    @NonNull
    public final TextView cfgBtnDskj;
    @NonNull
    public final TextView cfgBtnDsq;
    @NonNull
    public final TextView cfgBtnFdj;
    @NonNull
    public final TextView cfgBtnFz;
    @NonNull
    public final TextView cfgBtnJdqsck;
    @NonNull
    public final TextView cfgBtnKg;
    @NonNull
    public final TextView cfgBtnKglsrk;
    @NonNull
    public final TextView cfgBtnMksz;
    @NonNull
    public final TextView cfgBtnRywcgq;
    @NonNull
    public final TextView cfgBtnSd;
    /**
     * Looked up as a plain View rather than a TextView, so only View methods are available on it
     * without a cast.
     */
    @NonNull
    public final View cfgBtnSdLine;
    @NonNull
    public final TextView cfgBtnWdcgq;
    @NonNull
    public final TextView cfgBtnWh;
    @NonNull
    public final TextView cfgBtnYlcgq;
    /**
     * Unlike the cfgBtn_ fields, this and scrollView1 use the ids mnBtn_lsjl and scrollView1,
     * which Hgm1790ActivityMonitorMainBinding also binds.
     */
    @NonNull
    public final TextView mnBtnLsjl;
    @NonNull
    public final ScrollView scrollView1;

    /**
     * Private, so bind is the only way to get an instance. Most parameters share the TextView
     * type, so a change in their order would still compile and would silently swap fields; it must
     * match the call in bind.
     */
    private Hgm1790ActivityConfigMainBinding(@NonNull LinearLayout rootView,
            @NonNull TextView cfgBtnCgq,
            @NonNull TextView cfgBtnDsbkj,
            @NonNull TextView cfgBtnDskj,
            @NonNull TextView cfgBtnDsq,
            @NonNull TextView cfgBtnFdj,
            @NonNull TextView cfgBtnFz,
            @NonNull TextView cfgBtnJdqsck,
            @NonNull TextView cfgBtnKg,
            @NonNull TextView cfgBtnKglsrk,
            @NonNull TextView cfgBtnMksz,
            @NonNull TextView cfgBtnRywcgq,
            @NonNull TextView cfgBtnSd,
            @NonNull View cfgBtnSdLine,
            @NonNull TextView cfgBtnWdcgq,
            @NonNull TextView cfgBtnWh,
            @NonNull TextView cfgBtnYlcgq,
            @NonNull TextView mnBtnLsjl,
            @NonNull ScrollView scrollView1) {
        this.rootView = rootView;
        this.cfgBtnCgq = cfgBtnCgq;
        this.cfgBtnDsbkj = cfgBtnDsbkj;
        this.cfgBtnDskj = cfgBtnDskj;
        this.cfgBtnDsq = cfgBtnDsq;
        this.cfgBtnFdj = cfgBtnFdj;
        this.cfgBtnFz = cfgBtnFz;
        this.cfgBtnJdqsck = cfgBtnJdqsck;
        this.cfgBtnKg = cfgBtnKg;
        this.cfgBtnKglsrk = cfgBtnKglsrk;
        this.cfgBtnMksz = cfgBtnMksz;
        this.cfgBtnRywcgq = cfgBtnRywcgq;
        this.cfgBtnSd = cfgBtnSd;
        this.cfgBtnSdLine = cfgBtnSdLine;
        this.cfgBtnWdcgq = cfgBtnWdcgq;
        this.cfgBtnWh = cfgBtnWh;
        this.cfgBtnYlcgq = cfgBtnYlcgq;
        this.mnBtnLsjl = mnBtnLsjl;
        this.scrollView1 = scrollView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is not attached and gets no layout params from a
     * container; the caller must add getRoot() to a hierarchy itself.
     */
    @NonNull
    public static Hgm1790ActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790ActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false, so the inflater returns the layout's own root rather than the
        // parent. A given parent still supplies layout params for that root.
        View root = inflater.inflate(R.layout.hgm1790_activity_config_main, parent, false);
        // Attaching needs a non-null parent; with a null parent and attachToParent true, this call
        // throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790ActivityConfigMainBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Each step stores its id and then breaks on null, in the fixed order below, so only the
        // first missing view is reported. If cfgBtn_cgq is found but cfgBtn_dsbkj is not, id is
        // left at R.id.cfgBtn_dsbkj.
        missingId: {
            id = R.id.cfgBtn_cgq;
            // Searches the children of rootView and their descendants, not rootView itself; a root
            // that is not a ViewGroup makes this first lookup fail.
            TextView cfgBtnCgq = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnCgq == null) {
                break missingId;
            }

            id = R.id.cfgBtn_dsbkj;
            TextView cfgBtnDsbkj = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnDsbkj == null) {
                break missingId;
            }

            id = R.id.cfgBtn_dskj;
            TextView cfgBtnDskj = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnDskj == null) {
                break missingId;
            }

            id = R.id.cfgBtn_dsq;
            TextView cfgBtnDsq = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnDsq == null) {
                break missingId;
            }

            id = R.id.cfgBtn_fdj;
            TextView cfgBtnFdj = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnFdj == null) {
                break missingId;
            }

            id = R.id.cfgBtn_fz;
            TextView cfgBtnFz = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnFz == null) {
                break missingId;
            }

            id = R.id.cfgBtn_jdqsck;
            TextView cfgBtnJdqsck = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnJdqsck == null) {
                break missingId;
            }

            id = R.id.cfgBtn_kg;
            TextView cfgBtnKg = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnKg == null) {
                break missingId;
            }

            id = R.id.cfgBtn_kglsrk;
            TextView cfgBtnKglsrk = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnKglsrk == null) {
                break missingId;
            }

            id = R.id.cfgBtn_mksz;
            TextView cfgBtnMksz = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnMksz == null) {
                break missingId;
            }

            id = R.id.cfgBtn_rywcgq;
            TextView cfgBtnRywcgq = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnRywcgq == null) {
                break missingId;
            }

            id = R.id.cfgBtn_sd;
            TextView cfgBtnSd = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnSd == null) {
                break missingId;
            }

            id = R.id.cfgBtn_sd_line;
            View cfgBtnSdLine = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnSdLine == null) {
                break missingId;
            }

            id = R.id.cfgBtn_wdcgq;
            TextView cfgBtnWdcgq = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnWdcgq == null) {
                break missingId;
            }

            id = R.id.cfgBtn_wh;
            TextView cfgBtnWh = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnWh == null) {
                break missingId;
            }

            id = R.id.cfgBtn_ylcgq;
            TextView cfgBtnYlcgq = ViewBindings.findChildViewById(rootView, id);
            if (cfgBtnYlcgq == null) {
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

            // Reached only when all eighteen lookups succeeded; the cast throws ClassCastException
            // if the bound root is not a LinearLayout.
            return new Hgm1790ActivityConfigMainBinding((LinearLayout) rootView, cfgBtnCgq, cfgBtnDsbkj,
                    cfgBtnDskj, cfgBtnDsq, cfgBtnFdj, cfgBtnFz, cfgBtnJdqsck, cfgBtnKg, cfgBtnKglsrk,
                    cfgBtnMksz, cfgBtnRywcgq, cfgBtnSd, cfgBtnSdLine, cfgBtnWdcgq, cfgBtnWh, cfgBtnYlcgq,
                    mnBtnLsjl, scrollView1);
        }
        // The message carries the full resource name, for example "Missing required view with ID:
        // com.garlador.igmp6ble:id/cfgBtn_cgq".
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get an exception, never a null binding, so the result of bind needs no null
        // check.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
