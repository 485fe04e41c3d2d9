/*
 * Binds the hgm6120_activity_monitor_base_info layout, a RelativeLayout root holding one required
 * androidx ViewPager. inflate inflates the layout detached, attaches it to the parent when asked,
 * then calls bind. bind looks up viewPager below the root and either builds the binding or throws
 * a NullPointerException naming the missing id.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;

public final class Hgm6120ActivityMonitorBaseInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as androidx ViewPager, so a layout view of any class that does not extend it makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final ViewPager viewPager;

  private Hgm6120ActivityMonitorBaseInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120ActivityMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120ActivityMonitorBaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the RelativeLayout itself, which bind needs for
    // its cast even when attachToParent is true.
    View root = inflater.inflate(R.layout.hgm6120_activity_monitor_base_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120ActivityMonitorBaseInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only after viewPager was found, and the root must be a RelativeLayout.
      return new Hgm6120ActivityMonitorBaseInfoBinding((RelativeLayout) rootView, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
