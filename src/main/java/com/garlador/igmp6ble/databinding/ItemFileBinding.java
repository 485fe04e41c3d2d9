/*
 * Holds the views of the item_file layout: a LinearLayout root with a check box and two text
 * views. Callers either inflate the layout, optionally adding it to a parent, or pass an already
 * inflated view to bind. bind looks up each child by id, fails on the first one that is absent,
 * and only then builds the binding, whose public fields give direct access to those views.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ItemFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView comment;

  /**
   * Same object as the root: bind assigns the cast root view to both this field and rootView, so
   * listItem == getRoot().
   */
  @NonNull
  public final LinearLayout listItem;

  @NonNull
  public final TextView name;

  private ItemFileBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView comment, @NonNull LinearLayout listItem, @NonNull TextView name) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.comment = comment;
    this.listItem = listItem;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params. The view is attached by the
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      LinearLayout listItem = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ItemFileBinding((LinearLayout) rootView, checkBox, comment, listItem, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if the check box is found but comment is not, id still holds R.id.comment, and the
    // message ends with a name such as com.garlador.igmp6ble:id/comment.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
