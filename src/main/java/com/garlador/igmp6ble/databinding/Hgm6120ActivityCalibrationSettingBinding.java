/*
 * Ties the layout R.layout.hgm6120_activity_calibration_setting to eleven typed children under a
 * ScrollView root: five Buttons, a DatePicker, a TimePicker and four SlipViews. inflate builds the
 * view tree and passes it to bind. bind finds each child by id in a fixed order, throws naming the
 * first absent one, and only then calls the private constructor. Callers therefore receive either
 * a fully populated binding or an exception, and the class never reads or changes the views.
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

public final class Hgm6120ActivityCalibrationSettingBinding implements ViewBinding {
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

  /**
   * R.id.datePicker is also bound in the hgm6120_activity_15whsz layout. Each bind searches only
   * beneath its own root, so the shared id never mixes the two screens.
   */
  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  /**
   * Typed as SlipView, unlike the TextView of the same name in the calibration layout. A view of
   * another class under tvTotalKWH makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final SlipView tvTotalKWH;

  /**
   * From the id tvTotalTime_hours: the underscore is dropped and the following letter upper-cased.
   * tvTotalTime_minutes becomes tvTotalTimeMinutes the same way.
   */
  @NonNull
  public final SlipView tvTotalTimeHours;

  @NonNull
  public final SlipView tvTotalTimeMinutes;

  @NonNull
  public final SlipView tvTotalTimes;

  /**
   * Only bind calls this, once all eleven lookups have returned non-null views.
   */
  private Hgm6120ActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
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
  public static Hgm6120ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters without
    // adding the root. The add below runs only when attachToParent is true, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.hgm6120_activity_calibration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120ActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The buttons are checked first. If a button and a SlipView are both missing, the button's
      // id is the one reported.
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

      // The cast needs the layout's root element to be a ScrollView. It runs only after every
      // child lookup has succeeded.
      return new Hgm6120ActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnSetKwh, btnSetTimes, btnSetTotalTime, btnTB, datePicker, timePicker, tvTotalKWH,
          tvTotalTimeHours, tvTotalTimeMinutes, tvTotalTimes);
    }
    // For example, if tvTotalTime_minutes is the first absent id, the message ends with a name of
    // the form package:id/tvTotalTime_minutes, and tvTotalTimes is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
