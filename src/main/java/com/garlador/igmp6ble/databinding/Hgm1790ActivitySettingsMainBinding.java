/*
 * Wraps the settings screen layout, whose root is a LinearLayout, and keeps typed references to
 * its scroll view and three text views so callers skip repeated id lookups. Both inflate overloads
 * build the view tree and hand its root to bind, and bind can also be called on a tree inflated
 * elsewhere. bind resolves each required id before it constructs the object, so every public field
 * of a returned instance is non-null.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm1790ActivitySettingsMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ScrollView scrollView1;

    @NonNull
    public final TextView settingBtnAbout;

    @NonNull
    public final TextView settingBtnCfgFolder;

    @NonNull
    public final TextView settingBtnHistoryFolder;

    /**
     * Private so that instances come only from bind, after every lookup has succeeded.
     */
    private Hgm1790ActivitySettingsMainBinding(@NonNull LinearLayout rootView,
            @NonNull ScrollView scrollView1, @NonNull TextView settingBtnAbout,
            @NonNull TextView settingBtnCfgFolder, @NonNull TextView settingBtnHistoryFolder) {
        this.rootView = rootView;
        this.scrollView1 = scrollView1;
        this.settingBtnAbout = settingBtnAbout;
        this.settingBtnCfgFolder = settingBtnCfgFolder;
        this.settingBtnHistoryFolder = settingBtnHistoryFolder;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790ActivitySettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the inflated root stays detached, and the caller must add getRoot to a
        // container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790ActivitySettingsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching so the inflater can build layout params
        // from it, and attaching is done by addView instead. When attachToParent is true, parent
        // must be non-null or addView throws.
        View root = inflater.inflate(R.layout.hgm1790_activity_settings_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790ActivitySettingsMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be named in the exception.
        int id;
        // Any failed lookup breaks out of this block and skips construction, leaving id set to the
        // first missing id in lookup order.
        missingId: {
            id = R.id.scrollView1;
            ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }

            id = R.id.settingBtn_about;
            TextView settingBtnAbout = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnAbout == null) {
                break missingId;
            }

            id = R.id.settingBtn_cfgFolder;
            TextView settingBtnCfgFolder = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnCfgFolder == null) {
                break missingId;
            }

            id = R.id.settingBtn_historyFolder;
            TextView settingBtnHistoryFolder = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnHistoryFolder == null) {
                break missingId;
            }

            // The cast needs the layout's root to be a LinearLayout, and any other root type
            // throws ClassCastException here.
            return new Hgm1790ActivitySettingsMainBinding((LinearLayout) rootView, scrollView1,
                    settingBtnAbout, settingBtnCfgFolder, settingBtnHistoryFolder);
        }
        // getResourceName turns the numeric id into its package:type/name form for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
