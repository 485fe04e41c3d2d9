/*
 * Binds a layout with a ScrollView root holding twenty-eight required children: eight CheckBoxes,
 * one LinearLayout, one Spinner and eighteen SlipViews. Both inflate methods inflate the layout
 * without attaching it, attach it to the parent only on request, and pass the root to bind. bind
 * looks up every child by id in a fixed order and is the only place the private constructor is
 * called. So an instance exists only when all twenty-eight views were found, and each public field
 * then refers to a view below that root.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * A view binding class for the layout "hgm7220n_activity_02sd.xml".
 */
public final class Hgm7220nActivity02sdBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the root to ScrollView, so the layout's
     * top element must be a ScrollView for binding to succeed.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox cbDyhgq;

    @NonNull
    public final CheckBox cbGp;

    @NonNull
    public final CheckBox cbGy;

    @NonNull
    public final CheckBox cbNx;

    @NonNull
    public final CheckBox cbQp;

    @NonNull
    public final CheckBox cbQx;

    @NonNull
    public final CheckBox cbQy;

    @NonNull
    public final CheckBox cbSdsn;

    /**
     * Held like the other fields. bind looks up every id from the root, not from this layout, so
     * it does not check that any other view sits inside it.
     */
    @NonNull
    public final LinearLayout llAll;

    /**
     * The field name follows the id sipnner_gdxt exactly; renaming the id in the layout requires
     * the R.id reference in bind to change with it.
     */
    @NonNull
    public final Spinner sipnnerGdxt;

    /**
     * findChildViewById returns its result typed by the assignment, so each SlipView id must point
     * to a SlipView or a subclass. Otherwise that assignment in bind throws ClassCastException
     * instead of the missing-view error.
     */
    @NonNull
    public final SlipView slipCijdy;

    @NonNull
    public final SlipView slipCjdy;

    @NonNull
    public final SlipView slipGpfhz;

    @NonNull
    public final SlipView slipGpszz;

    @NonNull
    public final SlipView slipGpysz;

    @NonNull
    public final SlipView slipGyfhz;

    @NonNull
    public final SlipView slipGyszz;

    @NonNull
    public final SlipView slipGyysz;

    @NonNull
    public final SlipView slipQpfhz;

    @NonNull
    public final SlipView slipQpszz;

    @NonNull
    public final SlipView slipQpysz;

    @NonNull
    public final SlipView slipQyfhz;

    @NonNull
    public final SlipView slipQyszz;

    @NonNull
    public final SlipView slipQyysz;

    @NonNull
    public final SlipView slipSdgyfz;

    @NonNull
    public final SlipView slipSdqyfz;

    @NonNull
    public final SlipView slipSdycys;

    @NonNull
    public final SlipView slipSdzcys;

    /**
     * Private, so bind is the only creator; the twenty-nine references are stored unchecked
     * because bind has already ruled out nulls. Parameter order must match the argument order at
     * the single call in bind, since many parameters share a type and a swap would still compile.
     */
    private Hgm7220nActivity02sdBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbDyhgq,
            @NonNull CheckBox cbGp, @NonNull CheckBox cbGy, @NonNull CheckBox cbNx,
            @NonNull CheckBox cbQp, @NonNull CheckBox cbQx, @NonNull CheckBox cbQy,
            @NonNull CheckBox cbSdsn, @NonNull LinearLayout llAll,
            @NonNull Spinner sipnnerGdxt, @NonNull SlipView slipCijdy, @NonNull SlipView slipCjdy,
            @NonNull SlipView slipGpfhz, @NonNull SlipView slipGpszz, @NonNull SlipView slipGpysz,
            @NonNull SlipView slipGyfhz, @NonNull SlipView slipGyszz, @NonNull SlipView slipGyysz,
            @NonNull SlipView slipQpfhz, @NonNull SlipView slipQpszz, @NonNull SlipView slipQpysz,
            @NonNull SlipView slipQyfhz, @NonNull SlipView slipQyszz, @NonNull SlipView slipQyysz,
            @NonNull SlipView slipSdgyfz, @NonNull SlipView slipSdqyfz,
            @NonNull SlipView slipSdycys, @NonNull SlipView slipSdzcys) {
        this.rootView = rootView;
        this.cbDyhgq = cbDyhgq;
        this.cbGp = cbGp;
        this.cbGy = cbGy;
        this.cbNx = cbNx;
        this.cbQp = cbQp;
        this.cbQx = cbQx;
        this.cbQy = cbQy;
        this.cbSdsn = cbSdsn;
        this.llAll = llAll;
        this.sipnnerGdxt = sipnnerGdxt;
        this.slipCijdy = slipCijdy;
        this.slipCjdy = slipCjdy;
        this.slipGpfhz = slipGpfhz;
        this.slipGpszz = slipGpszz;
        this.slipGpysz = slipGpysz;
        this.slipGyfhz = slipGyfhz;
        this.slipGyszz = slipGyszz;
        this.slipGyysz = slipGyysz;
        this.slipQpfhz = slipQpfhz;
        this.slipQpszz = slipQpszz;
        this.slipQpysz = slipQpysz;
        this.slipQyfhz = slipQyfhz;
        this.slipQyszz = slipQyszz;
        this.slipQyysz = slipQyysz;
        this.slipSdgyfz = slipSdgyfz;
        this.slipSdqyfz = slipSdqyfz;
        this.slipSdycys = slipSdycys;
        this.slipSdzcys = slipSdzcys;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false. The root comes back detached and has no layout parameters
     * from a parent until the caller adds it somewhere.
     */
    @NonNull
    public static Hgm7220nActivity02sdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so inflate returns the layout root itself rather than the parent,
     * which is what bind and getRoot need. A given parent still provides layout parameters. When
     * attachToParent is true, parent must be non-null because addView is called on it directly.
     */
    @NonNull
    public static Hgm7220nActivity02sdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hgm7220n_activity_02sd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Walks twenty-eight lookups in the written order and stops at the first failure. If only
     * slip_sdzcys were absent, twenty-seven lookups would succeed first. If rootView is not a
     * ViewGroup at all, ViewBindings finds nothing, so the very first check, cb_dyhgq, fails and
     * is the id reported. Two absent views are never reported together; only the earlier one in
     * this order appears in the message.
     */
    @NonNull
    public static Hgm7220nActivity02sdBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Code below this block runs only after a break; the return at the end is the single
        // successful exit.
        missingId: {
            id = R.id.cb_dyhgq;
            CheckBox cbDyhgq = ViewBindings.findChildViewById(rootView, id);
            if (cbDyhgq == null) {
                break missingId;
            }

            id = R.id.cb_gp;
            CheckBox cbGp = ViewBindings.findChildViewById(rootView, id);
            if (cbGp == null) {
                break missingId;
            }

            id = R.id.cb_gy;
            CheckBox cbGy = ViewBindings.findChildViewById(rootView, id);
            if (cbGy == null) {
                break missingId;
            }

            id = R.id.cb_nx;
            CheckBox cbNx = ViewBindings.findChildViewById(rootView, id);
            if (cbNx == null) {
                break missingId;
            }

            id = R.id.cb_qp;
            CheckBox cbQp = ViewBindings.findChildViewById(rootView, id);
            if (cbQp == null) {
                break missingId;
            }

            id = R.id.cb_qx;
            CheckBox cbQx = ViewBindings.findChildViewById(rootView, id);
            if (cbQx == null) {
                break missingId;
            }

            id = R.id.cb_qy;
            CheckBox cbQy = ViewBindings.findChildViewById(rootView, id);
            if (cbQy == null) {
                break missingId;
            }

            id = R.id.cb_sdsn;
            CheckBox cbSdsn = ViewBindings.findChildViewById(rootView, id);
            if (cbSdsn == null) {
                break missingId;
            }

            // Looked up from the root like every other id, not from a particular container.
            id = R.id.ll_all;
            LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.sipnner_gdxt;
            Spinner sipnnerGdxt = ViewBindings.findChildViewById(rootView, id);
            if (sipnnerGdxt == null) {
                break missingId;
            }

            id = R.id.slip_cijdy;
            SlipView slipCijdy = ViewBindings.findChildViewById(rootView, id);
            if (slipCijdy == null) {
                break missingId;
            }

            id = R.id.slip_cjdy;
            SlipView slipCjdy = ViewBindings.findChildViewById(rootView, id);
            if (slipCjdy == null) {
                break missingId;
            }

            id = R.id.slip_gpfhz;
            SlipView slipGpfhz = ViewBindings.findChildViewById(rootView, id);
            if (slipGpfhz == null) {
                break missingId;
            }

            id = R.id.slip_gpszz;
            SlipView slipGpszz = ViewBindings.findChildViewById(rootView, id);
            if (slipGpszz == null) {
                break missingId;
            }

            id = R.id.slip_gpysz;
            SlipView slipGpysz = ViewBindings.findChildViewById(rootView, id);
            if (slipGpysz == null) {
                break missingId;
            }

            id = R.id.slip_gyfhz;
            SlipView slipGyfhz = ViewBindings.findChildViewById(rootView, id);
            if (slipGyfhz == null) {
                break missingId;
            }

            id = R.id.slip_gyszz;
            SlipView slipGyszz = ViewBindings.findChildViewById(rootView, id);
            if (slipGyszz == null) {
                break missingId;
            }

            id = R.id.slip_gyysz;
            SlipView slipGyysz = ViewBindings.findChildViewById(rootView, id);
            if (slipGyysz == null) {
                break missingId;
            }

            id = R.id.slip_qpfhz;
            SlipView slipQpfhz = ViewBindings.findChildViewById(rootView, id);
            if (slipQpfhz == null) {
                break missingId;
            }

            id = R.id.slip_qpszz;
            SlipView slipQpszz = ViewBindings.findChildViewById(rootView, id);
            if (slipQpszz == null) {
                break missingId;
            }

            id = R.id.slip_qpysz;
            SlipView slipQpysz = ViewBindings.findChildViewById(rootView, id);
            if (slipQpysz == null) {
                break missingId;
            }

            id = R.id.slip_qyfhz;
            SlipView slipQyfhz = ViewBindings.findChildViewById(rootView, id);
            if (slipQyfhz == null) {
                break missingId;
            }

            id = R.id.slip_qyszz;
            SlipView slipQyszz = ViewBindings.findChildViewById(rootView, id);
            if (slipQyszz == null) {
                break missingId;
            }

            id = R.id.slip_qyysz;
            SlipView slipQyysz = ViewBindings.findChildViewById(rootView, id);
            if (slipQyysz == null) {
                break missingId;
            }

            id = R.id.slip_sdgyfz;
            SlipView slipSdgyfz = ViewBindings.findChildViewById(rootView, id);
            if (slipSdgyfz == null) {
                break missingId;
            }

            id = R.id.slip_sdqyfz;
            SlipView slipSdqyfz = ViewBindings.findChildViewById(rootView, id);
            if (slipSdqyfz == null) {
                break missingId;
            }

            id = R.id.slip_sdycys;
            SlipView slipSdycys = ViewBindings.findChildViewById(rootView, id);
            if (slipSdycys == null) {
                break missingId;
            }

            id = R.id.slip_sdzcys;
            SlipView slipSdzcys = ViewBindings.findChildViewById(rootView, id);
            if (slipSdzcys == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The cast throws
            // ClassCastException if the root is not a ScrollView, even after all lookups succeed.
            return new Hgm7220nActivity02sdBinding((ScrollView) rootView, cbDyhgq, cbGp, cbGy, cbNx,
                    cbQp, cbQx, cbQy, cbSdsn, llAll, sipnnerGdxt, slipCijdy, slipCjdy, slipGpfhz,
                    slipGpszz, slipGpysz, slipGyfhz, slipGyszz, slipGyysz, slipQpfhz, slipQpszz,
                    slipQpysz, slipQyfhz, slipQyszz, slipQyysz, slipSdgyfz, slipSdqyfz, slipSdycys,
                    slipSdzcys);
        }
        // Turns the id into its full package:type/entry name, so the message says which required
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
