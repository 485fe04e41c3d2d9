/*
 * Holds typed references to the views of the layout R.layout.hgm7220n_fragment_kbccgq, whose root
 * is a ScrollView: a button, four check boxes, a text field, six LinearLayouts, ten SlipViews,
 * four spinners and a TextView. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated view to bind. Both paths end in bind, which looks up every
 * required child by id and only then calls the private constructor. If any child is absent, bind
 * throws instead of returning a partial binding, so every public field of a returned instance is
 * non-null.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot; instances can only be
 * made by bind, because the constructor is private.
 */
public final class Hgm7220nFragmentKbccgqBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot typed as ScrollView; bind casts the passed view to
     * ScrollView, so a root of any other type fails with ClassCastException only after every child
     * lookup has succeeded.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Bound from R.id.btn, which is the first id checked, so when several views are absent the
     * error names btn before any other.
     */
    @NonNull
    public final Button btn;

    /**
     * First of four CheckBoxes, each bound from the matching snake-case id, for example cbGdjg
     * from R.id.cb_gdjg and cbGgtj from R.id.cb_ggtj.
     */
    @NonNull
    public final CheckBox cbGdjg;

    @NonNull
    public final CheckBox cbGdtj;

    @NonNull
    public final CheckBox cbGgjg;

    @NonNull
    public final CheckBox cbGgtj;

    /**
     * Editable field bound from R.id.et_name; the separate TextView tvName comes from
     * R.id.tv_name, so the two should not be confused when changing either view.
     */
    @NonNull
    public final EditText etName;

    /**
     * First of six LinearLayouts, each looked up by its own id in the same way as the widgets, so
     * removing any one of them from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout llAll;

    @NonNull
    public final LinearLayout llCgqtype;

    @NonNull
    public final LinearLayout llGdjg;

    @NonNull
    public final LinearLayout llGdtj;

    @NonNull
    public final LinearLayout llGgjg;

    @NonNull
    public final LinearLayout llGgtj;

    /**
     * First of ten fields of the SlipView type from com.garlador.igmp6ble.view; bind treats them
     * exactly like the platform widgets and requires each one.
     */
    @NonNull
    public final SlipView slipGdjffhz;

    @NonNull
    public final SlipView slipGdjgszz;

    @NonNull
    public final SlipView slipGdjgysz;

    @NonNull
    public final SlipView slipGdtjszz;

    @NonNull
    public final SlipView slipGdtjysz;

    @NonNull
    public final SlipView slipGgjgfhz;

    @NonNull
    public final SlipView slipGgjgszz;

    @NonNull
    public final SlipView slipGgjgysz;

    @NonNull
    public final SlipView slipGgtjszz;

    @NonNull
    public final SlipView slipGgtjysz;

    /**
     * Four Spinners follow; like every field here, each is final and set once in the constructor.
     */
    @NonNull
    public final Spinner spinnerCgqlx;

    @NonNull
    public final Spinner spinnerCgqxz;

    @NonNull
    public final Spinner spinnerKldz;

    @NonNull
    public final Spinner spinnerQxlx;

    /**
     * Checked last by bind, so its id appears in the error only when every earlier lookup has
     * succeeded.
     */
    @NonNull
    public final TextView tvName;

    /**
     * Stores its arguments without further checks, relying on bind to have rejected nulls. Many
     * parameters share a type, ten of them SlipView, so a swapped argument in the call from bind
     * would still compile; the order here must match that call.
     */
    private Hgm7220nFragmentKbccgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
            @NonNull CheckBox cbGdjg, @NonNull CheckBox cbGdtj, @NonNull CheckBox cbGgjg,
            @NonNull CheckBox cbGgtj, @NonNull EditText etName, @NonNull LinearLayout llAll,
            @NonNull LinearLayout llCgqtype, @NonNull LinearLayout llGdjg, @NonNull LinearLayout llGdtj,
            @NonNull LinearLayout llGgjg, @NonNull LinearLayout llGgtj, @NonNull SlipView slipGdjffhz,
            @NonNull SlipView slipGdjgszz, @NonNull SlipView slipGdjgysz, @NonNull SlipView slipGdtjszz,
            @NonNull SlipView slipGdtjysz, @NonNull SlipView slipGgjgfhz, @NonNull SlipView slipGgjgszz,
            @NonNull SlipView slipGgjgysz, @NonNull SlipView slipGgtjszz, @NonNull SlipView slipGgtjysz,
            @NonNull Spinner spinnerCgqlx, @NonNull Spinner spinnerCgqxz, @NonNull Spinner spinnerKldz,
            @NonNull Spinner spinnerQxlx, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.btn = btn;
        this.cbGdjg = cbGdjg;
        this.cbGdtj = cbGdtj;
        this.cbGgjg = cbGgjg;
        this.cbGgtj = cbGgtj;
        this.etName = etName;
        this.llAll = llAll;
        this.llCgqtype = llCgqtype;
        this.llGdjg = llGdjg;
        this.llGdtj = llGdtj;
        this.llGgjg = llGgjg;
        this.llGgtj = llGgtj;
        this.slipGdjffhz = slipGdjffhz;
        this.slipGdjgszz = slipGdjgszz;
        this.slipGdjgysz = slipGdjgysz;
        this.slipGdtjszz = slipGdtjszz;
        this.slipGdtjysz = slipGdtjysz;
        this.slipGgjgfhz = slipGgjgfhz;
        this.slipGgjgszz = slipGgjgszz;
        this.slipGgjgysz = slipGgjgysz;
        this.slipGgtjszz = slipGgtjszz;
        this.slipGgtjysz = slipGgtjysz;
        this.spinnerCgqlx = spinnerCgqlx;
        this.spinnerCgqxz = spinnerCgqxz;
        this.spinnerKldz = spinnerKldz;
        this.spinnerQxlx = spinnerQxlx;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static Hgm7220nFragmentKbccgqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hgm7220nFragmentKbccgqBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.hgm7220n_fragment_kbccgq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hgm7220nFragmentKbccgqBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so its last value survives the break and identifies
        // the missing view.
        int id;
        missingId: {
            id = R.id.btn;
            Button btn = ViewBindings.findChildViewById(rootView, id);
            if (btn == null) {
                break missingId;
            }

            id = R.id.cb_gdjg;
            CheckBox cbGdjg = ViewBindings.findChildViewById(rootView, id);
            if (cbGdjg == null) {
                break missingId;
            }

            id = R.id.cb_gdtj;
            CheckBox cbGdtj = ViewBindings.findChildViewById(rootView, id);
            if (cbGdtj == null) {
                break missingId;
            }

            id = R.id.cb_ggjg;
            CheckBox cbGgjg = ViewBindings.findChildViewById(rootView, id);
            if (cbGgjg == null) {
                break missingId;
            }

            id = R.id.cb_ggtj;
            CheckBox cbGgtj = ViewBindings.findChildViewById(rootView, id);
            if (cbGgtj == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ll_all;
            LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
            if (llAll == null) {
                break missingId;
            }

            id = R.id.ll_cgqtype;
            LinearLayout llCgqtype = ViewBindings.findChildViewById(rootView, id);
            if (llCgqtype == null) {
                break missingId;
            }

            id = R.id.ll_gdjg;
            LinearLayout llGdjg = ViewBindings.findChildViewById(rootView, id);
            if (llGdjg == null) {
                break missingId;
            }

            id = R.id.ll_gdtj;
            LinearLayout llGdtj = ViewBindings.findChildViewById(rootView, id);
            if (llGdtj == null) {
                break missingId;
            }

            id = R.id.ll_ggjg;
            LinearLayout llGgjg = ViewBindings.findChildViewById(rootView, id);
            if (llGgjg == null) {
                break missingId;
            }

            id = R.id.ll_ggtj;
            LinearLayout llGgtj = ViewBindings.findChildViewById(rootView, id);
            if (llGgtj == null) {
                break missingId;
            }

            // For the SlipView lookups, a view under this id that has another class makes the
            // assignment throw ClassCastException rather than take the missing-id path.
            id = R.id.slip_gdjffhz;
            SlipView slipGdjffhz = ViewBindings.findChildViewById(rootView, id);
            if (slipGdjffhz == null) {
                break missingId;
            }

            id = R.id.slip_gdjgszz;
            SlipView slipGdjgszz = ViewBindings.findChildViewById(rootView, id);
            if (slipGdjgszz == null) {
                break missingId;
            }

            id = R.id.slip_gdjgysz;
            SlipView slipGdjgysz = ViewBindings.findChildViewById(rootView, id);
            if (slipGdjgysz == null) {
                break missingId;
            }

            id = R.id.slip_gdtjszz;
            SlipView slipGdtjszz = ViewBindings.findChildViewById(rootView, id);
            if (slipGdtjszz == null) {
                break missingId;
            }

            id = R.id.slip_gdtjysz;
            SlipView slipGdtjysz = ViewBindings.findChildViewById(rootView, id);
            if (slipGdtjysz == null) {
                break missingId;
            }

            id = R.id.slip_ggjgfhz;
            SlipView slipGgjgfhz = ViewBindings.findChildViewById(rootView, id);
            if (slipGgjgfhz == null) {
                break missingId;
            }

            id = R.id.slip_ggjgszz;
            SlipView slipGgjgszz = ViewBindings.findChildViewById(rootView, id);
            if (slipGgjgszz == null) {
                break missingId;
            }

            id = R.id.slip_ggjgysz;
            SlipView slipGgjgysz = ViewBindings.findChildViewById(rootView, id);
            if (slipGgjgysz == null) {
                break missingId;
            }

            id = R.id.slip_ggtjszz;
            SlipView slipGgtjszz = ViewBindings.findChildViewById(rootView, id);
            if (slipGgtjszz == null) {
                break missingId;
            }

            id = R.id.slip_ggtjysz;
            SlipView slipGgtjysz = ViewBindings.findChildViewById(rootView, id);
            if (slipGgtjysz == null) {
                break missingId;
            }

            id = R.id.spinner_cgqlx;
            Spinner spinnerCgqlx = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCgqlx == null) {
                break missingId;
            }

            id = R.id.spinner_cgqxz;
            Spinner spinnerCgqxz = ViewBindings.findChildViewById(rootView, id);
            if (spinnerCgqxz == null) {
                break missingId;
            }

            id = R.id.spinner_kldz;
            Spinner spinnerKldz = ViewBindings.findChildViewById(rootView, id);
            if (spinnerKldz == null) {
                break missingId;
            }

            id = R.id.spinner_qxlx;
            Spinner spinnerQxlx = ViewBindings.findChildViewById(rootView, id);
            if (spinnerQxlx == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Reached only when every local is non-null; the ScrollView cast is the final check,
            // so a wrong root type surfaces as ClassCastException, not as the missing-view error.
            return new Hgm7220nFragmentKbccgqBinding((ScrollView) rootView, btn, cbGdjg, cbGdtj, cbGgjg, cbGgtj,
                    etName, llAll, llCgqtype, llGdjg, llGdtj, llGgjg, llGgtj, slipGdjffhz, slipGdjgszz,
                    slipGdjgysz, slipGdtjszz, slipGdtjysz, slipGgjgfhz, slipGgjgszz, slipGgjgysz, slipGgtjszz,
                    slipGgtjysz, spinnerCgqlx, spinnerCgqxz, spinnerKldz, spinnerQxlx, tvName);
        }
        // Runs only after a break; getResourceName yields the package-qualified name in the form
        // package:id/entry, so the message names the exact layout entry that is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
