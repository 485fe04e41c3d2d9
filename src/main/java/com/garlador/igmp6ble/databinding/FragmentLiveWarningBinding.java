/*
 * Wraps the fragment_live_warning layout, whose root is itself the only bound view: one
 * RecyclerView returned by getRoot and also exposed as epoxyRecyclerView. The inflate overloads
 * end in bind, which does no child lookup, only a null check and a cast.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlador.igmp6ble.R;

public final class FragmentLiveWarningBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView epoxyRecyclerView;

  private FragmentLiveWarningBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView epoxyRecyclerView) {
    this.rootView = rootView;
    this.epoxyRecyclerView = epoxyRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_live_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveWarningBinding bind(@NonNull View rootView) {
    // No ID search is needed, so the only failure paths are a null root, rejected here, and a root
    // that is not a RecyclerView, which fails at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to the same object.
    RecyclerView epoxyRecyclerView = (RecyclerView) rootView;

    return new FragmentLiveWarningBinding((RecyclerView) rootView, epoxyRecyclerView);
  }
}
