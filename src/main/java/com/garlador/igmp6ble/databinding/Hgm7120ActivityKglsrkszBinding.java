/*
 * Binds the layout R.layout.hgm7120_activity_kglsrksz to typed, final references: a ScrollView
 * root, seven SlipView fields slip1 to slip7, and twenty-eight Spinner fields arranged as seven
 * rows of four. Both inflate overloads build the view tree and pass its root to bind. bind looks
 * up every child by id in a fixed order and hands them all to the private constructor. The object
 * holds no other state and does nothing after construction; callers read the public fields and get
 * the tree from getRoot. A missing id makes bind throw NullPointerException naming that id, so no
 * binding ever exists with only some of its views found.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

public final class Hgm7120ActivityKglsrkszBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final SlipView slip1;

  @NonNull
  public final SlipView slip2;

  @NonNull
  public final SlipView slip3;

  @NonNull
  public final SlipView slip4;

  @NonNull
  public final SlipView slip5;

  @NonNull
  public final SlipView slip6;

  @NonNull
  public final SlipView slip7;

  /**
   * Spinner names follow spinnerRC, with R from 1 to 7 and C from 1 to 4, and each is looked up
   * under the id spinnerR_C; spinner53, for example, comes from R.id.spinner5_3.
   */
  @NonNull
  public final Spinner spinner11;

  @NonNull
  public final Spinner spinner12;

  @NonNull
  public final Spinner spinner13;

  @NonNull
  public final Spinner spinner14;

  @NonNull
  public final Spinner spinner21;

  @NonNull
  public final Spinner spinner22;

  @NonNull
  public final Spinner spinner23;

  @NonNull
  public final Spinner spinner24;

  @NonNull
  public final Spinner spinner31;

  @NonNull
  public final Spinner spinner32;

  @NonNull
  public final Spinner spinner33;

  @NonNull
  public final Spinner spinner34;

  @NonNull
  public final Spinner spinner41;

  @NonNull
  public final Spinner spinner42;

  @NonNull
  public final Spinner spinner43;

  @NonNull
  public final Spinner spinner44;

  @NonNull
  public final Spinner spinner51;

  @NonNull
  public final Spinner spinner52;

  @NonNull
  public final Spinner spinner53;

  @NonNull
  public final Spinner spinner54;

  @NonNull
  public final Spinner spinner61;

  @NonNull
  public final Spinner spinner62;

  @NonNull
  public final Spinner spinner63;

  @NonNull
  public final Spinner spinner64;

  @NonNull
  public final Spinner spinner71;

  @NonNull
  public final Spinner spinner72;

  @NonNull
  public final Spinner spinner73;

  @NonNull
  public final Spinner spinner74;

  private Hgm7120ActivityKglsrkszBinding(@NonNull ScrollView rootView, @NonNull SlipView slip1,
      @NonNull SlipView slip2, @NonNull SlipView slip3, @NonNull SlipView slip4,
      @NonNull SlipView slip5, @NonNull SlipView slip6, @NonNull SlipView slip7,
      @NonNull Spinner spinner11, @NonNull Spinner spinner12, @NonNull Spinner spinner13,
      @NonNull Spinner spinner14, @NonNull Spinner spinner21, @NonNull Spinner spinner22,
      @NonNull Spinner spinner23, @NonNull Spinner spinner24, @NonNull Spinner spinner31,
      @NonNull Spinner spinner32, @NonNull Spinner spinner33, @NonNull Spinner spinner34,
      @NonNull Spinner spinner41, @NonNull Spinner spinner42, @NonNull Spinner spinner43,
      @NonNull Spinner spinner44, @NonNull Spinner spinner51, @NonNull Spinner spinner52,
      @NonNull Spinner spinner53, @NonNull Spinner spinner54, @NonNull Spinner spinner61,
      @NonNull Spinner spinner62, @NonNull Spinner spinner63, @NonNull Spinner spinner64,
      @NonNull Spinner spinner71, @NonNull Spinner spinner72, @NonNull Spinner spinner73,
      @NonNull Spinner spinner74) {
    this.rootView = rootView;
    this.slip1 = slip1;
    this.slip2 = slip2;
    this.slip3 = slip3;
    this.slip4 = slip4;
    this.slip5 = slip5;
    this.slip6 = slip6;
    this.slip7 = slip7;
    this.spinner11 = spinner11;
    this.spinner12 = spinner12;
    this.spinner13 = spinner13;
    this.spinner14 = spinner14;
    this.spinner21 = spinner21;
    this.spinner22 = spinner22;
    this.spinner23 = spinner23;
    this.spinner24 = spinner24;
    this.spinner31 = spinner31;
    this.spinner32 = spinner32;
    this.spinner33 = spinner33;
    this.spinner34 = spinner34;
    this.spinner41 = spinner41;
    this.spinner42 = spinner42;
    this.spinner43 = spinner43;
    this.spinner44 = spinner44;
    this.spinner51 = spinner51;
    this.spinner52 = spinner52;
    this.spinner53 = spinner53;
    this.spinner54 = spinner54;
    this.spinner61 = spinner61;
    this.spinner62 = spinner62;
    this.spinner63 = spinner63;
    this.spinner64 = spinner64;
    this.spinner71 = spinner71;
    this.spinner72 = spinner72;
    this.spinner73 = spinner73;
    this.spinner74 = spinner74;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the stored root itself, which is either the View passed to bind or the one inflate
    // created.
    return rootView;
  }

  @NonNull
  public static Hgm7120ActivityKglsrkszBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container is used to build the root's layout params and
    // nothing is attached; the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7120ActivityKglsrkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true, so inflate returns the
    // layout's own root and not the parent; a given parent still lets layout params be built from
    // the XML before the explicit addView below.
    View root = inflater.inflate(R.layout.hgm7120_activity_kglsrksz, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly;
    // with a null parent the next line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a lookup fails, the inflated tree has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static Hgm7120ActivityKglsrkszBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block while id still holds the id that
    // failed, so the code after the block knows which view was absent; success returns from inside
    // the block and never reaches that code.
    missingId: {
      // id is set before each lookup so the report after the block can use it; lookups run top to
      // bottom, so if slip_4 and spinner2_1 are both absent, only slip_4 is named.
      id = R.id.slip_1;
      // findChildViewById checks the descendants of rootView, not rootView itself, and returns
      // null when rootView is not a ViewGroup; its result type comes from the local variable, so a
      // view with this id but of another class raises ClassCastException here instead of returning
      // null.
      SlipView slip1 = ViewBindings.findChildViewById(rootView, id);
      if (slip1 == null) {
        break missingId;
      }

      id = R.id.slip_2;
      SlipView slip2 = ViewBindings.findChildViewById(rootView, id);
      if (slip2 == null) {
        break missingId;
      }

      id = R.id.slip_3;
      SlipView slip3 = ViewBindings.findChildViewById(rootView, id);
      if (slip3 == null) {
        break missingId;
      }

      id = R.id.slip_4;
      SlipView slip4 = ViewBindings.findChildViewById(rootView, id);
      if (slip4 == null) {
        break missingId;
      }

      id = R.id.slip_5;
      SlipView slip5 = ViewBindings.findChildViewById(rootView, id);
      if (slip5 == null) {
        break missingId;
      }

      id = R.id.slip_6;
      SlipView slip6 = ViewBindings.findChildViewById(rootView, id);
      if (slip6 == null) {
        break missingId;
      }

      id = R.id.slip_7;
      SlipView slip7 = ViewBindings.findChildViewById(rootView, id);
      if (slip7 == null) {
        break missingId;
      }

      // Spinners are looked up row by row: spinner1_1 to spinner1_4, then row 2, and so on through
      // row 7.
      id = R.id.spinner1_1;
      Spinner spinner11 = ViewBindings.findChildViewById(rootView, id);
      if (spinner11 == null) {
        break missingId;
      }

      id = R.id.spinner1_2;
      Spinner spinner12 = ViewBindings.findChildViewById(rootView, id);
      if (spinner12 == null) {
        break missingId;
      }

      id = R.id.spinner1_3;
      Spinner spinner13 = ViewBindings.findChildViewById(rootView, id);
      if (spinner13 == null) {
        break missingId;
      }

      id = R.id.spinner1_4;
      Spinner spinner14 = ViewBindings.findChildViewById(rootView, id);
      if (spinner14 == null) {
        break missingId;
      }

      id = R.id.spinner2_1;
      Spinner spinner21 = ViewBindings.findChildViewById(rootView, id);
      if (spinner21 == null) {
        break missingId;
      }

      id = R.id.spinner2_2;
      Spinner spinner22 = ViewBindings.findChildViewById(rootView, id);
      if (spinner22 == null) {
        break missingId;
      }

      id = R.id.spinner2_3;
      Spinner spinner23 = ViewBindings.findChildViewById(rootView, id);
      if (spinner23 == null) {
        break missingId;
      }

      id = R.id.spinner2_4;
      Spinner spinner24 = ViewBindings.findChildViewById(rootView, id);
      if (spinner24 == null) {
        break missingId;
      }

      id = R.id.spinner3_1;
      Spinner spinner31 = ViewBindings.findChildViewById(rootView, id);
      if (spinner31 == null) {
        break missingId;
      }

      id = R.id.spinner3_2;
      Spinner spinner32 = ViewBindings.findChildViewById(rootView, id);
      if (spinner32 == null) {
        break missingId;
      }

      id = R.id.spinner3_3;
      Spinner spinner33 = ViewBindings.findChildViewById(rootView, id);
      if (spinner33 == null) {
        break missingId;
      }

      id = R.id.spinner3_4;
      Spinner spinner34 = ViewBindings.findChildViewById(rootView, id);
      if (spinner34 == null) {
        break missingId;
      }

      id = R.id.spinner4_1;
      Spinner spinner41 = ViewBindings.findChildViewById(rootView, id);
      if (spinner41 == null) {
        break missingId;
      }

      id = R.id.spinner4_2;
      Spinner spinner42 = ViewBindings.findChildViewById(rootView, id);
      if (spinner42 == null) {
        break missingId;
      }

      id = R.id.spinner4_3;
      Spinner spinner43 = ViewBindings.findChildViewById(rootView, id);
      if (spinner43 == null) {
        break missingId;
      }

      id = R.id.spinner4_4;
      Spinner spinner44 = ViewBindings.findChildViewById(rootView, id);
      if (spinner44 == null) {
        break missingId;
      }

      id = R.id.spinner5_1;
      Spinner spinner51 = ViewBindings.findChildViewById(rootView, id);
      if (spinner51 == null) {
        break missingId;
      }

      id = R.id.spinner5_2;
      Spinner spinner52 = ViewBindings.findChildViewById(rootView, id);
      if (spinner52 == null) {
        break missingId;
      }

      id = R.id.spinner5_3;
      Spinner spinner53 = ViewBindings.findChildViewById(rootView, id);
      if (spinner53 == null) {
        break missingId;
      }

      id = R.id.spinner5_4;
      Spinner spinner54 = ViewBindings.findChildViewById(rootView, id);
      if (spinner54 == null) {
        break missingId;
      }

      id = R.id.spinner6_1;
      Spinner spinner61 = ViewBindings.findChildViewById(rootView, id);
      if (spinner61 == null) {
        break missingId;
      }

      id = R.id.spinner6_2;
      Spinner spinner62 = ViewBindings.findChildViewById(rootView, id);
      if (spinner62 == null) {
        break missingId;
      }

      id = R.id.spinner6_3;
      Spinner spinner63 = ViewBindings.findChildViewById(rootView, id);
      if (spinner63 == null) {
        break missingId;
      }

      id = R.id.spinner6_4;
      Spinner spinner64 = ViewBindings.findChildViewById(rootView, id);
      if (spinner64 == null) {
        break missingId;
      }

      id = R.id.spinner7_1;
      Spinner spinner71 = ViewBindings.findChildViewById(rootView, id);
      if (spinner71 == null) {
        break missingId;
      }

      id = R.id.spinner7_2;
      Spinner spinner72 = ViewBindings.findChildViewById(rootView, id);
      if (spinner72 == null) {
        break missingId;
      }

      id = R.id.spinner7_3;
      Spinner spinner73 = ViewBindings.findChildViewById(rootView, id);
      if (spinner73 == null) {
        break missingId;
      }

      id = R.id.spinner7_4;
      Spinner spinner74 = ViewBindings.findChildViewById(rootView, id);
      if (spinner74 == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a root that is not a ScrollView
      // fails here with ClassCastException, not with the missing-id message.
      return new Hgm7120ActivityKglsrkszBinding((ScrollView) rootView, slip1, slip2, slip3, slip4,
          slip5, slip6, slip7, spinner11, spinner12, spinner13, spinner14, spinner21, spinner22,
          spinner23, spinner24, spinner31, spinner32, spinner33, spinner34, spinner41, spinner42,
          spinner43, spinner44, spinner51, spinner52, spinner53, spinner54, spinner61, spinner62,
          spinner63, spinner64, spinner71, spinner72, spinner73, spinner74);
    }
    // getResourceName returns the full package:type/entry name, so a missing slip_7 is reported as
    // its package prefix followed by :id/slip_7.
    String missingId = rootView.getResources().getResourceName(id);
    // Because the exception type is NullPointerException, callers can tell a missing view from
    // other null errors only by this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
