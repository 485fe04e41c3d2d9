/*
 * Holds typed references to the five Spinner widgets of the hgm400_activity_12jdqscksz layout,
 * whose root must be a ScrollView. inflate inflates that layout and passes the root to bind, and
 * bind can also be called on a root obtained elsewhere. bind looks up spinner1 to spinner5 in
 * order and throws, naming the first id that is absent, instead of returning a partial binding.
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

public final class Hgm400Activity12jdqsckszBinding implements ViewBinding {
  /**
   * Holds the root that bind cast to ScrollView; getRoot returns this same object on every call.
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
   * Only bind calls this constructor, after all five lookups are non-null, so every field holds a
   * found view.
   */
  private Hgm400Activity12jdqsckszBinding(@NonNull ScrollView rootView, @NonNull Spinner spinner1,
      @NonNull Spinner spinner2, @NonNull Spinner spinner3, @NonNull Spinner spinner4,
      @NonNull Spinner spinner5) {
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
  public static Hgm400Activity12jdqsckszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity12jdqsckszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand lets a non-null parent supply layout
    // params. If attachToParent is true with a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.hgm400_activity_12jdqscksz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity12jdqsckszBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the failure below can name the missing view.
    int id;
    // Example: if spinner1 and spinner2 exist but spinner3 does not, id holds R.id.spinner3 at the
    // break, spinner4 and spinner5 are never looked up, and the message names spinner3's entry.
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

      // Throws ClassCastException if the root is not a ScrollView, even when all five spinners
      // were found.
      return new Hgm400Activity12jdqsckszBinding((ScrollView) rootView, spinner1, spinner2, spinner3,
          spinner4, spinner5);
    }
    // getResourceName gives the id's package:type/entry name, so the message is readable rather
    // than numeric.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
