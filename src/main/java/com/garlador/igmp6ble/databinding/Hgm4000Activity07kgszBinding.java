/*
 * Binds the hgm4000_activity_07kgsz layout. Inflating hands the root to bind, which requires a
 * CheckBox and two SlipViews by ID before building an instance with all fields non-null.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm4000Activity07kgszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * A plain CheckBox, unlike the SlipView children of this layout.
   */
  @NonNull
  public final CheckBox cb;

  @NonNull
  public final SlipView slipHzsj;

  @NonNull
  public final SlipView slipKgzhys;

  /**
   * Private; bind calls it only after all three lookups succeed.
   */
  private Hgm4000Activity07kgszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cb,
      @NonNull SlipView slipHzsj, @NonNull SlipView slipKgzhys) {
    this.rootView = rootView;
    this.cb = cb;
    this.slipHzsj = slipHzsj;
    this.slipKgzhys = slipKgzhys;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000Activity07kgszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000Activity07kgszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned; when attachToParent is true, parent
    // must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.hgm4000_activity_07kgsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000Activity07kgszBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that failed; for
    // example, a missing slip_hzsj leaves id equal to R.id.slip_hzsj.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.slip_hzsj;
      SlipView slipHzsj = ViewBindings.findChildViewById(rootView, id);
      if (slipHzsj == null) {
        break missingId;
      }

      id = R.id.slip_kgzhys;
      SlipView slipKgzhys = ViewBindings.findChildViewById(rootView, id);
      if (slipKgzhys == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ScrollView.
      return new Hgm4000Activity07kgszBinding((ScrollView) rootView, cb, slipHzsj, slipKgzhys);
    }
    // The lookup converts the numeric ID into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
