/*
 * Wraps the hgm1790_activity_07kgsz layout, whose root is a ScrollView that must hold two SlipView
 * children. inflate builds the view tree and passes it to bind. bind looks up each child by ID in
 * turn and returns a holder with both set, or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm1790Activity07kgszBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final SlipView slipHzsj;

    @NonNull
    public final SlipView slipKgzhys;

    private Hgm1790Activity07kgszBinding(@NonNull ScrollView rootView, @NonNull SlipView slipHzsj,
            @NonNull SlipView slipKgzhys) {
        this.rootView = rootView;
        this.slipHzsj = slipHzsj;
        this.slipKgzhys = slipKgzhys;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790Activity07kgszBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790Activity07kgszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params; attaching
        // happens below, so attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.hgm1790_activity_07kgsz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790Activity07kgszBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.slip_hzsj;
            SlipView slipHzsj = ViewBindings.findChildViewById(rootView, id);
            // A null result leaves the labelled block with id still holding this view's ID, which
            // the code after the block turns into a resource name for the message.
            if (slipHzsj == null) {
                break missingId;
            }

            id = R.id.slip_kgzhys;
            SlipView slipKgzhys = ViewBindings.findChildViewById(rootView, id);
            if (slipKgzhys == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ScrollView; any other root type throws
            // ClassCastException here.
            return new Hgm1790Activity07kgszBinding((ScrollView) rootView, slipHzsj, slipKgzhys);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
