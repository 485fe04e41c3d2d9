/*
 * Binds the views of one inflated layout, a ScrollView root holding two Buttons, eight
 * LinearLayouts, a Spinner, a TextView and sixteen SlipViews, to typed final fields so callers can
 * reach them without their own lookups. Both inflate overloads inflate
 * R.layout.hgm6120_activity_cgqqx and hand the result to bind. bind is the only path to the
 * private constructor. It looks up every required view by id in a fixed order and either returns a
 * binding with all fields set or throws, so an instance never holds a null field.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Each field is final and assigned once in the constructor. getRoot returns the ScrollView the
 * layout was inflated as.
 */
public final class Hgm6120ActivityCgqqxBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is filled by bind from the id of the same name, e.g. btnOk from
   * R.id.btnOk. Their order matches the constructor parameters and the lookup order in bind.
   */
  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final LinearLayout point1;

  @NonNull
  public final LinearLayout point2;

  @NonNull
  public final LinearLayout point3;

  @NonNull
  public final LinearLayout point4;

  @NonNull
  public final LinearLayout point5;

  @NonNull
  public final LinearLayout point6;

  @NonNull
  public final LinearLayout point7;

  @NonNull
  public final LinearLayout point8;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textView1;

  /**
   * x1 to x8 and y1 to y8 are sixteen separate SlipView lookups. bind checks every x field before
   * any y field, which decides which id is reported when several are absent.
   */
  @NonNull
  public final SlipView x1;

  @NonNull
  public final SlipView x2;

  @NonNull
  public final SlipView x3;

  @NonNull
  public final SlipView x4;

  @NonNull
  public final SlipView x5;

  @NonNull
  public final SlipView x6;

  @NonNull
  public final SlipView x7;

  @NonNull
  public final SlipView x8;

  @NonNull
  public final SlipView y1;

  @NonNull
  public final SlipView y2;

  @NonNull
  public final SlipView y3;

  @NonNull
  public final SlipView y4;

  @NonNull
  public final SlipView y5;

  @NonNull
  public final SlipView y6;

  @NonNull
  public final SlipView y7;

  @NonNull
  public final SlipView y8;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. It stores the
   * passed references as given and does no checks of its own, relying on bind for the non-null
   * guarantee.
   */
  private Hgm6120ActivityCgqqxBinding(@NonNull ScrollView rootView, @NonNull Button btnOk,
      @NonNull Button btnReset, @NonNull LinearLayout point1, @NonNull LinearLayout point2,
      @NonNull LinearLayout point3, @NonNull LinearLayout point4, @NonNull LinearLayout point5,
      @NonNull LinearLayout point6, @NonNull LinearLayout point7, @NonNull LinearLayout point8,
      @NonNull Spinner spinner, @NonNull TextView textView1, @NonNull SlipView x1,
      @NonNull SlipView x2, @NonNull SlipView x3, @NonNull SlipView x4, @NonNull SlipView x5,
      @NonNull SlipView x6, @NonNull SlipView x7, @NonNull SlipView x8, @NonNull SlipView y1,
      @NonNull SlipView y2, @NonNull SlipView y3, @NonNull SlipView y4, @NonNull SlipView y5,
      @NonNull SlipView y6, @NonNull SlipView y7, @NonNull SlipView y8) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnReset = btnReset;
    this.point1 = point1;
    this.point2 = point2;
    this.point3 = point3;
    this.point4 = point4;
    this.point5 = point5;
    this.point6 = point6;
    this.point7 = point7;
    this.point8 = point8;
    this.spinner = spinner;
    this.textView1 = textView1;
    this.x1 = x1;
    this.x2 = x2;
    this.x3 = x3;
    this.x4 = x4;
    this.x5 = x5;
    this.x6 = x6;
    this.x7 = x7;
    this.x8 = x8;
    this.y1 = y1;
    this.y2 = y2;
    this.y3 = y3;
    this.y4 = y4;
    this.y5 = y5;
    this.y6 = y6;
    this.y7 = y7;
    this.y8 = y8;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use it as a ScrollView
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params generated for a parent and is
   * returned detached.
   */
  @NonNull
  public static Hgm6120ActivityCgqqxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root's layout params are built for that parent type, but always
   * with attach false. Attaching, when asked, is done afterwards by addView, so bind still
   * receives the inflated layout rather than the parent, which LayoutInflater returns when it
   * attaches.
   */
  @NonNull
  public static Hgm6120ActivityCgqqxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hgm6120_activity_cgqqx, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    // With false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be the root of the inflated layout, a ScrollView containing all 28 ids.
   * The first id not found stops the search and bind throws instead of returning, so a partly
   * matching layout never yields a binding.
   */
  @NonNull
  public static Hgm6120ActivityCgqqxBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block with break skips the return and falls through to the throw below. id is
    // written before each lookup, so it still holds the id of the view that was not found.
    missingId: {
      id = R.id.btnOk;
      // ViewBindings.findChildViewById searches rootView's descendants and returns null on no
      // match. The generic type is taken from the variable, so a view of another class under this
      // id fails with ClassCastException rather than null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.point1;
      LinearLayout point1 = ViewBindings.findChildViewById(rootView, id);
      if (point1 == null) {
        break missingId;
      }

      id = R.id.point2;
      LinearLayout point2 = ViewBindings.findChildViewById(rootView, id);
      if (point2 == null) {
        break missingId;
      }

      id = R.id.point3;
      LinearLayout point3 = ViewBindings.findChildViewById(rootView, id);
      if (point3 == null) {
        break missingId;
      }

      id = R.id.point4;
      LinearLayout point4 = ViewBindings.findChildViewById(rootView, id);
      if (point4 == null) {
        break missingId;
      }

      id = R.id.point5;
      LinearLayout point5 = ViewBindings.findChildViewById(rootView, id);
      if (point5 == null) {
        break missingId;
      }

      id = R.id.point6;
      LinearLayout point6 = ViewBindings.findChildViewById(rootView, id);
      if (point6 == null) {
        break missingId;
      }

      id = R.id.point7;
      LinearLayout point7 = ViewBindings.findChildViewById(rootView, id);
      if (point7 == null) {
        break missingId;
      }

      id = R.id.point8;
      LinearLayout point8 = ViewBindings.findChildViewById(rootView, id);
      if (point8 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.x1;
      SlipView x1 = ViewBindings.findChildViewById(rootView, id);
      if (x1 == null) {
        break missingId;
      }

      id = R.id.x2;
      SlipView x2 = ViewBindings.findChildViewById(rootView, id);
      if (x2 == null) {
        break missingId;
      }

      id = R.id.x3;
      SlipView x3 = ViewBindings.findChildViewById(rootView, id);
      if (x3 == null) {
        break missingId;
      }

      id = R.id.x4;
      SlipView x4 = ViewBindings.findChildViewById(rootView, id);
      if (x4 == null) {
        break missingId;
      }

      id = R.id.x5;
      SlipView x5 = ViewBindings.findChildViewById(rootView, id);
      if (x5 == null) {
        break missingId;
      }

      id = R.id.x6;
      SlipView x6 = ViewBindings.findChildViewById(rootView, id);
      if (x6 == null) {
        break missingId;
      }

      id = R.id.x7;
      SlipView x7 = ViewBindings.findChildViewById(rootView, id);
      if (x7 == null) {
        break missingId;
      }

      id = R.id.x8;
      SlipView x8 = ViewBindings.findChildViewById(rootView, id);
      if (x8 == null) {
        break missingId;
      }

      id = R.id.y1;
      SlipView y1 = ViewBindings.findChildViewById(rootView, id);
      if (y1 == null) {
        break missingId;
      }

      id = R.id.y2;
      SlipView y2 = ViewBindings.findChildViewById(rootView, id);
      if (y2 == null) {
        break missingId;
      }

      id = R.id.y3;
      SlipView y3 = ViewBindings.findChildViewById(rootView, id);
      if (y3 == null) {
        break missingId;
      }

      id = R.id.y4;
      SlipView y4 = ViewBindings.findChildViewById(rootView, id);
      if (y4 == null) {
        break missingId;
      }

      id = R.id.y5;
      SlipView y5 = ViewBindings.findChildViewById(rootView, id);
      if (y5 == null) {
        break missingId;
      }

      id = R.id.y6;
      SlipView y6 = ViewBindings.findChildViewById(rootView, id);
      if (y6 == null) {
        break missingId;
      }

      id = R.id.y7;
      SlipView y7 = ViewBindings.findChildViewById(rootView, id);
      if (y7 == null) {
        break missingId;
      }

      id = R.id.y8;
      SlipView y8 = ViewBindings.findChildViewById(rootView, id);
      if (y8 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The ScrollView cast comes last, so a
      // root of the wrong type throws ClassCastException here only after every child was found.
      return new Hgm6120ActivityCgqqxBinding((ScrollView) rootView, btnOk, btnReset, point1, point2,
          point3, point4, point5, point6, point7, point8, spinner, textView1, x1, x2, x3, x4, x5,
          x6, x7, x8, y1, y2, y3, y4, y5, y6, y7, y8);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For a layout
    // lacking both btnOk and spinner, the message ends in id/btnOk, since btnOk is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing required view by name at binding time instead of letting a null field
    // surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
