/*
 * Binds the views of a LinearLayout-rooted layout, R.layout.hgm6120_activity_config_main, to typed
 * final fields: sixteen TextViews, one plain View and one nested ScrollView. The inflate overloads
 * inflate that layout and pass it to bind, the only route to the private constructor. bind
 * resolves each required id in a fixed order. It either returns a binding with every field set or
 * throws, naming the first id it could not find.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

/**
 * The root is the outer LinearLayout that getRoot returns. scrollView1 is an inner ScrollView
 * found by id like the other fields.
 */
public final class Hgm6120ActivityConfigMainBinding implements ViewBinding {
  /**
   * Set from the view passed to bind after a LinearLayout cast, so bind must receive the inflated
   * root itself.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields take their names from the layout ids with underscores dropped and the next letter
   * raised, e.g. R.id.cfgBtn_cgq gives cfgBtnCgq. The exception from bind reports the id form, not
   * the field name.
   */
  @NonNull
  public final TextView cfgBtnCgq;

  @NonNull
  public final TextView cfgBtnDsbkj;

  @NonNull
  public final TextView cfgBtnDskj;

  @NonNull
  public final TextView cfgBtnDsq;

  @NonNull
  public final TextView cfgBtnFdj;

  @NonNull
  public final TextView cfgBtnFz;

  @NonNull
  public final TextView cfgBtnJdqsck;

  @NonNull
  public final TextView cfgBtnKg;

  @NonNull
  public final TextView cfgBtnKglsrk;

  @NonNull
  public final TextView cfgBtnMksz;

  @NonNull
  public final TextView cfgBtnRywcgq;

  @NonNull
  public final TextView cfgBtnSd;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View cfgBtnSdLine;

  @NonNull
  public final TextView cfgBtnWdcgq;

  @NonNull
  public final TextView cfgBtnWh;

  @NonNull
  public final TextView cfgBtnYlcgq;

