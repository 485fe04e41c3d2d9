/*
 * Gives typed access to the views of the hgm6110_fragement_monitor_control layout: six
 * ImageButtons and eleven ImageViews under a ScrollView root. The inflate overloads inflate the
 * layout and pass its root to bind. bind resolves every child by id and then calls the private
 * constructor. A missing view ends bind with an exception that names the missing id, so an
 * instance always holds all seventeen views.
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

public final class Hgm6110FragementMonitorControlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The button fields come first, then the image fields. Every field is final and non-null once an
   * instance exists.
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

  @NonNull
  public final ImageView modelLight0;

  @NonNull
  public final ImageView modelLight1;

  @NonNull
  public final ImageView modelLight2;

  /**
   * Positional arguments: six ImageButtons, then eleven ImageViews, in the same order bind passes
   * them. Two arguments of the same type can be swapped without a compile error, which would
   * silently bind the wrong views.
   */
  private Hgm6110FragementMonitorControlBinding(@NonNull ScrollView rootView,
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
    // The root is the view bind was given, cast to ScrollView, so it is the top of this layout
    // rather than any container.
    return rootView;
  }

  @NonNull
  public static Hgm6110FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6110FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the layout's root itself, and parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.hgm6110_fragement_monitor_control, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly. Adding the view here keeps root as the value that bind receives.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order, and the first missing id ends the lookup. rootView
   * must be a ScrollView, or the final cast throws ClassCastException.
   */
  @NonNull
  public static Hgm6110FragementMonitorControlBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btnFDKG;
      // A null result means no view with this id exists under rootView. A view of another type
      // fails with ClassCastException on this typed assignment instead.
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

      // This point is reached only after all seventeen lookups have returned non-null views.
      return new Hgm6110FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ, btnKJ,
          btnSD, btnSDKG, btnZD, imgFD, imgFD0, imgFDKG0, imgFDKG1, imgFZ, imgSD, imgSD0, imgSDKG0,
          modelLight0, modelLight1, modelLight2);
    }
    // id still holds the value set just before the failed lookup. For example, if imgFZ is
    // missing, the message names R.id.imgFZ in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
