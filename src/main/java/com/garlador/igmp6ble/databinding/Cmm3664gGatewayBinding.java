/*
 * Binds the cmm3664g_gateway layout, a ScrollView root holding four EditTexts (port, pwd, url and
 * zdmc), to one object with a typed final field for each. Both inflate overloads inflate the
 * layout and then call bind, which may also take a root inflated elsewhere. bind finds all four
 * children before constructing, so every field of a returned instance is non-null, and a missing
 * id ends in a NullPointerException instead.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Cmm3664gGatewayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText port;

  @NonNull
  public final EditText pwd;

  @NonNull
  public final EditText url;

  @NonNull
  public final EditText zdmc;

  private Cmm3664gGatewayBinding(@NonNull ScrollView rootView, @NonNull EditText port,
      @NonNull EditText pwd, @NonNull EditText url, @NonNull EditText zdmc) {
    this.rootView = rootView;
    this.port = port;
    this.pwd = pwd;
    this.url = url;
    this.zdmc = zdmc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gGatewayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gGatewayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root parent's layout params, but when
    // attachToParent is true a null parent would fail at addView.
    View root = inflater.inflate(R.layout.cmm3664g_gateway, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gGatewayBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // If pwd and zdmc were both absent, the block would exit at pwd, so zdmc would go unreported.
    missingId: {
      id = R.id.port;
      EditText port = ViewBindings.findChildViewById(rootView, id);
      if (port == null) {
        break missingId;
      }

      id = R.id.pwd;
      EditText pwd = ViewBindings.findChildViewById(rootView, id);
      if (pwd == null) {
        break missingId;
      }

      id = R.id.url;
      EditText url = ViewBindings.findChildViewById(rootView, id);
      if (url == null) {
        break missingId;
      }

      id = R.id.zdmc;
      EditText zdmc = ViewBindings.findChildViewById(rootView, id);
      if (zdmc == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView.
      return new Cmm3664gGatewayBinding((ScrollView) rootView, port, pwd, url, zdmc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name that getResourceName produced from id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
