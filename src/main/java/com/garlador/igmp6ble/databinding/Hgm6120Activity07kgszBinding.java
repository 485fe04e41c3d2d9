/*
 * Binds the hgm6120_activity_07kgsz layout to typed fields. inflate builds the view tree and
 * passes it to bind, which looks up three SlipView children and one Spinner by id and wraps them
 * with the ScrollView root. bind either returns a holder with every field set or throws before one
 * exists, so no caller ever sees a partly filled binding.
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
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm6120Activity07kgszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipFzsj;

  @NonNull
  public final SlipView slipHzsj;

  @NonNull
  public final SlipView slipKgzhys;

  @NonNull
  public final Spinner spinnerAts;

  /**
   * Private, so bind is the only caller, and each argument has already passed its null check
   * there.
   */
  private Hgm6120Activity07kgszBinding(@NonNull ScrollView rootView, @NonNull SlipView slipFzsj,
      @NonNull SlipView slipHzsj, @NonNull SlipView slipKgzhys, @NonNull Spinner spinnerAts) {
    this.rootView = rootView;
    this.slipFzsj = slipFzsj;
    this.slipHzsj = slipHzsj;
    this.slipKgzhys = slipKgzhys;
    this.spinnerAts = spinnerAts;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm6120Activity07kgszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6120Activity07kgszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params; the add below is done by hand
    // when the caller asks for it.
    View root = inflater.inflate(R.layout.hgm6120_activity_07kgsz, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and that case needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm6120Activity07kgszBinding bind(@NonNull View rootView) {
    // On a missing view, break out with id holding its resource id.
    int id;
    // The checks run in field order and the first null wins. If both slip_hzsj and spinner_ats are
    // missing, id still holds R.id.slip_hzsj at the break.
    missingId: {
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

      id = R.id.slip_kgzhys;
      SlipView slipKgzhys = ViewBindings.findChildViewById(rootView, id);
      if (slipKgzhys == null) {
        break missingId;
      }

      id = R.id.spinner_ats;
      Spinner spinnerAts = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAts == null) {
        break missingId;
      }

      return new Hgm6120Activity07kgszBinding((ScrollView) rootView, slipFzsj, slipHzsj,
          slipKgzhys, spinnerAts);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
