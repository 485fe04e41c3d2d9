/*
 * Gives typed access to the views of the hgm1790_activity_calibration layout: two Buttons and five
 * TextViews under a ScrollView root. Control always passes through bind, either called directly
 * with a root the caller inflated or reached through the inflate overloads. bind checks the seven
 * ids in order, from btnJZ to tvTotalTimes, and calls the private constructor only when every one
 * resolves. A failed lookup ends in a NullPointerException carrying the id's resource name, so a
 * constructed binding never holds a null view.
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

public final class Hgm1790ActivityCalibrationBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvTotalKWH;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimes;

  /**
   * This constructor is private, so instances come only from bind, after all seven views were
   * found.
   */
  private Hgm1790ActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
      @NonNull Button btnRead, @NonNull TextView tvDate, @NonNull TextView tvTme,
      @NonNull TextView tvTotalKWH, @NonNull TextView tvTotalTime, @NonNull TextView tvTotalTimes) {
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
  public static Hgm1790ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false so that the returned view is this layout's
    // root, not the parent. Attaching, if requested, happens on the next line and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hgm1790_activity_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790ActivityCalibrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is written before each search, so after a break it names the failing view. If btnRead and
    // tvDate are both missing, btnRead is reported because it is checked first.
    missingId: {
      id = R.id.btnJZ;
      // The found view is cast to Button on assignment; a different view class under btnJZ throws
      // ClassCastException here instead of reaching the null check.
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
      // The same R.id.tvTotalKWH constant is bound as a SlipView in the calibration setting
      // binding. Each layout declares its own view under that id, and each bind searches only its
      // own root.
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

      // The cast to ScrollView means bind accepts only a root of that class.
      return new Hgm1790ActivityCalibrationBinding((ScrollView) rootView, btnJZ, btnRead, tvDate,
          tvTme, tvTotalKWH, tvTotalTime, tvTotalTimes);
    }
    // The id becomes a name such as com.garlador.igmp6ble:id/tvTme, so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
