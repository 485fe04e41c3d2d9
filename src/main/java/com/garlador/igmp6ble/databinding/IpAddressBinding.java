/*
 * Binds four EditText fields, edit3, edit4, et1 and et2, from the layout R.layout.ip_address,
 * which is inflated straight into a caller's container rather than under a root of its own.
 * inflate adds the layout's views to parent and then binds against parent itself, so getRoot
 * returns that container and the four fields are searched for among its children. bind throws if
 * any of the four is absent.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class IpAddressBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final EditText edit3;

    @NonNull
    public final EditText edit4;

    @NonNull
    public final EditText et1;

    @NonNull
    public final EditText et2;

    private IpAddressBinding(@NonNull View rootView, @NonNull EditText edit3, @NonNull EditText edit4,
            @NonNull EditText et1, @NonNull EditText et2) {
        this.rootView = rootView;
        this.edit3 = edit3;
        this.edit4 = edit4;
        this.et1 = et1;
        this.et2 = et2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IpAddressBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.ip_address, parent);
        return bind(parent);
    }

    @NonNull
    public static IpAddressBinding bind(@NonNull View rootView) {
        int id;
        // Checks edit3, edit4, et_1 and et_2 in that order; the first null leaves id at that entry
        // for the error message.
        missingId: {
            id = R.id.edit3;
            EditText edit3 = ViewBindings.findChildViewById(rootView, id);
            if (edit3 == null) {
                break missingId;
            }

            id = R.id.edit4;
            EditText edit4 = ViewBindings.findChildViewById(rootView, id);
            if (edit4 == null) {
                break missingId;
            }

            id = R.id.et_1;
            EditText et1 = ViewBindings.findChildViewById(rootView, id);
            if (et1 == null) {
                break missingId;
            }

            id = R.id.et_2;
            EditText et2 = ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }

            // rootView is stored as a plain View, so unlike bindings with a typed root there is no
            // cast here that could fail.
            return new IpAddressBinding(rootView, edit3, edit4, et1, et2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
