/*
 * Binds a layout whose top view is a ScrollView to one object that holds a typed reference to each
 * named child view, so screen code can reach those views without its own id lookups. Callers get
 * an instance in one of two ways: from inflate, which builds the tree from
 * R.layout.hgm7120_activity_monitor_electric and hands its root to bind, or by calling bind on a
 * tree that already exists. bind looks up every child id in a fixed order and throws at the first
 * one it cannot find, so an instance exists only after all lookups have succeeded. The references
 * are final and are set once in the private constructor, which only bind calls.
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

/**
 * Implements ViewBinding, and getRoot meets that contract by returning the stored ScrollView.
 * Every public field is final and annotated non-null. bind constructs an instance only after each
 * lookup has returned a view, so code reading a field needs no null check.
 */
public final class Hgm7120ActivityMonitorElectricBinding implements ViewBinding {
    /**
     * Top of the bound tree, kept private and exposed only through getRoot. Its type is ScrollView
     * because bind casts the root it receives to that class before constructing.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * TextView01 through TextView28 are bound from ids of the same spelling. The numbering has
     * gaps; for instance, there is no TextView02 to TextView05. bind requires each of these ids,
     * so removing one from the layout makes bind throw.
     */
    @NonNull
    public final TextView TextView01;

    @NonNull
    public final TextView TextView06;

    @NonNull
    public final TextView TextView07;

    @NonNull
    public final TextView TextView08;

    @NonNull
    public final TextView TextView09;

    @NonNull
    public final TextView TextView10;

    @NonNull
    public final TextView TextView11;

    @NonNull
    public final TextView TextView13;

    @NonNull
    public final TextView TextView14;

    @NonNull
    public final TextView TextView17;

    @NonNull
    public final TextView TextView19;

    @NonNull
    public final TextView TextView20;

    @NonNull
    public final TextView TextView21;

    @NonNull
    public final TextView TextView22;

    @NonNull
    public final TextView TextView23;

    @NonNull
    public final TextView TextView24;

    @NonNull
    public final TextView TextView25;

    @NonNull
    public final TextView TextView28;

    /**
     * TextViewkva and TextViewkvar keep the capitalised TextView prefix of their ids. They are
     * separate from kva and kvar further down, which are bound from the separate ids R.id.kva and
     * R.id.kvar, so the two pairs must not be mixed up when wiring values.
     */
    @NonNull
    public final TextView TextViewkva;

    @NonNull
    public final TextView TextViewkvar;

    @NonNull
    public final TextView bcdn;

    @NonNull
    public final TextView cs;

    @NonNull
    public final TextView fbrq;

    /**
     * bind ties each fd field to an underscored id, e.g. fdU12 to R.id.fd_u12. The field name is
     * the id with the underscore dropped and the next letter capitalised, and the sd fields lower
     * down follow the same rule with sd_ ids.
     */
    @NonNull
    public final TextView fdF;

    @NonNull
    public final TextView fdU1;

    @NonNull
    public final TextView fdU12;

    @NonNull
    public final TextView fdU2;

    @NonNull
    public final TextView fdU23;

    @NonNull
    public final TextView fdU3;

    @NonNull
    public final TextView fdU31;

    @NonNull
    public final TextView fdXx1;

    @NonNull
    public final TextView fdXx2;

    @NonNull
    public final TextView fdXx3;

    /**
     * glys, glys1, glys2 and glys3 come from R.id.glys through R.id.glys3. They are distinct from
     * tvGlys through tvGlys3, which come from the tv_ ids, and both sets are required by bind.
     */
    @NonNull
    public final TextView glys;

    @NonNull
    public final TextView glys1;

    @NonNull
    public final TextView glys2;

    @NonNull
    public final TextView glys3;

    /**
     * i, i1, i2 and i3 follow the same base-plus-numbered pattern as kva, kvar and kw. The
     * single-letter name is simply the id's own name, R.id.i.
     */
    @NonNull
    public final TextView i;

    @NonNull
    public final TextView i1;

    @NonNull
    public final TextView i2;

    @NonNull
    public final TextView i3;

