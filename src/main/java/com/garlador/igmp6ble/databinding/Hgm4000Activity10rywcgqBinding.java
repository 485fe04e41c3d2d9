/*
 * Binds the hgm4000_activity_10rywcgq layout: a ScrollView root plus fifteen required children,
 * made up of buttons, check boxes, linear layouts, SlipViews and spinners. The two inflate
 * overloads build the view tree and pass its root to bind, which can also be called directly on a
 * root that already exists. bind looks up the children in a fixed order, stops at the first one
 * that is absent and throws, and otherwise hands all of them to the private constructor. Each
 * field is public and final, so callers read the views directly and the references cannot be
 * swapped afterwards.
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

public final class Hgm4000Activity10rywcgqBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind's cast makes a ScrollView top view a
   * requirement of the layout.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is set once in the constructor and never reassigned, so a caller can
   * cache any of them for as long as it keeps the binding.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final Button btn;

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
   * Only bind calls this, after every one of the fifteen lookups has returned a view, so no
   * argument here is null.
   */
  private Hgm4000Activity10rywcgqBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull Button btn, @NonNull CheckBox chckYwdjztjsn,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBox1, @NonNull LinearLayout linearFather,
      @NonNull LinearLayout linearSon, @NonNull SlipView slipRybgfz, @NonNull SlipView slipRybkfz,
      @NonNull SlipView slipYwgdfz, @NonNull SlipView slipYwgdjgz, @NonNull SlipView slipYxrj,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx, @NonNull Spinner spinnerSrlx) {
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
  public static Hgm4000Activity10rywcgqBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the caller adds getRoot to a container
    // itself if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity10rywcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's ScrollView and not the
    // parent, which is what bind casts; parent only supplies layout params here.
    View root = inflater.inflate(R.layout.hgm4000_activity_10rywcgq, parent, false);
    // Attaching is done by hand after inflation; a true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity10rywcgqBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Lookups run in the ASCII order of the ID names, uppercase before lowercase, so
    // chck_ywdjztjsn is checked before checkBox and slip_ywgdfz before slip_ywgdjgz; when several
    // children are absent, the earliest in this order is reported. For example, with both
    // slip_yxrj and spinner_kldz absent, id stays R.id.slip_yxrj and the message names it.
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

      // Reached only when all fifteen children were found; the cast on rootView is the last thing
      // that can fail.
      return new Hgm4000Activity10rywcgqBinding((ScrollView) rootView, LinearLayout01, btn,
          chckYwdjztjsn, checkBox, checkBox1, linearFather, linearSon, slipRybgfz, slipRybkfz,
          slipYwgdfz, slipYwgdjgz, slipYxrj, spinnerKldz, spinnerQxlx, spinnerSrlx);
    }
    // id still holds the ID whose lookup broke out of the block, and getResourceName gives its
    // readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a mismatch between the layout and this class as soon as binding is attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
