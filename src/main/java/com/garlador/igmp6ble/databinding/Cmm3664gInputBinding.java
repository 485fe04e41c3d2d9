/*
 * Binds the cmm3664g_input layout, a ScrollView holding two SlipView widgets and four Spinners, to
 * typed public fields. Both inflate overloads end in bind, which looks up every child by id in a
 * fixed order. If all are found it builds the holder through the private constructor; otherwise it
 * throws, naming the first id it could not find. The fields are final, so a holder keeps the views
 * it was built with and never searches the tree again.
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

public final class Cmm3664gInputBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipYs1;

  @NonNull
  public final SlipView slipYs2;

  @NonNull
  public final Spinner srk1;

  @NonNull
  public final Spinner srk2;

  @NonNull
  public final Spinner yxlx1;

  @NonNull
  public final Spinner yxlx2;

  /**
   * Private, so an instance can only come from bind, which has already null-checked every
   * argument.
   */
  private Cmm3664gInputBinding(@NonNull ScrollView rootView, @NonNull SlipView slipYs1,
      @NonNull SlipView slipYs2, @NonNull Spinner srk1, @NonNull Spinner srk2,
      @NonNull Spinner yxlx1, @NonNull Spinner yxlx2) {
    this.rootView = rootView;
    this.slipYs1 = slipYs1;
    this.slipYs2 = slipYs2;
    this.srk1 = srk1;
    this.srk2 = srk2;
    this.yxlx1 = yxlx1;
    this.yxlx2 = yxlx2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no LayoutParams for the root, and the root stays
    // detached until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false because inflating with true would return the parent rather
    // than the new root, and bind needs the root. Attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.cmm3664g_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gInputBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.slip_ys1;
      SlipView slipYs1 = ViewBindings.findChildViewById(rootView, id);
      if (slipYs1 == null) {
        break missingId;
      }

      id = R.id.slip_ys2;
      SlipView slipYs2 = ViewBindings.findChildViewById(rootView, id);
      if (slipYs2 == null) {
        break missingId;
      }

      id = R.id.srk1;
      Spinner srk1 = ViewBindings.findChildViewById(rootView, id);
      if (srk1 == null) {
        break missingId;
      }

      id = R.id.srk2;
      Spinner srk2 = ViewBindings.findChildViewById(rootView, id);
      if (srk2 == null) {
        break missingId;
      }

      id = R.id.yxlx1;
      Spinner yxlx1 = ViewBindings.findChildViewById(rootView, id);
      if (yxlx1 == null) {
        break missingId;
      }

      id = R.id.yxlx2;
      Spinner yxlx2 = ViewBindings.findChildViewById(rootView, id);
      if (yxlx2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root type makes it fail with
      // ClassCastException.
      return new Cmm3664gInputBinding((ScrollView) rootView, slipYs1, slipYs2, srk1, srk2, yxlx1,
          yxlx2);
    }
    // id still holds the lookup that failed. For example, if slip_ys1 was found but slip_ys2 was
    // not, the break leaves id at R.id.slip_ys2 and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
