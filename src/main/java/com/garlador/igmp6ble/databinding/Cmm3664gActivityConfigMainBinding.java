/*
 * Binds the cmm3664g_activity_config_main layout to one object with typed final fields. Its root
 * is a LinearLayout holding five TextViews (cfgBtn_cloud, cfgBtn_gps, cfgBtn_gsm, cfgBtn_input,
 * cfgBtn_wgsz) and a ScrollView named scrollView1. Both inflate overloads build the view tree and
 * then hand it to bind, which may also be called directly on a root inflated elsewhere. bind finds
 * all six children before constructing, so a returned instance has no null field, and a missing id
 * makes it throw.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Cmm3664gActivityConfigMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgBtnCloud;

  @NonNull
  public final TextView cfgBtnGps;

  @NonNull
  public final TextView cfgBtnGsm;

  @NonNull
  public final TextView cfgBtnInput;

  @NonNull
  public final TextView cfgBtnWgsz;

  /**
   * Unlike the ScrollView roots of the sibling bindings, this ScrollView is a child that bind
   * looks up; getRoot returns the LinearLayout.
   */
  @NonNull
  public final ScrollView scrollView1;

  private Cmm3664gActivityConfigMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cfgBtnCloud, @NonNull TextView cfgBtnGps, @NonNull TextView cfgBtnGsm,
      @NonNull TextView cfgBtnInput, @NonNull TextView cfgBtnWgsz,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.cfgBtnCloud = cfgBtnCloud;
    this.cfgBtnGps = cfgBtnGps;
    this.cfgBtnGsm = cfgBtnGsm;
    this.cfgBtnInput = cfgBtnInput;
    this.cfgBtnWgsz = cfgBtnWgsz;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params, and attachToParent true
    // then adds the root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cmm3664g_activity_config_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gActivityConfigMainBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run from cfgBtn_cloud to scrollView1 in field order. If only cfgBtn_input and
    // scrollView1 were absent, the first four lookups would pass and id would still hold
    // cfgBtn_input when the block exits.
    missingId: {
      id = R.id.cfgBtn_cloud;
      TextView cfgBtnCloud = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnCloud == null) {
        break missingId;
      }

      id = R.id.cfgBtn_gps;
      TextView cfgBtnGps = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnGps == null) {
        break missingId;
      }

      id = R.id.cfgBtn_gsm;
      TextView cfgBtnGsm = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnGsm == null) {
        break missingId;
      }

      id = R.id.cfgBtn_input;
      TextView cfgBtnInput = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnInput == null) {
        break missingId;
      }

      id = R.id.cfgBtn_wgsz;
      TextView cfgBtnWgsz = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnWgsz == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      return new Cmm3664gActivityConfigMainBinding((LinearLayout) rootView, cfgBtnCloud, cfgBtnGps,
          cfgBtnGsm, cfgBtnInput, cfgBtnWgsz, scrollView1);
    }
    // On this path id holds the first missing id, and getResourceName expands it to the full
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
