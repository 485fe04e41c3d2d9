/*
 * Holds typed references to the views of the hgm400_fragement_monitor_state_info layout, whose
 * root is a ScrollView, so callers can use them without repeated ID lookups. Both inflate
 * overloads inflate that layout and pass its root to bind, which finds fourteen child views by ID
 * and calls the private constructor only when all of them are present. bind can also be called
 * directly on a view that was inflated elsewhere. If a required view is missing, bind throws a
 * NullPointerException naming that view's resource ID, so no instance is built with a null field.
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

public final class Hgm400FragementMonitorStateInfoBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot. bind casts the view it is given to ScrollView
   * only after every child lookup succeeds, so a layout with a different root type fails at that
   * cast with a ClassCastException.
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
   * The only container among the bound views; the other thirteen are ten TextViews and three
   * ImageViews.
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

  /**
   * Private, so instances come only from bind, which has already confirmed that every argument is
   * non-null.
   */
  private Hgm400FragementMonitorStateInfoBinding(@NonNull ScrollView rootView, @NonNull TextView cs,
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

  /**
   * Passes no parent, so the returned root gets no layout parameters from a container until the
   * caller adds it to one.
   */
  @NonNull
  public static Hgm400FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because LayoutInflater would otherwise return the parent
    // instead of the layout root, and bind needs the root. Passing parent still lets the inflater
    // build matching layout parameters for the root.
    View root = inflater.inflate(R.layout.hgm400_fragement_monitor_state_info, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400FragementMonitorStateInfoBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return, with id still
    // holding the ID that failed. For example, if fbrq and mkrq are both absent, the checks stop
    // at fbrq and only fbrq is reported.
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

      // Reached only when all fourteen lookups have found their views.
      return new Hgm400FragementMonitorStateInfoBinding((ScrollView) rootView, cs, fbrq, fdjzt, gy,
          linearSdzt, mkrq, mksj, qx, qy, rjbb, sj, textSdzt, whdjs, yjbb);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
