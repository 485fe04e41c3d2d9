/*
 * Binds the hgm1790_activity_12jdqscksz layout, a ScrollView root that must contain three Spinner
 * children, spinner1, spinner2 and spinner3. inflate creates the tree and passes it to bind. bind
 * looks up the spinners in numeric order and returns a holder with each one in its own final
 * field, or throws naming the first ID it could not find.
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

public final class Hgm1790Activity12jdqsckszBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinner2;

    @NonNull
    public final Spinner spinner3;

    private Hgm1790Activity12jdqsckszBinding(@NonNull ScrollView rootView, @NonNull Spinner spinner1,
            @NonNull Spinner spinner2, @NonNull Spinner spinner3) {
        this.rootView = rootView;
        this.spinner1 = spinner1;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790Activity12jdqsckszBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the caller must place the returned root in a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790Activity12jdqsckszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that adding to parent happens only in the branch below;
        // passing true with a null parent throws there.
        View root = inflater.inflate(R.layout.hgm1790_activity_12jdqscksz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790Activity12jdqsckszBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.spinner1;
            Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                // Leaving the block here fixes id at R.id.spinner1, and the message names spinner1
                // however many other spinners are also absent.
                break missingId;
            }

            id = R.id.spinner2;
            Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                // Example: spinner1 present, spinner2 absent: id is R.id.spinner2 at the break and
                // the message ends with the resource name of spinner2.
                break missingId;
            }

            id = R.id.spinner3;
            Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
            if (spinner3 == null) {
                break missingId;
            }

            // The three spinners share a type, so argument order alone decides which field gets
            // which view; swapping two would still compile.
            return new Hgm1790Activity12jdqsckszBinding((ScrollView) rootView, spinner1, spinner2, spinner3);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The thrown NullPointerException carries the resolved resource name, so the failure
        // identifies which view the layout lacked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
