/*
 * Binds the layout R.layout.hgm7120_activity_monitor_alarms to typed, final references: a
 * LinearLayout root, two more LinearLayout fields, two ListView fields and two TextView fields.
 * inflate builds the tree and hands its root to bind, which finds the six children by id in a
 * fixed order and passes them to the private constructor. A missing id makes bind throw
 * NullPointerException naming it.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm7120ActivityMonitorAlarmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alarmView and warningView are found by their own ids among the root's descendants and are
   * separate from rootView, which is reached only through getRoot.
   */
  @NonNull
  public final LinearLayout alarmView;

  @NonNull
  public final ListView listAlarm;

  @NonNull
  public final ListView listWarning;

  @NonNull
  public final TextView tvAlarm;

  @NonNull
  public final TextView tvWarning;

  @NonNull
  public final LinearLayout warningView;

  private Hgm7120ActivityMonitorAlarmsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout alarmView, @NonNull ListView listAlarm, @NonNull ListView listWarning,
      @NonNull TextView tvAlarm, @NonNull TextView tvWarning, @NonNull LinearLayout warningView) {
    this.rootView = rootView;
    this.alarmView = alarmView;
    this.listAlarm = listAlarm;
    this.listWarning = listWarning;
    this.tvAlarm = tvAlarm;
    this.tvWarning = tvWarning;
    this.warningView = warningView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityMonitorAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityMonitorAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the layout root and never the parent;
    // addView below does the attaching and requires parent to be non-null.
    View root = inflater.inflate(R.layout.hgm7120_activity_monitor_alarms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityMonitorAlarmsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order alarmView, listAlarm, listWarning, tvAlarm, tvWarning, warningView;
    // with listWarning and tvAlarm both absent, the message names listWarning.
    missingId: {
      id = R.id.alarmView;
      LinearLayout alarmView = ViewBindings.findChildViewById(rootView, id);
      if (alarmView == null) {
        break missingId;
      }

      id = R.id.listAlarm;
      ListView listAlarm = ViewBindings.findChildViewById(rootView, id);
      if (listAlarm == null) {
        break missingId;
      }

      id = R.id.listWarning;
      ListView listWarning = ViewBindings.findChildViewById(rootView, id);
      if (listWarning == null) {
        break missingId;
      }

      id = R.id.tvAlarm;
      TextView tvAlarm = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarm == null) {
        break missingId;
      }

      id = R.id.tvWarning;
      TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
      if (tvWarning == null) {
        break missingId;
      }

      id = R.id.warningView;
      LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      // The cast to LinearLayout runs after all six lookups, so a root of another type throws
      // ClassCastException here.
      return new Hgm7120ActivityMonitorAlarmsBinding((LinearLayout) rootView, alarmView, listAlarm,
          listWarning, tvAlarm, tvWarning, warningView);
    }
    // Only a break reaches this line, so id holds the failed id, and its full package:id/entry
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
