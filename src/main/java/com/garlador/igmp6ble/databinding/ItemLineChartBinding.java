/*
 * Binds the item_line_chart layout: a LinearLayout root holding one PlusMinusView. inflate builds
 * the view tree and delegates to bind. bind requires the minus_view_temp1 child and throws a
 * NullPointerException naming it if it is absent; otherwise it wraps the root and that child in a
 * binding whose fields are final.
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

import com.garlador.acc.ui.widget.PlusMinusView;
import com.garlador.igmp6ble.R;

public final class ItemLineChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PlusMinusView minusViewTemp1;

  private ItemLineChartBinding(@NonNull LinearLayout rootView,
      @NonNull PlusMinusView minusViewTemp1) {
    this.rootView = rootView;
    this.minusViewTemp1 = minusViewTemp1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_line_chart, parent, false);
    // When this is true, parent must be non-null, because the view is added to it directly. The
    // one-argument inflate passes false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLineChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.minus_view_temp1;
      PlusMinusView minusViewTemp1 = ViewBindings.findChildViewById(rootView, id);
      if (minusViewTemp1 == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. A view of another type passed to bind fails
      // here with ClassCastException, after the child lookup has already succeeded.
      return new ItemLineChartBinding((LinearLayout) rootView, minusViewTemp1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
