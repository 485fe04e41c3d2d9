/*
 * Gives typed references to the five TextViews of the hgm400_activity_monitor_history_item layout,
 * whose root must be a LinearLayout. inflate builds the tree from that layout and passes its root
 * to bind. bind looks up textDate, textIndex, textItem, textTime and textType in that order and
 * throws on the first one absent. Otherwise it stores all five, along with the root, in final
 * fields.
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

public final class Hgm400ActivityMonitorHistoryItemBinding implements ViewBinding {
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

  private Hgm400ActivityMonitorHistoryItemBinding(@NonNull LinearLayout rootView,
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
  public static Hgm400ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400ActivityMonitorHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root is returned and can be cast to
    // LinearLayout in bind. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.hgm400_activity_monitor_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400ActivityMonitorHistoryItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the last id tried, so a break leaves it naming the missing view. If textItem and
    // textType were both absent, textItem would be reported.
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

      // The cast runs only after all five lookups succeed. A missing id is therefore reported
      // before a root of the wrong type can raise ClassCastException.
      return new Hgm400ActivityMonitorHistoryItemBinding((LinearLayout) rootView, textDate,
          textIndex, textItem, textTime, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
