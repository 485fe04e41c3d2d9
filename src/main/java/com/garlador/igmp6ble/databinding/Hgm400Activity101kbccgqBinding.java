/*
 * Gives typed access to the eleven views of layout hgm400_activity_10_1kbccgq. The inflate
 * overloads build the tree and give its root to bind, which looks up three LinearLayouts, a
 * Button, two CheckBoxes, two SlipViews and three Spinners by id. All of them, plus the ScrollView
 * root, go into final fields through a private constructor. bind throws as soon as one id is
 * absent, so a returned object never holds a null view.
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

public final class Hgm400Activity101kbccgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The field keeps the capitalised spelling of its id, LinearLayout01, since only snake_case ids
   * are converted to camelCase here.
   */
  @NonNull
  public final LinearLayout LinearLayout01;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final CheckBox checkBox1;

  /**
   * linearFather and linearSon are both found by searching from the root, so the binding does not
   * depend on how they are nested in the layout.
   */
  @NonNull
  public final LinearLayout linearFather;

  @NonNull
  public final LinearLayout linearSon;

  /**
   * slip0 and slip1 are distinct ids; swapping them in the layout would swap these fields without
   * any error.
   */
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
   * Private, so instances exist only after bind has found all eleven views.
   */
  private Hgm400Activity101kbccgqBinding(@NonNull ScrollView rootView,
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
  public static Hgm400Activity101kbccgqBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity101kbccgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater, and the attachToParent flag is honoured by addView
    // below, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.hgm400_activity_10_1kbccgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity101kbccgqBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Order of lookups is the order of the checks below; the first null stops the scan, so later
    // missing views are not reported in the same run.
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
      // The search runs over the whole tree under rootView, so an id reused at two depths yields
      // whichever match the search meets first.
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

      // Last of eleven lookups; if spinner_srlx alone is missing, ten views are found and then the
      // exception names spinner_srlx.
      id = R.id.spinner_srlx;
      Spinner spinnerSrlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSrlx == null) {
        break missingId;
      }

      // The root must be a ScrollView; otherwise the cast throws ClassCastException even though
      // every child was found.
      return new Hgm400Activity101kbccgqBinding((ScrollView) rootView, LinearLayout01, btn,
          checkBox, checkBox1, linearFather, linearSon, slip0, slip1, spinnerKldz, spinnerQxlx,
          spinnerSrlx);
    }
    // getResourceName turns the int id back into its package:id/name form so the message names the
    // view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
