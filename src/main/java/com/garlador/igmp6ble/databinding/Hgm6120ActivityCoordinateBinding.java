/*
 * Binds the views of the hgm6120_activity_coordinate layout to final fields, so callers reach them
 * without repeated id lookups. There are two ways in: inflate inflates the layout detached, adds
 * it to a parent when asked and hands the root to bind, or bind is called directly on a root that
 * is already inflated. bind looks up thirty-one child views by id in a fixed order and stops at
 * the first one that is absent, throwing with that id's name. Otherwise it passes all of them,
 * with the root, to the private constructor, so every field of a returned binding refers to a view
 * found in the tree.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipViewCoordinate;

public final class Hgm6120ActivityCoordinateBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, typed as the ScrollView that bind casts the root to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * btn1 to btn3 come from ids btn_1 to btn_3; the field names drop the underscore, so search the
   * layout by id, not by field name.
   */
  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  /**
   * focusView and tvFocus are separate EditText views, found under the ids focusView and tv_focus,
   * and bind requires both.
   */
  @NonNull
  public final EditText focusView;

  @NonNull
  public final TextView labelQxlx;

  /**
   * slipX1 to slipX8 and slipY1 to slipY8 come from ids slip_x1 to slip_x8 and slip_y1 to slip_y8.
   * Adding another needs a field, a constructor parameter, a lookup in bind and a matching view in
   * the layout, or bind throws.
   */
  @NonNull
  public final SlipViewCoordinate slipX1;

  @NonNull
  public final SlipViewCoordinate slipX2;

  @NonNull
  public final SlipViewCoordinate slipX3;

  @NonNull
  public final SlipViewCoordinate slipX4;

  @NonNull
  public final SlipViewCoordinate slipX5;

  @NonNull
  public final SlipViewCoordinate slipX6;

  @NonNull
  public final SlipViewCoordinate slipX7;

  @NonNull
  public final SlipViewCoordinate slipX8;

  @NonNull
  public final SlipViewCoordinate slipY1;

  @NonNull
  public final SlipViewCoordinate slipY2;

  @NonNull
  public final SlipViewCoordinate slipY3;

  @NonNull
  public final SlipViewCoordinate slipY4;

  @NonNull
  public final SlipViewCoordinate slipY5;

  @NonNull
  public final SlipViewCoordinate slipY6;

  @NonNull
  public final SlipViewCoordinate slipY7;

  @NonNull
  public final SlipViewCoordinate slipY8;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText tvFocus;

  /**
   * zb1 to zb8 use the same names in code and in the layout ids, and bind looks them up last.
   */
  @NonNull
  public final LinearLayout zb1;

  @NonNull
  public final LinearLayout zb2;

  @NonNull
  public final LinearLayout zb3;

  @NonNull
  public final LinearLayout zb4;

  @NonNull
  public final LinearLayout zb5;

  @NonNull
  public final LinearLayout zb6;

  @NonNull
  public final LinearLayout zb7;

  @NonNull
  public final LinearLayout zb8;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the call in bind: many parameters share a type, so swapping two
   * of them would compile and quietly wire fields to the wrong views.
   */
  private Hgm6120ActivityCoordinateBinding(@NonNull ScrollView rootView, @NonNull Button btn1,
      @NonNull Button btn2, @NonNull Button btn3, @NonNull EditText focusView,
      @NonNull TextView labelQxlx, @NonNull SlipViewCoordinate slipX1,
      @NonNull SlipViewCoordinate slipX2, @NonNull SlipViewCoordinate slipX3,
      @NonNull SlipViewCoordinate slipX4, @NonNull SlipViewCoordinate slipX5,
      @NonNull SlipViewCoordinate slipX6, @NonNull SlipViewCoordinate slipX7,
      @NonNull SlipViewCoordinate slipX8, @NonNull SlipViewCoordinate slipY1,
      @NonNull SlipViewCoordinate slipY2, @NonNull SlipViewCoordinate slipY3,
      @NonNull SlipViewCoordinate slipY4, @NonNull SlipViewCoordinate slipY5,
      @NonNull SlipViewCoordinate slipY6, @NonNull SlipViewCoordinate slipY7,
      @NonNull SlipViewCoordinate slipY8, @NonNull Spinner spinner, @NonNull EditText tvFocus,
      @NonNull LinearLayout zb1, @NonNull LinearLayout zb2, @NonNull LinearLayout zb3,
      @NonNull LinearLayout zb4, @NonNull LinearLayout zb5, @NonNull LinearLayout zb6,
      @NonNull LinearLayout zb7, @NonNull LinearLayout zb8) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.focusView = focusView;
    this.labelQxlx = labelQxlx;
    this.slipX1 = slipX1;
    this.slipX2 = slipX2;
    this.slipX3 = slipX3;
    this.slipX4 = slipX4;
    this.slipX5 = slipX5;
    this.slipX6 = slipX6;
    this.slipX7 = slipX7;
    this.slipX8 = slipX8;
    this.slipY1 = slipY1;
    this.slipY2 = slipY2;
    this.slipY3 = slipY3;
    this.slipY4 = slipY4;
    this.slipY5 = slipY5;
    this.slipY6 = slipY6;
    this.slipY7 = slipY7;
    this.slipY8 = slipY8;
    this.spinner = spinner;
    this.tvFocus = tvFocus;
    this.zb1 = zb1;
    this.zb2 = zb2;
    this.zb3 = zb3;
    this.zb4 = zb4;
    this.zb5 = zb5;
    this.zb6 = zb6;
    this.zb7 = zb7;
    this.zb8 = zb8;
  }

  /**
   * Returns the ScrollView given to the constructor; after inflate this is the view to pass to
   * setContentView.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the returned root is detached and the caller must attach
   * it.
   */
  @NonNull
  public static Hgm6120ActivityCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120ActivityCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent can still supply layout params, but the
    // inflater returns the layout root rather than the parent, which keeps the ScrollView cast in
    // bind valid.
    View root = inflater.inflate(R.layout.hgm6120_activity_coordinate, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException, so a
    // caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so if a view is missing the exception is thrown while the root
    // stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any root that is already inflated. rootView must be a ScrollView, or the cast at the
   * end throws ClassCastException, and it does so only after all lookups have succeeded.
   */
  @NonNull
  public static Hgm6120ActivityCoordinateBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set for the error message.
    int id;
    // Each failed check breaks out of this labeled block to the single error path below, and the
    // only other exit is the return, so one throw serves all thirty-one lookups.
    missingId: {
      // Lookups run in field order, so when several views are absent only the first one in this
      // sequence is reported. For example, with btn_2 and spinner both absent, control leaves at
      // btn_2 and the message names btn_2.
      id = R.id.btn_1;
      // findChildViewById searches the views under rootView, not rootView itself. Its generic
      // result is cast to the declared type here, so an id that belongs to a different widget
      // class fails with ClassCastException instead of returning null.
      Button btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn_2;
      Button btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn_3;
      Button btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.focusView;
      EditText focusView = ViewBindings.findChildViewById(rootView, id);
      if (focusView == null) {
        break missingId;
      }

      id = R.id.label_qxlx;
      TextView labelQxlx = ViewBindings.findChildViewById(rootView, id);
      if (labelQxlx == null) {
        break missingId;
      }

      id = R.id.slip_x1;
      SlipViewCoordinate slipX1 = ViewBindings.findChildViewById(rootView, id);
      if (slipX1 == null) {
        break missingId;
      }

      id = R.id.slip_x2;
      SlipViewCoordinate slipX2 = ViewBindings.findChildViewById(rootView, id);
      if (slipX2 == null) {
        break missingId;
      }

      id = R.id.slip_x3;
      SlipViewCoordinate slipX3 = ViewBindings.findChildViewById(rootView, id);
      if (slipX3 == null) {
        break missingId;
      }

      id = R.id.slip_x4;
      SlipViewCoordinate slipX4 = ViewBindings.findChildViewById(rootView, id);
      if (slipX4 == null) {
        break missingId;
      }

      id = R.id.slip_x5;
      SlipViewCoordinate slipX5 = ViewBindings.findChildViewById(rootView, id);
      if (slipX5 == null) {
        break missingId;
      }

      id = R.id.slip_x6;
      SlipViewCoordinate slipX6 = ViewBindings.findChildViewById(rootView, id);
      if (slipX6 == null) {
        break missingId;
      }

      id = R.id.slip_x7;
      SlipViewCoordinate slipX7 = ViewBindings.findChildViewById(rootView, id);
      if (slipX7 == null) {
        break missingId;
      }

      id = R.id.slip_x8;
      SlipViewCoordinate slipX8 = ViewBindings.findChildViewById(rootView, id);
      if (slipX8 == null) {
        break missingId;
      }

      id = R.id.slip_y1;
      SlipViewCoordinate slipY1 = ViewBindings.findChildViewById(rootView, id);
      if (slipY1 == null) {
        break missingId;
      }

      id = R.id.slip_y2;
      SlipViewCoordinate slipY2 = ViewBindings.findChildViewById(rootView, id);
      if (slipY2 == null) {
        break missingId;
      }

      id = R.id.slip_y3;
      SlipViewCoordinate slipY3 = ViewBindings.findChildViewById(rootView, id);
      if (slipY3 == null) {
        break missingId;
      }

      id = R.id.slip_y4;
      SlipViewCoordinate slipY4 = ViewBindings.findChildViewById(rootView, id);
      if (slipY4 == null) {
        break missingId;
      }

      id = R.id.slip_y5;
      SlipViewCoordinate slipY5 = ViewBindings.findChildViewById(rootView, id);
      if (slipY5 == null) {
        break missingId;
      }

      id = R.id.slip_y6;
      SlipViewCoordinate slipY6 = ViewBindings.findChildViewById(rootView, id);
      if (slipY6 == null) {
        break missingId;
      }

      id = R.id.slip_y7;
      SlipViewCoordinate slipY7 = ViewBindings.findChildViewById(rootView, id);
      if (slipY7 == null) {
        break missingId;
      }

      id = R.id.slip_y8;
      SlipViewCoordinate slipY8 = ViewBindings.findChildViewById(rootView, id);
      if (slipY8 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      EditText tvFocus = ViewBindings.findChildViewById(rootView, id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.zb1;
      LinearLayout zb1 = ViewBindings.findChildViewById(rootView, id);
      if (zb1 == null) {
        break missingId;
      }

      id = R.id.zb2;
      LinearLayout zb2 = ViewBindings.findChildViewById(rootView, id);
      if (zb2 == null) {
        break missingId;
      }

      id = R.id.zb3;
      LinearLayout zb3 = ViewBindings.findChildViewById(rootView, id);
      if (zb3 == null) {
        break missingId;
      }

      id = R.id.zb4;
      LinearLayout zb4 = ViewBindings.findChildViewById(rootView, id);
      if (zb4 == null) {
        break missingId;
      }

      id = R.id.zb5;
      LinearLayout zb5 = ViewBindings.findChildViewById(rootView, id);
      if (zb5 == null) {
        break missingId;
      }

      id = R.id.zb6;
      LinearLayout zb6 = ViewBindings.findChildViewById(rootView, id);
      if (zb6 == null) {
        break missingId;
      }

      id = R.id.zb7;
      LinearLayout zb7 = ViewBindings.findChildViewById(rootView, id);
      if (zb7 == null) {
        break missingId;
      }

      id = R.id.zb8;
      LinearLayout zb8 = ViewBindings.findChildViewById(rootView, id);
      if (zb8 == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null.
      return new Hgm6120ActivityCoordinateBinding((ScrollView) rootView, btn1, btn2, btn3, focusView,
          labelQxlx, slipX1, slipX2, slipX3, slipX4, slipX5, slipX6, slipX7, slipX8, slipY1, slipY2,
          slipY3, slipY4, slipY5, slipY6, slipY7, slipY8, spinner, tvFocus, zb1, zb2, zb3, zb4, zb5,
          zb6, zb7, zb8);
    }
    // id still holds the failing lookup's id, because break leaves it unchanged; getResourceName
    // turns it into package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means that every successful call keeps the @NonNull
    // return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
