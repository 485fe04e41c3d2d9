/*
 * Binds the layout R.layout.hgm6120_activity_14dsbkjsz to eleven typed children plus its
 * ScrollView root: one CheckBox, four LinearLayouts, one SlipView and five Spinners. inflate
 * creates the view tree and passes it to bind. bind looks each child up by id in a fixed order and
 * stops at the first absent one. Only after every lookup succeeds does it call the private
 * constructor, so a returned object never holds a null reference. The class only stores these
 * views; it never reads or changes their state.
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

public final class Hgm6120Activity14dsbkjszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox ckbDskj;

  /**
   * Found through ViewBindings.findChildViewById, which searches the root's children and their
   * descendants but not the root itself. So this LinearLayout is a view inside the ScrollView.
   */
  @NonNull
  public final LinearLayout mainView;

  /**
   * Typed as SlipView, so the view with id slip_cxyxsj must be that class or a subclass. Otherwise
   * the assignment in bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final SlipView slipCxyxsj;

  @NonNull
  public final Spinner spinnerKjf;

  /**
   * Field names follow the ids with each underscore dropped and the next letter upper-cased. For
   * example, spinner_kjr_y becomes spinnerKjrY and spinner_kjr_z becomes spinnerKjrZ.
   */
  @NonNull
  public final Spinner spinnerKjrY;

  @NonNull
  public final Spinner spinnerKjrZ;

  @NonNull
  public final Spinner spinnerKjs;

  @NonNull
  public final Spinner spinnerXhxz;

  /**
   * Held as plain LinearLayout references; this class never changes their visibility or contents.
   */
  @NonNull
  public final LinearLayout viewDayInMonth;

  @NonNull
  public final LinearLayout viewDayInWeek;

  @NonNull
  public final LinearLayout viewHour;

  /**
   * Only bind calls this, once all eleven lookups have returned non-null views.
   */
  private Hgm6120Activity14dsbkjszBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox ckbDskj, @NonNull LinearLayout mainView, @NonNull SlipView slipCxyxsj,
      @NonNull Spinner spinnerKjf, @NonNull Spinner spinnerKjrY, @NonNull Spinner spinnerKjrZ,
      @NonNull Spinner spinnerKjs, @NonNull Spinner spinnerXhxz,
      @NonNull LinearLayout viewDayInMonth, @NonNull LinearLayout viewDayInWeek,
      @NonNull LinearLayout viewHour) {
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
  public static Hgm6120Activity14dsbkjszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity14dsbkjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the root gets that parent's layout parameters but is not added here.
    // It is added below only when attachToParent is true, which then requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.hgm6120_activity_14dsbkjsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity14dsbkjszBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The checkbox is looked up first. A layout missing several of these views therefore reports
      // ckb_dskj before any other.
      id = R.id.ckb_dskj;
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

      // The cast needs the layout's root element to be a ScrollView. It is reached only after
      // every child is found.
      return new Hgm6120Activity14dsbkjszBinding((ScrollView) rootView, ckbDskj, mainView,
          slipCxyxsj, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz,
          viewDayInMonth, viewDayInWeek, viewHour);
    }
    // For example, if spinner_kjs is the first absent id, the NullPointerException message ends
    // with a name of the form package:id/spinner_kjs. spinner_xhxz and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
