/*
 * Binds the monitor base info layout, whose root is a ScrollView, to thirteen typed child views:
 * eight TextViews and five LinearLayouts. A caller either inflates the layout through one of the
 * inflate overloads, which then delegate to bind, or passes an already inflated root straight to
 * bind. bind looks up every id in a fixed order and constructs the binding only when all thirteen
 * are found, otherwise it throws naming the first missing id. After construction the fields never
 * change, and the root is reachable only through getRoot.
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

public final class Hgm1790FragementMonitorBaseInfoBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView so getRoot can return the concrete class rather than a plain
     * View.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final LinearLayout alarmView;

    @NonNull
    public final TextView dcdy;

    @NonNull
    public final TextView fdjwd;

    @NonNull
    public final TextView fdjzs;

    @NonNull
    public final TextView fdjzt;

    @NonNull
    public final TextView jyyl;

    @NonNull
    public final TextView labelRyw;

    @NonNull
    public final LinearLayout listAlarm;

    @NonNull
    public final LinearLayout listWarning;

    @NonNull
    public final TextView ryw;

    @NonNull
    public final LinearLayout viewRyw;

    @NonNull
    public final LinearLayout warningView;

    @NonNull
    public final TextView yckjzt;

    /**
     * Private, so the only path to an instance runs through bind and its complete set of
     * successful lookups.
     */
    private Hgm1790FragementMonitorBaseInfoBinding(@NonNull ScrollView rootView,
            @NonNull LinearLayout alarmView, @NonNull TextView dcdy, @NonNull TextView fdjwd,
            @NonNull TextView fdjzs, @NonNull TextView fdjzt, @NonNull TextView jyyl,
            @NonNull TextView labelRyw, @NonNull LinearLayout listAlarm,
            @NonNull LinearLayout listWarning, @NonNull TextView ryw,
            @NonNull LinearLayout viewRyw, @NonNull LinearLayout warningView,
            @NonNull TextView yckjzt) {
        this.rootView = rootView;
        this.alarmView = alarmView;
        this.dcdy = dcdy;
        this.fdjwd = fdjwd;
        this.fdjzs = fdjzs;
        this.fdjzt = fdjzt;
        this.jyyl = jyyl;
        this.labelRyw = labelRyw;
        this.listAlarm = listAlarm;
        this.listWarning = listWarning;
        this.ryw = ryw;
        this.viewRyw = viewRyw;
        this.warningView = warningView;
        this.yckjzt = yckjzt;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root is returned detached for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater derive layout params from the
        // container without adding the view, and the optional addView below does the attaching.
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.hgm1790_fragement_monitor_base_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790FragementMonitorBaseInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Each failed check breaks out of this labelled block, so the constructor call at its end
        // runs only when every lookup returned a view.
        missingId: {
            // Lookups run in the same order as the constructor parameters. For example, if both
            // fdjwd and ryw are absent, the exception names fdjwd because it is checked third and
            // ryw tenth.
            id = R.id.alarmView;
            LinearLayout alarmView = ViewBindings.findChildViewById(rootView, id);
            if (alarmView == null) {
                break missingId;
            }

            id = R.id.dcdy;
            TextView dcdy = ViewBindings.findChildViewById(rootView, id);
            if (dcdy == null) {
                break missingId;
            }

            id = R.id.fdjwd;
            TextView fdjwd = ViewBindings.findChildViewById(rootView, id);
            if (fdjwd == null) {
                break missingId;
            }

            id = R.id.fdjzs;
            TextView fdjzs = ViewBindings.findChildViewById(rootView, id);
            if (fdjzs == null) {
                break missingId;
            }

            id = R.id.fdjzt;
            TextView fdjzt = ViewBindings.findChildViewById(rootView, id);
            if (fdjzt == null) {
                break missingId;
            }

            id = R.id.jyyl;
            TextView jyyl = ViewBindings.findChildViewById(rootView, id);
            if (jyyl == null) {
                break missingId;
            }

            // The layout id label_ryw is stored in the camelCase field labelRyw; view_ryw becomes
            // viewRyw in the same way.
            id = R.id.label_ryw;
            TextView labelRyw = ViewBindings.findChildViewById(rootView, id);
            if (labelRyw == null) {
                break missingId;
            }

            id = R.id.listAlarm;
            LinearLayout listAlarm = ViewBindings.findChildViewById(rootView, id);
            if (listAlarm == null) {
                break missingId;
            }

            id = R.id.listWarning;
            LinearLayout listWarning = ViewBindings.findChildViewById(rootView, id);
            if (listWarning == null) {
                break missingId;
            }

            id = R.id.ryw;
            TextView ryw = ViewBindings.findChildViewById(rootView, id);
            if (ryw == null) {
                break missingId;
            }

            id = R.id.view_ryw;
            LinearLayout viewRyw = ViewBindings.findChildViewById(rootView, id);
            if (viewRyw == null) {
                break missingId;
            }

            id = R.id.warningView;
            LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }

            id = R.id.yckjzt;
            TextView yckjzt = ViewBindings.findChildViewById(rootView, id);
            if (yckjzt == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ScrollView, and a different root
            // type throws ClassCastException instead of the missing-view error.
            return new Hgm1790FragementMonitorBaseInfoBinding((ScrollView) rootView, alarmView, dcdy,
                    fdjwd, fdjzs, fdjzt, jyyl, labelRyw, listAlarm, listWarning, ryw, viewRyw,
                    warningView, yckjzt);
        }
        // id still holds the value from the failed lookup, and getResourceName converts it to its
        // package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