  @NonNull
  public final TextView mnBtnLsjl;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Private: only bind calls it, after checking that each argument is non-null, and it stores the
   * references unchanged.
   */
  private Hgm6120ActivityConfigMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cfgBtnCgq, @NonNull TextView cfgBtnDsbkj, @NonNull TextView cfgBtnDskj,
      @NonNull TextView cfgBtnDsq, @NonNull TextView cfgBtnFdj, @NonNull TextView cfgBtnFz,
      @NonNull TextView cfgBtnJdqsck, @NonNull TextView cfgBtnKg, @NonNull TextView cfgBtnKglsrk,
      @NonNull TextView cfgBtnMksz, @NonNull TextView cfgBtnRywcgq, @NonNull TextView cfgBtnSd,
      @NonNull View cfgBtnSdLine, @NonNull TextView cfgBtnWdcgq, @NonNull TextView cfgBtnWh,
      @NonNull TextView cfgBtnYlcgq, @NonNull TextView mnBtnLsjl, @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.cfgBtnCgq = cfgBtnCgq;
    this.cfgBtnDsbkj = cfgBtnDsbkj;
    this.cfgBtnDskj = cfgBtnDskj;
    this.cfgBtnDsq = cfgBtnDsq;
    this.cfgBtnFdj = cfgBtnFdj;
    this.cfgBtnFz = cfgBtnFz;
    this.cfgBtnJdqsck = cfgBtnJdqsck;
    this.cfgBtnKg = cfgBtnKg;
    this.cfgBtnKglsrk = cfgBtnKglsrk;
    this.cfgBtnMksz = cfgBtnMksz;
    this.cfgBtnRywcgq = cfgBtnRywcgq;
    this.cfgBtnSd = cfgBtnSd;
    this.cfgBtnSdLine = cfgBtnSdLine;
    this.cfgBtnWdcgq = cfgBtnWdcgq;
    this.cfgBtnWh = cfgBtnWh;
    this.cfgBtnYlcgq = cfgBtnYlcgq;
    this.mnBtnLsjl = mnBtnLsjl;
    this.scrollView1 = scrollView1;
  }

  /**
   * Returns the LinearLayout root rather than View, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root gets no layout params from a parent and is returned detached.
   */
  @NonNull
  public static Hgm6120ActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses parent only to build layout params. Attaching is done by addView afterwards, so
   * bind always receives the inflated layout. attachToParent true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static Hgm6120ActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hgm6120_activity_config_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the inflated LinearLayout root holding all 18 ids. Checks run in field
   * order, so if cfgBtn_fz and scrollView1 are both absent, the error names cfgBtn_fz.
   */
  @NonNull
  public static Hgm6120ActivityConfigMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // break exits to the throw below. id keeps the last id tried, which is the missing one.
    missingId: {
      id = R.id.cfgBtn_cgq;
      TextView cfgBtnCgq = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnCgq == null) {
        break missingId;
      }

      id = R.id.cfgBtn_dsbkj;
      TextView cfgBtnDsbkj = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnDsbkj == null) {
        break missingId;
      }

      id = R.id.cfgBtn_dskj;
      TextView cfgBtnDskj = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnDskj == null) {
        break missingId;
      }

      id = R.id.cfgBtn_dsq;
      TextView cfgBtnDsq = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnDsq == null) {
        break missingId;
      }

      id = R.id.cfgBtn_fdj;
      TextView cfgBtnFdj = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnFdj == null) {
        break missingId;
      }

      id = R.id.cfgBtn_fz;
      TextView cfgBtnFz = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnFz == null) {
        break missingId;
      }

      id = R.id.cfgBtn_jdqsck;
      TextView cfgBtnJdqsck = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnJdqsck == null) {
        break missingId;
      }

      id = R.id.cfgBtn_kg;
      TextView cfgBtnKg = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnKg == null) {
        break missingId;
      }

      id = R.id.cfgBtn_kglsrk;
      TextView cfgBtnKglsrk = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnKglsrk == null) {
        break missingId;
      }

      id = R.id.cfgBtn_mksz;
      TextView cfgBtnMksz = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnMksz == null) {
        break missingId;
      }

      id = R.id.cfgBtn_rywcgq;
      TextView cfgBtnRywcgq = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnRywcgq == null) {
        break missingId;
      }

      id = R.id.cfgBtn_sd;
      TextView cfgBtnSd = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnSd == null) {
        break missingId;
      }

      id = R.id.cfgBtn_sd_line;
      // Typed View, so any view class under cfgBtn_sd_line passes. The TextView lookups instead
      // fail with ClassCastException if their id is on a view of another type.
      View cfgBtnSdLine = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnSdLine == null) {
        break missingId;
      }

      id = R.id.cfgBtn_wdcgq;
      TextView cfgBtnWdcgq = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnWdcgq == null) {
        break missingId;
      }

      id = R.id.cfgBtn_wh;
      TextView cfgBtnWh = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnWh == null) {
        break missingId;
      }

      id = R.id.cfgBtn_ylcgq;
      TextView cfgBtnYlcgq = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnYlcgq == null) {
        break missingId;
      }

      id = R.id.mnBtn_lsjl;
      TextView mnBtnLsjl = ViewBindings.findChildViewById(rootView, id);
      if (mnBtnLsjl == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      // Found among rootView's descendants, since ViewBindings.findChildViewById does not match
      // rootView itself.
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Reached only after all 18 lookups succeed. The LinearLayout cast is the last check, so a
      // root of another type throws ClassCastException here.
      return new Hgm6120ActivityConfigMainBinding((LinearLayout) rootView, cfgBtnCgq, cfgBtnDsbkj,
          cfgBtnDskj, cfgBtnDsq, cfgBtnFdj, cfgBtnFz, cfgBtnJdqsck, cfgBtnKg, cfgBtnKglsrk,
          cfgBtnMksz, cfgBtnRywcgq, cfgBtnSd, cfgBtnSdLine, cfgBtnWdcgq, cfgBtnWh, cfgBtnYlcgq,
          mnBtnLsjl, scrollView1);
    }
    // Converts the numeric id to its package:id/entry name for the message, e.g. ending in
    // id/mnBtn_lsjl when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at binding time with the missing id named, instead of letting a null field appear
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
