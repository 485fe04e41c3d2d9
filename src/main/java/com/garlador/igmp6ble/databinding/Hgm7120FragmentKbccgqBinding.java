/*
 * Binds a scroll-view layout containing a button, four check boxes, six linear layouts, ten
 * SlipView widgets, four spinners and a text view, and holds each as a final field. The inflate
 * methods build the tree from the layout resource and pass it to bind. bind looks up all 26 views
 * by id in a fixed order and either constructs the binding or throws an exception naming the first
 * missing id. The constructor is private and only bind calls it, so every field of an existing
 * instance is non-null. The class only stores references; it reads and changes no view state.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120FragmentKbccgqBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind obtains it by casting the view it
   * receives, so the layout's top element must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Resolved under the id btn, which the Rywcgq binding also uses. Lookups search only below the
   * rootView passed to bind, so the shared id name does not mix the two layouts.
   */
  @NonNull
  public final Button btn;

  /**
   * The four check boxes and the six linear layouts are independent fields. This class attaches no
   * listeners and sets no visibility, so any link between a check box and a layout has to be made
   * by the code that holds the binding.
   */
  @NonNull
  public final CheckBox cbGdjg;

  @NonNull
  public final CheckBox cbGdtj;

  @NonNull
  public final CheckBox cbGgjg;

  @NonNull
  public final CheckBox cbGgtj;

  @NonNull
  public final LinearLayout llAll;

  @NonNull
  public final LinearLayout llCgqtype;

  @NonNull
  public final LinearLayout llGdjg;

  @NonNull
  public final LinearLayout llGdtj;

  @NonNull
  public final LinearLayout llGgjg;

  @NonNull
  public final LinearLayout llGgtj;

  /**
   * SlipView is this app's own view class. Each lookup result is assigned to a SlipView variable,
   * so if the layout puts one of these ids on a different view class, bind fails with
   * ClassCastException instead of reporting a missing id.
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
  public final SlipView slipGgjgfhz;

  @NonNull
  public final SlipView slipGgjgszz;

  @NonNull
  public final SlipView slipGgjgysz;

  @NonNull
  public final SlipView slipGgtjszz;

  @NonNull
  public final SlipView slipGgtjysz;

  /**
   * Spinners are bound as plain views. No entries, adapter or selection are set here, so a fresh
   * binding shows only what the layout itself declares.
   */
  @NonNull
  public final Spinner spinnerCgqlx;

  @NonNull
  public final Spinner spinnerCgqxz;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  @NonNull
  public final TextView tvName;

  /**
   * Parameters follow the alphabetical order of the field names, as does the argument list in
   * bind. Several parameters in a row share a type, so swapping two neighbours of the same type
   * would still compile but bind the wrong views; keep the list and the call in step.
   */
  private Hgm7120FragmentKbccgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox cbGdjg, @NonNull CheckBox cbGdtj, @NonNull CheckBox cbGgjg,
      @NonNull CheckBox cbGgtj, @NonNull LinearLayout llAll, @NonNull LinearLayout llCgqtype,
      @NonNull LinearLayout llGdjg, @NonNull LinearLayout llGdtj, @NonNull LinearLayout llGgjg,
      @NonNull LinearLayout llGgtj, @NonNull SlipView slipGdjffhz, @NonNull SlipView slipGdjgszz,
      @NonNull SlipView slipGdjgysz, @NonNull SlipView slipGdtjszz, @NonNull SlipView slipGdtjysz,
      @NonNull SlipView slipGgjgfhz, @NonNull SlipView slipGgjgszz, @NonNull SlipView slipGgjgysz,
      @NonNull SlipView slipGgtjszz, @NonNull SlipView slipGgtjysz, @NonNull Spinner spinnerCgqlx,
      @NonNull Spinner spinnerCgqxz, @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbGdjg = cbGdjg;
    this.cbGdtj = cbGdtj;
    this.cbGgjg = cbGgjg;
    this.cbGgtj = cbGgtj;
    this.llAll = llAll;
    this.llCgqtype = llCgqtype;
    this.llGdjg = llGdjg;
    this.llGdtj = llGdtj;
    this.llGgjg = llGgjg;
    this.llGgtj = llGgtj;
    this.slipGdjffhz = slipGdjffhz;
    this.slipGdjgszz = slipGdjgszz;
    this.slipGdjgysz = slipGdjgysz;
    this.slipGdtjszz = slipGdtjszz;
    this.slipGdtjysz = slipGdtjysz;
    this.slipGgjgfhz = slipGgjgfhz;
    this.slipGgjgszz = slipGgjgszz;
    this.slipGgjgysz = slipGgjgysz;
    this.slipGgtjszz = slipGgtjszz;
    this.slipGgtjysz = slipGgtjysz;
    this.spinnerCgqlx = spinnerCgqlx;
    this.spinnerCgqxz = spinnerCgqxz;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container.
   */
  @NonNull
  public static Hgm7120FragmentKbccgqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentKbccgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Because
    // attachToRoot is false, the returned view is the layout root, and attaching happens only
    // through the explicit addView when requested.
    View root = inflater.inflate(R.layout.hgm7120_fragment_kbccgq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragmentKbccgqBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes the id before searching, so a null result and the break leave id holding
    // exactly the view that was not found. Lookups stop at the first failure, so later missing ids
    // go unreported until that one is fixed.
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

      id = R.id.cb_ggjg;
      CheckBox cbGgjg = ViewBindings.findChildViewById(rootView, id);
      if (cbGgjg == null) {
        break missingId;
      }

      id = R.id.cb_ggtj;
      CheckBox cbGgtj = ViewBindings.findChildViewById(rootView, id);
      if (cbGgtj == null) {
        break missingId;
      }

      id = R.id.ll_all;
      LinearLayout llAll = ViewBindings.findChildViewById(rootView, id);
      if (llAll == null) {
        break missingId;
      }

      id = R.id.ll_cgqtype;
      LinearLayout llCgqtype = ViewBindings.findChildViewById(rootView, id);
      if (llCgqtype == null) {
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

      id = R.id.ll_ggjg;
      LinearLayout llGgjg = ViewBindings.findChildViewById(rootView, id);
      if (llGgjg == null) {
        break missingId;
      }

      id = R.id.ll_ggtj;
      LinearLayout llGgtj = ViewBindings.findChildViewById(rootView, id);
      if (llGgtj == null) {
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

      id = R.id.slip_ggjgfhz;
      SlipView slipGgjgfhz = ViewBindings.findChildViewById(rootView, id);
      if (slipGgjgfhz == null) {
        break missingId;
      }

      id = R.id.slip_ggjgszz;
      SlipView slipGgjgszz = ViewBindings.findChildViewById(rootView, id);
      if (slipGgjgszz == null) {
        break missingId;
      }

      id = R.id.slip_ggjgysz;
      SlipView slipGgjgysz = ViewBindings.findChildViewById(rootView, id);
      if (slipGgjgysz == null) {
        break missingId;
      }

      id = R.id.slip_ggtjszz;
      SlipView slipGgtjszz = ViewBindings.findChildViewById(rootView, id);
      if (slipGgtjszz == null) {
        break missingId;
      }

      id = R.id.slip_ggtjysz;
      SlipView slipGgtjysz = ViewBindings.findChildViewById(rootView, id);
      if (slipGgtjysz == null) {
        break missingId;
      }

      id = R.id.spinner_cgqlx;
      Spinner spinnerCgqlx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCgqlx == null) {
        break missingId;
      }

      id = R.id.spinner_cgqxz;
      Spinner spinnerCgqxz = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCgqxz == null) {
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all 26 lookups succeed. The cast to ScrollView is the one check the id
      // lookups do not cover.
      return new Hgm7120FragmentKbccgqBinding((ScrollView) rootView, btn, cbGdjg, cbGdtj, cbGgjg,
          cbGgtj, llAll, llCgqtype, llGdjg, llGdtj, llGgjg, llGgtj, slipGdjffhz, slipGdjgszz,
          slipGdjgysz, slipGdtjszz, slipGdtjysz, slipGgjgfhz, slipGgjgszz, slipGgjgysz, slipGgtjszz,
          slipGgtjysz, spinnerCgqlx, spinnerCgqxz, spinnerKldz, spinnerQxlx, tvName);
    }
    // For example, a layout that has btn, cb_gdjg and cb_gdtj but lacks cb_ggjg breaks with id
    // still set to cb_ggjg's id. getResourceName resolves it to a readable name, and the failure
    // surfaces as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
