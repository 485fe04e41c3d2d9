/*
 * Binds the layout R.layout.item_config_tab_indicator, whose ConstraintLayout root holds one
 * CheckedTextView, checkedText. The two inflate overloads delegate to bind. bind throws a
 * NullPointerException naming R.id.checked_text when that view is absent, and otherwise returns a
 * binding holding the root and the child.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ItemConfigTabIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * CheckedTextView implements Checkable, so the checked state lives on this view; the binding
     * holds no state beyond its two references.
     */
    @NonNull
    public final CheckedTextView checkedText;

    private ItemConfigTabIndicatorBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckedTextView checkedText) {
        this.rootView = rootView;
        this.checkedText = checkedText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigTabIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigTabIndicatorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_config_tab_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigTabIndicatorBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checked_text;
            CheckedTextView checkedText = ViewBindings.findChildViewById(rootView, id);
            if (checkedText == null) {
                break missingId;
            }

            return new ItemConfigTabIndicatorBinding((ConstraintLayout) rootView, checkedText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
