/*
 * Binds the hgm1790_activity_calibration_setting layout, a ScrollView holding five Buttons, a
 * DatePicker, a TimePicker and four SlipViews, to eleven final public fields. The inflate
 * overloads inflate that layout and pass its root to bind. bind resolves the eleven ids one after
 * another and builds the instance only when all are found; otherwise it throws a
 * NullPointerException with the missing id's name. Ids such as datePicker and tvTotalKWH also
 * appear in other bindings here, but each lookup is limited to this root, and the view types can
 * differ per layout.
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

public final class Hgm1790ActivityCalibrationSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ScrollView because bind casts the bound root to that class.
   */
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

  @NonNull
  public final SlipView tvTotalKWH;

  @NonNull
  public final SlipView tvTotalTimeHours;

  @NonNull
  public final SlipView tvTotalTimeMinutes;

  @NonNull
  public final SlipView tvTotalTimes;

  /**
   * Only bind reaches this constructor, after every lookup succeeded, so each field is non-null
   * once it is set.
   */
  private Hgm1790ActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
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
  public static Hgm1790ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing supplies layout params and the root is attached nowhere until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790ActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as this layout's root; with true,
    // inflate would return the parent, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.hgm1790_activity_calibration_setting, parent, false);
    // parent is dereferenced here, so callers passing true must also pass a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790ActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id before searching, so a break leaves id on the first missing view in
    // this order. If tvTotalTime_minutes and tvTotalTimes are both missing, nine lookups succeed
    // and tvTotalTime_minutes is reported.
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
      // The result is assigned as a SlipView, although the calibration binding reads the same id
      // as a TextView. A layout that put another view class here would throw ClassCastException on
      // this line.
      SlipView tvTotalKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKWH == null) {
        break missingId;
      }

      // The id tvTotalTime_hours maps to the field tvTotalTimeHours: the underscore is dropped and
      // the next letter is capitalised.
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

      // This runs only after all eleven views were found. The root must also be a ScrollView, or
      // this cast throws.
      return new Hgm1790ActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnSetKwh, btnSetTimes, btnSetTotalTime, btnTB, datePicker, timePicker, tvTotalKWH,
          tvTotalTimeHours, tvTotalTimeMinutes, tvTotalTimes);
    }
    // Resolves the int id to a name such as com.garlador.igmp6ble:id/btnTB, so the exception names
    // the absent view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
