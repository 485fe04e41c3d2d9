/*
 * Binds dialog_ble_chart_line, whose ConstraintLayout root holds a Button, three TextViews, a
 * RecyclerView, an MPAndroidChart LineChart, a ProgressBar and a Spinner. Callers reach these
 * views through the final public fields after calling inflate or bind. bind resolves all eight
 * children in declaration order and builds no holder if any is missing; it throws with the
 * resource name of the first gap instead.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.garlador.igmp6ble.R;

public final class DialogBleChartLineBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * Typed as TextView despite its name. Any TextView subclass in the layout, Button included,
   * satisfies the lookup, but callers only get TextView methods.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final RecyclerView epoxyRecyclerView;

  /**
   * A chart view from the MPAndroidChart library. This holder only locates it and leaves data and
   * styling to whoever uses the field.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  private DialogBleChartLineBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull TextView button, @NonNull RecyclerView epoxyRecyclerView,
      @NonNull LineChart lineChart, @NonNull ProgressBar progressBar, @NonNull Spinner spinner,
      @NonNull TextView textView4, @NonNull TextView textView5) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.button = button;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.lineChart = lineChart;
    this.progressBar = progressBar;
    this.spinner = spinner;
    this.textView4 = textView4;
    this.textView5 = textView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns ConstraintLayout, matching the cast in bind. Changing the layout root type means
    // changing this method, the field and that cast together.
    return rootView;
  }

  @NonNull
  public static DialogBleChartLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleChartLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root, which bind requires. With
    // true the inflater would return parent instead, and bind would apply the ConstraintLayout
    // cast to the wrong view.
    View root = inflater.inflate(R.layout.dialog_ble_chart_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleChartLineBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.button;
      TextView button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      // epoxy_recycler_view is bound as a plain RecyclerView. The holder sets no adapter, so
      // whoever uses the field has to install one.
      id = R.id.epoxy_recycler_view;
      RecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineChart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      // Every local here is known to be non-null, because each failed null check breaks out of the
      // block before this point.
      return new DialogBleChartLineBinding((ConstraintLayout) rootView, btnConfirm, button,
          epoxyRecyclerView, lineChart, progressBar, spinner, textView4, textView5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
