/*
 * Binds the item_model_7200 layout: a ConstraintLayout root with eight image views and nine text
 * views, each exposed as a public final field. inflate creates the tree from
 * R.layout.item_model_7200, optionally adds it to a parent, and passes it to bind. bind resolves
 * the seventeen children by id in a fixed order and keeps the current id, so the first absent
 * view, and only that one, is named in the NullPointerException. When every lookup succeeds, it
 * passes all seventeen views to the private constructor.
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

public final class ItemModel7200Binding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarmProtected;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivMaintLed;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivStopLed;

  @NonNull
  public final ImageView ivWarmReset;

  @NonNull
  public final ImageView ivXiezai;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView tvAlarmProtected;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvEngineStatus;

  @NonNull
  public final TextView tvGenStatus;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvWarmReset;

  @NonNull
  public final TextView tvXiezai;

  private ItemModel7200Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlarmProtected, @NonNull ImageView ivLoad,
      @NonNull ImageView ivMaintLed, @NonNull ImageView ivStart, @NonNull ImageView ivStop,
      @NonNull ImageView ivStopLed, @NonNull ImageView ivWarmReset, @NonNull ImageView ivXiezai,
      @NonNull TextView textView2, @NonNull TextView tvAlarmProtected, @NonNull TextView tvDelay,
      @NonNull TextView tvEngineStatus, @NonNull TextView tvGenStatus, @NonNull TextView tvStart,
      @NonNull TextView tvStop, @NonNull TextView tvWarmReset, @NonNull TextView tvXiezai) {
    this.rootView = rootView;
    this.ivAlarmProtected = ivAlarmProtected;
    this.ivLoad = ivLoad;
    this.ivMaintLed = ivMaintLed;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.ivStopLed = ivStopLed;
    this.ivWarmReset = ivWarmReset;
    this.ivXiezai = ivXiezai;
    this.textView2 = textView2;
    this.tvAlarmProtected = tvAlarmProtected;
    this.tvDelay = tvDelay;
    this.tvEngineStatus = tvEngineStatus;
    this.tvGenStatus = tvGenStatus;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvWarmReset = tvWarmReset;
    this.tvXiezai = tvXiezai;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel7200Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to create the root's layout params from,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel7200Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the parent only supplies layout params. The view is
    // added afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_model_7200, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel7200Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order matters for the error message. All eight image views are checked before any text
      // view, so if both iv_stop_led and tv_start are absent, only iv_stop_led is reported.
      id = R.id.iv_alarm_protected;
      ImageView ivAlarmProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmProtected == null) {
        break missingId;
      }

      // Ids such as iv_load, iv_start and tv_delay are also looked up by ItemModel4100Binding. An
      // R.id constant is one integer for that name across the app, so both bindings search for the
      // same values in different trees.
      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
        break missingId;
      }

      id = R.id.iv_maint_led;
      ImageView ivMaintLed = ViewBindings.findChildViewById(rootView, id);
      if (ivMaintLed == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.iv_stop;
      ImageView ivStop = ViewBindings.findChildViewById(rootView, id);
      if (ivStop == null) {
        break missingId;
      }

      id = R.id.iv_stop_led;
      ImageView ivStopLed = ViewBindings.findChildViewById(rootView, id);
      if (ivStopLed == null) {
        break missingId;
      }

      id = R.id.iv_warm_reset;
      ImageView ivWarmReset = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmReset == null) {
        break missingId;
      }

      id = R.id.iv_xiezai;
      ImageView ivXiezai = ViewBindings.findChildViewById(rootView, id);
      if (ivXiezai == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_alarm_protected;
      TextView tvAlarmProtected = ViewBindings.findChildViewById(rootView, id);
      if (tvAlarmProtected == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      id = R.id.tv_engine_status;
      TextView tvEngineStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineStatus == null) {
        break missingId;
      }

      id = R.id.tv_gen_status;
      TextView tvGenStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGenStatus == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = ViewBindings.findChildViewById(rootView, id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_warm_reset;
      TextView tvWarmReset = ViewBindings.findChildViewById(rootView, id);
      if (tvWarmReset == null) {
        break missingId;
      }

      // This is the last lookup. If only tv_xiezai is absent, all sixteen earlier views were
      // found, and the message ends with com.garlador.igmp6ble:id/tv_xiezai.
      id = R.id.tv_xiezai;
      TextView tvXiezai = ViewBindings.findChildViewById(rootView, id);
      if (tvXiezai == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes every lookup and then fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemModel7200Binding((ConstraintLayout) rootView, ivAlarmProtected, ivLoad,
          ivMaintLed, ivStart, ivStop, ivStopLed, ivWarmReset, ivXiezai, textView2,
          tvAlarmProtected, tvDelay, tvEngineStatus, tvGenStatus, tvStart, tvStop, tvWarmReset,
          tvXiezai);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
