/*
 * Binds a seek bar module layout: a LinearLayout root with add and reduce TextViews, an EditText,
 * a SeekBar and two TextViews for title and value. inflate builds the view from
 * R.layout.view_module_slip and hands it to bind. bind resolves the six ids in declaration order
 * and returns a binding only if none is missing. The checkbox variant uses the same ids and field
 * names; only tVTitle changes type there.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class ViewModuleSlipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnAdd and btnReduce are held as TextView, so whatever view the layout uses under these ids
   * must extend TextView.
   */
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
  public final TextView tVTitle;

  /**
   * 当前值
   */
  @NonNull
  public final TextView tVValue;

  private ViewModuleSlipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnAdd,
      @NonNull TextView btnReduce, @NonNull EditText editText, @NonNull SeekBar seekBar,
      @NonNull TextView tVTitle, @NonNull TextView tVValue) {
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
  public static ViewModuleSlipBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params; the caller must add getRoot to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewModuleSlipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_module_slip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewModuleSlipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // These resource ids are camelCase, and the exception message reproduces them as written.
      // For example, a missing seekBar is reported by its full resource name ending in id/seekBar.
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
      TextView tVTitle = ViewBindings.findChildViewById(rootView, id);
      if (tVTitle == null) {
        break missingId;
      }

      id = R.id.tVValue;
      TextView tVValue = ViewBindings.findChildViewById(rootView, id);
      if (tVValue == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must be a LinearLayout for the cast
      // to succeed.
      return new ViewModuleSlipBinding((LinearLayout) rootView, btnAdd, btnReduce, editText,
          seekBar, tVTitle, tVValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
