/*
 * Holds direct references to the views with IDs in the layout hgm6120_activity_13dskjsz, so
 * callers reach them through fields instead of repeated lookups. Both inflate overloads build the
 * view tree from that layout and pass its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up each ID in a fixed order below the root and throws a
 * NullPointerException naming the first one that is absent. When all 78 views are found, bind
 * passes them and the root to the private constructor, and every field is then final and never
 * changes.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Implements ViewBinding so that getRoot gives the whole tree to a caller such as setContentView.
 * The constructor is private, so bind is the only way to get an instance, and every instance has
 * already passed all of bind's presence checks.
 */
public final class Hgm6120Activity13dskjszBinding implements ViewBinding {
    /**
     * Not public like the other fields; callers reach it through getRoot. It is the same object
     * bind received, cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * The only CheckBox in the binding; bind checks it first, so a tree missing every view reports
     * ckb_dskj.
     */
    @NonNull
    public final CheckBox ckbDskj;

    /**
     * The 48 EditText fields form 16 numbered groups of three, and each field name is its ID with
     * the underscores dropped, so ID et10_1 gives et101. Fields are ordered by that name as text,
     * not by number, which is why the et10 group comes before et1.
     */
    @NonNull
    public final EditText et101;

    @NonNull
    public final EditText et102;

    @NonNull
    public final EditText et103;

    /**
     * Taken from ID et1_1, while et111 below comes from et11_1; dropping the underscore makes the
     * two names differ only in length. Editing the wrong one compiles without error.
     */
    @NonNull
    public final EditText et11;

    @NonNull
    public final EditText et111;

    @NonNull
    public final EditText et112;

    @NonNull
    public final EditText et113;

    @NonNull
    public final EditText et12;

    @NonNull
    public final EditText et121;

    @NonNull
    public final EditText et122;

    @NonNull
    public final EditText et123;

    @NonNull
    public final EditText et13;

    @NonNull
    public final EditText et131;

    @NonNull
    public final EditText et132;

    @NonNull
    public final EditText et133;

    @NonNull
    public final EditText et141;

    @NonNull
    public final EditText et142;

    @NonNull
    public final EditText et143;

    @NonNull
    public final EditText et151;

    @NonNull
    public final EditText et152;

    @NonNull
    public final EditText et153;

    @NonNull
    public final EditText et161;

    @NonNull
    public final EditText et162;

    @NonNull
    public final EditText et163;

    @NonNull
    public final EditText et21;

    @NonNull
    public final EditText et22;

    @NonNull
    public final EditText et23;

    @NonNull
    public final EditText et31;

    @NonNull
    public final EditText et32;

    @NonNull
    public final EditText et33;

    @NonNull
    public final EditText et41;

    @NonNull
    public final EditText et42;

    @NonNull
    public final EditText et43;

    @NonNull
    public final EditText et51;

    @NonNull
    public final EditText et52;

    @NonNull
    public final EditText et53;

    @NonNull
    public final EditText et61;

    @NonNull
    public final EditText et62;

    @NonNull
    public final EditText et63;

    @NonNull
    public final EditText et71;

    @NonNull
    public final EditText et72;

    @NonNull
    public final EditText et73;

    @NonNull
    public final EditText et81;

    @NonNull
    public final EditText et82;

    @NonNull
    public final EditText et83;

    @NonNull
    public final EditText et91;

    @NonNull
    public final EditText et92;

    @NonNull
    public final EditText et93;

    /**
     * The six LinearLayout fields (llBottom, llTop, mainView and the three view... fields) are
     * typed only as containers; bind does not check what they contain.
     */
    @NonNull
    public final LinearLayout llBottom;

    @NonNull
    public final LinearLayout llTop;

    /**
     * A LinearLayout inside the tree, distinct from rootView, which is the ScrollView at the top;
     * code that needs the scrolling container must use getRoot, not this field.
     */
    @NonNull
    public final LinearLayout mainView;

    /**
     * Its type is the app's own SlipView, so the layout element with ID slip_cxyxsj must be that
     * class (or a subclass) for bind's typed lookup to succeed.
     */
    @NonNull
    public final SlipView slipCxyxsj;

    /**
     * The 16 numbered Spinner fields appear in text order (sp1, sp10 to sp16, then sp2 to sp9),
     * the same order bind checks their IDs in and the constructor takes them.
     */
    @NonNull
    public final Spinner sp1;

