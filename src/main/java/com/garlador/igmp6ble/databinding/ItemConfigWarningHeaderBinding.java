/*
 * Wraps the layout R.layout.item_config_warning_header and declares no child fields, so its
 * ConstraintLayout root is the only view it exposes. Both inflate overloads lead to bind, which
 * does no lookups; it only rejects a null view and casts the rest.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garlador.igmp6ble.R;

public final class ItemConfigWarningHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    private ItemConfigWarningHeaderBinding(@NonNull ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigWarningHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigWarningHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_config_warning_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigWarningHeaderBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemConfigWarningHeaderBinding((ConstraintLayout) rootView);
    }
}
