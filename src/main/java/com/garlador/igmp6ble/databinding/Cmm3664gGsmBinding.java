/*
 * Binds the cmm3664g_gsm layout to one object with typed final fields. Its ScrollView root holds
 * twelve children: the CheckBoxes cb_gsm and cb_pin, the EditTexts et_apn, et_gprs, et_pin and
 * et_sms, the LinearLayouts ll_gsm and ll_pin, and the TextViews tv1 to tv4. Both inflate
 * overloads build the tree and then call bind, which may also receive a root inflated elsewhere.
 * bind finds all twelve children before constructing, so a returned instance never holds a null
 * field. If any id is missing, bind throws a NullPointerException that names the first one not
 * found.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Cmm3664gGsmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cbGsm;

  @NonNull
  public final CheckBox cbPin;

  @NonNull
  public final EditText etApn;

  @NonNull
  public final EditText etGprs;

  @NonNull
  public final EditText etPin;

  @NonNull
  public final EditText etSms;

  @NonNull
  public final LinearLayout llGsm;

  @NonNull
  public final LinearLayout llPin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  /**
   * The constructor is private, so bind is the only caller, and each argument has passed its null
   * check before it arrives here.
   */
  private Cmm3664gGsmBinding(@NonNull ScrollView rootView, @NonNull CheckBox cbGsm,
      @NonNull CheckBox cbPin, @NonNull EditText etApn, @NonNull EditText etGprs,
      @NonNull EditText etPin, @NonNull EditText etSms, @NonNull LinearLayout llGsm,
      @NonNull LinearLayout llPin, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4) {
    this.rootView = rootView;
    this.cbGsm = cbGsm;
    this.cbPin = cbPin;
    this.etApn = etApn;
    this.etGprs = etGprs;
    this.etPin = etPin;
    this.etSms = etSms;
    this.llGsm = llGsm;
    this.llPin = llPin;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gGsmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller receives a detached root and must add it to a
    // window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gGsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so the root is added once, by
    // the branch below, and parent supplies only its layout params here.
    View root = inflater.inflate(R.layout.cmm3664g_gsm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gGsmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The twelve checks run in field order, from cb_gsm to tv4. If only et_pin and tv3 were
    // absent, the first four lookups would pass and the block would exit with id still set to
    // et_pin, so tv3 would not be reported.
    missingId: {
      id = R.id.cb_gsm;
      CheckBox cbGsm = ViewBindings.findChildViewById(rootView, id);
      if (cbGsm == null) {
        break missingId;
      }

      id = R.id.cb_pin;
      CheckBox cbPin = ViewBindings.findChildViewById(rootView, id);
      if (cbPin == null) {
        break missingId;
      }

      id = R.id.et_apn;
      EditText etApn = ViewBindings.findChildViewById(rootView, id);
      if (etApn == null) {
        break missingId;
      }

      id = R.id.et_gprs;
      EditText etGprs = ViewBindings.findChildViewById(rootView, id);
      if (etGprs == null) {
        break missingId;
      }

      id = R.id.et_pin;
      EditText etPin = ViewBindings.findChildViewById(rootView, id);
      if (etPin == null) {
        break missingId;
      }

      id = R.id.et_sms;
      EditText etSms = ViewBindings.findChildViewById(rootView, id);
      if (etSms == null) {
        break missingId;
      }

      id = R.id.ll_gsm;
      LinearLayout llGsm = ViewBindings.findChildViewById(rootView, id);
      if (llGsm == null) {
        break missingId;
      }

      id = R.id.ll_pin;
      LinearLayout llPin = ViewBindings.findChildViewById(rootView, id);
      if (llPin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ScrollView, the type getRoot returns.
      return new Cmm3664gGsmBinding((ScrollView) rootView, cbGsm, cbPin, etApn, etGprs, etPin, etSms,
          llGsm, llPin, tv1, tv2, tv3, tv4);
    }
    // getResourceName turns the first missing id into its full package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
