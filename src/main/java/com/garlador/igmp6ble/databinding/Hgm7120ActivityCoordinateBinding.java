/*
 * Binds the views of the hgm7120_activity_coordinate layout, whose root is a ScrollView, to typed
 * fields. The inflate overloads inflate the layout and hand the root to bind, or bind can be given
 * a tree that is already inflated. bind finds 31 child views in a fixed order: three buttons, two
 * EditTexts, a label, eight slipX and eight slipY views, a spinner, and eight zb LinearLayouts. If
 * any is missing it throws, naming the first id not found; otherwise it passes them all to the
 * private constructor.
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

/**
 * Only bind can create an instance, and it does so only after every lookup has returned non-null,
 * so no public field is ever null on a live binding.
 */
public final class Hgm7120ActivityCoordinateBinding implements ViewBinding {
  /**
   * The inflated root, cast to ScrollView in bind; it is exposed only through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn1;

  @NonNull
  public final Button btn2;

  @NonNull
  public final Button btn3;

  /**
   * focusView and tvFocus are both EditText fields but are looked up under separate ids,
   * R.id.focusView and R.id.tv_focus, so each must exist in the layout on its own.
   */
  @NonNull
  public final EditText focusView;

  @NonNull
  public final TextView labelQxlx;

  /**
   * slipX1 to slipX8 and slipY1 to slipY8 share the type SlipViewCoordinate; bind looks up all
   * eight X entries before any Y entry.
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
   * zb1 to zb8 are the last eight lookups in bind, so a missing zb id is reported only when every
   * earlier view was found.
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
   * Takes 32 arguments, the root followed by the 31 children in bind's lookup order; swapping two
   * arguments of the same type would still compile, so the order must match the field names.
   */
  private Hgm7120ActivityCoordinateBinding(@NonNull ScrollView rootView, @NonNull Button btn1,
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

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the root typed as ScrollView, the class bind cast it to.
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller then owns the returned root and
    // must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when a parent is given, because attaching is done by
    // hand just below, and only when attachToParent is set.
    View root = inflater.inflate(R.layout.hgm7120_activity_coordinate, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException at this call.
      parent.addView(root);
    }
    // Any failure in bind surfaces here as the missing-view exception, after the root has been
    // created and, if requested, already added to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityCoordinateBinding bind(@NonNull View rootView) {
    // The first view that cannot be found leaves the block; its id is reported below.
    int id;
    // id always holds the id of the most recent lookup, so when a check breaks out, id names
    // exactly the view that was missing. For example, with slip_x3 and zb2 both absent, the break
    // happens at slip_x3, and only that id is reported.
    missingId: {
      id = R.id.btn_1;
      // The target type is inferred from this declaration, so a view with this id that is not a
      // Button fails with ClassCastException rather than being reported as missing.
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
      // SlipViewCoordinate lookups depend on the view declared under this id being of that class,
      // as with every other typed lookup here.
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

      // Reached only when all 31 lookups have succeeded; the cast to ScrollView happens only at
      // this point.
      return new Hgm7120ActivityCoordinateBinding((ScrollView) rootView, btn1, btn2, btn3, focusView,
          labelQxlx, slipX1, slipX2, slipX3, slipX4, slipX5, slipX6, slipX7, slipX8, slipY1, slipY2,
          slipY3, slipY4, slipY5, slipY6, slipY7, slipY8, spinner, tvFocus, zb1, zb2, zb3, zb4,
          zb5, zb6, zb7, zb8);
    }
    // Converts the numeric id to its resource name, in package:type/entry form, for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing stops a partly built binding from escaping; callers receive either a full binding
    // or this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
