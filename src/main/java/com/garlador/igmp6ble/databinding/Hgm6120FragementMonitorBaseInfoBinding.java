/*
 * Inflates the hgm6120_fragement_monitor_base_info layout, or wraps a root that is already
 * inflated, and binds 21 child views (16 TextViews and 5 LinearLayouts) to final fields under a
 * ScrollView root. Both inflate overloads end in bind, which looks each id up in a fixed order and
 * builds the instance only when all of them are present. The private constructor receives the
 * views in that same order. Callers then read or fill the fields directly and place getRoot into
 * their view tree.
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

public final class Hgm6120FragementMonitorBaseInfoBinding implements ViewBinding {

    /**
     * The root here is a ScrollView, unlike the LinearLayout roots of the activity bindings, so
     * getRoot and the cast in bind both use that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Five of the bound views are LinearLayouts (alarmView, listAlarm, listWarning, viewZqxx,
     * warningView); the remaining sixteen fields are TextViews.
     */
    @NonNull
    public final LinearLayout alarmView;

    @NonNull
    public final TextView dcdy;

    @NonNull
    public final TextView djdy;

    @NonNull
    public final TextView fdjwd;

    @NonNull
    public final TextView fdjzs;

    @NonNull
    public final TextView jqkwd;

    @NonNull
    public final TextView jywd;

    @NonNull
    public final TextView jyyl;

    @NonNull
    public final LinearLayout listAlarm;

    @NonNull
    public final LinearLayout listWarning;

    @NonNull
    public final TextView ljryxh;

    @NonNull
    public final TextView lqyw;

    @NonNull
    public final TextView lqyyl;

    @NonNull
    public final TextView pqkwd;

    @NonNull
    public final TextView ryw;

    @NonNull
    public final TextView rywd;

    @NonNull
    public final TextView ryxh;

    @NonNull
    public final TextView ryyl;

    @NonNull
    public final LinearLayout viewZqxx;

    @NonNull
    public final LinearLayout warningView;

    @NonNull
    public final TextView wlyl;

    /**
     * Parameters follow the id order used in bind. Sixteen of them share the type TextView, so
     * swapping two of them still compiles and silently binds the wrong view to a field. Keep this
     * list, the assignments and the call in bind in the same order.
     */
    private Hgm6120FragementMonitorBaseInfoBinding(@NonNull final ScrollView rootView,
                                                   @NonNull final LinearLayout alarmView,
                                                   @NonNull final TextView dcdy,
                                                   @NonNull final TextView djdy,
                                                   @NonNull final TextView fdjwd,
                                                   @NonNull final TextView fdjzs,
                                                   @NonNull final TextView jqkwd,
                                                   @NonNull final TextView jywd,
                                                   @NonNull final TextView jyyl,
                                                   @NonNull final LinearLayout listAlarm,
                                                   @NonNull final LinearLayout listWarning,
                                                   @NonNull final TextView ljryxh,
                                                   @NonNull final TextView lqyw,
                                                   @NonNull final TextView lqyyl,
                                                   @NonNull final TextView pqkwd,
                                                   @NonNull final TextView ryw,
                                                   @NonNull final TextView rywd,
                                                   @NonNull final TextView ryxh,
                                                   @NonNull final TextView ryyl,
                                                   @NonNull final LinearLayout viewZqxx,
                                                   @NonNull final LinearLayout warningView,
                                                   @NonNull final TextView wlyl) {
        this.rootView = rootView;
        this.alarmView = alarmView;
        this.dcdy = dcdy;
        this.djdy = djdy;
        this.fdjwd = fdjwd;
        this.fdjzs = fdjzs;
        this.jqkwd = jqkwd;
        this.jywd = jywd;
        this.jyyl = jyyl;
        this.listAlarm = listAlarm;
        this.listWarning = listWarning;
        this.ljryxh = ljryxh;
        this.lqyw = lqyw;
        this.lqyyl = lqyyl;
        this.pqkwd = pqkwd;
        this.ryw = ryw;
        this.rywd = rywd;
        this.ryxh = ryxh;
        this.ryyl = ryyl;
        this.viewZqxx = viewZqxx;
        this.warningView = warningView;
        this.wlyl = wlyl;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm6120FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout attributes are not applied; pass the container
        // to the three-argument form when one exists.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm6120FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                 @Nullable ViewGroup parent,
                                                                 boolean attachToParent) {
        // attachToRoot stays false so the inflated root, not parent, comes back; parent is still
        // passed so the root gets layout params generated for it.
        final View root = inflater.inflate(R.layout.hgm6120_fragement_monitor_base_info, parent, false);
        if (attachToParent) {
            // parent must not be null here, or addView throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm6120FragementMonitorBaseInfoBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        // The labeled block gives a single exit for every missing view: each failed check breaks
        // out, the return is skipped, and id names the view that failed.
        missingId: {
            // findChildViewById searches below rootView, so an id carried only by the root itself
            // is not matched.
            id = R.id.alarmView;
            // The generic result is cast to the declared type on assignment, so a view with this
            // id but a different class throws ClassCastException here instead of taking the
            // missing-view path.
            final LinearLayout alarmView = ViewBindings.findChildViewById(rootView, id);
            if (alarmView == null) {
                break missingId;
            }
            id = R.id.dcdy;
            final TextView dcdy = ViewBindings.findChildViewById(rootView, id);
            if (dcdy == null) {
                break missingId;
            }
            id = R.id.djdy;
            final TextView djdy = ViewBindings.findChildViewById(rootView, id);
            if (djdy == null) {
                break missingId;
            }
            id = R.id.fdjwd;
            final TextView fdjwd = ViewBindings.findChildViewById(rootView, id);
            if (fdjwd == null) {
                break missingId;
            }
            id = R.id.fdjzs;
            final TextView fdjzs = ViewBindings.findChildViewById(rootView, id);
            if (fdjzs == null) {
                break missingId;
            }
            id = R.id.jqkwd;
            final TextView jqkwd = ViewBindings.findChildViewById(rootView, id);
            if (jqkwd == null) {
                break missingId;
            }
            id = R.id.jywd;
            final TextView jywd = ViewBindings.findChildViewById(rootView, id);
            if (jywd == null) {
                break missingId;
            }
            id = R.id.jyyl;
            final TextView jyyl = ViewBindings.findChildViewById(rootView, id);
            if (jyyl == null) {
                break missingId;
            }
            // Example: if the layout lacks listAlarm, the eight lookups before it succeed, id
            // becomes R.id.listAlarm, the check breaks out, and the exception names listAlarm;
            // listWarning and every later id are never searched.
            id = R.id.listAlarm;
            final LinearLayout listAlarm = ViewBindings.findChildViewById(rootView, id);
            if (listAlarm == null) {
                break missingId;
            }
            id = R.id.listWarning;
            final LinearLayout listWarning = ViewBindings.findChildViewById(rootView, id);
            if (listWarning == null) {
                break missingId;
            }
            id = R.id.ljryxh;
            final TextView ljryxh = ViewBindings.findChildViewById(rootView, id);
            if (ljryxh == null) {
                break missingId;
            }
            id = R.id.lqyw;
            final TextView lqyw = ViewBindings.findChildViewById(rootView, id);
            if (lqyw == null) {
                break missingId;
            }
            id = R.id.lqyyl;
            final TextView lqyyl = ViewBindings.findChildViewById(rootView, id);
            if (lqyyl == null) {
                break missingId;
            }
            id = R.id.pqkwd;
            final TextView pqkwd = ViewBindings.findChildViewById(rootView, id);
            if (pqkwd == null) {
                break missingId;
            }
            id = R.id.ryw;
            final TextView ryw = ViewBindings.findChildViewById(rootView, id);
            if (ryw == null) {
                break missingId;
            }
            id = R.id.rywd;
            final TextView rywd = ViewBindings.findChildViewById(rootView, id);
            if (rywd == null) {
                break missingId;
            }
            id = R.id.ryxh;
            final TextView ryxh = ViewBindings.findChildViewById(rootView, id);
            if (ryxh == null) {
                break missingId;
            }
            id = R.id.ryyl;
            final TextView ryyl = ViewBindings.findChildViewById(rootView, id);
            if (ryyl == null) {
                break missingId;
            }
            // The field name is this id in camel case, the same mapping used for every other
            // field.
            id = R.id.view_zqxx;
            final LinearLayout viewZqxx = ViewBindings.findChildViewById(rootView, id);
            if (viewZqxx == null) {
                break missingId;
            }
            id = R.id.warningView;
            final LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
            if (warningView == null) {
                break missingId;
            }
            id = R.id.wlyl;
            final TextView wlyl = ViewBindings.findChildViewById(rootView, id);
            if (wlyl == null) {
                break missingId;
            }
            // Requires a ScrollView root element; the 21 views are passed in constructor order.
            return new Hgm6120FragementMonitorBaseInfoBinding((ScrollView) rootView, alarmView,
                    dcdy, djdy, fdjwd, fdjzs, jqkwd, jywd, jyyl, listAlarm, listWarning, ljryxh,
                    lqyw, lqyyl, pqkwd, ryw, rywd, ryxh, ryyl, viewZqxx, warningView, wlyl);
        }
        // The numeric id is converted to its resource name so the message shows which view the
        // layout lacks.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
