/*
 * Binds one data value item: a ConstraintLayout root with an ImageView and two text views, found
 * by iv_action, tv_action and tv_value. inflate creates the hierarchy from
 * R.layout.view_item_data_value and passes its root to bind. bind checks the three ids in that
 * order and builds the binding only when all are present.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewItemDataValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  /**
   * Typed as AppCompatTextView, unlike tvValue, because the lookup result is assigned to that
   * class. The view with id tv_action must be an AppCompatTextView or a subclass of it.
   */
  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final TextView tvValue;

  private ViewItemDataValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAction, @NonNull AppCompatTextView tvAction,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.tvAction = tvAction;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemDataValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root comes back detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemDataValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_item_data_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemDataValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.tv_action;
      // A view under this id that is not an AppCompatTextView passes the null check but fails this
      // assignment with ClassCastException.
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new ViewItemDataValueBinding((ConstraintLayout) rootView, ivAction, tvAction, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
