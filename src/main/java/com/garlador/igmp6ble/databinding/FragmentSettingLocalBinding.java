/*
 * Binds the fragment_setting_local layout, a NestedScrollView root whose nine bound children are
 * all ValueTextView instances from com.garlador.acc.ui.widget. Callers get an instance from
 * inflate or from bind. bind resolves the nine IDs in declaration order and stops at the first
 * missing one with a NullPointerException naming it. The root is kept private and returned by
 * getRoot typed as NestedScrollView.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.acc.ui.widget.ValueTextView;
import com.garlador.igmp6ble.R;

public final class FragmentSettingLocalBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ValueTextView loadFile;

  @NonNull
  public final ValueTextView tvBluetoothName;

  @NonNull
  public final ValueTextView tvConfiguration;

  @NonNull
  public final ValueTextView tvCreate;

  @NonNull
  public final ValueTextView tvDeviceAddress;

  @NonNull
  public final ValueTextView tvLanguageChange;

  @NonNull
  public final ValueTextView tvOscilloscope;

  @NonNull
  public final ValueTextView tvSaveConfig;

  @NonNull
  public final ValueTextView tvVersion;

  /**
   * Private so that the non-null guarantee for all nine fields is established by bind before any
   * instance exists.
   */
  private FragmentSettingLocalBinding(@NonNull NestedScrollView rootView,
      @NonNull ValueTextView loadFile, @NonNull ValueTextView tvBluetoothName,
      @NonNull ValueTextView tvConfiguration, @NonNull ValueTextView tvCreate,
      @NonNull ValueTextView tvDeviceAddress, @NonNull ValueTextView tvLanguageChange,
      @NonNull ValueTextView tvOscilloscope, @NonNull ValueTextView tvSaveConfig,
      @NonNull ValueTextView tvVersion) {
    this.rootView = rootView;
    this.loadFile = loadFile;
    this.tvBluetoothName = tvBluetoothName;
    this.tvConfiguration = tvConfiguration;
    this.tvCreate = tvCreate;
    this.tvDeviceAddress = tvDeviceAddress;
    this.tvLanguageChange = tvLanguageChange;
    this.tvOscilloscope = tvOscilloscope;
    this.tvSaveConfig = tvSaveConfig;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent, if given, only supplies layout params, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.fragment_setting_local, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, since the two
      // arguments are not checked against each other.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingLocalBinding bind(@NonNull View rootView) {
    int id;
    // Example: if tv_create is absent but tv_configuration exists, the first three lookups
    // succeed, id becomes R.id.tv_create, the fourth lookup returns null, and the exception names
    // tv_create; later IDs such as tv_version are never looked up.
    missingId: {
      id = R.id.load_file;
      ValueTextView loadFile = ViewBindings.findChildViewById(rootView, id);
      if (loadFile == null) {
        break missingId;
      }

      id = R.id.tv_bluetooth_name;
      ValueTextView tvBluetoothName = ViewBindings.findChildViewById(rootView, id);
      if (tvBluetoothName == null) {
        break missingId;
      }

      id = R.id.tv_configuration;
      ValueTextView tvConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_create;
      ValueTextView tvCreate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_device_address;
      ValueTextView tvDeviceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAddress == null) {
        break missingId;
      }

      id = R.id.tv_language_change;
      ValueTextView tvLanguageChange = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguageChange == null) {
        break missingId;
      }

      id = R.id.tv_oscilloscope;
      ValueTextView tvOscilloscope = ViewBindings.findChildViewById(rootView, id);
      if (tvOscilloscope == null) {
        break missingId;
      }

      id = R.id.tv_save_config;
      ValueTextView tvSaveConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveConfig == null) {
        break missingId;
      }

      id = R.id.tv_version;
      ValueTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast to NestedScrollView assumes the layout root has that type; getRoot relies on it
      // for its declared return type.
      return new FragmentSettingLocalBinding((NestedScrollView) rootView, loadFile, tvBluetoothName,
          tvConfiguration, tvCreate, tvDeviceAddress, tvLanguageChange, tvOscilloscope,
          tvSaveConfig, tvVersion);
    }
    // Reached only through a break, so id here is always the last ID assigned, the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
