/*
 * Binds the header text layout, a ConstraintLayout root with one TextView found by id tv_key. bind
 * exposes the root twice, as the private rootView and as the public constraintContainer, so both
 * fields refer to the same object.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewHeaderTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It comes from casting the root rather than from an id lookup, so it
   * can never be reported missing.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TextView tvKey;

  private ViewHeaderTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull TextView tvKey) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.tvKey = tvKey;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHeaderTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHeaderTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_header_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHeaderTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This step sets no id and cannot break out of the block; only the tv_key lookup below can
      // reach the exception path.
      ConstraintLayout constraintContainer = (ConstraintLayout) rootView;

      id = R.id.tv_key;
      TextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      // The root is cast a second time here. Both casts act on the same view, so they succeed or
      // fail together.
      return new ViewHeaderTextBinding((ConstraintLayout) rootView, constraintContainer, tvKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
