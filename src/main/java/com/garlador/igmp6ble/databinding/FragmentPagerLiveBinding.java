/*
 * Binds the fragment_pager_live layout, whose root is an Epoxy EpoxyRecyclerView and the only
 * bound view; getRoot and epoxyRecyclerView return the same instance. bind checks for null and
 * casts, with no child lookup.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garlador.igmp6ble.R;

public final class FragmentPagerLiveBinding implements ViewBinding {
  @NonNull
  private final EpoxyRecyclerView rootView;

  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  private FragmentPagerLiveBinding(@NonNull EpoxyRecyclerView rootView,
      @NonNull EpoxyRecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public EpoxyRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPagerLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPagerLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pager_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPagerLiveBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here; this layout has no missing-ID
    // message path.
    EpoxyRecyclerView epoxyRecyclerView = (EpoxyRecyclerView) rootView;

    return new FragmentPagerLiveBinding((EpoxyRecyclerView) rootView, epoxyRecyclerView);
  }
}
