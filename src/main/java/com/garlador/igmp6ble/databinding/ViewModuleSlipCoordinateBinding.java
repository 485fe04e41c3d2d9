/*
 * Wraps the inflated view_module_slip_coordinate layout in typed final fields: a LinearLayout root
 * with title and value texts, an EditText, a SeekBar and add and reduce controls. Both inflate
 * overloads hand the new root to bind. bind builds the binding only when all six children are
 * found, and otherwise throws NullPointerException naming the first missing ID.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewModuleSlipCoordinateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tVTitle;

  @NonNull
  public final TextView tVValue;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ViewModuleSlipCoordinateBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnReduce, @NonNull EditText editText, @NonNull SeekBar seekBar,
      @NonNull TextView tVTitle, @NonNull TextView tVValue) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.editText = editText;
    this.seekBar = seekBar;
    this.tVTitle = tVTitle;
    this.tVValue = tVValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModuleSlipCoordinateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleSlipCoordinateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so it returns the layout's own root rather
    // than parent, and bind always sees that root. A true attachToParent with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.view_module_slip_coordinate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleSlipCoordinateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the constructor and falls through to the throw, with id still holding the
    // failed lookup. For example, if btnAdd is found and btnReduce is not, the message names
    // btnReduce.
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tVTitle;
      TextView tVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVTitle == null) {
        break missingId;
      }

      id = R.id.tVValue;
      TextView tVValue = ViewBindings.findChildViewById(rootView, id);
      if (tVValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewModuleSlipCoordinateBinding((LinearLayout) rootView, btnAdd, btnReduce,
          editText, seekBar, tVTitle, tVValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
