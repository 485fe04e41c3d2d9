/*
 * Wraps the cmm3664g_monitor layout, a ScrollView holding eleven TextViews and two ImageViews, in
 * a holder whose public final fields give direct access to each view. inflate builds the view tree
 * and hands its root to bind. bind looks up the thirteen children one after another, in the same
 * order as the fields, and returns a holder only when all are present. A missing child stops the
 * lookups at once and surfaces as a NullPointerException carrying the resource name, so the layout
 * ids and this class must change together.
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

public final class Cmm3664gMonitorBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView fbrq;

  @NonNull
  public final TextView hb;

  @NonNull
  public final TextView jd;

  @NonNull
  public final TextView mkid;

  @NonNull
  public final TextView mksj;

  @NonNull
  public final TextView rjbb;

  /**
   * srk1 and srk2 are ImageViews here, while Cmm3664gInputBinding binds the same R.id values as
   * Spinners. Each binding searches only its own inflated tree, so the shared ids do not clash.
   */
  @NonNull
  public final ImageView srk1;

  @NonNull
  public final ImageView srk2;

  @NonNull
  public final TextView titleSrk1;

  @NonNull
  public final TextView titleSrk2;

  @NonNull
  public final TextView wd;

  @NonNull
  public final TextView wxgs;

  @NonNull
  public final TextView yjbb;

  /**
   * Takes all fourteen views by position. The argument order in bind must match this parameter
   * list, because adjacent parameters of the same type would be swapped without any compile error.
   */
  private Cmm3664gMonitorBinding(@NonNull ScrollView rootView, @NonNull TextView fbrq,
      @NonNull TextView hb, @NonNull TextView jd, @NonNull TextView mkid, @NonNull TextView mksj,
      @NonNull TextView rjbb, @NonNull ImageView srk1, @NonNull ImageView srk2,
      @NonNull TextView titleSrk1, @NonNull TextView titleSrk2, @NonNull TextView wd,
      @NonNull TextView wxgs, @NonNull TextView yjbb) {
    this.rootView = rootView;
    this.fbrq = fbrq;
    this.hb = hb;
    this.jd = jd;
    this.mkid = mkid;
    this.mksj = mksj;
    this.rjbb = rjbb;
    this.srk1 = srk1;
    this.srk2 = srk2;
    this.titleSrk1 = titleSrk1;
    this.titleSrk2 = titleSrk2;
    this.wd = wd;
    this.wxgs = wxgs;
    this.yjbb = yjbb;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call. The narrowed return type overrides
    // ViewBinding.getRoot covariantly, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static Cmm3664gMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from the parent's type without attaching it. It also keeps the returned view the layout root
    // that bind expects.
    View root = inflater.inflate(R.layout.cmm3664g_monitor, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation; attachToParent true requires a non-null parent,
      // since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gMonitorBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fbrq;
      TextView fbrq = ViewBindings.findChildViewById(rootView, id);
      if (fbrq == null) {
        break missingId;
      }

      id = R.id.hb;
      TextView hb = ViewBindings.findChildViewById(rootView, id);
      if (hb == null) {
        break missingId;
      }

      id = R.id.jd;
      TextView jd = ViewBindings.findChildViewById(rootView, id);
      if (jd == null) {
        break missingId;
      }

      id = R.id.mkid;
      TextView mkid = ViewBindings.findChildViewById(rootView, id);
      if (mkid == null) {
        break missingId;
      }

      id = R.id.mksj;
      TextView mksj = ViewBindings.findChildViewById(rootView, id);
      if (mksj == null) {
        break missingId;
      }

      id = R.id.rjbb;
      TextView rjbb = ViewBindings.findChildViewById(rootView, id);
      if (rjbb == null) {
        break missingId;
      }

      // The typed assignment casts whatever the lookup found. If the layout declared another view
      // type under this id, it would throw ClassCastException rather than take the missing-id
      // path.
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

      id = R.id.title_srk1;
      TextView titleSrk1 = ViewBindings.findChildViewById(rootView, id);
      if (titleSrk1 == null) {
        break missingId;
      }

      id = R.id.title_srk2;
      TextView titleSrk2 = ViewBindings.findChildViewById(rootView, id);
      if (titleSrk2 == null) {
        break missingId;
      }

      id = R.id.wd;
      TextView wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }

      id = R.id.wxgs;
      TextView wxgs = ViewBindings.findChildViewById(rootView, id);
      if (wxgs == null) {
        break missingId;
      }

      id = R.id.yjbb;
      TextView yjbb = ViewBindings.findChildViewById(rootView, id);
      if (yjbb == null) {
        break missingId;
      }

      return new Cmm3664gMonitorBinding((ScrollView) rootView, fbrq, hb, jd, mkid, mksj, rjbb, srk1,
          srk2, titleSrk1, titleSrk2, wd, wxgs, yjbb);
    }
    // getResourceName turns the integer id into its full package:id/name form, so a failure at
    // title_srk2 reports that entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
