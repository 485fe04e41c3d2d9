/*
 * Binds the hgm4000_activity_09ylcgq layout. inflate creates the tree and calls bind, which looks
 * up six children by ID: a Button, a CheckBox, two SlipViews and two Spinners. Only when all six
 * are found does bind build the instance. Otherwise it throws a NullPointerException naming the
 * first absent ID, so every field of a built instance is non-null.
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

public final class Hgm4000Activity09ylcgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Uses the same ID constant, R.id.btn, as another layout's binding, but bind searches only the
   * tree under its own root.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SlipView slipYygdjgfz;

  @NonNull
  public final SlipView slipYygdtjz;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * Private; bind is the only caller, after its null checks have passed.
   */
  private Hgm4000Activity09ylcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull SlipView slipYygdjgfz, @NonNull SlipView slipYygdtjz,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.slipYygdjgfz = slipYygdjgfz;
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
  public static Hgm4000Activity09ylcgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity09ylcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the layout root, not parent, is returned and then
    // bound.
    View root = inflater.inflate(R.layout.hgm4000_activity_09ylcgq, parent, false);
    // When this is true, parent must be non-null for the addView call. The root is attached before
    // bind runs, so a failing bind leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity09ylcgqBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // Each lookup assigns id first, so breaking out of the block leaves id naming the absent view.
    // Example: if only spinner_qxlx is missing, the five earlier lookups succeed and id equals
    // R.id.spinner_qxlx.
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

      id = R.id.slip_yygdjgfz;
      SlipView slipYygdjgfz = ViewBindings.findChildViewById(rootView, id);
      if (slipYygdjgfz == null) {
        break missingId;
      }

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

      // The root cast throws ClassCastException if the layout root is not a ScrollView.
      return new Hgm4000Activity09ylcgqBinding((ScrollView) rootView, btn, checkBox, slipYygdjgfz,
          slipYygdtjz, spinnerKldz, spinnerQxlx);
    }
    // The name, e.g. "com.garlador.igmp6ble:id/checkBox", goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never see a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
