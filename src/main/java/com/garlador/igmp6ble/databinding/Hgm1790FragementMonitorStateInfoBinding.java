/*
 * Binds the monitor state info layout, whose root is a ScrollView, to ten typed views: five
 * TextViews and five ImageViews. Callers obtain it through inflate, which builds the tree and
 * forwards the root to bind, or by passing an existing root directly to bind. bind checks each id
 * in a fixed order and throws on the first one that is absent, so a returned binding never has a
 * null field.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm1790FragementMonitorStateInfoBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView so getRoot returns the concrete root class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView cs;

    @NonNull
    public final TextView fbrq;

    @NonNull
    public final ImageView gl;

    @NonNull
    public final ImageView gp;

    @NonNull
    public final ImageView gy;

    @NonNull
    public final ImageView qp;

    @NonNull
    public final ImageView qy;

    @NonNull
    public final TextView rjbb;

    @NonNull
    public final TextView sj;

    @NonNull
    public final TextView yjbb;

    /**
     * Private, so the only way to build an instance is through bind once all ten lookups succeed.
     */
    private Hgm1790FragementMonitorStateInfoBinding(@NonNull ScrollView rootView,
            @NonNull TextView cs, @NonNull TextView fbrq, @NonNull ImageView gl,
            @NonNull ImageView gp, @NonNull ImageView gy, @NonNull ImageView qp,
            @NonNull ImageView qy, @NonNull TextView rjbb, @NonNull TextView sj,
            @NonNull TextView yjbb) {
        this.rootView = rootView;
        this.cs = cs;
        this.fbrq = fbrq;
        this.gl = gl;
        this.gp = gp;
        this.gy = gy;
        this.qp = qp;
        this.qy = qy;
        this.rjbb = rjbb;
        this.sj = sj;
        this.yjbb = yjbb;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns the root detached, and the caller must attach getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is supplied for layout params while attaching waits for the addView below.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.hgm1790_fragement_monitor_state_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790FragementMonitorStateInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block with id still set, so the constructor call is
        // skipped and the exception reports that id.
        missingId: {
            id = R.id.cs;
            TextView cs = ViewBindings.findChildViewById(rootView, id);
            if (cs == null) {
                break missingId;
            }

            id = R.id.fbrq;
            TextView fbrq = ViewBindings.findChildViewById(rootView, id);
            if (fbrq == null) {
                break missingId;
            }

            // The lookup order mixes TextViews and ImageViews by id: cs, fbrq, gl, gp, gy, qp, qy,
            // rjbb, sj, yjbb. If both gy and sj are missing, the exception names gy.
            id = R.id.gl;
            ImageView gl = ViewBindings.findChildViewById(rootView, id);
            if (gl == null) {
                break missingId;
            }

            id = R.id.gp;
            ImageView gp = ViewBindings.findChildViewById(rootView, id);
            if (gp == null) {
                break missingId;
            }

            id = R.id.gy;
            ImageView gy = ViewBindings.findChildViewById(rootView, id);
            if (gy == null) {
                break missingId;
            }

            id = R.id.qp;
            ImageView qp = ViewBindings.findChildViewById(rootView, id);
            if (qp == null) {
                break missingId;
            }

            id = R.id.qy;
            ImageView qy = ViewBindings.findChildViewById(rootView, id);
            if (qy == null) {
                break missingId;
            }

            id = R.id.rjbb;
            TextView rjbb = ViewBindings.findChildViewById(rootView, id);
            if (rjbb == null) {
                break missingId;
            }

            id = R.id.sj;
            TextView sj = ViewBindings.findChildViewById(rootView, id);
            if (sj == null) {
                break missingId;
            }

            id = R.id.yjbb;
            TextView yjbb = ViewBindings.findChildViewById(rootView, id);
            if (yjbb == null) {
                break missingId;
            }

            // The cast requires a ScrollView root, and a different root type throws
            // ClassCastException.
            return new Hgm1790FragementMonitorStateInfoBinding((ScrollView) rootView, cs, fbrq, gl,
                    gp, gy, qp, qy, rjbb, sj, yjbb);
        }
        // Runs only after a break; getResourceName converts the failed numeric id into a readable
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
