/*
 * Gives typed, non-null references to the views of the hgm400_activity_monitor_electric layout,
 * whose root must be a ScrollView. Either inflate entry point builds the view tree from that
 * layout and passes its root to bind. A caller can also pass an already inflated root straight to
 * bind. bind looks up each required child by resource id in a fixed order and throws at the first
 * one it cannot find; otherwise it hands every view to the private constructor, which stores them
 * in final fields. Instances share no state, and each binding holds only views of its own tree.
 */
package com.garlador.igmp6ble.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlador.igmp6ble.R;

/**
 * Instances exist only through bind, so every field below refers to a view found in the same tree.
 * Because the fields are final, they keep pointing at those views even if the tree is later
 * changed.
 */
public final class Hgm400ActivityMonitorElectricBinding implements ViewBinding {
  /**
   * This is the same object that bind received, held as a ScrollView because bind casts it. A root
   * of any other type makes that cast throw ClassCastException before a binding exists.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is named after its view id, with each underscore dropped and the letter
   * after it capitalised: fd_u31 becomes fdU31 and view_sd_title becomes viewSdTitle. Ids without
   * underscores, such as TextView01 or kVA, keep their spelling.
   */
  @NonNull
  public final TextView TextView01;

  @NonNull
  public final TextView TextView06;

  @NonNull
  public final TextView TextView07;

  @NonNull
  public final TextView TextView08;

  @NonNull
  public final TextView TextView09;

  @NonNull
  public final TextView TextView10;

  @NonNull
  public final TextView TextView11;

  @NonNull
  public final TextView TextView13;

  @NonNull
  public final TextView TextView14;

  @NonNull
  public final TextView TextView17;

  @NonNull
  public final TextView TextView18;

  @NonNull
  public final TextView TextView19;

  @NonNull
  public final TextView TextView20;

  @NonNull
  public final TextView TextView21;

  @NonNull
  public final TextView TextView22;

  @NonNull
  public final TextView TextView23;

  @NonNull
  public final TextView TextView24;

  @NonNull
  public final TextView TextView25;

  @NonNull
  public final TextView TextView27;

  @NonNull
  public final TextView TextView28;

  @NonNull
  public final TextView TextView29;

  @NonNull
  public final TextView TextView30;

  @NonNull
  public final TextView TextView31;

  @NonNull
  public final TextView TextView32;

  @NonNull
  public final TextView TextView33;

  @NonNull
  public final TextView TextView34;

  @NonNull
  public final TextView TextView35;

  @NonNull
  public final TextView TextView36;

  @NonNull
  public final TextView cs;

  @NonNull
  public final TextView fbrq;

  @NonNull
  public final TextView fdF;

  @NonNull
  public final TextView fdU1;

  @NonNull
  public final TextView fdU12;

  @NonNull
  public final TextView fdU2;

  @NonNull
  public final TextView fdU23;

  @NonNull
  public final TextView fdU3;

  @NonNull
  public final TextView fdU31;

  @NonNull
  public final TextView i;

  @NonNull
  public final TextView i1;

  @NonNull
  public final TextView i2;

  @NonNull
  public final TextView i3;

  @NonNull
  public final TextView kVA;

  @NonNull
  public final TextView kWh;

  @NonNull
  public final TextView kvar;

  @NonNull
  public final TextView kw;

  @NonNull
  public final TextView kw1;

  @NonNull
  public final TextView kw2;

  @NonNull
  public final TextView kw3;

  @NonNull
  public final TextView mkrq;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView pf;

  @NonNull
  public final TextView rjbb;

  @NonNull
  public final TextView sdF;

  @NonNull
  public final TextView sdU1;

  @NonNull
  public final TextView sdU12;

  @NonNull
  public final TextView sdU2;

  @NonNull
  public final TextView sdU23;

  @NonNull
  public final TextView sdU3;

  @NonNull
  public final TextView sdU31;

  @NonNull
  public final TextView textView2;

