/*
 * Binds the item_model_4100 layout: a ConstraintLayout root with six image views and eight text
 * views, each exposed as a public final field. inflate creates the tree from
 * R.layout.item_model_4100, optionally adds it to a parent, and passes it to bind. bind resolves
 * the fourteen children by id in a fixed order and keeps the current id, so the first absent view,
 * and only that one, is named in the NullPointerException. When every lookup succeeds, it passes
 * all fourteen views to the private constructor.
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

public final class ItemModel4100Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAlarmProtected;

  @NonNull
  public final ImageView ivLed;

  @NonNull
  public final ImageView ivLoad;

  @NonNull
  public final ImageView ivStart;

  @NonNull
  public final ImageView ivStop;

  @NonNull
  public final ImageView ivWarmReset;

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

  private ItemModel4100Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAlarmProtected, @NonNull ImageView ivLed, @NonNull ImageView ivLoad,
      @NonNull ImageView ivStart, @NonNull ImageView ivStop, @NonNull ImageView ivWarmReset,
      @NonNull TextView textView2, @NonNull TextView tvAlarmProtected, @NonNull TextView tvDelay,
      @NonNull TextView tvEngineStatus, @NonNull TextView tvGenStatus, @NonNull TextView tvStart,
      @NonNull TextView tvStop, @NonNull TextView tvWarmReset) {
    this.rootView = rootView;
    this.ivAlarmProtected = ivAlarmProtected;
    this.ivLed = ivLed;
    this.ivLoad = ivLoad;
    this.ivStart = ivStart;
    this.ivStop = ivStop;
    this.ivWarmReset = ivWarmReset;
    this.textView2 = textView2;
    this.tvAlarmProtected = tvAlarmProtected;
    this.tvDelay = tvDelay;
    this.tvEngineStatus = tvEngineStatus;
    this.tvGenStatus = tvGenStatus;
    this.tvStart = tvStart;
    this.tvStop = tvStop;
    this.tvWarmReset = tvWarmReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemModel4100Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to create the root's layout params from,
    // and the result is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemModel4100Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the parent only supplies layout params. The view is
    // added afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_model_4100, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemModel4100Binding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Order matters for the error message. Image views are checked before text views, so if both
      // iv_load and tv_delay are absent, only iv_load is reported.
      id = R.id.iv_alarm_protected;
      ImageView ivAlarmProtected = ViewBindings.findChildViewById(rootView, id);
      if (ivAlarmProtected == null) {
        break missingId;
      }

      id = R.id.iv_led;
      ImageView ivLed = ViewBindings.findChildViewById(rootView, id);
      if (ivLed == null) {
        break missingId;
      }

      id = R.id.iv_load;
      ImageView ivLoad = ViewBindings.findChildViewById(rootView, id);
      if (ivLoad == null) {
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

      id = R.id.iv_warm_reset;
      ImageView ivWarmReset = ViewBindings.findChildViewById(rootView, id);
      if (ivWarmReset == null) {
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

      // Example: if every lookup through tv_alarm_protected succeeds and tv_delay is absent,
      // control leaves the block with id equal to R.id.tv_delay. The message then reads "Missing
      // required view with ID: com.garlador.igmp6ble:id/tv_delay".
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

      // A root that is not a ConstraintLayout passes every lookup and then fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemModel4100Binding((ConstraintLayout) rootView, ivAlarmProtected, ivLed, ivLoad,
          ivStart, ivStop, ivWarmReset, textView2, tvAlarmProtected, tvDelay, tvEngineStatus,
          tvGenStatus, tvStart, tvStop, tvWarmReset);
    }
    // This runs only after a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message shows which id is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
