/*
 * Binds the cmm3664g_activity_calibration_setting layout to one object with typed final fields: a
 * ScrollView root holding the buttons btnSetDateTime and btnTB, a DatePicker and a TimePicker.
 * Both inflate overloads inflate the layout and then delegate to bind, which also accepts a root
 * that was inflated elsewhere. bind finds all four children first and only then calls the private
 * constructor, so each public field is non-null on any instance it returns. If a child id is
 * absent from the layout, bind throws a NullPointerException that names that id.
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

public final class Cmm3664gActivityCalibrationSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSetDateTime;

  @NonNull
  public final Button btnTB;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final TimePicker timePicker;

  private Cmm3664gActivityCalibrationSettingBinding(@NonNull ScrollView rootView,
      @NonNull Button btnSetDateTime, @NonNull Button btnTB, @NonNull DatePicker datePicker,
      @NonNull TimePicker timePicker) {
    this.rootView = rootView;
    this.btnSetDateTime = btnSetDateTime;
    this.btnTB = btnTB;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gActivityCalibrationSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater makes no layout params for the root from a container, and the
    // caller must add the root to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gActivityCalibrationSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cmm3664g_activity_calibration_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gActivityCalibrationSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Ids are looked up in the order btnSetDateTime, btnTB, datePicker, timePicker. If btnTB and
    // timePicker were both absent, the block would exit at btnTB, so only that name would reach
    // the message.
    missingId: {
      id = R.id.btnSetDateTime;
      Button btnSetDateTime = ViewBindings.findChildViewById(rootView, id);
      if (btnSetDateTime == null) {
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

      return new Cmm3664gActivityCalibrationSettingBinding((ScrollView) rootView, btnSetDateTime,
          btnTB, datePicker, timePicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