    @NonNull
    public final Spinner sp10;

    @NonNull
    public final Spinner sp11;

    @NonNull
    public final Spinner sp12;

    @NonNull
    public final Spinner sp13;

    @NonNull
    public final Spinner sp14;

    @NonNull
    public final Spinner sp15;

    @NonNull
    public final Spinner sp16;

    @NonNull
    public final Spinner sp2;

    @NonNull
    public final Spinner sp3;

    @NonNull
    public final Spinner sp4;

    @NonNull
    public final Spinner sp5;

    @NonNull
    public final Spinner sp6;

    @NonNull
    public final Spinner sp7;

    @NonNull
    public final Spinner sp8;

    @NonNull
    public final Spinner sp9;

    /**
     * Named from underscored IDs converted to camel case, for example spinner_kjr_y to
     * spinnerKjrY; the six are checked after all numbered spinners.
     */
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

    /**
     * The last three fields, checked last by bind; a tree missing only viewHour still runs every
     * earlier lookup before failing.
     */
    @NonNull
    public final LinearLayout viewDayInMonth;

    @NonNull
    public final LinearLayout viewDayInWeek;

    @NonNull
    public final LinearLayout viewHour;

    /**
     * Arguments are positional, and their order must match the call at the end of bind exactly.
     * Swapping two arguments of different view types fails to compile, but swapping two of the
     * same type, such as et11 and et111, compiles and silently wires each field to the other view.
     */
    private Hgm6120Activity13dskjszBinding(@NonNull ScrollView rootView, @NonNull CheckBox ckbDskj,
            @NonNull EditText et101, @NonNull EditText et102, @NonNull EditText et103, @NonNull EditText et11,
            @NonNull EditText et111, @NonNull EditText et112, @NonNull EditText et113, @NonNull EditText et12,
            @NonNull EditText et121, @NonNull EditText et122, @NonNull EditText et123, @NonNull EditText et13,
            @NonNull EditText et131, @NonNull EditText et132, @NonNull EditText et133, @NonNull EditText et141,
            @NonNull EditText et142, @NonNull EditText et143, @NonNull EditText et151, @NonNull EditText et152,
            @NonNull EditText et153, @NonNull EditText et161, @NonNull EditText et162, @NonNull EditText et163,
            @NonNull EditText et21, @NonNull EditText et22, @NonNull EditText et23, @NonNull EditText et31,
            @NonNull EditText et32, @NonNull EditText et33, @NonNull EditText et41, @NonNull EditText et42,
            @NonNull EditText et43, @NonNull EditText et51, @NonNull EditText et52, @NonNull EditText et53,
            @NonNull EditText et61, @NonNull EditText et62, @NonNull EditText et63, @NonNull EditText et71,
            @NonNull EditText et72, @NonNull EditText et73, @NonNull EditText et81, @NonNull EditText et82,
            @NonNull EditText et83, @NonNull EditText et91, @NonNull EditText et92, @NonNull EditText et93,
            @NonNull LinearLayout llBottom, @NonNull LinearLayout llTop, @NonNull LinearLayout mainView,
            @NonNull SlipView slipCxyxsj, @NonNull Spinner sp1, @NonNull Spinner sp10, @NonNull Spinner sp11,
            @NonNull Spinner sp12, @NonNull Spinner sp13, @NonNull Spinner sp14, @NonNull Spinner sp15,
            @NonNull Spinner sp16, @NonNull Spinner sp2, @NonNull Spinner sp3, @NonNull Spinner sp4,
            @NonNull Spinner sp5, @NonNull Spinner sp6, @NonNull Spinner sp7, @NonNull Spinner sp8,
            @NonNull Spinner sp9, @NonNull Spinner spinnerDzsz, @NonNull Spinner spinnerKjf,
            @NonNull Spinner spinnerKjrY, @NonNull Spinner spinnerKjrZ, @NonNull Spinner spinnerKjs,
            @NonNull Spinner spinnerXhxz, @NonNull LinearLayout viewDayInMonth, @NonNull LinearLayout viewDayInWeek,
            @NonNull LinearLayout viewHour) {
        // No null checks here; bind has already rejected any missing view, and since every field
        // is final the references stay fixed for the life of the binding.
        this.rootView = rootView;
        this.ckbDskj = ckbDskj;
        this.et101 = et101;
        this.et102 = et102;
        this.et103 = et103;
        this.et11 = et11;
        this.et111 = et111;
        this.et112 = et112;
        this.et113 = et113;
        this.et12 = et12;
        this.et121 = et121;
        this.et122 = et122;
        this.et123 = et123;
        this.et13 = et13;
        this.et131 = et131;
        this.et132 = et132;
        this.et133 = et133;
        this.et141 = et141;
        this.et142 = et142;
        this.et143 = et143;
        this.et151 = et151;
        this.et152 = et152;
        this.et153 = et153;
        this.et161 = et161;
        this.et162 = et162;
        this.et163 = et163;
        this.et21 = et21;
        this.et22 = et22;
        this.et23 = et23;
        this.et31 = et31;
        this.et32 = et32;
        this.et33 = et33;
        this.et41 = et41;
        this.et42 = et42;
        this.et43 = et43;
        this.et51 = et51;
        this.et52 = et52;
        this.et53 = et53;
        this.et61 = et61;
        this.et62 = et62;
        this.et63 = et63;
        this.et71 = et71;
        this.et72 = et72;
        this.et73 = et73;
        this.et81 = et81;
        this.et82 = et82;
        this.et83 = et83;
        this.et91 = et91;
        this.et92 = et92;
        this.et93 = et93;
        this.llBottom = llBottom;
        this.llTop = llTop;
        this.mainView = mainView;
        this.slipCxyxsj = slipCxyxsj;
        this.sp1 = sp1;
        this.sp10 = sp10;
        this.sp11 = sp11;
        this.sp12 = sp12;
        this.sp13 = sp13;
        this.sp14 = sp14;
        this.sp15 = sp15;
        this.sp16 = sp16;
        this.sp2 = sp2;
        this.sp3 = sp3;
        this.sp4 = sp4;
        this.sp5 = sp5;
        this.sp6 = sp6;
        this.sp7 = sp7;
        this.sp8 = sp8;
        this.sp9 = sp9;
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

    /**
     * Narrows the ViewBinding return type from View to ScrollView, so callers can use scroll
     * methods without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root gets no layout parameters from a
     * container; the caller must attach it itself, for example with setContentView.
     */
    @NonNull
    public static Hgm6120Activity13dskjszBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it in one step; any error from bind propagates unchanged to
     * the caller.
     */
    @NonNull
    public static Hgm6120Activity13dskjszBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always passes false, so inflate returns the layout's own root rather than the parent;
        // the parent, when given, is still used to generate the root's layout parameters.
        View root = inflater.inflate(R.layout.hgm6120_activity_13dskjsz, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so if bind throws for a missing view, the root has already been
        // added to the parent and stays there.
        return bind(root);
    }

    /**
     * Accepts any View, but for success it must be a ScrollView with every required ID somewhere
     * below it. The ID checks all run before the cast at the end, so a root with a missing ID
     * gives a NullPointerException even if it is also not a ScrollView, and only a complete tree
     * with a wrong root type gives a ClassCastException.
     */
    @NonNull
    public static Hgm6120Activity13dskjszBinding bind(@NonNull View rootView) {
        // The first view that is not found breaks out of the block and its ID is reported.
        int id;
        // A labeled block lets each failed lookup jump straight to the error code after the block,
        // and leaves id holding the value that failed.
        missingId: {
            // id is assigned before each lookup so that, on a break, it names the view that was
            // just not found.
            id = R.id.ckb_dskj;
            // The lookup searches the children of rootView and their descendants but not rootView
            // itself, and returns null if rootView is not a ViewGroup; in that case this first
            // check fails and ckb_dskj is reported. If two views share an ID, the first match in
            // child order wins.
            CheckBox ckbDskj = ViewBindings.findChildViewById(rootView, id);
            if (ckbDskj == null) {
                break missingId;
            }

            // The result is assigned to an EditText variable through the library's generic return
            // type, so a view with this ID but another class raises ClassCastException here
            // instead of being reported as missing.
            id = R.id.et10_1;
            EditText et101 = ViewBindings.findChildViewById(rootView, id);
            if (et101 == null) {
                break missingId;
            }

            id = R.id.et10_2;
            EditText et102 = ViewBindings.findChildViewById(rootView, id);
            if (et102 == null) {
                break missingId;
            }

            id = R.id.et10_3;
            EditText et103 = ViewBindings.findChildViewById(rootView, id);
            if (et103 == null) {
                break missingId;
            }

            // ID et1_1 is checked after the whole et10 group because the checks follow the sorted
            // field names (et101, et102, et103, et11); the next ID, et11_1, feeds et111.
            id = R.id.et1_1;
            EditText et11 = ViewBindings.findChildViewById(rootView, id);
            if (et11 == null) {
                break missingId;
            }

            id = R.id.et11_1;
            EditText et111 = ViewBindings.findChildViewById(rootView, id);
            if (et111 == null) {
                break missingId;
            }

            id = R.id.et11_2;
            EditText et112 = ViewBindings.findChildViewById(rootView, id);
            if (et112 == null) {
                break missingId;
            }

            id = R.id.et11_3;
            EditText et113 = ViewBindings.findChildViewById(rootView, id);
            if (et113 == null) {
                break missingId;
            }

            id = R.id.et1_2;
            EditText et12 = ViewBindings.findChildViewById(rootView, id);
            if (et12 == null) {
                break missingId;
            }

            id = R.id.et12_1;
            EditText et121 = ViewBindings.findChildViewById(rootView, id);
            if (et121 == null) {
                break missingId;
            }

            id = R.id.et12_2;
            EditText et122 = ViewBindings.findChildViewById(rootView, id);
            if (et122 == null) {
                break missingId;
            }

            id = R.id.et12_3;
            EditText et123 = ViewBindings.findChildViewById(rootView, id);
            if (et123 == null) {
                break missingId;
            }

            id = R.id.et1_3;
            EditText et13 = ViewBindings.findChildViewById(rootView, id);
            if (et13 == null) {
                break missingId;
            }

            id = R.id.et13_1;
            EditText et131 = ViewBindings.findChildViewById(rootView, id);
            if (et131 == null) {
                break missingId;
            }

            id = R.id.et13_2;
            EditText et132 = ViewBindings.findChildViewById(rootView, id);
            if (et132 == null) {
                break missingId;
            }

            id = R.id.et13_3;
            EditText et133 = ViewBindings.findChildViewById(rootView, id);
            if (et133 == null) {
                break missingId;
            }

            id = R.id.et14_1;
            EditText et141 = ViewBindings.findChildViewById(rootView, id);
            if (et141 == null) {
                break missingId;
            }

            id = R.id.et14_2;
            EditText et142 = ViewBindings.findChildViewById(rootView, id);
            if (et142 == null) {
                break missingId;
            }

            id = R.id.et14_3;
            EditText et143 = ViewBindings.findChildViewById(rootView, id);
            if (et143 == null) {
                break missingId;
            }

            id = R.id.et15_1;
            EditText et151 = ViewBindings.findChildViewById(rootView, id);
            if (et151 == null) {
                break missingId;
            }

            id = R.id.et15_2;
            EditText et152 = ViewBindings.findChildViewById(rootView, id);
            if (et152 == null) {
                break missingId;
            }

            id = R.id.et15_3;
            EditText et153 = ViewBindings.findChildViewById(rootView, id);
            if (et153 == null) {
                break missingId;
            }

            id = R.id.et16_1;
            EditText et161 = ViewBindings.findChildViewById(rootView, id);
            if (et161 == null) {
                break missingId;
            }

            id = R.id.et16_2;
            EditText et162 = ViewBindings.findChildViewById(rootView, id);
            if (et162 == null) {
                break missingId;
            }

            id = R.id.et16_3;
            EditText et163 = ViewBindings.findChildViewById(rootView, id);
            if (et163 == null) {
                break missingId;
            }

            // Groups 2 to 9 follow all the et1x groups for the same text-order reason; et2_1 is
            // the first ID whose group number has a single digit and is not followed by another
            // digit.
            id = R.id.et2_1;
            EditText et21 = ViewBindings.findChildViewById(rootView, id);
            if (et21 == null) {
                break missingId;
            }

            id = R.id.et2_2;
            EditText et22 = ViewBindings.findChildViewById(rootView, id);
            if (et22 == null) {
                break missingId;
            }

            id = R.id.et2_3;
            EditText et23 = ViewBindings.findChildViewById(rootView, id);
            if (et23 == null) {
                break missingId;
            }

            id = R.id.et3_1;
            EditText et31 = ViewBindings.findChildViewById(rootView, id);
            if (et31 == null) {
                break missingId;
            }

            id = R.id.et3_2;
            EditText et32 = ViewBindings.findChildViewById(rootView, id);
            if (et32 == null) {
                break missingId;
            }

            id = R.id.et3_3;
            EditText et33 = ViewBindings.findChildViewById(rootView, id);
            if (et33 == null) {
                break missingId;
            }

            id = R.id.et4_1;
            EditText et41 = ViewBindings.findChildViewById(rootView, id);
            if (et41 == null) {
                break missingId;
            }

            id = R.id.et4_2;
            EditText et42 = ViewBindings.findChildViewById(rootView, id);
            if (et42 == null) {
                break missingId;
            }

            id = R.id.et4_3;
            EditText et43 = ViewBindings.findChildViewById(rootView, id);
            if (et43 == null) {
                break missingId;
            }

            id = R.id.et5_1;
            EditText et51 = ViewBindings.findChildViewById(rootView, id);
            if (et51 == null) {
                break missingId;
            }

            id = R.id.et5_2;
            EditText et52 = ViewBindings.findChildViewById(rootView, id);
            if (et52 == null) {
                break missingId;
            }

            id = R.id.et5_3;
            EditText et53 = ViewBindings.findChildViewById(rootView, id);
            if (et53 == null) {
                break missingId;
            }

            id = R.id.et6_1;
            EditText et61 = ViewBindings.findChildViewById(rootView, id);
            if (et61 == null) {
                break missingId;
            }

            id = R.id.et6_2;
            EditText et62 = ViewBindings.findChildViewById(rootView, id);
            if (et62 == null) {
                break missingId;
            }

            id = R.id.et6_3;
            EditText et63 = ViewBindings.findChildViewById(rootView, id);
            if (et63 == null) {
                break missingId;
            }

            id = R.id.et7_1;
            EditText et71 = ViewBindings.findChildViewById(rootView, id);
            if (et71 == null) {
                break missingId;
            }

            id = R.id.et7_2;
            EditText et72 = ViewBindings.findChildViewById(rootView, id);
            if (et72 == null) {
                break missingId;
            }

            id = R.id.et7_3;
            EditText et73 = ViewBindings.findChildViewById(rootView, id);
            if (et73 == null) {
                break missingId;
            }

            id = R.id.et8_1;
            EditText et81 = ViewBindings.findChildViewById(rootView, id);
            if (et81 == null) {
                break missingId;
            }

            id = R.id.et8_2;
            EditText et82 = ViewBindings.findChildViewById(rootView, id);
            if (et82 == null) {
                break missingId;
            }

            id = R.id.et8_3;
            EditText et83 = ViewBindings.findChildViewById(rootView, id);
            if (et83 == null) {
                break missingId;
            }

            id = R.id.et9_1;
            EditText et91 = ViewBindings.findChildViewById(rootView, id);
            if (et91 == null) {
                break missingId;
            }

            id = R.id.et9_2;
            EditText et92 = ViewBindings.findChildViewById(rootView, id);
            if (et92 == null) {
                break missingId;
            }

            id = R.id.et9_3;
            EditText et93 = ViewBindings.findChildViewById(rootView, id);
            if (et93 == null) {
                break missingId;
            }

            // From here the checks turn from EditTexts to containers; ll_bottom is checked before
            // ll_top because the field names are in alphabetical order.
            id = R.id.ll_bottom;
            LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.mainView;
            LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
            if (mainView == null) {
                break missingId;
            }

            // Same lookup as the others but typed as SlipView; a plain View with this ID throws
            // ClassCastException rather than breaking out of the block.
            id = R.id.slip_cxyxsj;
            SlipView slipCxyxsj = ViewBindings.findChildViewById(rootView, id);
            if (slipCxyxsj == null) {
                break missingId;
            }

            // The Spinner checks run sp1, then sp10 through sp16, then sp2 through sp9, matching
            // the field order rather than numeric order.
            id = R.id.sp1;
            Spinner sp1 = ViewBindings.findChildViewById(rootView, id);
            if (sp1 == null) {
                break missingId;
            }

            id = R.id.sp10;
            Spinner sp10 = ViewBindings.findChildViewById(rootView, id);
            if (sp10 == null) {
                break missingId;
            }

            id = R.id.sp11;
            Spinner sp11 = ViewBindings.findChildViewById(rootView, id);
            if (sp11 == null) {
                break missingId;
            }

            id = R.id.sp12;
            Spinner sp12 = ViewBindings.findChildViewById(rootView, id);
            if (sp12 == null) {
                break missingId;
            }

            id = R.id.sp13;
            Spinner sp13 = ViewBindings.findChildViewById(rootView, id);
            if (sp13 == null) {
                break missingId;
            }

            id = R.id.sp14;
            Spinner sp14 = ViewBindings.findChildViewById(rootView, id);
            if (sp14 == null) {
                break missingId;
            }

            id = R.id.sp15;
            Spinner sp15 = ViewBindings.findChildViewById(rootView, id);
            if (sp15 == null) {
                break missingId;
            }

            id = R.id.sp16;
            Spinner sp16 = ViewBindings.findChildViewById(rootView, id);
            if (sp16 == null) {
                break missingId;
            }

            id = R.id.sp2;
            Spinner sp2 = ViewBindings.findChildViewById(rootView, id);
            if (sp2 == null) {
                break missingId;
            }

            id = R.id.sp3;
            Spinner sp3 = ViewBindings.findChildViewById(rootView, id);
            if (sp3 == null) {
                break missingId;
            }

            id = R.id.sp4;
            Spinner sp4 = ViewBindings.findChildViewById(rootView, id);
            if (sp4 == null) {
                break missingId;
            }

            id = R.id.sp5;
            Spinner sp5 = ViewBindings.findChildViewById(rootView, id);
            if (sp5 == null) {
                break missingId;
            }

            id = R.id.sp6;
            Spinner sp6 = ViewBindings.findChildViewById(rootView, id);
            if (sp6 == null) {
                break missingId;
            }

            id = R.id.sp7;
            Spinner sp7 = ViewBindings.findChildViewById(rootView, id);
            if (sp7 == null) {
                break missingId;
            }

            id = R.id.sp8;
            Spinner sp8 = ViewBindings.findChildViewById(rootView, id);
            if (sp8 == null) {
                break missingId;
            }

            id = R.id.sp9;
            Spinner sp9 = ViewBindings.findChildViewById(rootView, id);
            if (sp9 == null) {
                break missingId;
            }

            // The remaining spinners use underscored IDs; each variable name is the camel-case
            // form of its ID.
            id = R.id.spinner_dzsz;
            Spinner spinnerDzsz = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDzsz == null) {
                break missingId;
            }

            id = R.id.spinner_kjf;
            Spinner spinnerKjf = ViewBindings.findChildViewById(rootView, id);
            if (spinnerKjf == null) {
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
                break missingId;
            }

            id = R.id.viewDayInWeek;
            LinearLayout viewDayInWeek = ViewBindings.findChildViewById(rootView, id);
            if (viewDayInWeek == null) {
                break missingId;
            }

            // Last check; passing it means every local above is non-null, and the compiler accepts
            // them as definitely assigned for the constructor call below.
            id = R.id.viewHour;
            LinearLayout viewHour = ViewBindings.findChildViewById(rootView, id);
            if (viewHour == null) {
                break missingId;
            }

            // Returning from inside the block means the code after it runs only after a break. The
            // cast to ScrollView throws ClassCastException if the root is another type; the
            // argument order here must match the constructor's parameter list one for one.
            return new Hgm6120Activity13dskjszBinding((ScrollView) rootView, ckbDskj, et101, et102, et103, et11, et111,
                    et112, et113, et12, et121, et122, et123, et13, et131, et132, et133, et141, et142, et143, et151,
                    et152, et153, et161, et162, et163, et21, et22, et23, et31, et32, et33, et41, et42, et43, et51, et52,
                    et53, et61, et62, et63, et71, et72, et73, et81, et82, et83, et91, et92, et93, llBottom, llTop,
                    mainView, slipCxyxsj, sp1, sp10, sp11, sp12, sp13, sp14, sp15, sp16, sp2, sp3, sp4, sp5, sp6, sp7,
                    sp8, sp9, spinnerDzsz, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz, viewDayInMonth,
                    viewDayInWeek, viewHour);
        }
        // Reached only through a break, so id is always one of the R.id values checked above.
        // getResourceName turns it into the full package:type/name form, such as
        // com.garlador.igmp6ble:id/ckb_dskj, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so neither bind nor the inflate overloads declare it,
        // and it reaches whatever code asked for the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
