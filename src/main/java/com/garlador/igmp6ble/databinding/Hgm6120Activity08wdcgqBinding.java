/*
 * Binds the hgm6120_activity_08wdcgq layout. inflate creates the view tree from that resource and
 * passes it to bind, which resolves nine children by id (one Button, one CheckBox, four SlipViews
 * and three Spinners) and stores them with the ScrollView root. Fields are final and set once in
 * the private constructor, and bind reaches that constructor only after all nine lookups succeed.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm6120Activity08wdcgqBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind itself, not a child found under it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SlipView slipJrqdkfz;

  @NonNull
  public final SlipView slipJrqgbfz;

  @NonNull
  public final SlipView slipSwggtjz;

  @NonNull
  public final SlipView slipZcjrsj;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  @NonNull
  public final Spinner spinnerWdgtjdz;

  private Hgm6120Activity08wdcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull SlipView slipJrqdkfz, @NonNull SlipView slipJrqgbfz,
      @NonNull SlipView slipSwggtjz, @NonNull SlipView slipZcjrsj, @NonNull Spinner spinnerKldz,
      @NonNull Spinner spinnerQxlx, @NonNull Spinner spinnerWdgtjdz) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.slipJrqdkfz = slipJrqdkfz;
    this.slipJrqgbfz = slipJrqgbfz;
    this.slipSwggtjz = slipSwggtjz;
    this.slipZcjrsj = slipZcjrsj;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
    this.spinnerWdgtjdz = spinnerWdgtjdz;
  }

  /**
   * Returns the same root on each call; every other field points to a view inside its tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource fixes which ids bind will look for; a layout lacking any of the nine
    // makes bind throw.
    View root = inflater.inflate(R.layout.hgm6120_activity_08wdcgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity08wdcgqBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    // The label and the String missingId below share a name but live in separate Java namespaces.
    // break missingId jumps past the constructor call to the resource-name lookup.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.slip_jrqdkfz;
      SlipView slipJrqdkfz = ViewBindings.findChildViewById(rootView, id);
      if (slipJrqdkfz == null) {
        break missingId;
      }

      id = R.id.slip_jrqgbfz;
      SlipView slipJrqgbfz = ViewBindings.findChildViewById(rootView, id);
      if (slipJrqgbfz == null) {
        break missingId;
      }

      id = R.id.slip_swggtjz;
      SlipView slipSwggtjz = ViewBindings.findChildViewById(rootView, id);
      if (slipSwggtjz == null) {
        break missingId;
      }

      id = R.id.slip_zcjrsj;
      SlipView slipZcjrsj = ViewBindings.findChildViewById(rootView, id);
      if (slipZcjrsj == null) {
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

      id = R.id.spinner_wdgtjdz;
      Spinner spinnerWdgtjdz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWdgtjdz == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ScrollView; any other type throws
      // ClassCastException here.
      return new Hgm6120Activity08wdcgqBinding((ScrollView) rootView, btn, checkBox, slipJrqdkfz,
          slipJrqgbfz, slipSwggtjz, slipZcjrsj, spinnerKldz, spinnerQxlx, spinnerWdgtjdz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException naming the first missing id. For example, a layout without
    // spinner_qxlx leaves id equal to R.id.spinner_qxlx, after btn through spinner_kldz were all
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
