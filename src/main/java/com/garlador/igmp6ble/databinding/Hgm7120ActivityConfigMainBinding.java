/*
 * Binds the views of the hgm7120_activity_config_main layout to typed fields, so callers reach
 * them without repeated lookups. A caller either inflates the layout through one of the inflate
 * overloads, which passes the new root on to bind, or calls bind directly on a tree that is
 * already inflated. bind looks up all 22 child views in a fixed order. It builds the binding only
 * when every one is present and otherwise throws, naming the first id it could not find.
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
 * The only constructor is private and is called only from bind after every lookup has succeeded,
 * so each public field is non-null for the whole life of a binding.
 */
public final class Hgm7120ActivityConfigMainBinding implements ViewBinding {
  /**
   * Holds the layout's root view, which bind casts to LinearLayout; it is private and reachable
   * only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cfgBtnCgq;

  @NonNull
  public final TextView cfgBtnDsbkj;

  @NonNull
  public final TextView cfgBtnDskj;

  @NonNull
  public final TextView cfgBtnDsq;

  @NonNull
  public final TextView cfgBtnFdianj;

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
   * The only field typed as plain View rather than a widget class, so bind accepts a view of any
   * class under this id.
   */
  @NonNull
  public final View cfgBtnSdLine;

  @NonNull
  public final TextView cfgBtnWdcgq;

  @NonNull
  public final TextView cfgBtnWh;

  @NonNull
  public final TextView cfgBtnWlsz;

  @NonNull
  public final TextView cfgBtnXzxpz;

  @NonNull
  public final TextView cfgBtnYlcgq;

  @NonNull
  public final TextView cfgBtnYsz;

  @NonNull
  public final TextView cfgBtnZbxh;

  /**
   * Looked up last in bind, so it is reported as missing only when all 21 earlier views were
   * found.
   */
  @NonNull
  public final ScrollView scrollView1;

  /**
   * Takes the root plus one argument per field, in the same order bind finds them; no checks are
   * done here because bind has already rejected nulls.
   */
  private Hgm7120ActivityConfigMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cfgBtnCgq, @NonNull TextView cfgBtnDsbkj, @NonNull TextView cfgBtnDskj,
      @NonNull TextView cfgBtnDsq, @NonNull TextView cfgBtnFdianj, @NonNull TextView cfgBtnFdj,
      @NonNull TextView cfgBtnFz, @NonNull TextView cfgBtnJdqsck, @NonNull TextView cfgBtnKg,
      @NonNull TextView cfgBtnKglsrk, @NonNull TextView cfgBtnMksz, @NonNull TextView cfgBtnRywcgq,
      @NonNull TextView cfgBtnSd, @NonNull View cfgBtnSdLine, @NonNull TextView cfgBtnWdcgq,
      @NonNull TextView cfgBtnWh, @NonNull TextView cfgBtnWlsz, @NonNull TextView cfgBtnXzxpz,
      @NonNull TextView cfgBtnYlcgq, @NonNull TextView cfgBtnYsz, @NonNull TextView cfgBtnZbxh,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.cfgBtnCgq = cfgBtnCgq;
    this.cfgBtnDsbkj = cfgBtnDsbkj;
    this.cfgBtnDskj = cfgBtnDskj;
    this.cfgBtnDsq = cfgBtnDsq;
    this.cfgBtnFdianj = cfgBtnFdianj;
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
    this.cfgBtnWlsz = cfgBtnWlsz;
    this.cfgBtnXzxpz = cfgBtnXzxpz;
    this.cfgBtnYlcgq = cfgBtnYlcgq;
    this.cfgBtnYsz = cfgBtnYsz;
    this.cfgBtnZbxh = cfgBtnZbxh;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root, typed as LinearLayout rather than View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached; the caller must add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityConfigMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params that suit it, but attachToRoot
    // stays false, so any attaching happens below and only when the caller asks for it.
    View root = inflater.inflate(R.layout.hgm7120_activity_config_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws a NullPointerException.
      parent.addView(root);
    }
    // The root comes straight from the inflated layout, so every lookup in bind should succeed
    // unless the layout file and this class disagree.
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityConfigMainBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    // Each lookup first stores its id in id and then breaks out on null. For example, if
    // cfgBtn_cgq is found but cfgBtn_dsbkj is not, the break happens at the second check with id
    // still equal to R.id.cfgBtn_dsbkj, and later lookups are never tried.
    missingId: {
      id = R.id.cfgBtn_cgq;
      // findChildViewById returns a generic type that is inferred from this assignment, so a view
      // with the right id but a different class fails with ClassCastException here, not with the
      // missing-view error.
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

      id = R.id.cfgBtn_fdianj;
      TextView cfgBtnFdianj = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnFdianj == null) {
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
      // Assigned to View, so the implicit cast cannot fail for this entry.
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

      id = R.id.cfgBtn_wlsz;
      TextView cfgBtnWlsz = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnWlsz == null) {
        break missingId;
      }

      id = R.id.cfgBtn_xzxpz;
      TextView cfgBtnXzxpz = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnXzxpz == null) {
        break missingId;
      }

      id = R.id.cfgBtn_ylcgq;
      TextView cfgBtnYlcgq = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnYlcgq == null) {
        break missingId;
      }

      id = R.id.cfgBtn_ysz;
      TextView cfgBtnYsz = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnYsz == null) {
        break missingId;
      }

      id = R.id.cfgBtn_zbxh;
      TextView cfgBtnZbxh = ViewBindings.findChildViewById(rootView, id);
      if (cfgBtnZbxh == null) {
        break missingId;
      }

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed; this is the single place a binding is created.
      return new Hgm7120ActivityConfigMainBinding((LinearLayout) rootView, cfgBtnCgq, cfgBtnDsbkj,
          cfgBtnDskj, cfgBtnDsq, cfgBtnFdianj, cfgBtnFdj, cfgBtnFz, cfgBtnJdqsck, cfgBtnKg,
          cfgBtnKglsrk, cfgBtnMksz, cfgBtnRywcgq, cfgBtnSd, cfgBtnSdLine, cfgBtnWdcgq, cfgBtnWh,
          cfgBtnWlsz, cfgBtnXzxpz, cfgBtnYlcgq, cfgBtnYsz, cfgBtnZbxh, scrollView1);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout that lacks a required view fails at
    // bind time and never during later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
