/*
 * Binds the views of the hgm7120_fragment_wdcgq layout, whose root must be a ScrollView, to typed
 * final fields: one Button, five CheckBoxes, five LinearLayouts, fourteen SlipViews and two
 * Spinners. Callers either inflate the layout through one of the two inflate overloads, both of
 * which end in bind, or pass an already inflated root straight to bind. bind resolves every
 * required id in a fixed order and builds the object only when all of them are found. Otherwise it
 * throws before any instance exists, so a constructed binding never holds a null view.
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

/**
 * Instances cannot change: every field is final and is assigned once by the private constructor,
 * and only bind calls that constructor.
 */
public final class Hgm7120FragmentWdcgqBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ScrollView because bind casts the
   * layout root to that type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The widget fields are public so callers can read them directly instead of searching the tree
   * again. Each one is non-null once a binding exists, because bind rejects any lookup that comes
   * back empty.
   */
  @NonNull
  public final Button btn;

  @NonNull
  public final CheckBox cbGdjg;

  @NonNull
  public final CheckBox cbGgjg;

  @NonNull
  public final CheckBox cbGgtj;

  @NonNull
  public final CheckBox cbJrqkz;

  @NonNull
  public final CheckBox cbLqqkz;

  @NonNull
  public final LinearLayout llGdjg;

  @NonNull
  public final LinearLayout llGgjg;

  @NonNull
  public final LinearLayout llGgtj;

  @NonNull
  public final LinearLayout llJrqkz;

  @NonNull
  public final LinearLayout llLqqkz;

  @NonNull
  public final SlipView slipGdjgfhz;

  @NonNull
  public final SlipView slipGdjgszz;

  @NonNull
  public final SlipView slipGdjgysz;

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

  @NonNull
  public final SlipView slipJrqdk;

  @NonNull
  public final SlipView slipJrqgb;

  @NonNull
  public final SlipView slipLqqdk;

  @NonNull
  public final SlipView slipLqqgb;

  @NonNull
  public final SlipView slipZcjrsj;

  @NonNull
  public final SlipView slipZclqsj;

  @NonNull
  public final Spinner spinnerKldz;

  @NonNull
  public final Spinner spinnerQxlx;

  /**
   * The constructor stores the references without checking them. It relies on bind, its only
   * caller, having already confirmed that all 27 views exist.
   */
  private Hgm7120FragmentWdcgqBinding(@NonNull ScrollView rootView, @NonNull Button btn,
      @NonNull CheckBox cbGdjg, @NonNull CheckBox cbGgjg, @NonNull CheckBox cbGgtj,
      @NonNull CheckBox cbJrqkz, @NonNull CheckBox cbLqqkz, @NonNull LinearLayout llGdjg,
      @NonNull LinearLayout llGgjg, @NonNull LinearLayout llGgtj, @NonNull LinearLayout llJrqkz,
      @NonNull LinearLayout llLqqkz, @NonNull SlipView slipGdjgfhz, @NonNull SlipView slipGdjgszz,
      @NonNull SlipView slipGdjgysz, @NonNull SlipView slipGgjgfhz, @NonNull SlipView slipGgjgszz,
      @NonNull SlipView slipGgjgysz, @NonNull SlipView slipGgtjszz, @NonNull SlipView slipGgtjysz,
      @NonNull SlipView slipJrqdk, @NonNull SlipView slipJrqgb, @NonNull SlipView slipLqqdk,
      @NonNull SlipView slipLqqgb, @NonNull SlipView slipZcjrsj, @NonNull SlipView slipZclqsj,
      @NonNull Spinner spinnerKldz, @NonNull Spinner spinnerQxlx) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbGdjg = cbGdjg;
    this.cbGgjg = cbGgjg;
    this.cbGgtj = cbGgtj;
    this.cbJrqkz = cbJrqkz;
    this.cbLqqkz = cbLqqkz;
    this.llGdjg = llGdjg;
    this.llGgjg = llGgjg;
    this.llGgtj = llGgtj;
    this.llJrqkz = llJrqkz;
    this.llLqqkz = llLqqkz;
    this.slipGdjgfhz = slipGdjgfhz;
    this.slipGdjgszz = slipGdjgszz;
    this.slipGdjgysz = slipGdjgysz;
    this.slipGgjgfhz = slipGgjgfhz;
    this.slipGgjgszz = slipGgjgszz;
    this.slipGgjgysz = slipGgjgysz;
    this.slipGgtjszz = slipGgtjszz;
    this.slipGgtjysz = slipGgtjysz;
    this.slipJrqdk = slipJrqdk;
    this.slipJrqgb = slipJrqgb;
    this.slipLqqdk = slipLqqdk;
    this.slipLqqgb = slipLqqgb;
    this.slipZcjrsj = slipZcjrsj;
    this.slipZclqsj = slipZclqsj;
    this.spinnerKldz = spinnerKldz;
    this.spinnerQxlx = spinnerQxlx;
  }

  /**
   * Returns the same ScrollView instance on every call, as the ViewBinding interface requires.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm7120FragmentWdcgqBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params from, so the caller
    // must attach and size the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120FragmentWdcgqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. Passing false
    // keeps the inflater from attaching, which leaves that to the explicit addView below.
    View root = inflater.inflate(R.layout.hgm7120_fragment_wdcgq, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if it throws, the root has already been added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static Hgm7120FragmentWdcgqBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Lookups run in field order, and id always holds the id being tried. For example, if btn and
    // cb_gdjg resolve but cb_ggjg does not, id still holds R.id.cb_ggjg at the break. The
    // remaining 24 lookups are skipped, and the exception names that entry.
    missingId: {
      id = R.id.btn;
      // findChildViewById is generic, so the result is cast to Button at this assignment. A view
      // with this id of an unrelated type fails with ClassCastException rather than taking the
      // missing-view path.
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_gdjg;
      CheckBox cbGdjg = ViewBindings.findChildViewById(rootView, id);
      if (cbGdjg == null) {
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

      id = R.id.cb_jrqkz;
      CheckBox cbJrqkz = ViewBindings.findChildViewById(rootView, id);
      if (cbJrqkz == null) {
        break missingId;
      }

      id = R.id.cb_lqqkz;
      CheckBox cbLqqkz = ViewBindings.findChildViewById(rootView, id);
      if (cbLqqkz == null) {
        break missingId;
      }

      id = R.id.ll_gdjg;
      LinearLayout llGdjg = ViewBindings.findChildViewById(rootView, id);
      if (llGdjg == null) {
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

      id = R.id.ll_jrqkz;
      LinearLayout llJrqkz = ViewBindings.findChildViewById(rootView, id);
      if (llJrqkz == null) {
        break missingId;
      }

      id = R.id.ll_lqqkz;
      LinearLayout llLqqkz = ViewBindings.findChildViewById(rootView, id);
      if (llLqqkz == null) {
        break missingId;
      }

      id = R.id.slip_gdjgfhz;
      // The SlipView lookups below follow the same pattern, with the result cast to the app's own
      // view class.
      SlipView slipGdjgfhz = ViewBindings.findChildViewById(rootView, id);
      if (slipGdjgfhz == null) {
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

      id = R.id.slip_jrqdk;
      SlipView slipJrqdk = ViewBindings.findChildViewById(rootView, id);
      if (slipJrqdk == null) {
        break missingId;
      }

      id = R.id.slip_jrqgb;
      SlipView slipJrqgb = ViewBindings.findChildViewById(rootView, id);
      if (slipJrqgb == null) {
        break missingId;
      }

      id = R.id.slip_lqqdk;
      SlipView slipLqqdk = ViewBindings.findChildViewById(rootView, id);
      if (slipLqqdk == null) {
        break missingId;
      }

      id = R.id.slip_lqqgb;
      SlipView slipLqqgb = ViewBindings.findChildViewById(rootView, id);
      if (slipLqqgb == null) {
        break missingId;
      }

      id = R.id.slip_zcjrsj;
      SlipView slipZcjrsj = ViewBindings.findChildViewById(rootView, id);
      if (slipZcjrsj == null) {
        break missingId;
      }

      id = R.id.slip_zclqsj;
      SlipView slipZclqsj = ViewBindings.findChildViewById(rootView, id);
      if (slipZclqsj == null) {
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

      // This is reached only after all 27 lookups succeed. The cast assumes the layout root is a
      // ScrollView, and any other root type throws ClassCastException here.
      return new Hgm7120FragmentWdcgqBinding((ScrollView) rootView, btn, cbGdjg, cbGgjg, cbGgtj,
          cbJrqkz, cbLqqkz, llGdjg, llGgjg, llGgtj, llJrqkz, llLqqkz, slipGdjgfhz, slipGdjgszz,
          slipGdjgysz, slipGgjgfhz, slipGgjgszz, slipGgjgysz, slipGgtjszz, slipGgtjysz, slipJrqdk,
          slipJrqgb, slipLqqdk, slipLqqgb, slipZcjrsj, slipZclqsj, spinnerKldz, spinnerQxlx);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the layout id instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, so a layout that lacks any required view cannot be used
    // through this class at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
