/*
 * Binds the views of the hgm7120_activity_dsbkjsz layout to typed fields so callers can use them
 * without repeated id lookups. Both inflate overloads build the view tree from that layout and
 * hand its root to bind. bind finds each required child by id and constructs the holder only when
 * every one is present. A missing view stops binding with an exception, so a returned holder never
 * has a null field.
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

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate; every reference is final and fixed once built.
 */
public final class Hgm7120ActivityDsbkjszBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed through getRoot, which narrows the ViewBinding
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbTjsn;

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
   * Only stores the views; bind has already checked each one for null, so no validation is
   * repeated here.
   */
  private Hgm7120ActivityDsbkjszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbTjsn,
      @NonNull CheckBox ckbDskj, @NonNull LinearLayout mainView, @NonNull SlipView slipCxyxsj,
      @NonNull Spinner spinnerKjf, @NonNull Spinner spinnerKjrY, @NonNull Spinner spinnerKjrZ,
      @NonNull Spinner spinnerKjs, @NonNull Spinner spinnerXhxz,
      @NonNull LinearLayout viewDayInMonth, @NonNull LinearLayout viewDayInWeek,
      @NonNull LinearLayout viewHour) {
    this.rootView = rootView;
    this.cbTjsn = cbTjsn;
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
  public static Hgm7120ActivityDsbkjszBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root gets no layout params from a container, and
    // the caller must place binding.getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityDsbkjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root; false
    // keeps the inflater from attaching it, and attachment happens separately below.
    View root = inflater.inflate(R.layout.hgm7120_activity_dsbkjsz, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing the exception comes after
    // the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityDsbkjszBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return, so control reaches the code after it
    // only when a lookup came back null.
    missingId: {
      id = R.id.cb_tjsn;
      // findChildViewById searches the children beneath rootView, not rootView itself; lookups run
      // in field order and stop at the first gap.
      CheckBox cbTjsn = ViewBindings.findChildViewById(rootView, id);
      if (cbTjsn == null) {
        break missingId;
      }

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

      // The cast assumes the layout's top-level element is a ScrollView; a root of another type
      // passed to bind fails here with ClassCastException, after all lookups succeed.
      return new Hgm7120ActivityDsbkjszBinding((ScrollView) rootView, cbTjsn, ckbDskj, mainView,
          slipCxyxsj, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz, viewDayInMonth,
          viewDayInWeek, viewHour);
    }
    // getResourceName turns the integer id into its full resource name, so a missing check box
    // would be reported with a name ending in id/cb_tjsn rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
