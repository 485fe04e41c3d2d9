/*
 * Gives typed, non-null access to the eighteen child views of the hgm7120_activity_wlsz layout,
 * whose root is a ScrollView: check boxes, IPEditText fields, edit texts, linear layouts and a
 * radio group with its buttons. Callers obtain an instance through inflate, which creates the view
 * tree and delegates to bind, or they call bind directly on a tree that is already inflated. bind
 * resolves each view by ID in a fixed order and constructs the binding only when none is missing,
 * so the public fields never need null checks.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.IPEditText;

public final class Hgm7120ActivityWlszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbCloud;

  @NonNull
  public final CheckBox cbTpc;

  @NonNull
  public final CheckBox cbWltx;

  @NonNull
  public final IPEditText dns;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final IPEditText ip;

  @NonNull
  public final LinearLayout llIp;

  @NonNull
  public final LinearLayout llWl;

  @NonNull
  public final IPEditText mrwg;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbBelow;

  @NonNull
  public final RadioGroup rg;

  @NonNull
  public final IPEditText zwym;

  /**
   * Reached only from bind, after every argument has been found. The parameter order matches the
   * call in bind, so adding a view means changing both together.
   */
  private Hgm7120ActivityWlszBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbCloud,
      @NonNull CheckBox cbTpc, @NonNull CheckBox cbWltx, @NonNull IPEditText dns,
      @NonNull EditText et1, @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4,
      @NonNull EditText et5, @NonNull EditText et6, @NonNull IPEditText ip,
      @NonNull LinearLayout llIp, @NonNull LinearLayout llWl, @NonNull IPEditText mrwg,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbBelow, @NonNull RadioGroup rg,
      @NonNull IPEditText zwym) {
    this.rootView = rootView;
    this.cbCloud = cbCloud;
    this.cbTpc = cbTpc;
    this.cbWltx = cbWltx;
    this.dns = dns;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.ip = ip;
    this.llIp = llIp;
    this.llWl = llWl;
    this.mrwg = mrwg;
    this.rbAuto = rbAuto;
    this.rbBelow = rbBelow;
    this.rg = rg;
    this.zwym = zwym;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityWlszBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to generate layout params from. Layout
    // attributes set on the root element are therefore not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityWlszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the ScrollView root itself, which bind needs for its cast.
    // Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.hgm7120_activity_wlsz, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityWlszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Worked case: if et3 is absent, the lookups for cb_cloud through et2 succeed, id is set to
    // R.id.et3, and the null check breaks out so the code below reports et3. Later views such as
    // ip are never looked up.
    missingId: {
      // Lookups run in the same order as the constructor's parameters. Only the first missing ID
      // is reported, so a layout missing several views needs repeated runs to find them all.
      id = R.id.cb_cloud;
      CheckBox cbCloud = ViewBindings.findChildViewById(rootView, id);
      if (cbCloud == null) {
        break missingId;
      }

      id = R.id.cb_tpc;
      CheckBox cbTpc = ViewBindings.findChildViewById(rootView, id);
      if (cbTpc == null) {
        break missingId;
      }

      id = R.id.cb_wltx;
      CheckBox cbWltx = ViewBindings.findChildViewById(rootView, id);
      if (cbWltx == null) {
        break missingId;
      }

      id = R.id.dns;
      IPEditText dns = ViewBindings.findChildViewById(rootView, id);
      if (dns == null) {
        break missingId;
      }

      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.ip;
      IPEditText ip = ViewBindings.findChildViewById(rootView, id);
      if (ip == null) {
        break missingId;
      }

      id = R.id.ll_ip;
      LinearLayout llIp = ViewBindings.findChildViewById(rootView, id);
      if (llIp == null) {
        break missingId;
      }

      id = R.id.ll_wl;
      LinearLayout llWl = ViewBindings.findChildViewById(rootView, id);
      if (llWl == null) {
        break missingId;
      }

      id = R.id.mrwg;
      IPEditText mrwg = ViewBindings.findChildViewById(rootView, id);
      if (mrwg == null) {
        break missingId;
      }

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_below;
      RadioButton rbBelow = ViewBindings.findChildViewById(rootView, id);
      if (rbBelow == null) {
        break missingId;
      }

      id = R.id.rg;
      RadioGroup rg = ViewBindings.findChildViewById(rootView, id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.zwym;
      IPEditText zwym = ViewBindings.findChildViewById(rootView, id);
      if (zwym == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ScrollView. A layout with another root type
      // passes every lookup and then throws ClassCastException here.
      return new Hgm7120ActivityWlszBinding((ScrollView) rootView, cbCloud, cbTpc, cbWltx, dns, et1,
          et2, et3, et4, et5, et6, ip, llIp, llWl, mrwg, rbAuto, rbBelow, rg, zwym);
    }
    // id still holds the value set just before the failing lookup, so getResourceName names that
    // entry, for example with a name ending in ':id/et3'.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers receive either a complete binding or an
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
