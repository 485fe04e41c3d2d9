/*
 * Holds typed references to the views of the fragment_live_state layout so callers can use them
 * without repeated lookups. Callers can inflate the layout through either inflate overload, both
 * of which end in bind, or pass an already inflated root straight to bind. bind looks up each
 * required child by resource ID in a fixed order. On the first child it cannot find, bind throws a
 * NullPointerException naming that ID, so an instance exists only when every field could be
 * filled. The two included item layouts are stored as nested binding objects, not as raw views.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.smartgencloud.ui.widget.MyDashBoardView;
import com.garlador.igmp6ble.R;

/**
 * Every public field is final and set once in the private constructor, so an instance stays tied
 * to the view tree bind received; a new tree needs a new instance.
 */
public final class FragmentLiveStateBinding implements ViewBinding {
  /**
   * Held as a ConstraintLayout because bind casts the passed view to that type; a layout whose
   * root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout centerCropContainer;

  @NonNull
  public final MyDashBoardView dashboardSpeed;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final LinearLayout levelProgressbar;

  /**
   * Holds the nested binding that ItemModel4100Binding.bind built on the included view found under
   * R.id.model_item, not that view itself; its root and children are reached through this object.
   */
  @NonNull
  public final ItemModel4100Binding modelItem;

  @NonNull
  public final ItemModel7200Binding modelItem2;

  @NonNull
  public final LinearLayout outletProgressbar;

  @NonNull
  public final ProgressBar progressBarFireOil;

  @NonNull
  public final ProgressBar progressBarHausTemp;

  @NonNull
  public final ProgressBar progressBarOil;

  @NonNull
  public final ProgressBar progressBarPressure;

  @NonNull
  public final ProgressBar progressBarTem;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvFireOil;

  @NonNull
  public final TextView tvHaus;

  @NonNull
  public final TextView tvOil;

