/*
 * Binds the view_value_text layout to typed fields: a ConstraintLayout root with two ImageViews,
 * ivAction and ivChart, and a value TextView. The inflate overloads create the tree unattached and
 * pass it to bind. bind looks up the three children by ID and either returns a binding with all of
 * them set or throws NullPointerException naming the first missing one.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewValueTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivChart;

  @NonNull
  public final TextView tvValue;

  /**
   * Private, so a binding exists only once bind has confirmed all three children.
   */
  private ViewValueTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivChart, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivChart = ivChart;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValueTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root keeps its own layout attributes unresolved against
    // any container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewValueTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the layout root; with attachToParent true, parent
    // must be non-null for addView.
    View root = inflater.inflate(R.layout.view_value_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewValueTextBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // For example, if iv_action and iv_chart are found but tv_value is not, the break leaves id at
    // tv_value and that name is reported.
    missingId: {
      id = R.id.iv_action;
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.iv_chart;
      ImageView ivChart = ViewBindings.findChildViewById(rootView, id);
      if (ivChart == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if the layout root is another type.
      return new ViewValueTextBinding((ConstraintLayout) rootView, ivAction, ivChart, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
