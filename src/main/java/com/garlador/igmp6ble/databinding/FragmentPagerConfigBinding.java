/*
 * Binds the fragment_pager_config layout, exposing a PagerIndicatorView, a ViewPager2, an
 * ImageView and a TabLayout under a ConstraintLayout root. Both inflate overloads end in bind. A
 * layout missing any of the four IDs therefore fails the same way whether it is inflated here or
 * bound from an existing view.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.garlador.acc.ui.widget.PagerIndicatorView;
import com.garlador.igmp6ble.R;

public final class FragmentPagerConfigBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PagerIndicatorView layoutTabIndicator;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ImageView tabExpand;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentPagerConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull PagerIndicatorView layoutTabIndicator, @NonNull ViewPager2 pager,
      @NonNull ImageView tabExpand, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.layoutTabIndicator = layoutTabIndicator;
    this.pager = pager;
    this.tabExpand = tabExpand;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that the root gets layout params suited to that parent; attachment
    // itself is deferred to addView below.
    View root = inflater.inflate(R.layout.fragment_pager_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerConfigBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order layout_tab_indicator, pager, tab_expand, tab_layout; when several
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.layout_tab_indicator;
      PagerIndicatorView layoutTabIndicator = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabIndicator == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tab_expand;
      ImageView tabExpand = ViewBindings.findChildViewById(rootView, id);
      if (tabExpand == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found, so a wrong root
      // type surfaces as ClassCastException rather than as the missing-ID message.
      return new FragmentPagerConfigBinding((ConstraintLayout) rootView, layoutTabIndicator, pager,
          tabExpand, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
