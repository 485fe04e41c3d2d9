/*
 * Connects the hgm7120_activity_calibration_setting layout to typed fields. inflate builds the
 * view tree and passes its root to bind, which finds fifteen children by ID: seven Buttons, a
 * DatePicker, a TimePicker and six SlipViews. bind hands these, with the ScrollView root, to the
 * private constructor. Lookups run in field order and stop at the first absent view, which is
 * reported by resource name in a NullPointerException, so every instance has all fields set.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ScrollView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120ActivityCalibrationSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSetDateTime;

  @NonNull
  public final Button btnSetKVAh;

  @NonNull
  public final Button btnSetKvarh;

  @NonNull
  public final Button btnSetKwh;

  @NonNull
  public final Button btnSetTimes;

  @NonNull
  public final Button btnSetTotalTime;

  @NonNull
  public final Button btnTB;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Despite the tv prefix, these six fields are SlipViews. A view under one of these IDs that is
   * not a SlipView makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final SlipView tvTotalKVAh;

  @NonNull
  public final SlipView tvTotalKWH;

  @NonNull
  public final SlipView tvTotalKvarh;

  /**
   * tvTotalTimeHours and tvTotalTimeMinutes come from the IDs tvTotalTime_hours and
   * tvTotalTime_minutes, with the underscore part turned into camel case for the field name.
   */
  @NonNull
  public final SlipView tvTotalTimeHours;

  @NonNull
  public final SlipView tvTotalTimeMinutes;

  @NonNull
  public final SlipView tvTotalTimes;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check.
   */
  private Hgm7120ActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSetDateTime, @NonNull Button btnSetKVAh, @NonNull Button btnSetKvarh,
      @NonNull Button btnSetKwh, @NonNull Button btnSetTimes, @NonNull Button btnSetTotalTime,
      @NonNull Button btnTB, @NonNull DatePicker datePicker, @NonNull TimePicker timePicker,
      @NonNull SlipView tvTotalKVAh, @NonNull SlipView tvTotalKWH, @NonNull SlipView tvTotalKvarh,
      @NonNull SlipView tvTotalTimeHours, @NonNull SlipView tvTotalTimeMinutes,
      @NonNull SlipView tvTotalTimes) {
    this.rootView = rootView;
    this.btnSetDateTime = btnSetDateTime;
    this.btnSetKVAh = btnSetKVAh;
    this.btnSetKvarh = btnSetKvarh;
    this.btnSetKwh = btnSetKwh;
    this.btnSetTimes = btnSetTimes;
    this.btnSetTotalTime = btnSetTotalTime;
    this.btnTB = btnTB;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.tvTotalKVAh = tvTotalKVAh;
    this.tvTotalKWH = tvTotalKWH;
    this.tvTotalKvarh = tvTotalKvarh;
    this.tvTotalTimeHours = tvTotalTimeHours;
    this.tvTotalTimeMinutes = tvTotalTimeMinutes;
    this.tvTotalTimes = tvTotalTimes;
  }

  /**
   * Returns the root typed as ScrollView, so callers needing ScrollView methods need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is returned detached and its layout params are not built from a
   * container.
   */
  @NonNull
  public static Hgm7120ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root. With true, LayoutInflater would
    // return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.hgm7120_activity_calibration_setting, parent, false);
    // addView is called on parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the block with id at the failing ID. For example, if the seven buttons and
    // datePicker are found but timePicker is not, id is R.id.timePicker when control reaches the
    // throw.
    missingId: {
      id = R.id.btnSetDateTime;
      Button btnSetDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDateTime == null) {
        break missingId;
      }

      id = R.id.btnSetKVAh;
      Button btnSetKVAh = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKVAh == null) {
        break missingId;
      }

      id = R.id.btnSetKvarh;
      Button btnSetKvarh = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKvarh == null) {
        break missingId;
      }

      id = R.id.btnSetKwh;
      Button btnSetKwh = ViewBindings.findChildViewById(rootView, id);
      if (btnSetKwh == null) {
        break missingId;
      }

      id = R.id.btnSetTimes;
      Button btnSetTimes = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTimes == null) {
        break missingId;
      }

      id = R.id.btnSetTotalTime;
      Button btnSetTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetTotalTime == null) {
        break missingId;
      }

      id = R.id.btnTB;
      Button btnTB = ViewBindings.findChildViewById(rootView, id);
      if (btnTB == null) {
        break missingId;
      }

      id = R.id.datePicker;
      // The generic lookup casts to the declared type, so a view under datePicker that is not a
      // DatePicker throws ClassCastException here instead of being reported as missing.
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvTotalKVAh;
      SlipView tvTotalKVAh = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKVAh == null) {
        break missingId;
      }

      id = R.id.tvTotalKWH;
      SlipView tvTotalKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKWH == null) {
        break missingId;
      }

      id = R.id.tvTotalKvarh;
      SlipView tvTotalKvarh = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKvarh == null) {
        break missingId;
      }

      id = R.id.tvTotalTime_hours;
      SlipView tvTotalTimeHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeHours == null) {
        break missingId;
      }

      id = R.id.tvTotalTime_minutes;
      SlipView tvTotalTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeMinutes == null) {
        break missingId;
      }

      id = R.id.tvTotalTimes;
      SlipView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // The cast to ScrollView runs only after all fifteen lookups succeed, so a root of another
      // type throws ClassCastException here.
      return new Hgm7120ActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnSetKVAh, btnSetKvarh, btnSetKwh, btnSetTimes, btnSetTotalTime, btnTB, datePicker,
          timePicker, tvTotalKVAh, tvTotalKWH, tvTotalKvarh, tvTotalTimeHours, tvTotalTimeMinutes,
          tvTotalTimes);
    }
    // getResourceName gives the full name, such as com.garlador.igmp6ble:id/timePicker, so the
    // message identifies the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
