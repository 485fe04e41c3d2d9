/*
 * Binds the header toggle layout: a ConstraintLayout root holding a SwitchCompat and a TextView,
 * looked up by switch_enable and tv_key. Either inflate overload funnels into bind. bind returns a
 * binding only when both children exist and otherwise throws, naming the first absent id.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewHeaderToggleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView tvKey;

  private ViewHeaderToggleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchEnable, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.switchEnable = switchEnable;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderToggleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent, if any, only shapes the root's
    // layout params. The addView below performs attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_header_toggle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // switch_enable is checked before tv_key, so a layout lacking both reports switch_enable.
      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; the root must be a ConstraintLayout for this cast to
      // pass.
      return new ViewHeaderToggleBinding((ConstraintLayout) rootView, switchEnable, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
