/*
 * Binds the hgm4000_activity_11kglsrksz layout, a ScrollView root with seventeen required
 * children: five SlipViews, ten spinners and two linear layouts. The layout can be inflated
 * through either inflate overload or an existing root can be given to bind, and both paths go
 * through the same lookup sequence. bind fills every field before the private constructor runs, so
 * a returned binding is complete, and an absent child makes bind throw with that child's resource
 * name. getRoot gives back the ScrollView, which is the view to place on screen.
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

public final class Hgm4000Activity11kglsrkszBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind means the layout's top view has to be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five SlipView fields are numbered 1 to 5 after their IDs slip_yssj1 to slip_yssj5, and
   * each is looked up separately.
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

  /**
   * The ten spinners are named in pairs, 11 and 12 up to 51 and 52, and bind requires every one of
   * them; none is optional.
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
   * view4 and view5 are the only LinearLayout children bound here and are looked up last, after
   * every spinner.
   */
  @NonNull
  public final LinearLayout view4;

  @NonNull
  public final LinearLayout view5;

  /**
   * Private, so bind is the only way to build an instance; by the time it runs, all seventeen
   * references are non-null.
   */
  private Hgm4000Activity11kglsrkszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipYssj1, @NonNull SlipView slipYssj2, @NonNull SlipView slipYssj3,
      @NonNull SlipView slipYssj4, @NonNull SlipView slipYssj5, @NonNull Spinner spinner11,
      @NonNull Spinner spinner12, @NonNull Spinner spinner21, @NonNull Spinner spinner22,
      @NonNull Spinner spinner31, @NonNull Spinner spinner32, @NonNull Spinner spinner41,
      @NonNull Spinner spinner42, @NonNull Spinner spinner51, @NonNull Spinner spinner52,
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
    this.view4 = view4;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; layout_ attributes on the root are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity11kglsrkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the ScrollView itself rather than the parent;
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.hgm4000_activity_11kglsrksz, parent, false);
    // A true flag needs a non-null parent; the root is added before bind runs its lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity11kglsrkszBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Order follows the ASCII order of the ID names: slip_yssj1 to slip_yssj5, then spinner11 to
    // spinner52, then view4 and view5. id keeps the last ID tried, so the first absence in this
    // order is the one reported; for example, with spinner21 and view4 both absent, the break
    // happens at spinner21 and view4 is never checked.
    missingId: {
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

      // Reached only if all seventeen lookups returned a view; the remaining failure point is the
      // cast to ScrollView.
      return new Hgm4000Activity11kglsrkszBinding((ScrollView) rootView, slipYssj1, slipYssj2,
          slipYssj3, slipYssj4, slipYssj5, spinner11, spinner12, spinner21, spinner22, spinner31,
          spinner32, spinner41, spinner42, spinner51, spinner52, view4, view5);
    }
    // Converts the stored numeric ID into its package:type/entry name so the message is readable,
    // for example ending in id/spinner21 for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing in bind catches a layout that lacks a required child before any field can be used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