    /**
     * kva, kvar and kw each come as a base field plus fields numbered 1 to 3, each bound from the
     * id spelt the same, e.g. kvar2 from R.id.kvar2.
     */
    @NonNull
    public final TextView kva;

    @NonNull
    public final TextView kva1;

    @NonNull
    public final TextView kva2;

    @NonNull
    public final TextView kva3;

    @NonNull
    public final TextView kvar;

    @NonNull
    public final TextView kvar1;

    @NonNull
    public final TextView kvar2;

    @NonNull
    public final TextView kvar3;

    @NonNull
    public final TextView kw;

    @NonNull
    public final TextView kw1;

    @NonNull
    public final TextView kw2;

    @NonNull
    public final TextView kw3;

    /**
     * lsgl, mkrq, pjgl and rjbb are single fields with no numbered siblings, like bcdn, cs, fbrq,
     * yjbb and yxsj. Each is bound from the id spelt the same.
     */
    @NonNull
    public final TextView lsgl;

    @NonNull
    public final TextView mkrq;

    @NonNull
    public final TextView pjgl;

    @NonNull
    public final TextView rjbb;

    @NonNull
    public final TextView sdF;

    @NonNull
    public final TextView sdU1;

    @NonNull
    public final TextView sdU12;

    @NonNull
    public final TextView sdU2;

    @NonNull
    public final TextView sdU23;

    @NonNull
    public final TextView sdU3;

    @NonNull
    public final TextView sdU31;

    @NonNull
    public final TextView sdXx1;

    @NonNull
    public final TextView sdXx2;

    @NonNull
    public final TextView sdXx3;

    @NonNull
    public final TextView textView2;

    /**
     * The tv fields are bound from ids with a tv_ prefix, such as R.id.tv_glys1 for tvGlys1.
     * tvKva1 to tvKva3 and tvKvar1 to tvKvar3 follow the same naming as tvGlys1 to tvGlys3, each
     * set ending in a Totla field.
     */
    @NonNull
    public final TextView tvGlys;

    @NonNull
    public final TextView tvGlys1;

    @NonNull
    public final TextView tvGlys2;

    @NonNull
    public final TextView tvGlys3;

    /**
     * tvGlysTotla, tvKvaTotla and tvKvarTotla keep the exact spelling of their ids,
     * R.id.tv_glysTotla, R.id.tv_kvaTotla and R.id.tv_kvarTotla. The field, the id and every
     * caller must use that same spelling.
     */
    @NonNull
    public final TextView tvGlysTotla;

    @NonNull
    public final TextView tvKva1;

    @NonNull
    public final TextView tvKva2;

    @NonNull
    public final TextView tvKva3;

    @NonNull
    public final TextView tvKvaTotla;

    @NonNull
    public final TextView tvKvar1;

    @NonNull
    public final TextView tvKvar2;

    @NonNull
    public final TextView tvKvar3;

    @NonNull
    public final TextView tvKvarTotla;

    /**
     * The only child field typed LinearLayout; every other child field is a TextView. It is bound
     * from R.id.view_sd, and if that id sits on a view of another class, bind fails with
     * ClassCastException at the assignment.
     */
    @NonNull
    public final LinearLayout viewSd;

    /**
     * Bound from R.id.view_sd_title. It is looked up from the root like every other id, not
     * searched for inside viewSd.
     */
    @NonNull
    public final TextView viewSdTitle;

    @NonNull
    public final TextView yjbb;

    @NonNull
    public final TextView yxsj;

