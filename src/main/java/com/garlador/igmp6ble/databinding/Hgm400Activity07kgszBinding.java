/*
 * Gives typed access to the views of layout hgm400_activity_07kgsz. Either inflate overload builds
 * the view tree and passes its root to bind, which finds the two SlipView children by id. bind
 * then wraps them, together with the ScrollView root, in an object whose fields never change.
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

public final class Hgm400Activity07kgszBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, typed as the ScrollView that bind casts the
   * root to.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipHzsj;

  @NonNull
  public final SlipView slipKgzhys;

  private Hgm400Activity07kgszBinding(@NonNull ScrollView rootView, @NonNull SlipView slipHzsj,
      @NonNull SlipView slipKgzhys) {
    this.rootView = rootView;
    this.slipHzsj = slipHzsj;
    this.slipKgzhys = slipKgzhys;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity07kgszBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no container layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity07kgszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root and always gets false, so
    // attaching happens once, by hand, below; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.hgm400_activity_07kgsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity07kgszBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.slip_hzsj;
      // A null result means no view under rootView has this id; id keeps R.id.slip_hzsj so the
      // message below can name it.
      SlipView slipHzsj = ViewBindings.findChildViewById(rootView, id);
      if (slipHzsj == null) {
        break missingId;
      }

      id = R.id.slip_kgzhys;
      SlipView slipKgzhys = ViewBindings.findChildViewById(rootView, id);
      if (slipKgzhys == null) {
        break missingId;
      }

      // The ScrollView cast runs only after both lookups succeed, so a root of another type throws
      // ClassCastException, not the missing-view error.
      return new Hgm400Activity07kgszBinding((ScrollView) rootView, slipHzsj, slipKgzhys);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
