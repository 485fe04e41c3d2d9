/*
 * Binds the hgm6120_fragement_monitor_state_info layout to fourteen typed child references under a
 * ScrollView root, mixing TextView, ImageView and one LinearLayout. Control follows the same path
 * as the other bindings: inflate creates the tree, and bind resolves every id in a fixed order.
 * bind then either builds the instance through the private constructor or throws, naming the first
 * id it could not find.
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

public final class Hgm6120FragementMonitorStateInfoBinding implements ViewBinding {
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
   * The only container among the fields. Only the container itself is referenced; this binding
   * resolves none of its children.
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

  /**
   * A TextView here, while the other monitor binding declares sj as an ImageView. Each binding
   * resolves the id within its own tree, so sharing the id name causes no conflict as long as each
   * layout uses the matching class.
   */
  @NonNull
  public final TextView sj;

  @NonNull
  public final TextView textSdzt;

  @NonNull
  public final TextView whdjs;

  @NonNull
  public final TextView yjbb;

  private Hgm6120FragementMonitorStateInfoBinding(@NonNull ScrollView rootView, @NonNull TextView cs,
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
  public static Hgm6120FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes produce no layout params until
    // the view is added to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120FragementMonitorStateInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the inflated root, which bind needs.
    // Attaching, when requested, happens afterwards through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.hgm6120_fragement_monitor_state_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120FragementMonitorStateInfoBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // Because id is overwritten before every lookup, it names the failed one after a break. With
    // cs, fbrq, fdjzt and gy present but linear_sdzt absent, id is R.id.linear_sdzt and mkrq
    // onward are not searched.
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

      // Arguments must keep the constructor's parameter order. Most are TextView, so swapping two
      // would compile and bind the wrong views. The ScrollView cast assumes the layout's root
      // type.
      return new Hgm6120FragementMonitorStateInfoBinding((ScrollView) rootView, cs, fbrq, fdjzt, gy,
          linearSdzt, mkrq, mksj, qx, qy, rjbb, sj, textSdzt, whdjs, yjbb);
    }
    // Converts the numeric id to its resource name so the exception text identifies the view, for
    // instance linear_sdzt in the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
