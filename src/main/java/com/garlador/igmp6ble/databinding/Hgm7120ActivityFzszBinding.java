/*
 * Wraps the hgm7120_activity_fzsz layout in an object whose public fields point at its 22 required
 * child views: three check boxes, three linear layouts, twelve SlipView instances and four
 * spinners. Either inflate overload builds the tree and passes its root to bind. bind looks up
 * each child by id in a fixed order and returns the holder only if all are found. On the first
 * missing id it throws with that id's resource name, so every field of a returned holder is set
 * and its root is a ScrollView.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Instances are created only by bind, since the constructor is private; the holder keeps no state
 * beyond the final view references.
 */
public final class Hgm7120ActivityFzszBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; the caller adds it to the screen when
   * inflate was not told to attach it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The three check boxes are looked up first in bind, so a layout missing one of them fails
   * before any other view is searched.
   */
  @NonNull
  public final CheckBox cbGglbh;

  @NonNull
  public final CheckBox cbGlbh;

  @NonNull
  public final CheckBox cbNglbh;

  @NonNull
  public final LinearLayout llGglbh;

  @NonNull
  public final LinearLayout llGlbh;

  @NonNull
  public final LinearLayout llNglbh;

  /**
   * Twelve fields share the SlipView type from the app's view package; bind checks each for null
   * but nothing else about them.
   */
  @NonNull
  public final SlipView slipDlhgqbhb;

  @NonNull
  public final SlipView slipEdgl;

  @NonNull
  public final SlipView slipEdmzdl;

  @NonNull
  public final SlipView slipFhz;

  @NonNull
  public final SlipView slipFhz1;

  @NonNull
  public final SlipView slipGlysz;

  @NonNull
  public final SlipView slipGzdl;

  @NonNull
  public final SlipView slipSzz;

  @NonNull
  public final SlipView slipSzz1;

  @NonNull
  public final SlipView slipYsbl;

  @NonNull
  public final SlipView slipYsz;

  @NonNull
  public final SlipView slipYsz1;

  /**
   * The four spinners are looked up last, so a missing spinner is reported only after all earlier
   * views were found.
   */
  @NonNull
  public final Spinner spGglbh;

  @NonNull
  public final Spinner spGlbhdz;

  @NonNull
  public final Spinner spGlbhlx;

  @NonNull
  public final Spinner spNglbh;

  /**
   * Parameter order mirrors the lookup order in bind, which matters when adding or removing a
   * view: the argument list at the return in bind must change in step.
   */
  private Hgm7120ActivityFzszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbGglbh,
      @NonNull CheckBox cbGlbh, @NonNull CheckBox cbNglbh, @NonNull LinearLayout llGglbh,
      @NonNull LinearLayout llGlbh, @NonNull LinearLayout llNglbh, @NonNull SlipView slipDlhgqbhb,
      @NonNull SlipView slipEdgl, @NonNull SlipView slipEdmzdl, @NonNull SlipView slipFhz,
      @NonNull SlipView slipFhz1, @NonNull SlipView slipGlysz, @NonNull SlipView slipGzdl,
      @NonNull SlipView slipSzz, @NonNull SlipView slipSzz1, @NonNull SlipView slipYsbl,
      @NonNull SlipView slipYsz, @NonNull SlipView slipYsz1, @NonNull Spinner spGglbh,
      @NonNull Spinner spGlbhdz, @NonNull Spinner spGlbhlx, @NonNull Spinner spNglbh) {
    this.rootView = rootView;
    this.cbGglbh = cbGglbh;
    this.cbGlbh = cbGlbh;
    this.cbNglbh = cbNglbh;
    this.llGglbh = llGglbh;
    this.llGlbh = llGlbh;
    this.llNglbh = llNglbh;
    this.slipDlhgqbhb = slipDlhgqbhb;
    this.slipEdgl = slipEdgl;
    this.slipEdmzdl = slipEdmzdl;
    this.slipFhz = slipFhz;
    this.slipFhz1 = slipFhz1;
    this.slipGlysz = slipGlysz;
    this.slipGzdl = slipGzdl;
    this.slipSzz = slipSzz;
    this.slipSzz1 = slipSzz1;
    this.slipYsbl = slipYsbl;
    this.slipYsz = slipYsz;
    this.slipYsz1 = slipYsz1;
    this.spGglbh = spGglbh;
    this.spGlbhdz = spGlbhdz;
    this.spGlbhlx = spGlbhlx;
    this.spNglbh = spNglbh;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityFzszBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityFzszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent lets the inflater build layout params suited to it, while false defers
    // attachment to the explicit addView call below.
    View root = inflater.inflate(R.layout.hgm7120_activity_fzsz, parent, false);
    // parent may be null only when attachToParent is false; with true, addView is invoked on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because binding happens after addView, a failed lookup throws with the root already attached
    // to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityFzszBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block, skipping the return and falling through to the
    // error path with id set to that lookup's resource.
    missingId: {
      id = R.id.cb_gglbh;
      // Lookups search the descendants of rootView only, so an id placed on the root element
      // itself would not be found.
      CheckBox cbGglbh = ViewBindings.findChildViewById(rootView, id);
      if (cbGglbh == null) {
        break missingId;
      }

      id = R.id.cb_glbh;
      CheckBox cbGlbh = ViewBindings.findChildViewById(rootView, id);
      if (cbGlbh == null) {
        break missingId;
      }

      id = R.id.cb_nglbh;
      CheckBox cbNglbh = ViewBindings.findChildViewById(rootView, id);
      if (cbNglbh == null) {
        break missingId;
      }

      id = R.id.ll_gglbh;
      LinearLayout llGglbh = ViewBindings.findChildViewById(rootView, id);
      if (llGglbh == null) {
        break missingId;
      }

      id = R.id.ll_glbh;
      LinearLayout llGlbh = ViewBindings.findChildViewById(rootView, id);
      if (llGlbh == null) {
        break missingId;
      }

      id = R.id.ll_nglbh;
      LinearLayout llNglbh = ViewBindings.findChildViewById(rootView, id);
      if (llNglbh == null) {
        break missingId;
      }

      id = R.id.slip_dlhgqbhb;
      SlipView slipDlhgqbhb = ViewBindings.findChildViewById(rootView, id);
      if (slipDlhgqbhb == null) {
        break missingId;
      }

      id = R.id.slip_edgl;
      SlipView slipEdgl = ViewBindings.findChildViewById(rootView, id);
      if (slipEdgl == null) {
        break missingId;
      }

      id = R.id.slip_edmzdl;
      SlipView slipEdmzdl = ViewBindings.findChildViewById(rootView, id);
      if (slipEdmzdl == null) {
        break missingId;
      }

      id = R.id.slip_fhz;
      SlipView slipFhz = ViewBindings.findChildViewById(rootView, id);
      if (slipFhz == null) {
        break missingId;
      }

      id = R.id.slip_fhz1;
      SlipView slipFhz1 = ViewBindings.findChildViewById(rootView, id);
      if (slipFhz1 == null) {
        break missingId;
      }

      id = R.id.slip_glysz;
      SlipView slipGlysz = ViewBindings.findChildViewById(rootView, id);
      if (slipGlysz == null) {
        break missingId;
      }

      id = R.id.slip_gzdl;
      SlipView slipGzdl = ViewBindings.findChildViewById(rootView, id);
      if (slipGzdl == null) {
        break missingId;
      }

      id = R.id.slip_szz;
      SlipView slipSzz = ViewBindings.findChildViewById(rootView, id);
      if (slipSzz == null) {
        break missingId;
      }

      id = R.id.slip_szz1;
      SlipView slipSzz1 = ViewBindings.findChildViewById(rootView, id);
      if (slipSzz1 == null) {
        break missingId;
      }

      id = R.id.slip_ysbl;
      SlipView slipYsbl = ViewBindings.findChildViewById(rootView, id);
      if (slipYsbl == null) {
        break missingId;
      }

      id = R.id.slip_ysz;
      SlipView slipYsz = ViewBindings.findChildViewById(rootView, id);
      if (slipYsz == null) {
        break missingId;
      }

      id = R.id.slip_ysz1;
      SlipView slipYsz1 = ViewBindings.findChildViewById(rootView, id);
      if (slipYsz1 == null) {
        break missingId;
      }

      id = R.id.sp_gglbh;
      Spinner spGglbh = ViewBindings.findChildViewById(rootView, id);
      if (spGglbh == null) {
        break missingId;
      }

      id = R.id.sp_glbhdz;
      Spinner spGlbhdz = ViewBindings.findChildViewById(rootView, id);
      if (spGlbhdz == null) {
        break missingId;
      }

      id = R.id.sp_glbhlx;
      Spinner spGlbhlx = ViewBindings.findChildViewById(rootView, id);
      if (spGlbhlx == null) {
        break missingId;
      }

      id = R.id.sp_nglbh;
      Spinner spNglbh = ViewBindings.findChildViewById(rootView, id);
      if (spNglbh == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all 22 lookups succeed; a root of any other type
      // causes ClassCastException at this point instead of the missing-view error.
      return new Hgm7120ActivityFzszBinding((ScrollView) rootView, cbGglbh, cbGlbh, cbNglbh,
          llGglbh, llGlbh, llNglbh, slipDlhgqbhb, slipEdgl, slipEdmzdl, slipFhz, slipFhz1,
          slipGlysz, slipGzdl, slipSzz, slipSzz1, slipYsbl, slipYsz, slipYsz1, spGglbh, spGlbhdz,
          spGlbhlx, spNglbh);
    }
    // The id is converted to its full resource name, for example one ending in id/sp_nglbh, so the
    // message names the view instead of printing a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception keeps bind's @NonNull result honest: callers never receive a
    // partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
