/*
 * Binds the hgm6120_activity_11kglsrksz layout, whose ids carry suffixes 1 to 5: for each n there
 * is checkBoxn, slip_yssjn and the Spinner pair spinnern1 and spinnern2. inflate builds the tree,
 * and bind looks up all twenty children by id: checkboxes first, then SlipViews, then Spinners,
 * rather than suffix by suffix. bind calls the private constructor only after every lookup
 * succeeds, so a holder never has a null field. The first missing id aborts with a
 * NullPointerException naming it.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm6120Activity11kglsrkszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox checkBox3;

  @NonNull
  public final CheckBox checkBox4;

  @NonNull
  public final CheckBox checkBox5;

  @NonNull
  public final SlipView slipYssj1;

  @NonNull
  public final SlipView slipYssj2;

  @NonNull
  public final SlipView slipYssj3;

  @NonNull
  public final SlipView slipYssj4;

  @NonNull
  public final SlipView slipYssj5;

  /**
   * Spinner fields follow spinner<n><k> with n from 1 to 5 and k of 1 or 2. For example, spinner31
   * and spinner32 share the suffix 3 with checkBox3 and slipYssj3.
   */
  @NonNull
  public final Spinner spinner11;

  @NonNull
  public final Spinner spinner12;

  @NonNull
  public final Spinner spinner21;

  @NonNull
  public final Spinner spinner22;

  @NonNull
  public final Spinner spinner31;

  @NonNull
  public final Spinner spinner32;

  @NonNull
  public final Spinner spinner41;

  @NonNull
  public final Spinner spinner42;

  @NonNull
  public final Spinner spinner51;

  @NonNull
  public final Spinner spinner52;

  /**
   * Twenty-one parameters of four types, three of them repeated. The call in bind passes them in
   * this exact order, and same-typed arguments could be swapped without a compile error, so both
   * lists must change together.
   */
  private Hgm6120Activity11kglsrkszBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBox1, @NonNull CheckBox checkBox2, @NonNull CheckBox checkBox3,
      @NonNull CheckBox checkBox4, @NonNull CheckBox checkBox5, @NonNull SlipView slipYssj1,
      @NonNull SlipView slipYssj2, @NonNull SlipView slipYssj3, @NonNull SlipView slipYssj4,
      @NonNull SlipView slipYssj5, @NonNull Spinner spinner11, @NonNull Spinner spinner12,
      @NonNull Spinner spinner21, @NonNull Spinner spinner22, @NonNull Spinner spinner31,
      @NonNull Spinner spinner32, @NonNull Spinner spinner41, @NonNull Spinner spinner42,
      @NonNull Spinner spinner51, @NonNull Spinner spinner52) {
    this.rootView = rootView;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.checkBox4 = checkBox4;
    this.checkBox5 = checkBox5;
    this.slipYssj1 = slipYssj1;
    this.slipYssj2 = slipYssj2;
    this.slipYssj3 = slipYssj3;
    this.slipYssj4 = slipYssj4;
    this.slipYssj5 = slipYssj5;
    this.spinner11 = spinner11;
    this.spinner12 = spinner12;
    this.spinner21 = spinner21;
    this.spinner22 = spinner22;
    this.spinner31 = spinner31;
    this.spinner32 = spinner32;
    this.spinner41 = spinner41;
    this.spinner42 = spinner42;
    this.spinner51 = spinner51;
    this.spinner52 = spinner52;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; bind then runs on it directly.
   */
  @NonNull
  public static Hgm6120Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout's ScrollView itself. With true, the
    // inflater would return parent, and bind would then search parent instead.
    View root = inflater.inflate(R.layout.hgm6120_activity_11kglsrksz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity11kglsrkszBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    // Lookup order is all five checkboxes, then the five SlipViews, then the ten Spinners; a miss
    // anywhere skips every lookup after it.
    missingId: {
      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.checkBox3;
      CheckBox checkBox3 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox3 == null) {
        break missingId;
      }

      id = R.id.checkBox4;
      CheckBox checkBox4 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox4 == null) {
        break missingId;
      }

      id = R.id.checkBox5;
      CheckBox checkBox5 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox5 == null) {
        break missingId;
      }

      // Reached only once checkBox1 to checkBox5 are all found. A layout missing both checkBox2
      // and slip_yssj4 reports only checkBox2.
      id = R.id.slip_yssj1;
      SlipView slipYssj1 = ViewBindings.findChildViewById(rootView, id);
      if (slipYssj1 == null) {
        break missingId;
      }

      id = R.id.slip_yssj2;
      SlipView slipYssj2 = ViewBindings.findChildViewById(rootView, id);
      if (slipYssj2 == null) {
        break missingId;
      }

      id = R.id.slip_yssj3;
      SlipView slipYssj3 = ViewBindings.findChildViewById(rootView, id);
      if (slipYssj3 == null) {
        break missingId;
      }

      id = R.id.slip_yssj4;
      SlipView slipYssj4 = ViewBindings.findChildViewById(rootView, id);
      if (slipYssj4 == null) {
        break missingId;
      }

      id = R.id.slip_yssj5;
      SlipView slipYssj5 = ViewBindings.findChildViewById(rootView, id);
      if (slipYssj5 == null) {
        break missingId;
      }

      // Spinners are fetched as 11, 12, 21, 22 and so on, with each suffix's pair back to back.
      id = R.id.spinner11;
      Spinner spinner11 = ViewBindings.findChildViewById(rootView, id);
      if (spinner11 == null) {
        break missingId;
      }

      id = R.id.spinner12;
      Spinner spinner12 = ViewBindings.findChildViewById(rootView, id);
      if (spinner12 == null) {
        break missingId;
      }

      id = R.id.spinner21;
      Spinner spinner21 = ViewBindings.findChildViewById(rootView, id);
      if (spinner21 == null) {
        break missingId;
      }

      id = R.id.spinner22;
      Spinner spinner22 = ViewBindings.findChildViewById(rootView, id);
      if (spinner22 == null) {
        break missingId;
      }

      id = R.id.spinner31;
      Spinner spinner31 = ViewBindings.findChildViewById(rootView, id);
      if (spinner31 == null) {
        break missingId;
      }

      id = R.id.spinner32;
      Spinner spinner32 = ViewBindings.findChildViewById(rootView, id);
      if (spinner32 == null) {
        break missingId;
      }

      id = R.id.spinner41;
      Spinner spinner41 = ViewBindings.findChildViewById(rootView, id);
      if (spinner41 == null) {
        break missingId;
      }

      id = R.id.spinner42;
      Spinner spinner42 = ViewBindings.findChildViewById(rootView, id);
      if (spinner42 == null) {
        break missingId;
      }

      id = R.id.spinner51;
      Spinner spinner51 = ViewBindings.findChildViewById(rootView, id);
      if (spinner51 == null) {
        break missingId;
      }

      // The last lookup, so a failure here means the other nineteen children were all found and
      // are discarded.
      id = R.id.spinner52;
      Spinner spinner52 = ViewBindings.findChildViewById(rootView, id);
      if (spinner52 == null) {
        break missingId;
      }

      // The ScrollView cast is the only type check on the root; bind never checks the root's id.
      return new Hgm6120Activity11kglsrkszBinding((ScrollView) rootView, checkBox1, checkBox2,
          checkBox3, checkBox4, checkBox5, slipYssj1, slipYssj2, slipYssj3, slipYssj4, slipYssj5,
          spinner11, spinner12, spinner21, spinner22, spinner31, spinner32, spinner41, spinner42,
          spinner51, spinner52);
    }
    // Turns the failed int id into a package:type/entry name, so a layout lacking spinner42 yields
    // a message ending in id/spinner42.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so the failure passes up through inflate to its caller
    // without a throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
