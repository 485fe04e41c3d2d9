/*
 * Binds the hgm6120_activity_monitor_alarms layout: a LinearLayout root holding two LinearLayout
 * sections, two ListViews and two TextViews, all of them required. Callers either use inflate,
 * which inflates detached, attaches to the parent when asked and calls bind, or call bind on an
 * existing root. bind checks the six ids in field order and throws a NullPointerException naming
 * the first absent one. Otherwise it builds the binding, whose final references the calling code
 * can use directly.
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

public final class Hgm6120ActivityMonitorAlarmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * alarmView and warningView are looked up as LinearLayout, so changing either one in the layout
   * to a type that is not a LinearLayout makes bind fail with ClassCastException.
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

  /**
   * The parameter order matches the call in bind. The two ListView parameters share a type, as do
   * the two TextView parameters, so swapping either pair would compile and mis-wire the fields.
   */
  private Hgm6120ActivityMonitorAlarmsBinding(@NonNull LinearLayout rootView,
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
  public static Hgm6120ActivityMonitorAlarmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120ActivityMonitorAlarmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hgm6120_activity_monitor_alarms, parent, false);
    // A null parent together with attachToParent true throws from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120ActivityMonitorAlarmsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.alarmView;
      LinearLayout alarmView = ViewBindings.findChildViewById(rootView, id);
      if (alarmView == null) {
        break missingId;
      }

      // Only the first missing id in this order is reported: with listAlarm and tvWarning both
      // absent, the message names listAlarm.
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

      return new Hgm6120ActivityMonitorAlarmsBinding((LinearLayout) rootView, alarmView, listAlarm,
          listWarning, tvAlarm, tvWarning, warningView);
    }
    // getResourceName maps the stored id back to its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
