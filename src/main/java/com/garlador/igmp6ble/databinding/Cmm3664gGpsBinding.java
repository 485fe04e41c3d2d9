/*
 * Binds the cmm3664g_gps layout to one object with typed final fields. Its ScrollView root holds a
 * CheckBox cb, the EditTexts jd and wd, the TextViews tvjd and tvwd, and a SlipView named slipHb.
 * Both inflate overloads inflate the layout and then delegate to bind, which also accepts a root
 * inflated elsewhere. bind finds all six children before calling the private constructor, so each
 * field of a returned instance is non-null. A missing id makes bind throw a NullPointerException
 * naming it.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Cmm3664gGpsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final EditText jd;

  @NonNull
  public final SlipView slipHb;

  @NonNull
  public final TextView tvjd;

  @NonNull
  public final TextView tvwd;

  @NonNull
  public final EditText wd;

  private Cmm3664gGpsBinding(@NonNull ScrollView rootView, @NonNull CheckBox cb,
      @NonNull EditText jd, @NonNull SlipView slipHb, @NonNull TextView tvjd,
      @NonNull TextView tvwd, @NonNull EditText wd) {
    this.rootView = rootView;
    this.cb = cb;
    this.jd = jd;
    this.slipHb = slipHb;
    this.tvjd = tvjd;
    this.tvwd = tvwd;
    this.wd = wd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gGpsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gGpsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params here; attaching happens on the next lines and needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.cmm3664g_gps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gGpsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups follow the order cb, jd, slip_hb, tvjd, tvwd, wd. If jd and wd were both absent, id
    // would still hold jd when the block exits, so the message names jd.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.jd;
      EditText jd = ViewBindings.findChildViewById(rootView, id);
      if (jd == null) {
        break missingId;
      }

      id = R.id.slip_hb;
      // The generic lookup takes its type from this SlipView variable, so a view of another class
      // at slip_hb throws ClassCastException on assignment.
      SlipView slipHb = ViewBindings.findChildViewById(rootView, id);
      if (slipHb == null) {
        break missingId;
      }

      id = R.id.tvjd;
      TextView tvjd = ViewBindings.findChildViewById(rootView, id);
      if (tvjd == null) {
        break missingId;
      }

      id = R.id.tvwd;
      TextView tvwd = ViewBindings.findChildViewById(rootView, id);
      if (tvwd == null) {
        break missingId;
      }

      id = R.id.wd;
      EditText wd = ViewBindings.findChildViewById(rootView, id);
      if (wd == null) {
        break missingId;
      }

      return new Cmm3664gGpsBinding((ScrollView) rootView, cb, jd, slipHb, tvjd, tvwd, wd);
    }
    // id here is the one that was being checked when the block exited.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
