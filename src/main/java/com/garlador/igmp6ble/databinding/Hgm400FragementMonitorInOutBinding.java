/*
 * Binds one inflated layout to 12 ImageViews and 10 TextViews under a ScrollView root. The inflate
 * overloads create the tree from the layout resource and pass it to bind, and bind can also be
 * called directly on an existing tree. bind looks up each id in a fixed order, ImageViews first
 * and titles after. It builds the binding only if all 22 are found and throws naming the first
 * missing id otherwise. All fields are final, so the references never change after construction.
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

/**
 * Stores references only; the views belong to the inflated hierarchy, and no listeners or state
 * are added here.
 */
public final class Hgm400FragementMonitorInOutBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The first twelve fields, from jjtj through srk5, are ImageViews, so callers change their
   * drawable or visibility rather than text.
   */
  @NonNull
  public final ImageView jjtj;

  @NonNull
  public final ImageView modelLight0;

  @NonNull
  public final ImageView modelLight1;

  /**
   * The sck image series covers only 2 to 4, while the titleSck fields run from 1 to 5, so code
   * indexing both by one number cannot assume every title has a matching image.
   */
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

  /**
   * There is no titleSrk2; title fields go 1, 3, 4, 5 while the srk images go 1 to 5.
   */
  @NonNull
  public final TextView titleSrk3;

  @NonNull
  public final TextView titleSrk4;

  @NonNull
  public final TextView titleSrk5;

  @NonNull
  public final TextView titleYdkjsr;

  /**
   * Parameters come as 12 ImageViews then 10 TextViews, in id order within each group; swapping
   * two of the same type compiles but binds fields to the wrong views, so this order must match
   * the call at the end of bind.
   */
  private Hgm400FragementMonitorInOutBinding(@NonNull ScrollView rootView, @NonNull ImageView jjtj,
      @NonNull ImageView modelLight0, @NonNull ImageView modelLight1, @NonNull ImageView sck2,
      @NonNull ImageView sck3, @NonNull ImageView sck4, @NonNull ImageView sj,
      @NonNull ImageView srk1, @NonNull ImageView srk2, @NonNull ImageView srk3,
      @NonNull ImageView srk4, @NonNull ImageView srk5, @NonNull TextView titleSck1,
      @NonNull TextView titleSck2, @NonNull TextView titleSck3, @NonNull TextView titleSck4,
      @NonNull TextView titleSck5, @NonNull TextView titleSrk1, @NonNull TextView titleSrk3,
      @NonNull TextView titleSrk4, @NonNull TextView titleSrk5, @NonNull TextView titleYdkjsr) {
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

  /**
   * The ScrollView root that holds all 22 bound views; callers attach it or return it as content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params, and the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching happens below; a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.hgm400_fragement_monitor_in_out, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400FragementMonitorInOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw below; because the block ends in a return, that throw
    // runs only when a view is missing.
    missingId: {
      id = R.id.jjtj;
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

      // Last lookup; reaching the constructor means all 22 views were found.
      id = R.id.title_ydkjsr;
      TextView titleYdkjsr = ViewBindings.findChildViewById(rootView, id);
      if (titleYdkjsr == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ScrollView, and throws
      // ClassCastException otherwise after all lookups succeed.
      return new Hgm400FragementMonitorInOutBinding((ScrollView) rootView, jjtj, modelLight0,
          modelLight1, sck2, sck3, sck4, sj, srk1, srk2, srk3, srk4, srk5, titleSck1, titleSck2,
          titleSck3, titleSck4, titleSck5, titleSrk1, titleSrk3, titleSrk4, titleSrk5,
          titleYdkjsr);
    }
    // id names the first miss: if every ImageView and title_sck1 to title_sck5 were found but
    // title_srk1 was not, id is title_srk1's, and getResourceName gives its full
    // package:id/title_srk1 name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
