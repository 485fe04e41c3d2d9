/*
 * Binds the four TextViews of the layout R.layout.item_ble_device, whose root is a LinearLayout,
 * so callers can set the fields directly without lookups of their own. Both inflate overloads end
 * in bind, which checks textView4, tvMac, tvName and tvSignal in that order and throws on the
 * first one missing. A returned binding therefore has all four fields set.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ItemBleDeviceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSignal;

    private ItemBleDeviceBinding(@NonNull LinearLayout rootView, @NonNull TextView textView4,
            @NonNull TextView tvMac, @NonNull TextView tvName, @NonNull TextView tvSignal) {
        this.rootView = rootView;
        this.textView4 = textView4;
        this.tvMac = tvMac;
        this.tvName = tvName;
        this.tvSignal = tvSignal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row's root is detached and receives no layout params
        // from a container until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_ble_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBleDeviceBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(rootView, id);
            if (textView4 == null) {
                break missingId;
            }

            id = R.id.tvMac;
            TextView tvMac = ViewBindings.findChildViewById(rootView, id);
            if (tvMac == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvSignal;
            TextView tvSignal = ViewBindings.findChildViewById(rootView, id);
            if (tvSignal == null) {
                break missingId;
            }

            return new ItemBleDeviceBinding((LinearLayout) rootView, textView4, tvMac, tvName, tvSignal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
