/*
 * Gives typed access to the views of one scrolling screen: seven EditTexts, seven SlipViews and
 * twenty-eight Spinners laid out as seven rows of four. The inflate methods build the layout
 * R.layout.hgm7220n_activity_kglsrksz and pass its root to bind. bind looks up every child by id
 * in a fixed order and calls the private constructor only when all of them are found. The
 * constructor stores the references once, and getRoot hands back the root view that bind was
 * given, so no other state exists.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;
import com.garlador.igmp6ble.view.SlipView;

/**
 * Instances are made only through bind, since the constructor is private, so every public field
 * holds a non-null view once an object exists.
 */
public final class Hgm7220nActivityKglsrkszBinding implements ViewBinding {
  /**
   * Held as a ScrollView because bind casts the view it receives to that type before constructing.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The fields et1 to et7 come from the ids et_1 to et_7, matched by the same number.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final EditText et6;

  @NonNull
  public final EditText et7;

  /**
   * The fields slip1 to slip7 come from the ids slip_1 to slip_7, matched by the same number.
   */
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
   * A field spinnerRC holds the view with id spinnerR_C, so spinner34 is the spinner3_4 view, row
   * 3 and column 4, as passed in the constructor call at the end of bind.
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

  /**
   * Stores the views exactly as given and checks nothing, because bind has already rejected nulls.
   * The order of the arguments must match the call in bind: all 28 spinners share one type, so two
   * swapped arguments would still compile and quietly bind the wrong view.
   */
  private Hgm7220nActivityKglsrkszBinding(@NonNull ScrollView rootView, @NonNull EditText et1,
      @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4, @NonNull EditText et5,
      @NonNull EditText et6, @NonNull EditText et7, @NonNull SlipView slip1,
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
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.et6 = et6;
    this.et7 = et7;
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

  /**
   * Returns the view bind received, so after inflate with attachToParent true this is the child
   * that was added, never the parent itself.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so LayoutInflater has no container from which to build layout parameters
   * for the root. The root's size attributes from the XML therefore take effect only once the
   * caller adds it to a container.
   */
  @NonNull
  public static Hgm7220nActivityKglsrkszBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Hgm7220nActivityKglsrkszBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and then added by hand. LayoutInflater
    // returns the parent when it attaches, but this way root stays the inflated layout while a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.hgm7220n_activity_kglsrksz, parent, false);
    // With attachToParent true the parent must be non-null, or the addView call below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: the seven EditTexts, then the seven SlipViews, then the spinners
   * row by row. The first id that is not found ends the search and leads to the exception at the
   * end.
   */
  @NonNull
  public static Hgm7220nActivityKglsrkszBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error below.
    int id;
    // If the block completes normally, the method returns from inside it; a break skips to the
    // error path with id still set. For example, if spinner2_3 is absent, the lookups through
    // spinner2_2 succeed, id holds R.id.spinner2_3, and that resource name appears in the message.
    missingId: {
      id = R.id.et_1;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. The result is cast to the declared type at assignment, so a view of the wrong
      // class under this id throws ClassCastException rather than giving null.
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et_4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et_5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.et_6;
      EditText et6 = ViewBindings.findChildViewById(rootView, id);
      if (et6 == null) {
        break missingId;
      }

      id = R.id.et_7;
      EditText et7 = ViewBindings.findChildViewById(rootView, id);
      if (et7 == null) {
        break missingId;
      }

      // The SlipView lookups work the same way as the EditText ones, and they run only after all
      // seven EditTexts have been found.
      id = R.id.slip_1;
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

      // The spinner ids keep an underscore between row and column, as in spinner1_1, while the
      // matching fields drop it.
      id = R.id.spinner1_1;
      Spinner spinner1_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1_1 == null) {
        break missingId;
      }

      id = R.id.spinner1_2;
      Spinner spinner1_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1_2 == null) {
        break missingId;
      }

