/*
 * Ties the layout R.layout.hgm6120_activity_calibration to two Buttons and five TextViews under a
 * ScrollView root. inflate builds the view tree and passes it to bind. bind looks up each child by
 * id in a fixed order and calls the private constructor only when all seven are present. A
 * returned object therefore has no null fields, and the class itself never touches the views' text
 * or listeners.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm6120ActivityCalibrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnJZ;

  @NonNull
  public final Button btnRead;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTme;

  /**
   * A TextView here, while the calibration setting layout binds an id of the same name as a
   * SlipView. Each binding's field type follows its own layout, so the two are not
   * interchangeable.
   */
  @NonNull
  public final TextView tvTotalKWH;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * Private, so bind is the only caller, and only after every lookup has returned a view.
   */
  private Hgm6120ActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
      @NonNull Button btnRead, @NonNull TextView tvDate, @NonNull TextView tvTme,
      @NonNull TextView tvTotalKWH, @NonNull TextView tvTotalTime,
      @NonNull TextView tvTotalTimes) {
    this.rootView = rootView;
    this.btnJZ = btnJZ;
    this.btnRead = btnRead;
    this.tvDate = tvDate;
    this.tvTme = tvTme;
    this.tvTotalKWH = tvTotalKWH;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimes = tvTotalTimes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching so the root takes the parent's layout parameters.
    // Adding happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.hgm6120_activity_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120ActivityCalibrationBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Buttons are looked up first, so a layout missing both a button and a text view reports the
      // button's id.
      id = R.id.btnJZ;
      Button btnJZ = ViewBindings.findChildViewById(rootView, id);
      if (btnJZ == null) {
        break missingId;
      }

      id = R.id.btnRead;
      Button btnRead = ViewBindings.findChildViewById(rootView, id);
      if (btnRead == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTme;
      TextView tvTme = ViewBindings.findChildViewById(rootView, id);
      if (tvTme == null) {
        break missingId;
      }

      id = R.id.tvTotalKWH;
      TextView tvTotalKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKWH == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTimes;
      TextView tvTotalTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimes == null) {
        break missingId;
      }

      // The layout's root element must be a ScrollView for this cast to succeed. It is reached
      // only when all seven children exist.
      return new Hgm6120ActivityCalibrationBinding((ScrollView) rootView, btnJZ, btnRead, tvDate,
          tvTme, tvTotalKWH, tvTotalTime, tvTotalTimes);
    }
    // For example, if tvTotalTime is the first absent id, the message ends with a name of the form
    // package:id/tvTotalTime, and tvTotalTimes is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
