/*
 * Binds a scroll-view layout with a button, three check boxes, three linear layouts, eight
 * SlipView widgets and two spinners, each kept as a final field. The inflate methods build the
 * tree from the layout resource and pass it to bind. bind resolves all 17 views by id in a fixed
 * order and either returns a binding or throws an exception naming the first id it could not find.
 * Many ids match those of the Kbccgq binding (btn, cb_gdjg, ll_gdtj, the slip_gd views,
 * spinner_kldz, spinner_qxlx). This one adds the ryb views and has no tv_name or ll_all field.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120FragmentRywcgqBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the incoming view to ScrollView,
   * so another root type fails there.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbGdjg;

  @NonNull
  public final CheckBox cbGdtj;

  /**
   * cb_ryb, ll_ryb and the three slip_ryb views are the ids found only in this binding. A layout
   * that lacks any of them makes bind throw rather than leave a field null.
   */
  @NonNull
  public final CheckBox cbRyb;

  @NonNull
  public final LinearLayout llGdjg;

  @NonNull
  public final LinearLayout llGdtj;

  @NonNull
  public final LinearLayout llRyb;

  /**
   * These fields are typed as the app's SlipView. If the layout declares one of these ids on
   * another view class, the assignment in bind throws ClassCastException instead of the missing-id
   * error.
   */
  @NonNull
  public final SlipView slipGdjffhz;

  @NonNull
  public final SlipView slipGdjgszz;

  @NonNull
  public final SlipView slipGdjgysz;

  @NonNull
  public final SlipView slipGdtjszz;

  @NonNull
  public final SlipView slipGdtjysz;

  @NonNull
  public final SlipView slipRybfhz;

  @NonNull
  public final SlipView slipRybszz;

  @NonNull
  public final SlipView slipRybysz;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * Parameters follow the alphabetical order of the field names, matching the argument list in
   * bind. Neighbouring parameters of the same type can be swapped without a compile error, so edit
   * both places together.
   */
  private Hgm7120FragmentRywcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox cbGdjg, @NonNull CheckBox cbGdtj, @NonNull CheckBox cbRyb,
      @NonNull LinearLayout llGdjg, @NonNull LinearLayout llGdtj, @NonNull LinearLayout llRyb,
      @NonNull SlipView slipGdjffhz, @NonNull SlipView slipGdjgszz, @NonNull SlipView slipGdjgysz,
      @NonNull SlipView slipGdtjszz, @NonNull SlipView slipGdtjysz, @NonNull SlipView slipRybfhz,
      @NonNull SlipView slipRybszz, @NonNull SlipView slipRybysz, @NonNull Spinner spinnerKldz,
      @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbGdjg = cbGdjg;
    this.cbGdtj = cbGdtj;
    this.cbRyb = cbRyb;
    this.llGdjg = llGdjg;
    this.llGdtj = llGdtj;
    this.llRyb = llRyb;
    this.slipGdjffhz = slipGdjffhz;
    this.slipGdjgszz = slipGdjgszz;
    this.slipGdjgysz = slipGdjgysz;
    this.slipGdtjszz = slipGdtjszz;
    this.slipGdtjysz = slipGdtjysz;
    this.slipRybfhz = slipRybfhz;
    this.slipRybszz = slipRybszz;
    this.slipRybysz = slipRybysz;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120FragmentRywcgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentRywcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false, so the layout root is returned, and addView attaches it only when asked.
    View root = inflater.inflate(R.layout.hgm7120_fragment_rywcgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragmentRywcgqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before searching, so when a view is missing the break leaves id pointing
    // at that view. Only the first absent id in this order gets reported.
    missingId: {
      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_gdjg;
      CheckBox cbGdjg = ViewBindings.findChildViewById(rootView, id);
      if (cbGdjg == null) {
        break missingId;
      }

      id = R.id.cb_gdtj;
      CheckBox cbGdtj = ViewBindings.findChildViewById(rootView, id);
      if (cbGdtj == null) {
        break missingId;
      }

      id = R.id.cb_ryb;
      CheckBox cbRyb = ViewBindings.findChildViewById(rootView, id);
      if (cbRyb == null) {
        break missingId;
      }

      id = R.id.ll_gdjg;
      LinearLayout llGdjg = ViewBindings.findChildViewById(rootView, id);
      if (llGdjg == null) {
        break missingId;
      }

      id = R.id.ll_gdtj;
      LinearLayout llGdtj = ViewBindings.findChildViewById(rootView, id);
      if (llGdtj == null) {
        break missingId;
      }

      id = R.id.ll_ryb;
      LinearLayout llRyb = ViewBindings.findChildViewById(rootView, id);
      if (llRyb == null) {
        break missingId;
      }

      id = R.id.slip_gdjffhz;
      SlipView slipGdjffhz = ViewBindings.findChildViewById(rootView, id);
      if (slipGdjffhz == null) {
        break missingId;
      }

      id = R.id.slip_gdjgszz;
      SlipView slipGdjgszz = ViewBindings.findChildViewById(rootView, id);
      if (slipGdjgszz == null) {
        break missingId;
      }

      id = R.id.slip_gdjgysz;
      SlipView slipGdjgysz = ViewBindings.findChildViewById(rootView, id);
      if (slipGdjgysz == null) {
        break missingId;
      }

      id = R.id.slip_gdtjszz;
      SlipView slipGdtjszz = ViewBindings.findChildViewById(rootView, id);
      if (slipGdtjszz == null) {
        break missingId;
      }

      id = R.id.slip_gdtjysz;
      SlipView slipGdtjysz = ViewBindings.findChildViewById(rootView, id);
      if (slipGdtjysz == null) {
        break missingId;
      }

      id = R.id.slip_rybfhz;
      SlipView slipRybfhz = ViewBindings.findChildViewById(rootView, id);
      if (slipRybfhz == null) {
        break missingId;
      }

      id = R.id.slip_rybszz;
      SlipView slipRybszz = ViewBindings.findChildViewById(rootView, id);
      if (slipRybszz == null) {
        break missingId;
      }

      id = R.id.slip_rybysz;
      SlipView slipRybysz = ViewBindings.findChildViewById(rootView, id);
      if (slipRybysz == null) {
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

      // Reached only when all 17 lookups found a view.
      return new Hgm7120FragmentRywcgqBinding((ScrollView) rootView, btn, cbGdjg, cbGdtj, cbRyb,
          llGdjg, llGdtj, llRyb, slipGdjffhz, slipGdjgszz, slipGdjgysz, slipGdtjszz, slipGdtjysz,
          slipRybfhz, slipRybszz, slipRybysz, spinnerKldz, spinnerQxlx);
    }
    // For example, if slip_rybszz is absent, every lookup before it succeeds and the break leaves
    // id at that view's id. The thrown message then names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
