/*
 * Binds the hgm1790_activity_08wdcgq layout: a ScrollView root that must contain a Button, a
 * SlipView and a Spinner. Both inflate overloads end in bind, which looks up the three children in
 * a fixed order. It returns a holder only when every lookup succeeds, and otherwise throws with
 * the resource name of the first missing ID.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm1790Activity08wdcgqBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btn;

    @NonNull
    public final SlipView slipSwggtjz;

    @NonNull
    public final Spinner spinnerQxlx;

    private Hgm1790Activity08wdcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
            @NonNull SlipView slipSwggtjz, @NonNull Spinner spinnerQxlx) {
        this.rootView = rootView;
        this.btn = btn;
        this.slipSwggtjz = slipSwggtjz;
        this.spinnerQxlx = spinnerQxlx;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with attachToParent false leaves the new root detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach, so addView below is the only attach step; a caller
        // passing true must also pass a non-null parent.
        View root = inflater.inflate(R.layout.hgm1790_activity_08wdcgq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790Activity08wdcgqBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                // Leaving here keeps id at R.id.btn; the later lookups never run, so only this
                // first missing view is reported.
                break missingId;
            }

            id = R.id.slip_swggtjz;
            SlipView slipSwggtjz = ViewBindings.findChildViewById(rootView, id);
            if (slipSwggtjz == null) {
                break missingId;
            }

            id = R.id.spinner_qxlx;
            Spinner spinnerQxlx = ViewBindings.findChildViewById(rootView, id);
            // If btn and slip_swggtjz exist but spinner_qxlx does not, id ends as
            // R.id.spinner_qxlx and the message ends with a name of the form
            // package:id/spinner_qxlx.
            if (spinnerQxlx == null) {
                break missingId;
            }

            // Reached only after all three lookups returned non-null, which is what lets the
            // fields be marked @NonNull.
            return new Hgm1790Activity08wdcgqBinding((ScrollView) rootView, btn, slipSwggtjz, spinnerQxlx);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
