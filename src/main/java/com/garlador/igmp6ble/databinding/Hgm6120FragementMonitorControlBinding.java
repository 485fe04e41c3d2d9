/*
 * Inflates the hgm6120_fragement_monitor_control layout, or wraps a root that is already inflated,
 * and binds six ImageButtons and ten ImageViews under a ScrollView root. inflate always delegates
 * to bind, which resolves the 16 ids one by one in declaration order and calls the private
 * constructor only when all are found. Otherwise it throws a NullPointerException that names the
 * first id not found. Callers attach listeners to the buttons and change the images through the
 * public fields.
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

public final class Hgm6120FragementMonitorControlBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns it as a ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The six ImageButtons are declared first, then the ten ImageViews, and bind looks them up in
     * that same order.
     */
    @NonNull
    public final ImageButton btnFDKG;

    @NonNull
    public final ImageButton btnGJ;

    @NonNull
    public final ImageButton btnKJ;

    @NonNull
    public final ImageButton btnSD;

    @NonNull
    public final ImageButton btnSDKG;

    @NonNull
    public final ImageButton btnZD;

    @NonNull
    public final ImageView imgFD;

    @NonNull
    public final ImageView imgFD0;

    @NonNull
    public final ImageView imgFDKG0;

    @NonNull
    public final ImageView imgFZ;

    @NonNull
    public final ImageView imgSD;

    @NonNull
    public final ImageView imgSD0;

    @NonNull
    public final ImageView imgSDKG0;

    @NonNull
    public final ImageView modelLight0;

    @NonNull
    public final ImageView modelLight1;

    @NonNull
    public final ImageView modelLight2;

    /**
     * ImageButton extends ImageView, so the compiler also accepts a button in any ImageView
     * position; argument order here and in bind is the only thing tying each view to its field.
     */
    private Hgm6120FragementMonitorControlBinding(@NonNull final ScrollView rootView,
                                                  @NonNull final ImageButton btnFDKG,
                                                  @NonNull final ImageButton btnGJ,
                                                  @NonNull final ImageButton btnKJ,
                                                  @NonNull final ImageButton btnSD,
                                                  @NonNull final ImageButton btnSDKG,
                                                  @NonNull final ImageButton btnZD,
                                                  @NonNull final ImageView imgFD,
                                                  @NonNull final ImageView imgFD0,
                                                  @NonNull final ImageView imgFDKG0,
                                                  @NonNull final ImageView imgFZ,
                                                  @NonNull final ImageView imgSD,
                                                  @NonNull final ImageView imgSD0,
                                                  @NonNull final ImageView imgSDKG0,
                                                  @NonNull final ImageView modelLight0,
                                                  @NonNull final ImageView modelLight1,
                                                  @NonNull final ImageView modelLight2) {
        this.rootView = rootView;
        this.btnFDKG = btnFDKG;
        this.btnGJ = btnGJ;
        this.btnKJ = btnKJ;
        this.btnSD = btnSD;
        this.btnSDKG = btnSDKG;
        this.btnZD = btnZD;
        this.imgFD = imgFD;
        this.imgFD0 = imgFD0;
        this.imgFDKG0 = imgFDKG0;
        this.imgFZ = imgFZ;
        this.imgSD = imgSD;
        this.imgSD0 = imgSD0;
        this.imgSDKG0 = imgSDKG0;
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
    public static Hgm6120FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root element's layout_ attributes are ignored; prefer the
        // three-argument form inside a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm6120FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // attachToRoot is false so the inflater returns the inflated root itself, which bind can
        // then cast to ScrollView.
        final View root = inflater.inflate(R.layout.hgm6120_fragement_monitor_control, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm6120FragementMonitorControlBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        // Each lookup that returns null breaks out of this block, with id left at that view, so
        // the exception below names it.
        missingId: {
            id = R.id.btnFDKG;
            // The result is cast to ImageButton on assignment; a view with this id that is a plain
            // ImageView throws ClassCastException instead of reaching the missing-view path.
            final ImageButton btnFDKG = ViewBindings.findChildViewById(rootView, id);
            if (btnFDKG == null) {
                break missingId;
            }
            id = R.id.btnGJ;
            final ImageButton btnGJ = ViewBindings.findChildViewById(rootView, id);
            if (btnGJ == null) {
                break missingId;
            }
            id = R.id.btnKJ;
            final ImageButton btnKJ = ViewBindings.findChildViewById(rootView, id);
            if (btnKJ == null) {
                break missingId;
            }
            id = R.id.btnSD;
            final ImageButton btnSD = ViewBindings.findChildViewById(rootView, id);
            if (btnSD == null) {
                break missingId;
            }
            id = R.id.btnSDKG;
            final ImageButton btnSDKG = ViewBindings.findChildViewById(rootView, id);
            if (btnSDKG == null) {
                break missingId;
            }
            id = R.id.btnZD;
            final ImageButton btnZD = ViewBindings.findChildViewById(rootView, id);
            if (btnZD == null) {
                break missingId;
            }
            // Assigned to ImageView, so a view with this id is accepted whether it is an ImageView
            // or an ImageButton.
            id = R.id.imgFD;
            final ImageView imgFD = ViewBindings.findChildViewById(rootView, id);
            if (imgFD == null) {
                break missingId;
            }
            id = R.id.imgFD0;
            final ImageView imgFD0 = ViewBindings.findChildViewById(rootView, id);
            if (imgFD0 == null) {
                break missingId;
            }
            id = R.id.imgFDKG0;
            final ImageView imgFDKG0 = ViewBindings.findChildViewById(rootView, id);
            if (imgFDKG0 == null) {
                break missingId;
            }
            id = R.id.imgFZ;
            final ImageView imgFZ = ViewBindings.findChildViewById(rootView, id);
            if (imgFZ == null) {
                break missingId;
            }
            id = R.id.imgSD;
            final ImageView imgSD = ViewBindings.findChildViewById(rootView, id);
            if (imgSD == null) {
                break missingId;
            }
            id = R.id.imgSD0;
            final ImageView imgSD0 = ViewBindings.findChildViewById(rootView, id);
            if (imgSD0 == null) {
                break missingId;
            }
            id = R.id.imgSDKG0;
            final ImageView imgSDKG0 = ViewBindings.findChildViewById(rootView, id);
            if (imgSDKG0 == null) {
                break missingId;
            }
            // Example: if only modelLight0 is absent, the thirteen earlier lookups succeed, id
            // becomes R.id.modelLight0, and the exception names it; modelLight1 and modelLight2
            // are never searched.
            id = R.id.modelLight0;
            final ImageView modelLight0 = ViewBindings.findChildViewById(rootView, id);
            if (modelLight0 == null) {
                break missingId;
            }
            id = R.id.modelLight1;
            final ImageView modelLight1 = ViewBindings.findChildViewById(rootView, id);
            if (modelLight1 == null) {
                break missingId;
            }
            id = R.id.modelLight2;
            final ImageView modelLight2 = ViewBindings.findChildViewById(rootView, id);
            if (modelLight2 == null) {
                break missingId;
            }
            // The root element must be a ScrollView for this cast to succeed.
            return new Hgm6120FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ,
                    btnKJ, btnSD, btnSDKG, btnZD, imgFD, imgFD0, imgFDKG0, imgFZ, imgSD, imgSD0,
                    imgSDKG0, modelLight0, modelLight1, modelLight2);
        }
        // getResourceName gives the full name of the failing id, which is then placed in the
        // exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
