/*
 * Binds the layout hgm1790_activity_monitor_history_item, a LinearLayout root with five required
 * TextViews found by the ids textDate, textIndex, textItem, textTime and textType. The inflate
 * methods build the view tree and hand it to bind, which throws if any of the five is missing.
 * bind can also take a root inflated elsewhere, as long as it carries the same ids under a
 * LinearLayout root.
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

public final class Hgm1790ActivityMonitorHistoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView textDate;
    @NonNull
    public final TextView textIndex;
    @NonNull
    public final TextView textItem;
    @NonNull
    public final TextView textTime;
    @NonNull
    public final TextView textType;

    /**
     * bind passes the arguments in the same order as its lookups: date, index, item, time, type;
     * all five share the TextView type, so the order is not checked by the compiler.
     */
    private Hgm1790ActivityMonitorHistoryItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView textDate, @NonNull TextView textIndex, @NonNull TextView textItem,
            @NonNull TextView textTime, @NonNull TextView textType) {
        this.rootView = rootView;
        this.textDate = textDate;
        this.textIndex = textIndex;
        this.textItem = textItem;
        this.textTime = textTime;
        this.textType = textType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent with attachToParent false gives the root layout params from that parent while
     * leaving it detached, so the caller decides where it is added.
     */
    @NonNull
    public static Hgm1790ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hgm1790_activity_monitor_history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790ActivityMonitorHistoryItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The first failing lookup ends the block with id still set; if only textTime is
            // missing, the first three lookups succeed and the message names textTime.
            id = R.id.textDate;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }

            id = R.id.textIndex;
            TextView textIndex = ViewBindings.findChildViewById(rootView, id);
            if (textIndex == null) {
                break missingId;
            }

            id = R.id.textItem;
            TextView textItem = ViewBindings.findChildViewById(rootView, id);
            if (textItem == null) {
                break missingId;
            }

            id = R.id.textTime;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.textType;
            TextView textType = ViewBindings.findChildViewById(rootView, id);
            if (textType == null) {
                break missingId;
            }

            return new Hgm1790ActivityMonitorHistoryItemBinding((LinearLayout) rootView, textDate, textIndex,
                    textItem, textTime, textType);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
