/*
 * Binds the view_value_optimize layout to typed fields. It has a ConstraintLayout root, a seek
 * bar, an edit field and a TextInputLayout, increase and reduce image buttons, an undo button, and
 * min, max and unit labels. The inflate overloads build the tree and pass its root to bind. bind
 * checks all nine children in a fixed order and constructs the binding only after every check
 * passes, so each public field of a returned instance is non-null. A layout missing any child
 * fails with NullPointerException naming the first absent ID in that order.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.garlador.igmp6ble.R;

public final class ViewValueOptimizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnIncrease and btnReduce are AppCompatImageButton while btnUndo is a plain Button, so the
   * fields expose different APIs.
   */
  @NonNull
  public final AppCompatImageButton btnIncrease;

  @NonNull
  public final AppCompatImageButton btnReduce;

  @NonNull
  public final Button btnUndo;

  @NonNull
  public final TextInputEditText etValue;

  @NonNull
  public final TextInputLayout layoutInput;

  @NonNull
  public final AppCompatSeekBar seekbarValue;

  @NonNull
  public final TextView tvMaxValue;

  @NonNull
  public final TextView tvMinValue;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; bind is the only caller and passes views it has already found.
   */
  private ViewValueOptimizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageButton btnIncrease, @NonNull AppCompatImageButton btnReduce,
      @NonNull Button btnUndo, @NonNull TextInputEditText etValue,
      @NonNull TextInputLayout layoutInput, @NonNull AppCompatSeekBar seekbarValue,
      @NonNull TextView tvMaxValue, @NonNull TextView tvMinValue, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.btnIncrease = btnIncrease;
    this.btnReduce = btnReduce;
    this.btnUndo = btnUndo;
    this.etValue = etValue;
    this.layoutInput = layoutInput;
    this.seekbarValue = seekbarValue;
    this.tvMaxValue = tvMaxValue;
    this.tvMinValue = tvMinValue;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewValueOptimizeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params; the caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewValueOptimizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the inflated root, not parent; attaching
    // happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_value_optimize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewValueOptimizeBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // The order of lookups decides the message. If both btn_increase and btn_reduce are missing,
    // the break fires with id still at btn_increase, so only that one is reported.
    missingId: {
      id = R.id.btn_increase;
      AppCompatImageButton btnIncrease = ViewBindings.findChildViewById(rootView, id);
      if (btnIncrease == null) {
        break missingId;
      }

      id = R.id.btn_reduce;
      AppCompatImageButton btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.btn_undo;
      Button btnUndo = ViewBindings.findChildViewById(rootView, id);
      if (btnUndo == null) {
        break missingId;
      }

      id = R.id.et_value;
      // The assignment casts the found view to the field's type; a view with this ID of another
      // type throws ClassCastException rather than breaking out.
      TextInputEditText etValue = ViewBindings.findChildViewById(rootView, id);
      if (etValue == null) {
        break missingId;
      }

      id = R.id.layout_input;
      TextInputLayout layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.seekbar_value;
      AppCompatSeekBar seekbarValue = ViewBindings.findChildViewById(rootView, id);
      if (seekbarValue == null) {
        break missingId;
      }

      id = R.id.tv_max_value;
      TextView tvMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxValue == null) {
        break missingId;
      }

      id = R.id.tv_min_value;
      TextView tvMinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMinValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast requires a ConstraintLayout root.
      return new ViewValueOptimizeBinding((ConstraintLayout) rootView, btnIncrease, btnReduce,
          btnUndo, etValue, layoutInput, seekbarValue, tvMaxValue, tvMinValue, tvUnit);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
