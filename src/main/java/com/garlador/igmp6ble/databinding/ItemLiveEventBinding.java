/*
 * Binds the item_live_event layout: a MaterialCardView root with three text views, tvEventLevel,
 * tvEventTime and tvEventTitle. inflate creates the layout, optionally adds it to a parent, and
 * passes it to bind. bind looks the views up in that order and stops at the first one that is
 * absent, so only that view is named in the thrown NullPointerException. When all three are found,
 * it wraps them together with the root.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garlador.igmp6ble.R;

public final class ItemLiveEventBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvEventLevel;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTitle;

  /**
   * The constructor is private, so bind is the only way to obtain an instance, and every field has
   * been checked as non-null before construction.
   */
  private ItemLiveEventBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvEventLevel, @NonNull TextView tvEventTime,
      @NonNull TextView tvEventTitle) {
    this.rootView = rootView;
    this.tvEventLevel = tvEventLevel;
    this.tvEventTime = tvEventTime;
    this.tvEventTitle = tvEventTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens afterwards through
    // addView, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_live_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tv_event_level;
      TextView tvEventLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvEventLevel == null) {
        break missingId;
      }

      // This is reached only when tv_event_level was found. If tv_event_time is then missing, id
      // holds R.id.tv_event_time, and the message ends with a name such as
      // com.garlador.igmp6ble:id/tv_event_time.
      id = R.id.tv_event_time;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tv_event_title;
      TextView tvEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTitle == null) {
        break missingId;
      }

      return new ItemLiveEventBinding((MaterialCardView) rootView, tvEventLevel, tvEventTime,
          tvEventTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
