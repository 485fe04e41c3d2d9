/*
 * Binds the monitor control layout, whose root is a ScrollView, to three ImageButtons and three
 * ImageViews. The inflate overloads create the view tree and pass its root to bind, which looks up
 * all six ids in order and builds the binding only if every one is present. A missing view stops
 * the process with an exception naming its id, so a returned binding never holds a null field.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm1790FragementMonitorControlBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageButton btnGJ;

    @NonNull
    public final ImageButton btnKJ;

    @NonNull
    public final ImageButton btnZD;

    @NonNull
    public final ImageView modelLight0;

    @NonNull
    public final ImageView modelLight1;

    @NonNull
    public final ImageView modelLight2;

    /**
     * Private, so instances are created only by bind after all six views have been located.
     */
    private Hgm1790FragementMonitorControlBinding(@NonNull ScrollView rootView,
            @NonNull ImageButton btnGJ, @NonNull ImageButton btnKJ, @NonNull ImageButton btnZD,
            @NonNull ImageView modelLight0, @NonNull ImageView modelLight1,
            @NonNull ImageView modelLight2) {
        this.rootView = rootView;
        this.btnGJ = btnGJ;
        this.btnKJ = btnKJ;
        this.btnZD = btnZD;
        this.modelLight0 = modelLight0;
        this.modelLight1 = modelLight1;
        this.modelLight2 = modelLight2;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root, and the caller is responsible for adding getRoot to a view
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is supplied for layout params while attaching is deferred to addView. When
        // attachToParent is true, parent must not be null.
        View root = inflater.inflate(R.layout.hgm1790_fragement_monitor_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790FragementMonitorControlBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // The first null lookup breaks out here with id still set, so the exception below reports
        // exactly that view. With btnKJ and modelLight2 both missing, only btnKJ is named.
        missingId: {
            id = R.id.btnGJ;
            ImageButton btnGJ = ViewBindings.findChildViewById(rootView, id);
            if (btnGJ == null) {
                break missingId;
            }

            id = R.id.btnKJ;
            ImageButton btnKJ = ViewBindings.findChildViewById(rootView, id);
            if (btnKJ == null) {
                break missingId;
            }

            id = R.id.btnZD;
            ImageButton btnZD = ViewBindings.findChildViewById(rootView, id);
            if (btnZD == null) {
                break missingId;
            }

            // The three ImageViews are checked after all three ImageButtons, so a missing button
            // is always reported ahead of a missing image.
            id = R.id.modelLight0;
            ImageView modelLight0 = ViewBindings.findChildViewById(rootView, id);
            if (modelLight0 == null) {
                break missingId;
            }

            id = R.id.modelLight1;
            ImageView modelLight1 = ViewBindings.findChildViewById(rootView, id);
            if (modelLight1 == null) {
                break missingId;
            }

            id = R.id.modelLight2;
            ImageView modelLight2 = ViewBindings.findChildViewById(rootView, id);
            if (modelLight2 == null) {
                break missingId;
            }

            // The cast requires a ScrollView root, and any other root type throws
            // ClassCastException.
            return new Hgm1790FragementMonitorControlBinding((ScrollView) rootView, btnGJ, btnKJ,
                    btnZD, modelLight0, modelLight1, modelLight2);
        }
        // Runs only after a break, turning the stored id into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
