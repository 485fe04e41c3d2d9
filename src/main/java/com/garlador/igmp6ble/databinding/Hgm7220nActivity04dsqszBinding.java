/*
 * Holds typed references to the root ScrollView and the fifteen SlipView children of the
 * hgm7220n_activity_04dsqsz layout, so callers can reach them without repeated lookups. Either
 * inflate overload builds the view tree and hands its root to bind, and bind can also be called on
 * a tree inflated elsewhere. bind looks up each child by its resource ID and throws on the first
 * one that is absent. It calls the private constructor only when none is missing, so every
 * instance has all fields set.
 */
package com.garlador.igmp6ble.databinding;

import android.annotation.SuppressLint;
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

/**
 * ViewBinding-Klasse für hgm7220n_activity_04dsqsz.
 */
public final class Hgm7220nActivity04dsqszBinding implements ViewBinding {
    /**
     * This is the layout's top-level view, returned by getRoot. bind casts the view it receives to
     * ScrollView, so a layout whose root is any other type fails there with a ClassCastException.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Each SlipView field holds the child whose ID is the field name in snake case, for example
     * slipAqyxsj from R.id.slip_aqyxsj. The fields are public and final, so callers read them
     * directly but cannot reassign them.
     */
    @NonNull
    public final SlipView slipAqyxsj;
    @NonNull
    public final SlipView slipDdtjsj;
    @NonNull
    public final SlipView slipDdtwsj;
    @NonNull
    public final SlipView slipGsnjsj;
    @NonNull
    public final SlipView slipGssrsj;
    @NonNull
    public final SlipView slipJsmc;
    @NonNull
    public final SlipView slipKjdssj;
    @NonNull
    public final SlipView slipKjys;
    @NonNull
    public final SlipView slipQdjgsj;
    @NonNull
    public final SlipView slipQdsj;
    @NonNull
    public final SlipView slipSsmc;
    @NonNull
    public final SlipView slipTjdssj;
    @NonNull
    public final SlipView slipTjys;
    @NonNull
    public final SlipView slipTwhsj;
    @NonNull
    public final SlipView slipYrsj;

    private Hgm7220nActivity04dsqszBinding(
            @NonNull ScrollView rootView,
            @NonNull SlipView slipAqyxsj, @NonNull SlipView slipDdtjsj, @NonNull SlipView slipDdtwsj,
            @NonNull SlipView slipGsnjsj, @NonNull SlipView slipGssrsj, @NonNull SlipView slipJsmc,
            @NonNull SlipView slipKjdssj, @NonNull SlipView slipKjys, @NonNull SlipView slipQdjgsj,
            @NonNull SlipView slipQdsj, @NonNull SlipView slipSsmc, @NonNull SlipView slipTjdssj,
            @NonNull SlipView slipTjys, @NonNull SlipView slipTwhsj, @NonNull SlipView slipYrsj) {
        this.rootView = rootView;
        this.slipAqyxsj = slipAqyxsj;
        this.slipDdtjsj = slipDdtjsj;
        this.slipDdtwsj = slipDdtwsj;
        this.slipGsnjsj = slipGsnjsj;
        this.slipGssrsj = slipGssrsj;
        this.slipJsmc = slipJsmc;
        this.slipKjdssj = slipKjdssj;
        this.slipKjys = slipKjys;
        this.slipQdjgsj = slipQdjgsj;
        this.slipQdsj = slipQdsj;
        this.slipSsmc = slipSsmc;
        this.slipTjdssj = slipTjdssj;
        this.slipTjys = slipTjys;
        this.slipTwhsj = slipTwhsj;
        this.slipYrsj = slipYrsj;
    }

    /**
     * Returns the same view that was passed to bind, typed as ScrollView rather than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the layout root gets no LayoutParams from a container and is left
     * detached.
     */
    @NonNull
    public static Hgm7220nActivity04dsqszBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @SuppressLint("InflateParams")
    public static Hgm7220nActivity04dsqszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                            boolean attachToParent) {
        // attachToRoot is always false here so that LayoutInflater returns the layout's own root
        // rather than parent. parent is still passed so the root receives LayoutParams generated
        // by that parent.
        View root = inflater.inflate(R.layout.hgm7220n_activity_04dsqsz, parent, false);
        // Attaching is done by hand instead. When attachToParent is true, parent must be non-null,
        // or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm7220nActivity04dsqszBinding bind(@NonNull View rootView) {
        // viewId is reused for every lookup so the failure branch can report the ID that was just
        // missed. Lookups run in a fixed order and the first absent view ends the method, so a
        // layout missing both slip_jsmc and slip_yrsj reports slip_jsmc.
        int viewId = R.id.slip_aqyxsj;
        SlipView slipAqyxsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipAqyxsj == null) {
            // The message carries the full resource name, e.g.
            // "com.garlador.igmp6ble:id/slip_aqyxsj", rather than the raw integer.
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        // Each following block repeats the same find-or-throw step. A new SlipView needs a block,
        // a field and a constructor argument, each in a matching position.
        viewId = R.id.slip_ddtjsj;
        SlipView slipDdtjsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipDdtjsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_ddtwsj;
        SlipView slipDdtwsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipDdtwsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_gsnjsj;
        SlipView slipGsnjsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipGsnjsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_gssrsj;
        SlipView slipGssrsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipGssrsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_jsmc;
        SlipView slipJsmc = ViewBindings.findChildViewById(rootView, viewId);
        if (slipJsmc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_kjdssj;
        SlipView slipKjdssj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipKjdssj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_kjys;
        SlipView slipKjys = ViewBindings.findChildViewById(rootView, viewId);
        if (slipKjys == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_qdjgsj;
        SlipView slipQdjgsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipQdjgsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_qdsj;
        SlipView slipQdsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipQdsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_ssmc;
        SlipView slipSsmc = ViewBindings.findChildViewById(rootView, viewId);
        if (slipSsmc == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_tjdssj;
        SlipView slipTjdssj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipTjdssj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_tjys;
        SlipView slipTjys = ViewBindings.findChildViewById(rootView, viewId);
        if (slipTjys == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_twhsj;
        SlipView slipTwhsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipTwhsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        viewId = R.id.slip_yrsj;
        SlipView slipYrsj = ViewBindings.findChildViewById(rootView, viewId);
        if (slipYrsj == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(
                    rootView.getResources().getResourceName(viewId)));
        }

        // All fifteen lookups have succeeded at this point, so the constructor receives no null.
        // The argument order must match the constructor's parameter list: every argument is a
        // SlipView, so a swap would compile but bind fields to the wrong views.
        return new Hgm7220nActivity04dsqszBinding(
                (ScrollView) rootView,
                slipAqyxsj, slipDdtjsj, slipDdtwsj, slipGsnjsj, slipGssrsj, slipJsmc,
                slipKjdssj, slipKjys, slipQdjgsj, slipQdsj, slipSsmc, slipTjdssj,
                slipTjys, slipTwhsj, slipYrsj);
    }
}
