/*
 * Binds the activity_test layout, a ScrollView root holding twelve Buttons, ten EditTexts, three
 * SlipView instances and two TextViews, to typed public fields. inflate produces the view tree and
 * passes it to bind, which resolves all twenty-seven ids one after another and only then calls the
 * private constructor. Callers therefore get either a fully populated binding or a
 * NullPointerException naming the first absent id. Field order, constructor parameter order and
 * lookup order all match, which keeps the long argument list in bind aligned with the constructor.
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

public final class ActivityTestBinding implements ViewBinding {
  /**
   * This is the root ScrollView, returned by getRoot; it is the view passed to bind, not a
   * looked-up child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Six pairs of Buttons follow. Each pair shares a prefix and differs only in the jia or jian
   * suffix, and each is resolved from a matching btn_ id.
   */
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

  /**
   * The EditTexts are in alphabetical field-name order rather than grouped by prefix, so etPort,
   * etPwd and etUrl sit between the etJd and etWd groups.
   */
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

  /**
   * SlipView is the app's own view class; bind only checks that a view with each slip_ id exists
   * and casts it to that type.
   */
  @NonNull
  public final SlipView slipHb;

  @NonNull
  public final SlipView slipLsjg;

  @NonNull
  public final SlipView slipSsjg;

  /**
   * The TextViews come last, matching their position at the end of the lookup sequence.
   */
  @NonNull
  public final TextView tvJd;

  @NonNull
  public final TextView tvWd;

  /**
   * The constructor is private, so only bind can create an instance, after every lookup succeeds.
   * The twenty-seven view parameters are assigned one-to-one with no further checks.
   */
  private ActivityTestBinding(@NonNull ScrollView rootView, @NonNull Button btnJd1jia,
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
    return rootView;
  }

  /**
   * This convenience overload passes no parent and no attachment, so the root gets no layout
   * params from a parent.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a non-null parent and attachToParent false, the inflater still uses parent to generate
   * layout params for the ScrollView root and leaves attachment to the caller. When attachToParent
   * is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // There are twenty-seven sequential lookups, and each writes id first. For example, when
    // et_port is missing, the break leaves id equal to R.id.et_port, and the message names it even
    // if later views such as slip_hb are also absent.
    missingId: {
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

      // The EditText lookups start here, after all twelve buttons have been found.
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

      // These are the three SlipView lookups. The local variable's type sets the cast, so a view
      // with this id but another class would raise ClassCastException here.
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

      // tv_wd is the final check; passing it means every lookup succeeded.
      id = R.id.tv_wd;
      TextView tvWd = ViewBindings.findChildViewById(rootView, id);
      if (tvWd == null) {
        break missingId;
      }

      // The ScrollView cast requires the layout root to be that type.
      return new ActivityTestBinding((ScrollView) rootView, btnJd1jia, btnJd1jian, btnJd2jia,
          btnJd2jian, btnJd3jia, btnJd3jian, btnWd1jia, btnWd1jian, btnWd2jia, btnWd2jian,
          btnWd3jia, btnWd3jian, etJd1, etJd2, etJd3, etPort, etPwd, etUrl, etWd1, etWd2, etWd3,
          etZdmc, slipHb, slipLsjg, slipSsjg, tvJd, tvWd);
    }
    // This is only reached by a break, so id is always one of the twenty-seven ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
