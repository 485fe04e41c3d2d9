/*
 * Binds the hgm6120_activity_09ylcgq layout. inflate turns the resource into a view tree, and bind
 * collects a Button, a CheckBox, one SlipView and two Spinners from under the ScrollView root. The
 * holder is immutable and exists only once all five lookups have returned non-null views.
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

public final class Hgm6120Activity09ylcgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SlipView slipYygdtjz;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * Takes views already checked by bind; it does no checks of its own.
   */
  private Hgm6120Activity09ylcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull SlipView slipYygdtjz, @NonNull Spinner spinnerKldz,
      @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.slipYygdtjz = slipYygdtjz;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120Activity09ylcgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity09ylcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given, so bind always receives the layout's
    // own top view rather than the parent.
    View root = inflater.inflate(R.layout.hgm6120_activity_09ylcgq, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity09ylcgqBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    // Lookups run btn, checkBox, slip_yygdtjz, spinner_kldz, spinner_qxlx in that order; a miss at
    // any step skips every later lookup.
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

      // If only this lookup fails, btn and checkBox were found but are dropped, and the exception
      // names slip_yygdtjz.
      id = R.id.slip_yygdtjz;
      SlipView slipYygdtjz = ViewBindings.findChildViewById(rootView, id);
      if (slipYygdtjz == null) {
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

      return new Hgm6120Activity09ylcgqBinding((ScrollView) rootView, btn, checkBox, slipYygdtjz,
          spinnerKldz, spinnerQxlx);
    }
    // getResourceName turns the int id into its package:type/entry name so the message is
    // readable. It ends in id/spinner_qxlx when that view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