  /**
   * viewSd is the only child held as a LinearLayout. The lookup in bind assigns the result to that
   * type, so a view with id view_sd of an unrelated class fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout viewSd;

  @NonNull
  public final TextView viewSdTitle;

  @NonNull
  public final TextView yjbb;

  /**
   * Private so that only bind can create instances, after checking that every argument is
   * non-null. The parameter order must match the argument order of the call in bind. Most
   * parameters share the type TextView, so a swap would still compile but would bind views to the
   * wrong fields.
   */
  private Hgm400ActivityMonitorElectricBinding(@NonNull ScrollView rootView,
      @NonNull TextView TextView01, @NonNull TextView TextView06, @NonNull TextView TextView07,
      @NonNull TextView TextView08, @NonNull TextView TextView09, @NonNull TextView TextView10,
      @NonNull TextView TextView11, @NonNull TextView TextView13, @NonNull TextView TextView14,
      @NonNull TextView TextView17, @NonNull TextView TextView18, @NonNull TextView TextView19,
      @NonNull TextView TextView20, @NonNull TextView TextView21, @NonNull TextView TextView22,
      @NonNull TextView TextView23, @NonNull TextView TextView24, @NonNull TextView TextView25,
      @NonNull TextView TextView27, @NonNull TextView TextView28, @NonNull TextView TextView29,
      @NonNull TextView TextView30, @NonNull TextView TextView31, @NonNull TextView TextView32,
      @NonNull TextView TextView33, @NonNull TextView TextView34, @NonNull TextView TextView35,
      @NonNull TextView TextView36, @NonNull TextView cs, @NonNull TextView fbrq,
      @NonNull TextView fdF, @NonNull TextView fdU1, @NonNull TextView fdU12,
      @NonNull TextView fdU2, @NonNull TextView fdU23, @NonNull TextView fdU3,
      @NonNull TextView fdU31, @NonNull TextView i, @NonNull TextView i1, @NonNull TextView i2,
      @NonNull TextView i3, @NonNull TextView kVA, @NonNull TextView kWh, @NonNull TextView kvar,
      @NonNull TextView kw, @NonNull TextView kw1, @NonNull TextView kw2, @NonNull TextView kw3,
      @NonNull TextView mkrq, @NonNull TextView percent, @NonNull TextView pf,
      @NonNull TextView rjbb, @NonNull TextView sdF, @NonNull TextView sdU1,
      @NonNull TextView sdU12, @NonNull TextView sdU2, @NonNull TextView sdU23,
      @NonNull TextView sdU3, @NonNull TextView sdU31, @NonNull TextView textView2,
      @NonNull LinearLayout viewSd, @NonNull TextView viewSdTitle, @NonNull TextView yjbb) {
    // No checks here, because bind has already rejected every null lookup.
    this.rootView = rootView;
    this.TextView01 = TextView01;
    this.TextView06 = TextView06;
    this.TextView07 = TextView07;
    this.TextView08 = TextView08;
    this.TextView09 = TextView09;
    this.TextView10 = TextView10;
    this.TextView11 = TextView11;
    this.TextView13 = TextView13;
    this.TextView14 = TextView14;
    this.TextView17 = TextView17;
    this.TextView18 = TextView18;
    this.TextView19 = TextView19;
    this.TextView20 = TextView20;
    this.TextView21 = TextView21;
    this.TextView22 = TextView22;
    this.TextView23 = TextView23;
    this.TextView24 = TextView24;
    this.TextView25 = TextView25;
    this.TextView27 = TextView27;
    this.TextView28 = TextView28;
    this.TextView29 = TextView29;
    this.TextView30 = TextView30;
    this.TextView31 = TextView31;
    this.TextView32 = TextView32;
    this.TextView33 = TextView33;
    this.TextView34 = TextView34;
    this.TextView35 = TextView35;
    this.TextView36 = TextView36;
    this.cs = cs;
    this.fbrq = fbrq;
    this.fdF = fdF;
    this.fdU1 = fdU1;
    this.fdU12 = fdU12;
    this.fdU2 = fdU2;
    this.fdU23 = fdU23;
    this.fdU3 = fdU3;
    this.fdU31 = fdU31;
    this.i = i;
    this.i1 = i1;
    this.i2 = i2;
    this.i3 = i3;
    this.kVA = kVA;
    this.kWh = kWh;
    this.kvar = kvar;
    this.kw = kw;
    this.kw1 = kw1;
    this.kw2 = kw2;
    this.kw3 = kw3;
    this.mkrq = mkrq;
    this.percent = percent;
    this.pf = pf;
    this.rjbb = rjbb;
    this.sdF = sdF;
    this.sdU1 = sdU1;
    this.sdU12 = sdU12;
    this.sdU2 = sdU2;
    this.sdU23 = sdU23;
    this.sdU3 = sdU3;
    this.sdU31 = sdU31;
    this.textView2 = textView2;
    this.viewSd = viewSd;
    this.viewSdTitle = viewSdTitle;
    this.yjbb = yjbb;
  }

