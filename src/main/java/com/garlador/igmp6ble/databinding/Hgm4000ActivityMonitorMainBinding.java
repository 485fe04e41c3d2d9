/*
 * Binds the monitor main layout, a LinearLayout root holding three TextViews and a ScrollView, to
 * typed final references. inflate always funnels into bind, which either builds the binding or
 * fails with the name of the first child it cannot find.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm4000ActivityMonitorMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mnBtnDlxs;

  @NonNull
  public final TextView mnBtnFdjzzt;

  @NonNull
  public final TextView mnBtnLsjl;

  @NonNull
  public final ScrollView scrollView1;

  /**
   * Only bind calls this; three arguments are TextViews, so their order must follow this list or
   * the fields get crossed without a compile error.
   */
  private Hgm4000ActivityMonitorMainBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mnBtnDlxs, @NonNull TextView mnBtnFdjzzt, @NonNull TextView mnBtnLsjl,
      @NonNull ScrollView scrollView1) {
    this.rootView = rootView;
    this.mnBtnDlxs = mnBtnDlxs;
    this.mnBtnFdjzzt = mnBtnFdjzzt;
    this.mnBtnLsjl = mnBtnLsjl;
    this.scrollView1 = scrollView1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm4000ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm4000ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, not the parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.hgm4000_activity_monitor_main, parent, false);
    // A true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm4000ActivityMonitorMainBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // IDs keep underscores such as mnBtn_dlxs while fields are camel case, so renaming an ID
      // means renaming the local, field and parameter too.
      id = R.id.mnBtn_dlxs;
      TextView mnBtnDlxs = ViewBindings.findChildViewById(rootView, id);
      if (mnBtnDlxs == null) {
        break missingId;
      }

      id = R.id.mnBtn_fdjzzt;
      TextView mnBtnFdjzzt = ViewBindings.findChildViewById(rootView, id);
      if (mnBtnFdjzzt == null) {
        break missingId;
      }

      id = R.id.mnBtn_lsjl;
      TextView mnBtnLsjl = ViewBindings.findChildViewById(rootView, id);
      if (mnBtnLsjl == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view with this ID that is not a ScrollView throws
      // ClassCastException here instead of reaching the missing-ID message.
      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // Binding a root that is not a LinearLayout fails at this cast.
      return new Hgm4000ActivityMonitorMainBinding((LinearLayout) rootView, mnBtnDlxs, mnBtnFdjzzt,
          mnBtnLsjl, scrollView1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
