/*
 * Inflates or wraps the device-name dialog layout and resolves its text field and two buttons a
 * single time into final fields. The inflate overloads funnel into bind, which searches the ids
 * edit_text, button_ok and button_cancel in that order. Any absent id stops the search and raises
 * a NullPointerException carrying that id's resource name.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

/**
 * Binds R.layout.fragment_ble_device_name: a LinearLayout root with the name EditText and the OK / cancel buttons.
 */
public final class FragmentBleDeviceNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final Button buttonCancel;

  private FragmentBleDeviceNameBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editText,
      @NonNull Button buttonOk,
      @NonNull Button buttonCancel) {
    this.rootView = rootView;
    this.editText = editText;
    this.buttonOk = buttonOk;
    this.buttonCancel = buttonCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and returns the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is fixed to false; attaching is done explicitly with addView, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ble_device_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleDeviceNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      // A binding is only built when all three lookups succeed.
      return new FragmentBleDeviceNameBinding((LinearLayout) rootView, editText, buttonOk, buttonCancel);
    }
    // Only reached through break missingId, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
