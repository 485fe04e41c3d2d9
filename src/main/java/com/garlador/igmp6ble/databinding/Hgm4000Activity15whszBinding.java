/*
 * Connects the hgm4000_activity_15whsz layout to typed fields. inflate builds the view tree, and
 * bind finds a DatePicker, a SlipView, a Spinner and an EditText below its ScrollView root. bind
 * fails with the id of the first view that is missing. The resulting instance holds those four
 * views and the root in final fields.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * 维护设置
 */
public final class Hgm4000Activity15whszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final SlipView slipWhsj;

  @NonNull
  public final Spinner spinnerWhsjddz;

  @NonNull
  public final EditText tvPassword;

  /**
   * Private, so instances come only from bind, after all four lookups have returned non-null
   * views.
   */
  private Hgm4000Activity15whszBinding(@NonNull ScrollView rootView,
      @NonNull DatePicker datePicker, @NonNull SlipView slipWhsj,
      @NonNull Spinner spinnerWhsjddz, @NonNull EditText tvPassword) {
    this.rootView = rootView;
    this.datePicker = datePicker;
    this.slipWhsj = slipWhsj;
    this.spinnerWhsjddz = spinnerWhsjddz;
    this.tvPassword = tvPassword;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000Activity15whszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity15whszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root with addView when asked. A null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.hgm4000_activity_15whsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity15whszBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order datePicker, slip_whsj, spinnerWhsjddz, tvPassword. id is set
    // before each one, so a break out of this block leaves it naming the first view not found.
    missingId: {
      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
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

      id = R.id.tvPassword;
      // The result is cast to EditText on assignment. The view under tvPassword must be an
      // EditText or a subclass, or a ClassCastException is thrown here.
      EditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ScrollView.
      return new Hgm4000Activity15whszBinding((ScrollView) rootView, datePicker, slipWhsj,
          spinnerWhsjddz, tvPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the resource name of the id left in id, for example that of slip_whsj
    // when only datePicker was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
