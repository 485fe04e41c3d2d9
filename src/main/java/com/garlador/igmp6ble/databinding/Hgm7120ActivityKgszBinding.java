/*
 * Binds the layout R.layout.hgm7120_activity_kgsz to typed, final references: a ScrollView root,
 * three CheckBox fields and four SlipView fields. inflate builds the tree and hands its root to
 * bind, which looks up the seven children by id and passes them to the private constructor. The
 * object keeps only these references. If any id is absent, bind throws NullPointerException naming
 * the first missing one.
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

public final class Hgm7120ActivityKgszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbFzjc;

  @NonNull
  public final CheckBox cbYctz;

  @NonNull
  public final CheckBox cbZhsb;

  @NonNull
  public final SlipView slipFzsj;

  @NonNull
  public final SlipView slipHzsj;

  @NonNull
  public final SlipView slipJcsj;

  @NonNull
  public final SlipView slipZhsj;

  /**
   * Private, so instances come only from bind, and only after all seven lookups have succeeded.
   */
  private Hgm7120ActivityKgszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbFzjc,
      @NonNull CheckBox cbYctz, @NonNull CheckBox cbZhsb, @NonNull SlipView slipFzsj,
      @NonNull SlipView slipHzsj, @NonNull SlipView slipJcsj, @NonNull SlipView slipZhsj) {
    this.rootView = rootView;
    this.cbFzjc = cbFzjc;
    this.cbYctz = cbYctz;
    this.cbZhsb = cbZhsb;
    this.slipFzsj = slipFzsj;
    this.slipHzsj = slipHzsj;
    this.slipJcsj = slipJcsj;
    this.slipZhsj = slipZhsj;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityKgszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityKgszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is the layout root; when attachment is asked
    // for, the explicit addView does it, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.hgm7120_activity_kgsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityKgszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups check the three checkboxes first, then slip_fzsj, slip_hzsj, slip_jcsj and
    // slip_zhsj; if cb_zhsb and slip_hzsj are both missing, the message names cb_zhsb.
    missingId: {
      id = R.id.cb_fzjc;
      CheckBox cbFzjc = ViewBindings.findChildViewById(rootView, id);
      if (cbFzjc == null) {
        break missingId;
      }

      id = R.id.cb_yctz;
      CheckBox cbYctz = ViewBindings.findChildViewById(rootView, id);
      if (cbYctz == null) {
        break missingId;
      }

      id = R.id.cb_zhsb;
      CheckBox cbZhsb = ViewBindings.findChildViewById(rootView, id);
      if (cbZhsb == null) {
        break missingId;
      }

      id = R.id.slip_fzsj;
      SlipView slipFzsj = ViewBindings.findChildViewById(rootView, id);
      if (slipFzsj == null) {
        break missingId;
      }

      id = R.id.slip_hzsj;
      SlipView slipHzsj = ViewBindings.findChildViewById(rootView, id);
      if (slipHzsj == null) {
        break missingId;
      }

      id = R.id.slip_jcsj;
      SlipView slipJcsj = ViewBindings.findChildViewById(rootView, id);
      if (slipJcsj == null) {
        break missingId;
      }

      id = R.id.slip_zhsj;
      SlipView slipZhsj = ViewBindings.findChildViewById(rootView, id);
      if (slipZhsj == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails at this cast with ClassCastException, which happens
      // after all children have been found.
      return new Hgm7120ActivityKgszBinding((ScrollView) rootView, cbFzjc, cbYctz, cbZhsb, slipFzsj,
          slipHzsj, slipJcsj, slipZhsj);
    }
    // Only a break reaches this line, with id holding the id of the failed lookup; that id is
    // turned into its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
