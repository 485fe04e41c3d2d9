/*
 * Binds the layout hgm1790_activity_monitor_electric, whose root is a ScrollView and whose eleven
 * required children are all TextViews. Field names follow the resource ids, camel-cased where an
 * id has underscores, as fd_f becomes fdF and label_dy becomes labelDy. bind looks the views up in
 * a fixed order and stops at the first missing one, throwing with that id's name. As a result, a
 * constructed binding has all eleven fields set.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm1790ActivityMonitorElectricBinding implements ViewBinding {
    /**
     * Typed as ScrollView, so bind casts the received root to ScrollView and getRoot returns it
     * without a further cast.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView TextView08;
    @NonNull
    public final TextView TextView21;
    @NonNull
    public final TextView TextView22;
    @NonNull
    public final TextView TextView33;
    @NonNull
    public final TextView TextView34;
    @NonNull
    public final TextView fdF;
    @NonNull
    public final TextView fdU1;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView kw;
    @NonNull
    public final TextView labelDy;
    @NonNull
    public final TextView percent;

    /**
     * Private and called only from bind, with views already checked for null. All eleven view
     * parameters are TextView, so a change in their order would still compile and would silently
     * swap fields.
     */
    private Hgm1790ActivityMonitorElectricBinding(@NonNull ScrollView rootView, @NonNull TextView TextView08,
            @NonNull TextView TextView21, @NonNull TextView TextView22, @NonNull TextView TextView33,
            @NonNull TextView TextView34, @NonNull TextView fdF, @NonNull TextView fdU1, @NonNull TextView i,
            @NonNull TextView kw, @NonNull TextView labelDy, @NonNull TextView percent) {
        this.rootView = rootView;
        this.TextView08 = TextView08;
        this.TextView21 = TextView21;
        this.TextView22 = TextView22;
        this.TextView33 = TextView33;
        this.TextView34 = TextView34;
        this.fdF = fdF;
        this.fdU1 = fdU1;
        this.i = i;
        this.kw = kw;
        this.labelDy = labelDy;
        this.percent = percent;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790ActivityMonitorElectricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790ActivityMonitorElectricBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent only for layout params; the root is attached afterwards, and only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.hgm1790_activity_monitor_electric, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790ActivityMonitorElectricBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is assigned before each lookup so that, on a break, it names the view not found;
            // with TextView08 present and TextView21 absent, id ends as R.id.TextView21.
            id = R.id.TextView08;
            TextView TextView08 = ViewBindings.findChildViewById(rootView, id);
            if (TextView08 == null) {
                break missingId;
            }

            id = R.id.TextView21;
            TextView TextView21 = ViewBindings.findChildViewById(rootView, id);
            if (TextView21 == null) {
                break missingId;
            }

            id = R.id.TextView22;
            TextView TextView22 = ViewBindings.findChildViewById(rootView, id);
            if (TextView22 == null) {
                break missingId;
            }

            id = R.id.TextView33;
            TextView TextView33 = ViewBindings.findChildViewById(rootView, id);
            if (TextView33 == null) {
                break missingId;
            }

            id = R.id.TextView34;
            TextView TextView34 = ViewBindings.findChildViewById(rootView, id);
            if (TextView34 == null) {
                break missingId;
            }

            // Field and id names differ from here on: R.id.fd_f fills fdF, R.id.fd_u1 fills fdU1
            // and R.id.label_dy fills labelDy.
            id = R.id.fd_f;
            TextView fdF = ViewBindings.findChildViewById(rootView, id);
            if (fdF == null) {
                break missingId;
            }

            id = R.id.fd_u1;
            TextView fdU1 = ViewBindings.findChildViewById(rootView, id);
            if (fdU1 == null) {
                break missingId;
            }

            id = R.id.i;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.kw;
            TextView kw = ViewBindings.findChildViewById(rootView, id);
            if (kw == null) {
                break missingId;
            }

            id = R.id.label_dy;
            TextView labelDy = ViewBindings.findChildViewById(rootView, id);
            if (labelDy == null) {
                break missingId;
            }

            id = R.id.percent;
            TextView percent = ViewBindings.findChildViewById(rootView, id);
            if (percent == null) {
                break missingId;
            }

            // Runs only after all eleven lookups returned non-null views; the cast fails with
            // ClassCastException if the root is not a ScrollView.
            return new Hgm1790ActivityMonitorElectricBinding((ScrollView) rootView, TextView08, TextView21,
                    TextView22, TextView33, TextView34, fdF, fdU1, i, kw, labelDy, percent);
        }
        // For example, a layout without label_dy yields "Missing required view with ID:
        // com.garlador.igmp6ble:id/label_dy".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
