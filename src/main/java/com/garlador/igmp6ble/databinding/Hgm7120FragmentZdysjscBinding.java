/*
 * Binds the children of the hgm7120_fragment_zdysjsc layout to final fields: a ScrollView root
 * with sixteen CheckBox views, two SlipView, two Spinner and one TextView. inflate creates the
 * view tree from the layout resource and hands its root to bind. bind finds each of the twenty-one
 * children by id, builds the binding only when all are present, and otherwise throws with the name
 * of the first missing one. Callers then read the public fields directly and use getRoot for the
 * top view.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120FragmentZdysjscBinding implements ViewBinding {
  /**
   * Private; getRoot returns it. It is the view given to bind, after a cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The CheckBox fields are listed in name order, so cb10 through cb16 come before cb2. The
   * constructor parameters and the lookups in bind follow that same order.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb10;

  @NonNull
  public final CheckBox cb11;

  @NonNull
  public final CheckBox cb12;

  @NonNull
  public final CheckBox cb13;

  @NonNull
  public final CheckBox cb14;

  @NonNull
  public final CheckBox cb15;

  @NonNull
  public final CheckBox cb16;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final CheckBox cb8;

  @NonNull
  public final CheckBox cb9;

  @NonNull
  public final SlipView slip1;

  @NonNull
  public final SlipView slip2;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final TextView tvNum;

  /**
   * Only bind calls this. Because the parameter order is cb1, cb10 through cb16, then cb2 through
   * cb9, any caller must match that sequence or the check boxes would be assigned to the wrong
   * fields.
   */
  private Hgm7120FragmentZdysjscBinding(@NonNull ScrollView rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb10, @NonNull CheckBox cb11, @NonNull CheckBox cb12,
      @NonNull CheckBox cb13, @NonNull CheckBox cb14, @NonNull CheckBox cb15,
      @NonNull CheckBox cb16, @NonNull CheckBox cb2, @NonNull CheckBox cb3, @NonNull CheckBox cb4,
      @NonNull CheckBox cb5, @NonNull CheckBox cb6, @NonNull CheckBox cb7, @NonNull CheckBox cb8,
      @NonNull CheckBox cb9, @NonNull SlipView slip1, @NonNull SlipView slip2,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb10 = cb10;
    this.cb11 = cb11;
    this.cb12 = cb12;
    this.cb13 = cb13;
    this.cb14 = cb14;
    this.cb15 = cb15;
    this.cb16 = cb16;
    this.cb2 = cb2;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.cb8 = cb8;
    this.cb9 = cb9;
    this.slip1 = slip1;
    this.slip2 = slip2;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.tvNum = tvNum;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView and always returns the stored root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120FragmentZdysjscBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentZdysjscBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks to attach: inflate then returns the layout's
    // own root rather than the parent, and that root is what bind needs. A given parent still
    // supplies layout params.
    View root = inflater.inflate(R.layout.hgm7120_fragment_zdysjsc, parent, false);
    // Attaching requires a non-null parent; with a null parent this branch throws a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView. Any other type gets through the lookups but fails the cast
   * before construction with a ClassCastException.
   */
  @NonNull
  public static Hgm7120FragmentZdysjscBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // Lookups run in name order, not numeric order. For example, if cb2 and cb10 are both absent,
    // cb10 is checked second and breaks first, so the exception names cb10 and cb2 is never
    // reached.
    missingId: {
      id = R.id.cb1;
      // findChildViewById searches the descendants of rootView and returns null when no view
      // carries this id.
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb10;
      CheckBox cb10 = ViewBindings.findChildViewById(rootView, id);
      if (cb10 == null) {
        break missingId;
      }

      id = R.id.cb11;
      CheckBox cb11 = ViewBindings.findChildViewById(rootView, id);
      if (cb11 == null) {
        break missingId;
      }

      id = R.id.cb12;
      CheckBox cb12 = ViewBindings.findChildViewById(rootView, id);
      if (cb12 == null) {
        break missingId;
      }

      id = R.id.cb13;
      CheckBox cb13 = ViewBindings.findChildViewById(rootView, id);
      if (cb13 == null) {
        break missingId;
      }

      id = R.id.cb14;
      CheckBox cb14 = ViewBindings.findChildViewById(rootView, id);
      if (cb14 == null) {
        break missingId;
      }

      id = R.id.cb15;
      CheckBox cb15 = ViewBindings.findChildViewById(rootView, id);
      if (cb15 == null) {
        break missingId;
      }

      id = R.id.cb16;
      CheckBox cb16 = ViewBindings.findChildViewById(rootView, id);
      if (cb16 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb7;
      CheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      id = R.id.cb8;
      CheckBox cb8 = ViewBindings.findChildViewById(rootView, id);
      if (cb8 == null) {
        break missingId;
      }

      id = R.id.cb9;
      CheckBox cb9 = ViewBindings.findChildViewById(rootView, id);
      if (cb9 == null) {
        break missingId;
      }

      // The ids here are slip_1 and slip_2, with an underscore, while the fields are named slip1
      // and slip2.
      id = R.id.slip_1;
      SlipView slip1 = ViewBindings.findChildViewById(rootView, id);
      if (slip1 == null) {
        break missingId;
      }

      id = R.id.slip_2;
      SlipView slip2 = ViewBindings.findChildViewById(rootView, id);
      if (slip2 == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when every one of the twenty-one lookups found its view.
      return new Hgm7120FragmentZdysjscBinding((ScrollView) rootView, cb1, cb10, cb11, cb12, cb13,
          cb14, cb15, cb16, cb2, cb3, cb4, cb5, cb6, cb7, cb8, cb9, slip1, slip2, spinner1,
          spinner2, tvNum);
    }
    // The id left by the break is resolved to its package:type/name resource name, so the thrown
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
