/*
 * Holds typed references to eleven views of the hgm400_activity_14dsbkjsz layout, whose root must
 * be a ScrollView: one CheckBox, one SlipView, five Spinner widgets and four LinearLayout
 * containers. inflate inflates that layout and passes the root to bind, which looks up each view
 * by id in declaration order and throws on the first one absent. The ids and view types are those
 * of Hgm400Activity13dskjszBinding without spinner_dzsz. So any root that passes that class's bind
 * also passes this one.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class Hgm400Activity14dsbkjszBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to ScrollView; getRoot hands back this same object.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Public fields are final and filled only by bind's successful path, so none is null on a
   * returned instance.
   */
  @NonNull
  public final CheckBox ckbDskj;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final SlipView slipCxyxsj;

  @NonNull
  public final Spinner spinnerKjf;

  @NonNull
  public final Spinner spinnerKjrY;

  @NonNull
  public final Spinner spinnerKjrZ;

  @NonNull
  public final Spinner spinnerKjs;

  @NonNull
  public final Spinner spinnerXhxz;

  @NonNull
  public final LinearLayout viewDayInMonth;

  @NonNull
  public final LinearLayout viewDayInWeek;

  @NonNull
  public final LinearLayout viewHour;

  /**
   * Private, so an instance exists only once bind has found all eleven views; no checks happen
   * here.
   */
  private Hgm400Activity14dsbkjszBinding(@NonNull ScrollView rootView, @NonNull CheckBox ckbDskj,
      @NonNull LinearLayout mainView, @NonNull SlipView slipCxyxsj, @NonNull Spinner spinnerKjf,
      @NonNull Spinner spinnerKjrY, @NonNull Spinner spinnerKjrZ, @NonNull Spinner spinnerKjs,
      @NonNull Spinner spinnerXhxz, @NonNull LinearLayout viewDayInMonth,
      @NonNull LinearLayout viewDayInWeek, @NonNull LinearLayout viewHour) {
    this.rootView = rootView;
    this.ckbDskj = ckbDskj;
    this.mainView = mainView;
    this.slipCxyxsj = slipCxyxsj;
    this.spinnerKjf = spinnerKjf;
    this.spinnerKjrY = spinnerKjrY;
    this.spinnerKjrZ = spinnerKjrZ;
    this.spinnerKjs = spinnerKjs;
    this.spinnerXhxz = spinnerXhxz;
    this.viewDayInMonth = viewDayInMonth;
    this.viewDayInWeek = viewDayInWeek;
    this.viewHour = viewHour;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity14dsbkjszBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity14dsbkjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attaching to the addView call below, while a non-null parent still lets
    // the inflater build matching layout params for the root.
    View root = inflater.inflate(R.layout.hgm400_activity_14dsbkjsz, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because bind runs after addView, a missing id throws with the root already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity14dsbkjszBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // Every failed lookup breaks to the single throw after this block; only the return at its end
    // bypasses it.
    missingId: {
      id = R.id.ckb_dskj;
      // findChildViewById gives null if no view under rootView has this id. A view with this id
      // but another class throws ClassCastException at the assignment.
      CheckBox ckbDskj = ViewBindings.findChildViewById(rootView, id);
      if (ckbDskj == null) {
        break missingId;
      }

      id = R.id.mainView;
      LinearLayout mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.slip_cxyxsj;
      SlipView slipCxyxsj = ViewBindings.findChildViewById(rootView, id);
      if (slipCxyxsj == null) {
        break missingId;
      }

      // Example: if ckb_dskj, mainView and slip_cxyxsj are found but spinner_kjf is absent, id
      // holds R.id.spinner_kjf, and none of the later seven views are looked up.
      id = R.id.spinner_kjf;
      Spinner spinnerKjf = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKjf == null) {
        break missingId;
      }

      id = R.id.spinner_kjr_y;
      Spinner spinnerKjrY = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKjrY == null) {
        break missingId;
      }

      id = R.id.spinner_kjr_z;
      Spinner spinnerKjrZ = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKjrZ == null) {
        break missingId;
      }

      id = R.id.spinner_kjs;
      Spinner spinnerKjs = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKjs == null) {
        break missingId;
      }

      id = R.id.spinner_xhxz;
      Spinner spinnerXhxz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerXhxz == null) {
        break missingId;
      }

      id = R.id.viewDayInMonth;
      LinearLayout viewDayInMonth = ViewBindings.findChildViewById(rootView, id);
      if (viewDayInMonth == null) {
        break missingId;
      }

      id = R.id.viewDayInWeek;
      LinearLayout viewDayInWeek = ViewBindings.findChildViewById(rootView, id);
      if (viewDayInWeek == null) {
        break missingId;
      }

      id = R.id.viewHour;
      LinearLayout viewHour = ViewBindings.findChildViewById(rootView, id);
      if (viewHour == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a ScrollView, even after all
      // eleven lookups succeed.
      return new Hgm400Activity14dsbkjszBinding((ScrollView) rootView, ckbDskj, mainView,
          slipCxyxsj, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz, viewDayInMonth,
          viewDayInWeek, viewHour);
    }
    // getResourceName yields the package:type/entry name of the first missing id, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