    /**
     * Only stores the references it is given; bind has already done every lookup and null check.
     * Most parameters share the type TextView, so this order and the argument order of the call in
     * bind must stay in step. Swapping two names still compiles and silently binds a field to the
     * wrong view.
     */
    private Hgm7120ActivityMonitorElectricBinding(@NonNull ScrollView rootView,
            @NonNull TextView TextView01, @NonNull TextView TextView06, @NonNull TextView TextView07,
            @NonNull TextView TextView08, @NonNull TextView TextView09, @NonNull TextView TextView10,
            @NonNull TextView TextView11, @NonNull TextView TextView13, @NonNull TextView TextView14,
            @NonNull TextView TextView17, @NonNull TextView TextView19, @NonNull TextView TextView20,
            @NonNull TextView TextView21, @NonNull TextView TextView22, @NonNull TextView TextView23,
            @NonNull TextView TextView24, @NonNull TextView TextView25, @NonNull TextView TextView28,
            @NonNull TextView TextViewkva, @NonNull TextView TextViewkvar, @NonNull TextView bcdn,
            @NonNull TextView cs, @NonNull TextView fbrq, @NonNull TextView fdF,
            @NonNull TextView fdU1, @NonNull TextView fdU12, @NonNull TextView fdU2,
            @NonNull TextView fdU23, @NonNull TextView fdU3, @NonNull TextView fdU31,
            @NonNull TextView fdXx1, @NonNull TextView fdXx2, @NonNull TextView fdXx3,
            @NonNull TextView glys, @NonNull TextView glys1, @NonNull TextView glys2,
            @NonNull TextView glys3, @NonNull TextView i, @NonNull TextView i1,
            @NonNull TextView i2, @NonNull TextView i3, @NonNull TextView kva,
            @NonNull TextView kva1, @NonNull TextView kva2, @NonNull TextView kva3,
            @NonNull TextView kvar, @NonNull TextView kvar1, @NonNull TextView kvar2,
            @NonNull TextView kvar3, @NonNull TextView kw, @NonNull TextView kw1,
            @NonNull TextView kw2, @NonNull TextView kw3, @NonNull TextView lsgl,
            @NonNull TextView mkrq, @NonNull TextView pjgl, @NonNull TextView rjbb,
            @NonNull TextView sdF, @NonNull TextView sdU1, @NonNull TextView sdU12,
            @NonNull TextView sdU2, @NonNull TextView sdU23, @NonNull TextView sdU3,
            @NonNull TextView sdU31, @NonNull TextView sdXx1, @NonNull TextView sdXx2,
            @NonNull TextView sdXx3, @NonNull TextView textView2, @NonNull TextView tvGlys,
            @NonNull TextView tvGlys1, @NonNull TextView tvGlys2, @NonNull TextView tvGlys3,
            @NonNull TextView tvGlysTotla, @NonNull TextView tvKva1, @NonNull TextView tvKva2,
            @NonNull TextView tvKva3, @NonNull TextView tvKvaTotla, @NonNull TextView tvKvar1,
            @NonNull TextView tvKvar2, @NonNull TextView tvKvar3, @NonNull TextView tvKvarTotla,
            @NonNull LinearLayout viewSd, @NonNull TextView viewSdTitle, @NonNull TextView yjbb,
            @NonNull TextView yxsj) {
        this.rootView = rootView;
        this.TextView01 = TextView01;
        this.TextView06 = TextView06;
        this.TextView07 = TextView07;
        this.TextView08 = TextView08;
        this.TextView09 = TextView09;
        this.TextView10 = TextView10;
        this.TextView11 = TextView11;
        this.TextView13 = TextView13;
        this.TextView14 = TextView14;
        this.TextView17 = TextView17;
        this.TextView19 = TextView19;
        this.TextView20 = TextView20;
        this.TextView21 = TextView21;
        this.TextView22 = TextView22;
        this.TextView23 = TextView23;
        this.TextView24 = TextView24;
        this.TextView25 = TextView25;
        this.TextView28 = TextView28;
        this.TextViewkva = TextViewkva;
        this.TextViewkvar = TextViewkvar;
        this.bcdn = bcdn;
        this.cs = cs;
        this.fbrq = fbrq;
        this.fdF = fdF;
        this.fdU1 = fdU1;
        this.fdU12 = fdU12;
        this.fdU2 = fdU2;
        this.fdU23 = fdU23;
        this.fdU3 = fdU3;
        this.fdU31 = fdU31;
        this.fdXx1 = fdXx1;
        this.fdXx2 = fdXx2;
        this.fdXx3 = fdXx3;
        this.glys = glys;
        this.glys1 = glys1;
        this.glys2 = glys2;
        this.glys3 = glys3;
        this.i = i;
        this.i1 = i1;
        this.i2 = i2;
        this.i3 = i3;
        this.kva = kva;
        this.kva1 = kva1;
        this.kva2 = kva2;
        this.kva3 = kva3;
        this.kvar = kvar;
        this.kvar1 = kvar1;
        this.kvar2 = kvar2;
        this.kvar3 = kvar3;
        this.kw = kw;
        this.kw1 = kw1;
        this.kw2 = kw2;
        this.kw3 = kw3;
        this.lsgl = lsgl;
        this.mkrq = mkrq;
        this.pjgl = pjgl;
        this.rjbb = rjbb;
        this.sdF = sdF;
        this.sdU1 = sdU1;
        this.sdU12 = sdU12;
        this.sdU2 = sdU2;
        this.sdU23 = sdU23;
        this.sdU3 = sdU3;
        this.sdU31 = sdU31;
        this.sdXx1 = sdXx1;
        this.sdXx2 = sdXx2;
        this.sdXx3 = sdXx3;
        this.textView2 = textView2;
        this.tvGlys = tvGlys;
        this.tvGlys1 = tvGlys1;
        this.tvGlys2 = tvGlys2;
        this.tvGlys3 = tvGlys3;
        this.tvGlysTotla = tvGlysTotla;
        this.tvKva1 = tvKva1;
        this.tvKva2 = tvKva2;
        this.tvKva3 = tvKva3;
        this.tvKvaTotla = tvKvaTotla;
        this.tvKvar1 = tvKvar1;
        this.tvKvar2 = tvKvar2;
        this.tvKvar3 = tvKvar3;
        this.tvKvarTotla = tvKvarTotla;
        // viewSd is the one LinearLayout in the list. Its position, between tvKvarTotla and
        // viewSdTitle, must match the argument order of the call in bind.
        this.viewSd = viewSd;
        this.viewSdTitle = viewSdTitle;
        this.yjbb = yjbb;
        this.yxsj = yxsj;
    }

