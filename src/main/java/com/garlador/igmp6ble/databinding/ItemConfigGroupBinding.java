/*
 * Binds the layout R.layout.item_config_group, whose root is a MaterialCardView, together with its
 * one named child, a LinearLayout under R.id.container. Both inflate overloads end in bind. bind
 * throws when container is absent, and otherwise it casts the root to MaterialCardView and returns
 * the binding.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garlador.igmp6ble.R;

public final class ItemConfigGroupBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * The only child this binding exposes; any other views inside the card can be reached only
     * through getRoot.
     */
    @NonNull
    public final LinearLayout container;

    private ItemConfigGroupBinding(@NonNull MaterialCardView rootView,
            @NonNull LinearLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemConfigGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemConfigGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_config_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemConfigGroupBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.container;
            LinearLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            return new ItemConfigGroupBinding((MaterialCardView) rootView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
