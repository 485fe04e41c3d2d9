/*
 * Wraps the hgm6120_fragement_monitor_in_out layout in typed view references. inflate builds the
 * view tree and passes its root to bind. bind looks up each required child by id and hands them
 * all to the private constructor. Since bind is the only route to an instance, every public field
 * is non-null once a binding exists. A layout lacking one of the ids fails inside bind with a
 * NullPointerException that names the first absent id, rather than failing at first use.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm6120FragementMonitorInOutBinding implements ViewBinding {
  /**
   * Same object that bind received, stored as a ScrollView after the cast in bind so that getRoot
   * can return the narrower type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each field's declared type must match the view class the layout uses for that id.
   * findChildViewById returns a generic type, so a mismatch shows up as a ClassCastException
   * inside bind rather than as a compile error.
   */
  @NonNull
  public final ImageView jjtj;

  @NonNull
  public final ImageView modelLight0;

  @NonNull
  public final ImageView modelLight1;

  @NonNull
  public final ImageView sck2;

  @NonNull
  public final ImageView sck3;

  @NonNull
  public final ImageView sck4;

  @NonNull
  public final ImageView sj;

  @NonNull
  public final ImageView srk1;

  @NonNull
  public final ImageView srk2;

  @NonNull
  public final ImageView srk3;

  @NonNull
  public final ImageView srk4;

  @NonNull
  public final ImageView srk5;

  @NonNull
  public final TextView titleSck1;

  @NonNull
  public final TextView titleSck2;

  @NonNull
  public final TextView titleSck3;

  @NonNull
  public final TextView titleSck4;

  @NonNull
  public final TextView titleSck5;

  @NonNull
  public final TextView titleSrk1;

  @NonNull
  public final TextView titleSrk3;

  @NonNull
  public final TextView titleSrk4;

  @NonNull
  public final TextView titleSrk5;

  @NonNull
  public final TextView titleYdkjsr;

  /**
   * Only stores references and checks nothing, so it stays private and is reached only from bind
   * after every lookup has succeeded.
   */
  private Hgm6120FragementMonitorInOutBinding(@NonNull ScrollView rootView,
      @NonNull ImageView jjtj, @NonNull ImageView modelLight0, @NonNull ImageView modelLight1,
      @NonNull ImageView sck2, @NonNull ImageView sck3, @NonNull ImageView sck4,
      @NonNull ImageView sj, @NonNull ImageView srk1, @NonNull ImageView srk2,
      @NonNull ImageView srk3, @NonNull ImageView srk4, @NonNull ImageView srk5,
      @NonNull TextView titleSck1, @NonNull TextView titleSck2, @NonNull TextView titleSck3,
      @NonNull TextView titleSck4, @NonNull TextView titleSck5, @NonNull TextView titleSrk1,
      @NonNull TextView titleSrk3, @NonNull TextView titleSrk4, @NonNull TextView titleSrk5,
      @NonNull TextView titleYdkjsr) {
    this.rootView = rootView;
    this.jjtj = jjtj;
    this.modelLight0 = modelLight0;
    this.modelLight1 = modelLight1;
    this.sck2 = sck2;
    this.sck3 = sck3;
    this.sck4 = sck4;
    this.sj = sj;
    this.srk1 = srk1;
    this.srk2 = srk2;
    this.srk3 = srk3;
    this.srk4 = srk4;
    this.srk5 = srk5;
    this.titleSck1 = titleSck1;
    this.titleSck2 = titleSck2;
    this.titleSck3 = titleSck3;
    this.titleSck4 = titleSck4;
    this.titleSck5 = titleSck5;
    this.titleSrk1 = titleSrk1;
    this.titleSrk3 = titleSrk3;
    this.titleSrk4 = titleSrk4;
    this.titleSrk5 = titleSrk5;
    this.titleYdkjsr = titleYdkjsr;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root from its layout_
    // attributes, but attaching is always false here. That way the inflater returns the inflated
    // root itself, which is what bind needs, and not the parent.
    View root = inflater.inflate(R.layout.hgm6120_fragement_monitor_in_out, parent, false);
    // Precondition: attachToParent set to true requires a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120FragementMonitorInOutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    // id is reassigned just before each lookup, so after a break it still holds the id that was
    // not found. For example, if jjtj, modelLight0 and modelLight1 are found but sck2 is not, id
    // equals R.id.sck2 and the ids after it are never tried.
    missingId: {
      id = R.id.jjtj;
      // findChildViewById searches the children of rootView and their subtrees, not rootView
      // itself. A null result means no such descendant exists.
      ImageView jjtj = ViewBindings.findChildViewById(rootView, id);
      if (jjtj == null) {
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

      id = R.id.sck2;
      ImageView sck2 = ViewBindings.findChildViewById(rootView, id);
      if (sck2 == null) {
        break missingId;
      }

      id = R.id.sck3;
      ImageView sck3 = ViewBindings.findChildViewById(rootView, id);
      if (sck3 == null) {
        break missingId;
      }

      id = R.id.sck4;
      ImageView sck4 = ViewBindings.findChildViewById(rootView, id);
      if (sck4 == null) {
        break missingId;
      }

      id = R.id.sj;
      ImageView sj = ViewBindings.findChildViewById(rootView, id);
      if (sj == null) {
        break missingId;
      }

      id = R.id.srk1;
      ImageView srk1 = ViewBindings.findChildViewById(rootView, id);
      if (srk1 == null) {
        break missingId;
      }

      id = R.id.srk2;
      ImageView srk2 = ViewBindings.findChildViewById(rootView, id);
      if (srk2 == null) {
        break missingId;
      }

      id = R.id.srk3;
      ImageView srk3 = ViewBindings.findChildViewById(rootView, id);
      if (srk3 == null) {
        break missingId;
      }

      id = R.id.srk4;
      ImageView srk4 = ViewBindings.findChildViewById(rootView, id);
      if (srk4 == null) {
        break missingId;
      }

      id = R.id.srk5;
      ImageView srk5 = ViewBindings.findChildViewById(rootView, id);
      if (srk5 == null) {
        break missingId;
      }

      id = R.id.title_sck1;
      TextView titleSck1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSck1 == null) {
        break missingId;
      }

      id = R.id.title_sck2;
      TextView titleSck2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSck2 == null) {
        break missingId;
      }

      id = R.id.title_sck3;
      TextView titleSck3 = ViewBindings.findChildViewById(rootView, id);
      if (titleSck3 == null) {
        break missingId;
      }

      id = R.id.title_sck4;
      TextView titleSck4 = ViewBindings.findChildViewById(rootView, id);
      if (titleSck4 == null) {
        break missingId;
      }

      id = R.id.title_sck5;
      TextView titleSck5 = ViewBindings.findChildViewById(rootView, id);
      if (titleSck5 == null) {
        break missingId;
      }

      id = R.id.title_srk1;
      TextView titleSrk1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSrk1 == null) {
        break missingId;
      }

      id = R.id.title_srk3;
      TextView titleSrk3 = ViewBindings.findChildViewById(rootView, id);
      if (titleSrk3 == null) {
        break missingId;
      }

      id = R.id.title_srk4;
      TextView titleSrk4 = ViewBindings.findChildViewById(rootView, id);
      if (titleSrk4 == null) {
        break missingId;
      }

      id = R.id.title_srk5;
      TextView titleSrk5 = ViewBindings.findChildViewById(rootView, id);
      if (titleSrk5 == null) {
        break missingId;
      }

      id = R.id.title_ydkjsr;
      TextView titleYdkjsr = ViewBindings.findChildViewById(rootView, id);
      if (titleYdkjsr == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share the ImageView or
      // TextView type, so a swap would still compile and bind the wrong views. The cast requires
      // the layout root to be a ScrollView.
      return new Hgm6120FragementMonitorInOutBinding((ScrollView) rootView, jjtj, modelLight0,
          modelLight1, sck2, sck3, sck4, sj, srk1, srk2, srk3, srk4, srk5, titleSck1, titleSck2,
          titleSck3, titleSck4, titleSck5, titleSrk1, titleSrk3, titleSrk4, titleSrk5,
          titleYdkjsr);
    }
    // Turns the numeric id into its full resource name, one ending in id/sck2 in the case above,
    // so the message identifies the view. getResourceName throws Resources.NotFoundException if
    // the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
