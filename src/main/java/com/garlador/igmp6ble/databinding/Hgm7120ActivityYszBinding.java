/*
 * Binds the hgm7120_activity_ysz layout, rooted in a ScrollView, to twenty-seven typed fields:
 * twelve buttons, ten edit texts, three SlipView instances and two text views. Control runs from
 * either inflate overload into bind, or straight into bind for a tree the caller already inflated.
 * bind finds each child by ID, stops at the first one that is absent and throws; otherwise it
 * builds the object through its private constructor. The fields are final and written once, so a
 * binding keeps pointing at the same views for its whole life.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Instances exist only after a full successful bind, so no field is ever null. To reach a view
 * outside this set, go through getRoot and look it up there.
 */
public final class Hgm7120ActivityYszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnJd1jia;

  @NonNull
  public final Button btnJd1jian;

  @NonNull
  public final Button btnJd2jia;

  @NonNull
  public final Button btnJd2jian;

  @NonNull
  public final Button btnJd3jia;

  @NonNull
  public final Button btnJd3jian;

  @NonNull
  public final Button btnWd1jia;

  @NonNull
  public final Button btnWd1jian;

  @NonNull
  public final Button btnWd2jia;

  @NonNull
  public final Button btnWd2jian;

  @NonNull
  public final Button btnWd3jia;

  @NonNull
  public final Button btnWd3jian;

  @NonNull
  public final EditText etJd1;

  @NonNull
  public final EditText etJd2;

  @NonNull
  public final EditText etJd3;

  @NonNull
  public final EditText etPort;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final EditText etUrl;

  @NonNull
  public final EditText etWd1;

  @NonNull
  public final EditText etWd2;

  @NonNull
  public final EditText etWd3;

  @NonNull
  public final EditText etZdmc;

  @NonNull
  public final SlipView slipHb;

  @NonNull
  public final SlipView slipLsjg;

  @NonNull
  public final SlipView slipSsjg;

  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvWd;

  /**
   * The twenty-seven views plus the root arrive in the same order in which bind looks them up, and
   * bind is the sole caller.
   */
  private Hgm7120ActivityYszBinding(@NonNull ScrollView rootView, @NonNull Button btnJd1jia,
      @NonNull Button btnJd1jian, @NonNull Button btnJd2jia, @NonNull Button btnJd2jian,
      @NonNull Button btnJd3jia, @NonNull Button btnJd3jian, @NonNull Button btnWd1jia,
      @NonNull Button btnWd1jian, @NonNull Button btnWd2jia, @NonNull Button btnWd2jian,
      @NonNull Button btnWd3jia, @NonNull Button btnWd3jian, @NonNull EditText etJd1,
      @NonNull EditText etJd2, @NonNull EditText etJd3, @NonNull EditText etPort,
      @NonNull EditText etPwd, @NonNull EditText etUrl, @NonNull EditText etWd1,
      @NonNull EditText etWd2, @NonNull EditText etWd3, @NonNull EditText etZdmc,
      @NonNull SlipView slipHb, @NonNull SlipView slipLsjg, @NonNull SlipView slipSsjg,
      @NonNull TextView tvJd, @NonNull TextView tvWd) {
    this.rootView = rootView;
    this.btnJd1jia = btnJd1jia;
    this.btnJd1jian = btnJd1jian;
    this.btnJd2jia = btnJd2jia;
    this.btnJd2jian = btnJd2jian;
    this.btnJd3jia = btnJd3jia;
    this.btnJd3jian = btnJd3jian;
    this.btnWd1jia = btnWd1jia;
    this.btnWd1jian = btnWd1jian;
    this.btnWd2jia = btnWd2jia;
    this.btnWd2jian = btnWd2jian;
    this.btnWd3jia = btnWd3jia;
    this.btnWd3jian = btnWd3jian;
    this.etJd1 = etJd1;
    this.etJd2 = etJd2;
    this.etJd3 = etJd3;
    this.etPort = etPort;
    this.etPwd = etPwd;
    this.etUrl = etUrl;
    this.etWd1 = etWd1;
    this.etWd2 = etWd2;
    this.etWd3 = etWd3;
    this.etZdmc = etZdmc;
    this.slipHb = slipHb;
    this.slipLsjg = slipLsjg;
    this.slipSsjg = slipSsjg;
    this.tvJd = tvJd;
    this.tvWd = tvWd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind received, typed as ScrollView rather than View so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityYszBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false. The root is neither attached nor given layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityYszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the returned view as the layout root itself. With true, the
    // inflater would return parent instead, and bind would then receive the wrong view. Attaching
    // is done by hand on the next lines.
    View root = inflater.inflate(R.layout.hgm7120_activity_ysz, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true and a null parent throws NullPointerException at this
      // addView.
      parent.addView(root);
    }
    // bind runs after attaching, so if it throws for a missing view, the inflated root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityYszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets twenty-seven null checks share one exit. break skips the return and
    // lands on the error code below, while id carries the last ID tried.
    missingId: {
      // Searches beneath rootView for each ID in turn. A view whose class does not match the
      // declared local type fails with ClassCastException at the assignment, not with the
      // missing-ID message.
      id = R.id.btn_jd1jia;
      Button btnJd1jia = ViewBindings.findChildViewById(rootView, id);
      if (btnJd1jia == null) {
        break missingId;
      }

      id = R.id.btn_jd1jian;
      Button btnJd1jian = ViewBindings.findChildViewById(rootView, id);
      if (btnJd1jian == null) {
        break missingId;
      }

      id = R.id.btn_jd2jia;
      Button btnJd2jia = ViewBindings.findChildViewById(rootView, id);
      if (btnJd2jia == null) {
        break missingId;
      }

      id = R.id.btn_jd2jian;
      Button btnJd2jian = ViewBindings.findChildViewById(rootView, id);
      if (btnJd2jian == null) {
        break missingId;
      }

      id = R.id.btn_jd3jia;
      Button btnJd3jia = ViewBindings.findChildViewById(rootView, id);
      if (btnJd3jia == null) {
        break missingId;
      }

      id = R.id.btn_jd3jian;
      Button btnJd3jian = ViewBindings.findChildViewById(rootView, id);
      if (btnJd3jian == null) {
        break missingId;
      }

      id = R.id.btn_wd1jia;
      Button btnWd1jia = ViewBindings.findChildViewById(rootView, id);
      if (btnWd1jia == null) {
        break missingId;
      }

      id = R.id.btn_wd1jian;
      Button btnWd1jian = ViewBindings.findChildViewById(rootView, id);
      if (btnWd1jian == null) {
        break missingId;
      }

      id = R.id.btn_wd2jia;
      Button btnWd2jia = ViewBindings.findChildViewById(rootView, id);
      if (btnWd2jia == null) {
        break missingId;
      }

      id = R.id.btn_wd2jian;
      Button btnWd2jian = ViewBindings.findChildViewById(rootView, id);
      if (btnWd2jian == null) {
        break missingId;
      }

      id = R.id.btn_wd3jia;
      Button btnWd3jia = ViewBindings.findChildViewById(rootView, id);
      if (btnWd3jia == null) {
        break missingId;
      }

      id = R.id.btn_wd3jian;
      Button btnWd3jian = ViewBindings.findChildViewById(rootView, id);
      if (btnWd3jian == null) {
        break missingId;
      }

      // The edit text lookups start only after all twelve buttons are found. A missing button
      // hides whether any later view is also missing.
      id = R.id.et_jd1;
      EditText etJd1 = ViewBindings.findChildViewById(rootView, id);
      if (etJd1 == null) {
        break missingId;
      }

      id = R.id.et_jd2;
      EditText etJd2 = ViewBindings.findChildViewById(rootView, id);
      if (etJd2 == null) {
        break missingId;
      }

      id = R.id.et_jd3;
      EditText etJd3 = ViewBindings.findChildViewById(rootView, id);
      if (etJd3 == null) {
        break missingId;
      }

      id = R.id.et_port;
      EditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_url;
      EditText etUrl = ViewBindings.findChildViewById(rootView, id);
      if (etUrl == null) {
        break missingId;
      }

      id = R.id.et_wd1;
      EditText etWd1 = ViewBindings.findChildViewById(rootView, id);
      if (etWd1 == null) {
        break missingId;
      }

      id = R.id.et_wd2;
      EditText etWd2 = ViewBindings.findChildViewById(rootView, id);
      if (etWd2 == null) {
        break missingId;
      }

      id = R.id.et_wd3;
      EditText etWd3 = ViewBindings.findChildViewById(rootView, id);
      if (etWd3 == null) {
        break missingId;
      }

      id = R.id.et_zdmc;
      EditText etZdmc = ViewBindings.findChildViewById(rootView, id);
      if (etZdmc == null) {
        break missingId;
      }

      id = R.id.slip_hb;
      SlipView slipHb = ViewBindings.findChildViewById(rootView, id);
      if (slipHb == null) {
        break missingId;
      }

      id = R.id.slip_lsjg;
      SlipView slipLsjg = ViewBindings.findChildViewById(rootView, id);
      if (slipLsjg == null) {
        break missingId;
      }

      id = R.id.slip_ssjg;
      SlipView slipSsjg = ViewBindings.findChildViewById(rootView, id);
      if (slipSsjg == null) {
        break missingId;
      }

      id = R.id.tv_jd;
      TextView tvJd = ViewBindings.findChildViewById(rootView, id);
      if (tvJd == null) {
        break missingId;
      }

      id = R.id.tv_wd;
      TextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      // A successful path reaches here with every local non-null. The root cast requires a
      // ScrollView root and throws ClassCastException otherwise.
      return new Hgm7120ActivityYszBinding((ScrollView) rootView, btnJd1jia, btnJd1jian, btnJd2jia,
          btnJd2jian, btnJd3jia, btnJd3jian, btnWd1jia, btnWd1jian, btnWd2jia, btnWd2jian,
          btnWd3jia, btnWd3jian, etJd1, etJd2, etJd3, etPort, etPwd, etUrl, etWd1, etWd2, etWd3,
          etZdmc, slipHb, slipLsjg, slipSsjg, tvJd, tvWd);
    }
    // Worked case: if et_port is missing, the twelve button lookups and et_jd1 to et_jd3 pass,
    // then id becomes R.id.et_port. The message then ends with its resource name, such as
    // ':id/et_port'.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull promise on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
