/*
 * Binds the hgm4000_activity_08wdcgq layout. inflate builds the tree and then calls bind. bind
 * requires twelve children by ID: a Button, a CheckBox, six SlipViewTemperature views, one
 * SlipView and three Spinners. The private constructor stores them with the ScrollView root in
 * final fields. Because a missing child throws before construction, no instance ever holds a null
 * view.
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
import com.garlador.igmp6ble.view.SlipViewTemperature;

public final class Hgm4000Activity08wdcgqBinding implements ViewBinding {
  /**
   * Final and private; getRoot is its only reader outside the constructor.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  /**
   * The six fields of type SlipViewTemperature require that class in the layout under their IDs,
   * or bind's typed assignment fails.
   */
  @NonNull
  public final SlipViewTemperature slipJrqdkfz;

  @NonNull
  public final SlipViewTemperature slipJrqgbfz;

  @NonNull
  public final SlipViewTemperature slipLqfjgfz;

  @NonNull
  public final SlipViewTemperature slipLqfjkfz;

  @NonNull
  public final SlipViewTemperature slipSwggjgfz;

  @NonNull
  public final SlipViewTemperature slipSwggtjz;

  /**
   * The only plain SlipView in this layout, between the temperature views and the spinners.
   */
  @NonNull
  public final SlipView slipZcjrsj;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  @NonNull
  public final Spinner spinnerWdgtjdz;

  /**
   * Private, so instances come only from bind after every lookup has returned non-null.
   */
  private Hgm4000Activity08wdcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull SlipViewTemperature slipJrqdkfz,
      @NonNull SlipViewTemperature slipJrqgbfz, @NonNull SlipViewTemperature slipLqfjgfz,
      @NonNull SlipViewTemperature slipLqfjkfz, @NonNull SlipViewTemperature slipSwggjgfz,
      @NonNull SlipViewTemperature slipSwggtjz, @NonNull SlipView slipZcjrsj,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx,
      @NonNull Spinner spinnerWdgtjdz) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.slipJrqdkfz = slipJrqdkfz;
    this.slipJrqgbfz = slipJrqgbfz;
    this.slipLqfjgfz = slipLqfjgfz;
    this.slipLqfjkfz = slipLqfjkfz;
    this.slipSwggjgfz = slipSwggjgfz;
    this.slipSwggtjz = slipSwggtjz;
    this.slipZcjrsj = slipZcjrsj;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
    this.spinnerWdgtjdz = spinnerWdgtjdz;
  }

  /**
   * Covariant override that returns the root as a ScrollView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, and so with no attachment and no parent layout params.
   */
  @NonNull
  public static Hgm4000Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here, because attachToRoot is false; attaching
    // happens on the next lines.
    View root = inflater.inflate(R.layout.hgm4000_activity_08wdcgq, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity08wdcgqBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // A failed check jumps out of this labeled block with id still holding the absent view's ID.
    // Example: if btn is present but checkBox is not, id is R.id.checkBox and none of the later
    // lookups run.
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
      // The generic return is cast to SlipViewTemperature at this assignment, so a view of another
      // class under this ID throws ClassCastException here instead of reaching the null check.
      SlipViewTemperature slipJrqdkfz = ViewBindings.findChildViewById(rootView, id);
      if (slipJrqdkfz == null) {
        break missingId;
      }

      id = R.id.slip_jrqgbfz;
      SlipViewTemperature slipJrqgbfz = ViewBindings.findChildViewById(rootView, id);
      if (slipJrqgbfz == null) {
        break missingId;
      }

      id = R.id.slip_lqfjgfz;
      SlipViewTemperature slipLqfjgfz = ViewBindings.findChildViewById(rootView, id);
      if (slipLqfjgfz == null) {
        break missingId;
      }

      id = R.id.slip_lqfjkfz;
      SlipViewTemperature slipLqfjkfz = ViewBindings.findChildViewById(rootView, id);
      if (slipLqfjkfz == null) {
        break missingId;
      }

      id = R.id.slip_swggjgfz;
      SlipViewTemperature slipSwggjgfz = ViewBindings.findChildViewById(rootView, id);
      if (slipSwggjgfz == null) {
        break missingId;
      }

      id = R.id.slip_swggtjz;
      SlipViewTemperature slipSwggtjz = ViewBindings.findChildViewById(rootView, id);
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

      // Succeeds only if the layout root is a ScrollView; otherwise the cast throws
      // ClassCastException.
      return new Hgm4000Activity08wdcgqBinding((ScrollView) rootView, btn, checkBox, slipJrqdkfz,
          slipJrqgbfz, slipLqfjgfz, slipLqfjkfz, slipSwggjgfz, slipSwggtjz, slipZcjrsj,
          spinnerKldz, spinnerQxlx, spinnerWdgtjdz);
    }
    // Message example: "Missing required view with ID: com.garlador.igmp6ble:id/btn".
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported by throwing, so bind never returns null or a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
