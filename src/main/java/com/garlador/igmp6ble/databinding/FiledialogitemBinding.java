/*
 * Binds the filedialogitem layout, a LinearLayout holding an ImageView and two TextViews, to final
 * fields. bind finds the three children in order and throws with the first missing resource name.
 * It then uses the root itself for vw1 instead of searching for it, so vw1 and getRoot() return
 * the same LinearLayout.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class FiledialogitemBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView filedialogitemImg;

  @NonNull
  public final TextView filedialogitemName;

  @NonNull
  public final TextView filedialogitemPath;

  /**
   * Refers to the root view rather than a child; bind fills it from rootView, not from a lookup.
   */
  @NonNull
  public final LinearLayout vw1;

  private FiledialogitemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView filedialogitemImg, @NonNull TextView filedialogitemName,
      @NonNull TextView filedialogitemPath, @NonNull LinearLayout vw1) {
    this.rootView = rootView;
    this.filedialogitemImg = filedialogitemImg;
    this.filedialogitemName = filedialogitemName;
    this.filedialogitemPath = filedialogitemPath;
    this.vw1 = vw1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FiledialogitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FiledialogitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the LinearLayout root, which bind both casts
    // and reuses as vw1.
    View root = inflater.inflate(R.layout.filedialogitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FiledialogitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filedialogitem_img;
      ImageView filedialogitemImg = ViewBindings.findChildViewById(rootView, id);
      if (filedialogitemImg == null) {
        break missingId;
      }

      id = R.id.filedialogitem_name;
      TextView filedialogitemName = ViewBindings.findChildViewById(rootView, id);
      if (filedialogitemName == null) {
        break missingId;
      }

      id = R.id.filedialogitem_path;
      TextView filedialogitemPath = ViewBindings.findChildViewById(rootView, id);
      if (filedialogitemPath == null) {
        break missingId;
      }

      // vw1 is taken from rootView itself rather than looked up, so it needs no null check. The
      // cast fails with ClassCastException if the root is not a LinearLayout.
      LinearLayout vw1 = (LinearLayout) rootView;

      return new FiledialogitemBinding((LinearLayout) rootView, filedialogitemImg,
          filedialogitemName, filedialogitemPath, vw1);
    }
    // Only the three child lookups can lead here, and id names whichever was missing first. For
    // example, it is R.id.filedialogitem_path when the image and name views exist but the path
    // view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
