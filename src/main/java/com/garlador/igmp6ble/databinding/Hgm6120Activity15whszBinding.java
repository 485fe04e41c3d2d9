/*
 * Ties the layout R.layout.hgm6120_activity_15whsz to a DatePicker, a SlipView, a Spinner and an
 * EditText under a ScrollView root. inflate builds the view tree and passes it to bind. bind finds
 * each child by id and constructs the binding only when all four exist, so callers get non-null
 * references or an exception.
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

public final class Hgm6120Activity15whszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final SlipView slipWhsj;

  @NonNull
  public final Spinner spinnerWhsjddz;

  /**
   * Kept only as a reference; the binding neither reads nor sets its text.
   */
  @NonNull
  public final EditText tvPassword;

  /**
   * Reached only from bind, after all four lookups succeed.
   */
  private Hgm6120Activity15whszBinding(@NonNull ScrollView rootView,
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
  public static Hgm6120Activity15whszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity15whszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout parameters.
    // The manual add below then needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.hgm6120_activity_15whsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity15whszBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one leaves the block with its id.
    int id;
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
      EditText tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout's root element is a ScrollView. It runs only
      // after all four children are found.
      return new Hgm6120Activity15whszBinding((ScrollView) rootView, datePicker, slipWhsj,
          spinnerWhsjddz, tvPassword);
    }
    // Only the first absent id is named. For example, if slip_whsj is missing, the message ends
    // with a name of the form package:id/slip_whsj, and the spinner and EditText are not searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
