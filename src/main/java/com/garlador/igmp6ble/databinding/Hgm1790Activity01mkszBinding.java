/*
 * Binds the hgm1790_activity_01mksz layout, whose root is a ScrollView, to four typed child
 * fields: a CheckBox, two Spinners and an EditText. Either inflate overload inflates the layout
 * and hands the root to bind. bind looks up each child by ID in a fixed order and creates the
 * binding only when all four are found. The fields are final and set once in the private
 * constructor, so a binding always points at the view tree it was built from.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm1790Activity01mkszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox checkBoxKLSZ;

  @NonNull
  public final Spinner jlxz;

  @NonNull
  public final Spinner mksdms;

  @NonNull
  public final EditText textKL;

  private Hgm1790Activity01mkszBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBoxKLSZ, @NonNull Spinner jlxz, @NonNull Spinner mksdms,
      @NonNull EditText textKL) {
    this.rootView = rootView;
    this.checkBoxKLSZ = checkBoxKLSZ;
    this.jlxz = jlxz;
    this.mksdms = mksdms;
    this.textKL = textKL;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm1790Activity01mkszBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity01mkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hgm1790_activity_01mksz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity01mkszBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break out of this block leaves id
    // naming the first child that was not found. For example, if checkBoxKLSZ and jlxz are found
    // but mksdms is not, the exception names mksdms and textKL is never searched.
    missingId: {
      id = R.id.checkBoxKLSZ;
      CheckBox checkBoxKLSZ = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxKLSZ == null) {
        break missingId;
      }

      id = R.id.jlxz;
      Spinner jlxz = ViewBindings.findChildViewById(rootView, id);
      if (jlxz == null) {
        break missingId;
      }

      id = R.id.mksdms;
      Spinner mksdms = ViewBindings.findChildViewById(rootView, id);
      if (mksdms == null) {
        break missingId;
      }

      id = R.id.textKL;
      EditText textKL = ViewBindings.findChildViewById(rootView, id);
      if (textKL == null) {
        break missingId;
      }

      return new Hgm1790Activity01mkszBinding((ScrollView) rootView, checkBoxKLSZ, jlxz, mksdms,
          textKL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
