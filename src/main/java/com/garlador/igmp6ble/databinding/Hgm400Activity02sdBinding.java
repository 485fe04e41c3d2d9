/*
 * Binds the views of the hgm400_activity_02sd layout to typed fields: one Spinner and four
 * SlipView instances under a ScrollView root. inflate builds the tree from the layout resource and
 * passes its root to bind. bind looks up the five children in a fixed order and either constructs
 * the binding or throws a NullPointerException naming the first missing ID.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm400Activity02sdBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field name comes from the ID R.id.sipnner_sdxx by dropping the underscore and capitalizing
   * the letter after it.
   */
  @NonNull
  public final Spinner sipnnerSdxx;

  @NonNull
  public final SlipView slipSdgyfz;

  @NonNull
  public final SlipView slipSdqyfz;

  @NonNull
  public final SlipView slipSdycys;

  @NonNull
  public final SlipView slipSdzcys;

  private Hgm400Activity02sdBinding(@NonNull ScrollView rootView, @NonNull Spinner sipnnerSdxx,
      @NonNull SlipView slipSdgyfz, @NonNull SlipView slipSdqyfz, @NonNull SlipView slipSdycys,
      @NonNull SlipView slipSdzcys) {
    this.rootView = rootView;
    this.sipnnerSdxx = sipnnerSdxx;
    this.slipSdgyfz = slipSdgyfz;
    this.slipSdqyfz = slipSdqyfz;
    this.slipSdycys = slipSdycys;
    this.slipSdzcys = slipSdzcys;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity02sdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity02sdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is left to addView so that the
    // inflated root, not parent, is passed to bind.
    View root = inflater.inflate(R.layout.hgm400_activity_02sd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity02sdBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Example: with sipnner_sdxx and slip_sdgyfz found but slip_sdqyfz absent, the break leaves id
    // at R.id.slip_sdqyfz and the last two lookups never run.
    missingId: {
      id = R.id.sipnner_sdxx;
      Spinner sipnnerSdxx = ViewBindings.findChildViewById(rootView, id);
      if (sipnnerSdxx == null) {
        break missingId;
      }

      id = R.id.slip_sdgyfz;
      SlipView slipSdgyfz = ViewBindings.findChildViewById(rootView, id);
      if (slipSdgyfz == null) {
        break missingId;
      }

      id = R.id.slip_sdqyfz;
      SlipView slipSdqyfz = ViewBindings.findChildViewById(rootView, id);
      if (slipSdqyfz == null) {
        break missingId;
      }

      id = R.id.slip_sdycys;
      SlipView slipSdycys = ViewBindings.findChildViewById(rootView, id);
      if (slipSdycys == null) {
        break missingId;
      }

      id = R.id.slip_sdzcys;
      SlipView slipSdzcys = ViewBindings.findChildViewById(rootView, id);
      if (slipSdzcys == null) {
        break missingId;
      }

      // The ScrollView cast runs last, so a root of another class throws ClassCastException only
      // after all five children have been found.
      return new Hgm400Activity02sdBinding((ScrollView) rootView, sipnnerSdxx, slipSdgyfz,
          slipSdqyfz, slipSdycys, slipSdzcys);
    }
    // When control breaks out of the block, id still holds the ID of the failing lookup, so the
    // message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
