/*
 * Binds the hgm1790_activity_06fzsz layout, a ScrollView holding seven SlipView sliders, one
 * SlipViewFZ and two Spinners. Both inflate overloads inflate the layout and hand its root to
 * bind. bind resolves the ten children in declaration order and creates the binding only when all
 * of them are present. Each field is set once and never reassigned, so a binding stays tied to the
 * view tree it was built from.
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
import com.garlador.igmp6ble.view.SlipViewFZ;

public final class Hgm1790Activity06fzszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipDlhgqbhb;

  @NonNull
  public final SlipView slipGglfhz;

  @NonNull
  public final SlipView slipGglfz;

  @NonNull
  public final SlipView slipGglysz;

  /**
   * The only SlipViewFZ in this layout; bind assigns the view found under slip_glbfb to this type.
   */
  @NonNull
  public final SlipViewFZ slipGlbfb;

  @NonNull
  public final SlipView slipGlys;

  @NonNull
  public final SlipView slipMzdl;

  @NonNull
  public final SlipView slipYsbl;

  @NonNull
  public final Spinner spinnerGgldz;

  @NonNull
  public final Spinner spinnerGldz;

  /**
   * Private: the only caller is bind, after all ten lookups have returned non-null views.
   */
  private Hgm1790Activity06fzszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipDlhgqbhb, @NonNull SlipView slipGglfhz, @NonNull SlipView slipGglfz,
      @NonNull SlipView slipGglysz, @NonNull SlipViewFZ slipGlbfb, @NonNull SlipView slipGlys,
      @NonNull SlipView slipMzdl, @NonNull SlipView slipYsbl, @NonNull Spinner spinnerGgldz,
      @NonNull Spinner spinnerGldz) {
    this.rootView = rootView;
    this.slipDlhgqbhb = slipDlhgqbhb;
    this.slipGglfhz = slipGglfhz;
    this.slipGglfz = slipGglfz;
    this.slipGglysz = slipGglysz;
    this.slipGlbfb = slipGlbfb;
    this.slipGlys = slipGlys;
    this.slipMzdl = slipMzdl;
    this.slipYsbl = slipYsbl;
    this.spinnerGgldz = spinnerGgldz;
    this.spinnerGldz = spinnerGldz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm1790Activity06fzszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity06fzszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent supplies layout parameters; with a null parent the
    // root gets none.
    View root = inflater.inflate(R.layout.hgm1790_activity_06fzsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity06fzszBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id set to its ID, and the lookups after it are skipped.
    // Example: with slip_mzdl absent, the first six lookups pass, the seventh breaks, and the
    // message names slip_mzdl even if spinner_gldz is also absent.
    missingId: {
      id = R.id.slip_dlhgqbhb;
      SlipView slipDlhgqbhb = ViewBindings.findChildViewById(rootView, id);
      if (slipDlhgqbhb == null) {
        break missingId;
      }

      id = R.id.slip_gglfhz;
      SlipView slipGglfhz = ViewBindings.findChildViewById(rootView, id);
      if (slipGglfhz == null) {
        break missingId;
      }

      id = R.id.slip_gglfz;
      SlipView slipGglfz = ViewBindings.findChildViewById(rootView, id);
      if (slipGglfz == null) {
        break missingId;
      }

      id = R.id.slip_gglysz;
      SlipView slipGglysz = ViewBindings.findChildViewById(rootView, id);
      if (slipGglysz == null) {
        break missingId;
      }

      id = R.id.slip_glbfb;
      SlipViewFZ slipGlbfb = ViewBindings.findChildViewById(rootView, id);
      if (slipGlbfb == null) {
        break missingId;
      }

      id = R.id.slip_glys;
      SlipView slipGlys = ViewBindings.findChildViewById(rootView, id);
      if (slipGlys == null) {
        break missingId;
      }

      id = R.id.slip_mzdl;
      SlipView slipMzdl = ViewBindings.findChildViewById(rootView, id);
      if (slipMzdl == null) {
        break missingId;
      }

      id = R.id.slip_ysbl;
      SlipView slipYsbl = ViewBindings.findChildViewById(rootView, id);
      if (slipYsbl == null) {
        break missingId;
      }

      id = R.id.spinner_ggldz;
      Spinner spinnerGgldz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGgldz == null) {
        break missingId;
      }

      id = R.id.spinner_gldz;
      Spinner spinnerGldz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGldz == null) {
        break missingId;
      }

      // Argument order must match the constructor. Seven arguments share the SlipView type and the
      // two spinners share Spinner, so swapping two of the same type would still compile.
      return new Hgm1790Activity06fzszBinding((ScrollView) rootView, slipDlhgqbhb, slipGglfhz,
          slipGglfz, slipGglysz, slipGlbfb, slipGlys, slipMzdl, slipYsbl, spinnerGgldz,
          spinnerGldz);
    }
    // getResourceName converts the numeric ID to its resource name, so the exception message names
    // the layout child that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
