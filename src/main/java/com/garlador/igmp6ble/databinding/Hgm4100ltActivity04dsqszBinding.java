/*
 * Binds the hgm4100lt_activity_04dsqsz layout to a typed holder. inflate builds the view tree and
 * passes it to bind, which looks up fifteen SlipView children by id and hands them, with the
 * ScrollView root, to the private constructor. bind can also be called directly on a tree inflated
 * elsewhere. Every field is final and set once, so an instance holds exactly the views found at
 * bind time, and a missing child stops construction with an exception instead of leaving a null
 * field.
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

public final class Hgm4100ltActivity04dsqszBinding implements ViewBinding {
  /**
   * Holds the root exactly as bind received it; because bind casts it to ScrollView, a layout
   * whose top element is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fifteen public SlipView fields are non-null by construction, because bind returns an
   * instance only after every lookup has found its view.
   */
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
  public final SlipView slipJsmc;

  @NonNull
  public final SlipView slipKjdssj;

  @NonNull
  public final SlipView slipKjys;

  @NonNull
  public final SlipView slipQdjgsj;

  @NonNull
  public final SlipView slipQdsj;

  @NonNull
  public final SlipView slipRyscsj;

  @NonNull
  public final SlipView slipSsmc;

  @NonNull
  public final SlipView slipTjdssj;

  @NonNull
  public final SlipView slipTjys;

  @NonNull
  public final SlipView slipYrsj;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private Hgm4100ltActivity04dsqszBinding(@NonNull ScrollView rootView,
      @NonNull SlipView slipAqyxsj, @NonNull SlipView slipDdtjsj, @NonNull SlipView slipDdtwsj,
      @NonNull SlipView slipGsnjsj, @NonNull SlipView slipGssrsj, @NonNull SlipView slipJsmc,
      @NonNull SlipView slipKjdssj, @NonNull SlipView slipKjys, @NonNull SlipView slipQdjgsj,
      @NonNull SlipView slipQdsj, @NonNull SlipView slipRyscsj, @NonNull SlipView slipSsmc,
      @NonNull SlipView slipTjdssj, @NonNull SlipView slipTjys, @NonNull SlipView slipYrsj) {
    this.rootView = rootView;
    this.slipAqyxsj = slipAqyxsj;
    this.slipDdtjsj = slipDdtjsj;
    this.slipDdtwsj = slipDdtwsj;
    this.slipGsnjsj = slipGsnjsj;
    this.slipGssrsj = slipGssrsj;
    this.slipJsmc = slipJsmc;
    this.slipKjdssj = slipKjdssj;
    this.slipKjys = slipKjys;
    this.slipQdjgsj = slipQdjgsj;
    this.slipQdsj = slipQdsj;
    this.slipRyscsj = slipRyscsj;
    this.slipSsmc = slipSsmc;
    this.slipTjdssj = slipTjdssj;
    this.slipTjys = slipTjys;
    this.slipYrsj = slipYrsj;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored reference itself, so the child fields are always views inside this same
    // tree.
    return rootView;
  }

  @NonNull
  public static Hgm4100ltActivity04dsqszBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's layout_
    // attributes take effect only once the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4100ltActivity04dsqszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // matching LayoutParams for the root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.hgm4100lt_activity_04dsqsz, parent, false);
    // addView is called on parent directly, so a caller passing true must also pass a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child throws while the root is already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static Hgm4100ltActivity04dsqszBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block as soon as a required view is missing; id then names it.
    int id;
    missingId: {
      // Lookups run in field order, so if slip_aqyxsj and slip_kjys were both absent, the message
      // would name only slip_aqyxsj.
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

      id = R.id.slip_jsmc;
      SlipView slipJsmc = ViewBindings.findChildViewById(rootView, id);
      if (slipJsmc == null) {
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

      id = R.id.slip_ryscsj;
      SlipView slipRyscsj = ViewBindings.findChildViewById(rootView, id);
      if (slipRyscsj == null) {
        break missingId;
      }

      id = R.id.slip_ssmc;
      SlipView slipSsmc = ViewBindings.findChildViewById(rootView, id);
      if (slipSsmc == null) {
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

      // Reached only when all fifteen lookups succeed; the cast requires rootView to be a
      // ScrollView.
      return new Hgm4100ltActivity04dsqszBinding((ScrollView) rootView, slipAqyxsj, slipDdtjsj,
          slipDdtwsj, slipGsnjsj, slipGssrsj, slipJsmc, slipKjdssj, slipKjys, slipQdjgsj, slipQdsj,
          slipRyscsj, slipSsmc, slipTjdssj, slipTjys, slipYrsj);
    }
    // getResourceName returns the package:type/entry form, so a failure at the last lookup would
    // report com.garlador.igmp6ble:id/slip_yrsj.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so bind declares no throws and a layout lacking any of these ids
    // fails at bind time rather than at a later field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
