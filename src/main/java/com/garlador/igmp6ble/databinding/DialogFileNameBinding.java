/*
 * Gives typed access to the dialog_file_name layout, a RelativeLayout root with a TextView, an OK
 * Button, a LinearLayout and an EditText. bind checks the four children in the order TextView01,
 * btnOK, linearLayout1, tvFileName. It constructs the holder only if all four exist and otherwise
 * throws with the first missing resource name. inflate is a thin wrapper that creates the tree and
 * calls bind.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

public final class DialogFileNameBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the layout id's exact spelling, capital letter included. It reads unlike the
   * other fields but must stay in step with R.id.TextView01.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final LinearLayout linearLayout1;

  /**
   * Typed as EditText despite the tv prefix, so the text it shows can be edited in place.
   */
  @NonNull
  public final EditText tvFileName;

  private DialogFileNameBinding(@NonNull RelativeLayout rootView, @NonNull TextView TextView01,
      @NonNull Button btnOK, @NonNull LinearLayout linearLayout1, @NonNull EditText tvFileName) {
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.btnOK = btnOK;
    this.linearLayout1 = linearLayout1;
    this.tvFileName = tvFileName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFileNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The explicit addView afterwards takes the place of attachToRoot, so the returned view stays
    // the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.dialog_file_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFileNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.TextView01;
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      if (TextView01 == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = ViewBindings.findChildViewById(rootView, id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.tvFileName;
      EditText tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      // All four children were found at this point. The RelativeLayout cast fails with
      // ClassCastException if the root was changed to another type.
      return new DialogFileNameBinding((RelativeLayout) rootView, TextView01, btnOK, linearLayout1,
          tvFileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
