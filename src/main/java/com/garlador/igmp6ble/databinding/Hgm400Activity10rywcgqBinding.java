/*
 * Gives typed access to the fifteen views of layout hgm400_activity_10rywcgq. These are three
 * LinearLayouts, a Button, three CheckBoxes, five SlipViews and three Spinners. inflate creates
 * the tree and calls bind, which resolves each id in a fixed order and throws on the first missing
 * one. Only when all are present does bind store them, with the ScrollView root, in final fields.
 * Several ids match those of the hgm400_activity_10_1kbccgq binding, such as btn, checkBox,
 * linear_father and spinner_srlx, so each layout must define those ids itself.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class Hgm400Activity10rywcgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Named exactly as its id, LinearLayout01, because that id has no underscores to convert.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final Button btn;

  /**
   * Maps id chck_ywdjztjsn; a separate view from checkBox and checkBox1, which need ids of their
   * own.
   */
  @NonNull
  public final CheckBox chckYwdjztjsn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final LinearLayout linearFather;

  @NonNull
  public final LinearLayout linearSon;

  /**
   * The five SlipView fields are independent lookups, so renaming any slip id in the layout makes
   * bind throw until the layout and this lookup match again.
   */
  @NonNull
  public final SlipView slipRybgfz;

  @NonNull
  public final SlipView slipRybkfz;

  @NonNull
  public final SlipView slipYwgdfz;

  @NonNull
  public final SlipView slipYwgdjgz;

  @NonNull
  public final SlipView slipYxrj;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  @NonNull
  public final Spinner spinnerSrlx;

  /**
   * Private; bind is the sole caller and passes only non-null views, in the same order as the
   * fields.
   */
  private Hgm400Activity10rywcgqBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull Button btn,
      @NonNull CheckBox chckYwdjztjsn, @NonNull CheckBox checkBox, @NonNull CheckBox checkBox1,
      @NonNull LinearLayout linearFather, @NonNull LinearLayout linearSon,
      @NonNull SlipView slipRybgfz, @NonNull SlipView slipRybkfz, @NonNull SlipView slipYwgdfz,
      @NonNull SlipView slipYwgdjgz, @NonNull SlipView slipYxrj, @NonNull Spinner spinnerKldz,
      @NonNull Spinner spinnerQxlx, @NonNull Spinner spinnerSrlx) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.btn = btn;
    this.chckYwdjztjsn = chckYwdjztjsn;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.linearFather = linearFather;
    this.linearSon = linearSon;
    this.slipRybgfz = slipRybgfz;
    this.slipRybkfz = slipRybkfz;
    this.slipYwgdfz = slipYwgdfz;
    this.slipYwgdjgz = slipYwgdjgz;
    this.slipYxrj = slipYxrj;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
    this.spinnerSrlx = spinnerSrlx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity10rywcgqBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither parented nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity10rywcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does it when attachToParent is
    // true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.hgm400_activity_10rywcgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity10rywcgqBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Every check breaks to the same place, and id is reassigned before each search, so the error
    // path always sees the id that failed.
    missingId: {
      id = R.id.LinearLayout01;
      LinearLayout LinearLayout01 = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayout01 == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.chck_ywdjztjsn;
      // A view whose class differs from CheckBox would fail with a ClassCastException at this
      // assignment, not with the missing-view message.
      CheckBox chckYwdjztjsn = ViewBindings.findChildViewById(rootView, id);
      if (chckYwdjztjsn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkBox1;
      CheckBox checkBox1 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox1 == null) {
        break missingId;
      }

      id = R.id.linear_father;
      LinearLayout linearFather = ViewBindings.findChildViewById(rootView, id);
      if (linearFather == null) {
        break missingId;
      }

      id = R.id.linear_son;
      LinearLayout linearSon = ViewBindings.findChildViewById(rootView, id);
      if (linearSon == null) {
        break missingId;
      }

      id = R.id.slip_rybgfz;
      SlipView slipRybgfz = ViewBindings.findChildViewById(rootView, id);
      if (slipRybgfz == null) {
        break missingId;
      }

      id = R.id.slip_rybkfz;
      SlipView slipRybkfz = ViewBindings.findChildViewById(rootView, id);
      if (slipRybkfz == null) {
        break missingId;
      }

      id = R.id.slip_ywgdfz;
      SlipView slipYwgdfz = ViewBindings.findChildViewById(rootView, id);
      if (slipYwgdfz == null) {
        break missingId;
      }

      id = R.id.slip_ywgdjgz;
      SlipView slipYwgdjgz = ViewBindings.findChildViewById(rootView, id);
      if (slipYwgdjgz == null) {
        break missingId;
      }

      id = R.id.slip_yxrj;
      // Example: if slip_yxrj is missing, the first eleven lookups succeed and this one breaks, so
      // the message names slip_yxrj and the three spinners are never searched.
      SlipView slipYxrj = ViewBindings.findChildViewById(rootView, id);
      if (slipYxrj == null) {
        break missingId;
      }

      id = R.id.spinner_kldz;
      Spinner spinnerKldz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKldz == null) {
        break missingId;
      }

      id = R.id.spinner_qxlx;
      Spinner spinnerQxlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQxlx == null) {
        break missingId;
      }

      id = R.id.spinner_srlx;
      Spinner spinnerSrlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSrlx == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeed; the ScrollView cast then checks the root
      // type.
      return new Hgm400Activity10rywcgqBinding((ScrollView) rootView, LinearLayout01, btn,
          chckYwdjztjsn, checkBox, checkBox1, linearFather, linearSon, slipRybgfz, slipRybkfz,
          slipYwgdfz, slipYwgdjgz, slipYxrj, spinnerKldz, spinnerQxlx, spinnerSrlx);
    }
    // The resource name comes from the root's Resources, so it resolves ids of the app package
    // that the layout uses.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
