/*
 * Binds the hgm410_fragement_monitor_control layout, whose root is a ScrollView, to seventeen
 * typed fields: six ImageButtons and eleven ImageViews. Either inflate method creates the tree and
 * forwards it to bind. bind resolves each id in a fixed sequence and builds the instance through
 * the private constructor only after all seventeen are found. It throws with the resource name of
 * the first id it cannot find. Unlike the hgm420 binding, this layout also requires imgFDKG1.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm410FragementMonitorControlBinding implements ViewBinding {
  /**
   * The ScrollView root that every bound child sits inside; getRoot returns this same reference.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The six ImageButton fields come first, in the same order in which bind looks them up and the
   * constructor takes them.
   */
  @NonNull
  public final ImageButton btnFDKG;

  @NonNull
  public final ImageButton btnGJ;

  @NonNull
  public final ImageButton btnKJ;

  @NonNull
  public final ImageButton btnSD;

  @NonNull
  public final ImageButton btnSDKG;

  @NonNull
  public final ImageButton btnZD;

  /**
   * The ImageView fields include imgFDKG1, the one child this binding requires that the hgm420
   * binding does not.
   */
  @NonNull
  public final ImageView imgFD;

  @NonNull
  public final ImageView imgFD0;

  @NonNull
  public final ImageView imgFDKG0;

  @NonNull
  public final ImageView imgFDKG1;

  @NonNull
  public final ImageView imgFZ;

  @NonNull
  public final ImageView imgSD;

  @NonNull
  public final ImageView imgSD0;

  @NonNull
  public final ImageView imgSDKG0;

  /**
   * modelLight0 to modelLight2 are three separate required views; the class itself does nothing to
   * group or index them.
   */
  @NonNull
  public final ImageView modelLight0;

  @NonNull
  public final ImageView modelLight1;

  @NonNull
  public final ImageView modelLight2;

  /**
   * Argument order must match the call at the end of bind. Several parameters share the ImageView
   * type, so swapping two of them would still compile but store the wrong views.
   */
  private Hgm410FragementMonitorControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnFDKG, @NonNull ImageButton btnGJ, @NonNull ImageButton btnKJ,
      @NonNull ImageButton btnSD, @NonNull ImageButton btnSDKG, @NonNull ImageButton btnZD,
      @NonNull ImageView imgFD, @NonNull ImageView imgFD0, @NonNull ImageView imgFDKG0,
      @NonNull ImageView imgFDKG1, @NonNull ImageView imgFZ, @NonNull ImageView imgSD,
      @NonNull ImageView imgSD0, @NonNull ImageView imgSDKG0, @NonNull ImageView modelLight0,
      @NonNull ImageView modelLight1, @NonNull ImageView modelLight2) {
    this.rootView = rootView;
    this.btnFDKG = btnFDKG;
    this.btnGJ = btnGJ;
    this.btnKJ = btnKJ;
    this.btnSD = btnSD;
    this.btnSDKG = btnSDKG;
    this.btnZD = btnZD;
    this.imgFD = imgFD;
    this.imgFD0 = imgFD0;
    this.imgFDKG0 = imgFDKG0;
    this.imgFDKG1 = imgFDKG1;
    this.imgFZ = imgFZ;
    this.imgSD = imgSD;
    this.imgSD0 = imgSD0;
    this.imgSDKG0 = imgSDKG0;
    this.modelLight0 = modelLight0;
    this.modelLight1 = modelLight1;
    this.modelLight2 = modelLight2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // No lookup happens here; the root was fixed when bind built the instance.
    return rootView;
  }

  @NonNull
  public static Hgm410FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent skips attaching and leaves the root without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm410FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent only shapes the root's LayoutParams, and attaching
    // happens in the next step.
    View root = inflater.inflate(R.layout.hgm410_fragement_monitor_control, parent, false);
    // parent is dereferenced only on this branch, so a null parent is allowed only when
    // attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after addView, so a missing id throws even though the root has already
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static Hgm410FragementMonitorControlBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      id = R.id.btnFDKG;
      // findChildViewById is generic, and the assignment casts the found view to ImageButton, so a
      // view with this id but another type throws ClassCastException here.
      ImageButton btnFDKG = ViewBindings.findChildViewById(rootView, id);
      if (btnFDKG == null) {
        break missingId;
      }

      id = R.id.btnGJ;
      ImageButton btnGJ = ViewBindings.findChildViewById(rootView, id);
      if (btnGJ == null) {
        break missingId;
      }

      id = R.id.btnKJ;
      ImageButton btnKJ = ViewBindings.findChildViewById(rootView, id);
      if (btnKJ == null) {
        break missingId;
      }

      id = R.id.btnSD;
      ImageButton btnSD = ViewBindings.findChildViewById(rootView, id);
      if (btnSD == null) {
        break missingId;
      }

      id = R.id.btnSDKG;
      ImageButton btnSDKG = ViewBindings.findChildViewById(rootView, id);
      if (btnSDKG == null) {
        break missingId;
      }

      id = R.id.btnZD;
      ImageButton btnZD = ViewBindings.findChildViewById(rootView, id);
      if (btnZD == null) {
        break missingId;
      }

      // From here on, the lookups expect ImageView. An ImageButton with one of these ids would
      // also pass, since ImageButton extends ImageView.
      id = R.id.imgFD;
      ImageView imgFD = ViewBindings.findChildViewById(rootView, id);
      if (imgFD == null) {
        break missingId;
      }

      id = R.id.imgFD0;
      ImageView imgFD0 = ViewBindings.findChildViewById(rootView, id);
      if (imgFD0 == null) {
        break missingId;
      }

      id = R.id.imgFDKG0;
      ImageView imgFDKG0 = ViewBindings.findChildViewById(rootView, id);
      if (imgFDKG0 == null) {
        break missingId;
      }

      id = R.id.imgFDKG1;
      ImageView imgFDKG1 = ViewBindings.findChildViewById(rootView, id);
      if (imgFDKG1 == null) {
        break missingId;
      }

      id = R.id.imgFZ;
      ImageView imgFZ = ViewBindings.findChildViewById(rootView, id);
      if (imgFZ == null) {
        break missingId;
      }

      id = R.id.imgSD;
      ImageView imgSD = ViewBindings.findChildViewById(rootView, id);
      if (imgSD == null) {
        break missingId;
      }

      id = R.id.imgSD0;
      ImageView imgSD0 = ViewBindings.findChildViewById(rootView, id);
      if (imgSD0 == null) {
        break missingId;
      }

      id = R.id.imgSDKG0;
      ImageView imgSDKG0 = ViewBindings.findChildViewById(rootView, id);
      if (imgSDKG0 == null) {
        break missingId;
      }

      id = R.id.modelLight0;
      ImageView modelLight0 = ViewBindings.findChildViewById(rootView, id);
      if (modelLight0 == null) {
        break missingId;
      }

      id = R.id.modelLight1;
      ImageView modelLight1 = ViewBindings.findChildViewById(rootView, id);
      if (modelLight1 == null) {
        break missingId;
      }

      id = R.id.modelLight2;
      ImageView modelLight2 = ViewBindings.findChildViewById(rootView, id);
      if (modelLight2 == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups are non-null; the ScrollView cast fails if the
      // layout root is another type.
      return new Hgm410FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ, btnKJ,
          btnSD, btnSDKG, btnZD, imgFD, imgFD0, imgFDKG0, imgFDKG1, imgFZ, imgSD, imgSD0, imgSDKG0,
          modelLight0, modelLight1, modelLight2);
    }
    // id still holds the first id that failed, so if btnGJ were missing, the message would end
    // with com.garlador.igmp6ble:id/btnGJ.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a mismatched layout fails at bind time and never yields a binding
    // with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
