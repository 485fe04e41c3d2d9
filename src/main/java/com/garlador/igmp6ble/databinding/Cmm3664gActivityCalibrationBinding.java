/*
 * Binds the cmm3664g_activity_calibration layout, a ScrollView root holding btnJZ, tvDate and
 * tvTme, to one object with a typed final field for each view. Callers either inflate the layout
 * through one of the two inflate overloads, both of which end in bind, or pass an already inflated
 * root straight to bind. bind finds all three children before the private constructor runs, so a
 * built instance has no null field. A layout that lacks any of the three ids makes bind throw
 * instead of returning.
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

public final class Cmm3664gActivityCalibrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnJZ;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTme;

  private Cmm3664gActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
      @NonNull TextView tvDate, @NonNull TextView tvTme) {
    this.rootView = rootView;
    this.btnJZ = btnJZ;
    this.tvDate = tvDate;
    this.tvTme = tvTme;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater give the new root layout params
    // from parent, while attaching is left to the next step; with attachToParent true, parent must
    // not be null.
    View root = inflater.inflate(R.layout.cmm3664g_activity_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gActivityCalibrationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnJZ;
      Button btnJZ = ViewBindings.findChildViewById(rootView, id);
      if (btnJZ == null) {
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

      // The cast needs the layout's root to be a ScrollView, the type getRoot returns.
      return new Cmm3664gActivityCalibrationBinding((ScrollView) rootView, btnJZ, tvDate, tvTme);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
