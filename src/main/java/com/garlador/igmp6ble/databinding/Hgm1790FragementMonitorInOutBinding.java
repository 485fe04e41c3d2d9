/*
 * Binds the monitor in/out layout, whose root is a ScrollView, to sixteen typed views: eight
 * ImageViews and eight TextViews. The TextViews share the numeric suffixes of the ImageViews,
 * title_sck1 to title_sck5 and title_srk1 to title_srk3. Both inflate overloads build the tree and
 * call bind, which requires every one of the sixteen ids and throws for the first one it cannot
 * find. Because construction happens only after all lookups succeed, code using a returned binding
 * can read any field without a null check.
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

public final class Hgm1790FragementMonitorInOutBinding implements ViewBinding {
    /**
     * Private and typed as ScrollView so getRoot returns the concrete root class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView sck1;

    @NonNull
    public final ImageView sck2;

    @NonNull
    public final ImageView sck3;

    @NonNull
    public final ImageView sck4;

    @NonNull
    public final ImageView sck5;

    @NonNull
    public final ImageView srk1;

    @NonNull
    public final ImageView srk2;

    @NonNull
    public final ImageView srk3;

    /**
     * The title fields are declared and looked up after all eight image fields, which sets the
     * order in which missing views are reported.
     */
    @NonNull
    public final TextView titleSck1;

    @NonNull
    public final TextView titleSck2;

    @NonNull
    public final TextView titleSck3;

    @NonNull
    public final TextView titleSck4;

    @NonNull
    public final TextView titleSck5;

    @NonNull
    public final TextView titleSrk1;

    @NonNull
    public final TextView titleSrk2;

    @NonNull
    public final TextView titleSrk3;

    /**
     * Private, so bind is the only way to obtain an instance, and only after all sixteen views
     * have been found.
     */
    private Hgm1790FragementMonitorInOutBinding(@NonNull ScrollView rootView,
            @NonNull ImageView sck1, @NonNull ImageView sck2, @NonNull ImageView sck3,
            @NonNull ImageView sck4, @NonNull ImageView sck5, @NonNull ImageView srk1,
            @NonNull ImageView srk2, @NonNull ImageView srk3, @NonNull TextView titleSck1,
            @NonNull TextView titleSck2, @NonNull TextView titleSck3, @NonNull TextView titleSck4,
            @NonNull TextView titleSck5, @NonNull TextView titleSrk1, @NonNull TextView titleSrk2,
            @NonNull TextView titleSrk3) {
        this.rootView = rootView;
        this.sck1 = sck1;
        this.sck2 = sck2;
        this.sck3 = sck3;
        this.sck4 = sck4;
        this.sck5 = sck5;
        this.srk1 = srk1;
        this.srk2 = srk2;
        this.srk3 = srk3;
        this.titleSck1 = titleSck1;
        this.titleSck2 = titleSck2;
        this.titleSck3 = titleSck3;
        this.titleSck4 = titleSck4;
        this.titleSck5 = titleSck5;
        this.titleSrk1 = titleSrk1;
        this.titleSrk2 = titleSrk2;
        this.titleSrk3 = titleSrk3;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attaching, giving back a detached root for the
        // caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent goes to the inflater only so layout params can be generated, and attaching is
        // left to addView. attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.hgm1790_fragement_monitor_in_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790FragementMonitorInOutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // A failed check breaks out of this block before the constructor runs, leaving id set to
        // the view that was not found.
        missingId: {
            // Lookup order is sck1 to sck5, then srk1 to srk3, then the titles in the same order.
            // If srk2 and title_sck1 are both missing, the message names srk2 because it comes
            // seventh and title_sck1 ninth.
            id = R.id.sck1;
            ImageView sck1 = ViewBindings.findChildViewById(rootView, id);
            if (sck1 == null) {
                break missingId;
            }

            id = R.id.sck2;
            ImageView sck2 = ViewBindings.findChildViewById(rootView, id);
            if (sck2 == null) {
                break missingId;
            }

            id = R.id.sck3;
            ImageView sck3 = ViewBindings.findChildViewById(rootView, id);
            if (sck3 == null) {
                break missingId;
            }

            id = R.id.sck4;
            ImageView sck4 = ViewBindings.findChildViewById(rootView, id);
            if (sck4 == null) {
                break missingId;
            }

            id = R.id.sck5;
            ImageView sck5 = ViewBindings.findChildViewById(rootView, id);
            if (sck5 == null) {
                break missingId;
            }

            id = R.id.srk1;
            ImageView srk1 = ViewBindings.findChildViewById(rootView, id);
            if (srk1 == null) {
                break missingId;
            }

            id = R.id.srk2;
            ImageView srk2 = ViewBindings.findChildViewById(rootView, id);
            if (srk2 == null) {
                break missingId;
            }

            id = R.id.srk3;
            ImageView srk3 = ViewBindings.findChildViewById(rootView, id);
            if (srk3 == null) {
                break missingId;
            }

            // Layout ids with underscores such as title_sck1 are stored in camelCase fields such
            // as titleSck1.
            id = R.id.title_sck1;
            TextView titleSck1 = ViewBindings.findChildViewById(rootView, id);
            if (titleSck1 == null) {
                break missingId;
            }

            id = R.id.title_sck2;
            TextView titleSck2 = ViewBindings.findChildViewById(rootView, id);
            if (titleSck2 == null) {
                break missingId;
            }

            id = R.id.title_sck3;
            TextView titleSck3 = ViewBindings.findChildViewById(rootView, id);
            if (titleSck3 == null) {
                break missingId;
            }

            id = R.id.title_sck4;
            TextView titleSck4 = ViewBindings.findChildViewById(rootView, id);
            if (titleSck4 == null) {
                break missingId;
            }

            id = R.id.title_sck5;
            TextView titleSck5 = ViewBindings.findChildViewById(rootView, id);
            if (titleSck5 == null) {
                break missingId;
            }

            id = R.id.title_srk1;
            TextView titleSrk1 = ViewBindings.findChildViewById(rootView, id);
            if (titleSrk1 == null) {
                break missingId;
            }

            id = R.id.title_srk2;
            TextView titleSrk2 = ViewBindings.findChildViewById(rootView, id);
            if (titleSrk2 == null) {
                break missingId;
            }

            id = R.id.title_srk3;
            TextView titleSrk3 = ViewBindings.findChildViewById(rootView, id);
            if (titleSrk3 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ScrollView, and any other root
            // throws ClassCastException rather than the missing-view error.
            return new Hgm1790FragementMonitorInOutBinding((ScrollView) rootView, sck1, sck2, sck3,
                    sck4, sck5, srk1, srk2, srk3, titleSck1, titleSck2, titleSck3, titleSck4,
                    titleSck5, titleSrk1, titleSrk2, titleSrk3);
        }
        // Reached only through a break; getResourceName converts the stored numeric id into its
        // package:type/name text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