  /**
   * Satisfies ViewBinding by returning the ScrollView that was given to bind, the same object on
   * every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the tree comes back unattached. With no parent,
   * LayoutInflater does not build layout parameters for the root from its XML attributes.
   */
  @NonNull
  public static Hgm400ActivityMonitorElectricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls parent.addView.
   */
  @NonNull
  public static Hgm400ActivityMonitorElectricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attachToParent is true. The parent is still used
    // so LayoutInflater can create matching layout parameters for the root. The call then returns
    // the layout's own root rather than the parent, which bind needs because it casts its argument
    // to ScrollView.
    View root = inflater.inflate(R.layout.hgm400_activity_monitor_electric, parent, false);
    if (attachToParent) {
      // Attaching before bind does not change the lookups, since bind searches only under the
      // layout's root.
      parent.addView(root);
    }
    // bind may still throw here. When attachToParent was true, the root is already a child of
    // parent at that point and stays attached after the exception.
    return bind(root);
  }

  /**
   * Accepts any already inflated root. That root must be a ScrollView and must contain a view for
   * every id looked up below, or bind throws.
   */
  @NonNull
  public static Hgm400ActivityMonitorElectricBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block gives all lookups one failure path. Each null result breaks out, skipping
    // the constructor call, and the code after the block reports the id that failed.
    missingId: {
      // id is set before each lookup and never reset, so after a break it still holds the id of
      // the lookup that returned null.
      id = R.id.TextView01;
      // findChildViewById returns null when no view under rootView has this id. Otherwise the
      // result takes the type of the variable it is assigned to.
      TextView TextView01 = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in a fixed order and stop at the first miss, so only one missing id is ever
      // reported. If both fd_u1 and sd_u1 were absent, the exception would name fd_u1 because it
      // is checked first.
      if (TextView01 == null) {
        break missingId;
      }

      // Every lookup follows the same three steps: set id, look up, break on null. A new view
      // needs such a step plus a constructor parameter, a field and an assignment, all in matching
      // order.
      id = R.id.TextView06;
      TextView TextView06 = ViewBindings.findChildViewById(rootView, id);
      if (TextView06 == null) {
        break missingId;
      }

      id = R.id.TextView07;
      TextView TextView07 = ViewBindings.findChildViewById(rootView, id);
      if (TextView07 == null) {
        break missingId;
      }

      id = R.id.TextView08;
      TextView TextView08 = ViewBindings.findChildViewById(rootView, id);
      if (TextView08 == null) {
        break missingId;
      }

      id = R.id.TextView09;
      TextView TextView09 = ViewBindings.findChildViewById(rootView, id);
      if (TextView09 == null) {
        break missingId;
      }

      id = R.id.TextView10;
      TextView TextView10 = ViewBindings.findChildViewById(rootView, id);
      if (TextView10 == null) {
        break missingId;
      }

      id = R.id.TextView11;
      TextView TextView11 = ViewBindings.findChildViewById(rootView, id);
      if (TextView11 == null) {
        break missingId;
      }

      id = R.id.TextView13;
      TextView TextView13 = ViewBindings.findChildViewById(rootView, id);
      if (TextView13 == null) {
        break missingId;
      }

      id = R.id.TextView14;
      TextView TextView14 = ViewBindings.findChildViewById(rootView, id);
      if (TextView14 == null) {
        break missingId;
      }

      id = R.id.TextView17;
      TextView TextView17 = ViewBindings.findChildViewById(rootView, id);
      if (TextView17 == null) {
        break missingId;
      }

      id = R.id.TextView18;
      TextView TextView18 = ViewBindings.findChildViewById(rootView, id);
      if (TextView18 == null) {
        break missingId;
      }

      id = R.id.TextView19;
      TextView TextView19 = ViewBindings.findChildViewById(rootView, id);
      if (TextView19 == null) {
        break missingId;
      }

      id = R.id.TextView20;
      TextView TextView20 = ViewBindings.findChildViewById(rootView, id);
      if (TextView20 == null) {
        break missingId;
      }

      id = R.id.TextView21;
      TextView TextView21 = ViewBindings.findChildViewById(rootView, id);
      if (TextView21 == null) {
        break missingId;
      }

      id = R.id.TextView22;
      TextView TextView22 = ViewBindings.findChildViewById(rootView, id);
      if (TextView22 == null) {
        break missingId;
      }

      id = R.id.TextView23;
      TextView TextView23 = ViewBindings.findChildViewById(rootView, id);
      if (TextView23 == null) {
        break missingId;
      }

      id = R.id.TextView24;
      TextView TextView24 = ViewBindings.findChildViewById(rootView, id);
      if (TextView24 == null) {
        break missingId;
      }

      id = R.id.TextView25;
      TextView TextView25 = ViewBindings.findChildViewById(rootView, id);
      if (TextView25 == null) {
        break missingId;
      }

      id = R.id.TextView27;
      TextView TextView27 = ViewBindings.findChildViewById(rootView, id);
      if (TextView27 == null) {
        break missingId;
      }

      id = R.id.TextView28;
      TextView TextView28 = ViewBindings.findChildViewById(rootView, id);
      if (TextView28 == null) {
        break missingId;
      }

      id = R.id.TextView29;
      TextView TextView29 = ViewBindings.findChildViewById(rootView, id);
      if (TextView29 == null) {
        break missingId;
      }

      id = R.id.TextView30;
      TextView TextView30 = ViewBindings.findChildViewById(rootView, id);
      if (TextView30 == null) {
        break missingId;
      }

      id = R.id.TextView31;
      TextView TextView31 = ViewBindings.findChildViewById(rootView, id);
      if (TextView31 == null) {
        break missingId;
      }

      id = R.id.TextView32;
      TextView TextView32 = ViewBindings.findChildViewById(rootView, id);
      if (TextView32 == null) {
        break missingId;
      }

      id = R.id.TextView33;
      TextView TextView33 = ViewBindings.findChildViewById(rootView, id);
      if (TextView33 == null) {
        break missingId;
      }

      id = R.id.TextView34;
      TextView TextView34 = ViewBindings.findChildViewById(rootView, id);
      if (TextView34 == null) {
        break missingId;
      }

      id = R.id.TextView35;
      TextView TextView35 = ViewBindings.findChildViewById(rootView, id);
      if (TextView35 == null) {
        break missingId;
      }

      id = R.id.TextView36;
      TextView TextView36 = ViewBindings.findChildViewById(rootView, id);
      if (TextView36 == null) {
        break missingId;
      }

      id = R.id.cs;
      TextView cs = ViewBindings.findChildViewById(rootView, id);
      if (cs == null) {
        break missingId;
      }

      id = R.id.fbrq;
      TextView fbrq = ViewBindings.findChildViewById(rootView, id);
      if (fbrq == null) {
        break missingId;
      }

      id = R.id.fd_f;
      TextView fdF = ViewBindings.findChildViewById(rootView, id);
      if (fdF == null) {
        break missingId;
      }

      id = R.id.fd_u1;
      TextView fdU1 = ViewBindings.findChildViewById(rootView, id);
      if (fdU1 == null) {
        break missingId;
      }

      id = R.id.fd_u12;
      TextView fdU12 = ViewBindings.findChildViewById(rootView, id);
      if (fdU12 == null) {
        break missingId;
      }

      id = R.id.fd_u2;
      TextView fdU2 = ViewBindings.findChildViewById(rootView, id);
      if (fdU2 == null) {
        break missingId;
      }

      id = R.id.fd_u23;
      TextView fdU23 = ViewBindings.findChildViewById(rootView, id);
      if (fdU23 == null) {
        break missingId;
      }

      id = R.id.fd_u3;
      TextView fdU3 = ViewBindings.findChildViewById(rootView, id);
      if (fdU3 == null) {
        break missingId;
      }

      id = R.id.fd_u31;
      TextView fdU31 = ViewBindings.findChildViewById(rootView, id);
      if (fdU31 == null) {
        break missingId;
      }

      id = R.id.i;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.i1;
      TextView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.i2;
      TextView i2 = ViewBindings.findChildViewById(rootView, id);
      if (i2 == null) {
        break missingId;
      }

      id = R.id.i3;
      TextView i3 = ViewBindings.findChildViewById(rootView, id);
      if (i3 == null) {
        break missingId;
      }

      id = R.id.kVA;
      TextView kVA = ViewBindings.findChildViewById(rootView, id);
      if (kVA == null) {
        break missingId;
      }

      id = R.id.kWh;
      TextView kWh = ViewBindings.findChildViewById(rootView, id);
      if (kWh == null) {
        break missingId;
      }

      id = R.id.kvar;
      TextView kvar = ViewBindings.findChildViewById(rootView, id);
      if (kvar == null) {
        break missingId;
      }

      id = R.id.kw;
      TextView kw = ViewBindings.findChildViewById(rootView, id);
      if (kw == null) {
        break missingId;
      }

      id = R.id.kw1;
      TextView kw1 = ViewBindings.findChildViewById(rootView, id);
      if (kw1 == null) {
        break missingId;
      }

      id = R.id.kw2;
      TextView kw2 = ViewBindings.findChildViewById(rootView, id);
      if (kw2 == null) {
        break missingId;
      }

      id = R.id.kw3;
      TextView kw3 = ViewBindings.findChildViewById(rootView, id);
      if (kw3 == null) {
        break missingId;
      }

      id = R.id.mkrq;
      TextView mkrq = ViewBindings.findChildViewById(rootView, id);
      if (mkrq == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.pf;
      TextView pf = ViewBindings.findChildViewById(rootView, id);
      if (pf == null) {
        break missingId;
      }

      id = R.id.rjbb;
      TextView rjbb = ViewBindings.findChildViewById(rootView, id);
      if (rjbb == null) {
        break missingId;
      }

      id = R.id.sd_f;
      TextView sdF = ViewBindings.findChildViewById(rootView, id);
      if (sdF == null) {
        break missingId;
      }

      id = R.id.sd_u1;
      TextView sdU1 = ViewBindings.findChildViewById(rootView, id);
      if (sdU1 == null) {
        break missingId;
      }

      id = R.id.sd_u12;
      TextView sdU12 = ViewBindings.findChildViewById(rootView, id);
      if (sdU12 == null) {
        break missingId;
      }

      id = R.id.sd_u2;
      TextView sdU2 = ViewBindings.findChildViewById(rootView, id);
      if (sdU2 == null) {
        break missingId;
      }

      id = R.id.sd_u23;
      TextView sdU23 = ViewBindings.findChildViewById(rootView, id);
      if (sdU23 == null) {
        break missingId;
      }

      id = R.id.sd_u3;
      TextView sdU3 = ViewBindings.findChildViewById(rootView, id);
      if (sdU3 == null) {
        break missingId;
      }

      id = R.id.sd_u31;
      TextView sdU31 = ViewBindings.findChildViewById(rootView, id);
      if (sdU31 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view_sd;
      LinearLayout viewSd = ViewBindings.findChildViewById(rootView, id);
      if (viewSd == null) {
        break missingId;
      }

      id = R.id.view_sd_title;
      TextView viewSdTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewSdTitle == null) {
        break missingId;
      }

      id = R.id.yjbb;
      TextView yjbb = ViewBindings.findChildViewById(rootView, id);
      if (yjbb == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. The cast of rootView to ScrollView happens
      // here, after all child lookups. So a missing id is always reported first, and a root of the
      // wrong type shows up as ClassCastException only when every id was present.
      return new Hgm400ActivityMonitorElectricBinding((ScrollView) rootView, TextView01,
          TextView06, TextView07, TextView08, TextView09, TextView10, TextView11, TextView13,
          TextView14, TextView17, TextView18, TextView19, TextView20, TextView21, TextView22,
          TextView23, TextView24, TextView25, TextView27, TextView28, TextView29, TextView30,
          TextView31, TextView32, TextView33, TextView34, TextView35, TextView36, cs, fbrq, fdF,
          fdU1, fdU12, fdU2, fdU23, fdU3, fdU31, i, i1, i2, i3, kVA, kWh, kvar, kw, kw1, kw2, kw3,
          mkrq, percent, pf, rjbb, sdF, sdU1, sdU12, sdU2, sdU23, sdU3, sdU31, textView2, viewSd,
          viewSdTitle, yjbb);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, for example
    // com.garlador.igmp6ble:id/fd_u1. The message therefore names the view id rather than showing
    // an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails as soon as the binding is created, rather than
    // later when one of the fields is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
