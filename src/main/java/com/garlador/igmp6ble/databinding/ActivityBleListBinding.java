/*
 * Binds the activity_ble_list layout to a LinearLayout root plus a ListView, three TextViews and a
 * nested LinearLayout. Callers either inflate a fresh tree or pass an existing one to bind. Both
 * paths end in the same id-by-id resolution, so a binding exists only when all five children were
 * found.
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

public final class ActivityBleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView textConnected;

  @NonNull
  public final TextView tvDevMac;

  @NonNull
  public final TextView tvDevName;

  /**
   * This nested LinearLayout is found by R.id.viewDevice and is distinct from rootView, which is
   * the layout's own root.
   */
  @NonNull
  public final LinearLayout viewDevice;

  private ActivityBleListBinding(@NonNull LinearLayout rootView, @NonNull ListView listView,
      @NonNull TextView textConnected, @NonNull TextView tvDevMac, @NonNull TextView tvDevName,
      @NonNull LinearLayout viewDevice) {
    this.rootView = rootView;
    this.listView = listView;
    this.textConnected = textConnected;
    this.tvDevMac = tvDevMac;
    this.tvDevName = tvDevName;
    this.viewDevice = viewDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent to inflate while not attaching lets the inflater build layout params for the
    // root from that parent before the optional addView. When attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.activity_ble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are five lookups in declaration order. id is assigned before each one so that, on the
    // first null, the code after the block can turn it into a resource name such as
    // package:id/tvDevMac for the exception message.
    missingId: {
      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.textConnected;
      TextView textConnected = ViewBindings.findChildViewById(rootView, id);
      if (textConnected == null) {
        break missingId;
      }

      id = R.id.tvDevMac;
      TextView tvDevMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDevMac == null) {
        break missingId;
      }

      id = R.id.tvDevName;
      TextView tvDevName = ViewBindings.findChildViewById(rootView, id);
      if (tvDevName == null) {
        break missingId;
      }

      id = R.id.viewDevice;
      LinearLayout viewDevice = ViewBindings.findChildViewById(rootView, id);
      if (viewDevice == null) {
        break missingId;
      }

      // The LinearLayout cast requires the inflated root to be that type, or a ClassCastException
      // is raised.
      return new ActivityBleListBinding((LinearLayout) rootView, listView, textConnected, tvDevMac,
          tvDevName, viewDevice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