  @NonNull
  public final TextView tvPressure;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTest;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private FragmentLiveStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout centerCropContainer, @NonNull MyDashBoardView dashboardSpeed,
      @NonNull Guideline guideline2, @NonNull ImageView ivWarning,
      @NonNull LinearLayout levelProgressbar, @NonNull ItemModel4100Binding modelItem,
      @NonNull ItemModel7200Binding modelItem2, @NonNull LinearLayout outletProgressbar,
      @NonNull ProgressBar progressBarFireOil, @NonNull ProgressBar progressBarHausTemp,
      @NonNull ProgressBar progressBarOil, @NonNull ProgressBar progressBarPressure,
      @NonNull ProgressBar progressBarTem, @NonNull TextView textView6,
      @NonNull TextView tvFireOil, @NonNull TextView tvHaus, @NonNull TextView tvOil,
      @NonNull TextView tvPressure, @NonNull TextView tvTemp, @NonNull TextView tvTest) {
    this.rootView = rootView;
    this.centerCropContainer = centerCropContainer;
    this.dashboardSpeed = dashboardSpeed;
    this.guideline2 = guideline2;
    this.ivWarning = ivWarning;
    this.levelProgressbar = levelProgressbar;
    this.modelItem = modelItem;
    this.modelItem2 = modelItem2;
    this.outletProgressbar = outletProgressbar;
    this.progressBarFireOil = progressBarFireOil;
    this.progressBarHausTemp = progressBarHausTemp;
    this.progressBarOil = progressBarOil;
    this.progressBarPressure = progressBarPressure;
    this.progressBarTem = progressBarTem;
    this.textView6 = textView6;
    this.tvFireOil = tvFireOil;
    this.tvHaus = tvHaus;
    this.tvOil = tvOil;
    this.tvPressure = tvPressure;
    this.tvTemp = tvTemp;
    this.tvTest = tvTest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates a detached tree, so the root gets no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is always inflated detached (third argument false) and added afterwards by hand, so
    // bind receives the layout's own root; inflating with true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_live_state, parent, false);
    // parent is only consulted through this flag, so passing true with a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStateBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message then names.
    int id;
    // Each lookup breaks out of this block on null, and only reaching the return at its end avoids
    // the exception below. Example: if R.id.dashboard_speed is absent, centerCropContainer is
    // found first, id is then set to R.id.dashboard_speed, that lookup returns null, and the
    // message names that ID.
    missingId: {
      id = R.id.center_crop_container;
      LinearLayout centerCropContainer = ViewBindings.findChildViewById(rootView, id);
      if (centerCropContainer == null) {
        break missingId;
      }

      id = R.id.dashboard_speed;
      MyDashBoardView dashboardSpeed = ViewBindings.findChildViewById(rootView, id);
      if (dashboardSpeed == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.iv_warning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.level_progressbar;
      LinearLayout levelProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressbar == null) {
        break missingId;
      }

      id = R.id.model_item;
      View modelItem = ViewBindings.findChildViewById(rootView, id);
      if (modelItem == null) {
        break missingId;
      }
      // Only the included view's presence is checked here; any child missing inside the included
      // layout is left to ItemModel4100Binding.bind, not to this method's break path.
      ItemModel4100Binding binding_modelItem = ItemModel4100Binding.bind(modelItem);

      id = R.id.model_item2;
      View modelItem2 = ViewBindings.findChildViewById(rootView, id);
      if (modelItem2 == null) {
        break missingId;
      }
      // Same pattern as the first included item: the view is null-checked, then wrapped by
      // ItemModel7200Binding.bind.
      ItemModel7200Binding binding_modelItem2 = ItemModel7200Binding.bind(modelItem2);

      id = R.id.outlet_progressbar;
      LinearLayout outletProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (outletProgressbar == null) {
        break missingId;
      }

      id = R.id.progress_bar_fire_oil;
      ProgressBar progressBarFireOil = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFireOil == null) {
        break missingId;
      }

      id = R.id.progress_bar_haus_temp;
      ProgressBar progressBarHausTemp = ViewBindings.findChildViewById(rootView, id);
      if (progressBarHausTemp == null) {
        break missingId;
      }

      id = R.id.progress_bar_oil;
      ProgressBar progressBarOil = ViewBindings.findChildViewById(rootView, id);
      if (progressBarOil == null) {
        break missingId;
      }

      id = R.id.progress_bar_pressure;
      ProgressBar progressBarPressure = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPressure == null) {
        break missingId;
      }

      id = R.id.progress_bar_tem;
      ProgressBar progressBarTem = ViewBindings.findChildViewById(rootView, id);
      if (progressBarTem == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tv_fire_oil;
      TextView tvFireOil = ViewBindings.findChildViewById(rootView, id);
      if (tvFireOil == null) {
        break missingId;
      }

      id = R.id.tv_haus;
      TextView tvHaus = ViewBindings.findChildViewById(rootView, id);
      if (tvHaus == null) {
        break missingId;
      }

      id = R.id.tv_oil;
      TextView tvOil = ViewBindings.findChildViewById(rootView, id);
      if (tvOil == null) {
        break missingId;
      }

      id = R.id.tv_pressure;
      TextView tvPressure = ViewBindings.findChildViewById(rootView, id);
      if (tvPressure == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = ViewBindings.findChildViewById(rootView, id);
      if (tvTest == null) {
        break missingId;
      }

      // The unchecked cast to ConstraintLayout matches the field type and the return type of
      // getRoot.
      return new FragmentLiveStateBinding((ConstraintLayout) rootView, centerCropContainer,
          dashboardSpeed, guideline2, ivWarning, levelProgressbar, binding_modelItem,
          binding_modelItem2, outletProgressbar, progressBarFireOil, progressBarHausTemp,
          progressBarOil, progressBarPressure, progressBarTem, textView6, tvFireOil, tvHaus, tvOil,
          tvPressure, tvTemp, tvTest);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message; it
    // can itself throw Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
