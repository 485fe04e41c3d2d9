/*
 * Wraps one inflated layout in typed references so callers reach its views without their own
 * lookups. Both inflate overloads build the tree from the layout resource and pass it to bind.
 * bind resolves three TextViews and one ScrollView by id, in a fixed order, and stops at the first
 * one that is absent. Only when all four are found does it construct the binding, which then holds
 * them, with the LinearLayout root, in final fields for its whole lifetime.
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

public final class Hgm400ActivityMonitorMainBinding implements ViewBinding {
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
   * Private, so an instance comes only from bind, and only after every argument has been found
   * non-null.
   */
  private Hgm400ActivityMonitorMainBinding(@NonNull LinearLayout rootView,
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
  public static Hgm400ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400ActivityMonitorMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching happens below, so there is one attach path; a
    // non-null parent still lets the inflater give the root matching layout params.
    View root = inflater.inflate(R.layout.hgm400_activity_monitor_main, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400ActivityMonitorMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.scrollView1;
      ScrollView scrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView1 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type throws
      // ClassCastException here, after all four lookups have passed.
      return new Hgm400ActivityMonitorMainBinding((LinearLayout) rootView, mnBtnDlxs, mnBtnFdjzzt,
          mnBtnLsjl, scrollView1);
    }
    // Reached only through a break, so id still names the failed lookup; for example, if the three
    // TextViews were found, it holds the ScrollView's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
