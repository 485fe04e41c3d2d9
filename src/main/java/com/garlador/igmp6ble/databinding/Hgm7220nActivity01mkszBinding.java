/*
 * Wraps a layout whose root is a ScrollView and exposes three CheckBoxes, five Spinners, three
 * SlipViews and one EditText as final fields. The two inflate methods inflate the layout and hand
 * the root to bind. bind looks up all twelve children and alone constructs the object, so every
 * route to an instance passes the same checks.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * A view binding class for the layout "hgm7220n_activity_01mksz.xml".
 */
public final class Hgm7220nActivity01mkszBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ScrollView, so the layout's top element must be
     * one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox cbEcurun;

    @NonNull
    public final CheckBox checkBoxKJJMSN;

    @NonNull
    public final CheckBox checkBoxKLSZ;

    @NonNull
    public final Spinner jlxz;

    @NonNull
    public final Spinner mksdms;

    /**
     * findChildViewById returns its result typed by assignment, so a view with this id that is not
     * a SlipView fails with ClassCastException here rather than with the missing-view error.
     */
    @NonNull
    public final SlipView slipBgsj;

    @NonNull
    public final SlipView slipKjjmys;

    @NonNull
    public final SlipView slipMkdz;

    @NonNull
    public final EditText textKL;

    @NonNull
    public final Spinner wddw;

    @NonNull
    public final Spinner yldw;

    @NonNull
    public final Spinner yyxz;

    /**
     * Private, so only bind can build an instance; it copies references without checking them,
     * since bind has already ruled out nulls.
     */
    private Hgm7220nActivity01mkszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbEcurun,
            @NonNull CheckBox checkBoxKJJMSN, @NonNull CheckBox checkBoxKLSZ,
            @NonNull Spinner jlxz, @NonNull Spinner mksdms, @NonNull SlipView slipBgsj,
            @NonNull SlipView slipKjjmys, @NonNull SlipView slipMkdz, @NonNull EditText textKL,
            @NonNull Spinner wddw, @NonNull Spinner yldw, @NonNull Spinner yyxz) {
        this.rootView = rootView;
        this.cbEcurun = cbEcurun;
        this.checkBoxKJJMSN = checkBoxKJJMSN;
        this.checkBoxKLSZ = checkBoxKLSZ;
        this.jlxz = jlxz;
        this.mksdms = mksdms;
        this.slipBgsj = slipBgsj;
        this.slipKjjmys = slipKjjmys;
        this.slipMkdz = slipMkdz;
        this.textKL = textKL;
        this.wddw = wddw;
        this.yldw = yldw;
        this.yyxz = yyxz;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * A null parent and false give a detached root with no layout parameters from a parent.
     */
    @NonNull
    public static Hgm7220nActivity01mkszBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is false so bind gets the layout root, not the parent. With attachToParent
     * true, parent must be non-null for the addView call.
     */
    @NonNull
    public static Hgm7220nActivity01mkszBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hgm7220n_activity_01mksz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each id is searched among rootView's descendants in the written order. If only yyxz were
     * absent, the eleven earlier lookups would succeed and the exception would name yyxz; if
     * cb_ecurun were also absent, only cb_ecurun would be named.
     */
    @NonNull
    public static Hgm7220nActivity01mkszBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // A break leaves id holding the view that failed; the return at the end is the only way to
        // a binding.
        missingId: {
            id = R.id.cb_ecurun;
            CheckBox cbEcurun = ViewBindings.findChildViewById(rootView, id);
            if (cbEcurun == null) {
                break missingId;
            }

            id = R.id.checkBoxKJJMSN;
            CheckBox checkBoxKJJMSN = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxKJJMSN == null) {
                break missingId;
            }

            id = R.id.checkBoxKLSZ;
            CheckBox checkBoxKLSZ = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxKLSZ == null) {
                break missingId;
            }

            id = R.id.jlxz;
            Spinner jlxz = ViewBindings.findChildViewById(rootView, id);
            if (jlxz == null) {
                break missingId;
            }

            id = R.id.mksdms;
            Spinner mksdms = ViewBindings.findChildViewById(rootView, id);
            if (mksdms == null) {
                break missingId;
            }

            id = R.id.slip_bgsj;
            SlipView slipBgsj = ViewBindings.findChildViewById(rootView, id);
            if (slipBgsj == null) {
                break missingId;
            }

            id = R.id.slip_kjjmys;
            SlipView slipKjjmys = ViewBindings.findChildViewById(rootView, id);
            if (slipKjjmys == null) {
                break missingId;
            }

            id = R.id.slip_mkdz;
            SlipView slipMkdz = ViewBindings.findChildViewById(rootView, id);
            if (slipMkdz == null) {
                break missingId;
            }

            id = R.id.textKL;
            EditText textKL = ViewBindings.findChildViewById(rootView, id);
            if (textKL == null) {
                break missingId;
            }

            id = R.id.wddw;
            Spinner wddw = ViewBindings.findChildViewById(rootView, id);
            if (wddw == null) {
                break missingId;
            }

            id = R.id.yldw;
            Spinner yldw = ViewBindings.findChildViewById(rootView, id);
            if (yldw == null) {
                break missingId;
            }

            id = R.id.yyxz;
            Spinner yyxz = ViewBindings.findChildViewById(rootView, id);
            if (yyxz == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ScrollView, even after all
            // twelve lookups succeed.
            return new Hgm7220nActivity01mkszBinding((ScrollView) rootView, cbEcurun,
                    checkBoxKJJMSN, checkBoxKLSZ, jlxz, mksdms, slipBgsj, slipKjjmys, slipMkdz,
                    textKL, wddw, yldw, yyxz);
        }
        // Converts the id to its full resource name so the exception message names the missing
        // view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
