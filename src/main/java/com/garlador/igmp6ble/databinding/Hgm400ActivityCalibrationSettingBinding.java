/*
 * Gives typed access to the views of the hgm400_activity_calibration_setting layout under a
 * ScrollView root: five buttons, a DatePicker, a TimePicker and four SlipView widgets. Both
 * inflate overloads pass the new view to bind, which also works on a tree inflated elsewhere. bind
 * looks up the eleven children by ID in declaration order and stops at the first one absent,
 * throwing NullPointerException with that ID's resource name, so a returned binding never holds a
 * null field.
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

public final class Hgm400ActivityCalibrationSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSetDateTime;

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
   * Declared as SlipView, so the view with ID tvTotalKWH in this layout must be a SlipView or bind
   * throws ClassCastException; the same ID in the calibration layout is a TextView.
   */
  @NonNull
  public final SlipView tvTotalKWH;

  @NonNull
  public final SlipView tvTotalTimeHours;

  @NonNull
  public final SlipView tvTotalTimeMinutes;

  @NonNull
  public final SlipView tvTotalTimes;

  private Hgm400ActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSetDateTime, @NonNull Button btnSetKwh, @NonNull Button btnSetTimes,
      @NonNull Button btnSetTotalTime, @NonNull Button btnTB, @NonNull DatePicker datePicker,
      @NonNull TimePicker timePicker, @NonNull SlipView tvTotalKWH,
      @NonNull SlipView tvTotalTimeHours, @NonNull SlipView tvTotalTimeMinutes,
      @NonNull SlipView tvTotalTimes) {
    this.rootView = rootView;
    this.btnSetDateTime = btnSetDateTime;
    this.btnSetKwh = btnSetKwh;
    this.btnSetTimes = btnSetTimes;
    this.btnSetTotalTime = btnSetTotalTime;
    this.btnTB = btnTB;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.tvTotalKWH = tvTotalKWH;
    this.tvTotalTimeHours = tvTotalTimeHours;
    this.tvTotalTimeMinutes = tvTotalTimeMinutes;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root rather than parent; parent
    // still shapes its layout params.
    View root = inflater.inflate(R.layout.hgm400_activity_calibration_setting, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400ActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup first writes its ID to id, so after a break id names the missing view; with
    // several absent, only the first in this order is reported.
    missingId: {
      id = R.id.btnSetDateTime;
      Button btnSetDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDateTime == null) {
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
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      id = R.id.tvTotalKWH;
      SlipView tvTotalKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKWH == null) {
        break missingId;
      }

      // The layout ID tvTotalTime_hours maps to the camel-case field tvTotalTimeHours; the minutes
      // view below follows the same pattern.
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

      // The ScrollView cast fails with ClassCastException if bind was handed a root of another
      // type.
      return new Hgm400ActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnSetKwh, btnSetTimes, btnSetTotalTime, btnTB, datePicker, timePicker, tvTotalKWH,
          tvTotalTimeHours, tvTotalTimeMinutes, tvTotalTimes);
    }
    // Only reached through a break; getResourceName gives the ID's full package:type/name string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
