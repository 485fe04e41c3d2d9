/*
 * Binds the hgm1790_activity_13dskjsz layout, a ScrollView root that must contain twelve views: a
 * CheckBox, a SlipView, six Spinners and four LinearLayouts. inflate builds the tree and passes it
 * to bind. bind looks each child up by ID in a fixed order, and the first null result ends the
 * search. It then either constructs a holder with all twelve final references or throws a
 * NullPointerException naming that first missing ID. Callers get the tree through getRoot and
 * reach children through the public fields, which never change after construction.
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

public final class Hgm1790Activity13dskjszBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final CheckBox ckbDskj;

    @NonNull
    public final LinearLayout mainView;

    @NonNull
    public final SlipView slipCxyxsj;

    @NonNull
    public final Spinner spinnerDzsz;

    @NonNull
    public final Spinner spinnerKjf;

    @NonNull
    public final Spinner spinnerKjrY;

    @NonNull
    public final Spinner spinnerKjrZ;

    @NonNull
    public final Spinner spinnerKjs;

    @NonNull
    public final Spinner spinnerXhxz;

    @NonNull
    public final LinearLayout viewDayInMonth;

    @NonNull
    public final LinearLayout viewDayInWeek;

    @NonNull
    public final LinearLayout viewHour;

    /**
     * Six Spinner and four LinearLayout parameters share types, so the compiler cannot catch
     * swapped arguments; the call in bind must keep this exact order.
     */
    private Hgm1790Activity13dskjszBinding(@NonNull ScrollView rootView, @NonNull CheckBox ckbDskj,
            @NonNull LinearLayout mainView, @NonNull SlipView slipCxyxsj, @NonNull Spinner spinnerDzsz,
            @NonNull Spinner spinnerKjf, @NonNull Spinner spinnerKjrY, @NonNull Spinner spinnerKjrZ,
            @NonNull Spinner spinnerKjs, @NonNull Spinner spinnerXhxz, @NonNull LinearLayout viewDayInMonth,
            @NonNull LinearLayout viewDayInWeek, @NonNull LinearLayout viewHour) {
        this.rootView = rootView;
        this.ckbDskj = ckbDskj;
        this.mainView = mainView;
        this.slipCxyxsj = slipCxyxsj;
        this.spinnerDzsz = spinnerDzsz;
        this.spinnerKjf = spinnerKjf;
        this.spinnerKjrY = spinnerKjrY;
        this.spinnerKjrZ = spinnerKjrZ;
        this.spinnerKjs = spinnerKjs;
        this.spinnerXhxz = spinnerXhxz;
        this.viewDayInMonth = viewDayInMonth;
        this.viewDayInWeek = viewDayInWeek;
        this.viewHour = viewHour;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm1790Activity13dskjszBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attach, so the root comes back detached and without layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm1790Activity13dskjszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is never told to attach, so the branch below is the single attach point and
        // needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.hgm1790_activity_13dskjsz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm1790Activity13dskjszBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so that a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.ckb_dskj;
            CheckBox ckbDskj = ViewBindings.findChildViewById(rootView, id);
            if (ckbDskj == null) {
                // A null lookup breaks out of the labelled block with id still set to the ID just
                // tried, and no later lookup runs.
                break missingId;
            }

            id = R.id.mainView;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                // Only the first missing view in lookup order is reported, so fixing one missing
                // ID can expose another on the next run.
                break missingId;
            }

            id = R.id.slip_cxyxsj;
            SlipView slipCxyxsj = ViewBindings.findChildViewById(rootView, id);
            if (slipCxyxsj == null) {
                break missingId;
            }

            id = R.id.spinner_dzsz;
            Spinner spinnerDzsz = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDzsz == null) {
                break missingId;
            }

            id = R.id.spinner_kjf;
            Spinner spinnerKjf = ViewBindings.findChildViewById(rootView, id);
            if (spinnerKjf == null) {
                // Example: if ckb_dskj, mainView, slip_cxyxsj and spinner_dzsz are found but
                // spinner_kjf is missing, id is R.id.spinner_kjf at the break and the message
                // names spinner_kjf, even if viewHour is also missing.
                break missingId;
            }

            id = R.id.spinner_kjr_y;
            Spinner spinnerKjrY = ViewBindings.findChildViewById(rootView, id);
            if (spinnerKjrY == null) {
                break missingId;
            }

            id = R.id.spinner_kjr_z;
            Spinner spinnerKjrZ = ViewBindings.findChildViewById(rootView, id);
            if (spinnerKjrZ == null) {
                // spinner_kjr_y and spinner_kjr_z are separate IDs looked up one after the other,
                // so either can be the one reported while the other is present.
                break missingId;
            }

            id = R.id.spinner_kjs;
            Spinner spinnerKjs = ViewBindings.findChildViewById(rootView, id);
            if (spinnerKjs == null) {
                break missingId;
            }

            id = R.id.spinner_xhxz;
            Spinner spinnerXhxz = ViewBindings.findChildViewById(rootView, id);
            if (spinnerXhxz == null) {
                break missingId;
            }

            id = R.id.viewDayInMonth;
            LinearLayout viewDayInMonth = ViewBindings.findChildViewById(rootView, id);
            if (viewDayInMonth == null) {
                // The three LinearLayout lookups at the end run only after all six spinners and
                // the other views were found.
                break missingId;
            }

            id = R.id.viewDayInWeek;
            LinearLayout viewDayInWeek = ViewBindings.findChildViewById(rootView, id);
            if (viewDayInWeek == null) {
                break missingId;
            }

            id = R.id.viewHour;
            LinearLayout viewHour = ViewBindings.findChildViewById(rootView, id);
            if (viewHour == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the ScrollView cast assumes the
            // layout root has that type.
            return new Hgm1790Activity13dskjszBinding((ScrollView) rootView, ckbDskj, mainView, slipCxyxsj,
                    spinnerDzsz, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz, viewDayInMonth,
                    viewDayInWeek, viewHour);
        }
        // Converts the int ID recorded at the break into its package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