      id = R.id.spinner1_3;
      Spinner spinner1_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1_3 == null) {
        break missingId;
      }

      id = R.id.spinner1_4;
      Spinner spinner1_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner1_4 == null) {
        break missingId;
      }

      id = R.id.spinner2_1;
      Spinner spinner2_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2_1 == null) {
        break missingId;
      }

      id = R.id.spinner2_2;
      Spinner spinner2_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2_2 == null) {
        break missingId;
      }

      id = R.id.spinner2_3;
      Spinner spinner2_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2_3 == null) {
        break missingId;
      }

      id = R.id.spinner2_4;
      Spinner spinner2_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2_4 == null) {
        break missingId;
      }

      id = R.id.spinner3_1;
      Spinner spinner3_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3_1 == null) {
        break missingId;
      }

      id = R.id.spinner3_2;
      Spinner spinner3_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3_2 == null) {
        break missingId;
      }

      id = R.id.spinner3_3;
      Spinner spinner3_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3_3 == null) {
        break missingId;
      }

      id = R.id.spinner3_4;
      Spinner spinner3_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner3_4 == null) {
        break missingId;
      }

      // Row 4 follows rows 1 to 3 unchanged; each row is checked in full, columns 1 to 4, before
      // the next row starts.
      id = R.id.spinner4_1;
      Spinner spinner4_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4_1 == null) {
        break missingId;
      }

      id = R.id.spinner4_2;
      Spinner spinner4_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4_2 == null) {
        break missingId;
      }

      id = R.id.spinner4_3;
      Spinner spinner4_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4_3 == null) {
        break missingId;
      }

      id = R.id.spinner4_4;
      Spinner spinner4_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner4_4 == null) {
        break missingId;
      }

      id = R.id.spinner5_1;
      Spinner spinner5_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5_1 == null) {
        break missingId;
      }

      id = R.id.spinner5_2;
      Spinner spinner5_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5_2 == null) {
        break missingId;
      }

      id = R.id.spinner5_3;
      Spinner spinner5_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5_3 == null) {
        break missingId;
      }

      id = R.id.spinner5_4;
      Spinner spinner5_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner5_4 == null) {
        break missingId;
      }

      id = R.id.spinner6_1;
      Spinner spinner6_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6_1 == null) {
        break missingId;
      }

      id = R.id.spinner6_2;
      Spinner spinner6_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6_2 == null) {
        break missingId;
      }

      id = R.id.spinner6_3;
      Spinner spinner6_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6_3 == null) {
        break missingId;
      }

      id = R.id.spinner6_4;
      Spinner spinner6_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner6_4 == null) {
        break missingId;
      }

      // Row 7 is the last group; when its fourth spinner is found, every required view is present
      // and construction goes ahead.
      id = R.id.spinner7_1;
      Spinner spinner7_1 = ViewBindings.findChildViewById(rootView, id);
      if (spinner7_1 == null) {
        break missingId;
      }

      id = R.id.spinner7_2;
      Spinner spinner7_2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner7_2 == null) {
        break missingId;
      }

      id = R.id.spinner7_3;
      Spinner spinner7_3 = ViewBindings.findChildViewById(rootView, id);
      if (spinner7_3 == null) {
        break missingId;
      }

      id = R.id.spinner7_4;
      Spinner spinner7_4 = ViewBindings.findChildViewById(rootView, id);
      if (spinner7_4 == null) {
        break missingId;
      }

      // The cast to ScrollView happens only here, after every lookup has succeeded, so a root of
      // another type fails with ClassCastException instead of the missing-view error.
      return new Hgm7220nActivityKglsrkszBinding((ScrollView) rootView, et1, et2, et3, et4, et5,
          et6, et7, slip1, slip2, slip3, slip4, slip5, slip6, slip7, spinner1_1, spinner1_2,
          spinner1_3, spinner1_4, spinner2_1, spinner2_2, spinner2_3, spinner2_4, spinner3_1,
          spinner3_2, spinner3_3, spinner3_4, spinner4_1, spinner4_2, spinner4_3, spinner4_4,
          spinner5_1, spinner5_2, spinner5_3, spinner5_4, spinner6_1, spinner6_2, spinner6_3,
          spinner6_4, spinner7_1, spinner7_2, spinner7_3, spinner7_4);
    }
    // getResources().getResourceName turns the numeric id into its package:type/entry name, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, means a caller never gets an object with only
    // some of its views bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
