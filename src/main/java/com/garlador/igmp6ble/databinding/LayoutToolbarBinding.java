/*
 * Holds typed references to the toolbar layout's root ConstraintLayout, one Barrier and six
 * TextViews, so callers can reach them without their own id lookups. Either inflate overload
 * inflates R.layout.layout_toolbar and hands the root to bind. bind looks up each child by id in a
 * fixed order and builds the instance only when all seven are found. Every field is final and set
 * once in the private constructor, so a binding always points at views of the single hierarchy it
 * was built from.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class LayoutToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, returned by getRoot; the public fields expose only the named
   * children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView toolbarTvBottom;

  @NonNull
  public final TextView toolbarTvConnect;

  @NonNull
  public final TextView toolbarTvControl;

  @NonNull
  public final TextView toolbarTvDisconnect;

  @NonNull
  public final TextView toolbarTvTop;

  @NonNull
  public final TextView toolbarTvWrite;

  private LayoutToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView toolbarTvBottom, @NonNull TextView toolbarTvConnect,
      @NonNull TextView toolbarTvControl, @NonNull TextView toolbarTvDisconnect,
      @NonNull TextView toolbarTvTop, @NonNull TextView toolbarTvWrite) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.toolbarTvBottom = toolbarTvBottom;
    this.toolbarTvConnect = toolbarTvConnect;
    this.toolbarTvControl = toolbarTvControl;
    this.toolbarTvDisconnect = toolbarTvDisconnect;
    this.toolbarTvTop = toolbarTvTop;
    this.toolbarTvWrite = toolbarTvWrite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater uses parent only to build layout params. Attaching, when
    // asked, is done by the addView below, which needs a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves id naming the view that failed. With barrier
      // and toolbar_tv_write both absent, the message names barrier because it is checked first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_bottom;
      TextView toolbarTvBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_connect;
      TextView toolbarTvConnect = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvConnect == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_control;
      TextView toolbarTvControl = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvControl == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_disconnect;
      TextView toolbarTvDisconnect = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvDisconnect == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_top;
      TextView toolbarTvTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTop == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_write;
      TextView toolbarTvWrite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvWrite == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new LayoutToolbarBinding((ConstraintLayout) rootView, barrier, toolbarTvBottom,
          toolbarTvConnect, toolbarTvControl, toolbarTvDisconnect, toolbarTvTop, toolbarTvWrite);
    }
    // Turns the failing integer id into its resource name, so the message shows the layout id
    // rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
