/*
 * Connects the hgm4000_activity_13dskjsz layout to typed references. inflate builds the view tree
 * and hands its root to bind. bind looks up twelve views by id below that root and stores them,
 * with the root, in final fields of a new instance. bind can also take a tree inflated elsewhere,
 * as long as its root is a ScrollView and every listed id is present. No field changes after
 * construction, so callers always read the views that bind found.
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

public final class Hgm4000Activity13dskjszBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is typed ScrollView because bind casts the root
   * to that type before construction.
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
  public final Spinner spinnerDzsz;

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
   * Private, so bind is the one way to get an instance, and bind has already null-checked every
   * argument it passes here.
   */
  private Hgm4000Activity13dskjszBinding(@NonNull ScrollView rootView, @NonNull CheckBox ckbDskj,
      @NonNull LinearLayout mainView, @NonNull SlipView slipCxyxsj, @NonNull Spinner spinnerDzsz,
      @NonNull Spinner spinnerKjf, @NonNull Spinner spinnerKjrY, @NonNull Spinner spinnerKjrZ,
      @NonNull Spinner spinnerKjs, @NonNull Spinner spinnerXhxz, @NonNull LinearLayout viewDayInMonth,
      @NonNull LinearLayout viewDayInWeek, @NonNull LinearLayout viewHour) {
    this.rootView = rootView;
    this.ckbDskj = ckbDskj;
    this.mainView = mainView;
    this.slipCxyxsj = slipCxyxsj;
    this.spinnerDzsz = spinnerDzsz;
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
  public static Hgm4000Activity13dskjszBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater resolves no layout params for the root against a container.
    // The caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity13dskjszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attachToParent is true. Passing parent still
    // lets the inflater build the root's layout params from it, and addView below does the
    // attaching. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.hgm4000_activity_13dskjsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView. If an id is missing, the root is already in parent when the
    // exception is thrown.
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity13dskjszBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id before searching. When a lookup returns null and breaks out of this
    // labeled block, id still names the view that was missing. Only the first missing view in this
    // order is reported; the lookups after it never run.
    missingId: {
      id = R.id.ckb_dskj;
      // findChildViewById returns null when no view below rootView has this id. Its generic result
      // is cast to CheckBox on assignment, so a view of another type under this id throws
      // ClassCastException instead.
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

      id = R.id.spinner_dzsz;
      Spinner spinnerDzsz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDzsz == null) {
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

      // Reached only when all twelve lookups found a view. This cast throws ClassCastException if
      // rootView is not a ScrollView.
      return new Hgm4000Activity13dskjszBinding((ScrollView) rootView, ckbDskj, mainView,
          slipCxyxsj, spinnerDzsz, spinnerKjf, spinnerKjrY, spinnerKjrZ, spinnerKjs, spinnerXhxz,
          viewDayInMonth, viewDayInWeek, viewHour);
    }
    // Gives a name such as "com.garlador.igmp6ble:id/spinner_kjs" instead of the bare int.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: a tree that has ckb_dskj and mainView but no slip_cxyxsj fails at the third lookup,
    // and the message ends with the resource name of slip_cxyxsj.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
