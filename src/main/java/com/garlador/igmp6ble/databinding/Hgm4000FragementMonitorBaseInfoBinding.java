/*
 * Binds the base-info monitoring layout, whose root is a ScrollView, to 29 typed child references:
 * 22 TextViews and 7 LinearLayouts. inflate builds the tree from the layout resource and hands its
 * root to bind; bind looks up every child in a fixed order and either builds the binding through
 * the private constructor or throws naming the first missing ID. The binding never reassigns a
 * reference, so callers read and change the child views directly through the public fields.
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
 * Every instance comes from bind after all 29 lookups have succeeded, which is what lets each
 * public field be marked non-null.
 */
public final class Hgm4000FragementMonitorBaseInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout alarmView;

  @NonNull
  public final TextView atszt;

  @NonNull
  public final TextView dcdy;

  @NonNull
  public final TextView djdy;

  @NonNull
  public final TextView fdjwd;

  @NonNull
  public final TextView fdjzs;

  @NonNull
  public final TextView fdjzt;

  @NonNull
  public final TextView jqkwd;

  @NonNull
  public final TextView jywd;

  @NonNull
  public final TextView jyyl;

  @NonNull
  public final TextView kbccgq;

  /**
   * The names kbccgq and ryw each map to three separate views here: the plain TextView, a label_
   * TextView and a view_ LinearLayout.
   */
  @NonNull
  public final TextView labelKbccgq;

  @NonNull
  public final TextView labelRyw;

  /**
   * listAlarm and listWarning are LinearLayouts rather than TextViews, so callers can add child
   * views to them.
   */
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
  public final LinearLayout viewKbccgq;

  @NonNull
  public final LinearLayout viewRyw;

  @NonNull
  public final LinearLayout viewZqxx;

  @NonNull
  public final LinearLayout warningView;

  @NonNull
  public final TextView wlyl;

  @NonNull
  public final TextView yckjzt;

  /**
   * Thirty parameters with long runs of TextView make order easy to break: a swap between two
   * TextViews still compiles and points a field at the wrong view, so the call in bind must follow
   * this list exactly.
   */
  private Hgm4000FragementMonitorBaseInfoBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout alarmView, @NonNull TextView atszt, @NonNull TextView dcdy,
      @NonNull TextView djdy, @NonNull TextView fdjwd, @NonNull TextView fdjzs,
      @NonNull TextView fdjzt, @NonNull TextView jqkwd, @NonNull TextView jywd,
      @NonNull TextView jyyl, @NonNull TextView kbccgq, @NonNull TextView labelKbccgq,
      @NonNull TextView labelRyw, @NonNull LinearLayout listAlarm, @NonNull LinearLayout listWarning,
      @NonNull TextView ljryxh, @NonNull TextView lqyw, @NonNull TextView lqyyl,
      @NonNull TextView pqkwd, @NonNull TextView ryw, @NonNull TextView rywd, @NonNull TextView ryxh,
      @NonNull TextView ryyl, @NonNull LinearLayout viewKbccgq, @NonNull LinearLayout viewRyw,
      @NonNull LinearLayout viewZqxx, @NonNull LinearLayout warningView, @NonNull TextView wlyl,
      @NonNull TextView yckjzt) {
    this.rootView = rootView;
    this.alarmView = alarmView;
    this.atszt = atszt;
    this.dcdy = dcdy;
    this.djdy = djdy;
    this.fdjwd = fdjwd;
    this.fdjzs = fdjzs;
    this.fdjzt = fdjzt;
    this.jqkwd = jqkwd;
    this.jywd = jywd;
    this.jyyl = jyyl;
    this.kbccgq = kbccgq;
    this.labelKbccgq = labelKbccgq;
    this.labelRyw = labelRyw;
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
    this.viewKbccgq = viewKbccgq;
    this.viewRyw = viewRyw;
    this.viewZqxx = viewZqxx;
    this.warningView = warningView;
    this.wlyl = wlyl;
    this.yckjzt = yckjzt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater has no parent to build the root ScrollView's layout params
    // from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000FragementMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because inflating with true would return the
    // parent instead of the ScrollView that bind has to cast.
    View root = inflater.inflate(R.layout.hgm4000_fragement_monitor_base_info, parent, false);
    // Callers that attach must pass a parent; a true flag with null throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000FragementMonitorBaseInfoBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // Checks run in alphabetical order of the IDs and id is overwritten before each one, so after
    // a break it holds the alphabetically first absent ID; with both ryw and alarmView missing,
    // the message names alarmView.
    missingId: {
      id = R.id.alarmView;
      // findChildViewById is generic, so a view with this ID but of another class throws
      // ClassCastException at this assignment instead of reaching the missing-ID message.
      LinearLayout alarmView = ViewBindings.findChildViewById(rootView, id);
      if (alarmView == null) {
        break missingId;
      }

      id = R.id.atszt;
      TextView atszt = ViewBindings.findChildViewById(rootView, id);
      if (atszt == null) {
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

      id = R.id.fdjzt;
      TextView fdjzt = ViewBindings.findChildViewById(rootView, id);
      if (fdjzt == null) {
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

      id = R.id.kbccgq;
      TextView kbccgq = ViewBindings.findChildViewById(rootView, id);
      if (kbccgq == null) {
        break missingId;
      }

      // IDs with underscores, such as label_kbccgq, become camel-case names such as labelKbccgq;
      // renaming an ID means renaming the matching local, field and constructor parameter.
      id = R.id.label_kbccgq;
      TextView labelKbccgq = ViewBindings.findChildViewById(rootView, id);
      if (labelKbccgq == null) {
        break missingId;
      }

      id = R.id.label_ryw;
      TextView labelRyw = ViewBindings.findChildViewById(rootView, id);
      if (labelRyw == null) {
        break missingId;
      }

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

      id = R.id.view_kbccgq;
      LinearLayout viewKbccgq = ViewBindings.findChildViewById(rootView, id);
      if (viewKbccgq == null) {
        break missingId;
      }

      id = R.id.view_ryw;
      LinearLayout viewRyw = ViewBindings.findChildViewById(rootView, id);
      if (viewRyw == null) {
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

      // Last of the 29 lookups; reaching the return below means every child was found.
      id = R.id.yckjzt;
      TextView yckjzt = ViewBindings.findChildViewById(rootView, id);
      if (yckjzt == null) {
        break missingId;
      }

      // The ScrollView cast throws ClassCastException if bind is given the root of another layout
      // type, even when all children exist.
      return new Hgm4000FragementMonitorBaseInfoBinding((ScrollView) rootView, alarmView, atszt,
          dcdy, djdy, fdjwd, fdjzs, fdjzt, jqkwd, jywd, jyyl, kbccgq, labelKbccgq, labelRyw,
          listAlarm, listWarning, ljryxh, lqyw, lqyyl, pqkwd, ryw, rywd, ryxh, ryyl, viewKbccgq,
          viewRyw, viewZqxx, warningView, wlyl, yckjzt);
    }
    // getResourceName turns the int ID into its package:type/entry name for the message; this line
    // is only reached through a break, so id is the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
