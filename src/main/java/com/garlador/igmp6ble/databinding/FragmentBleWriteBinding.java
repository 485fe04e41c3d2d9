/*
 * Inflates or wraps the write dialog layout and binds its title text, its Epoxy list and its
 * neutral, cancel and OK buttons into final fields. Callers either inflate, which creates the view
 * tree and passes it to bind, or call bind on an existing view. bind looks the five ids up in
 * order and throws a NullPointerException with the resource name of the first one missing, so a
 * partly matching layout never yields a binding.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.garlador.igmp6ble.R;

/**
 * Binds R.layout.fragment_ble_write: a LinearLayout root with the title, the list of values to write and three buttons.
 */
public final class FragmentBleWriteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The list view is Epoxy's RecyclerView subclass, found by id like the plain widgets.
   */
  @NonNull
  public final EpoxyRecyclerView epoxyRecyclerView;

  @NonNull
  public final Button buttonNeutral;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonOk;

  private FragmentBleWriteBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTitle,
      @NonNull EpoxyRecyclerView epoxyRecyclerView,
      @NonNull Button buttonNeutral,
      @NonNull Button buttonCancel,
      @NonNull Button buttonOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.epoxyRecyclerView = epoxyRecyclerView;
    this.buttonNeutral = buttonNeutral;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true the root is added to parent
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.fragment_ble_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleWriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the order tv_title, epoxy_recycler_view, button_neutral, button_cancel,
      // button_ok, and the error names whichever fails first in that order.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.epoxy_recycler_view;
      EpoxyRecyclerView epoxyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (epoxyRecyclerView == null) {
        break missingId;
      }

      id = R.id.button_neutral;
      Button buttonNeutral = ViewBindings.findChildViewById(rootView, id);
      if (buttonNeutral == null) {
        break missingId;
      }

      id = R.id.button_cancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new FragmentBleWriteBinding((LinearLayout) rootView, tvTitle, epoxyRecyclerView, buttonNeutral, buttonCancel, buttonOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
