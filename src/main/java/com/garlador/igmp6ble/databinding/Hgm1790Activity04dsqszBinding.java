/*
 * Binds the hgm1790_activity_04dsqsz layout, a ScrollView with twelve SlipView children, to twelve
 * public final fields. Both inflate overloads inflate the layout and pass its root to bind. bind
 * resolves each child by ID in the order the fields are declared and builds the binding only after
 * all twelve are found. Callers holding an instance can read every field without a null check, and
 * getRoot returns the same ScrollView the children were found under.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Holds references only; it sets no listeners or values on the sliders, so all setup of these
 * views is done by the code that reads the fields.
 */
public final class Hgm1790Activity04dsqszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slipAqyxsj;

  @NonNull
  public final SlipView slipDdtjsj;

  @NonNull
  public final SlipView slipDdtwsj;

  @NonNull
  public final SlipView slipGsnjsj;

  @NonNull
  public final SlipView slipGssrsj;

  @NonNull
  public final SlipView slipKjdssj;

  @NonNull
  public final SlipView slipKjys;

  @NonNull
  public final SlipView slipQdjgsj;

  @NonNull
  public final SlipView slipQdsj;

  @NonNull
  public final SlipView slipTjdssj;

  @NonNull
  public final SlipView slipTjys;

  @NonNull
  public final SlipView slipYrsj;

  /**
   * Private so that instances come only from bind, which has already checked that each argument is
   * non-null.
   */
  private Hgm1790Activity04dsqszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipAqyxsj, @NonNull SlipView slipDdtjsj, @NonNull SlipView slipDdtwsj,
      @NonNull SlipView slipGsnjsj, @NonNull SlipView slipGssrsj, @NonNull SlipView slipKjdssj,
      @NonNull SlipView slipKjys, @NonNull SlipView slipQdjgsj, @NonNull SlipView slipQdsj,
      @NonNull SlipView slipTjdssj, @NonNull SlipView slipTjys, @NonNull SlipView slipYrsj) {
    this.rootView = rootView;
    this.slipAqyxsj = slipAqyxsj;
    this.slipDdtjsj = slipDdtjsj;
    this.slipDdtwsj = slipDdtwsj;
    this.slipGsnjsj = slipGsnjsj;
    this.slipGssrsj = slipGssrsj;
    this.slipKjdssj = slipKjdssj;
    this.slipKjys = slipKjys;
    this.slipQdjgsj = slipQdjgsj;
    this.slipQdsj = slipQdsj;
    this.slipTjdssj = slipTjdssj;
    this.slipTjys = slipTjys;
    this.slipYrsj = slipYrsj;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView passed to the constructor, the same instance bind received, now with
    // its specific type.
    return rootView;
  }

  @NonNull
  public static Hgm1790Activity04dsqszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm1790Activity04dsqszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for layout parameters; when attachment
    // is requested, addView does it right after.
    View root = inflater.inflate(R.layout.hgm1790_activity_04dsqsz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm1790Activity04dsqszBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block of twelve lookups, each with an early break, so the exception reports only the
    // first missing view. For example, if slip_gssrsj and slip_tjys were both absent, the fifth
    // lookup breaks, id equals R.id.slip_gssrsj, and slip_tjys is never tried.
    missingId: {
      id = R.id.slip_aqyxsj;
      SlipView slipAqyxsj = ViewBindings.findChildViewById(rootView, id);
      if (slipAqyxsj == null) {
        break missingId;
      }

      id = R.id.slip_ddtjsj;
      SlipView slipDdtjsj = ViewBindings.findChildViewById(rootView, id);
      if (slipDdtjsj == null) {
        break missingId;
      }

      id = R.id.slip_ddtwsj;
      SlipView slipDdtwsj = ViewBindings.findChildViewById(rootView, id);
      if (slipDdtwsj == null) {
        break missingId;
      }

      id = R.id.slip_gsnjsj;
      SlipView slipGsnjsj = ViewBindings.findChildViewById(rootView, id);
      if (slipGsnjsj == null) {
        break missingId;
      }

      id = R.id.slip_gssrsj;
      SlipView slipGssrsj = ViewBindings.findChildViewById(rootView, id);
      if (slipGssrsj == null) {
        break missingId;
      }

      id = R.id.slip_kjdssj;
      SlipView slipKjdssj = ViewBindings.findChildViewById(rootView, id);
      if (slipKjdssj == null) {
        break missingId;
      }

      id = R.id.slip_kjys;
      SlipView slipKjys = ViewBindings.findChildViewById(rootView, id);
      if (slipKjys == null) {
        break missingId;
      }

      id = R.id.slip_qdjgsj;
      SlipView slipQdjgsj = ViewBindings.findChildViewById(rootView, id);
      if (slipQdjgsj == null) {
        break missingId;
      }

      id = R.id.slip_qdsj;
      SlipView slipQdsj = ViewBindings.findChildViewById(rootView, id);
      if (slipQdsj == null) {
        break missingId;
      }

      id = R.id.slip_tjdssj;
      SlipView slipTjdssj = ViewBindings.findChildViewById(rootView, id);
      if (slipTjdssj == null) {
        break missingId;
      }

      id = R.id.slip_tjys;
      SlipView slipTjys = ViewBindings.findChildViewById(rootView, id);
      if (slipTjys == null) {
        break missingId;
      }

      id = R.id.slip_yrsj;
      SlipView slipYrsj = ViewBindings.findChildViewById(rootView, id);
      if (slipYrsj == null) {
        break missingId;
      }

      // The cast to ScrollView happens only after all lookups pass, so a layout with a different
      // root type fails here with a ClassCastException rather than with the missing-view error.
      return new Hgm1790Activity04dsqszBinding((ScrollView) rootView, slipAqyxsj, slipDdtjsj,
          slipDdtwsj, slipGsnjsj, slipGssrsj, slipKjdssj, slipKjys, slipQdjgsj, slipQdsj,
          slipTjdssj, slipTjys, slipYrsj);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the absent child instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
