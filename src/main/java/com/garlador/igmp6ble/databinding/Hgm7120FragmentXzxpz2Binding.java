/*
 * Binds the views of the hgm7120_fragment_xzxpz2 layout, whose root must be a ScrollView, to final
 * fields: one CheckBox, one LinearLayout, seven SlipViews and two Spinners. This is the same set
 * as the xzxpz1 binding, without llMain. inflate inflates the layout and, if asked, adds it to the
 * parent before delegating to bind. bind looks up all eleven ids and either builds the holder or
 * throws naming the first id it cannot find.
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
 * Instances cannot change: every field is final and is assigned only by the private constructor,
 * which bind alone calls.
 */
public final class Hgm7120FragmentXzxpz2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final SlipView slipEddl;

  @NonNull
  public final SlipView slipEddy;

  @NonNull
  public final SlipView slipEdgl;

  @NonNull
  public final SlipView slipEdpl;

  @NonNull
  public final SlipView slipEdzs;

  @NonNull
  public final SlipView slipFdeddy;

  @NonNull
  public final SlipView slipFdedpl;

  @NonNull
  public final Spinner spinnerFdgdxt;

  @NonNull
  public final Spinner spinnerGdxt;

  /**
   * The arguments are stored unchecked. bind has already ensured that none of them is null.
   */
  private Hgm7120FragmentXzxpz2Binding(@NonNull ScrollView rootView, @NonNull CheckBox cb,
      @NonNull LinearLayout ll, @NonNull SlipView slipEddl, @NonNull SlipView slipEddy,
      @NonNull SlipView slipEdgl, @NonNull SlipView slipEdpl, @NonNull SlipView slipEdzs,
      @NonNull SlipView slipFdeddy, @NonNull SlipView slipFdedpl, @NonNull Spinner spinnerFdgdxt,
      @NonNull Spinner spinnerGdxt) {
    this.rootView = rootView;
    this.cb = cb;
    this.ll = ll;
    this.slipEddl = slipEddl;
    this.slipEddy = slipEddy;
    this.slipEdgl = slipEdgl;
    this.slipEdpl = slipEdpl;
    this.slipEdzs = slipEdzs;
    this.slipFdeddy = slipFdeddy;
    this.slipFdedpl = slipFdedpl;
    this.spinnerFdgdxt = spinnerFdgdxt;
    this.spinnerGdxt = spinnerGdxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120FragmentXzxpz2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so no layout params come from a container and the caller must
    // attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentXzxpz2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create the root's layout params. false leaves attaching to the
    // addView call below.
    View root = inflater.inflate(R.layout.hgm7120_fragment_xzxpz2, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragmentXzxpz2Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order. For example, if cb, ll and slip_eddl resolve but slip_eddy does
    // not, id holds R.id.slip_eddy at the break, and the remaining seven lookups are skipped.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.slip_eddl;
      // The generic lookup result is cast to SlipView on assignment, so a view of a different type
      // under this id throws ClassCastException.
      SlipView slipEddl = ViewBindings.findChildViewById(rootView, id);
      if (slipEddl == null) {
        break missingId;
      }

      id = R.id.slip_eddy;
      SlipView slipEddy = ViewBindings.findChildViewById(rootView, id);
      if (slipEddy == null) {
        break missingId;
      }

      id = R.id.slip_edgl;
      SlipView slipEdgl = ViewBindings.findChildViewById(rootView, id);
      if (slipEdgl == null) {
        break missingId;
      }

      id = R.id.slip_edpl;
      SlipView slipEdpl = ViewBindings.findChildViewById(rootView, id);
      if (slipEdpl == null) {
        break missingId;
      }

      id = R.id.slip_edzs;
      SlipView slipEdzs = ViewBindings.findChildViewById(rootView, id);
      if (slipEdzs == null) {
        break missingId;
      }

      id = R.id.slip_fdeddy;
      SlipView slipFdeddy = ViewBindings.findChildViewById(rootView, id);
      if (slipFdeddy == null) {
        break missingId;
      }

      id = R.id.slip_fdedpl;
      SlipView slipFdedpl = ViewBindings.findChildViewById(rootView, id);
      if (slipFdedpl == null) {
        break missingId;
      }

      id = R.id.spinner_fdgdxt;
      Spinner spinnerFdgdxt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerFdgdxt == null) {
        break missingId;
      }

      id = R.id.spinner_gdxt;
      Spinner spinnerGdxt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGdxt == null) {
        break missingId;
      }

      // This is reached only after all eleven lookups succeed. A root that is not a ScrollView
      // throws ClassCastException here.
      return new Hgm7120FragmentXzxpz2Binding((ScrollView) rootView, cb, ll, slipEddl, slipEddy,
          slipEdgl, slipEdpl, slipEdzs, slipFdeddy, slipFdedpl, spinnerFdgdxt, spinnerGdxt);
    }
    // Converts the failing numeric id into its package:type/entry name, so the message points at
    // the exact id missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
