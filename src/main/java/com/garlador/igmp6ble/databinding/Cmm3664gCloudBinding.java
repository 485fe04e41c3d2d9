/*
 * Binds the cmm3664g_cloud layout to one object with typed final fields. Its ScrollView root holds
 * the EditTexts date, phone and ryname, the Spinners link, sq and ytwsz, and a SlipView named
 * slipLsjg. Both inflate overloads inflate the layout and then pass its root to bind, which may
 * also be given a root inflated elsewhere. bind finds all seven children before the private
 * constructor runs, so no field of a returned instance is null; if any id is missing, it throws a
 * NullPointerException naming the first one.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Cmm3664gCloudBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText date;

  @NonNull
  public final Spinner link;

  @NonNull
  public final EditText phone;

  @NonNull
  public final EditText ryname;

  /**
   * The lookup for this field takes its generic type from the local SlipView variable, so the view
   * at slip_lsjg must be a SlipView or the implicit cast throws ClassCastException.
   */
  @NonNull
  public final SlipView slipLsjg;

  @NonNull
  public final Spinner sq;

  @NonNull
  public final Spinner ytwsz;

  private Cmm3664gCloudBinding(@NonNull ScrollView rootView, @NonNull EditText date,
      @NonNull Spinner link, @NonNull EditText phone, @NonNull EditText ryname,
      @NonNull SlipView slipLsjg, @NonNull Spinner sq, @NonNull Spinner ytwsz) {
    this.rootView = rootView;
    this.date = date;
    this.link = link;
    this.phone = phone;
    this.ryname = ryname;
    this.slipLsjg = slipLsjg;
    this.sq = sq;
    this.ytwsz = ytwsz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Cmm3664gCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Cmm3664gCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cmm3664g_cloud, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent; the inflate call above never attaches, so this is the
      // only place the root joins parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Cmm3664gCloudBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order matters only for the error: the checks go date, link, phone, ryname, slip_lsjg, sq,
    // ytwsz, and the first one found absent is the one reported.
    missingId: {
      id = R.id.date;
      EditText date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.link;
      Spinner link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.ryname;
      EditText ryname = ViewBindings.findChildViewById(rootView, id);
      if (ryname == null) {
        break missingId;
      }

      id = R.id.slip_lsjg;
      SlipView slipLsjg = ViewBindings.findChildViewById(rootView, id);
      if (slipLsjg == null) {
        break missingId;
      }

      id = R.id.sq;
      Spinner sq = ViewBindings.findChildViewById(rootView, id);
      if (sq == null) {
        break missingId;
      }

      id = R.id.ytwsz;
      Spinner ytwsz = ViewBindings.findChildViewById(rootView, id);
      if (ytwsz == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a ScrollView.
      return new Cmm3664gCloudBinding((ScrollView) rootView, date, link, phone, ryname, slipLsjg, sq,
          ytwsz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
