/*
 * Binds the checkbox form of the seek bar module. It has the same LinearLayout root, add and
 * reduce TextViews, EditText, SeekBar and value TextView as ViewModuleSlipBinding, but tVTitle is
 * a CheckBox. bind resolves the six ids in the same order and throws naming the first absent one,
 * so this layout must define all six ids for its binding to build.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewModuleSlipCheckboxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnAdd;

  @NonNull
  public final TextView btnReduce;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SeekBar seekBar;

  /**
   * 标题
   */
  @NonNull
  public final CheckBox tVTitle;

  /**
   * 当前值
   */
  @NonNull
  public final TextView tVValue;

  private ViewModuleSlipCheckboxBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnReduce, @NonNull EditText editText, @NonNull SeekBar seekBar,
      @NonNull CheckBox tVTitle, @NonNull TextView tVValue) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnReduce = btnReduce;
    this.editText = editText;
    this.seekBar = seekBar;
    this.tVTitle = tVTitle;
    this.tVValue = tVValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewModuleSlipCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: no parent, no layout params from one, and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleSlipCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_module_slip_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleSlipCheckboxBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnAdd;
      TextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnReduce;
      TextView btnReduce = ViewBindings.findChildViewById(rootView, id);
      if (btnReduce == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tVTitle;
      // Unlike the plain module binding, the view with id tVTitle must be a CheckBox here. A
      // TextView under that id passes the null check but fails this assignment with
      // ClassCastException.
      CheckBox tVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVTitle == null) {
        break missingId;
      }

      id = R.id.tVValue;
      TextView tVValue = ViewBindings.findChildViewById(rootView, id);
      if (tVValue == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ViewModuleSlipCheckboxBinding((LinearLayout) rootView, btnAdd, btnReduce, editText,
          seekBar, tVTitle, tVValue);
    }
    // Builds the message from the resource name of the id that stopped the lookups. A missing
    // tVValue therefore reads as its full name ending in id/tVValue rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
