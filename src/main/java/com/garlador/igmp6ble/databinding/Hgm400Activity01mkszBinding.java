/*
 * Binds the views of the hgm400_activity_01mksz layout, whose root is a ScrollView, to typed
 * fields. inflate creates the view tree from that resource and passes its root to bind. bind looks
 * up twelve children by ID, including two SlipView instances from this app's view package, and
 * throws a NullPointerException naming the first one missing. Only bind calls the private
 * constructor, so each field of an instance points at a view found under the root.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm400Activity01mkszBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the ID names. IDs already in camel case, such as checkBoxKJJMSN, keep their
   * spelling, while underscore IDs such as linner_wddw become linnerWddw.
   */
  @NonNull
  public final CheckBox checkBoxKJJMSN;

  @NonNull
  public final CheckBox checkBoxKLSZ;

  @NonNull
  public final Spinner jlxz;

  @NonNull
  public final LinearLayout linnerWddw;

  @NonNull
  public final LinearLayout linnerYldw;

  @NonNull
  public final Spinner mksdms;

  /**
   * Holds the app's own SlipView class. The layout must declare slip_kjjmys and slip_mkdz with a
   * compatible class, or the lookups in bind fail with ClassCastException.
   */
  @NonNull
  public final SlipView slipKjjmys;

  @NonNull
  public final SlipView slipMkdz;

  @NonNull
  public final EditText textKL;

  @NonNull
  public final Spinner wddw;

  @NonNull
  public final Spinner yldw;

  @NonNull
  public final Spinner yyxz;

  private Hgm400Activity01mkszBinding(@NonNull ScrollView rootView,
      @NonNull CheckBox checkBoxKJJMSN, @NonNull CheckBox checkBoxKLSZ, @NonNull Spinner jlxz,
      @NonNull LinearLayout linnerWddw, @NonNull LinearLayout linnerYldw, @NonNull Spinner mksdms,
      @NonNull SlipView slipKjjmys, @NonNull SlipView slipMkdz, @NonNull EditText textKL,
      @NonNull Spinner wddw, @NonNull Spinner yldw, @NonNull Spinner yyxz) {
    this.rootView = rootView;
    this.checkBoxKJJMSN = checkBoxKJJMSN;
    this.checkBoxKLSZ = checkBoxKLSZ;
    this.jlxz = jlxz;
    this.linnerWddw = linnerWddw;
    this.linnerYldw = linnerYldw;
    this.mksdms = mksdms;
    this.slipKjjmys = slipKjjmys;
    this.slipMkdz = slipMkdz;
    this.textKL = textKL;
    this.wddw = wddw;
    this.yldw = yldw;
    this.yyxz = yyxz;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static Hgm400Activity01mkszBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and its layout_ attributes have no
    // container to produce layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm400Activity01mkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout parameters for that container
    // without adding it. The explicit addView then attaches it, and throws NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.hgm400_activity_01mksz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Hgm400Activity01mkszBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Spinner, CheckBox, EditText, LinearLayout and SlipView lookups all use the same generic
    // call; the declared local type decides the cast applied to each result.
    missingId: {
      id = R.id.checkBoxKJJMSN;
      CheckBox checkBoxKJJMSN = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxKJJMSN == null) {
        break missingId;
      }

      id = R.id.checkBoxKLSZ;
      CheckBox checkBoxKLSZ = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxKLSZ == null) {
        break missingId;
      }

      id = R.id.jlxz;
      Spinner jlxz = ViewBindings.findChildViewById(rootView, id);
      if (jlxz == null) {
        break missingId;
      }

      id = R.id.linner_wddw;
      LinearLayout linnerWddw = ViewBindings.findChildViewById(rootView, id);
      if (linnerWddw == null) {
        break missingId;
      }

      id = R.id.linner_yldw;
      LinearLayout linnerYldw = ViewBindings.findChildViewById(rootView, id);
      if (linnerYldw == null) {
        break missingId;
      }

      id = R.id.mksdms;
      Spinner mksdms = ViewBindings.findChildViewById(rootView, id);
      if (mksdms == null) {
        break missingId;
      }

      // Example: if every view before slip_kjjmys is found but this one is not, id is
      // R.id.slip_kjjmys at the break. The message names slip_kjjmys even when slip_mkdz is also
      // absent.
      id = R.id.slip_kjjmys;
      SlipView slipKjjmys = ViewBindings.findChildViewById(rootView, id);
      if (slipKjjmys == null) {
        break missingId;
      }

      id = R.id.slip_mkdz;
      SlipView slipMkdz = ViewBindings.findChildViewById(rootView, id);
      if (slipMkdz == null) {
        break missingId;
      }

      id = R.id.textKL;
      EditText textKL = ViewBindings.findChildViewById(rootView, id);
      if (textKL == null) {
        break missingId;
      }

      id = R.id.wddw;
      Spinner wddw = ViewBindings.findChildViewById(rootView, id);
      if (wddw == null) {
        break missingId;
      }

      id = R.id.yldw;
      Spinner yldw = ViewBindings.findChildViewById(rootView, id);
      if (yldw == null) {
        break missingId;
      }

      id = R.id.yyxz;
      Spinner yyxz = ViewBindings.findChildViewById(rootView, id);
      if (yyxz == null) {
        break missingId;
      }

      return new Hgm400Activity01mkszBinding((ScrollView) rootView, checkBoxKJJMSN, checkBoxKLSZ,
          jlxz, linnerWddw, linnerYldw, mksdms, slipKjjmys, slipMkdz, textKL, wddw, yldw, yyxz);
    }
    // Reached only by a break out of the labeled block, with id still set to the ID whose lookup
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
