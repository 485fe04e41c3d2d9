/*
 * Gives typed access to the views of the hgm400_activity_calibration layout: a ScrollView root,
 * two buttons and five text views. Both inflate overloads end in bind, which can also wrap a view
 * tree that already exists. bind finds each required child by ID in a fixed order and throws
 * NullPointerException naming the first ID it cannot find, so any binding it returns has every
 * field set.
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

public final class Hgm400ActivityCalibrationBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ScrollView, so the layout's root must be one.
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
  public final TextView tvTme;

  @NonNull
  public final TextView tvTotalKWH;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView tvTotalTimes;

  private Hgm400ActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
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
  public static Hgm400ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself; the parent only supplies
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.hgm400_activity_calibration, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400ActivityCalibrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is stored in id before its lookup, so a break leaves id on the first missing view
    // for the message below.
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

      // Throws ClassCastException if rootView is not a ScrollView.
      return new Hgm400ActivityCalibrationBinding((ScrollView) rootView, btnJZ, btnRead, tvDate,
          tvTme, tvTotalKWH, tvTotalTime, tvTotalTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
