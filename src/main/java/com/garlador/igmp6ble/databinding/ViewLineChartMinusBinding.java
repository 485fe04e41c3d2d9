/*
 * Binds a LinearLayout holding two content TextViews and four TextViews named minus and plus for x
 * and y. bind looks up the six ids in a fixed order: edit_x_content, edit_y_content, tv_x_minus,
 * tv_x_plus, tv_y_minus, tv_y_plus. It builds the binding only when every one is found. The two
 * inflate overloads differ only in whether a parent is involved, and both end in bind.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewLineChartMinusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView although the id starts with edit_. The lookup only needs a TextView, so
   * an EditText in the layout also satisfies it.
   */
  @NonNull
  public final TextView editXContent;

  @NonNull
  public final TextView editYContent;

  @NonNull
  public final TextView tvXMinus;

  @NonNull
  public final TextView tvXPlus;

  @NonNull
  public final TextView tvYMinus;

  @NonNull
  public final TextView tvYPlus;

  private ViewLineChartMinusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView editXContent, @NonNull TextView editYContent,
      @NonNull TextView tvXMinus, @NonNull TextView tvXPlus, @NonNull TextView tvYMinus,
      @NonNull TextView tvYPlus) {
    this.rootView = rootView;
    this.editXContent = editXContent;
    this.editYContent = editYContent;
    this.tvXMinus = tvXMinus;
    this.tvXPlus = tvXPlus;
    this.tvYMinus = tvYMinus;
    this.tvYPlus = tvYPlus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLineChartMinusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLineChartMinusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which requires a non-null parent when attachToParent
    // is true. Otherwise the parent only supplies layout params.
    View root = inflater.inflate(R.layout.view_line_chart_minus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLineChartMinusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_x_content;
      TextView editXContent = ViewBindings.findChildViewById(rootView, id);
      if (editXContent == null) {
        break missingId;
      }

      id = R.id.edit_y_content;
      TextView editYContent = ViewBindings.findChildViewById(rootView, id);
      if (editYContent == null) {
        break missingId;
      }

      // The four remaining views are checked x before y and minus before plus. With tv_x_plus and
      // tv_y_minus both absent, the exception names tv_x_plus.
      id = R.id.tv_x_minus;
      TextView tvXMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvXMinus == null) {
        break missingId;
      }

      id = R.id.tv_x_plus;
      TextView tvXPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvXPlus == null) {
        break missingId;
      }

      id = R.id.tv_y_minus;
      TextView tvYMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvYMinus == null) {
        break missingId;
      }

      id = R.id.tv_y_plus;
      TextView tvYPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvYPlus == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout for the cast
      // to succeed.
      return new ViewLineChartMinusBinding((LinearLayout) rootView, editXContent, editYContent,
          tvXMinus, tvXPlus, tvYMinus, tvYPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
