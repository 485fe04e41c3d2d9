/*
 * Binds the item_live_data_group layout: a MaterialCardView root wrapping a LinearLayout found by
 * R.id.container. inflate creates the layout and passes it to bind, so one check covers both entry
 * points. bind requires that container among the root's descendants and reports its resource name
 * in a NullPointerException if it is absent.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.garlador.igmp6ble.R;

public final class ItemLiveDataGroupBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Looked up by R.id.container during bind. It is non-null in any binding that exists, since
   * construction happens only after that lookup succeeds.
   */
  @NonNull
  public final LinearLayout container;

  private ItemLiveDataGroupBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveDataGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveDataGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_live_data_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveDataGroupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root must be a MaterialCardView. Any other view passed to bind throws
      // ClassCastException here, after the container check has succeeded.
      return new ItemLiveDataGroupBinding((MaterialCardView) rootView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