    /**
     * Returns the ScrollView passed into bind. For an instance built by inflate, that is the newly
     * inflated view, not the parent it may have been added to.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Delegates with no parent and no attaching, so the inflated tree is detached and the caller
     * must place it themselves. With a null parent, LayoutInflater cannot build layout params for
     * the root, so the root's layout_ attributes from the XML are not applied.
     */
    @NonNull
    public static Hgm7120ActivityMonitorElectricBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater even when attaching, then adds the root itself. This way the
     * inflater still uses parent to build the root's layout params, while the method keeps the
     * inflated root, not the parent, as the view it passes to bind. When attachToParent is true,
     * parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static Hgm7120ActivityMonitorElectricBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the root of the new tree. With true it
        // would return parent, and bind would then search the wrong view and cast it to
        // ScrollView.
        View root = inflater.inflate(R.layout.hgm7120_activity_monitor_electric, parent, false);
        // attachToParent decides only whether addView is called; the inflate call above behaves
        // the same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a lookup fails, the root has already been added to parent
        // when the exception is thrown.
        return bind(root);
    }

    /**
     * Does not inflate; it works on any existing tree whose top view is a ScrollView carrying all
     * the required ids. The declared type of each local sets the type argument of
     * ViewBindings.findChildViewById. A view of another class under a required id therefore throws
     * ClassCastException at the assignment instead of being reported as missing.
     */
    @NonNull
    public static Hgm7120ActivityMonitorElectricBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // break missingId skips the return at the end of the block, so control reaches the
        // exception code only on failure. id is written before each lookup, not after, which is
        // what lets it name the view that was just tried.
        missingId: {
            // Lookups run in a fixed order, and the first miss ends the method, so only one
            // missing id is reported per call. If both R.id.fd_f and R.id.yxsj were absent, the
            // message would name fd_f, and yxsj would be reported only after fd_f was restored.
            id = R.id.TextView01;
            TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
            if (TextView01 == null) {
                break missingId;
            }

            id = R.id.TextView06;
            TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
            if (TextView06 == null) {
                break missingId;
            }

            id = R.id.TextView07;
            TextView TextView07 = ViewBindings.findChildViewById(rootView, id);
            if (TextView07 == null) {
                break missingId;
            }

            id = R.id.TextView08;
            TextView TextView08 = ViewBindings.findChildViewById(rootView, id);
            if (TextView08 == null) {
                break missingId;
            }

            id = R.id.TextView09;
            TextView TextView09 = ViewBindings.findChildViewById(rootView, id);
            if (TextView09 == null) {
                break missingId;
            }

            id = R.id.TextView10;
            TextView TextView10 = ViewBindings.findChildViewById(rootView, id);
            if (TextView10 == null) {
                break missingId;
            }

            id = R.id.TextView11;
            TextView TextView11 = ViewBindings.findChildViewById(rootView, id);
            if (TextView11 == null) {
                break missingId;
            }

            id = R.id.TextView13;
            TextView TextView13 = ViewBindings.findChildViewById(rootView, id);
            if (TextView13 == null) {
                break missingId;
            }

            id = R.id.TextView14;
            TextView TextView14 = ViewBindings.findChildViewById(rootView, id);
            if (TextView14 == null) {
                break missingId;
            }

            id = R.id.TextView17;
            TextView TextView17 = ViewBindings.findChildViewById(rootView, id);
            if (TextView17 == null) {
                break missingId;
            }

            id = R.id.TextView19;
            TextView TextView19 = ViewBindings.findChildViewById(rootView, id);
            if (TextView19 == null) {
                break missingId;
            }

            id = R.id.TextView20;
            TextView TextView20 = ViewBindings.findChildViewById(rootView, id);
            if (TextView20 == null) {
                break missingId;
            }

            id = R.id.TextView21;
            TextView TextView21 = ViewBindings.findChildViewById(rootView, id);
            if (TextView21 == null) {
                break missingId;
            }

            id = R.id.TextView22;
            TextView TextView22 = ViewBindings.findChildViewById(rootView, id);
            if (TextView22 == null) {
                break missingId;
            }

            id = R.id.TextView23;
            TextView TextView23 = ViewBindings.findChildViewById(rootView, id);
            if (TextView23 == null) {
                break missingId;
            }

            id = R.id.TextView24;
            TextView TextView24 = ViewBindings.findChildViewById(rootView, id);
            if (TextView24 == null) {
                break missingId;
            }

            id = R.id.TextView25;
            TextView TextView25 = ViewBindings.findChildViewById(rootView, id);
            if (TextView25 == null) {
                break missingId;
            }

            id = R.id.TextView28;
            TextView TextView28 = ViewBindings.findChildViewById(rootView, id);
            if (TextView28 == null) {
                break missingId;
            }

            id = R.id.TextViewkva;
            TextView TextViewkva = ViewBindings.findChildViewById(rootView, id);
            if (TextViewkva == null) {
                break missingId;
            }

            id = R.id.TextViewkvar;
            TextView TextViewkvar = ViewBindings.findChildViewById(rootView, id);
            if (TextViewkvar == null) {
                break missingId;
            }

            id = R.id.bcdn;
            TextView bcdn = ViewBindings.findChildViewById(rootView, id);
            if (bcdn == null) {
                break missingId;
            }

            id = R.id.cs;
            TextView cs = ViewBindings.findChildViewById(rootView, id);
            if (cs == null) {
                break missingId;
            }

            id = R.id.fbrq;
            TextView fbrq = ViewBindings.findChildViewById(rootView, id);
            if (fbrq == null) {
                break missingId;
            }

            // From here the ids are underscored while the locals are camel-cased, e.g. R.id.fd_u31
            // is read into fdU31. When editing a step, change the id, the local, its null check
            // and the constructor argument together.
            id = R.id.fd_f;
            TextView fdF = ViewBindings.findChildViewById(rootView, id);
            if (fdF == null) {
                break missingId;
            }

            id = R.id.fd_u1;
            TextView fdU1 = ViewBindings.findChildViewById(rootView, id);
            if (fdU1 == null) {
                break missingId;
            }

            id = R.id.fd_u12;
            TextView fdU12 = ViewBindings.findChildViewById(rootView, id);
            if (fdU12 == null) {
                break missingId;
            }

            id = R.id.fd_u2;
            TextView fdU2 = ViewBindings.findChildViewById(rootView, id);
            if (fdU2 == null) {
                break missingId;
            }

            id = R.id.fd_u23;
            TextView fdU23 = ViewBindings.findChildViewById(rootView, id);
            if (fdU23 == null) {
                break missingId;
            }

            id = R.id.fd_u3;
            TextView fdU3 = ViewBindings.findChildViewById(rootView, id);
            if (fdU3 == null) {
                break missingId;
            }

            id = R.id.fd_u31;
            TextView fdU31 = ViewBindings.findChildViewById(rootView, id);
            if (fdU31 == null) {
                break missingId;
            }

            id = R.id.fd_xx1;
            TextView fdXx1 = ViewBindings.findChildViewById(rootView, id);
            if (fdXx1 == null) {
                break missingId;
            }

            id = R.id.fd_xx2;
            TextView fdXx2 = ViewBindings.findChildViewById(rootView, id);
            if (fdXx2 == null) {
                break missingId;
            }

            id = R.id.fd_xx3;
            TextView fdXx3 = ViewBindings.findChildViewById(rootView, id);
            if (fdXx3 == null) {
                break missingId;
            }

            id = R.id.glys;
            TextView glys = ViewBindings.findChildViewById(rootView, id);
            if (glys == null) {
                break missingId;
            }

            id = R.id.glys1;
            TextView glys1 = ViewBindings.findChildViewById(rootView, id);
            if (glys1 == null) {
                break missingId;
            }

            id = R.id.glys2;
            TextView glys2 = ViewBindings.findChildViewById(rootView, id);
            if (glys2 == null) {
                break missingId;
            }

            id = R.id.glys3;
            TextView glys3 = ViewBindings.findChildViewById(rootView, id);
            if (glys3 == null) {
                break missingId;
            }

            // The local i holds a TextView here; bind has no loops, and every lookup is written
            // out as its own step.
            id = R.id.i;
            TextView i = ViewBindings.findChildViewById(rootView, id);
            if (i == null) {
                break missingId;
            }

            id = R.id.i1;
            TextView i1 = ViewBindings.findChildViewById(rootView, id);
            if (i1 == null) {
                break missingId;
            }

            id = R.id.i2;
            TextView i2 = ViewBindings.findChildViewById(rootView, id);
            if (i2 == null) {
                break missingId;
            }

            id = R.id.i3;
            TextView i3 = ViewBindings.findChildViewById(rootView, id);
            if (i3 == null) {
                break missingId;
            }

            id = R.id.kva;
            TextView kva = ViewBindings.findChildViewById(rootView, id);
            if (kva == null) {
                break missingId;
            }

            id = R.id.kva1;
            TextView kva1 = ViewBindings.findChildViewById(rootView, id);
            if (kva1 == null) {
                break missingId;
            }

            id = R.id.kva2;
            TextView kva2 = ViewBindings.findChildViewById(rootView, id);
            if (kva2 == null) {
                break missingId;
            }

            id = R.id.kva3;
            TextView kva3 = ViewBindings.findChildViewById(rootView, id);
            if (kva3 == null) {
                break missingId;
            }

            id = R.id.kvar;
            TextView kvar = ViewBindings.findChildViewById(rootView, id);
            if (kvar == null) {
                break missingId;
            }

            id = R.id.kvar1;
            TextView kvar1 = ViewBindings.findChildViewById(rootView, id);
            if (kvar1 == null) {
                break missingId;
            }

            id = R.id.kvar2;
            TextView kvar2 = ViewBindings.findChildViewById(rootView, id);
            if (kvar2 == null) {
                break missingId;
            }

            id = R.id.kvar3;
            TextView kvar3 = ViewBindings.findChildViewById(rootView, id);
            if (kvar3 == null) {
                break missingId;
            }

            id = R.id.kw;
            TextView kw = ViewBindings.findChildViewById(rootView, id);
            if (kw == null) {
                break missingId;
            }

            id = R.id.kw1;
            TextView kw1 = ViewBindings.findChildViewById(rootView, id);
            if (kw1 == null) {
                break missingId;
            }

            id = R.id.kw2;
            TextView kw2 = ViewBindings.findChildViewById(rootView, id);
            if (kw2 == null) {
                break missingId;
            }

            id = R.id.kw3;
            TextView kw3 = ViewBindings.findChildViewById(rootView, id);
            if (kw3 == null) {
                break missingId;
            }

            id = R.id.lsgl;
            TextView lsgl = ViewBindings.findChildViewById(rootView, id);
            if (lsgl == null) {
                break missingId;
            }

            id = R.id.mkrq;
            TextView mkrq = ViewBindings.findChildViewById(rootView, id);
            if (mkrq == null) {
                break missingId;
            }

            id = R.id.pjgl;
            TextView pjgl = ViewBindings.findChildViewById(rootView, id);
            if (pjgl == null) {
                break missingId;
            }

            id = R.id.rjbb;
            TextView rjbb = ViewBindings.findChildViewById(rootView, id);
            if (rjbb == null) {
                break missingId;
            }

            // The sd_ lookups repeat the fd_ steps in the same order: f, then u1, u12, u2, u23,
            // u3, u31, then xx1 to xx3.
            id = R.id.sd_f;
            TextView sdF = ViewBindings.findChildViewById(rootView, id);
            if (sdF == null) {
                break missingId;
            }

            id = R.id.sd_u1;
            TextView sdU1 = ViewBindings.findChildViewById(rootView, id);
            if (sdU1 == null) {
                break missingId;
            }

            id = R.id.sd_u12;
            TextView sdU12 = ViewBindings.findChildViewById(rootView, id);
            if (sdU12 == null) {
                break missingId;
            }

            id = R.id.sd_u2;
            TextView sdU2 = ViewBindings.findChildViewById(rootView, id);
            if (sdU2 == null) {
                break missingId;
            }

            id = R.id.sd_u23;
            TextView sdU23 = ViewBindings.findChildViewById(rootView, id);
            if (sdU23 == null) {
                break missingId;
            }

            id = R.id.sd_u3;
            TextView sdU3 = ViewBindings.findChildViewById(rootView, id);
            if (sdU3 == null) {
                break missingId;
            }

            id = R.id.sd_u31;
            TextView sdU31 = ViewBindings.findChildViewById(rootView, id);
            if (sdU31 == null) {
                break missingId;
            }

            id = R.id.sd_xx1;
            TextView sdXx1 = ViewBindings.findChildViewById(rootView, id);
            if (sdXx1 == null) {
                break missingId;
            }

            id = R.id.sd_xx2;
            TextView sdXx2 = ViewBindings.findChildViewById(rootView, id);
            if (sdXx2 == null) {
                break missingId;
            }

            id = R.id.sd_xx3;
            TextView sdXx3 = ViewBindings.findChildViewById(rootView, id);
            if (sdXx3 == null) {
                break missingId;
            }

            // textView2 starts with a lower-case t and is matched against R.id.textView2, an id
            // separate from every TextView id looked up above.
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.tv_glys;
            TextView tvGlys = ViewBindings.findChildViewById(rootView, id);
            if (tvGlys == null) {
                break missingId;
            }

            id = R.id.tv_glys1;
            TextView tvGlys1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGlys1 == null) {
                break missingId;
            }

            id = R.id.tv_glys2;
            TextView tvGlys2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGlys2 == null) {
                break missingId;
            }

            id = R.id.tv_glys3;
            TextView tvGlys3 = ViewBindings.findChildViewById(rootView, id);
            if (tvGlys3 == null) {
                break missingId;
            }

            // The Totla spelling is part of the id name. A layout id spelt any other way would
            // make this lookup miss and bind throw.
            id = R.id.tv_glysTotla;
            TextView tvGlysTotla = ViewBindings.findChildViewById(rootView, id);
            if (tvGlysTotla == null) {
                break missingId;
            }

            id = R.id.tv_kva1;
            TextView tvKva1 = ViewBindings.findChildViewById(rootView, id);
            if (tvKva1 == null) {
                break missingId;
            }

            id = R.id.tv_kva2;
            TextView tvKva2 = ViewBindings.findChildViewById(rootView, id);
            if (tvKva2 == null) {
                break missingId;
            }

            id = R.id.tv_kva3;
            TextView tvKva3 = ViewBindings.findChildViewById(rootView, id);
            if (tvKva3 == null) {
                break missingId;
            }

            id = R.id.tv_kvaTotla;
            TextView tvKvaTotla = ViewBindings.findChildViewById(rootView, id);
            if (tvKvaTotla == null) {
                break missingId;
            }

            id = R.id.tv_kvar1;
            TextView tvKvar1 = ViewBindings.findChildViewById(rootView, id);
            if (tvKvar1 == null) {
                break missingId;
            }

            id = R.id.tv_kvar2;
            TextView tvKvar2 = ViewBindings.findChildViewById(rootView, id);
            if (tvKvar2 == null) {
                break missingId;
            }

            id = R.id.tv_kvar3;
            TextView tvKvar3 = ViewBindings.findChildViewById(rootView, id);
            if (tvKvar3 == null) {
                break missingId;
            }

            id = R.id.tv_kvarTotla;
            TextView tvKvarTotla = ViewBindings.findChildViewById(rootView, id);
            if (tvKvarTotla == null) {
                break missingId;
            }

            // Declaring this local as LinearLayout makes findChildViewById return that type for
            // this step alone; every other step infers TextView.
            id = R.id.view_sd;
            LinearLayout viewSd = ViewBindings.findChildViewById(rootView, id);
            if (viewSd == null) {
                break missingId;
            }

            id = R.id.view_sd_title;
            TextView viewSdTitle = ViewBindings.findChildViewById(rootView, id);
            if (viewSdTitle == null) {
                break missingId;
            }

            id = R.id.yjbb;
            TextView yjbb = ViewBindings.findChildViewById(rootView, id);
            if (yjbb == null) {
                break missingId;
            }

            // Last lookup. Reaching the return after it means every required view was found, so
            // the constructor never receives a null.
            id = R.id.yxsj;
            TextView yxsj = ViewBindings.findChildViewById(rootView, id);
            if (yxsj == null) {
                break missingId;
            }

            // The cast to ScrollView happens only after all lookups succeed, so a root of another
            // class passes every id check and then throws ClassCastException here. The argument
            // order must match the constructor's parameter order exactly.
            return new Hgm7120ActivityMonitorElectricBinding((ScrollView) rootView, TextView01,
                    TextView06, TextView07, TextView08, TextView09, TextView10, TextView11,
                    TextView13, TextView14, TextView17, TextView19, TextView20, TextView21,
                    TextView22, TextView23, TextView24, TextView25, TextView28, TextViewkva,
                    TextViewkvar, bcdn, cs, fbrq, fdF, fdU1, fdU12, fdU2, fdU23, fdU3, fdU31,
                    fdXx1, fdXx2, fdXx3, glys, glys1, glys2, glys3, i, i1, i2, i3, kva, kva1,
                    kva2, kva3, kvar, kvar1, kvar2, kvar3, kw, kw1, kw2, kw3, lsgl, mkrq, pjgl,
                    rjbb, sdF, sdU1, sdU12, sdU2, sdU23, sdU3, sdU31, sdXx1, sdXx2, sdXx3,
                    textView2, tvGlys, tvGlys1, tvGlys2, tvGlys3, tvGlysTotla, tvKva1, tvKva2,
                    tvKva3, tvKvaTotla, tvKvar1, tvKvar2, tvKvar3, tvKvarTotla, viewSd,
                    viewSdTitle, yjbb, yxsj);
        }
        // Only reached through a break, so id holds a real layout id from R and the name lookup is
        // expected to resolve. The name has the form package:type/entry, e.g.
        // "com.garlador.igmp6ble:id/fd_f".
        String missingId = rootView.getResources().getResourceName(id);
        // Throws NullPointerException rather than returning null, so callers of bind and inflate
        // never hold a partly bound object. The message is the fixed prefix joined to the resolved
        // name through String.concat.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
