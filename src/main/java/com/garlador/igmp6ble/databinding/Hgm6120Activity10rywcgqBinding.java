/*
 * Binds the hgm6120_activity_10rywcgq layout to a holder of nine child views plus the ScrollView
 * root. inflate builds the tree from the resource, and bind fetches a Button, two CheckBoxes, five
 * SlipViews and a Spinner beneath the root. The private constructor only copies references, so
 * every check lives in bind, which either returns a full holder or throws naming the first id it
 * could not find.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm6120Activity10rywcgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  /**
   * A separate view from checkBox, with its own id and its own lookup in bind.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final SlipView slipRybgfz;

  @NonNull
  public final SlipView slipRybkfz;

  @NonNull
  public final SlipView slipYwgdjgz;

  @NonNull
  public final SlipView slipYwgdtjz;

  @NonNull
  public final SlipView slipYxrj;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so a swap would
   * still compile.
   */
  private Hgm6120Activity10rywcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull CheckBox checkBox1, @NonNull SlipView slipRybgfz,
      @NonNull SlipView slipRybkfz, @NonNull SlipView slipYwgdjgz, @NonNull SlipView slipYwgdtjz,
      @NonNull SlipView slipYxrj, @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.checkBox1 = checkBox1;
    this.slipRybgfz = slipRybgfz;
    this.slipRybkfz = slipRybkfz;
    this.slipYwgdjgz = slipYwgdjgz;
    this.slipYwgdtjz = slipYwgdtjz;
    this.slipYxrj = slipYxrj;
    this.spinnerQxlx = spinnerQxlx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120Activity10rywcgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity10rywcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built without attaching, so the returned view is the layout's own ScrollView,
    // which bind needs for its cast.
    View root = inflater.inflate(R.layout.hgm6120_activity_10rywcgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity10rywcgqBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    // findChildViewById searches the children of rootView for each id, one view per lookup, in the
    // order written.
    missingId: {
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

      id = R.id.slip_ywgdjgz;
      SlipView slipYwgdjgz = ViewBindings.findChildViewById(rootView, id);
      if (slipYwgdjgz == null) {
        break missingId;
      }

      id = R.id.slip_ywgdtjz;
      SlipView slipYwgdtjz = ViewBindings.findChildViewById(rootView, id);
      if (slipYwgdtjz == null) {
        break missingId;
      }

      id = R.id.slip_yxrj;
      SlipView slipYxrj = ViewBindings.findChildViewById(rootView, id);
      if (slipYxrj == null) {
        break missingId;
      }

      id = R.id.spinner_qxlx;
      Spinner spinnerQxlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQxlx == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so each @NonNull field holds a real
      // view.
      return new Hgm6120Activity10rywcgqBinding((ScrollView) rootView, btn, checkBox, checkBox1,
          slipRybgfz, slipRybkfz, slipYwgdjgz, slipYwgdtjz, slipYxrj, spinnerQxlx);
    }
    // id still holds the value set just before the failing lookup. For example, it is
    // R.id.slip_ywgdjgz if the five views before it were found and that one was not.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException rather than a checked exception, so callers of inflate and
    // bind need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
