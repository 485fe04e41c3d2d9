/*
 * Holds typed references to the views of one inflated layout whose root is a ScrollView, namely
 * twelve Spinners and two TextViews. There are two ways to get an instance: one of the two inflate
 * methods, or bind on an already inflated root. Both end in bind, which looks up every child by id
 * and is the only caller of the constructor. A returned object therefore has every field set to a
 * found view for its whole life.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

/**
 * A view binding class for the layout "hgm7120_fragment_zdyzusc.xml".
 */
public final class Hgm7120FragmentZdyzuscBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to ScrollView, so the layout's top element must be
     * one.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Spinner spinner1;

    @NonNull
    public final Spinner spinner10;

    @NonNull
    public final Spinner spinner11;

    @NonNull
    public final Spinner spinner12;

    @NonNull
    public final Spinner spinner2;

    @NonNull
    public final Spinner spinner3;

    @NonNull
    public final Spinner spinner4;

    @NonNull
    public final Spinner spinner5;

    @NonNull
    public final Spinner spinner6;

    @NonNull
    public final Spinner spinner7;

    @NonNull
    public final Spinner spinner8;

    @NonNull
    public final Spinner spinner9;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvNum1;

    /**
     * Private so that only bind can build an instance; it stores what it is given without checks
     * and relies on bind having rejected nulls.
     */
    private Hgm7120FragmentZdyzuscBinding(@NonNull ScrollView rootView,
            @NonNull Spinner spinner1, @NonNull Spinner spinner10, @NonNull Spinner spinner11,
            @NonNull Spinner spinner12, @NonNull Spinner spinner2, @NonNull Spinner spinner3,
            @NonNull Spinner spinner4, @NonNull Spinner spinner5, @NonNull Spinner spinner6,
            @NonNull Spinner spinner7, @NonNull Spinner spinner8, @NonNull Spinner spinner9,
            @NonNull TextView tvNum, @NonNull TextView tvNum1) {
        this.rootView = rootView;
        this.spinner1 = spinner1;
        this.spinner10 = spinner10;
        this.spinner11 = spinner11;
        this.spinner12 = spinner12;
        this.spinner2 = spinner2;
        this.spinner3 = spinner3;
        this.spinner4 = spinner4;
        this.spinner5 = spinner5;
        this.spinner6 = spinner6;
        this.spinner7 = spinner7;
        this.spinner8 = spinner8;
        this.spinner9 = spinner9;
        this.tvNum = tvNum;
        this.tvNum1 = tvNum1;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the new root has no parent and gets no layout parameters
     * from one.
     */
    @NonNull
    public static Hgm7120FragmentZdyzuscBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the result is the layout's own root rather than the
     * parent, which bind needs. A given parent still supplies layout parameters, and attaching is
     * done separately. With attachToParent true the parent must be non-null, because addView is
     * called on it directly.
     */
    @NonNull
    public static Hgm7120FragmentZdyzuscBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hgm7120_fragment_zdyzusc, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in the order written, and that order is by id name, so spinner10 to spinner12
     * come before spinner2. If spinner11 and spinner2 were both absent, the lookup would stop at
     * spinner11 and only that id would be reported.
     */
    @NonNull
    public static Hgm7120FragmentZdyzuscBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The return inside this block is the only path that yields a binding; the lines after the
        // block run only after a break.
        missingId: {
            id = R.id.spinner1;
            Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
            if (spinner1 == null) {
                break missingId;
            }

            id = R.id.spinner10;
            Spinner spinner10 = ViewBindings.findChildViewById(rootView, id);
            if (spinner10 == null) {
                break missingId;
            }

            id = R.id.spinner11;
            Spinner spinner11 = ViewBindings.findChildViewById(rootView, id);
            if (spinner11 == null) {
                break missingId;
            }

            id = R.id.spinner12;
            Spinner spinner12 = ViewBindings.findChildViewById(rootView, id);
            if (spinner12 == null) {
                break missingId;
            }

            id = R.id.spinner2;
            Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
            if (spinner2 == null) {
                break missingId;
            }

            id = R.id.spinner3;
            Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
            if (spinner3 == null) {
                break missingId;
            }

            id = R.id.spinner4;
            Spinner spinner4 = ViewBindings.findChildViewById(rootView, id);
            if (spinner4 == null) {
                break missingId;
            }

            id = R.id.spinner5;
            Spinner spinner5 = ViewBindings.findChildViewById(rootView, id);
            if (spinner5 == null) {
                break missingId;
            }

            id = R.id.spinner6;
            Spinner spinner6 = ViewBindings.findChildViewById(rootView, id);
            if (spinner6 == null) {
                break missingId;
            }

            id = R.id.spinner7;
            Spinner spinner7 = ViewBindings.findChildViewById(rootView, id);
            if (spinner7 == null) {
                break missingId;
            }

            id = R.id.spinner8;
            Spinner spinner8 = ViewBindings.findChildViewById(rootView, id);
            if (spinner8 == null) {
                break missingId;
            }

            id = R.id.spinner9;
            Spinner spinner9 = ViewBindings.findChildViewById(rootView, id);
            if (spinner9 == null) {
                break missingId;
            }

            id = R.id.tv_num;
            TextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_num1;
            TextView tvNum1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNum1 == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ScrollView, even if all
            // fourteen children were found.
            return new Hgm7120FragmentZdyzuscBinding((ScrollView) rootView, spinner1, spinner10,
                    spinner11, spinner12, spinner2, spinner3, spinner4, spinner5, spinner6,
                    spinner7, spinner8, spinner9, tvNum, tvNum1);
        }
        // Turns the numeric id into its full name of the form package:type/entry, so the message
        // names the view, for example its tv_num entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
