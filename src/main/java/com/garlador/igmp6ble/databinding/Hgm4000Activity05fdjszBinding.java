/*
 * Wraps the hgm4000_activity_05fdjsz layout. inflate builds the view tree from the layout resource
 * and hands it to bind. bind looks up thirteen children by ID and passes them, with the ScrollView
 * root, to the private constructor, which stores them in final fields. Because bind throws before
 * constructing when any child is absent, every instance holds only non-null views.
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

public final class Hgm4000Activity05fdjszBinding implements ViewBinding {
  /**
   * Private and final; callers reach the root only through getRoot, and it never changes after
   * construction.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipCdsbdyc;

  @NonNull
  public final SlipView slipCstjfz;

  @NonNull
  public final SlipView slipDcdygdfz;

  @NonNull
  public final SlipView slipDcdyggfz;

  @NonNull
  public final SlipView slipFdjcs;

  /**
   * Three fields use SlipViewCheckBox rather than SlipView, so the layout must declare that class
   * under these IDs for bind's typed lookups to succeed.
   */
  @NonNull
  public final SlipViewCheckBox slipPl;

  @NonNull
  public final SlipView slipQdcgsyyys;

  @NonNull
  public final SlipView slipQstjfz;

  @NonNull
  public final SlipView slipSdxhdsys;

  @NonNull
  public final SlipViewCheckBox slipYy;

  @NonNull
  public final SlipViewCheckBox slipZs;

  @NonNull
  public final Spinner spinerQdcs;

  @NonNull
  public final Spinner spinnerFdjxx;

  /**
   * Private, so bind is the only path that creates an instance, and it runs only after all
   * thirteen lookups have passed their null checks.
   */
  private Hgm4000Activity05fdjszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipCdsbdyc, @NonNull SlipView slipCstjfz, @NonNull SlipView slipDcdygdfz,
      @NonNull SlipView slipDcdyggfz, @NonNull SlipView slipFdjcs,
      @NonNull SlipViewCheckBox slipPl, @NonNull SlipView slipQdcgsyyys,
      @NonNull SlipView slipQstjfz, @NonNull SlipView slipSdxhdsys,
      @NonNull SlipViewCheckBox slipYy, @NonNull SlipViewCheckBox slipZs,
      @NonNull Spinner spinerQdcs, @NonNull Spinner spinnerFdjxx) {
    this.rootView = rootView;
    this.slipCdsbdyc = slipCdsbdyc;
    this.slipCstjfz = slipCstjfz;
    this.slipDcdygdfz = slipDcdygdfz;
    this.slipDcdyggfz = slipDcdyggfz;
    this.slipFdjcs = slipFdjcs;
    this.slipPl = slipPl;
    this.slipQdcgsyyys = slipQdcgsyyys;
    this.slipQstjfz = slipQstjfz;
    this.slipSdxhdsys = slipSdxhdsys;
    this.slipYy = slipYy;
    this.slipZs = slipZs;
    this.spinerQdcs = spinerQdcs;
    this.spinnerFdjxx = spinnerFdjxx;
  }

  /**
   * Returns ScrollView instead of View, which narrows the interface's return type so callers need
   * no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree comes back detached and gets no layout params from
   * a parent.
   */
  @NonNull
  public static Hgm4000Activity05fdjszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity05fdjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; the parent, when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.hgm4000_activity_05fdjsz, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so a missing child throws after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity05fdjszBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Every failed null check jumps to the end of this labeled block and skips the return. Because
    // id is assigned before each lookup, it still holds the failing ID after the jump. Example: if
    // slip_pl is absent, the first five lookups succeed, id equals R.id.slip_pl, and the exception
    // names slip_pl.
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

      id = R.id.slip_fdjcs;
      SlipView slipFdjcs = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjcs == null) {
        break missingId;
      }

      id = R.id.slip_pl;
      // The generic result is cast to SlipViewCheckBox at this assignment, so a view with this ID
      // but another class throws ClassCastException here, before the null check.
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

      // The cast requires the layout's root to be a ScrollView; any other root class throws
      // ClassCastException here.
      return new Hgm4000Activity05fdjszBinding((ScrollView) rootView, slipCdsbdyc, slipCstjfz,
          slipDcdygdfz, slipDcdyggfz, slipFdjcs, slipPl, slipQdcgsyyys, slipQstjfz, slipSdxhdsys,
          slipYy, slipZs, spinerQdcs, spinnerFdjxx);
    }
    // getResourceName gives "package:type/entry", e.g. "com.garlador.igmp6ble:id/slip_zs".
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is signalled by an exception rather than a null return, so a caller never receives a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
