/*
 * Binds the children of the hgm7120_fragment_xzxpz3 layout to final fields: a ScrollView root
 * holding one CheckBox, one LinearLayout, seven SlipView and two Spinner views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every child by id in a
 * fixed order and then either builds the binding or throws, naming the first view it could not
 * find. The constructor is private, so bind is the only way to get an instance.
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

public final class Hgm7120FragmentXzxpz3Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind, cast to
   * ScrollView.
   */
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
   * Only bind calls this, and only after every lookup has succeeded, so each field holds a
   * non-null view as annotated.
   */
  private Hgm7120FragmentXzxpz3Binding(@NonNull ScrollView rootView, @NonNull CheckBox cb,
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

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can reach the root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120FragmentXzxpz3Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentXzxpz3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here: the parent, if given, still supplies layout params, and the
    // call returns the layout's own root, which bind needs. Passing attachToParent through instead
    // would return the parent.
    View root = inflater.inflate(R.layout.hgm7120_fragment_xzxpz3, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's ScrollView root. Any other root type fails the cast in the
   * return statement with a ClassCastException.
   */
  @NonNull
  public static Hgm7120FragmentXzxpz3Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the failing view. For example,
    // if only slip_edgl is absent, then cb, ll, slip_eddl and slip_eddy pass, and the exception
    // names slip_edgl.
    missingId: {
      id = R.id.cb;
      // findChildViewById searches rootView's descendants and returns null when no view has this
      // id.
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

      // Reached only when all eleven lookups returned a view.
      return new Hgm7120FragmentXzxpz3Binding((ScrollView) rootView, cb, ll, slipEddl, slipEddy,
          slipEdgl, slipEdpl, slipEdzs, slipFdeddy, slipFdedpl, spinnerFdgdxt, spinnerGdxt);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
