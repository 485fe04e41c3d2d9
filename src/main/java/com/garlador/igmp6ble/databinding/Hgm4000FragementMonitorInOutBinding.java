/*
 * Wraps the views of the hgm4000_fragement_monitor_in_out layout so callers reach them through
 * typed fields instead of repeated lookups. Both inflate overloads inflate that layout resource
 * and hand its root to bind. bind looks up each required child by ID and throws a
 * NullPointerException naming the first one absent; if all are found, it calls the private
 * constructor. Because instances come only from bind, every public field refers to a view found
 * under the same root, and getRoot returns that root as a ScrollView.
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
 * Implements ViewBinding so generic code can get the root through getRoot without knowing which
 * layout it came from.
 */
public final class Hgm4000FragementMonitorInOutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as ScrollView because bind casts the root it receives to
   * that class; a root of any other class ends in ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The twelve ImageView fields from here through srk5 each hold the child found under the R.id
   * entry of the same name; all are final and assigned once in the constructor.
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

  /**
   * The ten TextView fields from here on map to underscore IDs: R.id.title_sck1 becomes titleSck1,
   * and R.id.title_ydkjsr becomes titleYdkjsr.
   */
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
   * Private, so bind is the only way to obtain an instance. bind passes views that it has already
   * null-checked, in the same order as these parameters.
   */
  private Hgm4000FragementMonitorInOutBinding(@NonNull ScrollView rootView,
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
  public static Hgm4000FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters and the
    // view is left detached; callers that will place it in a container should use the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000FragementMonitorInOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false but still passes parent, so the root gets layout
    // parameters suited to that container. Attaching is done by hand below so that the value
    // handed to bind is the inflated root rather than parent.
    View root = inflater.inflate(R.layout.hgm4000_fragement_monitor_in_out, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // that combination needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. A missing child therefore still throws even though the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm4000FragementMonitorInOutBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path, so the remaining lookups are skipped.
    missingId: {
      id = R.id.jjtj;
      // findChildViewById returns null when no view under rootView carries this ID. Its generic
      // return type is cast to the local's declared class, so a view of another class with this ID
      // fails here with ClassCastException rather than returning null.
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

      // Lookups run in this fixed order, so only the first absent ID is reported. With jjtj
      // through sck3 present and sck4 absent, id is R.id.sck4 at the break and the message ends in
      // id/sck4.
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

      // TextView lookups come after all ImageView lookups, so an absent ImageView is the one
      // reported even if some TextViews are also absent.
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

      // The cast to ScrollView happens only after every lookup succeeds, so a missing child is
      // reported before a wrongly typed root.
      return new Hgm4000FragementMonitorInOutBinding((ScrollView) rootView, jjtj, modelLight0,
          modelLight1, sck2, sck3, sck4, sj, srk1, srk2, srk3, srk4, srk5, titleSck1, titleSck2,
          titleSck3, titleSck4, titleSck5, titleSrk1, titleSrk3, titleSrk4, titleSrk5, titleYdkjsr);
    }
    // Reached only through a break, with id holding the lookup that failed. The name has the form
    // package:type/entry, e.g. "com.garlador.igmp6ble:id/jjtj".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name, for example "Missing required
    // view with ID: com.garlador.igmp6ble:id/title_srk5" when title_srk5 is the first lookup to
    // fail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
