/*
 * Wraps the test layout, a NestedScrollView root holding one DashboardSpeedViewCar found by id
 * dashboard_speed. inflate builds the hierarchy and passes its root to bind. bind either returns a
 * binding with both references or throws when the child is absent.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.acc.ui.helper.DashboardSpeedViewCar;
import com.garlador.igmp6ble.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DashboardSpeedViewCar dashboardSpeed;

  private TestBinding(@NonNull NestedScrollView rootView,
      @NonNull DashboardSpeedViewCar dashboardSpeed) {
    this.rootView = rootView;
    this.dashboardSpeed = dashboardSpeed;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dashboard_speed;
      // The lookup result is assigned to DashboardSpeedViewCar, so a view with this id of an
      // unrelated class fails with ClassCastException rather than reaching the constructor.
      DashboardSpeedViewCar dashboardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSpeed == null) {
        break missingId;
      }

      return new TestBinding((NestedScrollView) rootView, dashboardSpeed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
