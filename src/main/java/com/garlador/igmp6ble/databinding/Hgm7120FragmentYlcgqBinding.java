/*
 * Binds the children of the hgm7120_fragment_ylcgq layout to final fields: a ScrollView root with
 * one Button, two CheckBox, two LinearLayout, five SlipView and three Spinner views. Callers
 * either inflate the layout through one of the two inflate overloads or hand an already inflated
 * root to bind. Both inflate overloads finish by calling bind. bind resolves the thirteen children
 * one by one and fails fast on the first absent id. Because every field is final and non-null, a
 * binding is either complete or never created.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class Hgm7120FragmentYlcgqBinding implements ViewBinding {
  /**
   * The root is private; callers reach it through getRoot, which returns exactly the view that
   * bind received.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbGdjg;

  @NonNull
  public final CheckBox cbGdtj;

  @NonNull
  public final LinearLayout llGdjg;

  @NonNull
  public final LinearLayout llGdtj;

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
  public final Spinner spinnerCgqlx;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * Private so that only bind can build an instance, and bind does so only once every argument is
   * known to be non-null.
   */
  private Hgm7120FragmentYlcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox cbGdjg, @NonNull CheckBox cbGdtj, @NonNull LinearLayout llGdjg,
      @NonNull LinearLayout llGdtj, @NonNull SlipView slipGdjffhz, @NonNull SlipView slipGdjgszz,
      @NonNull SlipView slipGdjgysz, @NonNull SlipView slipGdtjszz, @NonNull SlipView slipGdtjysz,
      @NonNull Spinner spinnerCgqlx, @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbGdjg = cbGdjg;
    this.cbGdtj = cbGdtj;
    this.llGdjg = llGdjg;
    this.llGdtj = llGdtj;
    this.slipGdjffhz = slipGdjffhz;
    this.slipGdjgszz = slipGdjgszz;
    this.slipGdjgysz = slipGdjgysz;
    this.slipGdtjszz = slipGdtjszz;
    this.slipGdtjysz = slipGdtjysz;
    this.spinnerCgqlx = spinnerCgqlx;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
  }

  /**
   * Returns the same ScrollView on every call; the binding holds it and never replaces it.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120FragmentYlcgqBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params; the caller is responsible for
    // adding it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentYlcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself, which bind needs as its
    // argument. A non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.hgm7120_fragment_ylcgq, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a ClassCastException if rootView is not a ScrollView, because the successful path
   * casts it before construction.
   */
  @NonNull
  public static Hgm7120FragmentYlcgqBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups follow the order of the fields. If both cb_gdtj and spinner_qxlx were absent, the
    // break would happen at cb_gdtj, so only that id is reported and the later one is never
    // checked.
    missingId: {
      id = R.id.btn;
      // findChildViewById walks rootView's descendants and yields null for an id that is not
      // present.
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

      id = R.id.spinner_cgqlx;
      Spinner spinnerCgqlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCgqlx == null) {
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

      // All thirteen lookups must succeed to get here; the arguments follow the constructor's
      // parameter order.
      return new Hgm7120FragmentYlcgqBinding((ScrollView) rootView, btn, cbGdjg, cbGdtj, llGdjg,
          llGdtj, slipGdjffhz, slipGdjgszz, slipGdjgysz, slipGdtjszz, slipGdtjysz, spinnerCgqlx,
          spinnerKldz, spinnerQxlx);
    }
    // The numeric id is converted to its full resource name, in package:type/name form, so the
    // thrown message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
