/*
 * Holds the cmm3664g_updata layout, a ScrollView with two Buttons and one ImageView. inflate
 * produces the tree and delegates to bind. bind finds the three children in order and builds the
 * holder, or throws a NullPointerException naming the first absent id.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Cmm3664gUpdataBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnSelectFile;

  @NonNull
  public final Button btnSjms;

  @NonNull
  public final ImageView imgSjms;

  private Cmm3664gUpdataBinding(@NonNull ScrollView rootView, @NonNull Button btnSelectFile,
      @NonNull Button btnSjms, @NonNull ImageView imgSjms) {
    this.rootView = rootView;
    this.btnSelectFile = btnSelectFile;
    this.btnSjms = btnSjms;
    this.imgSjms = imgSjms;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gUpdataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gUpdataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root; the explicit addView
    // below does the attaching when requested.
    View root = inflater.inflate(R.layout.cmm3664g_updata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gUpdataBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order. With btn_selectFile present and btn_sjms absent, the message
      // names btn_sjms and img_sjms is never searched.
      id = R.id.btn_selectFile;
      Button btnSelectFile = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFile == null) {
        break missingId;
      }

      id = R.id.btn_sjms;
      Button btnSjms = ViewBindings.findChildViewById(rootView, id);
      if (btnSjms == null) {
        break missingId;
      }

      id = R.id.img_sjms;
      ImageView imgSjms = ViewBindings.findChildViewById(rootView, id);
      if (imgSjms == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The ScrollView cast fails with
      // ClassCastException if the layout root is another type.
      return new Cmm3664gUpdataBinding((ScrollView) rootView, btnSelectFile, btnSjms, imgSjms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
