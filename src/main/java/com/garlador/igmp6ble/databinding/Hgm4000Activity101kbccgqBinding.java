/*
 * Holds typed references to the views of the hgm4000_activity_10_1kbccgq layout, whose top view is
 * a ScrollView. Both inflate overloads end in bind, and an existing root can also be passed to
 * bind directly. bind resolves every field by ID and only then calls the private constructor, so a
 * binding object never holds a null field. A missing child makes bind throw instead of returning.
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

public final class Hgm4000Activity101kbccgqBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot; bind casts it to ScrollView, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final LinearLayout linearFather;

  @NonNull
  public final LinearLayout linearSon;

  @NonNull
  public final SlipView slip0;

  @NonNull
  public final SlipView slip1;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  @NonNull
  public final Spinner spinnerSrlx;

  /**
   * Private, so instances only come from bind after every lookup has succeeded; it just stores the
   * references.
   */
  private Hgm4000Activity101kbccgqBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout LinearLayout01, @NonNull Button btn, @NonNull CheckBox checkBox,
      @NonNull CheckBox checkBox1, @NonNull LinearLayout linearFather,
      @NonNull LinearLayout linearSon, @NonNull SlipView slip0, @NonNull SlipView slip1,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx, @NonNull Spinner spinnerSrlx) {
    this.rootView = rootView;
    this.LinearLayout01 = LinearLayout01;
    this.btn = btn;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.linearFather = linearFather;
    this.linearSon = linearSon;
    this.slip0 = slip0;
    this.slip1 = slip1;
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
  public static Hgm4000Activity101kbccgqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity101kbccgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater.inflate returns the parent instead
    // of the inflated view when attachToRoot is true, and bind needs the layout's own ScrollView;
    // parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.hgm4000_activity_10_1kbccgq, parent, false);
    // attachToParent true needs a non-null parent, which gets the root through addView before bind
    // does its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity101kbccgqBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the last ID tried, so after a break it names the absent view; for example,
    // if btn is absent, the checks for checkBox through spinnerSrlx are skipped and id stays
    // R.id.btn.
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

      id = R.id.slip0;
      SlipView slip0 = ViewBindings.findChildViewById(rootView, id);
      if (slip0 == null) {
        break missingId;
      }

      id = R.id.slip1;
      SlipView slip1 = ViewBindings.findChildViewById(rootView, id);
      if (slip1 == null) {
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

      // Reached only when all eleven lookups found a view.
      return new Hgm4000Activity101kbccgqBinding((ScrollView) rootView, LinearLayout01, btn,
          checkBox, checkBox1, linearFather, linearSon, slip0, slip1, spinnerKldz, spinnerQxlx,
          spinnerSrlx);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the btn case above
    // yields a message ending in id/btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch when bind is called, not later when a field is first
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
