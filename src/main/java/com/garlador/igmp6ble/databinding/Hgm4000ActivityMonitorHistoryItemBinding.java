/*
 * Wraps the monitor history-item layout, a LinearLayout root with five TextViews, in typed final
 * references. inflate builds the view tree and always ends in bind, which finds each child or
 * throws, and getRoot hands the root back.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

/**
 * Instances exist only after bind has found every child, so each public field is non-null for the
 * binding's lifetime.
 */
public final class Hgm4000ActivityMonitorHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textIndex;

  @NonNull
  public final TextView textItem;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textType;

  /**
   * All five TextView parameters share one type, so swapping two arguments in bind would still
   * compile but cross the fields.
   */
  private Hgm4000ActivityMonitorHistoryItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textDate, @NonNull TextView textIndex, @NonNull TextView textItem,
      @NonNull TextView textTime, @NonNull TextView textType) {
    this.rootView = rootView;
    this.textDate = textDate;
    this.textIndex = textIndex;
    this.textItem = textItem;
    this.textTime = textTime;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here and done by hand below, because inflating with true would return
    // the parent instead of the layout's own root that bind needs.
    View root = inflater.inflate(R.layout.hgm4000_activity_monitor_history_item, parent, false);
    // Attaching needs a non-null parent; with null, addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000ActivityMonitorHistoryItemBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    // id is overwritten before each lookup, so a break leaves it on the failed view; with
    // textIndex and textTime both absent, the checks stop at textIndex and the message names it.
    missingId: {
      id = R.id.textDate;
      TextView textDate = ViewBindings.findChildViewById(rootView, id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textIndex;
      TextView textIndex = ViewBindings.findChildViewById(rootView, id);
      if (textIndex == null) {
        break missingId;
      }

      id = R.id.textItem;
      TextView textItem = ViewBindings.findChildViewById(rootView, id);
      if (textItem == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = ViewBindings.findChildViewById(rootView, id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even when all five
      // children exist.
      return new Hgm4000ActivityMonitorHistoryItemBinding((LinearLayout) rootView, textDate,
          textIndex, textItem, textTime, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
