/*
 * Inflates the hgm6120_activity_settings_main layout, or wraps a root that is already inflated,
 * and exposes its ScrollView and three TextViews as final fields. Both inflate overloads funnel
 * into bind, which checks each id before it calls the private constructor, so every public field
 * of an instance is non-null. The lookup order starts with scrollView1 and then takes the three
 * settingBtn ids, and that order decides which id is named when several are absent.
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

public final class Hgm6120ActivitySettingsMainBinding implements ViewBinding {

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
     * Each argument is stored unchanged, and bind is the only caller.
     */
    private Hgm6120ActivitySettingsMainBinding(@NonNull final LinearLayout rootView,
                                               @NonNull final ScrollView scrollView1,
                                               @NonNull final TextView settingBtnAbout,
                                               @NonNull final TextView settingBtnCfgFolder,
                                               @NonNull final TextView settingBtnHistoryFolder) {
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
    public static Hgm6120ActivitySettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root element's layout_ attributes get no parent to
        // resolve against and are ignored.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm6120ActivitySettingsMainBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent,
                                                             boolean attachToParent) {
        // With attachToRoot false the inflater returns the new root instead of parent, which is
        // the view bind needs.
        final View root = inflater.inflate(R.layout.hgm6120_activity_settings_main, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm6120ActivitySettingsMainBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; its id is reported in the exception below.
        int id;
        // Every failed lookup breaks to the code after this block, with id still set to the view
        // that was not found.
        missingId: {
            id = R.id.scrollView1;
            final ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (scrollView1 == null) {
                break missingId;
            }
            id = R.id.settingBtn_about;
            final TextView settingBtnAbout = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnAbout == null) {
                break missingId;
            }
            id = R.id.settingBtn_cfgFolder;
            final TextView settingBtnCfgFolder = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnCfgFolder == null) {
                break missingId;
            }
            id = R.id.settingBtn_historyFolder;
            final TextView settingBtnHistoryFolder = ViewBindings.findChildViewById(rootView, id);
            if (settingBtnHistoryFolder == null) {
                break missingId;
            }
            // This cast requires a LinearLayout root element; any other root type throws
            // ClassCastException before the binding is built.
            return new Hgm6120ActivitySettingsMainBinding((LinearLayout) rootView, scrollView1,
                    settingBtnAbout, settingBtnCfgFolder, settingBtnHistoryFolder);
        }
        // getResourceName turns the numeric id into its full resource name, so the message is
        // readable.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
