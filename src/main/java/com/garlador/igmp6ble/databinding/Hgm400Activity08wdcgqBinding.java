/*
 * Gives typed access to the twelve views of layout hgm400_activity_08wdcgq. The inflate overloads
 * build the tree and hand its root to bind, which finds a Button, a CheckBox, six
 * SlipViewTemperature, one SlipView and three Spinners by id. bind fails fast on the first absent
 * view and otherwise fills every final field through the private constructor. Each field name is
 * the camelCase form of its snake_case id, for example slip_jrqdkfz becomes slipJrqdkfz. The class
 * only fetches views: nothing here sets values, adapters or listeners on them.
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

public final class Hgm400Activity08wdcgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Six fields share the SlipViewTemperature type; slipZcjrsj below is declared with the plain
   * SlipView type instead, so type-specific calls differ between them.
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

  @NonNull
  public final SlipView slipZcjrsj;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  @NonNull
  public final Spinner spinnerWdgtjdz;

  /**
   * Private, so bind is the only way to create an instance, and each field is non-null once it
   * exists.
   */
  private Hgm400Activity08wdcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull SlipViewTemperature slipJrqdkfz,
      @NonNull SlipViewTemperature slipJrqgbfz, @NonNull SlipViewTemperature slipLqfjgfz,
      @NonNull SlipViewTemperature slipLqfjkfz, @NonNull SlipViewTemperature slipSwggjgfz,
      @NonNull SlipViewTemperature slipSwggtjz, @NonNull SlipView slipZcjrsj,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx, @NonNull Spinner spinnerWdgtjdz) {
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller must add the root
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity08wdcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false so the root gets that container's layout params without being
    // attached twice; addView below attaches it when asked.
    View root = inflater.inflate(R.layout.hgm400_activity_08wdcgq, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity08wdcgqBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // The lookups run in a fixed order, and each one overwrites id before searching, so after a
      // break id names exactly the view that was not found.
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
      // The declared type must match the layout's view class; a mismatch surfaces as a
      // ClassCastException at this assignment, not as the missing-view error.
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

      // Reached only when all twelve lookups returned non-null; the cast then requires the layout
      // root to be a ScrollView.
      return new Hgm400Activity08wdcgqBinding((ScrollView) rootView, btn, checkBox, slipJrqdkfz,
          slipJrqgbfz, slipLqfjgfz, slipLqfjkfz, slipSwggjgfz, slipSwggtjz, slipZcjrsj,
          spinnerKldz, spinnerQxlx, spinnerWdgtjdz);
    }
    // Example: if checkBox is absent, btn is found, the next lookup breaks with id still
    // R.id.checkBox, the other ten are never searched, and the message ends with the full name in
    // package:id/checkBox form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
