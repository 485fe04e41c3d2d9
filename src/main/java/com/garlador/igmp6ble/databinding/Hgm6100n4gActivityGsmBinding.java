/*
 * Gives typed access to the views of the hgm6100n_4g_activity_gsm layout, whose root is a
 * ScrollView holding 24 numbered checkboxes and one cbAll checkbox. Either inflate overload
 * inflates the layout and passes its root to bind. bind finds each child by id and builds the
 * holder only if every one is present. If any is missing, it throws instead. Callers then read the
 * views through the public final fields and the root through getRoot, with no further lookups.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class Hgm6100n4gActivityGsmBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is set once in the constructor and is never null after construction, because
   * bind builds an instance only after every lookup has returned a view.
   */
  @NonNull
  public final CheckBox cb1;

  @NonNull
  public final CheckBox cb10;

  @NonNull
  public final CheckBox cb11;

  @NonNull
  public final CheckBox cb12;

  @NonNull
  public final CheckBox cb13;

  @NonNull
  public final CheckBox cb14;

  @NonNull
  public final CheckBox cb15;

  @NonNull
  public final CheckBox cb16;

  @NonNull
  public final CheckBox cb17;

  @NonNull
  public final CheckBox cb18;

  @NonNull
  public final CheckBox cb19;

  @NonNull
  public final CheckBox cb2;

  @NonNull
  public final CheckBox cb20;

  @NonNull
  public final CheckBox cb21;

  @NonNull
  public final CheckBox cb22;

  @NonNull
  public final CheckBox cb23;

  @NonNull
  public final CheckBox cb24;

  @NonNull
  public final CheckBox cb3;

  @NonNull
  public final CheckBox cb4;

  @NonNull
  public final CheckBox cb5;

  @NonNull
  public final CheckBox cb6;

  @NonNull
  public final CheckBox cb7;

  @NonNull
  public final CheckBox cb8;

  @NonNull
  public final CheckBox cb9;

  @NonNull
  public final CheckBox cbAll;

  /**
   * Arguments are matched by position, and all but the root have the same CheckBox type. They are
   * sorted as text (cb1, cb10 to cb19, cb2, cb20 to cb24, cb3 to cb9, cbAll), which is the same
   * order bind passes them in. Swapping two of them would still compile but would store the wrong
   * views in those fields.
   */
  private Hgm6100n4gActivityGsmBinding(@NonNull ScrollView rootView, @NonNull CheckBox cb1,
      @NonNull CheckBox cb10, @NonNull CheckBox cb11, @NonNull CheckBox cb12,
      @NonNull CheckBox cb13, @NonNull CheckBox cb14, @NonNull CheckBox cb15,
      @NonNull CheckBox cb16, @NonNull CheckBox cb17, @NonNull CheckBox cb18,
      @NonNull CheckBox cb19, @NonNull CheckBox cb2, @NonNull CheckBox cb20,
      @NonNull CheckBox cb21, @NonNull CheckBox cb22, @NonNull CheckBox cb23,
      @NonNull CheckBox cb24, @NonNull CheckBox cb3, @NonNull CheckBox cb4, @NonNull CheckBox cb5,
      @NonNull CheckBox cb6, @NonNull CheckBox cb7, @NonNull CheckBox cb8, @NonNull CheckBox cb9,
      @NonNull CheckBox cbAll) {
    this.rootView = rootView;
    this.cb1 = cb1;
    this.cb10 = cb10;
    this.cb11 = cb11;
    this.cb12 = cb12;
    this.cb13 = cb13;
    this.cb14 = cb14;
    this.cb15 = cb15;
    this.cb16 = cb16;
    this.cb17 = cb17;
    this.cb18 = cb18;
    this.cb19 = cb19;
    this.cb2 = cb2;
    this.cb20 = cb20;
    this.cb21 = cb21;
    this.cb22 = cb22;
    this.cb23 = cb23;
    this.cb24 = cb24;
    this.cb3 = cb3;
    this.cb4 = cb4;
    this.cb5 = cb5;
    this.cb6 = cb6;
    this.cb7 = cb7;
    this.cb8 = cb8;
    this.cb9 = cb9;
    this.cbAll = cbAll;
  }

  /**
   * Returns the ScrollView that bind received and cast, which is the root of the inflated tree.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static Hgm6100n4gActivityGsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm6100n4gActivityGsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent. A
    // non-null parent here only supplies layout params.
    View root = inflater.inflate(R.layout.hgm6100n_4g_activity_gsm, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    // Adding the view here rather than through the inflater keeps root as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view by id in a fixed order, and the first one not found stops the search.
   * rootView must itself be a ScrollView, or the cast in the return line throws
   * ClassCastException.
   */
  @NonNull
  public static Hgm6100n4gActivityGsmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id left in "id".
    int id;
    // The block ends in a return, so control reaches the code after it only through one of the
    // breaks.
    missingId: {
      id = R.id.cb1;
      // findChildViewById returns null when no view with this id is found under rootView. A view
      // of another type would instead fail with ClassCastException when it is assigned to the
      // CheckBox local.
      CheckBox cb1 = ViewBindings.findChildViewById(rootView, id);
      if (cb1 == null) {
        break missingId;
      }

      id = R.id.cb10;
      CheckBox cb10 = ViewBindings.findChildViewById(rootView, id);
      if (cb10 == null) {
        break missingId;
      }

      id = R.id.cb11;
      CheckBox cb11 = ViewBindings.findChildViewById(rootView, id);
      if (cb11 == null) {
        break missingId;
      }

      id = R.id.cb12;
      CheckBox cb12 = ViewBindings.findChildViewById(rootView, id);
      if (cb12 == null) {
        break missingId;
      }

      id = R.id.cb13;
      CheckBox cb13 = ViewBindings.findChildViewById(rootView, id);
      if (cb13 == null) {
        break missingId;
      }

      id = R.id.cb14;
      CheckBox cb14 = ViewBindings.findChildViewById(rootView, id);
      if (cb14 == null) {
        break missingId;
      }

      id = R.id.cb15;
      CheckBox cb15 = ViewBindings.findChildViewById(rootView, id);
      if (cb15 == null) {
        break missingId;
      }

      id = R.id.cb16;
      CheckBox cb16 = ViewBindings.findChildViewById(rootView, id);
      if (cb16 == null) {
        break missingId;
      }

      id = R.id.cb17;
      CheckBox cb17 = ViewBindings.findChildViewById(rootView, id);
      if (cb17 == null) {
        break missingId;
      }

      id = R.id.cb18;
      CheckBox cb18 = ViewBindings.findChildViewById(rootView, id);
      if (cb18 == null) {
        break missingId;
      }

      id = R.id.cb19;
      CheckBox cb19 = ViewBindings.findChildViewById(rootView, id);
      if (cb19 == null) {
        break missingId;
      }

      id = R.id.cb2;
      CheckBox cb2 = ViewBindings.findChildViewById(rootView, id);
      if (cb2 == null) {
        break missingId;
      }

      id = R.id.cb20;
      CheckBox cb20 = ViewBindings.findChildViewById(rootView, id);
      if (cb20 == null) {
        break missingId;
      }

      id = R.id.cb21;
      CheckBox cb21 = ViewBindings.findChildViewById(rootView, id);
      if (cb21 == null) {
        break missingId;
      }

      id = R.id.cb22;
      CheckBox cb22 = ViewBindings.findChildViewById(rootView, id);
      if (cb22 == null) {
        break missingId;
      }

      id = R.id.cb23;
      CheckBox cb23 = ViewBindings.findChildViewById(rootView, id);
      if (cb23 == null) {
        break missingId;
      }

      id = R.id.cb24;
      CheckBox cb24 = ViewBindings.findChildViewById(rootView, id);
      if (cb24 == null) {
        break missingId;
      }

      id = R.id.cb3;
      CheckBox cb3 = ViewBindings.findChildViewById(rootView, id);
      if (cb3 == null) {
        break missingId;
      }

      id = R.id.cb4;
      CheckBox cb4 = ViewBindings.findChildViewById(rootView, id);
      if (cb4 == null) {
        break missingId;
      }

      id = R.id.cb5;
      CheckBox cb5 = ViewBindings.findChildViewById(rootView, id);
      if (cb5 == null) {
        break missingId;
      }

      id = R.id.cb6;
      CheckBox cb6 = ViewBindings.findChildViewById(rootView, id);
      if (cb6 == null) {
        break missingId;
      }

      id = R.id.cb7;
      CheckBox cb7 = ViewBindings.findChildViewById(rootView, id);
      if (cb7 == null) {
        break missingId;
      }

      id = R.id.cb8;
      CheckBox cb8 = ViewBindings.findChildViewById(rootView, id);
      if (cb8 == null) {
        break missingId;
      }

      id = R.id.cb9;
      CheckBox cb9 = ViewBindings.findChildViewById(rootView, id);
      if (cb9 == null) {
        break missingId;
      }

      // The resource id is cb_all, while the field and local are named cbAll.
      id = R.id.cb_all;
      CheckBox cbAll = ViewBindings.findChildViewById(rootView, id);
      if (cbAll == null) {
        break missingId;
      }

      return new Hgm6100n4gActivityGsmBinding((ScrollView) rootView, cb1, cb10, cb11, cb12, cb13,
          cb14, cb15, cb16, cb17, cb18, cb19, cb2, cb20, cb21, cb22, cb23, cb24, cb3, cb4, cb5,
          cb6, cb7, cb8, cb9, cbAll);
    }
    // getResourceName gives the full package:type/entry name. For example, if cb10 is absent, id
    // still holds R.id.cb10 and the message ends with that full name. This holds even if later
    // views are also missing, since the search has already stopped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
