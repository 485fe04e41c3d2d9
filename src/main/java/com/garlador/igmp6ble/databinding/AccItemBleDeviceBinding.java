/*
 * Binds the acc_item_ble_device layout, a ConstraintLayout root holding an ImageView, two
 * TextViews and a Button, to typed fields. The inflate overloads create the view tree and hand it
 * to bind, which resolves the four child ids in a fixed order. It builds the binding only once all
 * four are found; otherwise it throws with the resource name of the first missing id.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class AccItemBleDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSignal;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final Button tvConnect;

  @NonNull
  public final TextView tvName;

  /**
   * The constructor is private, so an instance can only come from bind, after every lookup has
   * succeeded.
   */
  private AccItemBleDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSignal,
      @NonNull TextView tvAddress, @NonNull Button tvConnect, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSignal = ivSignal;
    this.tvAddress = tvAddress;
    this.tvConnect = tvConnect;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccItemBleDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent null and attachToParent false, as the one-argument overload passes, the root
    // gets no layout params from a parent and stays detached.
    View root = inflater.inflate(R.layout.acc_item_ble_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccItemBleDeviceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run iv_signal, tv_address, tv_connect, then tv_name. If, say, tv_address and tv_name
    // are both absent, id still holds tv_address at the break, so only that one is reported.
    missingId: {
      id = R.id.iv_signal;
      ImageView ivSignal = ViewBindings.findChildViewById(rootView, id);
      if (ivSignal == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      Button tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new AccItemBleDeviceBinding((ConstraintLayout) rootView, ivSignal, tvAddress,
          tvConnect, tvName);
    }
    // This is reached only through a break, so id names the view whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
