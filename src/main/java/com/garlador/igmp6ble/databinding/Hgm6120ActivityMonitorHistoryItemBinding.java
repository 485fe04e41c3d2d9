/*
 * Binds one hgm6120_activity_monitor_history_item row: a LinearLayout root with textDate,
 * textIndex, textItem, textTime and textType. inflate builds the row and hands it to bind, which
 * looks up the five ids in order and throws a NullPointerException naming the first one absent.
 * Only bind calls the private constructor, so each field of a returned binding is non-null.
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

public final class Hgm6120ActivityMonitorHistoryItemBinding implements ViewBinding {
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

  private Hgm6120ActivityMonitorHistoryItemBinding(@NonNull LinearLayout rootView,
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
  public static Hgm6120ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for LayoutParams; attaching is done by hand, so bind gets the row root
    // rather than parent.
    View root = inflater.inflate(R.layout.hgm6120_activity_monitor_history_item, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120ActivityMonitorHistoryItemBinding bind(@NonNull View rootView) {
    int id;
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

      // The LinearLayout cast happens only after all five lookups succeed.
      return new Hgm6120ActivityMonitorHistoryItemBinding((LinearLayout) rootView, textDate,
          textIndex, textItem, textTime, textType);
    }
    // id still names the failed lookup; for example, it is R.id.textTime when the first three
    // succeed and textTime is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
