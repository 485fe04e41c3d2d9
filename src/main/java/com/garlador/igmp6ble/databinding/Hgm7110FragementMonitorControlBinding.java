/*
 * Holds typed references to the views of the hgm7110_fragement_monitor_control layout: eight
 * ImageButton fields and thirteen ImageView fields under a ScrollView root. inflate produces the
 * tree and delegates to bind. bind resolves all twenty-one ids in the order the fields are
 * declared and passes them to the private constructor. Any absent id aborts bind with a
 * NullPointerException naming it, so code holding a binding can use the buttons and images without
 * null checks.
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

public final class Hgm7110FragementMonitorControlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The ImageButton fields come before the ImageView ones. bind, the constructor and its argument
   * list keep this same order, so adding a view means changing all three together.
   */
  @NonNull
  public final ImageButton btnFDKG;

  @NonNull
  public final ImageButton btnGJ;

  @NonNull
  public final ImageButton btnKJ;

  @NonNull
  public final ImageButton btnLock;

  @NonNull
  public final ImageButton btnSD;

  @NonNull
  public final ImageButton btnSDKG;

  @NonNull
  public final ImageButton btnUNLock;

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

  @NonNull
  public final ImageView modelLight4;

  @NonNull
  public final ImageView modelLight5;

  /**
   * Assigns references without validation, relying on bind to have found each view before calling
   * it.
   */
  private Hgm7110FragementMonitorControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnFDKG, @NonNull ImageButton btnGJ, @NonNull ImageButton btnKJ,
      @NonNull ImageButton btnLock, @NonNull ImageButton btnSD, @NonNull ImageButton btnSDKG,
      @NonNull ImageButton btnUNLock, @NonNull ImageButton btnZD, @NonNull ImageView imgFD,
      @NonNull ImageView imgFD0, @NonNull ImageView imgFDKG0, @NonNull ImageView imgFDKG1,
      @NonNull ImageView imgFZ, @NonNull ImageView imgSD, @NonNull ImageView imgSD0,
      @NonNull ImageView imgSDKG0, @NonNull ImageView modelLight0, @NonNull ImageView modelLight1,
      @NonNull ImageView modelLight2, @NonNull ImageView modelLight4,
      @NonNull ImageView modelLight5) {
    this.rootView = rootView;
    this.btnFDKG = btnFDKG;
    this.btnGJ = btnGJ;
    this.btnKJ = btnKJ;
    this.btnLock = btnLock;
    this.btnSD = btnSD;
    this.btnSDKG = btnSDKG;
    this.btnUNLock = btnUNLock;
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
    this.modelLight4 = modelLight4;
    this.modelLight5 = modelLight5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7110FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching. The caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7110FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated ScrollView rather than the parent,
    // while the parent still supplies layout params for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.hgm7110_fragement_monitor_control, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7110FragementMonitorControlBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // If all eight buttons and imgFD are found but imgFD0 is not, id was last set to R.id.imgFD0.
    // The block exits, and imgFDKG0 onward are never looked up.
    missingId: {
      id = R.id.btnFDKG;
      // The search covers the children of rootView and their subtrees; a view with this id placed
      // as the root itself would not be found.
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

      id = R.id.btnLock;
      ImageButton btnLock = ViewBindings.findChildViewById(rootView, id);
      if (btnLock == null) {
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

      id = R.id.btnUNLock;
      ImageButton btnUNLock = ViewBindings.findChildViewById(rootView, id);
      if (btnUNLock == null) {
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

      id = R.id.modelLight4;
      ImageView modelLight4 = ViewBindings.findChildViewById(rootView, id);
      if (modelLight4 == null) {
        break missingId;
      }

      id = R.id.modelLight5;
      ImageView modelLight5 = ViewBindings.findChildViewById(rootView, id);
      if (modelLight5 == null) {
        break missingId;
      }

      // Positional arguments must line up with the constructor. The ImageView group is thirteen
      // same-typed parameters, so a swap compiles silently. The cast to ScrollView runs only after
      // every lookup succeeds.
      return new Hgm7110FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ,
          btnKJ, btnLock, btnSD, btnSDKG, btnUNLock, btnZD, imgFD, imgFD0, imgFDKG0, imgFDKG1, imgFZ,
          imgSD, imgSD0, imgSDKG0, modelLight0, modelLight1, modelLight2, modelLight4, modelLight5);
    }
    // getResourceName gives the readable package:type/entry form of the failed id, for example one
    // ending in id/imgFD0 for the trace above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so a caller catching that type also catches this layout
    // mismatch. The message carries the resource name built on the line above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
