/*
 * Connects the hgm4000_activity_calibration_setting layout, which has a ScrollView root. bind
 * looks up five Buttons, a DatePicker, a TimePicker and four SlipViews by id. It returns an
 * instance holding all of them, or throws with the first missing id. inflate only creates the
 * tree, attaches it if asked, and then delegates to bind. The lookups run in field order, the root
 * is cast without a check, and nothing is reassigned after construction.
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

public final class Hgm4000ActivityCalibrationSettingBinding implements ViewBinding {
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
   * In this layout the view with id tvTotalKWH is a SlipView. bind's assignment cast requires that
   * type, so a different view class under this id throws ClassCastException.
   */
  @NonNull
  public final SlipView tvTotalKWH;

  /**
   * Bound from the id tvTotalTime_hours. The field name is the id with the underscore removed and
   * the next letter capitalized.
   */
  @NonNull
  public final SlipView tvTotalTimeHours;

  @NonNull
  public final SlipView tvTotalTimeMinutes;

  @NonNull
  public final SlipView tvTotalTimes;

  /**
   * Private, so every instance comes from bind, with all eleven views already checked for null.
   */
  private Hgm4000ActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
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
  public static Hgm4000ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. parent supplies layout params here,
    // and addView does the attaching. A null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.hgm4000_activity_calibration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000ActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup. A null result breaks out of this block with id
    // naming the first missing view, and later lookups do not run.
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
      // The generic lookup is cast to SlipView on assignment. A view of another class under
      // tvTotalKWH throws ClassCastException instead of reaching the null check.
      SlipView tvTotalKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKWH == null) {
        break missingId;
      }

      id = R.id.tvTotalTime_hours;
      SlipView tvTotalTimeHours = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeHours == null) {
        break missingId;
      }

      // For example, if this lookup is the first to fail, the exception message names
      // tvTotalTime_minutes, not the field name tvTotalTimeMinutes.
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

      // Reached only when all eleven lookups succeed. The root cast throws ClassCastException if
      // the tree's root is not a ScrollView.
      return new Hgm4000ActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnSetKwh, btnSetTimes, btnSetTotalTime, btnTB, datePicker, timePicker, tvTotalKWH,
          tvTotalTimeHours, tvTotalTimeMinutes, tvTotalTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is looked up only on failure, so the success path does no resource access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
