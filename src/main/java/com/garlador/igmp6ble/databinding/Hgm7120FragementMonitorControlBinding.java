/*
 * Binds the hgm7120_fragement_monitor_control layout: a ScrollView root with twenty required
 * children, eight ImageButtons and twelve ImageViews, each exposed as a public final field.
 * Instances come from inflate, which creates the tree and optionally attaches it, or from bind,
 * which works on a tree that already exists. bind checks the children one by one in declaration
 * order and throws on the first one it cannot find. A returned binding therefore always has all
 * twenty views set.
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

/**
 * Fields are final and assigned only in the constructor, so the views held never change after bind
 * returns.
 */
public final class Hgm7120FragementMonitorControlBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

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
   * Arguments are matched by position. The eight ImageButton and twelve ImageView parameters must
   * stay in the same order as the call in bind, or views of the same type would be mixed up
   * silently.
   */
  private Hgm7120FragementMonitorControlBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton btnFDKG, @NonNull ImageButton btnGJ, @NonNull ImageButton btnKJ,
      @NonNull ImageButton btnLock, @NonNull ImageButton btnSD, @NonNull ImageButton btnSDKG,
      @NonNull ImageButton btnUNLock, @NonNull ImageButton btnZD, @NonNull ImageView imgFD,
      @NonNull ImageView imgFD0, @NonNull ImageView imgFDKG0, @NonNull ImageView imgFZ,
      @NonNull ImageView imgSD, @NonNull ImageView imgSD0, @NonNull ImageView imgSDKG0,
      @NonNull ImageView modelLight0, @NonNull ImageView modelLight1,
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
    // Gives back the view originally passed to bind, already typed as ScrollView.
    return rootView;
  }

  @NonNull
  public static Hgm7120FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a container: the root stays detached and gets no layout
    // parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragementMonitorControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters can be applied to the root. false defers
    // attaching to the addView call below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.hgm7120_fragement_monitor_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragementMonitorControlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block acts as a single exit for all failures. Any null lookup jumps past the
    // return, and id still holds the ID that failed.
    missingId: {
      id = R.id.btnFDKG;
      // The generic result is cast to the declared type on assignment. If a view with this ID
      // exists but is not an ImageButton, a ClassCastException is thrown here instead of the
      // missing-view exception.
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
      // From here on the lookups are ImageViews. If an ImageButton carried this ID, the assignment
      // would still succeed, because ImageButton extends ImageView.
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

      // Runs only after all twenty lookups succeeded. The root cast throws ClassCastException when
      // the bound view is not a ScrollView.
      return new Hgm7120FragementMonitorControlBinding((ScrollView) rootView, btnFDKG, btnGJ, btnKJ,
          btnLock, btnSD, btnSDKG, btnUNLock, btnZD, imgFD, imgFD0, imgFDKG0, imgFZ, imgSD, imgSD0,
          imgSDKG0, modelLight0, modelLight1, modelLight2, modelLight4, modelLight5);
    }
    // id still holds the first ID whose lookup returned null. For example, if every button is
    // found but imgFD is not, the name resolved here ends in id/imgFD.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a missing view as NullPointerException with the full resource name appended to the
    // fixed prefix, so callers see which ID broke the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
