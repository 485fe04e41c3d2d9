/*
 * Binds the hgm1790_activity_03fd layout, a ScrollView holding six custom slider views: five
 * SlipView instances and one SlipViewEven. The inflate overloads inflate the layout and pass the
 * root through bind, and bind is also the entry point for a view inflated elsewhere. bind resolves
 * the six IDs one after another and calls the private constructor only once every lookup has
 * succeeded, so each public field is non-null for the life of the binding.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;
import com.garlador.igmp6ble.view.SlipViewEven;

public final class Hgm1790Activity03fdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipFdgptjfz;

  @NonNull
  public final SlipView slipFdgytjfz;

  /**
   * Unlike its five siblings, this field is a SlipViewEven; bind assigns the found view to that
   * type, so the view with ID slip_fdjjs must be one.
   */
  @NonNull
  public final SlipViewEven slipFdjjs;

  @NonNull
  public final SlipView slipFdqptjfz;

  @NonNull
  public final SlipView slipFdqytjfz;

  @NonNull
  public final SlipView slipFdycys;

  private Hgm1790Activity03fdBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipFdgptjfz, @NonNull SlipView slipFdgytjfz,
      @NonNull SlipViewEven slipFdjjs, @NonNull SlipView slipFdqptjfz,
      @NonNull SlipView slipFdqytjfz, @NonNull SlipView slipFdycys) {
    this.rootView = rootView;
    this.slipFdgptjfz = slipFdgptjfz;
    this.slipFdgytjfz = slipFdgytjfz;
    this.slipFdjjs = slipFdjjs;
    this.slipFdqptjfz = slipFdqptjfz;
    this.slipFdqytjfz = slipFdqytjfz;
    this.slipFdycys = slipFdycys;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm1790Activity03fdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity03fdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hgm1790_activity_03fd, parent, false);
    // When attaching, parent has to be non-null; the view is added after inflation, as the last
    // child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity03fdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. A missing view jumps to the code after this block with id still
    // set to that view's ID, and later IDs are not checked. If slip_fdjjs were absent, the message
    // would name its resource and never slip_fdqptjfz or any later one.
    missingId: {
      id = R.id.slip_fdgptjfz;
      SlipView slipFdgptjfz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdgptjfz == null) {
        break missingId;
      }

      id = R.id.slip_fdgytjfz;
      SlipView slipFdgytjfz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdgytjfz == null) {
        break missingId;
      }

      id = R.id.slip_fdjjs;
      SlipViewEven slipFdjjs = ViewBindings.findChildViewById(rootView, id);
      if (slipFdjjs == null) {
        break missingId;
      }

      id = R.id.slip_fdqptjfz;
      SlipView slipFdqptjfz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdqptjfz == null) {
        break missingId;
      }

      id = R.id.slip_fdqytjfz;
      SlipView slipFdqytjfz = ViewBindings.findChildViewById(rootView, id);
      if (slipFdqytjfz == null) {
        break missingId;
      }

      id = R.id.slip_fdycys;
      SlipView slipFdycys = ViewBindings.findChildViewById(rootView, id);
      if (slipFdycys == null) {
        break missingId;
      }

      return new Hgm1790Activity03fdBinding((ScrollView) rootView, slipFdgptjfz, slipFdgytjfz,
          slipFdjjs, slipFdqptjfz, slipFdqytjfz, slipFdycys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
