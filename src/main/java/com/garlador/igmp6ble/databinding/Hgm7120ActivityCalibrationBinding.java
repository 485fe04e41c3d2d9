/*
 * Connects the hgm7120_activity_calibration layout to typed fields. inflate builds the view tree
 * and passes its root to bind, which finds the Button btnJZ and seven TextViews by ID and gives
 * them, with the ScrollView root, to the private constructor. An instance is created only when all
 * eight views are present, so every field is non-null. A missing view ends bind with a
 * NullPointerException naming its resource.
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

public final class Hgm7120ActivityCalibrationBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnJZ;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShiZaiKWH;

  @NonNull
  public final TextView tvTme;

  @NonNull
  public final TextView tvTotalKWH;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimes;

  @NonNull
  public final TextView tvUselessKWH;

  /**
   * Private and called only from bind, after every view has passed its null check.
   */
  private Hgm7120ActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
      @NonNull TextView tvDate, @NonNull TextView tvShiZaiKWH, @NonNull TextView tvTme,
      @NonNull TextView tvTotalKWH, @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTimes,
      @NonNull TextView tvUselessKWH) {
    this.rootView = rootView;
    this.btnJZ = btnJZ;
    this.tvDate = tvDate;
    this.tvShiZaiKWH = tvShiZaiKWH;
    this.tvTme = tvTme;
    this.tvTotalKWH = tvTotalKWH;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimes = tvTotalTimes;
    this.tvUselessKWH = tvUselessKWH;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root comes back detached and its layout params are not built from
   * any container.
   */
  @NonNull
  public static Hgm7120ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps LayoutInflater returning the layout root rather than parent, which bind needs to
    // search and cast. parent is still passed so the root's layout params come from it.
    View root = inflater.inflate(R.layout.hgm7120_activity_calibration, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityCalibrationBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported by its resource name.
    int id;
    // On a failed check, the break skips the constructor call and leaves id at the failing ID. For
    // example, it holds R.id.tvTme when btnJZ, tvDate and tvShiZaiKWH were found but tvTme was
    // not.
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

      id = R.id.tvShiZaiKWH;
      TextView tvShiZaiKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvShiZaiKWH == null) {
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

      id = R.id.tvUselessKWH;
      TextView tvUselessKWH = ViewBindings.findChildViewById(rootView, id);
      if (tvUselessKWH == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all eight lookups succeed, so a root of another type
      // throws ClassCastException here rather than the missing-view error.
      return new Hgm7120ActivityCalibrationBinding((ScrollView) rootView, btnJZ, tvDate,
          tvShiZaiKWH, tvTme, tvTotalKWH, tvTotalTime, tvTotalTimes, tvUselessKWH);
    }
    // Resolves the numeric ID to its full name, for example com.garlador.igmp6ble:id/tvTme, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
