/*
 * Holds the view tree of the hgm7120_fragement_monitor_base_info layout: a ScrollView root plus
 * twenty-one child views, sixteen TextViews and five LinearLayouts, each in a public final field.
 * A binding is built either by inflating the layout or by binding an existing root. Both routes go
 * through bind, which looks up every child by ID in a fixed order and stops at the first absent
 * one. Because construction happens only after all lookups succeed, callers can read any field
 * directly without null checks.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

/**
 * Every field is final and set once in the constructor, so a binding points at the same views for
 * its whole lifetime.
 */
public final class Hgm7120FragementMonitorBaseInfoBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout alarmView;

  @NonNull
  public final TextView dcdy;

  @NonNull
  public final TextView djdy;

  @NonNull
  public final TextView fdjwd;

  @NonNull
  public final TextView fdjzs;

  @NonNull
  public final TextView jqkwd;

  @NonNull
  public final TextView jywd;

  @NonNull
  public final TextView jyyl;

  @NonNull
  public final LinearLayout listAlarm;

  @NonNull
  public final LinearLayout listWarning;

  @NonNull
  public final TextView ljryxh;

  @NonNull
  public final TextView lqyw;

  @NonNull
  public final TextView lqyyl;

  @NonNull
  public final TextView pqkwd;

  @NonNull
  public final TextView ryw;

  @NonNull
  public final TextView rywd;

  @NonNull
  public final TextView ryxh;

  @NonNull
  public final TextView ryyl;

  @NonNull
  public final LinearLayout viewZqxx;

  @NonNull
  public final LinearLayout warningView;

  @NonNull
  public final TextView wlyl;

  /**
   * Parameters are positional and sixteen share the TextView type. If the order in bind and here
   * drifts apart, two views would be swapped without a compile error.
   */
  private Hgm7120FragementMonitorBaseInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout alarmView, @NonNull TextView dcdy, @NonNull TextView djdy,
      @NonNull TextView fdjwd, @NonNull TextView fdjzs, @NonNull TextView jqkwd,
      @NonNull TextView jywd, @NonNull TextView jyyl, @NonNull LinearLayout listAlarm,
      @NonNull LinearLayout listWarning, @NonNull TextView ljryxh, @NonNull TextView lqyw,
      @NonNull TextView lqyyl, @NonNull TextView pqkwd, @NonNull TextView ryw,
      @NonNull TextView rywd, @NonNull TextView ryxh, @NonNull TextView ryyl,
      @NonNull LinearLayout viewZqxx, @NonNull LinearLayout warningView, @NonNull TextView wlyl) {
    this.rootView = rootView;
    this.alarmView = alarmView;
    this.dcdy = dcdy;
    this.djdy = djdy;
    this.fdjwd = fdjwd;
    this.fdjzs = fdjzs;
    this.jqkwd = jqkwd;
    this.jywd = jywd;
    this.jyyl = jyyl;
    this.listAlarm = listAlarm;
    this.listWarning = listWarning;
    this.ljryxh = ljryxh;
    this.lqyw = lqyw;
    this.lqyyl = lqyyl;
    this.pqkwd = pqkwd;
    this.ryw = ryw;
    this.rywd = rywd;
    this.ryxh = ryxh;
    this.ryyl = ryyl;
    this.viewZqxx = viewZqxx;
    this.warningView = warningView;
    this.wlyl = wlyl;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same view bind received, typed as ScrollView rather than plain View.
    return rootView;
  }

  @NonNull
  public static Hgm7120FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is left unattached and layout parameters declared on its top
    // element are not applied; the caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout parameters for the root while false keeps it detached
    // until the explicit addView below. Passing true for attachToParent with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.hgm7120_fragement_monitor_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragementMonitorBaseInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step records the ID, looks it up, and leaves the block on null. Since id is overwritten
    // just before each lookup, the code after the block always knows which view was missing.
    missingId: {
      id = R.id.alarmView;
      LinearLayout alarmView = ViewBindings.findChildViewById(rootView, id);
      if (alarmView == null) {
        break missingId;
      }

      id = R.id.dcdy;
      TextView dcdy = ViewBindings.findChildViewById(rootView, id);
      if (dcdy == null) {
        break missingId;
      }

      id = R.id.djdy;
      TextView djdy = ViewBindings.findChildViewById(rootView, id);
      if (djdy == null) {
        break missingId;
      }

      id = R.id.fdjwd;
      TextView fdjwd = ViewBindings.findChildViewById(rootView, id);
      if (fdjwd == null) {
        break missingId;
      }

      id = R.id.fdjzs;
      TextView fdjzs = ViewBindings.findChildViewById(rootView, id);
      if (fdjzs == null) {
        break missingId;
      }

      id = R.id.jqkwd;
      TextView jqkwd = ViewBindings.findChildViewById(rootView, id);
      if (jqkwd == null) {
        break missingId;
      }

      id = R.id.jywd;
      TextView jywd = ViewBindings.findChildViewById(rootView, id);
      if (jywd == null) {
        break missingId;
      }

      id = R.id.jyyl;
      TextView jyyl = ViewBindings.findChildViewById(rootView, id);
      if (jyyl == null) {
        break missingId;
      }

      // Adding a required view means adding one more step like this and a matching constructor
      // argument and field, in the same relative order.
      id = R.id.listAlarm;
      LinearLayout listAlarm = ViewBindings.findChildViewById(rootView, id);
      if (listAlarm == null) {
        break missingId;
      }

      id = R.id.listWarning;
      LinearLayout listWarning = ViewBindings.findChildViewById(rootView, id);
      if (listWarning == null) {
        break missingId;
      }

      id = R.id.ljryxh;
      TextView ljryxh = ViewBindings.findChildViewById(rootView, id);
      if (ljryxh == null) {
        break missingId;
      }

      id = R.id.lqyw;
      TextView lqyw = ViewBindings.findChildViewById(rootView, id);
      if (lqyw == null) {
        break missingId;
      }

      id = R.id.lqyyl;
      TextView lqyyl = ViewBindings.findChildViewById(rootView, id);
      if (lqyyl == null) {
        break missingId;
      }

      id = R.id.pqkwd;
      TextView pqkwd = ViewBindings.findChildViewById(rootView, id);
      if (pqkwd == null) {
        break missingId;
      }

      id = R.id.ryw;
      TextView ryw = ViewBindings.findChildViewById(rootView, id);
      if (ryw == null) {
        break missingId;
      }

      id = R.id.rywd;
      TextView rywd = ViewBindings.findChildViewById(rootView, id);
      if (rywd == null) {
        break missingId;
      }

      id = R.id.ryxh;
      TextView ryxh = ViewBindings.findChildViewById(rootView, id);
      if (ryxh == null) {
        break missingId;
      }

      id = R.id.ryyl;
      TextView ryyl = ViewBindings.findChildViewById(rootView, id);
      if (ryyl == null) {
        break missingId;
      }

      id = R.id.view_zqxx;
      LinearLayout viewZqxx = ViewBindings.findChildViewById(rootView, id);
      if (viewZqxx == null) {
        break missingId;
      }

      id = R.id.warningView;
      LinearLayout warningView = ViewBindings.findChildViewById(rootView, id);
      if (warningView == null) {
        break missingId;
      }

      id = R.id.wlyl;
      TextView wlyl = ViewBindings.findChildViewById(rootView, id);
      if (wlyl == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null. The cast throws
      // ClassCastException if the root is not a ScrollView.
      return new Hgm7120FragementMonitorBaseInfoBinding((ScrollView) rootView, alarmView, dcdy,
          djdy, fdjwd, fdjzs, jqkwd, jywd, jyyl, listAlarm, listWarning, ljryxh, lqyw, lqyyl, pqkwd,
          ryw, rywd, ryxh, ryyl, viewZqxx, warningView, wlyl);
    }
    // getResourceName returns the full name in package:type/entry form, so a missing wlyl yields a
    // message ending in id/wlyl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
