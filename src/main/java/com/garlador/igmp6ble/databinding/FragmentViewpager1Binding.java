/*
 * Inflates the fragment_viewpager1 layout, or wraps a view already inflated, and exposes its
 * LinearLayout root and its one required ViewPager child as typed fields. Both inflate overloads
 * end in bind, and bind can also be called directly. bind must find the pager before it creates an
 * instance, so a binding that exists always has a non-null pager.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garlador.igmp6ble.R;

public final class FragmentViewpager1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager viewPager1;

  private FragmentViewpager1Binding(@NonNull LinearLayout rootView,
      @NonNull ViewPager viewPager1) {
    this.rootView = rootView;
    this.viewPager1 = viewPager1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewpager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewpager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater take layout parameters from parent without attaching the
    // view, so the only attachment is the addView call below.
    View root = inflater.inflate(R.layout.fragment_viewpager1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewpager1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewPager1;
      ViewPager viewPager1 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager1 == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentViewpager1Binding((LinearLayout) rootView, viewPager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
