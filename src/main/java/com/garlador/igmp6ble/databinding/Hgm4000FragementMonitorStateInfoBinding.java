/*
 * Binds the views of the hgm4000_fragement_monitor_state_info layout to typed fields under a
 * ScrollView root. inflate turns the layout resource into a view tree and passes its root to bind.
 * bind fetches fourteen children by ID in a fixed order and throws a NullPointerException naming
 * the first one not found; otherwise it builds the object through the private constructor. Fields
 * are final and non-null, so an instance exists only when every lookup succeeded.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm4000FragementMonitorStateInfoBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; bind casts its argument to ScrollView only once all fourteen
   * lookups have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView cs;

  @NonNull
  public final TextView fbrq;

  @NonNull
  public final TextView fdjzt;

  @NonNull
  public final ImageView gy;

  /**
   * Unlike the TextView and ImageView fields around it, this holds a LinearLayout container found
   * under R.id.linear_sdzt; the layout must declare that ID with a compatible class or the lookup
   * in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout linearSdzt;

  @NonNull
  public final TextView mkrq;

  @NonNull
  public final TextView mksj;

  @NonNull
  public final ImageView qx;

  @NonNull
  public final ImageView qy;

  @NonNull
  public final TextView rjbb;

  @NonNull
  public final TextView sj;

  @NonNull
  public final TextView textSdzt;

  @NonNull
  public final TextView whdjs;

  @NonNull
  public final TextView yjbb;

  private Hgm4000FragementMonitorStateInfoBinding(@NonNull ScrollView rootView, @NonNull TextView cs,
      @NonNull TextView fbrq, @NonNull TextView fdjzt, @NonNull ImageView gy,
      @NonNull LinearLayout linearSdzt, @NonNull TextView mkrq, @NonNull TextView mksj,
      @NonNull ImageView qx, @NonNull ImageView qy, @NonNull TextView rjbb, @NonNull TextView sj,
      @NonNull TextView textSdzt, @NonNull TextView whdjs, @NonNull TextView yjbb) {
    this.rootView = rootView;
    this.cs = cs;
    this.fbrq = fbrq;
    this.fdjzt = fdjzt;
    this.gy = gy;
    this.linearSdzt = linearSdzt;
    this.mkrq = mkrq;
    this.mksj = mksj;
    this.qx = qx;
    this.qy = qy;
    this.rjbb = rjbb;
    this.sj = sj;
    this.textSdzt = textSdzt;
    this.whdjs = whdjs;
    this.yjbb = yjbb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, leaving the root detached and without layout parameters from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, and addView below does the attaching, so bind
    // receives the inflated root rather than the parent that inflation would otherwise return.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.hgm4000_fragement_monitor_state_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000FragementMonitorStateInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Each found view stays local to this block; the views are handed to the constructor together
    // only after the last check succeeds.
    missingId: {
      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.fbrq;
      TextView fbrq = ViewBindings.findChildViewById(rootView, id);
      if (fbrq == null) {
        break missingId;
      }

      id = R.id.fdjzt;
      TextView fdjzt = ViewBindings.findChildViewById(rootView, id);
      if (fdjzt == null) {
        break missingId;
      }

      id = R.id.gy;
      ImageView gy = ViewBindings.findChildViewById(rootView, id);
      if (gy == null) {
        break missingId;
      }

      // Example: with cs, fbrq, fdjzt and gy present but linear_sdzt absent, the break leaves id
      // at R.id.linear_sdzt and no later lookup runs.
      id = R.id.linear_sdzt;
      LinearLayout linearSdzt = ViewBindings.findChildViewById(rootView, id);
      if (linearSdzt == null) {
        break missingId;
      }

      id = R.id.mkrq;
      TextView mkrq = ViewBindings.findChildViewById(rootView, id);
      if (mkrq == null) {
        break missingId;
      }

      id = R.id.mksj;
      TextView mksj = ViewBindings.findChildViewById(rootView, id);
      if (mksj == null) {
        break missingId;
      }

      id = R.id.qx;
      ImageView qx = ViewBindings.findChildViewById(rootView, id);
      if (qx == null) {
        break missingId;
      }

      id = R.id.qy;
      ImageView qy = ViewBindings.findChildViewById(rootView, id);
      if (qy == null) {
        break missingId;
      }

      id = R.id.rjbb;
      TextView rjbb = ViewBindings.findChildViewById(rootView, id);
      if (rjbb == null) {
        break missingId;
      }

      id = R.id.sj;
      TextView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.text_sdzt;
      TextView textSdzt = ViewBindings.findChildViewById(rootView, id);
      if (textSdzt == null) {
        break missingId;
      }

      id = R.id.whdjs;
      TextView whdjs = ViewBindings.findChildViewById(rootView, id);
      if (whdjs == null) {
        break missingId;
      }

      id = R.id.yjbb;
      TextView yjbb = ViewBindings.findChildViewById(rootView, id);
      if (yjbb == null) {
        break missingId;
      }

      return new Hgm4000FragementMonitorStateInfoBinding((ScrollView) rootView, cs, fbrq, fdjzt, gy,
          linearSdzt, mkrq, mksj, qx, qy, rjbb, sj, textSdzt, whdjs, yjbb);
    }
    // Control lands here only through a break, and id then holds the last ID assigned, the one
    // whose lookup returned null; getResourceName turns it into package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
