/*
 * Gives typed access to the six views of layout hgm400_activity_09ylcgq: a Button, a CheckBox, two
 * SlipViews and two Spinners. inflate creates the tree and passes it to bind, which resolves each
 * id in turn. It stores the results, with the ScrollView root, in final fields, or throws on the
 * first id it cannot find. bind can also be called directly on a tree that is already inflated.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm400Activity09ylcgqBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final SlipView slipYygdjgfz;

  @NonNull
  public final SlipView slipYygdtjz;

  /**
   * spinnerKldz and spinnerQxlx use the same ids as the other sensor screens, so each layout must
   * define them under these exact names.
   */
  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * Private constructor; only bind calls it, after every lookup has returned non-null.
   */
  private Hgm400Activity09ylcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox checkBox, @NonNull SlipView slipYygdjgfz, @NonNull SlipView slipYygdtjz,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.checkBox = checkBox;
    this.slipYygdjgfz = slipYygdjgfz;
    this.slipYygdtjz = slipYygdtjz;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity09ylcgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity09ylcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment is deferred to addView so it happens at most
    // once.
    View root = inflater.inflate(R.layout.hgm400_activity_09ylcgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity09ylcgqBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path with id still set
    // to the failing id.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.slip_yygdjgfz;
      // Example: if slip_yygdjgfz is missing, btn and checkBox are found first, then this null
      // breaks out, and the exception names slip_yygdjgfz while slip_yygdtjz and both spinners
      // stay unsearched.
      SlipView slipYygdjgfz = ViewBindings.findChildViewById(rootView, id);
      if (slipYygdjgfz == null) {
        break missingId;
      }

      id = R.id.slip_yygdtjz;
      SlipView slipYygdtjz = ViewBindings.findChildViewById(rootView, id);
      if (slipYygdtjz == null) {
        break missingId;
      }

      id = R.id.spinner_kldz;
      Spinner spinnerKldz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerKldz == null) {
        break missingId;
      }

      id = R.id.spinner_qxlx;
      Spinner spinnerQxlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQxlx == null) {
        break missingId;
      }

      // The ScrollView cast is the last check; a root of another class passes every id lookup and
      // then fails with ClassCastException.
      return new Hgm400Activity09ylcgqBinding((ScrollView) rootView, btn, checkBox, slipYygdjgfz,
          slipYygdtjz, spinnerKldz, spinnerQxlx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
