/*
 * Holds typed references to the views of the hgm1790_activity_14dsbkjsz layout, whose root is a
 * ScrollView. Callers either use an inflate overload or pass an already inflated root to bind, and
 * both routes end in bind. bind looks up each required child by id and only then calls the private
 * constructor. A missing child stops binding with a NullPointerException that names its id, so
 * every instance holds all eleven child views. Fields are final and set once, so an instance stays
 * tied to the view tree it was built from.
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

public final class Hgm1790Activity14dsbkjszBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ScrollView because bind casts the root
   * it receives to that class.
   */
  @NonNull
  private final ScrollView rootView;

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
   * Only bind calls this, and only after every lookup has returned a view, so none of these
   * arguments is null.
   */
  private Hgm1790Activity14dsbkjszBinding(@NonNull ScrollView rootView, @NonNull CheckBox ckbDskj,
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
  public static Hgm1790Activity14dsbkjszBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere; the
    // caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity14dsbkjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attach is false because
    // LayoutInflater.inflate returns the parent, not the new view, when it attaches. Adding the
    // view by hand keeps root as the inflated ScrollView that bind needs.
    View root = inflater.inflate(R.layout.hgm1790_activity_14dsbkjsz, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity14dsbkjszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before it searches, so a break out of this block leaves id holding
    // the lookup that failed. If several views are missing, the first in this order is reported.
    // For example, if only viewDayInWeek is absent, nine lookups succeed and id equals
    // R.id.viewDayInWeek at the break.
    missingId: {
      id = R.id.ckb_dskj;
      // The search covers the views below rootView. The result is cast to the local's type, so a
      // view of another class under this id fails with ClassCastException rather than taking the
      // null path.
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

      id = R.id.spinner_kjf;
      Spinner spinnerKjf = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKjf == null) {
        break missingId;
      }

      // Field names drop the underscores of the ids and capitalise the next letter, so
      // spinner_kjr_y becomes spinnerKjrY.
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

      // This is reached only when all eleven lookups found a view. The cast requires the view
      // passed to bind to be a ScrollView; any other root throws ClassCastException here.
      return new Hgm1790Activity14dsbkjszBinding((ScrollView) rootView, ckbDskj, mainView,
          slipCxyxsj, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz, viewDayInMonth,
          viewDayInWeek, viewHour);
    }
    // Turns the int id into its resource name, such as com.garlador.igmp6ble:id/viewHour, so the
    // exception names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
