/*
 * Holds typed references to four views of the hgm400_activity_15whsz layout, whose root must be a
 * ScrollView: a DatePicker, a SlipView, a Spinner and an EditText. inflate inflates the layout and
 * passes its root to bind, which looks the views up in that order and throws, naming the first id
 * that is absent. A returned binding therefore has all four fields set and never looks them up
 * again.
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

public final class Hgm400Activity15whszBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to ScrollView; getRoot returns it.
   */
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
   * Only bind calls this private constructor, after all four lookups are non-null.
   */
  private Hgm400Activity15whszBinding(@NonNull ScrollView rootView, @NonNull DatePicker datePicker,
      @NonNull SlipView slipWhsj, @NonNull Spinner spinnerWhsjddz, @NonNull EditText tvPassword) {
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
  public static Hgm400Activity15whszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity15whszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False plus the addView below lets a non-null parent supply layout params without attaching
    // twice. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.hgm400_activity_15whsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity15whszBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // Example: if datePicker is found but slip_whsj is absent, id holds R.id.slip_whsj at the
    // break, spinnerWhsjddz and tvPassword are never checked, and the message names slip_whsj.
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

      // Throws ClassCastException if the root is not a ScrollView, after all four lookups succeed.
      return new Hgm400Activity15whszBinding((ScrollView) rootView, datePicker, slipWhsj,
          spinnerWhsjddz, tvPassword);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
