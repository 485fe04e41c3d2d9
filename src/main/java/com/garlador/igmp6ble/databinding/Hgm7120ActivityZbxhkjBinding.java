/*
 * Wraps the view tree of the hgm7120_activity_zbxhkj layout and exposes five of its child views as
 * typed, non-null fields, plus the ScrollView root. Callers either inflate the layout through one
 * of the two inflate methods or pass an already inflated root to bind. Both paths end in bind,
 * which resolves every child by ID before building the instance. An instance exists only once all
 * five views were found, so its fields need no null checks.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120ActivityZbxhkjBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbZbhxsn;

  @NonNull
  public final LinearLayout llZb;

  @NonNull
  public final SlipView slipBj;

  @NonNull
  public final SlipView slipZj;

  @NonNull
  public final Spinner spinner;

  /**
   * Private, so the only way to get an instance is through bind, after each view has been checked
   * as present.
   */
  private Hgm7120ActivityZbxhkjBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbZbhxsn,
      @NonNull LinearLayout llZb, @NonNull SlipView slipBj, @NonNull SlipView slipZj,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.cbZbhxsn = cbZbhxsn;
    this.llZb = llZb;
    this.slipBj = slipBj;
    this.slipZj = slipZj;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityZbxhkjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityZbxhkjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater apply the parent's layout parameters to the root
    // without attaching it; attaching is done on the next line instead. When attachToParent is
    // true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hgm7120_activity_zbxhkj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityZbxhkjBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order, and id always holds the ID last tried. A break therefore leaves
    // id naming the first missing view: if cb_zbhxsn is found but ll_zb is not, the exception
    // reports ll_zb.
    missingId: {
      id = R.id.cb_zbhxsn;
      CheckBox cbZbhxsn = ViewBindings.findChildViewById(rootView, id);
      if (cbZbhxsn == null) {
        break missingId;
      }

      id = R.id.ll_zb;
      LinearLayout llZb = ViewBindings.findChildViewById(rootView, id);
      if (llZb == null) {
        break missingId;
      }

      id = R.id.slip_bj;
      SlipView slipBj = ViewBindings.findChildViewById(rootView, id);
      if (slipBj == null) {
        break missingId;
      }

      id = R.id.slip_zj;
      SlipView slipZj = ViewBindings.findChildViewById(rootView, id);
      if (slipZj == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Throws ClassCastException unless the view given to bind is a ScrollView.
      return new Hgm7120ActivityZbxhkjBinding((ScrollView) rootView, cbZbhxsn, llZb, slipBj,
          slipZj, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
