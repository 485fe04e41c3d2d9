/*
 * Binds the hgm1790_activity_11kglsrksz layout, whose ScrollView root must contain the SlipView
 * slip_yssj7 and the Spinner spinner7. inflate creates the tree and always finishes in bind. bind
 * resolves both children by ID and returns a holder keeping them in final fields, or throws with
 * the resource name of whichever ID was missing first.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm1790Activity11kglsrkszBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final SlipView slipYssj7;

    @NonNull
    public final Spinner spinner7;

    private Hgm1790Activity11kglsrkszBinding(@NonNull ScrollView rootView, @NonNull SlipView slipYssj7,
            @NonNull Spinner spinner7) {
        this.rootView = rootView;
        this.slipYssj7 = slipYssj7;
        this.spinner7 = spinner7;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false, so the returned root is
        // left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches here; addView below does it, and it needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.hgm1790_activity_11kglsrksz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790Activity11kglsrkszBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.slip_yssj7;
            SlipView slipYssj7 = ViewBindings.findChildViewById(rootView, id);
            if (slipYssj7 == null) {
                // Exiting with id set to R.id.slip_yssj7 skips the spinner7 lookup, so a layout
                // missing both views reports slip_yssj7.
                break missingId;
            }

            id = R.id.spinner7;
            Spinner spinner7 = ViewBindings.findChildViewById(rootView, id);
            if (spinner7 == null) {
                // Reached only when slip_yssj7 was found; id now equals R.id.spinner7, so the
                // message names spinner7.
                break missingId;
            }

            // The ScrollView cast assumes the layout root has that type; any other type throws
            // ClassCastException before a holder exists.
            return new Hgm1790Activity11kglsrkszBinding((ScrollView) rootView, slipYssj7, spinner7);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
