/*
 * Binds the hgm4020_fragement_monitor_control layout, a ScrollView root with nine ImageButtons and
 * ten ImageViews, to public final fields. inflate inflates the layout and passes its root to bind.
 * bind also accepts a view inflated elsewhere. It resolves each of the nineteen child IDs in a
 * fixed order and builds an instance through the private constructor only when all are found. The
 * first missing ID stops the lookups and is reported by its resource name in a
 * NullPointerException.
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

public final class Hgm4020FragementMonitorControlBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the supplied view to ScrollView after its
   * child lookups succeed.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The nine ImageButton fields are declared first and the ten ImageView fields after them. The
   * constructor parameters and the lookups in bind use the same order.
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
  public final ImageButton btnSpeedDown;

  @NonNull
  public final ImageButton btnSpeedUp;

  @NonNull
  public final ImageButton btnSpeedWait;

  @NonNull
  public final ImageButton btnZD;

  @NonNull
  public final ImageView imgFD;

  @NonNull
  public final ImageView imgFD0;

  /**
   * imgFDKG0 is the only image field with the FDKG prefix here; this layout binds no imgFDKG1, so
   * nineteen views are required in total.
   */
  @NonNull
  public final ImageView imgFDKG0;

  @NonNull
  public final ImageView imgFZ;

  @NonNull
  public final ImageView imgSD;

  @NonNull
  public final ImageView imgSD0;

  @NonNull
  public final ImageView imgSDKG0;

  /**
   * modelLight0 to modelLight2 are three separate required views, and bind checks each of them
   * individually.
   */
  @NonNull
  public final ImageView modelLight0;

  @NonNull
  public final ImageView modelLight1;

  @NonNull
  public final ImageView modelLight2;

  /**
   * Private, so instances are created only by bind once every lookup has produced a non-null view.
   * Each field is assigned exactly once here.
   */
  private Hgm4020FragementMonitorControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnFDKG, @NonNull ImageButton btnGJ, @NonNull ImageButton btnKJ,
      @NonNull ImageButton btnSD, @NonNull ImageButton btnSDKG, @NonNull ImageButton btnSpeedDown,
      @NonNull ImageButton btnSpeedUp, @NonNull ImageButton btnSpeedWait,
      @NonNull ImageButton btnZD, @NonNull ImageView imgFD, @NonNull ImageView imgFD0,
      @NonNull ImageView imgFDKG0, @NonNull ImageView imgFZ, @NonNull ImageView imgSD,
      @NonNull ImageView imgSD0, @NonNull ImageView imgSDKG0, @NonNull ImageView modelLight0,
      @NonNull ImageView modelLight1, @NonNull ImageView modelLight2) {
    this.rootView = rootView;
    this.btnFDKG = btnFDKG;
    this.btnGJ = btnGJ;
    this.btnKJ = btnKJ;
    this.btnSD = btnSD;
    this.btnSDKG = btnSDKG;
    this.btnSpeedDown = btnSpeedDown;
    this.btnSpeedUp = btnSpeedUp;
    this.btnSpeedWait = btnSpeedWait;
    this.btnZD = btnZD;
    this.imgFD = imgFD;
    this.imgFD0 = imgFD0;
    this.imgFDKG0 = imgFDKG0;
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
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, leaving the root without container layout
   * parameters until the caller adds it.
   */
  @NonNull
  public static Hgm4020FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4020FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root instead of parent, which is
    // what bind needs. Passing parent still lets the root get layout parameters for that
    // container.
    View root = inflater.inflate(R.layout.hgm4020_fragement_monitor_control, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4020FragementMonitorControlBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; the first one missing is reported by its ID.
    int id;
    // A break out of this labeled block skips the return below and leaves id holding the failed
    // ID. For example, if btnGJ and imgSD are both missing, btnGJ is looked up first and is the
    // one named in the exception.
    missingId: {
      id = R.id.btnFDKG;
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

      id = R.id.btnSpeedDown;
      ImageButton btnSpeedDown = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedDown == null) {
        break missingId;
      }

      id = R.id.btnSpeedUp;
      ImageButton btnSpeedUp = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedUp == null) {
        break missingId;
      }

      id = R.id.btnSpeedWait;
      ImageButton btnSpeedWait = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeedWait == null) {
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

      // The argument order has to match the constructor's parameters exactly. Ten arguments are
      // ImageViews, so swapping two of them would compile yet bind the wrong views.
      return new Hgm4020FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ, btnKJ,
          btnSD, btnSDKG, btnSpeedDown, btnSpeedUp, btnSpeedWait, btnZD, imgFD, imgFD0, imgFDKG0,
          imgFZ, imgSD, imgSD0, imgSDKG0, modelLight0, modelLight1, modelLight2);
    }
    // Only reached after a break. getResourceName converts id into its resource name so the
    // message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
