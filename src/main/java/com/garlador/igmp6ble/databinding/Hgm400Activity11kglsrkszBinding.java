/*
 * Holds typed references to the views of the hgm400_activity_11kglsrksz layout, whose root must be
 * a ScrollView. A caller either calls inflate, which inflates that layout and hands the root to
 * bind, or calls bind on a root it already has. bind looks up five SlipView widgets, ten Spinner
 * widgets and three LinearLayout containers by id, in declaration order, and stops at the first
 * one that is absent. A built object only holds final references and does no further lookups, so
 * callers read the public fields directly.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm400Activity11kglsrkszBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to ScrollView, and getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field is final and set once by the private constructor, and only bind calls that
   * constructor, so each field holds a view that bind actually found under the root.
   */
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

  @NonNull
  public final LinearLayout view3;

  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view5;

  /**
   * The constructor is private, so the only way to get an instance is through bind after all
   * eighteen lookups have returned non-null; the constructor itself checks nothing.
   */
  private Hgm400Activity11kglsrkszBinding(@NonNull ScrollView rootView, @NonNull SlipView slipYssj1,
      @NonNull SlipView slipYssj2, @NonNull SlipView slipYssj3, @NonNull SlipView slipYssj4,
      @NonNull SlipView slipYssj5, @NonNull Spinner spinner11, @NonNull Spinner spinner12,
      @NonNull Spinner spinner21, @NonNull Spinner spinner22, @NonNull Spinner spinner31,
      @NonNull Spinner spinner32, @NonNull Spinner spinner41, @NonNull Spinner spinner42,
      @NonNull Spinner spinner51, @NonNull Spinner spinner52, @NonNull LinearLayout view3,
      @NonNull LinearLayout view4, @NonNull LinearLayout view5) {
    this.rootView = rootView;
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
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
  }

  /**
   * Returns the same ScrollView on every call, with no lookup or inflation.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static Hgm400Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and then calling addView below keeps the attaching in one place, while a
    // non-null parent still lets the inflater give the root layout params of the parent's type.
    View root = inflater.inflate(R.layout.hgm400_activity_11kglsrksz, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required id is missing, the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity11kglsrkszBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // The labeled block sends every failed lookup to the same throw below through break, and only
    // the return at the end of the block avoids it.
    missingId: {
      id = R.id.slip_yssj1;
      // findChildViewById gives null when nothing under rootView has this id. The assignment
      // target fixes the type, so a view of another class with this id fails with
      // ClassCastException rather than null.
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

      // Example: if all five SlipView lookups succeed and spinner11 is absent, break leaves id
      // equal to R.id.spinner11 and the exception names that entry; spinner12 through view5 are
      // never looked up.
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

      id = R.id.spinner52;
      Spinner spinner52 = ViewBindings.findChildViewById(rootView, id);
      if (spinner52 == null) {
        break missingId;
      }

      id = R.id.view3;
      LinearLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      LinearLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view5;
      LinearLayout view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ScrollView; any other root throws
      // ClassCastException here, even after every lookup has succeeded.
      return new Hgm400Activity11kglsrkszBinding((ScrollView) rootView, slipYssj1, slipYssj2,
          slipYssj3, slipYssj4, slipYssj5, spinner11, spinner12, spinner21, spinner22, spinner31,
          spinner32, spinner41, spinner42, spinner51, spinner52, view3, view4, view5);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable name, such as one ending in id/view5 when view5 is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported. If several are absent, each call reveals only the
    // earliest one in the lookup order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
