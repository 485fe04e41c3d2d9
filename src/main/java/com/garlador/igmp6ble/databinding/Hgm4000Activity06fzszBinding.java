/*
 * Gives typed access to the views of the hgm4000_activity_06fzsz layout. Inflation runs first,
 * then bind finds thirteen children by ID, then the private constructor stores them with the
 * ScrollView root in final fields. If any lookup returns null, no object is built and a
 * NullPointerException naming the first absent ID is thrown instead. As a result, every field of a
 * constructed instance is non-null.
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

public final class Hgm4000Activity06fzszBinding implements ViewBinding {
  /**
   * Set once in the constructor and handed out by getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipDlhgqbhb;

  @NonNull
  public final SlipView slipEdgl;

  @NonNull
  public final SlipView slipGglfhz;

  @NonNull
  public final SlipView slipGglfz;

  @NonNull
  public final SlipView slipGglysz;

  @NonNull
  public final SlipView slipGlbfb;

  /**
   * Two of the children, this one and slipGltjbfb, are of type SlipViewFZ, and the layout must use
   * that class for their IDs.
   */
  @NonNull
  public final SlipViewFZ slipGljgbfb;

  @NonNull
  public final SlipViewFZ slipGltjbfb;

  @NonNull
  public final SlipView slipGlys;

  @NonNull
  public final SlipView slipMzdl;

  @NonNull
  public final SlipView slipYsbl;

  @NonNull
  public final Spinner spinnerGgldz;

  @NonNull
  public final Spinner spinnerGllx;

  /**
   * Reached only from bind, whose null checks guarantee that every argument is non-null.
   */
  private Hgm4000Activity06fzszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipDlhgqbhb, @NonNull SlipView slipEdgl, @NonNull SlipView slipGglfhz,
      @NonNull SlipView slipGglfz, @NonNull SlipView slipGglysz, @NonNull SlipView slipGlbfb,
      @NonNull SlipViewFZ slipGljgbfb, @NonNull SlipViewFZ slipGltjbfb, @NonNull SlipView slipGlys,
      @NonNull SlipView slipMzdl, @NonNull SlipView slipYsbl, @NonNull Spinner spinnerGgldz,
      @NonNull Spinner spinnerGllx) {
    this.rootView = rootView;
    this.slipDlhgqbhb = slipDlhgqbhb;
    this.slipEdgl = slipEdgl;
    this.slipGglfhz = slipGglfhz;
    this.slipGglfz = slipGglfz;
    this.slipGglysz = slipGglysz;
    this.slipGlbfb = slipGlbfb;
    this.slipGljgbfb = slipGljgbfb;
    this.slipGltjbfb = slipGltjbfb;
    this.slipGlys = slipGlys;
    this.slipMzdl = slipMzdl;
    this.slipYsbl = slipYsbl;
    this.spinnerGgldz = spinnerGgldz;
    this.spinnerGllx = spinnerGllx;
  }

  /**
   * Narrows the View type declared by ViewBinding to ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: no parent, so nothing is attached and no parent layout params
   * are applied.
   */
  @NonNull
  public static Hgm4000Activity06fzszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity06fzszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed for attachToRoot so that the returned view is the layout root itself;
    // the parent only supplies layout params.
    View root = inflater.inflate(R.layout.hgm4000_activity_06fzsz, parent, false);
    // A true flag requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing child the root stays attached to parent when the
    // exception propagates.
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity06fzszBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // The lookups run in a fixed order, and the first null ends the block with id still set to
    // that view's ID. Example: if slip_glbfb and spinner_gllx are both absent, only slip_glbfb is
    // reported, because the lookups stop at the first failure.
    missingId: {
      id = R.id.slip_dlhgqbhb;
      SlipView slipDlhgqbhb = ViewBindings.findChildViewById(rootView, id);
      if (slipDlhgqbhb == null) {
        break missingId;
      }

      id = R.id.slip_edgl;
      SlipView slipEdgl = ViewBindings.findChildViewById(rootView, id);
      if (slipEdgl == null) {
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
      SlipView slipGlbfb = ViewBindings.findChildViewById(rootView, id);
      if (slipGlbfb == null) {
        break missingId;
      }

      id = R.id.slip_gljgbfb;
      // The result is typed by this variable, so a view of another class under this ID fails with
      // ClassCastException here rather than at the null check.
      SlipViewFZ slipGljgbfb = ViewBindings.findChildViewById(rootView, id);
      if (slipGljgbfb == null) {
        break missingId;
      }

      id = R.id.slip_gltjbfb;
      SlipViewFZ slipGltjbfb = ViewBindings.findChildViewById(rootView, id);
      if (slipGltjbfb == null) {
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

      id = R.id.spinner_gllx;
      Spinner spinnerGllx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGllx == null) {
        break missingId;
      }

      // The root must be a ScrollView, or this cast throws ClassCastException.
      return new Hgm4000Activity06fzszBinding((ScrollView) rootView, slipDlhgqbhb, slipEdgl,
          slipGglfhz, slipGglfz, slipGglysz, slipGlbfb, slipGljgbfb, slipGltjbfb, slipGlys,
          slipMzdl, slipYsbl, spinnerGgldz, spinnerGllx);
    }
    // The resource name, e.g. "com.garlador.igmp6ble:id/spinner_gllx", is used as the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns null, whichever child is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
