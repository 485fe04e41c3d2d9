/*
 * Binds the hgm4000_activity_12jdqscksz layout, a ScrollView root holding five required spinners.
 * Both inflate overloads pass the inflated root to bind, which finds spinner1 to spinner5 in order
 * and only then builds the binding, so every field is set. An absent spinner makes bind throw a
 * NullPointerException naming that spinner's ID.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm4000Activity12jdqsckszBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root, so the layout's top view must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final Spinner spinner3;

  @NonNull
  public final Spinner spinner4;

  @NonNull
  public final Spinner spinner5;

  /**
   * Reached only through bind, after all five spinners were found.
   */
  private Hgm4000Activity12jdqsckszBinding(@NonNull ScrollView rootView,
      @NonNull Spinner spinner1, @NonNull Spinner spinner2, @NonNull Spinner spinner3,
      @NonNull Spinner spinner4, @NonNull Spinner spinner5) {
    this.rootView = rootView;
    this.spinner1 = spinner1;
    this.spinner2 = spinner2;
    this.spinner3 = spinner3;
    this.spinner4 = spinner4;
    this.spinner5 = spinner5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000Activity12jdqsckszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity12jdqsckszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the ScrollView rather than the parent; a true
    // attachToParent requires a non-null parent, which then receives the root through addView.
    View root = inflater.inflate(R.layout.hgm4000_activity_12jdqscksz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity12jdqsckszBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // If spinner3 is absent, the block breaks with id equal to R.id.spinner3, spinner4 and
    // spinner5 are never looked up, and the message names spinner3.
    missingId: {
      id = R.id.spinner1;
      Spinner spinner1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.spinner2;
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner3;
      Spinner spinner3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3 == null) {
        break missingId;
      }

      id = R.id.spinner4;
      Spinner spinner4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4 == null) {
        break missingId;
      }

      id = R.id.spinner5;
      Spinner spinner5 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5 == null) {
        break missingId;
      }

      return new Hgm4000Activity12jdqsckszBinding((ScrollView) rootView, spinner1, spinner2,
          spinner3, spinner4, spinner5);
    }
    // getResourceName gives the package:type/entry name for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
