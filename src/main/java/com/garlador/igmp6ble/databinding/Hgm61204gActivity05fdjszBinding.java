/*
 * Gives typed access to the views of the hgm6120_4g_activity_05fdjsz layout: ten SlipViews, three
 * SlipViewCheckBoxes and two Spinners under a ScrollView root. The inflate overloads inflate the
 * layout and hand its root to bind. bind looks up each child by id, stopping at the first one that
 * is absent. It then either constructs the holder with all fifteen views or throws, naming the
 * missing id.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewCheckBox;

public final class Hgm61204gActivity05fdjszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields use camelCase names for snake_case ids, for example slipCdsbdyc for
   * R.id.slip_cdsbdyc. Every field is final and non-null after construction.
   */
  @NonNull
  public final SlipView slipCdsbdyc;

  @NonNull
  public final SlipView slipCstjfz;

  @NonNull
  public final SlipView slipDcdygdfz;

  @NonNull
  public final SlipView slipDcdyggfz;

  @NonNull
  public final SlipView slipDszs;

  @NonNull
  public final SlipView slipFdjcs;

  @NonNull
  public final SlipViewCheckBox slipPl;

  @NonNull
  public final SlipView slipQdcgsyyys;

  @NonNull
  public final SlipView slipQstjfz;

  @NonNull
  public final SlipView slipSdxhdsys;

  @NonNull
  public final SlipView slipTsbc;

  @NonNull
  public final SlipViewCheckBox slipYy;

  @NonNull
  public final SlipViewCheckBox slipZs;

  @NonNull
  public final Spinner spinerQdcs;

  @NonNull
  public final Spinner spinnerFdjxx;

  /**
   * Arguments are positional and follow bind's call order. SlipView and SlipViewCheckBox arguments
   * appear mixed together, so reordering them can compile yet bind the wrong views.
   */
  private Hgm61204gActivity05fdjszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipCdsbdyc, @NonNull SlipView slipCstjfz, @NonNull SlipView slipDcdygdfz,
      @NonNull SlipView slipDcdyggfz, @NonNull SlipView slipDszs, @NonNull SlipView slipFdjcs,
      @NonNull SlipViewCheckBox slipPl, @NonNull SlipView slipQdcgsyyys,
      @NonNull SlipView slipQstjfz, @NonNull SlipView slipSdxhdsys, @NonNull SlipView slipTsbc,
      @NonNull SlipViewCheckBox slipYy, @NonNull SlipViewCheckBox slipZs,
      @NonNull Spinner spinerQdcs, @NonNull Spinner spinnerFdjxx) {
    this.rootView = rootView;
    this.slipCdsbdyc = slipCdsbdyc;
    this.slipCstjfz = slipCstjfz;
    this.slipDcdygdfz = slipDcdygdfz;
    this.slipDcdyggfz = slipDcdyggfz;
    this.slipDszs = slipDszs;
    this.slipFdjcs = slipFdjcs;
    this.slipPl = slipPl;
    this.slipQdcgsyyys = slipQdcgsyyys;
    this.slipQstjfz = slipQstjfz;
    this.slipSdxhdsys = slipSdxhdsys;
    this.slipTsbc = slipTsbc;
    this.slipYy = slipYy;
    this.slipZs = slipZs;
    this.spinerQdcs = spinerQdcs;
    this.spinnerFdjxx = spinnerFdjxx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView cast from the view passed to bind.
    return rootView;
  }

  @NonNull
  public static Hgm61204gActivity05fdjszBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm61204gActivity05fdjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout root itself. A given parent then
    // only supplies its layout params.
    View root = inflater.inflate(R.layout.hgm6120_4g_activity_05fdjsz, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    // Attaching here keeps root as the argument to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView, or the final cast throws ClassCastException. Each lookup runs
   * only if every earlier one succeeded.
   */
  @NonNull
  public static Hgm61204gActivity05fdjszBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.slip_cdsbdyc;
      SlipView slipCdsbdyc = ViewBindings.findChildViewById(rootView, id);
      if (slipCdsbdyc == null) {
        break missingId;
      }

      id = R.id.slip_cstjfz;
      SlipView slipCstjfz = ViewBindings.findChildViewById(rootView, id);
      if (slipCstjfz == null) {
        break missingId;
      }

      id = R.id.slip_dcdygdfz;
      SlipView slipDcdygdfz = ViewBindings.findChildViewById(rootView, id);
      if (slipDcdygdfz == null) {
        break missingId;
      }

      id = R.id.slip_dcdyggfz;
      SlipView slipDcdyggfz = ViewBindings.findChildViewById(rootView, id);
      if (slipDcdyggfz == null) {
        break missingId;
      }

      id = R.id.slip_dszs;
      SlipView slipDszs = ViewBindings.findChildViewById(rootView, id);
      if (slipDszs == null) {
        break missingId;
      }

      id = R.id.slip_fdjcs;
      SlipView slipFdjcs = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjcs == null) {
        break missingId;
      }

      id = R.id.slip_pl;
      // This local is typed SlipViewCheckBox, so a view with id slip_pl of an incompatible type
      // fails with ClassCastException rather than a null result.
      SlipViewCheckBox slipPl = ViewBindings.findChildViewById(rootView, id);
      if (slipPl == null) {
        break missingId;
      }

      id = R.id.slip_qdcgsyyys;
      SlipView slipQdcgsyyys = ViewBindings.findChildViewById(rootView, id);
      if (slipQdcgsyyys == null) {
        break missingId;
      }

      id = R.id.slip_qstjfz;
      SlipView slipQstjfz = ViewBindings.findChildViewById(rootView, id);
      if (slipQstjfz == null) {
        break missingId;
      }

      id = R.id.slip_sdxhdsys;
      SlipView slipSdxhdsys = ViewBindings.findChildViewById(rootView, id);
      if (slipSdxhdsys == null) {
        break missingId;
      }

      id = R.id.slip_tsbc;
      SlipView slipTsbc = ViewBindings.findChildViewById(rootView, id);
      if (slipTsbc == null) {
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
      // The id and field are spelled spiner_qdcs and spinerQdcs, unlike spinner_fdjxx below.
      Spinner spinerQdcs = ViewBindings.findChildViewById(rootView, id);
      if (spinerQdcs == null) {
        break missingId;
      }

      id = R.id.spinner_fdjxx;
      Spinner spinnerFdjxx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFdjxx == null) {
        break missingId;
      }

      // This point is reached only after all fifteen lookups have returned non-null views.
      return new Hgm61204gActivity05fdjszBinding((ScrollView) rootView, slipCdsbdyc, slipCstjfz,
          slipDcdygdfz, slipDcdyggfz, slipDszs, slipFdjcs, slipPl, slipQdcgsyyys, slipQstjfz,
          slipSdxhdsys, slipTsbc, slipYy, slipZs, spinerQdcs, spinnerFdjxx);
    }
    // id holds the last id tried. For example, if slip_tsbc is missing, the message ends with its
    // full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
