/*
 * Binds the hgm1790_activity_05fdjsz layout, a ScrollView holding ten controls: six SlipView
 * sliders, three SlipViewCheckBox views and one Spinner. The inflate overloads inflate the layout
 * and delegate to bind. bind finds the ten children by ID in declaration order and creates the
 * binding only when every one exists. The fields are public and final, so readers take them
 * straight from the instance after construction.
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

public final class Hgm1790Activity05fdjszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipCstjfz;

  @NonNull
  public final SlipView slipDcdygdfz;

  @NonNull
  public final SlipView slipDcdyggfz;

  @NonNull
  public final SlipView slipFdjcs;

  /**
   * Declared as SlipViewCheckBox, one of three such fields here; bind assigns the found view to
   * this type, so the view with ID slip_pl must be that class.
   */
  @NonNull
  public final SlipViewCheckBox slipPl;

  @NonNull
  public final SlipView slipQdcgsyyys;

  @NonNull
  public final SlipView slipQstjfz;

  @NonNull
  public final SlipViewCheckBox slipYy;

  @NonNull
  public final SlipViewCheckBox slipZs;

  @NonNull
  public final Spinner spinerQdcs;

  private Hgm1790Activity05fdjszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipCstjfz, @NonNull SlipView slipDcdygdfz,
      @NonNull SlipView slipDcdyggfz, @NonNull SlipView slipFdjcs,
      @NonNull SlipViewCheckBox slipPl, @NonNull SlipView slipQdcgsyyys,
      @NonNull SlipView slipQstjfz, @NonNull SlipViewCheckBox slipYy,
      @NonNull SlipViewCheckBox slipZs, @NonNull Spinner spinerQdcs) {
    this.rootView = rootView;
    this.slipCstjfz = slipCstjfz;
    this.slipDcdygdfz = slipDcdygdfz;
    this.slipDcdyggfz = slipDcdyggfz;
    this.slipFdjcs = slipFdjcs;
    this.slipPl = slipPl;
    this.slipQdcgsyyys = slipQdcgsyyys;
    this.slipQstjfz = slipQstjfz;
    this.slipYy = slipYy;
    this.slipZs = slipZs;
    this.spinerQdcs = spinerQdcs;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm1790Activity05fdjszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity05fdjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater does not attach the view; the explicit addView
    // below is the only attachment, which keeps the root from being added twice.
    View root = inflater.inflate(R.layout.hgm1790_activity_05fdjsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity05fdjszBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched, and a null lookup breaks out with it. For instance,
    // if slip_yy is missing, the first seven lookups succeed, the eighth breaks, and the message
    // names slip_yy; slip_zs and spiner_qdcs are never checked.
    missingId: {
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

      // Argument order must match the constructor's parameter list. Several parameters share the
      // SlipView type, so swapping two of them would still compile and would bind the wrong view
      // to a field.
      return new Hgm1790Activity05fdjszBinding((ScrollView) rootView, slipCstjfz, slipDcdygdfz,
          slipDcdyggfz, slipFdjcs, slipPl, slipQdcgsyyys, slipQstjfz, slipYy, slipZs, spinerQdcs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
