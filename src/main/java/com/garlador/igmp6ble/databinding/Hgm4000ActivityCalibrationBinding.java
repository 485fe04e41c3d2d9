/*
 * Connects the hgm4000_activity_calibration layout to two Buttons and five TextViews under a
 * ScrollView root. inflate creates the tree. bind looks up each id in a fixed order and either
 * returns a new instance holding the views or throws, naming the first missing id. The fields are
 * final and public, so callers read the views directly, for example binding.btnRead.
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

public final class Hgm4000ActivityCalibrationBinding implements ViewBinding {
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
   * Private, so bind is the only way in, and every view passed here has already passed its null
   * check.
   */
  private Hgm4000ActivityCalibrationBinding(@NonNull ScrollView rootView, @NonNull Button btnJZ,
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
  public static Hgm4000ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container-based layout params and stays unattached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000ActivityCalibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by addView below only when attachToParent is true.
    // That path needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.hgm4000_activity_calibration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000ActivityCalibrationBinding bind(@NonNull View rootView) {
    int id;
    // id is written before each lookup, so breaking out of this block leaves id holding the first
    // id that found no view. The remaining lookups are skipped.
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
      // The lookup is cast to TextView on assignment, so the view under tvTotalKWH in this layout
      // must be a TextView or a subclass, or the assignment throws ClassCastException.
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

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a ScrollView.
      return new Hgm4000ActivityCalibrationBinding((ScrollView) rootView, btnJZ, btnRead, tvDate,
          tvTme, tvTotalKWH, tvTotalTime, tvTotalTimes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree missing tvTme passes btnJZ, btnRead and tvDate, then throws with tvTme's
    // resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
