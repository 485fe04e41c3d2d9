/*
 * Binds the hgm420_fragement_monitor_control layout to a ScrollView root plus sixteen children:
 * six ImageButtons and ten ImageViews. Both inflate overloads end in bind, which checks each id in
 * turn and calls the private constructor only when every view is present. If any view is missing,
 * it throws with that id's resource name. Its ids match the hgm410 binding's except that imgFDKG1
 * is absent, so a layout containing that view still binds here, with the extra view left
 * unreferenced.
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

public final class Hgm420FragementMonitorControlBinding implements ViewBinding {
  /**
   * The root stays a ScrollView reference; bind enforces this with a cast before the constructor
   * runs.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * All public view fields are final and non-null once bind succeeds, so callers may use them
   * without null checks.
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

  /**
   * imgFZ follows imgFDKG0 directly, since this binding holds no imgFDKG1 field.
   */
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
   * Positional arguments must match the order used in bind's return statement. Same-typed
   * ImageView parameters can be swapped without a compile error, silently mis-binding views.
   */
  private Hgm420FragementMonitorControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnFDKG, @NonNull ImageButton btnGJ, @NonNull ImageButton btnKJ,
      @NonNull ImageButton btnSD, @NonNull ImageButton btnSDKG, @NonNull ImageButton btnZD,
      @NonNull ImageView imgFD, @NonNull ImageView imgFD0, @NonNull ImageView imgFDKG0,
      @NonNull ImageView imgFZ, @NonNull ImageView imgSD, @NonNull ImageView imgSD0,
      @NonNull ImageView imgSDKG0, @NonNull ImageView modelLight0, @NonNull ImageView modelLight1,
      @NonNull ImageView modelLight2) {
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
    // Returns the same tree that bind was given, not a newly inflated one.
    return rootView;
  }

  @NonNull
  public static Hgm420FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm420FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams generation; attachToRoot stays false so that
    // attaching is controlled by the flag below.
    View root = inflater.inflate(R.layout.hgm420_fragement_monitor_control, parent, false);
    // A true flag with a null parent would fail on this call, so the two arguments must be given
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the already attached root, so a missing id throws after the root has been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm420FragementMonitorControlBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    // Ids are checked in a fixed sequence, and only the first missing one is reported even if
    // several are absent.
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

      id = R.id.btnZD;
      ImageButton btnZD = ViewBindings.findChildViewById(rootView, id);
      if (btnZD == null) {
        break missingId;
      }

      // The remaining lookups assign to ImageView, so a view with one of these ids but an
      // unrelated type fails with ClassCastException.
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

      // Reached only after all sixteen lookups succeed; the cast assumes the inflated root is a
      // ScrollView.
      return new Hgm420FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ, btnKJ,
          btnSD, btnSDKG, btnZD, imgFD, imgFD0, imgFDKG0, imgFZ, imgSD, imgSD0, imgSDKG0,
          modelLight0, modelLight1, modelLight2);
    }
    // The message carries the full resource name; a failure on the final lookup would read
    // com.garlador.igmp6ble:id/modelLight2.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown unchecked, so callers see a layout mismatch at bind time rather than later as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
