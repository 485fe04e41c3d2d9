/*
 * Binds the hgm1790_activity_15whsz layout, a ScrollView holding a DatePicker, a SlipView, a
 * Spinner and an EditText, to final typed fields. Both inflate overloads inflate the layout and
 * pass its root to bind. bind finds the four children by id in a fixed order and builds the
 * instance only if each one is present. Otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class Hgm1790Activity15whszBinding implements ViewBinding {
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

  private Hgm1790Activity15whszBinding(@NonNull ScrollView rootView,
      @NonNull DatePicker datePicker, @NonNull SlipView slipWhsj, @NonNull Spinner spinnerWhsjddz,
      @NonNull EditText tvPassword) {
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
  public static Hgm1790Activity15whszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity15whszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added by hand, so root stays the new view rather
    // than the parent that inflate would return. parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.hgm1790_activity_15whsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity15whszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so at a break it names the failing child. For example, if
    // only tvPassword is absent, three lookups pass and id equals R.id.tvPassword.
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

      // The root must be a ScrollView, or this cast throws ClassCastException even though every
      // child was found.
      return new Hgm1790Activity15whszBinding((ScrollView) rootView, datePicker, slipWhsj,
          spinnerWhsjddz, tvPassword);
    }
    // getResourceName turns the int into a full name such as com.garlador.igmp6ble:id/tvPassword
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
