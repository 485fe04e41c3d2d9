/*
 * Binds the hgm7220n_activity_calibration_setting layout, whose ScrollView root holds seven
 * Buttons, a DatePicker, a TimePicker and six SlipViews. Callers either use an inflate overload or
 * pass an already built tree to bind, and both paths end in bind. bind looks up the fifteen
 * children in declaration order inside a labeled block. A missing child breaks out to one shared
 * throw that names its ID, and only a complete set reaches the private constructor, so each public
 * field is non-null for the life of the instance.
 */
package com.garlador.igmp6ble.databinding;

import android.annotation.SuppressLint;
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

public final class Hgm7220nActivityCalibrationSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ScrollView, so a layout whose root is another
   * type fails with a ClassCastException.
   */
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
   * Despite the tv prefix, these six fields are declared as SlipView, and bind requests that same
   * type when it looks them up.
   */
  @NonNull
  public final SlipView tvTotalKVAh;

  @NonNull
  public final SlipView tvTotalKWH;

  @NonNull
  public final SlipView tvTotalKvarh;

  /**
   * tvTotalTimeHours and tvTotalTimeMinutes come from IDs with underscores, R.id.tvTotalTime_hours
   * and R.id.tvTotalTime_minutes. The other fields' IDs equal their names.
   */
  @NonNull
  public final SlipView tvTotalTimeHours;

  @NonNull
  public final SlipView tvTotalTimeMinutes;

  @NonNull
  public final SlipView tvTotalTimes;

  /**
   * Private. Only bind invokes it, once every lookup has returned a view.
   */
  private Hgm7220nActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7220nActivityCalibrationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static Hgm7220nActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's root rather than parent. When a parent
    // is given, it still generates the root's LayoutParams.
    View root = inflater.inflate(R.layout.hgm7220n_activity_calibration_setting, parent, false);
    // Attaching is done by hand. A null parent with attachToParent true fails in addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7220nActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    // id tracks the ID being looked up, so the code after the block knows which one failed.
    // Because the block is left by break rather than by an exception, one throw site serves all
    // fifteen lookups.
    int id;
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

      // The DatePicker and TimePicker are found with the same generic call, and the target type
      // comes from the variable. A view of another class under this ID would therefore fail with a
      // ClassCastException rather than return null.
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

      // All fifteen views were found. The arguments follow the constructor's parameter order, in
      // which the six same-typed SlipViews could be swapped without a compile error.
      return new Hgm7220nActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnSetKVAh, btnSetKvarh, btnSetKwh, btnSetTimes, btnSetTotalTime, btnTB, datePicker,
          timePicker, tvTotalKVAh, tvTotalKWH, tvTotalKvarh, tvTotalTimeHours, tvTotalTimeMinutes,
          tvTotalTimes);
    }
    // Reached only through a break. The message has the form "com.garlador.igmp6ble:id/btnTB".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
