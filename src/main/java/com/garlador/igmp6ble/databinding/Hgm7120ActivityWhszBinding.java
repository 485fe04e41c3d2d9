/*
 * Holds direct references to the nine named child views of the hgm7120_activity_whsz layout, whose
 * root must be a ScrollView, so callers reach them without their own lookups. Either inflate
 * method builds the view tree and hands its root to bind. bind looks up each child by resource ID
 * and only then calls the private constructor, so every instance holds non-null views. A layout
 * that lacks any of these IDs makes bind throw instead of returning a partial binding.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120ActivityWhszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbWh;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llWh;

  @NonNull
  public final SlipView slipWhjgsh1;

  @NonNull
  public final SlipView slipWhjgsh2;

  @NonNull
  public final SlipView slipWhsj;

  @NonNull
  public final Spinner spinnerWhsjddz;

  @NonNull
  public final EditText tvString;

  /**
   * Private, so bind is the only path that creates an instance. This keeps the non-null promise on
   * each field, because bind passes a view only after finding it.
   */
  private Hgm7120ActivityWhszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbWh,
      @NonNull DatePicker datePicker, @NonNull LinearLayout ll, @NonNull LinearLayout llWh,
      @NonNull SlipView slipWhjgsh1, @NonNull SlipView slipWhjgsh2, @NonNull SlipView slipWhsj,
      @NonNull Spinner spinnerWhsjddz, @NonNull EditText tvString) {
    this.rootView = rootView;
    this.cbWh = cbWh;
    this.datePicker = datePicker;
    this.ll = ll;
    this.llWh = llWh;
    this.slipWhjgsh1 = slipWhjgsh1;
    this.slipWhjgsh2 = slipWhjgsh2;
    this.slipWhsj = slipWhsj;
    this.spinnerWhsjddz = spinnerWhsjddz;
    this.tvString = tvString;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityWhszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityWhszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching, so the inflater returns the layout's own ScrollView
    // rather than parent. The parent is still used to build the root's layout params, and the
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.hgm7120_activity_whsz, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityWhszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id still holding the ID
    // that was not found. The return inside is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.cb_wh;
      CheckBox cbWh = ViewBindings.findChildViewById(rootView, id);
      if (cbWh == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_wh;
      LinearLayout llWh = ViewBindings.findChildViewById(rootView, id);
      if (llWh == null) {
        break missingId;
      }

      id = R.id.slip_whjgsh1;
      SlipView slipWhjgsh1 = ViewBindings.findChildViewById(rootView, id);
      if (slipWhjgsh1 == null) {
        break missingId;
      }

      id = R.id.slip_whjgsh2;
      SlipView slipWhjgsh2 = ViewBindings.findChildViewById(rootView, id);
      if (slipWhjgsh2 == null) {
        break missingId;
      }

      id = R.id.slip_whsj;
      SlipView slipWhsj = ViewBindings.findChildViewById(rootView, id);
      if (slipWhsj == null) {
        break missingId;
      }

      id = R.id.spinnerWhsjddz;
      Spinner spinnerWhsjddz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWhsjddz == null) {
        break missingId;
      }

      id = R.id.tv_string;
      EditText tvString = ViewBindings.findChildViewById(rootView, id);
      if (tvString == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ScrollView. Any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new Hgm7120ActivityWhszBinding((ScrollView) rootView, cbWh, datePicker, ll, llWh,
          slipWhjgsh1, slipWhjgsh2, slipWhsj, spinnerWhsjddz, tvString);
    }
    // Turns the numeric ID into its full resource name. For example, a missing tv_string yields a
    // message ending in ':id/tv_string', so the error points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
