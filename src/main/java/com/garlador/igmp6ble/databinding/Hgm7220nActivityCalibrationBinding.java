/*
 * Binds the hgm7220n_activity_calibration layout, a ScrollView root holding two Buttons and seven
 * TextViews that are exposed as public final fields. The inflate overloads create the view tree
 * and pass it to bind. bind finds each child by ID inside a labeled block and constructs the
 * binding only when all nine are present. Any absent view breaks out of that block to a single
 * throw that names the missing resource.
 */
package com.garlador.igmp6ble.databinding;

import android.annotation.SuppressLint;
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

public final class Hgm7220nActivityCalibrationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set from the view given to bind after that view is cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnJZ;

  @NonNull
  public final Button btnRead;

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

  private Hgm7220nActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
      @NonNull Button btnRead, @NonNull TextView tvDate, @NonNull TextView tvShiZaiKWH,
      @NonNull TextView tvTme, @NonNull TextView tvTotalKWH, @NonNull TextView tvTotalTime,
      @NonNull TextView tvTotalTimes, @NonNull TextView tvUselessKWH) {
    this.rootView = rootView;
    this.btnJZ = btnJZ;
    this.btnRead = btnRead;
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

  @NonNull
  public static Hgm7220nActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @SuppressLint("InflateParams")
  public static Hgm7220nActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's root instead of parent,
    // while parent still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.hgm7220n_activity_calibration, parent, false);
    // parent must be non-null whenever attachToParent is true. The one-argument overload passes
    // null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7220nActivityCalibrationBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives the break. For example,
    // if btnJZ and btnRead are found but tvDate is not, the break leaves with id equal to
    // R.id.tvDate, and the message names that ID.
    int id;
    missingId: {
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

      // Reaching this return means no break fired, so all nine views exist.
      return new Hgm7220nActivityCalibrationBinding((ScrollView) rootView, btnJZ, btnRead, tvDate,
          tvShiZaiKWH, tvTme, tvTotalKWH, tvTotalTime, tvTotalTimes, tvUselessKWH);
    }
    // This line is reachable only through break missingId. getResourceName turns the int into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
