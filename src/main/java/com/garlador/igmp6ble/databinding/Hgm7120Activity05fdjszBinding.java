/*
 * Connects the hgm7120_activity_05fdjsz layout to typed fields. Either inflate method builds the
 * view tree from that layout and passes its root to bind, which finds each required child by ID
 * and hands them all to the private constructor. The resulting object holds the ScrollView root
 * plus twenty-five children: four CheckBoxes, sixteen SlipViews, three SlipViewCheckBoxes and two
 * Spinners. bind is the only caller of the constructor and gives up at the first absent view, so
 * every instance has every field non-null. Nothing is looked up again after construction.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public final class Hgm7120Activity05fdjszBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, unlike the child views, which are public
   * fields.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once by the constructor to the view bind found under the
   * matching ID. An underscore ID such as cb_cdsbjg maps to the camel-case field cbCdsbjg.
   */
  @NonNull
  public final CheckBox cbCdsbjg;

  @NonNull
  public final CheckBox cbDcgyjg;

  @NonNull
  public final CheckBox cbDcqyjg;

  @NonNull
  public final CheckBox cbQykjsn;

  @NonNull
  public final SlipView slipDceddy;

  @NonNull
  public final SlipView slipDzzs;

  @NonNull
  public final SlipView slipEdzs;

  @NonNull
  public final SlipView slipFdjcs;

  @NonNull
  public final SlipView slipFdjfhz;

  @NonNull
  public final SlipView slipFdjfhz1;

  @NonNull
  public final SlipView slipFdjfhz2;

  @NonNull
  public final SlipView slipFdjfhz3;

  @NonNull
  public final SlipView slipFdjszz;

  @NonNull
  public final SlipView slipFdjszz1;

  @NonNull
  public final SlipView slipFdjszz2;

  @NonNull
  public final SlipView slipFdjszz3;

  @NonNull
  public final SlipView slipFdjysz;

  @NonNull
  public final SlipView slipFdjysz1;

  @NonNull
  public final SlipView slipFdjysz2;

  @NonNull
  public final SlipView slipFdjysz3;

  @NonNull
  public final SlipViewCheckBox slipFdpv;

  @NonNull
  public final SlipViewCheckBox slipYy;

  @NonNull
  public final SlipViewCheckBox slipZs;

  @NonNull
  public final Spinner spinerQdcs;

  @NonNull
  public final Spinner spinnerFdjxx;

  /**
   * Private so that only bind can create an instance, which guarantees every argument has already
   * passed its null check.
   */
  private Hgm7120Activity05fdjszBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox cbCdsbjg, @NonNull CheckBox cbDcgyjg, @NonNull CheckBox cbDcqyjg,
      @NonNull CheckBox cbQykjsn, @NonNull SlipView slipDceddy, @NonNull SlipView slipDzzs,
      @NonNull SlipView slipEdzs, @NonNull SlipView slipFdjcs, @NonNull SlipView slipFdjfhz,
      @NonNull SlipView slipFdjfhz1, @NonNull SlipView slipFdjfhz2, @NonNull SlipView slipFdjfhz3,
      @NonNull SlipView slipFdjszz, @NonNull SlipView slipFdjszz1, @NonNull SlipView slipFdjszz2,
      @NonNull SlipView slipFdjszz3, @NonNull SlipView slipFdjysz, @NonNull SlipView slipFdjysz1,
      @NonNull SlipView slipFdjysz2, @NonNull SlipView slipFdjysz3,
      @NonNull SlipViewCheckBox slipFdpv, @NonNull SlipViewCheckBox slipYy,
      @NonNull SlipViewCheckBox slipZs, @NonNull Spinner spinerQdcs,
      @NonNull Spinner spinnerFdjxx) {
    this.rootView = rootView;
    this.cbCdsbjg = cbCdsbjg;
    this.cbDcgyjg = cbDcgyjg;
    this.cbDcqyjg = cbDcqyjg;
    this.cbQykjsn = cbQykjsn;
    this.slipDceddy = slipDceddy;
    this.slipDzzs = slipDzzs;
    this.slipEdzs = slipEdzs;
    this.slipFdjcs = slipFdjcs;
    this.slipFdjfhz = slipFdjfhz;
    this.slipFdjfhz1 = slipFdjfhz1;
    this.slipFdjfhz2 = slipFdjfhz2;
    this.slipFdjfhz3 = slipFdjfhz3;
    this.slipFdjszz = slipFdjszz;
    this.slipFdjszz1 = slipFdjszz1;
    this.slipFdjszz2 = slipFdjszz2;
    this.slipFdjszz3 = slipFdjszz3;
    this.slipFdjysz = slipFdjysz;
    this.slipFdjysz1 = slipFdjysz1;
    this.slipFdjysz2 = slipFdjysz2;
    this.slipFdjysz3 = slipFdjysz3;
    this.slipFdpv = slipFdpv;
    this.slipYy = slipYy;
    this.slipZs = slipZs;
    this.spinerQdcs = spinerQdcs;
    this.spinnerFdjxx = spinnerFdjxx;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower ScrollView return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given and nothing is attached, so the returned root is detached and the inflater
   * has no container from which to build its layout params.
   */
  @NonNull
  public static Hgm7120Activity05fdjszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attaching branch calls
   * parent.addView.
   */
  @NonNull
  public static Hgm7120Activity05fdjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return parent instead of the
    // layout root, and bind would then search and cast the wrong view. Passing parent still lets
    // the inflater create the root's layout params from it.
    View root = inflater.inflate(R.layout.hgm7120_activity_05fdjsz, parent, false);
    // Attaching is done by hand after inflating, so the root keeps the layout params made from
    // parent and bind still receives the layout root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty-five IDs, not only on one made by inflate.
   * Lookups run in field order, and the root is cast to ScrollView only after all of them succeed.
   */
  @NonNull
  public static Hgm7120Activity05fdjszBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // The labelled block lets each failed check jump straight to the throw below with id still set
    // to the ID being looked up. For example, if cb_cdsbjg is found but cb_dcgyjg is not, the
    // second break leaves id equal to R.id.cb_dcgyjg.
    missingId: {
      id = R.id.cb_cdsbjg;
      // findChildViewById searches the children of rootView, and the assignment casts the result
      // to the local's declared type. A view of another class under this ID therefore fails with
      // ClassCastException here rather than being reported as missing.
      CheckBox cbCdsbjg = ViewBindings.findChildViewById(rootView, id);
      if (cbCdsbjg == null) {
        break missingId;
      }

      id = R.id.cb_dcgyjg;
      CheckBox cbDcgyjg = ViewBindings.findChildViewById(rootView, id);
      if (cbDcgyjg == null) {
        break missingId;
      }

      id = R.id.cb_dcqyjg;
      CheckBox cbDcqyjg = ViewBindings.findChildViewById(rootView, id);
      if (cbDcqyjg == null) {
        break missingId;
      }

      id = R.id.cb_qykjsn;
      CheckBox cbQykjsn = ViewBindings.findChildViewById(rootView, id);
      if (cbQykjsn == null) {
        break missingId;
      }

      id = R.id.slip_dceddy;
      SlipView slipDceddy = ViewBindings.findChildViewById(rootView, id);
      if (slipDceddy == null) {
        break missingId;
      }

      id = R.id.slip_dzzs;
      SlipView slipDzzs = ViewBindings.findChildViewById(rootView, id);
      if (slipDzzs == null) {
        break missingId;
      }

      id = R.id.slip_edzs;
      SlipView slipEdzs = ViewBindings.findChildViewById(rootView, id);
      if (slipEdzs == null) {
        break missingId;
      }

      id = R.id.slip_fdjcs;
      SlipView slipFdjcs = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjcs == null) {
        break missingId;
      }

      id = R.id.slip_fdjfhz;
      SlipView slipFdjfhz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjfhz == null) {
        break missingId;
      }

      id = R.id.slip_fdjfhz1;
      SlipView slipFdjfhz1 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjfhz1 == null) {
        break missingId;
      }

      id = R.id.slip_fdjfhz2;
      SlipView slipFdjfhz2 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjfhz2 == null) {
        break missingId;
      }

      id = R.id.slip_fdjfhz3;
      SlipView slipFdjfhz3 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjfhz3 == null) {
        break missingId;
      }

      id = R.id.slip_fdjszz;
      SlipView slipFdjszz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjszz == null) {
        break missingId;
      }

      id = R.id.slip_fdjszz1;
      SlipView slipFdjszz1 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjszz1 == null) {
        break missingId;
      }

      id = R.id.slip_fdjszz2;
      SlipView slipFdjszz2 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjszz2 == null) {
        break missingId;
      }

      id = R.id.slip_fdjszz3;
      SlipView slipFdjszz3 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjszz3 == null) {
        break missingId;
      }

      id = R.id.slip_fdjysz;
      SlipView slipFdjysz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjysz == null) {
        break missingId;
      }

      id = R.id.slip_fdjysz1;
      SlipView slipFdjysz1 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjysz1 == null) {
        break missingId;
      }

      id = R.id.slip_fdjysz2;
      SlipView slipFdjysz2 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjysz2 == null) {
        break missingId;
      }

      id = R.id.slip_fdjysz3;
      SlipView slipFdjysz3 = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjysz3 == null) {
        break missingId;
      }

      id = R.id.slip_fdpv;
      SlipViewCheckBox slipFdpv = ViewBindings.findChildViewById(rootView, id);
      if (slipFdpv == null) {
        break missingId;
      }

      id = R.id.slip_yy;
      SlipViewCheckBox slipYy = ViewBindings.findChildViewById(rootView, id);
      if (slipYy == null) {
        break missingId;
      }

      id = R.id.slip_zs;
      SlipViewCheckBox slipZs = ViewBindings.findChildViewById(rootView, id);
      if (slipZs == null) {
        break missingId;
      }

      id = R.id.spiner_qdcs;
      Spinner spinerQdcs = ViewBindings.findChildViewById(rootView, id);
      if (spinerQdcs == null) {
        break missingId;
      }

      id = R.id.spinner_fdjxx;
      Spinner spinnerFdjxx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFdjxx == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. A root that is not a
      // ScrollView throws ClassCastException at this cast, not the missing-view error.
      return new Hgm7120Activity05fdjszBinding((ScrollView) rootView, cbCdsbjg, cbDcgyjg, cbDcqyjg,
          cbQykjsn, slipDceddy, slipDzzs, slipEdzs, slipFdjcs, slipFdjfhz, slipFdjfhz1,
          slipFdjfhz2, slipFdjfhz3, slipFdjszz, slipFdjszz1, slipFdjszz2, slipFdjszz3,
          slipFdjysz, slipFdjysz1, slipFdjysz2, slipFdjysz3, slipFdpv, slipYy, slipZs, spinerQdcs,
          spinnerFdjxx);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, such as
    // com.garlador.igmp6ble:id/cb_dcgyjg, so the message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported; any later absent views surface one at a time as
    // each earlier one is added.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
