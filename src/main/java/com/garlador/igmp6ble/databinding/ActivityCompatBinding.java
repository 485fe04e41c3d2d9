/*
 * Binds the activity_compat layout, looking up two Buttons by id and exposing the root
 * LinearLayout under two names. Inflation and binding follow the same path as the other bindings.
 * Only button_ch and button_en can fail the lookup, so the missing-view exception can only name
 * one of those two ids.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ActivityCompatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonCh;

  @NonNull
  public final Button buttonEn;

  /**
   * This is the same object as rootView: bind assigns the root itself here rather than searching
   * for a child.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  private ActivityCompatBinding(@NonNull LinearLayout rootView, @NonNull Button buttonCh,
      @NonNull Button buttonEn, @NonNull LinearLayout layoutContainer) {
    this.rootView = rootView;
    this.buttonCh = buttonCh;
    this.buttonEn = buttonEn;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCompatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_compat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button_ch;
      Button buttonCh = ViewBindings.findChildViewById(rootView, id);
      if (buttonCh == null) {
        break missingId;
      }

      id = R.id.button_en;
      Button buttonEn = ViewBindings.findChildViewById(rootView, id);
      if (buttonEn == null) {
        break missingId;
      }

      // No lookup is done for this field, so the cast alone decides its type. A root that is not a
      // LinearLayout fails here with ClassCastException before the constructor runs.
      LinearLayout layoutContainer = (LinearLayout) rootView;

      return new ActivityCompatBinding((LinearLayout) rootView, buttonCh, buttonEn,
          layoutContainer);
    }
    // Reached only when one of the two button lookups returned null; id holds whichever was
    // checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
